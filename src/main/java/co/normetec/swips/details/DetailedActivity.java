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
import co.normetec.data.utils.ConstantsData;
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
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.main.scores.ScoresMemento;
import co.normetec.swips.realmDirectAccess.PlayersNamesFromWebPresenter;
import co.normetec.swips.realmDirectAccess.RealmCountrySimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.Constants;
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
import android.os.Message;
import androidx.collection.ArrayMap;
import butterknife.Unbinder;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.domain.presenters.TransferListPresenter;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.domain.presenters.VideoListPresenter;
import co.normetec.domain.views.ShowInfoViewForFragmentCallTypeDataAndIsPartial;
import co.normetec.domain.views.ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoFrag;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.transfer.TransferMemento;
import co.normetec.swips.realmDirectAccess.TeamsNamesFromWebPresenter;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import java.net.SocketTimeoutException;
import timber.log.Timber;
import co.normetec.domain.ShowInfoViewForFragmentCallTypeAndData;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.TransferList;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import java.util.Date;
import java.util.ArrayList;
import co.normetec.domain.entities.MatchInfoAllAndMatch;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.domain.entities.timeVariant.matchCommon.AllStandings;
import co.normetec.swips.BaseServerData;
import co.normetec.swips.details.common.injuries.CoInServerData;
import co.normetec.swips.details.common.injuries.InjuriesFragment;
import co.normetec.swips.details.common.standings.StandingsFragment;
import android.text.TextUtils;
import android.view.Gravity;
import co.normetec.domain.entities.timeInvariant.Country;
import co.normetec.swips.details.nonmatch.info.NonmatchInfoFragment;
import co.normetec.swips.details.nonmatch.social.SocialFragment;
import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.entities.timeInvariant.BasketballLeaders;
import co.normetec.domain.entities.timeInvariant.FootballLeaders;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentConferenceStandings;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalStatList;
import co.normetec.swips.details.nonmatch.playerStats.PlStFrag;
import co.normetec.swips.details.nonmatch.playerStats.PlStServerData;
import android.os.AsyncTask;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoServerData;
import java.util.Map;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.view.Choreographer;
import androidx.viewpager.widget.ViewPager;
import butterknife.ButterKnife;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.details.match.header.MatchHeaderViewFull;
import android.content.Intent;
import android.util.Log;
import co.normetec.swips.details.common.discussionboard.DiscussionBoardFragment;
import co.normetec.swips.details.match.commentary.MaCoFrag;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBkFragment;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBsFragment;
import co.normetec.swips.details.match.facts.fo.MatchFactsFoFragment;
import co.normetec.swips.details.match.info.MatchInfoFragment;
import co.normetec.swips.details.match.lineup.MatchLineupFootballFragment;
import co.normetec.swips.details.match.stats.bk.MatchStatsBkFragment;
import co.normetec.swips.details.match.stats.bs.MatchStatsBsFragment;
import co.normetec.swips.details.match.stats.fo.MatchStatsFoFragment;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeFrag;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.transfer.TransferFragment;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.details.common.standings.WorldCupPrelimStandingFragment;
import co.normetec.swips.main.InfoIds;
import co.normetec.swips.main.scores.ScoresFragFactory;
import android.net.Uri;
import android.view.WindowManager;
import butterknife.OnClick;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.main.LoadMoreDataEvent;
import com.squareup.otto.Subscribe;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import androidx.cardview.widget.CardView;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsToSend;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultElementPost;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;
import co.normetec.swips.details.match.info.MatchInfoSpecificCallParams;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchDetailsBasketball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.RawMatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.CMatchLineups;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchLineups;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchCommentaryFootball;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchDetails;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.RawMatchStatFootball;
import co.normetec.swips.details.match.commentary.MaCoServerData;
import co.normetec.swips.details.match.facts.bkbs.MaFaBkServerData;
import co.normetec.swips.details.match.facts.fo.MaFaFoServerData;
import co.normetec.swips.details.match.info.MaInServerData;
import co.normetec.swips.details.match.lineup.MaLiFoServerData;
import co.normetec.swips.details.match.stats.bk.MaStBkServerData;
import co.normetec.swips.details.match.stats.fo.MaStFoServerData;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchCurrentStatusBaseball;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.RawMatchDetailsBaseball;
import co.normetec.swips.MyMintegralAdListener;
import co.normetec.swips.details.common.injuries.InjuriesSpecificCallParams;
import co.normetec.swips.details.match.facts.bkbs.MaFaBsServerData;
import co.normetec.swips.details.match.stats.bs.MaStBsServerData;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdSize;
import co.normetec.domain.entities.AdInfo;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity;
import co.normetec.swips.views.viewholders.SchedulesFragmentViewHolderToShare;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.util.TypedValue;
import java.util.Locale;
import co.normetec.swips.normetecContents.MatchPreviewActivity;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import static android.util.TypedValue.COMPLEX_UNIT_DIP;
import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeServerData;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeCallParams;
import co.normetec.swips.details.nonmatch.playerStats.PlStCallParams;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoCallParams;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import com.bumptech.glide.Glide;
import io.reactivex.Observable;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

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
    Drawable adBtBgDrawable;
    public boolean playersTeamInfoReceived;

    /**
     * androidx Pair has final first and second fields. To change either one, build a new Pair.
     */
    public Pair<String, String> socialIds;
    /**
     * These indices default to 0, which is also a valid page position. An unset index is therefore
     * indistinguishable from page 0.
     */
    int pageNum;
    int previousPageNum;
    int leadersFragmentIndex;
    int rosterFragmentIndex;
    int personalStatFragmentIndex;
    int socialFragmentIndex;
    int defaultInterval;
    String language;
    private String[] likeFailedString;
    private String[] dislikeFailedString;
    int leagueLeaderTeamCounter;
    boolean scoresCalledBefore;
    public int awayTeamVoteCount;
    boolean enteredFromWidget;
    public League league;
    public StandingData standingData;
    /**
     * One inner list per group of standings. An empty outer list and an empty inner list are
     * different cases.
     */
    public List<List<Standings>> listOfWCQStandings;
    List<TournamentStandings> listTournamentStandings;
    List<TournamentRoundStandings> listTournamentRoundStandings;
    public boolean isThisTeamInjury;

    List<Pair<Integer, Integer>> missingIndicesAndIdsForStandingsTeams;
    int playerCounter;
    List<Pair<Integer, Integer>> missingIndicesAndIdsForLeagueLeadersTeams;
    boolean matchStandingsFragmentUpdated;
    boolean matchStandingsProcessed;
    boolean readingLeagueLeaderTeamInfoDone;
    boolean readingLeaderPlayerInfoDone;
    public League leagueForLeagueLeaders;
    List<Pair<Integer, Integer>> missingIndicesAndIds;
    MatchInfo matchInfoFootball;
    MatchInfo matchInfoBasketball;
    MatchInfo matchInfoBaseball;
    public List<Integer> injuredPlayerIds;
    List<Player> playerList;
    List<Team> teamListForLeagueLeaders;
    boolean standingsLeagueUpdated;
    List<Team> team1AndTeam2List;
    int numConferenceForBaseballLeagueLeaders;
    String startTime;
    String endTime;
    int numStatsOfFootballLeagueLeaders;
    List<Player> allPlayers;
    int numStatsOfBasketballLeagueLeaders;
    int numStatsOfBaseballLeagueLeaders;
    List<Integer> leaders_teams_ids;
    /**
     * Keeping the subscription lets it be disposed later. Dropping this reference without
     * disposing leaves the stream running.
     */
    Disposable matchInfoAllAndMatchDisposable;
    boolean matchTeam1And2ImageReceived;

    String feedItems;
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
    MaFaBkFragHandler maFaBkFragHandler;
    MaFaBsFragHandler maFaBsFragHandler;
    MaLiFoFragHandler maLiFoFragHandler;
    MaCoFragHandler maCoFragHandler;
    MaStFoFragHandler maStFoFragHandler;
    MaStBkFragHandler maStBkFragHandler;
    MaStBsFragHandler maStBsFragHandler;
    PlStFragHandler plStFragHandler;
    CoInFragHandler coInFragHandler;
    TeRoFragHandler teRoFragHandler;

    @BindView(R.id.entireLayout)
    CoordinatorLayout entireLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.inputEditText)
    public OnKeyPrimeEditText eTComment;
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
    AppCompatTextView tVPreview2;
    AppCompatTextView tVReview2;
    @BindView(R.id.numBytes)
    public TextView tVNumBytes;
    @BindView(R.id.homeFoAwayBsBk)
    public TextView homeFoAwayBsBk;
    @BindView(R.id.awayFoHomeBsBk)
    public TextView awayFoHomeBsBk;
    @BindView(R.id.neutral)
    public TextView neutral;
    TextView leftTeamScoreView, rightTeamScoreView;
    TextView penaltyScoreView;
    ProgressBar centerCircle;
    ImageView leftTeamImage, rightTeamImage;
    public TextView leftTeamName,  rightTeamName;
    TextView penaltyWinnerLeft, penaltyWinnerRight;
    TextView left, right;

    ImageView reviewIndicatorIcon;
    LinearLayout reviewIndicator;
    TextView reviewIndicatorText;
    /**
     * All four default to false.
     */
    boolean isChoiceOfficialShowing, isChoiceRumorShowing, isChoiceBidShowing, isChoiceAgreedShowing;
    ImageView bsTopOrBot;
    private int previousContentHeight;
    boolean isFilterOpen; //whether the filter is drawn out and show
    private ConstraintSet constraintSet;
    private ConstraintLayout rootLayout;
    String previousStatValue;

    String[] baseballMatchRegTabItems, footballMatchRegTabItems;
    String[] baseballMatchDetailsTabItems, basketballMatchDetailsTabItems, footballMatchDetailsTabItems;
    int fragmentId;

    boolean onResumeReached;
    int numWaitedForTeamImages;

    /**
     * Declared without injection or binding, so it is null until assigned.
     */
    FragmentManager fragmentManager ;

    @Inject PlayersNamesFromWebPresenter playersNamesFromWebPresenter;
    @Inject PlayerPresenter playerPresenter;
    @Inject DetailedPlayerPresenter detailedPlayerPresenter;
    @Inject DetailedPersonalStatsPresenter detailedPersonalStatsPresenter;
    /**
     * Written out in full because the simple name AdView already refers to the imported Facebook
     * class. Both ad types can be present at once.
     */
    @BindView(R.id.adView)
    com.google.android.gms.ads.AdView mAdView;

    /**
     * All four flags default to false.
     */
    boolean fbAdViewLoaded, admobAdViewLoaded, mobvistaAdViewLoaded, enterFromHotEvent;

    int playerSubstractor;
    Campaign currentCampaign;

    String[] tabMenus;


    boolean feedPresenterAttached;

    @BindView(R.id.preloadView)
    ProgressBar preloadView;

    MatchHeaderView matchHeaderView;

    /**
     * Each entry pairs a String key with the view that should receive the team rows once they are
     * found.
     */
    List<Pair<String, ShowInfoView<List<RealmTeamSimple2>>>> missingTeamNamesToBeAskedQueued;

    @BindView(R.id.followingThisImage)
    ImageView followThisEntityImage;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    public View vBottomSheetDialog;
    @BindView(R.id.toolbarLayout)
    ConstraintLayout toolbarLayout;
    @BindView(R.id.vAnonymousPost)
    public View vAnonymousPost;
    ConstraintLayout timeLayout;
    LinearLayout timeLayoutTopEmptySpace;
    LinearLayout timeLayoutBottomEmptySpace;

    /**
     * Positions in myFragments. rosterFragmentIndex is compared with -1 before use.
     */
    int scheduleFragmentIndex;

    /**
     * Holds a scores feed between onInfoReceived and onInfoReceptionComplete while its team names
     * are still missing. It is null otherwise.
     */
    FeedNew scoresFeedNewForUnfilledNames;
    FeedNew unfilledTeamNamesFeedNew;
    /**
     * True while a scores feed is waiting for team names. It is reset whenever a complete feed
     * arrives.
     */
    boolean fillingUnfilledTeamNamesForScoresAtTheMoment;
    float xDpi;


    boolean teamPlayerInfoReceived;
    boolean uploadTeamLogoLater;
    @Inject
    TeamsNamesFromWebPresenter teamNamesFromWebPresenter;
    boolean teamNamesEnteredInMatchDetailForumFragment;
    @Inject
    TeamPresenter teamPresenter;
    boolean isNationalFoTeam = false;
    float innerRadiusOfCircularProgressbarInDp = 14.0f;

    @Inject
    PlayerListOfATeamFromWebPresenter playerListOfATeamFromWebPresenter;
    ShowInfoView<List<Player>> teamPlayerShowInfoView = new ShowInfoView<List<Player>>() {
        @Override
        public void onInfoReceived(List<Player> playerArrayListFromWeb) {
            Timber.d("teamPlayerShowInfoView onInfoReceived");
            // The player list goes to the roster fragment only when rosterFragmentIndex is not -1.
            if (rosterFragmentIndex != -1) {
                getTeRoFragHandler().updateNonUiThread(createTeRoServerData(playerArrayListFromWeb, team.getIs_national()>0?true:false, Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTeamPage(leagueCategory), null));
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("teamPlayerShowInfoView onInfoReceptionComplete");
            removeAllLoadingScreens();
            // The roster counts as received, and the presenter is destroyed, only while a team is
            // set and realm is open.
            if(team!=null && realm!=null && !realm.isClosed()) {
                teamPlayerInfoReceived = true;
                playerListOfATeamFromWebPresenter.destroy();
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {

                Timber.w("teamPlayerShowInfoView onErrorWhileReceivingInfo: " + e.toString());
                removeAllLoadingScreens();
                // The roster fragment receives a null list with the error so it can show a failed
                // state.
                if(doesFragmentExist(rosterFragmentIndex) && myFragments[rosterFragmentIndex] instanceof TeRoFrag){
                    getTeRoFragHandler().updateNonUiThread(createTeRoServerData(null, false, false, e));
                }

                // Only timeouts and recoverable Retrofit errors are reported, and the cast to
                // RetrofitException is reached only after the timeout check fails.
                if(e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())){
                    ArrayMap<String, String> additionalParameters = new ArrayMap<>();
                    // 900: timeout, 800: network, 502: malformed JSON, otherwise the HTTP status code
                    int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK) ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON) ? 502 : ((RetrofitException) e).getResponse().code();
                    additionalParameters.put("val_int", String.valueOf(errorCode));
                    sendRegularEvent("FAI01", additionalParameters);
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    };
    boolean isMatchHeaderLaidOut = false;
    float absoluteOffsetChangedRateToRedraw = 0.0f;
    int absoluteOffsetToRedraw = 0;
    int currentAppbarLayoutOffset = 0;

    @Inject
    VideoListPresenter videoListPresenter;

    int mHeaderState = 1;

    private boolean playerStatActive = false;

    // Runs the screen's setup steps on the main thread, one per message
    private Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case RUN_GET_INTENT_VALUE:
                    getIntentValue();
                    break;
                case RUN_SET_INIT_VALUE:
                    setInitValue();
                    break;
                case RUN_SET_PREF_VALUE:
                    setPrefValue();
                    break;
                case RUN_SET_INIT:
                    setInit();
                    break;
                case RUN_SET_INIT_COMPONENT_VIEW:
                    setInitComponentView();
                    break;
                case RUN_SET_HEADER_VIEW:
                    setHeaderView();
                    break;
                case RUN_SET_ON_RESUME:
                    setOnResume();
                    break;
                case RUN_SET_FRAGMENT:
                    setFragment();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * These codes are only matched as msg.what in uiHandler, so they must stay distinct. The
     * numbers themselves carry no meaning.
     */
    private static final int RUN_GET_INTENT_VALUE = 1001;
    private static final int RUN_SET_INIT_VALUE = 1002;
    private static final int RUN_SET_PREF_VALUE = 1003;
    private static final int RUN_SET_INIT = 1004;
    private static final int RUN_SET_INIT_COMPONENT_VIEW = 1005;
    private static final int RUN_SET_HEADER_VIEW = 1006;
    private static final int RUN_SET_FRAGMENT = 1007;
    private static final int RUN_SET_ON_RESUME = 1008;

    /**
     * The steps are queued back to back on the main-thread handler, so they run in exactly this
     * order, each starting after the previous one returns. Later steps can rely on values set by
     * earlier ones. RUN_SET_ON_RESUME is not part of this chain and is sent only by
     * onResumeRunnable.
     */
    private Runnable uiHandlerRunnable = () -> {
        uiHandler.sendEmptyMessage(RUN_GET_INTENT_VALUE);

        uiHandler.sendEmptyMessage(RUN_SET_INIT_VALUE);

        uiHandler.sendEmptyMessage(RUN_SET_PREF_VALUE);

        uiHandler.sendEmptyMessage(RUN_SET_INIT);

        uiHandler.sendEmptyMessage(RUN_SET_INIT_COMPONENT_VIEW);

        uiHandler.sendEmptyMessage(RUN_SET_HEADER_VIEW);

        uiHandler.sendEmptyMessage(RUN_SET_FRAGMENT);
    };

    boolean showAdsWhenRecreatingView = true;

    ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew> scoresShowInfoView = new ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew>() {
        @Override
        public void onInfoReceived(FeedNew feedNew) {
            Timber.d("scoresShowInfoView onInfoReceived");
            if (!feedNew.getUnfoundTeamIds().equals("")) {
                // Some team names are missing; they are filled in once reception completes
                fillingUnfilledTeamNamesForScoresAtTheMoment = true;
                // A first call (status -2) uses the processed fixtures when there are any.
                // Otherwise the raw fixtures are the list whose missing names get filled.
                if (feedNew.getStatus() == -2 && feedNew.getProcessedFixturesForFirstCall() != null && !feedNew.getProcessedFixturesForFirstCall().isEmpty()) {
                    feedNew.setVaryingInfoListForUnfilledTeamNames(feedNew.getProcessedFixturesForFirstCall());
                } else {
                    feedNew.setVaryingInfoListForUnfilledTeamNames((List) feedNew.getFixtures());
                }
                // The feed is kept until onInfoReceptionComplete starts the name lookup. Nothing
                // is saved or drawn until fillMissingTeamNamesShowInfoView receives the result.
                scoresFeedNewForUnfilledNames = feedNew;
            } else {
                fillingUnfilledTeamNamesForScoresAtTheMoment = false;
                scoresFeedNewForUnfilledNames = null;
                removeAllLoadingScreens();
                if (isScoresMementoReady()) {
                    scoresMemento.setRetrievingNormalFeedItems(false);
                    List<VaryingInfo> allLeagueMatchesAndAds;
                    // Status -2 is the first call: the whole list is saved as the starting list
                    // and drawn in full.
                    if (feedNew.getStatus() == -2) {
                        scoresMemento.saveFirstVaryingInfoList(feedNew.getProcessedFixturesForFirstCall(), feedNew.getNumPastElements(), feedNew.getNumFutureElements(), 2, feedNew.getNumPastElements());
                        allLeagueMatchesAndAds = scoresMemento.getAllLeagueMatchesAndAds();
                    } else {
                        // Status -1 saves with type 3 and any other non-first status saves with
                        // type 1. numAdded is the sum of both counts in the returned pair. For a
                        // pair of (5, 1) that gives 6: status -1 draws subList(0, 6) from the
                        // head, and otherwise a 40-item list draws subList(34, 40) from the tail.
                        int saveType = feedNew.getStatus() == -1 ? 3 : 1;
                        Pair pair = scoresMemento.saveMoreVaryingInfo(feedNew.getFixtures(), feedNew.getStatus(), 0, saveType, -1, getAdType(Constants.ADSIZE_NATIVE_S));
                        int numAdded = (Integer) pair.first + (Integer) pair.second;
                        allLeagueMatchesAndAds = feedNew.getStatus() == -1
                                ? scoresMemento.getAllLeagueMatchesAndAds().subList(0, numAdded)
                                : scoresMemento.getAllLeagueMatchesAndAds().subList(scoresMemento.getAllLeagueMatchesAndAds().size() - numAdded, scoresMemento.getAllLeagueMatchesAndAds().size());
                    }
                    if (isScoresFragmentReady()) {
                        drawFixturesElements(true, allLeagueMatchesAndAds, feedNew.getStatus());
                    }
                }
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("scoresShowInfoView onInfoReceptionComplete");
            removeAllLoadingScreens();
            // Only when onInfoReceived found missing team names. The lookup reuses the feed stored
            // then, and its subscription goes to the disposable manager with the screen's other
            // calls.
            if (fillingUnfilledTeamNamesForScoresAtTheMoment) {
                fillTeamNamesInFeedNewPresenter.attachView(fillMissingTeamNamesShowInfoView, true);
                getDisposableManager().add(fillTeamNamesInFeedNewPresenter.getUnfilledTeamNamesInFeedNew(scoresFeedNewForUnfilledNames, userAgent, id, locale, appLang, false));
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int fragmentIndex, int callType, boolean isPartial) {
            try {
                Timber.w("scoresShowInfoView onErrorWhileReceivingInfo: %s", e.toString());
                removeAllLoadingScreens();
                if (isScoresMementoReady()) {
                    scoresMemento.setRetrievingNormalFeedItems(false);
                }
                // && binds tighter than ||, so fragment readiness gates only the timeout and
                // offline case. A recoverable RetrofitException enters this branch whether or not
                // the fragment is ready, which is why each fragment call below checks readiness
                // again.
                if ((e instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context)) && isScoresFragmentReady()
                        || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    try {
                        // A failed first call (-2) shows only the not-connected layout. A failed
                        // -1 or 1 call is recorded in the memento and handed over as an
                        // ExtraCallFailed carrying the schedule fragment index and spinner index
                        // -1.
                        if (callType != -1 && callType != 1) {
                            if (callType == -2 && isScoresFragmentReady()) {
                                ((ScoresFragment) myFragments[fragmentIndex]).showNotConnectedLayout(callType, null);
                            }
                        } else {
                            if (isScoresMementoReady()) {
                                scoresMemento.setLastPastOrFutureCallFailed(callType);
                            }
                            if (isScoresFragmentReady()) {
                                ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                                extraCallFailed.setStatus(callType);
                                extraCallFailed.setFragmentIndex(scheduleFragmentIndex);
                                extraCallFailed.setSpinnerIndex(-1);
                                ((ScoresFragment) myFragments[fragmentIndex]).showNotConnectedLayout(callType, extraCallFailed);
                            }
                        }
                        // Only calls that enter this branch are reported as FAI01 events, using
                        // the same error codes as the roster callback.
                        ArrayMap<String, String> additionalParameters = new ArrayMap<>();
                        // 900: timeout, 800: network, 502: malformed JSON, otherwise the HTTP status code
                        int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK) ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON) ? 502 : ((RetrofitException) e).getResponse().code();
                        additionalParameters.put("val_int", String.valueOf(errorCode));
                        sendRegularEvent("FAI01", additionalParameters);
                    } catch (Exception exception) {
                        Timber.e(exception.toString());
                    }
                }
                removeAllLoadingScreens();
            } catch (Exception exception) {
                Timber.e(exception);
                Crashlytics.logException(exception);
            }
        }
    };

    ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew> fillMissingTeamNamesShowInfoView = new ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew>() {
        @Override
        public void onInfoReceived(FeedNew feedNew) {
            Timber.d("fillMissingTeamNamesShowInfoView onInfoReceived");
            // Missing names are first filled from realm at the unfound indices. The list is then
            // saved and drawn just as in scoresShowInfoView.
            realmTeamSimplePresenter.fillUnfilledTeamsInFeedNew(feedNew.getUnfoundTeamIndices(), feedNew.getVaryingInfoListForUnfilledTeamNames(), realm, appLang);
            if (isScoresMementoReady()) {
                scoresMemento.setRetrievingNormalFeedItems(false);
                List<VaryingInfo> allLeagueMatchesAndAds;
                if (feedNew.getStatus() == -2) {
                    scoresMemento.saveFirstVaryingInfoList(feedNew.getVaryingInfoListForUnfilledTeamNames(), feedNew.getNumPastElements(), feedNew.getNumFutureElements(), 2, feedNew.getNumPastElements());
                    allLeagueMatchesAndAds = scoresMemento.getAllLeagueMatchesAndAds();
                } else {
                    // Same save rule as the scores callback: status -1 saves with type 3 at the
                    // head, any other status with type 1 at the tail, and only the numAdded new
                    // entries are drawn.
                    int saveType = feedNew.getStatus() == -1 ? 3 : 1;
                    Pair pair = scoresMemento.saveMoreVaryingInfo((List<LeagueMatch>) (List) feedNew.getVaryingInfoListForUnfilledTeamNames(), feedNew.getStatus(), 0, saveType, -1, getAdType(Constants.ADSIZE_BANNER));
                    int numAdded = (Integer) pair.first + (Integer) pair.second;
                    allLeagueMatchesAndAds = feedNew.getStatus() == -1
                            ? scoresMemento.getAllLeagueMatchesAndAds().subList(0, numAdded)
                            : scoresMemento.getAllLeagueMatchesAndAds().subList(scoresMemento.getAllLeagueMatchesAndAds().size() - numAdded, scoresMemento.getAllLeagueMatchesAndAds().size());
                }
                if (isScoresFragmentReady()) {
                    drawFixturesElements(true, allLeagueMatchesAndAds, feedNew.getStatus());
                }
            }
            removeAllLoadingScreens();
        }

        // Nothing to do here, since saving and drawing already happen in onInfoReceived.
        @Override
        public void onInfoReceptionComplete() {
            Timber.d("fillMissingTeamNamesShowInfoView onInfoReceptionComplete");
        }

        // Same error handling as scoresShowInfoView, except that no FAI01 event is sent.
        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int spinnerIndex, int fragmentIndex, int callType, boolean isPartial) {
            try {
                Timber.w("fillMissingTeamNamesShowInfoView onErrorWhileReceivingInfo: %s", e.toString());
                removeAllLoadingScreens();
                if (isScoresMementoReady()) {
                    scoresMemento.setRetrievingNormalFeedItems(false);
                }
                if ((e instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context)) && isScoresFragmentReady()
                        || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    try {
                        if (callType != -1 && callType != 1) {
                            if (callType == -2 && isScoresFragmentReady()) {
                                ((ScoresFragment) myFragments[fragmentIndex]).showNotConnectedLayout(callType, null);
                            }
                        } else {
                            if (isScoresMementoReady()) {
                                scoresMemento.setLastPastOrFutureCallFailed(callType);
                            }
                            if (isScoresFragmentReady()) {
                                ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                                extraCallFailed.setStatus(callType);
                                extraCallFailed.setFragmentIndex(scheduleFragmentIndex);
                                extraCallFailed.setSpinnerIndex(-1);
                                ((ScoresFragment) myFragments[fragmentIndex]).showNotConnectedLayout(callType, extraCallFailed);
                            }
                        }
                    } catch (Exception exception) {
                        Timber.e(exception.toString());
                    }
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    };
	/**
	 * These flags are set to true on the first response for each list, and nothing in these
	 * callbacks sets them back to false.
	 */
	boolean videoCalledBefore = false;
	boolean matchFillingFinishedOnce = false;
	boolean transferCalledBefore = false;
	boolean newsCalledBefore = false;
	ShowInfoViewForFragmentAndCallTypeData<VideoList> videosShowInfoView =
			new ShowInfoViewForFragmentAndCallTypeData<VideoList>() {
				@Override
				public void onInfoReceived(VideoList data) {
					Timber.d("videosShowInfoView onInfoReceived");
					videoCalledBefore = true;

					// The success path draws into the index carried by the response. The error
					// path below uses the stored videosFragmentIndex instead.
					int fragmentNumber = data.getCurrentFragmentIndex();

					if (isVideoMementoReady()) {
						// The retrieving flag is cleared before anything else, on both success and
						// error, so a later request is not blocked by this one.
						videoMemento.setRetrievingAtTheMoment(false);

						// SAVE
						int savedCount;
						// Status -2 marks a refresh response. Only this path records the refresh
						// time and may carry landing info.
						if (data.getStatus() == -2) {
							//if landing info had been received...
							String now = DomainUtils.getUTCTimeStringFromDate(
									new Date());
							videoMemento.setLastRefreshedTime(now);

							boolean thereIsTheLandingInfoToAdd = false;
							if (data.getLanding() != null && !data.getLanding().isEmpty()) {
								// Only the first landing item is used. It is flagged and put at
								// index 0 of the vods list before saving, so savedCount counts it
								// and it is drawn first.
								Video landingVideo = data.getLanding().get(0);
								landingVideo.setLanding(true);
								data.getVods().add(0, landingVideo);
								thereIsTheLandingInfoToAdd = true;
							}

							// saveMoreVaryingInfo returns how many items it appended. The
							// following subList takes the last savedCount entries, so only those
							// are drawn. For example, with 30 saved entries and savedCount 10, it
							// draws subList(20, 30).
							savedCount = videoMemento.saveMoreVaryingInfo((List) data.getVods(),
									data.getStatus(), data.getTimeStamp(),
									thereIsTheLandingInfoToAdd);
						} else {
							savedCount = videoMemento.saveMoreVaryingInfo((List) data.getVods(),
									data.getStatus(),
									data.getTimeStamp(), false);
						}

						// RETRIEVE only the newly saved items
						List<VaryingInfo> sublist = videoMemento.getSavedVaryingInfo().subList(
								videoMemento.getSavedVaryingInfo().size() - savedCount,
								videoMemento.getSavedVaryingInfo().size());

						// DRAW
						if (isVideoFragmentReady())
							drawVideoElements(fragmentNumber, true, sublist, data.getStatus(),
									null);
					}
				}

				@Override
				public void onInfoReceptionComplete() {
					Timber.d("videosShowInfoView onInfoReceptionComplete");
					removeAllLoadingScreens();
				}

				@Override
				public void onErrorWhileReceivingInfo(Throwable cause,
				                                      final int fragmentIndex,
				                                      final int typeOfFragment) {
					// Any exception thrown while handling the error is logged to Crashlytics and
					// not rethrown.
					try {
						Timber.w("videosShowInfoView onErrorWhileReceivingInfo: %s",
								cause.toString());

						removeAllLoadingScreens();

						if (isVideoMementoReady())
							videoMemento.setRetrievingAtTheMoment(false);

						// A null list with status -5 tells the draw method to show the error
						// state, and the cause is passed along with it.
						if (isVideoFragmentReady())
							drawVideoElements(videosFragmentIndex, true, null,
									-5, cause);

						// Only timeouts and recoverable Retrofit errors are reported as FAI01. The
						// val_int code is 900 for a timeout, 800 for a network kind, 502 for a
						// JSON kind, and the HTTP response code for anything else.
						if (cause instanceof SocketTimeoutException || (
								cause instanceof RetrofitException &&
										((RetrofitException) cause).isRecoverableError())) {
							ArrayMap<String, String> extras = new ArrayMap<>();
							extras.put("val_int",
									String.valueOf(
											cause instanceof SocketTimeoutException ?
													900 :
													((RetrofitException) cause).getKind() ==
															RetrofitException.Kind.NETWORK ?
															800 :
															((RetrofitException) cause).getKind() ==
																	RetrofitException.Kind.JSON ?
																	502 :
																	((RetrofitException) cause)
																			.getResponse()
																			.code()));
							sendRegularEvent("FAI01", extras);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			};
	ShowInfoViewForFragmentAndCallTypeData<TransferList> transferShowInfoView =
			new ShowInfoViewForFragmentAndCallTypeData<TransferList>() {
				@Override
				public void onInfoReceived(TransferList data) {
					Timber.d("transferShowInfoView onInfoReceived");
					transferCalledBefore = true;

					int fragmentNumber = data.getCurrentFragmentIndex();

					if (isTransferMementoReady()) {
						transferMemento.setRetrievingAtTheMoment(false);
						// SAVE
						int savedCount;
						// For transfers, status -2 only updates the refresh time. Both branches
						// save the list the same way.
						if (data.getStatus() == -2) {
							String now = DomainUtils.getUTCTimeStringFromDate(
									new Date());
							transferMemento.setLastRefreshedTime(now);
							savedCount =
									transferMemento.saveMoreVaryingInfo((List) data.getTransfer());
						} else savedCount =
								transferMemento.saveMoreVaryingInfo((List) data.getTransfer());

						// RETRIEVE only the newly saved items
						List<VaryingInfo> sublist =
								transferMemento.getSavedVaryingInfo().subList(
										transferMemento.getSavedVaryingInfo().size() - savedCount,
										transferMemento.getSavedVaryingInfo().size());

						// DRAW
						if (isTransferFragmentReady())
							drawTransferElements(fragmentNumber, true, sublist,
									data.getStatus());
					}
				}

				@Override
				public void onInfoReceptionComplete() {
					Timber.d("transferShowInfoView onInfoReceptionComplete");
					removeAllLoadingScreens();
				}

				@Override
				public void onErrorWhileReceivingInfo(Throwable cause,
				                                      final int fragmentIndex,
				                                      final int typeOfFragment) {
					try {
						Timber.w("transferShowInfoView onErrorWhileReceivingInfo: %s",
								cause.toString());

						removeAllLoadingScreens();

						if (isTransferMementoReady())
							transferMemento.setRetrievingAtTheMoment(false);

						if (isTransferFragmentReady()) {
							drawTransferElements(transferFragmentIndex, true, null,
									-5);
						}
						if (cause instanceof SocketTimeoutException || (
								cause instanceof RetrofitException &&
										((RetrofitException) cause).isRecoverableError())) {
							ArrayMap<String, String> extras = new ArrayMap<>();
							extras.put("val_int",
									String.valueOf(
											cause instanceof SocketTimeoutException ?
													900 :
													((RetrofitException) cause).getKind() ==
															RetrofitException.Kind.NETWORK ?
															800 :
															((RetrofitException) cause).getKind() ==
																	RetrofitException.Kind.JSON ?
																	502 :
																	((RetrofitException) cause).getResponse().code()));
							sendRegularEvent("FAI01", extras);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			};
	ShowInfoViewForFragmentAndCallTypeData<NewsList> newsShowInfoView =
			new ShowInfoViewForFragmentAndCallTypeData<NewsList>() {
				@Override
				public void onInfoReceived(NewsList data) {
					Timber.d("newsShowInfoView onInfoReceived");
					newsCalledBefore = true;

					int fragmentNumber = data.getCurrentFragmentIndex();

					if (isNewsMementoReady()) {
						newsMemento.setRetrievingAtTheMoment(false);

						// SAVE
						int savedCount;
						if (data.getStatus() == -2) {
							//if landing info had been received...
							String now = DomainUtils.getUTCTimeStringFromDate(new Date());
							newsMemento.setLastRefreshedTime(now);

							boolean thereIsTheLandingInfoToAdd = false;
							if (data.getLanding() != null && !data.getLanding().isEmpty()) {
								News landingNews = data.getLanding().get(0);
								landingNews.setLanding(true);
								data.getNews().add(0, landingNews);
								thereIsTheLandingInfoToAdd = true;
							}

							savedCount = newsMemento.saveMoreVaryingInfo((List) data.getNews(),
									data.getStatus(), data.getTimeStamp(),
									thereIsTheLandingInfoToAdd);
						} else {
							savedCount = newsMemento.saveMoreVaryingInfo((List) data.getNews(),
									data.getStatus(),
									data.getTimeStamp(), false);
						}

						// RETRIEVE only the newly saved items
						List<VaryingInfo> sublist = newsMemento.getSavedVaryingInfo().subList(
								newsMemento.getSavedVaryingInfo().size() - savedCount,
								newsMemento.getSavedVaryingInfo().size());

						// DRAW
						if (isNewsFragmentReady())
							drawNewsElements(fragmentNumber, true, sublist, data.getStatus(), null);
					}
				}

				@Override
				public void onInfoReceptionComplete() {
					removeAllLoadingScreens();
					Timber.d("newsShowInfoView onInfoReceptionComplete");
				}

				@Override
				public void onErrorWhileReceivingInfo(Throwable cause,
				                                      final int fragmentNumber,
				                                      final int typeOfFragment) {
					try {
						Timber.w("newsShowInfoView onErrorWhileReceivingInfo: " +
								cause.toString());
						removeAllLoadingScreens();

						if (isNewsMementoReady())
							newsMemento.setRetrievingAtTheMoment(false);

						if (isNewsFragmentReady())
							drawNewsElements(newsFragmentIndex, true, null,
									-5, cause);

						if (cause instanceof SocketTimeoutException || (
								cause instanceof RetrofitException &&
										((RetrofitException) cause).isRecoverableError())) {
							ArrayMap<String, String> extras = new ArrayMap<>();
							extras.put("val_int",
									String.valueOf(
											cause instanceof SocketTimeoutException ?
													900 :
													((RetrofitException) cause).getKind() ==
															RetrofitException.Kind.NETWORK ?
															800 :
															((RetrofitException) cause).getKind() ==
																	RetrofitException.Kind.JSON ?
																	502 :
																	((RetrofitException) cause).getResponse().code()));
							sendRegularEvent("FAI01", extras);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			};

	// ///////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////
	// 4: 게시판, 투표, 댓글 관련 / 4: Conversation
	// ///////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////

	PollAndCommentsMemento pollAndCommentsMemento;

	ShowInfoViewForFragmentCallTypeAndData<PollAndCommentsReceived>
			pollAndCommentsReceivedShowInfoView =
			new ShowInfoViewForFragmentCallTypeAndData<PollAndCommentsReceived>() {
				@Override public void onInfoReceived(PollAndCommentsReceived data) {
					Timber.d("pollAndCommentsReceivedShowInfoView onInfoReceived");
					boolean reset = false;
					// removePreviousData is always false here, so the memento adds to earlier
					// comments instead of replacing them.
					data.setRemovePreviousData(reset);
					if (data.getMatch() != null){
						// The first match received becomes the shared match and gets this screen's
						// sport type and id. Later responses only copy transient fields into that
						// same object, so holders that already reference it see the update.
						if(!matchReceived){
							matchReceived = true;
							match = data.getMatch();
							match.setSport(infoSportType);
							match.setId(infoId);
						}else {
							UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match,
									data.getMatch());
						}
						// Sport types 1, 23 and 26 select the football, basketball and baseball
						// holder. Any other type leaves all holders untouched.
						if(infoSportType == ConstantsData.FOOTBALL && currentMatchFootball != null) {
							currentMatchFootball.setMatch(match);
						}else if(infoSportType == ConstantsData.BASKETBALL && currentMatchBasketball != null) {
								currentMatchBasketball.setMatch(match);
						}else if(infoSportType == ConstantsData.BASEBALL && currentMatchBaseball != null) {
								currentMatchBaseball.setMatch(match);
						}
					}
					if (isPollAndCommentsMementoReady()) {
						// 현재 쓰는 파일의 homeUserTeamVoteCount awayUserTeamVoteCount Failed to post 는 0으로 초기화한다. /
						pollAndCommentsMemento.setHomeVoteCountFailedToPost(0);
						pollAndCommentsMemento.setAwayVoteCountFailedToPost(0);
						// 0: get, 1: post
						if (data.getGetOrPost() == 0 &&
								pollAndCommentsMemento.isPostingAtTheMoment()) {
							// A get response that arrives while a post is still in flight only
							// clears the getting flag. Nothing from it is saved or drawn.
							pollAndCommentsMemento.setGettingAtTheMoment(false);
							return;
						} else {
							// A post response clears the posting flag and a get response clears
							// the getting flag. Any other getOrPost value clears neither, and the
							// data is still saved and drawn.
							if (data.getGetOrPost() == 1)
								pollAndCommentsMemento.setPostingAtTheMoment(false);
							else if (data.getGetOrPost() == 0)
								pollAndCommentsMemento.setGettingAtTheMoment(false);
						}
						// The comment count is read from the received data before saving.
						// savedCount may differ from it if the memento does not append every
						// comment.
						int commentLength = data.getComment().size();

						// SAVE
						int savedCount = pollAndCommentsMemento.
								refreshPollResultsAndAddMoreComments(data);

						// RETRIEVE only the newly saved items
						List<BoardCommentElementGet> sublist = pollAndCommentsMemento
								.getSavedBoardCommentElementGetList().subList(
										pollAndCommentsMemento
												.getSavedBoardCommentElementGetList()
												.size() - savedCount,
										pollAndCommentsMemento.getSavedBoardCommentElementGetList()
												.size());

						if (isPollAndCommentsFragmentReady())
							drawPollAndCommentsElements(forumFragmentIndex, true,
									sublist,
									data.getPoll(),
									data.getMax_num_comment(), false,
									data.getGetOrPost(), commentLength,
									data.getDataTypeReceived(),
									data.isPostedComment());
					}
				}

				@Override public void onInfoReceptionComplete() {
					Timber.d("pollAndCommentsReceivedShowInfoView onInfoReceptionComplete");
					removeAllLoadingScreens();

					// Header filling runs only while matchFillingFinishedOnce is false and the
					// realm is open. It reads match, so onInfoReceived must already have set it.
					if (!matchFillingFinishedOnce && realmLeagueSimplePresenter != null) {
						if (realm != null && !realm.isClosed()) {
							detailedIconLayout.setVisibility(View.VISIBLE);
							matchTeam1Id = match.getTeam1();
							matchTeam2Id = match.getTeam2();
							matchLeagueId = match.getLeague();
							matchStatusType = match.getStatus_type();

							//버튼 분기
							if((matchStatusType != null && matchStatusType.equals("finished")) ||
									(matchStartDate != null && matchStartDate.compareTo(
											DateUtilFuncs.oneMonthLaterFromNowInString()) > 0) ){
								takeoutHomeIcon = false;
								if(navigateToMainActivityImage != null) {
									navigateToMainActivityImage.setImageDrawable(
											GUIUtilFuncs.getDrawableFromAttr(context, themeType,
													R.attr.drawable_home));
								}
							}else {
								// takeoutHomeIcon records which icon was chosen for later use
								// outside this callback.
								takeoutHomeIcon = true;
								if (navigateToMainActivity != null) {
									navigateToMainActivityImage.setImageDrawable(
											GUIUtilFuncs
													.getDrawableFromAttr(context, themeType,
															R.attr.drawable_ma01_following_off));
								}
								colorFollowThisEntityIfTeam1OrTeam2FollowedInMatchDetail();
							}
							// Team and league emblems are preloaded with their cache versions
							// before the header is finished.
							preloadTeamEmblemsIntoBitmapForMatch(
									match.getHomeTeamImageCacheVersion(),
									match.getAwayTeamImageCacheVersion(),
									match.getLeagueImgCacheVersion());
							finishFillTeamsInMatchHeader(4);
						}
					}
					Timber.d("fixtureStatuscompleted");
				}

				@Override public void onErrorWhileReceivingInfo(Throwable cause,
				                                                final int fragmentNumber,
				                                                final int getOrPost,
				                                                Object extraObject) {
					try {
						Timber.w("pollAndCommentsReceivedShowInfoView onErrorWhileReceivingInfo: " +
								cause.toString());
						removeAllLoadingScreens();
						if (isPollAndCommentsMementoReady()) {
							// extraObject carries the home and away vote counts that failed to
							// post. It is used only when it is a long[] with at least two entries:
							// index 0 is home and index 1 is away.
							if (extraObject instanceof long[] && ((long[]) extraObject).length >= 2) {
								pollAndCommentsMemento.setHomeVoteCountFailedToPost(
										((long[]) extraObject)[0]);
								pollAndCommentsMemento.setAwayVoteCountFailedToPost(
										((long[]) extraObject)[1]);
							}
							// Same rule as the success path: a failed get during a post only
							// clears the getting flag and draws nothing.
							if (getOrPost == 0 &&
									pollAndCommentsMemento.isPostingAtTheMoment()) {
								pollAndCommentsMemento.setGettingAtTheMoment(false);
								return;
							} else {
								if (getOrPost == 1)
									pollAndCommentsMemento.setPostingAtTheMoment(false);
								else if (getOrPost == 0)
									pollAndCommentsMemento.setGettingAtTheMoment(false);
							}
						}
						// Unlike the success path, the error draw needs the fragment to be both
						// ready and resumed.
						if (isPollAndCommentsFragmentReadyAndResumed())
							drawPollAndCommentsElements(forumFragmentIndex, true, null, null, 0,
									false, -5, 0, null, false);
						if (cause instanceof SocketTimeoutException ||
								cause instanceof RetrofitException &&
										((RetrofitException) cause).isRecoverableError()) {
							ArrayMap<String, String> extras = new ArrayMap<>();
							extras.put("val_int",
									String.valueOf(
											cause instanceof SocketTimeoutException ?
													900 :
													((RetrofitException) cause).getKind() ==
															RetrofitException.Kind.NETWORK ?
															800 :
															((RetrofitException) cause).getKind() ==
																	RetrofitException.Kind.JSON ?
																	502 :
																	((RetrofitException) cause).getResponse().code()));
							sendRegularEvent("FAI01", extras);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			};

    public Match match;
    /**
     * Reception flags: matchInfoReceived and matchStandingsReceived decide which parts are carried
     * over when a new match object arrives.
     */
    public boolean matchReceived, matchAllReceived, matchInfoReceived, matchStandingsReceived;
    /**
     * League filling state: started is set once, finishedOnce allows direct updates, and
     * updateMatchAllLater records a completion that arrived while filling was still running.
     */
    boolean matchFillingStarted, updateMatchAllLater;

    String status_type;

    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    MatchFootballPresenter matchFootballPresenter;
    @Inject
    MatchBasketballPresenter matchBasketballPresenter;
    @Inject
    MatchBaseballPresenter matchBaseballPresenter;

    ShowInfoView<MatchFootball> matchFootballAllView = new ShowInfoView<MatchFootball>() {
        @Override
        public void onInfoReceived(MatchFootball matchFootball) {
            Timber.d("matchFootballAllView onInfoReceived");
            matchAllReceived = true;

            // The first response becomes the held match and is stamped with the sport code and
            // infoId; later responses are merged into that same object, so match keeps its
            // identity.
            if (!matchReceived) {
                matchReceived = true;
                match = matchFootball.getMatch();
                // This sport code is the same value passed to onConnectionDisconnected by the
                // matching error handler.
                match.setSport(ConstantsData.FOOTBALL);
                match.setId(infoId);
            } else
                UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match, matchFootball.getMatch());

            status_type = matchFootball.getMatch().getStatus_type();

            MatchInfo info = null;
            List<Match> recentVs = null;
            List<Match> team1s = null;
            List<Match> team2s = null;
            List<TournamentStandings> tournamentStandingsList = null;
            List<Standings> standingsList = null;
            List<TournamentRoundStandings> tournamentRoundStandingsList = null;

            // These reads must happen before the current object is replaced below; otherwise the
            // info and standings gathered so far would be lost.
            if (matchInfoReceived) {
                info = currentMatchFootball.getInfo();
                recentVs = currentMatchFootball.getRecentvs();
                team1s = currentMatchFootball.getTeam1();
                team2s = currentMatchFootball.getTeam2();
            }

            if (matchStandingsReceived) {
                standingsList = currentMatchFootball.getStanding();
                tournamentStandingsList = currentMatchFootball.getTournamentStanding();
                tournamentRoundStandingsList = currentMatchFootball.getTournamentRoundStandingsList();
            }

            //pass all currently accumulated data to new received MatchFootball object
            currentMatchFootball = matchFootball;
            // The new object always gets the carried-over values, or null where that part has not
            // been received, so any info or standings inside the fresh response are discarded.
            currentMatchFootball.setInfo(info);
            currentMatchFootball.setRecentvs(recentVs);
            currentMatchFootball.setTeam1(team1s);
            currentMatchFootball.setTeam2(team2s);
            currentMatchFootball.setStanding(standingsList);
            currentMatchFootball.setTournamentStanding(tournamentStandingsList);
            currentMatchFootball.setTournamentRoundStandingsList(tournamentRoundStandingsList);

            // A response without its own match falls back to the held one, so later code can read
            // getMatch() from the current object.
            if (currentMatchFootball.getMatch() == null)
                currentMatchFootball.setMatch(match);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("matchFootballAllView onInfoReceptionComplete");
            removeAllLoadingScreens();
            // The presenter is destroyed once reception completes; a fresh request needs a
            // presenter that can run again.
            matchFootballPresenter.destroy();

            // Returning here skips setPagerAdapter, though the loading screens are already gone.
            if (realm == null || realm.isClosed())
                return;

            // First completion starts the league lookup for the match's single league; after that
            // lookup has finished once, later completions update the info directly; while it is
            // still running, or with no presenter, the update is deferred through
            // updateMatchAllLater.
            if (!matchFillingStarted && realmLeagueSimplePresenter != null) {
                matchFillingStarted = true;
                List<Integer> leagueIds = new ArrayList<>();
                // The league id is read from match, so onInfoReceived must have run before this
                // completion.
                leagueIds.add(match.getLeague());
                getLeagueFromRealmLeagueSimpleForMatches(leagueIds, 0);
            } else if (matchFillingFinishedOnce && realmLeagueSimplePresenter != null)
                updateMatchFootballInfo(currentMatchFootball, 0);
            else
                updateMatchAllLater = true;

            setPagerAdapter();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            // Any exception thrown while handling the error is logged to Crashlytics rather than
            // propagated, which can stop the FAI01 event from being sent.
            try {
                Timber.w("matchFootballAllView onErrorWhileReceivingInfo" + throwable.toString());

                removeAllLoadingScreens();
                // The pager is set up even on failure so the screen does not stay empty after the
                // loading screens are removed.
                setPagerAdapter();

                onConnectionDisconnected(1, 0, throwable);

                // Only timeouts and recoverable Retrofit errors are reported as FAI01; other
                // errors only go through onConnectionDisconnected.
                if ((throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError()))) {

                    ArrayMap<String, String> arrayMap = new ArrayMap<>();
                    // Codes sent as val_int: 900 for a socket timeout, 800 for a NETWORK kind, 502
                    // for a JSON kind, otherwise the HTTP status of the response, so a recoverable
                    // 404 is sent as "404".
                    arrayMap.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK) ? 800 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON) ? 502 : ((RetrofitException) throwable).getResponse().code()));
                    sendRegularEvent("FAI01", arrayMap);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    ShowInfoView<MatchBasketball> matchBasketballShowInfoView = new ShowInfoView<MatchBasketball>() {
        @Override
        public void onInfoReceived(MatchBasketball matchBasketball) {
            Timber.d("matchBasketballShowInfoView onInfoReceived");
            matchAllReceived = true;

            // Same merge rule as the football callback: the first response is adopted, later ones
            // are merged into the held match.
            if (!matchReceived) {
                matchReceived = true;
                match = matchBasketball.getMatch();
                match.setId(infoId);
                match.setSport(ConstantsData.BASKETBALL);
            } else
                UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match, matchBasketball.getMatch());

            status_type = matchBasketball.getMatch().getStatus_type();

            MatchInfo info = null;
            List<Match> recentVs = null;
            List<Match> team1s = null;
            List<Match> team2s = null;
            List<TournamentStandings> tournamentStandingsList = null;
            List<Standings> standingsList = null;
            List<TournamentRoundStandings> tournamentRoundStandingsList = null;

            // Read before currentMatchBasketball is replaced so accumulated info survives the new
            // response.
            if (matchInfoReceived) {
                info = currentMatchBasketball.getInfo();
                recentVs = currentMatchBasketball.getRecentvs();
                team1s = currentMatchBasketball.getTeam1();
                team2s = currentMatchBasketball.getTeam2();
            }

            if (matchStandingsReceived) {
                standingsList = currentMatchBasketball.getStanding();
                tournamentStandingsList = currentMatchBasketball.getTournamentStanding();
                tournamentRoundStandingsList = currentMatchBasketball.getTournamentRoundStandingsList();
            }

            //pass all currently accumulated data to new received MatchBasketball object
            currentMatchBasketball = matchBasketball;
            currentMatchBasketball.setInfo(info);
            currentMatchBasketball.setRecentvs(recentVs);
            currentMatchBasketball.setTeam1(team1s);
            currentMatchBasketball.setTeam2(team2s);
            currentMatchBasketball.setStanding(standingsList);
            currentMatchBasketball.setTournamentStanding(tournamentStandingsList);
            currentMatchBasketball.setTournamentRoundStandingsList(tournamentRoundStandingsList);

            if (currentMatchBasketball.getMatch() == null)
                currentMatchBasketball.setMatch(match);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("matchBasketballShowInfoView onInfoReceptionComplete");
            matchBasketballPresenter.destroy();
            removeAllLoadingScreens();

            if (realm == null || realm.isClosed())
                return;

            // Same three-way choice as football: start the league lookup, update directly, or
            // defer.
            if (!matchFillingStarted && realmLeagueSimplePresenter != null) {
                matchFillingStarted = true;
                List<Integer> leagueIds = new ArrayList<>();
                leagueIds.add(match.getLeague());
                getLeagueFromRealmLeagueSimpleForMatches(leagueIds, 0);
            } else if (matchFillingFinishedOnce && realmLeagueSimplePresenter != null)
                updateMatchBasketballInfo(currentMatchBasketball, 0);
            else
                updateMatchAllLater = true;

            setPagerAdapter();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("matchBasketballShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();
                setPagerAdapter();

                onConnectionDisconnected(23, 0, throwable);

                if ((throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError()))) {

                    ArrayMap<String, String> arrayMap = new ArrayMap<>();
                    // Same val_int encoding as football: 900, 800, 502, or the HTTP status code.
                    arrayMap.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK) ? 800 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON) ? 502 : ((RetrofitException) throwable).getResponse().code()));
                    sendRegularEvent("FAI01", arrayMap);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    ShowInfoView<MatchBaseball> matchBaseballShowInfoView = new ShowInfoView<MatchBaseball>() {
        @Override
        public void onInfoReceived(MatchBaseball matchBaseball) {
            Timber.d("matchBaseballShowInfoView onInfoReceived");
            matchAllReceived = true;

            // Same merge rule as the football callback, with this sport's code.
            if (!matchReceived) {
                matchReceived = true;
                match = matchBaseball.getMatch();
                match.setId(infoId);
                match.setSport(ConstantsData.BASEBALL);
            } else
                UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match, matchBaseball.getMatch());

            status_type = matchBaseball.getMatch().getStatus_type();

            MatchInfo info = null;
            List<Match> recentVs = null;
            List<Match> team1s = null;
            List<Match> team2s = null;
            List<TournamentStandings> tournamentStandingsList = null;
            List<Standings> standingsList = null;
            List<TournamentRoundStandings> tournamentRoundStandingsList = null;

            // Read before currentMatchBaseball is replaced so accumulated info survives the new
            // response.
            if (matchInfoReceived) {
                info = currentMatchBaseball.getInfo();
                recentVs = currentMatchBaseball.getRecentvs();
                team1s = currentMatchBaseball.getTeam1();
                team2s = currentMatchBaseball.getTeam2();
            }

            if (matchStandingsReceived) {
                standingsList = currentMatchBaseball.getStanding();
                tournamentStandingsList = currentMatchBaseball.getTournamentStanding();
                tournamentRoundStandingsList = currentMatchBaseball.getTournamentRoundStandingsList();
            }

            //pass all currently accumulated data to new received MatchBaseball object
            currentMatchBaseball = matchBaseball;
            currentMatchBaseball.setInfo(info);
            currentMatchBaseball.setRecentvs(recentVs);
            currentMatchBaseball.setTeam1(team1s);
            currentMatchBaseball.setTeam2(team2s);
            currentMatchBaseball.setStanding(standingsList);
            currentMatchBaseball.setTournamentRoundStandingsList(tournamentRoundStandingsList);
            currentMatchBaseball.setTournamentStanding(tournamentStandingsList);

            if (currentMatchBaseball.getMatch() == null)
                currentMatchBaseball.setMatch(match);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("matchBaseballShowInfoView onInfoReceptionComplete");
            matchBaseballPresenter.destroy();
            removeAllLoadingScreens();

            if (realm == null || realm.isClosed())
                return;

            // Same three-way choice as football: start the league lookup, update directly, or
            // defer.
            if (!matchFillingStarted && realmLeagueSimplePresenter != null) {
                matchFillingStarted = true;
                List<Integer> leagueIds = new ArrayList<>();
                leagueIds.add(match.getLeague());
                getLeagueFromRealmLeagueSimpleForMatches(leagueIds, 0);
            } else if (matchFillingFinishedOnce && realmLeagueSimplePresenter != null)
                updateMatchBaseballInfo(currentMatchBaseball, 0);
            else
                updateMatchAllLater = true;

            setPagerAdapter();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("matchBaseballShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();
                setPagerAdapter();

                onConnectionDisconnected(26, 0, throwable);

                if ((throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError()))) {

                    ArrayMap<String, String> arrayMap = new ArrayMap<>();
                    // Same val_int encoding as football: 900, 800, 502, or the HTTP status code.
                    arrayMap.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK) ? 800 : (((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON) ? 502 : ((RetrofitException) throwable).getResponse().code()));
                    sendRegularEvent("FAI01", arrayMap);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    int injuriesFragmentIndex;

    boolean isThisFollowed;

    /**
     * These flags record a refresh requested before match filling had finished.
     */
    boolean updateMatchStandingsLater;

    ShowInfoView<AllStandings> matchStandingsShowView = new ShowInfoView<AllStandings>() {
        @Override
        public void onInfoReceived(AllStandings allStandings) {
            Timber.d("matchStandingsShowView onInfoReceived");

            // Whichever callback delivers first, standings or info, adopts its Match as the shared
            // `match` and stamps the id and sport on it. Later deliveries only copy transient data
            // into that same object, so every sport holder keeps pointing at one Match.
            if(!matchReceived) {
                matchReceived = true;
                match = allStandings.getMatch();
                match.setId(infoId);
                match.setSport(infoSportType);
            }else{
                // Totals are regular plus extra score, for example 2 + 1 gives 3. They are set
                // before the copy so the merged match receives them.
                if (allStandings.getMatch() != null) {
                    Match matchTemp = allStandings.getMatch();
                    matchTemp.setTotal_team1_score(matchTemp.getTeam1_score()+matchTemp.getTeam1_score_extra());
                    matchTemp.setTotal_team2_score(matchTemp.getTeam2_score()+matchTemp.getTeam2_score_extra());
                }
                UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match, allStandings.getMatch());
            }

            // Sport types 1, 23 and 26 map to the football, basketball and baseball holders. Any
            // other value updates no holder.
            switch (infoSportType) {
                case ConstantsData.FOOTBALL:
                    currentMatchFootball.setStanding(allStandings.getStanding());
                    currentMatchFootball.setTournamentStanding(allStandings.getTournament());
                    // This requires a non-empty conference list. Only the first conference's round
                    // standings are used.
                    currentMatchFootball.setTournamentRoundStandingsList(allStandings.getConferenceTournamentStandingsList().get(0).getTournamentRoundStandingsList());
                    // A holder's match is set only once, so it keeps the first shared reference.
                    if (currentMatchFootball.getMatch() == null) {
                        currentMatchFootball.setMatch(match);
                    }
                    break;
                case ConstantsData.BASKETBALL:
                    currentMatchBasketball.setStanding(allStandings.getStanding());
                    currentMatchBasketball.setTournamentStanding(allStandings.getTournament());
                    currentMatchBasketball.setTournamentRoundStandingsList(allStandings.getConferenceTournamentStandingsList().get(0).getTournamentRoundStandingsList());
                    if (currentMatchBasketball.getMatch() == null) {
                        currentMatchBasketball.setMatch(match);
                    }
                    break;
                case ConstantsData.BASEBALL:
                    currentMatchBaseball.setStanding(allStandings.getStanding());
                    currentMatchBaseball.setTournamentStanding(allStandings.getTournament());
                    currentMatchBaseball.setTournamentRoundStandingsList(allStandings.getConferenceTournamentStandingsList().get(0).getTournamentRoundStandingsList());
                    if (currentMatchBaseball.getMatch() == null) {
                        currentMatchBaseball.setMatch(match);
                    }
                    break;
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("matchStandingsShowView onInfoReceptionComplete");
            removeAllLoadingScreens();
            // The standings presenter is destroyed once its reception completes.
            standingsByLeaguePresenter.destroy();
            // The first completion starts the one-time league lookup, guarded by
            // matchFillingStarted. Once filling has finished, later completions refresh the sport
            // view directly. Otherwise, while filling is in progress or realm is unavailable, the
            // refresh is deferred through updateMatchStandingsLater.
            if (!matchFillingStarted && realmLeagueSimplePresenter != null && realm != null && !realm.isClosed()) {
                matchFillingStarted = true;
                List<Integer> leagueIds = new ArrayList<>();
                leagueIds.add(match.getLeague());
                // The second argument marks the source: 3 comes from the standings callback, while
                // the info callback passes 1.
                getLeagueFromRealmLeagueSimpleForMatches(leagueIds, 3);

            }else if (matchFillingFinishedOnce && realmLeagueSimplePresenter != null && realm != null && !realm.isClosed()){
                switch (infoSportType) {
                    case ConstantsData.FOOTBALL:
                        updateMatchFootballInfo(currentMatchFootball, 3);
                        break;
                    case ConstantsData.BASKETBALL:
                        updateMatchBasketballInfo(currentMatchBasketball, 3);
                        break;
                    case ConstantsData.BASEBALL:
                        updateMatchBaseballInfo(currentMatchBaseball, 3);
                        break;
                }
            }else{
                updateMatchStandingsLater = true;
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            Timber.w("matchStandingsShowView onErrorWhileReceivingInfo: %s", e.toString());
            // Failures while handling the error are logged to Crashlytics rather than thrown out
            // of the callback.
            try{
                removeAllLoadingScreens();

                // The standings fragment is told about the error only if it exists and really is a
                // StandingsFragment. The null data with e selects its error display.
                if (doesFragmentExist(standingsFragmentIndex) && myFragments[standingsFragmentIndex] instanceof StandingsFragment) {
                    ((StandingsFragment) myFragments[standingsFragmentIndex]).setParamsForNotConnectedLayoutInMatch();
                    ((StandingsFragment) myFragments[standingsFragmentIndex]).updateInfo(null, null, null, e);
                }

                // The ternary tests for SocketTimeoutException first, so the RetrofitException
                // casts are reached only when e is one. Codes reported are 900 for a timeout, 800
                // for a network error, 502 for a JSON error, and otherwise the HTTP response code.
                if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> mapToSendWithEvent = new ArrayMap<>();
                    mapToSendWithEvent.put("val_int",
                            String.valueOf(e instanceof SocketTimeoutException ? 900 :
                            (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                            ((((RetrofitException) e).getKind() == RetrofitException.Kind.JSON) ? 502 :
                                    ((RetrofitException) e).getResponse().code()))));
                    sendRegularEvent("FAI01", mapToSendWithEvent);
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }
    };

    ShowInfoView<MatchInfoAllAndMatch> matchInfoAllShowView = new ShowInfoView<MatchInfoAllAndMatch>() {

        // This holds the info from the latest delivery for use in the sport switch.
        MatchInfo tempMatchInfo;

        @Override
        public void onInfoReceived(MatchInfoAllAndMatch matchInfoAllAndMatch) {
            Timber.d("matchInfoAllShowView onInfoReceived");
            tempMatchInfo = matchInfoAllAndMatch.getInfo();

            if(!matchReceived) {
                matchReceived = true;
                match = matchInfoAllAndMatch.getMatch();
                match.setId(infoId);
                match.setSport(infoSportType);
            }else{
                UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match, matchInfoAllAndMatch.getMatch());
            }

            // status_type is read from the incoming match, not from the merged `match`.
            status_type = matchInfoAllAndMatch.getMatch().getStatus_type();

            switch (infoSportType) {
                case ConstantsData.FOOTBALL:
                    if (currentMatchFootball.getMatch() == null) {
                        currentMatchFootball.setMatch(match);
                    }
                    currentMatchFootball.setInfo(tempMatchInfo);
                    currentMatchFootball.setRecentvs(matchInfoAllAndMatch.getRecentvs());
                    currentMatchFootball.setTeam1(matchInfoAllAndMatch.getTeam1());
                    currentMatchFootball.setTeam2(matchInfoAllAndMatch.getTeam2());
                    break;
                case ConstantsData.BASKETBALL:
                    if (currentMatchBasketball.getMatch() == null) {
                        currentMatchBasketball.setMatch(match);
                    }
                    currentMatchBasketball.setInfo(tempMatchInfo);
                    currentMatchBasketball.setRecentvs(matchInfoAllAndMatch.getRecentvs());
                    currentMatchBasketball.setTeam1(matchInfoAllAndMatch.getTeam1());
                    currentMatchBasketball.setTeam2(matchInfoAllAndMatch.getTeam2());
                    break;
                case ConstantsData.BASEBALL:
                    if (currentMatchBaseball.getMatch() == null) {
                        currentMatchBaseball.setMatch(match);
                    }
                    currentMatchBaseball.setInfo(tempMatchInfo);
                    currentMatchBaseball.setRecentvs(matchInfoAllAndMatch.getRecentvs());
                    currentMatchBaseball.setTeam1(matchInfoAllAndMatch.getTeam1());
                    currentMatchBaseball.setTeam2(matchInfoAllAndMatch.getTeam2());
                    break;
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("matchInfoAllShowView onInfoReceptionComplete");
            removeAllLoadingScreens();

            // When realm is null or closed, this path neither refreshes nor sets
            // updateMatchInfoLater. The standings path defers in that case instead.
            if (realm != null && !realm.isClosed()) {
                if (!matchFillingStarted && realmLeagueSimplePresenter != null) {
                    matchFillingStarted = true;
                    List<Integer> leagueIds = new ArrayList<>();
                    leagueIds.add(match.getLeague());
                    getLeagueFromRealmLeagueSimpleForMatches(leagueIds, 1);

                }else if (matchFillingFinishedOnce && realmLeagueSimplePresenter != null){
                    switch (infoSportType) {
                        case ConstantsData.FOOTBALL:
                            updateMatchFootballInfo(currentMatchFootball, 1);
                            break;
                        case ConstantsData.BASKETBALL:
                            updateMatchBasketballInfo(currentMatchBasketball, 1);
                            break;
                        case ConstantsData.BASEBALL:
                            updateMatchBaseballInfo(currentMatchBaseball, 1);
                            break;
                    }
                }else{
                    updateMatchInfoLater = true;
                }
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                Timber.w("matchInfoAllShowView onErrorWhileReceivingInfo: %s", e.toString());
                removeAllLoadingScreens();
                onConnectionDisconnected(infoSportType, 1, e);

                if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> mapToSendWithEvent = new ArrayMap<>();
                    mapToSendWithEvent.put("val_int",
                            String.valueOf(e instanceof SocketTimeoutException ? 900 :
                            (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                            ((((RetrofitException) e).getKind() == RetrofitException.Kind.JSON) ? 502 :
                                    ((RetrofitException) e).getResponse().code()))));
                    sendRegularEvent("FAI01", mapToSendWithEvent);
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }
    };

    ShowInfoView<List<Injury>> showInjuriesMatchFromWebView = new ShowInfoView<List<Injury>>() {
        @Override
        public void onInfoReceived(List<Injury> injuries) {
            Timber.d("showInjuriesMatchFromWebView onInfoReceived");
            List<Injury> awayInjury = new ArrayList<>();
            List<Injury> homeInjury = new ArrayList<>();

            // Injuries are split by team id: team1 goes to home and team2 to away. Injuries of any
            // other team are dropped.
            for (int i = 0; i < injuries.size(); i++) {
                Injury temp_injury = injuries.get(i);
                if (temp_injury.getTeam() == match.getTeam1()) {
                    homeInjury.add(temp_injury);
                } else if (temp_injury.getTeam() == match.getTeam2()) {
                    awayInjury.add(temp_injury);
                }
            }
            // A null error argument marks this as successful data for the injuries fragment.
            BaseServerData<CoInServerData> serverData = createMatchInjuriesServerData(homeInjury, awayInjury, match.getHome_team_mid_name(), match.getAway_team_mid_name(), null);

            getCoInFragHandler().updateNonUiThread(serverData);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("showInjuriesMatchFromWebView onInfoReceptionComplete");
            removeAllLoadingScreens();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                Timber.w("showInjuriesMatchFromWebView onErrorWhileReceivingInfo: " + e.toString());

                removeAllLoadingScreens();
                // Error data is sent only when an InjuriesFragment is present at its index.
                if (doesFragmentExist(injuriesFragmentIndex) && myFragments[injuriesFragmentIndex] instanceof InjuriesFragment) {
                    BaseServerData<CoInServerData> serverData = createMatchInjuriesServerData(null, null, null, null, e);
                    getCoInFragHandler().updateNonUiThread(serverData);
                }
                Timber.d(TAG, e.toString());

                if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> mapToSendWithEvent = new ArrayMap<>();
                    mapToSendWithEvent.put("val_int",
                            String.valueOf(e instanceof SocketTimeoutException ? 900 :
                            (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                            ((((RetrofitException) e).getKind() == RetrofitException.Kind.JSON) ? 502 :
                                    ((RetrofitException) e).getResponse().code()))));
                    sendRegularEvent("FAI01", mapToSendWithEvent);
                }
            }catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    };

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    //----------------------------SetupMatchPushPreferencesFuncs----------------------------------------//
    String matchStartDate;
    /**
     * These hold the arguments passed to the push-preference update once team names are stored.
     */
    int matchTeam1Id, matchTeam2Id;
    ShowInfoView<List<RealmTeamSimple2>> teamNamePresenterForMatchPushPreferenceIntent = new ShowInfoView<List<RealmTeamSimple2>>() {

        @Override
        public void onInfoReceived(List<RealmTeamSimple2> realmTeamSimple2s) {
            // Received team rows are stored in realm before the push-preference intent is sent on
            // completion.
            realmTeamSimplePresenter.putRealmTeamSimple2(realmTeamSimple2s, realm);
        }

        @Override
        public void onInfoReceptionComplete() {
            // The follow button is re-enabled on completion and on error, so it is never left
            // unclickable after a request.
            if (followThisEntity != null) {
                followThisEntity.setClickable(true);
            }

            sendAdjustMatchPushPreferenceIntentAndUpdateUserPreference(matchTeam1Id, matchTeam2Id, matchStartDate);
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                if (followThisEntity != null) {
                    followThisEntity.setClickable(true);
                }
            }catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    };
    //----------------------------SetupMatchPushPreferencesFuncs----------------------------------------//

    //----------------------------UpdateUserPreference----------------------------------------//
    ShowInfoView<UserPreference> updateUserPreferenceView = new ShowInfoView<UserPreference>() {
        @Override
        public void onInfoReceived(UserPreference userPreference) {
            // Following is offered only for non-zero infoType or a followable league category.
            // Otherwise the follow button is removed.
            if (infoType != 0 ||
                    Utils.isOneOfTheFollowableLeagueCategories(leagueCategory, infoSportType)) {
                // A null preference leaves the icon and isThisFollowed unchanged.
                if (userPreference != null) {
                    // This toggles the state. A followed entity gets the "off" icon and is marked
                    // unfollowed, and the reverse for one not followed.
                    if (isThisFollowed) {
                        Drawable resourceId = GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_off);
                        // With takeoutHomeIcon the follow icon is drawn on the home-navigation
                        // image instead of the follow image.
                        if (takeoutHomeIcon) {
                            navigateToMainActivityImage.setImageDrawable(resourceId);
                        } else {
                            followThisEntityImage.setImageDrawable(resourceId);
                        }
                        isThisFollowed = false;
                    } else {
                        Drawable resourceId = GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on);
                        if (takeoutHomeIcon) {
                            navigateToMainActivityImage.setImageDrawable(resourceId);
                        } else {
                            followThisEntityImage.setImageDrawable(resourceId);
                        }
                        isThisFollowed = true;
                    }
                }
            } else {
                removeFollowingsButton();
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            // Team ids are saved after every completed reception, including when the preference
            // was null.
            realmUserPreferenceSimplePresenter.saveUserPreferencesTeamIds(realm, 1, context);
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {

        }
    };
    //----------------------------UpdateUserPreference----------------------------------------//


	ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew>
			recallTeamFromRealmShowView =
			new ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew>() {
				@Override
				public void onInfoReceived(FeedNew info) {
					// Only the first entry of the unfound team indices is used. It holds two team
					// ids, and both are looked up together with the feed status.
					int[] params = info.getUnfoundTeamIndices().get(0);
					List<Integer> teamIds = new ArrayList<>();
					teamIds.add(params[0]);
					teamIds.add(params[1]);
					getTeamFromRealmTeamSimpleForMatches(teamIds, info.getStatus());
				}

				@Override
				public void onInfoReceptionComplete() {
				}

				@Override
				public void onErrorWhileReceivingInfo(Throwable e, int requestType, int errorCode, int status, boolean partial) {
					// Failures while reporting the error are logged to Crashlytics instead of
					// propagating out of the callback.
					try {
						removeAllLoadingScreens();
						DetailedActivity.this.onConnectionDisconnected(infoSportType, 0, e);
					} catch (Exception ex) {
						Crashlytics.logException(ex);
					}
				}
			};

	/**
	 * This stays false until the server player arrives, so error paths before then show the player
	 * as inactive.
	 */
	private boolean playerInfoActive = false;
	// Shrinks a multi-line title to a single ellipsized line
	Runnable adjustTitleTextViewLayoutParams = new Runnable() {
		@Override
		public void run() {
			try {
				// Single-line titles are left as they are. Only a wrapped title is forced onto one
				// ellipsized line.
				if (name.getLineCount() > 1) {
					name.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
					name.setMaxLines(1);
					name.setSingleLine();
					name.setEllipsize(TextUtils.TruncateAt.END);
					name.setPadding(0, 0, 0, 0);
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	};

	//region get team info
	ShowInfoView<Team> showDetailedTeamInfoFromWebView = new ShowInfoView<Team>() {


		@Override
		public void onInfoReceived(Team info) {
			Timber.d("showDetailedTeamInfoFromWebView onInfoReceived");
			// The server team is merged into the existing team object in place. The code below
			// reads team without a null check.
			UtilFuncs.overwriteTeam2FromTheDatabaseWithTeam1FromTheServerWheneverPossible(team, info);
		}

		@Override
		public void onInfoReceptionComplete() {
			Timber.d("showDetailedTeamInfoFromWebView onInfoReceptionComplete");
			retrievingTeamInfoAtTheMoment = false;
			teamInfoReceived = true;
			// The loading flags above are cleared even when the view is gone or Realm is closed.
			// Only the UI work is skipped.
			if (name == null || realm == null || realm.isClosed())
				return;
			name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
			name.setText(team.getNameLocal(appLang));
			// The adjustment is posted so that it runs after layout. Before layout, getLineCount()
			// reports 0 and nothing would shrink.
			name.post(adjustTitleTextViewLayoutParams);
			removeAllLoadingScreens();
			// An index of -1 means that tab does not exist, so its fragment is not touched.
			if (socialFragmentIndex != -1) {
				((SocialFragment) myFragments[socialFragmentIndex]).setFailedToRetrieveSocialId(false);
				socialIds = UtilFuncs.extractSocialIds(team.getSocial());
				((SocialFragment) myFragments[socialFragmentIndex]).updateSocialId(team.getId(), infoSportType, socialIds.first, socialIds.second, category_cd, leagueCategory);
			}
			if (infoFragmentIndex != -1) {

				((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(team, null);
			}
			setPagerAdapter();
		}

		@Override
		public void onErrorWhileReceivingInfo(Throwable e) {
			try {
				Timber.w("showDetailedTeamInfoFromWebView onErrorWhileReceivingInfo: %s", e.toString());
				removeAllLoadingScreens();
				if (name != null && team != null) {
					name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
					name.setText(team.getNameLocal(appLang));
					name.post(adjustTitleTextViewLayoutParams);
				}
				retrievingTeamInfoAtTheMoment = false;
				// The pager is still set up on error, so the tabs appear with their error state
				// instead of staying empty.
				setPagerAdapter();
				updateSocialFragmentInCaseOfError(e);
				// The fragment is checked for existence and type first, because the error can
				// arrive before the fragments are created.
				if ((doesFragmentExist(infoFragmentIndex) && myFragments[infoFragmentIndex] instanceof NonmatchInfoFragment)) {
					((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(team, e);
				}
				if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
					ArrayMap<String, String> paramsMap = new ArrayMap<>();
					// Timeouts map to 900, network failures to 800 and JSON failures to 502. Any
					// other recoverable error reports its HTTP response code. Only these error
					// kinds reach this point, so a non-recoverable Retrofit error is never
					// reported.
					int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code()));
					paramsMap.put("val_int", String.valueOf(errorCode));
					sendRegularEvent("FAI01", paramsMap);
				}
			} catch (Exception ex) {
				Crashlytics.logException(ex);
			}
		}
	};


	//endregion
	ShowInfoView<List<Injury>> showInjuriesFromWebView = new ShowInfoView<List<Injury>>() {


		@Override
		public void onInfoReceived(List<Injury> info) {
			Timber.d("showInjuriesFromWebView onInfoReceived");
			BaseServerData<CoInServerData> dataList = createTeamInjuriesServerData(info, null);
			getCoInFragHandler().updateNonUiThread(dataList);
		}

		@Override
		public void onInfoReceptionComplete() {
			Timber.d("showInjuriesFromWebView onInfoReceptionComplete");
			removeAllLoadingScreens();
			// The presenter is released once the injury list is complete, so it is not reused
			// afterwards.
			injuriesByTeamPresenter.destroy();
		}

		@Override
		public void onErrorWhileReceivingInfo(Throwable e) {
			try {
				Timber.w("showInjuriesFromWebView onErrorWhileReceivingInfo: %s", e.toString());
				removeAllLoadingScreens();
				BaseServerData<CoInServerData> dataList = createTeamInjuriesServerData(null, e);
				getCoInFragHandler().updateNonUiThread(dataList);
				if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
					ArrayMap<String, String> paramsMap = new ArrayMap<>();
					int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code()));
					paramsMap.put("val_int", String.valueOf(errorCode));
					sendRegularEvent("FAI01", paramsMap);
				}
			} catch (Exception ex) {
				Crashlytics.logException(ex);
			}

		}
	};

	//region get player info
	ShowInfoView<Player> showDetailedPlayerInfoFromWebView = new ShowInfoView<Player>() {
		// This is set only in onInfoReceived, so onInfoReceptionComplete depends on onInfoReceived
		// having run first. Each pair is (career index or -1, team id) for a team not found in
		// Realm.
		List<Pair<Integer, Integer>> missingIndices;

		@Override
		public void onInfoReceived(Player info) {
			Timber.d("showDetailedPlayerInfoFromWebView onInfoReceived");
			UtilFuncs.overwritePlayer2FromTheDatabaseWithPlayer1FromTheServerWheneverPossible(player, info);
			// A country of 0 counts as none. The lookup runs only when the server value differs
			// from the stored one.
			if (info.getCountry() != 0 && (player.getCountry() != info.getCountry())) {
				Country country = realmCountrySimplePresenter.getCountry(info.getCountry(), realm);
				UtilFuncs.putCountryNameToPlayer(player, country);
			}
			if (info.getBirth_country() != null && player.getBirth_country().equals(info.getBirth_country())) {
				player.setBirth_country(info.getBirth_country());
				Country country = realmCountrySimplePresenter.getCountry(Integer.parseInt(info.getBirth_country()), realm);
				player.setBirth_country_name(country.getNameLocal(appLang));
			}
			List<Integer> teamIdList = new ArrayList<>();
			if (player.getCareers() != null && player.getCareers().size() > 0) {
				for (int i = 0; i < player.getCareers().size(); i++) {
					teamIdList.add(player.getCareers().get(i).getTeam());
				}
				ArrayList<Team> teams = new ArrayList<>();
				// Teams found in Realm are written into the careers. The ids that were not found
				// come back as (career index, team id) pairs.
				missingIndices = realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(teamIdList, teams, true, realm, appLang);
				inputCareerTeamListToPlayerCareer(player, teams);
			} else {
				missingIndices = new ArrayList<>();
			}
			// The current team is looked up only when the server reports a different team than the
			// stored player has.
			if (player.getTeam() != info.getTeam()) {
				player.setTeam(info.getTeam());
				Team team1 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(player.getTeam(), true, realm, appLang);
				if (team1 != null) {
					UtilFuncs.putTeamNamesToPlayersTeam(player, team1, appLang);
				} else {
					// Index -1 marks the player's current team, as opposed to a career entry, so
					// the name can be filled in once the web lookup stores it.
					missingIndices.add(new Pair(-1, info.getTeam()));
				}

			}
			name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
			name.setText(player.getNameLocal(appLang));
			name.post(adjustTitleTextViewLayoutParams);
			position = player.getPosition();
			playerInfoActive = info.isActive();
		}

		@Override
		public void onInfoReceptionComplete() {
			Timber.d("showDetailedPlayerInfoFromWebView onInfoReceptionComplete");
			removeAllLoadingScreens();
			// When team names are missing, the flags below are set later by
			// playerTeamNamesFromWebView, after the web lookup finishes.
			if (missingIndices.size() > 0) {
				askForTeamNamesFromWebWhenNotFoundInDb(missingIndices);
			} else {
				playersTeamInfoReceived = true;
				retrievingPlayersTeamInfoAtTheMoment = false;
				// Both branches push the same update. The only difference is that placeholder
				// season stats are filled in once stats have arrived.
				if (playersSeasonAndRecentStatInfoReceivedAtLeastOnce) {
					fillPlaceHolderSeasonStatsIfNotAvailable();
					((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(player, playerInfoActive, null);
				} else {
					((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(player, playerInfoActive, null);
				}
			}
			if (socialFragmentIndex != -1) {
				((SocialFragment) myFragments[socialFragmentIndex]).setFailedToRetrieveSocialId(false);
				socialIds = UtilFuncs.extractSocialIds(player.getSocial());
				((SocialFragment) myFragments[socialFragmentIndex]).updateSocialId(infoId, infoSportType, socialIds.first, socialIds.second, category_cd, leagueCategory);
			}
			setPagerAdapter();
		}

		@Override
		public void onErrorWhileReceivingInfo(Throwable e) {
			try {
				Timber.w("showDetailedPlayerInfoFromWebView onErrorWhileReceivingInfo: %s", e.toString());
				removeAllLoadingScreens();
				if ((doesFragmentExist(infoFragmentIndex) && myFragments[infoFragmentIndex] instanceof NonmatchInfoFragment)) {
					((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(player, playerInfoActive, e);
				}
				retrievingPlayersTeamInfoAtTheMoment = false;
				if (name != null && player != null) {
					name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
					name.setText(player.getNameLocal(appLang));
					name.post(adjustTitleTextViewLayoutParams);
				}
				setPagerAdapter();
				updateSocialFragmentInCaseOfError(e);
				Timber.d(TAG, e.toString());
				if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
					ArrayMap<String, String> paramsMap = new ArrayMap<>();
					int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code()));
					paramsMap.put("val_int", String.valueOf(errorCode));
					sendRegularEvent("FAI01", paramsMap);
				}
			} catch (Exception ex) {
				Crashlytics.logException(ex);
			}
		}
	};
	ShowInfoView<List<RealmTeamSimple2>> playerTeamNamesFromWebView = new ShowInfoView<List<RealmTeamSimple2>>() {


		@Override
		public void onInfoReceived(List<RealmTeamSimple2> info) {
			Timber.d("playerTeamNamesFromWebView onInfoReceived");
			// The names are stored in Realm first, so onInfoReceptionComplete can read them back
			// by id.
			realmTeamSimplePresenter.putRealmTeamSimple2(info, realm);
		}

		@Override
		public void onInfoReceptionComplete() {
			Timber.d("playerTeamNamesFromWebView onInfoReceptionComplete");
			// Names from onInfoReceived are already stored in Realm, so each missing team is read
			// back from there. Teams still absent are skipped and keep no names.
			for (int i = 0; i < playerRelatedTeamIndicesAndIdsNotFoundInDb.size(); i++) {
				Pair<Integer, Integer> pair = playerRelatedTeamIndicesAndIdsNotFoundInDb.get(i);
				Team team = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(pair.second, true, realm, appLang);
				if (team != null) {
					// index -1 marks the player's current team, others are career indices
					if (pair.first == -1) {
						UtilFuncs.putTeamNamesToPlayersTeam(player, team, appLang);
					} else {
						UtilFuncs.putTeamNamesToPlayerCareer(player.getCareers().get(pair.first), team, appLang);
					}

				}
			}
			playersTeamInfoReceived = true;
			retrievingPlayersTeamInfoAtTheMoment = false;
			if (playersSeasonAndRecentStatInfoReceivedAtLeastOnce) {
				fillPlaceHolderSeasonStatsIfNotAvailable();
				((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(player, playerInfoActive, null);
			} else {
				((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(player, playerInfoActive, null);
			}
		}

		@Override
		public void onErrorWhileReceivingInfo(Throwable e) {
			try {
				Timber.w("playerTeamNamesFromWebView onErrorWhileReceivingInfo: %s", e.toString());
				removeAllLoadingScreens();
				retrievingPlayersTeamInfoAtTheMoment = false;
				if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
					ArrayMap<String, String> paramsMap = new ArrayMap<>();
					int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code()));
					paramsMap.put("val_int", String.valueOf(errorCode));
					sendRegularEvent("FAI01", paramsMap);
				}
			} catch (Exception ex) {
				Crashlytics.logException(ex);
			}
		}
	};
	//endregion


    //View Utility Variables!!!
    int themeType;
    public Player player = null;

    public boolean playersSeasonAndRecentStatInfoReceivedAtLeastOnce;
    /**
     * Cleared on both completion and error, so it is only true while a league request is in
     * flight.
     */
    boolean retrievingLeagueInfoAtTheMoment;

    @Inject
    LeaguePresenter leaguePresenter;

    @Inject
    RealmCountrySimplePresenter realmCountrySimplePresenter;

    ShowInfoView<PersonalStatList> playerSeasonAndRecentStatsView = new ShowInfoView<PersonalStatList>() {
        @Override
        public void onInfoReceived(PersonalStatList statList) {
            Timber.d("playerSeasonAndRecentStatsView onInfoReceived");

            // This needs player to be set, since its team is read for every batch of stats.
            BaseServerData<PlStServerData> baseServerData = createPlStServerData(position, statList, player.getTeam(), infoSportType, null);
            getPlStFragHandler().updateNonUiThread(baseServerData);

        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("playerSeasonAndRecentStatsView onInfoReceptionComplete");

            // This records that a full reception finished at least once. Errors never set it.
            playersSeasonAndRecentStatInfoReceivedAtLeastOnce = true;

            removeAllLoadingScreens();

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            // Everything runs inside the try so that a failure while building the error payload or
            // the event is sent to Crashlytics instead of escaping the callback.
            try {
                Timber.w("playerSeasonAndRecentStatsView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();

                // An error payload is sent only when the personal stats tab exists and really is a
                // PlStFrag.
                if (doesFragmentExist(personalStatFragmentIndex) && (myFragments[personalStatFragmentIndex] instanceof PlStFrag)) {
                    // The error payload carries only the throwable. Position, stats, team and
                    // sport stay empty.
                    BaseServerData<PlStServerData> baseServerData = createPlStServerData(null, null, 0, 0, throwable);
                    getPlStFragHandler().updateNonUiThread(baseServerData);
                }

                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    // The status code sent with FAI01 is 900 for a timeout, 800 for a network
                    // failure, 502 for a JSON failure, and otherwise the HTTP code of the
                    // response. A timeout gives 900, and a recoverable error that carries a 503
                    // response gives 503.
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    ShowInfoView<League> showDetailedLeagueInfoFromWebView = new ShowInfoView<League>() {
        @Override
        public void onInfoReceived(League league) {
            Timber.d("showDetailedLeagueInfoFromWebView onInfoReceived");
            // The server league is merged into the activity's league field. Later callbacks read
            // that field, not this argument.
            UtilFuncs.overwriteLeague2FromTheDatabaseWithLeague1FromTheServerWheneverPossible(DetailedActivity.this.league, league);

        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("showDetailedLeagueInfoFromWebView onInfoReceptionComplete");

            removeAllLoadingScreens();
            retrievingLeagueInfoAtTheMoment = false;
            // The host and champion lookups below read from realm, so nothing is updated once
            // realm is closed.
            if (name != null && realm != null && !realm.isClosed()) {

                name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
                name.setText(UtilFuncs.remove20InString(league.getNameLocal(appLang)));
                name.post(adjustTitleTextViewLayoutParams);

                //SocialFragment update:
                if (socialFragmentIndex != -1) {
                    ((SocialFragment) myFragments[socialFragmentIndex]).setFailedToRetrieveSocialId(false);
                    // Social ids are re-extracted from the merged league, because the social tab
                    // was first given a failed state above and is then reset.
                    socialIds = UtilFuncs.extractSocialIds(league.getSocial());

                    ((SocialFragment) myFragments[socialFragmentIndex]).updateSocialId(league.getId(), infoSportType, socialIds.first, socialIds.second, category_cd, leagueCategory);


                }

                //InfoFragment UI compliance for host country and last champion names:
                if (infoFragmentIndex == -1) {

                    updateLeagueInfoFragments();


                } else {

                    //HOST
                    String hostNamesLong = "-";
                    // A null or empty host is shown as "-".
                    if (league.getHost() != null && !league.getHost().equals("")) {
                        // Host holds comma-separated country ids. Each id must parse as an
                        // integer, and ids with no local country are skipped.
                        String[] hosts = league.getHost().split(",");
                        hostNamesLong = "";
                        for (int i = 0; i < hosts.length; i++) {
                            Integer currentCountryId = Integer.parseInt(hosts[i]);
                            Country country = realmCountrySimplePresenter.getCountry(currentCountryId, realm);

                            if (country != null)
                                hostNamesLong += country.getNameLocal(appLang) + "/";

                        }
                        // This drops the trailing slash, so hosts "3,7" with both countries found
                        // become "Name3/Name7". If no country resolves, the value is "-".
                        if (!hostNamesLong.equals(""))
                            hostNamesLong = hostNamesLong.substring(0, hostNamesLong.length() - 1);
                        else hostNamesLong = "-";

                    }

                    // After this, host holds display names rather than ids.
                    league.setHost(hostNamesLong);

                    //LAST CHAMPION
                    Team last_champion = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(league.getLast_champion(), true, realm, appLang);


                    // The champion name is local only if the team is already stored. Otherwise it
                    // is fetched, and getLastChampionName refreshes the info fragments once the
                    // fetch completes.
                    if (last_champion != null) {
                        league.setLast_champion_team(last_champion.getNameLocal(appLang));
                        updateLeagueInfoFragments();

                    } else {


                        getMissingTeamNamesRightAway(String.valueOf(league.getLast_champion()), getLastChampionName);

                    }


                }
                // The pager adapter is set in every branch, even while the champion name may still
                // be loading.
                setPagerAdapter();
            }

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("showDetailedLeagueInfoFromWebView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();

                retrievingLeagueInfoAtTheMoment = false;
                // The title is restored from the local league even when the request fails, as long
                // as one exists.
                if (name != null && league != null) {


                    name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
                    name.setText(UtilFuncs.remove20InString(league.getNameLocal(appLang)));
                    name.post(adjustTitleTextViewLayoutParams);
                }
                setPagerAdapter();

                // The social tab is told about the error as well as the info tab, so both leave
                // their loading state.
                updateSocialFragmentInCaseOfError(throwable);


                if (doesFragmentExist(infoFragmentIndex) && (myFragments[infoFragmentIndex] instanceof NonmatchInfoFragment))
                    ((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(league, throwable);


                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    ShowInfoView<List<RealmTeamSimple2>> getLastChampionName = new ShowInfoView<List<RealmTeamSimple2>>() {
        @Override
        public void onInfoReceived(List<RealmTeamSimple2> list) {
            Timber.d("getLastChampionName onInfoReceived");

            // The fetched teams are stored first so the lookup below can find the champion in
            // realm.
            realmTeamSimplePresenter.putRealmTeamSimple2(list, realm);
            Team last_champion = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(league.getLast_champion(), true, realm, appLang);

            league.setLast_champion_team(last_champion.getNameLocal(appLang));

        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("getLastChampionName onInfoReceptionComplete");

            // Info fragments are refreshed only here, after the champion name has been set in
            // onInfoReceived.
            updateLeagueInfoFragments();

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("getLastChampionName onErrorWhileReceivingInfo: %s", throwable.toString());

                // A failed champion lookup only clears loading screens. The info fragments keep
                // whatever champion value they already had.
                removeAllLoadingScreens();

            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }

    };

    ShowInfoView<AllStandings> leagueStandingsShowInfoView = new ShowInfoView<AllStandings>() {
        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("leagueStandingsShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();


                // The index is checked against the array length and the fragment type, because the
                // index may be -1 or the tabs may not be built yet.
                if (standingsFragmentIndex != -1 && myFragments != null && myFragments.length > standingsFragmentIndex && (myFragments[standingsFragmentIndex] instanceof StandingsFragment)) {
                    ((StandingsFragment) myFragments[standingsFragmentIndex]).updateInfo(null, null, null, throwable);
                }
                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onInfoReceived(AllStandings added) {
            Timber.d("leagueStandingsShowInfoView onInfoReceived");

            league.setStandings(added.getStanding());
            // Team count always equals the number of standings rows received.
            league.setTeam_count(added.getStanding().size());
            league.setTournamentConferenceStandingsList(added.getConferenceTournamentStandingsList());
            league.setTournamentStandingsList(added.getTournament());
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("leagueStandingsShowInfoView onInfoReceptionComplete");


            removeAllLoadingScreens();

            // The presenter is released before the standings team info is filled in. The counter
            // restarts at zero for that pass.
            leaguePresenter.destroy();
            teamCounter = 0;

            listStandings = league.getStandings();

            listTournamentStandings = league.getTournamentStandingsList();

            // Round standings come only from the first conference entry. An empty conference list
            // throws IndexOutOfBoundsException here.
            listTournamentRoundStandings = league.getTournamentConferenceStandingsList().get(0).getTournamentRoundStandingsList();

            fillStandingsTeamInfoPreRoutine();

        }
    };

    ShowInfoView<FootballLeaders> showFoLeadersByLeagueView = new ShowInfoView<FootballLeaders>() {
        @Override
        public void onInfoReceived(FootballLeaders footballLeaders) {
            Timber.d("showFoLeadersByLeagueView onInfoReceived");

            // Only the football slot is filled. The basketball and baseball slots and the error
            // stay null.
            BaseServerData baseServerData = createLeLeServerData(infoId, leagueCategory, ConstantsData.FOOTBALL, footballLeaders, null, null, null);
            getLeLeFragHandler().updateNonUiThread(baseServerData);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("showFoLeadersByLeagueView onInfoReceptionComplete");

            removeAllLoadingScreens();

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("showFoLeadersByLeagueView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();

                // The leaders tab gets the error before the FAI01 event is considered, so the UI
                // is updated even if building the event fails.
                handleLeLeaderError(throwable);


                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    };

    ShowInfoView<BasketballLeaders> showBkLeadersByLeagueView = new ShowInfoView<BasketballLeaders>() {
        @Override
        public void onInfoReceived(BasketballLeaders basketballLeaders) {
            Timber.d("showBkLeadersByLeagueView onInfoReceived");

            // Only the basketball slot is filled, and the other leader slots stay null.
            BaseServerData baseServerData = createLeLeServerData(infoId, leagueCategory, ConstantsData.BASKETBALL, null, basketballLeaders, null, null);
            getLeLeFragHandler().updateNonUiThread(baseServerData);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("showBkLeadersByLeagueView onInfoReceptionComplete");

            removeAllLoadingScreens();

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("showBkLeadersByLeagueView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();

                handleLeLeaderError(throwable);


                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    };
    ShowInfoView<BaseballLeaders> showBsLeadersByLeagueView = new ShowInfoView<BaseballLeaders>() {
        @Override
        public void onInfoReceived(BaseballLeaders baseballLeaders) {

            Timber.d("showBsLeadersByLeagueView onInfoReceived");

            // Only the baseball slot is filled, and the other leader slots stay null.
            BaseServerData baseServerData = createLeLeServerData(infoId, leagueCategory, ConstantsData.BASEBALL, null, null, baseballLeaders, null);
            getLeLeFragHandler().updateNonUiThread(baseServerData);

        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("showBsLeadersByLeagueView onInfoReceptionComplete");

            removeAllLoadingScreens();

        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            try {
                Timber.w("showBsLeadersByLeagueView onErrorWhileReceivingInfo: %s", throwable.toString());

                removeAllLoadingScreens();

                handleLeLeaderError(throwable);


                //FAI01
                if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    int statusCode = (throwable instanceof SocketTimeoutException) ? 900 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ?
                            800 : ((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code();
                    map.put("val_int", String.valueOf(statusCode));
                    sendRegularEvent("FAI01", map);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    };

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

    private int originalContentHeight;

    public String appLang;

    List<Standings> listStandings;

    boolean mayCallOnResume;

    int leagueId;

    boolean excludeImage;

    int teamCounter;


    public boolean isPlayerStatActive() {
        return playerStatActive;
    }

    public boolean isPlayerInfoActive() {
        return playerInfoActive;
    }

    boolean reloadDownLoadInitiatedFromMyRunnable;

    ShowInfoView<AllStandings> showLeagueStandingsForTeamView = new ShowInfoView<AllStandings>() {


        @Override
        public void onInfoReceived(AllStandings allStandings) {

            Timber.d("showLeagueStandingsForTeamView onInfoReceived");

            team.setStandings(allStandings.getStanding());
            // Expects the conference list to be non-empty with a TournamentConferenceStandings
            // first; anything else throws here.
            team.setTournamentRoundStandingsList(allStandings.getConferenceTournamentStandingsList().get(0).getTournamentRoundStandingsList());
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


    public BaseServerData<TeRoServerData> createTeRoServerData(List<Player> myPlayerList, boolean isNationalTeam, boolean isTeamWithIFTNV, Throwable e) {
        return new BaseServerData<>(new TeRoServerData(appLang, myPlayerList, infoSportType, isNationalTeam, isTeamWithIFTNV), e);
    }

    public BaseServerData<PlStServerData> createPlStServerData(String position, PersonalStatList statList, int teamId, int sport, Throwable e) {
        return new BaseServerData<>(new PlStServerData(infoId, appLang, position, statList, teamId, sport), e);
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
                        params.put("locale", i < locale_split.length ? locale_split[i] : "");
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
    boolean firstTime = false;

    /**
     * Resets tab indexes to -1 and clears the per-entity match state. It needs pref to be injected
     * first.
     */
    public void setInitValue() {

        // -1 marks a tab that is absent for this entity. It never equals a real page position.
        forumFragmentIndex = -1;
        infoFragmentIndex = -1;
        scheduleFragmentIndex = -1;
        standingsFragmentIndex = -1;
        leadersFragmentIndex = -1;
        transferFragmentIndex = -1;
        newsFragmentIndex = -1;
        videosFragmentIndex = -1;
        socialFragmentIndex = -1;
        rosterFragmentIndex = -1;
        injuriesFragmentIndex = -1;
        personalStatFragmentIndex = -1;

        // Match
        matchFactsFragmentIndex = -1;
        matchCommentaryFragmentIndex = -1;
        matchLineupFragmentIndex = -1;
        matchStatsFragmentIndex = -1;
        matchTeam1Id = -1;
        matchTeam2Id = -1;
        team1AndTeam2InfoReceivedForMatch = false;
        statusReceived = false;

        // Resetting the queue drops any pending team-name requests.
        missingTeamNamesToBeAskedQueued = new ArrayList<>();
        firstTime = true;
        matchTeam1And2ImageReceived = false;
        numWaitedForTeamImages = 0;
        isNationalFoTeam = false;
        feedPresenterAttached = false;
        takeoutHomeIcon = false;
        isThisFollowed = false;
        standingData = new co.normetec.swips.details.common.standings.StandingData();
        listOfWCQStandings = new ArrayList<>();


        shouldJumpToPageNum = true;

// Match
        matchFillingStarted = false;
        matchInfoReceived = false;
        matchReceived = false;
        matchFillingFinishedOnce = false;
        videoCalledBefore = false;
        newsCalledBefore = false;
        scoresCalledBefore = false;
        // The default has five " " fields, so with nothing stored the array has five entries.
        likeFailedString = pref.getString("likeFailedPostIds", " ; ; ; ; ").split(";");
        dislikeFailedString = pref.getString("dislikeFailedPostIds", " ; ; ; ; ").split(";");
    }


    /**
     * Reads user settings from preferences. It must run before appLang is used by setInit.
     */
    public void setPrefValue() {
        userAgent = pref.getString("userAgent", "");
        // A missing AnonymousKey becomes the string "0".
        id = String.valueOf(pref.getInt("AnonymousKey", 0));
        language = pref.getString("Language", "en");
        // Only the first comma-separated language is used for the app language, while locale keeps
        // the whole stored string, e.g. "ko" and "KR" give "ko-KR". An empty Country gives a
        // locale ending in "-".
        appLang = language.split(",")[0];
        country = pref.getString("Country", "");
        locale = language + "-" + country;
        excludeImage = pref.getBoolean("ExcludeImage", false);
        imageUsageLevel = pref.getInt("dataLevel", 0);
        notificationLevel = pref.getInt("notificationLevel", 1);
    }


    public void setInit() {

        standingsFragmentArgs = new Bundle();

        bus = ((AndroidApplication) getApplicationContext()).getBus();

        // The "vc" extra marks a launch from a notification. That notification is cancelled by its
        // "index" extra, which defaults to 0.
        if (getIntent().getStringExtra("vc") != null) {
            int index = getIntent().getIntExtra("index", 0);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(index);
        }

        // Category Code for this content

        if (infoType == 2) {
            // Players use their sport type number as the category. Baseball (26) players also get
            // a suffix for their position when the player is found in realm.
            category_cd = String.valueOf(infoSportType);
            if (infoSportType == ConstantsData.BASEBALL) {
                Player player = realmPlayerSimplePresenter.getRealmPlayerSimpleByIdConverted(infoId, true, realm, appLang);

                if (player != null) {

                    category_cd += Player.suffixForBaseballPlayerPosition(player.getPosition());
                }
            }
        } else if (category_cd == null) {
            if (infoType != 5) {
                // Sport 1 maps to "fo", 26 to "bs", and any other sport to "bk".
                if (infoSportType == ConstantsData.FOOTBALL)
                    category_cd = "fo";
                else if (infoSportType == ConstantsData.BASEBALL)
                    category_cd = "bs";
                else
                    category_cd = "bk";
            } else {
                category_cd = "";
            }
        }

        // Interval by info type: matches 2, types 2 and 1 get 14, others 7 for sport 1 and 2
        // otherwise.
        if (infoType == 5) defaultInterval = 2;
        else if (infoType == 2) defaultInterval = 14;
        else if (infoType == 1) defaultInterval = 14;
        else if (infoSportType == ConstantsData.FOOTBALL) defaultInterval = 7;
        else defaultInterval = 2;


        feedItems = "12222";


        density = context.getResources().getDisplayMetrics().density;
        xDpi = context.getResources().getDisplayMetrics().xdpi;

        // Keeps only the screen-size bucket bits of screenLayout.
        screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;


    }


    public void setInitComponentView() {

        // With no open realm the method returns before views are bound, so every @BindView field
        // stays null.
        if (realm == null || realm.isClosed()) {
            return;
        }

        unbinder = ButterKnife.bind(this);


        fragmentManager = getSupportFragmentManager();

        // Screen height in dp
        float dp = getResources().getDisplayMetrics().density;
        float pixels = (float) getResources().getDisplayMetrics().heightPixels;
        // Height in dp, e.g. 1920 px at density 3.0 is 640 dp. That falls in neither resize
        // branch, so the banner keeps its layout params.
        int screenHeightDp = (int) (pixels / dp);


        // Tall screens (over 720 dp) get a 90 dp banner pinned to the bottom, and short ones (400
        // dp or less) a 32 dp banner. Both apply only when adType is 0. Any other adType except -1
        // shows ads unresized, and -1 hides them.
        if (screenHeightDp > 720 && adType == Constants.ADTYPE_ADMOB) {
            showAdView();

            if (bannerAdContainer != null)
                bannerAdContainer.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, (int) (90 * density));
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

            bannerAdContainer.setLayoutParams(params);
        } else if (screenHeightDp <= 400 && adType == Constants.ADTYPE_ADMOB) {
            showAdView();

            if (bannerAdContainer != null)
                bannerAdContainer.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, (int) (32 * density));
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

            bannerAdContainer.setLayoutParams(params);
        } else if (adType != Constants.ADTYPE_NONE) {
            showAdView();
        } else if (adType == Constants.ADTYPE_NONE) {
            hideAdView();
        }


        onUserPreferenceInfoReceived(realmUserPreferenceSimplePresenter.getUserPreferences(realm));

        setKeyboardVisibilityListener(this);

        // The preference presenter is attached only when neither match team is followed.
        if (!isFollowingATeamInThisMatch(matchTeam1Id, matchTeam2Id))
            updateUserPreferencePresenter.attachView(updateUserPreferenceView);

        if (infoType == 5) {
            updateCommentLayout();
        }

    }

    /**
     * Builds the match header only for infoType 5. It parses category_cd as
     * "team1Id,team2Id;statusType;leagueId;startDate", where every field after the first is
     * optional.
     */
    public void setHeaderView() {

        if (realm == null || realm.isClosed()) {
            return;
        }

        Bundle br = new Bundle();


        if (infoType == 5) {

            matchLeagueId = leagueId;

            // The icon row is hidden for push entries. For hot-event entries it is hidden only
            // when both icon views are bound.
            if (enteredFromPush || (enterFromHotEvent && navigateToMainActivityImage != null && followThisEntityImage != null)) {
                detailedIconLayout.setVisibility(View.INVISIBLE);
            }

            matchHeaderView = new MatchHeaderViewFull(context, null);
            matchHeaderView.findViewById(R.id.greyCircleBackground).setBackground(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ring_grey));
            ((ProgressBar) matchHeaderView.findViewById(R.id.centerCircle)).setProgressDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_circular));
            matchHeaderView.setSportType(infoSportType);
            if (toolbarAndHeaderLayout != null)
                toolbarAndHeaderLayout.addView(matchHeaderView);

            appBarLayout.addOnOffsetChangedListener(this);

            // Runs after the header has been attached and laid out, so code can check this flag
            // before measuring it.
            matchHeaderView.post(new Runnable() {
                @Override
                public void run() {
                    isMatchHeaderLaidOut = true;
                }
            });

            followThisEntityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_top_share));


            populateMatchHeaderView(imageUsageLevel);


            br.putInt("infoType", 5);

            // category_cd for a match: "team1Id,team2Id;statusType;leagueId;startDate"
            String[] st = category_cd.split(";");
            String[] st2 = st[0].split(",");

            if (st2.length == 2) {
                matchTeam1Id = UtilFuncs.parseIntReturnNegative1IfFailed(st2[0]);
                matchTeam2Id = UtilFuncs.parseIntReturnNegative1IfFailed(st2[1]);

                // parseIntReturnNegative1IfFailed gives -1 on bad input, so one unparsable id
                // makes this false.
                team1AndTeam2InfoReceivedForMatch = matchTeam1Id != -1 && matchTeam2Id != -1;

                if (team1AndTeam2InfoReceivedForMatch && getIntent().getExtras() != null) {
                    preloadTeamEmblemsIntoBitmapForMatch(getIntent().getExtras().getInt("homeTeamImgCacheVersion", 0), getIntent().getExtras().getInt("awayTeamImgCacheVersion", 0), getIntent().getExtras().getInt("leagueImgCacheVersion", 0));
                }
            }


            if (st.length > 1) {
                matchStatusType = st[1];
            }
            if (st.length > 2) {
                // Replaces the leagueId copied above. A non-numeric field gives 0.
                matchLeagueId = UtilFuncs.parseIntReturn0IfFailed(st[2]);
            }

            if (st.length > 3) {
                matchStartDate = st[3];
            }


            if (matchStatusType == null || !matchStatusType.equals("finished")) {
                // Compares strings, so it is only correct if matchStartDate uses the same sortable
                // format as oneMonthLaterFromNowInString. A null date counts as near.
                if (matchStartDate == null || matchStartDate.compareTo(DateUtilFuncs.oneMonthLaterFromNowInString()) <= 0) {
                    takeoutHomeIcon = true;

                    if (team1AndTeam2InfoReceivedForMatch) {
                        navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_off));


                        colorFollowThisEntityIfTeam1OrTeam2FollowedInMatchDetail();
                    }
                }
            }


            final Bundle extras = getIntent().getExtras();


            if (extras != null) {

                // Runs 100 ms after the header is added, using the launching intent's extras.
                // getInt returns 0 for a missing team id, which sets uploadTeamLogoLater.
                matchHeaderView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String team1Score = "";
                        String team2Score = "";

                        // A failed read leaves the score as "".
                        try {
                            team1Score = extras.getString("team1Score");
                        } catch (Exception e) {
                        }
                        try {
                            team2Score = extras.getString("team2Score");
                        } catch (Exception e) {
                        }

                        int team1Id = extras.getInt("team1Id");
                        int team2Id = extras.getInt("team2Id");
                        int homeTeamImgCacheVersion = extras.getInt("homeTeamImgCacheVersion", 0);
                        int awayTeamImgCacheVersion = extras.getInt("awayTeamImgCacheVersion", 0);
                        String team1Name = extras.getString("team1Name");
                        String team2Name = extras.getString("team2Name");
                        status_type = extras.getString("status_type");

                        uploadTeamLogoLater = team1Id == 0 || team2Id == 0;

                        drawMatchStatus(team1Score, team2Score, team1Id, team2Id, homeTeamImgCacheVersion, awayTeamImgCacheVersion, team1Name, team2Name, status_type, 0, 0, previewAvailable, reviewAvailable);
                    }
                }, 100);


            }


        }
    }


    /**
     * Reloads match info when stale and otherwise schedules it. It does nothing realm-related when
     * the realm is closed, but still posts the banner redraw.
     */
    public void setOnResume() {

        if (realm != null && !realm.isClosed()) {

            // These flags are reset on every resume so loadAdBanner starts the ad loads again.
            admobAdViewLoaded = false;
            mobvistaAdViewLoaded = false;
            fbAdViewLoaded = false;


            reloadDownLoadInitiatedFromMyRunnable = false;

            teamNamesEnteredInMatchDetailForumFragment = false;

            // Bus registration happens only when isResumed is set. Any exception from registering
            // or hiding the keyboard is printed and ignored.
            if (isResumed) {
                try {
                    bus.register(this);


                    hideKeyboard();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }


            if (detailedActivityViewPager != null) {
                previousPageNum = detailedActivityViewPager.getCurrentItem();

                // A new listener is added on every call to this method.
                detailedActivityViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int pageNum) {

                        // previousPageNum is updated only at the end, so the keyboard check below
                        // still sees the page being left.
                        if (previousPageNum != pageNum) {
                            sendPageMoveEvent(infoType, infoId, pageNumber(pageNum, infoType, infoSportType, leagueCategory), leagueCategory, false);

                            if (isPollAndCommentsFragmentReadyAndResumed()) {

                                // The comment bar shows only on the forum page, and only when the
                                // poll-and-comments fragment is ready and resumed. An index of -1
                                // never matches a page, so it stays hidden.
                                if (pageNum == forumFragmentIndex) {
                                    if (cLComment != null)
                                        cLComment.setVisibility(View.VISIBLE);
                                } else {
                                    if (cLComment != null)
                                        cLComment.setVisibility(View.GONE);

                                }
                            } else {
                                if (cLComment != null)
                                    cLComment.setVisibility(View.GONE);
                            }
                            if (infoType == 5 && previousPageNum == forumFragmentIndex) {
                                try {
                                    hideKeyboard();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                    Timber.e(e);
                                }
                            }

                            previousPageNum = pageNum;
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }


            if (infoType == 5) {

                long timeNow = new Date().getTime();

                // Reload match info when the last refresh is more than a minute old, otherwise schedule it
                if (lastRefreshTime + 60000L < timeNow)
                    startDownloadingMatchInfo(getMatchAllInitParams(false));
                else {
                    if (!messagePosted) {
                        messagePosted = true;
                        // Schedules the reload for when the last refresh turns one minute old. For
                        // example, a refresh 20 s ago gives a delay of 60000 - 20000 = 40000 ms.
                        // The messagePosted flag keeps repeated resumes from stacking several
                        // copies of the runnable.
                        mHandler.postDelayed(matchInfoOneMinuteReloadRunnable, 60000L - (timeNow - lastRefreshTime));

                        loadAdBanner();
                    }
                }
            } else {
                loadAdBanner();
            }
        }


        // A one-shot callback that redraws the banner container on the next frame.
        Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                if (bannerAdContainer != null)
                    bannerAdContainer.invalidate();
            }


        };
        Choreographer.getInstance().postFrameCallback(frameCallback);



    }


    Handler mHandler;

    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;

    TransferMemento transferMemento;

    @BindView(R.id.detailedActivity_tabLayout)
    TabLayout detailedActivityTabLayout;

    @BindView(R.id.cLComment)
    public ConstraintLayout cLComment;

    TextView bsTimeTextView;

    /**
     * Builds the tab labels, the pager fragments and their index fields for the page described by
     * infoType, infoSportType and leagueCategory. It then turns the entry page code into a tab
     * index, starts the data download, and sets up analytics, ads, mementos and the comment bar.
     * When realm is null or closed, nothing is built, not even the tab listener.
     */
    public void setFragment() {

        //This is absolutely necessary for data population!
        if (realm == null || realm.isClosed())
            return;

        /*
        Fragments are created based on whether it's a match, league, team or a player
         */
        if (infoType == 5) {

            // The key is put into the shared standings bundle before any fragment receives it. The
            // social fragments later get this same Bundle instance.
            standingsFragmentArgs.putInt("infoType", infoType);
            footballMatchDetailsTabItems = new String[8];

            footballMatchDetailsTabItems[0] = getString(R.string.WO328);
            footballMatchDetailsTabItems[1] = getString(R.string.WO035);
            footballMatchDetailsTabItems[2] = getString(R.string.WO037);
            footballMatchDetailsTabItems[3] = getString(R.string.WO058);
            footballMatchDetailsTabItems[4] = getString(R.string.WO046);
            footballMatchDetailsTabItems[5] = getString(R.string.WO036);
            footballMatchDetailsTabItems[6] = getString(R.string.WO038);
            footballMatchDetailsTabItems[7] = getString(R.string.WO024);

            // Sport codes: case 1 uses the football category checks, 26 the baseball ones and 23
            // the basketball ones.
            switch (infoSportType) {
                case ConstantsData.FOOTBALL: {

                    // Football and baseball matches show the empty spacers and hide
                    // bsTimeTextView. The basketball case below does the reverse.
                    timeLayoutTopEmptySpace.setVisibility(View.VISIBLE);
                    if (timeLayoutBottomEmptySpace != null) {
                        timeLayoutBottomEmptySpace.setVisibility(View.VISIBLE);
                    }
                    bsTimeTextView.setVisibility(View.GONE);

                    // When no category check matches, no fragments or adapter are created in this
                    // branch, while the page-code remapping and the download below still run.
                    if (Utils.isOneOfTheFootballLeagueCategoriesWith8MatchPages(leagueCategory)) {
                        populateTabLayout(detailedActivityTabLayout, footballMatchDetailsTabItems, robotoBold);

                        // Each index serves as both a tab position and a slot in myFragments. It
                        // must match the position of its label in footballMatchDetailsTabItems
                        // (forum label WO328 at 0, info WO035 at 1, and so on).
                        forumFragmentIndex = 0;
                        infoFragmentIndex = 1;
                        matchLineupFragmentIndex = 2;
                        matchFactsFragmentIndex = 3;
                        matchCommentaryFragmentIndex = 4;
                        matchStatsFragmentIndex = 5;
                        standingsFragmentIndex = 6;
                        videosFragmentIndex = 7;

                        myFragments = new Fragment[8];
                        myFragments[forumFragmentIndex] = new DiscussionBoardFragment();
                        ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setInfoTypeAndSport(infoType, infoSportType, infoId);
                        // Home and away ids are passed only once both teams are known for the
                        // match. The same flag gates the poll and comments memento further down.
                        if (team1AndTeam2InfoReceivedForMatch)
                            ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setHomeAndAwayTeamId(matchTeam1Id, matchTeam2Id);
                        myFragments[infoFragmentIndex] = new MatchInfoFragment();
                        // In every branch a slot is filled before its init...Handler call. Keep
                        // that order when adding pages.
                        initMaInFragHandler();
                        myFragments[matchLineupFragmentIndex] = new MatchLineupFootballFragment();
                        initMaLiFoFragHandler();
                        myFragments[matchFactsFragmentIndex] = new MatchFactsFoFragment();
                        initMaFaFoFragHandler();
                        myFragments[matchCommentaryFragmentIndex] = new MaCoFrag();
                        initMaCoFragHandler();
                        myFragments[matchStatsFragmentIndex] = new MatchStatsFoFragment();
                        initMaStFoFragHandler();
                        // This method never assigns the standings slot itself. It is left to
                        // setupStandingsTab, which runs after standingsFragmentIndex and
                        // myFragments have been set in every branch.
                        setupStandingsTab();
                        myFragments[videosFragmentIndex] = new NvFrag();
                        ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
                        ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(false);
                        ((NvFrag) myFragments[videosFragmentIndex]).updateMatchOrCategoryInfo(infoId, 5, infoSportType);

                        fragmentPagerAdapter = new DetailedActivityFragmentPagerAdapter(fragmentManager, myFragments);

                    } else if (Utils.isOneOfTheFootballLeagueCategoriesWithBILFTTVMatchPages(leagueCategory)) {

                        // This list is the 8-page list without WO046, which sits at the commentary
                        // position. Every page after facts therefore moves down by one: stats 5 to
                        // 4, standings 6 to 5, videos 7 to 6.
                        footballMatchRegTabItems = new String[7];

                        footballMatchRegTabItems[0] = getString(R.string.WO328);
                        footballMatchRegTabItems[1] = getString(R.string.WO035);
                        footballMatchRegTabItems[2] = getString(R.string.WO037);
                        footballMatchRegTabItems[3] = getString(R.string.WO058);
                        footballMatchRegTabItems[4] = getString(R.string.WO036);
                        footballMatchRegTabItems[5] = getString(R.string.WO038);
                        footballMatchRegTabItems[6] = getString(R.string.WO024);

                        populateTabLayout(detailedActivityTabLayout, footballMatchRegTabItems, robotoBold);

                        forumFragmentIndex = 0;
                        infoFragmentIndex = 1;
                        matchLineupFragmentIndex = 2;
                        matchFactsFragmentIndex = 3;
                        matchStatsFragmentIndex = 4;
                        standingsFragmentIndex = 5;
                        videosFragmentIndex = 6;
                        // -1 marks that this layout has no commentary page, so page code 101 and
                        // its siblings cannot point at it.
                        matchCommentaryFragmentIndex = -1;

                        myFragments = new Fragment[7];
                        myFragments[forumFragmentIndex] = new DiscussionBoardFragment();
                        ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setInfoTypeAndSport(infoType, infoSportType, infoId);
                        if (team1AndTeam2InfoReceivedForMatch)
                            ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setHomeAndAwayTeamId(matchTeam1Id, matchTeam2Id);
                        myFragments[infoFragmentIndex] = new MatchInfoFragment();
                        initMaInFragHandler();
                        myFragments[matchLineupFragmentIndex] = new MatchLineupFootballFragment();
                        initMaLiFoFragHandler();
                        myFragments[matchFactsFragmentIndex] = new MatchFactsFoFragment();
                        initMaFaFoFragHandler();
                        myFragments[matchStatsFragmentIndex] = new MatchStatsFoFragment();
                        initMaStFoFragHandler();
                        setupStandingsTab();
                        myFragments[videosFragmentIndex] = new NvFrag();
                        ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
                        ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(false);
                        ((NvFrag) myFragments[videosFragmentIndex]).updateMatchOrCategoryInfo(infoId, 5, infoSportType);

                        fragmentPagerAdapter = new DetailedActivityFragmentPagerAdapter(fragmentManager, myFragments);

                    }

                    break;

                }

                case ConstantsData.BASEBALL: {

                    timeLayoutTopEmptySpace.setVisibility(View.VISIBLE);
                    if (timeLayoutBottomEmptySpace != null) {
                        timeLayoutBottomEmptySpace.setVisibility(View.VISIBLE);
                    }
                    bsTimeTextView.setVisibility(View.GONE);

                    // The baseball 7-page labels put WO058 (facts) at 2, WO036 (stats) at 3, WO039
                    // (standings) at 4, WO024 at 5 and WO047 (injuries) at 6, matching the indices
                    // below.
                    if (Utils.isOneOftheBaseballLeagueCategoriesWith7MatchPages(leagueCategory)) {
                        //Total number of frags. = 7
                        forumFragmentIndex = 0;
                        infoFragmentIndex = 1;
                        matchFactsFragmentIndex = 2;
                        matchStatsFragmentIndex = 3;
                        standingsFragmentIndex = 4;
                        videosFragmentIndex = 5;
                        injuriesFragmentIndex = 6;

                        baseballMatchDetailsTabItems = new String[7];

                        baseballMatchDetailsTabItems[0] = getString(R.string.WO328);
                        baseballMatchDetailsTabItems[1] = getString(R.string.WO035);
                        baseballMatchDetailsTabItems[2] = getString(R.string.WO058);
                        baseballMatchDetailsTabItems[3] = getString(R.string.WO036);
                        baseballMatchDetailsTabItems[4] = getString(R.string.WO039);
                        baseballMatchDetailsTabItems[5] = getString(R.string.WO024);
                        baseballMatchDetailsTabItems[6] = getString(R.string.WO047);

                        populateTabLayout(detailedActivityTabLayout, baseballMatchDetailsTabItems, robotoBold);
                        myFragments = new Fragment[7];
                        myFragments[forumFragmentIndex] = new DiscussionBoardFragment();
                        ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setInfoTypeAndSport(infoType, infoSportType, infoId);
                        if (team1AndTeam2InfoReceivedForMatch)
                            ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setHomeAndAwayTeamId(matchTeam1Id, matchTeam2Id);
                        myFragments[infoFragmentIndex] = new MatchInfoFragment();
                        initMaInFragHandler();
                        myFragments[matchFactsFragmentIndex] = new MatchFactsBsFragment();
                        initMaFaBsFragHandler();
                        myFragments[matchStatsFragmentIndex] = new MatchStatsBsFragment();
                        initMaStBsFragHandler();
                        setupStandingsTab();
                        myFragments[videosFragmentIndex] = new NvFrag();

                        ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
                        ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(false);
                        ((NvFrag) myFragments[videosFragmentIndex]).updateMatchOrCategoryInfo(infoId, 5, infoSportType);

                        // The match injuries page is built with setTeamInjury(false). The team
                        // page passes true.
                        myFragments[injuriesFragmentIndex] = new InjuriesFragment();
                        ((InjuriesFragment) myFragments[injuriesFragmentIndex]).setAppLang(appLang);
                        ((InjuriesFragment) myFragments[injuriesFragmentIndex]).setTeamInjury(false);
                        initCoInFragHandler();

                        fragmentPagerAdapter = new DetailedActivityFragmentPagerAdapter(fragmentManager, myFragments);

                    } else if (Utils.isOneOftheBaseballLeagueCategoriesWith5MatchPages(leagueCategory)) {
                        //Total number of frags. = 5
                        forumFragmentIndex = 0;
                        infoFragmentIndex = 1;
                        matchFactsFragmentIndex = 2;
                        // Both stats and injuries are absent in the 5-page layout, so they are set
                        // to -1. Only five slots exist: forum, info, facts, standings and videos.
                        matchStatsFragmentIndex = -1;
                        standingsFragmentIndex = 3;
                        videosFragmentIndex = 4;
                        injuriesFragmentIndex = -1;

                        baseballMatchRegTabItems = new String[5];

                        baseballMatchRegTabItems[0] = getString(R.string.WO328);
                        baseballMatchRegTabItems[1] = getString(R.string.WO035);
                        baseballMatchRegTabItems[2] = getString(R.string.WO058);
                        baseballMatchRegTabItems[3] = getString(R.string.WO039);
                        baseballMatchRegTabItems[4] = getString(R.string.WO024);

                        populateTabLayout(detailedActivityTabLayout, baseballMatchRegTabItems, robotoBold);
                        myFragments = new Fragment[5];
                        myFragments[forumFragmentIndex] = new DiscussionBoardFragment();
                        ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setInfoTypeAndSport(infoType, infoSportType, infoId);
                        if (team1AndTeam2InfoReceivedForMatch)
                            ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setHomeAndAwayTeamId(matchTeam1Id, matchTeam2Id);
                        myFragments[infoFragmentIndex] = new MatchInfoFragment();
                        initMaInFragHandler();
                        myFragments[matchFactsFragmentIndex] = new MatchFactsBsFragment();
                        initMaFaBsFragHandler();
                        setupStandingsTab();
                        myFragments[videosFragmentIndex] = new NvFrag();

                        ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
                        ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(false);
                        ((NvFrag) myFragments[videosFragmentIndex]).updateMatchOrCategoryInfo(infoId, 5, infoSportType);

                        fragmentPagerAdapter = new DetailedActivityFragmentPagerAdapter(fragmentManager, myFragments);
                    }

                    break;
                }

                // The basketball layout hides the spacers, shows bsTimeTextView and switches it to
                // the regular typeface.
                case ConstantsData.BASKETBALL: {

                    timeLayoutTopEmptySpace.setVisibility(View.GONE);
                    if (timeLayoutBottomEmptySpace != null) {
                        timeLayoutBottomEmptySpace.setVisibility(View.GONE);
                    }
                    bsTimeTextView.setVisibility(View.VISIBLE);
                    bsTimeTextView.setTypeface(robotoRegular);

                    // The six basketball pages keep the baseball 7-page order without the injuries
                    // tab.
                    if (Utils.isOneOftheBasketballLeagueCategoriesWith6MatchPages(leagueCategory)) {
                        forumFragmentIndex = 0;
                        infoFragmentIndex = 1;
                        matchFactsFragmentIndex = 2;
                        matchStatsFragmentIndex = 3;
                        standingsFragmentIndex = 4;
                        videosFragmentIndex = 5;
                        injuriesFragmentIndex = -1;

                        basketballMatchDetailsTabItems = new String[6];
                        basketballMatchDetailsTabItems[0] = getString(R.string.WO328);
                        basketballMatchDetailsTabItems[1] = getString(R.string.WO035);
                        basketballMatchDetailsTabItems[2] = getString(R.string.WO058);
                        basketballMatchDetailsTabItems[3] = getString(R.string.WO036);
                        basketballMatchDetailsTabItems[4] = getString(R.string.WO039);
                        basketballMatchDetailsTabItems[5] = getString(R.string.WO024);

                        populateTabLayout(detailedActivityTabLayout, basketballMatchDetailsTabItems, robotoBold);
                        myFragments = new Fragment[6];
                        myFragments[forumFragmentIndex] = new DiscussionBoardFragment();
                        ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setInfoTypeAndSport(infoType, infoSportType, infoId);
                        if (team1AndTeam2InfoReceivedForMatch)
                            ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setHomeAndAwayTeamId(matchTeam1Id, matchTeam2Id);
                        myFragments[infoFragmentIndex] = new MatchInfoFragment();
                        initMaInFragHandler();
                        myFragments[matchFactsFragmentIndex] = new MatchFactsBkFragment();
                        initMaFaBkFragHandler();
                        myFragments[matchStatsFragmentIndex] = new MatchStatsBkFragment();
                        initMaStBkFragHandler();
                        setupStandingsTab();
                        myFragments[videosFragmentIndex] = new NvFrag();

                        ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
                        ((NvFrag) myFragments[videosFragmentIndex]).updateMatchOrCategoryInfo(infoId, 5, infoSportType);
                        ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(false);

                        fragmentPagerAdapter = new DetailedActivityFragmentPagerAdapter(fragmentManager, myFragments);

                    }

                    break;
                }

                // Unlisted sport types get the eight match labels only. No fragments or adapter
                // are created here.
                default: {
                    populateTabLayout(detailedActivityTabLayout, footballMatchDetailsTabItems, robotoBold);
                    break;
                }
            }

            // This local copy shadows the field. The original entry code is read once, then
            // this.pageNum is overwritten with the tab index for that code. Example: entering with
            // 102 on an 8-page football match opens tab 3, the facts page. This must run after the
            // index fields for the chosen layout are set.
            int pageNum = this.pageNum;
            if (pageNum == 100)
                this.pageNum = infoFragmentIndex;
            else if (pageNum == 101)
                this.pageNum = matchLineupFragmentIndex;
            else if (pageNum == 102)
                this.pageNum = matchFactsFragmentIndex;
            else if (pageNum == 103)
                this.pageNum = matchStatsFragmentIndex;
            else if (pageNum == 105)
                this.pageNum = videosFragmentIndex;
            else if (pageNum == 108)
                this.pageNum = forumFragmentIndex;

            // Downloads the match info
            startDownloadingMatchInfo(getMatchAllInitParams(false));

        } else if (infoType == 0) {

            // League page (dataType 0 below). The key must be in the bundle before
            // setupStandingsTab and the social page use it.
            standingsFragmentArgs.putInt("infoType", infoType);

            if (infoSportType == ConstantsData.FOOTBALL) {
                if (Utils.isOneOfTheFootballLeagueCategoriesWith8TabDetailedPage(leagueCategory)) {
                    // Label order here must follow the index assignments further down: info 0,
                    // schedule 1, standings 2, leaders 3, transfer 4, news 5, videos 6, social 7.
                    tabMenus = new String[8];
                    //ORDER MATTERS!!!
                    tabMenus[0] = getString(R.string.WO035);
                    tabMenus[1] = getString(R.string.WO040);
                    tabMenus[2] = getString(R.string.WO038);
                    tabMenus[3] = getString(R.string.WO042);
                    tabMenus[4] = getString(R.string.WO349);
                    tabMenus[5] = getString(R.string.WO023);
                    tabMenus[6] = getString(R.string.WO024);
                    tabMenus[7] = getString(R.string.WO045);
                } else if (Utils.isOneOfTheFootballLeagueCategoriesWith7TabDetailedPage(leagueCategory) ||
                        Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTabDetailedPage(leagueCategory)) {
                    tabMenus = new String[7];
                    //ORDER MATTERS!!!
                    tabMenus[0] = getString(R.string.WO035);
                    tabMenus[1] = getString(R.string.WO040);
                    tabMenus[2] = getString(R.string.WO038);
                    tabMenus[3] = getString(R.string.WO042);
                    tabMenus[4] = getString(R.string.WO023);
                    tabMenus[5] = getString(R.string.WO024);
                    tabMenus[6] = getString(R.string.WO045);
                } else if (Utils.isOneOfTheFootballLeagueCategoriesWithFTNVTabDetailedPage(leagueCategory)) {
                    tabMenus = new String[5];
                    //ORDER MATTERS!!!
                    tabMenus[0] = getString(R.string.WO040);
                    tabMenus[1] = getString(R.string.WO038);
                    tabMenus[2] = getString(R.string.WO042);
                    tabMenus[3] = getString(R.string.WO023);
                    tabMenus[4] = getString(R.string.WO024);
                } else if (Utils.isOneOfTheFootballLeagueCategoriesWithFTTabDetailedPage(leagueCategory)) {
                    tabMenus = new String[2];
                    //ORDER MATTERS!!!
                    tabMenus[0] = getString(R.string.WO040);
                    tabMenus[1] = getString(R.string.WO038);
                } else {
                    tabMenus = new String[2];
                    //ORDER MATTERS!!!
                    tabMenus[0] = getString(R.string.WO040);
                    tabMenus[1] = getString(R.string.WO038);

                    // for debug, so we will get notified about new non-handled leagues
                    try {
                        // When no category matches, the page falls back to two tabs. The league id
                        // and a synthetic exception are reported as a non-fatal error, and the try
                        // block keeps a failing report from aborting page setup.
                        Crashlytics.log(Log.ERROR, "leagueId", Integer.toString(infoId));
                        Crashlytics.logException(new RuntimeException());
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                }

                // Leagues outside the followable set lose the follow button.
                if (!Utils.isOneOfTheFollowableFootballLeagueCategories(leagueCategory)) {
                    removeFollowingsButton();
                }
            } else if (infoSportType == ConstantsData.BASEBALL) {
                if (Utils.isOneOfTheBaseballLeagueCategoriesWith7TabDetailedPage(leagueCategory)) {
                    tabMenus = new String[7];
                    //ORDER MATTERS!!!
                    tabMenus[0] = getString(R.string.WO035);
                    tabMenus[1] = getString(R.string.WO040);
                    tabMenus[2] = getString(R.string.WO039);
                    tabMenus[3] = getString(R.string.WO042);
                    tabMenus[4] = getString(R.string.WO023);
                    tabMenus[5] = getString(R.string.WO024);
                    tabMenus[6] = getString(R.string.WO045);
                } else if (Utils.isOneOfTheBaseballLeagueCategoriesWithIFTNVTabDetailedPage(leagueCategory)) {
                    // Limited-coverage labels come from a helper, so its order must match the
                    // helper used to build that layout below.
                    tabMenus = tabMenusForLimitedCoverageBaseball();
                } else if (Utils.isOneOfTheBaseballLeagueCategoriesWithFTTabDetailedPage(leagueCategory)) {
                    tabMenus = new String[2];
                    //ORDER MATTERS!!!
                    tabMenus[0] = getString(R.string.WO040);
                    tabMenus[1] = getString(R.string.WO038);
                } else {
                    tabMenus = new String[2];
                    //ORDER MATTERS!!!
                    tabMenus[0] = getString(R.string.WO040);
                    tabMenus[1] = getString(R.string.WO038);

                    // for debug, so we will get notified about new non-handled leagues
                    try {
                        Crashlytics.log(Log.ERROR, "leagueId", Integer.toString(infoId));
                        Crashlytics.logException(new RuntimeException());
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }

                }

                if (!Utils.isOneOfTheFollowableBaseballLeagueCategories(leagueCategory)) {
                    removeFollowingsButton();
                }

            } else {
                if (Utils.isOneOfTheBasketballLeagueCategoriesWith8TabDetailedPage(leagueCategory)) {
                    tabMenus = new String[8];
                    //ORDER MATTERS!!!
                    tabMenus[0] = getString(R.string.WO035);
                    tabMenus[1] = getString(R.string.WO040);
                    tabMenus[2] = getString(R.string.WO039);
                    tabMenus[3] = getString(R.string.WO042);
                    tabMenus[4] = getString(R.string.WO349);
                    tabMenus[5] = getString(R.string.WO023);
                    tabMenus[6] = getString(R.string.WO024);
                    tabMenus[7] = getString(R.string.WO045);
                } else if (Utils.isOneOfTheBasketballLeagueCategoriesWithFTTabDetailedPage(leagueCategory)) {
                    tabMenus = tabMenusForLimitedCoverageBasketball();
                } else {
                    tabMenus = tabMenusForLimitedCoverageBasketball();

                    // for debug, so we will get notified about new non-handled leagues
                    try {
                        Crashlytics.log(Log.ERROR, "leagueId", Integer.toString(infoId));
                        Crashlytics.logException(new RuntimeException());
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                }

                if (!Utils.isOneOfTheFollowableBasketballLeagueCategories(leagueCategory)) {
                    removeFollowingsButton();
                }
            }

            // The fragment layout is chosen by category checks that are separate from the ones
            // that built tabMenus. Both must pick the same leagues so that the label count equals
            // the fragment count. Example: the 8-tab labels come from the football and basketball
            // 8-tab checks, and these fragments use the same two checks.
            if (Utils.isOneOfTheFootballLeagueCategoriesWith8TabDetailedPage(leagueCategory) ||
                    Utils.isOneOfTheBasketballLeagueCategoriesWith8TabDetailedPage(leagueCategory)) {
                infoFragmentIndex = 0;
                scheduleFragmentIndex = 1;
                standingsFragmentIndex = 2;
                leadersFragmentIndex = 3;
                transferFragmentIndex = 4;
                newsFragmentIndex = 5;
                videosFragmentIndex = 6;
                socialFragmentIndex = 7;

                //Total number of frags. = 8
                myFragments = new Fragment[8];
                // dataType 0, 1 and 2 match infoType 0 (league), 1 (team) and 2 (player) for the
                // shared info fragment.
                myFragments[infoFragmentIndex] = new NonmatchInfoFragment();
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("dataType", 0);
                    myFragments[infoFragmentIndex].setArguments(bundle);
                }

                myFragments[scheduleFragmentIndex] = createScoresFrag();

                setupStandingsTab();
                myFragments[leadersFragmentIndex] = new LeLeFrag();
                initLeLeFragHandler();

                // The transfer page receives the sport code in its arguments and its own tab
                // index.
                myFragments[transferFragmentIndex] = new TransferFragment();
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sport", infoSportType);
                    myFragments[transferFragmentIndex].setArguments(bundle);
                }
                ((TransferFragment) myFragments[transferFragmentIndex]).setSpinnerAndFragmentIndices(transferFragmentIndex, 0);


                // setIds places the id by position: leagues in the first array, teams in the
                // second and players in the third. Every other slot stays null.
                myFragments[newsFragmentIndex] = new NvFrag();
                ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
                ((NvFrag) myFragments[newsFragmentIndex]).setIds(new int[]{infoId}, null, null, null, false);
                ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);
                // pageNum still holds the raw entry code here, because the remapping to a tab
                // index happens further down. So 104 and 105 mean a pushed news or video item, and
                // pushedContentId goes to the matching list. Any setPushedVideoId check must stay
                // above the remapping.
                if (pageNum == 104) {
                    ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
                }

                myFragments[videosFragmentIndex] = new NvFrag();
                ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
                ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);
                ((NvFrag) myFragments[videosFragmentIndex]).setIds(new int[]{infoId}, null, null, null, false);
                if (pageNum == 105) {
                    ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
                }

                // The social page is given the same Bundle object as the standings setup,
                // including the infoType key put at the top of this branch.
                myFragments[socialFragmentIndex] = new SocialFragment();
                myFragments[socialFragmentIndex].setArguments(standingsFragmentArgs);

            } else if (Utils.isOneOfTheFootballLeagueCategoriesWith7TabDetailedPage(leagueCategory) ||
                    Utils.isOneOfTheFollowableFullBaseballLeagueCategories(leagueCategory) ||
                    Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTabDetailedPage(leagueCategory)) {

                infoFragmentIndex = 0;
                scheduleFragmentIndex = 1;
                standingsFragmentIndex = 2;
                leadersFragmentIndex = 3;
                newsFragmentIndex = 4;
                videosFragmentIndex = 5;
                socialFragmentIndex = 6;

                //Total number of frags. = 7
                myFragments = new Fragment[7];
                myFragments[infoFragmentIndex] = new NonmatchInfoFragment();
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("dataType", 0);
                    myFragments[infoFragmentIndex].setArguments(bundle);
                }

                myFragments[scheduleFragmentIndex] = createScoresFrag();

                setupStandingsTab();
                myFragments[leadersFragmentIndex] = new LeLeFrag();
                initLeLeFragHandler();


                myFragments[newsFragmentIndex] = new NvFrag();
                ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
                ((NvFrag) myFragments[newsFragmentIndex]).setIds(new int[]{infoId}, null, null, null, false);
                ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);
                if (pageNum == 104) {
                    ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
                }

                myFragments[videosFragmentIndex] = new NvFrag();
                ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
                ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);
                ((NvFrag) myFragments[videosFragmentIndex]).setIds(new int[]{infoId}, null, null, null, false);
                if (pageNum == 105) {
                    ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
                }

                myFragments[socialFragmentIndex] = new SocialFragment();
                myFragments[socialFragmentIndex].setArguments(standingsFragmentArgs);

            } else {
                // These helpers build the remaining layouts. The adapter and the page remapping
                // below read tabMenus, myFragments and the index fields as this branch leaves
                // them.
                if (infoSportType == ConstantsData.FOOTBALL) {
                    if (Utils.isOneOfTheFootballLeagueCategoriesWithFTNVTabDetailedPage(leagueCategory)) {
                        // This helper receives the raw entry code, since the remapping to tab
                        // indices happens only after this branch.
                        setUpRegFootballLeagueFTNVTabs(pageNum);
                    } else {
                        setUpLimitedCupFootballLeagueTabs();
                    }
                } else if (infoSportType == ConstantsData.BASEBALL) {
                    if (Utils.isOneOfTheBaseballLeagueCategoriesWithIFTNVTabDetailedPage(leagueCategory)) {
                        setUpLimitedCoverageBaseballTabs(true, pageNum);
                    } else {
                        setUpFTLeagueTabs();
                    }
                } else {
                    setUpLimitedCoverageBasketballTabs(true);
                }
            }

            // Tab labels are added after myFragments is built. Label position i must describe
            // myFragments[i] for every i.
            populateTabLayout(detailedActivityTabLayout, tabMenus, robotoBold);

            fragmentPagerAdapter = new DetailedActivityFragmentPagerAdapter(fragmentManager, myFragments);

            int pageNum = this.pageNum;
            if (pageNum == 104)
                this.pageNum = newsFragmentIndex;
            else if (pageNum == 105)
                this.pageNum = videosFragmentIndex;
            else if (pageNum == 106)
                this.pageNum = scheduleFragmentIndex;
            else if (pageNum == 109)
                this.pageNum = standingsFragmentIndex;
            else if (pageNum == 110) {
                // A negative transfer index means the layout has no transfer page. The pager then
                // falls back to the first tab.
                if (transferFragmentIndex >= 0) {
                    this.pageNum = transferFragmentIndex;
                } else {
                    this.pageNum = 0;
                }
            }

            // Retrieves the league info
            startRetrievingLeagueInfo(true);

        } else if (infoType == 1) {
            // Team page (dataType 1 below).
            standingsFragmentArgs.putInt("infoType", infoType);

            if (infoSportType == ConstantsData.FOOTBALL) {
                if (Utils.isOneOfTheFootballLeagueCategoriesWith8TabTeamPage(leagueCategory)) {
                    tabMenus = new String[8];
                    tabMenus[0] = getString(R.string.WO035);
                    tabMenus[1] = getString(R.string.WO040);
                    tabMenus[2] = getString(R.string.WO043);
                    tabMenus[3] = getString(R.string.WO038);
                    tabMenus[4] = getString(R.string.WO349);
                    tabMenus[5] = getString(R.string.WO023);
                    tabMenus[6] = getString(R.string.WO024);
                    tabMenus[7] = getString(R.string.WO045);
                } else if (Utils.isOneOfTheFootballLeagueCategoriesWith7TabTeamPage(leagueCategory) || Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTeamPage(leagueCategory)) {
                    tabMenus = new String[7];
                    tabMenus[0] = getString(R.string.WO035);
                    tabMenus[1] = getString(R.string.WO040);
                    tabMenus[2] = getString(R.string.WO043);
                    tabMenus[3] = getString(R.string.WO038);
                    tabMenus[4] = getString(R.string.WO023);
                    tabMenus[5] = getString(R.string.WO024);
                    tabMenus[6] = getString(R.string.WO045);
                } else {
                    // Only football teams outside the 7- and 8-tab categories are checked against
                    // realm for national-team status. The result later selects
                    // setupNationalFootballTabs.
                    isNationalFoTeam = RealmTeamSimplePresenter.isANationalTeam(infoId, realm);
                    if (isNationalFoTeam) {
                        tabMenus = new String[6];
                        tabMenus[0] = getString(R.string.WO035);
                        tabMenus[1] = getString(R.string.WO040);
                        tabMenus[2] = getString(R.string.WO043);
                        tabMenus[3] = getString(R.string.WO023);
                        tabMenus[4] = getString(R.string.WO024);
                        tabMenus[5] = getString(R.string.WO045);
                        isNationalFoTeam = true;
                    }

                }
            } else if (infoSportType == ConstantsData.BASEBALL) {
                if (Utils.isOneOfTheFollowableFullBaseballLeagueCategories(leagueCategory)) {
                    tabMenus = new String[8];
                    tabMenus[0] = getString(R.string.WO035);
                    tabMenus[1] = getString(R.string.WO040);
                    tabMenus[2] = getString(R.string.WO044);
                    tabMenus[3] = getString(R.string.WO039);
                    tabMenus[4] = getString(R.string.WO023);
                    tabMenus[5] = getString(R.string.WO024);
                    tabMenus[6] = getString(R.string.WO047);
                    tabMenus[7] = getString(R.string.WO045);
                } else {
                    tabMenus = tabMenusForLimitedCoverageBaseball();
                }
            } else {
                if (Utils.isOneOfTheFollowableFullBasketballLeagueCategories(leagueCategory)) {
                    tabMenus = new String[8];
                    tabMenus[0] = getString(R.string.WO035);
                    tabMenus[1] = getString(R.string.WO040);
                    tabMenus[2] = getString(R.string.WO044);
                    tabMenus[3] = getString(R.string.WO038);
                    tabMenus[4] = getString(R.string.WO349);
                    tabMenus[5] = getString(R.string.WO023);
                    tabMenus[6] = getString(R.string.WO024);
                    tabMenus[7] = getString(R.string.WO045);
                } else {
                    tabMenus = tabMenusForLimitedCoverageBasketball();
                }
            }

            populateTabLayout(detailedActivityTabLayout, tabMenus, robotoBold);

            if (Utils.isOneOfTheFootballLeagueCategoriesWith8TabTeamPage(leagueCategory)) {
                infoFragmentIndex = 0;
                scheduleFragmentIndex = 1;
                // Order in myFragments follows the index values, not the assignment order: roster
                // 2 precedes standings 3, matching the label positions WO043 and WO038.
                rosterFragmentIndex = 2;
                standingsFragmentIndex = 3;
                transferFragmentIndex = 4;
                newsFragmentIndex = 5;
                videosFragmentIndex = 6;
                {
                    injuriesFragmentIndex = -1;
                }
                socialFragmentIndex = 7;
                myFragments = new Fragment[8];
                myFragments[infoFragmentIndex] = new NonmatchInfoFragment();
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("dataType", 1);
                    myFragments[infoFragmentIndex].setArguments(bundle);
                }

                myFragments[scheduleFragmentIndex] = createScoresFrag();
                setupStandingsTab();
                myFragments[rosterFragmentIndex] = new TeRoFrag();
                initTeRoFragHandler();

                myFragments[transferFragmentIndex] = new TransferFragment();
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sport", infoSportType);
                    myFragments[transferFragmentIndex].setArguments(bundle);
                }
                ((TransferFragment) myFragments[transferFragmentIndex]).setSpinnerAndFragmentIndices(transferFragmentIndex, 0);

                myFragments[newsFragmentIndex] = new NvFrag();
                ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
                ((NvFrag) myFragments[newsFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);
                ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);
                if (pageNum == 104) {
                    ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
                }

                myFragments[videosFragmentIndex] = new NvFrag();
                ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
                ((NvFrag) myFragments[videosFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);
                if (pageNum == 105) {
                    ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
                }
                ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);

                myFragments[socialFragmentIndex] = new SocialFragment();
                myFragments[socialFragmentIndex].setArguments(standingsFragmentArgs);

            } else if (Utils.isOneOfTheFootballLeagueCategoriesWith7TabTeamPage(leagueCategory) ||
                    Utils.isOneOfTheFollowableFullBasketballLeagueCategories(leagueCategory) ||
                    Utils.isOneOfTheFollowableFullBaseballLeagueCategories(leagueCategory) ||
                    Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTeamPage(leagueCategory)) {
                // All sports that reach this branch share the label check above, but each builds
                // its own set of pages. Baseball has an injuries page at 6 and no transfer page.
                // Basketball has transfer at 4 and no injuries. Football has neither and uses
                // seven pages.
                if (infoSportType == ConstantsData.BASEBALL) {
                    infoFragmentIndex = 0;
                    scheduleFragmentIndex = 1;
                    rosterFragmentIndex = 2;
                    standingsFragmentIndex = 3;
                    newsFragmentIndex = 4;
                    videosFragmentIndex = 5;
                    injuriesFragmentIndex = 6;
                    socialFragmentIndex = 7;
                    myFragments = new Fragment[8];
                    myFragments[infoFragmentIndex] = new NonmatchInfoFragment();
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("dataType", 1);
                        myFragments[infoFragmentIndex].setArguments(bundle);
                    }

                    myFragments[scheduleFragmentIndex] = createScoresFrag();
                    setupStandingsTab();
                    myFragments[rosterFragmentIndex] = new TeRoFrag();
                    initTeRoFragHandler();

                    myFragments[newsFragmentIndex] = new NvFrag();
                    ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
                    ((NvFrag) myFragments[newsFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);
                    ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);
                    if (pageNum == 104) {
                        ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
                    }

                    myFragments[videosFragmentIndex] = new NvFrag();
                    ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
                    ((NvFrag) myFragments[videosFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);
                    if (pageNum == 105) {
                        ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
                    }
                    ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);

                    myFragments[injuriesFragmentIndex] = new InjuriesFragment();
                    ((InjuriesFragment) myFragments[injuriesFragmentIndex]).setAppLang(appLang);
                    ((InjuriesFragment) myFragments[injuriesFragmentIndex]).setTeamInjury(true);
                    initCoInFragHandler();

                    myFragments[socialFragmentIndex] = new SocialFragment();
                    myFragments[socialFragmentIndex].setArguments(standingsFragmentArgs);

                } else if (infoSportType == ConstantsData.BASKETBALL) {
                    infoFragmentIndex = 0;
                    scheduleFragmentIndex = 1;
                    // Standings are assigned before roster, but the slots are 3 and 2, matching
                    // the labels (WO044 or WO043 at 2, WO038 or WO039 at 3).
                    standingsFragmentIndex = 3;
                    rosterFragmentIndex = 2;
                    transferFragmentIndex = 4;
                    newsFragmentIndex = 5;
                    videosFragmentIndex = 6;
                    injuriesFragmentIndex = -1;
                    socialFragmentIndex = 7;
                    myFragments = new Fragment[8];
                    myFragments[infoFragmentIndex] = new NonmatchInfoFragment();
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("dataType", 1);
                        myFragments[infoFragmentIndex].setArguments(bundle);
                    }

                    myFragments[scheduleFragmentIndex] = createScoresFrag();
                    setupStandingsTab();
                    myFragments[rosterFragmentIndex] = new TeRoFrag();
                    initTeRoFragHandler();

                    myFragments[transferFragmentIndex] = new TransferFragment();
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sport", infoSportType);
                        myFragments[transferFragmentIndex].setArguments(bundle);
                    }
                    ((TransferFragment) myFragments[transferFragmentIndex]).setSpinnerAndFragmentIndices(transferFragmentIndex, 0);

                    myFragments[newsFragmentIndex] = new NvFrag();
                    ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
                    ((NvFrag) myFragments[newsFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);
                    ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);
                    if (pageNum == 104) {
                        ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
                    }

                    myFragments[videosFragmentIndex] = new NvFrag();
                    ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
                    ((NvFrag) myFragments[videosFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);
                    if (pageNum == 105) {
                        ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
                    }
                    ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);

                    myFragments[socialFragmentIndex] = new SocialFragment();
                    myFragments[socialFragmentIndex].setArguments(standingsFragmentArgs);

                } else {
                    //Football
                    infoFragmentIndex = 0;
                    scheduleFragmentIndex = 1;
                    standingsFragmentIndex = 3;
                    rosterFragmentIndex = 2;
                    newsFragmentIndex = 4;
                    videosFragmentIndex = 5;
                    injuriesFragmentIndex = -1;
                    socialFragmentIndex = 6;
                    myFragments = new Fragment[7];
                    myFragments[infoFragmentIndex] = new NonmatchInfoFragment();
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("dataType", 1);
                        myFragments[infoFragmentIndex].setArguments(bundle);
                    }

                    myFragments[scheduleFragmentIndex] = createScoresFrag();
                    setupStandingsTab();
                    myFragments[rosterFragmentIndex] = new TeRoFrag();
                    initTeRoFragHandler();

                    myFragments[newsFragmentIndex] = new NvFrag();
                    ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
                    ((NvFrag) myFragments[newsFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);
                    ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);
                    if (pageNum == 104) {
                        ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
                    }

                    myFragments[videosFragmentIndex] = new NvFrag();
                    ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
                    ((NvFrag) myFragments[videosFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);
                    if (pageNum == 105) {
                        ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
                    }
                    ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);

                    myFragments[socialFragmentIndex] = new SocialFragment();
                    myFragments[socialFragmentIndex].setArguments(standingsFragmentArgs);
                }
            } else {
                //Limited coverage leagues
                if (infoSportType == ConstantsData.FOOTBALL) {
                    // In this branch, a football team that is neither national nor in the IFTNV
                    // categories gets no layout from this method.
                    if (isNationalFoTeam) {
                        setupNationalFootballTabs(standingsFragmentArgs, pageNum);
                    } else if (Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTeamPage(leagueCategory)) {
                        setUpRegFootballIFTNVTabs(false, pageNum);
                    }
                } else if (infoSportType == ConstantsData.BASEBALL) {
                    setUpLimitedCoverageBaseballTabs(false, pageNum);
                } else {
                    setUpLimitedCoverageBasketballTabs(false);
                }
            }

            fragmentPagerAdapter = new DetailedActivityFragmentPagerAdapter(fragmentManager, myFragments);
            int pageNum = this.pageNum;
            if (pageNum == 104)
                this.pageNum = newsFragmentIndex;
            else if (pageNum == 105)
                this.pageNum = videosFragmentIndex;

            else if (pageNum == 107) {
                // Page code 107 moves to the injuries tab only when the layout has one.
                if (injuriesFragmentIndex >= 0) {
                    this.pageNum = injuriesFragmentIndex;
                }
            } else if (pageNum == 106)
                this.pageNum = scheduleFragmentIndex;
            // This tests the field after the else-if chain above has run. Any earlier mapping
            // leaves a small tab index (at most 7), so this branch fires only for an original 110.
            if (this.pageNum == 110) {
                if (transferFragmentIndex >= 0) {
                    this.pageNum = transferFragmentIndex;
                } else {
                    this.pageNum = 0;
                }
            }

            // Retrieves the team info
            startRetrievingTeamInfo(true);

        } else if (infoType == 2) {


            // The cached image version is read from realm before the share image is preloaded,
            // which is one reason the realm check at the top of this method is needed.
            int imageCacheVersion = realmPlayerSimplePresenter.getImageCacheVersionOnly(realm, infoId);
            preloadPlayerImageIntoBitmapListForSharing(infoId, infoSportType, imageCacheVersion);

            standingsFragmentArgs.putInt("infoType", infoType);
            // Player pages always use the same six tabs: info, schedule, personal stats, news,
            // videos and social.
            infoFragmentIndex = 0;
            scheduleFragmentIndex = 1;
            personalStatFragmentIndex = 2;
            newsFragmentIndex = 3;
            videosFragmentIndex = 4;
            socialFragmentIndex = 5;
            tabMenus = new String[6];
            tabMenus[0] = getString(R.string.WO035);
            tabMenus[1] = getString(R.string.WO040);
            tabMenus[2] = getString(R.string.WO036);
            tabMenus[3] = getString(R.string.WO023);
            tabMenus[4] = getString(R.string.WO024);
            tabMenus[5] = getString(R.string.WO045);

            populateTabLayout(detailedActivityTabLayout, tabMenus, robotoBold);

            myFragments = new Fragment[6];

            myFragments[infoFragmentIndex] = new NonmatchInfoFragment();
            {
                Bundle bundle = new Bundle();
                bundle.putInt("dataType", 2);
                myFragments[infoFragmentIndex].setArguments(bundle);
            }

            myFragments[scheduleFragmentIndex] = createScoresFrag();

            // The personal stats page is created without arguments or a handler initializer.
            myFragments[personalStatFragmentIndex] = new PlStFrag();

            myFragments[newsFragmentIndex] = new NvFrag();
            ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
            ((NvFrag) myFragments[newsFragmentIndex]).setIds(null, null, new int[]{infoId}, null, false);
            ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);
            if (pageNum == 104) {
                ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
            }

            myFragments[videosFragmentIndex] = new NvFrag();
            ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
            ((NvFrag) myFragments[videosFragmentIndex]).setIds(null, null, new int[]{infoId}, null, false);
            if (pageNum == 105) {
                ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
            }
            ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);

            myFragments[socialFragmentIndex] = new SocialFragment();
            myFragments[socialFragmentIndex].setArguments(standingsFragmentArgs);

            fragmentPagerAdapter = new DetailedActivityFragmentPagerAdapter(fragmentManager, myFragments);
            int pageNum = this.pageNum;
            if (pageNum == 104)
                this.pageNum = newsFragmentIndex;
            else if (pageNum == 105)
                this.pageNum = videosFragmentIndex;
            else if (pageNum == 103) {
                // For players, code 103 opens personal stats, whereas for matches it opens the
                // stats tab.
                this.pageNum = personalStatFragmentIndex;
            }

            startRetrievingPlayerInfo(true);
        }

        // Tab taps drive the pager. No listener in this method moves the tab strip when the pager
        // is swiped.
        detailedActivityTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                detailedActivityViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        int objectId = infoId;
        int infoType = this.infoType;
        int sportType = infoSportType;
        // By this point the page-code blocks above have replaced this.pageNum with a tab index,
        // and their shadowing locals are out of scope. So the analytics event receives the index,
        // not the entry code.
        int pageNumber = pageNumber(pageNum, infoType, sportType, leagueCategory);
        sendPageMoveEvent(infoType, objectId, pageNumber, leagueCategory, true);

        name.setTypeface(robotoRegular);

        // adType 0 builds a request, -1 shows no ad, and any other value calls showAdView.
        if (adType == Constants.ADTYPE_ADMOB) {
            adRequest = new AdRequest.Builder().build();
        } else if (adType != Constants.ADTYPE_NONE) {
            showAdView();
        }

        // A memento is created for every page kind whose index was not set to -1.
        if (scheduleFragmentIndex != -1) {
            scoresMemento = new ScoresMemento(String.valueOf(infoId), "", infoType);
        }

        if (videosFragmentIndex != -1) {
            // A match id goes in the second memento argument, and league, team or player ids go in
            // the first. This mirrors the match-specific update call on the match videos page.
            if (infoType == 5) {
                videoMemento = new NvMemento("", String.valueOf(infoId), infoType, false);
            } else
                videoMemento = new NvMemento(String.valueOf(infoId), "", infoType, false);
        }

        if (newsFragmentIndex != -1) {
            newsMemento = new NvMemento(String.valueOf(infoId), "", infoType, false);
        }

        if (transferFragmentIndex != -1) {
            transferMemento = new TransferMemento();
        }

        // The poll memento uses the string form of infoType and the id. Home and away ids are
        // added only when both teams are known.
        if (forumFragmentIndex != -1) {
            pollAndCommentsMemento = new PollAndCommentsMemento(Utils.getInfoTypeString(infoType), String.valueOf(infoId));
            if (team1AndTeam2InfoReceivedForMatch) {
                pollAndCommentsMemento.setHomeAwayTeamId(matchTeam1Id, matchTeam2Id);
            }
        }

        //Checks to see if the comment button needs to be shown for matches
        if (infoType == 5) {
            try {
                Intent intent = getIntent(); // gets the previously created intent
                // The comment bar is decided from the intent extra rather than this.pageNum,
                // because this.pageNum was already remapped from 108 to the forum index above.
                int intentPageNum = intent.getIntExtra("pageNum", -1);

                // The comment bar is shown only when the entry code is 108 and either the poll and
                // comments fragment is ready or the activity was entered from a push. In every
                // other case it is hidden.
                if (((isPollAndCommentsFragmentReady() && intentPageNum == 108)) ||
                        (enteredFromPush && intentPageNum == 108)) {
                    // The comment bar is null-checked before its visibility is set. Any exception
                    // in this block is logged and the page stays usable.
                    if (cLComment != null) {
                        cLComment.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (cLComment != null) {
                        cLComment.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    }

    @BindView(R.id.detailedActivityViewPager)
    MyViewPager detailedActivityViewPager;

    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;

    FragmentPagerAdapter fragmentPagerAdapter;

    private boolean isResumed;

    int pushedContentId;

    boolean messagePosted = false;


    Bus bus;

    Bundle standingsFragmentArgs;

    public void setUpRegFootballIFTNVTabs(boolean isLeague, int pushType) {
        setUpRegFootballTabs(isLeague, pushType, 0);
    }

    public void setUpRegFootballLeagueFTNVTabs(int pushType) {
        setUpRegFootballTabs(true, pushType, -1);
    }

    public void setUpRegFootballTabs(boolean isLeague, int pushType, int minusIt) {
        // An index of -1 means the tab is absent. With minusIt 0 there are six tabs, info through
        // videos at 0..5; with -1 the info tab drops out, schedule is 0 and videos is 4, in an
        // array of five.
        infoFragmentIndex = minusIt + 0;
        scheduleFragmentIndex = minusIt + 1;
        standingsFragmentIndex = minusIt + 2;
        leadersFragmentIndex = minusIt + 3;
        newsFragmentIndex = minusIt + 4;
        videosFragmentIndex = minusIt + 5;
        socialFragmentIndex = -1;
        rosterFragmentIndex = -1;
        injuriesFragmentIndex = -1;

        // Holds minusIt + 6 slots: 6 with the info tab, 5 without. The standings slot stays empty
        // until setupStandingsTab runs at the end.
        myFragments = new Fragment[minusIt + 6];

        // Skipped when minusIt is -1, since the info index is then negative.
        if (infoFragmentIndex >= 0) {
            myFragments[infoFragmentIndex] = new NonmatchInfoFragment();
            Bundle infoFragmentArgs = new Bundle();
            // Leagues get dataType 0, anything else gets 1.
            if (isLeague) {
                infoFragmentArgs.putInt("dataType", 0);
            } else {
                infoFragmentArgs.putInt("dataType", 1);
            }
            myFragments[infoFragmentIndex].setArguments(infoFragmentArgs);
        }

        // createScoresFrag reads scheduleFragmentIndex, so the indices must be assigned before
        // this call.
        myFragments[scheduleFragmentIndex] = createScoresFrag();

        myFragments[leadersFragmentIndex] = new LeLeFrag();
        initLeLeFragHandler();

        // Leagues pass infoId in the first id slot of setIds; otherwise it goes in the second.
        if (isLeague) {
            myFragments[newsFragmentIndex] = new NvFrag();
            ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
            ((NvFrag) myFragments[newsFragmentIndex]).setIds(new int[]{infoId}, null, null, null, false);

            ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);

            // Push type 104 hands the pushed content id to the news tab; 105 hands it to the
            // videos tab.
            if (pushType == 104) {
                ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
            }

            myFragments[videosFragmentIndex] = new NvFrag();
            ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
            ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);
            ((NvFrag) myFragments[videosFragmentIndex]).setIds(new int[]{infoId}, null, null, null, false);

            if (pushType == 105) {
                ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
            }
        } else {
            myFragments[newsFragmentIndex] = new NvFrag();
            ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
            ((NvFrag) myFragments[newsFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);

            ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);

            if (pushType == 104) {
                ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
            }

            myFragments[videosFragmentIndex] = new NvFrag();
            ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
            ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);
            ((NvFrag) myFragments[videosFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);

            if (pushType == 105) {
                ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
            }
        }

        // Must come after myFragments and standingsFragmentIndex are set, because it writes into
        // that slot.
        setupStandingsTab();
    }

    public void setUpLimitedCupFootballLeagueTabs() {

        infoFragmentIndex = -1;
        scheduleFragmentIndex = 0;
        standingsFragmentIndex = 1;
        leadersFragmentIndex = -1;
        newsFragmentIndex = -1;
        videosFragmentIndex = -1;
        socialFragmentIndex = -1;
        rosterFragmentIndex = -1;
        injuriesFragmentIndex = -1;

        myFragments = new Fragment[2];

        myFragments[scheduleFragmentIndex] = createScoresFrag();

        Bundle standingsFragmentArgs = new Bundle();
        standingsFragmentArgs.putInt("dataType", 0);

        setupStandingsTab();
    }

    public ScoresFragment createScoresFrag() {
        // Passes the current scheduleFragmentIndex, so callers must set it before building the
        // fragment.
        ScoresFragment scoresFrag = ScoresFragFactory.getScoresFrag(ErrorLayoutHandler.ACT_TYPE_DETAIL, scheduleFragmentIndex, -1);
        scoresFrag.setIdsAndImageUsageLevel(new InfoIds(infoType, infoId), false);
        return scoresFrag;
    }

    /**
     * Requires myFragments to be allocated and standingsFragmentIndex to be a valid slot in it. A
     * WCQ league gets its own fragment without arguments; any other competition gets the
     * standingsFragmentArgs field.
     */
    public void setupStandingsTab() {
        if (isLeagueWCQ(leagueCategory, infoType, infoId)) {
            myFragments[standingsFragmentIndex] = new WorldCupPrelimStandingFragment();
        } else {
            myFragments[standingsFragmentIndex] = new StandingsFragment();
            myFragments[standingsFragmentIndex].setArguments(standingsFragmentArgs);
        }
    }

    public String[] tabMenusForLimitedCoverageFootball() {

        return new String[]{getString(R.string.WO035), getString(R.string.WO040), getString(R.string.WO038), getString(R.string.WO023), getString(R.string.WO024)};

    }

    /**
     * Six tabs in a fixed order: info, schedule, roster, news, videos, social. There is no
     * standings tab, so setupStandingsTab is not called.
     */
    public void setupNationalFootballTabs(Bundle socialFragArgs, int pushType) {
        int i = 0;

        infoFragmentIndex = i++;
        scheduleFragmentIndex = i++;
        rosterFragmentIndex = i++;
        newsFragmentIndex = i++;
        videosFragmentIndex = i++;
        socialFragmentIndex = i++;

        myFragments = new Fragment[6];

        // Info here always uses dataType 1, the non-league value.
        myFragments[infoFragmentIndex] = new NonmatchInfoFragment();
        Bundle infoFragmentArgs = new Bundle();
        infoFragmentArgs.putInt("dataType", 1);
        myFragments[infoFragmentIndex].setArguments(infoFragmentArgs);

        myFragments[scheduleFragmentIndex] = createScoresFrag();

        myFragments[rosterFragmentIndex] = new TeRoFrag();
        initTeRoFragHandler();

        myFragments[newsFragmentIndex] = new NvFrag();
        ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
        ((NvFrag) myFragments[newsFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);
        ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);

        if (pushType == 104) {
            ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
        }

        myFragments[videosFragmentIndex] = new NvFrag();
        ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
        ((NvFrag) myFragments[videosFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);

        if (pushType == 105) {
            ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
        }

        ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);

        // The caller's bundle is passed straight to the social tab.
        myFragments[socialFragmentIndex] = new SocialFragment();
        myFragments[socialFragmentIndex].setArguments(socialFragArgs);
    }

    /**
     * Both branches build five tabs: info 0, schedule 1, standings 2, news 3, videos 4. The
     * standings slot is filled last by setupStandingsTab.
     */
    public void setUpLimitedCoverageBaseballTabs(boolean isLeague, int pushType) {
        int i = 0;

        infoFragmentIndex = i++;
        scheduleFragmentIndex = i++;
        leadersFragmentIndex = -1;
        socialFragmentIndex = -1;
        injuriesFragmentIndex = -1;

        // The bundle is filled inside the branch but attached to the info fragment only after it.
        Bundle infoFragmentArgs = new Bundle();

        if (isLeague) {
            rosterFragmentIndex = -1;
            standingsFragmentIndex = i++;
            newsFragmentIndex = i++;
            videosFragmentIndex = i++;

            myFragments = new Fragment[i];

            myFragments[infoFragmentIndex] = new NonmatchInfoFragment();
            myFragments[scheduleFragmentIndex] = createScoresFrag();
            infoFragmentArgs.putInt("dataType", 0);

            myFragments[newsFragmentIndex] = new NvFrag();
            ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
            ((NvFrag) myFragments[newsFragmentIndex]).setIds(new int[]{infoId}, null, null, null, false);
            ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);

            if (pushType == 104) {
                ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
            }

            myFragments[videosFragmentIndex] = new NvFrag();
            ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
            ((NvFrag) myFragments[videosFragmentIndex]).setIds(new int[]{infoId}, null, null, null, false);

            if (pushType == 105) {
                ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
            }

            ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);
        } else {
            rosterFragmentIndex = -1;
            standingsFragmentIndex = i++;
            newsFragmentIndex = i++;
            videosFragmentIndex = i++;

            myFragments = new Fragment[i];

            myFragments[infoFragmentIndex] = new NonmatchInfoFragment();
            myFragments[scheduleFragmentIndex] = createScoresFrag();
            infoFragmentArgs.putInt("dataType", 1);

            myFragments[newsFragmentIndex] = new NvFrag();
            ((NvFrag) myFragments[newsFragmentIndex]).setSpinnerAndFragmentIndices(newsFragmentIndex, -2);
            ((NvFrag) myFragments[newsFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);
            ((NvFrag) myFragments[newsFragmentIndex]).setShowDates(true);

            if (pushType == 104) {
                ((NvFrag) myFragments[newsFragmentIndex]).setPushedVideoId(pushedContentId);
            }

            myFragments[videosFragmentIndex] = new NvFrag();
            ((NvFrag) myFragments[videosFragmentIndex]).setSpinnerAndFragmentIndices(videosFragmentIndex, -3);
            ((NvFrag) myFragments[videosFragmentIndex]).setIds(null, new int[]{infoId}, null, null, false);

            if (pushType == 105) {
                ((NvFrag) myFragments[videosFragmentIndex]).setPushedVideoId(pushedContentId);
            }

            ((NvFrag) myFragments[videosFragmentIndex]).setShowDates(true);
        }

        // Runs for both branches; the info fragment exists in each, at index 0.
        myFragments[infoFragmentIndex].setArguments(infoFragmentArgs);

        setupStandingsTab();
    }

    public String[] tabMenusForLimitedCoverageBaseball() {

        return new String[]{getString(R.string.WO035), getString(R.string.WO040), getString(R.string.WO039), getString(R.string.WO023), getString(R.string.WO024)};

    }

    public void setUpFTLeagueTabs() {
        infoFragmentIndex = -1;
        scheduleFragmentIndex = 0;
        standingsFragmentIndex = 1;
        leadersFragmentIndex = -1;
        newsFragmentIndex = -1;
        videosFragmentIndex = -1;
        socialFragmentIndex = -1;
        rosterFragmentIndex = -1;
        injuriesFragmentIndex = -1;

        myFragments = new Fragment[2];

        myFragments[scheduleFragmentIndex] = createScoresFrag();

        setupStandingsTab();
    }

    public void setUpLimitedCoverageBasketballTabs(boolean hoops) {
        infoFragmentIndex = -1;
        scheduleFragmentIndex = 0;
        standingsFragmentIndex = 1;
        leadersFragmentIndex = -1;
        newsFragmentIndex = -1;
        videosFragmentIndex = -1;
        socialFragmentIndex = -1;
        rosterFragmentIndex = -1;
        injuriesFragmentIndex = -1;

        myFragments = new Fragment[2];

        myFragments[scheduleFragmentIndex] = createScoresFrag();

        setupStandingsTab();
    }

    public String[] tabMenusForLimitedCoverageBasketball() {

        // Two titles, the same count as the two fragments built by
        // setUpLimitedCoverageBasketballTabs.
        return new String[]{getString(R.string.WO040), getString(R.string.WO039)};

    }

    public void setPagerAdapter() {
        if (shouldJumpToPageNum) {
            if (detailedActivityViewPager != null) {
                detailedActivityViewPager.setAdapter(fragmentPagerAdapter);
                detailedActivityViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(detailedActivityTabLayout));
                // A nonzero pageNum is used as given. With pageNum 0 and infoType 0, the pager
                // opens on the schedule tab and pageNum is updated to match; otherwise it stays on
                // page 0.
                if (pageNum != 0) {
                    detailedActivityViewPager.setCurrentItem(pageNum);
                } else if (infoType == 0) {
                    pageNum = scheduleFragmentIndex;
                    detailedActivityViewPager.setCurrentItem(pageNum);
                }

                // Cleared here so later calls leave the adapter and current page alone.
                shouldJumpToPageNum = false;
                // The views are only switched from the preload layout to the tabs once the adapter
                // is in place.
                if (preloadViewLayout != null)
                    preloadViewLayout.setVisibility(View.GONE);
                if (detailedActivityTabLayout != null)
                    detailedActivityTabLayout.setVisibility(View.VISIBLE);
                detailedActivityViewPager.setVisibility(View.VISIBLE);
                detailedActivityViewPager.postInvalidate();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // The work is deferred 200 ms and handed to uiHandler as message 1008, not run inside
        // onResume.
        uiHandler.postDelayed(onResumeRunnable, 200);
    }

    @SuppressWarnings("TryWithIdenticalCatches")
    @Override
    protected void onPause() {
        try {
            isResumed = false;
            // Otto throws IllegalArgumentException when unregistering an object that is not
            // registered. The catch below keeps that from skipping the rest.
            bus.unregister(this);

            if (messagePosted) {
                messagePosted = false;
            }
            // Drops pending reload, ad and share-bitmap callbacks so none of them fire while the
            // activity is paused.
            if (mHandler != null) {
                mHandler.removeCallbacks(matchInfoOneMinuteReloadRunnable);
                mHandler.removeCallbacks(loadNativeAdRunnable);
                mHandler.removeCallbacks(waitForTeamImagesInMatchCards);
            }

            resendFailedLikeOrDislike();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    private Unbinder unbinder;

    @BindView(R.id.toolbarAndHeaderLayout)
    FrameLayout toolbarAndHeaderLayout;

    @Inject
    UpdateUserPreferencePresenter updateUserPreferencePresenter;

    PopupWindow videoWarningPopupWindow;


    MaInFragHandler maInFragHandler;


    @OnClick(R.id.moveBack)
    public void moveBack(View v) {
        onBackPressed();
    }

    /**
     * When takeoutHomeIcon is set, this button toggles following instead of navigating home.
     */
    @OnClick(R.id.moveBackButton)
    public void navigateBack() {
        if (takeoutHomeIcon) {
            changeFollowingStatus();
        }else {
            sendHomeButtonClickedLogEvent();
            clearAllCachedBitmapAndRunnablesBeforeExit();
            if (pref != null) {
                // Users who came from a push and never reached the main screen keep their ad
                // params. Everyone else is flagged as having pressed home.
                if (pref.getBoolean("EnteredFromPushButNotReachedMainPref", false)) {
                    // commit() writes synchronously and returns false on failure. In that case the
                    // same value is queued with apply(). Both writes happen before the activity
                    // stack is cleared.
                    if(!pref.edit().putString("AdParamPref", adParamsInString()).commit()){
                        pref.edit().putString("AdParamPref", adParamsInString()).apply();
                    }
                } else {
                    if(!pref.edit().putBoolean("homeButtonClicked", true).commit()){
                        pref.edit().putBoolean("homeButtonClicked", true).apply();
                    }
                }
            }

            moveBackClearingAllDetailedActivity();
        }
    }

    @OnClick(R.id.detailedActivityFollowButton)
    public void rightMostButtonClicked() {
        // matches are shared, everything else is followed / unfollowed
        if (infoType == 5) {
            createMatchBitmapToShare();
        } else {
            changeFollowingStatus();
        }
    }

    /**
     * Activity Life Cycle
     */

    private Runnable onResumeRunnable = () -> uiHandler.sendEmptyMessage(1008);

    @Override
    protected void onDestroy() {
        try {
            // The Google ad view is torn down only for adType 0.
            if (adType == Constants.ADTYPE_ADMOB) {
                mAdView.removeAllViews();
                mAdView.destroy();
            }

            if (fbAdView != null) {
                fbAdView.destroy();
            }

            updateUserPreferencePresenter.destroy();

            // Pending messages are dropped so no posted work runs against a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            if (matchHeaderView != null) {
                matchHeaderView.unbind();
            }

            matchHeaderView = null;

            // remove header views before unbinding
            try {
                if (this != null) this.toolbarAndHeaderLayout.removeAllViews();
            } catch (Exception e) {
                Timber.e(e);
            }

            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (uiHandler != null) {
            // Callbacks are removed before uiHandler is nulled, because afterwards they can no
            // longer be reached.
            uiHandler.removeCallbacks(uiHandlerRunnable);
            uiHandler.removeCallbacks(onResumeRunnable);
            uiHandler = null;
        }

        uiHandlerRunnable = null;
        onResumeRunnable = null;

        // Each fragment handler drops its reference to this activity so it cannot outlive it.
        if (maInFragHandler != null) {
            maInFragHandler.setDeAct(null);
        }
        if (maLiFoFragHandler != null) {
            maLiFoFragHandler.setDeAct(null);
        }
        if (maCoFragHandler != null) {
            maCoFragHandler.setDeAct(null);
        }
        if (maFaFoFragHandler != null) {
            maFaFoFragHandler.setDeAct(null);
        }
        if (maStFoFragHandler != null) {
            maStFoFragHandler.setDeAct(null);
        }
        if (maFaBsFragHandler != null) {
            maFaBsFragHandler.setDeAct(null);
        }
        if (maStBsFragHandler != null) {
            maStBsFragHandler.setDeAct(null);
        }
        if (maFaBkFragHandler != null) {
            maFaBkFragHandler.setDeAct(null);
        }
        if (maStBkFragHandler != null) {
            maStBkFragHandler.setDeAct(null);
        }

        // The superclass is destroyed last, after all local teardown.
        super.onDestroy();
    }

    /**
     * Eventbus Subscribe
     */
    @Subscribe
    public void loadMoreData(LoadMoreDataEvent e) {
        Bundle bundle = e.getBundle();
        // A missing "spinner" defaults to 0, which routes the event to the transfer fragment. Each
        // page is fetched only once its fragment reports ready.
        int numOfViewPager = bundle.getInt("spinner", 0);
        int up0Down1 = bundle.getInt("callType", 0);

        if (numOfViewPager == -1 && isScoresFragmentReady()) {
            // callType -1 loads earlier matches and 1 loads later ones. Any other value does
            // nothing.
            if (up0Down1 == -1) {
                //Previous
                ((ScoresFragment) myFragments[scheduleFragmentIndex]).setEndableListenerFetchUpDone(false);
                ((ScoresFragment) myFragments[scheduleFragmentIndex]).loadMorePastData();
            } else if (up0Down1 == 1) {
                //Later
                ((ScoresFragment) myFragments[scheduleFragmentIndex]).setEndableListenerFetchDownDone(false);
                ((ScoresFragment) myFragments[scheduleFragmentIndex]).loadMoreFutureData();
            }
        } else if (numOfViewPager == -2 && isNewsFragmentReady()) {
            ((NvFrag) myFragments[newsFragmentIndex]).fetchMoreData();
        } else if (numOfViewPager == -3 && isVideoFragmentReady()) {
            ((NvFrag) myFragments[videosFragmentIndex]).fetchMoreData();
        } else if (numOfViewPager == -4) {
            showSavedCommentsOrDownloadMore(false, 0, "b", null);
        } else if (numOfViewPager == 0 && isTransferFragmentReady()) {
            ((TransferFragment) myFragments[transferFragmentIndex]).fetchMoreData();
        }
    }

    @Subscribe
    public void startAnotherActivityCalled(StartAnotherActivityEvent e) {
        Intent intent = new Intent(this, e.getClass1());
        Bundle b = e.getBundle();
        // Request code 0 starts nothing. Codes handled by a branch that ends in return never reach
        // the shared tail that adds ad params and starts the intent built from getClass1(). Only
        // 948 and the video branch start an activity of their own.
        if (e.getRequestCode() == 0) {
            return;
        } else if (e.getRequestCode() == Constants.FBSHARE_REQUESTCODE_PLAYER_RECENT_STAT || e.getRequestCode() == Constants.REGULARSHARE_REQUESTCODE_PLAYER_RECENT_STAT) {
            if (infoType == 2) {
                try {
                    PlStFrag playerStatFragment = (PlStFrag) myFragments[personalStatFragmentIndex];
                    Bitmap b2;
                    // The first player image, when one exists, is drawn into the share bitmap. A
                    // null or empty list passes null instead.
                    if (getPlayerImageBitmapListForSharing() != null && getPlayerImageBitmapListForSharing().size() != 0) {
                        b2 = playerStatFragment.createRecentStatBitmap(getPlayerImageBitmapListForSharing().get(0));
                    } else {
                        b2 = playerStatFragment.createRecentStatBitmap(null);
                    }
                    if (b2 != null) {
                        // In each share pair, the first code shares to Facebook and the second
                        // shares through the generic bitmap share.
                        if (e.getRequestCode() == Constants.FBSHARE_REQUESTCODE_PLAYER_RECENT_STAT) {
                            shareFacebook(null, b2, 2, player.getId(), "P2", appLang);
                        } else {
                            shareBitmap(context, b2, 2, player.getId(), "P2", appLang);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                    Timber.e(ex);
                }
            }
            return;
        } else if (e.getRequestCode() == Constants.FBSHARE_REQUESTCODE_PLAYER_SEASON_STAT || e.getRequestCode() == Constants.REGULARSHARE_REQUESTCODE_PLAYER_SEASON_STAT) {
            if (infoType == 2) {
                try {
                    PlStFrag playerStatFragment = (PlStFrag) myFragments[personalStatFragmentIndex];
                    Bitmap b2;
                    if (getPlayerImageBitmapListForSharing() != null && getPlayerImageBitmapListForSharing().size() != 0) {
                        b2 = playerStatFragment.createSeasonStatBitmap(getPlayerImageBitmapListForSharing().get(0));
                    } else {
                        b2 = playerStatFragment.createSeasonStatBitmap(null);
                    }
                    if (b2 != null) {
                        if (e.getRequestCode() == Constants.FBSHARE_REQUESTCODE_PLAYER_SEASON_STAT) {
                            shareFacebook(null, b2, 2, player.getId(), "P1", appLang);
                        } else {
                            shareBitmap(context, b2, 2, player.getId(), "P1", appLang);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                    Timber.e(ex);
                }
            }
            return;
        } else if (e.getRequestCode() == Constants.FBSHARE_REQUESTCODE_FO_MATCH_LINEUP || e.getRequestCode() == Constants.REGULARSHARE_REQUESTCODE_FO_MATCH_LINEUP) {
            if (infoType == 5) {
                try {
                    Bitmap b2 = ((MatchLineupFootballFragment) myFragments[matchLineupFragmentIndex]).createStartingLineupBitmap(matchLeagueImageBitmapForSharing, matchTeam1ImageBitmapForSharing, matchTeam2ImageBitmapForSharing);
                    if (b2 != null) {
                        if (e.getRequestCode() == Constants.FBSHARE_REQUESTCODE_FO_MATCH_LINEUP) {
                            shareFacebook(null, b2, 5, match.getId(), "M1", appLang);
                        } else {
                            shareBitmap(context, b2, 5, match.getId(), "M1", appLang);
                        }
                    }
                } catch (Exception ex) {
                    Timber.e(ex.toString());
                }
            }
            return;
        } else if (e.getRequestCode() == Constants.GO_TO_INTERNET_BROWSER) {

            String url = e.getBundle().getString("urlStr", "");


            try {
                if (!url.contains("https://") && !url.contains("http://")) {
                    Intent in = new Intent(context, InAppBrowserActivity.class);
                    in.putExtra("newsUrl", "http://" + url);
                    startActivity(in);
                } else {
                    Intent in = new Intent(context, InAppBrowserActivity.class);
                    in.putExtra("newsUrl", url);
                    startActivity(in);
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
            return;

        } else if (e.getRequestCode() == Constants.DIRECT_AD_CLICKED) {
            normetecAdClicked(e.getBundle().getString("link"));
            return;
        } else if (e.getRequestCode() == 948) {
            intent.putExtra("newsUrl", b.getString("newsUrl", ""));
            intent.putExtra("source", b.getString("source", ""));
            intent.putExtra("title", b.getString("title", ""));
            intent.putExtra("type", b.getString("ne", "ne"));
            intent.putExtra("imageUrl", b.getString("imageUrl", ""));
            intent.putExtra("postId", b.getInt("postId", 0));
            intent.putExtra("infoType", b.getInt("infoType", 3));
            intent.putExtra("is_Liked", b.getInt("is_Liked", 0));
            intent.putExtra("likeCount", b.getInt("likeCount", 0));
            intent.putExtra("replyCount", b.getInt("replyCount", 0));
            intent.putExtra("index", b.getInt("index", 0));
            intent.putExtra("isNewsShow", b.getInt("isNewsShow", 0));

            sendFAN03RegularEvent(locale, String.valueOf(b.getInt("postId", 0)), Utils.getInfoTypeString(b.getInt("infoType", 3)));
            startActivityForResult(intent, e.getRequestCode());
            return;
        }

        //video
        else if (e.getRequestCode() == Constants.YOUTUBESTANDALONE_REQUESTCODE || (e.getRequestCode() == Constants.INAPPBROWSER_REQUESTCODE && e.getBundle().getInt("infoType", 4) == 4)) {
            View layoutWarning = createVideoWarningPopupView(context, b.getString("newsUrl"));
            videoWarningPopupWindow = new PopupWindow(layoutWarning);
            videoWarningPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            videoWarningPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            videoWarningPopupWindow.setOutsideTouchable(false);
            videoWarningPopupWindow.setBackgroundDrawable(null);
            videoWarningPopupWindow.showAtLocation(entireLayout, Gravity.CENTER, 0, 0);


            RelativeLayout proceedButton = layoutWarning.findViewById(R.id.popup_video_warning_button);
            proceedButton.setOnClickListener(view1 -> {
                // These values are written into the event bundle when the button is clicked, not
                // when the popup is shown.
                b.putString("prev", pref.getString("prev", ""));
                b.putString("userId", id);
                b.putString("ad", adParamsInString());
                videoWarningPopupWindow.dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(b.getString("newsUrl")));
                try {
                    // The video opens only if some activity can handle ACTION_VIEW for the url.
                    // Otherwise the popup has already been dismissed and nothing else happens,
                    // including no event and no clearing of viewed ads.
                    if (getPackageManager().queryIntentActivities(i, 0).size() > 0) {
                        sendVideosEvent(String.valueOf(b.getInt("idOfRelatedEntity", 0)), b.getInt("infoTypeOfRelatedEntity", -5), String.valueOf(b.getInt("content_id", 0)), b.getString("create_tmp", ""), b.getString("source", ""), "0", b.getString("prev", ""), b.getString("userId", "0"), adParamsInString());
                        startActivityForResult(i, e.getRequestCode());
                        getAdsViewed().clear();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                    Timber.e(ex);
                }
            });
            RelativeLayout layout = layoutWarning.findViewById(R.id.restOfVideoWarningLayout);
            layout.setOnClickListener(view12 -> videoWarningPopupWindow.dismiss());
            return;

        } else if (e.getRequestCode() == Constants.LOGINACTIVITY_REQUESTCODE) {
            if (this.leftTeamName.getText() != null && this.rightTeamName.getText() != null) {
                intent.putExtra("infoId", infoId);
                intent.putExtra("infoType", infoType);
                intent.putExtra("sportType", infoSportType);
                intent.putExtra("category_cd", category_cd);
                intent.putExtra("leagueCategory", leagueCategory);
                intent.putExtra("pageNum", forumFragmentIndex);
                b.putString("status_type", status_type);

                // Which header view holds team1 depends on the sport. For infoSportType 1 the left
                // view is team1; for every other sport the left view is team2, so the scores and
                // names are swapped.
                if (infoSportType == ConstantsData.FOOTBALL) {
                    b.putInt("team1Score", UtilFuncs.parseIntReturn0IfFailed(this.leftTeamScoreView.getText().toString()));
                    b.putInt("team2Score", UtilFuncs.parseIntReturn0IfFailed(this.rightTeamScoreView.getText().toString()));
                    b.putString("team1Name", this.leftTeamName.getText().toString());
                    b.putString("team2Name", this.rightTeamName.getText().toString());
                } else {
                    b.putInt("team2Score", UtilFuncs.parseIntReturn0IfFailed(this.leftTeamScoreView.getText().toString()));
                    b.putInt("team1Score", UtilFuncs.parseIntReturn0IfFailed(this.rightTeamScoreView.getText().toString()));
                    b.putString("team2Name", this.leftTeamName.getText().toString());
                    b.putString("team1Name", this.rightTeamName.getText().toString());
                }
            } else {
                // Without both team names nothing is started.
                return;
            }
        } else if (e.getRequestCode() == Constants.INAPPBROWSER_REQUESTCODE) {
            //Channel
            if (e.getBundle().getInt("infoType", 3) == 8) {
                b.putString("locale", locale);
            }
        }


        // Set ad params to be sent over to intent bundle //
        b.putString("ad", adParamsInString());
        // Ad params are serialised into the bundle before the viewed-ads list is cleared.
        // Reversing these two steps would send an empty list.
        getAdsViewed().clear();
        intent.putExtras(b);

        startActivityForResult(intent, e.getRequestCode());

    }

    public void createFilterCheckBoxesPopup() {
        try {
            // The filter popup is built only while the transfer page is showing. A
            // NullPointerException, e.g. from an unbound pager, is logged and the call becomes a
            // no-op.
            if(detailedActivityViewPager.getCurrentItem() == transferFragmentIndex) {
                populateFilterCheckBoxes(8);
            }
        } catch (NullPointerException e) {
            Timber.e(e.toString());
        }
    }
    int transferFragmentIndex;
    TextView choiceOfficial, choiceBid, choiceAgreed, choiceRumor;
    ImageView choiceOfficialButton, choiceBidButton, choiceAgreedButton, choiceRumorButton;
    RelativeLayout choice_official_layout, choice_agreed_layout, choice_bid_layout, choice_rumor_layout;
    @Inject
    MatchesByIdPresenter matchesByIdPresenter;


    /**
     * Builds a full-screen popup with the four transfer filter rows (official, agreed, bid,
     * rumor). For type 8 the rows start from the saved "transferPref"; for other types they keep
     * the flags left from the last popup. Dismissing the popup hands the result to
     * dismissCheckBox(type).
     */
    public void populateFilterCheckBoxes(final int type) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popup = inflater.inflate(R.layout.popup_activity_detail_transfer_filter, null, false);

        RelativeLayout restOfTheChoicePopupView = (RelativeLayout) popup.findViewById(R.id.restOfTheChoicePopupView);
        CardView choices = (CardView) popup.findViewById(R.id.choices);

        // Consume touches on the card so they don't reach the dismissing background
        choices.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        choice_official_layout = (RelativeLayout) popup.findViewById(R.id.choice_official_layout);
        choice_agreed_layout = (RelativeLayout) popup.findViewById(R.id.choice_agreed_layout);
        choice_bid_layout = (RelativeLayout) popup.findViewById(R.id.choice_bid_layout);
        choice_rumor_layout = (RelativeLayout) popup.findViewById(R.id.choice_rumor_layout);
        choiceOfficialButton = (ImageView) popup.findViewById(R.id.choice_official_button);
        choiceAgreedButton = (ImageView) popup.findViewById(R.id.choice_agreed_button);
        choiceBidButton = (ImageView) popup.findViewById(R.id.choice_bid_button);
        choiceRumorButton = (ImageView) popup.findViewById(R.id.choice_rumor_button);
        choiceOfficial = (TextView) popup.findViewById(R.id.choice_official);
        choiceAgreed = (TextView) popup.findViewById(R.id.choice_agreed);
        choiceBid = (TextView) popup.findViewById(R.id.choice_bid);
        choiceRumor = (TextView) popup.findViewById(R.id.choice_rumor);

        choiceOfficial.setTypeface(robotoRegular);
        choiceAgreed.setTypeface(robotoRegular);
        choiceBid.setTypeface(robotoRegular);
        choiceRumor.setTypeface(robotoRegular);

        Float density = UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay());
        RelativeLayout.LayoutParams choicesParams;
        // appLang must be non-null here. These three languages get a wider card (125dp instead of
        // 105dp). At density 2.0 that is 250px against 210px.
        if (appLang.equals("id") || appLang.equals("vi") || appLang.equals("pt")) {
            choicesParams = new RelativeLayout.LayoutParams((int) (density * 125), RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            choicesParams = new RelativeLayout.LayoutParams((int) (density * 105), RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        choicesParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        choicesParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // The top margin depends on the API level: 114dp from M upward and 138dp below it. At
        // density 3.0 that is 342px against 414px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            choicesParams.setMargins(0, (int) (114 * density), (int) (10 * density), 0);
        } else {
            choicesParams.setMargins(0, (int) (138 * density), (int) (10 * density), 0);
        }

        choices.setLayoutParams(choicesParams);


        final PopupWindow transferFiltercheckBoxes = new PopupWindow(context);
        transferFiltercheckBoxes.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        transferFiltercheckBoxes.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);

        // The popup covers the whole screen, so no touch falls outside it. Dismissal comes only
        // from the click on restOfTheChoicePopupView or from other calls to dismiss().
        transferFiltercheckBoxes.setOutsideTouchable(false);
        transferFiltercheckBoxes.setBackgroundDrawable(null);

        transferFiltercheckBoxes.setContentView(popup);

        transferFiltercheckBoxes.showAtLocation(rootLayout, Gravity.NO_GRAVITY, 0, 0);

        choice_official_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negated flag is drawn first and stored second, so the row's look and its
                // flag stay in step. Swapping these two lines would invert the check mark.
                checkTransferChoices(choiceOfficial, choiceOfficialButton, !isChoiceOfficialShowing);
                isChoiceOfficialShowing = !isChoiceOfficialShowing;
            }
        });

        choice_bid_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTransferChoices(choiceBid, choiceBidButton, !isChoiceBidShowing);
                isChoiceBidShowing = !isChoiceBidShowing;
            }
        });
        choice_agreed_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTransferChoices(choiceAgreed, choiceAgreedButton, !isChoiceAgreedShowing);
                isChoiceAgreedShowing = !isChoiceAgreedShowing;
            }
        });
        choice_rumor_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTransferChoices(choiceRumor, choiceRumorButton, !isChoiceRumorShowing);
                isChoiceRumorShowing = !isChoiceRumorShowing;
            }
        });



        restOfTheChoicePopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferFiltercheckBoxes.dismiss();
            }
        });


        choiceOfficial.setText(getString(R.string.WO345));
        choiceAgreed.setText(getString(R.string.WO383));
        choiceBid.setText(getString(R.string.WO382));
        choiceRumor.setText(getString(R.string.WO344));

        // "1111" is the default, with every category checked.
        if (type == 8) {
            setChecked(pref.getString("transferPref", "1111"));
        }


        transferFiltercheckBoxes.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                                          @Override
                                                          public void onDismiss() {
                                                              dismissCheckBox(type);
                                                          }
                                                      }
        );

        // Set only after the popup is shown. dismissCheckBox clears it again.
        isFilterOpen = true;

    }

    public void checkTransferChoices(TextView choice, ImageView button, boolean set) {
        if (set) {
            choice.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
            button.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.filter_check));
        } else {
            choice.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            button.setImageDrawable(null);
        }
    }

    /**
     * Encodes the flags as four '0'/'1' characters in the fixed order official, agreed, bid,
     * rumor. For example, official and rumor checked gives "1001". setChecked reads the same
     * positions, so the two orders must match.
     */
    public String getChecked() {

        String checkedString = "";
        if (isChoiceOfficialShowing) {
            checkedString += "1";
        } else {
            checkedString += "0";
        }
        if (isChoiceAgreedShowing) {
            checkedString += "1";
        } else {
            checkedString += "0";
        }
        if (isChoiceBidShowing) {
            checkedString += "1";
        } else {
            checkedString += "0";
        }
        if (isChoiceRumorShowing) {
            checkedString += "1";
        } else {
            checkedString += "0";
        }

        return checkedString;
    }


    /**
     * Needs at least four characters, or charAt throws StringIndexOutOfBoundsException. Any
     * character other than '0' counts as checked. Each flag is stored before its row is redrawn.
     */
    public void setChecked(String checked) {

        isChoiceOfficialShowing = checked.charAt(0) == '0' ? false : true;
        checkTransferChoices(choiceOfficial, choiceOfficialButton, isChoiceOfficialShowing);

        isChoiceAgreedShowing = checked.charAt(1) == '0' ? false : true;
        checkTransferChoices(choiceAgreed, choiceAgreedButton, isChoiceAgreedShowing);

        isChoiceBidShowing = checked.charAt(2) == '0' ? false : true;
        checkTransferChoices(choiceBid, choiceBidButton, isChoiceBidShowing);

        isChoiceRumorShowing = checked.charAt(3) == '0' ? false : true;
        checkTransferChoices(choiceRumor, choiceRumorButton, isChoiceRumorShowing);
    }

    /**
     * Preferences are written and the transfer list reloaded only when the selection changed.
     * changeInTransferItems runs on every type-8 dismissal, changed or not.
     */
    public void dismissCheckBox(int type) {
        String newPrefChecked = getChecked();
        if (type == 8) {
            String existingPrefChecked = pref.getString("transferPref", "1111");

            if (!newPrefChecked.equals(existingPrefChecked)) {
                pref.edit().putString("transferPref", newPrefChecked).apply();
                updateTransferPrefOfFeedCareTakerOfCertainInfoType(type, newPrefChecked);
            }
            changeInTransferItems(existingPrefChecked, newPrefChecked);
        }

        isFilterOpen = false;

    }

    /**
     * Guards the index against both ends of myFragments. Clears the transfer list, then reloads it
     * as a refresh from the start (offset -2).
     */
    public void updateTransferPrefOfFeedCareTakerOfCertainInfoType(int type, String checked) {
        if (myFragments != null && myFragments.length > transferFragmentIndex && transferFragmentIndex >= 0) {
            if (myFragments[transferFragmentIndex] instanceof TransferFragment) {
                if (type == 8) {
                    ((TransferFragment) myFragments[transferFragmentIndex]).removeEverything();
                    downloadTransfer(transferFragmentIndex, true, -2);
                }
            }
        }
    }

    /**
     * Combines each of the four old/new character pairs, then appends "0". The result is always
     * five characters. Both inputs need at least four characters.
     */
    private String changeInTransferItems(String existingPrefChecked, String newPrefChecked) {
        String newCheckArray = "";
        for (int i = 0; i < 4; i++) {
            newCheckArray += changeInEachItem(existingPrefChecked.charAt(i), newPrefChecked.charAt(i));
        }

        newCheckArray += "0";
        return newCheckArray;
    }


    /**
     * scheduleFragmentIndex -1 means there is no scores page. Only that value is checked, not the
     * upper bound of myFragments.
     */
    public boolean isScoresFragmentReady() {
        return myFragments != null
                && scheduleFragmentIndex != -1
                && myFragments[scheduleFragmentIndex] != null
                && myFragments[scheduleFragmentIndex].isResumed();
    }

    public boolean isScoresMementoReady() {
        return scoresMemento != null;
    }

    /**
     * A refresh clears both end-of-list flags so paging can resume in either direction. An empty
     * cache also forces a download. Otherwise the cached list is redrawn as an initial load
     * (offset -2).
     */
    public void showSavedScoresOrDownloadMore(boolean isRefresh) {
        if (!isScoresMementoReady())
            return;
        if (isRefresh) {
            scoresMemento.setNoMorePastElements(false);
            scoresMemento.setNoMoreFutureElements(false);
        }
        if (isRefresh || scoresMemento.getAllLeagueMatchesAndAds().isEmpty()) {
            downloadScores(true, -2, false);
        } else {
            drawFixturesElements(false, scoresMemento.getAllLeagueMatchesAndAds(), -2);
        }
    }

    /**
     * offsetVal -1 pages toward earlier matches, anchored at the first cached match time. Other
     * non-today values page forward from the last one. isRetrievingNormalFeedItems stops
     * overlapping requests and is set to true before the request goes out.
     */
    public void downloadScores(boolean today, int offsetVal, boolean noAnimate) {
        if (!isScoresMementoReady())
            return;
        if (!scoresMemento.isRetrievingNormalFeedItems()) {


            // The old list is cleared before a today reload, so new items are not appended to
            // stale ones.
            if (today && isScoresFragmentReady()) {
                try {
                    ((ScoresFragment) myFragments[scheduleFragmentIndex]).makeTodayButtonInvisibleAndSetAbsYToZero();
                    ((ScoresFragment) myFragments[scheduleFragmentIndex]).removeEverything();
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
            scoresMemento.setRetrievingNormalFeedItems(true);
            String timeString = "";
            if (today) {
                // Index 0 is the start of the current local day, expressed in UTC.
                String[] startingAndEnding = DomainUtils.getStartAndEndLocalTimeInUTC2();
                timeString = startingAndEnding[0];
            } else {
                if (offsetVal == -1) {
                    timeString = scoresMemento.getFirstLeagueMatchTime(false);
                } else {
                    timeString = scoresMemento.getLastLeagueMatchTime(false);
                }
            }

            showProgressLayout();

            matchesByIdPresenter.attachView(scoresShowInfoView);
            getDisposableManager().add(matchesByIdPresenter
                    .showMatchesById(scoresMemento.getUserPrefIds(),
                            scoresMemento.getMatchPrefs(),
                            userAgent,
                            id,
                            locale,
                            false,
                            timeString,
                            DateUtilFuncs.getTimeZone(),
                            0,
                            "",
                            offsetVal,
                            infoType,
                            today,
                            scheduleFragmentIndex
                            , false
                            , false
                            , getAdType(Constants.ADSIZE_NATIVE_S)));
        } else if (isScoresFragmentReady()) {
            // A request is already running, so the fragment stops waiting in the requested
            // direction: true for past (-1), false for future (1).
            try {
                if (offsetVal == -1) {
                    ((ScoresFragment) myFragments[scheduleFragmentIndex]).endWaiting(true);
                } else if (offsetVal == 1) {
                    ((ScoresFragment) myFragments[scheduleFragmentIndex]).endWaiting(false);
                }
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
        }


    }


    private void removeAllLoadingScreens() {
        removeProgressLayoutOnlyRightAway();

    }

    /**
     * With refresh and offset -2, the list is loaded into the fragment for the first time. Other
     * offsets append a page. Without refresh, the cached memento list is used.
     */
    public void drawFixturesElements(boolean refresh, List<VaryingInfo> validItems, int offset) {
        if (detailedActivityViewPager != null && isScoresFragmentReady()) {
            ScoresFragment scoesFrag = (ScoresFragment) myFragments[scheduleFragmentIndex];
            if (refresh) {
                if (offset == -2) {
                    int push_id = 0;
                    // push_id is computed only on the first scores load opened from a push with
                    // pageNum 106. That load must have both past and future items. In every other
                    // case it stays 0.
                    if (enteredFromPush && !scoresCalledBefore && getIntent().getIntExtra("pageNum", 0) == 106
                            && scoresMemento.getNumPastElementsAndAds() > 0 && scoresMemento.getNumFutureElementsAndAds() > 0) {

                        String pushId = getIntent().getStringExtra("pushId");
                        // Branches on the last character of the pushId extra. A missing extra
                        // would throw here.
                        if (pushId.substring(pushId.length() - 1).equals("0")) {
                            Match pastMatch = lastMatchInLeagueMatches(((LeagueMatch) validItems.get(scoresMemento.getNumPastElementsAndAds() - 1)));
                            String pastMatchTime = null;
                            if (pastMatch != null) {
                                pastMatchTime = pastMatch.getStartdate();
                            }
                            LeagueMatch futureLeagueMatch = (LeagueMatch) validItems.get(scoresMemento.getNumPastElementsAndAds());
                            String future_match_time = null;
                            Match futureMatch;
                            for (int i = 0; i < futureLeagueMatch.getMatches().size(); i++) {
                                futureMatch = futureLeagueMatch.getMatches().get(i);
                                if (futureMatch != null && futureMatch.getStatus_type() != null
                                        && futureMatch.getStatus_type().equals("finished"))
                                {future_match_time = futureMatch.getStartdate();}
                            }
                            // push_id becomes 1 in two cases. One: no match in the first future
                            // group is "finished". Two: the last finished one started less than
                            // 12h (43,200,000 ms) after the last past match. The loop keeps the
                            // last match with that status, not the first.
                            if (future_match_time == null || (pastMatchTime != null &&
                                    DomainUtils.getDateFromUTCTimeString(future_match_time).getTime() -
                                            DomainUtils.getDateFromUTCTimeString(pastMatchTime).getTime() < 12 * 60 * 60 * 1000)) {
                                push_id = 1;
                            }


                        } else {
                            try {
                                Match futureMatch;
                                LeagueMatch futureLeagueMatch = (LeagueMatch) validItems.get(scoresMemento.getNumPastElementsAndAds());
                                String future_match_time = null;
                                for (int i = 0; i < futureLeagueMatch.getMatches().size(); i++) {
                                    futureMatch = futureLeagueMatch.getMatches().get(i);
                                    // A match counts as upcoming when it is "notstarted" or
                                    // "inprogress" and its status is not 5.
                                    if (futureMatch != null && futureMatch.getStatus_type() != null
                                            && (futureMatch.getStatus_type().equals("notstarted") || futureMatch.getStatus_type().equals("inprogress"))
                                            && (futureMatch.getStatus() != 5)) {
                                        future_match_time = futureMatch.getStartdate();
                                    }
                                }
                                Match pastMatch = lastMatchInLeagueMatches((LeagueMatch) validItems.get(scoresMemento.getNumPastElementsAndAds()));
                                String pastMatchTime = pastMatch.getStartdate();
                                String nextMatchTime = null;
                                // get() throws if the list ends at this index. The catch below
                                // then falls back to push_id 0.
                                if (validItems.get(scoresMemento.getNumPastElementsAndAds() + 1) != null) {
                                    nextMatchTime = ithMatchInLeagueMatches(
                                            ((LeagueMatch) validItems.get(scoresMemento.getNumPastElementsAndAds() + 1)), 0).getStartdate();
                                }
                                // push_id becomes 2 when no upcoming match is in the group and the
                                // next group starts less than 48h (172,800,000 ms) after
                                // pastMatchTime.
                                if (future_match_time == null &&
                                        DomainUtils.getDateFromUTCTimeString(nextMatchTime).getTime() -
                                                DomainUtils.getDateFromUTCTimeString(pastMatchTime).getTime() < 48 * 60 * 60 * 1000) {
                                    push_id = 2;
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                Timber.e(e);
                                push_id = 0;
                            }
                        }
                    }
                    scoesFrag.saveLeagueMatchesForTheFirstTime(validItems, scoresMemento.getNumPastElementsAndAds(),
                            scoresMemento.getNumFutureElementsAndAds(), scoresMemento.getNumPastElementsAndAds(),
                            push_id, true, null);
                    scoresCalledBefore = true;
                } else {
                    // Page size is credited to the past side for offset -1 and to the future side
                    // for any other offset.
                    int addedInPast = 0;
                    int addedInFuture = 0;
                    if (offset == -1) {
                        addedInPast = validItems.size();
                    } else {
                        addedInFuture = validItems.size();
                    }
                    try {
                        scoesFrag.saveMoreLeagueMatches(validItems, scoresMemento.isNoMorePastElements(),
                                scoresMemento.isNoMoreFutureElements(), refresh, offset, addedInPast, addedInFuture, false);
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                }

            } else {
                // The fragment is refilled from the memento only when its item count differs from
                // the given list.
                if (validItems.size() != scoesFrag.getAllOriginal().size()) {
                    scoesFrag.saveLeagueMatchesForTheFirstTime(scoresMemento.getAllLeagueMatchesAndAds(), scoresMemento.getNumPastElementsAndAds(),
                            scoresMemento.getNumFutureElementsAndAds(), scoresMemento.getNumPastElementsAndAds(),
                            0, true, null);
                }
            }
        }

    }

    /**
     * Returns null for a null group. The helpers below also return null for an empty list or an
     * index out of range.
     */
    private List<Match> matchesInLeagueMatch(LeagueMatch competitionGroup) {
        if (competitionGroup != null) {
            return competitionGroup.getMatches();
        }
        return null;
    }

    private Match ithMatchInLeagueMatches(LeagueMatch cg, int i) {
        List<Match> matches = matchesInLeagueMatch(cg);
        if (matches != null && matches.size() > i) {
            return matches.get(i);
        }
        return null;
    }

    private Match lastMatchInLeagueMatches(LeagueMatch cg) {
        List<Match> matches = matchesInLeagueMatch(cg);
        if (matches != null && !matches.isEmpty()) {
            return matches.get(matches.size() - 1);
        }
        return null;
    }


    public boolean isVideoFragmentReady() {
        return myFragments != null
                && videosFragmentIndex != -1
                && myFragments[videosFragmentIndex] != null
                && myFragments[videosFragmentIndex].isResumed();

    }

    public boolean isVideoMementoReady() {
        return videoMemento != null;
    }

    /**
     * Redraws from the cache unless this is a refresh, the cache is empty, or its size differs
     * from the fragment's item count. In those cases it reloads from the start. Offset -1 fetches
     * an older page instead of redrawing.
     */
    public void showSavedVideosOrDownloadMore(int fragmentIndex, boolean refresh, int offset) {
        if (!isVideoMementoReady() || !isVideoFragmentReady())
            return;

        if (refresh || videoMemento.getSavedVaryingInfo().isEmpty() ||
                videoMemento.getSavedVaryingInfo().size() != ((NvFrag) myFragments[fragmentIndex]).getValidItemCount()) {
            downloadVideo(fragmentIndex, true, -2);
        } else {
            if (offset == -1) {
                downloadVideo(fragmentIndex, false, offset);
            } else {
                Date now = new Date();
                Date last_downloaded_date = DomainUtils.getDateFromUTCTimeString(videoMemento.getLastRefreshedTime());
                Timber.d("timeDiff" + (now.getTime() - last_downloaded_date.getTime()));
                // Draws into videosFragmentIndex, while the count check above uses fragmentIndex.
                drawVideoElements(videosFragmentIndex, false, videoMemento.getSavedVaryingInfo(), -2, null);
            }
        }
    }

    /**
     * A refresh clears both the fragment and the memento and anchors the request at the current
     * time. Paging continues from the memento's last feed time.
     */
    public void downloadVideo(final int fragmentIndex, boolean refresh, int offset) {
        if (isVideoMementoReady()) {
            if (isVideoFragmentReady() && refresh) {
                ((NvFrag) myFragments[fragmentIndex]).removeEverything();
                videoMemento.removeAllPreviouslySavedVaryingInfo();
            }
            videoListPresenter.attachView(videosShowInfoView);
            String lastFeedTime = "";
            if (refresh) {
                lastFeedTime = DomainUtils.getUTCTimeStringFromDate(new Date());
            } else {
                lastFeedTime = videoMemento.getLastFeedTime();
            }
            int sort = 0;
            // infoType 5 requests sort order 1. All other types use 0.
            if (infoType == 5) {
                sort = 1;
            }
            int content = 0;
            // The push "content" extra is sent only for a push-opened video page (pageNum 105)
            // before videoCalledBefore is set.
            if (!videoCalledBefore && enteredFromPush
                    && getIntent().getIntExtra("pageNum", 0) == 105) {
                content = getIntent().getIntExtra("content", 0);
            }

            showProgressLayout();

            // Marked before the request is added, so the state is set by the time a response can
            // arrive.
            videoMemento.setRetrievingAtTheMoment(true);

            // The pair's first element is passed as the platform name and its second as the user
            // id.
            Pair<String, String> auth = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            getDisposableManager().add(videoListPresenter
                    .getVideoList(videoMemento.getUserPrefIds(),
                            videoMemento.getMatchIds(),
                            userAgent,
                            id,
                            locale,
                            true,
                            videoMemento.getUserPrefInfoType(),
                            lastFeedTime,
                            DateUtilFuncs.getTimeZone(),
                            sort, content, fragmentIndex, offset, auth.first, auth.second));
        }
    }

    @Inject
    NewsListPresenter newsListPresenter;

    @Inject
    TransferListPresenter transferListPresenter;

    @Inject
    GetOrPostPollAndBoardCommentsPresenter getOrPostPollAndBoardCommentsPresenter;

    NvMemento videoMemento;

    boolean enteredFromPush;

    MaFaFoFragHandler maFaFoFragHandler;

    // type: -5 marks an error, -2 a first load
    public void drawVideoElements(int myFragmentsIndex, boolean addToTheBeginning, List<VaryingInfo> varyingInfos, int type, Throwable e) {

        if (isVideoFragmentReady()){

            if (isVideoFragmentReady()) {
                NvFrag frag = ((NvFrag) myFragments[myFragmentsIndex]);

                // type -5 reports the error. With addToTheBeginning, -2 replaces the content and
                // any other type appends. Otherwise, a non-empty fragment whose item count equals
                // the list size, or the list size plus one, is left alone. For example, 20 held
                // items with 20 or 19 incoming means no redraw. Any other case redraws from the
                // memento's saved list, not from varyingInfos.
                if (type == -5) {
                    frag.handleError(e);
                } else if (addToTheBeginning) {
                    if (type == -2) {
                        frag.saveVaryingInfoForTheFirstTime(varyingInfos, videoMemento.isIncludeLanding());
                    } else {
                        frag.saveMoreVaryingInfo(varyingInfos);
                    }
                } else if (!frag.isEmpty()
                        && (varyingInfos.size() == frag.getAllOriginal().size()
                        || varyingInfos.size() == frag.getAllOriginal().size() - 1))
                    ;
                else {
                    frag.saveVaryingInfoForTheFirstTime(videoMemento.getSavedVaryingInfo(), videoMemento.isIncludeLanding());
                }
            }
        }
    }

    /**
     * Index -1 means the tab is absent. The fragment must also be resumed, so results arriving
     * while it is paused are not drawn.
     */
    public boolean isTransferFragmentReady(){
        return myFragments != null && transferFragmentIndex != -1 && myFragments[transferFragmentIndex] != null && myFragments[transferFragmentIndex].isResumed();
    }

    public boolean isTransferMementoReady(){
        return transferMemento != null;
    }

    public void showSavedTransferOrDownloadMore (int myFragmentsIndex, boolean addToTheBeginning, int type) {
        if (isTransferMementoReady() && isTransferFragmentReady()) {
            // A full reload from now happens when asked, when nothing is saved, or when the saved
            // count differs from what the fragment shows. type -1 pages older items from the last
            // feed time. Anything else reuses the saved list if it is fresh enough.
            if (addToTheBeginning || transferMemento.getSavedVaryingInfo().isEmpty() || transferMemento.getSavedVaryingInfo().size() != (((TransferFragment) myFragments[myFragmentsIndex]).getValidItemCount())) {
                downloadTransfer(myFragmentsIndex, true, -2);
            } else if (type == -1) {
                downloadTransfer(myFragmentsIndex, false, type);
            } else {
                Date now = new Date();
                Date lastRefresh = DomainUtils.getDateFromUTCTimeString(transferMemento.getLastRefreshedTime());

                // Milliseconds since the last refresh. For example, 40 minutes gives 2,400,000,
                // which is past the 1,800,000 limit.
                long timeDiff = now.getTime() - lastRefresh.getTime();
                Timber.d("timeDiff" + timeDiff);

                // saved transfers older than half an hour are downloaded again
                if (timeDiff > 1800000L) {

                    if (isTransferFragmentReady()) {
                        ((TransferFragment) myFragments[transferFragmentIndex]).removeEverything();
                    }
                    downloadTransfer(transferFragmentIndex, true, -2);

                } else {

                    // The saved list is fresh, so it is redrawn without a request;
                    // drawTransferElements skips this if the fragment already shows the same
                    // count.
                    drawTransferElements(transferFragmentIndex, false, transferMemento.getSavedVaryingInfo(), -2);
                }
            }
        }
    }

    public void downloadTransfer(int myFragmentsIndex, boolean addToTheBeginning, int type){

        if (transferMemento != null) {


            // A fresh load clears both the fragment and the memento so that old and new pages do
            // not mix. The request time is still "now" even when the fragment is not ready and
            // nothing is cleared.
            if (isTransferFragmentReady() && addToTheBeginning) {
                ((TransferFragment) myFragments[myFragmentsIndex]).removeEverything();
                transferMemento.removeAllPreviouslySavedVaryingInfo();
            }

            String time;
            if (addToTheBeginning) {
                time = DomainUtils.getUTCTimeStringFromDate(new Date());
            } else {
                time = transferMemento.getLastFeedTime();
            }

            int pushDirectInfo = 0;
            // The pushed item id is sent only on the first transfer load after entering from a
            // push with pageNum 110. News uses pageNum 104 in the same way.
            if (!transferCalledBefore && enteredFromPush && getIntent().getIntExtra("pageNum", 0) == 110) {
                pushDirectInfo = getIntent().getIntExtra("content", 0);
            }

            // Defaults to "1111" when no transfer preference is stored.
            String transferPref = pref.getString("transferPref", "1111");
            showProgressLayout();

            // Marked busy before the request is added, so the memento shows a retrieval in
            // progress until the presenter's view answers.
            transferMemento.setRetrievingAtTheMoment(true);
            transferListPresenter.attachView(transferShowInfoView);
            getDisposableManager().add(
                    transferListPresenter.getTransferList(infoType, infoId, userAgent, id, locale,
                            time, "", enteredFromPush && !transferCalledBefore && getIntent().getIntExtra("pageNum", 0)
                                    == 110,
                            pushDirectInfo, transferPref, myFragmentsIndex, type));
        }
    }

    public void drawTransferElements(int myFragmentsIndex, boolean addToTheBeginning, List<VaryingInfo> varyingInformation, int type){

        if (isTransferFragmentReady()){
            TransferFragment frag = ((TransferFragment) myFragments[myFragmentsIndex]);

            if (type == -5){
                frag.handleError();
            } else if (addToTheBeginning){
                if (type == -2) {
                    frag.saveVaryingInfoForTheFirstTime(varyingInformation, transferMemento.isIncludeLanding());
                } else {
                    frag.saveMoreVaryingInfo(varyingInformation);
                }
            } else if (!frag.isEmpty()
                    && (varyingInformation.size() == frag.getAllOriginal().size()
                    || varyingInformation.size() == frag.getAllOriginal().size() - 1))
                ;
            else {
                frag.saveVaryingInfoForTheFirstTime(transferMemento.getSavedVaryingInfo(), transferMemento.isIncludeLanding());
            }
        }
    }

    public boolean isNewsFragmentReady(){
        return myFragments != null && newsFragmentIndex != -1 && myFragments[newsFragmentIndex] != null && myFragments[newsFragmentIndex].isResumed();
    }

    public boolean isNewsMementoReady(){
        return newsMemento != null;
    }

    public void showSavedNewsOrDownloadMore (int myFragmentsIndex, boolean addToTheBeginning, int type) {
        if (isNewsMementoReady() && isNewsFragmentReady()){

            if (addToTheBeginning ||
                    newsMemento.getSavedVaryingInfo().isEmpty() || newsMemento.getSavedVaryingInfo().size() !=
                    ((NvFrag)myFragments[myFragmentsIndex]).getValidItemCount()){
                downloadNews(myFragmentsIndex, true, -2);
            } else if (type == -1){
                downloadNews (myFragmentsIndex, false, type);
            }
            else {
                Date now = new Date();
                Date lastRefresh = DomainUtils.getDateFromUTCTimeString(newsMemento.getLastRefreshedTime());

                // Unlike transfers, news has no age limit; timeDiff is only logged and the saved
                // list is always redrawn.
                long timeDiff = now.getTime() - lastRefresh.getTime();
                Timber.d("timeDiff" + timeDiff);

                drawNewsElements(myFragmentsIndex, false, newsMemento.getSavedVaryingInfo(), -2, null);
            }
        }
    }

    public void downloadNews(int myFragmentsIndex, boolean addToTheBeginning, int type){

        if (newsMemento != null) {

            if (addToTheBeginning && isNewsFragmentReady()) {
                ((NvFrag) myFragments[myFragmentsIndex]).removeEverything();
                newsMemento.removeAllPreviouslySavedVaryingInfo();
            }

            String time;
            if (addToTheBeginning) {
                time = DomainUtils.getUTCTimeStringFromDate(new Date());
            } else {
                time = newsMemento.getLastFeedTime();
            }

            int pushDirectInfo = 0;
            if (!newsCalledBefore && enteredFromPush && getIntent().getIntExtra("pageNum", 0) == 104) {
                pushDirectInfo = getIntent().getIntExtra("content", 0);
            }

            showProgressLayout();

            // Set before the request so the memento reports a retrieval in progress.
            newsMemento.setRetrievingAtTheMoment(true);

            newsListPresenter.attachView(newsShowInfoView);
            // The preference pair is unpacked by cast: first is the auth platform and second is
            // the user id.
            Pair result = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            String authPlatform = (String) result.first;
            String userId = (String) result.second;
            getDisposableManager().add(
                    newsListPresenter.getNewsList(newsMemento.getUserPrefIds(), userAgent, id, locale, true,
                            newsMemento.getUserPrefInfoType(), time, DateUtilFuncs.getTimeZone(), 0, pushDirectInfo,
                            myFragmentsIndex, type, authPlatform, userId));
        }
    }

    public void drawNewsElements(int myFragmentsIndex, boolean addToTheBeginning, List<VaryingInfo> varyingInformation, int type, Throwable error){

        if (isNewsFragmentReady() && isNewsMementoReady()){
            NvFrag frag = ((NvFrag) myFragments[myFragmentsIndex]);
            if (type == -5) {
                frag.handleError(error);
            } else if (addToTheBeginning){
                if (type == -2) {
                    frag.saveVaryingInfoForTheFirstTime(varyingInformation, newsMemento.isIncludeLanding());
                } else {
                    frag.saveMoreVaryingInfo(varyingInformation);
                }
            } else if (!frag.isEmpty()
                    && (varyingInformation.size() == frag.getAllOriginal().size()
                    || varyingInformation.size() == frag.getAllOriginal().size() - 1))
                ;
            else {
                frag.saveVaryingInfoForTheFirstTime(newsMemento.getSavedVaryingInfo(), newsMemento.isIncludeLanding());
            }
        }
    }

    public boolean isPollAndCommentsFragmentReady(){
        // This checks presence and type only; the drawing path uses the resumed variant instead.
        return myFragments != null && forumFragmentIndex != -1 && myFragments[forumFragmentIndex] != null && myFragments[forumFragmentIndex] instanceof DiscussionBoardFragment;
    }

    public boolean isPollAndCommentsFragmentReadyAndResumed(){
        return myFragments != null && forumFragmentIndex != -1 && myFragments[forumFragmentIndex] != null && myFragments[forumFragmentIndex] instanceof DiscussionBoardFragment && myFragments[forumFragmentIndex].isResumed();
    }


    public boolean isPollAndCommentsMementoReady(){
        return pollAndCommentsMemento != null;
    }

    public void showSavedCommentsOrDownloadMore (boolean addToTheBeginning, int type, String order, PollAndCommentsToSend pollAndCommentsToSend) {
        if (isPollAndCommentsMementoReady() && isPollAndCommentsFragmentReady()){
            downloadPollsAndComments (forumFragmentIndex, addToTheBeginning, type, order, pollAndCommentsToSend);
        }
    }

    public void downloadPollsAndComments(int myFragmentsIndex, boolean addToTheBeginning, int type, String order, PollAndCommentsToSend pollAndCommentsToSend){

        if (isPollAndCommentsMementoReady()) {
            String lastCommentTime;

            if (addToTheBeginning) {
                // This needs only the fragment to exist, not to be resumed, unlike
                // drawPollAndCommentsElements.
                if (isPollAndCommentsFragmentReady()) {
                    ((DiscussionBoardFragment) myFragments[myFragmentsIndex]).removeEverything();
                    pollAndCommentsMemento.removeAllPreviouslySavedInfo();
                }
                // A fresh load always uses order "1", whatever order was passed in.
                order = "1";
            }

            getOrPostPollAndBoardCommentsPresenter.attachView(pollAndCommentsReceivedShowInfoView);

            // A fresh load sends no comment time. Paging continues from the memento's last comment
            // time.
            lastCommentTime = null;

            if (!addToTheBeginning) {
                lastCommentTime = pollAndCommentsMemento.getLastCommentTime();
            }

            // type 1 posts; votes that failed to post before are posted too, unless a post is still running
            if (type != 1 && !pollAndCommentsMemento.haveStoredVotesToPost() || pollAndCommentsMemento.isPostingAtTheMoment()) {

                // Only type 0 fetches, and only when no post and no fetch is running; any other
                // type reaching here sends nothing. While a post is running, even a type 1 call
                // lands in this branch, so a second post never overlaps the first.
                if (type == 0 && !pollAndCommentsMemento.isPostingAtTheMoment() && !pollAndCommentsMemento.isGettingAtTheMoment()) {

                    showProgressLayout();

                    pollAndCommentsMemento.setGettingAtTheMoment(true);

                    getDisposableManager().add(
                            getOrPostPollAndBoardCommentsPresenter.getPollAndComments(userAgent, id, locale, pollAndCommentsMemento.getInfoType(), pollAndCommentsMemento.getInfoId(),
                                    1, order, lastCommentTime, addToTheBeginning, pollAndCommentsMemento.getHomeTeamId(), pollAndCommentsMemento.getAwayTeamId()
                            ));
                } else if (pollAndCommentsToSend != null && pollAndCommentsToSend.getPoll() != null && !pollAndCommentsToSend.getPoll().isEmpty()) {

                    // votes that cannot be posted now are kept for the next post
                    Pair<Boolean, Long> result0 = isHomeAndVoteCount(pollAndCommentsToSend.getPoll().get(0));
                    // Item 1 counts as a home vote and any other item as an away vote. A null
                    // entry maps to (false, 0) and adds nothing.
                    if (result0.first) {
                        pollAndCommentsMemento.setHomeVoteCountFailedToPost(pollAndCommentsMemento.getHomeVoteCountFailedToPost() + result0.second);
                    } else {
                        pollAndCommentsMemento.setAwayVoteCountFailedToPost(pollAndCommentsMemento.getAwayVoteCountFailedToPost() + result0.second);
                    }

                    // Only the first two poll entries are read; any further entries are ignored.
                    if (pollAndCommentsToSend.getPoll().size() > 1) {

                        Pair<Boolean, Long> result1 = isHomeAndVoteCount(pollAndCommentsToSend.getPoll().get(1));
                        if (result1.first) {
                            pollAndCommentsMemento.setHomeVoteCountFailedToPost(pollAndCommentsMemento.getHomeVoteCountFailedToPost() + result1.second);
                        } else {
                            pollAndCommentsMemento.setAwayVoteCountFailedToPost(pollAndCommentsMemento.getAwayVoteCountFailedToPost() + result1.second);
                        }
                    }
                }
            } else {

                showProgressLayout();

                // Set before any counting so that a call arriving during this post is sent down
                // the storing branch above.
                pollAndCommentsMemento.setPostingAtTheMoment(true);


                final long homeVoteCountToPost, awayVoteCountToPost;
                // When both entries name the same side, the second count replaces the first rather
                // than adding to it.
                long tempHomeVoteCountToPost = 0, tempAwayVoteCountToPost = 0;

                if (pollAndCommentsToSend != null && pollAndCommentsToSend.getPoll() != null && !pollAndCommentsToSend.getPoll().isEmpty()){

                    Pair<Boolean, Long> result0 = isHomeAndVoteCount(pollAndCommentsToSend.getPoll().get(0));
                    if (result0.first){
                        tempHomeVoteCountToPost = result0.second;
                    } else {
                        tempAwayVoteCountToPost = result0.second;
                    }

                    if (pollAndCommentsToSend.getPoll().size() > 1) {

                        Pair<Boolean, Long> result1 = isHomeAndVoteCount(pollAndCommentsToSend.getPoll().get(1));
                        if (result1.first){
                            tempHomeVoteCountToPost = result1.second;
                        } else {
                            tempAwayVoteCountToPost = result1.second;
                        }
                    }
                }

                // Stored unsent votes are merged into this post. For example, 3 home votes now
                // with 2 home and 1 away stored gives home 5 and away 1. The poll list is rebuilt
                // only in this case.
                if (pollAndCommentsMemento.haveStoredVotesToPost()) {
                    tempHomeVoteCountToPost += pollAndCommentsMemento.getHomeVoteCountFailedToPost();
                    tempAwayVoteCountToPost += pollAndCommentsMemento.getAwayVoteCountFailedToPost();

                    if (tempHomeVoteCountToPost == 0 && tempAwayVoteCountToPost == 0){
                        //do nothing
                    } else {

                        List<PollResultElementPost> polls = new ArrayList<>();

                        // A side with a zero total is left out, so the list holds one or two
                        // entries. Item 1 is home and item 2 is away, matching isHomeAndVoteCount.
                        if (tempHomeVoteCountToPost != 0) {
                            PollResultElementPost newPoll = new PollResultElementPost();
                            newPoll.setItem(1);
                            newPoll.setNumber(tempHomeVoteCountToPost);
                            polls.add(newPoll);
                        }
                        if (tempAwayVoteCountToPost != 0) {
                            PollResultElementPost newPoll = new PollResultElementPost();
                            newPoll.setItem(2);
                            newPoll.setNumber(tempAwayVoteCountToPost);
                            polls.add(newPoll);
                        }

                        // With stored votes there may be no caller payload, so a holder is made to
                        // carry the rebuilt list.
                        if (pollAndCommentsToSend == null) {
                            pollAndCommentsToSend = new PollAndCommentsToSend();
                        }

                        pollAndCommentsToSend.setPoll(polls);
                    }

                    // When stored votes are merged, an order of "b" is sent as "1" instead.
                    if (order.equals("b")) {
                        order = "1";
                    }
                }
                homeVoteCountToPost = tempHomeVoteCountToPost;
                awayVoteCountToPost = tempAwayVoteCountToPost;

                // The last argument is true only when the payload carries a comment.
                getDisposableManager().add(
                        getOrPostPollAndBoardCommentsPresenter.postPollAndComments(userAgent, id, locale, pollAndCommentsMemento.getInfoType(), pollAndCommentsMemento.getInfoId(),
                                1, order, lastCommentTime, addToTheBeginning, pollAndCommentsToSend, pollAndCommentsMemento.getHomeTeamId(), pollAndCommentsMemento.getAwayTeamId(),
                                homeVoteCountToPost, awayVoteCountToPost, pollAndCommentsToSend.getComment() != null
                        ));
            }
        }
    }

    /**
     * Returns (isHome, count), where isHome is true only for item 1. Null gives (false, 0).
     */
    public Pair<Boolean, Long> isHomeAndVoteCount (PollResultElementPost element){
        if (element != null){
            return new Pair<>(element.getItem() == 1, element.getNumber());
        } else {
            return new Pair<>(false, 0L);
        }
    }

    public void drawPollAndCommentsElements(int myFragmentsIndex, boolean addToTheBeginning, List<BoardCommentElementGet> varyingInformation,
                                            List<PollResultElementGet> polls, int lastResultPosition, boolean isFirstTime,
                                            int type, int extraInfo, String lastCommentTime, boolean needsLoadAll){

        if (isPollAndCommentsFragmentReadyAndResumed() && isPollAndCommentsMementoReady()){
            DiscussionBoardFragment frag = ((DiscussionBoardFragment) myFragments[myFragmentsIndex]);
            if (type == -5) {
                frag.handleError();
            } else if (addToTheBeginning || varyingInformation.size() != frag.getCommentListSize()) {
                frag.updateInfo(polls, varyingInformation, lastResultPosition, isFirstTime, type, extraInfo, lastCommentTime, needsLoadAll);
            }
        }
    }

    public boolean isProcessingMatchAllAtTheMoment(){
        return processingMatchAllAtTheMoment;
    }
    public boolean isProcessingMatchInfoAtTheMoment(){
        return processingMatchInfoAtTheMoment;
    }

    public BaseCallParams<MatchAllSpecificCallParams> getMatchAllInitParams(boolean refresh){
        // Reads userAgent from preferences rather than the field. A missing AnonymousKey is sent
        // as "0".
        return new BaseCallParams<MatchAllSpecificCallParams>(pref.getString("userAgent", ""),
                String.valueOf(pref.getInt("AnonymousKey", 0)),
                locale, refresh, new MatchAllSpecificCallParams(this.infoId, this.matchLeagueId, this.infoSportType));
    }

    public BaseCallParams<MatchInfoSpecificCallParams> getMatchInfoInitParams(boolean refresh){
        return new BaseCallParams<>(pref.getString("userAgent", ""),
                String.valueOf(pref.getInt("AnonymousKey", 0)),
                locale, refresh, new MatchInfoSpecificCallParams(this.infoId, this.infoSportType));
    }

    public BaseViewState getInitialViewState(){
        return new BaseViewState(co.normetec.swips.Status.FIRST_TIME, null, null, "");
    }

    /**
     * Created on first use. The handler receives the appLang, userAgent, id and locale held at
     * that moment, and later field changes are not passed on.
     */
    public MaFaFoFragHandler getMaFaFoFragHandler() {
        if (maFaFoFragHandler == null){
            initMaFaFoFragHandler();
        }
        return maFaFoFragHandler;
    }

    private void initMaFaFoFragHandler() {
        maFaFoFragHandler = new MaFaFoFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public MaStFoFragHandler getMaStFoFragHandler() {
        if (maStFoFragHandler == null){
            initMaStFoFragHandler();
        }
        return maStFoFragHandler;
    }

    private void initMaStFoFragHandler() {
        maStFoFragHandler = new MaStFoFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public MaCoFragHandler getMaCoFragHandler() {
        if (maCoFragHandler == null){
            initMaCoFragHandler();
        }
        return maCoFragHandler;
    }

    private void initMaCoFragHandler() {
        maCoFragHandler = new MaCoFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public MaLiFoFragHandler getMaLiFoFragHandler() {
        if (maLiFoFragHandler == null){
            initMaLiFoFragHandler();
        }
        return maLiFoFragHandler;
    }

    private void initMaLiFoFragHandler() {
        maLiFoFragHandler = new MaLiFoFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public MaStBkFragHandler getMaStBkFragHandler() {
        if (maStBkFragHandler == null){
            initMaStBkFragHandler();
        }
        return maStBkFragHandler;
    }

    public MatchBasketball currentMatchBasketball;

    public MatchBaseball currentMatchBaseball;

    @Inject
    MatchInfoAndMatchPresenter matchInfoAndMatchPresenter;

    /**
     * Handlers capture appLang, userAgent, id and locale at creation. Later changes to these
     * fields do not reach a handler that already exists.
     */
    private void initMaStBkFragHandler()
    {
        maStBkFragHandler = new MaStBkFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    /**
     * Created on first access and reused after that.
     */
    public MaFaBkFragHandler getMaFaBkFragHandler()
    {
        if (maFaBkFragHandler == null)
            initMaFaBkFragHandler();
        return maFaBkFragHandler;
    }

    private void initMaFaBkFragHandler()
    {
        maFaBkFragHandler = new MaFaBkFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }


    public MaStBsFragHandler getMaStBsFragHandler()
    {
        if (maStBsFragHandler == null)
            initMaStBsFragHandler();
        return maStBsFragHandler;
    }

    private void initMaStBsFragHandler()
    {
        maStBsFragHandler = new MaStBsFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public MaFaBsFragHandler getMaFaBsFragHandler()
    {
        if (maFaBsFragHandler == null)
            initMaFaBsFragHandler();
        return maFaBsFragHandler;
    }

    private void initMaFaBsFragHandler()
    {
        maFaBsFragHandler = new MaFaBsFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public void startDownloadingMatchInfo(BaseCallParams<MatchAllSpecificCallParams> baseCallParams)
    {

        // Nothing runs, including the reload scheduling, unless all three sport presenters have
        // been injected.
        if (matchFootballPresenter != null && matchBaseballPresenter != null && matchBasketballPresenter != null)
        {
            Pair<String, String> authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);

            // Fresh entity holders replace the previous ones on every call, including timer calls
            // that skip the download. getLeagueFromRealmLeagueSimpleForMatches reads these
            // holders.
            currentMatchFootball = new MatchFootball();

            currentMatchBasketball = new MatchBasketball();

            currentMatchBaseball = new MatchBaseball();

            // Set before the window check below, so the ten-minute comparison uses this call's
            // time, not the previous refresh.
            lastRefreshTime = new Date().getTime();

            // messagePosted tracks whether the one-minute reload runnable is pending
            if (messagePosted)
                mHandler.removeCallbacks(matchInfoOneMinuteReloadRunnable);
            else if (match == null && status_type != null && !status_type.equals("finished"))
            {
                messagePosted = true;
            } else if (match != null && match.getStatus_type() != null && !match.getStatus_type().equals("finished"))
            {
                messagePosted = true;
            }

            // Posted only while the status is known and not "finished". Since any pending runnable
            // was removed above, at most one reload is queued at a time. A null status on both
            // match and status_type stops the periodic reload.
            if (match == null && status_type != null && !status_type.equals("finished"))
            {
                mHandler.postDelayed(matchInfoOneMinuteReloadRunnable, 1000 * 60);
            } else if (match != null && match.getStatus_type() != null && !match.getStatus_type().equals("finished"))
            {
                mHandler.postDelayed(matchInfoOneMinuteReloadRunnable, 1000 * 60);
            }

            // a periodic reload only downloads again for matches in progress or starting within ten minutes
            if (!reloadDownLoadInitiatedFromMyRunnable || (((match != null && match.getStatus_type() != null && match.getStatus_type().equals("notstarted") && match.getStartdate() != null && lastRefreshTime + 1000 * 60 * 10 > DomainUtils.getDateFromUTCTimeString(match.getStartdate()).getTime()) || (match == null && status_type != null && status_type.equals("inprogress"))) || (match != null && match.getStatus_type() != null && match.getStatus_type().equals("inprogress"))))
            {
                updateMatchAllLater = false;
                processingMatchAllAtTheMoment = true;

                if (infoSportType == ConstantsData.FOOTBALL)
                {
                    // Only the football branch resets standingsLeagueUpdated. The basketball and
                    // baseball branches mark it as already done.
                    standingsLeagueUpdated = false;
                    matchAllReceived = false;

                    showProgressLayout();
                    matchFootballPresenter.attachView(matchFootballAllView);
                    getDisposableManager().add(
                            matchFootballPresenter.showMatchFootballById(
                                    infoId, userAgent, id, locale, infoSportType,
                                    matchLeagueId, authPlatformNameAndUserId.first, authPlatformNameAndUserId.second
                            ));
                    // Only handlers already created through their getters are refreshed. A
                    // fragment whose handler does not exist yet fetches nothing here.
                    if (maFaFoFragHandler != null)
                        maFaFoFragHandler.fetch(baseCallParams, true);
                    if (maStFoFragHandler != null)
                        maStFoFragHandler.fetch(baseCallParams, true);
                    if (maCoFragHandler != null)
                        maCoFragHandler.fetch(baseCallParams, true);
                    if (maLiFoFragHandler != null)
                        maLiFoFragHandler.fetch(baseCallParams, true);

                } else if (infoSportType == ConstantsData.BASKETBALL)
                {
                    standingsLeagueUpdated = true;
                    matchAllReceived = false;

                    showProgressLayout();
                    matchBasketballPresenter.attachView(matchBasketballShowInfoView);

                    getDisposableManager().add(
                            matchBasketballPresenter.showMatchBasketballById(
                                    infoId, userAgent, id, locale, infoSportType,
                                    matchLeagueId, authPlatformNameAndUserId.first, authPlatformNameAndUserId.second
                            ));
                    if (maFaBkFragHandler != null)
                        maFaBkFragHandler.fetch(baseCallParams, true);
                    if (maStBkFragHandler != null)
                        maStBkFragHandler.fetch(baseCallParams, true);

                } else if (infoSportType == ConstantsData.BASEBALL)
                {
                    standingsLeagueUpdated = true;
                    matchAllReceived = false;

                    showProgressLayout();
                    matchBaseballPresenter.attachView(matchBaseballShowInfoView);

                    if (maStBsFragHandler != null)
                        maStBsFragHandler.fetch(baseCallParams, true);
                    getDisposableManager().add(
                            matchBaseballPresenter.showMatchBaseballById(
                                    infoId, userAgent, id, locale, infoSportType,
                                    matchLeagueId, authPlatformNameAndUserId.first, authPlatformNameAndUserId.second
                            ));
                }
            }

            // Reset after each timer-driven call so the next call from elsewhere always downloads.
            // mobvistaAdViewLoaded is set only on this path.
            if (reloadDownLoadInitiatedFromMyRunnable)
            {
                mobvistaAdViewLoaded = true;
                reloadDownLoadInitiatedFromMyRunnable = false;
            }

        }

    }

    public MaInFragHandler getMaInFragHandler()
    {
        if (maInFragHandler == null)
            initMaInFragHandler();
        return maInFragHandler;
    }

    private void initMaInFragHandler()
    {
        maInFragHandler = new MaInFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public void startDownloadingMatchInfoForMatchInfoFragment(BaseCallParams<MatchInfoSpecificCallParams> callParams)
    {
        if (matchInfoAndMatchPresenter != null)
        {
            showProgressLayout();
            processingMatchInfoAtTheMoment = true;
            matchInfoProcessed = false;

            // Any match-info request still in flight is cancelled, so only the newest response
            // reaches matchInfoAllShowView.
            if (matchInfoAllAndMatchDisposable != null && !matchInfoAllAndMatchDisposable.isDisposed())
                matchInfoAllAndMatchDisposable.dispose();


            if (maInFragHandler != null)
                maInFragHandler.fetch(callParams, true);
            matchInfoAndMatchPresenter.attachView(matchInfoAllShowView);
            matchInfoAllAndMatchDisposable = matchInfoAndMatchPresenter
                    .showMatchInfoById(userAgent, id, locale, infoId, leagueCategory, infoSportType);

            // The request is also registered with the disposable manager, so it is released along
            // with the activity's other subscriptions.
            getDisposableManager().add(matchInfoAllAndMatchDisposable);

        }

    }

    public void getLeagueFromRealmLeagueSimpleForMatches(List<Integer> leagueIds, int teamId)
    {
        List<Integer> teamIdsNew = new ArrayList<>();
        // Only the first id is used. An empty list throws IndexOutOfBoundsException before
        // anything else happens.
        League tempLeague = realmLeagueSimplePresenter.getLeagueByIdConverted(leagueIds.get(0), realm);
        if (tempLeague != null)
        {
            // The first league found is kept. Later calls do not replace standingsLeague.
            if (standingsLeague == null)
                standingsLeague = tempLeague;

            // if there are no toolbar values
            if (name != null && (name.getText() == null || name.getText().equals("")))
            {
                name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

                name.setText(UtilFuncs.remove20InString(tempLeague.getNameLocal(appLang)));
                name.post(adjustTitleTextViewLayoutParams);

                // A failure while choosing the click behaviour is logged and does not undo the
                // title that was just set.
                try
                {
                    if (
                            Utils.isOneOfTheSearchableLeagueCategories(leagueCategory)
                            )
                    {
                        // The listener captures matchLeagueId, infoSportType and the category
                        // fields at the time of the click, not at the time it is set.
                        name.setOnClickListener(v -> startDetailedActivity(new StartDetailedActivityEvent(matchLeagueId, 0, infoSportType, 106, true, category_cd, leagueCategory)));
                    } else
                    {
                        name.setOnClickListener(null);
                    }
                } catch (Exception e)
                {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }

            }

            // For any infoSportType other than 1, 23 or 26, teamIdsNew stays empty and is passed
            // on as an empty list.
            if (infoSportType == ConstantsData.FOOTBALL)
            {
                currentMatchFootball.getMatch().setLeagueCategory(tempLeague.getCategory());
                teamIdsNew = extractHomeAndAwayTeamIds(currentMatchFootball.getMatch());

            } else if (infoSportType == ConstantsData.BASKETBALL)
            {
                currentMatchBasketball.getMatch().setLeagueCategory(tempLeague.getCategory());
                teamIdsNew = extractHomeAndAwayTeamIds(currentMatchBasketball.getMatch());

            } else if (infoSportType == ConstantsData.BASEBALL)
            {
                currentMatchBaseball.getMatch().setLeagueCategory(tempLeague.getCategory());
                teamIdsNew = extractHomeAndAwayTeamIds(currentMatchBaseball.getMatch());
            }


            getTeamFromRealmTeamSimpleForMatches(teamIdsNew, teamId);

        }
    }

    /**
     * Always returns two elements, with team1 first and team2 second.
     */
    public List<Integer> extractHomeAndAwayTeamIds(Match match)
    {
        List<Integer> tempIds = new ArrayList<>();
        tempIds.add(Integer.valueOf(match.getTeam1()));
        tempIds.add(Integer.valueOf(match.getTeam2()));

        return tempIds;
    }
    
    @Inject
    Context context;

    // Bind Views.
    @BindView(R.id.detailedIconLayout)
    LinearLayout detailedIconLayout; // match detail league name
    ConstraintLayout leftTeamLayout, rightTeamLayout;
    int homeTeamImgCacheVersion, awayTeamImgCacheVersion, imageUsageLevel;

    // Match stuff
    public MatchFootball currentMatchFootball;
    String matchStatusType;
    boolean previewAvailable, reviewAvailable, takeoutHomeIcon, isAway, matchInfoProcessed, processingMatchAllAtTheMoment;
    int standingsFragmentIndex, forumFragmentIndex, matchFactsFragmentIndex, matchStatsFragmentIndex, matchCommentaryFragmentIndex, matchLineupFragmentIndex, videosFragmentIndex;

    /**
     * Runs only for exactly two team ids (home first, away second) and does nothing otherwise.
     * Teams found locally are placed in team1AndTeam2List. Any id pairs returned as unfound are
     * fetched from the server at the end of this method.
     */
    public void getTeamFromRealmTeamSimpleForMatches(List<Integer> teamIds, int status) {
        if (teamIds != null && teamIds.size() == 2) {
            team1AndTeam2List = new ArrayList<>();
            List<Pair<Integer, Integer>> unfoundTeamPairs = realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(teamIds, team1AndTeam2List, true, realm, appLang);
            // Either entry may be null. Each side block below runs only when its own team is
            // present.
            Team team1Temp = team1AndTeam2List.get(0);
            Team team2Temp = team1AndTeam2List.get(1);
            matchTeam1Id = teamIds.get(0);
            matchTeam2Id = teamIds.get(1);

            // The header setup runs until both flags become true. Both flags are set after the try
            // block even when it throws, so a failed pass is not repeated.
            if (!team1AndTeam2InfoReceivedForMatch || !statusReceived) {
                try {
                    // An index of -1 means that tab is absent. The board fragment and the memento
                    // get the same home/away ids.
                    if (forumFragmentIndex != -1) {
                        ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).setHomeAndAwayTeamId(matchTeam1Id, matchTeam2Id);
                        pollAndCommentsMemento.setHomeAwayTeamId(matchTeam1Id, matchTeam2Id);
                    }

                    if (team1Temp != null && team2Temp != null && !team1AndTeam2InfoReceivedForMatch) {
                        // If the league lookup returns null, this throws. The catch below then
                        // skips the rest of the setup, but the flags are still set.
                        int leagueImageCacheVersion = realmLeagueSimplePresenter.getLeagueByIdConverted(match.getLeague(), realm).getImageCacheVersion();
                        preloadTeamEmblemsIntoBitmapForMatch(team1Temp.getImageCacheVersion(), team2Temp.getImageCacheVersion(), leagueImageCacheVersion);
                    }

                    matchStatusType = match.getStatus_type();
                    matchLeagueId = match.getLeague();
                    matchStartDate = match.getStartdate();
                    detailedIconLayout.setVisibility(View.VISIBLE);

                    // The dates are compared as strings, so matchStartDate must use the same
                    // sortable format as oneMonthLaterFromNowInString. A finished match, or one
                    // starting more than a month from now, gets the home icon. Every other match
                    // gets the follow icon and follow colouring.
                    if ((matchStatusType != null && matchStatusType.equals("finished"))|| (matchStartDate != null && matchStartDate.compareTo(DateUtilFuncs.oneMonthLaterFromNowInString()) > 0)) {
                        takeoutHomeIcon = false;
                        if (navigateToMainActivityImage != null) {
                            navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_home));
                        }
                    } else {
                        takeoutHomeIcon = true;
                        if (navigateToMainActivity != null) {
                            navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_off));
                        }
                        colorFollowThisEntityIfTeam1OrTeam2FollowedInMatchDetail();
                    }

                    // When status was not yet received, the side blocks below load the logos in
                    // this same call. The flag is reset at the end of the method.
                    if (!statusReceived)
                        uploadTeamLogoLater = true;
                } catch (Exception e) {
                    Timber.e(e);
                }
                team1AndTeam2InfoReceivedForMatch = true;
                statusReceived = true;
            }

            // Each side needs context and both name views. Missing views skip that team's header
            // entirely, including the name back-fill into match.
            if (team2Temp != null && context != null && rightTeamName != null && leftTeamName != null) {

                int imageId = GUIUtilFuncs.defaultTeamIconResId(infoSportType, getThemeType());

                // For sport 1, team2 is shown on the right as away. Every other sport mirrors
                // this: team2 goes on the left and its cache version is stored as home.
                if (match.getSport() == ConstantsData.FOOTBALL) {
                    awayTeamImgCacheVersion = team2Temp.getImageCacheVersion();

                    if (uploadTeamLogoLater)
                        UtilFuncs.loadTeamPlayerImage(context, team2Temp.getMainImageUrl(), team2Temp.getImageCacheVersion(), imageId, rightTeamImage, excludeImage, imageUsageLevel);
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(rightTeamName, team2Temp.getNameLocal(appLang), imageUsageLevel);
                    if (right != null)
                        right.setText(getString(R.string.WO061));
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout, rightTeamName, team2Temp.getId(), match.getSport(), team2Temp.getLeagueCategory());
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamImage, rightTeamName, team2Temp.getId(), match.getSport(), team2Temp.getLeagueCategory());

                } else {
                    homeTeamImgCacheVersion = team2Temp.getImageCacheVersion();

                    if (uploadTeamLogoLater) {
                        if (match.getSport() == ConstantsData.BASKETBALL) {
                            UtilFuncs.loadTeamPlayerImage(context, team2Temp.getMainImageUrl(), team2Temp.getImageCacheVersion(), imageId, leftTeamImage, excludeImage, imageUsageLevel);
                        } else {
                            UtilFuncs.loadTeamPlayerImage(context, team2Temp.getMainImageUrl(), team2Temp.getImageCacheVersion(), imageId, leftTeamImage, excludeImage, imageUsageLevel);
                        }
                    }
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(leftTeamName, team2Temp.getNameLocal(appLang), imageUsageLevel);
                    if (left != null)
                        left.setText(getString(R.string.WO061));
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamLayout, leftTeamName, team2Temp.getId(), match.getSport(), team2Temp.getLeagueCategory());
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamImage, leftTeamName, team2Temp.getId(), match.getSport(), team2Temp.getLeagueCategory());
                }

                // Name fields on match are filled only when null, so values already on the match
                // are kept.
                if (match.getAway_team_name() == null)
                    match.setAway_team_name(team2Temp.getNameLocal(appLang));

                if (match.getAway_team_short_name() == null)
                    match.setAway_team_short_name(team2Temp.getShort_name(appLang));

                if (match.getAway_team_mid_name() == null)
                    match.setAway_team_mid_name(team2Temp.getMidNameLocal(appLang));

                if (match.getAway_team_emblem_location() == null)
                    match.setAway_team_emblem_location(team2Temp.getMainImageUrl());
            }

            // This mirrors the team2 block. For sport 1, team1 is shown left as home. Otherwise it
            // goes right as away.
            if (team1Temp != null && context != null && rightTeamName != null && leftTeamName != null) {
                int imageId = GUIUtilFuncs.defaultTeamIconResId(infoSportType, getThemeType());

                if (match.getSport() == ConstantsData.FOOTBALL) {
                    homeTeamImgCacheVersion = team1Temp.getImageCacheVersion();

                    if (uploadTeamLogoLater)
                        UtilFuncs.loadTeamPlayerImage(context, team1Temp.getMainImageUrl(), team1Temp.getImageCacheVersion(), imageId, leftTeamImage, excludeImage, imageUsageLevel);
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(leftTeamName, team1Temp.getNameLocal(appLang), imageUsageLevel);
                    if (left != null)
                        left.setText(getString(R.string.WO060));
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamLayout, leftTeamName, team1Temp.getId(), match.getSport(), team1Temp.getLeagueCategory());
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamImage, leftTeamName, team1Temp.getId(), match.getSport(), team1Temp.getLeagueCategory());

                } else {
                    awayTeamImgCacheVersion = team1Temp.getImageCacheVersion();

                    if (uploadTeamLogoLater) {
                        if (match.getSport() == ConstantsData.BASKETBALL) {
                            UtilFuncs.loadTeamPlayerImage(context, team1Temp.getMainImageUrl(), team1Temp.getImageCacheVersion(), imageId, rightTeamImage, excludeImage, imageUsageLevel);
                        } else {
                            UtilFuncs.loadTeamPlayerImage(context, team1Temp.getMainImageUrl(), team1Temp.getImageCacheVersion(), imageId, rightTeamImage, excludeImage, imageUsageLevel);
                        }
                    }
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(rightTeamName, team1Temp.getNameLocal(appLang), imageUsageLevel);
                    if (right != null)
                        right.setText(getString(R.string.WO060));
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout, rightTeamName, team1Temp.getId(), match.getSport(), team1Temp.getLeagueCategory());
                    setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout, rightTeamName, team1Temp.getId(), match.getSport(), team1Temp.getLeagueCategory());
                }
                isAway = true;

                if (match.getHome_team_name() == null)
                    match.setHome_team_name(team1Temp.getNameLocal(appLang));

                if (match.getHome_team_short_name() == null)
                    match.setHome_team_short_name(team1Temp.getShort_name(appLang));

                if (match.getHome_team_mid_name() == null)
                    match.setHome_team_mid_name(team1Temp.getMidNameLocal(appLang));

                if (match.getHome_team_emblem_location() == null)
                    match.setHome_team_emblem_location(team1Temp.getMainImageUrl());
            }

            // The flag is set only when both teams are known. A true value needs both teams to
            // have is_national > 0. If either team is missing, the previous value stays.
            if (team1Temp != null && team2Temp != null) {
                boolean team1National = team1Temp.getIs_national() > 0, team2National = team2Temp.getIs_national() > 0;
                match.setNationalMatch(team1National && team2National);
            }

            // Cleared so that later calls do not reload logos, unless the server fetch below sets
            // it again.
            uploadTeamLogoLater = false;

            // When every team was found locally, the header is finished now. Otherwise it waits
            // for the server lookup.
            if (unfoundTeamPairs.size() == 0)
                finishFillTeamsInMatchHeader(status);
            else {
                // Teams missing from realm are fetched from the server
                fillTeamNamesInFeedNewPresenter.attachView(recallTeamFromRealmShowView, false);
                // Set so that the next pass, once the missing teams are known, loads the logos.
                uploadTeamLogoLater = true;
                FeedNew feed = new FeedNew();
                feed.setStatus(status);
                // Both ids are sent as one pair, even if only one of them was unfound. Example:
                // ids [12, 34] give the indices [[12, 34]] and the string "12,34".
                int[] pair = new int[]{teamIds.get(0), teamIds.get(1)};
                List<int[]> list = new ArrayList<>();
                list.add(pair);
                feed.setUnfoundTeamIndices(list);
                feed.setUnfoundTeamIds(teamIds.get(0) + "," + teamIds.get(1));
                getDisposableManager().add(fillTeamNamesInFeedNewPresenter.getUnfilledTeamNamesInFeedNewType2(feed, userAgent, id, locale, appLang, false));
            }
        }
    }

    /**
     * Each create method wraps its payload together with a throwable. Every call in this class
     * passes null.
     */
    public BaseServerData<MaInServerData> createMaInServerData(Match m, MatchInfo info, List<Match> recentvs, List<Match> t1, List<Match> t2, String locale, Throwable e) {
        MaInServerData maInServerData = new MaInServerData(m, info, recentvs, t1, t2, locale);
        return new BaseServerData<>(maInServerData, e);
    }


    public BaseServerData<MaFaFoServerData> createMaFaFoServerData(List<MatchDetails> matchDetails, Match match, boolean hasActiveLiveVod, List<Video> liveVods, int standings_available, Throwable e) {
        MaFaFoServerData maFaFoServerData = new MaFaFoServerData(matchDetails, match, hasActiveLiveVod, liveVods, standings_available);
        return new BaseServerData<>(maFaFoServerData, e);
    }

    public BaseServerData<MaStFoServerData> createMaStFoServerData(Match m, List<RawMatchStatFootball> matchStats, Throwable e) {
        MaStFoServerData maStFoServerData = new MaStFoServerData(m, matchStats);
        return new BaseServerData<>(maStFoServerData, e);
    }

    public BaseServerData<MaCoServerData> createMaCoServerData(Match m, List<MatchCommentaryFootball> matchCommentary, Throwable e) {
        MaCoServerData maCoServerData = new MaCoServerData(matchCommentary, m);
        return new BaseServerData<>(maCoServerData, e);
    }

    public BaseServerData<MaLiFoServerData> createMaLiFoServerData(Match m, List<MatchLineups> matchLineups, List<CMatchLineups> cMatchLineups, int confirm_status, List<MatchDetails> details, int lineup_class, Throwable e) {
        MaLiFoServerData maLiFoServerData = new MaLiFoServerData(m, matchLineups, cMatchLineups, confirm_status, details, lineup_class);
        return new BaseServerData<>(maLiFoServerData, e);
    }

    boolean processingMatchInfoAtTheMoment;

    /**
     * callType selects the work. 0 sends the full payload to every tab present, 1 handles match
     * info, 3 handles standings, and 4 redraws the header from match. Any other value does
     * nothing.
     */
    public void updateMatchFootballInfo(MatchFootball matchFootball, int callType) {
        if (callType == 0) {
            // A tab index below zero means the tab does not exist, and its update is skipped.
            processingMatchAllAtTheMoment = false;
            if (matchFactsFragmentIndex >= 0) {
                // hasActiveLiveVod is true only when vods is non-null and non-empty. Example: an
                // empty list gives false.
                BaseServerData<MaFaFoServerData> maFaFoServerDataBaseServerData = createMaFaFoServerData(matchFootball.getDetails(), match, matchFootball.getVods() != null && !matchFootball.getVods().isEmpty(), matchFootball.getLive_vods(), matchFootball.getStanding_available(), null);
                getMaFaFoFragHandler().updateNonUiThread(maFaFoServerDataBaseServerData);
            }
            if (matchLineupFragmentIndex >= 0) {
                BaseServerData<MaLiFoServerData> maLiFoServerDataBaseServerData = createMaLiFoServerData(match, matchFootball.getLineups(), matchFootball.getClineups(), matchFootball.getConfirmed(), matchFootball.getDetails(), matchFootball.getLineup_class(), null);
                getMaLiFoFragHandler().updateNonUiThread(maLiFoServerDataBaseServerData);
            }
            Timber.d(TAG, String.valueOf(match.getTeam1()));
            if (matchStatsFragmentIndex >= 0) {
                BaseServerData<MaStFoServerData> maStFoServerDataBaseServerData = createMaStFoServerData(match, matchFootball.getStats(), null);
                getMaStFoFragHandler().updateNonUiThread(maStFoServerDataBaseServerData);
            }
            if (matchCommentaryFragmentIndex >= 0) {
                // Commentary is read from currentMatchFootball, not from the argument, so
                // currentMatchFootball must already be set.
                BaseServerData<MaCoServerData> maCoServerDataBaseServerData = createMaCoServerData(match, currentMatchFootball.getLive(), null);
                getMaCoFragHandler().updateNonUiThread(maCoServerDataBaseServerData);
            }
            if (videosFragmentIndex >= 0) {
                ((NvFrag) myFragments[videosFragmentIndex]).saveVaryingInfoForTheFirstTime((List) matchFootball.getVods(), false);
            }

            // These are updates deferred by earlier calls. Each flag is cleared before its update
            // runs, so that update runs once.
            if (updateMatchStandingsLater) {
                updateMatchStandingsLater = false;
                updateAppropriateStandingsFragment();
            }
            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                // The deferred info update also reads from currentMatchFootball.
                updateMatchInfoFragment(1, currentMatchFootball.getRecentvs(), currentMatchFootball.getTeam1(), currentMatchFootball.getTeam2(), currentMatchFootball.getInfo());
            }

        } else if (callType == 1) {
            processingMatchInfoAtTheMoment = false;
            matchInfoProcessed = true;
            // This is cached for later use. matchInfoProcessed records that info has arrived at
            // least once.
            matchInfoFootball = matchFootball.getInfo();

            updateMatchInfoFragment(1, matchFootball.getRecentvs(), matchFootball.getTeam1(), matchFootball.getTeam2(), matchFootball.getInfo());


            if (updateMatchStandingsLater) {
                updateMatchStandingsLater = false;
                updateAppropriateStandingsFragment();
            }

        } else if (callType == 3) {

            // Standings are stored only when a standings tab exists. Without one, the response is
            // dropped.
            if (standingsFragmentIndex >= 0) {
                listStandings = matchFootball.getStanding();
                listTournamentStandings = matchFootball.getTournamentStanding();
                listTournamentRoundStandings = matchFootball.getTournamentRoundStandingsList();

                fillStandingsTeamInfoPreRoutine();
            }


            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                updateMatchInfoFragment(1, currentMatchFootball.getRecentvs(), currentMatchFootball.getTeam1(), currentMatchFootball.getTeam2(), currentMatchFootball.getInfo());
            }

        } else if (callType == 4) {
            // Redraws the league name and the score header from the current match fields. It does
            // not use the matchFootball argument.
            name.setText(match.getLeague_name());
            drawMatchStatus(String.valueOf(match.getTeam1_score()), String.valueOf(match.getTeam2_score()), match.getTeam1(), match.getTeam2(), match.getHomeTeamImageCacheVersion(), match.getAwayTeamImageCacheVersion(), match.getHome_team_name(), match.getAway_team_name(), match.getStatus_type(), match.getTeam1_league_category(), match.getTeam2_league_category(), previewAvailable, reviewAvailable);
        }
    }

    public BaseServerData<MaStBkServerData> createMaStBkServerData(Match m, List<RawMatchStatBasketball> matchStats, Throwable e) {
        MaStBkServerData maStBkServerData = new MaStBkServerData(m, matchStats);
        return new BaseServerData<>(maStBkServerData, e);
    }

    public BaseServerData<MaFaBkServerData> createMaFaBkServerData(Match m, List<MatchDetailsBasketball> matchDetails, boolean hasActiveLiveVod, List<Video> liveVods, Throwable e) {
        MaFaBkServerData maFaBkServerData = new MaFaBkServerData(matchDetails, m, hasActiveLiveVod, liveVods);
        return new BaseServerData<>(maFaBkServerData, e);
    }

    /*misc. data*/
    AdRequest adRequest;

    public void updateMatchBasketballInfo(MatchBasketball matchBasketball, int subObserverCode) {
        // Code 0 delivers the full match data for facts, stats and videos. Code 3 delivers
        // standings, 1 delivers match info and 4 redraws the header. Any other code is ignored.
        if (subObserverCode == 0) {
            processingMatchAllAtTheMoment = false;
            // A fragment index below 0 means that tab is not present, so its update is skipped.
            if (matchFactsFragmentIndex >= 0) {
                getMaFaBkFragHandler().updateNonUiThread(createMaFaBkServerData(match,
                        matchBasketball.getDetails(),
                        matchBasketball.getVods() != null && !matchBasketball.getVods().isEmpty(),
                        matchBasketball.getLive_vods(), null));
            }
            if (matchStatsFragmentIndex >= 0) {
                getMaStBkFragHandler().updateNonUiThread(createMaStBkServerData(match,
                        matchBasketball.getStats(), null));
            }
            if (videosFragmentIndex >= 0) {
                NvFrag nvFrag = (NvFrag) myFragments[videosFragmentIndex];
                // The raw List cast bypasses the generic type check between the vods list and what
                // NvFrag accepts.
                nvFrag.saveVaryingInfoForTheFirstTime((List) matchBasketball.getVods(), false);
            }
            // A match info refresh that was postponed earlier runs here. The flag is cleared
            // first, so the refresh happens once. It reads currentMatchBasketball, not the
            // matchBasketball argument.
            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                updateMatchInfoFragment(23, currentMatchBasketball.getRecentvs(),
                        currentMatchBasketball.getTeam1(), currentMatchBasketball.getTeam2(),
                        currentMatchBasketball.getInfo());
            }
        } else if (subObserverCode == 3) {
            if (standingsFragmentIndex >= 0) {
                listStandings = matchBasketball.getStanding();
                listTournamentStandings = matchBasketball.getTournamentStanding();
                listTournamentRoundStandings = matchBasketball.getTournamentRoundStandingsList();
                // The three standings lists are stored before the pre-routine runs, so it sees the
                // new data.
                fillStandingsTeamInfoPreRoutine();
            }
            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                updateMatchInfoFragment(23, currentMatchBasketball.getRecentvs(),
                        currentMatchBasketball.getTeam1(), currentMatchBasketball.getTeam2(),
                        currentMatchBasketball.getInfo());
            }
        } else if (subObserverCode == 1) {
            processingMatchInfoAtTheMoment = false;
            matchInfoProcessed = true;
            // Stored before updateMatchInfoFragment because that method reads this field rather
            // than its argument.
            matchInfoBasketball = matchBasketball.getInfo();
            updateMatchInfoFragment(23, matchBasketball.getRecentvs(),
                    matchBasketball.getTeam1(), matchBasketball.getTeam2(), matchBasketball.getInfo());
        } else if (subObserverCode == 4) {
            // Header redraw. It uses the activity's match, not the argument, so match must already
            // hold the latest scores and status.
            name.setText(match.getLeague_name());
            drawMatchStatus(String.valueOf(match.getTeam1_score()), String.valueOf(match.getTeam2_score()),
                    match.getTeam1(), match.getTeam2(),
                    match.getHomeTeamImageCacheVersion(), match.getAwayTeamImageCacheVersion(),
                    match.getHome_team_name(), match.getAway_team_name(),
                    match.getStatus_type(), match.getTeam1_league_category(), match.getTeam2_league_category(),
                    previewAvailable, reviewAvailable);
        }
    }

    /**
     * Bundles the raw stats with two localized strings. A null throwable is passed by the callers
     * when the data arrived normally.
     */
    public BaseServerData<MaStBsServerData> createMaStBsServerData(Match match, List<RawMatchStatBasketball> stats, Throwable throwable) {
        return new BaseServerData<>(new MaStBsServerData(
                match,
                stats,
                getString(R.string.WO108),
                getString(R.string.WO107)
        ), throwable);
    }

    public BaseServerData<MaFaBsServerData> createMaFaBsServerData(Match match,
                                                                   List<RawMatchStatBasketball> stats,
                                                                   List<MatchCurrentStatusBaseball> currentStatuses,
                                                                   List<RawMatchDetailsBaseball> details,
                                                                   boolean hasVods,
                                                                   List<Video> videos,
                                                                   Throwable throwable) {
        return new BaseServerData<>(new MaFaBsServerData(
                match,
                stats,
                currentStatuses,
                details,
                hasVods,
                videos
        ), throwable);
    }

    public void updateMatchBaseballInfo(MatchBaseball matchBaseball, int subObserverCode) {
        if (subObserverCode == 0) {
            processingMatchAllAtTheMoment = false;
            if (matchFactsFragmentIndex >= 0) {
                getMaFaBsFragHandler().updateNonUiThread(createMaFaBsServerData(
                        match,
                        matchBaseball.getStats(),
                        matchBaseball.getCurrent(),
                        matchBaseball.getDetails(),
                        matchBaseball.getVods() != null && !matchBaseball.getVods().isEmpty(),
                        matchBaseball.getLive_vods(),
                        null));
            }
            if (matchStatsFragmentIndex >= 0) {
                Timber.d("matchBaseball.getStats(): " + matchBaseball.getStats().size());
                getMaStBsFragHandler().updateNonUiThread(createMaStBsServerData(
                        match,
                        matchBaseball.getStats(),
                        null
                ));
            }
            if (videosFragmentIndex >= 0) {
                NvFrag nvFrag = (NvFrag) myFragments[videosFragmentIndex];
                nvFrag.saveVaryingInfoForTheFirstTime((List) matchBaseball.getVods(), false);
            }
            // The same postponed info refresh as for basketball, using sport code 26 and
            // currentMatchBaseball.
            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                updateMatchInfoFragment(26, currentMatchBaseball.getRecentvs(),
                        currentMatchBaseball.getTeam1(), currentMatchBaseball.getTeam2(),
                        currentMatchBaseball.getInfo());    //26: BASEBALL SPORT NUM
            }
        } else if (subObserverCode == 3) {
            if (standingsFragmentIndex >= 0) {
                listStandings = matchBaseball.getStanding();
                listTournamentStandings = matchBaseball.getTournamentStanding();
                listTournamentRoundStandings = matchBaseball.getTournamentRoundStandingsList();
                fillStandingsTeamInfoPreRoutine();
            }
            if (updateMatchInfoLater) {
                updateMatchInfoLater = false;
                updateMatchInfoFragment(26, currentMatchBaseball.getRecentvs(),
                        currentMatchBaseball.getTeam1(), currentMatchBaseball.getTeam2(),
                        currentMatchBaseball.getInfo());    //26: BASEBALL SPORT NUM
            }
        } else if (subObserverCode == 1) {
            processingMatchInfoAtTheMoment = false;
            matchInfoProcessed = true;
            // For baseball, the sport is set and the info stored only when the info tab exists. A
            // standings update that was postponed until info arrived runs afterwards.
            if (infoFragmentIndex >= 0) {
                match.setSport(ConstantsData.BASEBALL);
                this.matchInfoBaseball = matchBaseball.getInfo();
                updateMatchInfoFragment(26, matchBaseball.getRecentvs(),
                        matchBaseball.getTeam1(), matchBaseball.getTeam2(), matchBaseball.getInfo());
            }
            if (updateMatchStandingsLater) {
                updateAppropriateStandingsFragment();
            }
        } else if (subObserverCode == 4) {
            name.setText(match.getLeague_name());
            drawMatchStatus(String.valueOf(match.getTeam1_score()), String.valueOf(match.getTeam2_score()),
                    match.getTeam1(), match.getTeam2(),
                    match.getHomeTeamImageCacheVersion(), match.getAwayTeamImageCacheVersion(),
                    match.getHome_team_name(), match.getAway_team_name(),
                    match.getStatus_type(), match.getTeam1_league_category(), match.getTeam2_league_category(),
                    previewAvailable, reviewAvailable);
        }
    }

    public BaseCallParams<InjuriesSpecificCallParams> getInjuriesInitParams(
            boolean isThisTeamInjury) {
        // The user agent and anonymous key are read from preferences here, not from the userAgent
        // and id fields. A missing AnonymousKey becomes the string "0".
        return new BaseCallParams<>(
                pref.getString("userAgent", ""),
                String.valueOf(pref.getInt("AnonymousKey", 0)),
                locale,
                isThisTeamInjury,
                new InjuriesSpecificCallParams(
                        infoType,
                        infoId
                )
        );
    }

    /**
     * Built lazily on first request, so it uses appLang, userAgent, id and locale as they are at
     * that moment.
     */
    public CoInFragHandler getCoInFragHandler() {
        if (coInFragHandler == null) {
            initCoInFragHandler();
        }
        return coInFragHandler;
    }

    private void initCoInFragHandler() {
        coInFragHandler = new CoInFragHandler(
                getInitialViewState(),
                realmConfiguration,
                this,
                appLang,
                userAgent,
                id,
                locale
        );
    }

    public void startRetrievingMatchInjuriesInfo() {
        // -1 means there is no injuries tab. isThisTeamInjury is false because this is the
        // match-level request. The subscription is handed to the disposable manager.
        if (injuriesFragmentIndex != -1) {
            isThisTeamInjury = false;
            showProgressLayout();
            injuriesByTeamPresenter.attachView(showInjuriesMatchFromWebView);
            getDisposableManager().add(injuriesByTeamPresenter.
                    fetchInjuriesByFromWeb(
                            infoId, userAgent, id, locale, false));
        }
    }

    /**
     * themeType picks one of the two drawables in each array. When show is false, the indicator is
     * removed from layout with GONE, not just hidden.
     */
    public void setBsTopOrBotDrawable(boolean show, boolean isTop) {
        Drawable drawable;
        if (show) {
            bsTopOrBot.setVisibility(View.VISIBLE);

            if (isTop) {
                drawable = UtilFuncs.getImageDrawableFromContext(context,
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                                themeType,
                                new int[]{
                                        R.drawable.inning_top,
                                        R.drawable.wh_ma02_bs_top
                                }
                        ));
                bsTopOrBot.setImageDrawable(drawable);
            } else {
                drawable = UtilFuncs.getImageDrawableFromContext(context,
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                                themeType,
                                new int[]{
                                        R.drawable.inning_bottom,
                                        R.drawable.wh_ma02_bs_bottom
                                }
                        ));
                bsTopOrBot.setImageDrawable(drawable);
            }
        } else {
            bsTopOrBot.setVisibility(View.GONE);
        }
    }

    public BaseServerData<CoInServerData> createMatchInjuriesServerData(
            List<Injury> home_injury,
            List<Injury> away_injury,
            String home_team,
            String away_team,
            Throwable throwable
    ) {
        return new BaseServerData<>(new CoInServerData(
                home_injury,
                away_injury,
                home_team,
                away_team
        ), throwable);
    }

    public void setMatchInfoReceived(boolean matchInfoReceived) {
        this.matchInfoReceived = matchInfoReceived;
    }

    public void updateMatchInfoFragment(int sport,
                                        List<Match> recentVs,
                                        List<Match> recentTeam1,
                                        List<Match> recentTeam2,
                                        MatchInfo matchInfo) {
        // A null matchInfo does nothing. Only sport codes 1, 23 and 26 are handled, and any other
        // value is ignored. Each case sets the sport on match before building the data.
        if (matchInfo != null) {
            switch (sport) {
                case ConstantsData.FOOTBALL:    //Football(Soccer)
                    if (infoFragmentIndex >= 0) {
                        final String referee = matchInfo.getReferee();
                        match.setSport(ConstantsData.FOOTBALL);
                        getMaInFragHandler().updateNonUiThread(createMaInServerData(
                                match,
                                matchInfoFootball,
                                recentVs,
                                recentTeam1,
                                recentTeam2,
                                referee,
                                null
                        ));
                    }
                    break;
                case ConstantsData.BASKETBALL:    //Basketball
                    if (infoFragmentIndex >= 0) {
                        final String referee = matchInfo.getReferee();
                        match.setSport(ConstantsData.BASKETBALL);
                        // The MatchInfo passed on is the stored field matchInfoBasketball, not the
                        // matchInfo argument. The argument is used only for the null check and the
                        // referee. The field must therefore be set before this method is called.
                        getMaInFragHandler().updateNonUiThread(createMaInServerData(
                                match,
                                matchInfoBasketball,
                                recentVs,
                                recentTeam1,
                                recentTeam2,
                                referee,
                                null
                        ));
                    }
                    break;
                case ConstantsData.BASEBALL:    //BASEBALL SPORT NUM
                    if (infoFragmentIndex >= 0) {
                        final String referee = matchInfo.getReferee();
                        match.setSport(ConstantsData.BASEBALL);

                        getMaInFragHandler().updateNonUiThread(createMaInServerData(
                                match,
                                matchInfoBaseball,
                                recentVs,
                                recentTeam1,
                                recentTeam2,
                                referee,
                                null
                        ));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void loadAdBanner() {
        try {
            if (adType == Constants.ADTYPE_ADMOB) {
                // The container is cleared and a new AdView is built on the application context
                // each time this runs before the loaded flag is set.
                if (!admobAdViewLoaded) {
                    if (bannerAdContainer != null) {
                        bannerAdContainer.removeAllViews();
                    }
                    mAdView = new com.google.android.gms.ads.AdView(this.getApplicationContext());
                    mAdView.setAdSize(AdSize.SMART_BANNER);
                    mAdView.setAdUnitId(getString(R.string.banner_detailed_footer));
                    bannerAdContainer.addView(mAdView);
                    mAdView.loadAd(adRequest);
                }
            }
            if (adType == Constants.ADTYPE_FB && !fbAdViewLoaded) {
                // 1100 always builds a fresh Facebook banner. 1102 builds one only if none exists.
                // Any other value, including 1103, leaves the container alone.
                switch (fbAdType) {
                    case BaseMainViewModel.FBAD_INIT:
                        initFbAdView();
                        break;
                    case BaseMainViewModel.FBAD_FB:
                        if (fbAdView == null) {
                            initFbAdView();
                        }
                }
            }
            // && binds tighter than ||, so this reads (adType 3 and Facebook not loaded) or
            // (adType 1 and native not loaded). For type 3 the native handler is prepared next to
            // the Facebook banner so it can take over when Facebook fails.
            if (adType == Constants.ADTYPE_FB && !fbAdViewLoaded || adType == Constants.ADTYPE_MOBVISTA && !mobvistaAdViewLoaded) {
                Map<String, Object> preloadprop = MtgNativeHandler.getNativeProperties("YOUR_MINTEGRAL_UNIT_ID");
                preloadprop.put("ad_num", 1);
                nativeHandle = new MtgNativeHandler(preloadprop, this);
                try {
                    nativeHandle.setAdListener(new MyMintegralAdListener(getAdStateMutableLiveData(), adType));
                    nativeHandle.setTrackingListener(getDefaultNativeTrackingListener());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The activity is the lifecycle owner, so LiveData stops delivering states to this
                // observer once the activity is destroyed.
                getAdStateMutableLiveData().observe(this, state -> {
                    try {
                        switch (state.getStatus()) {
                            // FIRST_TIME and LOADING are ignored. Only later states carry a
                            // Campaign or a Facebook Ad to act on.
                            case FIRST_TIME:
                                break;
                            case LOADING:
                                break;
                            default:
                                if (state.getData() instanceof Campaign) {
                                    // Runs at most once. The fbAdType != 1103 guard stops a second
                                    // destroy. Once fbAdType is 1103, the branch below renders
                                    // native campaigns exactly as it does for adType 1.
                                    if (adType == Constants.ADTYPE_FB && fbAdType != BaseMainViewModel.FBAD_MINTEGRAL && state.isFbFailed()) {
                                        fbAdType = BaseMainViewModel.FBAD_MINTEGRAL;
                                        try {
                                            if (fbAdView != null) {
                                                fbAdView.destroy();
                                            }
                                        } catch (Exception e) {
                                            Timber.e(e);
                                            Crashlytics.logException(e);
                                        }
                                    }
                                    try {
                                        if (adType == Constants.ADTYPE_MOBVISTA || fbAdType == BaseMainViewModel.FBAD_MINTEGRAL) {
                                            updateAdsViewed(-6, 1);
                                            final Campaign campaign = (Campaign) state.getData();
                                            if (bannerAdContainer != null && campaign != null) {
                                                bannerAdContainer.setBackgroundColor(GUIUtilFuncs.getColorCardBackground(context, getThemeType()));
                                                // The old view is unregistered before the container
                                                // is cleared, so the handler stops tracking a view
                                                // that is about to leave the layout. The order is
                                                // unregister, clear, inflate, add, then register.
                                                if (currentCampaign != null && currentAdView != null) {
                                                    nativeHandle.unregisterView(currentAdView, currentCampaign);
                                                }

                                                if (currentCampaign != null) {
                                                    currentCampaign = null;
                                                }

                                                bannerAdContainer.removeAllViews();

                                                currentCampaign = campaign;
                                                currentAdView = getLayoutInflater().inflate(R.layout.ad_mobvista_banner, null, false);

                                                TextView adGet = currentAdView.findViewById(R.id.adGet);
                                                GUIUtilFuncs.add1dpRoundedRectDrawableAsBackground(adGet, getWindowManager().getDefaultDisplay(), context, getThemeType(), R.attr.textColorPrimary);
                                                ImageView adDrawable = currentAdView.findViewById(R.id.adDrawable);
                                                TextView adTitle = currentAdView.findViewById(R.id.adTitle);
                                                TextView adDescription = currentAdView.findViewById(R.id.adDescription);

                                                adTitle.setTypeface(robotoRegular);
                                                adDescription.setTypeface(robotoRegular);
                                                adGet.setTypeface(robotoRegular);

                                                UtilFuncs.loadLeagueImage(context, currentCampaign.getIconUrl(), 0, adDrawable, false, 0);

                                                adTitle.setText(currentCampaign.getAppName());
                                                adDescription.setText(currentCampaign.getAppDesc());
                                                adGet.setText(currentCampaign.getAdCall());

                                                bannerAdContainer.addView(currentAdView);

                                                // Registration comes last, after the view is filled
                                                // and attached, so the handler tracks the view that
                                                // is actually on screen.
                                                nativeHandle.registerView(currentAdView, currentCampaign);
                                            }
                                        }
                                    } catch (Exception e) {
                                        //Mobvista ad failed.
                                        e.printStackTrace();
                                    }
                                } else if (state.getData() instanceof Ad && state.getStatus() != co.normetec.swips.Status.ERROR) {
                                    // A Facebook ad that loaded without error sets 1102. A later
                                    // loadAdBanner then reuses the existing fbAdView and only
                                    // builds a new one when it is null.
                                    fbAdType = BaseMainViewModel.FBAD_FB;
                                    updateAdsViewed(-23, 1);
                                }
                        }
                    } catch (Exception e) {
                        //Mobvista campaign error.
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                });
            }

            // All three flags are set together, so loadNative runs once per activity whichever ad
            // type is active. After this, later calls skip the AdMob rebuild, the Facebook init
            // and the native handler setup, because each of those is guarded by one of these
            // flags.
            if ((adType == Constants.ADTYPE_MOBVISTA || adType == Constants.ADTYPE_NORMETEC) && !mobvistaAdViewLoaded
                    || adType == Constants.ADTYPE_ADMOB && !admobAdViewLoaded
                    || adType == Constants.ADTYPE_FB && !fbAdViewLoaded) {
                mobvistaAdViewLoaded = true;
                admobAdViewLoaded = true;
                fbAdViewLoaded = true;

                loadNative();
            }
        } catch (Exception e) {
            // Any failure while setting up ads is logged and swallowed, so a banner problem never
            // stops the screen.
            Timber.e(e.toString());
        }
    }

    /**
     * The container is cleared and a wrapper layout is inflated. The Facebook AdView goes into its
     * ad_layout child. The listener is set before loadAd so that load results reach it.
     */
    public void initFbAdView() {
        if (bannerAdContainer != null) {
            bannerAdContainer.removeAllViews();
        }
        RelativeLayout ad_fb_banner = (RelativeLayout) getLayoutInflater().inflate(R.layout.ad_fb_banner, null, false);
        bannerAdContainer.addView(ad_fb_banner);
        fbAdView = new com.facebook.ads.AdView(this, getString(R.string.fbAdBanner),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        RelativeLayout adContainer = ad_fb_banner.findViewById(R.id.ad_layout);
        adContainer.addView(fbAdView);
        fbAdView.setAdListener(getFbBannerAdListener());
        fbAdView.loadAd();
    }

    /**
     * Returned to the caller in the result extras when back is pressed.
     */
    public int fzIndex;

    MtgNativeHandler nativeHandle;

    int adBtBgDrawableResId;

    String position = "";

    /**
     * Returned to the caller in the result extras when back is pressed.
     */
    public int homeTeamVoteCount;

    public int infoId, leagueCategory;

    @Inject RealmMatchSimplePresenter realmMatchSimplePresenter;

    boolean team1AndTeam2InfoReceivedForMatch;

    int matchLeagueId, notificationLevel;
    Bitmap matchTeam1ImageBitmapForSharing, matchTeam2ImageBitmapForSharing, matchLeagueImageBitmapForSharing;


    /**
     * Any pending reload is cancelled first and one is posted again at the end, so at most one
     * reload is queued. It repeats every 30000 ms (30 s) whatever adType is, and only while
     * mHandler is non-null.
     */
    public void loadNative() {
        if(mHandler!=null){
            mHandler.removeCallbacks(loadNativeAdRunnable);
        }

        switch (adType) {
            case Constants.ADTYPE_MOBVISTA:
                nativeHandle.load();
                break;

            case Constants.ADTYPE_FB:
                if(fbAdType != BaseMainViewModel.FBAD_FB) {
                    nativeHandle.load();
                } else {
                    if(fbAdView != null) fbAdView.loadAd();
                }
                break;
            case Constants.ADTYPE_NORMETEC:
                if(bannerAdContainer!=null) {
                    bannerAdContainer.setBackgroundColor(GUIUtilFuncs.getColorCardBackground(context, getThemeType()));
                    bannerAdContainer.removeAllViews();
                    // Inflated without a parent and added to the container below, after
                    // removeAllViews, so only one banner is shown at a time.
                    currentAdView = getLayoutInflater().inflate(R.layout.ad_normetec_banner, null, false);
                    final ImageView ivAdDrawable = currentAdView.findViewById(R.id.adDrawable);
                    AdInfo adInfoToShow = ((AndroidApplication)context).getBannerAdsList().get(getIndexOfNormetecAdToShow(Constants.ADSIZE_BANNER));
                    if(adInfoToShow.getImage_link() != null && adInfoToShow.getImage_link().endsWith(".gif")) UtilFuncs.loadGifImage(context, adInfoToShow.getImage_link(), adBtBgDrawableResId, ivAdDrawable);
                    else UtilFuncs.loadTeamPlayerImage(context, UtilFuncs.getNewImageUrlForDirectAds(context, adInfoToShow.getImage_link()), 0, adBtBgDrawableResId, ivAdDrawable, false, 0);
                    ivAdDrawable.setOnClickListener(v -> normetecAdClicked(adInfoToShow.getLink()));
                    updateAdsViewed(adInfoToShow.getId(), 1);
                    bannerAdContainer.addView(currentAdView);
                }
                break;
            case Constants.ADTYPE_ADMOB:
                // No ad view is loaded here; only a view is recorded, with id -3.
                updateAdsViewed(-3, 1);
                break;

            default:
                break;
        }

        if(mHandler!=null){
            mHandler.postDelayed(loadNativeAdRunnable, 30000L);
        }
    }

    View currentAdView;

    /**
     * Recycled bitmaps are refused by createMatchBitmapToShare. The three runnables are removed so
     * none of them fires after the activity exits.
     */
    private void clearAllCachedBitmapAndRunnablesBeforeExit(){
        if(matchTeam1ImageBitmapForSharing != null){
            matchTeam1ImageBitmapForSharing.recycle();
        }

        if(matchTeam2ImageBitmapForSharing != null){
            matchTeam2ImageBitmapForSharing.recycle();
        }

        clearPlayerImageBitmapListForSharing();

        if(mHandler!=null){
            mHandler.removeCallbacks(matchInfoOneMinuteReloadRunnable);
            mHandler.removeCallbacks(loadNativeAdRunnable);
            mHandler.removeCallbacks(waitForTeamImagesInMatchCards);
        }
    }

    private void sendHomeButtonClickedLogEvent(){
        Map<String, String> eventParams = new ArrayMap<>();
        eventParams.put("val_cnt", String.valueOf(0));
        sendRegularEvent("HOM01", eventParams);
    }

    private void moveBackClearingAllDetailedActivity(){
        Bundle extras = new Bundle();
        extras.putString("ad", adParamsInString());
        Intent intent = new Intent(DetailedActivity.this, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task instead of
        // stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(extras);

        if(enteredFromWidget){
            startActivity(intent);
            finish();
        } else {
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed(){
        // Back first closes an open popup; the activity exits only when no popup is showing.
        if(videoWarningPopupWindow!=null && videoWarningPopupWindow.isShowing()){
            videoWarningPopupWindow.dismiss();
        }else if(firstWritePopupWindow!=null && firstWritePopupWindow.isShowing()) {
            this.clearPopupViews(1);
        }else {

            // A failure while clearing is logged and does not stop the exit.
            try {
                clearAllCachedBitmapAndRunnablesBeforeExit();
            } catch (Exception e){
                Crashlytics.logException(e);
                Timber.e(e);
            }

            // Results go back to the caller only when opened from inside the app. After a push or
            // widget launch, MainActivity is started instead.
            if (!enteredFromPush && !enteredFromWidget) {
                Bundle extras = new Bundle();
                extras.putString("ad", adParamsInString());
                extras.putInt("homeTeamCount", homeTeamVoteCount);
                extras.putInt("awayTeamCount", awayTeamVoteCount);
                extras.putInt("fzIndex", fzIndex);

                Intent returnIntent = new Intent();
                returnIntent.putExtras(extras);
                setResult(RESULT_OK, returnIntent);

                finish();
            } else {
                // commit returns false when the write fails, and then apply is tried once more.
                // The ad params are stored before MainActivity is brought back.
                if(!pref.edit().putString("AdParamPref", adParamsInString()).commit()) pref.edit().putString("AdParamPref", adParamsInString()).apply();
                moveBackClearingAllDetailedActivity();
            }

        }
    }

    String locale, userAgent, id, country;

    public void createMatchBitmapToShare(){
        // The share card is drawn only once all three bitmaps exist and are unrecycled. Otherwise
        // it re-posts itself 1000 ms later; once numWaitedForTeamImages reaches 3, further calls
        // with missing images do nothing.
        if(!matchTeam1And2ImageReceived || match == null || matchLeagueImageBitmapForSharing == null
                || matchLeagueImageBitmapForSharing.isRecycled() ||
                (matchTeam1ImageBitmapForSharing == null || matchTeam1ImageBitmapForSharing.isRecycled())
                    || (matchTeam2ImageBitmapForSharing == null || matchTeam2ImageBitmapForSharing.isRecycled())){
            // league and team image bitmaps not ready yet: retry a few times
            if(numWaitedForTeamImages<3){
                mHandler.postDelayed(waitForTeamImagesInMatchCards, 1000);
                numWaitedForTeamImages++;
            }
        } else {
            View v1 = getLayoutInflater().inflate(R.layout.share_match, null, false);

            LinearLayout shareMatchContent = (LinearLayout) v1.findViewById(R.id.shareMatchContent);

            LeagueMatch leagueMatchResult = new LeagueMatch();
            ArrayList<Match> matchList = new ArrayList<>();
            // The list holds only this match, so index 0 below is the match itself.
            matchList.add(match);
            League receivedLeagueItem =
                    realmLeagueSimplePresenter.getLeagueByIdConverted(match.getLeague(), realm);
            UtilFuncs.inputLeagueNameAndCountry(appLang, leagueMatchResult, receivedLeagueItem);

            leagueMatchResult.setMatches(matchList);

            // An in-progress match shows "Ongoing" instead of a start time.
            if (match.getStatus_type().equals("inprogress")) {
                match.setLocalDt("Ongoing");
            } else {
                match.setLocalDt(DateUtilFuncs.getLocal_yyMMdd_hhmmss_TimeStringFromUTCDateString(match.getStartdate(), appLang));
            }
            leagueMatchResult.getMatches().get(0).setStartdateLocal(DomainUtils.getLocal_HHmm_StringFromDate(DomainUtils.getDateFromUTCTimeString(leagueMatchResult.getMatches().get(0).getStartdate())));

            View vLeague = getLayoutInflater().inflate(R.layout.item_cardview_league_to_share, null, false);
            SchedulesFragmentViewHolderToShare vhLeague = new SchedulesFragmentViewHolderToShare(vLeague);
            vhLeague.setTypeface(
                    robotoBold,
                    robotoRegular);
            vhLeague.setThemeType(themeType);

            // Emblems are 25 dp square, e.g. 50 px at density 2.0.
            vhLeague.setEmblemWidthHeight((int) (25 * density), (int) (25 * density));
            vhLeague.setAppLangAndCountryShowDatesOptions(appLang, country);

            vhLeague.bindLeagueData(context, leagueMatchResult, matchLeagueImageBitmapForSharing, matchTeam1ImageBitmapForSharing, matchTeam2ImageBitmapForSharing, false, density);


            shareMatchContent.addView(vLeague);


            ImageView banner = (ImageView) v1.findViewById(R.id.banner);
            banner.setBackground(UtilFuncs.getBannerImageDrawableForSharing(getResources(), getTheme(), appLang, themeType));

            // The share image is 360 x 235 dp, e.g. 720 x 470 px at density 2.0.
            Bitmap bigBitmap = UtilFuncs.getBitmapFromView(v1, (int) (360 * density), (int) (235 * density), 0, 0, false);

            shareBitmap(context, bigBitmap, 5, match.getId(), "M0", appLang);
        }
    }

    /**
     * The request runs on the io scheduler and all three callbacks run on the main thread.
     */
    public void getMissingTeamNamesRightAway(String missingTeamIds, ShowInfoView<List<RealmTeamSimple2>> iSIV){
        realmSessionRepository.getTeamsNamesFromWebByIds(missingTeamIds, userAgent, id, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iSIV::onInfoReceived, iSIV::onErrorWhileReceivingInfo, iSIV::onInfoReceptionComplete);
    }

    private String getTeamMidNameLocal(Team iRealmTeamSimple2, String appLang){
        // A null team yields an empty name, so a missing team1 gives a name extra like ",Lions".
        return iRealmTeamSimple2 ==null?"": iRealmTeamSimple2.getMidNameLocal(appLang);
    }

    /**
     * The match is recorded as followed and stored locally before AdjustPushItemsActivity opens.
     * Its result comes back under request code 998.
     */
    private void sendAdjustMatchPushPreferenceIntentAndUpdateUserPreference(int team1Id, int team2Id, String startDate){
       {
            realmUserPreferenceSimplePresenter.addUserPreference(infoId, matchLeagueId, 5, realm, notificationLevel);
            realmMatchSimplePresenter.putRealmMatchSimple(infoId, matchTeam1Id, matchTeam2Id, matchLeagueId, matchStartDate, realm);

            if(navigateToMainActivityImage!=null) navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on));
        }


        Team team1 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team1Id, true, realm, appLang);
        Team team2 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team2Id, true, realm, appLang);

        Intent intent = new Intent(DetailedActivity.this, AdjustPushItemsActivity.class);

        intent.putExtra("leagueId", infoId);
                // name and imageUrl carry team1 and team2 values joined by one comma, always in
                // that order.
                intent.putExtra("name", getTeamMidNameLocal(team1, appLang) + "," + getTeamMidNameLocal(team2, appLang));
            intent.putExtra("infoSportType", infoSportType);

        intent.putExtra("imageUrl", getTeamImageLocation(team1) + "," + getTeamImageLocation(team2));

        intent.putExtra("infoType", infoType);        // INFO TYPE - 5 = MATCH
        intent.putExtra("leagueCategory", leagueCategory);

        intent.putExtra("startDate", startDate);
        startActivityForResult(intent, Constants.ADJPREFERENCEACTIVITY_REQUESTCODE);
    }

    public void changeFollowingStatus(){
        // value sent as val_bol with the FOL01 event
        String val_bol = "2";
        // Following is toggled only when team info has arrived or infoSportType is not 5, and the
        // user follows neither team of the match or a team id is -1. Otherwise a notice names the
        // followed teams and "3" is logged.
        if((team1AndTeam2InfoReceivedForMatch || infoSportType != 5)
                && (matchTeam1Id==-1 || matchTeam2Id==-1 || !isFollowingATeamInThisMatch(matchTeam1Id, matchTeam2Id))){
            if(infoType == 5) {
                if (realmUserPreferenceSimplePresenter.isThisEntityFollowed(infoId, infoType, realm)) {

                    realmUserPreferenceSimplePresenter.removeUserPreferenceAndRelatedUserFollowings(infoId, infoType, realm);
                    realmMatchSimplePresenter.removeMatchById(infoId, realm);

                    navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_off));

                    val_bol = "0";

                } else {
                    // 30 is passed as the limit for followed matches. When it is reached, val_bol
                    // stays "2".
                    if (realmUserPreferenceSimplePresenter.ableToAddMoreUserPreference(infoType, 30, realm, realmMatchSimplePresenter)) {

                        realmUserPreferenceSimplePresenter.addUserPreference(infoId, matchLeagueId, infoType, realm, notificationLevel);
                        realmMatchSimplePresenter.putRealmMatchSimple(infoId, matchTeam1Id, matchTeam2Id, matchLeagueId, matchStartDate, realm);

                        navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on));

                        val_bol = "1";

                        adjustPreferenceToResetPushSetting(matchTeam1Id, matchTeam2Id, matchStartDate);

                    } else {
                        // limit of followed matches reached
                        createNoticeOnlyPopup(getString(R.string.FS036), context, robotoRegular, robotoBold, entireLayout);
                    }
                }
            } else {
                if(infoType == 2
                        || infoType == 1
                    ){
                    // At 50 or more followed teams and players, a new follow is refused.
                    // Unfollowing an entity that is already followed still goes through.
                    if(RealmUserPreferenceSimplePresenter.getNumOfTeamsAndPlayersFollowed(realm)>=50 && !realmUserPreferenceSimplePresenter.isThisEntityFollowed(infoId, infoType, realm)){
                        createNoticeOnlyPopupType2(UtilFuncs.createCurrentFollowingsInfoSpannableString(getString(R.string.FS037), context, realmUserPreferenceSimplePresenter, realm, themeType),
                                context, robotoRegular, robotoBold, entireLayout);
                    } else {
                        // Only infoType 2 with infoSportType 26 sends a pitcher flag derived from
                        // position; every other case sends 0.
                        if (infoType == 2 && infoSportType == ConstantsData.BASEBALL) {
                            boolean isPitcher = Player.isABaseballPitcher(position);
                            // notificationLevel defaults to 1 when it was never stored.
                            updateUserPreferencePresenter.updateUserPreference(infoId, infoType, pref.getInt("notificationLevel", 1), infoSportType, isPitcher ? 1 : 0, leagueCategory);
                            val_bol = val_bolToIncludeInFol01Event();
                        } else {
                            updateUserPreferencePresenter.updateUserPreference(infoId, infoType, pref.getInt("notificationLevel", 1), infoSportType, 0, leagueCategory);
                            val_bol = val_bolToIncludeInFol01Event();
                        }
                    }
                } else {
                    updateUserPreferencePresenter.updateUserPreference(infoId, infoType, pref.getInt("notificationLevel", 1), infoSportType, 0, leagueCategory);
                    val_bol = val_bolToIncludeInFol01Event();
                }
            }
        } else {
            // names of the followed teams of this match
            String teamListString =
                (isFollowingThisTeam(matchTeam1Id)?realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(matchTeam1Id, true, realm, appLang).getMidNameLocal(appLang):"")
                    + ((isFollowingThisTeam(matchTeam1Id) && isFollowingThisTeam(matchTeam2Id))?", ":"")
                    + (isFollowingThisTeam(matchTeam2Id)?realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(matchTeam2Id, true, realm, appLang).getMidNameLocal(appLang):"");
            createNoticeOnlyPopup(String.format(getString(R.string.SS035), teamListString), context, robotoRegular, robotoBold, entireLayout);
            val_bol = "3";
        }

        sendFollowingButtonClickedLogEvent(val_bol);
    }

    /**
     * Reads the followed state when called, after updateUserPreference was invoked: "0" if the
     * entity is followed then, "1" if not.
     */
    private String val_bolToIncludeInFol01Event(){
        String val_bol;
        if(realmUserPreferenceSimplePresenter.isThisEntityFollowed(infoId, infoType, realm)){
            val_bol = "0";
        } else {
            val_bol = "1";
        }

        return val_bol;
    }

    private void sendFollowingButtonClickedLogEvent(String bol){

        Map<String, String> eventParams = new ArrayMap<>();
        eventParams.put("val_int", String.valueOf(infoId));
        eventParams.put("type", Utils.getInfoTypeString(infoType));
        eventParams.put("val_bol", bol);

        sendRegularEvent("FOL01", eventParams);

    }

    /**
     * Teams not found locally are gathered as "12,34,". If none are missing, the push settings
     * screen opens at once; otherwise names are fetched first.
     */
    public void adjustPreferenceToResetPushSetting(int team1Id, int team2Id, String startDate){
        Team team1 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team1Id, true, realm, appLang);
        Team team2 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team2Id, true, realm, appLang);

        String teamIdList = "";

        if(team1==null){
            teamIdList += (team1Id + ",");
        }

        if(team2 ==null){
            teamIdList += (team2Id + ",");
        }

        if(teamIdList.equals("")){
            sendAdjustMatchPushPreferenceIntentAndUpdateUserPreference(team1Id, team2Id, startDate);
        } else {
            // The follow button stays unclickable while the missing team names are being fetched.
            if(followThisEntity!=null) followThisEntity.setClickable(false);
            // teamIdList is non-empty here, so cutting the last character only drops the trailing
            // comma: "12,34," becomes "12,34".
            getMissingTeamNamesRightAway(teamIdList.substring(0, teamIdList.length()-1), teamNamePresenterForMatchPushPreferenceIntent);

        }
    }


    /**
     * removeCallbacks matches by identity, so this one field must be posted and removed
     * everywhere; a fresh method reference would never be cancelled.
     */
    Runnable loadNativeAdRunnable = this::loadNative;



    Runnable waitForTeamImagesInMatchCards = this::createMatchBitmapToShare;


    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    /**
     * These identify the entity this page shows. The follow state and logging compare against
     * them.
     */
    public int infoType;

    /**
     * A negative index means that tab is absent. The disconnect handler checks for this before
     * indexing myFragments.
     */
    int infoFragmentIndex;


    /**
     * This is reset to 0 whenever a download fails.
     */
    int firstTimeCounter = 0;


    /**
     * A null team yields the placeholder "x" rather than null, so callers always get a string.
     */
    private String getTeamImageLocation(Team team){

        if(team == null){
            return "x";
        }

        return team.getMainImageUrl();

    }


    /**
     * This is only ever true on a page of info type 5. Each team is looked up as an entity of type
     * 1.
     */
    private boolean isFollowingATeamInThisMatch(int homeTeamId, int awayTeamId) {
        return (infoType == 5) && (isFollowingThisTeam(homeTeamId) || isFollowingThisTeam(awayTeamId));
    }

    private boolean isFollowingThisTeam(int teamId) {
        return realmUserPreferenceSimplePresenter.isThisEntityFollowed(teamId, 1, realm);
    }


    /**
     * A preference must match both id and type. For type 5 the follow icon is left alone, but the
     * flag is still set. The flag is never cleared here, so an empty list leaves the earlier
     * state.
     */
    public void onUserPreferenceInfoReceived(List<UserPreference> userPreferences) {

        for (int i = 0; i < userPreferences.size(); i++) {

            UserPreference thisUserPreference = userPreferences.get(i);

            if ((thisUserPreference.getInfoId() == infoId) && (thisUserPreference.getInfoType() == infoType)) {

                if (thisUserPreference.getInfoType() != 5) {

                    followThisEntityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on));

                }

                isThisFollowed = true;

            }

        }

    }

    public void sendPageMoveEvent(int newElementInfoType, int newElementInfoId, int previousElementInfoType, int entryType, boolean isAnAdOnTop) {

        // Locale.US keeps the uppercase event name the same on every device locale.
        String newElementInfoTypeName = Utils.getInfoTypeString(newElementInfoType).toUpperCase(Locale.US);

        Map<String, String> params = new ArrayMap<>();
        params.put("val_int", String.valueOf(newElementInfoId));

        params.put("category", String.valueOf(entryType));

        if (isAnAdOnTop) {

            Intent intent = getIntent();

            String adInfo = UtilFuncs.adOnlyString(intent);

            params.put("ad", adInfo);


        } else {

            // When no ad is on top, "[]" is sent so the key is always present.
            params.put("ad", "[]");

        }


        // The league id is attached only when the new page is of type 5.
        if(newElementInfoType == 5){

            params.put("val_cnt", Integer.toString(matchLeagueId));

        }

        sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging(newElementInfoTypeName, previousElementInfoType), params);

    }

    public void onConnectionDisconnected(int sportType, int dataDownloadType, Throwable t) {

        // A failed download clears the in-progress flag for its own type: 0 covers the full match
        // load, 1 the match info load. The value -1 clears neither flag but still pushes an error
        // to every matching fragment below.
        firstTimeCounter = 0;


        if (dataDownloadType == 0) {

            processingMatchAllAtTheMoment = false;

        } else if (dataDownloadType == 1) {

            processingMatchInfoAtTheMoment = false;

        }


        // Each fragment gets server data built with null payloads and the Throwable, so it can
        // show an error state instead of waiting. The instanceof check keeps a fragment of another
        // class at that index from being handed the wrong data type.
        if ((infoFragmentIndex >= 0) &&
            ((dataDownloadType == 1) ||
                (dataDownloadType == -1)) &&
            doesFragmentExist(infoFragmentIndex) &&
            (myFragments[infoFragmentIndex] instanceof MatchInfoFragment)) {

            BaseServerData<MaInServerData> baseServerData = createMaInServerData(null,null,null,null,null,null,t);

            getMaInFragHandler().updateNonUiThread(baseServerData);

        }

        if ((matchFactsFragmentIndex >= 0) &&
            ((dataDownloadType == 0) || (dataDownloadType == -1))) {

            // Only sport types 1, 23 and 26 are handled. For any other sport type, no facts or
            // stats error is delivered.
            switch (sportType) {

                case ConstantsData.FOOTBALL: {

                    if ((doesFragmentExist(infoFragmentIndex)) &&
                        (myFragments[matchFactsFragmentIndex] instanceof MatchFactsFoFragment)) {

                        BaseServerData<MaFaFoServerData> baseServerData = createMaFaFoServerData(null, null, false, null, 0, t);

                        getMaFaFoFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }
                case ConstantsData.BASKETBALL: {

                    if ((doesFragmentExist(infoFragmentIndex)) &&
                        (myFragments[matchFactsFragmentIndex] instanceof MatchFactsBkFragment)) {

                        BaseServerData<MaFaBkServerData> baseServerData = createMaFaBkServerData(null, null, false, null, t);

                        getMaFaBkFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }
                case ConstantsData.BASEBALL: {

                    if ((doesFragmentExist(infoFragmentIndex)) &&
                        (myFragments[matchFactsFragmentIndex] instanceof MatchFactsBsFragment)) {

                        BaseServerData<MaFaBsServerData> baseServerData = createMaFaBsServerData(null, null, null, null, false, null, t);

                        getMaFaBsFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }

            }

        }

        if ((matchStatsFragmentIndex >= 0) &&
            ((dataDownloadType == 0) || (dataDownloadType == -1))) {

            switch (sportType) {

                case ConstantsData.FOOTBALL: {

                    if ((doesFragmentExist(matchStatsFragmentIndex)) &&
                        (myFragments[matchStatsFragmentIndex] instanceof MatchStatsFoFragment)) {

                        BaseServerData<MaStFoServerData> baseServerData = createMaStFoServerData(null, null, t);

                        getMaStFoFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }
                case ConstantsData.BASKETBALL: {

                    if ((doesFragmentExist(matchStatsFragmentIndex)) &&
                        (myFragments[matchStatsFragmentIndex] instanceof MatchStatsBkFragment)) {

                        BaseServerData<MaStBkServerData> baseServerData = createMaStBkServerData(null, null, t);

                        getMaStBkFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }
                case ConstantsData.BASEBALL: {

                    if ((doesFragmentExist(matchStatsFragmentIndex)) &&
                        (myFragments[matchStatsFragmentIndex] instanceof MatchStatsBsFragment)) {

                        BaseServerData<MaStBsServerData> baseServerData = createMaStBsServerData(null, null, t);

                        getMaStBsFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }

            }

        }

        // Lineup and commentary exist only for sport type 1, so other sports skip these two
        // blocks.
        if ((sportType == ConstantsData.FOOTBALL) && ((dataDownloadType == 0) || (dataDownloadType == -1))) {

            if ((doesFragmentExist(matchLineupFragmentIndex)) && (myFragments[matchLineupFragmentIndex] instanceof MatchLineupFootballFragment)) {

                BaseServerData<MaLiFoServerData> baseServerData = createMaLiFoServerData(null,null,null,-1,null,-1,t);

                getMaLiFoFragHandler().updateNonUiThread(baseServerData);

            }

        }

        if ((sportType == ConstantsData.FOOTBALL) && (dataDownloadType == 0 || dataDownloadType == -1)) {

            if ((doesFragmentExist(matchCommentaryFragmentIndex)) && (myFragments[matchCommentaryFragmentIndex] instanceof MaCoFrag)) {

                BaseServerData<MaCoServerData> baseServerData = createMaCoServerData(null,null,t);

                getMaCoFragHandler().updateNonUiThread(baseServerData);

            }

        }

        // The videos fragment reacts only to type 0, not to -1.
        if ((dataDownloadType == 0) && (doesFragmentExist(videosFragmentIndex)) && (myFragments[videosFragmentIndex] instanceof NvFrag)) {

            ((NvFrag) myFragments[videosFragmentIndex]).handleError(t);

        }

    }


    // Shrinks the text size of a team name without spaces until it fits on one line
    private void adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(TextView teamNameText, String teamName, int maxTextHeightInDp) {


        int height = 11;


        // The size drops 1dp per pass while the name measures two lines at width 105. For example,
        // if 11 and 10 give two lines and 9 gives one, the text is set at 9dp.
        while(teamName != null && teamName.indexOf(' ') == -1){

            int lineCount = Utils.getLineCount(teamName, density, 105, height, 0, robotoRegular, 2);

            if(lineCount == 2){

                height--;

            }else{

                break;

            }

        }

        // A null name leaves the view untouched.
        if((teamName != null) && (teamNameText != null)) {

            teamNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, height);
            teamNameText.setText(teamName);

        }

    }




    public void setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(int thisTeamIndexInMatchList, View emblem, View name, int teamId, int currentInfoType, int currentId){

        // Indexes 0 and 1 get the listener on the emblem; any other index gets it on the name.
        if ((thisTeamIndexInMatchList == 0) || (thisTeamIndexInMatchList == 1)) {

            setOnClickListenerToThisViewInMatchDetailsPage(emblem, teamId, currentInfoType, currentId);

        }else{

            //NOT EMBLEM, NAME

            setOnClickListenerToThisViewInMatchDetailsPage(name, teamId, currentInfoType, currentId);

        }

    }

    public void setOnClickListenerToThisViewInMatchDetailsPage(View view, int newInfoId, int newInfoType, int previousInfoType) {


        // The lambda replaces any earlier click listener on the view. When previousInfoType is 0,
        // a click does nothing.
        view.setOnClickListener(v -> {

            if(previousInfoType != 0) {

                startDetailedActivity(new StartDetailedActivityEvent(newInfoId, 1, newInfoType, true, "abc", previousInfoType));

            }

        });

    }

		/**
		 * 1 is football, 23 basketball and 26 baseball. The header fill checks only these values.
		 */
		public int infoSportType;

		/**
		 * Preview and Review
		 */
		AppCompatTextView tVReview1;

		/**
		 * Deferred update requests, applied and cleared at the end of the next header fill.
		 */
		boolean updateMatchInfoLater;
		/**
		 * While true, the header fill leaves the date and center-circle visibility alone in most
		 * branches.
		 */
		boolean matchHeaderCompressed = false;

		/**
		 * Fills the match header for sport type 1, 23 or 26; any other type only reaches the
		 * preview/review and banner steps. Each sport sets match sport and league category, then
		 * branches on status. After that it applies the requested info update, and then any
		 * deferred full (0) and info (1) updates, in that order. Any exception is logged to
		 * Crashlytics and Timber and ends the method early.
		 */
		public void finishFillTeamsInMatchHeader(final int updateLevelRequest) {
				try {
						matchFillingStarted = false;
						// Resets the status size on every fill because the baseball suspended
						// branch shrinks it to 10. Without this reset, a later state would keep
						// the smaller text.
						gameStatus.setTextSize(COMPLEX_UNIT_DIP, 11f);
						if (infoSportType == ConstantsData.FOOTBALL) {
								bsTopOrBot.setVisibility(View.GONE);
								match.setSport(ConstantsData.FOOTBALL);
								match.setLeagueCategory(leagueCategory);
								if (match.getStatus_type().equals("notstarted")) {
										centerCircleRelatedLayout.setVisibility(INVISIBLE);

										// While the header is compressed, the date view is left as
										// it is. Only the text fields below are refreshed.
										if (!matchHeaderCompressed) {
												date.setVisibility(VISIBLE);
												if (match.getStatus() == 5) {
														date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
														date.setText(getString(R.string.WO260));
												} else {
														// Size unit 1 is COMPLEX_UNIT_DIP, the same unit as
														// the status text above.
														date.setTextSize(1, 16f);
														date.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
														String timeTxt = DateUtilFuncs.getLocal_yyMMdd_hhmm_TimeStringFromUTCDateString(match.getStartdate(), appLang);
														// Splitting on the space puts the date and the time
														// on separate lines.
														timeTxt = timeTxt.replace(" ", "\n");
														date.setText(timeTxt);
												}
										}
										gameStatus.setText("");
										leftTeamScoreView.setText("");
										rightTeamScoreView.setText("");
										updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));

								} else if (match.getStatus_type().equals("finished")) {
										date.setVisibility(GONE);

										if (!matchHeaderCompressed) {
												centerCircleRelatedLayout.setVisibility(View.VISIBLE);
												centerCircle.setVisibility(INVISIBLE);
										}

										gameStatus.setText("FT");
										leftTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));

										// The penalty views are only written, never cleared here,
										// so text from an earlier fill stays when this check is
										// false.
										if (UtilFuncs.isPenaltyShootOut(match)) {
												penaltyScoreView.setTypeface(robotoRegular);
												penaltyScoreView.setText(match.getTeam1_score_so() + " - " + match.getTeam2_score_so());
												// The "p" marks the shootout winner. An equal
												// shootout score falls to the right side.
												if (match.getTeam1_score_so() > match.getTeam2_score_so()) {
														penaltyWinnerLeft.setTypeface(robotoRegular);
														penaltyWinnerLeft.setText("p");
												} else {
														penaltyWinnerRight.setTypeface(robotoRegular);
														penaltyWinnerRight.setText("p");
												}
										}
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

										Timber.d(TAG, "homeLineup :" + match.getHome_lineup());
								} else if (match.getStatus() == 12) { // suspended
										date.setVisibility(GONE);

										centerCircleRelatedLayout.setVisibility(View.VISIBLE);

										gameStatus.setText("");
										leftTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

								} else if (match.getStatus_type().equals("cancelled") || match.getStatus() == 17) {

										centerCircleRelatedLayout.setVisibility(INVISIBLE);

										if (!matchHeaderCompressed) {
												date.setVisibility(VISIBLE);
												date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
												if (match.getStatus_type().equals("cancelled")) {
														date.setText(getString(R.string.WO261));
												} else {
														date.setText(getString(R.string.WO260));
												}
												gameStatus.setText("");
												updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
										}
								} else {
										date.setVisibility(GONE);
										if (!matchHeaderCompressed) {
												centerCircleRelatedLayout.setVisibility(View.VISIBLE);
												centerCircle.setVisibility(View.VISIBLE);
										}

										// Half time is shown only when first-half end is set and
										// second-half start is null or empty. Otherwise the
										// elapsed minute, or the fallback match time, is used.
										boolean hasHadFirsthalfended = match.getFirsthalfended() != null && !match.getFirsthalfended().equals("");
										boolean hasHadSecondhalfstarted = match.getSecondhalfstarted() == null || match.getSecondhalfstarted().equals("");

										int progress;
										if (hasHadFirsthalfended && hasHadSecondhalfstarted) {
												progress = 45;
												gameStatus.setText("HT");
										} else if (match.getElapsed() != 0) {
												progress = match.getElapsed();
												// An elapsed value of 121 is shown as "120'+" rather
												// than a minute count. The circle still uses 121.
												if (progress == 121) {
														gameStatus.setText("120'+");
												} else {
														if (match.getElapsed_plus() == 0) {
																gameStatus.setText(match.getElapsed() + "'");
														} else {
																gameStatus.setText(match.getElapsed() + "'+");
														}
												}

										} else { // elapsed is not given

												String matchTime = Utils.getMatchTimeFromPartiallyCoveredLeagues(match, true);
												// Takes the digits before the first apostrophe and
												// caps them at 90. If that text has no leading
												// number, parseInt throws. The outer catch then
												// skips everything below, including the
												// preview/review buttons and the ad banner.
												int matchTimeInt = Integer.parseInt(matchTime.split("'")[0]);
												if (matchTimeInt > 90) {
														matchTimeInt = 90;
												}
												progress = matchTimeInt;
												gameStatus.setText(matchTime);
										}

										// Converts match minutes to circle progress: up to 90
										// minutes is four units per minute, so 45 gives 180 and 90
										// gives 360. Past 90 it is three units per minute, so 120
										// gives 360 and 121 gives 363.
										if (progress > 90) {
												progress *= 3;
										} else {
												progress *= 4;
										}
										centerCircle.setProgress(progress);

										leftTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

										if (UtilFuncs.isPenaltyShootOut(match)) {
												penaltyScoreView.setTypeface(robotoRegular);
												penaltyScoreView.setText(match.getTeam1_score_so() + " - " + match.getTeam2_score_so());
										}


								}

								// Set before the info updates so those calls see the header as
								// filled at least once.
								matchFillingFinishedOnce = true;

								Timber.d("updateMatchAllLater: " + updateMatchAllLater);
								updateMatchFootballInfo(currentMatchFootball, updateLevelRequest);

								if (updateMatchAllLater) {
										// Each flag is cleared before its update runs, so a
										// deferred update is applied once per fill.
										updateMatchAllLater = false;
										updateMatchFootballInfo(currentMatchFootball, 0);
								}
								if (updateMatchInfoLater) {
										updateMatchInfoLater = false;
										updateMatchFootballInfo(currentMatchFootball, 1);
								}

						} else if (infoSportType == ConstantsData.BASKETBALL) {
								// basketball
								match.setSport(ConstantsData.BASKETBALL);
								match.setLeagueCategory(leagueCategory);
								bsTopOrBot.setVisibility(View.GONE);

								if (match.getStatus_type().equals("notstarted")) {
										centerCircleRelatedLayout.setVisibility(INVISIBLE);

										if (!matchHeaderCompressed) {
												date.setVisibility(VISIBLE);
												if (match.getStatus() == 5) {
														date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
														date.setText(getString(R.string.WO260));
												} else {
														date.setTextSize(1, 16f);
														date.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
														String timeTxt = DateUtilFuncs.getLocal_yyMMdd_hhmm_TimeStringFromUTCDateString(match.getStartdate(), appLang);
														timeTxt = timeTxt.replace(" ", "\n");
														date.setText(timeTxt);
												}
										}

										String startdate = match.getStartdate();

										gameStatus.setText("");

										ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) date.getLayoutParams();
										// Pushes the date down 74 dp, with density converting dp
										// to pixels.
										params.setMargins(0, (int) (74 * density), 0, 0);
										leftTeamScoreView.setText("");
										rightTeamScoreView.setText("");
										updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));

								} else if (match.getStatus_type().equals("finished")) {
										timeLayoutTopEmptySpace.setVisibility(View.GONE);
										bsTimeTextView.setVisibility(INVISIBLE);

										if (!matchHeaderCompressed) {
												centerCircleRelatedLayout.setVisibility(View.VISIBLE);
										}
										centerCircle.setVisibility(INVISIBLE);

										date.setVisibility(GONE);

										String progress = 0 + ":" + 0;
										String away = match.getTotal_team2_score() + ":" + match.getTotal_team1_score();

										String homeD = "";

										gameStatus.setText("FT");
										// For the finished and live basketball and baseball
										// states, the left view shows team 2 and the right view
										// shows team 1. This is the reverse of football.
										leftTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

								} else if (match.getStatus() == 12) { // suspended
										date.setVisibility(GONE);

										centerCircleRelatedLayout.setVisibility(INVISIBLE);

										gameStatus.setText("");
										leftTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

								} else if (match.getStatus_type().equals("cancelled") || match.getStatus() == 17) {

										centerCircleRelatedLayout.setVisibility(INVISIBLE);

										if (!matchHeaderCompressed) {
												date.setVisibility(VISIBLE);
												date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
												if (match.getStatus_type().equals("cancelled")) {
														date.setText(getString(R.string.WO261));
												} else {
														date.setText(getString(R.string.WO260));
												}
												gameStatus.setText("");
												updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
										}

								} else {

										timeLayoutTopEmptySpace.setVisibility(View.GONE);
										date.setVisibility(GONE);

										if (!matchHeaderCompressed) {
												centerCircleRelatedLayout.setVisibility(View.VISIBLE);
												centerCircle.setVisibility(View.VISIBLE);
										}

										int elapsedTime = match.getElapsedtime();

										String awayD;
										String homeD;

										String period = "";
										String progress = "";

										int progressI = 0;
										// Any status not listed below leaves the period and clock
										// empty and the circle at 0.
										if (match.getStatus() == 10) { // HT
												period = "HT";
												progress = "";
												progressI = 12 * 120;
										} else if (match.getStatus() == 224) { // 3Q start
												period = "3Q";
												progress = "0' 00\"";
												progressI = 18 * 120;
										} else if (match.getStatus() == 223) { // 1q start
												period = "1Q";
												progress = "0' 00\"";
												progressI = 6 * 120;
										} else if (match.getStatus() == 52) { // 1Q
												period = "1Q";
												// elapsedTime is subtracted from the quarter's end,
												// so it is read as seconds left in the quarter. At
												// 720 the quarter has just begun.
												progressI = 6 * 120 - elapsedTime;
												progress = DateUtilFuncs.convertSecondsToMinSecondsInBasketball(elapsedTime);
										} else if (match.getStatus() == 81) { // 2Q
												period = "2Q";
												progressI = 6 * 120 + 6 * 120 - elapsedTime;
												progress = DateUtilFuncs.convertSecondsToMinSecondsInBasketball(elapsedTime);
										} else if (match.getStatus() == 82) { // 3Q
												period = "3Q";
												progressI = 12 * 120 + 6 * 120 - elapsedTime;
												progress = DateUtilFuncs.convertSecondsToMinSecondsInBasketball(elapsedTime);
										} else if (match.getStatus() == 83) { // 4Q
												period = "4Q";
												progressI = 18 * 120 + 6 * 120 - elapsedTime;
												progress = DateUtilFuncs.convertSecondsToMinSecondsInBasketball(elapsedTime);
										} else if (match.getStatus() == 80) { // OT
												period = "OT";
												// Overtime is not timed on the circle. It is pinned
												// at 2820, which becomes 352 after the divide by 8.
												progressI = 2820;
												progress = DateUtilFuncs.convertSecondsToMinSecondsInBasketball(elapsedTime);
										}
										gameStatus.setText(period);
										bsTimeTextView.setText(progress);
										// progressI counts game seconds, with 6 * 120 = 720
										// seconds per quarter, so four quarters total 2880 and
										// divide down to 360. Example: 2Q with elapsedTime 300
										// gives 720 + 720 - 300 = 1140, and 1140 / 8 = 142.
										progressI /= 8; // scale game seconds down to the progress circle
										centerCircle.setProgress(progressI);


										leftTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

										String elapsed;
										if (match.getElapsed_plus() == 0) {
												elapsed = String.valueOf(match.getElapsed());
										} else {
												elapsed = match.getElapsed() + "+" + match.getElapsed_plus();
										}


										if (match.getSecondhalfended() != null) {
												match.getSecondhalfended().equals("");
										}

										homeD = 0 + ":" + 0;
										awayD = match.getTotal_team1_score() + ":" + match.getTotal_team2_score();


								}

								matchFillingFinishedOnce = true;
								updateMatchBasketballInfo(currentMatchBasketball, updateLevelRequest);

								if (updateMatchAllLater) {
										updateMatchAllLater = false;
										updateMatchBasketballInfo(currentMatchBasketball, 0);
								}
								if (updateMatchInfoLater) {
										updateMatchInfoLater = false;
										updateMatchBasketballInfo(currentMatchBasketball, 1);
								}

						} else if (infoSportType == ConstantsData.BASEBALL) {
								match.setSport(ConstantsData.BASEBALL);
								match.setLeagueCategory(leagueCategory);
								// Status 45 is handled like "notstarted" and goes to the
								// start-time branch.
								if (!match.getStatus_type().equals("notstarted") && (match.getStatus() != 45)) {
										if (match.getStatus_type().equals("finished")) {
												gameStatus.setText("FT");
												date.setVisibility(GONE);

												bsTopOrBot.setVisibility(View.GONE);

												if (!matchHeaderCompressed) {
														centerCircleRelatedLayout.setVisibility(View.VISIBLE);
												}
												centerCircle.setVisibility(INVISIBLE);

												leftTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
												rightTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
												updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
										} else if (match.getStatus_type().equals("cancelled") || match.getStatus() == 17) {
												centerCircleRelatedLayout.setVisibility(INVISIBLE);
												if (!matchHeaderCompressed) {
														date.setVisibility(VISIBLE);
														date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
														if (match.getStatus_type().equals("cancelled")) {
																date.setText(getString(R.string.WO261));
														} else {
																date.setText(getString(R.string.WO260));
														}
														gameStatus.setText("");
														updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
												}
										} else {
												if (match.getStatus() == 12) {
														//suspended
														gameStatus.setTextSize(1, 10f);
														// This branch leaves the circle and the date
														// visibility as they were. Only the text and scores
														// change.
														gameStatus.setText("SUSP");
														date.setText(getString(R.string.WO262));

												} else {
														if (!matchHeaderCompressed) {
																centerCircleRelatedLayout.setVisibility(View.VISIBLE);
																centerCircle.setVisibility(View.VISIBLE);
														}
														date.setVisibility(GONE);

														int progress;
														if (match.isThisTop()) {
																// top of the inning
																if (match.getInning() == 10) { //extra
																		setBsTopOrBotDrawable(true, true);
																		// Extra innings are pinned at 355, just short of a
																		// full 360 circle.
																		progress = (360 - 5);
																		gameStatus.setText("EX");
																} else {
																		if (match.getInning() < 10 && match.getInning() > 0) {
																				setBsTopOrBotDrawable(true, true);
																				// Each inning takes 40 units. The top half sits 30
																				// below the inning's end and the bottom half 10
																				// below. Example: inning 3 gives 90 for the top and
																				// 110 for the bottom, and inning 9 bottom gives 350.
																				progress = 40 * (match.getInning()) - 30;
																				gameStatus.setText(String.valueOf(match.getInning()));
																		} else {
																				// An inning outside 1..10 hides the top/bottom
																				// marker, empties the status and resets the circle
																				// to 0.
																				setBsTopOrBotDrawable(false, false);
																				progress = 0;
																				gameStatus.setText("");
																		}
																}
														} else {
																// bottom of the inning
																if (match.getInning() == 10) { //extra
																		setBsTopOrBotDrawable(true, false);
																		progress = 360 - 5;
																		gameStatus.setText("EX");
																} else {
																		if (match.getInning() < 10 && match.getInning() > 0) {
																				setBsTopOrBotDrawable(true, false); // bot
																				progress = 40 * (match.getInning()) - 10;
																				gameStatus.setText(String.valueOf(match.getInning()));
																		} else {
																				setBsTopOrBotDrawable(false, false); // none
																				progress = 0;
																				gameStatus.setText("");
																		}
																}
														}
														centerCircle.setProgress(progress);
												}

												leftTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
												rightTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
												updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
										}
								} else { // notStarted

										centerCircleRelatedLayout.setVisibility(INVISIBLE);
										if (!matchHeaderCompressed) {
												date.setVisibility(VISIBLE);
												if (match.getStatus() == 5) {
														date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
														date.setText(getString(R.string.WO260));
												} else {
														date.setTextSize(1, 16f);
														date.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
														String timeTxt = DateUtilFuncs.getLocal_yyMMdd_hhmm_TimeStringFromUTCDateString(match.getStartdate(), appLang);
														timeTxt = timeTxt.replace(" ", "\n");
														date.setText(timeTxt);
												}
										}
										gameStatus.setText("");
										leftTeamScoreView.setText("");
										rightTeamScoreView.setText("");
										updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));

								}

								matchFillingFinishedOnce = true;
								updateMatchBaseballInfo(currentMatchBaseball, updateLevelRequest);

								if (updateMatchAllLater) {
										updateMatchAllLater = false;
										updateMatchBaseballInfo(currentMatchBaseball, 0);
								}
								if (updateMatchInfoLater) {
										updateMatchInfoLater = false;
										updateMatchBaseballInfo(currentMatchBaseball, 1);
								}

						}
						setPreviewOrReview(match.getPreview() == 1, match.getReview() == 1);
						loadAdBanner();

				} catch (Exception e) {
						Crashlytics.logException(e);
						Timber.e(e);
				}
		}

		/**
		 * Binds the four preview/review views and shows them by availability. An unavailable
		 * action gets a null listener, so its view does nothing on click.
		 */
		public void setPreviewOrReview(boolean hasPreview, boolean hasReview) {
				tVPreview1.setTypeface(robotoRegular);
				tVPreview2.setTypeface(robotoRegular);
				tVReview1.setTypeface(robotoRegular);
				tVReview2.setTypeface(robotoRegular);
				// The preview passes leagueId while the review passes matchLeagueId. Each request
				// code (955, 965) comes back with that screen's result.
				tVPreview1.setOnClickListener(hasPreview ? view -> {
						Bundle bundle = new Bundle();
						bundle.putInt("infoType", 7);
						bundle.putString("tabOriginatedFrom", "ma");
						bundle.putString("match_id", String.valueOf(infoId));
						bundle.putString("newsUrl", UtilFuncs.previewCardUrl(appLang, infoId));
						bundle.putString("header", "https://app.example/and");
						bundle.putInt("infoId", infoId);
						bundle.putInt("leagueId", leagueId);
						bundle.putInt("leagueCategory", leagueCategory);
						bundle.putInt("sportType", infoSportType);

						startAnotherActivityCalled(new StartAnotherActivityEvent(MatchPreviewActivity.class, bundle, Constants.MATCH_PREVIEW_REQUESTCODE));
				} : null);
				tVReview1.setOnClickListener(hasReview ? view -> {
						Bundle bundle = new Bundle();
						bundle.putInt("infoId", infoId);
						bundle.putInt("leagueId", matchLeagueId);
						bundle.putInt("leagueCategory", leagueCategory);
						bundle.putInt("sportType", infoSportType);

						startAnotherActivityCalled(new StartAnotherActivityEvent(MatchReviewActivity.class, bundle, Constants.MATCH_REVIEW_REQUESTCODE));
				} : null);
				// The second view of each pair forwards its click to the first, so both share one
				// availability check.
				tVPreview2.setOnClickListener(view -> {
						tVPreview1.performClick();
				});
				tVReview2.setOnClickListener(view -> {
						tVReview1.performClick();
				});
				// These branches only switch views on. Nothing here sets a single view back to
				// hidden.
				if (!hasPreview && hasReview) {
						tVReview1.setVisibility(VISIBLE);
				} else if (hasPreview && !hasReview) {
						tVPreview1.setVisibility(View.VISIBLE);
				} else if (hasPreview && hasReview) {
						gRReviewAndPreview.setVisibility(VISIBLE);
				} else {
						gRReviewAndPreview.setVisibility(GONE);
				}
		}

		/**
		 * Both score views always get the same color. Secondary is used for matches not yet played
		 * or called off, and primary once a score exists.
		 */
		public void updateScoreTextColor(int color) {
				leftTeamScoreView.setTextColor(color);
				rightTeamScoreView.setTextColor(color);
		}

    boolean leagueInfoReceived = false;

    Group gRReviewAndPreview;
    TextView date, gameStatus;

    RelativeLayout centerCircleRelatedLayout;

    RelativeLayout penaltyScoreViewLayout;

    List<Team> teamListForStandings;

    List<Pair<Integer, Integer>> playerRelatedTeamIndicesAndIdsNotFoundInDb;

    boolean retrievingPlayersTeamInfoAtTheMoment = false;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    boolean statusReceived = false;

    public BaseServerData<CoInServerData> createTeamInjuriesServerData(List<Injury> injuryList, Throwable apiError) {
        return new BaseServerData<CoInServerData>(new CoInServerData(injuryList), apiError);
    }

    /**
     * Returns quietly when the social tab is absent or holds another fragment type.
     */
    public void updateSocialFragmentInCaseOfError(Throwable apiError) {
        if (!doesFragmentExist(socialFragmentIndex) || !(myFragments[socialFragmentIndex] instanceof SocialFragment))
            return;

        try {
            // A recoverable Retrofit error only marks the social id as failed to retrieve. Any
            // other error shows the not-available state.
            if (apiError instanceof RetrofitException && ((RetrofitException) apiError).isRecoverableError()) {
                ((SocialFragment) myFragments[socialFragmentIndex]).setFailedToRetrieveSocialId(true);
            } else {
                ((SocialFragment) myFragments[socialFragmentIndex]).showNotAvailableIfApplicable();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Puts in a single placeholder season stat when the player has none, whether the list is null
     * or empty. An existing non-empty list is kept as it is.
     */
    public void fillPlaceHolderSeasonStatsIfNotAvailable() {
        if (player.getPersonalSeasonStats() == null || player.getPersonalSeasonStats().size() == 0) {
            Timber.d("playerStat" + 0);
            player.setPersonalSeasonStats(new ArrayList<>());
            PersonalSeasonStat ps = new PersonalSeasonStat();
            ps.setThisPlaceHolder(true);
            // A null league name becomes "", while the short name is passed through unchecked.
            ps.setLeague_name(player.getLeague_name() != null ? player.getLeague_name() : "");
            ps.setLeague_short_name(player.getLeague_shortened_name());

            player.getPersonalSeasonStats().add(ps);
        }
    }

    /**
     * Builds a comma-joined id list such as "12,34," from the second value of each pair. The
     * trailing comma is dropped before the request, giving "12,34".
     */
    public void askForTeamNamesFromWebWhenNotFoundInDb(List<Pair<Integer, Integer>> indicesAndIdsNotFoundInDb) {
        String teamIdsOfInterest = "";

        for (int i = 0; i < indicesAndIdsNotFoundInDb.size(); i++) {
            teamIdsOfInterest += String.valueOf(indicesAndIdsNotFoundInDb.get(i).second) + ",";
        }

        if (!teamIdsOfInterest.equals("")) {
            // Stored before the request starts, so the positions and ids are already set when
            // playerTeamNamesFromWebView can run.
            this.playerRelatedTeamIndicesAndIdsNotFoundInDb = indicesAndIdsNotFoundInDb;

            // drop the trailing comma
            getMissingTeamNamesRightAway(
                    teamIdsOfInterest.substring(0, teamIdsOfInterest.length() - 1),
                    playerTeamNamesFromWebView);
        } else {
            // An empty list sends no request, so the in-progress flag is cleared here.
            retrievingPlayersTeamInfoAtTheMoment = false;
        }
    }

    /**
     * teamListForCareer is parallel to player.getCareers(): team i fills career i. Null entries
     * leave that career's names unchanged. The career list must be at least as long as the team
     * list.
     */
    public void inputCareerTeamListToPlayerCareer(Player player, List<Team> teamListForCareer) {
        for (int i = 0; i < teamListForCareer.size(); i++) {
            Team team = teamListForCareer.get(i);

            if (team != null) {
                UtilFuncs.putTeamNamesToPlayerCareer(player.getCareers().get(i), team, appLang);
            }
        }
    }

    public void updateLeagueInfoFragments() {

        // Set before the index check, so the flag is true even when no info tab exists (index -1).
        leagueInfoReceived = true;

        if (infoFragmentIndex != -1) {
            ((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(league, null);
        }
    }


    public void fillStandingsFragmentsForTabsInLeagueDetails() {
        // get(0) throws when the tournament conference list is empty or null. The catch then logs
        // it and the standings tab is not updated.
        try {
            league.setCategory(leagueCategory);
            ((StandingsFragment) myFragments[standingsFragmentIndex])
                    .updateInfo(league.getStandings(),
                            league.getTournamentConferenceStandingsList().get(0).getTournamentRoundStandingsList(),
                            league, null);

        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void fillWCQStandingsFragmentsForTabsInLeagueDetails(List<List<Standings>> standingsListList) {

        try {
            league.setCategory(leagueCategory);
            ((WorldCupPrelimStandingFragment) myFragments[standingsFragmentIndex])
                    .updateTournamentAllInfo(league, standingsListList);

        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }


    public void handleLeLeaderError(Throwable e) {
        // Error path: -1, 0, -1 and null data go out together with the error, so the handler
        // receives the failure in the same shape as a normal result.
        BaseServerData<LeLeServerData> leLeData = createLeLeServerData(
                -1, 0, -1,
                null, null, null,
                e);

        getLeLeFragHandler().updateNonUiThread(leLeData);
    }

    /**
     * Caches the header's child views in fields. drawMatchStatus uses these fields, so this must
     * run first.
     */
    public void populateMatchHeaderView(int sportType) {
        leftTeamLayout = matchHeaderView.getLeftTeamLayout();

        left = matchHeaderView.getLeftTextView();
        leftTeamImage = matchHeaderView.getLeftTeamImage();
        leftTeamScoreView = matchHeaderView.getLeftTeamScore();
        leftTeamName = matchHeaderView.getLeftTeamName();

        rightTeamLayout = matchHeaderView.getRightTeamLayout();
        right = matchHeaderView.getRightTextView();
        rightTeamImage = matchHeaderView.getRightTeamImage();
        rightTeamScoreView = matchHeaderView.getRightTeamScore();
        rightTeamName = matchHeaderView.getRightTeamName();

        timeLayout = matchHeaderView.getTimeLayout();
        centerCircleRelatedLayout = matchHeaderView.getCenterCircleRelatedLayout();
        centerCircle = matchHeaderView.getCenterCircle();

        gameStatus = matchHeaderView.getGameStatus();
        bsTopOrBot = matchHeaderView.getBsTopOrBot();

        penaltyScoreViewLayout = matchHeaderView.getPenaltyScoreViewLayout();
        penaltyScoreView = matchHeaderView.getPenaltyScoreView();
        penaltyWinnerLeft = matchHeaderView.getPenaltyWinnerLeft();
        penaltyWinnerRight = matchHeaderView.getPenaltyWinnerRight();

        timeLayoutBottomEmptySpace = matchHeaderView.getTimeLayoutBottomEmptySpace();
        timeLayoutTopEmptySpace = matchHeaderView.getTimeLayoutTopEmptySpace();
        bsTimeTextView = matchHeaderView.getBsTimeTextView();

        gRReviewAndPreview = matchHeaderView.getgRReviewAndPreview();
        tVPreview1 = matchHeaderView.gettVPreview1();
        tVPreview2 = matchHeaderView.gettVPreview2();
        tVReview1 = matchHeaderView.gettVReview1();
        tVReview2 = matchHeaderView.gettVReview2();

        // Sport type 23 shows its own time text and hides both spacers and the penalty row. The
        // bottom spacer may be absent, so it is null-checked.
        if (infoSportType == ConstantsData.BASKETBALL) {
            bsTimeTextView.setVisibility(View.VISIBLE);
            timeLayoutTopEmptySpace.setVisibility(View.GONE);

            if (timeLayoutBottomEmptySpace != null)
                timeLayoutBottomEmptySpace.setVisibility(View.GONE);

            penaltyScoreViewLayout.setVisibility(View.GONE);
        }

        //Date textview
        date = findViewById(R.id.date);

        //Implementing typefaces etc
        if (left != null) left.setTypeface(robotoRegular);
        if (right != null) right.setTypeface(robotoRegular);

        leftTeamName.setTypeface(robotoRegular);
        rightTeamName.setTypeface(robotoRegular);

        leftTeamScoreView.setTypeface(robotoBold);
        rightTeamScoreView.setTypeface(robotoBold);

        gameStatus.setTypeface(robotoRegular);
        date.setTypeface(robotoRegular);

        if (reviewIndicator != null) reviewIndicatorText.setTypeface(robotoRegular);

        matchHeaderView.getScheduleItem().setVisibility(View.VISIBLE);
    }

    public void drawMatchStatus(String valueLeft,
                                String valueRight,
                                int leftTeam,
                                int rightTeam,
                                int leftTeamImageVersion,
                                int rightTeamImageVersion, String textLeft, String textRight,
                                String status, int leagueCategory1, int leagueCategory2,
                                boolean isThereCommentary, boolean hasHighlights) {


        try {
            // A null status leaves the whole header untouched and statusReceived unchanged. An
            // unrecognised status skips the visibility changes but still draws teams and scores.
            if (status != null) {
                statusReceived = true;
                // Not started: the date is shown, the centre status is cleared and the scores use
                // the secondary colour. Started or finished matches hide the date and use the
                // primary colour.
                if (status.equals("notstarted")) {
                    centerCircleRelatedLayout.setVisibility(View.INVISIBLE);

                    date.setVisibility(View.VISIBLE);
                    gameStatus.setText("");
                    updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
                } else if (status.equals("inprogress")) {
                    date.setVisibility(View.GONE);
                    centerCircleRelatedLayout.setVisibility(View.VISIBLE);
                    updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

                } else if (status.equals("finished")) {
                    date.setVisibility(View.GONE);
                    centerCircleRelatedLayout.setVisibility(View.VISIBLE);
                    gameStatus.setText("FT");
                    // Finished matches also hide bsTopOrBot. In-progress matches keep the current
                    // gameStatus text.
                    bsTopOrBot.setVisibility(View.GONE);

                    updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
                }

                int defaultDrawable = GUIUtilFuncs.defaultTeamIconResId(infoSportType, getThemeType());


                // Sport type 1 draws leftTeam on the left. A score of "-" is shown as blank.
                if (infoSportType == ConstantsData.FOOTBALL) {

                    //setting the left team score
                    leftTeamScoreView.setText(
                            valueLeft.equals("-") ? "" : valueLeft);


                    //setting the left team image
                    UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(leftTeam), leftTeamImageVersion,
                            defaultDrawable, leftTeamImage, excludeImage, imageUsageLevel);

                    //setting the left team name
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(leftTeamName, textLeft, imageUsageLevel);

                    //setting the AWAY/HOME textview at the top left
                    if (left != null) left.setText(getString(R.string.WO060));

                    // Team taps are wired only when the league category is non-zero.
                    if (leagueCategory1 != 0)
                        setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamLayout,
                                leftTeamName, leftTeam, infoSportType, leagueCategory1);


                    //setting the right team score
                    rightTeamScoreView.setText(
                            valueRight.equals("-") ? "" : valueRight);

                    //setting the right team image
                    UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(rightTeam), rightTeamImageVersion,
                            defaultDrawable, rightTeamImage, excludeImage, imageUsageLevel);

                    //setting the right team name
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(rightTeamName, textRight, imageUsageLevel);

                    //setting the AWAY/HOME textview at the top right
                    if (right != null) right.setText(getString(R.string.WO061));

                    if (leagueCategory2 != 0)
                        setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout,
                                rightTeamName, rightTeam, infoSportType, leagueCategory2);

                } else {
                    // Every other sport draws the sides mirrored. rightTeam and valueRight go on
                    // the left, leftTeam and valueLeft go on the right, and the WO060/WO061 labels
                    // swap with them. Scores are shown raw here, including "-".
                    leftTeamScoreView.setText(valueRight);

                    // For sport type 23, each image uses the cache version of the team it shows.
                    if (infoSportType == ConstantsData.BASKETBALL) {
                        UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(rightTeam), rightTeamImageVersion,
                                defaultDrawable, leftTeamImage, excludeImage, imageUsageLevel);
                        if (leagueCategory2 != 0)
                            setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamLayout,
                                    leftTeamName, rightTeam, infoSportType, leagueCategory2);

                    } else {
                        UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(rightTeam), leftTeamImageVersion,
                                defaultDrawable, leftTeamImage, excludeImage, imageUsageLevel);
                        if (leagueCategory2 != 0)
                            setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamLayout,
                                    leftTeamName, rightTeam, infoSportType, leagueCategory2);
                    }

                    // The name shown on the left is textRight, matching the mirrored team.
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(leftTeamName, textRight, imageUsageLevel);

                    if (left != null) left.setText(getString(R.string.WO061));

                    rightTeamScoreView.setText(valueLeft);

                    if (infoSportType == ConstantsData.BASKETBALL) {
                        UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(leftTeam), rightTeamImageVersion,
                                defaultDrawable, rightTeamImage, excludeImage, imageUsageLevel);
                        if (leagueCategory1 != 0)
                            setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout,
                                    rightTeamName, leftTeam, infoSportType, leagueCategory1);

                    } else {
                        UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(leftTeam), leftTeamImageVersion,
                                defaultDrawable, rightTeamImage, excludeImage, imageUsageLevel);
                        if (leagueCategory1 != 0)
                            setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout,
                                    rightTeamName, leftTeam, infoSportType, leagueCategory1);

                    }

                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(rightTeamName, textLeft, imageUsageLevel);

                    if (right != null) right.setText(getString(R.string.WO060));
                }
            }

        } catch (Exception e) {
            // Any failure while drawing is logged, and the header stays partly drawn.
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Collects team ids in a fixed order: every league standing's team first, then team1 and team2
     * of each tournament standing. fillStandingsTeamInfo reads the resolved teams back by
     * position, so the two orders must stay identical.
     */
    public void fillStandingsTeamInfoPreRoutine() {

        List<Integer> teamIds = new ArrayList<>();

        // With neither list present there is nothing to resolve, and the fragment is refreshed as
        // it is.
        if (listStandings == null && listTournamentStandings == null) {
            updateAppropriateStandingsFragment();
            return;
        }

        if (listStandings != null) {
            for (int i = 0; i < listStandings.size(); i++) {
                teamIds.add(listStandings.get(i).getTeam());
            }
        }

        if (listTournamentStandings != null) {
            for (int i = 0; i < listTournamentStandings.size(); i++) {

                TournamentStandings lTS = listTournamentStandings.get(i);

                teamIds.add(lTS.getTeam1());
                teamIds.add(lTS.getTeam2());
            }
        }

        // A fresh list is handed over here and later read by index. Its positions must line up
        // with teamIds.
        teamListForStandings = new ArrayList<>();

        missingIndicesAndIdsForStandingsTeams =
                realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(teamIds,
                        teamListForStandings, true, realm, appLang);

        String keysToRetrieve = UtilFuncs.extractMissingIdsInString(missingIndicesAndIdsForStandingsTeams);


        // An empty id string means every team was found locally, so filling and the fragment
        // update happen at once. Otherwise both are left to showMissingTeamNamesForStandings.
        if (!keysToRetrieve.equals(""))
            getMissingTeamNamesRightAway(keysToRetrieve, showMissingTeamNamesForStandings);
        else {
            fillStandingsTeamInfo(listStandings, listTournamentStandings, teamListForStandings);
            updateAppropriateStandingsFragment();
        }

    }

    /**
     * The league category is set before either try block, so it holds even when a team fails. Each
     * team has its own try, so a failing team, such as a null one, blanks only its own fields and
     * leaves the other side intact.
     */
    public void fillTournamentStandingsTeamInfo(TournamentStandings standings, Team team1, Team team2, String appLang, int leagueCategory) {

        standings.setLeagueCategory(leagueCategory);

        try {
            standings.setTeam1_name(team1.getNameLocal(appLang));
            standings.setTeam1_mid_name(team1.getMidNameLocal(appLang));
            standings.setTeam1_short_name(team1.getShort_name(appLang));
            standings.setTeam1_image_location(team1.getMainImageUrl());
            standings.setTeam1ImageCacheVersion(team1.getImageCacheVersion());
            standings.setTeam1_league_category(team1.getLeagueCategory());
        } catch (Exception e) {
            // Fallback values for team1: empty strings and zero cache version and category.
            standings.setTeam1_name("");
            standings.setTeam1_mid_name("");
            standings.setTeam1_short_name("");
            standings.setTeam1_image_location("");
            standings.setTeam1ImageCacheVersion(0);
            standings.setTeam1_league_category(0);
        }

        try {
            standings.setTeam2_name(team2.getNameLocal(appLang));
            standings.setTeam2_mid_name(team2.getMidNameLocal(appLang));
            standings.setTeam2_short_name(team2.getShort_name(appLang));
            standings.setTeam2_image_location(team2.getMainImageUrl());
            standings.setTeam2ImageCacheVersion(team2.getImageCacheVersion());
            standings.setTeam2_league_category(team2.getLeagueCategory());
        } catch (Exception e) {
            standings.setTeam2_name("");
            standings.setTeam2_mid_name("");
            standings.setTeam2_short_name("");
            standings.setTeam2_image_location("");
            standings.setTeam2ImageCacheVersion(0);
            standings.setTeam2_league_category(0);
        }
    }

    /**
     * Unlike the tournament variant, the league category here comes from the team. It is reset to
     * 0 when the team cannot be read.
     */
    public void fillStandingsTeamInfo(Standings standings, Team team, String appLang) {
        try {
            standings.setTeam_name(team.getNameLocal(appLang));
            standings.setTeam_mid_name(team.getMidNameLocal(appLang));
            standings.setTeam_short_name(team.getShort_name(appLang));

            standings.setTeam_image_location(team.getMainImageUrl());
            standings.setTeamImageCacheVersion(team.getImageCacheVersion());
            standings.setLeagueCategory(team.getLeagueCategory());

        } catch (Exception e) {
            // Any failure reading the team, including a null team, leaves these empty or zero
            // defaults in place.
            standings.setTeam_name("");
            standings.setTeam_mid_name("");
            standings.setTeam_short_name("");

            standings.setTeam_image_location("");
            standings.setTeamImageCacheVersion(0);
            standings.setLeagueCategory(0);
        }
    }

    public void fillStandingsTeamInfo(List<Standings> listStandings,
                                      List<TournamentStandings> listTournamentStandings,
                                      List<Team> teamListForStandings) {

        // A null list counts as empty, so either list may be absent.
        int lLSSize = listStandings == null ? 0 : listStandings.size();
        int lTSSize = listTournamentStandings == null ? 0 : listTournamentStandings.size();

        // Standings entry i pairs with team i, because league teams come first in
        // teamListForStandings.
        for (int i = 0; i < lLSSize; i++) {
            Standings ls = listStandings.get(i);

            fillStandingsTeamInfo(ls, teamListForStandings.get(i), appLang);
        }

        // tournament teams follow the league teams, two per tournament standing
        for (int i = lLSSize; i < lTSSize * 2 + lLSSize; i = i + 2) {

            // Tournament teams sit after the league teams, two per standing. Example: with 3
            // league standings and 2 tournament standings, i takes 3 and 5. Standing 0 gets teams
            // 3 and 4, and standing 1 gets teams 5 and 6. teamListForStandings therefore needs at
            // least lLSSize + 2 * lTSSize entries.
            TournamentStandings ls = listTournamentStandings.get(
                    (i - lLSSize) / 2
            );

            fillTournamentStandingsTeamInfo(ls, teamListForStandings.get(i),
                    teamListForStandings.get(i + 1), appLang, leagueCategory);
        }
    }
    
    boolean leagueStandingsReceived;
    
    League standingsLeague;
    
    boolean teamStandingsInfoReceived;
    
    /**
     * Tab fragments, indexed by the *FragmentIndex fields. An index of -1 means that tab is
     * absent, so check it before indexing.
     */
    Fragment[] myFragments;
    
    /**
     * Sends freshly fetched standings to the right place for this screen kind. Any other infoType
     * is ignored.
     */
    public void updateAppropriateStandingsFragment() {
        if (infoType == 5) {
            matchStandingsProcessed = true;
            // The updated flag makes this run at most once per fetch. It also waits until both the
            // league and the match are known. processed is set even when the update is skipped.
            if (!this.matchStandingsFragmentUpdated && this.standingsLeague != null && this.match != null) {
                matchStandingsFragmentUpdated = true;
                ((StandingsFragment) myFragments[standingsFragmentIndex]).setParamsForNotConnectedLayoutInMatch();
                ((StandingsFragment) myFragments[standingsFragmentIndex]).updateInfo(listStandings, listTournamentRoundStandings, standingsLeague, match.getTeam1(), match.getTeam2(), null);
            }
        } else if (infoType == 0) {
    
            leagueStandingsReceived = true;
            if (isLeagueWCQ(leagueCategory, infoType, infoId)) {
    
                // World Cup qualifier standings are grouped into one list per confederation
                listOfWCQStandings = new ArrayList<>();
                // Exactly six lists, in the order UEFA, AFC, CONMEBOL, CONCACAF, CAF, OFC. The
                // count must match the cases below, or get(k) goes out of range.
                for (int j = 0; j < 6; j++) {
                    listOfWCQStandings.add(new ArrayList<>());
                }
    
                for (int j = 0; j < listStandings.size(); j++) {
                    Standings currentStandings = listStandings.get(j);
                    String conf = Utils.getConfInfoFromWCQStandingsInfo(currentStandings);
                    List<Standings> standingsList = null;
                    int k = -1;
                    // conf must not be null, because a switch on a null String throws
                    // NullPointerException. An unlisted confederation leaves k at -1, and that
                    // entry is dropped.
                    switch (conf) {
                        case "UEFA":
                            k = 0;
                            break;
                        case "AFC":
                            k = 1;
                            break;
                        case "CONMEBOL":
                            k = 2;
                            break;
                        case "CONCACAF":
                            k = 3;
                            break;
                        case "CAF":
                            k = 4;
                            break;
                        case "OFC":
                            k = 5;
                            break;
                    }
                    // For k in 0..5 this picks list k.
                    switch (k) {
                        case 0:
                            standingsList = listOfWCQStandings.get(0);
                            break;
                        case 1:
                            standingsList = listOfWCQStandings.get(1);
                            break;
                        case 2:
                            standingsList = listOfWCQStandings.get(2);
                            break;
                        case 3:
                            standingsList = listOfWCQStandings.get(3);
                            break;
                        case 4:
                            standingsList = listOfWCQStandings.get(4);
                            break;
                        case 5:
                            standingsList = listOfWCQStandings.get(5);
                            break;
                    }
                    if (standingsList != null) {
                        standingsList.add(currentStandings);
                    }
                }
                
                fillWCQStandingsFragmentsForTabsInLeagueDetails(listOfWCQStandings);
                
            } else {
                
                fillStandingsFragmentsForTabsInLeagueDetails();
                
            }
        } else if (infoType == 1) {
            // Only teams with is_national <= 0 get standings. For national teams the fragment is
            // left as it was.
            if (team.getIs_national() <= 0) {
                
                // Looks up the team's league in Realm on every call, replacing any earlier
                // standingsLeague.
                standingsLeague = realmLeagueSimplePresenter.getLeagueByIdConverted(team.getLeague(), realm);
                ((StandingsFragment) myFragments[standingsFragmentIndex]).updateInfo(listStandings, listTournamentRoundStandings, standingsLeague, team.getId());
            }
        }
    }
    
    @Inject
    InjuriesByTeamPresenter injuriesByTeamPresenter;
    
    private void preloadTeamEmblemsIntoBitmapForMatch(int team1Id, int team2Id, int leagueId) {
        if (teamEmblemIntoBitmapAsyncTask.getStatus() == AsyncTask.Status.PENDING)
            teamEmblemIntoBitmapAsyncTask.execute(team1Id, team2Id, leagueId);
    }
    
    @BindView(R.id.followingThis)
    FrameLayout followThisEntity;
    
    @BindView(R.id.navigateToMainActivity)
    FrameLayout navigateToMainActivity;
    
    @BindView(R.id.navigateToMainActivityImage)
    ImageView navigateToMainActivityImage;
    @Inject
    DetailedTeamPresenter detailedTeamPresenter;
    @Inject
    DetailedLeaguePresenter detailedLeaguePresenter;
    
    public Team team;
    
    boolean retrievingTeamInfoAtTheMoment;
    
    boolean teamInfoReceived;
    
    @Inject
    FoLeadersByLeaguePresenter foLeadersByLeaguePresenter;
    
    @Inject
    BkLeadersByLeaguePresenter bkLeadersByLeaguePresenter;
    
    @Inject
    BsLeadersByLeaguePresenter bsLeadersByLeaguePresenter;
    
    LeLeFragHandler leLeFragHandler;
    
    List<Integer> leaders_ids;
    
    @Inject
    RealmConfiguration realmConfiguration;
    
    int newsFragmentIndex;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super receives this new intent, not the returned data. It carries only these extras,
        // plus val_cnt for matches.
        Intent backIntent = new Intent();
        backIntent.putExtra("activityName", "DetailedActivity");
        backIntent.putExtra("category", leagueCategory);
        backIntent.putExtra("val_int", infoId);
        if (infoType == 5) {
            backIntent.putExtra("val_cnt", matchLeagueId);
        }
        // If the ad string can't be taken from data, the empty JSON array "[]" is used instead.
        try {
            backIntent.putExtra("ad", UtilFuncs.adOnlyString(data));
        } catch (Exception e) {
            backIntent.putExtra("ad", "[]");
        }
        super.onActivityResult(requestCode, resultCode, backIntent);
        
        // Clears the in-flight flag so news and videos can fetch again after returning.
        if (isVideoMementoReady())
            videoMemento.setRetrievingAtTheMoment(false);
        if (isNewsMementoReady())
            newsMemento.setRetrievingAtTheMoment(false);
        
        // Codes 987, 970 and 994 recompute the follow icon from Realm, since the follow state may
        // have changed in the launched screen.
        if (requestCode == Constants.DETAILEDACTIVITY_REQUESTCODE || requestCode == Constants.TRANSFERACTIVITY_REQUESTCODE || requestCode == Constants.LOGINACTIVITY_REQUESTCODE) {
            boolean isFollowing = realmUserPreferenceSimplePresenter.isThisEntityFollowed(infoId, infoType, realm);
            
            Drawable drawableFollowingEntity_off = GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_off);
            Drawable drawableFollowingEntity_on = GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on);
            
            if (infoType == 5) {
                
                // Refreshes the forum's account and login-dependent input. Any failure is ignored.
                try {
                    if (forumFragmentIndex != -1 && myFragments != null && myFragments.length > forumFragmentIndex && myFragments[forumFragmentIndex] instanceof DiscussionBoardFragment) {
                        ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).resetUserAccountId();
                        ((DiscussionBoardFragment) myFragments[forumFragmentIndex]).updateEditTextBasedOnLogInStatus();
                    }
                } catch (Exception e) {
                }
    
                // The match icon changes only for unfinished matches that start from six hours ago
                // up to one month from now. These are plain string comparisons, so they need the
                // same sortable date format that DateUtilFuncs produces. A null start date passes
                // both checks.
                if (matchStatusType == null || !matchStatusType.equals("finished")) {
            
                    if (matchStartDate == null || matchStartDate.compareTo(DateUtilFuncs.sixHoursPriorToCurrentTimeInString()) >= 0) {
                
                        if (matchStartDate == null || matchStartDate.compareTo(DateUtilFuncs.oneMonthLaterFromNowInString()) <= 0) {
                            if (navigateToMainActivityImage != null && realmUserPreferenceSimplePresenter != null) {
                                // Following either team (type 1) lights the icon even when the
                                // match itself isn't followed.
                                if (realmUserPreferenceSimplePresenter.isThisEntityFollowed(matchTeam1Id, 1, realm) || realmUserPreferenceSimplePresenter.isThisEntityFollowed(matchTeam2Id, 1, realm)) {
                                    
                                    navigateToMainActivityImage.setImageDrawable(drawableFollowingEntity_on);
                                } else {
                                    if (isFollowing) {
                                        
                                        navigateToMainActivityImage.setImageDrawable(drawableFollowingEntity_on);
                                    } else {
                                        navigateToMainActivityImage.setImageDrawable(drawableFollowingEntity_off);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (infoType == 0 && !Utils.isOneOfTheFollowableLeagueCategories(leagueCategory, infoSportType)) {
                // Leagues outside the followable categories lose the follow button entirely.
                removeFollowingsButton();//Entity not followable then remove follow icon
            } else {
                // Leagues and teams use the followThisEntity button, not the match icon.
                if (isFollowing && followThisEntity != null && context != null) {
                    
                    followThisEntityImage.setImageDrawable(drawableFollowingEntity_on);
                } else {
                    if (followThisEntity != null && context != null) {
                        
                        followThisEntityImage.setImageDrawable(drawableFollowingEntity_off);
                    }
                }
            }
        } else if (requestCode == Constants.INAPPBROWSER_REQUESTCODE || requestCode == 948) {
            // Codes 992 and 948 copy like and reply counts back into the news list item at the
            // returned index. Missing extras read as 0.
            Bundle bundle = data != null ? data.getExtras() : null;
            if (bundle != null && (requestCode == Constants.INAPPBROWSER_REQUESTCODE || requestCode == 948)) {
                try {
                    // A newsFragmentIndex of -1 or out of range throws here, and the exception is
                    // logged below.
                    if (myFragments != null && myFragments[newsFragmentIndex] != null) {
                        int tempLikeCount = data.getExtras().getInt("likeCount", 0);
                        int tempLike = data.getExtras().getInt("is_Liked", 0);
                        int tempReplyCount = data.getExtras().getInt("replyCount", 0);
                        int origNewsItemIndex = data.getExtras().getInt("index", 0);
                        int currentItemId = data.getExtras().getInt("postId", 0);
                        ((NvFrag) myFragments[newsFragmentIndex]).updateLikeAndCommentsStatus(origNewsItemIndex, currentItemId, tempLikeCount, tempReplyCount, tempLike);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
        }
        
        try {
            // Code 973 is forwarded to the forum fragment with the original data, but only for OK
            // or CANCELED results.
            if (forumFragmentIndex != -1 && myFragments != null && myFragments.length > forumFragmentIndex && myFragments[forumFragmentIndex] instanceof DiscussionBoardFragment && requestCode == 973) {
                if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
                    myFragments[forumFragmentIndex].onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    
    /**
     * Lights the match icon if team 1, team 2 or the match itself is followed. It only ever
     * switches the icon on, never back to off.
     */
    private void colorFollowThisEntityIfTeam1OrTeam2FollowedInMatchDetail() {
        try {
            if ((realmUserPreferenceSimplePresenter != null
                    && realmUserPreferenceSimplePresenter.isThisEntityFollowed(matchTeam1Id, 1, realm)
                    || realmUserPreferenceSimplePresenter.isThisEntityFollowed(matchTeam2Id, 1, realm)
                    || realmUserPreferenceSimplePresenter.isThisEntityFollowed(infoId, 5, realm))
            ) {
                if (navigateToMainActivity != null) {
                    navigateToMainActivityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on));
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }
    
    /**
     * Hides the follow button and zeroes the title padding.
     */
    private void removeFollowingsButton() {
        if (followThisEntity != null)
            followThisEntity.setVisibility(View.GONE);
        if (name != null)
            name.setPadding(0, 0, 0, 0);
    }
    
    /**
     * Leagues not already set and not found in Realm are left untouched. Leagues in the FT and
     * FTNV football categories are shown from local data only, with no server call. Other leagues
     * fetch from the server unless a fetch is already running.
     */
    public void startRetrievingLeagueInfo(boolean isSwipeRefreshPulling) {
        if (realmLeagueSimplePresenter != null) {
            if (league == null) {
                league = realmLeagueSimplePresenter.getLeagueByIdConverted(infoId, realm);
            }
            if (league != null) {
                if (Utils.isOneOfTheFootballLeagueCategoriesWithFTTabDetailedPage(leagueCategory) || Utils.isOneOfTheFootballLeagueCategoriesWithFTNVTabDetailedPage(leagueCategory)) {
                    leagueInfoReceived = true;
                    if (league.getNameLocal(appLang) != null) {
                        name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
                        name.setText(UtilFuncs.remove20InString(league.getNameLocal(appLang)));
                        // Posted so the layout adjustment runs after the new title text has been
                        // laid out.
                        name.post(adjustTitleTextViewLayoutParams);
                    }
                    setPagerAdapter();
                } else if (!retrievingLeagueInfoAtTheMoment) {
                    
                    leagueInfoReceived = false;
                    // Blocks duplicate league requests while one is in flight.
                    retrievingLeagueInfoAtTheMoment = true;
                    
                    showProgressLayout();
                    
                    detailedLeaguePresenter.attachView(showDetailedLeagueInfoFromWebView);
                    detailedLeaguePresenter.getLeagueByASingleId(infoId, userAgent, id, locale, leagueId, false);
                }
                
            }
        }
        
    }
    
    /**
     * The checks run in order: a league first, then a team, and when neither is set a match is
     * assumed. A league found in Realm under infoId therefore takes precedence.
     */
    public void startRetrievingStandingInfo() {
        if (realmLeagueSimplePresenter != null) {
            if (league == null) {
                league = realmLeagueSimplePresenter.getLeagueByIdConverted(infoId, realm);
            }
            showProgressLayout();
            if (league != null) {
                leagueStandingsReceived = false;
                standingsByLeaguePresenter.attachView(leagueStandingsShowInfoView);
                // The type code passed (0, 1 or 5) matches the infoType whose branch the standings
                // later take.
                getDisposableManager().add(standingsByLeaguePresenter.getStandingsFromTheServer(String.valueOf(infoId), userAgent, id, locale, true, leagueCategory, infoSportType, 0, infoId));
            } else if (team != null) {
                teamStandingsInfoReceived = false;
                standingsByLeaguePresenter.attachView(showLeagueStandingsForTeamView);
                getDisposableManager().add(standingsByLeaguePresenter.getStandingsFromTheServer(String.valueOf(team.getLeague()), userAgent, id, locale, true, leagueCategory, infoSportType, 1, team.getLeague()));
            } else {
                matchStandingsReceived = false;
                matchStandingsProcessed = false;
                matchStandingsFragmentUpdated = false;
                standingsByLeaguePresenter.attachView(matchStandingsShowView);
                // For a match, infoId is the match id. matchLeagueId is passed separately, and the
                // boolean flag is false here, unlike the other two branches.
                getDisposableManager().add(standingsByLeaguePresenter.getStandingsFromTheServer(String.valueOf(infoId), userAgent, id, locale, false, leagueCategory, infoSportType, 5, matchLeagueId));
            }
        }
    }
    
    private void initLeLeFragHandler() {
        leLeFragHandler = new LeLeFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }
    
    public BaseCallParams<LeLeCallParams> getLeagueLeadersInitParams(boolean isSwipeRefreshPulling) {
        // Reads the user agent and key from preferences, not from the fields. A missing
        // AnonymousKey becomes "0".
        return new BaseCallParams<>(pref.getString("userAgent", ""), String.valueOf(pref.getInt("AnonymousKey", 0)), locale, isSwipeRefreshPulling, new LeLeCallParams(infoId, infoSportType));
    }
    
    public LeLeFragHandler getLeLeFragHandler() {
        if (leLeFragHandler == null) {
            initMaInFragHandler();
        }
        return leLeFragHandler;
    }
    
    private BaseServerData<LeLeServerData> createLeLeServerData(int leagueId, int leCategory, int sport, FootballLeaders footballLeaders, BasketballLeaders basketballLeaders, BaseballLeaders baseballLeaders, Throwable e) {
        return new BaseServerData<>(new LeLeServerData(leagueId, leCategory, sport, footballLeaders, basketballLeaders, baseballLeaders), e);
    }
    
    public void startRetrievingLeagueLeaders(BaseCallParams<LeLeCallParams> callParams) {
        // Reset before each fetch so that ids and counts from an earlier load don't pile up.
        playerCounter = 0;
        leaders_ids = new ArrayList<>();
        leaders_teams_ids = new ArrayList<>();
        leagueForLeagueLeaders = new League();
        if (leadersFragmentIndex != -1) {
            
            // Sport 1 uses foLeadersByLeaguePresenter, 26 uses bsLeadersByLeaguePresenter and 23
            // uses bkLeadersByLeaguePresenter. Any other sport fetches nothing and shows no
            // progress layout.
            switch (callParams.getExtraData().getSport()) {
                case 1:
                    if (foLeadersByLeaguePresenter != null) {
                        foLeadersByLeaguePresenter.attachView(showFoLeadersByLeagueView);
                        foLeadersByLeaguePresenter.fetchLeagueLeadersFromWeb(callParams.getExtraData().getLeagueId(), callParams.getUserAgent(), callParams.getUserId(), callParams.getLocale());
                        showProgressLayout();
                    }
                    break;
                case 26:
                    if (bsLeadersByLeaguePresenter != null) {
                        bsLeadersByLeaguePresenter.attachView(showBsLeadersByLeagueView);
                        bsLeadersByLeaguePresenter.fetchLeagueLeadersFromWeb(callParams.getExtraData().getLeagueId(), callParams.getUserAgent(), callParams.getUserId(), callParams.getLocale());
                        showProgressLayout();
                    }
                    break;
                case 23:
                    if (bkLeadersByLeaguePresenter != null) {
                        bkLeadersByLeaguePresenter.attachView(showBkLeadersByLeagueView);
                        bkLeadersByLeaguePresenter.fetchLeagueLeadersFromWeb(callParams.getExtraData().getLeagueId(), callParams.getUserAgent(), callParams.getUserId(), callParams.getLocale());
                        showProgressLayout();
                    }
                    break;
            }
        }
    }
    
    public void startRetrievingTeamInfo(boolean isSwipeRefreshPulling) {
        if (realmTeamSimplePresenter != null) {
            
            // Reloads the team from Realm on every call, replacing the field. It fetches only when
            // the team exists locally and no fetch is running.
            team = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(infoId, true, realm, appLang);
            if (team != null && !retrievingTeamInfoAtTheMoment) {
                teamInfoReceived = false;
                retrievingTeamInfoAtTheMoment = true;
                
                showProgressLayout();
                detailedTeamPresenter.attachView(showDetailedTeamInfoFromWebView);
                getDisposableManager().add(detailedTeamPresenter.getTeamByASingleId(infoId, userAgent, id, locale));
            }
        }
    }
    
    public void startRetrievingTeamInjuriesInfo() {
        // && binds tighter than ||. So this runs when the injuries tab exists, or when the sport
        // is 1 or 23 with a leagueCategory ending in 1 (for example 21 % 10 == 1).
        if (injuriesByTeamPresenter != null && (injuriesFragmentIndex != -1 || infoSportType == ConstantsData.FOOTBALL && (leagueCategory % 10) == 1 || infoSportType == ConstantsData.BASKETBALL && (leagueCategory % 10) == 1)) {
            injuredPlayerIds = new ArrayList<>();
            this.isThisTeamInjury = true;
            showProgressLayout();
            injuriesByTeamPresenter.attachView(showInjuriesFromWebView);
            // team must already be set, because its id is read without a check.
            getDisposableManager().add(injuriesByTeamPresenter.fetchInjuriesByFromWeb(team.getId(), userAgent, id, locale, true));
        }
    }

  /**
   * Reads the user agent and anonymous key from preferences on each call. Missing keys fall back
   * to the given defaults, and the key is sent as its decimal string.
   */
  public BaseCallParams<TeRoCallParams> getTeamRosterInitParams(boolean isRefresh) {
    return new BaseCallParams<>(
        pref.getString("userAgent", ""),
        String.valueOf(pref.getInt("AnonymousKey", 0)),
        locale,
        isRefresh,
        new TeRoCallParams(infoId, isNationalFoTeam, leagueCategory));
  }

  /**
   * Created lazily on first use with the field values current at that moment. Later changes to
   * appLang, locale or ids do not reach an existing handler.
   */
  public TeRoFragHandler getTeRoFragHandler() {
    if (teRoFragHandler == null)
      initTeRoFragHandler();
    return teRoFragHandler;
  }

  private void initTeRoFragHandler() {
    teRoFragHandler = new TeRoFragHandler(
        getInitialViewState(),
        realmConfiguration,
        this,
        appLang,
        userAgent,
        id,
        locale);

  }

  public void startRetrievingTeamRosterInfo() {
    if (realmTeamSimplePresenter != null) {
      if (team == null)
        team = realmTeamSimplePresenter
            .getRealmTeamSimpleByIdConverted(infoId, true, realm, appLang);

      // If the team is neither already set nor cached, nothing is requested and
      // teamPlayerInfoReceived keeps its old value.
      if (team != null) {
        // An index of -1 means there is no roster page, so the roster counts as received without a
        // web call.
        if (rosterFragmentIndex != -1) {
          teamPlayerInfoReceived = false;
          playerListOfATeamFromWebPresenter.attachView(teamPlayerShowInfoView);
          getDisposableManager().add(playerListOfATeamFromWebPresenter
              .getPlayerListByTeamIdFromWeb(team.getId(), userAgent, id, locale,
                  team.getIs_national(), team.getSport(), leagueCategory));
        } else {
          teamPlayerInfoReceived = true;
        }
      }
    }
  }

  /**
   * showLoadingLayout is not read. The progress layout is shown only when a new request starts.
   */
  public void startRetrievingPlayerInfo(final boolean showLoadingLayout) {
    if (realmPlayerSimplePresenter != null) {

      if (player == null)
        player = realmPlayerSimplePresenter
            .getRealmPlayerSimpleByIdConverted(infoId, true, realm, appLang);

      // Fallback player built from the activity's own fields, so later code always has a non-null
      // player with an id, category and sport.
      if (player == null) {
        player = new Player();
        player.setId(infoId);
        player.setLeagueCategory(leagueCategory);
        player.setSport(infoSportType);
      }

      // Guards against a second concurrent request. While the flag stays set, further calls do not
      // start a new fetch.
      if (!retrievingPlayersTeamInfoAtTheMoment) {
        playersTeamInfoReceived = false;
        retrievingPlayersTeamInfoAtTheMoment = true;

        showProgressLayout();

        detailedPlayerPresenter.attachView(showDetailedPlayerInfoFromWebView);
        getDisposableManager().add(detailedPlayerPresenter
            .getPlayerByASingleId(infoId, userAgent, id, locale, leagueId, false, category_cd));
      }
    }
  }

  public BaseCallParams<PlStCallParams> getPlayerStatInitParams(boolean isRefresh) {
    return new BaseCallParams<>(
        pref.getString("userAgent", ""),
        String.valueOf(pref.getInt("AnonymousKey", 0)),
        locale,
        isRefresh,
        new PlStCallParams(infoId, locale, category_cd));
  }

  public PlStFragHandler getPlStFragHandler() {
    if (plStFragHandler == null)
      initPlStFragHandler();
    return plStFragHandler;
  }

  private void initPlStFragHandler() {
    plStFragHandler = new PlStFragHandler(
        getInitialViewState(),
        realmConfiguration,
        this,
        appLang,
        userAgent,
        id,
        locale
    );

  }

  /**
   * Each call starts a new season stats request with no guard against one already running.
   */
  public void startRetrievingPlayerStatInfo() {
    if (detailedPersonalStatsPresenter != null) {
      showProgressLayout();
      detailedPersonalStatsPresenter.attachView(playerSeasonAndRecentStatsView);
      getDisposableManager().add(detailedPersonalStatsPresenter
          .getPersonalSeasonStats(infoId, userAgent, id, locale, category_cd));
    }
  }

  // Maps a tab position to its page, depending on info type (0 league, 1 team, 2 league/player, else match),
  // sport type and league category.
  private int pageNumber(int position, int infoType, int sportType, int category) {
    // Checks run in order and the first match wins, so a category that satisfies several
    // predicates takes the earliest layout. Reordering them changes which tabs appear.
    if (infoType == 0) {
      if (Utils.isOneOfTheFootballLeagueCategoriesWithFTTabDetailedPage(category)
          || Utils.isOneOfTheBasketballLeagueCategoriesWithFTTabDetailedPage(category)
          || Utils.isOneOfTheBaseballLeagueCategoriesWithFTTabDetailedPage(category)) {
        return leagueFootballFTPage(position);
      }
      if (Utils.isOneOfTheFootballLeagueCategoriesWithFTNVTabDetailedPage(category)) {
        return leagueFootballFTNVPage(position);
      }
      if (Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTabDetailedPage(category)) {
        return leagueOrPlayerPage(position);
      }
      if (Utils.isOneOfTheFootballLeagueCategoriesWith8TabDetailedPage(category)
          || Utils.isOneOfTheFollowableFullBasketballLeagueCategories(category)) {
        return leagueFootball8Page(position);
      }
      if (Utils.isOneOfTheBaseballLeagueCategoriesWithIFTNVTabDetailedPage(category)) {
        return leagueBaseballIFTNVPage(position);
      }
      return leagueOrPlayerPage(position);
    }

    if (infoType == 1) {
      if (sportType == ConstantsData.BASKETBALL) {
        return fullFootball8TabTeamPage(position);
      }
      if (sportType == ConstantsData.BASEBALL) {
        if (Utils.isAFollowableFullBaseballTeam(category)) {
          return fullBaseballTeamPage(position);
        }
        return regFootballBaseballTeamPage(position);
      }
      // Reached only for sport types other than 23 and 26. It also needs an open realm and a
      // cached team; otherwise the team falls through to the category checks.
      if (realm != null && !realm.isClosed()
          && realmTeamSimplePresenter.getRealmTeamSimpleById(infoId, realm) != null
          && realmTeamSimplePresenter.getRealmTeamSimpleById(infoId, realm).getIs_national() == 1) {
        return nationalFootballTeamPage(position);
      }
      if (Utils.isOneOfTheFootballLeagueCategoriesWith8TabTeamPage(category)) {
        return fullFootball8TabTeamPage(position);
      }
      return fullFootballBasketballTeamPage(position);
    }

    if (infoType == 2) {
      return leagueOrPlayerPage(position);
    }

    if (sportType == ConstantsData.BASKETBALL) {
      return fullBasketballMatchPage(position);
    }
    if (sportType == ConstantsData.BASEBALL) {
      if (Utils.isAFullBaseballMatch(category)) {
        return fullBaseballMatchPage(position);
      }
      return regBaseballMatchPage(position);
    }
    if (Utils.isOneOfTheFootballLeagueCategoriesWith8MatchPages(category)) {
      return fullFootballMatchPage(position);
    }
    return regFootballMatchPage(position);
  }

  @Subscribe
  public void startViewPagerMoveEvent(ViewPagerMoveEvent viewPagerMoveEvent) {
    // A code only moves the pager when its page exists (index >= 0). Otherwise the event is
    // ignored.
    if (viewPagerMoveEvent.getFragmentIndex() == 105) {
      if (videosFragmentIndex >= 0) {
        detailedActivityViewPager.setCurrentItem(videosFragmentIndex);
        return;
      }
    }

    if (viewPagerMoveEvent.getFragmentIndex() == 108) {
      if (forumFragmentIndex >= 0) {
        detailedActivityViewPager.setCurrentItem(forumFragmentIndex);
        return;
      }
    }

    if (viewPagerMoveEvent.getFragmentIndex() == 109) {
      if (standingsFragmentIndex >= 0) {
        detailedActivityViewPager.setCurrentItem(standingsFragmentIndex);
        return;
      }
    }
  }

  @Subscribe
  public void startDetailedActivity(StartDetailedActivityEvent startDetailedActivityEvent) {
    // A refresh opens a new instance of this screen with the event's parameters and request code
    // 987. A non-refresh reloads data in place.
    if (startDetailedActivityEvent.isThisRefresh()) {

      Intent detailedActivityIntent = new Intent(this, DetailedActivity.class);
      detailedActivityIntent
          .putExtra("infoType", startDetailedActivityEvent.getInfoType());
      detailedActivityIntent
          .putExtra("sportType", startDetailedActivityEvent.getSportType());
      detailedActivityIntent.putExtra("infoId", startDetailedActivityEvent.getInfoId());
      detailedActivityIntent.putExtra("category_cd", startDetailedActivityEvent.getCategory_cd());
      detailedActivityIntent
          .putExtra("leagueCategory", startDetailedActivityEvent.getLeagueCategory());
      detailedActivityIntent.putExtra("pageNum", startDetailedActivityEvent.getPageNum());

      try {

        // Viewed ads are cleared only after they were serialized into the intent. If that fails,
        // an empty list "[]" is sent and the viewed ads are kept.
        String adString = adParamsInString();
        detailedActivityIntent.putExtra("ad", adString);
        getAdsViewed().clear();

      } catch (Exception e) {
        detailedActivityIntent
            .putExtra("ad", "[]");
      }

      // Added last, so bundle entries override any extra above with the same key.
      if (startDetailedActivityEvent.getBundle() != null) {
        detailedActivityIntent.putExtras(startDetailedActivityEvent.getBundle());
      }

      startActivityForResult(detailedActivityIntent, Constants.DETAILEDACTIVITY_REQUESTCODE);
    } else {

      // Only info types 0, 1 and 2 trigger a reload. Type 5 and any other value do nothing.
      if (startDetailedActivityEvent.getInfoType() != 5) {
        if (startDetailedActivityEvent.getInfoType() == 2) {

          showProgressLayout();
          detailedPlayerPresenter.attachView(showDetailedPlayerInfoFromWebView);
          getDisposableManager().add(detailedPlayerPresenter
              .getPlayerByASingleId(infoId, userAgent, id, locale, leagueId, false, category_cd));

        } else if (startDetailedActivityEvent.getInfoType() == 1) {

          showProgressLayout();
          detailedTeamPresenter.attachView(showDetailedTeamInfoFromWebView);
          getDisposableManager().add(detailedTeamPresenter
              .getTeamByASingleId(infoId, userAgent, id, locale)
          );

        } else if (startDetailedActivityEvent.getInfoType() == 0) {
          showProgressLayout();
          detailedLeaguePresenter.attachView(showDetailedLeagueInfoFromWebView);
          getDisposableManager().add(detailedLeaguePresenter
              .getLeagueByASingleId(infoId, userAgent, id, locale, leagueId, false));
        }
      }
    }
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    // The signed offset is kept, since it is zero or negative while collapsing. Only the magnitude
    // is used for drawing.
    currentAppbarLayoutOffset = verticalOffset;
    verticalOffset = Math.abs(verticalOffset);

    // For example, an offset of -150 with a scroll range of 300 gives a rate of 0.5. A range of 0
    // makes this float division yield NaN or Infinity rather than throw.
    float changedRate = (float) verticalOffset / appBarLayout.getTotalScrollRange();

    redrawAfterAppbarOnOffsetChanged(changedRate, verticalOffset);
  }

  public int getHeaderState() {
    try {
      return mHeaderState;
    } catch (Exception e) {
      return 0;
    }
  }

  public void setHeaderState(int mHeaderState) {
    this.mHeaderState = mHeaderState;
  }

  /**
   * Called on every app bar offset change and by the delayed retry. Any exception is caught and
   * the redraw is scheduled again 300 ms later with the same values.
   */
  public void redrawAfterAppbarOnOffsetChanged(float changedRate, int verticalOffset) {
    try {
      // Header state is tracked only when a forum page exists: 1 when fully expanded (offset 0), 0
      // when fully collapsed, 2 anywhere in between.
      if (forumFragmentIndex != -1) {
        if (verticalOffset == 0) {
          setHeaderState(1);
        } else if (verticalOffset == appBarLayout.getTotalScrollRange()) {
          setHeaderState(0);
        } else {
          setHeaderState(2);
        }
      }

      // Drops any pending retry before redrawing, so an older retry cannot run after this newer
      // offset.
      if (mHandler != null)
      {
        mHandler.removeCallbacks(redrawIfFailed);
      }

      redrawMatchHeaderOnAppbarOffsetChanged(changedRate);

    } catch (Exception e) {

      // Retry later with the same values if the header could not be redrawn yet
      absoluteOffsetChangedRateToRedraw = changedRate;
      absoluteOffsetToRedraw = verticalOffset;
      if (mHandler != null)
        mHandler.postDelayed(redrawIfFailed, 300L);

    }

  }

    /**
     * Last collapse fraction drawn, so unchanged offsets can be skipped.
     */
    float prevPercentage;
    @Inject
    SessionRepository sessionRepository;

    @Inject
    RealmSessionRepository realmSessionRepository;

    /**
     * Dimensions above are given in dp and multiplied by density to get pixels.
     */
    float density;

    /**
     * Holds a Configuration.SCREENLAYOUT_SIZE value that picks the emblem slide distance.
     */
    int screenSize;

    /**
     * Runs on each app bar offset change and does nothing when the fraction equals the previous
     * one. prevPercentage starts at 0, so a first call with 0 changes no view.
     */
    public void redrawMatchHeaderOnAppbarOffsetChanged(float percentage) {
        if (prevPercentage != percentage) {
            // API 18 and below take no pivot, scale or translate here. The full header cross-fades
            // against separate collapsed views. At 0.25 both sides sit at alpha 0.5, and the
            // collapsed set reaches 1 from 0.5 on.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // handle layout for old phones (no translate, no scale)

                if (gRCollapsedForJB != null)
                    gRCollapsedForJB.setVisibility(View.VISIBLE);

                if (tVHomeTeamScoreForJB != null)
                    tVHomeTeamScoreForJB.setText(leftTeamScoreView.getText());

                if (tVAwayTeamScoreForJB != null)
                    tVAwayTeamScoreForJB.setText(rightTeamScoreView.getText());

                if (iVHomeTeamEmblemForJB != null)
                    iVHomeTeamEmblemForJB.setImageDrawable(leftTeamImage.getDrawable());

                if (iVAwayTeamEmblemForJB != null)
                    iVAwayTeamEmblemForJB.setImageDrawable(rightTeamImage.getDrawable());

                leftTeamImage.setAlpha(1 - 2 * percentage);
                rightTeamImage.setAlpha(1 - 2 * percentage);
                leftTeamScoreView.setAlpha(1 - 2 * percentage);
                rightTeamScoreView.setAlpha(1 - 2 * percentage);

                // From 0.75 upward the collapsed views are pinned to full alpha rather than taking
                // 2 * percentage.
                if (percentage < 0.75f) {
                    iVHomeTeamEmblemForJB.setAlpha(2 * percentage);
                    iVAwayTeamEmblemForJB.setAlpha(2 * percentage);
                    tVHomeTeamScoreForJB.setAlpha(2 * percentage);
                    tVAwayTeamScoreForJB.setAlpha(2 * percentage);
                } else {
                    iVHomeTeamEmblemForJB.setAlpha(1);
                    iVAwayTeamEmblemForJB.setAlpha(1);
                    tVHomeTeamScoreForJB.setAlpha(1);
                    tVAwayTeamScoreForJB.setAlpha(1);
                }


            } else {
                // Pivots sit on the top edge, so scaling shrinks the views toward the top. The
                // left image pivots 40dp in from its left edge.
                leftTeamImage.setPivotX(40 * density);
                leftTeamImage.setPivotY(0);
                rightTeamImage.setPivotX(0);
                rightTeamImage.setPivotY(0);
                // Left score pivot follows the score text length: 2 chars use 30dp, 3 use 50dp,
                // anything else 10dp.
                switch (leftTeamScoreView.getText().length()) {
                    case 2:
                        leftTeamScoreView.setPivotX(30 * density);
                        break;
                    case 3:
                        leftTeamScoreView.setPivotX(50 * density);
                        break;

                    default:
                        leftTeamScoreView.setPivotX(10 * density);
                        break;
                }
                leftTeamScoreView.setPivotY(0);
                rightTeamScoreView.setPivotX(0);
                rightTeamScoreView.setPivotY(0);

                // Emblems shrink to half size at full collapse (1 - 1/2), scores to 0.57 (1 -
                // 43/100).
                leftTeamImage.setScaleX(1 - percentage / 2);
                leftTeamImage.setScaleY(1 - percentage / 2);
                rightTeamImage.setScaleX(1 - percentage / 2);
                rightTeamImage.setScaleY(1 - percentage / 2);

                leftTeamScoreView.setScaleX(1 - 43 * percentage / 100);
                leftTeamScoreView.setScaleY(1 - 43 * percentage / 100);
                rightTeamScoreView.setScaleX(1 - 43 * percentage / 100);
                rightTeamScoreView.setScaleY(1 - 43 * percentage / 100);


                leftTeamScoreView.setTranslationX(15 * density * percentage);
                // The -percentage term moves less than one pixel. The 1.8 * density part is a
                // fixed drop, e.g. 3.6px at density 2.
                leftTeamScoreView.setTranslationY((float) (-percentage + 1.8 * density));
                rightTeamScoreView.setTranslationY((float) (-percentage + 1.8 * density));

                leftTeamLayout.setTranslationY(percentage);
                rightTeamLayout.setTranslationY(-percentage);
                leftTeamImage.setTranslationY(-percentage + 5);
                rightTeamImage.setTranslationY(-percentage + 5);
            }

            // Multi-character left scores pull the team layouts 55dp inward at full collapse,
            // single ones 65dp. At density 3 that is 165px against 195px.
            if (leftTeamScoreView.getText().length() > 1) {
                leftTeamLayout.setTranslationX(55 * density * percentage);
                rightTeamLayout.setTranslationX(-55 * density * percentage);

                // The emblem shift depends on screenSize, compared with the Configuration
                // SCREENLAYOUT_SIZE constants. Default screens use xDpi / 2, so xDpi 400 at full
                // collapse moves the left emblem 140px (200 - 60). Right-side values mirror the
                // left.
                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        leftTeamImage.setTranslationX((xDpi - 60) * percentage);
                        rightTeamImage.setTranslationX((-xDpi + 60) * percentage);
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        leftTeamImage.setTranslationX((1.5f * xDpi - 60) * percentage);
                        rightTeamImage.setTranslationX((-1.5f * xDpi + 60) * percentage);
                        break;
                    default:
                        leftTeamImage.setTranslationX((xDpi / 2 - 60) * percentage);
                        rightTeamImage.setTranslationX((-xDpi / 2 + 60) * percentage);
                        break;
                }

                rightTeamScoreView.setTranslationX(-15 * density * percentage);
            } else {
                leftTeamLayout.setTranslationX(65 * density * percentage);
                rightTeamLayout.setTranslationX(-65 * density * percentage);

                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        leftTeamImage.setTranslationX((xDpi - 30) * percentage);
                        rightTeamImage.setTranslationX((-xDpi + 30) * percentage);
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        leftTeamImage.setTranslationX((1.5f * xDpi - 30) * percentage);
                        rightTeamImage.setTranslationX((-1.5f * xDpi + 30) * percentage);
                        break;
                    default:
                        leftTeamImage.setTranslationX((xDpi / 2 - 30) * percentage);
                        rightTeamImage.setTranslationX((-xDpi / 2 + 30) * percentage);
                        break;
                }

                // Single-character scores add a fixed 1.5dp offset to the right score on top of
                // the -15dp slide.
                rightTeamScoreView.setTranslationX((float) (-15 * density * percentage + 1.5 * density));
            }


            if (iVCompressedScoreBorder != null)
                iVCompressedScoreBorder.setAlpha(percentage);

            // Below 0.75, names, labels and the centre circle fade at twice the rate and reach 0
            // at 0.5. Review and preview texts reach 0 at 0.4, and on API 18 and below name and
            // date reach 0 at one third. From 0.75 up they are pinned to 0, and name becomes GONE.
            if (percentage < 0.75) {
                rightTeamName.setAlpha(1 - percentage * 2);
                leftTeamName.setAlpha(1 - percentage * 2);

                left.setAlpha(1 - percentage * 2);
                right.setAlpha(1 - percentage * 2);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    if (name != null) {
                        name.setVisibility(View.VISIBLE);
                        name.setAlpha(1 - percentage * 3);
                    }
                    if (date != null)
                        date.setAlpha(1 - percentage * 3);
                } else {
                    if (name != null) {
                        name.setVisibility(View.VISIBLE);
                        name.setAlpha(1 - percentage * 2);
                    }
                    if (date != null)
                        date.setAlpha(1 - percentage * 2);
                }


                if (centerCircleRelatedLayout != null)
                    centerCircleRelatedLayout.setAlpha(1 - percentage * 2);

                if (penaltyScoreViewLayout != null)
                    penaltyScoreViewLayout.setAlpha(1 - percentage * 2);

                if (tVReview1 != null && tVReview1.getVisibility() == View.VISIBLE) {
                    tVReview1.setAlpha((float) (1 - percentage * 2.5));
                }

                if (tVReview2 != null && tVReview2.getVisibility() == View.VISIBLE) {
                    tVReview2.setAlpha((float) (1 - percentage * 2.5));
                }

                if (tVPreview1 != null && tVPreview1.getVisibility() == View.VISIBLE) {
                    tVPreview1.setAlpha((float) (1 - percentage * 2.5));
                }

                if (tVPreview2 != null && tVPreview2.getVisibility() == View.VISIBLE) {
                    tVPreview2.setAlpha((float) (1 - percentage * 2.5));
                }

            } else {
                rightTeamName.setAlpha(0);
                leftTeamName.setAlpha(0);
                left.setAlpha(0);
                right.setAlpha(0);
                if (name != null)
                    name.setVisibility(View.GONE);
                if (date != null)
                    date.setAlpha(0);
                if (centerCircleRelatedLayout != null)
                    centerCircleRelatedLayout.setAlpha(0);
            }

            // Team layouts stop taking clicks only above 0.75, so at exactly 0.75 they are already
            // hidden but still clickable.
            if (percentage > 0.75f) {
                leftTeamLayout.setClickable(false);
                rightTeamLayout.setClickable(false);
            } else {
                leftTeamLayout.setClickable(true);
                rightTeamLayout.setClickable(true);
            }

        }
        // Stored outside the check so the next call compares against the latest value.
        prevPercentage = percentage;
    }

    public boolean isMatchHeaderCompressed() {
        return matchHeaderCompressed;
    }

    /**
     * Cancels any pending show so the latest request wins. If this throws, it retries after 300ms,
     * but only while mHandler is set.
     */
    public void hideAdView() {
        try {
            if (isAdViewVisible())
                bannerAdContainer.setVisibility(View.GONE);
            if (mHandler != null)
                mHandler.removeCallbacks(showAdViewRunnable);
        } catch (Exception ignored) {
            if (mHandler != null)
                mHandler.postDelayed(hideAdViewRunnable, 300);
        }
    }

    /**
     * Never shows the banner when adType is -1. Cancels any pending hide, and retries after 300ms
     * on an exception like hideAdView.
     */
    public void showAdView() {
        try {
            if (!isAdViewVisible() && !isAdtypeNone()) {
                bannerAdContainer.setVisibility(View.VISIBLE);
            }
            if (mHandler != null)
                mHandler.removeCallbacks(hideAdViewRunnable);
        } catch (Exception ignored) {
            if (mHandler != null)
                mHandler.postDelayed(showAdViewRunnable, 300);
        }
    }

    public boolean isAdViewVisible() {
        return bannerAdContainer != null && bannerAdContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // clear memory by clearing Glide
        Glide.get(this).clearMemory();
        // Only a request to the VM, made after Glide's memory cache is cleared.
        System.gc();
    }

    public void showProgressLayout() {
        if (preloadViewLayout != null)
            preloadViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the preload layout at once, and does nothing if the view was never bound.
     */
    public void removeProgressLayoutOnlyRightAway() {
        if (preloadViewLayout != null)
            preloadViewLayout.setVisibility(View.GONE);
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public int getInfoId() {
        return infoId;
    }

    /**
     * An adType of -1 means no ad.
     */
    public boolean isAdtypeNone() {
        return adType == Constants.ADTYPE_NONE;
    }

    /**
     * A negative forumFragmentIndex means there is no forum page. Any exception while reading the
     * pager also yields false.
     */
    public boolean isInForumFragment() {
        boolean isInForum = false;
        try{
            if(forumFragmentIndex >= 0) {
                boolean currentIsForumFragment = detailedActivityViewPager.getCurrentItem() == forumFragmentIndex;
                if (currentIsForumFragment) {
                    isInForum = true;
                }
            }
        }catch (Exception ignored){

        }
        return isInForum;
    }

    /**
     * Only category 1 is handled, and any other value is ignored. The field is nulled so the next
     * create builds a fresh popup.
     */
    @Override
    public void clearPopupViews(int category) {
        // 1: first write popup
        if (category == 1) {
            dismissPopupWindowView(firstWritePopupWindow);
            firstWritePopupWindow = null;
        }
    }

    /**
     * Builds a popup only when none exists or the current one is not showing, so repeated calls do
     * not stack popups. Failures are logged, not thrown.
     */
    public void createFirstWriteTermsOfUsePopup() {
        try {
            if (firstWritePopupWindow == null || !firstWritePopupWindow.isShowing()) {
                View popupView = createFirstWriteWarningPopupView(context, UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()));
                firstWritePopupWindow = createPopupWindowWithTheGivenViewAtTheCenter(entireLayout, popupView);
                attachFirstWritePopupWindowRelatedListeners(firstWritePopupWindow, popupView, new Intent(this, InAppBrowserActivity.class), this, this, appLang);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns null when realmSessionRepository is not injected, so callers must check before
     * subscribing. The work runs on the io scheduler and results arrive on the main thread.
     */
    public Observable<List<RealmPlayerSimple2>> getPlNamesObservable(BaseCallParams<String> params) {
        if (realmSessionRepository != null)
            return realmSessionRepository.getPlayersNamesFromWebByIds(params.getExtraData(), params.getUserAgent(), params.getUserId(), params.getLocale())
                    .subscribeOn(Schedulers.io()) //background thread
                    .observeOn(AndroidSchedulers.mainThread()); //UI thread

        return null;
    }

    /**
     * Returns null when realmSessionRepository is not injected. Same threading as
     * getPlNamesObservable.
     */
    public Observable<List<RealmTeamSimple2>> getTeNamesObservable(BaseCallParams<String> params) {
        if (realmSessionRepository != null)
            return realmSessionRepository.getTeamsNamesFromWebByIds(params.getExtraData(), params.getUserAgent(), params.getUserId(), params.getLocale())
                    .subscribeOn(Schedulers.io()) //background thread
                    .observeOn(AndroidSchedulers.mainThread()); //UI thread

        return null;
    }

    /**
     * Returns null when sessionRepository is not injected. The call passes true along with the
     * ids.
     */
    public Observable<Team> getTeamsObservable(BaseCallParams<List<Integer>> params) {

        if (sessionRepository != null)
            return sessionRepository.getTeamsByIds(params.getExtraData(), true, params.getUserAgent(), params.getUserId(), params.getLocale())
                    .subscribeOn(Schedulers.io()) //background thread
                    .observeOn(AndroidSchedulers.mainThread()); //UI thread

        return null;
    }

    /**
     * Returns null when sessionRepository is not injected. The call passes true along with the
     * ids.
     */
    public Observable<Player> getPlayersObservable(BaseCallParams<List<Integer>> params) {

        if (sessionRepository != null)
            return sessionRepository.getPlayersByIds(params.getExtraData(), true, params.getUserAgent(), params.getUserId(), params.getLocale())
                    .subscribeOn(Schedulers.io()) //background thread
                    .observeOn(AndroidSchedulers.mainThread()); //UI thread

        return null;
    }

    /**
     * Sends event TOD01 with the target category as a string under val_int. Failures are logged
     * and do not reach the caller.
     */
    public void sendTodayEvent(int targetCategory) {
        try {
            Map<String, String> params = new ArrayMap<>();
            params.put("val_int", String.valueOf(targetCategory));
            sendRegularEvent("TOD01", params);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Packs the stored auth platform, platform user id, language, user agent and id under fixed
     * keys. It then hands the stored failed like and dislike arrays to resendFailedLike.
     */
    public void resendFailedLikeOrDislike() {
        Pair platformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
        String authPlatformName = (String) platformNameAndUserId.first;
        String platformUserId = (String) platformNameAndUserId.second;

        Bundle args = new Bundle();
        args.putString("auth_platform", authPlatformName);
        args.putString("platformUserId", platformUserId);

        args.putString("language", language);
        args.putString("userAgent", userAgent);
        args.putString("userId", id);

        resendFailedLike(likeFailedString, dislikeFailedString, args);
    }


    // Records a failed like or dislike for the given item and sends the failure event.
    public void saveLikeOrDislikeAndSendLog(String commentId, String change, int roundNum) {
        try {
            switch (roundNum) {
                case 0:
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[0], commentId);
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[0], commentId);
                    break;
                case 1:
                    likeFailedString[0] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[0], commentId);
                    dislikeFailedString[0] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[0], commentId);
                    break;
                case 2:
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[1], commentId);
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[1], commentId);
                    break;
                case 3:
                    likeFailedString[1] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[1], commentId);
                    dislikeFailedString[1] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[1], commentId);
                    break;
                case 6:
                    likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[3], commentId);
                    dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[3], commentId);
                    break;
                case 7:
                    likeFailedString[3] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[3], commentId);
                    dislikeFailedString[3] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[3], commentId);
                    break;
                case 8:
                    likeFailedString[4] = UtilFuncs.addOrRemoveFailedLike(true, likeFailedString[4], commentId);
                    dislikeFailedString[4] = UtilFuncs.addOrRemoveFailedDislike(false, dislikeFailedString[4], commentId);
                    break;
                case 9:
                    likeFailedString[4] = UtilFuncs.addOrRemoveFailedLike(false, likeFailedString[4], commentId);
                    dislikeFailedString[4] = UtilFuncs.addOrRemoveFailedDislike(true, dislikeFailedString[4], commentId);
                    break;
            }
        } catch (StringIndexOutOfBoundsException e) {
            Crashlytics.logException(e);
            Timber.e(e);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
        // This runs after both catch blocks, so the FAI01 event is sent even when updating the
        // failure strings throws.
        ArrayMap<String, String> authParam = new ArrayMap<>();
        authParam.put("val_int", change);
        sendRegularEvent("FAI01", authParam);
    }

    /**
     * Watches global layout changes and reports the keyboard as open when the visible window is
     * shorter than the root view by at least the threshold.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        try {
            final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private final int defaultKeyboardHeightDP = 100;
                // The threshold is 100dp, plus 48dp on API 21 and above. For example, at density
                // 2.0 that is 148dp, or 296px.
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
                private final Rect rect = new Rect();
                private boolean alreadyOpen;

                @Override
                public void onGlobalLayout() {
                    int thresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP,
                            parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    // This is the root view height minus the visible frame height. For example, a
                    // 1920px root with 1500px visible gives 420, which counts as open at a 296px
                    // threshold.
                    int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                    boolean isOpen = heightDiff >= thresholdPx;
                    // The listener fires only when the state changes. alreadyOpen starts false, so
                    // an initial closed layout reports nothing.
                    if (isOpen == alreadyOpen) {
                        return;
                    }
                    alreadyOpen = isOpen;
                    onKeyboardVisibilityListener.onVisibilityChanged(isOpen);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isOpen) {
        try {
            if (isOpen) {
                if (cLChoices != null) {
                    cLChoices.setVisibility(View.VISIBLE);
                }
                hideAdView();
            } else {
                if (cLChoices != null) {
                    cLChoices.setVisibility(View.GONE);
                }
                showAdView();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    public void hideKeyboard() {
        if (eTComment != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(eTComment.getWindowToken(), 0);
            }
        }
    }

    // Updates the layout for post according to log in state
    private void updateCommentLayout() {
        try {
            // A logInType of 0 means not logged in.
            int logInType = pref.getInt("logInType", 0);
            if (context != null && btnPost != null && eTComment != null && vAnonymousPost != null && tVNumBytes != null) {
                // If not logged in, permission to post depends on Anonymous setting
                // If logged in, permission to post depends on whether email is verified and Allow posting setting value
                int state;
                // The states are: 0 is logged out and anonymous posting is off; 1 is logged out
                // with it on, or logged in with an unconfirmed email and the setting equal to 1; 2
                // is logged in with an unconfirmed email and any other setting; 3 is every other
                // logged-in case.
                if (logInType == 0 && pref.getInt("anonymousPostAuthorization", 0) == 0)
                    state = 0;
                else if (logInType == 0 || (UtilFuncs.isEmailLoggedInButNotConfirmed(pref) && pref.getInt("anonymousPostAuthorization", 0) == 1))
                    state = 1;
                else if (UtilFuncs.isEmailLoggedInButNotConfirmed(pref))
                    state = 2;
                else state = 3;

                tVNumBytes.setTypeface(robotoRegular);
                btnPost.setVisibility(View.VISIBLE);
                // The post button always starts disabled here, whatever the state.
                btnPost.setEnabled(false);
                eTComment.setHint(getString(R.string.SS111));
                // Only states 1 and 3 allow typing. In those states the byte counter is shown and
                // the anonymous-post view is hidden; the other states show the reverse.
                eTComment.setEnabled(state == 1 || state == 3);
                eTComment.requestFocus();
                vAnonymousPost.setVisibility(state == 1 || state == 3 ? View.GONE : View.VISIBLE);
                tVNumBytes.setVisibility(state == 1 || state == 3 ? View.VISIBLE : View.GONE);
                // The counter starts at 0 out of a 130 limit.
                tVNumBytes.setText(UtilFuncs.createNumBytesString(context, 0, 130, getThemeType()));
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public void actionToTakeWhenReadyToWrite() {
    }

    // Compare two chars, where '0' stands for an unfilled item
    private String changeInEachItem(char a, char b) {
        // Equal chars, or two different filled chars, give "3". Filled to empty gives "2", and
        // empty to filled gives "4".
        if (a == b) {
            return "3";
        } else if (a == '0' && b != '0') {
            return "4";
        } else if (a != '0' && b == '0') {
            return "2";
        } else {
            return "3";
        }
    }

    private void updateUnfilledTeamNames() {

    }

    public boolean isLeagueWCQ(int league, int tab, int season) {
        // This is true only for tab 0 in season 77, and only when league is not 48.
        return league != 48 && tab == 0 && season == 77;
    }

    // Fetch corresponding paint page based on league/initial selection for respective tab page
    private int leagueOrPlayerPage(int tab) {
        return tab + 1;
    }

    private int leagueFootballFTPage(int tab) {
        // This has the same offset as leagueFootballFTNVPage, so both map tab 0 to page 2.
        return tab + 2;
    }

    private int leagueFootballFTNVPage(int tab) {
        return tab + 2;
    }


    /**
     * Tab 4 goes to page 8, and tabs 5 to 7 go to pages 5 to 7. Unknown tabs fall back to page 1.
     */
    private int leagueFootball8Page(int tab) {
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 8;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Tabs 3 and 4 skip page 4. Every other tab maps to tab + 1, including tabs outside the
     * expected range.
     */
    private int leagueFootballIFTNVPage(int tab) {
        switch (tab) {
            case 3:
                return 5;
            case 4:
                return 6;
            default:
                return tab + 1;
        }
    }

    /**
     * This has the same mapping as leagueFootballIFTNVPage.
     */
    private int leagueBaseballIFTNVPage(int tab) {
        switch (tab) {
            case 3:
                return 5;
            case 4:
                return 6;
            default:
                return tab + 1;
        }
    }


    // Fetch corresponding paint page based on Football(Regular) initial selection for respective tab page
    private int regFootballMatchPage(int tab) {
        // Match pages send tab 0 to page 10. Unknown tabs return page 1.
        switch (tab) {
            case 0:
                return 10;
            case 1:
                return 1;
            case 2:
                return 4;
            case 3:
                return 2;
            case 4:
                return 5;
            case 5:
                return 8;
            case 6:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Page 4 is skipped: tabs 3 and 4 go to pages 5 and 6.
     */
    private int regFootballBaseballTeamPage(int tab) {
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 5;
            case 4:
                return 6;
            default:
                return 1;
        }
    }

    /**
     * This is like regFootballMatchPage with page 3 added at tab 4, which shifts the later tabs by
     * one.
     */
    private int fullFootballMatchPage(int tab) {
        switch (tab) {
            case 0:
                return 10;
            case 1:
                return 1;
            case 2:
                return 4;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 5;
            case 6:
                return 8;
            case 7:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Tabs 2 and 3 go to pages 4 and 3 in swapped order, and tab 6 jumps to page 8.
     */
    private int fullFootballBasketballTeamPage(int tab) {
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 8;
            default:
                return 1;
        }
    }

    /**
     * Tabs 3 and 4 jump to pages 8 and 7.
     */
    private int regBaseballMatchPage(int tab) {
        switch (tab) {
            case 0:
                return 10;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 8;
            case 4:
                return 7;
            default:
                return 1;
        }
    }

    // Fetch corresponding paint page based on Baseball(Full) initial selection for respective tab page
    private int fullBaseballMatchPage(int tab) {
        // Tab 6 is the only tab that reaches page 9.
        switch (tab) {
            case 0:
                return 10;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 5;
            case 4:
                return 8;
            case 5:
                return 7;
            case 6:
                return 9;
            default:
                return 1;
        }
    }

    /**
     * Tabs 2 and 3 go to pages 4 and 3 in swapped order; the rest follow in order.
     */
    private int fullBaseballTeamPage(int tab) {
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            default:
                return 1;
        }
    }

    // Fetch corresponding paint page based on Basketball(Full) initial selection for respective tab page
    private int fullBasketballMatchPage(int tab) {
        // Tabs without a case fall out of the switch and return page 1.
        switch (tab) {
            case 0:
                return 10;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 5;
            case 4:
                return 8;
            case 5:
                return 7;
        }
        return 1;
    }

    // Fetch corresponding paint page based on Football(8Tab) initial selection for respective tab page
    private int fullFootball8TabTeamPage(int tab) {
        // Tab 4 goes to page 9, and page 7 is never returned.
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 9;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 8;
            default:
                return 1;
        }
    }

    // Fetch corresponding paint page based on national team initial selection for respective tab page
    private int nationalFootballTeamPage(int tab) {
        // Page 3 is skipped, and tab 5 jumps to page 8.
        switch (tab) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 8;
            default:
                return 1;
        }
    }
}
