package co.normetec.swips.details;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.AllStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentConferenceStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalStatList;
import co.normetec.domain.presenters.StandingsByLeaguePresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseServerData;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.standings.StandingsFragment;
import co.normetec.swips.details.nonmatch.playerStats.PlStServerData;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoServerData;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {

    @Inject
    Context context;

    @SuppressWarnings("WeakerAccess")
    @Inject
    SharedPreferences pref;
    @SuppressWarnings("WeakerAccess")
    @Inject
    StandingsByLeaguePresenter standingsByLeaguePresenter;
    @SuppressWarnings("WeakerAccess")
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;

    boolean isOnCreate = false;
    private ConstraintLayout rootLayout;

    private int originalContentHeight;

    public String appLang;

    public String category_cd;
    int pushedContentId;
    public int infoType;
    public int infoSportType;
    public int infoId;
    public Team team;

    public int leagueCategory;
    public int fzIndex;

    Fragment[] myFragments;

    Handler mHandler;

    int standingsFragmentIndex;

    List<Standings> listStandings;
    List<TournamentStandings> listTournamentStandings;
    List<TournamentRoundStandings> listTournamentRoundStandings;
    List<Team> teamListForStandings;
    List<Pair<Integer, Integer>> missingIndicesAndIdsForStandingsTeams;

    boolean mayCallOnResume;

    boolean fbAdViewLoaded;
    boolean admobAdViewLoaded;
    boolean mobvistaAdViewLoaded;

    boolean onResumeReached;
    boolean messagePosted;

    int leagueId;
    int pageNum;

    int matchTeam1Id;

    int matchTeam2Id;
    int matchLeagueId;
    Drawable adBtBgDrawable;
    int adBtBgDrawableResId;
    boolean enterFromHotEvent;

    boolean excludeImage;
    boolean previewAvailable;
    boolean reviewAvailable;
    int themeType;
    float density;
    boolean matchTeam1And2ImageReceived;
    boolean enteredFromPush;
    boolean enteredFromWidget;
    Bitmap matchLeagueImageBitmapForSharing;
    Bitmap matchTeam1ImageBitmapForSharing;
    Bitmap matchTeam2ImageBitmapForSharing;
    private boolean playerStatActive = false;
    private boolean playerInfoActive = false;

    int teamCounter;


    public boolean isPlayerStatActive() {
        return playerStatActive;
    }

    public boolean isPlayerInfoActive() {
        return playerInfoActive;
    }

    boolean reloadDownLoadInitiatedFromMyRunnable;
    float absoluteOffsetChangedRateToRedraw = 0.f;
    int absoluteOffsetToRedraw = 0;

    ShowInfoView<AllStandings> showLeagueStandingsForTeamView = new ShowInfoView<AllStandings>() {


        @Override
        public void onInfoReceived(AllStandings allStandings) {

            Timber.d("showLeagueStandingsForTeamView onInfoReceived");

            team.setStandings(allStandings.getStanding());
            // Expects the conference list to be non-empty with a TournamentConferenceStandings
            // first; anything else throws here.
            team.setTournamentRoundStandingsList(((TournamentConferenceStandings) allStandings.getConferenceTournamentStandingsList().get(0)).getTournamentRoundStandingsList());
            team.setTournamentStandingsList(allStandings.getTournament());

        }

        @Override
        public void onInfoReceptionComplete() {

            Timber.d("showLeagueStandingsForTeamView onInfoReceptionComplete");

            removeAllLoadingScreens();
            // The presenter is released once its data is complete; a later standings load must not
            // expect it to still hold a subscription.
            standingsByLeaguePresenter.destroy();
            // Reset before the fill routine so team counting starts from zero on every load.
            teamCounter = 0;

            listStandings = team.getStandings();
            listTournamentStandings = team.getTournamentStandingsList();
            listTournamentRoundStandings = team.getTournamentRoundStandingsList();

            fillStandingsTeamInfoPreRoutine();

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {

            // Any exception while handling the error is logged rather than thrown, so a failed
            // request never crashes the screen.
            try {
                Timber.w("showLeagueStandingsForTeamView onErrorWhileReceivingInfo: %s", e.toString());

                removeAllLoadingScreens();

                if (doesFragmentExist(standingsFragmentIndex)) {
                    if (myFragments[standingsFragmentIndex] instanceof StandingsFragment) {
                        ((StandingsFragment) myFragments[standingsFragmentIndex]).updateInfo(null, null, null, e);
                    }
                }

                // 900: timeout, 800: network error, 502: parse error, otherwise the HTTP status code
                if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    // Only timeouts and recoverable Retrofit errors are reported; every other
                    // error only reaches the standings fragment.
                    ArrayMap<String, String> params = new ArrayMap<>();
                    // A recoverable HTTP failure is reported with its status code, so a 503
                    // response sends "503".
                    params.put("val_int",
                            String.valueOf(e instanceof SocketTimeoutException ?
                                    900 :
                                    (
                                            ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ?
                                                    800 :
                                                    (
                                                            ((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ?
                                                                    502
                                                                    : ((RetrofitException) e).getResponse().code()
                                                    )
                                    )
                            ));
                    sendRegularEvent("FAI01", params);
                }

            } catch (Exception e1) {

                Crashlytics.logException(e1);
            }

        }
    };
    ShowInfoView<List<RealmTeamSimple2>> showMissingTeamNamesForStandings = new ShowInfoView<List<RealmTeamSimple2>>() {
        @Override
        public void onInfoReceived(List<RealmTeamSimple2> realmTeamSimple2s) {

            Timber.d("showMissingTeamNamesForStandings onInfoReceived");
            // The put comes first, so the fill reads rows just written to the same realm.
            realmTeamSimplePresenter.putRealmTeamSimple2(realmTeamSimple2s, realm);

            realmTeamSimplePresenter.fillUnfilledElements(missingIndicesAndIdsForStandingsTeams, teamListForStandings, realm);
        }

        @Override
        public void onInfoReceptionComplete() {

            Timber.d("showMissingTeamNamesForStandings onInfoReceptionComplete");

            // Standings are filled before the fragment update so it shows completed team info.
            fillStandingsTeamInfo(listStandings, listTournamentStandings, teamListForStandings);
            updateAppropriateStandingsFragment();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {

            try {
                Timber.w("showMissingTeamNamesForStandings onErrorWhileReceivingInfo: %s", e.toString());

                removeAllLoadingScreens();

                if (doesFragmentExist(standingsFragmentIndex)) {
                    if (myFragments[standingsFragmentIndex] instanceof StandingsFragment) {
                        ((StandingsFragment) myFragments[standingsFragmentIndex]).updateInfo(null, null, null, e);
                    }
                }


            } catch (Exception e1) {

                Crashlytics.logException(e1);
                Timber.e(e1);
            }

        }
    };

    /**
     * False for a null array, an out-of-range index or an empty slot; callers check this before
     * indexing myFragments.
     */
    boolean doesFragmentExist(int index) {
        return !(myFragments == null || index < 0 || index >= myFragments.length || myFragments[index] == null);
    }


    public BaseServerData<TeRoServerData> createTeRoServerData(List<Player> myPlayerList, boolean isGoalKeeper, boolean shouldUpdate, Throwable e) {
        return new BaseServerData<>(new TeRoServerData(appLang, myPlayerList, infoSportType, isGoalKeeper, shouldUpdate), e);
    }

    public BaseServerData<PlStServerData> createPlStServerData(String playerName, PersonalStatList statList, int teamId, int seasonOrder, Throwable e) {
        return new BaseServerData<>(new PlStServerData(infoId, appLang, playerName, statList, teamId, seasonOrder), e);
    }

    @Override
    protected void onCreate(Bundle saved) {
        // Passing null instead of the saved bundle means the platform restores no saved fragment
        // state, so every launch rebuilds its screens from the intent.
        super.onCreate(null);
        isOnCreate = true;
        setInitView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Injection and setup run only on the first onStart after onCreate; later restarts skip
        // them.
        if (isOnCreate) {
            getApplicationComponent().inject(this);
            enterPushRelatedLogs();
            enterWidgetRelatedLogs();

            mHandler = new Handler();
            onResumeReached = false;
            mayCallOnResume = false;
            admobAdViewLoaded = false;
            mobvistaAdViewLoaded = false;
            fbAdViewLoaded = false;

            infoId = getIntent().getIntExtra("infoId", 0);
            leagueCategory = getIntent().getIntExtra("leagueCategory", 11);
            infoType = getIntent().getIntExtra("infoType", 0);

            // The rest of the setup continues in uiHandlerRunnable after 100 ms.
            uiHandler.postDelayed(uiHandlerRunnable, 100);

        }
        // Cleared after the first pass so a return from the background does not repeat the setup.
        isOnCreate = false;
    }


    public void getIntentValue() {
        infoId = getIntent().getIntExtra("infoId", 0);
        infoType = getIntent().getIntExtra("infoType", 0);
        infoSportType = getIntent().getIntExtra("sportType", 1);
        pushedContentId = getIntent().getIntExtra("content", 0);
        category_cd = getIntent().getStringExtra("category_cd");
        // Any non-zero value counts as true; a missing extra means false.
        previewAvailable = getIntent().getIntExtra("includePreview", 0) != 0;
        leagueCategory = getIntent().getIntExtra("leagueCategory", 11);
        pageNum = getIntent().getIntExtra("pageNum", 0);
        leagueId = getIntent().getIntExtra("leagueId", 47);
        reviewAvailable = getIntent().getIntExtra("includeReview", 0) != 0;
        fzIndex = getIntent().getIntExtra("fzIndex", 0);
        enterFromHotEvent = getIntent().getBooleanExtra("enterFromHotEvent", false);
    }


    public void setInitView() {

        // On a second call the old views are dropped before a new layout is inflated.
        if (rootLayout != null) {
            rootLayout.removeAllViews();
        }

        try {

            themeType = getThemeType();
            adBtBgDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.details_ad_bt_bg, R.drawable.wh_ad_banner_50});
            adBtBgDrawable = GUIUtilFuncs.getDrawableFromAttr(this, getThemeType(), R.attr.drawable_ad_bt);

            // Type 5 uses the match layout and restarts the content height from zero.
            if (getIntent().getIntExtra("infoType", 0) == 5) {
                originalContentHeight = 0;
                setContentView(R.layout.activity_detailed_match);
            } else {
                setContentView(R.layout.activity_detailed);
            }
            rootLayout = (ConstraintLayout) findViewById(R.id.fullLayout);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    public void enterPushRelatedLogs() {
        enteredFromPush = getIntent().getBooleanExtra("enteredFromPush", false);
        if (enteredFromPush) {
            setUserIdEnterFromPushOrWidget();
            sendEndEventForEnteredFromPushEventIfNecessary();

            try {

                String ts = pref.getString("pus01_ts", "");
                String val_cnt = pref.getString("pus01_val_cnt", "");
                String val_int = pref.getString("pus01_val_int", "");
                String val_str = pref.getString("pus01_val_str", "");
                String content_id = pref.getString("pus01_content_id", "");
                String locale = pref.getString("pus01_locale", "");
                String[] ts_split = ts.split(",");
                String[] val_cnt_split = val_cnt.split(",");
                String[] val_int_split = val_int.split(",");
                String[] val_str_split = val_str.split(",");
                String[] content_id_split = content_id.split(",");
                String[] locale_split = locale.split(",");


                // An empty string splits into one empty element, so the isEmpty check is what
                // stops a lone blank event. The stored values are comma-joined parallel lists;
                // with ts "a,b" and val_cnt "1,2", two events go out, one per index.
                if (!ts.isEmpty() &&
                        ts_split.length == val_cnt_split.length && val_cnt_split.length == val_int_split.length &&
                        val_int_split.length == val_str_split.length && val_str_split.length == content_id_split.length
                        ) {
                    for (int i = 0; i < ts_split.length; i++) {
                        Map<String, String> params = new ArrayMap<>();
                        params.put("ts", ts_split[i]);
                        params.put("val_cnt", val_cnt_split[i]);
                        params.put("val_int", val_int_split[i]);
                        params.put("val_str", val_str_split[i]);
                        params.put("content_id", content_id_split[i]);
                        params.put("locale", locale_split[i]);
                        sendPushReceivedEvent(params);
                    }
                }


                // Cleared whether or not the lists matched, so stored entries are sent at most
                // once.
                pref.edit().putString("pus01_ts", "").apply();
                pref.edit().putString("pus01_val_int", "").apply();
                pref.edit().putString("pus01_val_cnt", "").apply();
                pref.edit().putString("pus01_val_str", "").apply();
                pref.edit().putString("pus01_content_id", "").apply();
                pref.edit().putString("pus01_locale", "").apply();

            } catch (Exception e) {
                // Cleared on failure too, so one malformed entry cannot block every later push
                // entry.
                pref.edit().putString("pus01_ts", "").apply();
                pref.edit().putString("pus01_val_int", "").apply();
                pref.edit().putString("pus01_val_cnt", "").apply();
                pref.edit().putString("pus01_val_str", "").apply();
                pref.edit().putString("pus01_content_id", "").apply();
                pref.edit().putString("pus01_locale", "").apply();
            }


            int itemId = getIntent().getIntExtra("content", 0);
            Map<String, String> params = new ArrayMap<>();
            params.put("content_id", String.valueOf(itemId));

            // For type 5, val_int carries the infoId and val_cnt the league id; otherwise val_int
            // is "0" and val_cnt carries the infoId.
            int updateCount = getIntent().getIntExtra("infoId", 0);
            int infoType = getIntent().getIntExtra("infoType", 0);
            int leagueId = getIntent().getIntExtra("leagueId", 47);


            if (infoType == 5) {
                params.put("val_int", String.valueOf(updateCount));
                params.put("val_cnt", String.valueOf(leagueId));
            } else {
                params.put("val_int", "0");
                params.put("val_cnt", String.valueOf(updateCount));
            }


            params.put("val_str", getIntent().getStringExtra("page"));
            params.put("locale", getIntent().getStringExtra("pushId"));
            sendEnteredFromPushEvent(params);

            // Written only after the entry event has been sent.
            pref.edit().putBoolean("EnteredFromPushButNotReachedMainPref", true).apply();
        }
    }

    public void enterWidgetRelatedLogs() {
        try {
            enteredFromWidget = getIntent().getBooleanExtra("enteredFromWidget", false);
            if (enteredFromWidget) {
                setUserIdEnterFromPushOrWidget();

                try {


                    String ts = pref.getString("wid02_error_ts", "");
                    String cur = pref.getString("wid02_error_cur", "");
                    String val_int = pref.getString("wid02_error_val_int", "");
                    String[] ts_split = ts.split(",");
                    String[] cur_split = cur.split(",");
                    String[] val_int_split = val_int.split(",");

                    // Same rule as the push logs: each stored widget error is sent as its own
                    // FAI01 event only when the lists line up.
                    if (!ts.isEmpty() &&
                            ts_split.length == cur_split.length && cur_split.length == val_int_split.length) {
                        for (int i = 0; i < ts_split.length; i++) {
                            Map<String, String> params = new ArrayMap<>();
                            params.put("ts", ts_split[i]);
                            params.put("cur", cur_split[i]);
                            params.put("val_int", val_int_split[i]);
                            sendWidgetErrorFlurryEvent("FAI01", params);
                        }
                    }

                    // Cleared in both branches so widget errors are reported once.
                    pref.edit().putString("wid02_error_ts", "").apply();
                    pref.edit().putString("wid02_error_cur", "").apply();
                    pref.edit().putString("wid02_error_val_int", "").apply();

                } catch (Exception e) {
                    pref.edit().putString("wid02_error_ts", "").apply();
                    pref.edit().putString("wid02_error_cur", "").apply();
                    pref.edit().putString("wid02_error_val_int", "").apply();

                    Timber.e(e);
                }


                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("cur", "");


                int updateCount = getIntent().getIntExtra("infoId", 0);
                int itemType = getIntent().getIntExtra("infoType", 0);


                // val_int is "3" for type 5 and "1" otherwise; content_id is the infoId either
                // way.
                if (itemType == 5) {

                    params.put("val_int", "3");
                    params.put("content_id", String.valueOf(updateCount));

                } else {

                    params.put("val_int", "1");
                    params.put("content_id", String.valueOf(updateCount));
                }

                sendEnteredFromAppwidget(params);

                pref.edit().putBoolean("EnteredFromWidgetButNotReachedMainPref", true).apply();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }

    }

    /**
     * Clears messagePosted so another reload can be scheduled, and marks the download as started
     * by this runnable.
     */
    Runnable matchInfoOneMinuteReloadRunnable = new Runnable() {
        @Override
        public void run() {
            messagePosted = false;
            reloadDownLoadInitiatedFromMyRunnable = true;
            startDownloadingMatchInfo(getMatchAllInitParams(false));
        }
    };


    /**
     * Indexes 0 and 1 go to the two team images and index 2 to the league image. An AsyncTask
     * instance can only be executed once, so this field serves a single run.
     */
    AsyncTask<Integer, Void, Void> teamEmblemIntoBitmapAsyncTask = new AsyncTask<Integer, Void, Void>() {

        @Override
        protected Void doInBackground(Integer... params) {

            int defaultTeamIconResId = GUIUtilFuncs.defaultTeamIconResId(infoSportType, themeType);

            // Sizes are dp converted by density and truncated; at density 1.5 the league image is
            // 22 px (from 22.5) and each team image 37 px.
            matchLeagueImageBitmapForSharing = UtilFuncs.loadTeamPlayerImageIntoBitmap(context, Utils.getImageUrl(matchLeagueId, 100), params[2], 0, excludeImage, (int) (15 * density), (int) (15 * density));
            matchTeam1ImageBitmapForSharing = UtilFuncs.loadTeamPlayerImageIntoBitmap(context, Utils.teamImageUrl(matchTeam1Id), params[0], defaultTeamIconResId, excludeImage, (int) (25 * density), (int) (25 * density));
            matchTeam2ImageBitmapForSharing = UtilFuncs.loadTeamPlayerImageIntoBitmap(context, Utils.teamImageUrl(matchTeam2Id), params[1], defaultTeamIconResId, excludeImage, (int) (25 * density), (int) (25 * density));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Set on the main thread only after all three bitmaps have been loaded.
            matchTeam1And2ImageReceived = true;
        }
    };

    /**
     * Reads the stored offset fields when it runs, not when it is posted.
     */
    Runnable redrawIfFailed = () -> redrawAfterAppbarOnOffsetChanged(absoluteOffsetChangedRateToRedraw, absoluteOffsetToRedraw);

    Runnable hideAdViewRunnable = this::hideAdView;

    Runnable showAdViewRunnable = this::showAdView;

}
