/*
 * Drives the board thread screen through reading, commenting, liking, editing and deleting a post,
 * and through the login rules that lock the comment box. The static helpers do four jobs: build
 * the intent a board card sends, open the thread and wait until its fragment holds the post, count
 * the comment entries in the fragment's full list, and send a comment then wait for that count to
 * rise by one. Each test runs the splash and writes a post on team 1004 through Fans before
 * opening the thread, because the screen loads that post from the server when it opens.
 */
package co.normetec.swips.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.StandIn;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostCommentReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.login.Accounts;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ViewThreadActivityTest extends AppTest {

    /** As BoardEntryViewHolder opens a thread from a board card. */
    static Intent thread(String infoTypeString, String infoId, int postId) {
        // Every extra the screen reads is set, with like and numLikes at 0, index 0 and no jump to
        // the first comment, so each open starts as a plain visit to the thread.
        return new Intent(RuntimeEnvironment.getApplication(), ViewThreadActivity.class).putExtra("post_id", postId).putExtra("postExt", "")
                .putExtra("infoId", infoId).putExtra("infoTypeString", infoTypeString).putExtra("like", 0).putExtra("numLikes", 0)
                .putExtra("index", 0).putExtra("rollToFirstComment", false);
    }

    /**
     * Scrolls and settles before the lookup because RecyclerView only has holders for rows it has
     * laid out; without this, findViewHolderForAdapterPosition can return null for an off-screen
     * row and the dereference throws.
     */
    static View row(ViewThreadActivity thread, int position) {
        RecyclerView list = thread.findViewById(R.id.boardEntriesRecyclerView);
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static long comments(ViewThreadActivity thread) {
        // Only BoardPostCommentReceived entries count, so the post itself is left out: a thread
        // with its post and one comment gives 1.
        return thread.teamBoardFragment.getAllOriginal().stream().filter(v -> v instanceof BoardPostCommentReceived).count();
    }

    static ViewThreadActivity open(int postId) {
        ViewThreadActivity thread = launch(thread("te", "1004", postId));
        // Waits on the data list rather than on a view, since the post arrives some time after
        // launch; callers then treat index 0 as the post.
        idleUntil("the post", () -> !thread.teamBoardFragment.getAllOriginal().isEmpty());
        return thread;
    }

    static void comment(ViewThreadActivity thread, String text) {
        // The count is taken before typing so the wait can require exactly one more comment than
        // before.
        long before = comments(thread);
        thread.inputEditText.setText(text);
        // Checked before the click, so a box still locked by login fails here at once instead of
        // timing out in the wait.
        assertTrue(thread.postOrLogin.isClickable());
        thread.postOrLogin.performClick();
        idleUntil("the comment", () -> comments(thread) == before + 1);
    }

    @Test
    public void threadIsReadCommentedLikedEditedAndDeleted() {
        runSplash();
        // Logging in before writing makes the post and the later comment Thea's own, which the
        // edit menu and the comment delete below depend on.
        Fans.logIn("line", "line-thea", "Thea");
        int postId = Fans.writePosts(1, "1004", "Who starts on Saturday?");

        ViewThreadActivity thread = open(postId);
        // Eastvale Rovers is the name of team 1004, and the header line with it comes before the
        // post rows.
        assertTrue(texts(thread).startsWith("Eastvale Rovers\n"));
        assertTrue(texts(thread).contains("Thea\n"));
        assertTrue(texts(thread).contains("Who starts on Saturday?\n"));

        comment(thread, "Bennett, surely.");
        assertTrue(texts(thread).contains("Bennett, surely.\n"));
        // The post counts the new comment once: its likes, then its comments.
        assertTrue(texts(row(thread, 0)).endsWith("Who starts on Saturday?\n0\n1\n"));
        // The post row rebuilt from the comment's answer still edits on the team board (1, "te").
        row(thread, 0).findViewById(R.id.iVMyPostAdditionalAction).performClick();
        // The popup only exists after the click has been processed, so the looper must settle
        // before popupWindow is read.
        settle();
        thread.teamBoardFragment.popupWindow.getContentView().findViewById(R.id.edit).performClick();
        // The edit intent is only inspected here, not launched; the full edit is done after the
        // reopen.
        assertEquals(1, nextStarted().getIntExtra("infoType", -1));
        // Likes the post on row 0 and the comment on row 1 with their own controls; the reopen
        // checks the post's like_count of 1.
        row(thread, 0).findViewById(R.id.lLLikeLayout).performClick();
        settle();
        row(thread, 1).findViewById(R.id.iVLike).performClick();
        settle();

        // Leaving and reopening reloads the thread from the server, so the counts below are what
        // was stored, not what the screen updated on its own.
        Fans.leave(thread);
        ViewThreadActivity again = open(postId);
        // getAllOriginal lists the post before its comments, so index 0 can be cast to
        // BoardPostReceived.
        BoardPostReceived post = (BoardPostReceived) again.teamBoardFragment.getAllOriginal().get(0);
        assertEquals(1, post.getLike_count());
        assertEquals(1, post.getReply_count());
        assertTrue(texts(again).contains("Bennett, surely.\n"));

        // Edit the post through the fix-my-writing menu and StartThreadActivity.
        row(again, 0).findViewById(R.id.iVMyPostAdditionalAction).performClick();
        settle();
        again.teamBoardFragment.popupWindow.getContentView().findViewById(R.id.edit).performClick();
        Intent edit = nextStarted();
        assertEquals(StartThreadActivity.class.getName(), edit.getComponent().getClassName());
        StartThreadActivity editor = launch(edit);
        assertEquals("Who starts on Saturday?", editor.inputText.getText().toString());
        editor.inputText.setText("Who starts on Sunday?");
        editor.post.performClick();
        idleUntil("the edit to be sent", editor::isFinishing);
        // Robolectric does not hand a finished activity's result back to its caller, so the
        // editor's result intent is delivered to the thread by hand with RESULT_OK before waiting
        // for the new text.
        shadowOf(again).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idleUntil("the edited post", () -> texts(again).contains("Who starts on Sunday?\n"));

        // Delete one's own comment: long press, delete, confirm.
        row(again, 1).findViewById(R.id.rLEntireCard).performLongClick();
        settle();
        again.teamBoardFragment.popupWindow.getContentView().findViewById(R.id.delete).performClick();
        settle();
        again.deleteCommentOrPostCheckPopupWindow.getContentView().findViewById(R.id.popup_text_yes).performClick();
        idleUntil("the comment to go", () -> comments(again) == 0);
        assertFalse(texts(again).contains("Bennett, surely."));
    }

    @Test
    public void anonymousCommentNeedsTheAnonymousChoice() {
        runSplash();
        int postId = Fans.writePosts(1, "1004", "Anyone at the match?");
        ViewThreadActivity thread = open(postId);
        // With no login and no anonymous choice stored, the send control stays unclickable.
        assertFalse(thread.postOrLogin.isClickable());
        assertEquals("Leave a comment", thread.inputEditText.getHint().toString());

        // The anonymous area opens the login choice dialog; picking anonymous closes it and stores
        // 1 under anonymousPostAuthorization, which unlocks sending.
        thread.vAnonymousPost.performClick();
        assertTrue(thread.dLLoginSelect.isShowing());
        thread.btnAnonymous.performClick();
        assertFalse(thread.dLLoginSelect.isShowing());
        assertEquals(1, prefs().getInt("anonymousPostAuthorization", 0));
        comment(thread, "I was, great atmosphere.");

        // The app names its own copy "user" and the anonymous key; the reloaded list keeps that name.
        String guest = "user" + prefs().getInt("AnonymousKey", 0);
        assertTrue(texts(thread).contains(guest + "\nI was, great atmosphere.\n"));
        Fans.leave(thread);
        ViewThreadActivity again = open(postId);
        assertTrue(texts(again).contains(guest + "\nI was, great atmosphere.\n"));
    }

    @Test
    public void unconfirmedEmailCannotCommentUntilConfirmed() {
        runSplash();
        int postId = Fans.writePosts(1, "1004", "Ticket prices again?");
        // The account is signed up but not yet confirmed, so emailLoginConfirmed stays false and
        // typed text alone does not unlock sending.
        Accounts.signUp("gia@example.com", "Gia", "x");
        Fans.logIn("email", "gia@example.com", "Gia");
        ViewThreadActivity thread = open(postId);
        settle();
        thread.inputEditText.setText("Too much.");
        assertFalse(thread.postOrLogin.isClickable());
        assertEquals("Leave a comment", thread.inputEditText.getHint().toString());
        assertFalse(prefs().getBoolean("emailLoginConfirmed", false));

        // The open screen is left and a fresh one opened after confirming, and the wait below lets
        // the confirmed flag reach preferences before the comment is sent.
        Fans.confirmEmail("gia@example.com");
        Fans.leave(thread);
        ViewThreadActivity again = open(postId);
        idleUntil("the confirmation", () -> prefs().getBoolean("emailLoginConfirmed", false));
        comment(again, "Too much.");
        assertTrue(texts(again).contains("Too much.\n"));
    }

    @Test
    public void commentThatCannotBeSentIsKeptForAnotherTry() {
        runSplash();
        Fans.logIn("line", "line-uma", "Uma");
        int postId = Fans.writePosts(1, "1004", "Season tickets?");
        ViewThreadActivity thread = open(postId);
        thread.inputEditText.setText("Sold out already.");
        // With StandIn down the send cannot go through; the finally brings it up again even if the
        // wait times out, so later steps are not left with it down.
        StandIn.down();
        try {
            thread.postOrLogin.performClick();
            idleUntil("the retry prompt", () -> thread.postReplyFailedPopupWindow != null);
        } finally {
            StandIn.up();
        }
        // Answering no to the retry prompt keeps the typed text and the enabled button, and a
        // comment count of 0 shows nothing was added.
        thread.postReplyFailedPopupWindow.getContentView().findViewById(R.id.popup_text_no).performClick();
        assertEquals("Sold out already.", thread.inputEditText.getText().toString());
        assertTrue(thread.postOrLogin.isClickable());
        assertEquals(0, comments(thread));
    }
}
