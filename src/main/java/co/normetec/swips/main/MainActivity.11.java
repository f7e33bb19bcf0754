package co.normetec.swips.main;
import android.content.Context;
import android.graphics.Typeface;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import butterknife.BindView;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.main.feeds.FeedFollowing;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.ScoresFragFactory;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.views.MyNavigationDrawer;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        BaseView,
        GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface, ClearPopupViewInterface {

    Bus bus;

    @Inject
    Context context;

    int savedSpinnerIndex;
    int feedEntityId;

    boolean resumedJustNow;

    boolean printFe01ForThe1stTime;

    ScoresFragment[] scoresFragments;
    NvFrag[] newsFragments;
    NvFrag[] videosFragments;
    TeamBoardFragment[] teamBoardFragments;

    List<FeedsFragment> myFeedFragments;


    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    int spinnerIndex;


    String[] tabNames;
    String[] scoresTabNames;
    String[] newsTabNames;
    String[] videoTabNames;

    @BindView(R.id.drawer_layout)
    MyNavigationDrawer drawer;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.mainActivityViewPager)
    MyViewPager mainActivityViewPager;

    int previousPosition;
    /**
     * Holds the spinner position (0–4) whose page-change listener is currently attached to the
     * pager.
     */
    int previousViewPager;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.searchImg)
    ImageView searchImg;

    List<Info> favoriteLeagues;
    List<Info> favoriteTeams;
    List<Info> favoritePlayers;

    MainActivityFeedsFragmentPagerAdapter fragmentPagerAdapterFeeds;

    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterScores;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterNews;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterVideos;
    MainActivityNonFeedsFragmentPagerAdapter fragmentPagerAdapterTeamBoards;


    boolean firstTime;

    List<Info> preferenceInfoList;


    /**
     * Each flag, when set, makes the next spinner switch skip teardown, setup and the index
     * update. updateSpinnerIndex then clears it.
     */
    boolean movedDirectlyToFeedBefore = false;
    boolean movedDirectlyToScoresBefore = false;
    boolean movedDirectlyToNewsBefore = false;
    boolean movedDirectlyToVideosBefore = false;
    boolean movedDirectlyToTeamBoardBefore = false;

    boolean activityRecreatedAfterKilled;

    boolean changedPreferenceInNonFeedSpinner = false;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The item id selects the list (0 leagues, 1 teams, 2 players) and the item order is the
        // index into it. Menu order must match list order, or the wrong entity opens or get() goes
        // out of range. Other ids only close the drawer.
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
            // Landing on the first feed page under a name without "FE" sends no val_int. Every
            // other case adds one.
            if (feedPosition == 0 && !pageName.contains("FE")) {
                sendPageMoveEventBetweenFeedPages(pageName, getParamMapWithAdsInStringForPageMoveEvent());
            } else {
                Map<String, String> paramMap = getParamMapWithAdsInStringForPageMoveEvent();
                // For position 0 this goes through getFe01ValInt, which can consume the one-time
                // negation.
                paramMap.put("val_int", String.valueOf(feedPosition == 0 ? getFe01ValInt() : valInt));
                sendPageMoveEventBetweenFeedPages(pageName, paramMap);
            }

            getAdsViewed().clear();
            // The viewed-ads set is emptied first, then counting restarts on the landing fragment.
            // A position past the end of myFeedFragments throws, and the exception is logged by
            // the catch below.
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
        if (activityRecreatedAfterKilled) {
            previousPosition = 0;
            previousViewPager = 0;
            // Restores the page shown before the process was killed. In both branches
            // previousViewPager is reset to 0, so the first teardown targets the feed listener.
            spinnerSelectionEquivalentFunc(savedSpinnerIndex);
        } else {
            previousPosition = 0;
            previousViewPager = 0;
            spinnerSelectionEquivalentFunc(0);
        }
    }

    /**
     * Positions are 0 feed, 1 scores, 2 news, 3 videos, 4 team board. Any other value still runs
     * teardown and updates the index, but shows nothing new.
     */
    public void spinnerSelectionEquivalentFunc(int position) {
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
            // Only the feed flag is reset here. The spinner index and previousViewPager keep their
            // old values after a failed switch.
            movedDirectlyToFeedBefore = false;
            Timber.d("spinNavError: %s", e.toString());
        }
    }


    public void closeCurrentSpinnerItem() {
        // Teardown runs only when no movedDirectly flag is set. If one is set, the matching switch
        // method also returns early, so the current adapter, tabs and listener all stay in place.
        if (!movedDirectlyToFeedBefore && !movedDirectlyToScoresBefore && !movedDirectlyToNewsBefore && !movedDirectlyToVideosBefore && !movedDirectlyToTeamBoardBefore) {

            tabLayout.removeAllTabs();

            // Runs before any switch method overwrites spinnerIndex, so it records the page being
            // left, not the one being entered.
            setLastFragmentBeforeMoving(spinnerIndex);


            // previousViewPager must name the listener that was actually added, or that listener
            // stays attached and keeps firing alongside the new one. Any value other than 0–3
            // removes the team board listener.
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
        switch (position) {
            case 0:
            // Out-of-range positions fall back to the feed title.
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
        if (movedDirectlyToFeedBefore) return;

        tabLayout.setVisibility(View.VISIBLE);

        // After a preference change made from another spinner page, the feed always opens on its
        // first tab, whatever currentItem was passed.
        if (changedPreferenceInNonFeedSpinner) {
            changedPreferenceInNonFeedSpinner = false;
            currentItem = 0;
        }
        populateTabLayout(tabLayout, tabNames, robotoBold);

        setTextForName(0);

        spinnerIndex = 0;

        mainActivityViewPager.setAdapter(fragmentPagerAdapterFeeds);
        mainActivityViewPager.addOnPageChangeListener(mainActivityFeedViewPagerOnChangeListener);

        mainActivityViewPager.setOffscreenPageLimit(1);


        searchImg.setBackground(GUIUtilFuncs.getDrawableFromAttr(this, getThemeType(), R.attr.drawable_navi_search));
        activateCurrentBottomTabBar(0);


        // The current item and the FE01 event are applied only once the feed fragment at that
        // index reports ready.
        if (checkIfFeedFragmentReady(currentItem)) {
            mainActivityViewPager.setCurrentItem(currentItem);
            // The page-move event is sent only when landing on the first tab. Other tabs are
            // reported elsewhere.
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
        if (firstTime) {
            firstTime = false;
        }
    }

    // The first FE01 event reports the test number negated.
    public int getFe01ValInt() {
        int valInt = getTestNumber();
        // The flag is cleared on first use, so only one call negates. For example, test number 3
        // gives -3 once and then 3.
        if (printFe01ForThe1stTime) {
            printFe01ForThe1stTime = false;
            valInt *= -1;
        }
        return valInt;
    }

    public void switchCurrentSpinnerToScores(int currentItem) {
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


        // If the fragment array is missing or too short for currentItem, the pager keeps its
        // default page and no SC01 event is sent. The news, videos and team board switches follow
        // the same rule.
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

        if (movedDirectlyToTeamBoardBefore) return;

        // The team board has no tabs, so the tab bar is hidden and not populated.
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

        // Only the first set flag is cleared per call, and the early return leaves spinnerIndex
        // and previousViewPager unchanged. One flag therefore suppresses exactly one spinner
        // switch.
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
        // Kept equal to the spinner position so the next closeCurrentSpinnerItem removes the
        // listener this switch added. A position outside 0–4 is stored as is, and it maps to the
        // team board listener on removal.
        previousViewPager = position;
    }

    public void updateCurrentItem(int currentItem) {
        mainActivityViewPager.setCurrentItem(currentItem);
    }

    @Override
    public void onError(Throwable e) {
        Crashlytics.logException(e);
    }

    /**
     * position is both the array slot and the fragment index, and sp is the spinner index. f must
     * have more than position elements.
     */
    public void fillScoresFragments(ScoresFragment[] f, int sp, int position) {
        f[position] = ScoresFragFactory.getScoresFrag(ErrorLayoutHandler.ACT_TYPE_MAIN, position, sp);
    }

    public void fillVideoFragments(NvFrag[] f, int sp, int position) {
        f[position] = new NvFrag();
        f[position].setSpinnerAndFragmentIndices(position, sp);
        f[position].setShowDates(true);
    }

    public void fillTeamBoardFragment(TeamBoardFragment[] f, int sp, int position) {
        f[position] = new TeamBoardFragment();
        f[position].setSpinnerAndFragmentIndices(position, sp);
    }

    public int[] getPopularLeagueIds() {
        // A new array is returned on each call, so callers may modify it.
        return new int[]{47, 87, 42, 73, 55, 54, 53};
    }

    public FeedFollowing getFeedFollowing(UserPreference userPreference) {
        String subjectCode = "";
        int[] leagueIds = null;
        int[] teamIds = null;
        int[] playerIds = null;
        // Info types 0, 1 and 2 map to league, team and player. Any other type leaves subjectCode
        // empty and passes three null arrays to buildStringIds. This mapping is duplicated in the
        // overload below, and the two must stay in step.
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


}
