/*
 * Shows the signed-in user's own board posts and comments as a paged list, with a banner ad area
 * and a confirm popup for deleting an entry. onCreate injects dependencies, reads preferences,
 * builds the adapter and views, and starts the first download. GetBoardHistoryPresenter results
 * reach pollAndCommentsReceivedShowInfoView, which routes them through drawPollAndCommentsElements
 * to updateInfo and saveMoreVaryingInfo, or to handleError on failure. allOriginal mirrors what
 * the adapter holds, and the flags isRetrievingCommentsAtTheMoment, noMoreEntries and
 * firstViewDrawn decide whether scrolling, swipe refresh or bus events may start another request.
 * Ads are chosen by adType, loaded in onResume, refreshed through loadNativeAdRunnable and torn
 * down in onPause.
 */
package co.normetec.swips.main.mycomments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.BoardHistory;
import co.normetec.domain.entities.BoardHistoryElement;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.presenters.GetBoardHistoryPresenter;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeDataAndMore;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.MyMintegralAdListener;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.LoadMoreDataEvent;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.EndableRecyclerOnScrollListener;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class MyCommentsActivity extends BaseActivity {

    /**
     * Page size the server is asked to fill; updateInfo receives the same value as the literal 20
     * and treats any shorter page as the last one.
     */
    public static final int MAX_BOARDHISTORYELEMENT_COUNT = 20;

    // injected variables
    @Inject
    SharedPreferences pref;
    @Inject
    GetBoardHistoryPresenter getBoardHistoryPresenter;
    @Inject
    PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter;
    @Inject
    Context context;
    @Inject
    @Named("RobotoBold")
    Typeface bold;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;

    // variables that are initialized in this class
    EndableRecyclerOnScrollListener endableListener = new EndableRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int page) {
            Timber.d(TAG + "onLoadMore called");
            // The two flags stop a second request while one is in flight and stop requests once
            // the last page has arrived; the flag is set before the call so a quick repeat scroll
            // is ignored.
            if (!noMoreEntries && !isRetrievingCommentsAtTheMoment) {
                // set retrieving
                isRetrievingCommentsAtTheMoment = true;
                downloadMoreMyComments(false);
            }
        }
    };
    /**
     * Holds the rows shown on screen; allOriginal is kept in step with it, including the header
     * row and any trailing retry row.
     */
    MyCommentsRecyclerViewAdapter myCommentsRecyclerViewAdapter;
    /**
     * Becomes true only when a download completes and is reset on refresh; handleError uses it to
     * choose between a full-screen error and a retry row at the bottom.
     */
    boolean firstViewDrawn;
    /**
     * Everything loaded so far, in display order: a NumComments header at index 0, then
     * BoardHistoryElement entries, and possibly one ExtraCallFailed at the end.
     */
    List<VaryingInfo> allOriginal;
    String userAgent;
    String userId;
    String language;
    String appLang;
    String country;
    String locale;
    boolean stopCallingMoreData;
    boolean excludeImage;
    int imageUsageLevel;
    int notificationLevel;
    float density;
    boolean isEmpty;
    Bus bus;
    /**
     * Set to true before each download and cleared by updateInfo on success or by handleError;
     * every entry point that loads data checks it first.
     */
    public boolean isRetrievingCommentsAtTheMoment;
    /**
     * Set by updateInfo when a page comes back with fewer than 20 entries, and reset only by
     * refreshEverything or after a delete completes.
     */
    public boolean noMoreEntries;
    /**
     * Kept so the popup's button handlers can dismiss it; each of them sets it back to null
     * afterwards.
     */
    PopupWindow deleteCommentCheckPopupWindow;

    // variables related to ads
    int adType;
    Handler mHandler;
    View currentAdView;
    Campaign currentCampaign;
    com.facebook.ads.AdView fbAdView;
    AdRequest adRequest;
    int adBtBgDrawableResId;
    Drawable adBtBgDrawable;
    /**
     * Created in loadAdBanner for the Mintegral banner and reused by loadNative to request ads, so
     * loadNative relies on loadAdBanner having run first for those ad types.
     */
    MtgNativeHandler nativeHandle;

    // views
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.wholeView)
    RelativeLayout wholeView;
    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
    @BindView(R.id.preloadView)
    ProgressBar preloadView;
    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.notAvailableLayout)
    RelativeLayout notAvailableLayout;
    @BindView(R.id.notAvailableIcon)
    ImageView notAvailableIcon;
    @BindView(R.id.notAvailableTextView)
    TextView notAvailableTextView;
    @BindView(R.id.notConnectedRefreshLayout)
    LinearLayout notConnectedRefreshLayout;
    @BindView(R.id.notConnectedMessage)
    TextView notConnectedMessage;
    @BindView(R.id.notConnectedRefreshButton)
    ImageView notConnectedRefreshButton;
    @BindView(R.id.banner_ad_container)
    RelativeLayout bannerAdContainer;
    @BindView(R.id.adView)
    AdView adView;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below depend on their order: injection in initVariables must come before
        // setPrefValue reads pref, and the adapter must exist before initViews attaches it to the
        // RecyclerView.
        super.onCreate(savedInstanceState);
        getIntentValues();
        initVariables();
        setPrefValue();
        setAdapters();
        initViews();
        initListeners();
        // Marked as busy before the first request so scroll or bus events arriving during setup
        // cannot start a parallel download.
        isRetrievingCommentsAtTheMoment = true;
        showSavedMyCommentsOrDownloadMore(true);
        sendPageMoveEvent("SE09", UtilFuncs.adOnlyMap(getIntent()));
    }

    public void getIntentValues() {
    }

    public void initVariables() {
        // Fills pref, context, presenters and typefaces; every other field that reads them must be
        // set after this line.
        getApplicationComponent().inject(this);
        allOriginal = new ArrayList<>();
        isEmpty = true;
        stopCallingMoreData = false;
        bus = ((AndroidApplication) context).getBus();
        // Each case only builds a local string; none of them assigns a field, so the login type
        // has no effect on later state here.
        switch (pref.getInt("logInType", 0)) {
            case 0:
                break;
            case 1:
                String facebookUserId = "facebook," + pref.getString("fbId", "");
                break;
            case 2:
                String gmailUserId = "google," + pref.getString("GoogleId", "");
                break;
            case 3:
                String snsUserId = "line," + pref.getString("LineId", "");
                break;
            case 4:
                String emailUserId = "email," + pref.getString("EmailId", "");
                break;
            default:
                break;
        }
        // setting ad type
        adType = getAdType(Constants.ADSIZE_BANNER);
        if (adType == Constants.ADTYPE_ADMOB) {
            showAd();
            adRequest = new AdRequest.Builder().build();
        } else {
            hideAd();
        }
    }

    public void setPrefValue() {
        userAgent = pref.getString("userAgent", "");
        // The anonymous key is stored as an int and sent as a string; a missing key becomes "0".
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));
        language = pref.getString("Language", "en");
        // Only the part before the first comma is used as the app language; for example "en,fr"
        // gives "en", and a value without a comma is used whole.
        appLang = language.split(",")[0];
        country = pref.getString("Country", "");
        // The locale joins the full stored language value and the country with a hyphen, so "en"
        // and "US" give "en-US" and an empty country gives "en-".
        locale = language + "-" + country;
        excludeImage = pref.getBoolean("ExcludeImage", false);
        imageUsageLevel = pref.getInt("dataLevel", 0);
        notificationLevel = pref.getInt("notificationLevel", 1);
    }

    public void setAdapters() {
        myCommentsRecyclerViewAdapter = new MyCommentsRecyclerViewAdapter(context, this, regular, bold, appLang, getThemeType());
    }

    public void initViews() {
        setContentView(R.layout.activity_mycomments);
        unbinder = ButterKnife.bind(this);
        name.setTypeface(regular);
        name.setText(getString(R.string.WO370));
        recyclerView.setAdapter(myCommentsRecyclerViewAdapter);
        // Height is converted from pixels to dp so the thresholds do not depend on screen density.
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (getResources().getDisplayMetrics().heightPixels/density);
        // Tall screens get a 90 dp banner area and short ones a 32 dp area; for example 1920 px at
        // density 2.625 is 731 dp, above 720, so the container becomes 236 px high. Heights
        // between 401 and 720 dp keep the layout's own size.
        if(height>720 && adType==Constants.ADTYPE_ADMOB){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (90 * density));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerAdContainer.setLayoutParams(params);
        }else if(height<=400 && adType==Constants.ADTYPE_ADMOB){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (32 * density));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerAdContainer.setLayoutParams(params);
        }
        // Picks one of the two drawables according to the current theme; loadNative uses it as the
        // placeholder for image ads.
        adBtBgDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.details_ad_bt_bg, R.drawable.wh_ad_banner_50});
        // Kept as a Drawable so removeAllBanners can restore the empty banner background after an
        // ad replaced it with a plain color.
        adBtBgDrawable = GUIUtilFuncs.getDrawableFromAttr(context, getThemeType(), R.attr.drawable_ad_bt);
        createNotConnectedHandler(refreshLayout);
    }

    public void initListeners() {
        // The spinner is stopped at once and the screen shows its own progress layout instead; a
        // pull during an active request only resets firstViewDrawn.
        refreshLayout.setOnRefreshListener(() -> {
            firstViewDrawn = false;
            // stop the refresh animation
            refreshLayout.setRefreshing(false);
            if (!isRetrievingCommentsAtTheMoment) {
                refreshEverything();
            }
        });

        notConnectedRefreshLayout.setOnClickListener(view -> refreshEverything());

        // set the scroll listener
        endableListener.setFetchUpDone(true);
        endableListener.loadingTopDone();
        endableListener.setVisibleThresholdTop(0);
        recyclerView.addOnScrollListener(endableListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activities started through startAnotherActivityCalled can report a removed post with
        // this extra, which triggers a full reload from the first page.
        if (data != null && data.getBooleanExtra("postRemoved", false)) {
            refreshEverything();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bus events are received only between onResume and onPause; onPause unregisters in the
        // same instance so no event reaches a paused screen.
        bus.register(this);
        loadAdBanner();
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        // Cancels the periodic ad reload so it does not run while the activity is in the
        // background; onResume starts it again through loadAdBanner.
        if(mHandler!=null) {
            mHandler.removeCallbacks(loadNativeAdRunnable);
        }
        removeAllBanners();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The Facebook banner view is destroyed before views are unbound; it may be null when
        // Facebook ads were never used.
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.moveBack)
    public void moveBack(View v) {
        onBackPressed();
    }

    // load more data retrieved from the server to the adapter
    public void saveMoreDataToAdapter(List<VaryingInfo> varyingInfoList, boolean fromRefresh, int startIndex) {
        // Ends the listener's loading state even if the views are already unbound, so a later
        // scroll is not blocked.
        endableListener.loadingDone();
        // A null refreshLayout means the views are not bound, and then the adapter is not touched
        // at all.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (myCommentsRecyclerViewAdapter != null) {
                myCommentsRecyclerViewAdapter.loadMoreData(varyingInfoList);
            }
        }
    }

    private void downloadMoreMyComments(boolean isFirstTime) {
        showSavedMyCommentsOrDownloadMore(isFirstTime);
    }

    public void showSavedMyCommentsOrDownloadMore(boolean isFirstTime) {
        // download more data from the server
        downloadPollsAndComments(0, isFirstTime);
    }

    public void downloadPollsAndComments(int boardcount, boolean isFirstTime) {
        // A first-time load clears both allOriginal and the adapter, so the new header and rows
        // start at index 0.
        if (isFirstTime) {
            removeEverything();
        }

        Date now = new Date();
        // The first page asks for entries up to the current UTC time, and later pages up to the
        // time of the last loaded entry, which is why the first entry of a later page can repeat
        // the last one already shown.
        String tillWhenStr = (isFirstTime) ? DomainUtils.getUTCTimeStringFromDate(now) : getLastCommentTime();

        Pair<String, String> pair = UtilFuncs.getAuthPlatformNameAndUserId(pref);

        showProgressLayout();
        // set listeners
        getBoardHistoryPresenter.attachView(pollAndCommentsReceivedShowInfoView);
        // remove no internet screen if there is any
        if (UtilFuncs.isConnectedToTheNetwork(context)) {
            hideNotConnectedMessage();
        }
        // The subscription is kept by the disposable manager; the second-to-last flag is 1 only on
        // a first-time load.
        getDisposableManager().add(getBoardHistoryPresenter.getBoardHistory(userAgent, userId, locale, tillWhenStr, pair.first, pair.second, 0, (isFirstTime) ? 1 : 0, "111", appLang));
    }

    public String getLastCommentTime() {
        // Returns null on an empty list; downloadPollsAndComments only asks for this when
        // isFirstTime is false, after at least one page has loaded.
        if (getAllOriginal() == null || getAllOriginal().isEmpty()) return null;
        int index = getAllOriginal().size() - 1;
        VaryingInfo lastVaryingInfo = getAllOriginal().get(index);
        // A trailing ExtraCallFailed carries no time, so the entry just before it is used; for
        // [header, a, b, failed] the time of b is returned.
        if (lastVaryingInfo instanceof ExtraCallFailed) {
            index = index - 1;
            BoardHistoryElement boardHistoryElement = (BoardHistoryElement) getAllOriginal().get(index);
            return boardHistoryElement.getUt();
        } else {
            BoardHistoryElement boardHistoryElement = (BoardHistoryElement) getAllOriginal().get(index);
            return boardHistoryElement.getUt();
        }
    }

    ShowInfoView<BoardHistory> pollAndCommentsReceivedShowInfoView = new ShowInfoView<BoardHistory>() {
        @Override
        public void onInfoReceived(BoardHistory boardHistory) {
            // Passes page size 20 and the number of entries received; spinnerIndex 0 makes
            // updateInfo clear the busy flag.
            drawPollAndCommentsElements(true, boardHistory, 20, false, 0, boardHistory.getHistory().size(), null, false, 0);
        }

        @Override
        public void onInfoReceptionComplete() {
            // Marks that the list has been drawn once, so later failures add a retry row instead
            // of replacing the screen.
            firstViewDrawn = true;
            removeAllLoadingScreens();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                removeAllLoadingScreens();
                // spinnerIndex -5 is the value drawPollAndCommentsElements treats as failure and
                // hands to handleError.
                drawPollAndCommentsElements(true, null, 20, false, -5, 0, null, false, -1);
                // log the detailed error
                ArrayMap<String, String> log = new ArrayMap<>();
                RetrofitException error;
                int errorCode;
                // Error codes sent with the event: 900 for a socket timeout, 800 for a Retrofit
                // network error, otherwise the HTTP status of the response.
                if(e instanceof SocketTimeoutException){
                    errorCode = 900;
                }else {
                    if (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK) {
                        errorCode = 800;
                    } else {
                        error = (RetrofitException) e;
                        errorCode = error.getResponse().code();
                    }
                }
                log.put("val_int", String.valueOf(errorCode));
                sendRegularEvent("FAI01", log);
            }catch(Exception ex){
                Crashlytics.logException(ex);
            }
        }
    };

    public void drawPollAndCommentsElements(boolean success, BoardHistory boardHistory, int count, boolean firstTimeDone, int spinnerIndex, int maxScore, String date, boolean hasRetrievedEntireBase, int turn) {

        // The -5 check comes first, so a failure is handled even though success is passed as true.
        if (spinnerIndex == -5) {
            handleError();
        } else if (success) {
            updateInfo(boardHistory, count, firstTimeDone, spinnerIndex, maxScore, date, hasRetrievedEntireBase);
        }
    }

    public void setStopCallingMoreData(boolean stopCallingMoreData) {
        // Keeps the field and the scroll listener in step; true stops bottom loading, false lets
        // it trigger again, and loadingDone clears the listener's in-progress state either way.
        this.stopCallingMoreData = stopCallingMoreData;
        endableListener.setFetchDownDone(stopCallingMoreData);
        endableListener.loadingDone();
    }

    public int getItemCount() {
        if (myCommentsRecyclerViewAdapter == null) {
            // -1 tells callers that no adapter exists yet, which a count of 0 could not.
            return -1;
        }
        return myCommentsRecyclerViewAdapter.getItemCount();
    }

    public List<VaryingInfo> getAllOriginal() {
        return allOriginal;
    }

    public void setAllOriginal(List<VaryingInfo> allOriginal) {
        this.allOriginal = allOriginal;
    }

    public int getValidItemCount() {
        if (getAllOriginal() == null || getAllOriginal().isEmpty()) return 0;
        int index = getAllOriginal().size() - 1;
        VaryingInfo lastVaryingInfo = getAllOriginal().get(index);
        // Leaves out the trailing retry row; for example [header, a, b, failed] gives 3.
        if (lastVaryingInfo instanceof ExtraCallFailed) {
            return getAllOriginal().size() - 1;
        } else {
            return getAllOriginal().size();
        }

    }

    public void refreshEverything() {
        // Resets all paging state before reloading, so a swipe, the retry view or a removed post
        // all start from the first page.
        isEmpty = false;
        firstViewDrawn = false;
        if (endableListener != null) {
            setStopCallingMoreData(false);
        }
        if (!getAllOriginal().isEmpty()) {
            getAllOriginal().clear();
        }

        if (myCommentsRecyclerViewAdapter != null && myCommentsRecyclerViewAdapter.getItemCount() > 0) {
            myCommentsRecyclerViewAdapter.removeEverything();
            myCommentsRecyclerViewAdapter.notifyDataSetChanged();
        }
        if (recyclerView != null && notAvailableLayout != null) {
            recyclerView.setVisibility(View.VISIBLE);
            notAvailableLayout.setVisibility(View.GONE);

            // The download only starts when no other request is running; otherwise the cleared
            // list stays empty until that request returns.
            if (!isRetrievingCommentsAtTheMoment) {
                noMoreEntries = false;
                isRetrievingCommentsAtTheMoment = true;
                downloadMoreMyComments(true);
            }
        }
    }

    // add the latest retrieval to the list and the adapter
    public void updateInfo(BoardHistory boardHistory, int count, boolean firstTimeDone, int spinnerIndex, int maxScore, String date, boolean hasRetrievedEntireBase) {
        if(boardHistory!=null) {
            // A page shorter than requested is the last one; for example 13 entries with count 20
            // sets noMoreEntries and stops further bottom loading.
            if (maxScore < count) {
                noMoreEntries = true;
            }
            // The history list is reused as VaryingInfo, so saveMoreVaryingInfo may insert a
            // header into it or remove a duplicate from it.
            List<VaryingInfo> newVaryingInfos = (List<VaryingInfo>) (List<?>) boardHistory.getHistory();
            int newBoardPosts = boardHistory.getBo_count();
            // The comment total adds three counts; the post count is passed separately, and both
            // go into the NumComments header.
            int newComments = boardHistory.getRe_count() + boardHistory.getBr_count() + boardHistory.getNe_count();
            saveMoreVaryingInfo(newVaryingInfos, newBoardPosts, newComments);

            if (noMoreEntries) {
                endableListener.setFetchDownDone(true);
            }
            // Only a result for spinnerIndex 0 clears the busy flag, which is the value
            // onInfoReceived always passes.
            if (spinnerIndex == 0 && isRetrievingCommentsAtTheMoment) {
                isRetrievingCommentsAtTheMoment = false;
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
            endableListener.loadingDone();
        }
    }

    @Subscribe
    public void startAnotherActivityCalled(StartAnotherActivityEvent event) {

        // prepare the intent
        Intent intent = new Intent(this, event.getClass1());
        Bundle args = event.getBundle();

        // Editing one's own writing opens the delete confirmation instead of starting an activity;
        // the prepared intent is not used in this case.
        if (event.getRequestCode() == Constants.FIX_MY_WRITINGS_REQUESTCODE) {
            createDeleteCommentCheckPopup(args);
        } else if (event.getRequestCode() != 0) {
            args.putString("ad", adParamsInString());
            intent.putExtras(args);
            // The viewed-ads record is cleared after being added to the extras as the "ad" string,
            // so the next screen receives it and this screen starts counting again.
            getAdsViewed().clear();
            startActivityForResult(intent, event.getRequestCode());
        }
    }

    @Subscribe
    public void callForMoreData(LoadMoreDataEvent event) {
        // Same guard as the scroll listener, so a bus request and a scroll cannot both start a
        // download.
        if (!noMoreEntries && !isRetrievingCommentsAtTheMoment) {
            // set retrieving
            isRetrievingCommentsAtTheMoment = true;
            downloadMoreMyComments(false);
        }
    }

    public void saveMoreVaryingInfo(List<VaryingInfo> newVaryingInfos, int newBoards, int newComments) {

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        //check if the last element is Error message
        if (!allOriginal.isEmpty() && allOriginal.get(allOriginal.size() - 1) instanceof ExtraCallFailed) {
            // notify that item is removed
            allOriginal.remove(allOriginal.size() - 1);
            myCommentsRecyclerViewAdapter.removeRefreshButtonAtTheBottom();
        }

        // if the new retrieved list is empty stop loading
        if (newVaryingInfos.isEmpty()) {
            setStopCallingMoreData(true);
        }

        // Remembered as the position where the new rows begin, after any retry row has been
        // removed.
        int y = allOriginal.size();

        // The header is inserted into both lists so allOriginal and the adapter start with the
        // same row.
        if (y == 0) {
            allOriginal.add(0, new NumComments(newBoards, newComments));
            newVaryingInfos.add(0, new NumComments(newBoards, newComments));
        } else if (!newVaryingInfos.isEmpty()) {
            // check if last element of allOriginal and first element of newVaryingInfos are equivalent
            BoardHistoryElement allOriginalLastElement = (BoardHistoryElement) allOriginal.get(allOriginal.size() - 1);
            BoardHistoryElement newVaryingInfosFirstElement = (BoardHistoryElement) newVaryingInfos.get(0);
            // Because later pages are requested up to the last entry's time, the boundary entry
            // can arrive twice; for allOriginal [header, a, b] and a new page [b, c], b is dropped
            // and only c is added.
            boolean shouldRemove = shouldRemoveDuplicateElements(allOriginalLastElement, newVaryingInfosFirstElement);
            if (shouldRemove) {
                newVaryingInfos.remove(0);
            }
        }

        allOriginal.addAll(newVaryingInfos);
        saveMoreDataToAdapter(newVaryingInfos, false, y);

    }

    private boolean shouldRemoveDuplicateElements(BoardHistoryElement allOriginalLastElement, BoardHistoryElement newVaryingInfosFirstElement) {
        // Entries count as the same only by id; the other fields are not compared.
        return allOriginalLastElement.getId().equals(newVaryingInfosFirstElement.getId());
    }

    public void handleError() {

        if (refreshLayout != null) {
            // stop the refresh animation
            refreshLayout.setRefreshing(false);
        }

        // Before any page has drawn, an empty list gets the full-screen not-connected view and the
        // busy flag is cleared; if items are already present, nothing changes here.
        if (!firstViewDrawn) {
            // if first view is not drawn
            if (getAllOriginal().isEmpty()) {
                // and there is nothing to retrieve show not connected message
                if (notConnectedRefreshLayout != null) {
                    notConnectedRefreshLayout.setVisibility(View.VISIBLE);
                    notAvailableLayout.setVisibility(View.GONE);
                }
                showNotConnectedMessageOrOtherErrorMessage();
                isRetrievingCommentsAtTheMoment = false;
            }
        } else {
            // if first view is drawn
            isRetrievingCommentsAtTheMoment = false;
            if (myCommentsRecyclerViewAdapter != null && !getAllOriginal().isEmpty()) {
                // and the list is shown
                if (myCommentsRecyclerViewAdapter != null && !(allOriginal.get(allOriginal.size() - 1) instanceof ExtraCallFailed)) {
                    ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                    extraCallFailed.setSpinnerIndex(0);
                    extraCallFailed.setFragmentIndex(0);
                    getAllOriginal().add(extraCallFailed);
                    myCommentsRecyclerViewAdapter.addRefreshButtonAtTheBottom(extraCallFailed);
                }
            } else {
                // The first page was drawn but nothing is loaded, so the not-available view
                // replaces the not-connected one.
                if (notAvailableLayout != null) {
                    notAvailableLayout.setVisibility(View.VISIBLE);
                    notConnectedRefreshLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public void removeEverything() {
        // Creates the list if it is null, so callers can rely on allOriginal existing after this
        // call.
        if (allOriginal != null && allOriginal.size() > 0) {
            allOriginal.clear();
        } else if (allOriginal == null) {
            allOriginal = new ArrayList<>();
        }
        if (myCommentsRecyclerViewAdapter != null) {
            myCommentsRecyclerViewAdapter.removeEverything();
            myCommentsRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void showProgressLayout() {
        if(preloadViewLayout !=null) {
            preloadViewLayout.setVisibility(View.VISIBLE);
        }
    }

    public void removeAllLoadingScreens() {
        if(preloadViewLayout!=null) {
            preloadViewLayout.setVisibility(View.GONE);
        }
    }

    public void removeViewsInBannerAd() {
        if (bannerAdContainer != null) {
            bannerAdContainer.removeAllViews();
        }
    }

    public void hideAd() {
        if (bannerAdContainer != null) {
            bannerAdContainer.setVisibility(View.GONE);
        }
    }

    public void showAd() {
        // The container is never shown for ADTYPE_NONE, even when showAd is called directly.
        if (bannerAdContainer != null && adType != Constants.ADTYPE_NONE) {
            bannerAdContainer.setVisibility(View.VISIBLE);
        }
    }

    public void removeAllBanners(){
        try {
            removeViewsInBannerAd();
            // Restores the theme background, because the Mintegral and ADTYPE_NORMETEC paths
            // replace it with the card color.
            bannerAdContainer.setBackground(adBtBgDrawable);
        }catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /*banner ad*/
    public void loadAdBanner() {
        try {
            switch (adType) {
                // A new AdMob view replaces the bound adView on each resume, and old views are
                // removed first so banners do not pile up; it loads with the request built in
                // initVariables.
                case Constants.ADTYPE_ADMOB:
                    // admob banner
                    showAd();
                    removeViewsInBannerAd();
                    // Load the adView.
                    adView = new AdView(context);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(getString(R.string.banner_detailed_footer));
                    bannerAdContainer.addView(adView);
                    adView.loadAd(adRequest);
                    break;
                // Facebook shares this path with Mintegral, because Facebook setup may fall back
                // to Mintegral when the Facebook banner fails.
                case Constants.ADTYPE_MOBVISTA:
                case Constants.ADTYPE_FB:
                    showAd();
                    if(adType==Constants.ADTYPE_FB){
                        if(fbAdType==BaseMainViewModel.FBAD_FB){
                            // With FBAD_FB and no view yet, only the Facebook banner is created
                            // and the Mintegral setup is skipped; if the view already exists,
                            // execution continues into the Mintegral setup below.
                            if(fbAdView==null){
                                initFbAdView();
                                // the facebook banner is being loaded, so the mobvista banner is not set up
                                break;
                            }
                        }else if(fbAdType==BaseMainViewModel.FBAD_INIT){
                            initFbAdView();
                        }
                    }
                    // mobvista banner
                    Map<String, Object> properties = MtgNativeHandler.getNativeProperties("35902");

                    // Asks the native handler for a single ad per load.
                    properties.put("ad_num", 1);

                    nativeHandle = new MtgNativeHandler(properties, this);
                    try {
                        nativeHandle.setAdListener(new MyMintegralAdListener(getAdStateMutableLiveData(), adType));
                        nativeHandle.setTrackingListener(getDefaultNativeTrackingListener());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Old observers are removed first, because this runs on every onResume and
                    // would otherwise add one more observer each time.
                    getAdStateMutableLiveData().removeObservers(MyCommentsActivity.this);
                    getAdStateMutableLiveData().observe(MyCommentsActivity.this, adState -> {
                        try {
                            switch (adState.getStatus()) {
                                // Loading and first-time states carry no result, so nothing is
                                // drawn for them.
                                case LOADING:
                                case FIRST_TIME:
                                    break;
                                default:
                                    if (adState.getData() instanceof Campaign) {
                                        if ((adType == Constants.ADTYPE_FB)) {
                                            // A Mintegral result that arrives after Facebook
                                            // failed switches the Facebook type to Mintegral for
                                            // good and destroys the Facebook view; a destroy
                                            // failure is only logged.
                                            if(fbAdType != BaseMainViewModel.FBAD_MINTEGRAL && adState.isFbFailed()){
                                                fbAdType = BaseMainViewModel.FBAD_MINTEGRAL;
                                                try{
                                                    if(fbAdView!=null){
                                                        fbAdView.destroy();
                                                    }
                                                }catch (Exception e){
                                                    Timber.e(e);
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        }
                                        try {
                                            if (adType == Constants.ADTYPE_MOBVISTA || fbAdType == BaseMainViewModel.FBAD_MINTEGRAL) {
                                                // update ads viewed
                                                updateAdsViewed(-6, 1);
                                                Campaign campaign = (Campaign) adState.getData();
                                                if (bannerAdContainer != null && campaign != null) {
                                                    bannerAdContainer.setBackgroundColor(GUIUtilFuncs.getColorCardBackground(context, getThemeType()));
                                                    // The previous campaign's view is unregistered
                                                    // before the container is cleared, so only the view
                                                    // added below stays registered with the handler.
                                                    if (currentCampaign != null && currentAdView != null) {
                                                        nativeHandle.unregisterView(currentAdView, currentCampaign);
                                                    }
                                                    if (currentCampaign != null) {
                                                        currentCampaign = null;
                                                    }
                                                    bannerAdContainer.removeAllViews();

                                                    // initialize new stuff
                                                    currentCampaign = campaign;
                                                    currentAdView = getLayoutInflater().inflate(R.layout.ad_mobvista_banner, null, false);
                                                    TextView bt = currentAdView.findViewById(R.id.adGet);
                                                    GUIUtilFuncs.add1dpRoundedRectDrawableAsBackground(bt, getWindowManager().getDefaultDisplay(), context, getThemeType(), R.attr.textColorPrimary);
                                                    ImageView imageView = currentAdView.findViewById(R.id.adDrawable);
                                                    TextView title = currentAdView.findViewById(R.id.adTitle);
                                                    TextView des = currentAdView.findViewById(R.id.adDescription);

                                                    title.setTypeface(regular);
                                                    des.setTypeface(regular);
                                                    bt.setTypeface(regular);

                                                    UtilFuncs.loadLeagueImage(context, currentCampaign.getIconUrl(), 0, imageView, false, 0);

                                                    title.setText(currentCampaign.getAppName());
                                                    des.setText(currentCampaign.getAppDesc());
                                                    bt.setText(currentCampaign.getAdCall());
                                                    bannerAdContainer.addView(currentAdView);
                                                    // Registration follows addView, so the handler
                                                    // tracks the view that is actually in the container.
                                                    nativeHandle.registerView(currentAdView, currentCampaign);
                                                }
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                    else if (adState.getData() instanceof Ad) {
                                        // A Facebook result that is not an error fixes the type to
                                        // FBAD_FB, so loadNative reloads the Facebook view instead
                                        // of asking Mintegral.
                                        if (adState.getStatus() != co.normetec.swips.Status.ERROR) {
                                            fbAdType = BaseMainViewModel.FBAD_FB;
                                            updateAdsViewed(-23, 1);
                                        }
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }
                    });

                    break;
                case Constants.ADTYPE_NONE:
                    hideAd();
                    break;
            }
        // Starts the first load and the 30-second repeat; it is skipped when the switch above
        // throws, because it runs inside the same try block.
        loadNative();
        } catch (Exception e) {
            Timber.e(e.toString());
        }
    }

    public void initFbAdView(){
        removeViewsInBannerAd();
        // The Facebook view goes into the ad_layout of the inflated banner rather than straight
        // into the container; results are reported to the listener from getFbBannerAdListener.
        RelativeLayout banner = (RelativeLayout) getLayoutInflater().inflate(R.layout.ad_fb_banner, null, false);
        bannerAdContainer.addView(banner);
        fbAdView =  new com.facebook.ads.AdView(MyCommentsActivity.this, getString(R.string.fbAdBanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        RelativeLayout adLayout = banner.findViewById(R.id.ad_layout);
        adLayout.addView(fbAdView);
        fbAdView.setAdListener(getFbBannerAdListener());
        fbAdView.loadAd();
    }

    public void loadNative() {

        // Removing the runnable before posting it again keeps exactly one reload pending, however
        // often loadNative is called.
        if(mHandler!=null) {
            mHandler.removeCallbacks(loadNativeAdRunnable);
        }

        switch (adType) {
            case Constants.ADTYPE_NONE:
                hideAd();
                break;
            case Constants.ADTYPE_ADMOB:
                // AdMob loads its own banner, so this branch only records a view.
                updateAdsViewed(-3, 1);
                break;
            case Constants.ADTYPE_MOBVISTA:
                nativeHandle.load();
                break;
            case Constants.ADTYPE_NORMETEC:
                // normetec banner as ad
                if(bannerAdContainer!=null) {
                    //setbg
                    bannerAdContainer.setBackgroundColor(GUIUtilFuncs.getColorCardBackground(context, getThemeType()));
                    bannerAdContainer.removeAllViews();
                    currentAdView = getLayoutInflater().inflate(R.layout.ad_normetec_banner, null, false);
                    ImageView imageView = currentAdView.findViewById(R.id.adDrawable);

                    // The banner list comes from the application and the index from
                    // getIndexOfNormetecAdToShow; an image link ending in ".gif" uses the GIF
                    // loader, any other link goes through getNewImageUrlForDirectAds first.
                    AdInfo adInfo = ((AndroidApplication)context).getBannerAdsList().get(getIndexOfNormetecAdToShow(Constants.ADSIZE_BANNER));
                    if(adInfo.getImage_link()!=null && adInfo.getImage_link().endsWith(".gif")){
                        UtilFuncs.loadGifImage(context, adInfo.getImage_link(), adBtBgDrawableResId, imageView);
                    }else{
                        UtilFuncs.loadTeamPlayerImage(context, UtilFuncs.getNewImageUrlForDirectAds(context, adInfo.getImage_link()), 0, adBtBgDrawableResId, imageView, false, 0);
                    }

                    imageView.setOnClickListener(view -> normetecAdClicked(adInfo.getLink()));
                    // update ad and create banner
                    updateAdsViewed(adInfo.getId(), 1);

                    // add banner to space
                    bannerAdContainer.addView(currentAdView);
                }
                break;
            case Constants.ADTYPE_FB:
                // Before Facebook has succeeded, or after it has fallen back, the Mintegral
                // handler loads the ad; otherwise an existing Facebook view reloads itself.
                if(fbAdType != BaseMainViewModel.FBAD_FB) {
                    nativeHandle.load();
                }else{
                    if(fbAdView!=null) {
                        fbAdView.loadAd();
                    }
                }
                break;
        }

        if(mHandler!=null) {
            // Reloads the ad every 30000 ms while mHandler is set; onPause cancels this.
            mHandler.postDelayed(loadNativeAdRunnable, 30000);
        }
    }

    /**
     * A single Runnable instance is needed because removeCallbacks matches by identity; a new
     * method reference each time would never be removed.
     */
    Runnable loadNativeAdRunnable = this::loadNative;

    ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> uploadPostView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
        @Override
        public void onInfoReceived(Object shouldIClose, int callType) {

        }

        @Override
        public void onInfoReceptionComplete() {
            try {
                if(preloadViewLayout!=null) {
                    preloadViewLayout.setVisibility(View.GONE);
                }
                noMoreEntries = false;
                setStopCallingMoreData(false);
                isRetrievingCommentsAtTheMoment = true;
                downloadPollsAndComments(0, true);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int addressType, int boardPosition, Object shouldClose) {

        }
    };


    /**
     * The popup fills the screen and is not dismissed by outside touches; the yes, no and
     * background handlers close it themselves.
     */
    public void createDeleteCommentCheckPopup(Bundle args){
        try {
            final View popupView = createDeleteCommentCheckPopupView(context);
            deleteCommentCheckPopupWindow = new PopupWindow(
                    popupView);
            deleteCommentCheckPopupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            deleteCommentCheckPopupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            deleteCommentCheckPopupWindow.setOutsideTouchable(false);
            deleteCommentCheckPopupWindow.setBackgroundDrawable(null);
            deleteCommentCheckPopupWindow.showAtLocation(wholeView, Gravity.CENTER, 0, 0);

            TextView yes = popupView.findViewById(R.id.popup_text_yes);
            yes.setOnClickListener(view -> {

                deleteCommentCheckPopupWindow.dismiss();
                deleteCommentCheckPopupWindow = null;
                try {
                    // Missing int keys become "-1" after conversion, and a missing infoType
                    // becomes 1; nothing is sent when boardType is null.
                    String boardType = args.getString("boardType");
                    int infoType = args.getInt("infoType", 1);
                    String infoId = Integer.toString(args.getInt("infoId", -1));
                    String boardPostCommentId = Integer.toString(args.getInt("id", -1));
                    String rootPostId = Integer.toString(args.getInt("rootId", -1));
                    // A missing or unreadable anonymous key leaves the user id at 0 for the
                    // request.
                    int userId = 0;
                    try {
                        userId = pref.getInt("AnonymousKey", 0);
                    } catch (Exception e) {

                    }

                    if(boardType!=null) {
                        postDelOrPutBoardEntryPresenter.attachView(uploadPostView);
                        Pair<String, String> pair = UtilFuncs.getAuthPlatformNameAndUserId(pref);
                        BoardPostSent boardPostSent = new BoardPostSent();
                        boardPostSent.setAuth_platform(pair.first);
                        boardPostSent.setUser_id(pair.second);

                        // "bo" entries use the post-only call with code 210; "br", "re" and "ne"
                        // use the comment call with code 211, which also takes rootPostId; any
                        // other boardType sends nothing.
                        if (boardType.equals("bo")) {
                            postDelOrPutBoardEntryPresenter.postDelOrPutBoardPostsOnly(210, userAgent, userId, locale, infoType, infoId, boardPostCommentId, boardPostSent, 0, 0);
                        }else if(boardType.equals("br")||boardType.equals("re")){
                            postDelOrPutBoardEntryPresenter.postDelOrPutBoardCommentOnly(211, userAgent, userId, locale, infoType, infoId, rootPostId, boardPostCommentId, boardPostSent, 0, 0);
                        }else if(boardType.equals("ne")){
                            postDelOrPutBoardEntryPresenter.postDelOrPutBoardCommentOnly(211, userAgent, userId, locale, infoType, infoId, rootPostId, boardPostCommentId, boardPostSent, 0, 0);
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            });

            TextView no = popupView.findViewById(R.id.popup_text_no);
            no.setOnClickListener(view -> {
                deleteCommentCheckPopupWindow.dismiss();
                deleteCommentCheckPopupWindow = null;
            });

            RelativeLayout layout = popupView.findViewById(R.id.postFailedLayout);
            // Tapping the background also dismisses the popup, so the user can cancel without
            // pressing no.
            layout.setOnClickListener(view -> {
                // close the popup window
                deleteCommentCheckPopupWindow.dismiss();
                deleteCommentCheckPopupWindow = null;
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    public View createDeleteCommentCheckPopupView(Context context) {
        // Uses the post-failed popup layout with its own texts: the question from resources and
        // the platform yes and no strings, with yes in bold.
        View popupView = getLayoutInflater().inflate(R.layout.popup_activity_startthread_postfailed, null, false);
        TextView title = popupView.findViewById(R.id.popup_text);
        TextView no = popupView.findViewById(R.id.popup_text_no);
        TextView yes = popupView.findViewById(R.id.popup_text_yes);
        RelativeLayout layout = popupView.findViewById(R.id.postFailedLayout);

        title.setTypeface(regular);
        no.setTypeface(regular);
        yes.setTypeface(bold);

        title.setText(getString(R.string.SS077));
        no.setText(getString(android.R.string.no));
        yes.setText(getString(android.R.string.yes));

        return popupView;
    }
}
