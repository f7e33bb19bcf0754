/*
 * Shows a football match preview screen and logs how the user reached it. initVars reads the
 * user's settings and the match ids from preferences and the intent. initViews binds the views and
 * builds the list adapter. initListeners wires swipe refresh, the retry tap and scroll tracking.
 * The preview is requested through previewFootballPresenter in onResume when the adapter is empty,
 * on swipe refresh, or on a retry tap. previewFtView receives the result: it reveals the content,
 * fills the header through setupPreviewHeaderView and passes the data to the adapter, or shows a
 * not-connected message on recoverable network errors. The Otto bus is registered only between
 * onResume and onPause, which is when startAnotherActivity can open the video warning popup.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.entities.preview.PreviewFt;
import co.normetec.domain.entities.preview.PreviewFtFixture;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.presenters.MatchFootballPresenter;
import co.normetec.domain.presenters.MatchInfoAndMatchPresenter;
import co.normetec.domain.presenters.PreviewFootballPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.AutoResizeTextView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.realmDirectAccess.PlayersNamesFromWebPresenter;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.TeamsNamesFromWebPresenter;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows the preview of a single match.
 */

public class MatchPreviewActivity extends BaseActivity {

    // infoId (match id in EntityTable) and leagueId.
    int infoId;
    /**
     * Read from the "leagueId" extra, defaulting to 0; swipe refresh and retry only reload when
     * this and sportId are both non-zero.
     */
    int leagueId;
    int leagueCategory;
    /**
     * Read from the "sportType" extra; a value of 0 blocks every preview request made by this
     * class.
     */
    int sportId;
    @Inject
    PreviewFootballPresenter previewFootballPresenter;

    String userAgent;
    /**
     * Makes the push handling in onStart run once per activity instance, even though onStart runs
     * again each time the screen becomes visible.
     */
    boolean pushLogAlreadySent;

    /**
     * Built in initVars as the whole Language preference, a dash and the Country preference, so
     * "en" and "KR" give "en-KR"; it is sent with every preview request.
     */
    String locale;

    public int getInfoId() {
        return infoId;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public static final String TAG = "MaReAc";
    Bus bus;
    @Inject
    Context context;
    @Inject
    @Named("BungeeRegular")
    Typeface bungee;
    @Inject
    @Named("KanitBold")
    Typeface kanit;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    @Named("RobotoBold")
    Typeface bold;
    @BindView(R.id.entireRecyclerView)
    RecyclerView entireRecyclerView;
    @BindView(R.id.entireLayout)
    RelativeLayout entireLayout;
    RecyclerView.LayoutManager lm;
    MatchPreviewRecyclerViewAdapter entireRecyclerViewAdapter;
    @BindView(R.id.matchReviewSwipeRefreshLayout)
    SwipeRefreshLayout matchReviewSwipeRefreshLayout;
    @BindView(R.id.notConnectedMessage)
    TextView notConnectedMessage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.notConnectedRefreshButton)
    ImageView notConnectedRefreshButton;
    @BindView(R.id.notConnectedRefreshLayout)
    LinearLayout notConnectedRefreshLayout;
    @BindView(R.id.preloadView) // just for appearance
            ProgressBar preloadView;
    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
    @BindView(R.id.tsLeagueLayout)
    LinearLayout tsLeagueLayout;
    @BindView(R.id.tsLeagueLogo)
    ImageView tsLeagueLogo;
    @BindView(R.id.tsLeagueName)
    TextView tsLeagueName;
    @BindView(R.id.tsRoundInfo)
    TextView tsRoundInfo;
    @BindView(R.id.tsLeagueOverLay)
    ImageView tsLeagueOverLay;
    @BindView(R.id.tsMatchDate)
    TextView tsMatchDate;
    @BindView(R.id.tsMatchTime)
    TextView tsMatchTime;
    @BindView(R.id.tsLeftTeamLayout)
    LinearLayout tsLeftTeamLayout;
    @BindView(R.id.tsLeftTeamImage)
    ImageView tsLeftTeamImage;
    @BindView(R.id.tsLeftTeamName)
    AutoResizeTextView tsLeftTeamName;
    @BindView(R.id.tsRightTeamLayout)
    LinearLayout tsRightTeamLayout;
    @BindView(R.id.tsRightTeamImage)
    ImageView tsRightTeamImage;
    @BindView(R.id.tsRightTeamName)
    AutoResizeTextView tsRightTeamName;
    @BindView(R.id.scrollMore)
    LinearLayout scrollMore;
    @BindView(R.id.scrollMoreText)
    TextView scrollMoreText;
    @BindView(R.id.previewSummaryLayout)
    View summaryView;

