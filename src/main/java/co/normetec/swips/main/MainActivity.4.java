package co.normetec.swips.main;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.BaseView;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.board.PostsAndCommentsCareTaker;
import co.normetec.swips.board.PostsAndCommentsMemento;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.events.NavigateEvent;
import co.normetec.swips.main.events.SpinnerViewClickEvent;
import co.normetec.swips.main.feeds.AllFeedViewModel;
import co.normetec.swips.main.feeds.FeedData;
import co.normetec.swips.main.feeds.FeedViewState;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.newsandvideos.NvCareTaker;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.ScoresCareTaker;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.search.SearchActivity;
import co.normetec.swips.setting.setting.SettingActivity;
import co.normetec.swips.setting.viewAllLeagues.ViewAllLeaguesActivity;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyNavigationDrawer;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hosts five sections (feeds, scores, news, videos and boards) selected by spinnerIndex 0 to 4,
 * along with the two navigation drawers.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, BaseView, GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface, ClearPopupViewInterface {
    //region Variables
    int themeType;

    int savedFragmentIndex;
    int savedSpinnerIndex;

    boolean checkingEmailConfirmationAtTheMoment;

    @Inject
    Context context;

    @Inject
    SharedPreferences pref;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.drawer_layout)
    MyNavigationDrawer drawer;

    @BindView(R.id.leftNav)
    RelativeLayout leftNavLayout;

    @BindView(R.id.rightNav)
    RelativeLayout navView2;

    @BindView(R.id.mainActivityViewPager)
    MyViewPager mainActivityViewPager;

    int spinnerIndex;

    boolean activityRecreatedAfterKilled;

    Bus bus;

    Handler mHandler;

    ScoresCareTaker scoresCareTaker;
    NvCareTaker nvCareTaker;
    NvCareTaker newsCareTaker;
    PostsAndCommentsCareTaker postsAndCommentsCareTaker;

    boolean checkRightDrawerStatus;
    boolean followingsChanged;

    MainActivityFeedsFragmentPagerAdapter fragmentPagerAdapterFeeds;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterScores;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterNews;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterVideos;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterTeamBoards;

    ScoresFragment[] scoresFragments;
    NvFrag[] videosFragments;
    NvFrag[] newsFragments;
    TeamBoardFragment[] teamBoardFragments;

    boolean imageUsageLevelChanged;

    boolean excludeImage;

    /**
     * 4 is only the initial capacity. The list stays empty until initVars adds the four page
     * lists.
     */
    List<List<LeagueMatch>> allSavedLeagueMatches = new ArrayList<>(4);
    HashMap<Pair<Integer, Integer>, LeagueMatch> danglingLeagueMatch;
    boolean executeRefresh;

    boolean allLeagueInfoFromDBObtained;

    String[] likeFailedString;
    String[] dislikeFailedString;

    int positionToScrollToInBoardFragmentOnReturn;

    CallbackManager callbackManager;
    private GoogleApiClient mGoogleApiClient;

    boolean firstTime;

    Intent createIntent;

    boolean printFe01ForThe1stTime;

    boolean newsLangChanged;
    boolean mainLanguageUpdated;
    boolean isFromBackPressed;

    boolean feedPresenterAttached;
    AllFeedViewModel allFeedViewModel;
    boolean feedFilterOpened;
    String firstTimeStamp;
    String lastTimeStamp;
    String userAgent;
    String userId;
    String country;

    //endregion

    //region Callbacks

    ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived> boardPostListAndCommentsListReceivedShowInfoViewForFragmentAndCallTypeData = new ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived>() {

        @Override
        public void onInfoReceived(final BoardPostListAndCommentsListReceived boardPostListAndCommentsListReceived) {

            Timber.d("boardPost onInfoReceived");

            // The response carries the index of the board fragment it belongs to.
            int infoToPosition = boardPostListAndCommentsListReceived.getCurrentFragmentIndex();
            List boardsPostContainedList = boardPostListAndCommentsListReceived.getBoards();

            if (checkIfTeamBoardCareTakerIsReady(infoToPosition)) {

                PostsAndCommentsMemento nvMemento = postsAndCommentsCareTaker.getByIndex(infoToPosition);

                // The retrieving flag is cleared before saving and drawing, so a later request is
                // not blocked if drawing fails.
                nvMemento.setRetrievingAtTheMoment(false);

                int howManyNewObjectsAdded;

                // Only a -2 status stamps the refresh time, prepares the board log, resets the
                // poll count and prepends the landing post. Both branches save the same way.
                if (boardPostListAndCommentsListReceived.getStatus() == -2) {

                    nvMemento.setLastRefreshedTime(DomainUtils.getUTCTimeStringFromDate(new Date()));

                    // Index 0 is the only board fragment, since teamBoardFragments has length 1.
                    teamBoardFragments[0].prepareCHE01OrTRA02Log();

                    teamBoardFragments[0].initPollCount();

                    // the landing post goes in front of the received posts
                    if (boardPostListAndCommentsListReceived.getLandingPost() != null && !boardPostListAndCommentsListReceived.getLandingPost().isEmpty()) {
                        // Only the first landing post is used, and it is inserted at index 0 of
                        // the received list. That list must accept additions.
                        boardsPostContainedList.add(0, boardPostListAndCommentsListReceived.getLandingPost().get(0));
                    }

                    howManyNewObjectsAdded = nvMemento.saveMoreVaryingInfo(boardsPostContainedList, boardPostListAndCommentsListReceived.getStatus(), boardPostListAndCommentsListReceived.getTimeStamp(), false);

                } else {

                    howManyNewObjectsAdded = nvMemento.saveMoreVaryingInfo(boardsPostContainedList, boardPostListAndCommentsListReceived.getStatus(), boardPostListAndCommentsListReceived.getTimeStamp(), false);

                }

                // Takes the tail of the saved list that the last save added. For example, 30 saved
                // items with 10 new ones gives indices 20 to 29. The count must not exceed the
                // list size, or subList throws. The result is a view backed by the memento's list.
                List<VaryingInfo> boardsSinceSevenDays = nvMemento.getSavedVaryingInfo().subList(nvMemento.getSavedVaryingInfo().size() - howManyNewObjectsAdded, nvMemento.getSavedVaryingInfo().size());

                if (boardPostListAndCommentsListReceived.getNext_rank() != null) {
                    nvMemento.setNextRank(boardPostListAndCommentsListReceived.getNext_rank());

                }

                if (checkIfTeamBoardFragmentReadyAndResumed(infoToPosition)) {

                    drawTeamBoardElements(infoToPosition, true, boardsSinceSevenDays, boardPostListAndCommentsListReceived.getStatus());

                }

                // Section 4 is the board section, the same index used by spinnerIndex and
                // fillTeamBoardFragment. Loading screens go away even when the fragment was not
                // resumed and nothing was drawn.
                removeAllLoadingScreens(4, infoToPosition);
            }
        }

        @Override
        public void onInfoReceptionComplete() {

            Timber.d("boardPost onInfoReceptionComplete");
        }

        @Override
        public void onErrorWhileReceivingInfo(final Throwable e, final int code, final int list) {

            try {
                // For board requests, the code argument carries the fragment index.
                int infoToPosition = code;

                Timber.w("boardPost onErrorWhileReceivingInfo: %s", e.toString());
                // A timeout or lost connection counts only while the caretaker for this index is
                // ready. A recoverable Retrofit error counts either way.
                if (((e instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context))
                        && checkIfTeamBoardCareTakerIsReady(infoToPosition))
                        || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {

                    try {
                        if (checkIfTeamBoardFragmentReady(infoToPosition)) {
                            // Draws with no posts and status -5 when the fragment exists, even if
                            // it is not resumed.
                            drawTeamBoardElements(infoToPosition, true, null, -5);
                        }

                        ArrayMap<String, String> map = new ArrayMap<>();

                        int resultCode;

                        // Timeouts report 900 and network failures report 800. Other errors report
                        // the HTTP response code. Any other throwable fails the cast, and the
                        // inner catch logs it without sending FAI01.
                        if (e instanceof SocketTimeoutException) {
                            resultCode = 900;
                        } else if (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK) {
                            resultCode = 800;
                        } else {
                            resultCode = ((RetrofitException) e).getResponse().code();
                        }

                        map.put("val_int", String.valueOf(resultCode));
                        sendRegularEvent("FAI01", map);

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }

                // Loading screens are removed and the retrieving flag is cleared whether or not
                // the error was reported.
                removeAllLoadingScreens(4, infoToPosition);

                if (checkIfTeamBoardCareTakerIsReady(infoToPosition)) {
                    postsAndCommentsCareTaker.getByIndex(infoToPosition).setRetrievingAtTheMoment(false);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    };

    /**
     * Both outcomes end the check and refresh the board fragments' user id. Only success marks the
     * email as confirmed.
     */
    WelcomeView<String> checkIfEmailConfirmedView = new WelcomeView<String>() {

        @Override
        public void onError(String s, Throwable e) {

            try {
                checkingEmailConfirmationAtTheMoment = false;
                removeProgressLayout();
                refreshTeamBoardFragmentsUserId();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @Override
        public void onSuccess(String s) {

            try {
                checkingEmailConfirmationAtTheMoment = false;
                removeProgressLayout();
                // commit writes synchronously and returns false on failure. In that case apply
                // queues the same value to be written in the background.
                if (!pref.edit().putBoolean("emailLoginConfirmed", true).commit()) {
                    pref.edit().putBoolean("emailLoginConfirmed", true).apply();
                }
                refreshTeamBoardFragmentsUserId();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    };

    /**
     * On success this continues the write flow. On an HTTP 401 it opens the login screen with
     * request code 963. Other errors only close the progress layout.
     */
    WelcomeView<String> checkIfEmailConfirmedView2 = new WelcomeView<String>() {

        @Override
        public void onError(String s, Throwable e) {

            try {
                checkingEmailConfirmationAtTheMoment = false;
                removeProgressLayout();
                // an unauthorized answer sends the user to log in again
                if (e instanceof RetrofitException && ((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP
                        && ((RetrofitException) e).getResponse().code() == 401) {
                    Bundle b = new Bundle();
                    b.putBoolean("isLogIn", true);
                    startAnotherActivity(new StartAnotherActivityEvent(LogInOrOutActivity.class, b, 963));
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @Override
        public void onSuccess(String s) {

            try {
                checkingEmailConfirmationAtTheMoment = false;
                if (!pref.edit().putBoolean("emailLoginConfirmed", true).commit()) {
                    pref.edit().putBoolean("emailLoginConfirmed", true).apply();
                }
                removeProgressLayout();
                // A missing firstUserContentWrite key counts as true, so the terms popup is shown.
                if (pref != null && pref.getBoolean("firstUserContentWrite", true)) {
                    createFirstWriteTermsOfUsePopup();
                } else {
                    actionToTakeWhenReadyToWrite();
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    };

    //endregion

    //region ButterKnife Onclick Methods

    @OnClick(R.id.leftNavView)
    public void openLeftNavView(View view) {
        openLeftNav();
    }

    @OnClick(R.id.closeLeftNvaView)
    public void closeLeftNvaView() {
        drawer.closeDrawer(GravityCompat.START);
    }

    @OnClick(R.id.closeRightNavView)
    public void closeRightNavView() {
        drawer.closeDrawer(GravityCompat.END);
    }

    public void openLeftNav() {
        drawer.openDrawer(leftNavLayout);

    }

    public void openRightNav() {
        drawer.openDrawer(navView2);

    }

    @OnClick(R.id.viewAllLeagues)
    public void goToViewAllLeagues() {
        startAnotherActivity(new StartAnotherActivityEvent(ViewAllLeaguesActivity.class, new Bundle(), 990));
    }

    //region Tab Bar Items Click

    @OnClick(R.id.tab_item_holder1)
    public void tabBarFeedLayoutClick() {

        tabLayout.setVisibility(View.VISIBLE);

        // Tapping the tab for the section already shown scrolls its current page to the top. Any
        // other tab switches section through clickSpinnerView. A page of the wrong type is caught
        // and logged.
        if (spinnerIndex == 0) {

            try {
                int pos = mainActivityViewPager.getCurrentItem();
                FeedsFragment page = (FeedsFragment) fragmentPagerAdapterFeeds.getItem(pos);
                page.moveToRecyclerViewToTop();
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }

        } else {

            clickSpinnerView(new SpinnerViewClickEvent(createEventIdForBottomTabBarClickEvents(0)));
        }
    }

    @OnClick(R.id.tab_item_holder2)
    public void tabBarFixturesLayoutClick() {

        tabLayout.setVisibility(View.VISIBLE);

        if (spinnerIndex == 1) {

            try {
                int pos = mainActivityViewPager.getCurrentItem();
                ScoresFragment page = (ScoresFragment) fragmentPagerAdapterScores.getItem(pos);
                // In the scores section, a repeat tap jumps to today instead of scrolling.
                page.moveToToday();
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }

        } else {

            clickSpinnerView(new SpinnerViewClickEvent(createEventIdForBottomTabBarClickEvents(1)));
        }
    }

    @OnClick(R.id.tab_item_holder3)
    public void tabBarNewsLayoutClick() {

        tabLayout.setVisibility(View.VISIBLE);

        if (spinnerIndex == 2) {
            try {
                int pos = mainActivityViewPager.getCurrentItem();
                NvFrag page = (NvFrag) fragmentPagerAdapterNews.getItem(pos);
                page.moveRecyclerViewToTop();
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
        } else {
            clickSpinnerView(new SpinnerViewClickEvent(createEventIdForBottomTabBarClickEvents(2)));
        }
    }

    @OnClick(R.id.tab_item_holder4)
    public void tabBarVodsLayoutClick() {

        tabLayout.setVisibility(View.VISIBLE);

        if (spinnerIndex == 3) {
            try {
                int pos = mainActivityViewPager.getCurrentItem();
                NvFrag page = (NvFrag) fragmentPagerAdapterVideos.getItem(pos);
                page.moveRecyclerViewToTop();
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }

        } else {

            clickSpinnerView(new SpinnerViewClickEvent(createEventIdForBottomTabBarClickEvents(3)));
        }
    }

    @OnClick(R.id.tab_item_holder5)
    public void tabBarBoardLayoutClick() {

        // Only the board section hides the tab strip. Every other section shows it again.
        tabLayout.setVisibility(View.GONE);

        if (spinnerIndex == 4) {
            try {
                int pos = mainActivityViewPager.getCurrentItem();
                TeamBoardFragment page = (TeamBoardFragment) fragmentPagerAdapterTeamBoards.getItem(pos);
                page.scrollRecyclerViewToTop();
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }

        } else {

            clickSpinnerView(new SpinnerViewClickEvent(createEventIdForBottomTabBarClickEvents(4)));
        }
    }

    //endregion

    @OnClick({R.id.inOutRight, R.id.inOutLeft})
    public void goToLoginLogoutActivity(View view) {
        navigateToAnotherActivity(new NavigateEvent(LogInOrOutActivity.class));
    }

    @OnClick(R.id.followings)
    public void startFollowing(View view) {
        openRightNav();
    }

    @OnClick(R.id.startSearch)
    public void startSearch(View view) {

        Bundle b = new Bundle();

        int infoType;
        // News searches use 3002 and videos use 3003. Every other section, boards included, uses
        // 3001.
        switch (spinnerIndex) {
            case 2:
                infoType = 3002;
                break;
            case 3:
                infoType = 3003;
                break;
            default:
                infoType = 3001;
                break;
        }

        b.putInt("infoType", infoType);

        startAnotherActivity(new StartAnotherActivityEvent(SearchActivity.class, b, 991));
    }

    @OnClick(R.id.right_settings)
    public void startSearchActivity(View view) {
        startAnotherActivity(new StartAnotherActivityEvent(SearchActivity.class, new Bundle(), 991));
    }

    @OnClick(R.id.left_settings)
    public void startSettingActivity(View view) {
        startAnotherActivity(new StartAnotherActivityEvent(SettingActivity.class, new Bundle(), 999));
    }

    @OnClick(R.id.send_feedback)
    public void startFeedbackActivity(View view) {
        startAnotherActivity(new StartAnotherActivityEvent(ViewFeedbackListActivity.class, new Bundle(), 988));
    }

    //endregion

    // region Lifecycle Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A window feature must be requested before any content view is set, so this stays ahead
        // of super.onCreate and initViews.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setProgressBarIndeterminateVisibility(true);
        // Passing null instead of savedInstanceState stops the framework from restoring old
        // fragment instances. The fragment arrays are rebuilt in initVars, which still reads the
        // real bundle for the saved spinner and fragment indices.
        super.onCreate(null);
        initVars(savedInstanceState);
        initViews();

        // Runs after the views exist and before the listeners are attached.
        afterResumeRestartFragmentRoutine();
        initListeners();

    }

    private void initVars(final Bundle savedInstanceState) {

        createIntent = getIntent();
        // Injection must come before any use of pref or context below.
        getApplicationComponent().inject(this);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        // enableAutoManage ties connect and disconnect to this activity's lifecycle. Connection
        // failures go to this activity's onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        callbackManager = CallbackManager.Factory.create();

        // Reset on every creation of this activity.
        pref.edit().putBoolean("exitedFromMainUsingHomeButton", false).apply();

        // display formats stored with five digits get a sixth one appended
        String tempString = pref.getString("all_feeds", "202001");
        if (tempString.length() == 5) {
            // Only stored values of length five are extended. For example, "20200" becomes
            // "202001". The defaults already have six digits.
            String tempString2 = tempString + "1";
            if (!pref.edit().putString("all_feeds", tempString2).commit()) {
                pref.edit().putString("all_feeds", tempString2).apply();
            }
        }

        tempString = pref.getString("team_feeds", "220201");
        if (tempString.length() == 5) {
            String tempString2 = tempString + "1";
            if (!pref.edit().putString("team_feeds", tempString2).commit()) {
                pref.edit().putString("team_feeds", tempString2).apply();
            }
        }

        tempString = pref.getString("player_feeds", "222201");
        if (tempString.length() == 5) {
            String tempString2 = tempString + "1";
            if (!pref.edit().putString("player_feeds", tempString2).commit()) {
                pref.edit().putString("player_feeds", tempString2).apply();
            }
        }

        // The default splits into five entries of a single space each. " ; ; ; ; " gives [" ", "
        // ", " ", " ", " "].
        likeFailedString = pref.getString("likeFailedPostIds", " ; ; ; ; ").split(";");
        dislikeFailedString = pref.getString("dislikeFailedPostIds", " ; ; ; ; ").split(";");

        mHandler = new Handler();
        // The injected context must be the AndroidApplication instance for this cast to succeed.
        bus = ((AndroidApplication) context).getBus();
        userAgent = pref.getString("userAgent", "");
        // A missing AnonymousKey gives the user id "0".
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));
        country = pref.getString("Country", "");

        // Without saved state, savedSpinnerIndex and savedFragmentIndex keep their default of 0.
        activityRecreatedAfterKilled = savedInstanceState != null;
        if (savedInstanceState != null) {
            savedSpinnerIndex = savedInstanceState.getInt("spinnerIndex", 0);
            savedFragmentIndex = savedInstanceState.getInt("fragmentIndex", 0);
        }

        firstTime = true;

        getLanguageRoutine();
        getImageUsageLevelRoutine();

        // The ViewModel is scoped to this activity, but initStates runs again on every onCreate.
        allFeedViewModel = ViewModelProviders.of(this, viewModelFactory).get(AllFeedViewModel.class);

        BaseMainViewState state = new BaseMainViewState<>(co.normetec.swips.Status.FIRST_TIME, new FeedViewState(new ArrayList<>(), new ArrayList<>(), null), null, null, "", 0);
        FeedData data = new FeedData(new ArrayList<>(), new ArrayList<>(), 0, null);

        allFeedViewModel.initStates(state, data, userAgent, userId, ((AndroidApplication) getApplication()).getTipcardScoreList());

        feedPresenterAttached = false;
        feedFilterOpened = false;
        firstTimeStamp = null;
        lastTimeStamp = null;

        excludeImage = pref.getBoolean("ExcludeImage", false);

        // The second argument matches spinnerIndex: 1 for scores, 2 for news, 3 for videos and 4
        // for boards. Each section gets four pages, except boards, which get one.
        scoresFragments = new ScoresFragment[4];
        for (int i = 0; i < 4; i++) {
            fillScoresFragments(scoresFragments, 1, i);
        }

        newsFragments = new NvFrag[4];
        for (int i = 0; i < 4; i++) {
            fillVideoFragments(newsFragments, 2, i);
        }

        videosFragments = new NvFrag[4];
        for (int i = 0; i < 4; i++) {
            fillVideoFragments(videosFragments, 3, i);
        }

        teamBoardFragments = new TeamBoardFragment[1];
        for (int i = 0; i < 1; i++) {
            fillTeamBoardFragment(teamBoardFragments, 4, i);
        }

        allLeagueInfoFromDBObtained = false;
        danglingLeagueMatch = new HashMap<>();
        // Adds one list per page. Running this twice would grow the list to eight entries, so it
        // belongs only in onCreate.
        for (int i = 0; i < 4; i++)
            allSavedLeagueMatches.add(new ArrayList<LeagueMatch>());

        executeRefresh = true;

        checkRightDrawerStatus = false;
        imageUsageLevelChanged = false;
        followingsChanged = false;
        newsLangChanged = false;

        scoresCareTaker = new ScoresCareTaker();
        nvCareTaker = new NvCareTaker();
        newsCareTaker = new NvCareTaker();
        postsAndCommentsCareTaker = new PostsAndCommentsCareTaker();

        mainLanguageUpdated = false;
        isFromBackPressed = false;

        Timber.d("idID: " + String.valueOf(pref.getInt("AnonymousKey", 0)));

        pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", false).apply();

        // Starts at -1, which is outside any valid list position.
        positionToScrollToInBoardFragmentOnReturn = -1;

        checkingEmailConfirmationAtTheMoment = false;

        themeType = pref.getInt("theme", 0);

        printFe01ForThe1stTime = getIntent().getBooleanExtra("fe01FirstTime", false);
    }

    //endregion
}
