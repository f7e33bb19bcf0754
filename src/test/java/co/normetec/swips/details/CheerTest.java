/*
 * Exercises the cheer tab of a live match page: tapping a side's vote, unlocking the comment box
 * through the login or anonymous choice, posting, and opening the page again to read what the
 * server kept. Pages are opened with the card extras that DetailsTest.match builds, and every wait
 * goes through until, which moves the looper clock while it polls. Two smaller tests check the
 * side buttons of a basketball match and that choosing login starts the login screen.
 */
package co.normetec.swips.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import co.normetec.swips.R;
import co.normetec.swips.login.LogInOrOutActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** C6: the cheer tab of a live match: voting for a side, writing and reading comments. */
public class CheerTest extends DetailsTest {

    private static String number(Fragment cheer, int id) {
        // Looks the id up inside the tab's own view, so it reads the counter of this fragment and
        // not one elsewhere on the page.
        return ((android.widget.TextView) cheer.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void votesAndAnAnonymousCommentReachTheServerAndShowOnTheNextVisit() {
        runSplash();
        DetailedActivity page = open(match(500009, 1, 47, 11, "inprogress", 1003, "Kingsport City", "0", 1001, "Northbridge United", "0"));
        Fragment cheer = tab(page, 0);
        until("the cheer tab", () -> texts(cheer.getView()).contains("No comments yet. Be the first!"));
        // The board tab's match card cheers the same match (main.BoardTabTest): the taps add to what the server holds.
        String votes = String.valueOf(Integer.parseInt(number(cheer, R.id.numLeftTeamVote)) + 2);

        // Two taps for the home side show at once.
        cheer.getView().findViewById(R.id.voteLeftTeamImage).performClick();
        cheer.getView().findViewById(R.id.voteLeftTeamImage).performClick();
        assertEquals(votes, number(cheer, R.id.numLeftTeamVote));
        // Taps on the left side leave the right side's count at "0".
        assertEquals("0", number(cheer, R.id.numRightTeamVote));

        // Without a login the box opens the choice sheet; the user writes anonymously.
        EditText box = page.findViewById(R.id.inputEditText);
        // The box stays disabled until a login or the anonymous choice is made.
        assertFalse(box.isEnabled());
        page.findViewById(R.id.vAnonymousPost).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAnonymous).performClick();
        assertTrue(box.isEnabled());
        assertEquals(1, prefs().getInt("anonymousPostAuthorization", 0));

        // Picks the first side button before writing, so the comment goes out for a chosen side.
        page.findViewById(R.id.homeFoAwayBsBk).performClick();
        box.setText("Come on Kingsport!");
        page.findViewById(R.id.btnPost).performClick();
        until("the comment on the board", () -> texts(cheer.getView()).contains("Come on Kingsport!"));
        // Posting a comment leaves the vote count as it was.
        assertEquals(votes, number(cheer, R.id.numLeftTeamVote));
        // Splitting on the comment gives two pieces only when it occurs once with text after it,
        // so the comment is not listed twice.
        assertEquals(2, texts(cheer.getView()).split("Come on Kingsport!").length);
        page.finish();

        // A later visit reads the votes and the comment back from the server.
        DetailedActivity again = open(match(500009, 1, 47, 11, "inprogress", 1003, "Kingsport City", "0", 1001, "Northbridge United", "0"));
        Fragment cheerAgain = tab(again, 0);
        until("the server's cheer", () -> texts(cheerAgain.getView()).contains("Come on Kingsport!"));
        assertEquals(votes, number(cheerAgain, R.id.numLeftTeamVote));
        // No vote has gone to the right side, so the left side's share reads 100%.
        assertEquals("100%", number(cheerAgain, R.id.leftTeamVotePercentage));
    }

    @Test
    public void theSideButtonsOfABasketballMatchNameItsTeams() {
        runSplash();
        DetailedActivity page = open(match(500057, 23, 132, 51, "inprogress", 1015, "Bay Mariners", "0", 1013, "Lakeside Comets", "0"));
        Fragment cheer = tab(page, 0);
        // Either Vote! or a number with % means the tab has bound its vote data; run(500) then
        // gives the side buttons time to take the team names.
        until("the cheer tab", () -> number(cheer, R.id.leftTeamVotePercentage).matches("Vote!|\\d+%"));
        run(500);
        // Outside football the away side comes first.
        assertEquals("Comets", ((android.widget.TextView) page.findViewById(R.id.homeFoAwayBsBk)).getText().toString());
        assertEquals("Mariners", ((android.widget.TextView) page.findViewById(R.id.awayFoHomeBsBk)).getText().toString());
    }

    @Test
    public void choosingToLogInFromTheCommentBoxOpensTheLoginScreen() {
        runSplash();
        DetailedActivity page = open(match(500009, 1, 47, 11, "inprogress", 1003, "Kingsport City", "0", 1001, "Northbridge United", "0"));
        Fragment cheer = tab(page, 0);
        until("the cheer tab", () -> number(cheer, R.id.leftTeamVotePercentage).matches("Vote!|\\d+%"));

        page.findViewById(R.id.vAnonymousPost).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLoginOrSignup).performClick();
        // nextStarted only reads the intent the choice started; the login screen never runs, so
        // the box is still disabled afterwards.
        Intent login = nextStarted();
        assertEquals(LogInOrOutActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(987, login.getIntExtra("activityThatCalledLoginOut", 0));
        assertFalse(((EditText) page.findViewById(R.id.inputEditText)).isEnabled());
    }
}
