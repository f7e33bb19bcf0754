/*
 * Drives the feed pages of the main screen: each test reaches MainActivity through MainScreen's
 * tutorial helpers, then works on the FeedsFragment pages held by the activity's pager adapter.
 * The tests check which item types the page adapters list, which popups open and which activities
 * start. The helpers here fetch a page by index, reduce its adapter items to a set of kind names,
 * and switch the view pager. Every asynchronous load is awaited with idleUntil polling a
 * condition, so assertions only run on data that has already arrived.
 */
package co.normetec.swips.main;

import static co.normetec.swips.main.MainScreen.DANIEL_MORENO;
import static co.normetec.swips.main.MainScreen.NORTHBRIDGE_UNITED;
import static co.normetec.swips.main.MainScreen.PREMIER_DIVISION;
import static co.normetec.swips.main.MainScreen.count;
import static co.normetec.swips.main.MainScreen.list;
import static co.normetec.swips.main.MainScreen.open;
import static co.normetec.swips.main.MainScreen.pull;
import static co.normetec.swips.main.MainScreen.startFollowing;
import static co.normetec.swips.main.MainScreen.startFollowingLeagueTeamAndPlayer;
import static co.normetec.swips.main.MainScreen.tap;
import static co.normetec.swips.main.MainScreen.textsIn;
import static co.normetec.swips.main.MainScreen.throughTutorial;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import co.normetec.StandIn;
import co.normetec.domain.entities.timeVariant.matchCommon.MaContent;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.feeds.FeedsFragmentRecyclerViewAdapter;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B1: the personalised feed. Pages: 0 all, then the followed player, team and league. */
public class FeedTest extends AppTest {

    private static FeedsFragment page(MainActivity main, int index) {
        // The cast assumes each index below getCount() yields a FeedsFragment; any other fragment
        // type throws ClassCastException here.
        return (FeedsFragment) main.fragmentPagerAdapterFeeds.getItem(index);
    }

