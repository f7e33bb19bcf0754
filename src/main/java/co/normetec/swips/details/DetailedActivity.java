package co.normetec.swips.details;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import co.normetec.data.RealmSessionRepository;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.presenters.BkLeadersByLeaguePresenter;
import co.normetec.domain.presenters.BsLeadersByLeaguePresenter;
import co.normetec.domain.presenters.DetailedLeaguePresenter;
import co.normetec.domain.presenters.DetailedPersonalStatsPresenter;
import co.normetec.domain.presenters.DetailedPlayerPresenter;
import co.normetec.domain.presenters.DetailedTeamPresenter;
import co.normetec.domain.presenters.FillTeamNamesInFeedNewPresenter;
import co.normetec.domain.presenters.FoLeadersByLeaguePresenter;
import co.normetec.domain.presenters.GetOrPostPollAndBoardCommentsPresenter;
import co.normetec.domain.presenters.InjuriesByTeamPresenter;
import co.normetec.domain.presenters.LeaguePresenter;
import co.normetec.domain.presenters.MatchBaseballPresenter;
import co.normetec.domain.presenters.MatchBasketballPresenter;
import co.normetec.domain.presenters.MatchFootballPresenter;
import co.normetec.domain.presenters.MatchInfoAndMatchPresenter;
import co.normetec.domain.presenters.MatchesByIdPresenter;
import co.normetec.domain.presenters.NewsListPresenter;
import co.normetec.domain.presenters.PlayerListOfATeamFromWebPresenter;
import co.normetec.domain.presenters.PlayerPresenter;
import co.normetec.domain.presenters.StandingsByLeaguePresenter;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.discussionboard.PollAndCommentsMemento;
import co.normetec.swips.details.common.injuries.CoInFragHandler;
import co.normetec.swips.details.common.standings.StandingData;
import co.normetec.swips.details.match.commentary.MaCoFragHandler;
import co.normetec.swips.details.match.facts.bkbs.MaFaBkFragHandler;
import co.normetec.swips.details.match.facts.bkbs.MaFaBsFragHandler;
import co.normetec.swips.details.match.facts.fo.MaFaFoFragHandler;
import co.normetec.swips.details.match.header.MatchHeaderView;
import co.normetec.swips.details.match.info.MaInFragHandler;
import co.normetec.swips.details.match.lineup.MaLiFoFragHandler;
import co.normetec.swips.details.match.stats.bk.MaStBkFragHandler;
import co.normetec.swips.details.match.stats.bs.MaStBsFragHandler;
import co.normetec.swips.details.match.stats.fo.MaStFoFragHandler;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeFragHandler;
import co.normetec.swips.details.nonmatch.playerStats.PlStFragHandler;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoFragHandler;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.main.scores.ScoresMemento;
import co.normetec.swips.realmDirectAccess.PlayersNamesFromWebPresenter;
import co.normetec.swips.realmDirectAccess.RealmCountrySimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.views.MyViewPager;
import co.normetec.swips.views.OnKeyPrimeEditText;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.squareup.otto.Bus;
import io.reactivex.disposables.Disposable;
import io.realm.RealmConfiguration;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Screen for details, with the app bar offset listener, comment-writing, popup-clearing and
 * keyboard-visibility callbacks in one class. Many fields are public so other classes can read or
 * set them directly.
 */
