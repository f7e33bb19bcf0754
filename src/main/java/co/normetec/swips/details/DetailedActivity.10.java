package co.normetec.swips.details;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import co.normetec.data.utils.Utils;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.discussionboard.DiscussionBoardFragment;
import co.normetec.swips.details.common.discussionboard.PollAndCommentsMemento;
import co.normetec.swips.details.common.injuries.InjuriesFragment;
import co.normetec.swips.details.match.commentary.MaCoFrag;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBkFragment;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBsFragment;
import co.normetec.swips.details.match.facts.fo.MatchFactsFoFragment;
import co.normetec.swips.details.match.info.MatchInfoFragment;
import co.normetec.swips.details.match.lineup.MatchLineupFootballFragment;
import co.normetec.swips.details.match.stats.bk.MatchStatsBkFragment;
import co.normetec.swips.details.match.stats.bs.MatchStatsBsFragment;
import co.normetec.swips.details.match.stats.fo.MatchStatsFoFragment;
import co.normetec.swips.details.nonmatch.info.NonmatchInfoFragment;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeFrag;
import co.normetec.swips.details.nonmatch.playerStats.PlStFrag;
import co.normetec.swips.details.nonmatch.social.SocialFragment;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoFrag;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.main.scores.ScoresMemento;
import co.normetec.swips.main.transfer.TransferFragment;
import co.normetec.swips.main.transfer.TransferMemento;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {

    String[] footballMatchDetailsTabItems;
    String[] footballMatchRegTabItems;
    String[] basketballMatchDetailsTabItems;
    String[] baseballMatchDetailsTabItems;
    String[] baseballMatchRegTabItems;
    String[] tabMenus;
    boolean team1AndTeam2InfoReceivedForMatch;
    int matchTeam1Id;
    int matchTeam2Id;
    public int infoId;
    public int infoType;
    public int infoSportType;
    public int leagueCategory;
    boolean isNationalFoTeam = false;

    int scheduleFragmentIndex;
    int leadersFragmentIndex;
    int transferFragmentIndex;
    int socialFragmentIndex;
    int injuriesFragmentIndex;
    int videosFragmentIndex;
    int newsFragmentIndex;
    int standingsFragmentIndex;
    int personalStatFragmentIndex;
    int rosterFragmentIndex;

    int infoFragmentIndex;
    int forumFragmentIndex;
    int matchFactsFragmentIndex;
    int matchStatsFragmentIndex;
    int matchLineupFragmentIndex;
    int matchCommentaryFragmentIndex;

    FragmentManager fragmentManager;

    int pageNum;
    public String appLang;
    Fragment[] myFragments;
    Bundle standingsFragmentArgs;

    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;

    TransferMemento transferMemento;
    ScoresMemento scoresMemento;
    NvMemento videoMemento;
    NvMemento newsMemento;
    PollAndCommentsMemento pollAndCommentsMemento;

    AdRequest adRequest;
    FragmentPagerAdapter fragmentPagerAdapter;

    @BindView(R.id.detailedActivity_tabLayout)
    TabLayout detailedActivityTabLayout;
    @BindView(R.id.detailedActivityViewPager)
    MyViewPager detailedActivityViewPager;
    @BindView(R.id.name)
    TextView name;
    boolean enteredFromPush;
    int pushedContentId;

    @BindView(R.id.cLComment)
    public ConstraintLayout cLComment;
    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    TextView bsTimeTextView;
    LinearLayout timeLayoutTopEmptySpace;
    LinearLayout timeLayoutBottomEmptySpace;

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
                case 1: {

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

                case 26: {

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
                case 23: {

                    timeLayoutTopEmptySpace.setVisibility(View.GONE);
                    if (timeLayoutBottomEmptySpace != null) {
                        timeLayoutBottomEmptySpace.setVisibility(View.GONE);
                    }
                    bsTimeTextView.setVisibility(View.VISIBLE);
                    bsTimeTextView.setTypeface(robotoRegular);

                    // The six basketball pages keep the baseball 7-page order without the injuries
                    // tab.
                    if (Utils.isOneOfTheBasketballLeagueCategoriesWith6MatchPages(leagueCategory)) {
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

            if (infoSportType == 1) {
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
            } else if (infoSportType == 26) {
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
                if (infoSportType == 1) {
                    if (Utils.isOneOfTheFootballLeagueCategoriesWithFTNVTabDetailedPage(leagueCategory)) {
                        // This helper receives the raw entry code, since the remapping to tab
                        // indices happens only after this branch.
                        setUpRegFootballLeagueFTNVTabs(pageNum);
                    } else {
                        setUpLimitedCupFootballLeagueTabs();
                    }
                } else if (infoSportType == 26) {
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

            if (infoSportType == 1) {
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
            } else if (infoSportType == 26) {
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
                if (infoSportType == 26) {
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

                } else if (infoSportType == 23) {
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
                if (infoSportType == 1) {
                    // In this branch, a football team that is neither national nor in the IFTNV
                    // categories gets no layout from this method.
                    if (isNationalFoTeam) {
                        setupNationalFootballTabs(standingsFragmentArgs, pageNum);
                    } else if (Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTeamPage(leagueCategory)) {
                        setUpRegFootballIFTNVTabs(false, pageNum);
                    }
                } else if (infoSportType == 26) {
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
        if (adType == 0) {
            adRequest = new AdRequest.Builder().build();
        } else if (adType != -1) {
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

}