    /**
     * Set by makeViewVisible; until then the scroll listener leaves the scroll-more hint
     * untouched.
     */
    boolean everythingReceived;
    @BindView(R.id.moveBack)
    FrameLayout moveBack;

    @OnClick(R.id.moveBack)
    public void moveBack() {
        // Calls the superclass directly, so this button skips the popup check in this class's
        // onBackPressed override.
        super.onBackPressed();
    }

    @Inject
    MatchFootballPresenter matchFootballPresenter;
    @Inject
    MatchInfoAndMatchPresenter matchInfoAndMatchPresenter;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject
    TeamsNamesFromWebPresenter teamsNamesFromWebPresenter;
    @Inject
    PlayersNamesFromWebPresenter playersNamesFromWebPresenter;
    @Inject
    SharedPreferences pref;

    boolean haveAllLeagueInfo;
    boolean haveAllTeamInfo;
    boolean haveAllPlayersInfo;
    /**
     * Once true, the scroll-more hint stays hidden, even when makeViewVisible runs again after a
     * refresh.
     */
    boolean alreadyScrolledDown;

    /**
     * Both lists are replaced with empty lists on every swipe refresh or retry.
     */
    List<Integer> allTeamIdsNeeded;
    List<Integer> allPlayerIdsNeeded;

    int userId;
    String country;
    String appLang;
    PopupWindow videoWarningPopupWindow;

    boolean allOthersProcessed;
    boolean recentResultsReceived;
    /**
     * Starts as true in initVars, so determineScrollMoreLayoutTransparency returns at once until
     * makeViewVisible sets it to false after data arrives.
     */
    boolean scrolledDownEnough;

    boolean excludeImg;

