/*
 * Covers the rules the detail pages keep. A match page opened while StandIn is down shows the
 * error on its events tab and loads once retried after StandIn is up. A failed load still gets its
 * header's league from the cheer tab. A follow is refused with a notice past fifty follows, or
 * when the match's team is already followed. StandIn.down() is paired with StandIn.up() in
 * finally, so the server comes back even when an assertion inside fails. Follows are written and
 * read through FOLLOWS with the page's own Realm.
 */
package co.normetec.swips.details;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import co.normetec.StandIn;
import co.normetec.swips.R;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the detail jobs rest on: the server out of reach, and the limits on following. */
public class PageRulesTest extends DetailsTest {

    /**
     * One presenter for the class. Each call is given the page's Realm, so writes and checks go to
     * the store that page reads.
     */
    private static final RealmUserPreferenceSimplePresenter FOLLOWS = new RealmUserPreferenceSimplePresenter();

    /** The text of the notice popup the page shows. */
    private static String notice() {
        // Yields "" when there is no popup or the latest one is closed, so a missing notice fails
        // the contains checks instead of throwing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? texts(popup.getContentView()) : "";
    }

    @Test
    public void aMatchOpenedWhileTheServerIsDownShowsTheErrorThenLoadsOnRetry() {
        runSplash();
        // Declared outside the try so the retry after StandIn.up() can still reach the page and
        // its events tab.
        DetailedActivity page;
        Fragment events;
        StandIn.down();
        try {
            page = open(match(500005, 1, 47, 11, "finished", 1001, "Northbridge United", "2", 1004, "Eastvale Rovers", "2"));
            events = tab(page, 3);
            until("the error", () -> texts(events.getView()).contains("Something went wrong. Please try again."));
            assertFalse(texts(events.getView()).contains("Match ended"));
        } finally {
            StandIn.up();
        }
        // The user taps the message to try again.
        events.getView().findViewById(R.id.notConnectedRefreshLayout).performClick();
        // The same fragment is waited on after the click, so the retry must refill the tab in
        // place.
        until("the events after the retry", () -> texts(events.getView()).contains("Match ended"));
        assertFalse(texts(events.getView()).contains("Something went wrong"));
    }

    @Test
    public void aMatchWhoseLoadFailedFillsItsHeaderFromTheCheerTab() {
        runSplash();
        DetailedActivity page;
        StandIn.down();
        try {
            page = open(match(500005, 1, 47, 11, "finished", 1001, "Northbridge United", "2", 1004, "Eastvale Rovers", "2"));
            Fragment events = tab(page, 3);
            until("the error", () -> texts(events.getView()).contains("Something went wrong. Please try again."));
        } finally {
            StandIn.up();
        }
        // The cheer tab's poll carries the match: the header is finished from it.
        tabShowing(page, 0, "Vote!");
        // until is needed because the league reaches the header only after the cheer tab's poll
        // has loaded.
        until("the league in the header", () -> header(page).contains("Premier Division"));
    }

    @Test
    public void followsPastTheLimitOrOfAMatchWhoseTeamIsFollowedAreRefusedWithANotice() {
        runSplash();
        DetailedActivity team = open(page(1, 1002, 1, "fo", 11, 0));
        until("the team page", () -> header(team).contains("Riverside Athletic"));
        // Fifty teams and players followed already: a fifty-first is refused.
        int added = 0;
        // Adds ids 20001 to 20050: exactly fifty follows, so the team follow tapped next is the
        // fifty-first.
        for (int player = 20001; added < 50; player++, added++) FOLLOWS.addUserPreference(player, 47, 2, team.getRealm(), 1);
        team.findViewById(R.id.followingThis).performClick();
        // Gives the click's work 500 ms before the follow and the notice are checked.
        run(500);
        assertFalse(FOLLOWS.isThisEntityFollowed(1002, 1, team.getRealm()));
        String notice = notice();
        assertTrue(notice, notice.contains("You can follow up to 50 teams and players."));
        team.finish();

        // A match of a followed team is followed through its team: the page names the team instead.
        FOLLOWS.addUserPreference(1004, 47, 1, team.getRealm(), 1);
        DetailedActivity match = open(match(500010, 1, 47, 11, "notstarted", 1004, "Eastvale Rovers", "-", 1002, "Riverside Athletic", "-"));
        until("the match header", () -> header(match).contains("Eastvale Rovers"));
        // Tapping navigateToMainActivity on this page must neither follow the match (type 5) nor
        // start an activity; only the notice shows.
        match.findViewById(R.id.navigateToMainActivity).performClick();
        run(500);
        assertFalse(FOLLOWS.isThisEntityFollowed(500010, 5, match.getRealm()));
        String named = notice();
        assertTrue(named, named.contains("You already get alerts for this match because you follow Eastvale Rovers.")
                && shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }
}
