/*
 * Drives BoardActivity under Robolectric through the AppTest helpers. Each test runs the splash
 * first, then prepares data with Fans, which writes posts through the real presenter, logs users
 * in and leaves screens. It then launches the board with an Intent from board() and polls with
 * idleUntil before it asserts on the rendered text or on the fragment's loaded list. posts()
 * counts only the received posts in that list, so paging checks see posts alone. The like test
 * leaves the first screen before it launches a second one, so the like is read back on a fresh
 * screen.
 */
package co.normetec.swips.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.StandIn;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.login.LogInOrOutActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BoardActivityTest extends AppTest {

    /**
     * These are the two extras BoardActivity reads. In these tests a type 1 board shows a club
     * name as its title and a type 0 board shows a division name.
     */
    static Intent board(int infoType, String infoId) {
        return new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("infoId", infoId).putExtra("infoType", infoType);
    }

    /**
     * Counts only the BoardPostReceived entries of getAllOriginal, so any other kind of entry in
     * that list stays out of page-size checks.
     */
    static long posts(BoardActivity activity) {
        return activity.teamBoardFragment.getAllOriginal().stream().filter(v -> v instanceof BoardPostReceived).count();
    }

    /**
     * Turns an interrupt into an AssertionError, so callers need no throws clause and an
     * interrupted wait fails the test rather than letting it go on early.
     */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void teamBoardShowsThePostsThenPagesAndLikes() {
        runSplash();
        String[] texts = new String[25];
        for (int i = 0; i < texts.length; i++) texts[i] = "Riverside post " + (i + 1);
        // The 1.1 s pause splits the 12 oldest posts from the 13 newest in write time. newest is
        // the id of post 25, because writePosts returns the last id it wrote; the thread intent is
        // checked against it at the end.
        Fans.writePosts(1, "1002", Arrays.copyOfRange(texts, 0, 12));
        sleep(1100);
        int newest = Fans.writePosts(1, "1002", Arrays.copyOfRange(texts, 12, 25));

        BoardActivity activity = launch(board(1, "1002"));
        // The first page holds 20 of the 25 posts, newest first, so post 25 leads with both of its
        // counters at 0.
        idleUntil("the first page", () -> posts(activity) > 0);
        assertTrue(texts(activity).startsWith("Riverside Athletic\n"));
        assertTrue(texts(activity).contains("Riverside post 25\n0\n0\n"));
        assertEquals(20, posts(activity));

        RecyclerView list = activity.findViewById(R.id.boardEntriesRecyclerView);
        // Scrolling far past the end loads the next page. 25 is the 20 from page one plus the
        // remaining 5, and the oldest of those is post 1.
        list.scrollBy(0, 100000);
        idleUntil("the next page", () -> posts(activity) == 25);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertTrue(texts(activity).contains("Riverside post 1\n"));

        list.scrollToPosition(0);
        settle();
        // Clicking the like area of the top card raises its first counter from 0 to 1.
        list.getChildAt(0).findViewById(R.id.lLLikeLayout).performClick();
        settle();
        assertTrue(texts(activity).contains("Riverside post 25\n1\n0\n"));

        // Pauses and stops the first board before relaunching. The new board must then load post
        // 25 with like_count 1 and is_liked 1.
        Fans.leave(activity);
        BoardActivity again = launch(board(1, "1002"));
        idleUntil("the first page again", () -> posts(again) > 0);
        BoardPostReceived first = (BoardPostReceived) again.teamBoardFragment.getAllOriginal().get(0);
        assertEquals(1, first.getLike_count());
        assertEquals(1, first.getIs_liked());
        assertTrue(texts(again).contains("Riverside post 25\n1\n0\n"));

        RecyclerView listAgain = again.findViewById(R.id.boardEntriesRecyclerView);
        // Tapping the whole card starts ViewThreadActivity with the post id and the like flag of
        // the tapped post.
        listAgain.getChildAt(0).findViewById(R.id.lLEntireCard).performClick();
        Intent thread = nextStarted();
        assertEquals(ViewThreadActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(newest, thread.getIntExtra("post_id", 0));
        assertEquals(1, thread.getIntExtra("like", 0));
    }

    @Test
    public void boardThatCannotBeReachedOffersRetry() {
        runSplash();
        // With StandIn down the board's load fails. The finally brings it back up even if the wait
        // times out, so the retry below and later tests reach it again.
        StandIn.down();
        BoardActivity activity;
        try {
            activity = launch(board(0, "47"));
            idleUntil("the error message", () -> texts(activity).contains("Something went wrong. Please try again."));
        } finally {
            StandIn.up();
        }
        // The division title is still shown although the load failed.
        assertTrue(texts(activity).startsWith("Premier Division\n"));
        // Retrying once the server is back gives board 0/47 with no posts, so the write-something
        // prompt shows and the error text is gone.
        activity.findViewById(R.id.notConnectedRefreshLayout).performClick();
        idleUntil("the empty board", () -> activity.findViewById(R.id.writeSomethingText).getVisibility() == View.VISIBLE);
        assertTrue(texts(activity).contains("Write something about Premier Division\n"));
        assertTrue(!texts(activity).contains("Something went wrong."));
    }

    @Test
    public void writingAsksToLogInThenToConfirmTheEmail() {
        runSplash();
        BoardActivity activity = launch(board(1, "1003"));
        // With no login, the write button shows a popup, and its yes starts LogInOrOutActivity.
        activity.findViewById(R.id.writeButton).performClick();
        settle();
        View popup = activity.needToLogInToWritePopupWindow.getContentView();
        assertEquals("You need to log in to write. Log in now?", ((TextView) popup.findViewById(R.id.popup_text)).getText().toString());
        popup.findViewById(R.id.popup_text_yes).performClick();
        Intent login = nextStarted();
        assertEquals(LogInOrOutActivity.class.getName(), login.getComponent().getClassName());

        // An e-mail login whose address was never confirmed. A fresh board then uses the same
        // popup field for the confirm-email prompt, and emailLoginConfirmed stays false.
        Fans.logIn("email", "unconfirmed@example.com", "Una");
        Fans.leave(activity);
        BoardActivity again = launch(board(1, "1003"));
        again.findViewById(R.id.writeButton).performClick();
        // Polled rather than settled, because this popup is not asserted straight after one settle
        // the way the logged-out one is.
        idleUntil("the confirmation prompt", () -> again.needToLogInToWritePopupWindow != null);
        popup = again.needToLogInToWritePopupWindow.getContentView();
        assertEquals("Confirm your email before you write. Confirm it now?", ((TextView) popup.findViewById(R.id.popup_text)).getText().toString());
        assertEquals(false, prefs().getBoolean("emailLoginConfirmed", false));
    }
}
