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

/**
 * Main screen holding the tab bar, the view pager, both navigation drawers and the choice popup
 * views. It also receives navigation item selections and Google API connection failures.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, BaseView, GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface, ClearPopupViewInterface {

    private static final String TAG = "MainActivity";
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.mainActivityViewPager)
    MyViewPager mainActivityViewPager;
    @BindView(R.id.tabBarLayout)
    LinearLayout tabBarLayout;
    @BindView(R.id.tabBarFeedsText)
    TextView tabBarFeedsText;
    @BindView(R.id.tabBarFeedsIcon)
    ImageView tabBarFeedsIcon;
    @BindView(R.id.tabBarFixturesText)
    TextView tabBarFixturesText;
    @BindView(R.id.tabBarFixturesIcon)
    ImageView tabBarFixturesIcon;
    @BindView(R.id.tabBarNewsLayout)
    RelativeLayout tabBarNewsLayout;
    @BindView(R.id.tabBarNewsText)
    TextView tabBarNewsText;
    @BindView(R.id.tabBarNewsIcon)
    ImageView tabBarNewsIcon;
    @BindView(R.id.tabBarVodsText)
    TextView tabBarVodsText;
    @BindView(R.id.tabBarVodsIcon)
    ImageView tabBarVodsIcon;
    @BindView(R.id.tabBarBoardLayout)
    RelativeLayout tabBarBoardLayout;
    @BindView(R.id.tabBarBoardText)
    TextView tabBarBoardText;
    @BindView(R.id.tabBarBoardIcon)
    ImageView tabBarBoardIcon;

    @BindView(R.id.tabLayoutDivider) View tabLayoutDivider;

    @Inject
    CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter;
    @Inject
    SubscribeOn subscribeOn;
    @Inject
    ObserveOn observeOn;
    @Inject
    Feed2Presenter feed2Presenter;
    @Inject
    NewsListPresenter newsListPresenter;
    @Inject
    VideoListPresenter videoListPresenter;
    @Inject
    GetBoardPostAndCommentListPresenter getBoardPostAndCommentListPresenter;
    @Inject
    PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    SyncAllUserFollowingPresenter syncAllUserFollowingPresenter;
    @Inject
    FillTeamNamesInFeedNewPresenter fillTeamNamesInFeedNewPresenter;
    //Injecting 3 typefaces
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    @Named("RobotoMedium")
    Typeface robotoMedium;

    @Inject
    Context context;
    @Inject
    MatchesByIdPresenter matchesByIdPresenter;
    @Inject
    SharedPreferences pref;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.left_setting)
    ImageView leftSetting;
    @BindView(R.id.left_feedback)
    ImageView leftFeedback;
    @BindView(R.id.left_search)
    ImageView leftSearch;
    @BindView(R.id.leftNavRecyclerView)
    RecyclerView leftNavRecyclerView;
    @BindView(R.id.drawer_layout)
    MyNavigationDrawer drawer;
    @BindView(R.id.leftNavContainer)
    RelativeLayout leftNavContainer;
    @BindView(R.id.leftNav)
    RelativeLayout leftNavLayout;
    @BindView(R.id.rightNav)
    RelativeLayout navView2;

    @BindView(R.id.openLeftNavImg)
    ImageView openLeftNavImg;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.searchImg)
    ImageView searchImg;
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
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.openFeedImg)
    ImageView openFeedImg;
    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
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
     * One off and one on drawable per tab bar entry, used to show which tab is selected.
     */
    Drawable drawableTabbarFanzoneOff, drawableTabbarFanzoneOn, drawableTabbarNewsOff, drawableTabbarNewsOn, drawableTabbarVideoOff, drawableTabbarVideoOn
            , drawableTabbarMyFeedOff, drawableTabbarMyFeedOn, drawableTabbarScoreOff, drawableTabbarScoreOn;
    MainLeftNavRecyclerViewAdapter mainLeftNavRecyclerViewAdapter;
    int colorMain, colorInactiveTabBarText;
    ViewAllFollowingsRecyclerViewAdapter rightNavRecyclerViewAdapter;
    List<Info> allFollowedInfoObservingOrder;
    List<Info> preferenceInfoList;
    List<Info> favoriteTeams;
    List<Info> favoriteLeagues;
    List<Info> popularLeagues;
    List<Info> favoritePlayers;
    List<Info> previousFavoriteTeams;
    List<Info> previousFavoriteLeagues;
    List<Info> previousFavoritePlayers;
    List<Integer> popularLeaguesIds;
    List<League> allRelevantLeagues;
    List<HotEvent> hotEventList;
    HashMap<Pair<Integer, Integer>, LeagueMatch> danglingLeagueMatch;
    private GoogleApiClient mGoogleApiClient;
    String userId;
    String country, language, locale, userAgent;
    boolean allLeagueInfoFromDBObtained;
    int fragmentIndex;
    String lastTimeStamp;
    int lastFeedIndex;
    int lastNewsIndex;
    int lastVodsIndex;
    int lastScoresIndex;
    int lastTeamBoardIndex;
    List<Integer> leaguePref;
    List<Integer> teamPref;
    List<Integer> playerPref;
    List<Integer> matchPref;
    /**
     * Array counterparts of the preference lists above, kept apart from the past ids below so old
     * and new sets can be compared.
     */
    int[] leagueIds;
    int[] teamIds;
    int[] playerIds;
    int[] matchIds;
    int leagueCounter1 = 0;
    int teamCounter1 = 0;
    int playerCounter1 = 0;
    int leagueSize = 0;
    int teamSize = 0;
    int playerSize = 0;
    int pastLeagueSize = 0;
    int pastTeamSize = 0;
    int pastPlayerSize = 0;
    int[] pastLeagueIds;
    int[] pastTeamIds;
    int[] pastPlayerIds;

    List<UserPreference> prevAllUserPreferenceExceptMatch, allUserPreferenceExceptMatch;
    int[] pastMatchIds;
    CallbackManager callbackManager;
    boolean scrollToFirst;

    int currentFollowingSize;
    int previousFollowingSize;
    boolean followingsChanged;
    boolean isFromBackPressed;
    boolean imageUsageLevelChanged;
    boolean mainLanguageUpdated;
    boolean matchPreferenceChanged;
    boolean newsLangChanged;
    String appLang;
    boolean notificationLevelChanged;

    CardView
            choice;

    RelativeLayout
            choice_news_layout;
    RelativeLayout
            restOfTheChoicePopupView;

    TextView
            choiceNews;

    RelativeLayout
            choice_video_layout;

    TextView
            choiceVideo;

    RelativeLayout
            choice_stat_layout;

    TextView
            choiceStat;


    RelativeLayout
            choice_matchpreview_layout;

    TextView
            choiceMatchPreview;

    RelativeLayout
            choice_fixtures_layout;

    TextView
            choiceFixtures;

    ImageView
            choiceNewsButton;

    ImageView
            choiceVideoButton;

    ImageView
            choiceStatButton;

    ImageView
            choiceMatchPreviewButton;

    ImageView
            choiceFixturesButton;


    /**
     * One flag per choice entry, matching the choice layouts above.
     */
    boolean isChoiceNewsShowing;
    boolean isChoiceVideoShowing;
    boolean isChoiceStatShowing;
    boolean isChoiceMatchPreviewShowing;
    boolean isChoiceFixtureShowing;

    boolean resumedJustNow;
    boolean fragmentBecameVisibleCalledAlready;

    public boolean backPressedForExit;

    boolean jumpedDirectlyToAFeedTab;
    boolean checkRightDrawerStatus;
    boolean isFollowingFootballOnly;

    public PopupWindow upcomingPopupWindow;

    List<FeedsFragment> myFeedFragments;
    MainActivityFeedsFragmentPagerAdapter fragmentPagerAdapterFeeds;
    FeedMemento feedAllMemento;
    int[] preferencesType;
    boolean enteredFromWidget;
    int fromWidgetSpinnerIndex;
    int imageUsageLevel;
    String[] tabNames;
    Intent createIntent;
    Bus bus;
    TeamBoardFragment[] teamBoardFragments;
    PostsAndCommentsCareTaker postsAndCommentsCareTaker;
    int previousPosition;
    int previousViewPager;
    int positionToScrollToInBoardFragmentOnReturn;
    boolean keepCurrentFragmentManager;
    boolean justClosedTheOtherDrawer;
    String[] videoTabNames;
    NvFrag[] videosFragments;
    boolean pauseAnyScoreDownload;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterNews;
    NvCareTaker newsCareTaker;
    boolean changedPreferenceInNonFeedSpinner = false;
    /**
     * The 4 is only the starting capacity; the list starts empty, so get() works only after
     * matching add() calls.
     */
    List<List<LeagueMatch>> allSavedLeagueMatches = new ArrayList<>(4);
    String[] scoresTabNames;
    String[] newsTabNames;
    String[] dislikeFailedString;
    String[] likeFailedString;
    PopupWindow firstWritePopupWindow;
    PopupWindow needToLogInToWritePopupWindow;
    PopupWindow videoWarningPopupWindow;
    PopupWindow calendarPopupWindow;
    PopupWindow feedFiltercheckBoxes;
    String[] teamBoardTabNames;
    MtgWallHandler mvHandler;

    AllFeedViewModel allFeedViewModel;
    ScoresCareTaker scoresCareTaker;
    NvCareTaker nvCareTaker;

    ScoresFragment[] scoresFragments;
    NvFrag[] newsFragments;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterScores;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterVideos;

    Handler mHandler;
    int spinnerIndex;
    boolean feedFilterOpened;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterTeamBoards;
    boolean movedDirectlyToFeedBefore = false;
    boolean movedDirectlyToScoresBefore = false;
    boolean movedDirectlyToNewsBefore = false;
    boolean movedDirectlyToVideosBefore = false;
    boolean movedDirectlyToTeamBoardBefore = false;
    boolean firstTime;
    int savedFragmentIndex;
    int savedSpinnerIndex;
    String firstTimeStamp;

    boolean activityRecreatedAfterKilled;
    boolean checkingEmailConfirmationAtTheMoment;
    boolean excludeImage;
    boolean executeRefresh;
    int feedEntityId;
    boolean feedPresenterAttached;
    boolean printFe01ForThe1stTime;
    int themeType;
    Unbinder unbinder;

    /**
     * Callback for board post, put and delete requests. Received data is ignored; completion
     * refreshes the team board and errors are only reported.
     */
    ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> postPutOrDelView = new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
        @Override
        public void onInfoReceived(Object data, int index) {
            //Needs nothing here!
            Timber.d("postPutOrDelView onInfoReceived");
        }

        @Override
        public void onInfoReceptionComplete() {
            // Errors from the reload go to Crashlytics and are not rethrown, so they never leave
            // this callback.
            try {
                Timber.d("postPutOrDelView onInfoReceptionComplete");

                // The flag is reset only when it is set, so a plain completion causes no
                // preference write.
                if (pref.getBoolean("updateBoardAfterExitingBoardActivity", false))
                    pref.edit().putBoolean("updateBoardAfterExitingBoardActivity", false).apply();
                // The board reload runs after every completed post, put or delete, whether or not
                // the flag was set.
                showSavedTeamBoardPostsOrDownloadMore(0, true, -2, null);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int index, int flag1, Object data) {
            try {
                Timber.w("postPutOrDelView onErrorWhileReceivingInfo: %s", e.toString());

                // Only timeouts and errors the RetrofitException marks as recoverable are reported
                // as FAI01; any other error is only written to the log above.
                if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> param = new ArrayMap<>();
                    // Turns the failure into one code: 900 for a socket timeout, 800 for a
                    // network-kind RetrofitException, 502 for a JSON-kind one, otherwise the HTTP
                    // status of the response, so a recoverable 503 reply is sent as "503". The
                    // timeout test comes first, and the check above allows only these two types,
                    // so the casts only ever see a RetrofitException.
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
     * Callback for like and dislike requests. Success needs no work; on failure the item's id is
     * handed to saveLikeOrDislikeAndSendLog according to flag1.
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
        public void onErrorWhileReceivingInfo(Throwable e, int index, int flag1, Object data) {
            try {
                Timber.w("postLikeView onErrorWhileReceivingInfo: %s", e.toString());

                // data must be a List whose first element is a String. Every ";;" is removed from
                // it, so "42;;" becomes "42". Any other shape throws here and ends in the catch
                // below, so neither the like state is saved nor FAI01 sent.
                String id = ((String) ((List) data).get(0)).replace(";;", "");
                // Only flag1 values 0 and 1 are passed on. For any other value nothing is saved,
                // but the failure event below can still be sent.
                if (flag1 == 0)
                    saveLikeOrDislikeAndSendLog(id, null, 0);
                else if (flag1 == 1)
                    saveLikeOrDislikeAndSendLog(id, null, 1);


                // Same filter as in postPutOrDelView: only timeouts and recoverable
                // RetrofitException errors are reported.
                if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> param = new ArrayMap<>();
                    // Same code mapping as in postPutOrDelView (900 timeout, 800 network, 502
                    // JSON, else the HTTP status); keep both in step so FAI01 values mean the same
                    // for either request.
                    param.put("val_int", String.valueOf(e instanceof SocketTimeoutException ? 900 : ((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : ((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code()));
                    sendRegularEvent("FAI01", param);
                }
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }
    };

}
