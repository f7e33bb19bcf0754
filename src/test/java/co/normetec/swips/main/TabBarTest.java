/*
 * Walks the five sections of MainActivity through its tab-bar buttons. After each switch it checks
 * which pager adapter the view pager holds and what the tab strip shows; in the board section the
 * strip must be hidden. section clicks a tab, waits for spinnerIndex to reach the given index,
 * then settles. The second test opens the news section with the server down and expects the
 * not-connected layout and its message. It brings the server back and taps retry until news loads.
 */
package co.normetec.swips.main;

import static co.normetec.swips.main.MainScreen.count;
import static co.normetec.swips.main.MainScreen.startFollowingLeagueTeamAndPlayer;
import static co.normetec.swips.main.MainScreen.textsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import co.normetec.StandIn;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.main.newsandvideos.NvFrag;

import org.junit.Test;

/** The tab bar between the five sections, and the not-connected layout with its retry. */
public class TabBarTest extends AppTest {

    private static void section(MainActivity main, int tab, int spinner) {
        main.findViewById(tab).performClick();
        // spinnerIndex is the sign that the switch finished; the calls below use 0 feed, 1 scores,
        // 2 news, 3 videos and 4 board.
        idleUntil("section " + spinner, () -> main.spinnerIndex == spinner);
        settle();
    }

    @Test
    public void theTabBarMovesBetweenFeedScoresNewsVideosAndBoard() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        View tabs = main.findViewById(R.id.tab_layout);
        assertSame(main.fragmentPagerAdapterFeeds, main.mainActivityViewPager.getAdapter());
        // The feed section is selected at start, so the first checks need no click.
        assertTrue(textsIn(tabs).contains("All"));

        section(main, R.id.tabBarFixturesLayout, 1);
        assertSame(main.fragmentPagerAdapterScores, main.mainActivityViewPager.getAdapter());
        assertTrue(textsIn(tabs), textsIn(tabs).contains("My Scores") && textsIn(tabs).contains("Basketball"));

        section(main, R.id.tabBarNewsLayout, 2);
        assertSame(main.fragmentPagerAdapterNews, main.mainActivityViewPager.getAdapter());
        assertTrue(textsIn(tabs), textsIn(tabs).contains("My News"));

        section(main, R.id.tabBarVodsLayout, 3);
        assertSame(main.fragmentPagerAdapterVideos, main.mainActivityViewPager.getAdapter());
        assertTrue(textsIn(tabs), textsIn(tabs).contains("My Videos"));

        section(main, R.id.tabBarBoardLayout, 4);
        assertSame(main.fragmentPagerAdapterTeamBoards, main.mainActivityViewPager.getAdapter());
        // The board section shows no tab strip; going back to the feed must make it VISIBLE again.
        assertEquals(View.GONE, tabs.getVisibility());

        section(main, R.id.tabBarFeedLayout, 0);
        assertSame(main.fragmentPagerAdapterFeeds, main.mainActivityViewPager.getAdapter());
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    @Test
    public void aSectionOpenedWhileTheServerIsDownOffersARetryThatLoadsIt() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        StandIn.down();
        // StandIn.up sits in finally so a failed check cannot leave the server down for the rest
        // of the run.
        try {
            section(main, R.id.tabBarNewsLayout, 2);
            // The first news page is the one whose not-connected layout is checked.
            NvFrag news = main.newsFragments[0];
            View notConnected = news.getView().findViewById(R.id.notConnectedWholeLayout);
            idleUntil("the not-connected layout", () -> notConnected.getVisibility() == View.VISIBLE);
            assertTrue(textsIn(notConnected).contains(main.getString(R.string.SS110)));
        } finally {
            StandIn.up();
        }
        NvFrag news = main.newsFragments[0];
        news.getView().findViewById(R.id.notConnectedRefreshLayout).performClick();
        // Retry must load in place: the not-connected layout goes GONE and a known headline shows.
        idleUntil("the news", () -> count(news) > 0);
        assertEquals(View.GONE, news.getView().findViewById(R.id.notConnectedWholeLayout).getVisibility());
        assertTrue(textsIn(news.getView()).contains("Northbridge United wins late thriller"));
    }
}
