/*
 * Launches MatchPreviewActivity with the extras preview builds and reads the texts of its single
 * list. It checks the header block on the first screen, then sections found by scrolling through
 * every position with allTexts. A second test starts the activity with the server down and expects
 * the retry layout with the list hidden. It then checks that retry loads the preview once the
 * server is up. MatchReviewActivityTest reuses allTexts.
 */
package co.normetec.swips.normetecContents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.StandIn;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MatchPreviewActivityTest extends AppTest {

    /** As the match page (DetailedActivity) opens the preview of an upcoming Premier Division match. */
    static Intent preview(int matchId) {
        // The same id goes in twice, as the String match_id and the int infoId; the league,
        // category and sport extras are fixed values.
        return new Intent(RuntimeEnvironment.getApplication(), MatchPreviewActivity.class).putExtra("infoType", 7).putExtra("tabOriginatedFrom", "ma")
                .putExtra("match_id", String.valueOf(matchId)).putExtra("infoId", matchId).putExtra("leagueId", 47)
                .putExtra("leagueCategory", 11).putExtra("sportType", 1);
    }

    /** Every text the list shows, scrolling it from top to bottom. */
    static String allTexts(Activity activity, RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Scrolls one position at a time and appends the whole screen's text each time, so rows
        // visible at several positions repeat; the tests only use contains.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            out.append(texts(activity));
        }
        return out.toString();
    }

    @Test
    public void previewShowsTheFixtureStandingsStatsAndPlayers() {
        runSplash();
        MatchPreviewActivity activity = launch(preview(500011));
        RecyclerView list = activity.findViewById(R.id.entireRecyclerView);
        idleUntil("the preview", () -> list.getAdapter().getItemCount() > 0);
        // settle after the adapter fills lets the rows bind before the screen is read.
        settle();
        // Screen texts are joined with newlines in view order, so startsWith pins the order:
        // title, league, round, home team.
        assertTrue(texts(activity).startsWith("Match preview\nPremier Division\nRound 6\nEastvale Rovers\n"));
        assertTrue(texts(activity).contains("\nNorthbridge United\nLeague position\n3\n2\nSEASON STATS\n"));
        String all = allTexts(activity, list);
        assertTrue(all.contains("KEY PLAYERS\n"));
        assertTrue(all.contains("Yellow cards\nNoah Bennett\n7\n"));
        assertTrue(all.contains("INJURIES\n"));
    }

    @Test
    public void previewThatCannotBeReachedOffersRetry() {
        runSplash();
        StandIn.down();
        MatchPreviewActivity activity;
        try {
            // The activity is launched while the server is down, so its first load fails.
            activity = launch(preview(500011));
            idleUntil("the error", () -> activity.findViewById(R.id.notConnectedRefreshLayout).isShown());
        } finally {
            StandIn.up();
        }
        // After the failure the list is GONE, not merely empty.
        assertEquals(View.GONE, activity.findViewById(R.id.entireRecyclerView).getVisibility());
        activity.findViewById(R.id.notConnectedRefreshLayout).performClick();
        RecyclerView list = activity.findViewById(R.id.entireRecyclerView);
        // Both the item count and isShown are required, so the list must be visible again, not
        // only filled.
        idleUntil("the preview", () -> list.getAdapter().getItemCount() > 0 && list.isShown());
        assertTrue(texts(activity).contains("Eastvale Rovers\n"));
    }
}
