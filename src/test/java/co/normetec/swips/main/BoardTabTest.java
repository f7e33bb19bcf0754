/*
 * Checks MainActivity's board tab after the tutorial follows one team. The first TeamBoardFragment
 * shows that team's cards, and a cheer on a match card and a like on a news card each raise their
 * count at once. After a pull-to-refresh, the reloaded board must show the same raised counts.
 * shownBy finds a card by the text in one view and reads another view, because cards can change
 * position after reloading.
 */
package co.normetec.swips.main;

import static co.normetec.swips.details.FollowTest.teamsOnServer;
import static co.normetec.swips.main.MainScreen.NORTHBRIDGE_UNITED;
import static co.normetec.swips.main.MainScreen.count;
import static co.normetec.swips.main.MainScreen.firstVisible;
import static co.normetec.swips.main.MainScreen.list;
import static co.normetec.swips.main.MainScreen.pull;
import static co.normetec.swips.main.MainScreen.row;
import static co.normetec.swips.main.MainScreen.rowNotYetLiked;
import static co.normetec.swips.main.MainScreen.startFollowingLeagueTeamAndPlayer;
import static co.normetec.swips.main.MainScreen.textsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.board.TeamBoardFragment;

import org.junit.Test;

/** B6: the board tab, with the cards of the followed teams, likes and the fan-zone cheer poll. */
public class BoardTabTest extends AppTest {

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** What the card whose keyId view shows key shows in its valueId view, its row scrolled into view. */
    private static String shownBy(RecyclerView list, int keyId, String key, int valueId) {
        // Each position is scrolled into view through row. Null rows and rows lacking keyId are
        // skipped, and null is returned if nothing matches, which keeps idleUntil polling.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView shown = row == null ? null : (TextView) row.findViewById(keyId);
            // contentEquals compares the key with the CharSequence directly, with no toString.
            if (shown != null && key.contentEquals(shown.getText())) return text(row, valueId);
        }
        return null;
    }

    /** The card (a row of the board list) that holds the view. */
    private static View card(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void theBoardShowsTheTeamsCardsAndTheServerKeepsItsLikesAndCheers() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        // The board is opened only once the server's follows are exactly the one team.
        idleUntil("the tutorial's follows on the server", () -> teamsOnServer().equals(Collections.singleton(NORTHBRIDGE_UNITED)));
        main.findViewById(R.id.tabBarBoardLayout).performClick();
        // teamBoardFragments stays null until the tab is built, and more than one entry means
        // content has arrived.
        idleUntil("the board", () -> main.teamBoardFragments != null && count(main.teamBoardFragments[0]) > 1);
        TeamBoardFragment board = main.teamBoardFragments[0];
        String shown = textsIn(board.getView());
        assertTrue(shown, shown.contains("Northbridge United wins late thriller") && shown.contains("Kingsport City"));

        View match = card(firstVisible(board.getView(), R.id.iVHomeTeamCheer));
        String home = text(match, R.id.tVHomeTeamName);
        // The expected count is taken before the click: a shown 4 gives "5".
        String cheers = String.valueOf(Integer.parseInt(text(match, R.id.tVHomeCheerCount)) + 1);
        match.findViewById(R.id.iVHomeTeamCheer).performClick();
        assertEquals(cheers, text(match, R.id.tVHomeCheerCount));

        // Choosing a news row not yet liked makes the click add a like rather than remove one.
        View news = card(rowNotYetLiked(list(board)));
        String title = text(news, R.id.tVNewsAndVideoTitle);
        String likes = String.valueOf(Integer.parseInt(text(news, R.id.tVNumLikes)) + 1);
        news.findViewById(R.id.cBLikeCheckBox).performClick();
        assertEquals(likes, text(news, R.id.tVNumLikes));
        settle();

        // The refresh sends the cheers and reads the board again.
        pull(board.getView().findViewById(R.id.boardEntriesSwipeRefreshLayout));
        idleUntil("the board again", () -> count(board) > 1);
        // Cards are matched by home team name and news title, not by position. Both counts must
        // match in the same poll.
        idleUntil("the server's counts", () -> cheers.equals(shownBy(list(board), R.id.tVHomeTeamName, home, R.id.tVHomeCheerCount))
                && likes.equals(shownBy(list(board), R.id.tVNewsAndVideoTitle, title, R.id.tVNumLikes)));
    }
}
