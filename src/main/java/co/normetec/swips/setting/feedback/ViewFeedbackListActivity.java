/*
 * Shows the list of feedback entries the user has received, drawn by a TeamBoardFragment and
 * fetched page by page through GetUserFeedbackListReceivedPresenter. Fetched items are cached in a
 * PostsAndCommentsMemento, so the activity redraws from that cache unless the last full refresh is
 * over thirty minutes old or a reload is forced. Bus events from the fragment open the edit popup,
 * the writing screen or a direct server change, and activity results or a finished server change
 * trigger a forced reload. onCreate must run initVars before initViews, since the view setup uses
 * the injected context and typefaces, and the bus is registered only between onResume and onPause.
 */
package co.normetec.swips.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.entities.BaseUserLoginInfo;
import co.normetec.domain.entities.UserFeedbackListReceived;
import co.normetec.domain.entities.UserFeedbackToSend;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.presenters.GetUserFeedbackListReceivedPresenter;
import co.normetec.domain.presenters.PostDelOrPutUserFeedbackPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.board.PostsAndCommentsMemento;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.LoadMoreDataEvent;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class ViewFeedbackListActivity extends BaseActivity {

    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
    @BindView(R.id.preloadView)
    ProgressBar preloadView;
    @BindView(R.id.wholeView)
    LinearLayout wholeView;
    @BindView(R.id.boardFragment)
    FrameLayout boardFragment;

    // login info
    String auth_platform;

    /**
     * Account id on the login platform named by auth_platform; it stays null when logInType is 0
     * or has no matching case, and is sent with every list request.
     */
    String platformUserId;
    /**
     * Read from the "AnonymousKey" preference with 0 as default, and sent as a string when
     * fetching the list and as an int when sending a change.
     */
    int userId;
    String userAgent;

    // locale
    String country;
    /**
     * Built in initVars as the full Language preference, a hyphen and the Country preference; for
     * example "en" and "US" give "en-US".
     */
    String locale;
    String language;
    String appLang;
    /**
     * Display density passed to the fragment when it builds the edit popup for a feedback entry.
     */
    float density;
    boolean checkingEmailConfirmationAtTheMoment;

    /**
     * Non-null only while the login prompt exists; the popup's own click handlers set it back to
     * null after dismissing it.
     */
    PopupWindow needToLogInToWritePopupWindow;

    @Inject
    @Named("RobotoBold")
    Typeface bold;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    SharedPreferences pref;

    Handler mHandler;

    @BindView(R.id.home)
    FrameLayout home;
    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;

    Bus bus;
    Unbinder unbinder;

    @Inject
    Context context;

    /**
     * Either the fragment restored by the FragmentManager or a new one added in initViews; every
     * drawing path checks it for null before use.
     */
    TeamBoardFragment teamBoardFragment;

    /**
     * Cache of fetched entries, the last feed time used to request the next page, the last full
     * refresh time and the in-flight flag that blocks overlapping requests.
     */
    PostsAndCommentsMemento postsAndCommentsMemento;
    /**
     * Scroll target for the next first-page draw; it is -1 when unset, becomes 0 after a write
     * screen reports a change, and drawPostElements resets it to -1 once used.
     */
    int positionToScrollToOnReturn;

    @Inject
    GetUserFeedbackListReceivedPresenter getUserFeedbackListReceivedPresenter;
    @Inject
    PostDelOrPutUserFeedbackPresenter postDelOrPutUserFeedbackPresenter;

    @OnClick(R.id.moveBack)
    public void moveBack() {
        onBackPressed();
    }

    @OnClick(R.id.home)
    public void navigateBackToHomeActivity() {
        // CLEAR_TOP with SINGLE_TOP brings back the MainActivity already in the task and drops the
        // activities above it, instead of stacking a new copy.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen first, because initViews reads the injected context and
        // typefaces.
        initVars();
        initViews();
    }

    public void initVars() {
        getApplicationComponent().inject(this);
        getIntent();

        userAgent = pref.getString("userAgent", "");
        userId = pref.getInt("AnonymousKey", 0);
        language = pref.getString("Language", "en");
        // Language may hold several comma-separated entries; appLang keeps only the first, while
        // locale keeps the whole string.
        appLang = language.split(",")[0];
        country = pref.getString("Country", "");
        locale = language + "-" + country;
        density = UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay());

        //get user information from SharedPreferences
        if (pref.getInt("logInType", 0) != 0) {
            switch (pref.getInt("logInType", 0)) {
                case 4:
                    platformUserId = pref.getString("EmailId", "");
                    auth_platform = "email";
                    break;
                case 1:
                    platformUserId = pref.getString("fbId", "");
                    auth_platform = "facebook";
                    break;
                case 3:
                    platformUserId = pref.getString("LineId", "");
                    auth_platform = "line";
                    break;
                case 2:
                    platformUserId = pref.getString("GoogleId", "");
                    auth_platform = "google";
                    break;
                default:
                    break;
            }
        }

        // A fresh cache, not retrieving, is created on every onCreate, so cached entries do not
        // survive recreation of the activity.
        postsAndCommentsMemento = new PostsAndCommentsMemento("", 0, false);
        mHandler = new Handler();
        positionToScrollToOnReturn = -1;
        checkingEmailConfirmationAtTheMoment = false;
    }

    public void initViews() {
        setContentView(R.layout.activity_board);
        unbinder = ButterKnife.bind(this);
        bus = ((AndroidApplication) context).getBus();

        // After a configuration change the FragmentManager has already restored the fragment;
        // reusing it avoids adding a second board into the same container.
        teamBoardFragment = (TeamBoardFragment) getSupportFragmentManager().findFragmentById(R.id.boardFragment);
        boolean addBoardFragment = teamBoardFragment == null;
        if (addBoardFragment) {
            teamBoardFragment = new TeamBoardFragment();
        }

        name.setTypeface(regular);
        name.setText(context.getString(R.string.WO056));

        // initialize board fragment
        if (addBoardFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.boardFragment, teamBoardFragment);
            fragmentTransaction.commit();
        }

    }

    /**
     * Bus handler for navigation requests from the board; it is called only while the activity is
     * registered, between onResume and onPause, and any exception is logged to Crashlytics instead
     * of escaping to the bus.
     */
    @Subscribe
    public void startAnotherActivity(StartAnotherActivityEvent event) {
        if (event != null) {
            try {
                if (event.getRequestCode() == Constants.CREATE_FIX_MY_WRITINGS_POPUP_REQUESTCODE && event.getBundle() != null) {
                    Bundle bundle = event.getBundle();

                    // Missing keys fall back to -1 for the type and id and to 0 for the image size
                    // and orientation, so the popup still builds when the entry has no image data.
                    int infoType = bundle.getInt("infoType", -1);
                    String infoId = bundle.getString("infoId", "-1");
                    int post_id = bundle.getInt("post_id");
                    int idx = bundle.getInt("index");
                    String postText = bundle.getString("postText");
                    String postExt = bundle.getString("postExt");
                    int img_width = bundle.getInt("img_width", 0);
                    int img_height = bundle.getInt("img_height", 0);
                    int orientation = bundle.getInt("orientation", 0);
                    String editTime = bundle.getString("editTime");
                    boolean deleteOnly = bundle.getBoolean("deleteOnly", false);
                    boolean isAdmin = bundle.getBoolean("isAdmin", false);

                    if (teamBoardFragment != null) {
                        teamBoardFragment.createFixMyWritingPopup(infoType, infoId, idx, post_id, postText, postExt, density, img_width, img_height, orientation, editTime, deleteOnly, isAdmin);
                    }
                } else if (event.getRequestCode() == Constants.FIX_MY_WRITINGS_REQUESTCODE && event.getBundle() != null) {
                    Bundle bundle = event.getBundle();

                    int post_id = bundle.getInt("post_id");
                    int idx = bundle.getInt("index");
                    int action = bundle.getInt("action");
                    String postText = bundle.getString("postText");
                    // Actions 200 and 201 send the change straight to the server with no extra
                    // screen; any other action opens WriteFeedbackActivity with the same bundle.
                    if (action == 200 || action == 201) {
                        Pair authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
                        String auth_platform_name = (String) authPlatformNameAndUserId.first;
                        String user_id = (String) authPlatformNameAndUserId.second;

                        UserFeedbackToSend user_info = null;

                        // User info is attached only when both the platform name and the user id
                        // are non-empty; otherwise null goes to the presenter.
                        if (auth_platform_name != null && !auth_platform_name.isEmpty() && user_id != null && !user_id.isEmpty()) {
                            user_info = new UserFeedbackToSend();
                            user_info.setAuth_platform((String) authPlatformNameAndUserId.first);
                            user_info.setUser_id((String) authPlatformNameAndUserId.second);
                        }

                        // The view is attached again before each call, and its completion callback
                        // forces a fresh reload of the list.
                        postDelOrPutUserFeedbackPresenter.attachView(postPutOrDelView);
                        postDelOrPutUserFeedbackPresenter.postDelOrPutUserFeedback(userAgent, userId, locale, Integer.toString(post_id), user_info, 2);

                    } else {
                        Intent intent = new Intent(this, WriteFeedbackActivity.class);
                        intent.putExtras(event.getBundle());
                        // Request code 963 brings the result back to onActivityResult, which
                        // reloads the list if the screen reports a change.
                        startActivityForResult(intent, 963);
                    }

                } else if (event.getRequestCode() == 957 && event.getBundle() != null) {

                } else {
                    // Of the remaining events, only those carrying a target class and request code
                    // 963 start an activity; all others are ignored.
                    Class c = event.getClass1();
                    if (c != null) {
                        if (event.getRequestCode() == 963) {
                            Intent startActivityIntent = new Intent(this, c);
                            startActivityIntent.putExtras(event.getBundle());
                            startActivityForResult(startActivityIntent, event.getRequestCode());
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Fired by the board when it needs more rows; the bundle values are read, but only the
     * fragment number is used, for the resumed check.
     */
    @Subscribe
    public void loadMoreData(LoadMoreDataEvent event) {
        Bundle bundle = event.getBundle();
        int spinnerToCheck = bundle.getInt("spinner", 0);
        int fragmentNum = bundle.getInt("fragment", 0);
        int callType = bundle.getInt("callType", 0);

        if (checkIfTeamBoardFragmentReadyAndResumed(fragmentNum)) {
            // callType -1 makes showSavedCommentsOrDownloadMore skip the age check and request the
            // next page from the last feed time, as long as the cache is non-empty.
            showSavedCommentsOrDownloadMore(0, false, -1);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for 962 carry either a removal, which forces a full reload, or an edit, which
        // patches one row in place with no network call.
        if (requestCode == 962 && data != null && data.getExtras() != null) {
            if (data.getBooleanExtra("postRemoved", false)) {
                showSavedCommentsOrDownloadMore(0, true, -2);
                // Both the removal and the edit branch set this flag in the shared preferences so
                // that the change is recorded outside this activity as well.
                pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", true).apply();
            } else {
                data.getBooleanExtra("postStatusChanged", false);
                if (data.getBooleanExtra("postEdited", false)) {
                    String editedPost = null;
                    if (data.hasExtra("editedPost")) {
                        editedPost = data.getStringExtra("editedPost");
                    }
                    if (editedPost != null) {
                        int idx = -1;
                        if (data.hasExtra("index")) {
                            idx = data.getIntExtra("index", -1);
                        }
                        // A missing or negative index skips the in-place update, but the
                        // preference flag below is still set.
                        if (idx >= 0) {
                            if (teamBoardFragment != null) {
                                teamBoardFragment.updatePostMessage(idx, editedPost);
                            }
                        }
                        pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", true).apply();
                    }
                }
            }
        } else if (requestCode == 963) {
            boolean needToUpdate = false;
            try {
                // If data is null this call throws; the exception is logged and needToUpdate stays
                // false, so the list falls back to the cached or age-checked path.
                needToUpdate = data.getBooleanExtra("needToUpdate", false);
                if (needToUpdate) {
                    positionToScrollToOnReturn = 0;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // With needToUpdate false and a non-empty cache this takes the thirty-minute check;
            // with true it clears the board and downloads the first page.
            showSavedCommentsOrDownloadMore(0, needToUpdate, -2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means bus events reach the activity only
        // while it is in the foreground.
        bus.register(this);

        // The page view log is sent on every resume, including a return from a child activity.
        sendPageMovementRelatedLogs();
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Dismissing before the activity finishes keeps the full-screen login prompt from
        // outliving its window.
        if (needToLogInToWritePopupWindow != null) {
            if (needToLogInToWritePopupWindow.isShowing()) {
                needToLogInToWritePopupWindow.dismiss();
            }
        }
        super.onBackPressed();
    }

    private boolean checkIfTeamBoardFragmentReady(int fragmentCaller) {
        if (teamBoardFragment == null) {
            return false;
        }
        return true;
    }

    /**
     * Drawing needs both a non-null and a resumed fragment; when it is not resumed, fetched
     * entries stay in the cache and the next non-full redraw copies them in.
     */
    private boolean checkIfTeamBoardFragmentReadyAndResumed(int fragmentCaller) {
        if (checkIfTeamBoardFragmentReady(fragmentCaller)) {
            if (teamBoardFragment.isResumed()) return true;
            else return false;
        } else {
            return false;
        }
    }

    private boolean checkIfPostsAndCommentsCareTakerIsReady(int fragmentCaller) {
        if (postsAndCommentsMemento == null) {
            return false;
        }
        return true;
    }

    /**
     * Chooses between drawing the cache and downloading. A forced call or an empty cache always
     * downloads a fresh first page with callType -2. A callType of -1 requests the next page. Any
     * other callType checks the age of the last full refresh: if it was 31 minutes ago, 1,860,000
     * ms is over the 1,800,000 ms limit and a fresh download runs; at 10 minutes the cache is
     * redrawn without a network call.
     */
    public void showSavedCommentsOrDownloadMore(final int fragmentNum, final boolean forceDownload, final int callType) {
        try {
            if (postsAndCommentsMemento != null && teamBoardFragment != null) {
                if (!forceDownload && !postsAndCommentsMemento.getSavedVaryingInfo().isEmpty()) {
                    if (callType == -1) {
                        downloadPosts(fragmentNum, false, callType);
                    } else {
                        Date now = new Date();

                        // The refresh time is stored as a UTC string by onInfoReceived whenever
                        // the server returns status -2; if it cannot be parsed, the exception is
                        // caught below and nothing is drawn.
                        Date dateLastRefreshed = DomainUtils.getDateFromUTCTimeString(postsAndCommentsMemento.getLastRefreshedTime());

                        long now_time_in_millis = now.getTime();
                        long dateLastRefreshed_time_in_millis = dateLastRefreshed.getTime();

                        Timber.d("timeDiff" + String.valueOf(now_time_in_millis - dateLastRefreshed_time_in_millis));

                        // refresh when the saved list is older than thirty minutes
                        if (now_time_in_millis > (dateLastRefreshed_time_in_millis + 1800000L)) {
                            downloadPosts(fragmentNum, true, -2);
                        } else {
                            drawPostElements(fragmentNum, false, postsAndCommentsMemento.getSavedVaryingInfo(), -2);
                        }
                    }
                } else {
                    downloadPosts(fragmentNum, true, -2);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Does nothing while a request is already in flight; the flag set here is cleared only by the
     * success or error callback, so a lost callback would block later loads.
     */
    public void downloadPosts(final int fragmentNum, final boolean forceFreshData, final int callType) {
        if (postsAndCommentsMemento != null) {
            if (!postsAndCommentsMemento.isRetrievingAtTheMoment()) {
                // A fresh load clears both the board and the cache before the request, so the
                // response replaces the list instead of appending to it.
                if (forceFreshData) {
                    if (teamBoardFragment != null) {
                        teamBoardFragment.removeEverything();
                        postsAndCommentsMemento.removeAllPreviouslySavedVaryingInfo();
                    }
                }
                getUserFeedbackListReceivedPresenter.attachView(boardPostListAndCommentsListReceivedShowInfoViewForFragmentAndCallTypeData);

                String initialTimeStamp;
                // A null timestamp asks for the first page; otherwise the last feed time saved in
                // the cache is sent to continue after the entries already held.
                if (forceFreshData) {
                    initialTimeStamp = null;
                } else {
                    initialTimeStamp = postsAndCommentsMemento.getLastFeedTime();
                }

                BaseUserLoginInfo user_info = new BaseUserLoginInfo();
                user_info.setAuth_platform(auth_platform);
                user_info.setUser_id(platformUserId);
                showProgressLayout();
                postsAndCommentsMemento.setRetrievingAtTheMoment(true);
                // The subscription is added to the activity's disposable manager, and the result
                // arrives at the list view defined below.
                getDisposableManager().add(getUserFeedbackListReceivedPresenter.getUserFeedbackListReceived(userAgent, Integer.toString(userId), locale, initialTimeStamp, user_info, callType));
            }
        }
    }


    /**
     * Applies a result to the board. callType -5 shows the error state. A full refresh with -2
     * replaces the contents and uses the pending scroll target; any other full refresh appends the
     * new rows. A non-full call redraws from the cache only when the board is empty or its size
     * differs from the cache by more than one entry: with 20 cached entries, a board of 20 or 21
     * is kept and a board of 18 is rebuilt.
     */
    public void drawPostElements(final int fragmentNum, boolean fullRefresh, List<VaryingInfo> varyingInfo, final int callType) {
        if (checkIfTeamBoardFragmentReadyAndResumed(fragmentNum) && checkIfPostsAndCommentsCareTakerIsReady(fragmentNum)) {
            if (callType == -5) {
                teamBoardFragment.handleError();
            } else if (fullRefresh) {
                if (callType == -2) {
                    teamBoardFragment.saveVaryingInfoForTheFirstTime(varyingInfo, postsAndCommentsMemento.isIncludeLanding(), positionToScrollToOnReturn, null);
                    positionToScrollToOnReturn = -1;
                } else {
                    teamBoardFragment.saveMoreVaryingInfo(varyingInfo);
                }
            } else {
                // Here the varyingInfo argument is compared with the board but not drawn; the
                // rebuild always uses the whole cached list.
                if (teamBoardFragment.isEmpty() || (varyingInfo.size() != teamBoardFragment.getAllOriginal().size() && varyingInfo.size() != (teamBoardFragment.getAllOriginal().size() - 1))) {
                    teamBoardFragment.saveVaryingInfoForTheFirstTime(postsAndCommentsMemento.getSavedVaryingInfo(), postsAndCommentsMemento.isIncludeLanding(), -1, null);
                }
            }
        }
    }

    /**
     * Both arguments are ignored; this only hides the progress overlay.
     */
    private void removeAllLoadingScreens(int fragmentCaller, int callType) {
        removeProgressLayout();
    }

    /**
     * Receives the list fetched by downloadPosts; both callbacks hide the progress overlay and
     * clear the in-flight flag so that the next load can start.
     */
    ShowInfoViewForFragmentAndCallTypeData<UserFeedbackListReceived> boardPostListAndCommentsListReceivedShowInfoViewForFragmentAndCallTypeData = new ShowInfoViewForFragmentAndCallTypeData<UserFeedbackListReceived>() {
        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int fragmentCaller, int callType) {
            try {
                // Since && binds tighter than ||, the error state is drawn either for a timeout or
                // a lost connection while the cache exists, or for any recoverable
                // RetrofitException.
                if (((e instanceof SocketTimeoutException) || !UtilFuncs.isConnectedToTheNetwork(context)) && checkIfPostsAndCommentsCareTakerIsReady(fragmentCaller) || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    try {
                        if (checkIfTeamBoardFragmentReady(fragmentCaller)) {
                            drawPostElements(fragmentCaller, true, null, -5);
                        }
                    } catch (Exception ex) {
                        Timber.e(ex.toString());
                    }
                }
                removeAllLoadingScreens(4, fragmentCaller);

                if (checkIfPostsAndCommentsCareTakerIsReady(fragmentCaller)) {
                    postsAndCommentsMemento.setRetrievingAtTheMoment(false);
                }

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @Override
        public void onInfoReceived(UserFeedbackListReceived object) {
            // The server's status becomes the callType for drawing, so -2 marks a first page that
            // replaces the board and any other status appends rows.
            List posts = object.getQnas();
            int fragmentCaller = 0;
            if (checkIfPostsAndCommentsCareTakerIsReady(fragmentCaller)) {
                postsAndCommentsMemento.setRetrievingAtTheMoment(false);

                int numOfMoreVaryingInfo;
                List<VaryingInfo> bottomPartOfPosts;

                // Only a first-page response stamps the refresh time, which is the value the
                // thirty-minute check in showSavedCommentsOrDownloadMore compares against.
                if (object.getStatus() == -2) {
                    String currentDateTime = DomainUtils.getUTCTimeStringFromDate(new Date());
                    postsAndCommentsMemento.setLastRefreshedTime(currentDateTime);
                    numOfMoreVaryingInfo = postsAndCommentsMemento.saveMoreVaryingInfo(posts, object.getStatus(), object.getTimeStamp(), false);
                } else {
                    numOfMoreVaryingInfo = postsAndCommentsMemento.saveMoreVaryingInfo(posts, object.getStatus(), object.getTimeStamp(), false);
                }

                // saveMoreVaryingInfo returns how many entries it added, so this takes the tail of
                // the cache; for example, 10 new entries in a cache of 25 give subList(15, 25).
                bottomPartOfPosts = postsAndCommentsMemento.getSavedVaryingInfo().subList(postsAndCommentsMemento.getSavedVaryingInfo().size() - numOfMoreVaryingInfo, postsAndCommentsMemento.getSavedVaryingInfo().size());

                // If the fragment is not resumed the new rows are only cached, and a later
                // non-full draw copies them in from the cache.
                if (checkIfTeamBoardFragmentReadyAndResumed(fragmentCaller)) {
                    drawPostElements(fragmentCaller, true, bottomPartOfPosts, object.getStatus());
                }
                removeAllLoadingScreens(4, fragmentCaller);
            }
        }

        @Override
        public void onInfoReceptionComplete() {

        }

    };

    /**
     * Result view for the direct server change sent from startAnotherActivity; success and error
     * results are ignored and only completion acts.
     */
    ShowInfoView<Object> postPutOrDelView = new ShowInfoView<Object>() {

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {

        }

        @Override
        public void onInfoReceived(Object object) {
        }

        @Override
        public void onInfoReceptionComplete() {
            // Completion forces a fresh first-page download so that the board matches the server
            // after the change.
            showSavedCommentsOrDownloadMore(0, true, -2);
            if (pref != null) {
                pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", true).apply();
            }
        }
    };

    public void removeProgressLayout() {
        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.GONE);
        }
    }

    public void showProgressLayout() {
        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.VISIBLE);
        }
    }

    public void removeProgressLayoutOnlyRightAway() {
        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a full-screen prompt anchored at the center of the root layout. Its confirm text opens
     * LogInOrOutActivity with the current intent's data packed into the login intent. Tapping the
     * surrounding layout dismisses it. The decline text is hidden, so confirming and tapping
     * outside are the only ways out besides the back button.
     */
    public void createNeedToLoginToWriteCheckPopup(final StartAnotherActivityEvent event) {
        try {
            View popupView = createNeedToLoginToWritePopupView(context);
            needToLogInToWritePopupWindow = new PopupWindow(popupView);
            needToLogInToWritePopupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            needToLogInToWritePopupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            needToLogInToWritePopupWindow.setOutsideTouchable(false);
            // A null background together with setOutsideTouchable(false) means dismissal happens
            // only through the click handlers below or onBackPressed.
            needToLogInToWritePopupWindow.setBackgroundDrawable(null);
            needToLogInToWritePopupWindow.showAtLocation(wholeView, Gravity.CENTER, 0, 0);

            TextView popup_text_yes = (TextView) popupView.findViewById(R.id.popup_text_yes);
            popup_text_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needToLogInToWritePopupWindow != null) {
                        needToLogInToWritePopupWindow.dismiss();
                    }
                    needToLogInToWritePopupWindow = null;
                    try {
                        Intent logInIntent = new Intent(ViewFeedbackListActivity.this, LogInOrOutActivity.class);
                        logInIntent.putExtra("activityThatCalledLoginOut", 964);
                        // Data from the current intent is packed into the login intent so it can
                        // be handed back after login; the result returns under
                        // LOGINACTIVITY_REQUESTCODE.
                        UtilFuncs.createBundleToReturnToTransferCommentsAfterLogIn(logInIntent, getIntent());
                        startActivityForResult(logInIntent, Constants.LOGINACTIVITY_REQUESTCODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            TextView popup_text_no = (TextView) popupView.findViewById(R.id.popup_text_no);
            popup_text_no.setVisibility(View.GONE);
            RelativeLayout layout = (RelativeLayout) popupView.findViewById(R.id.postFailedLayout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needToLogInToWritePopupWindow != null) {
                        needToLogInToWritePopupWindow.dismiss();
                    }
                    needToLogInToWritePopupWindow = null;
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public View createNeedToLoginToWritePopupView(Context context) {
        // inflate the layout of the popup window
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because a PopupWindow supplies its own container.
        View popupView = inflater.inflate(R.layout.popup_activity_startthread_postfailed, null, false);

        TextView popup_text = (TextView) popupView.findViewById(R.id.popup_text);
        TextView popup_text_no = (TextView) popupView.findViewById(R.id.popup_text_no);
        TextView popup_text_yes = (TextView) popupView.findViewById(R.id.popup_text_yes);
        RelativeLayout popup_layout = (RelativeLayout) popupView.findViewById(R.id.postFailedLayout);
        popup_text.setTypeface(regular);
        popup_text_no.setTypeface(regular);
        popup_text_yes.setTypeface(bold);
        try {
            // A user logged in by email whose address is still unconfirmed gets a different
            // message from a user who is not logged in at all; a failure here is logged and leaves
            // the text unset.
            if (pref != null && UtilFuncs.isEmailLoggedInButNotConfirmed(pref)) {
                popup_text.setText(context.getResources().getString(R.string.SS060));
            } else {
                popup_text.setText(context.getResources().getString(R.string.SS059));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        popup_text_no.setText("");
        popup_text_yes.setText(context.getResources().getString(android.R.string.yes));

        return popupView;
    }

    public void sendPageMovementRelatedLogs() {
        // The locale is rebuilt from the same two preferences as the locale field, and "ad"
        // carries the value UtilFuncs extracts from the launching intent.
        Map params = new ArrayMap<>();
        params.put("locale", language + "-" + country);
        params.put("ad", UtilFuncs.adOnlyString(getIntent()));
        sendPageMoveEvent("SE01-5", params);
    }
}
