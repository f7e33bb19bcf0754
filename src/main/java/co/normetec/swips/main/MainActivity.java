/*
 * Runs the app's main screen: one shared view pager whose adapter and page listener are swapped by
 * spinnerIndex among a followed-feeds section (0), scores (1), news (2), videos (3) and a single
 * team board page (4), plus left and right drawers and several popups. Followed leagues, teams,
 * players and matches read from Realm decide the feed tabs and the ids each section downloads
 * with. Presenter callbacks save each download in a per-page memento held by a caretaker, then
 * draw it into the page only when that fragment is ready and resumed. Bus events, clicks and
 * activity results all lead into the same switch, refresh and logging methods.
 */
package co.normetec.swips.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.Unbinder;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.HotEvent;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.Feed2Presenter;
import co.normetec.domain.presenters.FillTeamNamesInFeedNewPresenter;
import co.normetec.domain.presenters.GetBoardPostAndCommentListPresenter;
import co.normetec.domain.presenters.MatchesByIdPresenter;
import co.normetec.domain.presenters.NewsListPresenter;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.domain.presenters.VideoListPresenter;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.domain.views.BaseView;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeDataAndMore;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.board.PostsAndCommentsCareTaker;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.main.feeds.AllFeedViewModel;
import co.normetec.swips.main.feeds.FeedMemento;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.leftNav.MainLeftNavRecyclerViewAdapter;
import co.normetec.swips.main.newsandvideos.NvCareTaker;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.ScoresCareTaker;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsRecyclerViewAdapter;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.views.MyNavigationDrawer;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mintegral.msdk.out.MtgWallHandler;
import com.squareup.otto.Bus;
import de.hdodenhof.circleimageview.CircleImageView;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Named;
import timber.log.Timber;
import androidx.viewpager.widget.ViewPager;
import co.normetec.data.storage.model.ParcelableLeagueMatch;
import co.normetec.domain.entities.SwipsNotification;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial;
import co.normetec.swips.main.feeds.FeedFollowing;
import co.normetec.swips.main.scores.ScoresMemento;
import co.normetec.swips.utils.UtilFuncs;
import java.util.Date;
import java.util.Map;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;
import co.normetec.domain.views.ShowInfoViewForFragmentCallTypeDataAndIsPartial;
import co.normetec.swips.main.newsandvideos.NvMemento;
import android.os.Bundle;
import android.view.Window;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProviders;
import butterknife.OnClick;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.views.WelcomeView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.board.PostsAndCommentsMemento;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.events.NavigateEvent;
import co.normetec.swips.main.events.SpinnerViewClickEvent;
import co.normetec.swips.main.feeds.FeedData;
import co.normetec.swips.main.feeds.FeedViewState;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.search.SearchActivity;
import co.normetec.swips.setting.setting.SettingActivity;
import co.normetec.swips.setting.viewAllLeagues.ViewAllLeaguesActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import android.view.Display;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import butterknife.ButterKnife;
import co.normetec.swips.utils.GUIUtilFuncs;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import android.view.Gravity;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import com.squareup.otto.Subscribe;
import android.graphics.Bitmap;
import android.net.Uri;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.swips.board.BoardActivity;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.main.feeds.FeedViewModel;
import co.normetec.swips.main.scores.FoldEvent;
import co.normetec.swips.main.scores.NewLeagueSchedulesRecyclerViewAdapter;
import com.mintegral.msdk.shell.MTGActivity;
import android.os.Build;
import android.view.MotionEvent;
import android.view.WindowManager;
import co.normetec.swips.main.mycomments.MyCommentsActivity;
import co.normetec.swips.utils.DateUtilFuncs;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import androidx.lifecycle.Lifecycle;
import co.normetec.swips.utils.LocaleUtils;
import android.os.AsyncTask;
import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import org.json.JSONObject;
import android.view.MenuItem;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.main.scores.ScoresFragFactory;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import android.view.ViewTreeObserver;
import androidx.lifecycle.MutableLiveData;
import co.normetec.swips.AdState;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import android.util.Log;
import co.normetec.data.swips.model.common.req.ReqBodyFanzonePoll;
import co.normetec.swips.board.StartThreadActivity;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import android.app.AlertDialog;