public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {
    /**
     * Not final, so any class can reassign the log tag.
     */
    public static String TAG = "DetailedActivity";
    /**
     * -1 sits outside the MATCH_ range of 0 to 4, so it never equals one of those sections.
     */
    public static final int ALL = -1;
    public static final int MATCH_ALL = 0;
    public static final int MATCH_INFO = 1;
    public static final int MATCH_RECENTS = 2;
    public static final int MATCH_STANDINGS = 3;
    public static final int MATCH_CHEERINGS = 4;
    /**
     * These four are private static but not final, so they are not compile-time constants. Java
     * will not accept them as switch case labels.
     */
    private static int INNINGSPITCHED = 3;
    private static int TWO_DECIMAL = 1;
    private static int THREE_DECIMAL_REMOVELEADINGZERO = 2;
    /**
     * No initializer, so this is 0. That keeps it distinct from the 1, 2 and 3 above.
     */
    private static int ONE_DECIMAL;
    /**
     * Consecutive codes 1001 to 1008. They never overlap the 0 to 4 or -1 values above.
     */
    public static final int GET_INTENT_VALUE = 1001;
    public static final int SET_INIT_VALUE = 1002;
    public static final int SET_PREF_VALUE = 1003;
    public static final int SET_INIT = 1004;
    public static final int SET_INIT_COMPONENT_VIEW = 1005;
    public static final int SET_HEADER_VIEW = 1006;
    public static final int SET_FRAGMENT = 1007;
    public static final int SET_ONRESUME = 1008;
    /**
     * HEADER_COMPRESSED_FULLY shares the value 0 with MATCH_ALL. Values from these two groups must
     * not be compared or stored in the same variable.
     */
    public static final int HEADER_COMPRESSED_FULLY = 0;
    public static final int HEADER_EXPANDED_FULLY = 1;
    public static final int HEADER_IN_BETWEEN = 2;
    /**
     * The Facebook type is written out in full even though it is imported by simple name. See
     * mAdView for the clash.
     */
    com.facebook.ads.AdView fbAdView;
    AdRequest adRequest;
    Drawable adBtBgDrawable;
    int adBtBgDrawableResId;

    /**
     * All these flags start false, which is the Java default, until code sets them.
     */
    public boolean matchReceived;
    public boolean matchInfoReceived;
    public boolean matchStandingsReceived;
    public boolean matchAllReceived;
    public boolean playersSeasonAndRecentStatInfoReceivedAtLeastOnce;
    public boolean playersTeamInfoReceived;
    public Player player;
    public Team team;
    public MatchFootball currentMatchFootball;
    public MatchBasketball currentMatchBasketball;
    public MatchBaseball currentMatchBaseball;
    public int fzIndex;

    /**
     * androidx Pair has final first and second fields. To change either one, build a new Pair.
     */
    public Pair<String, String> socialIds;
    @Inject
    BkLeadersByLeaguePresenter bkLeadersByLeaguePresenter;
    /**
     * These indices default to 0, which is also a valid page position. An unset index is therefore
     * indistinguishable from page 0.
     */
    int pageNum;
    int previousPageNum;
    int newsFragmentIndex;
    int standingsFragmentIndex;
    int scheduleFragmentIndex;
    int injuriesFragmentIndex;
    int leadersFragmentIndex;
    int rosterFragmentIndex;
    int personalStatFragmentIndex;
    int infoFragmentIndex;
    public int leagueCategory;
    int socialFragmentIndex;
    int forumFragmentIndex;
    int pushedContentId;
    PollAndCommentsMemento pollAndCommentsMemento;
    String matchStatusType;
    String status_type;
    int defaultInterval;
    public String appLang;
    String language;
    String locale;
    String id;
    public int infoType;
    public int infoId;
    public int infoSportType;
    int leagueId;
    private String[] likeFailedString;
    private String[] dislikeFailedString;
    int notificationLevel;
    int matchTeam1Id;
    int matchTeam2Id;
    int matchLeagueId;
    int leagueLeaderTeamCounter;
    boolean scoresCalledBefore;
    boolean newsCalledBefore;
    String matchStartDate;
    public int awayTeamVoteCount;
    public int homeTeamVoteCount;
    int awayTeamImgCacheVersion;
    int homeTeamImgCacheVersion;
    boolean enteredFromPush;
    boolean enteredFromWidget;
    public League league;
    Bundle standingsFragmentArgs;
    public StandingData standingData;
    /**
     * One inner list per group of standings. An empty outer list and an empty inner list are
     * different cases.
     */
    public List<List<Standings>> listOfWCQStandings;
    List<Standings> listStandings;
    List<TournamentStandings> listTournamentStandings;
    List<TournamentRoundStandings> listTournamentRoundStandings;
    boolean isThisFollowed;
    public boolean isThisTeamInjury;
    boolean isAway;
    boolean excludeImage;

    List<Pair<Integer, Integer>> missingIndicesAndIdsForStandingsTeams;
    int playerCounter;
    List<Pair<Integer, Integer>> playerRelatedTeamIndicesAndIdsNotFoundInDb;
    int teamCounter;
    List<Pair<Integer, Integer>> missingIndicesAndIdsForLeagueLeadersTeams;
    List<Team> teamListForStandings;
    boolean leagueStandingsReceived;
    boolean leagueInfoReceived;
    boolean teamInfoReceived;
    boolean team1AndTeam2InfoReceivedForMatch;
    boolean statusReceived;
    boolean matchStandingsFragmentUpdated;
    boolean matchInfoProcessed;
    boolean matchStandingsProcessed;
    boolean readingLeagueLeaderTeamInfoDone;
    boolean readingLeaderPlayerInfoDone;
    public League leagueForLeagueLeaders;
    List<Pair<Integer, Integer>> missingIndicesAndIds;
    boolean retrievingTeamInfoAtTheMoment;
    boolean retrievingLeagueInfoAtTheMoment;
    boolean retrievingPlayersTeamInfoAtTheMoment;
    public Match match;
    MatchInfo matchInfoFootball;
    MatchInfo matchInfoBasketball;
    MatchInfo matchInfoBaseball;
    public List<Integer> injuredPlayerIds;
    List<Player> playerList;
    List<Team> teamListForLeagueLeaders;
    boolean reloadDownLoadInitiatedFromMyRunnable;
    League standingsLeague;
    boolean standingsLeagueUpdated;
    List<Team> team1AndTeam2List;
    int numConferenceForBaseballLeagueLeaders;
    String startTime;
    String endTime;
    int numStatsOfFootballLeagueLeaders;
    List<Player> allPlayers;
    int numStatsOfBasketballLeagueLeaders;
    int numStatsOfBaseballLeagueLeaders;
    List<Integer> leaders_ids;
    List<Integer> leaders_teams_ids;
    /**
     * Keeping the subscription lets it be disposed later. Dropping this reference without
     * disposing leaves the stream running.
     */
    Disposable matchInfoAllAndMatchDisposable;
    boolean matchTeam1And2ImageReceived;
    boolean mayCallOnResume;
    boolean processingMatchInfoAtTheMoment;
    boolean processingMatchAllAtTheMoment;
    boolean matchFillingStarted;
    boolean matchFillingFinishedOnce;

    String feedItems;
    FeedNew scoresFeedNewForUnfilledNames;
    ScoresMemento scoresMemento;

    NvMemento newsMemento;
    /**
     * Stays 0 until a refresh time is written. Elapsed time computed against it before then is
     * measured from 0.
     */
    long lastRefreshTime;
    /**
     * The explicit false matches the default value.
     */
    private boolean shouldJumpToPageNum = false;
    int lastWrittenRank;
    @Inject
    FillTeamNamesInFeedNewPresenter fillTeamNamesInFeedNewPresenter;
    @Inject
    GetOrPostPollAndBoardCommentsPresenter getOrPostPollAndBoardCommentsPresenter;
    MaInFragHandler maInFragHandler;
    MaFaFoFragHandler maFaFoFragHandler;
    MaFaBkFragHandler maFaBkFragHandler;
    MaFaBsFragHandler maFaBsFragHandler;
    MaLiFoFragHandler maLiFoFragHandler;
    MaCoFragHandler maCoFragHandler;
    MaStFoFragHandler maStFoFragHandler;
    MaStBkFragHandler maStBkFragHandler;
    MaStBsFragHandler maStBsFragHandler;
    LeLeFragHandler leLeFragHandler;
    PlStFragHandler plStFragHandler;
    CoInFragHandler coInFragHandler;
    TeRoFragHandler teRoFragHandler;

    @BindView(R.id.entireLayout)
    CoordinatorLayout entireLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.detailedActivity_tabLayout)
    TabLayout detailedActivityTabLayout;
    @BindView(R.id.detailedActivityViewPager)
    MyViewPager detailedActivityViewPager;
    @BindView(R.id.detailedIconLayout)
    LinearLayout detailedIconLayout;
    @BindView(R.id.inputEditText)
    public OnKeyPrimeEditText eTComment;
    @BindView(R.id.cLComment)
    public ConstraintLayout cLComment;
    @BindView(R.id.cLCommentInner)
    public ConstraintLayout cLCommentInner;
    @BindView(R.id.cLChoices)
    public ConstraintLayout cLChoices;

    public String category_cd;
    @BindView(R.id.btnPost)
    public
    android.widget.Button btnPost;

    @BindView(R.id.moveBack)
    FrameLayout moveBack;

    @BindView(R.id.name)
    TextView name;
    /**
     * The popup, dialog and buttons are not view-bound. They stay null until code assigns them.
     */
    PopupWindow firstWritePopupWindow;
    public BottomSheetDialog dLLoginSelect;
    /**
     * All three buttons are declared together and are null until assigned.
     */
    public Button btnAnonymous, btnCancel, btnLoginOrSignUp;

    @BindView(R.id.banner_ad_container)
    RelativeLayout bannerAdContainer;

    @BindView(R.id.gRCollapsedForJB)
    Group gRCollapsedForJB;

    @BindView(R.id.iVHomeTeamEmblemForJB)
    AppCompatImageView iVHomeTeamEmblemForJB;
    @BindView(R.id.tVHomeTeamScoreForJB)
    AppCompatTextView tVHomeTeamScoreForJB;
    @BindView(R.id.iVAwayTeamEmblemForJB)
    AppCompatImageView iVAwayTeamEmblemForJB;
    @BindView(R.id.tVAwayTeamScoreForJB)
    AppCompatTextView tVAwayTeamScoreForJB;
    @BindView(R.id.iVCompressedScoreBorder)
    AppCompatImageView iVCompressedScoreBorder;

    /**
     * The preview and review views are not ButterKnife-bound, unlike the compressed score views
     * above them. They are null until assigned in code.
     */
    AppCompatTextView tVPreview1;
    AppCompatTextView tVReview1;
    AppCompatTextView tVPreview2;
    AppCompatTextView tVReview2;
    Group gRReviewAndPreview;
    boolean previewAvailable;
    boolean reviewAvailable;
    @BindView(R.id.numBytes)
    public TextView tVNumBytes;
    RelativeLayout choice_bid_layout;
    RelativeLayout choice_official_layout;
    RelativeLayout choice_agreed_layout;
    RelativeLayout choice_rumor_layout;
    @BindView(R.id.homeFoAwayBsBk)
    public TextView homeFoAwayBsBk;
    @BindView(R.id.awayFoHomeBsBk)
    public TextView awayFoHomeBsBk;
    @BindView(R.id.neutral)
    public TextView neutral;
    TextView gameStatus;
    TextView leftTeamScoreView, rightTeamScoreView;
    TextView penaltyScoreView;
    RelativeLayout penaltyScoreViewLayout;
    ProgressBar centerCircle;
    RelativeLayout centerCircleRelatedLayout;
    ConstraintLayout leftTeamLayout, rightTeamLayout;
    ImageView leftTeamImage, rightTeamImage;
    public TextView leftTeamName,  rightTeamName;
    TextView penaltyWinnerLeft, penaltyWinnerRight;
    TextView left, right;
    TextView date;

    ImageView reviewIndicatorIcon;
    LinearLayout reviewIndicator;
    TextView reviewIndicatorText;

    TextView choiceOfficial;
    TextView choiceRumor;
    TextView choiceBid;
    TextView choiceAgreed;
    ImageView choiceOfficialButton;
    ImageView choiceRumorButton;
    ImageView choiceBidButton;
    ImageView choiceAgreedButton;
    /**
     * All four default to false.
     */
    boolean isChoiceOfficialShowing, isChoiceRumorShowing, isChoiceBidShowing, isChoiceAgreedShowing;
    TextView bsTimeTextView;
    ImageView bsTopOrBot;
    int matchLineupFragmentIndex;
    int matchStatsFragmentIndex;
    int matchFactsFragmentIndex;
    int matchCommentaryFragmentIndex;
    private int previousContentHeight;
    private int originalContentHeight;
    boolean isFilterOpen; //whether the filter is drawn out and show
    private ConstraintSet constraintSet;
    private ConstraintLayout rootLayout;
    private boolean isResumed;
    float prevPercentage;
    String previousStatValue;

    String[] baseballMatchRegTabItems, footballMatchRegTabItems;
    String[] baseballMatchDetailsTabItems, basketballMatchDetailsTabItems, footballMatchDetailsTabItems;

    @BindView(R.id.navigateToMainActivity)
    FrameLayout navigateToMainActivity;
    @BindView(R.id.navigateToMainActivityImage)
    ImageView navigateToMainActivityImage;

    Bitmap matchTeam1ImageBitmapForSharing;
    Bitmap matchTeam2ImageBitmapForSharing;
    Bitmap matchLeagueImageBitmapForSharing;
    int fragmentId;

    boolean onResumeReached;
    int numWaitedForTeamImages;

    /**
     * Declared without injection or binding, so it is null until assigned.
     */
    FragmentManager fragmentManager ;
    FragmentPagerAdapter fragmentPagerAdapter;



    @Inject SessionRepository sessionRepository;
    @Inject RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject RealmCountrySimplePresenter realmCountrySimplePresenter;
    @Inject RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject RealmMatchSimplePresenter realmMatchSimplePresenter;
    @Inject RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    @Inject MatchesByIdPresenter matchesByIdPresenter;

    @Inject PlayersNamesFromWebPresenter playersNamesFromWebPresenter;
    @Inject PlayerListOfATeamFromWebPresenter playerListOfATeamFromWebPresenter;
    @Inject PlayerPresenter playerPresenter;
    @Inject SharedPreferences pref;
    Bus bus;

    @Inject DetailedLeaguePresenter detailedLeaguePresenter;
    @Inject LeaguePresenter leaguePresenter;
    @Inject StandingsByLeaguePresenter standingsByLeaguePresenter;
    @Inject FoLeadersByLeaguePresenter foLeadersByLeaguePresenter;
    @Inject BsLeadersByLeaguePresenter bsLeadersByLeaguePresenter;
    @Inject DetailedTeamPresenter detailedTeamPresenter;
    @Inject DetailedPlayerPresenter detailedPlayerPresenter;
    @Inject DetailedPersonalStatsPresenter detailedPersonalStatsPresenter;
    @Inject MatchFootballPresenter matchFootballPresenter;
    @Inject MatchBasketballPresenter matchBasketballPresenter;
    @Inject MatchBaseballPresenter matchBaseballPresenter;
    @Inject MatchInfoAndMatchPresenter matchInfoAndMatchPresenter;
    @Inject NewsListPresenter newsListPresenter;
    @Inject InjuriesByTeamPresenter injuriesByTeamPresenter;
    @Inject Context context;
    @Inject RealmConfiguration realmConfiguration;
    @Inject RealmSessionRepository realmSessionRepository;
    @Inject @Named("RobotoBold") Typeface robotoBold;
    @Inject @Named("RobotoRegular") Typeface robotoRegular;

    boolean fillingUnfilledTeamNamesForScoresAtTheMoment;
    View currentAdView;
    MtgNativeHandler nativeHandle;
    Handler mHandler;
    /**
     * Written out in full because the simple name AdView already refers to the imported Facebook
     * class. Both ad types can be present at once.
     */
    @BindView(R.id.adView)
    com.google.android.gms.ads.AdView mAdView;

    /**
     * The array length fixes how many fragments can be held. Slots that were never filled are
     * null.
     */
    Fragment[] myFragments;
    String country;
    float density;
    int screenSize;

    /**
     * All four flags default to false.
     */
    boolean fbAdViewLoaded, admobAdViewLoaded, mobvistaAdViewLoaded, enterFromHotEvent;

    int playerSubstractor;

    int imageUsageLevel;
    Campaign currentCampaign;

    String[] tabMenus;


    boolean feedPresenterAttached;

    @BindView(R.id.preloadView)
    ProgressBar preloadView;
    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;

    MatchHeaderView matchHeaderView;

    /**
     * Each entry pairs a String key with the view that should receive the team rows once they are
     * found.
     */
    List<Pair<String, ShowInfoView<List<RealmTeamSimple2>>>> missingTeamNamesToBeAskedQueued;

    @BindView(R.id.followingThisImage)
    ImageView followThisEntityImage;
    @BindView(R.id.followingThis)
    FrameLayout followThisEntity;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    boolean takeoutHomeIcon;

    boolean messagePosted;

}
