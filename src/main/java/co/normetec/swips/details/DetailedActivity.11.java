package co.normetec.swips.details;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.standings.StandingsFragment;
import co.normetec.swips.details.common.standings.WorldCupPrelimStandingFragment;
import co.normetec.swips.details.nonmatch.info.NonmatchInfoFragment;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeFrag;
import co.normetec.swips.details.nonmatch.social.SocialFragment;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoFrag;
import co.normetec.swips.main.InfoIds;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.ScoresFragFactory;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.views.MyViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;

public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {

    @BindView(R.id.detailedActivityViewPager)
    MyViewPager detailedActivityViewPager;

    @BindView(R.id.detailedActivity_tabLayout)
    TabLayout detailedActivityTabLayout;

    @BindView(R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;

    FragmentPagerAdapter fragmentPagerAdapter;

    private boolean isResumed;

    /**
     * setPagerAdapter only does its work while this is true, then clears it, so the adapter is
     * attached and the start page chosen once.
     */
    private boolean shouldJumpToPageNum;

    Handler mHandler;

    public int infoType;
    public int infoId;

    int pageNum;

    public int leagueCategory;

    int pushedContentId;

    /**
     * One fragment per tab. Each *FragmentIndex field points into this array, and -1 marks a tab
     * that is not shown.
     */
    Fragment[] myFragments;

    boolean messagePosted = false;

    int infoFragmentIndex;
    int scheduleFragmentIndex;
    int standingsFragmentIndex;
    int leadersFragmentIndex;
    int newsFragmentIndex;
    int videosFragmentIndex;
    int socialFragmentIndex;
    int rosterFragmentIndex;
    int injuriesFragmentIndex;


    Bus bus;

    Bundle standingsFragmentArgs;

    private Runnable onResumeRunnable = () -> uiHandler.sendEmptyMessage(1008);

    Runnable loadNativeAdRunnable = this::loadNative;

    Runnable waitForTeamImagesInMatchCards = this::createMatchBitmapToShare;

    // Reloads the match info; flags the download as started from this runnable
    Runnable matchInfoOneMinuteReloadRunnable = new Runnable() {
        @Override
        public void run() {

            // The queued reload has now run, so the flag no longer marks one as pending.
            messagePosted = false;
            reloadDownLoadInitiatedFromMyRunnable = true;

            startDownloadingMatchInfo(getMatchAllInitParams(false));
        }
    };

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
}