/**
 * Besides drawer menu clicks, this activity receives generic errors through BaseView, Google
 * client connection failures, the ready-to-write callback used by the first-write popup, and the
 * popup-clearing callback; the last two are implemented near the end as
 * actionToTakeWhenReadyToWrite and clearPopupViews.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, BaseView, GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface, ClearPopupViewInterface {

    private static final String TAG = "MainActivity";
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabBarLayout)
    LinearLayout tabBarLayout;
    @BindView(R.id.tabBarFeedsText)
    TextView tabBarFeedsText;
    @BindView(R.id.tabBarFixturesText)
    TextView tabBarFixturesText;
    @BindView(R.id.tabBarNewsLayout)
    RelativeLayout tabBarNewsLayout;
    @BindView(R.id.tabBarNewsText)
    TextView tabBarNewsText;
    @BindView(R.id.tabBarVodsText)
    TextView tabBarVodsText;
    @BindView(R.id.tabBarBoardLayout)
    RelativeLayout tabBarBoardLayout;
    @BindView(R.id.tabBarBoardText)
    TextView tabBarBoardText;

    @BindView(R.id.tabLayoutDivider) View tabLayoutDivider;

    /**
     * The presenters and typefaces below are filled by getApplicationComponent().inject(this) at
     * the start of initVars, so none of them may be used before that call. Each presenter is given
     * its view callback through attachView just before the request that uses it, and the result
     * arrives in the matching anonymous callback field declared further down.
     */
    @Inject
    CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;
    @Inject
    SubscribeOn subscribeOn;
    @Inject
    ObserveOn observeOn;
    @Inject
    Feed2Presenter feed2Presenter;
    @Inject
    GetBoardPostAndCommentListPresenter getBoardPostAndCommentListPresenter;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;

    @Inject
    SyncAllUserFollowingPresenter syncAllUserFollowingPresenter;
    @Inject
    FillTeamNamesInFeedNewPresenter fillTeamNamesInFeedNewPresenter;
    //Injecting 3 typefaces
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoMedium")
    Typeface robotoMedium;
    @Inject
    MatchesByIdPresenter matchesByIdPresenter;

    @BindView(R.id.left_setting)
    ImageView leftSetting;
    @BindView(R.id.left_feedback)
    ImageView leftFeedback;
    @BindView(R.id.left_search)
    ImageView leftSearch;
    @BindView(R.id.leftNavRecyclerView)
    RecyclerView leftNavRecyclerView;
    @BindView(R.id.leftNavContainer)
    RelativeLayout leftNavContainer;

    @BindView(R.id.openLeftNavImg)
    ImageView openLeftNavImg;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.leftNavHeaderLineDivider)
    ImageView leftNavHeaderLineDivider;
    @BindView(R.id.leftNavFooterLineDivider)
    ImageView leftNavFooterLineDivider;
    @BindView(R.id.userName)
    AppCompatTextView userNameLeftNav;
    @BindView(R.id.rLLoginOrLogoutContainer)
    RelativeLayout rLLoginOrLogoutContainer;

    @BindView(R.id.lLViewAllLeaguesLayout)
    LinearLayout lLViewAllLeagueLayout;
    @BindView(R.id.tVViewAllLeagueText)
    TextView tVViewAllLeagueText;
    @BindView(R.id.iVViewAllLeagueButtonArrow)
    ImageView iVViewAllLeagueArrow;
    @BindView(R.id.openFeedImg)
    ImageView openFeedImg;
    @BindView(R.id.preloadView)
    ProgressBar preloadView;

    @BindView(R.id.myCommentsLayout)
    RelativeLayout
            myCommentsLayout;

    @BindView(R.id.myCommentsText)
    TextView myCommentsText;

    @BindView(R.id.myCommentsImage)
    ImageView myCommentsImg;
    @BindView(R.id.rightNavHeader)
    TextView rightNavHeading;

    @BindView(R.id.rightNavRecyclerView)
    RecyclerView rightMenus;

    @BindView(R.id.content_main_layout)
    RelativeLayout contentMainLayout;

    /**
     * On and off icons for each bottom tab, loaded for the current theme in initViews and swapped
     * by the colorXTabBarIcons methods when activateCurrentBottomTabBar marks the section that is
     * showing.
     */
    Drawable drawableTabbarFanzoneOff, drawableTabbarFanzoneOn, drawableTabbarNewsOff, drawableTabbarNewsOn, drawableTabbarVideoOff, drawableTabbarVideoOn
            , drawableTabbarMyFeedOff, drawableTabbarMyFeedOn, drawableTabbarScoreOff, drawableTabbarScoreOn;
    /**
     * colorMain paints the active tab's label and colorInactiveTabBarText the other four; both are
     * read from the theme in initViews, so a theme change needs a new activity to take effect.
     */
    int colorMain, colorInactiveTabBarText;
    List<League> allRelevantLeagues;
    HashMap<Pair<Integer, Integer>, LeagueMatch> danglingLeagueMatch;
    /**
     * Written into the instance-state bundle and read back in onRestoreInstanceState; set to 0,
     * with spinnerIndex, just before the activity restarts itself for a new app language.
     */
    int fragmentIndex;
    String lastTimeStamp;
    int lastTeamBoardIndex;
    int[] leagueIds;
    /**
     * Counters and sizes for the followed lists. teamSize and playerSize (and leagueSize, declared
     * further down) hold the counts of the latest preference load, while the past* sizes keep the
     * counts from the load before it, so makeMyFeedFragments can tell whether the number of feed
     * tabs grew or shrank.
     */
    int leagueCounter1 = 0;
    int teamCounter1 = 0;
    int playerCounter1 = 0;
    int teamSize = 0;
    int playerSize = 0;
    int pastLeagueSize = 0;
    int pastTeamSize = 0;
    int pastPlayerSize = 0;

    /**
     * Followed leagues, teams and players in the user's own order, excluding matches, read from
     * Realm. They matter only while the haveChangedFeedOrder preference is true: the current list
     * then defines the feed tab order, and its comparison with the previous list decides whether
     * existing feed pages can be kept.
     */
    List<UserPreference> prevAllUserPreferenceExceptMatch, allUserPreferenceExceptMatch;

    /**
     * Totals of followed leagues, teams and players after and before the latest default-order
     * load; both are set in onUserPreferenceReceived.
     */
    int currentFollowingSize;
    int previousFollowingSize;
    /**
     * Set only when settings return with a new app language, immediately before this activity
     * finishes and starts again; onResume then tells every page not to resume, and
     * onSaveInstanceState leaves out the base class call.
     */
    boolean mainLanguageUpdated;
    /**
     * True when the followed match ids differ from the previous load. Since only the favourites
     * feed (page 0) includes matches, a change here rebuilds that feed's view model even when the
     * other feed tabs are kept, and it also forces the full setup in
     * onUserPreferenceInfoReceptionComplete.
     */
    boolean matchPreferenceChanged;
    boolean notificationLevelChanged;

    /**
     * Views of the feed filter popup. They are looked up again each time populateFilterCheckBoxes
     * inflates a fresh popup, so they always point at the popup most recently shown.
     */
    CardView
            choice;

    RelativeLayout
            choice_news_layout;
    RelativeLayout
            restOfTheChoicePopupView;

    RelativeLayout
            choice_video_layout;

    RelativeLayout
            choice_stat_layout;


    RelativeLayout
            choice_matchpreview_layout;

    RelativeLayout
            choice_fixtures_layout;

    /**
     * Set on every resume that is not a language restart and cleared by updateSpinnerIndex once a
     * section switch has been recorded.
     */
    boolean resumedJustNow;
    /**
     * Set at the end of onActivityResult after it has refreshed the current page, so the onResume
     * that follows a returning activity does not run its own home-button refresh a second time;
     * onPause clears it.
     */
    boolean fragmentBecameVisibleCalledAlready;

    /**
     * When true during onPause, the home-button exit flag is not written; onPause then resets it
     * to false.
     */
    public boolean backPressedForExit;

    /**
     * Set when a drawer item jumps straight to a feed tab from another section; the drawer-close
     * listener then skips its page-move log once and clears it.
     */
    boolean jumpedDirectlyToAFeedTab;
    /**
     * Computed in setUpLeagueTeamPlayerMatchPrefs from every league the user's followings reach.
     * It is passed into each FeedFollowing built for the feeds and sent as val_bol by
     * sendUpcomingEvent.
     */
    boolean isFollowingFootballOnly;

    /**
     * One FeedsFragment per feed tab: index 0 is the favourites feed and every later index is one
     * followed league, team or player. The list can be longer than the tab count, because
     * makeMyFeedFragments hides surplus fragments instead of removing them and only the adapter's
     * count follows the tabs.
     */
    List<FeedsFragment> myFeedFragments;
    FeedMemento feedAllMemento;
    /**
     * True while the activity was opened from the home screen widget; onResume uses it with
     * fromWidgetSpinnerIndex and onPause clears it.
     */
    boolean enteredFromWidget;
    /**
     * Set when the right drawer is opened from a spinner event with index 0, so the next drawer
     * close skips its page-move log.
     */
    boolean justClosedTheOtherDrawer;
    String[] videoTabNames;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterNews;
    /**
     * Four empty lists are added in initVars, one per scores page.
     */
    List<List<LeagueMatch>> allSavedLeagueMatches = new ArrayList<>(4);
    String[] scoresTabNames;
    String[] newsTabNames;
    /**
     * The log-in prompt shown when a user who is not logged in tries to write on the board; back
     * press and widget entry dismiss it.
     */
    PopupWindow needToLogInToWritePopupWindow;
    String[] teamBoardTabNames;
    MtgWallHandler mvHandler;

    /**
     * Activity-scoped view model holding one FeedViewModel per feed tab. It is created in initVars
     * with the injected factory and given its starting state there; feed followings arrive later
     * through changeFeedOrder or putFeedViewModel.
     */
    AllFeedViewModel allFeedViewModel;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterVideos;

    Handler mHandler;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterTeamBoards;
    /**
     * Flags raised by routineAfterSwitchingToAnotherSpinnerSpecificFragment right before it calls
     * spinnerSelectionEquivalentFunc. While any flag is up, closeCurrentSpinnerItem and the
     * matching switch method do nothing and updateSpinnerIndex clears the flag instead of
     * recording, so a switch that already ran is not repeated.
     */
    boolean movedDirectlyToScoresBefore = false;
    boolean movedDirectlyToNewsBefore = false;
    boolean movedDirectlyToVideosBefore = false;
    boolean movedDirectlyToTeamBoardBefore = false;
    String firstTimeStamp;

    /**
     * True when onCreate received a saved bundle. addItemsToSpinner then reopens the section saved
     * as savedSpinnerIndex instead of the feeds.
     */
    boolean activityRecreatedAfterKilled;
    /**
     * Id of the entity whose feed tab was last moved to; saved with the instance state and read
     * back in onRestoreInstanceState.
     */
    int feedEntityId;

    /**
     * Receives the result of a board post delete or edit started by startAnotherActivity with the
     * FIX_MY_WRITINGS request code. Only completion does work: it reloads the board from scratch
     * so the change shows up.
     */
    ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> postPutOrDelView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
        @Override
        public void onInfoReceived(Object data, int index) {
            //Needs nothing here!
            Timber.d("postPutOrDelView onInfoReceived");
        }

        @Override
        public void onInfoReceptionComplete() {
            try {
                Timber.d("postPutOrDelView onInfoReceptionComplete");

                // The pending board-update flag is cleared first, because the forced reload right
                // after already brings the board up to date and a later return must not reload it
                // again.
                if (pref.getBoolean("updateBoardAfterExitingBoardActivity", false))
                    pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", false).apply();
                // Board page 0 with forceDownload true and direction -2 drops the saved posts and
                // downloads the first page again.
                showSavedTeamBoardPostsOrDownloadMore(0, true, -2, null);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int addressType, int flag1, Object data) {
            try {
                Timber.w("postPutOrDelView onErrorWhileReceivingInfo: %s", e.toString());

                // Only timeouts and recoverable Retrofit errors are logged as FAI01; any other
                // failure is dropped here without a log.
                if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> param = new ArrayMap<>();
                    // The logged value is 900 for a socket timeout, 800 for a Retrofit network
                    // error, 502 for a JSON error and otherwise the HTTP status of the response; a
                    // 404 answer logs "404".
                    param.put("val_int", String.valueOf(e instanceof SocketTimeoutException ? 900 : ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : ((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code()));
                    sendRegularEvent("FAI01", param);
                }
            } catch (Exception e1) {
                Crashlytics.logException(e1);
                Timber.e(e1);
            }
        }
    };

    /**
     * Receives the result of a like request sent by postOrDelLike. Success needs nothing; a
     * failure records the post id in the failed lists so resendFailedLikeOrDislike can send it
     * again at the next onPause.
     */
    ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> postLikeView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
        @Override
        public void onInfoReceived(Object data, int index) {
            //Needs nothing here!
            Timber.d("postLikeView onInfoReceived");
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("postLikeView onInfoReceptionComplete");
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int addressType, int flag1, Object data) {
            try {
                Timber.w("postLikeView onErrorWhileReceivingInfo: %s", e.toString());

                // The first element of the request data is the post id with the separators that
                // postOrDelLike appended; removing each ";;" pair gives back the bare id, so
                // "57;;;;" becomes "57".
                String id = ((String) ((List) data).get(0)).replace(";;", "");
                // flag1 mirrors the last argument postOrDelLike passes: 0 stores the id as a
                // pending like in slot 0 and drops any pending dislike for it, 1 does the reverse.
                // No log value is passed, so nothing extra is sent from there.
                if (flag1 == 0)
                    saveLikeOrDislikeAndSendLog(id, null, 0);
                else if (flag1 == 1)
                    saveLikeOrDislikeAndSendLog(id, null, 1);


                if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> param = new ArrayMap<>();
                    param.put("val_int", String.valueOf(e instanceof SocketTimeoutException ? 900 : ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : ((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code()));
                    sendRegularEvent("FAI01", param);
                }
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }
    };

    /*
        Active fragments of each page and the care taker that keeps the state of the scores fragments.
     */
    TeamBoardFragment[] teamBoardFragments;
    NvFrag[] videosFragments, newsFragments;

    //Used in logging
    int previousPosition;
    /*ViewPager ChangeListeners to detect different FeedPages and move actions and do same for all the others*/

    ViewPager.OnPageChangeListener mainActivityFeedViewPagerOnChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }


        @Override
        public void onPageSelected(final int currentIndex) {
            // Returns early when either index is outside myFeedFragments, so the two get calls
            // below cannot throw.
            if (currentIndex >= myFeedFragments.size() || previousPosition >= myFeedFragments.size()) {
                return;
            }

            FeedsFragment currentFeedFragment = myFeedFragments.get(currentIndex);
            FeedsFragment pastFeedFragment = myFeedFragments.get(previousPosition);

            if (currentFeedFragment != null && pastFeedFragment != null) {
                // The newly selected page is told it is visible on every selection; the steps for
                // the page left behind, the log and the saved entity id run only when the index
                // really changed.
                currentFeedFragment.fragmentBecameVisible();

                try {
                    if (previousPosition != currentIndex) {
                        pastFeedFragment.fragmentBecameInvisible();


                        // The event name and value come from the new tab's FeedFollowing, so the
                        // log names the kind of entity on that tab and its id; index 0 takes its
                        // value from getFe01ValInt instead, inside
                        // createAndSendPageMoveEventLandingInFeed.
                        FeedFollowing feed = allFeedViewModel.getFeedViewModelByFragIndex(currentIndex).getFeedFollowing();

                        int infoType = feed.getInfoTypeForFeLogs();
                        int infoId = feed.getInfoIdForFeLogs();

                        String eventName = UtilFuncs.createPageMoveEventNameForLogging("FE", infoType);
                        createAndSendPageMoveEventLandingInFeed(eventName, infoId, currentIndex);
                        // Kept so onSaveInstanceState can store which entity's feed was showing.
                        feedEntityId = infoId;
                    }
                    // Updated after logging so the next selection compares against this page.
                    previousPosition = currentIndex;

                } catch (Exception e) {


                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
        }
    };

    /**
     * Page listener for the four scores pages. Each real move sends an SC page-move event numbered
     * by the page index plus one, with the ads seen so far, and then starts counting ads on the
     * new page.
     */
    ViewPager.OnPageChangeListener scoreViewPagerOnChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(final int currentIndex) {
            try {
                // scoresFragments has four entries, so an index beyond it throws into the catch,
                // which only writes a debug line.
                ScoresFragment currentScoresFragment = scoresFragments[currentIndex];

                if (currentScoresFragment != null) {
                    currentScoresFragment.fragmentBecameVisible();
                    if (previousPosition != currentIndex) {
                        Map<String, String> params = getParamMapWithAdsInStringForPageMoveEvent();
                        sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("SC", (currentIndex + 1)), params);
                        // The ads counted so far belong to the page being left and were just sent
                        // with its event, so the list is emptied before the new page counts what
                        // is visible.
                        getAdsViewed().clear();
                        currentScoresFragment.countVisibleAdsAtTheMoment();

                        previousPosition = currentIndex;

                    }
                }
            } catch (Exception e) {
                Timber.d("pageMoveFailedSC0" + (currentIndex + 1));

            }
        }
    };

    /**
     * Page listener for the four news pages; like the scores listener it logs each real move with
     * the ads seen and restarts ad counting on the new page.
     */
    ViewPager.OnPageChangeListener newsViewPagerOnChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int currentIndex) {
            try {
                NvFrag newsCurrentFragment = newsFragments[currentIndex];

                if (newsCurrentFragment != null) {
                    newsCurrentFragment.fragmentBecameVisible();
                    if (previousPosition != currentIndex) {


                        // Page index 0 to 3 maps to the numbers 1, 3, 4 and 5 used in the NE event
                        // name; page 2, for example, logs with 4. Any other index keeps the
                        // default 1.
                        int infoType = 1;

                        switch (currentIndex) {
                            case 0:
                                infoType = 1;
                                break;
                            case 1:
                                infoType = 3;
                                break;
                            case 2:
                                infoType = 4;
                                break;
                            case 3:
                                infoType = 5;
                                break;
                        }

                        Map<String, String> params = getParamMapWithAdsInStringForPageMoveEvent();
                        sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("NE", infoType), params);
                        getAdsViewed().clear();
                        newsCurrentFragment.countVisibleAdsAtTheMoment();

                        previousPosition = currentIndex;

                    }
                }
            } catch (Exception e) {
                Timber.d("pageMoveFailedNE0" + (currentIndex + 1));

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Page listener for the team board section. With one board page the FZ event is built with 0
     * every time, whatever the index.
     */
    ViewPager.OnPageChangeListener teamBoardViewPagerOnChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int currentIndex) {
            try {
                TeamBoardFragment teamBoardCurrentFragment = teamBoardFragments[currentIndex];

                if (teamBoardCurrentFragment != null) {
                    teamBoardCurrentFragment.fragmentBecameVisible();
                    if (previousPosition != currentIndex) {
                        Map<String, String> params = getParamMapWithAdsInStringForPageMoveEvent();
                        sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("FZ", 0), params);
                        getAdsViewed().clear();
                        teamBoardCurrentFragment.countVisibleAdsAtTheMoment();

                        previousPosition = currentIndex;

                    }
                }
            } catch (Exception e) {
                Timber.d("pageMoveFailedFZ0" + (currentIndex + 1));

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Page listener for the four video pages; it mirrors the news listener with VI events.
     */
    ViewPager.OnPageChangeListener videosViewPagerOnChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int currentIndex) {
            try {

                NvFrag videosCurrentFragment = videosFragments[currentIndex];

                if (videosCurrentFragment != null) {
                    videosCurrentFragment.fragmentBecameVisible();
                    if (previousPosition != currentIndex) {

                        // Same mapping as the news listener: pages 0 to 3 log with 1, 3, 4 and 5.
                        int infoType = 1;

                        switch (currentIndex) {
                            case 0:
                                infoType = 1;
                                break;
                            case 1:
                                infoType = 3;
                                break;
                            case 2:
                                infoType = 4;
                                break;
                            case 3:
                                infoType = 5;
                                break;

                        }

                        Map<String, String> params = getParamMapWithAdsInStringForPageMoveEvent();
                        sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("VI", infoType), params);
                        getAdsViewed().clear();
                        videosCurrentFragment.countVisibleAdsAtTheMoment();

                        previousPosition = currentIndex;

                    }
                }
            } catch (Exception e) {
                Timber.d("pageMoveFailedVI0" + (currentIndex + 1));

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
        /**
         * Receives the answer to the server sync of all followings. Success is only written to the
         * debug log; timeouts and recoverable Retrofit errors are sent as FAI01.
         */
        ShowInfoView<List<SwipsNotification>> syncAllUserFollowingPresenterView = new ShowInfoView<List<SwipsNotification>>() {

        @Override
        public void onInfoReceived(List<SwipsNotification> info) {
            Timber.d("syncAllUserFollowingPresenterView onInfoReceived");
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("syncAllUserFollowingPresenterView onInfoReceptionComplete");
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable t) {

            try {
                Timber.w("syncAllUserFollowingPresenterView onErrorWhileReceivingInfo: %s", t.toString());

                if (t instanceof SocketTimeoutException || (t instanceof RetrofitException && (((RetrofitException) t).isRecoverableError()))) {
                    ArrayMap<String, String> eventValues = new ArrayMap<>();
                    // 900 for a timeout, 800 for a Retrofit network error, 502 for a JSON error,
                    // otherwise the HTTP status code of the response.
                    int errorCode =
                            (t instanceof SocketTimeoutException) ? 900 :

                                    (((RetrofitException) t).getKind() == RetrofitException.Kind.NETWORK) ? 800 :
                                            (((RetrofitException) t).getKind() == RetrofitException.Kind.JSON) ? 502 :
                                                    (((RetrofitException) t).getResponse().code());

                    eventValues.put("val_int", String.valueOf(errorCode));
                    sendRegularEvent("FAI01", eventValues);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }

        }
    };
    /**
     * Second stage of a scores download whose fixtures named teams missing from the local store.
     * scoresShowInfoView hands such a feed to fillTeamNamesInFeedNewPresenter, and this callback
     * receives it back with the team data, fills in the names and then does the same memento
     * saving and drawing that scoresShowInfoView does for a complete feed.
     */
    ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew> fillMissingTeamNamesShowInfoView = new ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew>() {

        @Override
        public void onInfoReceived(FeedNew feedNew) {
            try {
                Timber.d("fillMissingTeamNamesShowInfoView onInfoReceived");
                int fragmentIndex = feedNew.getCurrentFragmentIndex();

                // Origin 1 is the value scoresShowInfoView sets before asking for the names; feeds
                // from any other origin are not handled here.
                if (feedNew.getOriginatingInfoTypeForUnfilledTeamNamesCall() == 1) {
                    // Writes the fetched names into the fixtures still lacking them, using the
                    // indices recorded in the first stage.
                    realmTeamSimplePresenter.fillUnfilledTeamsInFeedNew(feedNew.getUnfoundTeamIndices(), feedNew.getVaryingInfoListForUnfilledTeamNames(), realm, appLang);
                    if (checkIfScoresCareTakerIsReady(fragmentIndex)) {
                        ScoresMemento careTaker = scoresCareTaker.getByIndex(fragmentIndex);

                        // A partial update refreshes ongoing matches inside the list already
                        // saved; a normal update stores a first page or a page of older or newer
                        // fixtures.
                        if (feedNew.isPartialUpdate()) {
                            careTaker.setRetrievingPartialUpdateFeedItems(false);
                            // Merges the new ongoing results into the memento and reports which
                            // saved positions changed, so only those rows need redrawing.
                            List<Integer> updatedIndices = careTaker.updatePartiallyAndReturnIndicesUpdated((List<ParcelableLeagueMatch>) (List) feedNew.getFixtures(), true);
                            if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                careTaker.setLastUpdatedTime(DomainUtils.getUTCTimeStringFromDate(new Date()));

                                // A page whose adapter is empty has nothing to patch, so the whole
                                // saved list is drawn; a page with rows gets just the updated
                                // ones.
                                if (scoresFragments[fragmentIndex].isRecyclerViewAdapterReadyAndEmpty()) {
                                    drawFixturesElements(fragmentIndex, true, careTaker.getAllLeagueMatchesAndAds(), feedNew.getStatus(), false, 0, 0, feedNew.getIndexOfOriginalLandingDate(), careTaker.isTodayIncluded());
                                } else if (scoresFragments[fragmentIndex].isRecyclerViewAdapterReadyAndNotEmpty()) {
                                    drawFixturesElementsForPartialUpdate(fragmentIndex, feedNew.getFixtures(), careTaker.getAllLeagueMatchesAndAds(), updatedIndices, feedNew.isStartPartialTimer());
                                }
                            }
                        } else {
                            careTaker.setRetrievingNormalFeedItems(false);
                            List<VaryingInfo> allFixtures;
                            int futStart, numAdded;
                            // Status -2 marks the first fixtures call for a page; -1 and 1 are
                            // loads of older and newer fixtures.
                            if (feedNew.getStatus() == -2) {
                                String currentDate = DomainUtils.getUTCTimeStringFromDate(new Date());

                                careTaker.setLastRefreshedTime(currentDate);
                                careTaker.setLastUpdatedTime(currentDate);

                                // Stores the filled fixtures as the page's first list together
                                // with the past and future counts and the position of today,
                                // replacing what the memento held.
                                careTaker.saveFirstVaryingInfoList(feedNew.getVaryingInfoListForUnfilledTeamNames(), feedNew.getNumPastElements(), feedNew.getNumFutureElements(), feedNew.getTodaysLocation(), feedNew.getIndexOfTodaysFirstItem());

                                //For the case when ongoing matches arrived before the main fixtures
                                if (careTaker.isOngoingsReceived()) {
                                    drawFixturesElementsForPartialUpdate(feedNew.getCurrentFragmentIndex(), (List) careTaker.getOngoingLeagueMatches(), careTaker.getAllLeagueMatchesAndAds(), new ArrayList<>(), feedNew.isStartPartialTimer());
                                }

                                allFixtures = careTaker.getAllLeagueMatchesAndAds();

                                futStart = feedNew.getNumPastElements();
                                numAdded = feedNew.getNumFutureElements();


                            } else {
                                // The returned pair gives the two counts passed to
                                // drawFixturesElements; their sum is how many new items now sit at
                                // the front or the end of the saved list.
                                Pair<Integer, Integer> pair = careTaker.saveMoreVaryingInfo((List<LeagueMatch>) (List) feedNew.getVaryingInfoListForUnfilledTeamNames(), feedNew.getStatus(), 1, feedNew.getTodaysLocation(), feedNew.getIndexOfTodaysFirstItem(), getAdType(Constants.ADSIZE_NATIVE_S));

                                futStart = pair.first;
                                numAdded = pair.second;

                                int totalAdd = futStart + numAdded;

                                // Status -1 puts the new items at the front of the saved list, any
                                // other status at its end. With 50 saved items and totalAdd 10, a
                                // newer-fixtures load draws items 40 to 49.
                                allFixtures = feedNew.getStatus() == -1 ? careTaker.getAllLeagueMatchesAndAds().subList(0, totalAdd) : careTaker.getAllLeagueMatchesAndAds().subList(careTaker.getAllLeagueMatchesAndAds().size() - totalAdd, careTaker.getAllLeagueMatchesAndAds().size());
                            }
                            if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                drawFixturesElements(fragmentIndex, true, allFixtures, feedNew.getStatus(), false, futStart, numAdded, feedNew.getIndexOfOriginalLandingDate(), false);
                            }
                        }
                    }
                }
            } catch (Exception e) {

                Crashlytics.logException(e);
                Timber.e(e);
            }

        }

        // Nothing to do on completion; all work happens per received feed.
        @Override
        public void onInfoReceptionComplete() {
            Timber.d("fillMissingTeamNamesShowInfoView onInfoReceptionCompleted");
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable t, int originatingInfoType, int fragmentIndex, int status, boolean isPartialUpdate) {
            try {
                Timber.w("fillMissingTeamNamesShowInfoView onErrorWhileReceivingInfo: %s", t.toString());
                // Whatever failed, the page's loading spinner is hidden and its refresh and today
                // buttons are enabled again so the user can retry.
                scoresFragments[fragmentIndex].hideLoadingOnly();
                scoresFragments[fragmentIndex].refreshBtnEnabled(true);
                scoresFragments[fragmentIndex].todayBtnEnabled(true);
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
            try {

                // Clears the matching retrieving flag for a scores feed, otherwise downloadScores
                // would keep refusing new calls for this page as if one were still running.
                if (originatingInfoType == 1) {
                    if (checkIfScoresCareTakerIsReady(fragmentIndex)) {
                        ScoresMemento careTaker = scoresCareTaker.getByIndex(fragmentIndex);
                        if (isPartialUpdate) {
                            careTaker.setRetrievingPartialUpdateFeedItems(false);
                        } else {
                            careTaker.setRetrievingNormalFeedItems(false);
                        }
                    }
                }

                // Logged when a timeout or a lost connection hits a page whose memento exists, or
                // on any recoverable Retrofit error, whatever the memento state.
                if (((t instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context)) && checkIfScoresCareTakerIsReady(fragmentIndex)) || (t instanceof RetrofitException && (((RetrofitException) t).isRecoverableError()))) {
                    if (originatingInfoType == 1) {

                        try {
                            // A failed load of older or newer fixtures is remembered in the
                            // memento, and an ExtraCallFailed describing its status and page is
                            // handed to the not-connected layout, so retrying can repeat exactly
                            // that load.
                            if (status == 1 || status == -1) { // TeamNameCallFailedInNonFirstFixtureCall
                                Timber.d("fillTeamCallFailed in non first-call");
                                if (checkIfScoresCareTakerIsReady(fragmentIndex)) {
                                    ScoresMemento careTaker = scoresCareTaker.getByIndex(fragmentIndex);
                                    careTaker.setLastPastOrFutureCallFailed(status);
                                }
                                if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                    ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                                    extraCallFailed.setStatus(status);
                                    extraCallFailed.setFragmentIndex(fragmentIndex);
                                    extraCallFailed.setSpinnerIndex(1);
                                    scoresFragments[fragmentIndex].showNotConnectedLayout(status, extraCallFailed);
                                }
                            } else if (status == -2) { // TeamNameCallFailedInFirstFixtureCall
                                Timber.d("fillTeamCallFailed in first call");
                                if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                    scoresFragments[fragmentIndex].showNotConnectedLayout(status, null);
                                }
                            } else {//FillTeamNameCallFailedInOngoingCall
                                Timber.d("fillTeamNameCallFailed in ongoings");
                            }
                            ArrayMap<String, String> eventValues = new ArrayMap<>();
                            int errorCode =
                                    (t instanceof SocketTimeoutException) ? 900 :
                                            (((RetrofitException) t).getKind() == RetrofitException.Kind.NETWORK) ? 800 :
                                                    (((RetrofitException) t).getKind() == RetrofitException.Kind.JSON) ? 502 :
                                                            (((RetrofitException) t).getResponse().code());
                            eventValues.put("val_int", String.valueOf(errorCode));
                            sendRegularEvent("FAI01", eventValues);
                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * Four scores pages built in initVars. Page 0 shows fixtures for everything the user follows;
     * pages 1 to 3 receive fixed ids in routineAfterAllUserPrefInfoRetrievedFromTheDb on the first
     * pass.
     */
    ScoresFragment[] scoresFragments;
    /**
     * Receives every scores result started by downloadScores: both streams of the merged first
     * call, and the calls for ongoing updates and older or newer fixtures, for which this callback
     * is attached to the presenter.
     */
    ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew> scoresShowInfoView = new ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew>() {
        @Override
        public void onInfoReceived(FeedNew feed) {
            Timber.d("scoresShowInfoView onInfoReceived");


            // A non-empty unfound-team string means some fixtures name teams missing locally; the
            // feed then goes through fillTeamNamesInFeedNewPresenter first and is finished in
            // fillMissingTeamNamesShowInfoView instead of here.
            if (!feed.getUnfoundTeamIds().equals("")) {
                fillTeamNamesInFeedNewPresenter.attachView(fillMissingTeamNamesShowInfoView, true);

                // A first call that brought processed fixtures saves those, so they are the list
                // whose names must be filled; any other call fills the raw fixtures.
                if (feed.getStatus() == -2 && feed.getProcessedFixturesForFirstCall() != null
                        && !feed.getProcessedFixturesForFirstCall().isEmpty()) {
                    feed.setVaryingInfoListForUnfilledTeamNames(feed.getProcessedFixturesForFirstCall());
                } else {
                    feed.setVaryingInfoListForUnfilledTeamNames((List) feed.getFixtures());
                }

                feed.setOriginatingInfoTypeForUnfilledTeamNamesCall(1);

                fillTeamNamesInFeedNewPresenter.getUnfilledTeamNamesInFeedNew(feed, userAgent, userId, locale, appLang, feed.isPartialUpdate());

            } else {

                int currentFragmentIndex = feed.getCurrentFragmentIndex();

                // A result for a page without a memento is dropped.
                if (!checkIfScoresCareTakerIsReady(currentFragmentIndex)) {
                    return;
                }

                ScoresMemento memento = scoresCareTaker.getByIndex(currentFragmentIndex);
                if (feed.isPartialUpdate()) {
                    memento.setRetrievingPartialUpdateFeedItems(false);
                } else {
                    memento.setRetrievingNormalFeedItems(false);
                }
                // Status 0 comes from the ongoing-matches request (direction 0 in downloadScores),
                // which patches matches already saved rather than adding new ones.
                if (feed.getStatus() == 0) {
                    // A successful ongoing answer removes any earlier ongoing-failure notice on
                    // the page.
                    scoresFragments[currentFragmentIndex].hideOngoingFailedLayout();

                    memento.setLastUpdatedTime(DomainUtils.getUTCTimeStringFromDate(new Date()));

                    List<Integer> updatedIndices = memento.updatePartiallyAndReturnIndicesUpdated((List) feed.getFixtures(), true);

                    if (checkIfScoresFragmentReadyAndResumed(currentFragmentIndex)) {
                        if (scoresFragments[currentFragmentIndex].isRecyclerViewAdapterReadyAndEmpty() && !memento.isRetrievingNormalFeedItems()) {//The list below may not be ready yet, so it is checked explicitly.
                            //Show all unfiltered Leaguematches when Ongoing Matches are loaded for the first time
                            try {
                                drawFixturesElements(currentFragmentIndex, true, memento.getAllLeagueMatchesAndAds(), feed.getStatus(), false, 0, 0, 0, false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            if (scoresFragments[currentFragmentIndex].isRecyclerViewAdapterReadyAndNotEmpty()) {

                                drawFixturesElementsForPartialUpdate(currentFragmentIndex, (List) feed.getFixtures(), memento.getAllLeagueMatchesAndAds(), updatedIndices, feed.isStartPartialTimer());
                            }
                        }
                    }


                } else {

                    int numPastElements;
                    int numFutureElements;
                    List<VaryingInfo> varyingInfoListForFirstAltaAdapterInit;

                        // First call: a non-empty processed list replaces the memento's content
                        // and is drawn in full; an empty one leaves the memento as it was and
                        // draws an empty list with the counts the server sent.
                        if (feed.getStatus() == -2) {
                            if (feed.getProcessedFixturesForFirstCall() != null && !feed.getProcessedFixturesForFirstCall().isEmpty()) {

                                String currentDateTime = DomainUtils.getUTCTimeStringFromDate(new Date());
                                memento.setLastRefreshedTime(currentDateTime);
                                memento.setLastUpdatedTime(currentDateTime);

                                memento.saveFirstVaryingInfoList(feed.getProcessedFixturesForFirstCall(), feed.getNumPastElements(), feed.getNumFutureElements(), feed.getTodaysLocation(), feed.getIndexOfTodaysFirstItem());
                                if (memento.isOngoingsReceived()) {
                                    drawFixturesElementsForPartialUpdate(currentFragmentIndex, (List) memento.getOngoingLeagueMatches(), memento.getAllLeagueMatchesAndAds(), new ArrayList<>(), feed.isStartPartialTimer());
                                }

                                numPastElements = feed.getNumPastElements();
                                numFutureElements = feed.getNumFutureElements();

                                varyingInfoListForFirstAltaAdapterInit = memento.getAllLeagueMatchesAndAds();
                            } else {
                                varyingInfoListForFirstAltaAdapterInit = new ArrayList<>();

                                numPastElements = feed.getNumPastElements();
                                numFutureElements = feed.getNumFutureElements();
                            }

                        } else {

                            // Same as in the fill-names path: the pair gives the counts of new
                            // items and their sum locates them at the front (status -1) or end of
                            // the saved list.
                            Pair<Integer, Integer> pastAndFutureCountPairs = memento.saveMoreVaryingInfo((List) feed.getFixtures(), feed.getStatus(), 1, feed.getTodaysLocation(), feed.getIndexOfTodaysFirstItem(), getAdType(Constants.ADSIZE_NATIVE_S));

                            numPastElements = pastAndFutureCountPairs.first;
                            numFutureElements = pastAndFutureCountPairs.second;

                            int numNewlyAddedItems = numPastElements + numFutureElements;
                            if (feed.getStatus() == -1) {
                                varyingInfoListForFirstAltaAdapterInit = memento.getAllLeagueMatchesAndAds().subList(0, numNewlyAddedItems);
                            } else {
                                varyingInfoListForFirstAltaAdapterInit = memento.getAllLeagueMatchesAndAds().subList(memento.getAllLeagueMatchesAndAds().size() - numNewlyAddedItems, memento.getAllLeagueMatchesAndAds().size());
                            }
                        }

                    try {
                        // A page that is not resumed still receives the new items through
                        // saveMoreLeagueMatches rather than having them dropped.
                        if (checkIfScoresFragmentReadyAndResumed(currentFragmentIndex)) {
                            drawFixturesElements(currentFragmentIndex, true, varyingInfoListForFirstAltaAdapterInit, feed.getStatus(), false, numPastElements, numFutureElements, feed.getIndexOfOriginalLandingDate(), memento.isTodayIncluded());
                        } else {
                            Timber.i("scoresShowInfoView_onInfoReceived, but fragment not resumed");
                            scoresFragments[currentFragmentIndex].saveMoreLeagueMatches(varyingInfoListForFirstAltaAdapterInit, memento.isNoMorePastElements(), memento.isNoMoreFutureElements(), true, feed.getStatus(), numPastElements, numFutureElements,memento.isTodayIncluded());
                        }
                    }catch(Exception e){
                        Crashlytics.logException(e);
                    }
                }
            }
        }

        // For the merged first call this runs once both the fixtures and the ongoing stream have
        // finished, so the progress overlay goes away only then.
        @Override
        public void onInfoReceptionComplete() {
            Timber.d("scoresShowInfoView onInfoReceptionComplete");
            removeProgressLayout();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable, int fragmentIndex, int status, boolean isPartialUpdate) {
            // Mirrors the fill-names error path: controls are re-enabled, the retrieving flag is
            // cleared and connection-type errors show a layout chosen by status.
            Timber.w("scoresShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());
            try {
                removeProgressLayout();
                scoresFragments[fragmentIndex].hideLoadingOnly();
                scoresFragments[fragmentIndex].refreshBtnEnabled(true);
                scoresFragments[fragmentIndex].todayBtnEnabled(true);
            }catch(Exception e){
                Crashlytics.logException(e);
                Timber.e(e);
            }
            try {
                if (checkIfScoresCareTakerIsReady(fragmentIndex)) {
                    ScoresMemento memento = scoresCareTaker.getByIndex(fragmentIndex);
                    if (isPartialUpdate) {
                        memento.setRetrievingPartialUpdateFeedItems(false);
                    } else {
                        memento.setRetrievingNormalFeedItems(false);
                    }
                }

                if (throwable instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context) || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    try {

                        //error case here
                        switch (status) {
                            // Status -2 covers the first call and, when isPartialUpdate is set,
                            // the ongoing request riding with it; both show the same not-connected
                            // layout.
                            case -2:
                                if (!isPartialUpdate) {
                                    Timber.w("downloadScores failed in first-call");
                                    if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                        scoresFragments[fragmentIndex].showNotConnectedLayout(status, null);
                                    }
                                } else {
                                    Timber.w("downloadScores failed in ongoings call");
                                    if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                        scoresFragments[fragmentIndex].showNotConnectedLayout(status, null);
                                    }
                                }
                                break;
                            // Failed loads of older (-1) or newer (1) fixtures are remembered in
                            // the memento and shown with a retry that repeats that direction.
                            case -1:
                            case 1:
                                Timber.w("downloadScores failed in non first-call");

                                if (checkIfScoresCareTakerIsReady(fragmentIndex))
                                    scoresCareTaker.getByIndex(fragmentIndex).setLastPastOrFutureCallFailed(status);

                                if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                    ExtraCallFailed extraCallFailed;
                                    extraCallFailed = new ExtraCallFailed();
                                    extraCallFailed.setStatus(status);
                                    extraCallFailed.setFragmentIndex(fragmentIndex);
                                    extraCallFailed.setSpinnerIndex(1);
                                    scoresFragments[fragmentIndex].showNotConnectedLayout(status, extraCallFailed);
                                }

                                break;

                            // Any other status, such as 0 for an ongoing-only request, keeps the
                            // list on screen and just shows the ongoing-failure notice.
                            default:
                                scoresFragments[fragmentIndex].showOngoingFailedLayout();
                                Timber.w("downloadScores failed in ongoings call");
                                break;
                        }

                        ArrayMap<String, String> extraInfoPairs = new ArrayMap<>();
                        // 900 for a timeout, 800 for a Retrofit network error, otherwise the HTTP
                        // status of the response.
                        extraInfoPairs.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (
                                ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                                        (((RetrofitException) throwable).getResponse()).code())));
                        sendRegularEvent("FAI01", extraInfoPairs);

                    }catch(Exception e){
                        Timber.d("error: %s", e.toString());
                    }
                }
            }catch(Exception e){
                Crashlytics.logException(e);
                Timber.e(throwable);
            }
        }
    };
    /**
     * Receives news pages requested by downloadNews. Each answer is appended to the page's memento
     * and only the newly added tail is drawn.
     */
    ShowInfoViewForFragmentAndCallTypeData<NewsList> newsShowInfoView = new ShowInfoViewForFragmentAndCallTypeData<NewsList>() {
        @Override
        public void onInfoReceived(NewsList newsList) {

            Timber.d("newsShowInfoView onInfoReceived");

            int currentFragmentIndex = newsList.getCurrentFragmentIndex();

            // A result for a page whose memento is missing is dropped.
            if (!checkIfNewsCareTakerIsReady(currentFragmentIndex)) {
                return;
            }
            NvMemento memento = newsCareTaker.getByIndex(currentFragmentIndex);
            // Cleared first so the next downloadNews for this page is not refused as still
            // running.
            memento.setRetrievingAtTheMoment(false);

            int numNewItems;

            if (newsList.getStatus() == -2) {
                String currentDateTime = DomainUtils.getUTCTimeStringFromDate(new Date());
                memento.setLastRefreshedTime(currentDateTime);

                // On a first page the landing item is put in front of the received news, so it is
                // saved and drawn as the first entry.
                if (newsList.getLanding() != null && !newsList.getLanding().isEmpty()) {
                    newsList.getNews().add(0, newsList.getLanding().get(0));
                }

                numNewItems = memento.saveMoreVaryingInfo((List) newsList.getNews(), newsList.getStatus(), newsList.getTimeStamp(), false);
            } else {
                numNewItems = memento.saveMoreVaryingInfo((List) newsList.getNews(), newsList.getStatus(), newsList.getTimeStamp(), false);
            }

            // saveMoreVaryingInfo returns how many items it appended, and they are the last that
            // many entries of the saved list: with 30 saved and 10 new, entries 20 to 29 are
            // drawn.
            List<VaryingInfo> varyingInfoListForNewVideosInit = memento.getSavedVaryingInfo().subList(memento.getSavedVaryingInfo().size() - numNewItems, memento.getSavedVaryingInfo().size());

            if (checkIfNewsFragmentReadyAndResumed(currentFragmentIndex)) {
                drawNewsElements(currentFragmentIndex, true, varyingInfoListForNewVideosInit, newsList.getStatus(), null);
            }
            // Type 2 falls to the last branch of removeAllLoadingScreens, which hides the overlay
            // whatever the page state.
            removeAllLoadingScreens(2, currentFragmentIndex);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("newsShowInfoView onInfoReceptionComplete");
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable, int fragmentIndex, int status) {
            try {

                Timber.w("newsShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());
                // Java binds && tighter than ||, so this reads as (timeout or offline) and the
                // news caretaker is ready, or else a recoverable Retrofit error. A
                // recoverable error passes whatever the caretaker state.
                if ((throwable instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context)) && checkIfNewsCareTakerIsReady(fragmentIndex) || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    try {
                        ArrayMap<String, String> extraInfoPairs = new ArrayMap<>();

                        extraInfoPairs.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (
                                ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                                        (((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code()))));
                        sendRegularEvent("FAI01", extraInfoPairs);
                        if (checkIfNewsFragmentReady(fragmentIndex)) {
                            // Status -5 tells drawNewsElements to let the page show the error
                            // instead of drawing items.
                            drawNewsElements(fragmentIndex, true, null, -5, throwable);
                        }

                    }catch(Exception e){
                        Timber.d("error%s", e.toString());
                    }

                }
                // Runs after every failure, logged or not, so neither the overlay nor the
                // in-progress flag can stay set.
                removeAllLoadingScreens(2, fragmentIndex);
                if (checkIfNewsCareTakerIsReady(fragmentIndex)) {
                    newsCareTaker.getByIndex(fragmentIndex).setRetrievingAtTheMoment(false);
                }
            }catch(Exception e){
                Crashlytics.logException(e);
            }
        }
    };
    /**
     * One memento per video page; the news pages use the separate newsCareTaker.
     */
    NvCareTaker nvCareTaker;
    /**
     * Receives video pages requested by downloadVideo; it works exactly like the news callback but
     * with the video mementos, pages and type 3.
     */
    ShowInfoViewForFragmentAndCallTypeData<VideoList> videosShowInfoView = new ShowInfoViewForFragmentAndCallTypeData<VideoList>() {
        @Override
        public void onInfoReceived(VideoList videoList) {

            Timber.d("videosShowInfoView onInfoReceived");
            int currentFragmentIndex = videoList.getCurrentFragmentIndex();

            if (!checkIfVideoCareTakerIsReady(currentFragmentIndex)) {
                return;
            }
            NvMemento memento = nvCareTaker.getByIndex(currentFragmentIndex);
            memento.setRetrievingAtTheMoment(false);

            int numNewItems;

            if (videoList.getStatus() == -2) {
                String currentDateTime = DomainUtils.getUTCTimeStringFromDate(new Date());
                memento.setLastRefreshedTime(currentDateTime);

                // On a first page the landing video goes in front of the received list.
                if (videoList.getLanding() != null && !videoList.getLanding().isEmpty()) {
                    videoList.getVods().add(0, videoList.getLanding().get(0));
                }

                numNewItems = memento.saveMoreVaryingInfo((List) videoList.getVods(), videoList.getStatus(), videoList.getTimeStamp(), false);
            } else {
                numNewItems = memento.saveMoreVaryingInfo((List) videoList.getVods(), videoList.getStatus(), videoList.getTimeStamp(), false);
            }

            // The newly appended items are the tail of the saved list, as counted by
            // saveMoreVaryingInfo.
            List<VaryingInfo> varyingInfoListForNewVideosInit = memento.getSavedVaryingInfo().subList(memento.getSavedVaryingInfo().size() - numNewItems, memento.getSavedVaryingInfo().size());

            if (checkIfVideosFragmentReadyAndResumed(currentFragmentIndex)) {
                drawVideoElements(currentFragmentIndex, true, varyingInfoListForNewVideosInit, videoList.getStatus(), null);
            }

            removeAllLoadingScreens(3, currentFragmentIndex);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("videosShowInfoView onInfoReceptionComplete");
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable, int fragmentIndex, int status) {

            try {
                Timber.w("videosShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());
                // Java binds && tighter than ||, so this reads as (timeout or offline) and the
                // video caretaker is ready, or else a recoverable Retrofit error.
                if ((throwable instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context)) && checkIfVideoCareTakerIsReady(fragmentIndex) || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    try {
                        ArrayMap<String, String> extraInfoPairs = new ArrayMap<>();

                        extraInfoPairs.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (
                                ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                                        (((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : (((RetrofitException) throwable).getResponse()).code()))));
                        sendRegularEvent("FAI01", extraInfoPairs);

                        if (checkIfVideosFragmentReady(fragmentIndex)) {
                            // Status -5 makes drawVideoElements hand the error to the page.
                            drawVideoElements(fragmentIndex, true, null, -5, throwable);
                        }
                    }catch(Exception e){
                        Timber.d("error%s", e.toString());
                    }


                }

                // Always hides the overlay and clears the in-progress flag, whatever the error.
                removeAllLoadingScreens(3, fragmentIndex);
                if (checkIfVideoCareTakerIsReady(fragmentIndex)) {
                    nvCareTaker.getByIndex(fragmentIndex).setRetrievingAtTheMoment(false);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };
    //region Variables
    int themeType;

    /**
     * Page index read from the saved bundle in initVars.
     */
    int savedFragmentIndex;

    /**
     * Prevents a second email confirmation request while one is running; both confirmation
     * callbacks clear it on success and failure.
     */
    boolean checkingEmailConfirmationAtTheMoment;

    /**
     * Shared preferences hold the login type and ids, the feed filter strings, failed like ids and
     * several flags that other screens set for this one to read.
     */
    @Inject
    SharedPreferences pref;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.leftNav)
    RelativeLayout leftNavLayout;

    @BindView(R.id.rightNav)
    RelativeLayout navView2;

    Bus bus;

    /**
     * Read once from the ExcludeImage preference and passed to the drawer and popup adapters.
     */
    boolean excludeImage;

    boolean allLeagueInfoFromDBObtained;

    /**
     * Facebook callback manager: onActivityResult forwards every result to it first, and sharing
     * passes it to shareFacebook.
     */
    CallbackManager callbackManager;

    /**
     * The intent that launched the activity; kept so a new app language can restart this screen
     * with the same extras.
     */
    Intent createIntent;

    /**
     * Read from the launch intent; while true, getFe01ValInt negates the next FE01 value and then
     * clears it.
     */
    boolean printFe01ForThe1stTime;

    boolean feedPresenterAttached;

    //endregion

    //region Callbacks

    ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived> boardPostListAndCommentsListReceivedShowInfoViewForFragmentAndCallTypeData = new ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived>() {

        // Receives team board posts requested by downloadTeamBoardPosts, appends them to the
        // page's memento and draws the new ones; nothing is done when the page has no memento.
        @Override
        public void onInfoReceived(final BoardPostListAndCommentsListReceived boardPostListAndCommentsListReceived) {

            Timber.d("boardPost onInfoReceived");

            int infoToPosition = boardPostListAndCommentsListReceived.getCurrentFragmentIndex();
            List boardsPostContainedList = boardPostListAndCommentsListReceived.getBoards();

            if (checkIfTeamBoardCareTakerIsReady(infoToPosition)) {

                PostsAndCommentsMemento nvMemento = postsAndCommentsCareTaker.getByIndex(infoToPosition);

                // Cleared first so a later board request for this page is not refused as still
                // running.
                nvMemento.setRetrievingAtTheMoment(false);

                int howManyNewObjectsAdded;

                if (boardPostListAndCommentsListReceived.getStatus() == -2) {

                    nvMemento.setLastRefreshedTime(DomainUtils.getUTCTimeStringFromDate(new Date()));

                    // On a first page the board's log preparation and poll count are reset on
                    // fragment 0, the only board page.
                    teamBoardFragments[0].prepareCHE01OrTRA02Log();

                    teamBoardFragments[0].initPollCount();

                    // the landing post goes in front of the received posts
                    if (boardPostListAndCommentsListReceived.getLandingPost() != null && !boardPostListAndCommentsListReceived.getLandingPost().isEmpty()) {
                        boardsPostContainedList.add(0, boardPostListAndCommentsListReceived.getLandingPost().get(0));
                    }

                    howManyNewObjectsAdded = nvMemento.saveMoreVaryingInfo(boardsPostContainedList, boardPostListAndCommentsListReceived.getStatus(), boardPostListAndCommentsListReceived.getTimeStamp(), false);

                } else {

                    howManyNewObjectsAdded = nvMemento.saveMoreVaryingInfo(boardsPostContainedList, boardPostListAndCommentsListReceived.getStatus(), boardPostListAndCommentsListReceived.getTimeStamp(), false);

                }

                // The new posts are the last howManyNewObjectsAdded entries of the saved list.
                List<VaryingInfo> boardsSinceSevenDays = nvMemento.getSavedVaryingInfo().subList(nvMemento.getSavedVaryingInfo().size() - howManyNewObjectsAdded, nvMemento.getSavedVaryingInfo().size());

                // A rank sent by the server is kept; downloadTeamBoardPosts uses it for pages
                // other than 0 and 2.
                if (boardPostListAndCommentsListReceived.getNext_rank() != null) {
                    nvMemento.setNextRank(boardPostListAndCommentsListReceived.getNext_rank());

                }

                if (checkIfTeamBoardFragmentReadyAndResumed(infoToPosition)) {

                    drawTeamBoardElements(infoToPosition, true, boardsSinceSevenDays, boardPostListAndCommentsListReceived.getStatus());

                }

                // Type 4 falls to the last branch of removeAllLoadingScreens, which hides the
                // overlay.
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
                // The second parameter carries the page index of the failed request.
                int infoToPosition = code;

                Timber.w("boardPost onErrorWhileReceivingInfo: %s", e.toString());
                // Handled when a timeout or lost connection hits a page with a memento, or on any
                // recoverable Retrofit error.
                if (((e instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context))
                        && checkIfTeamBoardCareTakerIsReady(infoToPosition))
                        || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {

                    try {
                        if (checkIfTeamBoardFragmentReady(infoToPosition)) {
                            // Status -5 makes drawTeamBoardElements let the page show its error
                            // layout.
                            drawTeamBoardElements(infoToPosition, true, null, -5);
                        }

                        ArrayMap<String, String> map = new ArrayMap<>();

                        int resultCode;

                        // 900 for a timeout, 800 for a Retrofit network error, otherwise the HTTP
                        // status of the response.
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

                // Always hides the overlay and clears the page's in-progress flag.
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
     * Callback for the background confirmation check started by checkIfEmailConfirmed. Either
     * answer clears the guard, hides the overlay and pushes the current account state into the
     * board pages; only success stores the confirmation.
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
                // commit writes at once and reports whether it succeeded; on failure the same
                // value is queued again with apply.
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
     * Callback for the check made right before the user writes on the board. Success stores the
     * confirmation and moves on to the terms popup or the writing screen; a failure only redirects
     * for HTTP 401.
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
                    // The log-in screen is opened with isLogIn set and request code 963, the same
                    // code used for board writing.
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
                // While firstUserContentWrite is still true (its default) the terms popup comes
                // first; otherwise the writing screen opens through actionToTakeWhenReadyToWrite.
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
        // Started for a result, so onActivityResult rechecks the login header and runs a full
        // refresh when the user comes back.
        startAnotherActivity(new StartAnotherActivityEvent(ViewAllLeaguesActivity.class, new Bundle(), Constants.VIEWALLLEAGUEACTIVITY_REQUESTCODE));
    }

    //region Tab Bar Items Click

    @OnClick(R.id.tab_item_holder1)
    public void tabBarFeedLayoutClick() {

        // Tapping the feeds tab while feeds are showing scrolls the current feed page to the top;
        // from any other section it switches through clickSpinnerView with event id 100, whose
        // hundreds digit 1 selects the feeds case.
        tabLayout.setVisibility(View.VISIBLE);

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

        // A second tap on the fixtures tab moves the current scores page to today instead of its
        // top; from another section the switch uses event id 200.
        tabLayout.setVisibility(View.VISIBLE);

        if (spinnerIndex == 1) {

            try {
                int pos = mainActivityViewPager.getCurrentItem();
                ScoresFragment page = (ScoresFragment) fragmentPagerAdapterScores.getItem(pos);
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

        // A second tap scrolls the current news page to the top; otherwise event id 300 switches
        // to news.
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

        // A second tap scrolls the current video page to the top; otherwise event id 400 switches
        // to videos.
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

        // The tab strip is hidden for the board because it has a single page; a second tap scrolls
        // that page to the top, otherwise event id 500 switches to the board.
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
        // Both log-in buttons open the log-in screen through navigateToAnotherActivity, which
        // starts it for a result.
        navigateToAnotherActivity(new NavigateEvent(LogInOrOutActivity.class));
    }

    @OnClick(R.id.followings)
    public void startFollowing(View view) {
        openRightNav();
    }

    @OnClick(R.id.startSearch)
    public void startSearch(View view) {

        Bundle b = new Bundle();

        // The search screen's info type follows the section on screen: 3002 for news, 3003 for
        // videos and 3001 for every other section.
        int infoType;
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

        startAnotherActivity(new StartAnotherActivityEvent(SearchActivity.class, b, Constants.SEARCHACTIVITY_REQUESTCODE));
    }

    @OnClick(R.id.right_settings)
    public void startSearchActivity(View view) {
        startAnotherActivity(new StartAnotherActivityEvent(SearchActivity.class, new Bundle(), Constants.SEARCHACTIVITY_REQUESTCODE));
    }

    @OnClick(R.id.left_settings)
    public void startSettingActivity(View view) {
        startAnotherActivity(new StartAnotherActivityEvent(SettingActivity.class, new Bundle(), Constants.SETTINGACTIVITY_REQUESTCODE));
    }

    @OnClick(R.id.send_feedback)
    public void startFeedbackActivity(View view) {
        startAnotherActivity(new StartAnotherActivityEvent(ViewFeedbackListActivity.class, new Bundle(), Constants.FEEDBACKACTIVITY_REQUESTCODE));
    }

    //endregion

    // region Lifecycle Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A window feature must be requested before any content is set, and the content is set
        // later in initViews.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setProgressBarIndeterminateVisibility(true);
        // The base class receives null instead of the saved bundle, so it restores no state of its
        // own; the two indices this activity needs are read from the bundle in initVars.
        super.onCreate(null);
        // Order matters: initVars injects dependencies, reads preferences and language and builds
        // the fragment arrays that initViews and the preference routine need.
        // afterResumeRestartFragmentRoutine then loads preferences, because initVars left
        // executeRefresh true, and builds every page; listeners are added last, once the views are
        // bound.
        initVars(savedInstanceState);
        initViews();

        afterResumeRestartFragmentRoutine();
        initListeners();

    }

    private void initVars(final Bundle savedInstanceState) {

        createIntent = getIntent();
        // Injection has to come before any use of pref, presenters or typefaces further down.
        getApplicationComponent().inject(this);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        // enableAutoManage ties the Google client to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        callbackManager = CallbackManager.Factory.create();

        // Reset at start so onResume only sees a value written by this activity's own onPause.
        pref.edit().putBoolean("exitedFromMainUsingHomeButton", false).apply();

        // display formats stored with five digits get a sixth one appended
        String tempString = pref.getString("all_feeds", "202001");
        // A stored value of five characters gets "1" appended, so setChecked finds a sixth
        // position; for example "20200" becomes "202001". Values of any other length are left
        // alone.
        if (tempString.length() == 5) {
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

        // Failed like and dislike ids are kept as one ';'-separated string per kind. The default "
        // ; ; ; ; " splits into five single-space slots, which saveLikeOrDislikeAndSendLog fills
        // by index.
        likeFailedString = pref.getString("likeFailedPostIds", " ; ; ; ; ").split(";");
        dislikeFailedString = pref.getString("dislikeFailedPostIds", " ; ; ; ; ").split(";");

        mHandler = new Handler();
        bus = ((AndroidApplication) context).getBus();
        userAgent = pref.getString("userAgent", "");
        // The anonymous key is stored as an int and sent as a string; it is "0" when never set.
        userId = String.valueOf(pref.getInt("AnonymousKey", 0));
        country = pref.getString("Country", "");

        // A non-null bundle means the process was recreated, so the saved section and page are
        // read here for addItemsToSpinner.
        activityRecreatedAfterKilled = savedInstanceState != null;
        if (savedInstanceState != null) {
            savedSpinnerIndex = savedInstanceState.getInt("spinnerIndex", 0);
            savedFragmentIndex = savedInstanceState.getInt("fragmentIndex", 0);
        }

        // firstTime stays true until the first switch to the feeds section. While it is true,
        // routineAfterAllUserPrefInfoRetrievedFromTheDb sets the fixed page ids, creates the pager
        // adapters and tab names, and onUserPreferenceReceived never keeps existing feed pages.
        firstTime = true;

        // Sets language, appLang and locale, which the view model, adapters and every download
        // request use.
        getLanguageRoutine();
        getImageUsageLevelRoutine();

        allFeedViewModel = ViewModelProviders.of(this, viewModelFactory).get(AllFeedViewModel.class);

        // The feed view model starts in the FIRST_TIME state with empty lists; real feed
        // followings arrive later through changeFeedOrder in onUserPreferenceReceived.
        BaseMainViewState state = new BaseMainViewState<>(co.normetec.swips.Status.FIRST_TIME, new FeedViewState(new ArrayList<>(), new ArrayList<>(), null), null, null, "", 0);
        FeedData data = new FeedData(new ArrayList<>(), new ArrayList<>(), 0, null);

        allFeedViewModel.initStates(state, data, userAgent, userId, ((AndroidApplication) getApplication()).getTipcardScoreList());

        feedPresenterAttached = false;
        feedFilterOpened = false;
        firstTimeStamp = null;
        lastTimeStamp = null;

        excludeImage = pref.getBoolean("ExcludeImage", false);

        // Scores, news and videos each get a fixed array of four pages and the board one page; the
        // section index 1 to 4 is stored in each fragment with its position.
        scoresFragments = new ScoresFragment[4];
        for (int i = 0; i < 4; i++) {
            fillScoresFragments(scoresFragments, 1, i);
        }

        newsFragments = new NvFrag[4];
        for (int i = 0; i < 4; i++) {
            // News pages are NvFrag instances like the video pages, so the same filler is used
            // with section index 2.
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

        // Resets the league data flag and creates the dangling match map, then one empty match
        // list per scores page.
        allLeagueInfoFromDBObtained = false;
        danglingLeagueMatch = new HashMap<>();
        for (int i = 0; i < 4; i++)
            allSavedLeagueMatches.add(new ArrayList<LeagueMatch>());

        // True so that the afterResumeRestartFragmentRoutine call at the end of onCreate loads
        // preferences from Realm and builds every page.
        executeRefresh = true;

        checkRightDrawerStatus = false;
        imageUsageLevelChanged = false;
        followingsChanged = false;
        newsLangChanged = false;

        // The caretakers start empty; their mementos are added in
        // routineAfterAllUserPrefInfoRetrievedFromTheDb once the followed ids are known.
        scoresCareTaker = new ScoresCareTaker();
        nvCareTaker = new NvCareTaker();
        newsCareTaker = new NvCareTaker();
        postsAndCommentsCareTaker = new PostsAndCommentsCareTaker();

        mainLanguageUpdated = false;
        isFromBackPressed = false;

        Timber.d("idID: " + String.valueOf(pref.getInt("AnonymousKey", 0)));

        // Clears any board update request left from an earlier session.
        pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", false).apply();

        // -1 means the board has no scroll target; a return from writing can set it to 0.
        positionToScrollToInBoardFragmentOnReturn = -1;

        checkingEmailConfirmationAtTheMoment = false;

        themeType = pref.getInt("theme", 0);

        printFe01ForThe1stTime = getIntent().getBooleanExtra("fe01FirstTime", false);
    }

    //endregion



	private void initHotEventList() {
		// Parses the hot event list saved as JSON in preferences. A missing key parses "[]" to an
		// empty list, and any parse error also leaves an empty list.
		try {
			Gson gson = new GsonBuilder().create();

			Type listType = new TypeToken<List<HotEvent>>() {}.getType();
			String hot_events_string = pref.getString("hot_events", "[]");
			hotEventList = gson.fromJson(hot_events_string, listType);
		} catch (Exception e) {
			hotEventList = new ArrayList<>();
		}
	}


	private void initViews() {

		setContentView(R.layout.activity_main);
		// ButterKnife looks the ids up in the layout just set, so binding has to follow
		// setContentView.
		unbinder = ButterKnife.bind(this);

		name.setTypeface(robotoRegular);


		// The left drawer's outer layout spans the full display width while its visible container
		// gets 80 percent of it; on a display 1080 pixels wide that is 864 pixels.
		ViewGroup.LayoutParams params0 = leftNavLayout.getLayoutParams();
		params0.width = UtilFuncs.getDisplayWidth(getWindowManager().getDefaultDisplay());
		leftNavLayout.setLayoutParams(params0);


		Display display = getWindowManager().getDefaultDisplay();
		int width = (int) (UtilFuncs.getDisplayWidth(display) * 0.8f);

		ViewGroup.LayoutParams params = leftNavContainer.getLayoutParams();
		params.width = width;
		leftNavContainer.setLayoutParams(params);

		openLeftNavImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.menu, R.drawable.wh_fe05_icon})));
		openFeedImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.myfollowings, R.drawable.wh_fe06_icon})));

		mainLeftNavRecyclerViewAdapter = new MainLeftNavRecyclerViewAdapter(context, robotoBold, robotoMedium, robotoRegular, appLang, 0, excludeImage, imageUsageLevel, themeType);
		leftNavRecyclerView.setAdapter(mainLeftNavRecyclerViewAdapter);

		leftFeedback.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.sel_ic_menu_feedback, R.drawable.sel_ic_menu_feedback_001})));
		leftSearch.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.sel_ic_menu_search, R.drawable.sel_ic_menu_search_001})));
		leftSetting.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.sel_ic_menu_setting, R.drawable.sel_ic_menu_setting_001})));

		// Fills the left drawer header from the stored login type, which may start an asynchronous
		// profile request.
		checkUserSigninStatusAndPopulateRelatedViews();

		leftNavHeaderLineDivider.setBackgroundColor(UtilFuncs.getColorFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.color.left_nav_header_divider_000, R.color.left_nav_header_divider_001})));
		leftNavFooterLineDivider.setBackgroundColor(UtilFuncs.getColorFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.color.left_nav_header_divider_000, R.color.left_nav_header_divider_001})));

		display = getWindowManager().getDefaultDisplay();
		width = (int) (UtilFuncs.getDisplayWidth(getWindowManager().getDefaultDisplay()) * 0.8f);

		// The right drawer is also given 80 percent of the display width.
		params = navView2.getLayoutParams();
		params.width = width;
		navView2.setLayoutParams(params);

		rightNavHeading.setTypeface(robotoBold);
		rightNavHeading.setText(context.getString(R.string.WO209));
		rightNavRecyclerViewAdapter = new ViewAllFollowingsRecyclerViewAdapter(context, robotoBold, robotoMedium, robotoRegular, appLang, true, excludeImage, imageUsageLevel, themeType);
		rightNavRecyclerViewAdapter.setActivity(this);
		rightMenus.setAdapter(rightNavRecyclerViewAdapter);

		tabBarFeedsText.setTypeface(robotoRegular);
		tabBarFixturesText.setTypeface(robotoRegular);
		tabBarNewsText.setTypeface(robotoRegular);
		tabBarVodsText.setTypeface(robotoRegular);
		tabBarBoardText.setTypeface(robotoRegular);

		// In Vietnamese only the part of the fixtures label before the first '/' is shown,
		// trimmed, so a label "A / B" shows as "A".
		if (appLang.equals("vi")) {
			tabBarFixturesText.setText(getResources().getString(R.string.WO022).split("/")[0].trim());
		}

		// For Korean and Portuguese the board tab is hidden and the bar's weight sum drops to 4,
		// so the remaining four tabs share its width.
		if (appLang.equals("ko") || appLang.equals("pt")) {
			tabBarLayout.setWeightSum(4f);
			tabBarBoardLayout.setVisibility(View.GONE);
		}

		colorMain = GUIUtilFuncs.getColorMain(context, themeType);
		colorInactiveTabBarText = GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.color_fe01_tabbar_text);
		drawableTabbarMyFeedOff = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_myfeed_off, R.drawable.wh_tabbar_myfeed_off}));
		drawableTabbarMyFeedOn = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_myfeed_on, R.drawable.wh_tabbar_myfeed_on}));
		drawableTabbarScoreOff = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_fixtures_off, R.drawable.wh_tabbar_fixtures_off}));
		drawableTabbarScoreOn = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_fixtures_on, R.drawable.wh_tabbar_fixtures_on}));
		drawableTabbarNewsOff = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_news_off, R.drawable.wh_tabbar_news_off}));
		drawableTabbarNewsOn = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_news_on, R.drawable.wh_tabbar_news_on}));
		drawableTabbarVideoOff = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_video_off, R.drawable.wh_tabbar_video_off}));
		drawableTabbarVideoOn = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_video_on, R.drawable.wh_tabbar_video_on}));
		drawableTabbarFanzoneOff = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_fanzone_off, R.drawable.wh_tabbar_fanzone_off}));
		drawableTabbarFanzoneOn = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_fanzone_on, R.drawable.wh_tabbar_fanzone_on}));

		// The widget check runs last so the drawers and popups it may close are already bound.
		enteredFromWidgetCheckInMainActivity(createIntent);

	}

	private void initListeners() {

		// The pager drives the tab strip's selection and the tab listener below drives the pager
		// back, keeping the two in step.
		mainActivityViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				updateCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

			}
			@Override
			public void onDrawerOpened(@NonNull View drawerView) {
				// Opening the left drawer preloads the app wall and logs FE05; opening the right
				// drawer logs FE06. Each sends the ads seen so far and then empties that list.
				if (drawerView == leftNavLayout) {
					try {
						preloadWall();
						sendPageMoveEvent("FE05", getParamMapWithAdsInStringForPageMoveEvent());
						getAdsViewed().clear();
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				} else if (drawerView == navView2) {
					try {
						sendPageMoveEvent("FE06", getParamMapWithAdsInStringForPageMoveEvent());
						getAdsViewed().clear();
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			}
			@Override
			public void onDrawerClosed(@NonNull View drawerView) {
				try {
					// A close caused by opening the other drawer, or by jumping straight to a feed
					// tab, skips the log once and clears both flags; any other close logs a move
					// back to the page currently showing.
					if (justClosedTheOtherDrawer || jumpedDirectlyToAFeedTab) {
						justClosedTheOtherDrawer = false;
						jumpedDirectlyToAFeedTab = false;
					} else {
						sendMoveEventToCurrentPage(mainActivityViewPager.getCurrentItem());
					}
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}
			@Override
			public void onDrawerStateChanged(int newState) {
				Timber.d("newState: " + newState);
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused activity gets the new extras here, so a widget tap while the screen already
		// exists is handled too.
		enteredFromWidgetCheckInMainActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// A registration failure is only logged, leaving the activity without bus events until
			// the next resume.
			bus.register(this);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		if (!mainLanguageUpdated) {
			resumedJustNow = true;
			Timber.d("countryCodeMain: %s", country);
			// When the activity was left through the home button and onActivityResult has not
			// refreshed already, the flag is consumed and the current page recounts its visible
			// ads; the wall is preloaded on every such resume.
			if (pref.getBoolean("exitedFromMainUsingHomeButton", false) && !fragmentBecameVisibleCalledAlready) {
				pref.edit().putBoolean("exitedFromMainUsingHomeButton", false).apply();
				refreshCurrentFragmentWhenReturnedFromAnotherActivity();
			}
			preloadWall();
		} else {
			// During a restart for a new language every page is told not to resume, since this
			// instance has already called finish.
			if (myFeedFragments != null) {
				for (FeedsFragment frag : myFeedFragments) {
					if (frag != null)
						frag.setDontResume(true);
				}
			}
			if (scoresFragments != null) {
				for (ScoresFragment frag : scoresFragments) {
					if (frag != null)
						frag.setDontResume(true);
				}
			}
			if (newsFragments != null) {
				for (NvFrag frag : newsFragments) {
					if (frag != null)
						frag.setDontResume(true);
				}
			}
			if (videosFragments != null) {
				for (NvFrag frag : videosFragments) {
					if (frag != null)
						frag.setDontResume(true);
				}
			}
		}

		// The failed like and dislike lists are reloaded from preferences, picking up anything
		// other screens wrote meanwhile.
		likeFailedString = pref.getString("likeFailedPostIds", " ; ; ; ; ").split(";");
		dislikeFailedString = pref.getString("dislikeFailedPostIds", " ; ; ; ; ").split(";");

		// A widget launch picks the section: 1 opens fixtures, 2 news and 0 feeds. Because
		// fromWidgetSpinnerIndex starts at 0, the feeds case also requires enteredFromWidget;
		// clickSpinnerView sets the index to -1 after any switch.
		if (fromWidgetSpinnerIndex == 1) {

			tabBarFixturesLayoutClick();

		} else if (fromWidgetSpinnerIndex == 2) {

			tabBarNewsLayoutClick();

		} else if (fromWidgetSpinnerIndex == 0 && enteredFromWidget) {

			tabBarFeedLayoutClick();

		}
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (!mainLanguageUpdated)
			super.onSaveInstanceState(outState);
		// spinnerIndex and fragmentIndex are read back in initVars as savedSpinnerIndex and
		// savedFragmentIndex, and all four values are read again in onRestoreInstanceState.
		outState.putInt("spinnerIndex", spinnerIndex);
		outState.putInt("fragmentIndex", fragmentIndex);
		outState.putInt("feedId", feedEntityId);
		outState.putStringArray("tabNames", tabNames);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// Each key is checked first so an absent key leaves the current value in place.
		if (savedInstanceState.containsKey("spinnerIndex")){
			spinnerIndex = savedInstanceState.getInt("spinnerIndex");
		}
		if (savedInstanceState.containsKey("fragmentIndex")){
			fragmentIndex = savedInstanceState.getInt("fragmentIndex", 0);
		}
		if (savedInstanceState.containsKey("feedId")){
			feedEntityId = savedInstanceState.getInt("feedId", 0);
		}
		if (savedInstanceState.containsKey("tabNames")){
			tabNames = savedInstanceState.getStringArray("tabNames");
		}
	}

    /**
     * Reads follower counts and preference lists from Realm for the drawers and the feed setup.
     */
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    ViewAllFollowingsRecyclerViewAdapter rightNavRecyclerViewAdapter;
    /**
     * Last page shown in the feeds, news and videos sections, saved by setLastFragmentBeforeMoving
     * and reopened by the bottom tab switches.
     */
    int lastFeedIndex, lastNewsIndex, lastVodsIndex;

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        try {
            // Every result reaches the Facebook callback manager first, so a Facebook login or
            // share started from this screen can complete.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // All change flags start false and only the request-code cases below set them, so the
        // refresh decided at the end reflects this result alone.
        followingsChanged = false;
        newsLangChanged = false;
        imageUsageLevelChanged = false;
        executeRefresh = false;
        this.notificationLevelChanged = false;

        // startDetailedActivity hides the pager while the detail screen is open; it is shown again
        // on any return.
        mainActivityViewPager.setVisibility(View.VISIBLE);

        // Any news or video download that was running when the other screen opened is marked
        // finished so the pages can request again.
        if (videosFragments != null && nvCareTaker != null) {
            for (int i = 0; i < videosFragments.length; i++) {
                if (nvCareTaker.getByIndex(i) != null) {
                    nvCareTaker.getByIndex(i).setRetrievingAtTheMoment(false);
                }
            }
        }
        if (newsFragments != null) {
            for (int i = 0; i < newsFragments.length; i++) {
                if (newsCareTaker.getByIndex(i) != null) {
                    newsCareTaker.getByIndex(i).setRetrievingAtTheMoment(false);
                }
            }
        }

        // Most screens only need the login header checked again and a full refresh; the other
        // cases read specific extras.
        switch (requestCode) {
            case 949:
            case Constants.VIEWTHREADACTIVITY_REQUESTCODE:
            case Constants.MATCH_REVIEW_REQUESTCODE:
            case Constants.DETAILEDACTIVITY_REQUESTCODE:
            case Constants.MATCH_PREVIEW_REQUESTCODE:
            case Constants.ONGOINGSONLYACTIVITY_REQUESTCODE:
            case Constants.MYCOMMENTSACTIVITY_REQUESTCODE:
            case Constants.TRANSFERACTIVITY_REQUESTCODE:
            case Constants.VIEWALLLEAGUEACTIVITY_REQUESTCODE:
            case Constants.SEARCHACTIVITY_REQUESTCODE:
            case Constants.INAPPBROWSER_REQUESTCODE:
            case Constants.LOGINACTIVITY_REQUESTCODE:
                checkUserSigninStatusAndPopulateRelatedViews();
                executeRefresh = true;
                break;

            case 977:
                try {
                    // An intent without extras throws into the catch, which leaves the refresh
                    // off.
                    executeRefresh = data.getBooleanExtra("feedOrderChanged", false);
                } catch (Exception e) {
                    executeRefresh = false;
                }
                break;

            case Constants.ADJPREFERENCEACTIVITY_REQUESTCODE:
                if (data != null) {
                    followingsChanged = data.getBooleanExtra("FOLLOWINGS_CHANGED", false);
                }
                break;

            case Constants.SETTINGACTIVITY_REQUESTCODE:
                if (data != null) {
                    // A new app language restarts this screen: mainLanguageUpdated makes onResume
                    // and onSaveInstanceState skip their usual work, both indices go back to 0 and
                    // the original intent is started again with a fade.
                    if (data.getBooleanExtra("app_language_changed", false)) {
                        mainLanguageUpdated = true;
                        spinnerIndex = 0;
                        fragmentIndex = 0;
                        finish();
                        startActivity(createIntent);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        return;
                    }
                    // News language, followings and image usage level are each read as separate
                    // flags; the language and image level routines re-read their preferences at
                    // once.
                    newsLangChanged = data.getBooleanExtra("news_language_changed", false);
                    followingsChanged = data.getBooleanExtra("FOLLOWINGS_CHANGED", false);
                    imageUsageLevelChanged = data.getBooleanExtra("IMAGE_USAGE_LEVEL_CHANGED", false);
                    if (newsLangChanged) {
                        getLanguageRoutine();
                    }
                    if (imageUsageLevelChanged) {
                        getImageUsageLevelRoutine();
                        updateLeftAndRightNavsAccordingToImageUsageLevel();
                    }
                }

                checkUserSigninStatusAndPopulateRelatedViews();
                executeRefresh = true;

                break;

            case Constants.LEAGUESELECTIONACTIVITY_REQUESTCODE:
            case Constants.TEAMPLAYERSELECTIONACTIVITY_REQUESTCODE:
                // Returning from league, team or player selection asks the refresh to open the
                // right drawer, so the new followings show up there.
                checkRightDrawerStatus = true;
                executeRefresh = true;
                break;

            default:
                break;
        }

        // Extras from the thread screen: a removed post reloads the board, a changed post updates
        // only that row, and otherwise the board reloads only when the pending-update flag was set
        // by that screen.
        if (requestCode == Constants.VIEWTHREADACTIVITY_REQUESTCODE && data != null && data.getExtras() != null) {
            if (data.getBooleanExtra("postRemoved", false)) {
                if (mainActivityViewPager != null) {
                    if (checkIfTeamBoardFragmentReady(0))
                        showSavedTeamBoardPostsOrDownloadMore(0, true, -2, null);
                }
            } else if (data.getBooleanExtra("postStatusChanged", false)) {
                if (mainActivityViewPager != null) {
                    try {
                        pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", false).apply();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    int index = getCurrentFragmentIndex();
                    if (checkIfTeamBoardFragmentReady(index)) {

                        // Missing extras default to 0 for the row index and post id and to -1 for
                        // the like status and counts.
                        int postIndex = data.getExtras().getInt("index", 0);
                        int post_id = data.getExtras().getInt("post_id", 0);
                        int postLikeStatus = data.getExtras().getInt("postLikeStatus", -1);
                        int numComments = data.getExtras().getInt("numComments", -1);
                        int numLikes = data.getExtras().getInt("numLikes", -1);
                        String postText = data.getExtras().getString("postText");

                        try {
                            // The row on the current board page is updated with entry type 2000;
                            // when post text came back, the other board pages get the change
                            // through updateOtherTeamLikesAndNumComments.
                            teamBoardFragments[index].updateLikeAndCommentStatus(2000, postIndex, post_id, postLikeStatus, numLikes, numComments, postText);

                            if (postText != null) {
                                updateOtherTeamLikesAndNumComments(post_id, postLikeStatus, numLikes, numComments, postText);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } else {
                if (pref != null) {
                    if (pref.getBoolean("updateBoardAfterExitingBoardActivity", false))
                        reloadAppropriateTeamBoardFragments();
                }
            }
        } else if (data != null && data.getExtras() != null && (requestCode == Constants.INAPPBROWSER_REQUESTCODE || requestCode == 948)) {
            if (mainActivityViewPager != null) {
                try {
                    int index = getCurrentFragmentIndex();
                    int post_id = data.getExtras().getInt("postId", 0);
                    int likeCount = data.getExtras().getInt("likeCount", 0);
                    int commentCount = data.getExtras().getInt("replyCount", 0);
                    int statusLike = data.getExtras().getInt("is_Liked", 0);
                    int i = data.getExtras().getInt("index", 0);
                    int entryType = data.getExtras().getInt("entryType", -1);

                    switch (entryType) {
                        case 2002:
                            if (spinnerIndex == 4 && checkIfTeamBoardFragmentReady(index)) {
                                teamBoardFragments[index].updateLikeAndCommentStatus(2002, i, post_id, statusLike, likeCount, commentCount, "");
                            }
                            break;

                        case 2011:
                            if (spinnerIndex == 2 && checkIfNewsFragmentReady(index)) {
                                newsFragments[index].updateLikeAndCommentsStatus(i, post_id, likeCount, commentCount, statusLike);
                            }
                            break;
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
        } else if (data == null || data.getExtras() == null || (requestCode != Constants.DETAILEDACTIVITY_REQUESTCODE && requestCode != Constants.TRANSFERACTIVITY_REQUESTCODE)) {
            // Request 963 returns from writing on the board. needToUpdate moves the pager to item
            // 2 and makes the board reload forced; needToScrollToTop sets the scroll target to 0.
            // A missing intent throws into the empty catch and leaves both off.
            if (requestCode == 963) {
                boolean toLive = false;
                try {
                    toLive = data.getBooleanExtra("needToUpdate", false);
                    boolean needToScrollToTop = data.getBooleanExtra("needToScrollToTop", false);
                    if (needToScrollToTop) positionToScrollToInBoardFragmentOnReturn = 0;
                } catch (Exception e) {
                }

                if (toLive) {
                    try {
                        mainActivityViewPager.setCurrentItem(2);
                    } catch (Exception e) {
                    }

                }

                if (teamBoardFragments != null) {
                    showSavedTeamBoardPostsOrDownloadMore(0, toLive, -2, null);
                }
            } else if ((requestCode == Constants.ADJPREFERENCEACTIVITY_REQUESTCODE || requestCode == Constants.SETTINGACTIVITY_REQUESTCODE) && followingsChanged) {

                // When followings changed, each followed item's follower count is read again from
                // Realm by its type code (le, te, pl) before the right drawer's lists are
                // replaced.
                try {
                    for (Info info : favoriteLeagues) {
                        info.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "le"));
                    }
                    for (Info info : favoriteTeams) {
                        info.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "te"));
                    }
                    for (Info info : favoritePlayers) {
                        info.setNumFollowers(realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "pl"));
                    }

                    rightNavRecyclerViewAdapter.updateAllPreferences(favoriteLeagues, favoriteTeams, favoritePlayers);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }

            } else if (pref.getBoolean("updateBoardAfterExitingBoardActivity", false)) {
                reloadAppropriateTeamBoardFragments();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

        // A change of followings, a refresh request or a news language change reruns the whole
        // preference routine; any other return only recounts ads on the current page.
        if (followingsChanged || executeRefresh || newsLangChanged) {
            afterResumeRestartFragmentRoutine();
        } else {
            refreshCurrentFragmentWhenReturnedFromAnotherActivity();
        }
        // Marks that this return already refreshed the page, so the onResume that follows skips
        // its home-button refresh.
        fragmentBecameVisibleCalledAlready = true;


    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Cleared so the next resume does not repeat a widget section switch; an unregister
            // failure is ignored.
            enteredFromWidget = false;
            bus.unregister(this);
        } catch (Exception e) {
        }

        // Leaving without finishing and without a back press is recorded as a home-button exit,
        // which onResume reads to refresh the page.
        if (!isFinishing() && !backPressedForExit) {
            pref.edit().putBoolean("exitedFromMainUsingHomeButton", true).apply();
        }

        // Likes and dislikes whose requests failed are sent again every time the activity pauses.
        resendFailedLikeOrDislike();
        backPressedForExit = false;
        fragmentBecameVisibleCalledAlready = false;
    }

    @Override
    protected void onDestroy() {
        // The feed list and all adapters are released before the views are unbound.
        if (myFeedFragments != null) {
            myFeedFragments.clear();
            myFeedFragments = null;
        }

        if (leftNavRecyclerView != null) {
            leftNavRecyclerView.setAdapter(null);
        }

        if (rightMenus != null) {
            rightMenus.setAdapter(null);
        }

        if (mainActivityViewPager != null) {
            mainActivityViewPager.setAdapter(null);
        }

        unbinder.unbind();
        context = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost thing first: the left drawer, the right drawer, then the first
        // showing popup in a fixed order; from another section it returns to the feeds, and only
        // from the feeds does it log the app end and leave.
        clearPlayerImageBitmapListForSharing();

        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else if (feedFiltercheckBoxes != null && feedFiltercheckBoxes.isShowing()) {
            feedFiltercheckBoxes.dismiss();
        } else if (upcomingPopupWindow != null && upcomingPopupWindow.isShowing()) {
            upcomingPopupWindow.dismiss();
        } else if (calendarPopupWindow != null && calendarPopupWindow.isShowing()) {
            dismissCalendarViewAndMakeCalendarViewClickable();
        } else if (videoWarningPopupWindow != null && videoWarningPopupWindow.isShowing()) {
            videoWarningPopupWindow.dismiss();
        } else if (firstWritePopupWindow != null && firstWritePopupWindow.isShowing()) {
            firstWritePopupWindow.dismiss();
        } else if (needToLogInToWritePopupWindow != null && needToLogInToWritePopupWindow.isShowing()) {
            needToLogInToWritePopupWindow.dismiss();
        } else if (spinnerIndex != 0) {
            // isFromBackPressed makes sendTodayEvent skip its next TOD01 log.
            isFromBackPressed = true;
            moveToFeedFragmentToTop();
        } else {
            if (!pref.edit().putBoolean("backButtonPressedForExit", true).commit()) {
                pref.edit().putBoolean("backButtonPressedForExit", true).apply();
            }
            // The end event carries the previous page name from preferences, the value "12" and
            // the ads seen.
            sendEndAppEvent(pref.getString("prev", ""), "12", adParamsInString());
            super.onBackPressed();
        }
    }

    @Subscribe
    public void clickSpinnerView(SpinnerViewClickEvent spinnerViewClickEvent) {

        // The event index encodes the target: numbers whose hundreds digit is 1 to 5 pick a
        // section, other positive numbers choose section index minus one, 0 opens the right
        // drawer, and negative numbers jump to a feed tab.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }

        // Any explicit switch cancels a pending widget switch, so onResume will not redo it.
        fromWidgetSpinnerIndex = -1;

        if (spinnerViewClickEvent.getIndex() > 0) {
            switch (spinnerViewClickEvent.getIndex() / 100) {
                // Each section switch runs the close step, opens the page last viewed in that
                // section, then the after step, which marks the section so its own call to
                // spinnerSelectionEquivalentFunc leaves the new section untouched; the board
                // always reopens page 0.
                case 1:
                    routineBeforeSwitchingToAnotherSpinnerSpecificFragment(0);
                    switchCurrentSpinnerToMyFeed(lastFeedIndex);
                    routineAfterSwitchingToAnotherSpinnerSpecificFragment(0);
                    break;
                case 2:
                    routineBeforeSwitchingToAnotherSpinnerSpecificFragment(1);
                    switchCurrentSpinnerToScores(lastScoresIndex);
                    routineAfterSwitchingToAnotherSpinnerSpecificFragment(1);
                    break;
                case 3:
                    routineBeforeSwitchingToAnotherSpinnerSpecificFragment(2);
                    switchCurrentSpinnerToNews(lastNewsIndex);
                    routineAfterSwitchingToAnotherSpinnerSpecificFragment(2);
                    break;
                case 4:
                    routineBeforeSwitchingToAnotherSpinnerSpecificFragment(3);
                    switchCurrentSpinnerToVideos(lastVodsIndex);
                    routineAfterSwitchingToAnotherSpinnerSpecificFragment(3);
                    break;
                case 5:
                    routineBeforeSwitchingToAnotherSpinnerSpecificFragment(4);
                    switchCurrentSpinnerToTeamBoard(0);
                    routineAfterSwitchingToAnotherSpinnerSpecificFragment(4);
                    break;

                default:
                    // For other positive values, index minus one is the section; choosing the
                    // section already shown just returns its pager to the first page, otherwise
                    // the switch is logged as FE01.
                    if (spinnerViewClickEvent.getIndex() - 1 == spinnerIndex) {
                        mainActivityViewPager.setCurrentItem(0);
                    } else {
                        spinnerSelectionEquivalentFunc(spinnerViewClickEvent.getIndex() - 1);
                        sendPageMoveEvent("FE01", getParamMapWithAdsInStringForPageMoveEvent());
                    }
                    break;
            }
        } else if (spinnerViewClickEvent.getIndex() == 0) {
            // Flags the drawer switch so the left drawer's close is not logged as a page move.
            justClosedTheOtherDrawer = true;
            openRightNav();
        } else {
            int index = 0;
            // With a custom order, the negated index minus one is first read against the
            // league-team-player grouping to find the entity, and its position in the custom list
            // plus one gives the tab; if anything fails, tab 0 is used.
            if (pref.getBoolean("haveChangedFeedOrder", false)) {
                try {
                    int infoId, infoType;
                    infoType = 0;
                    infoId = 0;
                    index = -spinnerViewClickEvent.getIndex();
                    index--;
                    if (index < leagueSize) {
                        infoId = leaguePref.get(index);
                        infoType = 0;
                    } else if (index < leagueSize + teamSize) {
                        infoId = teamPref.get(index - leagueSize);
                        infoType = 1;
                    } else {
                        infoId = playerPref.get(index - leagueSize - teamSize);
                        infoType = 2;
                    }
                    for (int i = 0; i < allUserPreferenceExceptMatch.size(); i++) {
                        if (allUserPreferenceExceptMatch.get(i).getInfoId() == infoId &&
                                allUserPreferenceExceptMatch.get(i).getInfoType() == infoType) {
                            index = i + 1;
                            break;
                        }
                    }

                } catch (Exception e) {
                    index = 0;
                }
            } else {
                index = -spinnerViewClickEvent.getIndex();
                index--;
                // Without a custom order the tabs run players, then teams, then leagues after tab
                // 0, so the league-first position is remapped. With 2 leagues, 3 teams and 1
                // player, event -1 gives index 0, a league, mapped to 0+1+3+1 = 5; event -4 gives
                // index 3, a team, mapped to 3-2+1+1 = 3.
                if (index < leagueSize) index = index + playerSize + teamSize + 1;
                else if (index < leagueSize + teamSize) index = index - leagueSize + playerSize + 1;
                else index = index - (leagueSize + teamSize) + 1;
            }


            // From another section the jump goes through the same before and after steps; within
            // the feeds the pager just moves.
            if (spinnerIndex != 0) {
                jumpedDirectlyToAFeedTab = true;
                routineBeforeSwitchingToAnotherSpinnerSpecificFragment(0);
                switchCurrentSpinnerToMyFeed(index);
                routineAfterSwitchingToAnotherSpinnerSpecificFragment(0);
            } else {
                mainActivityViewPager.setCurrentItem(index);
            }
        }
    }

    @Subscribe
    public void startDetailedActivity(StartDetailedActivityEvent startDetailedActivityEvent) {
        // Only events marked as a refresh open the detail screen; others are ignored here.
        if (startDetailedActivityEvent.isThisRefresh()) {
            Intent intent = new Intent(MainActivity.this, DetailedActivity.class);
            intent.putExtra("infoType", startDetailedActivityEvent.getInfoType());
            intent.putExtra("sportType", startDetailedActivityEvent.getSportType());
            intent.putExtra("infoId", startDetailedActivityEvent.getInfoId());
            intent.putExtra("category_cd", startDetailedActivityEvent.getCategory_cd());
            intent.putExtra("leagueCategory", startDetailedActivityEvent.getLeagueCategory());
            intent.putExtra("pageNum", startDetailedActivityEvent.getPageNum());
            intent.putExtra("index", startDetailedActivityEvent.getIndex());

            Timber.d("INDEX: %s", startDetailedActivityEvent.getIndex());
            // The intent already holds the original category code, so the rewrite sendHotEventLog
            // makes to the event does not change what the detail screen receives.
            if (startDetailedActivityEvent.getCategory_cd() != null) {
                if (startDetailedActivityEvent.getCategory_cd().contains("hotEventPressed")) {
                    sendHotEventLog(startDetailedActivityEvent);
                    intent.putExtra("enterFromHotEvent", true);
                }
            }

            try {
                // The ads seen so far go along as a string and the list is then emptied, so the
                // next log does not count them again; on failure an empty JSON array is sent.
                intent.putExtra("ad", adParamsInString());
                getAdsViewed().clear();
            } catch (Exception e) {
                intent.putExtra("ad", "[]");
            }

            try {
                if (startDetailedActivityEvent.getBundle() != null)
                    intent.putExtras(startDetailedActivityEvent.getBundle());
                // The pager is hidden only after the start succeeds; onActivityResult shows it
                // again. A failed start is ignored.
                startActivityForResult(intent, Constants.DETAILEDACTIVITY_REQUESTCODE);
                mainActivityViewPager.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }

    //vars
    String locale, appLang, country, userId;

    @Subscribe
    public void startAnotherActivity(StartAnotherActivityEvent e){


        // Routes bus events by request code: shares, direct ad links, post likes, post edits or
        // deletes and a few screen codes are handled here; everything else opens the event's class
        // with the bundle and the current ad information.
        if(e.getRequestCode()==Constants.FBSHARE_REQUESTCODE || e.getRequestCode()==Constants.REGULARSHARE_REQUESTCODE){
            Bundle b = e.getBundle();
            Bitmap image = b.getParcelable("image");
            int infoId = b.getInt("infoId");
            int infoType = b.getInt("infoType");
            String shareType = b.getString("shareType");
            if(e.getRequestCode()==Constants.REGULARSHARE_REQUESTCODE){
                shareBitmap(context, image, infoType, infoId, shareType, appLang);
            }else{
                shareFacebook(callbackManager,
                        image, infoType, infoId, shareType, appLang);
            }

        }else if(e.getRequestCode()==Constants.DIRECT_AD_CLICKED){
            Bundle bundle = e.getBundle();
            String urlLink = bundle.getString("link");
            normetecAdClicked(urlLink);
        }else if(e.getRequestCode()==Constants.POST_LIKE_REQUESTCODE && e.getBundle() != null){
            //like
            Bundle b = e.getBundle();
            int postId = b.getInt("post_id");
            postOrDelLike(b.getInt("like", 0), Integer.toString(postId));
            sendFAN02RegularEvent(locale, Integer.toString(postId), b.getInt("like", 0), "bo");

        }else if(e.getRequestCode()==957 && e.getBundle() != null){
            // nothing to do for this request code
        }else if(e.getRequestCode() == Constants.FIX_MY_WRITINGS_REQUESTCODE && e.getBundle() != null){
            //del
            Bundle b = e.getBundle();
            int postId = b.getInt("post_id");
            b.getInt("index");
            String infoId = b.getString("infoId", "0");
            int infoType = b.getInt("infoType", 1);
            // The account's platform name and user id go into the request body.
            Pair authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            BoardPostSent bps = new BoardPostSent();

            bps.setAuth_platform((String) authPlatformNameAndUserId.first);
            bps.setUser_id((String) authPlatformNameAndUserId.second);

            // The delete or edit reports to postPutOrDelView, which reloads the board on
            // completion; the action code comes from the bundle.
            postDelOrPutBoardEntryPresenter.attachView(postPutOrDelView);
            postDelOrPutBoardEntryPresenter.postDelOrPutBoardPostsOnly(b.getInt("action"), userAgent,
                    UtilFuncs.parseIntReturn0IfFailed(userId), locale, infoType, infoId, Integer.toString(postId), bps, 0, 0);
        }else{

            // The board screen opens without a result, with the info id and type from the bundle.
            if(e.getRequestCode()==Constants.BOARDACTIVITY_REQUESTCODE){
                Intent returnIntent = new Intent(this, BoardActivity.class);
                Bundle b = e.getBundle();
                returnIntent.putExtra("infoId", b.getString("infoId", "0"));
                returnIntent.putExtra("infoType", b.getInt("infoType", 0));
                startActivity(returnIntent);
            }else if(e.getRequestCode() == Constants.GO_TO_INTERNET_BROWSER){
                Bundle b = e.getBundle();
                String urlStr = b.getString("urlStr","");

                try{

                        if(!urlStr.contains("https://") && !urlStr.contains("http://")) {
                            Intent intent = new Intent(context, InAppBrowserActivity.class);
                            intent.putExtra("newsUrl",  "http://" + urlStr);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, InAppBrowserActivity.class);
                            intent.putExtra("newsUrl", urlStr);
                            startActivity(intent);
                        }

                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }
            }else if(e.getRequestCode()==948){
                Bundle b = e.getBundle();
                Intent returnIntent = new Intent(this, ActivityNewsReply.class);

                int entryType = b.getInt("entryType", 2011);

                returnIntent.putExtra("newsUrl",b.getString("newsUrl",""));
                returnIntent.putExtra("source",b.getString("source",""));
                returnIntent.putExtra("imageUrl",b.getString("imageUrl",""));
                returnIntent.putExtra("title",b.getString("title",""));
                returnIntent.putExtra("type",b.getString("ne","ne"));
                returnIntent.putExtra("postId",b.getInt("postId",0));
                returnIntent.putExtra("infoType",b.getInt("infoType", 3));
                returnIntent.putExtra("is_Liked",b.getInt("is_Liked",0));
                returnIntent.putExtra("likeCount",b.getInt("likeCount",0));
                returnIntent.putExtra("replyCount",b.getInt("replyCount",0));
                returnIntent.putExtra("isNewsShow", b.getInt("isNewsShow",0));
                returnIntent.putExtra("index", b.getInt("index",0));
                returnIntent.putExtra("entryType", entryType);
                returnIntent.putExtra("fromMyPost", true);

                if(entryType == 2002){
                    sendFAN03RegularEvent(locale, String.valueOf(b.getInt("postId",0)), Utils.getInfoTypeString(b.getInt("infoType", 3)));

                }

                try {
                    returnIntent.putExtra("ad", adParamsInString());
                    getAdsViewed().clear();
                }catch (Exception ex){
                    returnIntent.putExtra("ad", "[]");
                }
                // Started for a result so onActivityResult can update like and reply counts on
                // return.
                startActivityForResult(returnIntent, e.getRequestCode());

            }else{
                Intent returnIntent = new Intent(this, e.getClass1());

                // Request code 0 means a plain start without a result and without reading the
                // bundle.
                if (e.getRequestCode() != 0) {
                    Bundle bundle = e.getBundle();

                    // A standalone video request, or a browser request whose info type is 4 (also
                    // the default), first shows a full-screen warning; the video opens in another
                    // app only through its button.
                    if(e.getRequestCode() == Constants.YOUTUBESTANDALONE_REQUESTCODE
                            || ((e.getRequestCode() == Constants.INAPPBROWSER_REQUESTCODE) && (e.getBundle().getInt("infoType", 4) == 4))){

                        //open browser with video link
                        final View view = createVideoWarningPopupView(context, bundle.getString("newsUrl"));
                        videoWarningPopupWindow = new PopupWindow(view);
                        videoWarningPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        videoWarningPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        videoWarningPopupWindow.setOutsideTouchable(false);
                        videoWarningPopupWindow.setBackgroundDrawable(null);
                        videoWarningPopupWindow.showAtLocation(drawer, Gravity.CENTER, 0, 0);
                        RelativeLayout buttonForStartVideo = (RelativeLayout) view.findViewById(R.id.popup_video_warning_button);
                        buttonForStartVideo.setOnClickListener(view1 -> {


                            // These log extras are added when the button is pressed, so the ad
                            // list covers everything seen until then.
                            bundle.putString("prev", pref.getString("prev", ""));
                            bundle.putString("userId", userId);
                            bundle.putString("ad", adParamsInString());

                            videoWarningPopupWindow.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(bundle.getString("newsUrl")));
                            try {
                                // The view intent starts only when some installed app can handle
                                // it; otherwise the tap just closes the popup.
                                if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                                    sendVideosEvent(
                                            String.valueOf(bundle.getInt("idOfRelatedEntity",0)),
                                            bundle.getInt("infoTypeOfRelatedEntity",-5),
                                            String.valueOf(bundle.getInt("content_id",0)),
                                            bundle.getString("create_tmp",""), bundle.getString("source",""),
                                            "0", bundle.getString("prev", ""),
                                            bundle.getString("userId", "0"), bundle.getString("ad"));

                                    startActivityForResult(intent, e.getRequestCode());
                                    getAdsViewed().clear();
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }

                        });
                        RelativeLayout restOfThePopup = (RelativeLayout) view.findViewById(R.id.restOfVideoWarningLayout);
                        restOfThePopup.setOnClickListener(view1 -> {
                            videoWarningPopupWindow.dismiss();
                        });

                    }else if(e.getRequestCode() == 963){
                        // Request 963 starts board writing: a log-in request shows the log-in
                        // prompt, a first write shows the terms popup, and otherwise the writing
                        // screen opens with the ad information.
                        if(bundle.getBoolean("isLogIn", false)){
                            createNeedToLoginToWriteCheckPopup(e);
                        }else if(pref != null && pref.getBoolean("firstUserContentWrite", true)){
                            createFirstWriteTermsOfUsePopup();
                        }else{
                            startAnotherActivityWithAdInfoInBundle(bundle, returnIntent, e);
                        }
                    }else if(e.getRequestCode() == Constants.ONGOINGSONLYACTIVITY_REQUESTCODE){
                        // pass the ongoing matches of the scores fragment along
                        int fragmentIndex = bundle.getInt("fragmentIndex", 0);
                        if(checkIfScoresCareTakerIsReady(fragmentIndex)){
                            bundle.putParcelableArrayList("leagueMatches", scoresCareTaker.getByIndex(fragmentIndex).getOngoingLeagueMatches());
                            bundle.putString("ongoingIds", scoresCareTaker.getByIndex(fragmentIndex).getOnGoings());
                            bundle.putString("infoId", scoresCareTaker.getByIndex(fragmentIndex).getUserPrefIds());
                            bundle.putString("matchIds", scoresCareTaker.getByIndex(fragmentIndex).getMatchPrefs());
                            bundle.putInt("infoType", scoresCareTaker.getByIndex(fragmentIndex).getInfoType());
                        }
                        startAnotherActivityWithAdInfoInBundle(bundle, returnIntent, e);
                    }else {
                        if(e.getRequestCode() == Constants.INAPPBROWSER_REQUESTCODE){
                            // Browser requests with info type 8 also carry the locale and the fan
                            // zone index, which is put back with its own value and 0 when absent.
                            if(bundle.getInt("infoType", 3) == 8){
                                bundle.putString("locale", locale);
                                bundle.putInt("fzIndex", bundle.getInt("fzIndex", 0));
                            }
                        }

                        try {
                            // Opening a thread logs FAN03 for the post before the screen starts.
                            if (e.getRequestCode() == Constants.VIEWTHREADACTIVITY_REQUESTCODE && e.getBundle() != null) {
                                String postId = String.valueOf(e.getBundle().getInt("post_id"));
                                sendFAN03RegularEvent(locale, postId, "bo");
                            }

                            startAnotherActivityWithAdInfoInBundle(bundle, returnIntent, e);

                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    }
                }else{
                    // For the Mintegral activity class the locale is logged and the wall opened;
                    // any other class starts without a result.
                    if (e.getClass1().equals(MTGActivity.class)) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("locale", locale);
                        sendAppWallEvent(map);
                        openMobvistaAppWall();
                    }else {
                        startActivity(returnIntent);
                    }
                }
            }
        }
    }

    /**
     * Logs HOT01 for a hot event tapped in the left drawer. The count is the second
     * comma-separated part of the category code, so "hotEventPressed, 3" gives "3"; a code without
     * a comma throws and logs an empty count.
     */
    public void sendHotEventLog(StartDetailedActivityEvent event) {
        Map<String, String> map = new ArrayMap<>();
        try{
            String[] parsing = event.getCategory_cd().split(",");
            String valCnt = parsing[1].trim();
            map.put("val_cnt", valCnt);
        }catch (Exception e){
            map.put("val_cnt", "");
        }
        map.put("cur", "FE05");

        // Info type 5 puts the id in content_id and nulls the category code; any other type puts
        // the id in val_int and empties the code.
        if(event.getInfoType() == 5){
            map.put("content_id", String.valueOf(event.getInfoId()));
            map.put("val_int", "0");
            event.setCategory_cd(null);
        }else{
            map.put("content_id", "0");
            map.put("val_int", String.valueOf(event.getInfoId()));
            event.setCategory_cd("");
        }

        sendFlurryEvent("HOT01", map);

    }

    public void startAnotherActivityWithAdInfoInBundle(Bundle bundle, Intent returnIntent, StartAnotherActivityEvent e) {

        // A null bundle is replaced by one holding only the ad string; otherwise the ad string is
        // added to the caller's bundle. In both cases the ad list is emptied after it is captured.
        if(bundle == null){
            bundle = adBundle();
        }else{
            bundle.putString("ad", adParamsInString());
            getAdsViewed().clear();
        }

        returnIntent.putExtras(bundle);
        startActivityForResult(returnIntent, e.getRequestCode());
    }


    /**
     * Mementos for the four scores pages: page 0's is added on the first preference load and pages
     * 1 to 3 are added while firstTime is true.
     */
    ScoresCareTaker scoresCareTaker;

    public void createUpcomingPopup() {

        try {

            // Any earlier upcoming popup is closed before a new one is built.
            if(upcomingPopupWindow != null)
                upcomingPopupWindow.dismiss();

            View view = getLayoutInflater().inflate(R.layout.activity_main_upcoming, null, false);

            RecyclerView upcomingRecyclerView = (RecyclerView) view.findViewById(R.id.upcomingRecyclerView);
            RelativeLayout restOfPopupLayout = view.findViewById(R.id.restOfTheUpcomingPopupLayout);
            TextView view_more = (TextView) view.findViewById(R.id.viewMoreUpcoming);
            view_more.setBackground(GUIUtilFuncs.getOverlay(context, themeType, R.attr.color_overlay, 0));
            TextView close = (TextView) view.findViewById(R.id.close);
            close.setBackground(GUIUtilFuncs.getOverlay(context, themeType, R.attr.color_overlay, 0));

            // The list comes from feed page 0's current view state, so it shows whatever that feed
            // last loaded; a missing state throws into the catch and nothing is shown.
            List<VaryingInfo> upcomingList = ((FeedViewState) ((BaseMainViewState) allFeedViewModel
                    .getFeedViewModelByFragIndex(0).getViewState().getValue()).getData()).getUpcomingList();

            upcomingPopupWindow = new PopupWindow(view);
            upcomingPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            upcomingPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            upcomingPopupWindow.setFocusable(true);
            upcomingPopupWindow.setOutsideTouchable(true);
            upcomingPopupWindow.setBackgroundDrawable(null);

            NewLeagueSchedulesRecyclerViewAdapter upcomingRecyclerViewAdapter =
                    new NewLeagueSchedulesRecyclerViewAdapter(context, robotoBold, robotoRegular, appLang, country, excludeImage, imageUsageLevel, true, true,
                            themeType);

            upcomingRecyclerViewAdapter.setActivity(this);

            upcomingRecyclerView.setAdapter(upcomingRecyclerViewAdapter);
            // The adapter receives the whole list, from 0 to its size.
            upcomingRecyclerViewAdapter.refreshData(upcomingList, 0, upcomingList.size());


            close.setTypeface(robotoRegular);
            close.setText(getString(R.string.WO391));
            close.setOnClickListener(view1 -> {
                try {
                    upcomingPopupWindow.dismiss();
                }catch (Exception e){
                    Timber.e(e);
                }
            });

            view_more.setTypeface(robotoRegular);
            view_more.setText(getString(R.string.WO236));
            view_more.setOnClickListener(view12 -> {

                try {
                    // View more switches to the fixtures section before closing the popup.
                    spinnerSelectionEquivalentFunc(1);
                    upcomingPopupWindow.dismiss();
                }catch (Exception e){
                    Timber.e(e);
                }

            });

            restOfPopupLayout.setOnClickListener(view1 -> {
                try {
                    upcomingPopupWindow.dismiss();
                }catch (Exception e){
                    Timber.e(e);
                }
            });

            upcomingPopupWindow.showAtLocation(drawer, Gravity.CENTER, 0, 0);

            // Each opening is logged as UPC01 with the football-only flag.
            sendUpcomingEvent();

        }catch (Exception e){
            Timber.e(e);
        }


    }

    /**
     * The video warning and calendar popups; back press and widget entry close them when they are
     * showing.
     */
    PopupWindow videoWarningPopupWindow, calendarPopupWindow;

    public void createCalendarPopup(String blurredImagePath) {

        // Logs CAL01, builds the calendar view and shows it full-screen from the top of the drawer
        // layout; dismissCalendarViewAndMakeCalendarViewClickable closes it.
        sendRegularEvent("CAL01", null);

        final View view = createCalendarView(blurredImagePath);
        calendarPopupWindow = new PopupWindow(view);

        calendarPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        calendarPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        calendarPopupWindow.setOutsideTouchable(false);
        calendarPopupWindow.setBackgroundDrawable(null);
        calendarPopupWindow.showAtLocation(drawer, Gravity.TOP, 0, 0);

    }

    public void loadMoreDataForFeedScoreNewsOrVideo(LoadMoreDataEvent e) {

        Bundle bundle = e.getBundle();
        // Dispatches a load-more request: the bundle's spinner and fragment values pick the page,
        // and for scores callType -1 loads older fixtures and 1 newer ones.
        int spinnerIndex = bundle.getInt("spinner", 0);
        int fragmentIndex = bundle.getInt("fragment", 0);
        int callType = bundle.getInt("callType", 0);

        if(spinnerIndex == 0){
            FeedViewModel newFeedViewModel = allFeedViewModel.getFeedViewModelByFragIndex(fragmentIndex);
            if(newFeedViewModel != null)
            newFeedViewModel.fetch(new BaseMainCallParams<>(1, null, null, false, UtilFuncs.isConnectedToTheNetwork(this)));
        }else if (spinnerIndex == 1){
            if(checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                if (callType == -1) {
                    // The matching endless-scroll flag is cleared before the load starts.
                    scoresFragments[fragmentIndex].setEndableListenerFetchUpDone(false);
                    scoresFragments[fragmentIndex].loadMorePastData();
                } else if (callType == 1) {
                    scoresFragments[fragmentIndex].setEndableListenerFetchDownDone(false);
                    scoresFragments[fragmentIndex].loadMoreFutureData();
                }
            }
        }else if (spinnerIndex == 2){
            if(checkIfNewsFragmentReadyAndResumed(fragmentIndex)){
                newsFragments[fragmentIndex].fetchMoreData();
            }
        }else if(spinnerIndex == 3){
            if(checkIfVideosFragmentReadyAndResumed(fragmentIndex)){
                videosFragments[fragmentIndex].fetchMoreData();
            }
        }else if (spinnerIndex == 4){
            if(checkIfTeamBoardFragmentReadyAndResumed(fragmentIndex)){
                // Board load-more always targets page 0 with direction -1.
                showSavedTeamBoardPostsOrDownloadMore(0, false, -1, null);
            }
        }
    }

    public void foldOrUnfoldLeagueCards(FoldEvent e){
        // The fold state is recorded by date and league in the page's memento as well as applied
        // to the cards on screen.
        if(checkIfScoresFragmentReady(e.getFragmentId())){
            if(checkIfScoresCareTakerIsReady(e.getFragmentId())){
                scoresCareTaker.getByIndex(e.getFragmentId()).addOrRemoveLeagueIdsAndDate(e.getLocalYYMMDD(), e.getLeagueId(), e.isFold());
            }
            scoresFragments[e.getFragmentId()].foldLeagueCards(e.getLeagueId(), e.getLocalYYMMDD(), e.getPosition(), e.isFold());

        }
    }

    public void updateOtherTeamLikesAndNumComments(int postId, int likeCount, int replyCount, int like, String userId){
        //update other views
        for(int findex=0; findex<teamBoardFragments.length; findex++){
            // Applies a post's new counts to each board page other than the pager's current item,
            // both in its memento and in its fragment.
            if(findex != mainActivityViewPager.getCurrentItem()){
                if(checkIfTeamBoardCareTakerIsReady(findex)){
                    postsAndCommentsCareTaker.getByIndex(findex).updatePostOnly(postId, likeCount, replyCount, like, userId);
                }
                if(checkIfTeamBoardFragmentReady(findex)){
                    teamBoardFragments[findex].updatePostOnly(postId, likeCount, replyCount, like, userId);
                }
            }
        }

    }

    /**
     * Replaced each time createCalendarView binds again; onDestroy unbinds whichever binder is
     * current.
     */
    Unbinder unbinder;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    //FEED CHECKER
    PopupWindow feedFiltercheckBoxes;

    /**
     * Cleared when the filter popup is dismissed.
     */
    boolean feedFilterOpened;


    public View createCalendarView(final String language) {

        // The calendar popup view; its date, today and close handlers are attached by
        // setCalendarViewRelatedListeners.
        View calendarPopUpView = getLayoutInflater().inflate(R.layout.android_calendar_prolificinteractive, null, false);

        unbinder = ButterKnife.bind(this);

        LinearLayout calendarPopup = calendarPopUpView.findViewById(R.id.calendarPopup);

        LinearLayout.LayoutParams calendarPopupParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);

        // The popup's top margin is 129 dp on API 21 and later and 153 dp before, converted with
        // the display density; at density 3 that is 387 or 459 pixels.
        if (Build.VERSION.SDK_INT >= 21) {
            calendarPopupParam.setMargins(0, (int) (129 * (UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()))), 0, 0);
        } else {
            calendarPopupParam.setMargins(0, (int) (153 * (UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()))), 0, 0);
        }

        calendarPopup.setLayoutParams(calendarPopupParam);

        final TextView todayView = calendarPopUpView.findViewById(R.id.today);

        todayView.setBackground(GUIUtilFuncs
                .getOverlay(context, themeType, R.attr.color_overlay,
                        0.0F));

        final TextView closeView = calendarPopUpView.findViewById(R.id.close);

        closeView.setBackground(GUIUtilFuncs
                .getOverlay(context, themeType, R.attr.color_overlay,
                        0.0F));

        final MaterialCalendarView materialCalendarView = calendarPopUpView.findViewById(R.id.calendarView);

        materialCalendarView.setBackgroundColor(GUIUtilFuncs
                .getPopupBackground(context, themeType));

        //set overlay colour to arrow
        materialCalendarView.setArrowColor(GUIUtilFuncs.getColorMain(context, themeType));
        //set overlay colour to the selected day
        materialCalendarView.setSelectionColor(GUIUtilFuncs.getColorMain(context, themeType));

        LinearLayout restOfTheCalendarLayout = calendarPopUpView.findViewById(R.id.restOfTheCalendarLayout);

        // The calendar opens on the date of the topmost visible fixture of the current scores
        // page, or on today when none is known.
        if (checkIfScoresFragmentReady(getCurrentFragmentIndex())) {
            try {
                String dateTimeUTC = scoresFragments[getCurrentFragmentIndex()].getTopVisibleElementDt();

                if (dateTimeUTC != null) {

                    materialCalendarView.setCurrentDate(DomainUtils.getDateFromUTCTimeString(dateTimeUTC));

                } else {

                    materialCalendarView.setCurrentDate(new Date());

                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        // Weekday headers use a Vietnamese helper for vi and otherwise the locale's short weekday
        // names in upper case; DateFormatSymbols indexes that array by the Calendar day constants,
        // where Sunday is 1.
        materialCalendarView.setWeekDayFormatter(dayOfWeek -> {

            if (appLang != null && appLang.equalsIgnoreCase("vi")) {

                return DateUtilFuncs.getDayOfTheWeekForCalendarInVietnamese(dayOfWeek);

            } else {

                return (new DateFormatSymbols(DomainUtils.getLocaleByAppLangAndPredefinedCountryCode(appLang))).getShortWeekdays()[dayOfWeek].toUpperCase();

            }

        });

        // Month titles come from a helper that formats the year and month for the app language.
        materialCalendarView.setTitleFormatter(day -> {

            Date date = day.getDate();
            return DateUtilFuncs.getYYYYMMStringForCalendar(appLang, date);

        });

        todayView.setTypeface(robotoRegular);
        todayView.setText(getString(R.string.WO049));

        closeView.setTypeface(robotoRegular);
        closeView.setText(getString(R.string.WO391));

        setCalendarViewRelatedListeners(materialCalendarView, todayView, closeView, restOfTheCalendarLayout);

        return calendarPopUpView;

    }


    //jumps to the selected date or to today, or dismisses the calendar view
    public void setCalendarViewRelatedListeners(MaterialCalendarView materialCalendarView, TextView todayView, TextView closeView, LinearLayout
            restOfTheCalendarLayout) {

        // Picking a date passes fromToday false; the today button passes the current date with
        // fromToday true. Close and the area outside the calendar both dismiss it.
        materialCalendarView.setOnDateChangedListener((widget, day, selected) -> jumpToCertainDateOrRetrieveScoresInfoForCertainDateAndCloseCalendar(day
                .getDate(), day.getYear(), day.getMonth(), day.getDay(), false));

        todayView.setOnClickListener(v -> {

            Calendar calendar = Calendar.getInstance();

            jumpToCertainDateOrRetrieveScoresInfoForCertainDateAndCloseCalendar(calendar.getTime(), calendar.get(Calendar.YEAR), calendar.get(Calendar
                    .MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);

        });

        closeView.setOnClickListener(v -> dismissCalendarViewAndMakeCalendarViewClickable());

        restOfTheCalendarLayout.setOnClickListener(v -> dismissCalendarViewAndMakeCalendarViewClickable());

    }

    /**
     * Moves the current ScoresFragment to the given date if it is already loaded,
     * otherwise requests the scores for that date. Logs the event and dismisses the calendar view.
     */
    public void jumpToCertainDateOrRetrieveScoresInfoForCertainDateAndCloseCalendar(Date date, int year, int month, int dayOfMonth, boolean fromToday) {

        try {

            // Start of the chosen local day in UTC, used when the scores must be downloaded from
            // that date.
            String selectedDateUTC = DomainUtils.getBeginningOfCertainDayInLocalTimeInUTC(date);

            int selectedFragmentIndex = mainActivityViewPager.getCurrentItem();

            if (checkIfScoresFragmentReady(selectedFragmentIndex)) {

                Calendar selectedCalendar = Calendar.getInstance();
                // Hours, minutes and seconds are set to 0; milliseconds keep their current value.
                selectedCalendar.set(year, month, dayOfMonth, 0, 0, 0);

                int resultOfDateComparison = scoresFragments[selectedFragmentIndex].indexOfThisDate(selectedCalendar.getTime());

                // indexOfThisDate gives -1 when the date is not in the loaded list; otherwise the
                // page scrolls to that index. A missing date disables the ongoing refresh button
                // and starts a fresh first call from the selected date.
                if (resultOfDateComparison != -1) {

                    scoresFragments[selectedFragmentIndex].setFirstTimeToTrueInFarFromListener();
                    scoresFragments[selectedFragmentIndex].moveByNPastData(false, resultOfDateComparison, 0);

                } else {

                    scoresFragments[selectedFragmentIndex].onGoingRefreshBtnEnabled(false);

                    showSavedScoresOrDownloadMore(mainActivityViewPager.getCurrentItem(), true, -2, true, selectedDateUTC);

                }

            }

            String selectedDateStringLocal = DomainUtils.getLocal_yyyyMMdd_StringFromDate(date);

            Map<String, String> customAttributes = new ArrayMap<>();
            // CAL02 carries the local date as yyyyMMdd and val_bol 1 when the today button was
            // used.
            customAttributes.put("val_str", selectedDateStringLocal);

            if (fromToday) {

                customAttributes.put("val_bol", "1");

            } else {

                customAttributes.put("val_bol", "0");

            }

            sendRegularEvent("CAL02", customAttributes);


        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);

        }

        // The calendar closes after the jump or download has started, even when that step failed.
        dismissCalendarViewAndMakeCalendarViewClickable();

    }

    public void createFilterCheckBoxesPopup() {

        try {

            // Works out the filter type of the current feed tab: -2 for tab 0, the custom list's
            // type when the order was changed, otherwise 2 (player) for tabs 1 to playerSize, 1
            // (team) for the next teamSize tabs and 0 (league) after. With 1 player and 3 teams,
            // tab 4 is a team and tab 5 a league.
            int selectedFragmentIndex = mainActivityViewPager.getCurrentItem();

            populateFilterCheckBoxes(selectedFragmentIndex == 0 ? -2 : (pref.getBoolean("haveChangedFeedOrder", false) ?
                    allUserPreferenceExceptMatch.get(selectedFragmentIndex - 1).getInfoType() : selectedFragmentIndex < playerSize + 1 ? 2 :
                    selectedFragmentIndex < playerSize + 1 + teamSize ? 1 : 0));

        } catch (NullPointerException e) {

            Timber.d("onFBLoginError: %s", e.toString());

        }

    }

    @Subscribe
    public void navigateToAnotherActivity(NavigateEvent navigateEvent) {

        // Only the log-in and my-comments screens are handled; both start for a result, and any
        // other destination is ignored.
        if (navigateEvent.getDestinationActivityClass().equals(LogInOrOutActivity.class)) {

            Intent logInOrOutActivity = new Intent(this, LogInOrOutActivity.class);
            startActivityForResult(logInOrOutActivity, Constants.LOGINACTIVITY_REQUESTCODE);

        } else if (navigateEvent.getDestinationActivityClass().equals(MyCommentsActivity.class)) {

            Intent myCommentsActivity = new Intent(this, MyCommentsActivity.class);
            startActivityForResult(myCommentsActivity, Constants.MYCOMMENTSACTIVITY_REQUESTCODE);

        }

    }

    public void populateFilterCheckBoxes(int infoType) {

        View choicePopUpView = getLayoutInflater().inflate(R.layout.popup_activity_main_feed_filter, null, false);

        restOfTheChoicePopupView = (RelativeLayout) choicePopUpView.findViewById(R.id.restOfTheChoicePopupView);
        choice = (CardView) choicePopUpView.findViewById(R.id.choices);
        // The card consumes touches on itself so they never reach the background layout, whose
        // click closes the popup.
        choice.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;

            }

        });

        choice_fixtures_layout = choicePopUpView.findViewById(R.id.choice_fixtures_layout);
        choice_news_layout = choicePopUpView.findViewById(R.id.choice_news_layout);
        choice_stat_layout = choicePopUpView.findViewById(R.id.choice_stat_layout);
        choice_video_layout = choicePopUpView.findViewById(R.id.choice_video_layout);
        choice_matchpreview_layout = choicePopUpView.findViewById(R.id.choice_matchpreview_layout);
        choiceFixturesButton = (ImageView) choicePopUpView.findViewById(R.id.choice_fixtures_button);
        choiceStatButton = (ImageView) choicePopUpView.findViewById(R.id.choice_stat_button);
        choiceNewsButton = (ImageView) choicePopUpView.findViewById(R.id.choice_news_button);
        choiceVideoButton = (ImageView) choicePopUpView.findViewById(R.id.choice_video_button);
        choiceMatchPreviewButton = (ImageView) choicePopUpView.findViewById(R.id.choice_matchpreview_button);

        choiceFixtures = (TextView) choicePopUpView.findViewById(R.id.choice_fixtures);
        choiceStat = (TextView) choicePopUpView.findViewById(R.id.choice_stat);
        choiceNews = (TextView) choicePopUpView.findViewById(R.id.choice_news);
        choiceVideo = (TextView) choicePopUpView.findViewById(R.id.choice_video);
        choiceMatchPreview = (TextView) choicePopUpView.findViewById(R.id.choice_matchpreview);

        choiceFixtures.setTypeface(robotoRegular);
        choiceNews.setTypeface(robotoRegular);
        choiceVideo.setTypeface(robotoRegular);
        choiceStat.setTypeface(robotoRegular);
        choiceMatchPreview.setTypeface(robotoRegular);

        // Stats are offered only for the favourites tab (-2) and player tabs; match previews for
        // favourites, team and player tabs.
        if (infoType == 0 || infoType == 1) {

            choice_stat_layout.setVisibility(View.GONE);

        } else {

            choice_stat_layout.setVisibility(View.VISIBLE);

        }

        if (infoType == -2 || infoType == 1 || infoType == 2) {

            choice_matchpreview_layout.setVisibility(View.VISIBLE);

        } else {

            choice_matchpreview_layout.setVisibility(View.GONE);

        }

        RelativeLayout.LayoutParams relativeLayoutParams;

        // Portuguese and Vietnamese get a card 135 dp wide instead of 120 dp.
        if (appLang.equals("pt") || appLang.equals("vi")) {

            relativeLayoutParams = new RelativeLayout.LayoutParams((int) (135 * context.getResources().getDisplayMetrics().density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        } else {

            relativeLayoutParams = new RelativeLayout.LayoutParams((int) (120 * context.getResources().getDisplayMetrics().density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // The card sits 125 dp from the top on API 23 and later and 150 dp before, 10 dp from the
        // right edge.
        if (Build.VERSION.SDK_INT >= 23) {

            relativeLayoutParams.setMargins(0, (int) (125 * context.getResources().getDisplayMetrics().density),
                    (int) (10 * context.getResources().getDisplayMetrics().density), 0);

        } else {

            relativeLayoutParams.setMargins(0, (int) (150 * context.getResources().getDisplayMetrics().density),
                    (int) (10
                            * context.getResources().getDisplayMetrics().density),
                    0);
        }

        choice.setLayoutParams(relativeLayoutParams);

        feedFiltercheckBoxes = new PopupWindow(context);
        feedFiltercheckBoxes.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        feedFiltercheckBoxes.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        feedFiltercheckBoxes.setOutsideTouchable(false);
        feedFiltercheckBoxes.setBackgroundDrawable(null);
        feedFiltercheckBoxes.setContentView(choicePopUpView);
        feedFiltercheckBoxes.showAtLocation(drawer, Gravity.NO_GRAVITY, 0, 0);

        // Each row flips its toggle and redraws its check; nothing is saved until the popup is
        // dismissed.
        choice_fixtures_layout.setOnClickListener(v -> {

            checkFeedChoices(choiceFixtures, choiceFixturesButton, !isChoiceFixtureShowing);
            isChoiceFixtureShowing = !isChoiceFixtureShowing;

        });

        choice_stat_layout.setOnClickListener(v -> {

            checkFeedChoices(choiceStat, choiceStatButton, !isChoiceStatShowing);
            isChoiceStatShowing = !isChoiceStatShowing;

        });

        choice_news_layout.setOnClickListener(v -> {

            checkFeedChoices(choiceNews, choiceNewsButton, !isChoiceNewsShowing);
            isChoiceNewsShowing = !isChoiceNewsShowing;

        });

        choice_video_layout.setOnClickListener(v -> {

            checkFeedChoices(choiceVideo, choiceVideoButton, !isChoiceVideoShowing);
            isChoiceVideoShowing = !isChoiceVideoShowing;

        });

        choice_matchpreview_layout.setOnClickListener(v -> {

            checkFeedChoices(choiceMatchPreview, choiceMatchPreviewButton, !isChoiceMatchPreviewShowing);
            isChoiceMatchPreviewShowing = !isChoiceMatchPreviewShowing;

        });

        restOfTheChoicePopupView.setOnClickListener(v -> {
            feedFiltercheckBoxes.dismiss();

        });

        // The current choices come from the key for this tab type, with the defaults "202001",
        // "222201", "220201" and "22020".
        if (infoType == -2) {

            choiceStat.setVisibility(View.VISIBLE);
            choiceStatButton.setVisibility(View.VISIBLE);
            setChecked(pref.getString("all_feeds", "202001"));

        } else if (infoType == 2) {

            choiceStat.setVisibility(View.VISIBLE);
            choiceStatButton.setVisibility(View.VISIBLE);
            setChecked(pref.getString("player_feeds", "222201"));

        } else if (infoType == 1) {

            setChecked(pref.getString("team_feeds", "220201"));
            choiceStat.setVisibility(View.GONE);
            choiceStatButton.setVisibility(View.GONE);

        } else if (infoType == 0) {

            setChecked(pref.getString("league_feeds", "22020"));
            choiceStat.setVisibility(View.GONE);
            choiceStatButton.setVisibility(View.GONE);

        }

        // Every way of closing the popup saves the choices through dismissCheckBox.
        feedFiltercheckBoxes.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                dismissCheckBox(infoType);

            }

        });

    }

    public void dismissCheckBox(int infoType) {

        // getChecked encodes the toggles as a digit string in the same form stored under the feed
        // keys.
        String checked = getChecked();

        if (infoType == -2 || infoType == 0 || infoType == 1 || infoType == 2) {

            // Team values are the starting point; the other types replace the key and stored value
            // below.
            String oldFeedInfoFromSharedPref = "222201";
            String sharedPrefKey = "team_feeds";

            if (infoType == -2) {

                oldFeedInfoFromSharedPref = pref.getString("all_feeds", "202001");
                sharedPrefKey = "all_feeds";

            } else if (infoType == 2) {

                oldFeedInfoFromSharedPref = pref.getString("player_feeds", "222201");
                sharedPrefKey = "player_feeds";

            } else if (infoType == 1) {

                oldFeedInfoFromSharedPref = pref.getString("team_feeds", "220201");

            } else if (infoType == 0) {

                oldFeedInfoFromSharedPref = pref.getString("league_feeds", "22020");
                sharedPrefKey = "league_feeds";

            }

            // Only a real change is stored and pushed to the feed view models; FIL01 is logged
            // either way.
            if (!checked.equals(oldFeedInfoFromSharedPref)) {

                pref.edit().putString(sharedPrefKey, checked).apply();
                updateFeedPrefOfFeedCareTakerOfCertainInfoType(infoType, checked);

            }

            sendFilterButtonPressedEvent(changeInFeedItems(oldFeedInfoFromSharedPref, checked), feedInfoToLog(checked));

        }

        feedFilterOpened = false;

    }

    /**
     * Maps each character to 0 or 1: '0' stays 0 and any other digit becomes 1, so "202001" gives
     * "101001".
     */
    private String feedInfoToLog(String feedInfo) {

        String feedInfoToLog = "";

        for (int i = 0; i < feedInfo.length(); i++) {

            if (feedInfo.charAt(i) == '0') {
                feedInfoToLog = feedInfoToLog + "0";
            } else {
                feedInfoToLog = feedInfoToLog + "1";
            }
        }

        return feedInfoToLog;
    }

    private String changeInFeedItems(String oldFeedInfoFromSharedPref, String checked) {

        // Compares the first four positions old against new through changeInEachItem and then
        // appends 0. Old "202001" against new "002001" gives "2", "3", "3", "3" and the final "0":
        // "23330".
        String feedInfoToLog = "";

        for (int i = 0; i < 4; i++) {

            feedInfoToLog += changeInEachItem(oldFeedInfoFromSharedPref.charAt(i), checked.charAt(i));
        }

        feedInfoToLog += "0";

        return feedInfoToLog;
    }

    public void sendFilterButtonPressedEvent(String changeInEachFeedItems, String newSetting) {
        // Send Analytics Filter Button Pressed
        Map<String, String> customAttributes = new ArrayMap<>();
        // The change string goes in val_int and the new setting, shortened by
        // restrainNumCharacters, in val_str.
        customAttributes.put("val_int", changeInEachFeedItems);
        customAttributes.put("val_str", UtilFuncs.restrainNumCharacters(newSetting));

        sendRegularEvent("FIL01", customAttributes);
    }
    /**
     * Toggle state of each filter row, set from the stored string by setChecked and flipped by the
     * row clicks.
     */
    boolean isChoiceFixtureShowing, isChoiceVideoShowing, isChoiceMatchPreviewShowing, isChoiceStatShowing, isChoiceNewsShowing;
    TextView choiceFixtures, choiceNews, choiceStat, choiceVideo, choiceMatchPreview;
    ImageView choiceFixturesButton, choiceNewsButton, choiceStatButton, choiceVideoButton, choiceMatchPreviewButton;
    /**
     * language is the raw stored Language value; userAgent is read once in initVars and sent with
     * every request.
     */
    String language, userAgent;
    /**
     * Flags shared by the refresh paths. onActivityResult sets executeRefresh, newsLangChanged,
     * imageUsageLevelChanged, followingsChanged and checkRightDrawerStatus and
     * afterResumeRestartFragmentRoutine consumes them; pauseAnyScoreDownload blocks
     * showSavedScoresOrDownloadMore while preferences reload.
     */
    boolean executeRefresh,
            isFromBackPressed,
            newsLangChanged,
            imageUsageLevelChanged,
            checkRightDrawerStatus,
            followingsChanged,
            pauseAnyScoreDownload,
            firstTime;
    /**
     * Followed entities loaded from Realm for the drawers and tab titles; the previous* copies are
     * restored when a reload turns out to change nothing.
     */
    List<Info> popularLeagues, favoriteLeagues, previousFavoriteLeagues, favoriteTeams, previousFavoriteTeams, favoritePlayers, previousFavoritePlayers;
    /**
     * One memento per news page, created in routineAfterAllUserPrefInfoRetrievedFromTheDb.
     */
    NvCareTaker newsCareTaker;

    public void afterResumeRestartFragmentRoutine(){
        try {
            // The login type picks the stored id and provider key sent when followings are synced:
            // 4 email, 1 Facebook, 2 Google, 3 LINE, anything else none with an empty id.
            int username = pref.getInt("logInType", 0);
            String id;

            String key = "";
            switch (username) {
                case 4:
                    key = "email";
                    id = pref.getString("EmailId", "");
                    break;
                case 1:
                    key = "facebook";
                    id = pref.getString("fbId", "");
                    break;
                case 2:
                    key = "google";
                    id = pref.getString("GoogleId", "");
                    break;
                case 3:
                    key = "line";
                    id = pref.getString("LineId", "");
                    break;
                default:
                    id = "";
                    key = "none";
            }

            // Exactly one branch runs per call, in this order of priority: full preference reload,
            // following sync, news language or image level update, and otherwise an ad recount.
            if (executeRefresh) {
                executeRefresh = false;
                isFromBackPressed = false;

                //Preparation
                previousFavoriteLeagues = favoriteLeagues;
                previousFavoriteTeams = favoriteTeams;
                previousFavoritePlayers = favoritePlayers;
                favoriteLeagues = new ArrayList<>();
                favoriteTeams = new ArrayList<>();
                favoritePlayers = new ArrayList<>();
                popularLeagues = new ArrayList<>();
                hotEventList = new ArrayList<>();
                allRelevantLeagues = new ArrayList<>();


                // Followed leagues, teams and players, and separately matches (type 5), are read
                // from Realm. They go to onUserPreferenceReceived, whose parameters prevList and
                // list receive the non-match and match preferences respectively.
                List<UserPreference> allUserPreferenceExceptMatch = realmUserPreferenceSimplePresenter.getUserLeTePlPreferences(realm);
                List<UserPreference> allUserMatchPreferences = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 5);
                if (checkRightDrawerStatus) {
                    checkRightDrawerStatus = false;
                    if (!drawer.isDrawerOpen(navView2))
                        openRightNav();
                }

                // Score downloads stay blocked until the new ids have been given to the scores
                // pages.
                pauseAnyScoreDownload = true;
                onUserPreferenceReceived(allUserPreferenceExceptMatch, allUserMatchPreferences);

            } else if (followingsChanged) {
                int alarm = pref.getInt("dataLevel", 0);
                int push = pref.getInt("notificationLevel", 1);
                int theme = pref.getInt("theme", 0);
                // The followings are synced with the server, then only the current page's ads are
                // recounted.
                syncAllUserFollowingPresenter.attachView(syncAllUserFollowingPresenterView);
                getDisposableManager().add(syncAllUserFollowingPresenter.syncAllUserFollowings(userAgent, userId, id, key, locale, alarm, push, theme));
                followingsChanged = false;

                refreshCurrentFragmentWhenReturnedFromAnotherActivity();

            } else if (newsLangChanged || imageUsageLevelChanged) {
                // News and video pages get the new settings and lose their saved items, so the
                // next time they show they download again.
                for (int i = 0; i < newsFragments.length; i++) {
                    newsFragments[i].setNewsLangOrImageUsageLevel(newsLangChanged, imageUsageLevelChanged);

                    if (checkIfNewsCareTakerIsReady(i))
                        newsCareTaker.getByIndex(i).removeAllPreviouslySavedVaryingInfo();
                }

                for (int i = 0; i < videosFragments.length; i++) {
                    videosFragments[i].setNewsLangOrImageUsageLevel(newsLangChanged, imageUsageLevelChanged);

                    if (checkIfVideoCareTakerIsReady(i))
                        nvCareTaker.getByIndex(i).removeAllPreviouslySavedVaryingInfo();
                }

                // A language change reaches the feeds through the view model's locale; an image
                // level change updates only the feed pages next to the current one, which the
                // pager keeps with an offscreen limit of 1. They are looked up by the tag "fe"
                // plus the index.
                if (newsLangChanged){
                    allFeedViewModel.changeLocale(locale);
                }else {
                    if (spinnerIndex == 0) {
                        int imageUsageLevel = pref.getInt("dataLevel", 0);
                        int currentIndex = mainActivityViewPager.getCurrentItem();
                        for (int i = currentIndex - 1; i <= currentIndex + 1; i++) {
                            try {
                                if (i >= 0) {
                                    FeedsFragment fragment = (FeedsFragment) getSupportFragmentManager().findFragmentByTag("fe" + i);
                                    if (fragment != null && fragment.getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                                        fragment.updateImgUsgLevel(imageUsageLevel);
                                    }
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    }

                }

                // Only feeds, news and videos recount ads here.
                if (spinnerIndex == 0 || spinnerIndex == 2 || spinnerIndex == 3)
                    refreshCurrentFragmentWhenReturnedFromAnotherActivity();
                newsLangChanged = false;
                imageUsageLevelChanged = false;

            } else {
                refreshCurrentFragmentWhenReturnedFromAnotherActivity();
            }
        }catch (Exception e){
            Timber.d("afterResumeRestartFragmentRoutine: %s", e.toString());
        }
    }

    public void setChecked(String s) {
        // Reads one digit per filter: position 0 fixtures, 1 news, 2 stats, 3 videos, and position
        // 5, present only in six-character strings, match preview; position 4 is not read. Any
        // digit other than '0' counts as on, so "202001" turns on fixtures, stats and preview.
        isChoiceFixtureShowing = s.charAt(0) != '0';
        checkFeedChoices(choiceFixtures, choiceFixturesButton, isChoiceFixtureShowing);


        isChoiceNewsShowing = s.charAt(1) != '0';
        checkFeedChoices(choiceNews, choiceNewsButton, isChoiceNewsShowing);

        isChoiceStatShowing = s.charAt(2) != '0';
        checkFeedChoices(choiceStat, choiceStatButton, isChoiceStatShowing);

        isChoiceVideoShowing = s.charAt(3) != '0';
        checkFeedChoices(choiceVideo, choiceVideoButton, isChoiceVideoShowing);

        if (s.length() == 6)
            isChoiceMatchPreviewShowing = s.charAt(5) != '0';
        else
            isChoiceMatchPreviewShowing = false;
        checkFeedChoices(choiceMatchPreview, choiceMatchPreviewButton, isChoiceMatchPreviewShowing);
    }

    public void checkFeedChoices(TextView textView, ImageView button, boolean isChecked){
        // On shows the primary text colour with a check icon; off shows the secondary colour and
        // no icon.
        if (isChecked) {
            textView.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
            button.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,R.drawable.filter_check));
        } else {
            textView.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            button.setImageDrawable(null);
        }
    }

    public String getChecked() {
        // Builds '2' or '0' for fixtures, news, stats and videos, then a fixed '0', then a sixth
        // digit only while the match preview row is visible. Fixtures and preview on for a team
        // tab give "200001"; a league tab, where preview is hidden, gives "20000".
        String result = "";
        if (isChoiceFixtureShowing) result = result + "2";
        else result = result + "0";
        if (isChoiceNewsShowing) result = result + "2";
        else result = result + "0";
        if (isChoiceStatShowing) result = result + "2";
        else result = result + "0";
        if (isChoiceVideoShowing) result = result + "2";
        else result = result + "0";
        result = result + "0";
        if (choiceMatchPreview != null && choice_matchpreview_layout.getVisibility() == View.VISIBLE) {
            if (isChoiceMatchPreviewShowing) result = result + "1";
            else result = result + "0";
        }
        return result;
    }

    public void getLanguageRoutine() {

        // The stored Language value may hold several entries separated by commas: the first,
        // trimmed, becomes appLang, while locale joins the whole stored value with the country, so
        // "en" and "US" give "en-US".
        language = pref.getString("Language", "en");
        String oldAppLang = appLang;
        appLang = language.split(",")[0].trim();

        try {
            ((AndroidApplication) getApplication()).updateLangBasedScore(appLang);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The app's language is switched only when appLang actually changed.
        if (oldAppLang == null || !oldAppLang.equals(appLang))
            LocaleUtils.updateAppLanguage(context, appLang);
        Timber.d("countryCodeMain: %s", country);
        locale = language + "-" + country;
    }

    public void getImageUsageLevelRoutine(){
        // Default 0 when never set; the drawers, adapters and ad sizes read this level.
        imageUsageLevel = pref.getInt("dataLevel", 0);
    }

    public void updateLeftAndRightNavsAccordingToImageUsageLevel(){
        // Both drawer lists are told the new image usage level.
        mainLeftNavRecyclerViewAdapter.updateImageUsageLevel(imageUsageLevel);
        rightNavRecyclerViewAdapter.updateImageUsageLevel(imageUsageLevel);
    }

    @SuppressWarnings("Duplicates")
    private void sendMoveEventToCurrentPage(int firstIndex) {
        // Logs a move to the page now showing after a drawer closes, with the same names the page
        // listeners use; firstIndex is the pager's current item.
        try {
            switch (spinnerIndex) {
                case 0:
                    FeedFollowing feedFollowing = allFeedViewModel.getFeedViewModelByFragIndex(firstIndex).getFeedFollowing();
                    int infoType = feedFollowing.getInfoTypeForFeLogs();
                    int infoId = feedFollowing.getInfoIdForFeLogs();
                    createAndSendPageMoveEventLandingInFeed(UtilFuncs.createPageMoveEventNameForLogging("FE", infoType), infoId, firstIndex);

                    break;
                case 1:
                    sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("SC", mainActivityViewPager.getCurrentItem() + 1), getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    scoresFragments[firstIndex].countVisibleAdsAtTheMoment();
                    break;
                case 2: {
                    int currentIndex = mainActivityViewPager.getCurrentItem();
                    int i = 1;
                    // News and video pages map 0 to 3 onto 1, 3, 4 and 5 for the event name, as in
                    // the page listeners.
                    switch (currentIndex) {
                        case 0:
                            i = 1;
                            break;
                        case 1:
                            i = 3;
                            break;
                        case 2:
                            i = 4;
                            break;
                        case 3:
                            i = 5;
                            break;
                    }
                    sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("NE", i), getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    newsFragments[firstIndex].countVisibleAdsAtTheMoment();
                    break;
                }

                case 3: {
                    int currentIndex = mainActivityViewPager.getCurrentItem();
                    int i = 1;
                    switch (currentIndex) {
                        case 0:
                            i = 1;
                            break;
                        case 1:
                            i = 3;
                            break;
                        case 2:
                            i = 4;
                            break;
                        case 3:
                            i = 5;
                            break;
                    }
                    sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("VI", i), getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    videosFragments[firstIndex].countVisibleAdsAtTheMoment();
                    break;
                }
                case 4: {
                    sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("FZ", 0), getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    teamBoardFragments[firstIndex].countVisibleAdsAtTheMoment();
                    break;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void refreshCurrentFragmentWhenReturnedFromAnotherActivity() {
        // Asks the current page of the section showing to recount its visible ads; an index beyond
        // the array throws and is only logged.
        try {
            int currentIndex = mainActivityViewPager.getCurrentItem();
            switch (spinnerIndex) {
                case 0:
                    if (myFeedFragments != null && myFeedFragments.get(currentIndex) != null)
                        myFeedFragments.get(currentIndex).countVisibleAdsAtTheMoment();
                    break;
                case 1:
                    if (scoresFragments != null && scoresFragments[currentIndex] != null)
                        scoresFragments[currentIndex].countVisibleAdsAtTheMoment();
                    break;
                case 2:
                    if (newsFragments != null && newsFragments[currentIndex] != null)
                        newsFragments[currentIndex].countVisibleAdsAtTheMoment();
                    break;
                case 3:
                    if (videosFragments != null && videosFragments[currentIndex] != null)
                        videosFragments[currentIndex].countVisibleAdsAtTheMoment();
                    break;
                case 4:
                    if (teamBoardFragments != null && teamBoardFragments[currentIndex] != null)
                        teamBoardFragments[currentIndex].countVisibleAdsAtTheMoment();
                    break;
            }
        }catch (Exception e){
            Timber.d("refreshWhenReturned%s", e.toString());
        }
    }

    public int getCurrentFragmentIndex(){
        // Returns -1 before the pager is bound; the ready checks reject negative indices.
        int returnValue = -1;
        if (mainActivityViewPager != null)
            returnValue = mainActivityViewPager.getCurrentItem();
        return returnValue;
    }

    public void setupUserNameLeftNav(){


        // Fonts, texts, the arrow and the my-posts click are set only on the first pass or after
        // the image usage level changed.
        if (imageUsageLevelChanged || firstTime) {
            userNameLeftNav.setTypeface(robotoBold);
            tVViewAllLeagueText.setTypeface(robotoBold);
            tVViewAllLeagueText.setText(getString(R.string.SS012));

            myCommentsText.setTypeface(robotoRegular);
            myCommentsText.setTextColor(GUIUtilFuncs.getTextColorMyPost(context, themeType));
            myCommentsText.setText(getString(R.string.WO370));

            myCommentsImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,new int[]{R.drawable.fe05_myposts_arrow,R.drawable.wh_fe05_myposts_arrow})));
            myCommentsLayout.setOnClickListener(v -> {
                Bundle extras = new Bundle();
                startAnotherActivity(new StartAnotherActivityEvent(MyCommentsActivity.class, extras, Constants.MYCOMMENTSACTIVITY_REQUESTCODE));
            });
        }
    }

    int lastScoresIndex;

    private GoogleApiClient mGoogleApiClient;

    private void fillLoggedInUserInfo() {
        int spVal;
        // Sizes the profile image to 38 dp square and places the name after it with a 10 dp start
        // margin; at density 2 that is 76 and 20 pixels. API 16 and below use RIGHT_OF and plain
        // margins because END_OF and setMarginStart arrived in API 17.
        float scale = UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay());

        int height = spVal = (int) (38* scale);
        int width = spVal;
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
        profileImage.setLayoutParams(imageParams);

        RelativeLayout.LayoutParams userNameParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (android.os.Build.VERSION.SDK_INT <= 16) {
            userNameParams.addRule(RelativeLayout.RIGHT_OF, R.id.profileImage);
            userNameParams.setMargins((int) (10 * scale), 0, 0, 0);
        } else {
            userNameParams.addRule(RelativeLayout.END_OF, R.id.profileImage);
            userNameParams.setMarginStart((int) (10 * scale));
        }

        userNameLeftNav.setLayoutParams(userNameParams);
    }

    private void fillLoggedOutUserInfo() {
        // Logged-out header: hides my posts, shrinks the image to an 18 dp centred icon showing
        // the theme's log-in picture, shows the log-in prompt, and gives the board pages the
        // current account state.
        myCommentsLayout.setVisibility(View.GONE);
        float scale = UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay());
        int spVal = (int) (18 * scale);
        int height = spVal;
        int width = spVal;
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);

        profileImage.setLayoutParams(imageParams);

        RelativeLayout.LayoutParams userNameParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        int lm = (int) (10 * scale);
        int dim = (int) (scale * 7);
        userNameParams.setMargins(dim, lm, lm, lm);
        userNameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        if (android.os.Build.VERSION.SDK_INT <= 16) {
            userNameParams.addRule(RelativeLayout.RIGHT_OF, R.id.profileImage);
        } else {
            userNameParams.addRule(RelativeLayout.END_OF, R.id.profileImage);
        }

        Glide.with(MainActivity.this).load(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
            new int[]{R.drawable.fe05_loginorsignup, R.drawable.wh_fe05_loginorsignup}))
            .into(profileImage);

        userNameLeftNav.setLayoutParams(userNameParams);
        userNameLeftNav.setText(getString(R.string.WO057));
        refreshTeamBoardFragmentsUserId();
    }

    public void checkUserSigninStatusAndPopulateRelatedViews() {
        try {
            int logInType = pref.getInt("logInType", 0);
            setupUserNameLeftNav();

            // Facebook: an initialised SDK without a current token means the session ended, so the
            // stored type goes back to 0 and the header shows logged out. With a token the profile
            // is fetched asynchronously; a name fills the header, a missing name or a
            // non-transient error logs out.
            if (logInType == 1) { // Facebook
                try {
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    if (FacebookSdk.isInitialized() && accessToken == null) {
                        boolean result = pref.edit().putInt("logInType", 0).commit();
                        if (!result) {
                            pref.edit().putInt("logInType", 0).apply();
                        }
                        fillLoggedOutUserInfo();
                        LoginManager.getInstance().logOut();
                    } else if (accessToken != null) {

                        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(final JSONObject object,  GraphResponse response) {
                                    try {
                                        if (response.getError() == null) {
                                            if(object!=null && object.has("name")
                                                && object.getString("name")!=null) {
                                                boolean result = pref.edit().putString("FBUserName", object.getString("name")).commit();
                                                if (!result) {
                                                    pref.edit().putString("FBUserName", object.getString("name")).apply();
                                                }
                                                userNameLeftNav.setText(UtilFuncs.returnEmptyStringIfNull(object.getString("name")));
                                                myCommentsLayout.setVisibility(View.VISIBLE);
                                                String profileImageUrlStr = UtilFuncs.getFbProfileUrlStr(object);
                                                loadProfileImage(profileImageUrlStr);

                                                fillLoggedInUserInfo();
                                                refreshTeamBoardFragmentsUserId();
                                            }
                                            else{
                                                boolean result = pref.edit().putInt("logInType", 0).commit();
                                                if (!result) {
                                                    pref.edit().putInt("logInType", 0).apply();
                                                }

                                                fillLoggedOutUserInfo();
                                                LoginManager.getInstance().logOut();
                                            }
                                        }
                                        // transient errors keep the current login state
                                        else if (response.getError().getCategory() != FacebookRequestError.Category.TRANSIENT) {
                                            boolean result = pref.edit().putInt("logInType", 0).commit();
                                            if (!result) {
                                                pref.edit().putInt("logInType", 0).apply();
                                            }

                                            fillLoggedOutUserInfo();
                                            LoginManager.getInstance().logOut();
                                        }
                                    } catch (Exception e) {
                                        Timber.d("checkUserSigninStatusAndPopulateRelatedViews: %s", e.toString());
                                    }
                                }
                            });

                        Bundle parameters = new Bundle();
                        // Only the name, email and picture fields are requested.
                        parameters.putString("fields", "name,email,picture");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }
                } catch (Exception e) {
                    Timber.d("Something happened");
                }
            } else if (logInType == 2) {
                // Google Sign In
                try {
                    // Google: silent sign-in may already hold a result; otherwise the callback
                    // handles it when ready.
                    OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
                    if (opr.isDone()) {
                        // The result is available instantly.
                        GoogleSignInResult result = opr.get();
                        handleGoogleSignInResult(result);
                    } else {
                        // Otherwise wait for the silent sign-in to finish.
                        opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                            @Override
                            public void onResult(GoogleSignInResult googleSignInResult) {
                                handleGoogleSignInResult(googleSignInResult);
                            }
                        });

                    }
                }
                catch (Exception e) {

                }
            } else if (logInType == 3){ // LINE
                // LINE: the profile request runs off the main thread in an AsyncTask. Its result
                // is {id, name, picture URL} on success, {"401"} when the login is no longer
                // valid, or null otherwise.
                LineApiClient lineApiClient =
                    new LineApiClientBuilder(context, context.getString(R.string.line_channel_id)).build();

                myCommentsLayout.setVisibility(View.VISIBLE);
                new AsyncTask<Integer, Void, String[]>() {
                    @Override
                    protected String[] doInBackground(Integer... voids) {
                        try {
                            LineApiResponse<LineProfile> response = lineApiClient.getProfile();
                            String[] result = null;
                            LineProfile lineProfile = null;
                            switch (response.getResponseCode()) {
                                case SUCCESS:
                                    if (response.getResponseData() instanceof LineProfile) {
                                        lineProfile = response.getResponseData();
                                        result = new String[]{lineProfile.getUserId(), lineProfile.getDisplayName(),
                                            "" + (lineProfile.getPictureUrl() == null || lineProfile.getPictureUrl().toString() == null ?
                                                "" : lineProfile.getPictureUrl().toString())};
                                    }else{
                                        result = null;
                                    }
                                    break;
                                case SERVER_ERROR:
                                    // 401 means the LINE login is no longer valid
                                    if (response.getErrorData().getHttpResponseCode() == 401) {
                                        result = new String[]{"401"};
                                    } else {
                                        result = null;
                                    }
                                    break;
                                default:
                                    result = null;
                            }
                            return result;
                        } catch (Exception e) {
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(String[] result) {
                        try {
                            // Three entries fill the header and store the name; one entry, the 401
                            // marker, resets the login type to 0 and shows logged out; null
                            // changes nothing.
                            if (result != null && result.length == 3) {
                                userNameLeftNav.setAutoSizeTextTypeUniformWithConfiguration(9, 13, 1, 1);
                                userNameLeftNav.setText(result[1]);
                                loadProfileImage(result[2]);
                                fillLoggedInUserInfo();

                                pref.edit().putString("LineUserName", result[1]).commit();
                                refreshTeamBoardFragmentsUserId();
                            } else if (result != null && result.length == 1) {
                                pref.edit().putInt("logInType", 0).commit();
                                fillLoggedOutUserInfo();
                            }
                        } catch (Exception e) {
                        }
                    }
                }.execute(1);
            }
            else if (logInType == 4) { // e-mail account

                // Email: name and picture come straight from preferences.
                userNameLeftNav.setText(pref.getString("EmailUserName", ""));
                myCommentsLayout.setVisibility(View.VISIBLE);
                loadProfileImage(pref.getString("EmailPictureUrl", ""));
                fillLoggedInUserInfo();

                // An unconfirmed email login starts a background confirmation check.
                boolean emailLoginConfirmed = pref.getBoolean("emailLoginConfirmed", false);
                if(!emailLoginConfirmed){
                    checkIfEmailConfirmed();
                }
            } else {
                fillLoggedOutUserInfo();
            }
        } catch (Exception e) {
            Timber.d("Something Happened");
        }
    }

    private void refreshTeamBoardFragmentsUserId() {
        // Gives each ready board page the account id, login type, email confirmation state and
        // admin flag from preferences.
        if(teamBoardFragments!=null) {
            for (int i = 0; i < teamBoardFragments.length; i++) {
                if(checkIfTeamBoardFragmentReady(i) && pref!=null) {
                    teamBoardFragments[i].setUserAccountId(UtilFuncs.getAccountId(pref),
                        pref.getInt("logInType", 0), pref.getBoolean("emailLoginConfirmed", false),
                        UtilFuncs.isAdmin(pref));
                }
            }
        }
    }

    private void handleGoogleSignInResult(GoogleSignInResult result) {
        try {
            // Only a successful result carrying an account changes the header and stores the name;
            // anything else leaves it as it was.
            if (result.isSuccess()) {
                // Signed in successfully, show authenticated UI.
                if(result.getSignInAccount() != null) {
                    String userName = UtilFuncs.returnEmptyStringIfNull(result.getSignInAccount().getDisplayName());
                    userNameLeftNav.setText(userName);

                    fillLoggedInUserInfo();

                    boolean outcome = pref.edit().putString("GoogleUserName", userName).commit();
                    if (!outcome) {
                        pref.edit().putString("GoogleUserName", userName).apply();
                    }
                    myCommentsLayout.setVisibility(View.VISIBLE);
                    if (result.getSignInAccount().getPhotoUrl() != null) {
                        String googleProfileImageUrl = UtilFuncs.returnEmptyStringIfNull(result.getSignInAccount().getPhotoUrl().toString());
                        loadProfileImage(googleProfileImageUrl);
                    } else {
                        loadProfileImage("");
                    }
                    refreshTeamBoardFragmentsUserId();
                }
            }
        }catch (Exception e){
        }
    }

    public void loadProfileImage(String input) {
        if (profileImage != null) {
            // Loads the URL into the header image through the shared loader, passing the theme's
            // default user picture and the current image usage level.
            UtilFuncs.loadTeamPlayerImage(context, input, 0,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                    new int[]{R.drawable.fe05_user_image, R.drawable.wh_fe05_user_image}),
                profileImage, false, imageUsageLevel);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Connection failures of the Google client are only written to the debug log.
        Timber.d("ConFailedonConnectionFailed:" + connectionResult);
    }

    private void setLastFragmentBeforeMoving(int currentMainFragmentIndex) {
        // Remembers the pager position of the section being left so the bottom tabs can reopen
        // that page; the board value is stored but board switches always use page 0.
        int currentPosition = 0;
        try {
            currentPosition = mainActivityViewPager.getCurrentItem();
        } catch (Exception e) {
        }

        switch (currentMainFragmentIndex) {
        case 0: // feeds
            lastFeedIndex = currentPosition;
            break;
        case 1: // fixtures
            lastScoresIndex = currentPosition;
            break;
        case 2: // news
            lastNewsIndex = currentPosition;
            break;
        case 3: // videos
            lastVodsIndex = currentPosition;
            break;
        case 4: // team board
            lastTeamBoardIndex = currentPosition;
            break;
        }
    }

    public void routineBeforeSwitchingToAnotherSpinnerSpecificFragment(int leftNavSelectionIndex){
        // Closes the section currently shown before another is opened.
        closeCurrentSpinnerItem();
    }

    private void activateCurrentBottomTabBar(int currentMainFragmentIndex) {
        // Turns on one tab's icon and label colour and turns the other four off.
        switch (currentMainFragmentIndex) {
            case 0: // feeds
                colorFeedTabBarIcons(true);
                colorFixturesTabBarIcons(false);
                colorNewsTabBarIcons(false);
                colorVideosTabBarIcons(false);
                colorTeamBoardTabBarIcons(false);
                break;
            case 1: // fixtures
                colorFeedTabBarIcons(false);
                colorFixturesTabBarIcons(true);
                colorNewsTabBarIcons(false);
                colorVideosTabBarIcons(false);
                colorTeamBoardTabBarIcons(false);
                break;
            case 2: // news
                colorFeedTabBarIcons(false);
                colorFixturesTabBarIcons(false);
                colorNewsTabBarIcons(true);
                colorVideosTabBarIcons(false);
                colorTeamBoardTabBarIcons(false);
                break;
            case 3: // videos
                colorFeedTabBarIcons(false);
                colorFixturesTabBarIcons(false);
                colorNewsTabBarIcons(false);
                colorVideosTabBarIcons(true);
                colorTeamBoardTabBarIcons(false);
                break;
            case 4: // team board
                colorFeedTabBarIcons(false);
                colorFixturesTabBarIcons(false);
                colorNewsTabBarIcons(false);
                colorVideosTabBarIcons(false);
                colorTeamBoardTabBarIcons(true);
                break;
        }
    }

    @BindView(R.id.tabBarFeedsIcon)
    ImageView tabBarFeedsIcon;
    private void colorFeedTabBarIcons(boolean isOn) {
        // Null checks allow calls before binding.
        if (isOn) {
            if (tabBarFeedsIcon != null) {
                tabBarFeedsIcon.setImageDrawable(drawableTabbarMyFeedOn);
            }
            if (tabBarFeedsText != null) {
                tabBarFeedsText.setTextColor(colorMain);
            }
        } else {
            if (tabBarFeedsIcon != null) {
                tabBarFeedsIcon.setImageDrawable(drawableTabbarMyFeedOff);
            }
            if (tabBarFeedsText != null) {
                tabBarFeedsText.setTextColor(colorInactiveTabBarText);
            }
        }
    }

    @BindView(R.id.tabBarFixturesIcon)
    ImageView tabBarFixturesIcon;
    private void colorFixturesTabBarIcons(boolean isOn) {
        if (isOn) {
            if (tabBarFixturesIcon != null) {
                tabBarFixturesIcon.setImageDrawable(drawableTabbarScoreOn);
            }
            if (tabBarFixturesIcon != null) {
                tabBarFixturesText.setTextColor(colorMain);
            }
        } else {
            if (tabBarFixturesIcon != null) {
                tabBarFixturesIcon.setImageDrawable(drawableTabbarScoreOff);
            }
            if (tabBarFixturesIcon != null) {
                tabBarFixturesText.setTextColor(colorInactiveTabBarText);
            }
        }
    }

    @BindView(R.id.tabBarNewsIcon)
    ImageView tabBarNewsIcon;
    private void colorNewsTabBarIcons(boolean isOn) {
        if (isOn) {
            if (tabBarNewsIcon != null) {
                tabBarNewsIcon.setImageDrawable(drawableTabbarNewsOn);
            }
            if (tabBarNewsText != null) {
                tabBarNewsText.setTextColor(colorMain);
            }
        } else {
            if (tabBarNewsIcon != null) {
                tabBarNewsIcon.setImageDrawable(drawableTabbarNewsOff);
            }
            if (tabBarNewsText != null) {
                tabBarNewsText.setTextColor(colorInactiveTabBarText);
            }
        }
    }

    @BindView(R.id.tabBarVodsIcon)
    ImageView tabBarVodsIcon;

    private void colorVideosTabBarIcons(boolean isOn) {
        if (isOn) {
            if (tabBarVodsIcon != null) {
                tabBarVodsIcon.setImageDrawable(drawableTabbarVideoOn);
            }
            if (tabBarVodsText != null) {
                tabBarVodsText.setTextColor(colorMain);
            }
        } else {
            if (tabBarVodsIcon != null) {
                tabBarVodsIcon.setImageDrawable(drawableTabbarVideoOff);
            }
            if (tabBarVodsText != null) {
                tabBarVodsText.setTextColor(colorInactiveTabBarText);
            }
        }
    }

    @BindView(R.id.tabBarBoardIcon)
    ImageView tabBarBoardIcon;

    private void colorTeamBoardTabBarIcons(boolean isOn) {
        if (isOn) {
            if (tabBarBoardIcon != null) {
                tabBarBoardIcon.setImageDrawable(drawableTabbarFanzoneOn);
            }
            if (tabBarBoardText != null) {
                tabBarBoardText.setTextColor(colorMain);
            }
        } else {
            if (tabBarBoardIcon != null) {
                tabBarBoardIcon.setImageDrawable(drawableTabbarFanzoneOff);
            }
            if (tabBarBoardText != null) {
                tabBarBoardText.setTextColor(colorInactiveTabBarText);
            }
        }
    }

    public void routineAfterSwitchingToAnotherSpinnerSpecificFragment(int newSpinner){
        // Records the new section first, while no flag is up, then raises the flag for newSpinner
        // so the spinnerSelectionEquivalentFunc call that follows skips closing and switching;
        // that call's own updateSpinnerIndex then just lowers the flag again.
        updateSpinnerIndex(newSpinner);

        switch (newSpinner){
            case 0:
                movedDirectlyToFeedBefore =true;break;
            case 1:
                movedDirectlyToScoresBefore =true;break;
            case 2:
                movedDirectlyToNewsBefore =true;break;
            case 3:
                movedDirectlyToVideosBefore =true;break;
            case 4:
                movedDirectlyToTeamBoardBefore =true;break;
        }
        spinnerSelectionEquivalentFunc(newSpinner);
    }

    /**
     * Section read from the saved bundle and reopened by addItemsToSpinner after a process
     * restart.
     */
    int savedSpinnerIndex;


    /**
     * Feed tab titles: index 0 is the favourites tab and the rest follow the custom order, or
     * players, teams, then leagues.
     */
    String[] tabNames;
    /**
     * Section whose page listener is on the pager; closeCurrentSpinnerItem removes that listener
     * before another section attaches its own.
     */
    int previousViewPager;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.searchImg)
    ImageView searchImg;

    /**
     * Followed leagues, then teams, then players, passed to the news and video pages and returned
     * by getFollowings.
     */
    List<Info> preferenceInfoList;


    boolean movedDirectlyToFeedBefore = false;

    /**
     * Set when preferences reload while another section is showing; the next switch to the feeds
     * then opens tab 0, since the tab list was rebuilt.
     */
    boolean changedPreferenceInNonFeedSpinner = false;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The menu item id is the info type (0 league, 1 team, 2 player) and its order indexes the
        // matching favourites list; the event goes out on the bus to startDetailedActivity.
        if (id == 0) {
            Info info = favoriteLeagues.get(item.getOrder());
            StartDetailedActivityEvent startDetailedActivityEvent = new StartDetailedActivityEvent(info.getId(), 0, info.getSport(), true, "fo", info.getLeagueCategory());
            bus.post(startDetailedActivityEvent);
        } else if (id == 1) {
            Info info = favoriteTeams.get(item.getOrder());
            StartDetailedActivityEvent startDetailedActivityEvent = new StartDetailedActivityEvent(info.getId(), 1, info.getSport(), true, "fo", info.getLeagueCategory());
            bus.post(startDetailedActivityEvent);
        } else if (id == 2) {
            Info info = favoritePlayers.get(item.getOrder());
            StartDetailedActivityEvent startDetailedActivityEvent = new StartDetailedActivityEvent(info.getId(), 2, info.getSport(), true, "fo", info.getLeagueCategory());
            bus.post(startDetailedActivityEvent);
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public int getFeedEntityId() {
        return feedEntityId;
    }

    public void createAndSendPageMoveEventLandingInFeed(String pageName, int valInt, int feedPosition) {

        try {
            // For tab 0 the value is getFe01ValInt and for other tabs the given id; a tab 0 name
            // without FE is sent with no value.
            if (feedPosition == 0 && !pageName.contains("FE")) {
                sendPageMoveEventBetweenFeedPages(pageName, getParamMapWithAdsInStringForPageMoveEvent());
            } else {
                Map<String, String> paramMap = getParamMapWithAdsInStringForPageMoveEvent();
                paramMap.put("val_int", String.valueOf(feedPosition == 0 ? getFe01ValInt() : valInt));
                sendPageMoveEventBetweenFeedPages(pageName, paramMap);
            }

            // The ads sent with this event are cleared and the feed page counts what it now shows.
            getAdsViewed().clear();
            myFeedFragments.get(feedPosition).countVisibleAdsAtTheMoment();
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

    }

    public List<Info> getFollowings() {
        return preferenceInfoList;
    }

    public void addItemsToSpinner() {
        // The first section shown once preferences load: the saved section after a process
        // restart, otherwise the feeds.
        if (activityRecreatedAfterKilled) {
            previousPosition = 0;
            previousViewPager = 0;
            spinnerSelectionEquivalentFunc(savedSpinnerIndex);
        } else {
            previousPosition = 0;
            previousViewPager = 0;
            spinnerSelectionEquivalentFunc(0);
        }
    }

    public void spinnerSelectionEquivalentFunc(int position) {
        // Closes the current section, opens page 0 of the chosen one and records the index; an
        // exception only lowers the feeds flag and is logged.
        try {
            closeCurrentSpinnerItem();
            switch (position) {
                case 0:
                    switchCurrentSpinnerToMyFeed(0);
                    break;
                case 1:
                    switchCurrentSpinnerToScores(0);
                    break;
                case 2:
                    switchCurrentSpinnerToNews(0);
                    break;
                case 3:
                    switchCurrentSpinnerToVideos(0);
                    break;
                case 4:
                    switchCurrentSpinnerToTeamBoard(0);
                    break;
                default:
                    break;
            }
            updateSpinnerIndex(position);
        } catch (Exception e) {
            movedDirectlyToFeedBefore = false;
            Timber.d("spinNavError: %s", e.toString());
        }
    }


    public void closeCurrentSpinnerItem() {
        // Skipped while any moved-directly flag is up, because the before step already closed the
        // section. Otherwise it clears the tabs, remembers the page being left, removes the
        // listener of previousViewPager (any value other than 0 to 3 means the board) and resets
        // previousPosition.
        if (!movedDirectlyToFeedBefore && !movedDirectlyToScoresBefore && !movedDirectlyToNewsBefore && !movedDirectlyToVideosBefore && !movedDirectlyToTeamBoardBefore) {

            tabLayout.removeAllTabs();

            setLastFragmentBeforeMoving(spinnerIndex);


            if (previousViewPager == 0)
                mainActivityViewPager.removeOnPageChangeListener(mainActivityFeedViewPagerOnChangeListener);
            else if (previousViewPager == 1)
                mainActivityViewPager.removeOnPageChangeListener(scoreViewPagerOnChangeListener);
            else if (previousViewPager == 2)
                mainActivityViewPager.removeOnPageChangeListener(newsViewPagerOnChangeListener);
            else if (previousViewPager == 3)
                mainActivityViewPager.removeOnPageChangeListener(videosViewPagerOnChangeListener);
            else
                mainActivityViewPager.removeOnPageChangeListener(teamBoardViewPagerOnChangeListener);
            previousPosition = 0;


        }
    }


    public void setTextForName(int position) {
        String nameStr;
        // Title for the section; an unknown position gets the feeds title.
        switch (position) {
            case 0:
            default:
                nameStr = getString(R.string.WO021);
                break;
            case 1:
                nameStr = getString(R.string.WO022);
                break;
            case 2:
                nameStr = getString(R.string.WO023);
                break;
            case 3:
                nameStr = getString(R.string.WO024);
                break;
            case 4:
                nameStr = context.getString(R.string.WO366);
                break;
        }
        name.setText(nameStr);

    }

    public void switchCurrentSpinnerToMyFeed(int currentItem) {
        // Returns at once while the feeds flag is up, since the switch already ran.
        if (movedDirectlyToFeedBefore) return;

        tabLayout.setVisibility(View.VISIBLE);

        // After preferences changed in another section the feeds open on tab 0.
        if (changedPreferenceInNonFeedSpinner) {
            changedPreferenceInNonFeedSpinner = false;
            currentItem = 0;
        }
        populateTabLayout(tabLayout, tabNames, robotoBold);

        setTextForName(0);

        spinnerIndex = 0;

        // Setting an adapter on the shared pager rebuilds its pages from the first one.
        mainActivityViewPager.setAdapter(fragmentPagerAdapterFeeds);
        mainActivityViewPager.addOnPageChangeListener(mainActivityFeedViewPagerOnChangeListener);

        mainActivityViewPager.setOffscreenPageLimit(1);


        searchImg.setBackground(GUIUtilFuncs.getDrawableFromAttr(this, getThemeType(), R.attr.drawable_navi_search));
        activateCurrentBottomTabBar(0);


        // Only tab 0 is logged here as FE01; any other tab is logged by the page listener when
        // setCurrentItem moves the pager.
        if (checkIfFeedFragmentReady(currentItem)) {
            mainActivityViewPager.setCurrentItem(currentItem);
            if (currentItem == 0)
                try {
                    Map<String, String> paramMap = getParamMapWithAdsInStringForPageMoveEvent();
                    paramMap.put("val_int", Integer.toString(getFe01ValInt()));

                    sendPageMoveEvent("FE01", paramMap);
                    getAdsViewed().clear();
                    myFeedFragments.get(0).countVisibleAdsAtTheMoment();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        }
        // The first completed switch to the feeds ends the first-time setup phase.
        if (firstTime) {
            firstTime = false;
        }
    }

    // The first FE01 event reports the test number negated.
    public int getFe01ValInt() {
        // With test number 7 the first call returns -7 and every later call 7.
        int valInt = getTestNumber();
        if (printFe01ForThe1stTime) {
            printFe01ForThe1stTime = false;
            valInt *= -1;
        }
        return valInt;
    }

    public void switchCurrentSpinnerToScores(int currentItem) {
        // Returns at once while the scores flag is up; otherwise it mirrors the feeds switch, with
        // fixed tab names built on first use and SC01 logged for page 0.
        if (movedDirectlyToScoresBefore) return;

        tabLayout.setVisibility(View.VISIBLE);

        if (scoresTabNames == null)
            setScoresTabNames();


        populateTabLayout(tabLayout, scoresTabNames, robotoBold);

        setTextForName(1);

        spinnerIndex = 1;

        mainActivityViewPager.setAdapter(fragmentPagerAdapterScores);
        mainActivityViewPager.addOnPageChangeListener(scoreViewPagerOnChangeListener);

        mainActivityViewPager.setOffscreenPageLimit(1);


        searchImg.setBackground(GUIUtilFuncs.getDrawableFromAttr(this, getThemeType(), R.attr.drawable_navi_search));
        activateCurrentBottomTabBar(1);


        if (mainActivityViewPager == null || scoresFragments == null || scoresFragments.length <= currentItem) {

        } else {
            mainActivityViewPager.setCurrentItem(currentItem);
            if (currentItem == 0) {
                try {
                    sendPageMoveEvent("SC01", getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    scoresFragments[0].countVisibleAdsAtTheMoment();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

    }

    public void switchCurrentSpinnerToNews(int currentItem) {
        // Returns at once while the news flag is up; logs NE01 for page 0 and uses the news search
        // icon.
        if (movedDirectlyToNewsBefore) return;

        tabLayout.setVisibility(View.VISIBLE);

        if (newsTabNames == null)
            setNewsTabNames();

        populateTabLayout(tabLayout, newsTabNames, robotoBold);

        setTextForName(2);

        spinnerIndex = 2;

        mainActivityViewPager.setAdapter(fragmentPagerAdapterNews);
        mainActivityViewPager.addOnPageChangeListener(newsViewPagerOnChangeListener);

        if (mainActivityViewPager == null || newsFragments == null || newsFragments.length <= currentItem) {

        } else {
            mainActivityViewPager.setCurrentItem(currentItem);
            if (currentItem == 0)
                try {
                    sendPageMoveEvent("NE01", getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    newsFragments[0].countVisibleAdsAtTheMoment();
                } catch (Exception e) {
                }
        }


        searchImg.setBackground(GUIUtilFuncs.getDrawableFromAttr(this, getThemeType(), R.attr.drawable_navi_news_search));
        activateCurrentBottomTabBar(2);
    }

    public void switchCurrentSpinnerToVideos(int currentItem) {

        // Returns at once while the videos flag is up; logs VI01 for page 0 and uses the video
        // search icon.
        if (movedDirectlyToVideosBefore) return;

        tabLayout.setVisibility(View.VISIBLE);

        if (videoTabNames == null)
            setVideoTabNames();


        populateTabLayout(tabLayout, videoTabNames, robotoBold);


        setTextForName(3);

        spinnerIndex = 3;

        mainActivityViewPager.setAdapter(fragmentPagerAdapterVideos);
        mainActivityViewPager.addOnPageChangeListener(videosViewPagerOnChangeListener);

        mainActivityViewPager.setOffscreenPageLimit(1);


        searchImg.setBackground(GUIUtilFuncs.getDrawableFromAttr(this, getThemeType(), R.attr.drawable_navi_vod_search));
        activateCurrentBottomTabBar(3);

        Timber.d("videostep2");

        if (mainActivityViewPager == null || videosFragments == null || videosFragments.length <= currentItem) {

        } else {
            mainActivityViewPager.setCurrentItem(currentItem);
            if (currentItem == 0)
                try {
                    sendPageMoveEvent("VI01", getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    videosFragments[0].countVisibleAdsAtTheMoment();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        }

        Timber.d("videostep3");
    }

    public void switchCurrentSpinnerToTeamBoard(int currentItem) {

        // Returns at once while the board flag is up; the tab strip is hidden and FZ00 is logged
        // for page 0.
        if (movedDirectlyToTeamBoardBefore) return;

        tabLayout.setVisibility(View.GONE);

        setTextForName(4);

        spinnerIndex = 4;

        mainActivityViewPager.setAdapter(fragmentPagerAdapterTeamBoards);
        mainActivityViewPager.addOnPageChangeListener(teamBoardViewPagerOnChangeListener);

        mainActivityViewPager.setOffscreenPageLimit(1);

        searchImg.setBackground(GUIUtilFuncs.getDrawableFromAttr(this, getThemeType(), R.attr.drawable_navi_search));
        activateCurrentBottomTabBar(4);

        if (mainActivityViewPager == null || teamBoardFragments == null || teamBoardFragments.length <= currentItem) {

        } else {
            mainActivityViewPager.setCurrentItem(currentItem);
            if (currentItem == 0) {
                try {
                    sendPageMoveEvent("FZ00", getParamMapWithAdsInStringForPageMoveEvent());
                    getAdsViewed().clear();
                    teamBoardFragments[0].countVisibleAdsAtTheMoment();
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
        }
    }


    public void updateSpinnerIndex(int position) {

        // Lowers the first raised moved-directly flag and returns without recording; only with no
        // flag up does it store the new section and reset resumedJustNow.
        if (movedDirectlyToFeedBefore)
        {
            movedDirectlyToFeedBefore = false;
            return;
        } else if (movedDirectlyToScoresBefore) {
            movedDirectlyToScoresBefore = false;
            return;
        } else if (movedDirectlyToNewsBefore) {
            movedDirectlyToNewsBefore = false;
            return;
        } else if (movedDirectlyToVideosBefore) {
            movedDirectlyToVideosBefore = false;
            return;
        } else if (movedDirectlyToTeamBoardBefore) {
            movedDirectlyToTeamBoardBefore = false;
            return;
        }


        spinnerIndex = position;
        resumedJustNow = false;
        previousViewPager = position;
    }

    public void updateCurrentItem(int currentItem) {
        // Called from the tab listener, so selecting a tab moves the pager.
        mainActivityViewPager.setCurrentItem(currentItem);
    }

    @Override
    public void onError(Throwable e) {
        Crashlytics.logException(e);
    }

    /**
     * position is both the array slot and the fragment index, and spinnerIndex is the spinner index. f must
     * have more than position elements.
     */
    public void fillScoresFragments(ScoresFragment[] f, int spinnerIndex, int position) {
        f[position] = ScoresFragFactory.getScoresFrag(ErrorLayoutHandler.ACT_TYPE_MAIN, position, spinnerIndex);
    }

    public void fillVideoFragments(NvFrag[] f, int spinnerIndex, int position) {
        // The fragment is given its position first and the section index second; every such page
        // shows dates.
        f[position] = new NvFrag();
        f[position].setSpinnerAndFragmentIndices(position, spinnerIndex);
        f[position].setShowDates(true);
    }

    public void fillTeamBoardFragment(TeamBoardFragment[] f, int spinnerIndex, int position) {
        f[position] = new TeamBoardFragment();
        f[position].setSpinnerAndFragmentIndices(position, spinnerIndex);
    }

    public int[] getPopularLeagueIds() {
        // Fixed league ids offered as popular in the left drawer;
        // removeFollowedLeaguesFromPopularLeaguesList drops the ones the user already follows.
        return new int[]{47, 87, 42, 73, 55, 54, 53};
    }

    public FeedFollowing getFeedFollowing(UserPreference userPreference) {
        // Builds a feed for one entity: type 0 fills the league slot with code le, 1 the team slot
        // with te, 2 the player slot with pl, and the other slots stay null for buildStringIds.
        // Any other type gives an empty code and all slots null.
        String subjectCode = "";
        int[] leagueIds = null;
        int[] teamIds = null;
        int[] playerIds = null;
        switch (userPreference.getInfoType()) {
            case 0:
                subjectCode = "le";
                leagueIds = new int[]{userPreference.getInfoId()};
                break;
            case 1:
                subjectCode = "te";
                teamIds = new int[]{userPreference.getInfoId()};
                break;
            case 2:
                subjectCode = "pl";
                playerIds = new int[]{userPreference.getInfoId()};
                break;
        }
        String stringIds = DomainUtils.buildStringIds(leagueIds, teamIds, playerIds);
        return new FeedFollowing(subjectCode, stringIds, false);
    }

    public FeedFollowing getFeedFollowing(int id, int type) {
        // Same as the overload above, from a raw id and type.
        String subjectCode = "";
        int[] leagueIds = null;
        int[] teamIds = null;
        int[] playerIds = null;
        switch (type) {
            case 0:
                subjectCode = "le";
                leagueIds = new int[]{id};
                break;
            case 1:
                subjectCode = "te";
                teamIds = new int[]{id};
                break;
            case 2:
                subjectCode = "pl";
                playerIds = new int[]{id};
                break;
        }

        String stringIds = DomainUtils.buildStringIds(leagueIds, teamIds, playerIds);
        return new FeedFollowing(subjectCode, stringIds, false);
    }


    public PopupWindow upcomingPopupWindow;
    /**
     * Followed ids by type as filled by setUpLeagueTeamPlayerMatchPrefs; popularLeaguesIds is the
     * popular list minus followed leagues.
     */
    List<Integer> leaguePref, teamPref, playerPref, matchPref, popularLeaguesIds;

    /**
     * Followed items in the custom order, filled only when haveChangedFeedOrder is true.
     */
    List<Info> allFollowedInfoObservingOrder;

    /**
     * Counts of followed leagues, teams and players from Realm, passed to the left drawer.
     */
    int[] preferencesType;

    /**
     * Array forms of the followed ids, null when a list is empty; the past* arrays keep those of
     * the load before.
     */
    int[] teamIds, playerIds, matchIds;
    int[] pastLeagueIds, pastTeamIds, pastPlayerIds, pastMatchIds;

    List<HotEvent> hotEventList;


    public void onUserPreferenceReceived(List<UserPreference> prevList, List<UserPreference> list) {
        // Decides whether the feed pages can stay, rebuilds the feed view models if they can't,
        // and then hands over to onUserPreferenceInfoReceptionComplete.
        boolean haveChangedFeedOrder = pref.getBoolean("haveChangedFeedOrder", false);
        int[] currentPopularLeagues = getPopularLeagueIds();
        initHotEventList();
        // Kept before the lists are rebuilt so the match comparison below sees the old values.
        List<Integer> previousMatchPref = matchPref != null ? matchPref : new ArrayList<Integer>();

        // Custom order: pages can be kept only when the non-match list keeps its length and has
        // the same type and id at every position, and never on the first load.
        if(haveChangedFeedOrder) {
            allFollowedInfoObservingOrder = new ArrayList<>();
            prevAllUserPreferenceExceptMatch = allUserPreferenceExceptMatch != null ? allUserPreferenceExceptMatch : new ArrayList<UserPreference>();
            allUserPreferenceExceptMatch = prevList;
            setUpLeagueTeamPlayerMatchPrefs(realmUserPreferenceSimplePresenter.getUserPreferences(realm));
            removeFollowedLeaguesFromPopularLeaguesList(currentPopularLeagues);
            removeFollowedEntitiesFromHotEvents(hotEventList);
            keepCurrentFragmentManager = (prevAllUserPreferenceExceptMatch.size() == allUserPreferenceExceptMatch.size() && !firstTime);
            if(keepCurrentFragmentManager){
                for(int i = 0; i < allUserPreferenceExceptMatch.size(); i++){
                    if(prevAllUserPreferenceExceptMatch.get(i).getInfoType() != allUserPreferenceExceptMatch.get(i).getInfoType() ||
                            prevAllUserPreferenceExceptMatch.get(i).getInfoId() != allUserPreferenceExceptMatch.get(i).getInfoId()){
                        keepCurrentFragmentManager = false;
                        break;
                    }
                }
            }
            matchPreferenceChanged = false;
        }
        else {

            // Default order: the old league and team lists are captured as sublists of their
            // recorded sizes before being replaced.
            List<Integer> prevLeaguePref = leaguePref != null ? leaguePref.subList(0, leagueSize) : new ArrayList<Integer>();
            List<Integer> prevTeamPref = teamPref != null ? teamPref.subList(0, teamSize) : new ArrayList<Integer>();
            List<Integer> prevPlayerPref = playerPref != null ? playerPref : new ArrayList<Integer>();

            setUpLeagueTeamPlayerMatchPrefs(realmUserPreferenceSimplePresenter.getUserPreferences(realm));
            removeFollowedLeaguesFromPopularLeaguesList(currentPopularLeagues);
            removeFollowedEntitiesFromHotEvents(hotEventList);

            // Keeping also needs equal sizes for all three lists and at least one non-empty
            // previous list; then every id must match position by position.
            keepCurrentFragmentManager = (leaguePref.size() == prevLeaguePref.size() && teamPref.size() == prevTeamPref.size() && playerPref.size() == prevPlayerPref.size());
            keepCurrentFragmentManager = (keepCurrentFragmentManager &&
                    (prevLeaguePref.size() != 0 || prevTeamPref.size() != 0 || prevPlayerPref.size() != 0));

            previousFollowingSize = prevLeaguePref.size() + prevTeamPref.size() + prevPlayerPref.size();
            currentFollowingSize = leaguePref.size() + teamPref.size() + playerPref.size();

            if(keepCurrentFragmentManager) {
                for (int i = 0; i < leaguePref.size(); i++)
                    if (!leaguePref.get(i).equals(prevLeaguePref.get(i))) {
                        keepCurrentFragmentManager = false;
                        break;
                    }
            }

            if(keepCurrentFragmentManager) {
                for (int i = 0; i < teamPref.size(); i++)
                    if (!teamPref.get(i).equals(prevTeamPref.get(i))) {
                        keepCurrentFragmentManager = false;
                        break;
                    }
            }


            if(keepCurrentFragmentManager) {
                for (int i = 0; i < playerPref.size(); i++)
                    if (!playerPref.get(i).equals(prevPlayerPref.get(i))) {
                        keepCurrentFragmentManager = false;
                        break;
                    }
            }
        }

        // Match lists compare by length, then element by element; [3, 8] against [3, 9] marks the
        // matches as changed.
        boolean sameMatchPreferences = previousMatchPref.size() == matchPref.size();
        if(sameMatchPreferences)
            for(int i = 0; i < matchPref.size(); i++)
                if(!matchPref.get(i).equals(previousMatchPref.get(i))){
                    sameMatchPreferences = false;
                    break;
                }

        matchPreferenceChanged = !sameMatchPreferences;

        // Each array is null when its list is empty.
        int[] leagueIds = listOfIntegerToArrayOfInt(leaguePref);
        int[] teamIds = listOfIntegerToArrayOfInt(teamPref);
        int[] playerIds = listOfIntegerToArrayOfInt(playerPref);
        int[] matchIds = listOfIntegerToArrayOfInt(matchPref);

        // Rebuild: the favourites feed comes first with all ids and the football-only flag,
        // followed by one feed per entity in the custom order, or players, teams, then leagues.
        if(!keepCurrentFragmentManager){

            if(spinnerIndex == 0)
                setPageWhereLeftOff("FE01");

            List<FeedFollowing> feedFollowings = new ArrayList<>();

            String s = DomainUtils.buildStringIds(leagueIds, teamIds, playerIds, matchIds);
            FeedFollowing f = new FeedFollowing("fav", s, isFollowingFootballOnly);
            feedFollowings.add(f);

            if(haveChangedFeedOrder) {
                for(int i = 0; i < prevList.size(); i++){
                    FeedFollowing f1 = getFeedFollowing(prevList.get(i));
                    feedFollowings.add(f1);
                }
            }else {
                for (Integer id : playerPref) {
                    f = getFeedFollowing(id, 2);
                    feedFollowings.add(f);
                }

                for (Integer id : teamPref) {
                    f = getFeedFollowing(id, 1);
                    feedFollowings.add(f);
                }

                for (Integer id : leaguePref) {
                    f = getFeedFollowing(id, 0);
                    feedFollowings.add(f);
                }
            }

            allFeedViewModel.changeFeedOrder(feedFollowings);

            // Feed fragments next to the current page, found by tag, re-attach their view-state
            // observers unless their view lifecycle is destroyed; getViewLifecycleOwner throws
            // when a fragment has no view, and the catch logs that.
            int currentFragment = mainActivityViewPager.getCurrentItem();

            for(int i = currentFragment - 1; i <= currentFragment + 1; i++) {
                if(i >= 0)
                try {
                    FeedsFragment feedsFragment = (FeedsFragment) getSupportFragmentManager().findFragmentByTag("fe" + i);
                    if(feedsFragment != null) {
                        Lifecycle lifecycle = feedsFragment.getViewLifecycleOwner().getLifecycle();
                        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED)
                            feedsFragment.attachViewStateObserver();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

        }else if(matchPreferenceChanged){
            addFeedViewModel(0);
            try {
                FeedsFragment feedsFragment = (FeedsFragment) getSupportFragmentManager().findFragmentByTag("fe" + 0);
                feedsFragment.attachViewStateObserver();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        onUserPreferenceInfoReceptionComplete();
    }

    public void setUpLeagueTeamPlayerMatchPrefs(List<UserPreference> list){
        // Sorts the stored preferences into league, team, player and match id lists and works out
        // whether everything the user follows is football.
        leaguePref = new ArrayList<>();
        teamPref = new ArrayList<>();
        playerPref = new ArrayList<>();
        matchPref = new ArrayList<>();

        List<Integer> relevantLeagueIds = new ArrayList<>();
        List<Integer> relevantTeams = new ArrayList<>();

        // Starts true and can only turn false: a non-football league reached through a followed
        // league, a followed team's league, a followed match's league or a followed player's
        // team's league clears it.
        isFollowingFootballOnly = true;

        try {
            for(int i = 0; i < list.size(); i++){
                UserPreference pref = list.get(i);
                int type = pref.getInfoType();
                int id = pref.getInfoId();

                if(type == 0) { // i.e. a league
                    RealmLeagueSimple league = realmLeagueSimplePresenter.getRealmLeagueSimpleById(id, realm);
                    // Leagues missing from Realm or of category 1000 are left out of leaguePref.
                    if(league != null && league.getCategory() != 1000) {
                        leaguePref.add(pref.getInfoId());
                        if(isFollowingFootballOnly)
                            isFollowingFootballOnly = (league.getSport() == ConstantsData.FOOTBALL);
                    }
                }
                else if(type == 1) { // i.e. a team
                    teamPref.add(pref.getInfoId());
                    // Teams are always kept; their league is collected for the football check.
                    RealmTeamSimple realmTeamSimple = realmTeamSimplePresenter.getRealmTeamSimpleById(pref.getInfoId(), realm);
                    if(realmTeamSimple != null)
                        addToListAfterCheckingForDuplicates(relevantLeagueIds, realmTeamSimple.getLeague());

                }
                else if(type == 2){ // i.e. a player
                    playerPref.add(pref.getInfoId());

                    RealmPlayerSimple realmPlayerSimple = realmPlayerSimplePresenter.getRealmPlayerSimpleById(realm, pref.getInfoId());
                    if(realmPlayerSimple != null)
                        addToListAfterCheckingForDuplicates(relevantTeams, realmPlayerSimple.getTeam());
                }

                else if(type == 5){ // i.e. a match
                    matchPref.add(pref.getInfoId());
                    // A match whose league is unknown comes back as 0 and adds no league.
                    int leagueId = RealmMatchSimplePresenter.getLeagueIdFromMatch(pref.getInfoId(), realm);
                    if(leagueId != 0) {
                        addToListAfterCheckingForDuplicates(relevantLeagueIds, leagueId);
                    }

                }
            }

            // Leagues not yet checked are fetched from Realm in one query and checked together.
            if(isFollowingFootballOnly) {
                if (!relevantLeagueIds.isEmpty()) {
                    List<RealmLeagueSimple> leagueSimpleList = realmLeagueSimplePresenter.getLeaguesByIds(relevantLeagueIds, realm);
                    isFollowingFootballOnly = !nonFootballLeagueFound(leagueSimpleList);
                }

                if (isFollowingFootballOnly && !relevantTeams.isEmpty()) {

                    // The league count before adding the players' teams' leagues marks where new
                    // ids start, so only those are fetched; with 3 collected and 2 new, positions
                    // 3 and 4 are fetched.
                    int leagueSize = relevantLeagueIds.size();

                    for (int teamId : relevantTeams) {
                        RealmTeamSimple realmTeamSimple = realmTeamSimplePresenter.getRealmTeamSimpleById(teamId, realm);
                        if (realmTeamSimple != null)
                            addToListAfterCheckingForDuplicates(relevantLeagueIds, realmTeamSimple.getLeague());
                    }

                    if (relevantLeagueIds.size() > leagueSize) {
                        List<RealmLeagueSimple> leagueSimpleList = realmLeagueSimplePresenter.getLeaguesByIds(relevantLeagueIds.subList(leagueSize, relevantLeagueIds.size()), realm);
                        isFollowingFootballOnly = !nonFootballLeagueFound(leagueSimpleList);
                    }
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public boolean nonFootballLeagueFound(List<RealmLeagueSimple> leagueSimpleList){
        // Null entries are skipped; any error is logged and treated as no non-football league.
        try {
            for(RealmLeagueSimple league : leagueSimpleList)
                if(league != null)
                    if(league.getSport() != ConstantsData.FOOTBALL)
                        return true;

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return false;
    }


    public void addToListAfterCheckingForDuplicates(List<Integer> list, int val){
        // Adds val only if it is not already in the list.
        if(list != null && !sameElementFound(list, val))
            list.add(val);
    }

    public boolean sameElementFound(List<Integer> list, int val){
        for(Integer element : list)
            if(element != null && element == val)
                return true;

        return false;
    }

    public void removeFollowedLeaguesFromPopularLeaguesList(int[] popularLeagueIds){
        // Each popular id is added and removed again if it appears in leaguePref, keeping the
        // given order: popular [47, 87, 42] with followed [87] gives [47, 42].
        popularLeaguesIds = new ArrayList<>();
        for(int i = 0; i < popularLeagueIds.length; i++){
            popularLeaguesIds.add(popularLeagueIds[i]);
            for(int j = 0; j < leaguePref.size(); j++)
                if(popularLeagueIds[i] == leaguePref.get(j)){
                    popularLeaguesIds.remove(popularLeaguesIds.size() -1);
                    break;
                }
        }
    }

    public void removeFollowedEntitiesFromHotEvents(List<HotEvent> hotEventList){

        // Walks backwards so removals do not shift entries still to visit. Events with neither a
        // league nor a match league, or whose league is not in Realm, are dropped; the rest take
        // image, name, sport and category from that league, the league id winning when both are
        // set.
        for(int i = hotEventList.size()-1; i >= 0; i--) {
            HotEvent h = hotEventList.get(i);
            if(h.getLeague_id() == 0 && h.getMatch_league() == 0)
                hotEventList.remove(i);
            else {
                int id = 0;

                if (h.getLeague_id() == 0)
                    id = h.getMatch_league();
                else id = h.getLeague_id();

                League l = realmLeagueSimplePresenter.getLeagueByIdConverted(id, realm);
                if(l == null){
                    hotEventList.remove(i);
                }
                else {
                    h.setMainImageUrl(Utils.getImageUrl(id,0));
                    h.setImageCacheVersion(l.getImageCacheVersion());
                    h.setName(l.getNameLocal(appLang));
                    h.setSport(l.getSport());
                    h.setLeagueCategory(l.getCategory());
                }
            }
        }
    }

    public void onUserPreferenceInfoReceptionComplete(){
        // Nothing changed: the previous lists come back, score downloads resume and the refresh
        // routine runs again; executeRefresh is now false, so it takes a lighter branch.
        if(keepCurrentFragmentManager && !matchPreferenceChanged){

            favoriteLeagues = previousFavoriteLeagues;
            favoriteTeams = previousFavoriteTeams;
            favoritePlayers = previousFavoritePlayers;
            pauseAnyScoreDownload = false;
            afterResumeRestartFragmentRoutine();
        }
        else {
            // The upcoming popup shows the old feed's list, so it is closed.
            if (upcomingPopupWindow != null) {
                try {
                    upcomingPopupWindow.dismiss();
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }

            int signInType = pref.getInt("logInType", 0);
            String userIdLocal = "";
            String signInIdType = "none";
            switch (signInType) {
                default:
                case 0: {
                    break;
                }
                case 1: {
                    userIdLocal = pref.getString("fbId", "");
                    signInIdType = "facebook";
                    break;
                }
                case 2: {
                    userIdLocal = pref.getString("GoogleId", "");
                    signInIdType = "google";
                    break;
                }
                case 3: {
                    userIdLocal = pref.getString("LineId", "");
                    signInIdType = "line";
                    break;
                }
                case 4: {
                    userIdLocal = pref.getString("EmailId", "");
                    signInIdType = "email";
                    break;
                }

            }
            // When maySyncUserFollowings is false the server sync is skipped once and the flag set
            // back to true.
            boolean maySyncUserFollowings = pref.getBoolean("maySyncUserFollowings", true);
            if (maySyncUserFollowings) {
                int dataLevel = pref.getInt("dataLevel", 0);
                int notificationLevel = pref.getInt("notificationLevel", 1);
                int currentTheme = pref.getInt("theme", 0);
                syncAllUserFollowingPresenter.attachView(syncAllUserFollowingPresenterView);
                getDisposableManager().add(syncAllUserFollowingPresenter.syncAllUserFollowings(userAgent, userId, userIdLocal, signInIdType, locale, dataLevel, notificationLevel, currentTheme));
            } else {
                if (!pref.edit().putBoolean("maySyncUserFollowings", true).commit())
                    pref.edit().putBoolean("maySyncUserFollowings", true).apply();
            }

            // Tab titles, sizes and id arrays below are rebuilt for the new followings.
            followingsChanged = false;
            if (spinnerIndex != 0)
                changedPreferenceInNonFeedSpinner = true;

            // One title for the favourites tab plus one per followed league, team and player; 2, 3
            // and 1 give 7 titles.
            tabNames = new String[leaguePref.size() + 1 + teamPref.size() + playerPref.size()];

            tabNames[0] = getString(R.string.WO030);
            // The sizes and arrays of the load before are moved to the past* fields first;
            // makeMyFeedFragments compares them with the new ones.
            pastLeagueSize = leagueSize;
            pastLeagueIds = pastLeagueSize == 0 ? null : leagueIds;
            leagueSize = leaguePref.size();
            leagueIds = leagueSize == 0 ? null : listOfIntegerToArrayOfInt(leaguePref);

            pastTeamSize = teamSize;
            pastTeamIds = pastTeamSize == 0 ? null : teamIds;
            teamSize = teamPref.size();
            teamIds = teamSize == 0 ? null : listOfIntegerToArrayOfInt(teamPref);

            playerCounter1 = 0;

            pastPlayerSize = playerSize;
            pastPlayerIds = pastPlayerSize == 0 ? null : playerIds;
            playerSize = playerPref.size();
            playerIds = playerSize == 0 ? null : listOfIntegerToArrayOfInt(playerPref);

            pastMatchIds = matchIds;
            matchIds = matchPref.size() == 0 ? null : listOfIntegerToArrayOfInt(matchPref);

            // Players and teams are handed the favourites lists started in
            // afterResumeRestartFragmentRoutine, while leagues are assigned from the returned
            // lists.
            realmPlayerSimplePresenter.getRealmPlayerSimplesByIdsConverted(playerPref, (List<Player>) (List) favoritePlayers, true, realm, appLang);

            realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(teamPref, (List<Team>) (List) favoriteTeams, true, realm, appLang);

            favoriteLeagues = (List<Info>) (List) realmLeagueSimplePresenter.getLeaguesByIdsConverted(leaguePref, realm);
            popularLeagues = (List<Info>) (List) realmLeagueSimplePresenter.getLeaguesByIdsConverted(popularLeaguesIds, realm);

            preferencesType = realmUserPreferenceSimplePresenter.getNumberOfLeaguesTeamsPlayers(realm);

            // Custom order: titles follow allUserPreferenceExceptMatch, taking the next league,
            // team or player from its own list in turn. Default order: players, then teams, then
            // leagues.
            if (pref.getBoolean("haveChangedFeedOrder", false)) {
                int leagueCounter = 0, teamCounter = 0, playerCounter = 0;
                for (int i = 0; i < allUserPreferenceExceptMatch.size(); i++) {
                    switch (allUserPreferenceExceptMatch.get(i).getInfoType()) {
                        case 0:
                            allFollowedInfoObservingOrder.add(favoriteLeagues.get(leagueCounter++));
                            break;
                        case 1:
                            allFollowedInfoObservingOrder.add(favoriteTeams.get(teamCounter++));
                            break;
                        case 2:
                            allFollowedInfoObservingOrder.add(favoritePlayers.get(playerCounter++));
                            break;
                        default:
                            break;
                    }

                    tabNames[i + 1] = allFollowedInfoObservingOrder.get(i).getMidNameLocal(appLang);
                }
            } else {
                for (int i = 0; i < favoritePlayers.size(); i++) {
                    tabNames[i + 1] = favoritePlayers.get(i).getMidNameLocal(appLang);
                }

                for (int i = 0; i < favoriteTeams.size(); i++) {
                    tabNames[i + 1 + playerSize] = favoriteTeams.get(i).getMidNameLocal(appLang);
                }

                for (int i = 0; i < favoriteLeagues.size(); i++) {
                    tabNames[i + 1 + playerSize + teamSize] = favoriteLeagues.get(i).getMidNameLocal(appLang);
                }
            }

            routineAfterAllUserPrefInfoRetrievedFromTheDb();
        }
    }

    // tab and pager
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    // Feed
    MainActivityFeedsFragmentPagerAdapter fragmentPagerAdapterFeeds;

    /**
     * Number of followed leagues after the latest load; with teamSize and playerSize it gives the
     * feed tab count.
     */
    int leagueSize = 0;

    /**
     * True when a preference reload changed neither the followed entities nor their order, so the
     * existing feed pages are kept.
     */
    boolean keepCurrentFragmentManager = false;

    // Scores
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterScores;

    MainLeftNavRecyclerViewAdapter mainLeftNavRecyclerViewAdapter;

    int imageUsageLevel;

    /**
     * Lets scrollTabToTheFirst act once on the next layout pass.
     */
    boolean scrollToFirst;

    public void addFeedViewModel(int fragmentId) {
        try {
            FeedFollowing feedFollowing;
            String customFeedKeyInfoTypeType;
            String customFeedKeyId;

            // Page 0 is the favourites feed with every followed id and the all_feeds filter.
            if (fragmentId == 0) {
                customFeedKeyInfoTypeType = pref.getString("all_feeds", "202001");
                customFeedKeyId = DomainUtils.buildStringIds(listOfIntegerToArrayOfInt(leaguePref), listOfIntegerToArrayOfInt(teamPref), listOfIntegerToArrayOfInt(playerPref), listOfIntegerToArrayOfInt(matchPref));
                feedFollowing = new FeedFollowing("fav", customFeedKeyId, isFollowingFootballOnly);
                if (getApplication() instanceof AndroidApplication) {
                    allFeedViewModel.putFeedViewModel(fragmentId, feedFollowing, locale, customFeedKeyInfoTypeType, ((AndroidApplication) getApplication()).getTipcardScoreList());
                }
            } else {
                String infoType = null;
                String id = null;
                // Custom order: page n uses entry n-1 of the non-match list, since page 0 is the
                // favourites feed.
                if (pref.getBoolean("haveChangedFeedOrder", false)) {
                    UserPreference userPreference = allUserPreferenceExceptMatch.get(fragmentId - 1); // because allUserPreferenceExceptMatch does not contain myFavorites
                    switch (userPreference.getInfoType()) {
                        case 0:
                            infoType = "le";
                            // Ids are laid out as league;team;player with a trailing space, so
                            // league 12 gives "12;; ", team 12 ";12; " and player 12 ";;12 ".
                            id = userPreference.getInfoId() + ";; ";
                            break;
                        case 1:
                            infoType = "te";
                            id = ";" + userPreference.getInfoId() + "; ";
                            break;
                        case 2:
                            infoType = "pl";
                            id = ";;" + userPreference.getInfoId() + " ";
                            break;
                        default:
                            break;
                    }
                } else {
                    // Default order maps pages to players first, then teams, then leagues. With 1
                    // player, 2 teams and 3 leagues, page 1 is the player, pages 2 and 3 teams and
                    // pages 4 to 6 leagues; page 5 reads leaguePref at 5-1-2-1 = 1.
                    int leagueSize1 = leaguePref.size();
                    int teamSize1 = teamPref.size();
                    int playerSize1 = playerPref.size();

                    if (fragmentId > 0) {

                        int third = leagueSize1 + teamSize1 + playerSize1;

                        if (fragmentId <= third) {

                            int second = playerSize1 + teamSize1;

                            if (fragmentId <= playerSize1) {
                                infoType = "pl";
                                id = ";;" + String.valueOf(playerPref.get(fragmentId - 1)) + " ";
                            } else if (fragmentId <= second) {
                                infoType = "te";
                                id = ";" + String.valueOf(teamPref.get(fragmentId - 1 - playerSize1)) + "; ";
                            } else {
                                infoType = "le";
                                id = String.valueOf(leaguePref.get(fragmentId - 1 - teamSize1 - playerSize1)) + ";; ";
                            }
                        }
                    }
                }
                if (infoType != null) {
                    feedFollowing = new FeedFollowing(infoType, id, isFollowingFootballOnly);
                    // Each type reads its own stored filter string; other pages get no tip card
                    // list.
                    switch (infoType) {
                        case "le":
                            customFeedKeyId = pref.getString("league_feeds", "22020");
                            break;
                        case "te":
                            customFeedKeyId = pref.getString("team_feeds", "220201");
                            break;
                        case "pl":
                            customFeedKeyId = pref.getString("player_feeds", "222201");
                            break;
                        default:
                            customFeedKeyId = null;
                            break;
                    }
                    allFeedViewModel.putFeedViewModel(fragmentId, feedFollowing, locale, customFeedKeyId, null);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void routineAfterAllUserPrefInfoRetrievedFromTheDb() {
        // Drawer lists and follower counts are rebuilt only when the followings changed.
        if (!keepCurrentFragmentManager) {
            for (Info info : favoriteLeagues) {
                int num = realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "le");
                info.setNumFollowers(num);
            }
            for (Info info : favoriteTeams) {
                int num = realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "te");
                info.setNumFollowers(num);
            }
            for (Info info : favoritePlayers) {
                int num = realmUserPreferenceSimplePresenter.getUserPushesNumber(realm, info.getId(), "pl");
                info.setNumFollowers(num);
            }

            rightNavRecyclerViewAdapter.updateLeaguePreferences(favoriteLeagues);
            rightNavRecyclerViewAdapter.updatePlayerPreferences(favoritePlayers);
            rightNavRecyclerViewAdapter.updateTeamPreferences(favoriteTeams);
            preferenceInfoList = new ArrayList<>();
            preferenceInfoList.addAll(favoriteLeagues);
            preferenceInfoList.addAll(favoriteTeams);
            preferenceInfoList.addAll(favoritePlayers);
            mainLeftNavRecyclerViewAdapter.updatePreferences(preferenceInfoList, popularLeagues, hotEventList, preferencesType);

        }

        // Scores
        InfoIds infoIds = new InfoIds(leagueIds, teamIds, playerIds, matchIds);
        scoresFragments[0].setIdsAndImageUsageLevel(infoIds, true);

        String teamLeaguePlayerId = DomainUtils.buildStringIds(leagueIds, teamIds, playerIds);
        String matchIdString = DomainUtils.buildStringIds(matchIds, false);

        if (scoresCareTaker.getByIndex(0) == null) {
            pauseAnyScoreDownload = false;
            scoresCareTaker.add(new ScoresMemento(teamLeaguePlayerId, matchIdString, -2));
        } else {
            ScoresMemento scoresMemento = scoresCareTaker.getByIndex(0);

            if (checkIfScoresFragmentReady(0)) {
                scoresFragments[0].removeEverything();
            }
            scoresMemento.destroy();
            scoresMemento.setUserPrefIds(teamLeaguePlayerId);
            scoresMemento.setMatchPrefs(matchIdString);
            pauseAnyScoreDownload = false;
            showSavedScoresOrDownloadMore(0, true, -2, true, null);
        }

        // On the first pass scores pages 1 to 3 get fixed ids and mementos, added in page order.
        if (firstTime) {
            InfoIds infoIds1 = new InfoIds(new int[]{-5}, new int[]{-1}, null, null);
            scoresFragments[1].setIdsAndImageUsageLevel(infoIds1, true);
            InfoIds infoIds2 = new InfoIds(new int[]{-5}, new int[]{-23}, null, null);
            scoresFragments[2].setIdsAndImageUsageLevel(infoIds2, true);
            InfoIds infoIds3 = new InfoIds(new int[]{-5}, new int[]{-26}, null, null);
            scoresFragments[3].setIdsAndImageUsageLevel(infoIds3, true);

            scoresCareTaker.add(new ScoresMemento(String.valueOf(1), "", -1));
            scoresCareTaker.add(new ScoresMemento(String.valueOf(23), "", -1));
            scoresCareTaker.add(new ScoresMemento(String.valueOf(26), "", -1));
        }

        // Ads are asked for at the medium native size at image level 0 and the small size
        // otherwise; ADTYPE_NONE turns ads off in the new mementos.
        int adType = getAdType(imageUsageLevel == 0 ? Constants.ADSIZE_NATIVE_M : Constants.ADSIZE_NATIVE_S);

        // News
        if (newsCareTaker.getByIndex(0) == null) {
            newsCareTaker.add(new NvMemento(teamLeaguePlayerId, matchIdString, -2, adType != Constants.ADTYPE_NONE));
        } else {

            NvMemento nvMemento = newsCareTaker.getByIndex(0);
            // Let it clear the data to be saved.
            if (checkIfNewsFragmentReady(0)) {
                newsFragments[0].removeEverything();
            }
            nvMemento.destroy();

            nvMemento.setUserPrefIds(teamLeaguePlayerId);
            nvMemento.setMatchIds(matchIdString);

            showSavedNewsOrDownloadMore(0, true, -2);
        }

        newsFragments[0].setIds(leagueIds, teamIds, playerIds, matchIds, true);
        newsFragments[0].updateFollowings(preferenceInfoList);

        if (firstTime) {
            newsFragments[1].setIds(new int[]{-3}, null, new int[]{-1}, null, true);
            newsFragments[2].setIds(new int[]{-3}, null, new int[]{-23}, null, true);
            newsFragments[3].setIds(new int[]{-3}, null, new int[]{-26}, null, true);

            newsCareTaker.add(new NvMemento(String.valueOf(1), "", 12, adType != Constants.ADTYPE_NONE));
            newsCareTaker.add(new NvMemento(String.valueOf(23), "", 12, adType != Constants.ADTYPE_NONE));
            newsCareTaker.add(new NvMemento(String.valueOf(26), "", 12, adType != Constants.ADTYPE_NONE));
        }

        // Videos
        if (nvCareTaker.getByIndex(0) == null) {
            nvCareTaker.add(new NvMemento(teamLeaguePlayerId, matchIdString, -2, adType != Constants.ADTYPE_NONE));
        } else {

            NvMemento nvMemento = nvCareTaker.getByIndex(0);
            // Let it clear the data to be saved.
            if (checkIfVideosFragmentReady(0)) {
                videosFragments[0].removeEverything();
            }
            nvMemento.destroy();

            nvMemento.setUserPrefIds(teamLeaguePlayerId);
            nvMemento.setMatchIds(matchIdString);

            showSavedVideosOrDownloadMore(0, true, -2);
        }
        videosFragments[0].setIds(leagueIds, teamIds, playerIds, matchIds, true);
        videosFragments[0].updateFollowings(preferenceInfoList);


        if (firstTime) {
            videosFragments[1].setIds(new int[]{-4}, null, null, new int[]{-1}, true);
            videosFragments[2].setIds(new int[]{-4}, null, null, new int[]{-23}, true);
            videosFragments[3].setIds(new int[]{-4}, null, null, new int[]{-26}, true);

            nvCareTaker.add(new NvMemento(String.valueOf(1), "", 12, adType != Constants.ADTYPE_NONE));
            nvCareTaker.add(new NvMemento(String.valueOf(23), "", 12, adType != Constants.ADTYPE_NONE));
            nvCareTaker.add(new NvMemento(String.valueOf(26), "", 12, adType != Constants.ADTYPE_NONE));
        }

        // Team board
        String teamBoardsIds = DomainUtils.buildStringIds(null, teamIds, null).replaceAll(";", "").trim();
        // Each call replaces the board memento in front, so the board loads with the current team ids.
        postsAndCommentsCareTaker.addPostAndCommentsAllMemento(new PostsAndCommentsMemento(teamBoardsIds, -2, getAdType(Constants.ADSIZE_NATIVE_B)!=Constants.ADTYPE_NONE));
        teamBoardFragments[0].setIdAndInfoType(teamBoardsIds, -2);

        // In case the news language or the image usage level has changed
        if (newsLangChanged || imageUsageLevelChanged) {
            // On a news language change each page's items are dropped and a first page requested;
            // an image level change only updates the pages' settings.
            for (int i = 0; i < newsFragments.length; i++) {
                newsFragments[i].setNewsLangOrImageUsageLevel(newsLangChanged, imageUsageLevelChanged);

                if (newsLangChanged && checkIfNewsCareTakerIsReady(i)) {
                    newsCareTaker.getByIndex(i).removeAllPreviouslySavedVaryingInfo();
                    showSavedNewsOrDownloadMore(i, true, -2);
                }
            }

            for (int i = 0; i < videosFragments.length; i++) {
                videosFragments[i].setNewsLangOrImageUsageLevel(newsLangChanged, imageUsageLevelChanged);
                if (newsLangChanged && checkIfVideoCareTakerIsReady(i)) {
                    nvCareTaker.getByIndex(i).removeAllPreviouslySavedVaryingInfo();
                    showSavedVideosOrDownloadMore(i, true, -2);
                }
            }

            allFeedViewModel.changeLocale(locale);

            newsLangChanged = false;
            imageUsageLevelChanged = false;
        }

        // Pager adapters are created once; the last argument matches each section's spinner index.
        if (firstTime) {
            fragmentPagerAdapterTeamBoards = new MainActivityNonFeedsFragmentPagerAdapter(getSupportFragmentManager(), teamBoardFragments, 4);

            fragmentPagerAdapterVideos = new MainActivityNonFeedsFragmentPagerAdapter(getSupportFragmentManager(), videosFragments, 3);

            fragmentPagerAdapterNews = new MainActivityNonFeedsFragmentPagerAdapter(getSupportFragmentManager(), newsFragments, 2);

            fragmentPagerAdapterScores = new MainActivityNonFeedsFragmentPagerAdapter(getSupportFragmentManager(), scoresFragments, 1);
        }

        executeRefresh = false;

        // First pass: feed pages, tab titles and the first section are set up. Later passes
        // rebuild the feed pages only when followings changed and repopulate the feed tabs if the
        // feeds are showing.
        if (firstTime) {
            reloadMyFeedFragments();
            setScoresTabNames();
            setNewsTabNames();
            setVideoTabNames();
            addItemsToSpinner();
        } else {
            // clear tab / view pager
            if (spinnerIndex == 0) {
                mainActivityViewPager.setCurrentItem(0);
                mainActivityViewPager.removeOnPageChangeListener(mainActivityFeedViewPagerOnChangeListener);
                tabLayout.removeAllTabs();
            }
            if (!keepCurrentFragmentManager) {
                reloadMyFeedFragments();
            } else {
                myFeedFragments.get(0).setFragmentId(0);
            }

            // Begin populating tab/ view pager
            if (spinnerIndex == 0) {
                populateTabLayout(tabLayout, tabNames, robotoBold);
                mainActivityViewPager.addOnPageChangeListener(mainActivityFeedViewPagerOnChangeListener);

                mainActivityViewPager.setOffscreenPageLimit(1);
                try {
                    scrollTabToTheFirst();
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }

        }


    }

    public void setScoresTabNames() {
        // Four titles; pages 1 to 3 share the same three titles in scores, news and videos.
        scoresTabNames = new String[4];
        scoresTabNames[0] = getString(R.string.WO029);// 0
        scoresTabNames[1] = getString(R.string.WO006); // 1
        scoresTabNames[2] = getString(R.string.WO008);// 2
        scoresTabNames[3] = getString(R.string.WO007); // 3
    }

    public void setNewsTabNames() {
        newsTabNames = new String[4];
        newsTabNames[0] = getString(R.string.WO031);// 0
        newsTabNames[1] = getString(R.string.WO006); // 1
        newsTabNames[2] = getString(R.string.WO008);// 2
        newsTabNames[3] = getString(R.string.WO007); // 3
    }

    public void setVideoTabNames() {
        videoTabNames = new String[4];
        videoTabNames[0] = getString(R.string.WO033);// 0
        videoTabNames[1] = getString(R.string.WO006); // 1
        videoTabNames[2] = getString(R.string.WO008);// 2
        videoTabNames[3] = getString(R.string.WO007); // 3
    }

    public void scrollTabToTheFirst() {
        // Waits for the next layout pass, since freshly added tabs have no positions yet; the
        // listener removes itself, then selects and scrolls to the first tab once.
        scrollToFirst = true;
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tabLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        if (scrollToFirst) {
                            tabLayout.getTabAt(0).select();
                            tabLayout.scrollTo(0, 0);
                            scrollToFirst = false;
                        }
                    }
                });
    }

    public static int[] listOfIntegerToArrayOfInt(List<Integer> l) {
        // Returns null for a null or empty list rather than an empty array, so buildStringIds
        // receives null for a type the user doesn't follow.
        if (l != null) {
            if (l.size() > 0) {
                int[] arr = new int[l.size()];

                for (int i = 0; i < l.size(); i++) {
                    arr[i] = l.get(i);
                }
                return arr;
            }
        }
        return null;
    }


    public void reloadMyFeedFragments() {
        // The first call creates the list and the adapter; later calls resize the list and notify
        // the existing adapter.
        boolean tmp = myFeedFragments == null;
        makeMyFeedFragments(tmp); // first time
        updateMyFeedFragments();
        // setup adapters
        if (tmp) {
            fragmentPagerAdapterFeeds = new MainActivityFeedsFragmentPagerAdapter(getSupportFragmentManager(), (List) myFeedFragments, 0);
        } else {
            fragmentPagerAdapterFeeds.notifyDataSetChanged();
        }
    }


    // Grows, shows or hides the feed fragments so that they match the number of followed infos
    public void makeMyFeedFragments(boolean firstTime) {
        int pastSize, size;

        if (myFeedFragments == null) {
            myFeedFragments = new ArrayList<>();
            pastSize = 0;
        } else {
            pastSize = myFeedFragments.size();
        }
        // Tab counts before and after the reload, each the favourites tab plus leagues, teams and
        // players. pastSize can exceed pastSizeFromPref because hidden fragments stay in the list.
        int pastSizeFromPref = pastLeagueSize + 1 + pastTeamSize + pastPlayerSize;
        int sizeFromPref = teamSize + 1 + playerSize + leagueSize;

        // didDeleteInfoOrNeedClear
        if (!firstTime && pastSizeFromPref > sizeFromPref) {
            size = sizeFromPref;
            for (int i = size; i < pastSizeFromPref; i++) {
                try {
                    myFeedFragments.get(i).makeEntireViewGone();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else if (!firstTime && pastSizeFromPref < sizeFromPref) {
            // More tabs: fragments hidden by an earlier shrink are shown again and the list is
            // extended with fragments reused by tag or created. With a list of 6, old count 4 and
            // new count 7, fragments 4 and 5 are shown and fragment 6 is added.
            if (sizeFromPref < pastSize) {
                size = sizeFromPref;
            } else {
                size = pastSize;
            }

            if (pastSizeFromPref < pastSize) {
                for (int i = pastSizeFromPref; i < size; i++) {
                    try {
                        myFeedFragments.get(i).makeRecycledViewVisible();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            if (pastSize < sizeFromPref) {
                for (int i = pastSize, l = sizeFromPref; i < l; i++) {
                    FeedsFragment c = (FeedsFragment) getSupportFragmentManager().findFragmentByTag("fe" + Integer.toString(i));
                    if (c == null) {
                        c = new FeedsFragment();
                        c.setFragmentId(i);
                    } else {
                        try {
                            c.makeRecycledViewVisible();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    myFeedFragments.add(c);
                }
            }
        } else if (firstTime) {
            for (int i = pastSize, l = sizeFromPref; i < l; i++) {
                FeedsFragment c = (FeedsFragment) getSupportFragmentManager().findFragmentByTag("fe" + Integer.toString(i));
                if (c == null) {
                    c = new FeedsFragment();
                    c.setFragmentId(i);
                } else {
                    try {
                        c.makeRecycledViewVisible();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                myFeedFragments.add(c);
            }
        }

        // setup adapters
        if (!firstTime) {
            // The adapter's count follows the new tab count even when the list holds more
            // fragments.
            fragmentPagerAdapterFeeds.setCount(teamSize + 1 + playerSize + leagueSize);
        }
    }

    public void updateMyFeedFragments() {

        // Renumbers page 0 and one page per followed entity; makeMyFeedFragments has already made
        // the list long enough.
        myFeedFragments.get(0).setFragmentId(0);
        if (pref.getBoolean("haveChangedFeedOrder", false)) {
            for (int i = 0; i < allFollowedInfoObservingOrder.size(); i++) {
                myFeedFragments.get(i + 1).setFragmentId(i + 1); //+1 because 0 is myFavorites fragment
            }
        } else {
            for (int i = 0; i < preferenceInfoList.size(); i++) {
                myFeedFragments.get(i + 1).setFragmentId(i + 1); //+1 because 0 is myFavorites fragment
            }
        }
    }

    public void updateFeedPrefOfFeedCareTakerOfCertainInfoType(int infoType, String infoId) {
        // Turns a filter type into its feed key (fav, le, te, pl) and passes the new filter string
        // to the view model; unknown types are ignored.
        String key = null;
        switch (infoType) {
            case -2: //from myFavorites
                key = "fav";
                break;
            case 0:
                key = "le";
                break;
            case 1:
                key = "te";
                break;
            case 2:
                key = "pl";
                break;
            default:
                break;
        }

        if (key != null) {
            allFeedViewModel.changeInfoTypeReceived(infoId, key);
        }
    }

    /**
     * One pager shared by all sections; its adapter and page listener are swapped on each switch.
     */
    @BindView(co.normetec.swips.R.id.mainActivityViewPager)
    MyViewPager mainActivityViewPager;
    /**
     * Full-screen progress overlay shown by downloads and hidden by removeProgressLayout.
     */
    @BindView(co.normetec.swips.R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;

    @Inject
    NewsListPresenter newsListPresenter;

    @Inject
    VideoListPresenter videoListPresenter;

    public boolean isThereAnyUserPref() {

        // True when any followed league, team or player exists, or any followed match (type 5) in
        // Realm; also false if the check throws.
        boolean res = false;

        try {
            if (DomainUtils.isNullOrEmptyList(favoriteLeagues) && DomainUtils.isNullOrEmptyList(favoriteTeams) && DomainUtils.isNullOrEmptyList(favoritePlayers) &&
                    realmUserPreferenceSimplePresenter.getRealmUserPreferencesOfCertainInfoType(realm, 5).isEmpty()) {
                // No preferences at all
                return res;
            }

            res = true;
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

        return res;
    }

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

    private void removeAllLoadingScreens(int type, int index) {

        // Feeds: a resumed page also stops its swipe refresh. Scores: the overlay stays while a
        // normal fixtures call for that page is still running. Every other case, including a page
        // that is not ready, hides the overlay.
        if (type == 0 && checkIfFeedFragmentReadyAndResumed(index)) {
            removeProgressLayout();
            myFeedFragments.get(index).removeSwipeRefreshLayoutRefreshingStatus();
        } else if (type == 1 && checkIfScoresFragmentReadyAndResumed(index)) {
            if (checkIfScoresCareTakerIsReady(index)) {
                ScoresMemento m = scoresCareTaker.getByIndex(index);
                if (!m.isRetrievingNormalFeedItems()) {
                    removeProgressLayout();
                }
            } else {
                removeProgressLayout();
            }
        } else {
            removeProgressLayout();
        }
    }

    private boolean checkIfFeedFragmentReady(int index) {
        // Ready means the list or array exists, the index is in range and the slot is non-null;
        // the Resumed variants also require Fragment.isResumed, and the caretaker checks only need
        // a memento at the index.
        return myFeedFragments != null && index < myFeedFragments.size() && index >= 0 && myFeedFragments.get(index) != null;
    }

    private boolean checkIfFeedFragmentReadyAndResumed(int index) {
        return checkIfFeedFragmentReady(index) && myFeedFragments.get(index).isResumed();
    }

    private boolean checkIfScoresFragmentReady(int index) {
        return scoresFragments != null && index < scoresFragments.length && index >= 0 && scoresFragments[index] != null;
    }

    private boolean checkIfScoresFragmentReadyAndResumed(int index) {
        return checkIfScoresFragmentReady(index) && scoresFragments[index].isResumed();
    }

    private boolean checkIfScoresCareTakerIsReady(int index) {
        return scoresCareTaker != null && scoresCareTaker.getByIndex(index) != null;
    }

    private boolean checkIfVideosFragmentReady(int index) {
        return videosFragments != null && index < videosFragments.length && index >= 0 && videosFragments[index] != null;
    }

    private boolean checkIfVideosFragmentReadyAndResumed(int index) {
        return checkIfVideosFragmentReady(index) && videosFragments[index].isResumed();
    }

    private boolean checkIfVideoCareTakerIsReady(int index) {
        return nvCareTaker != null && nvCareTaker.getByIndex(index) != null;
    }

    private boolean checkIfNewsFragmentReady(int index) {
        return newsFragments != null && index < newsFragments.length && index >= 0 && newsFragments[index] != null;
    }

    private boolean checkIfNewsFragmentReadyAndResumed(int index) {
        return checkIfNewsFragmentReady(index) && newsFragments[index].isResumed();
    }

    private boolean checkIfNewsCareTakerIsReady(int index) {
        return newsCareTaker != null && newsCareTaker.getByIndex(index) != null;
    }

    private boolean checkIfTeamBoardFragmentReady(int index) {
        return teamBoardFragments != null && index < teamBoardFragments.length && index >= 0 && teamBoardFragments[index] != null;
    }

    private boolean checkIfTeamBoardFragmentReadyAndResumed(int index) {
        return checkIfTeamBoardFragmentReady(index) && teamBoardFragments[index].isResumed();
    }

    private boolean checkIfTeamBoardCareTakerIsReady(int index) {
        return postsAndCommentsCareTaker != null && postsAndCommentsCareTaker.getByIndex(index) != null;
    }

    public void showSavedScoresOrDownloadMore(int index, boolean isRefreshing, int scrollDirection, boolean isFirstTimeAfterResume, String initSelectedDate) {

        try {
            // Nothing happens unless the memento exists, scores are showing, the page is resumed
            // and no preference reload is pausing downloads.
            if ((!checkIfScoresCareTakerIsReady(index) || spinnerIndex != 1 || mainActivityViewPager == null || !checkIfScoresFragmentReady(index) || !checkIfScoresFragmentReadyAndResumed(index) || pauseAnyScoreDownload))
                return;

            ScoresMemento m = scoresCareTaker.getByIndex(index);
            showProgressLayout();

            // A refresh or an empty memento starts a first call from today or the chosen date;
            // direction -1 or 1 loads more; anything else redraws the saved list and asks for an
            // ongoing update.
            if (isRefreshing || m.getAllLeagueMatchesAndAds().isEmpty()) {
                downloadScores(index, true, -2, false, true, initSelectedDate);
            } else if (scrollDirection == -1 || scrollDirection == 1) {
                downloadScores(index, false, scrollDirection, false, false, null);
            } else {
                drawFixturesElements(index, false, m.getAllLeagueMatchesAndAds(), -2, false, 0, 0, 0, false);
                downloadScores(index, false, 0, true, isFirstTimeAfterResume, null);
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void downloadScores(int index, boolean isRefreshing, int scrollDirection, boolean isPartialUpdateFeedItem, boolean isFirstTimeAfterResume, String initSelectedDate) {

        ScoresMemento m = scoresCareTaker.getByIndex(index);
        // Page 0 downloads nothing when the user follows nothing.
        if (m == null || (index == 0 && !isThereAnyUserPref())) {
            removeProgressLayout();
            return;
        }

        // Only one normal call per page runs at a time, and one partial call; a refused load of
        // more ends the page's waiting spinner for that direction.
        if (m.isRetrievingNormalFeedItems() || (m.isRetrievingPartialUpdateFeedItems() && isPartialUpdateFeedItem)) { // A call is already in progress
            if (!isPartialUpdateFeedItem && checkIfScoresFragmentReady(index)) {
                ScoresFragment scoresFragment = scoresFragments[index];
                try {
                    if (scrollDirection == -1) {
                        scoresFragment.endWaiting(true);
                    } else if (scrollDirection == 1) {
                        scoresFragment.endWaiting(false);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
            return;
        }

        // A refresh clears saved fixtures and the screen before asking.
        if (isRefreshing) {
            m.removeAllPreviouslySavedLeagueMatchesAndAds();
            if (checkIfScoresFragmentReady(index)) {
                scoresFragments[index].makeTodayButtonInvisibleAndSetAbsYToZero();
                scoresFragments[index].removeEverythingBeforeRefresh();
            }
        }

        // Start time: on refresh the chosen date or the second value of
        // getStartAndEndLocalTimeInUTC2; for an ongoing update the start of yesterday; otherwise
        // the first or last saved match time, by direction.
        String dateTime;
        if (isRefreshing) {
            if (initSelectedDate != null) {
                dateTime = initSelectedDate;
            } else {
                dateTime = DomainUtils.getStartAndEndLocalTimeInUTC2()[1];
            }

        } else {
            if (isPartialUpdateFeedItem) {
                dateTime = DomainUtils.getBeginningOfYesterdayLocaltimeInUTC();
            } else {
                if (scrollDirection == -1) {
                    dateTime = m.getFirstLeagueMatchTime(true);
                } else {
                    dateTime = m.getLastLeagueMatchTime(true);
                }
            }

        }

        String onGoingTime = "";
        if (isPartialUpdateFeedItem) {
            m.setRetrievingPartialUpdateFeedItems(true);
            onGoingTime = m.getOnGoings();
        } else {
            m.setRetrievingNormalFeedItems(true);
        }

        // Page 0 passes -2 to the match service and every other page -1.
        int scrollDirectionForMatchByIdService = index == 0 ? -2 : -1;

        // A refresh merges two requests: fixtures from the start time, and an ongoing update from
        // the start of yesterday. A failed fixtures stream ends the merge with an error; a failed
        // ongoing stream shows its notice and completes, so the fixtures still arrive.
        if (isRefreshing) {
            Timber.d("downloadScores first call started");
            String finalOnGoingTime = onGoingTime;
            String finalDateTime = dateTime;
            Observable<FeedNew> newOb1 = this.matchesByIdPresenter.showMatchesByIdObservable(m.getUserPrefIds(), m.getMatchPrefs(), userAgent, userId, locale, false,
                    finalDateTime, DateUtilFuncs.getTimeZone(), 0, finalOnGoingTime, scrollDirection, scrollDirectionForMatchByIdService, isRefreshing, index, isFirstTimeAfterResume, isPartialUpdateFeedItem,
                    getAdType(Constants.ADSIZE_NATIVE_S)
                    ).doOnNext(info -> {
                info.setCurrentFragmentIndex(index);
                info.setStartPartialTimer(isFirstTimeAfterResume);
                info.setPartialUpdate(isPartialUpdateFeedItem);
            });
            getDisposableManager().add(Observable.merge(newOb1.doOnError((Consumer<Throwable>) throwable -> {
                Timber.w("Scores/Fixtures Call ERROR while merging: %s", throwable);
                try {
                    // Error handlers run on the request scheduler, so view work is posted to the
                    // UI thread.
                    runOnUiThread(() -> {
                        removeAllLoadingScreens(1, index);
                        scoresFragments[index].hideLoadingOnly();
                        if (checkIfScoresCareTakerIsReady(index)) {
                            if (isPartialUpdateFeedItem) {
                                m.setRetrievingPartialUpdateFeedItems(false);
                            } else {
                                m.setRetrievingNormalFeedItems(false);
                            }
                        }
                        if (checkIfScoresFragmentReadyAndResumed(index))
                            scoresFragments[index].showNotConnectedLayout(-2, null);
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }
            }).subscribeOn(this.subscribeOn.getScheduler()), this.matchesByIdPresenter.showMatchesByIdObservable(
                    m.getUserPrefIds(), m.getMatchPrefs(), userAgent, userId, locale, false,
                    DomainUtils.getBeginningOfYesterdayLocaltimeInUTC(), DateUtilFuncs.getTimeZone(), 0,
                    finalOnGoingTime, 0, scrollDirectionForMatchByIdService, false, index, isFirstTimeAfterResume, true, getAdType(Constants.ADSIZE_NATIVE_S)
                    ).doOnNext(info -> {
                info.setCurrentFragmentIndex(index);
                info.setStartPartialTimer(isFirstTimeAfterResume);
                info.setPartialUpdate(true);
            }).onErrorResumeNext(observer -> {
                try {
                    Timber.w("OnGoing Call ERROR while merging: %s", observer);
                    runOnUiThread(() -> {
                        if (checkIfScoresFragmentReadyAndResumed(index))
                            scoresFragments[index].showOngoingFailedLayout();
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }
                observer.onComplete();
            }).subscribeOn(this.subscribeOn.getScheduler())).observeOn(this.observeOn.getScheduler()).subscribe(info -> scoresShowInfoView.onInfoReceived(info), throwable -> scoresShowInfoView.onErrorWhileReceivingInfo(throwable, index, scrollDirection, isPartialUpdateFeedItem), () -> scoresShowInfoView.onInfoReceptionComplete()));
        } else {
            // Other calls go through the presenter with scoresShowInfoView attached to receive the
            // result.
            Timber.d("downloadScores non-first call started");
            matchesByIdPresenter.attachView(scoresShowInfoView);
            matchesByIdPresenter.showMatchesById(m.getUserPrefIds(), m.getMatchPrefs(), userAgent, userId, locale, false,
                    dateTime, DateUtilFuncs.getTimeZone(), 0, onGoingTime, scrollDirection, scrollDirectionForMatchByIdService, isRefreshing, index, isFirstTimeAfterResume, isPartialUpdateFeedItem,
                    getAdType(Constants.ADSIZE_NATIVE_S));
        }
    }

    public void drawFixturesElements(int index, boolean showReloadAdsLayout, List<VaryingInfo> vaInfos, int scrollDirection, boolean reloadSmartBannerAds, int replaceWholeListStartIndex, int replaceWholeListEndIndex, int eventAdStartPosition, boolean isTodayIncluded) {

        // Draws only while scores are showing, the page is resumed and its memento exists;
        // otherwise the overlay and page spinner are just hidden.
        if (mainActivityViewPager != null && spinnerIndex == 1 && checkIfScoresFragmentReadyAndResumed(index) && checkIfScoresCareTakerIsReady(index)) {

            ScoresFragment scoresFragment = scoresFragments[index];
            ScoresMemento m = scoresCareTaker.getByIndex(index);
            MutableLiveData<AdState> adState = m.getAdState();

            removeAllLoadingScreens(1, index);

            if (showReloadAdsLayout) {
                // -2 replaces the page's list with a first load; other directions add more.
                if (scrollDirection == -2) {
                    scoresFragment.saveLeagueMatchesForTheFirstTime(vaInfos, m.getNumPastElementsAndAds(), m.getNumFutureElementsAndAds(), eventAdStartPosition, 0, isTodayIncluded, adState);
                } else {
                    try {
                        scoresFragment.saveMoreLeagueMatches(vaInfos, m.isNoMorePastElements(), m.isNoMoreFutureElements(), true, scrollDirection, replaceWholeListStartIndex, replaceWholeListEndIndex, m.isTodayIncluded());
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                }
            } else {

                // Without new data the saved list is redrawn only when its size differs from what
                // the page holds; equal sizes just hide the spinner.
                if (vaInfos.size() != scoresFragment.getAllOriginal().size()) {
                    scoresFragment.saveLeagueMatchesForTheFirstTime(m.getAllLeagueMatchesAndAds(), m.getNumPastElementsAndAds(), m.getNumFutureElementsAndAds(), -1, 0, isTodayIncluded, adState);
                } else {
                    scoresFragment.hideLoadingOnly();
                }
                if (reloadSmartBannerAds) {
                    scoresFragment.removeAllTasksInTimerAndReloadNativeAds(0);
                }

            }

        } else {
            Timber.d("drawFixturesElements_spinnerIndex: %s", spinnerIndex);
            removeAllLoadingScreens(1, index);
            scoresFragments[index].hideLoadingOnly();
        }
    }

    public void drawFixturesElementsForPartialUpdate(int index, List<LeagueMatch> livescoreRecords, List<VaryingInfo> onGoingRecords, List<Integer> invalidOnGoingRecommendedEventIds, boolean isTodayIncluded) {

        // Patches rows only while scores are showing and the page is resumed; otherwise the update
        // lives only in the memento.
        if (mainActivityViewPager != null && spinnerIndex == 1 && checkIfScoresFragmentReadyAndResumed(index)) {
            ScoresFragment scoresFragment = scoresFragments[index];

            scoresFragment.updatePartially(livescoreRecords, onGoingRecords, invalidOnGoingRecommendedEventIds, isTodayIncluded);

        }
    }

    public void showSavedVideosOrDownloadMore(int index, boolean isRefreshing, int scrollDirection) {

        try {
            // A refresh, an empty memento, or a saved count different from the page's valid item
            // count starts a fresh first page; direction -1 loads older items; anything else
            // leaves the page alone.
            if (!checkIfVideoCareTakerIsReady(index) || spinnerIndex != 3 || mainActivityViewPager == null || !checkIfVideosFragmentReady(index))
                return;

            NvMemento m = nvCareTaker.getByIndex(index);

            if (isRefreshing || m.getSavedVaryingInfo().isEmpty() || m.getSavedVaryingInfo().size() != videosFragments[index].getValidItemCount()) {
                downloadVideo(index, true, -2);
            } else if (scrollDirection == -1) {
                downloadVideo(index, false, scrollDirection);
            }


        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

    }

    public void downloadVideo(int index, boolean isRefreshing, int scrollDirection) {

        NvMemento m = nvCareTaker.getByIndex(index);
        // Skipped while a call is running or when page 0 has no followings. A refresh clears page
        // and memento and starts from now; otherwise it continues from the last saved time.
        if (m == null || m.isRetrievingAtTheMoment() || (index == 0 && !isThereAnyUserPref())) {
            return;
        }

        if (isRefreshing) {
            if (videosFragments != null && videosFragments.length > index && videosFragments[index] != null) {
                videosFragments[index].makeTopButtonInvisibleAndSetAbsYToZero();

                videosFragments[index].removeEverything();

                m.removeAllPreviouslySavedVaryingInfo();
            }
        }

        videoListPresenter.attachView(videosShowInfoView);

        String lastFeedTime;

        if (isRefreshing) {
            lastFeedTime = DomainUtils.getUTCTimeStringFromDate(new Date());
        } else {
            lastFeedTime = m.getLastFeedTime();
        }

        showProgressLayout();
        // Marked as running before the request so a second request for this page is refused.
        m.setRetrievingAtTheMoment(true);

        Pair authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
        getDisposableManager().add(this.videoListPresenter.getVideoList(m.getUserPrefIds(), m.getMatchIds(), userAgent, userId, locale, false,
                m.getUserPrefInfoType(), lastFeedTime, DateUtilFuncs.getTimeZone(),
                0, 0, index, scrollDirection,
                (String) authPlatformNameAndUserId.first,
                (String) authPlatformNameAndUserId.second));
    }

    public void drawVideoElements(int index, boolean showReloadAdsLayout, List<VaryingInfo> videoList, int scrollDirection, Throwable error) {
        if (mainActivityViewPager != null && spinnerIndex == 3) {
            if (checkIfVideosFragmentReadyAndResumed(index) && checkIfVideoCareTakerIsReady(index)) {
                NvFrag fragment = videosFragments[index];
                NvMemento m = nvCareTaker.getByIndex(index);

                // -5 shows the error; a first load with -2 replaces the list and other directions
                // append. Without new data the ads are reloaded when the given list is the page's
                // size or one less; otherwise the saved list is redrawn.
                if (scrollDirection == -5) {
                    fragment.handleError(error);
                } else if (showReloadAdsLayout) {
                    if (scrollDirection == -2) {
                        fragment.saveVaryingInfoForTheFirstTime(videoList, m.isIncludeLanding());
                    } else {
                        fragment.saveMoreVaryingInfo(videoList);
                    }
                } else {
                    if (!fragment.isEmpty() && (videoList.size() == fragment.getAllOriginal().size() ||
                            videoList.size() == fragment.getAllOriginal().size() - 1)) {
                        fragment.removeAllTasksInTimerAndReloadNativeAds(fragment.getAdSize());

                    } else {

                        fragment.saveVaryingInfoForTheFirstTime(m.getSavedVaryingInfo(), m.isIncludeLanding());
                    }

                }

            }
        } else {
            Timber.d("fixtureStatus spinnerIndex: " + spinnerIndex);
        }
    }

    public void showSavedNewsOrDownloadMore(int index, boolean isRefreshing, int scrollDirection) {

        try {
            // Same rules as videos, for the news pages and newsCareTaker.
            if ((!checkIfNewsCareTakerIsReady(index) || spinnerIndex != 2 || mainActivityViewPager == null || !checkIfNewsFragmentReady(index)))
                return;

            NvMemento m = newsCareTaker.getByIndex(index);

            if (isRefreshing || m.getSavedVaryingInfo().isEmpty() || m.getSavedVaryingInfo().size() != newsFragments[index].getValidItemCount()) {
                downloadNews(index, true, -2);
            } else if (scrollDirection == -1) {
                downloadNews(index, false, scrollDirection);
            }


        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

    }

    public void downloadNews(int index, boolean isRefreshing, int scrollDirection) {

        NvMemento m = newsCareTaker.getByIndex(index);
        // Same as downloadVideo; news requests carry no match ids.
        if (m == null || m.isRetrievingAtTheMoment() || (index == 0 && !isThereAnyUserPref())) {
            return;
        }

        if (isRefreshing) {
            if (newsFragments != null && newsFragments.length > index && newsFragments[index] != null) {
                newsFragments[index].makeTopButtonInvisibleAndSetAbsYToZero();

                newsFragments[index].removeEverything();

                m.removeAllPreviouslySavedVaryingInfo();
            }
        }

        String lastFeedTime;

        if (isRefreshing) {
            lastFeedTime = DomainUtils.getUTCTimeStringFromDate(new Date());
        } else {
            lastFeedTime = m.getLastFeedTime();
        }

        showProgressLayout();
        m.setRetrievingAtTheMoment(true);

        newsListPresenter.attachView(newsShowInfoView);

        Pair authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
        getDisposableManager().add(this.newsListPresenter.getNewsList(m.getUserPrefIds(), userAgent, userId, locale, false,
                m.getUserPrefInfoType(), lastFeedTime, DateUtilFuncs.getTimeZone(),
                0, 0, index, scrollDirection,
                (String) authPlatformNameAndUserId.first,
                (String) authPlatformNameAndUserId.second));
    }

    @Inject
    PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter;

    /**
     * Mementos for the board pages; routineAfterAllUserPrefInfoRetrievedFromTheDb adds page 0's
     * with the followed team ids.
     */
    PostsAndCommentsCareTaker postsAndCommentsCareTaker;

    /**
     * Section on screen: 0 feeds, 1 scores, 2 news, 3 videos, 4 board. Draw and download methods
     * check it, so results for a section no longer showing are not drawn.
     */
    int spinnerIndex;

    //should correspond to the position of the first article in the data of VaryingInfo
    // of the PostAndCommentsMemento at some position
    int positionToScrollToInBoardFragmentOnReturn;

    public void drawNewsElements(int requestOrigin, boolean firstTime, List<VaryingInfo> savedVaryingInfo, int savedContentTbc, Throwable exception) {
        // Same flow as drawVideoElements, with requestOrigin as the news page index.
        if (!(mainActivityViewPager != null && spinnerIndex == 2)) {
            Timber.d("fixtureStatusspinnerIndex=" + spinnerIndex);
            return;
        }
        if (!checkIfNewsFragmentReadyAndResumed(requestOrigin)) {
            return;
        }
        if (!checkIfNewsCareTakerIsReady(requestOrigin)) {
            return;
        }
        NvFrag fragment = newsFragments[requestOrigin];
        NvMemento memento = newsCareTaker.getByIndex(requestOrigin);
        if (savedContentTbc == -5) {
            fragment.handleError(exception);
            return;
        } else if (firstTime) {
            if (savedContentTbc == -2) {
                fragment.saveVaryingInfoForTheFirstTime(savedVaryingInfo, memento.isIncludeLanding());
            } else {
                fragment.saveMoreVaryingInfo(savedVaryingInfo);
            }
        } else {
            if (!fragment.isEmpty()) {
                if (savedVaryingInfo.size() == fragment.getAllOriginal().size() || savedVaryingInfo.size() == fragment.getAllOriginal().size() - 1) {
                    fragment.removeAllTasksInTimerAndReloadNativeAds(fragment.getAdSize());
                    return;
                }
            }
            fragment.saveVaryingInfoForTheFirstTime(memento.getSavedVaryingInfo(), memento.isIncludeLanding());
        }
    }

    public void showSavedTeamBoardPostsOrDownloadMore(int position, boolean forceDownload, int loadMoreDirection, ReqBodyFanzonePoll source) {
        try {
            // Downloads only when the board is showing and page and memento are ready; a forced
            // reload, an empty memento or a count mismatch starts a first page, and -1 loads more.
            if (!checkIfTeamBoardCareTakerIsReady(position)) {
                return;
            }
            if (!(spinnerIndex == 4 && mainActivityViewPager != null)) {
                return;
            }
            if (!checkIfTeamBoardFragmentReadyAndResumed(position)) {
                return;
            }
            PostsAndCommentsMemento memento = postsAndCommentsCareTaker.getByIndex(position);
            if (forceDownload || memento.getSavedVaryingInfo().isEmpty() || memento.getSavedVaryingInfo().size() != teamBoardFragments[position].getValidItemCount()) {
                //first time
                downloadTeamBoardPosts(position, true, -2, source);
            } else if (loadMoreDirection == -1) {
                //load more
                downloadTeamBoardPosts(position, false, loadMoreDirection, null);
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void downloadTeamBoardPosts(int position, boolean firstTime, int loadMoreDirection, ReqBodyFanzonePoll source) {
        // Skipped while a call is running. A first load sends no time stamp; load-more continues
        // from the last saved time. Pages 0 and 2 ask by followed ids with the poll source; other
        // pages ask by rank, starting at "1".
        PostsAndCommentsMemento memento = postsAndCommentsCareTaker.getByIndex(position);
        if (memento != null && !memento.isRetrievingAtTheMoment()) {
            if (firstTime) {
                if (teamBoardFragments != null && teamBoardFragments.length > position && teamBoardFragments[position] != null) {
                    teamBoardFragments[position].removeEverything();
                    memento.removeAllPreviouslySavedVaryingInfo();
                }
            }
            memento.setRetrievingAtTheMoment(true);
            getBoardPostAndCommentListPresenter.attachView(boardPostListAndCommentsListReceivedShowInfoViewForFragmentAndCallTypeData);
            String timeStamp;
            if (firstTime) {
                timeStamp = null;
            } else {
                timeStamp = memento.getLastFeedTime();
            }
            showProgressLayout();
            Pair<String, String> pair = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            if (position == 0 || position == 2) {
                getDisposableManager().add(getBoardPostAndCommentListPresenter.getBoardPostsOnly(userAgent, UtilFuncs.parseIntReturn0IfFailed(userId),
                        locale, memento.getUserPrefInfoType(), memento.getUserPrefIds(), timeStamp, pair.first, pair.second, 0, position, loadMoreDirection, "2", source));

            } else {
                String rank_ = memento.getNextRank() != null ? memento.getNextRank() : "1";
                getDisposableManager().add(getBoardPostAndCommentListPresenter.getBoardPostsOnly(userAgent, UtilFuncs.parseIntReturn0IfFailed(userId),
                        locale, memento.getUserPrefInfoType(), rank_, timeStamp, pair.first, pair.second, 0, position, loadMoreDirection, "2", null));
            }
        }
    }

    /**
     * Only page 0 uses the stored scroll target, reset to -1 after one use; errors and no-new-data
     * redraws follow drawNewsElements.
     */
    public void drawTeamBoardElements(int requestOrigin, boolean firstTime, List<VaryingInfo> savedVaryingInfo, int savedContentTbc) {
        if (!(mainActivityViewPager != null && spinnerIndex == 4)) {
            Timber.d("fixtureStatus spinnerIndex=" + spinnerIndex);
            return;
        }
        if (!checkIfTeamBoardFragmentReadyAndResumed(requestOrigin)) {
            return;
        }
        if (!checkIfTeamBoardCareTakerIsReady(requestOrigin)) {
            return;
        }
        TeamBoardFragment feedFragment = teamBoardFragments[requestOrigin];
        PostsAndCommentsMemento memento = postsAndCommentsCareTaker.getByIndex(requestOrigin);
        if (savedContentTbc == -5) {
            feedFragment.handleError();
            return;
        } else if (firstTime) {
            if (savedContentTbc == -2) {
                if (requestOrigin == 0) {
                    feedFragment.saveVaryingInfoForTheFirstTime(savedVaryingInfo, memento.isIncludeLanding(), positionToScrollToInBoardFragmentOnReturn, memento.getAdStateMutableLiveData());
                    positionToScrollToInBoardFragmentOnReturn = -1;
                } else {
                    feedFragment.saveVaryingInfoForTheFirstTime(savedVaryingInfo, memento.isIncludeLanding(), -1, memento.getAdStateMutableLiveData());
                }
            } else {
                feedFragment.saveMoreVaryingInfo(savedVaryingInfo);
            }
        } else {
            if (!feedFragment.isEmpty()) {
                if (savedVaryingInfo.size() == feedFragment.getAllOriginal().size() || savedVaryingInfo.size() == feedFragment.getAllOriginal().size() - 1) {
                    feedFragment.removeAllTasksInTimerAndReloadNativeAds(Constants.ADSIZE_NATIVE_B);
                    return;
                }
            }
            feedFragment.saveVaryingInfoForTheFirstTime(memento.getSavedVaryingInfo(), memento.isIncludeLanding(), -1, memento.getAdStateMutableLiveData());
        }
    }

    public void sendUpcomingEvent() {
        Map<String, String> params = new ArrayMap<>();

        if (isFollowingFootballOnly) {
            params.put("val_bol", "1");
        } else {
            params.put("val_bol", "0");
        }

        sendRegularEvent("UPC01", params);
    }

    /**
     * Skips TOD01 once after a back press and always clears the flag.
     */
    public void sendTodayEvent(int date) {
        try {
            Map<String, String> params = new ArrayMap<>();
            if (!isFromBackPressed) {
                params.put("val_int", String.valueOf(date));

                sendRegularEvent("TOD01", params);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        isFromBackPressed = false;
    }


    public Handler getmHandler() {
        return mHandler;
    }

    /**
     * Loads the SDK's activity class by name and passes colour resource ids for the wall's
     * styling; failures are only logged.
     */
    public void openMobvistaAppWall() {
        try {
            Class mtgActivity = Class.forName("com.mintegral.msdk.shell.MTGActivity");
            Intent intent = new Intent(this, mtgActivity);
            intent.putExtra("unit_id", "YOUR_MINTEGRAL_UNIT_ID");
            intent.putExtra("wall_navigation_color", android.R.color.black);
            intent.putExtra("wall_title_background_color", R.color.navigation);
            intent.putExtra("wall_tab_background_id", R.color.navigation);
            intent.putExtra("wall_tab_selected_text_color", R.color.main_000);
            intent.putExtra("wall_tab_unselected_text_color", R.color.normetec_grey_text);
            intent.putExtra("wall_tab_line_background_id", R.color.main_000);
            intent.putExtra("wall_button_background_id", R.color.feedBox);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("MVActivity", "", e);
        }
    }

    /**
     * Asks the SDK to preload the wall; called when the left drawer opens and on each ordinary
     * resume.
     */
    public void preloadWall() {
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, Object> preloadMap = new HashMap<>();
        preloadMap.put("layout_type", 3);
        preloadMap.put("unit_id", "YOUR_MINTEGRAL_UNIT_ID");
        sdk.preload(preloadMap);
    }


    public Bundle adBundle() {
        // Holds only the ad string; the ad list is emptied after it is captured.
        Bundle ad = new Bundle();
        try {
            ad.putString("ad", adParamsInString());
            getAdsViewed().clear();
        } catch (Exception e) {
        }
        return ad;
    }

    public boolean isDrawerOpen() {
        // True while either drawer is open; any error counts as closed.
        try {
            if (drawer != null && (drawer.isDrawerOpen(leftNavLayout) || drawer.isDrawerOpen(navView2))) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void postOrDelLike(int isStateLiked, String vid) {
        // isStateLiked above 0 sends action 0 with tag 0, anything else action 1 with tag 1; the
        // tag comes back as flag1 in postLikeView. The post id is sent with four ';' appended, as
        // in "57;;;;".
        try {
            Pair<String, String> pair = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            BoardPostSent boardPostSent = new BoardPostSent();
            boardPostSent.setAuth_platform(pair.first);
            boardPostSent.setUser_id(pair.second);
            postDelOrPutBoardEntryPresenter.attachView(postLikeView);
            if (isStateLiked > 0) {
                postDelOrPutBoardEntryPresenter.postOrDelLikeBoardPost(0, userAgent, UtilFuncs.parseIntReturn0IfFailed(userId), locale, -1, "",
                        vid + ";;;;", boardPostSent, 0, 0);
            } else {
                postDelOrPutBoardEntryPresenter.postOrDelLikeBoardPost(1, userAgent, UtilFuncs.parseIntReturn0IfFailed(userId), locale, -1, "",
                        vid + ";;;;", boardPostSent, 0, 1);
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void reloadAppropriateTeamBoardFragments() {
        // Consumes the pending update flag, clears the scroll target and forces a first-page
        // reload of board page 0.
        pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", false).apply();
        positionToScrollToInBoardFragmentOnReturn = -1;
        if (teamBoardFragments != null) {
            showSavedTeamBoardPostsOrDownloadMore(0, true, -2, null);
        }
    }

    public void createNeedToLoginToWriteCheckPopup(StartAnotherActivityEvent startAnotherActivityEvent) {
        try {
            // Skipped while one is already showing. Yes opens the log-in screen for a result; the
            // no button is hidden, and tapping outside closes the prompt.
            if (needToLogInToWritePopupWindow == null || !needToLogInToWritePopupWindow.isShowing()) {
                View popupView = createNeedToLoginToWritePopupView(context);
                needToLogInToWritePopupWindow = createPopupWindowWithTheGivenViewAtTheCenter(drawer, popupView);

                TextView textYes = (TextView) popupView.findViewById(R.id.popup_text_yes);
                textYes.setOnClickListener((v2) -> {
                    if (needToLogInToWritePopupWindow != null) {
                        needToLogInToWritePopupWindow.dismiss();
                    }
                    needToLogInToWritePopupWindow = null;
                    try {
                        StartAnotherActivityEvent startAnotherActivityEvent2 = new StartAnotherActivityEvent(LogInOrOutActivity.class, new Bundle(), Constants.LOGINACTIVITY_REQUESTCODE);
                        startAnotherActivityWithAdInfoInBundle(new Bundle(), new Intent(this, LogInOrOutActivity.class), startAnotherActivityEvent2);
                    } catch (Exception ae) {
                        ae.printStackTrace();
                    }
                });

                TextView textNo = (TextView) popupView.findViewById(R.id.popup_text_no);
                textNo.setVisibility(View.GONE);

                RelativeLayout postFailedLayout = (RelativeLayout) popupView.findViewById(R.id.postFailedLayout);
                postFailedLayout.setOnClickListener((v2) -> {
                    if (needToLogInToWritePopupWindow != null) {
                        needToLogInToWritePopupWindow.dismiss();
                    }
                    needToLogInToWritePopupWindow = null;
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public View createNeedToLoginToWritePopupView(Context context) {
        View popupView = getLayoutInflater().inflate(R.layout.popup_activity_startthread_postfailed, null, false);
        TextView textView1 = (TextView) popupView.findViewById(R.id.popup_text);
        TextView textView2 = (TextView) popupView.findViewById(R.id.popup_text_no);
        TextView textView3 = (TextView) popupView.findViewById(R.id.popup_text_yes);

        textView1.setTypeface(robotoRegular);
        textView2.setTypeface(robotoRegular);
        textView3.setTypeface(robotoBold);
        try {
            // Unconfirmed email logins get their own message.
            boolean emailLoginAndNotConfirmed = UtilFuncs.isEmailLoggedInButNotConfirmed(pref);
            if (emailLoginAndNotConfirmed) {
                textView1.setText(getString(R.string.SS060));
            } else {
                textView1.setText(getString(R.string.SS059));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        textView2.setText("");
        textView3.setText(getString(android.R.string.yes));
        return popupView;
    }

    @Override
    public void clearPopupViews(int type) {
        // Type 1 closes the first-write popup and type 2 the video warning; other types do
        // nothing.
        switch (type) {
            case 1:
                dismissPopupWindowView(firstWritePopupWindow);
                firstWritePopupWindow = null;
                break;
            case 2:
                dismissPopupWindowView(videoWarningPopupWindow);
                videoWarningPopupWindow = null;
                break;
        }
    }

    @Override
    public void actionToTakeWhenReadyToWrite() {
        // Opens the thread writing screen with the board page's bundle, only while the board is
        // showing.
        int viewPagerCurrentItem = mainActivityViewPager.getCurrentItem();
        if (spinnerIndex == 4 && checkIfTeamBoardFragmentReady(viewPagerCurrentItem)) {
            try {
                clearPopupViews(1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Bundle startThreadActivityBundle = teamBoardFragments[viewPagerCurrentItem].createBundleForStartingStartThreadActivity();
            StartAnotherActivityEvent startAnotherActivityEvent2 = new StartAnotherActivityEvent(StartThreadActivity.class, startThreadActivityBundle, Constants.STARTTHREADACTIVITY_REQEUSTCODE);
            startAnotherActivity(startAnotherActivityEvent2);
        }
    }

    public void createFirstWriteTermsOfUsePopup() {
        try {
            // Skipped while one is already showing; its listeners can continue to the writing
            // screen through this activity.
            if (firstWritePopupWindow == null || !firstWritePopupWindow.isShowing()) {
                View popupView = createFirstWriteWarningPopupView(context, UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()));
                firstWritePopupWindow = createPopupWindowWithTheGivenViewAtTheCenter(drawer, popupView);

                attachFirstWritePopupWindowRelatedListeners(firstWritePopupWindow, popupView, new Intent(this, InAppBrowserActivity.class), this, this, appLang);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void checkIfEmailConfirmed() {
        // Starts the background check once; checkIfEmailConfirmedView clears the guard when it
        // answers.
        if (UtilFuncs.isEmailLoggedInButNotConfirmed(pref)) {       // email logged in but not confirmed
            if (!checkingEmailConfirmationAtTheMoment) {
                checkingEmailConfirmationAtTheMoment = true;
                showProgressLayout();
                checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView, 0);
                getDisposableManager().add(checkIfEmailConfirmedPresenter.checkIfEmailConfirmed(userAgent, String.valueOf(userId), locale, pref.getString("EmailId", "")));
            }
        }
    }

    public void checkIfEmailConfirmedAndStartAnotherActivityIfNecessary() {
        // Same guard before a write, using the second callback; if starting the check throws, the
        // guard and overlay are reset at once so a later try can run.
        int logInType = pref.getInt("logInType", 0);
        if (logInType == 4 && !pref.getBoolean("emailLoginConfirmed", false)) {       // email logged in but not confirmed
            if (!checkingEmailConfirmationAtTheMoment) {
                checkingEmailConfirmationAtTheMoment = true;
                showProgressLayout();
                try {
                    checkIfEmailConfirmedPresenter.attachView(checkIfEmailConfirmedView2, 2);
                    getDisposableManager().add(checkIfEmailConfirmedPresenter.checkIfEmailConfirmedView2(userAgent, String.valueOf(userId), language, pref.getString("EmailId", "")));
                } catch (Exception ae) {
                    checkingEmailConfirmationAtTheMoment = false;
                    try {
                        removeProgressLayout();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }


    public void dismissCalendarViewAndMakeCalendarViewClickable() {
        // Closing also makes the current scores page's calendar button clickable again.
        if (calendarPopupWindow != null && calendarPopupWindow.isShowing()) {
            calendarPopupWindow.dismiss();
        }
        int viewPagerCurrentItem = mainActivityViewPager.getCurrentItem();
        if (checkIfScoresFragmentReady(viewPagerCurrentItem)) {
            scoresFragments[viewPagerCurrentItem].setCalendarClickable(true);
        }
    }


    public void enterWidgetRelatedLogs(Intent intent) {
        // Stored widget errors are three parallel comma-separated lists; one FAI01 is sent per
        // index only if all counts match, so "t1,t2", "c1,c2", "5,7" send two events. The lists
        // are cleared afterwards, or after a throw.
        setUserIdEnterFromPushOrWidget();

        try {
            String wid02_error_ts = pref.getString("wid02_error_ts", "");
            String wid02_error_cur = pref.getString("wid02_error_cur", "");
            String wid02_error_val_int = pref.getString("wid02_error_val_int", "");
            String[] wid02_error_ts_separated = wid02_error_ts.split(",");
            String[] wid02_error_cur_separated = wid02_error_cur.split(",");
            String[] wid02_error_val_int_separated = wid02_error_val_int.split(",");

            if (!wid02_error_ts.isEmpty() && wid02_error_ts_separated.length == wid02_error_cur_separated.length && wid02_error_cur_separated.length == wid02_error_val_int_separated.length) {
                for (int i = 0; i < wid02_error_ts_separated.length; i++) {
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("ts", wid02_error_ts_separated[i]);
                    params.put("cur", wid02_error_cur_separated[i]);
                    params.put("val_int", wid02_error_val_int_separated[i]);
                    sendWidgetErrorFlurryEvent("FAI01", params);
                }
            }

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
        // The entry log gives val_int 2 with the content id for type 2, 1 for type 1 and 0
        // otherwise.
        int infoId = intent.getIntExtra("infoId", 0);
        int infoType = intent.getIntExtra("infoType", 0);
        if (infoType == 2) {
            params.put("val_int", "2");
            params.put("content_id", String.valueOf(infoId));
        } else if (infoType == 1) {
            params.put("val_int", "1");
        } else {
            params.put("val_int", "0");
        }

        sendEnteredFromAppwidget(params);
        // fall back to an asynchronous write if the synchronous one failed
        if (!pref.edit().putBoolean("EnteredFromWidgetButNotReachedMainPref", true).commit()) {
            pref.edit().putBoolean("EnteredFromWidgetButNotReachedMainPref", true).apply();
        }
    }

    public void moveToFeedFragmentToTop() {
        // Switches to the feeds with the usual before and after steps, then calls the feeds tab
        // handler, which now scrolls the current page to the top.
        int switchTo = 0;
        routineBeforeSwitchingToAnotherSpinnerSpecificFragment(switchTo);
        switchCurrentSpinnerToMyFeed(switchTo);
        routineAfterSwitchingToAnotherSpinnerSpecificFragment(switchTo);
        tabBarFeedLayoutClick();
    }

    /**
     * *********** INJECTION SECTION **********
     */
    @Inject
    Context context;

    /**
     * *********** BINDING SECTION **********
     */
    @BindView(R.id.drawer_layout) MyNavigationDrawer drawer;

    /**
     * *********** VARIABLES SECTION **********
     */
    String[] likeFailedString, dislikeFailedString;


    /**
     * *********** COMPONENT PART SECTION **********
     */
    PopupWindow firstWritePopupWindow;

    /**
     * Section chosen by a widget launch, acted on in onResume; -1 means none.
     */
    int fromWidgetSpinnerIndex;

    private void enteredFromWidgetCheckInMainActivity(Intent getIntent) {
        // For a widget launch: closes the drawers and at most one popup, sends the widget logs and
        // maps mainType score, news and feed to sections 1, 2 and 0, anything else -1.
        try {
            enteredFromWidget = getIntent.getBooleanExtra("enteredFromWidget", false);
            if(enteredFromWidget) {
                /** close drawers **/
                if (drawer.isDrawerOpen(GravityCompat.START)
                        || drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawers();
                }

                /** close popupWindows **/
                if (feedFiltercheckBoxes != null && feedFiltercheckBoxes.isShowing()) {
                    feedFiltercheckBoxes.dismiss();
                } else if (upcomingPopupWindow != null && upcomingPopupWindow.isShowing()) {
                    upcomingPopupWindow.dismiss();
                } else if (calendarPopupWindow != null && calendarPopupWindow.isShowing()) {
                    dismissCalendarViewAndMakeCalendarViewClickable();
                } else if (videoWarningPopupWindow != null && videoWarningPopupWindow.isShowing()) {
                    videoWarningPopupWindow.dismiss();
                } else if (firstWritePopupWindow != null && firstWritePopupWindow.isShowing()) {
                    firstWritePopupWindow.dismiss();
                } else if (needToLogInToWritePopupWindow != null && needToLogInToWritePopupWindow.isShowing()) {
                    needToLogInToWritePopupWindow.dismiss();
                }

                enterWidgetRelatedLogs(getIntent);

                fromWidgetSpinnerIndex = -1;

                if (getIntent.getStringExtra("mainType")!=null) {

                    switch (getIntent.getStringExtra("mainType")) {
                        case "score":
                            fromWidgetSpinnerIndex = 1;
                            break;
                        case "news":
                            fromWidgetSpinnerIndex = 2;
                            break;
                        case "feed":
                            fromWidgetSpinnerIndex = 0;
                            break;
                        default:
                            fromWidgetSpinnerIndex = -1;
                            break;
                    }

                }
            }
        } catch (Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    public void resendFailedLikeOrDislike(){

        // Packs the account and request details with both failed lists for resendFailedLike.
        Pair<String, String> pairStringString = UtilFuncs.getAuthPlatformNameAndUserId(pref);

        String platformUserId = pairStringString.second;
        String auth_platform = pairStringString.first;

        Bundle bundle = new Bundle();
        bundle.putString("auth_platform", auth_platform);
        bundle.putString("platformUserId", platformUserId);
        bundle.putString("language", language);
        bundle.putString("userAgent", userAgent);
        bundle.putString("userId", userId);

        resendFailedLike(likeFailedString, dislikeFailedString, bundle);
    }

    public void saveLikeOrDislikeAndSendLog(String likeDislikeId, String likeDislike, int mainCat){
        // Even categories add the id to the failed likes and drop it from the failed dislikes of
        // one slot; odd ones do the reverse. Categories 0-1 use slot 0, 2-3 slot 1, 6-7 slot 3,
        // 8-9 slot 4; others change nothing. A non-null likeDislike is logged as FAI01.
        try {
            switch (mainCat) {
                case 0:
                    /** ADD LIKE ***/
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[0], likeDislikeId);
                /** REMOVE CONTRADICTING DISLIKE***/
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[0], likeDislikeId);
                    break;
                case 1:
                    /** REMOVE LIKE ***/
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[0], likeDislikeId);
                /** ADD DISLIKE***/
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[0], likeDislikeId);
                    break;
                case 2:
                    /** ADD LIKE ***/
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[1], likeDislikeId);
                /** REMOVE CONTRADICTING DISLIKE***/
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[1], likeDislikeId);
                    break;
                case 3:
                    /** REMOVE LIKE ***/
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[1], likeDislikeId);
                /** ADD DISLIKE***/
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[1], likeDislikeId);
                    break;
                case 6:
                    /** ADD LIKE ***/
                    likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[3], likeDislikeId);
                /** REMOVE CONTRADICTING DISLIKE***/
                    dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[3], likeDislikeId);
                    break;
                case 7:
                    /** REMOVE LIKE ***/
                    likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[3], likeDislikeId);
                /** ADD DISLIKE***/
                    dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[3], likeDislikeId);
                    break;
                case 8:
                    /** ADD LIKE ***/
                    likeFailedString[4] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[4], likeDislikeId);
                /** REMOVE CONTRADICTING DISLIKE***/
                    dislikeFailedString[4] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[4], likeDislikeId);
                    break;
                case 9:
                    /** REMOVE LIKE ***/
                    likeFailedString[4] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[4], likeDislikeId);
                /** ADD DISLIKE***/
                    dislikeFailedString[4] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[4], likeDislikeId);
                    break;
                default:
                    break;
            }
        } catch (StringIndexOutOfBoundsException e) {
            Crashlytics.logException(e);
            Timber.e(e);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
        if (likeDislike != null) {
            ArrayMap<String, String> values = new ArrayMap<>();
            values.put("val_int", likeDislike);
            sendRegularEvent("FAI01", values);
        }
    }

    /**
     * Shows the device and stored country and language values; all three buttons only close the
     * dialog.
     */
    public void testDialog(){
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // 2. Chain together various setter methods to set the dialog characteristics
        String message = "Device Location Information: " + LocaleUtils.getDeviceLocaleCountryCode(context)
                + "\n" + "Device Language Information: "+LocaleUtils.getDeviceLocaleLangCode(context)
        + "\n" + "Stored Location Information: "+ pref.getString("Country", "") + "\n"
        + "Stored Language Information: "+pref.getString("Language", "");
        builder.setTitle("It's Simple Test")
                .setMessage(message)
                .setPositiveButton("YES", (dialogInterface, i) -> {

                })
                .setNegativeButton("NO", (dialogInterface, i) -> {

                })
                .setNeutralButton("CANCEL", (dialogInterface, i) -> {

                });

// 3. Get the AlertDialog from create()
        AlertDialog dialog = builder.create();

        // 4. Show it
        dialog.show();
    }

    private String changeInEachItem(char c1, char c2) {
        // 3 when a position is unchanged, 4 when it turns on from '0', 2 when it turns off to '0',
        // and 3 when it changes between two non-zero digits.
        String result = "";
        if(c1==c2){
            result = "3";
        } else if (c1=='0'&& c2!='0'){
            result = "4";
        } else if (c1!='0'&&c2=='0'){
            result = "2";
        } else {
            result = "3";
        }

        return result;
    }

    private int createEventIdForBottomTabBarClickEvents(int i) {
        // Tab 0 gives 100 and tab 4 gives 500; clickSpinnerView divides by 100 to pick cases 1 to
        // 5.
        return 100+i*100;
    }
}
