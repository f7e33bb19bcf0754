/*
 * Checks the screen that lists every league. It groups leagues under sport headings and shows each
 * league's country. It narrows the list to a typed search, opens the tapped league's detail page
 * with its ids passed as extras, and sends the feedback button to the question list. Started
 * activities are not run: nextStarted hands back the intent each tap produced, and the test checks
 * where that intent points.
 */
package co.normetec.swips.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.viewAllLeagues.ViewAllLeaguesActivity;

import org.junit.Test;

public class BrowseTest extends AppTest {

    @Test
    public void allLeaguesBySportFilteredByNameOpenTheirPages() {
        runSplash();
        // Committed synchronously, so the screen launched on the next line already reads the flag.
        prefs().edit().putBoolean("firstTime", false).commit();
        ViewAllLeaguesActivity screen = launch(ViewAllLeaguesActivity.class);
        RecyclerView leagues = screen.findViewById(R.id.viewAllLeaguesRecyclerView);
        // Each sport heading is a row of its own, followed by one row per league whose text is its
        // name, then its country.
        assertEquals("FOOTBALL\nPremier Division\nEngland\nLigue Hexagone\nFrance\nMeisterrunde\nGermany\nSerie Nazionale\nItaly\nLiga Primera\nSpain\n"
                + "Archipelago League\nIndonesia\nChao Phraya League\nThailand\nKorea Pitch League\nSouth Korea\nRed River League\nVietnam\n"
                + "BASKETBALL\nNational Basketball Circuit\nUSA\nKorea Hoops League\nSouth Korea\n"
                + "BASEBALL\nMajor Baseball Association\nUSA\nKorea Diamond League\nSouth Korea\n", FollowTest.names(leagues));

        ((TextView) screen.findViewById(R.id.searchEditText)).setText("Korea");
        idleUntil("the leagues found", () -> leagues.getAdapter().getItemCount() > 0);
        assertEquals("FOOTBALL\nKorea Pitch League\nSouth Korea\nBASKETBALL\nKorea Hoops League\nSouth Korea\nBASEBALL\nKorea Diamond League\nSouth Korea\n", FollowTest.names(leagues));
        // With the filtered rows FOOTBALL, Korea Pitch League, BASKETBALL, Korea Hoops League,
        // position 3 is the basketball league, whose page the extras below describe.
        Screens.tap(leagues, 3);
        Intent page = nextStarted();
        assertEquals(DetailedActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(140, page.getIntExtra("infoId", 0));
        assertEquals(0, page.getIntExtra("infoType", -1));
        assertEquals(23, page.getIntExtra("sportType", 0));

        // "Let us know" asks the operator for a missing league.
        screen.findViewById(R.id.feedback).performClick();
        assertEquals(ViewFeedbackListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