    /** The kinds of item a feed page lists ("review", "preview", "transfer" for the match contents). */
    private static Set<String> kinds(FeedsFragment page) {
        // The page must already have a view: list returns null when it has none, and this line
        // would then throw.
        FeedsFragmentRecyclerViewAdapter adapter = (FeedsFragmentRecyclerViewAdapter) list(page).getAdapter();
        Set<String> kinds = new HashSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            // Match contents are keyed by their c_type and everything else by class name, so a
            // MaContent of type "preview" adds "preview" and an Upcoming item adds "Upcoming". The
            // set drops duplicates, so callers test presence only, not counts or order.
            kinds.add(item instanceof MaContent ? ((MaContent) item).getC_type() : item.getClass().getSimpleName());
        }
        return kinds;
    }

    private static void showPage(MainActivity main, int index) {
        // Only the shown page is sure to have a view, so kinds and count on pages other than 0
        // need this call first.
        main.mainActivityViewPager.setCurrentItem(index);
        // More than one item is the same threshold open uses for the first page.
        idleUntil("feed page " + index, () -> count(page(main, index)) > 1);
    }

    @Test
    public void feedsShowTheMatchesStatsContentsNewsAndVideosOfTheFollows() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();

        assertEquals(4, main.fragmentPagerAdapterFeeds.getCount());
        // containsAll checks only that each kind appears somewhere on the page, in any order and
        // any number of times.
        assertTrue(kinds(page(main, 0)).containsAll(Arrays.asList("Upcoming", "LeagueMatch", "PlayerStat", "preview", "review", "Transfer")));
        String all = texts(main);
        // Passing the whole text as the message prints everything the screen showed when a word is
        // missing.
        assertTrue(all, all.contains("Northbridge United") && all.contains("Preview") && all.contains("Review") && all.contains("ASSISTS"));

        showPage(main, 3);
        assertTrue(kinds(page(main, 3)).containsAll(Arrays.asList("News", "Video", "LeagueMatch")));

        // The upcoming button opens the next fixtures of the followed teams.
        tap(page(main, 0).getView(), main.getString(R.string.WO234));
        settle();
        // The popup is read only after settle, so the tap's pending work has run before the window
        // is checked.
        RecyclerView upcoming = main.upcomingPopupWindow.getContentView().findViewById(R.id.upcomingRecyclerView);
        assertTrue(main.upcomingPopupWindow.isShowing());
        assertTrue(upcoming.getAdapter().getItemCount() > 0);
    }

    @Test
    public void scrollingToTheEndLoadsOlderItemsAndPullingRefreshesFromTheTop() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        FeedsFragment all = page(main, 0);
        // The size of the first load, used below both as the base for growth and as the target
        // after the refresh.
        int firstPage = count(all);

        RecyclerView feed = list(all);
        idleUntil("the next page", () -> {
            // Each poll scrolls 5000 pixels down to keep the end of the list on screen, so every
            // check can trigger the next load.
            feed.scrollBy(0, 5000);
            // At least two items beyond the first page are needed, so a single appended row does
            // not count as a loaded page.
            return count(all) > firstPage + 1;
        });

        // pull calls the refresh listener directly, as a real pull would.
        pull(all.getView().findViewById(R.id.MainActivity_mainViewPager_SwipeRefreshLayout));
        // Passes only when the list is cut back to exactly the size of the first load.
        idleUntil("the first page again", () -> count(all) == firstPage);
    }

    @Test
    public void theFilterAddsNewsToTheAllFeed() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        // The default filter leaves news out of the all feed.
        assertTrue(!kinds(page(main, 0)).contains("News"));

        tap(page(main, 0).getView(), main.getString(R.string.WO298));
        PopupWindow filter = main.feedFiltercheckBoxes;
        filter.getContentView().findViewById(R.id.choice_news_layout).performClick();
        // The stored preference is only asserted after this second click, so the choice must be
        // saved by then.
        filter.getContentView().findViewById(R.id.restOfTheChoicePopupView).performClick();

        // The empty default makes a missing key fail the assertion.
        assertEquals("222001", prefs().getString("all_feeds", ""));
        idleUntil("news in the all feed", () -> kinds(page(main, 0)).contains("News"));
    }

    @Test
    public void aTipCardDrawnFromTheStoredScoresShowsAndLeadsToTheStore() {
        // Only the intent is built here, so the score list can be changed before MainActivity
        // starts and reads it.
        Intent toMain = throughTutorial(new int[]{PREMIER_DIVISION}, new int[]{NORTHBRIDGE_UNITED}, new int[]{DANIEL_MORENO});
        // The scores the app keeps (stored in prefs, read at its start); card 0, update the app, at
        // the score that makes the draw always show it.
        ((AndroidApplication) RuntimeEnvironment.getApplication()).getTipcardScoreList().set(0, 2400);
        MainActivity main = open(toMain);

        View card = page(main, 0).getView().findViewById(R.id.rLTipCardLayout);
        // The card is polled because it becomes visible only after the page loads.
        idleUntil("the tip card", () -> card.getVisibility() == View.VISIBLE);
        assertTrue(textsIn(card).contains(main.getString(R.string.SS090)));

        card.findViewById(R.id.nextButtonTouch_v).performClick();
        Intent store = nextStarted();
        assertEquals(InAppBrowserActivity.class.getName(), store.getComponent().getClassName());
        // With 0 as the default, a missing appUpdate extra fails this check.
        assertEquals(1, store.getIntExtra("appUpdate", 0));
        assertNotNull(store.getStringExtra("newsUrl"));
    }

    @Test
    public void aPageThatFailsToLoadLeavesARetryRowThatLoadsIt() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        FeedsFragment all = page(main, 0);
        FeedsFragmentRecyclerViewAdapter adapter = (FeedsFragmentRecyclerViewAdapter) list(all).getAdapter();
        int firstPage = count(all);
        RecyclerView feed = list(all);

        // Made before any scrolling, so the next-page request runs while StandIn is down.
        StandIn.down();
        try {
            idleUntil("the retry row", () -> {
                feed.scrollBy(0, 5000);
                // Polls until the last adapter item is an ExtraCallFailed.
                return adapter.getItem(adapter.getItemCount() - 1) instanceof ExtraCallFailed;
            });
        } finally {
            // In finally, so up runs even when the wait above fails and throws.
            StandIn.up();
        }
        int retry = adapter.getItemCount() - 1;
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the retry row is
        // scrolled in and settled first.
        feed.scrollToPosition(retry);
        settle();
        feed.findViewHolderForAdapterPosition(retry).itemView.performClick();
        // Both checks are needed: the list has grown, and the failed row has gone from the end.
        idleUntil("the next page", () -> count(all) > firstPage + 1 && !(adapter.getItem(adapter.getItemCount() - 1) instanceof ExtraCallFailed));
    }

    @Test
    public void withNothingFollowedTheFeedOffersToFollowLeaguesTeamsAndPlayers() {
        // With empty arrays, open stops waiting as soon as addFollowingsLayout shows, since no
        // feed rows arrive.
        MainActivity main = startFollowing(new int[0], new int[0], new int[0]);
        View prompt = page(main, 0).getView().findViewById(R.id.addFollowingsLayout);
        assertEquals(View.VISIBLE, prompt.getVisibility());

        prompt.findViewById(R.id.addLeaguesLayout).performClick();
        assertEquals(LeagueSelectionActivity.class.getName(), nextStarted().getComponent().getClassName());
        // nextStarted has taken the league intent, so the following call reads only the one
        // started by the teams click.
        settle();
        prompt.findViewById(R.id.addTeamsLayout).performClick();
        Intent teams = nextStarted();
        assertEquals(TeamPlayerSelectionActivity.class.getName(), teams.getComponent().getClassName());
        // The default of 0 makes a missing infoType extra fail.
        assertEquals(1, teams.getIntExtra("infoType", 0));
    }
}
