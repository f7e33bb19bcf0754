/*
 * Launches MatchReviewActivity with the extras review builds for a played match. It checks the
 * header block, in screen order, on the first screen. It then scrolls the whole list with
 * MatchPreviewActivityTest.allTexts to find the later sections.
 */
package co.normetec.swips.normetecContents;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MatchReviewActivityTest extends AppTest {

    /** As a review card of the feed (ReviewViewHolder) opens the review of a played Premier Division match. */
    static Intent review(int matchId) {
        // Unlike the preview's intent, no infoType or match_id is sent: only the id, league,
        // category and sport.
        return new Intent(RuntimeEnvironment.getApplication(), MatchReviewActivity.class).putExtra("infoId", matchId).putExtra("leagueId", 47)
                .putExtra("leagueCategory", 11).putExtra("sportType", 1);
    }

    @Test
    public void reviewShowsTheResultFactsManOfTheMatchLineupsAndNextGames() {
        runSplash();
        MatchReviewActivity activity = launch(review(500007));
        RecyclerView list = activity.findViewById(R.id.entireRecyclerView);
        idleUntil("the review", () -> list.getAdapter().getItemCount() > 0);
        settle();
        // The header reads in screen order: title, league, round, home team and its table
        // position, then two score lines.
        assertTrue(texts(activity).startsWith("Match review\nPremier Division\nRound 4\nRiverside Athletic\n4th\n0\n1\n"));
        assertTrue(texts(activity).contains("Northbridge United\n3rd\nRECENT RESULTS\n"));
        String all = MatchPreviewActivityTest.allTexts(activity, list);
        assertTrue(all.contains("Man of the match\n7.0\nAaron Foster\n1  Goals\n"));
        assertTrue(all.contains("LINEUPS AND RATINGS\n"));
        assertTrue(all.contains("TEAM STATS\n"));
        assertTrue(all.contains("View all standings\n"));
    }
}