    /**
     * Running sum of vertical scroll deltas in pixels from the scroll listener; makeViewVisible
     * resets it to 0.
     */
    int totalScrolled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initVars injects the typefaces, preferences and appLang that
        // initViews uses, and initListeners needs the views bound by initViews.
        initVars();
        initViews();
        initListeners();

    }


    @Override
    public void onBackPressed() {
        // Back first closes an open video warning popup and only leaves the screen when no popup
        // is showing.
        if (videoWarningPopupWindow != null && videoWarningPopupWindow.isShowing()) {
            videoWarningPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    public void initVars() {

        // Injection must run first, because pref and the typefaces are null until it does.
        getApplicationComponent().inject(this);

        bus = ((AndroidApplication) getApplicationContext()).getBus();

        String lang = pref.getString("Language", "en");
        country = pref.getString("Country", "");
        // appLang is only the first comma-separated part of the Language preference, so "ko,en"
        // gives "ko", while locale keeps the whole string.
        appLang = lang.split(",")[0];
        locale = lang + "-" + country;

        userAgent = pref.getString("userAgent", "");

        // Missing extras give 0, which the sportId and leagueId checks treat as nothing to load.
        infoId = getIntent().getIntExtra("infoId", 0);
        leagueId = getIntent().getIntExtra("leagueId", 0);
        leagueCategory = getIntent().getIntExtra("leagueCategory", 0);
        sportId = getIntent().getIntExtra("sportType", 0);
        userId = pref.getInt("AnonymousKey", 0);

        lm = new LinearLayoutManager(context);
        excludeImg = pref.getBoolean("ExcludeImage", false);

        allOthersProcessed = false;
        recentResultsReceived = false;
        // Starts true so the scroll-more hint is frozen until content is shown.
        scrolledDownEnough =true;
        haveAllLeagueInfo = false;
        haveAllPlayersInfo = false;
        haveAllPlayersInfo = false;

        allTeamIdsNeeded = new ArrayList<>();
        allPlayerIdsNeeded = new ArrayList<>();
        alreadyScrolledDown = false;

        pushLogAlreadySent = false;

    }

    public void initViews() {
        setContentView(R.layout.activity_frifeecontents_preview);
        // bindViews
        unbinder = ButterKnife.bind(this);

        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = UtilFuncs.getDisplayWidth(display);
        float pixelDensity = UtilFuncs.getDisplayDensity(display);
        // Scale of the screen width against a 360-wide baseline, so a 1080 px wide display gives
        // 3.0; the adapter uses it to size its items.
        float resource_ratio = (float) screenWidth / 360;

        // configure recyclerView & Layout
        entireRecyclerViewAdapter = new MatchPreviewRecyclerViewAdapter(this,regular,bold,bungee,kanit,appLang,screenWidth,resource_ratio,pixelDensity,getThemeType(),excludeImg);
        entireRecyclerView.setAdapter(entireRecyclerViewAdapter);

        // setTypeFace for textviews
        notConnectedMessage.setTypeface(regular);
        notConnectedMessage.setText(getResources().getString(R.string.SS032));
        scrollMoreText.setTypeface(bold);
        scrollMoreText.setText(getResources().getString(R.string.WO360));
        name.setTypeface(regular);
        name.setText(getResources().getString(R.string.WO315));
        tsLeagueName.setTypeface(regular);
        tsRoundInfo.setTypeface(regular);
        tsMatchDate.setTypeface(bold);
        tsMatchTime.setTypeface(bold);
        tsLeftTeamName.setTypeface(bold);
        tsRightTeamName.setTypeface(bold);

        // Passes the root layout to the inherited handler for the not-connected state.
        createNotConnectedHandler(entireLayout);

    }

    public void initListeners() {

        // Swipe refresh hides the error message and clears the collected id lists and flags before
        // asking for the preview again; when leagueId or sportId is 0 it simply stops the spinner.
        matchReviewSwipeRefreshLayout.setOnRefreshListener(() -> {
            hideNotConnectedMessage();
            if (leagueId != 0 && sportId != 0) {
                allTeamIdsNeeded = new ArrayList<>();
                allPlayerIdsNeeded = new ArrayList<>();
                haveAllTeamInfo = false;
                haveAllPlayersInfo = false;
                // Attaching previewFtView before the request sends the results to this activity's
                // callback; the subscription goes into the disposable manager.
                previewFootballPresenter.attachView(previewFtView);
                getDisposableManager().add(previewFootballPresenter.getMatchPreviewFootball(infoId, userAgent, String.valueOf(userId), locale, sportId));
            } else {
                matchReviewSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // The retry tap shows the progress layout itself, because no swipe spinner is visible
        // while the error message is shown.
        notConnectedRefreshLayout.setOnClickListener(v -> {

            hideNotConnectedMessage();
            // refreshLayout is not shown on the very beginning.
            showProgressLayout();
            if (leagueId != 0 && sportId != 0) {
                allTeamIdsNeeded = new ArrayList<>();
                allPlayerIdsNeeded = new ArrayList<>();
                haveAllTeamInfo = false;
                haveAllPlayersInfo = false;
                previewFootballPresenter.attachView(previewFtView);
                getDisposableManager().add(previewFootballPresenter.getMatchPreviewFootball(infoId, userAgent, String.valueOf(userId), locale, sportId));
            } else {
                removeAllLoadingScreens();
            }
        });

        entireRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                // dy is negative when scrolling up, so the sum follows the current offset rather
                // than the total distance travelled.
                totalScrolled+=dy;
                if(everythingReceived) {
                    determineScrollMoreLayoutTransparency(totalScrolled);
                }

            }
        });

    }

    Unbinder unbinder;

    @Override
    protected void onStart() {
        super.onStart();

        // Runs only when the intent was marked as entered from a push, and only on the first
        // onStart.
        if(getIntent().getBooleanExtra("enteredFromPush",false)&&!pushLogAlreadySent) {
            pushLogAlreadySent=true;
            setUserIdEnterFromPushOrWidget();
            sendEndEventForEnteredFromPushEventIfNecessary();

            try {

                //send push reception logs

                String ts = pref.getString("pus01_ts", "");

                // The stored push records are parallel comma-separated lists, so a ts value of
                // "a,b" means two records, and index i across all the lists forms one record.
                String[] ts_array = ts.split(",");
                String[] cnt_array = pref.getString("pus01_val_cnt", "").split(",");
                String[] int_array = pref.getString("pus01_val_int", "").split(",");
                String[] str_array = pref.getString("pus01_val_str", "").split(",");
                String[] cid_array = pref.getString("pus01_content_id", "").split(",");
                String[] locale_array = pref.getString("pus01_locale", "").split(",");

                // The isEmpty check matters because splitting an empty string yields one empty
                // element, so empty lists would otherwise look like one record. Only the first
                // five lists must have equal lengths.
                if (!ts.isEmpty() && (ts_array.length == cnt_array.length) && (cnt_array.length == int_array.length) && (int_array.length == str_array.length) && (str_array.length == cid_array.length)) {

                    // The loop covers every index of the lists.
                    for (int i = 0; i < ts_array.length; i++) {

                        Map<String, String> ad_contexts = new ArrayMap<>();
                        ad_contexts.put("ts", ts_array[i]);
                        ad_contexts.put("val_cnt", cnt_array[i]);
                        ad_contexts.put("val_int", int_array[i]);
                        ad_contexts.put("val_str", str_array[i]);
                        ad_contexts.put("content_id", cid_array[i]);
                        // The locale list may be shorter than the others; missing entries are sent
                        // as empty strings.
                        ad_contexts.put("locale", i < locale_array.length ? locale_array[i] : "");
                        sendPushReceivedEvent(ad_contexts);

                    }

                    //clear
                    pref.edit().putString("pus01_ts", "").apply();
                    // Every branch clears all six stored lists, so records are sent at most once,
                    // and lists that don't match or that fail are dropped rather than retried.
                    pref.edit().putString("pus01_val_int", "").apply();
                    pref.edit().putString("pus01_val_cnt","").apply();
                    pref.edit().putString("pus01_val_str", "").apply();
                    pref.edit().putString("pus01_content_id", "").apply();
                    pref.edit().putString("pus01_locale","").apply();

                } else {

                    //clear
                    pref.edit().putString("pus01_ts", "").apply();
                    pref.edit().putString("pus01_val_int", "").apply();
                    pref.edit().putString("pus01_val_cnt","").apply();
                    pref.edit().putString("pus01_val_str", "").apply();
                    pref.edit().putString("pus01_content_id", "").apply();
                    pref.edit().putString("pus01_locale","").apply();

                }

            } catch (Exception e) {
                //clear
                pref.edit().putString("pus01_ts", "").apply();
                pref.edit().putString("pus01_val_int", "").apply();
                pref.edit().putString("pus01_val_cnt","").apply();
                pref.edit().putString("pus01_val_str", "").apply();
                pref.edit().putString("pus01_content_id", "").apply();
                pref.edit().putString("pus01_locale","").apply();

            }

            Map<String, String> ad_contexts = new ArrayMap<>();
            int int_id = getIntent().getIntExtra("infoId",0);
            // Here a missing leagueId defaults to 47, unlike initVars, where it defaults to 0.
            int cnt_id = getIntent().getIntExtra("leagueId",47);

            ad_contexts.put("val_int", String.valueOf(int_id));
            ad_contexts.put("val_cnt", String.valueOf(cnt_id));
            ad_contexts.put("content_id", "0");
            ad_contexts.put("val_str", getIntent().getStringExtra("page"));
            ad_contexts.put("locale", getIntent().getStringExtra("locale"));

            sendEnteredFromPushEvent(ad_contexts);
            // Sets a preference flag after logging entry from a push.
            pref.edit().putBoolean("EnteredFromPushButNotReachedMainPref",true).apply();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause means Otto events reach this screen only
        // while it is in the foreground.
        bus.register(this);

        // if app isn't reloaded from background, but like from ads activity..
        if(sportId!=0 && entireRecyclerViewAdapter !=null && entireRecyclerViewAdapter.getItemCount()==0) {
            showProgressLayout();
            previewFootballPresenter.attachView(previewFtView);
            getDisposableManager().add(previewFootballPresenter.getMatchPreviewFootball(infoId, userAgent, String.valueOf(userId), locale, sportId));
        }

        // The page-move log is sent on every resume, not only on the first one.
        sendPageMoveRelatedLogs();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // safety setting.
        bus.unregister(this);
    }

    // otto 방식 callback 함수
    // Activity switcher.
    @Subscribe
    public void startAnotherActivity(StartAnotherActivityEvent event /** Otto used **/) {
        Bundle contentInfo = event.getBundle();
        // Only YouTube requests, or in-app browser requests whose infoType is 4 (4 also when the
        // key is absent), open the popup; every other event is ignored here.
        if (event.getRequestCode()==Constants.YOUTUBESTANDALONE_REQUESTCODE || (event.getRequestCode() == Constants.INAPPBROWSER_REQUESTCODE && event.getBundle().getInt("infoType",4) == 4)) {  //vlink

            View popupLayout = createVideoWarningPopupView(context, contentInfo.getString("newsUrl"));
            // The popup covers the whole screen with no background drawable, and outside touches
            // are not passed on to it.
            videoWarningPopupWindow = new PopupWindow(popupLayout);
            videoWarningPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            videoWarningPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            videoWarningPopupWindow.setOutsideTouchable(false);
            videoWarningPopupWindow.setBackgroundDrawable(null);
            videoWarningPopupWindow.showAtLocation(entireLayout, Gravity.CENTER, 0, 0);

            RelativeLayout videoOpenButton = (RelativeLayout) popupLayout.findViewById(R.id.popup_video_warning_button);
            videoOpenButton.setOnClickListener((v) -> {

                // prev, userId and the ad parameters are added to the event bundle before the
                // video event is logged from it.
                contentInfo.putString("prev", pref.getString("prev", ""));
                contentInfo.putString("userId", String.valueOf(userId));
                contentInfo.putString("ad", adParamsInString());

                sendVideosEvent(String.valueOf(contentInfo.getInt("idOfRelatedEntity",0)), contentInfo.getInt("infoTypeOfRelatedEntity",-5), String.valueOf(contentInfo.getInt("content_id", 0)), contentInfo.getString("create_tmp", ""), contentInfo.getString("source", ""), "0" /*cat_cd*/, contentInfo.getString("prev", ""), contentInfo.getString("userId", "0"), adParamsInString() );
                videoWarningPopupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(contentInfo.getString("newsUrl")));
                // Opens newsUrl with a generic view intent, using the event's request code for the
                // result.
                startActivityForResult(intent,event.getRequestCode());

            });

            RelativeLayout cancel = (RelativeLayout) popupLayout.findViewById(R.id.restOfVideoWarningLayout);
            // Tapping the area around the button closes the popup without opening the video.
            cancel.setOnClickListener((v) -> videoWarningPopupWindow.dismiss());

        }
    }

    public void determineScrollMoreLayoutTransparency(int totalScrolled) {

        // stop calculating if user already scrolled down enough.
        if(scrolledDownEnough || alreadyScrolledDown) {
            return;
        }

        float ratio = context.getResources().getDisplayMetrics().density;

        // The threshold is 128 dp in pixels; with a density of 3 the hint disappears for good
        // after 384 px of scrolling.
        if(totalScrolled > (int) (128 * ratio)) {
            scrolledDownEnough = true;
            scrollMore.setVisibility(View.GONE);
            alreadyScrolledDown = true;
        } else {
            // Opacity falls linearly from 256 at no scroll to 0 at 128 dp; with a density of 2 and
            // 128 px scrolled, 128 / 2 / 128 = 0.5, which gives 128.
            int opacity = (int) ((1 - ((float) totalScrolled / ratio / 128))*256);

            //just a precaution
            if(opacity==256) {
                // A value of 256 is outside the 0–255 alpha range, so it is capped at 255.
                scrollMore.getBackground().setAlpha(255);
            } else {
                scrollMore.getBackground().setAlpha(opacity);
            }

        }
    }

    public void sendPageMoveRelatedLogs() {

        // The page-move log carries the match id, the league id, the league category and the ad
        // parameters taken from the intent.
        Map<String, String> ad_contexts = new ArrayMap<>();
        ad_contexts.put("val_int", String.valueOf(infoId));
        ad_contexts.put("val_cnt", String.valueOf(leagueId));
        ad_contexts.put("category", String.valueOf(leagueCategory));
        ad_contexts.put("ad", UtilFuncs.adOnlyString(getIntent()));

        sendPageMoveEvent("MA51", ad_contexts);

    }

    private void makeViewVisible() {

        // Lets the scroll listener start updating the scroll-more hint.
        everythingReceived = true;

        // Clearing these re-arms the fade each time data arrives, unless the user has already
        // scrolled past the threshold.
        scrolledDownEnough = false;
        totalScrolled = 0;
        if(!alreadyScrolledDown) {
            scrollMore.setVisibility(View.VISIBLE);
        }

        // restore layout as visible

        removeAllLoadingScreens();

        // Stops the swipe spinner if a refresh triggered the load.
        if(matchReviewSwipeRefreshLayout!=null) {
            matchReviewSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Opens DetailedActivity with the event's fields as extras; the team image click listeners in
     * setupPreviewHeaderView call it.
     */
    public void startDetailedActivity(StartDetailedActivityEvent event /** Otto used **/) {

        Intent intent = new Intent(this, DetailedActivity.class);
        intent.putExtra("infoType", event.getInfoType());
        intent.putExtra("sportType", event.getSportType());
        intent.putExtra("infoId", event.getInfoId());
        intent.putExtra("category_cd", event.getCategory_cd());
        intent.putExtra("leagueCategory", event.getLeagueCategory());
        intent.putExtra("pageNum", event.getPageNum());
        try {
            // If building the ad parameters throws, "[]" is sent instead and the list of viewed
            // ads is not cleared.
            intent.putExtra("ad",adParamsInString());
            getAdsViewed().clear();
        } catch (Exception e) {
            intent.putExtra("ad", "[]");
        }

        // The event bundle is added last, so its keys overwrite any extras set above under the
        // same name.
        if (event.getBundle() != null)
            intent.putExtras(event.getBundle());
        startActivityForResult(intent,Constants.DETAILEDACTIVITY_REQUESTCODE);

    }

    public void setupPreviewHeaderView(PreviewFt previewFt, Team team1, Team team2) {

        float pixelDensity = UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay());

        // configure League Info ImageView & texts.
        PreviewFtFixture previewFtFixture = previewFt.getPreviewFtFixture();

        // When the fixture has no league, defaultId stays 0 and the team images get no
        // sport-specific placeholder.
        int defaultId = 0;
        League league = previewFtFixture.getLeague();
        if (league != null) {

            defaultId = GUIUtilFuncs.defaultTeamIconResId(league.getSport(),getThemeType());

            if(tsLeagueName != null) tsLeagueName.setText(league.getNameLocal(appLang));

            UtilFuncs.loadLeagueImage(context, league.getMainImageUrl(), league.getImageCacheVersion(), tsLeagueLogo, excludeImg,0);

        }

        if (team1 != null) {

            UtilFuncs.loadTeamPlayerImage(context, team1.getMainImageUrl(), team1.getImageCacheVersion(), defaultId, tsLeftTeamImage, excludeImg, 0);
            tsLeftTeamImage.setOnClickListener((v) -> {
                // Taps are ignored for teams whose league category is 0.
                if (team1.getLeagueCategory() == 0)
                    return;
                startDetailedActivity(new StartDetailedActivityEvent(team1.getId(), 1, team1.getSport(), 106, true, "abc", team1.getLeagueCategory()));
            });

            if(tsLeftTeamName != null) tsLeftTeamName.setMinTextSize(9*pixelDensity);
            if(tsLeftTeamName != null) tsLeftTeamName.setText(team1.getMidNameLocal(appLang));

            String te1ColorString = previewFtFixture.getTe1Color();
            long te1Color;
            try {
                // The team colour is parsed as hex; a null or empty value, or one that fails to
                // parse, becomes black (0).
                te1Color = Long.parseLong(te1ColorString==null || te1ColorString.equals("")?"000000":te1ColorString,16);
            } catch (Exception e) {
                te1Color = Long.parseLong("000000",16);
            }

            // ORing in 0x4D000000 sets the alpha byte to 0x4D (77 of 255, about 30%), so "FF0000"
            // becomes the overlay colour 0x4DFF0000.
            int overlay_color = (int) (0X4D000000 | te1Color);

            if(tsLeagueOverLay != null) tsLeagueOverLay.setBackgroundColor(overlay_color);
        }

        if (team2 != null) {

            UtilFuncs.loadTeamPlayerImage(context, team2.getMainImageUrl(), team2.getImageCacheVersion(), defaultId, tsRightTeamImage, excludeImg, 0);
            tsRightTeamImage.setOnClickListener((v) -> {
                if (team2.getLeagueCategory() == 0)
                    return;
                startDetailedActivity(new StartDetailedActivityEvent(team2.getId(), 1, team2.getSport(), 106, true, "abc", team2.getLeagueCategory()));
            });

            if(tsRightTeamName != null) tsRightTeamName.setMinTextSize(9*pixelDensity);
            if(tsRightTeamName != null) tsRightTeamName.setText(team2.getMidNameLocal(appLang));

        }

        // When there is no round, the round label is set to an empty string rather than hidden.
        Integer round = previewFtFixture.getRound();

        if(tsRoundInfo != null) {
            if (round != null) {
                tsRoundInfo.setText(String.format(context.getResources().getString(R.string.WO067), Integer.toString(previewFtFixture.getRound())));
            } else {
                tsRoundInfo.setText("");
            }
        }

        // The start time is parsed from a UTC string, then printed as a local date and a local
        // time.
        Date date = DomainUtils.getDateFromUTCTimeString(previewFtFixture.getStartdate());

        if(tsMatchDate != null) tsMatchDate.setText(DomainUtils.getLocal_yyMMdd_DateStringToPrintInList(date,appLang));
        if(tsMatchTime != null) tsMatchTime.setText(DomainUtils.getLocal_HHmm_StringFromDate(date));

    }

    /**
     * Receives the presenter's results; attachView must be called with it before each request.
     */
    ShowInfoView<PreviewFt> previewFtView = new ShowInfoView<PreviewFt>() {

        @Override
        public void onInfoReceived(PreviewFt previewFt) {

            // makeViewVisible runs even when previewFt is null, and the adapter still receives the
            // null value.
            makeViewVisible();

            if(previewFt!=null && previewFt.getPreviewFtFixture()!=null && summaryView != null) {
                entireRecyclerView.setVisibility(View.VISIBLE);
                summaryView.setVisibility(View.VISIBLE);
                // Both teams are looked up in Realm by the fixture's team ids, with names
                // localised to appLang.
                Team team1 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(previewFt.getPreviewFtFixture().getTeam1().getId(),true,realm,appLang);
                Team team2 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(previewFt.getPreviewFtFixture().getTeam2().getId(),true,realm,appLang);
                setupPreviewHeaderView(previewFt,team1,team2);
            }

            entireRecyclerViewAdapter.updateInfo(previewFt);

        }

        @Override
        public void onInfoReceptionComplete() {
            // On completion this destroys matchFootballPresenter, not previewFootballPresenter.
            matchFootballPresenter.destroy();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {

                // Only recoverable Retrofit errors and socket timeouts change the screen; any
                // other error leaves the loading state as it is.
                if ((e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError()) || e instanceof SocketTimeoutException) {
                    removeAllLoadingScreens();
                    if (matchReviewSwipeRefreshLayout != null) {

                        entireRecyclerView.setVisibility(View.GONE);
                        summaryView.setVisibility(View.GONE);
                        scrollMore.setVisibility(View.GONE);

                        matchReviewSwipeRefreshLayout.setRefreshing(false);
                        ArrayMap<String, String> ad_contexts = new ArrayMap<>();
                        // The failure code is 900 for a timeout, 800 for a network-level Retrofit
                        // error, and otherwise the HTTP response code, for example 503.
                        ad_contexts.put("val_int", String.valueOf(e instanceof SocketTimeoutException ? 900 : ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : ((RetrofitException) e).getResponse().code()));
                        sendRegularEvent("FAI01", ad_contexts);
                        showNotConnectedMessageOrOtherErrorMessage();
                    }
                }

            } catch (Exception e1) {

                // An exception thrown while handling the error is reported to Crashlytics instead
                // of crashing the screen.
                Crashlytics.logException(e1);

            }

        }
    };

    // just remove all preloadViews
    private void removeAllLoadingScreens() {
        // The null check covers calls made when the layout has not been bound.
        if(preloadViewLayout!=null)
            preloadViewLayout.setVisibility(View.GONE);
    }

    // show all preloadViews
    private void showProgressLayout() {
        if(preloadViewLayout!=null)
            preloadViewLayout.setVisibility(View.VISIBLE);
    }

}
