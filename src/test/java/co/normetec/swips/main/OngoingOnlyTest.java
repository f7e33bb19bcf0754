/*
 * Checks that the scores page's LIVE button leads to a list of only the matches in progress. It
 * follows leagues, a team and a player, then opens the scores page through ScoresTest.openScores.
 * It taps the LIVE button, reads the started intent with nextStarted and brings up
 * OngoingOnlyActivity itself with launch. It then checks which matches the screen shows and that
 * tapping one starts the match page.
 */
package co.normetec.swips.main;

import static co.normetec.swips.main.MainScreen.DANIEL_MORENO;
import static co.normetec.swips.main.MainScreen.NORTHBRIDGE_UNITED;
import static co.normetec.swips.main.MainScreen.PREMIER_DIVISION;
import static co.normetec.swips.main.MainScreen.startFollowing;
import static co.normetec.swips.main.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.scores.ScoresFragment;

import org.junit.Test;

/** B3: the live-only screen, opened from the scores' LIVE button. */
public class OngoingOnlyTest extends AppTest {

    @Test
    public void liveListsOnlyTheMatchesInProgressAndOpensThem() {
        // Serie Nazionale (55) has a match in progress and one that ended yesterday (Sporting Vesuvio - Calcio Adriatico).
        MainActivity main = startFollowing(new int[]{PREMIER_DIVISION, 55}, new int[]{NORTHBRIDGE_UNITED}, new int[]{DANIEL_MORENO});
        ScoresFragment scores = ScoresTest.openScores(main, 0);
        // Eastvale Rovers is on the scores page here, so its absence from the live list further
        // down shows filtering, not missing data.
        assertTrue(texts(main).contains("Eastvale Rovers"));

        scores.getView().findViewById(R.id.ongoing).performClick();
        Intent intent = nextStarted();
        assertEquals(OngoingOnlyActivity.class.getName(), intent.getComponent().getClassName());
        OngoingOnlyActivity live = launch(intent);
        // idleUntil waits until the live match appears, so the checks below read a filled list
        // rather than an empty screen.
        idleUntil("the live match", () -> texts(live).contains("Kingsport City"));
        String shown = texts(live);
        // The pattern needs a line holding only digits and an apostrophe (a running minute such as
        // 67'), which marks a match in progress.
        assertTrue(shown, shown.contains("Northbridge United") && shown.matches("(?s).*\\n\\d+'\\n.*"));
        assertTrue(shown, shown.contains("AC Lombardo"));
        assertFalse(shown, shown.contains("Eastvale Rovers") || shown.contains("Sporting Vesuvio"));

        tap(live.getWindow().getDecorView(), "Kingsport City");
        Intent match = nextStarted();
        assertEquals(DetailedActivity.class.getName(), match.getComponent().getClassName());
        // infoType 5 is the same value the scores list sends when a match there is tapped.
        assertEquals(5, match.getIntExtra("infoType", 0));
    }
}
