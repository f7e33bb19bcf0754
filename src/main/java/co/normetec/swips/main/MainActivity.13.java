package co.normetec.swips.main;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import co.normetec.domain.entities.HotEvent;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.board.PostsAndCommentsCareTaker;
import co.normetec.swips.board.PostsAndCommentsMemento;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.main.feeds.AllFeedViewModel;
import co.normetec.swips.main.feeds.FeedFollowing;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.leftNav.MainLeftNavRecyclerViewAdapter;
import co.normetec.swips.main.newsandvideos.NvCareTaker;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.main.scores.ScoresCareTaker;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.scores.ScoresMemento;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsRecyclerViewAdapter;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

// Here we define all the fragment pager adapters, tab names along with the numbers of fragments
public class MainActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener, BaseView,
        GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface, ClearPopupViewInterface {

    // tab and pager
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.mainActivityViewPager)
    MyViewPager mainActivityViewPager;

    // Feed
    MainActivityFeedsFragmentPagerAdapter fragmentPagerAdapterFeeds;
    AllFeedViewModel allFeedViewModel;
    List<FeedsFragment> myFeedFragments;

    List<UserPreference> allUserPreferenceExceptMatch;
    List<Info> allFollowedInfoObservingOrder;
    List<Info> preferenceInfoList;
    List<HotEvent> hotEventList;
    List<Info> popularLeagues;
    int[] preferencesType;

    List<Info> favoriteLeagues;
    List<Info> favoriteTeams;
    List<Info> favoritePlayers;

    List<Integer> leaguePref;
    List<Integer> teamPref;
    List<Integer> playerPref;
    List<Integer> matchPref;

    int leagueSize = 0;
    int teamSize = 0;
    int playerSize;
    int pastLeagueSize = 0;
    int pastTeamSize = 0;
    int pastPlayerSize = 0;

    boolean keepCurrentFragmentManager = false;
    int[] leagueIds;
    int[] teamIds;
    int[] playerIds;
    int[] matchIds;

    ScoresFragment scoresFragments[];
    String[] tabNames;
    String[] scoresTabNames;
    String[] newsTabNames;
    String[] videoTabNames;
    int spinnerIndex;

    // Scores
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterScores;
    ScoresCareTaker scoresCareTaker;

    // News
    NvFrag[] newsFragments;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterNews;
    NvCareTaker newsCareTaker;

    // Video
    NvFrag[] videosFragments;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterVideos;
    NvCareTaker nvCareTaker;

    // Team board
    TeamBoardFragment[] teamBoardFragments;
    PostsAndCommentsCareTaker postsAndCommentsCareTaker;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterTeamBoards;

    MainLeftNavRecyclerViewAdapter mainLeftNavRecyclerViewAdapter;
    ViewAllFollowingsRecyclerViewAdapter rightNavRecyclerViewAdapter;

    int imageUsageLevel;
    boolean imageUsageLevelChanged;
    String locale;
    boolean newsLangChanged;
    boolean firstTime;
    boolean pauseAnyScoreDownload;
    boolean executeRefresh;
    @Inject@Named ("RobotoBold") Typeface robotoBold;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    @Inject
    SharedPreferences pref;
    boolean isFollowingFootballOnly;

    boolean scrollToFirst;

    /**
     * Builds and registers the feed view model for one feed page. Page 0 is the favorites feed
     * made from all four preference lists; every other page follows one league, team or player.
     * Any exception is logged to Crashlytics and not rethrown, so a failed page simply gets no
     * view model.
     */
    public void addFeedViewModel(int fragmentId) {
        try {
            FeedFollowing feedFollowing;
            String customFeedKeyInfoTypeType;
            String customFeedKeyId;

            if (fragmentId == 0) {
                customFeedKeyInfoTypeType = pref.getString("all_feeds", "202001");
                customFeedKeyId = DomainUtils.buildStringIds(listOfIntegerToArrayOfInt(leaguePref), listOfIntegerToArrayOfInt(teamPref), listOfIntegerToArrayOfInt(playerPref), listOfIntegerToArrayOfInt(matchPref));
                feedFollowing = new FeedFollowing("fav", customFeedKeyId, isFollowingFootballOnly);
                if (getApplication() instanceof AndroidApplication) {
                    // The favorites view model is only registered when the application is an
                    // AndroidApplication, because the tip card score list comes from it; otherwise
                    // page 0 gets none.
                    allFeedViewModel.putFeedViewModel(fragmentId, feedFollowing, locale, customFeedKeyInfoTypeType, ((AndroidApplication) getApplication()).getTipcardScoreList());
                }
            } else {
                String infoType = null;
                String id = null;
                if (pref.getBoolean("haveChangedFeedOrder", false)) {
                    UserPreference userPreference = allUserPreferenceExceptMatch.get(fragmentId - 1); // because allUserPreferenceExceptMatch does not contain myFavorites
                    switch (userPreference.getInfoType()) {
                        // Ids use the "league;team;player " layout with a trailing space, so the
                        // id sits in the slot for its type. An unknown info type leaves infoType
                        // null and nothing is registered.
                        case 0:
                            infoType = "le";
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
                    int leagueSize1 = leaguePref.size();
                    int teamSize1 = teamPref.size();
                    int playerSize1 = playerPref.size();

                    // Without a custom order, pages after 0 run players first, then teams, then
                    // leagues. Example with 2 leagues, 3 teams and 1 player: page 1 is player 0,
                    // pages 2 to 4 are teams 0 to 2, pages 5 and 6 are leagues 0 and 1.
                    if (fragmentId > 0) {

                        int third = leagueSize1 + teamSize1 + playerSize1;

                        // A page past the last followed info leaves infoType null, so no view
                        // model is registered for it.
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
                    // Only the favorites feed receives the tip card list; single-info feeds pass
                    // null.
                    allFeedViewModel.putFeedViewModel(fragmentId, feedFollowing, locale, customFeedKeyId, null);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Rebuilds scores, news, videos, team board and feed pages after preferences are loaded. With
     * keepCurrentFragmentManager set, follower counts, both nav drawers and preferenceInfoList
     * keep their previous values.
     */
    public void routineAfterAllUserPrefInfoRetrievedFromTheDb() {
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
            // preferenceInfoList holds leagues, then teams, then players; it feeds the left nav
            // and the followings of news and videos page 0.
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

        // The first call adds the memento for the personal scores page. Later calls clear the page
        // and reuse its memento with the new ids instead of adding another one.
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

        if (firstTime) {
            InfoIds infoIds1 = new InfoIds(new int[]{-5}, new int[]{-1}, null, null);
            scoresFragments[1].setIdsAndImageUsageLevel(infoIds1, true);
            InfoIds infoIds2 = new InfoIds(new int[]{-5}, new int[]{-23}, null, null);
            scoresFragments[2].setIdsAndImageUsageLevel(infoIds2, true);
            InfoIds infoIds3 = new InfoIds(new int[]{-5}, new int[]{-26}, null, null);
            scoresFragments[3].setIdsAndImageUsageLevel(infoIds3, true);

            // These mementos must be added after the one for page 0, so that caretaker index i
            // matches scoresFragments[i]; the loops below rely on the same pairing for news and
            // videos.
            scoresCareTaker.add(new ScoresMemento(String.valueOf(1), "", -1));
            scoresCareTaker.add(new ScoresMemento(String.valueOf(23), "", -1));
            scoresCareTaker.add(new ScoresMemento(String.valueOf(26), "", -1));
        }

        // Any result other than -1 turns on the ad flag of the news and video mementos.
        int adType = getAdType(imageUsageLevel == 0 ? 1 : 0);

        // News
        if (newsCareTaker.getByIndex(0) == null) {
            // As with scores, page 0 gets a new memento only once; later calls destroy its saved
            // data and reload with the new ids.
            newsCareTaker.add(new NvMemento(teamLeaguePlayerId, matchIdString, -2, adType != -1));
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

            newsCareTaker.add(new NvMemento(String.valueOf(1), "", 12, adType != -1));
            newsCareTaker.add(new NvMemento(String.valueOf(23), "", 12, adType != -1));
            newsCareTaker.add(new NvMemento(String.valueOf(26), "", 12, adType != -1));
        }

        // Videos
        if (nvCareTaker.getByIndex(0) == null) {
            nvCareTaker.add(new NvMemento(teamLeaguePlayerId, matchIdString, -2, adType != -1));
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

            nvCareTaker.add(new NvMemento(String.valueOf(1), "", 12, adType != -1));
            nvCareTaker.add(new NvMemento(String.valueOf(23), "", 12, adType != -1));
            nvCareTaker.add(new NvMemento(String.valueOf(26), "", 12, adType != -1));
        }

        // Team board
        String teamBoardsIds = DomainUtils.buildStringIds(null, teamIds, null).replaceAll(";", "").trim();
        // A board memento is added on every call, not only when none exists yet.
        postsAndCommentsCareTaker.add(new PostsAndCommentsMemento(teamBoardsIds, -2, getAdType(3)!=-1));
        teamBoardFragments[0].setIdAndInfoType(teamBoardsIds, -2);

        // In case the news language or the image usage level has changed
        if (newsLangChanged || imageUsageLevelChanged) {
            // Every news and video page is told about the change, but only a language change drops
            // saved data and reloads. Both flags are cleared afterwards so the next call skips
            // this block.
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

            // The feed locale is reset even when only the image usage level changed.
            allFeedViewModel.changeLocale(locale);

            newsLangChanged = false;
            imageUsageLevelChanged = false;
        }

        if (firstTime) {
            // The non-feed pager adapters are built once; the last argument is their tab position,
            // 1 to 4, with 0 used by the feeds adapter.
            fragmentPagerAdapterTeamBoards = new MainActivityNonFeedsFragmentPagerAdapter(getSupportFragmentManager(), teamBoardFragments, 4);

            fragmentPagerAdapterVideos = new MainActivityNonFeedsFragmentPagerAdapter(getSupportFragmentManager(), videosFragments, 3);

            fragmentPagerAdapterNews = new MainActivityNonFeedsFragmentPagerAdapter(getSupportFragmentManager(), newsFragments, 2);

            fragmentPagerAdapterScores = new MainActivityNonFeedsFragmentPagerAdapter(getSupportFragmentManager(), scoresFragments, 1);
        }

        executeRefresh = false;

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
                // With the fragments kept, only the favorites page is renumbered.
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
        scoresTabNames = new String[4];
        // Index 0 is the personal page. Indexes 1 to 3 use the same strings in scores, news and
        // videos and line up with the fixed pages for ids 1, 23 and 26.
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

    /**
     * The tabs have just been repopulated, so selection waits for the next layout pass. The flag
     * lets the listener act only once per call.
     */
    public void scrollTabToTheFirst() {
        scrollToFirst = true;
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (scrollToFirst) {
                            tabLayout.getTabAt(0).select();
                            tabLayout.scrollTo(0, 0);
                            scrollToFirst = false;
                        }
                    }
                });
    }

    /**
     * Returns null, not an empty array, for a null or empty list. A null element throws on
     * unboxing.
     */
    public static int[] listOfIntegerToArrayOfInt(List<Integer> l) {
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
        // Read before makeMyFeedFragments, which creates the list on the first call.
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
        // Counts from the previous preferences; the list itself may be longer because hidden pages
        // stay in it.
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
            // Growing first shows hidden pages again, up to the smaller of the new count and the
            // list size, then adds the rest. Example: list of 7, 5 before, 9 now: pages 5 and 6
            // are shown, pages 7 and 8 are added.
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
                    // A page restored by the fragment manager under tag "fe" plus its index is
                    // reused rather than created again.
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
            // On the first call the previous counts are ignored and pages are made from the
            // current list size up to the new count.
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
            // Runs even when the count is unchanged, in which case the list itself is left alone.
            fragmentPagerAdapterFeeds.setCount(teamSize + 1 + playerSize + leagueSize);
        }
    }

    /**
     * Renumbers every shown page; the list must hold at least one more page than followed infos.
     */
    public void updateMyFeedFragments() {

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

    /**
     * Only -2 for favorites and info types 0 to 2 are forwarded; other values are ignored.
     */
    public void updateFeedPrefOfFeedCareTakerOfCertainInfoType(int infoType, String infoId) {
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

}
