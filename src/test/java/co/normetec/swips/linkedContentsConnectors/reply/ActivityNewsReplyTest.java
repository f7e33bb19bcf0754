/*
 * Runs ActivityNewsReply end to end for news 7002. A logged-in fan opens the empty thread, posts a
 * reply, and likes both the reply and the news. The fan then reopens the thread to see the
 * reloaded counts and deletes the reply through two popups. comments builds the launch intent, and
 * open launches it and waits until variables.resGetReplies is set. row scrolls the reply list so a
 * view holder exists before the row is read.
 */
package co.normetec.swips.linkedContentsConnectors.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.board.Fans;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ActivityNewsReplyTest extends AppTest {

    /** As MainActivity opens the comments of a news card (NvEvHandler.replyClicked, request 948): news 7002 of the stand-in. */
    static Intent comments() {
        // postId 7002 matches the tail of newsUrl. likeCount and replyCount start at 0, so the
        // thread opens with no replies.
        return new Intent(RuntimeEnvironment.getApplication(), ActivityNewsReply.class).putExtra("newsUrl", "https://news.example/7002")
                .putExtra("source", "Diamond Times").putExtra("imageUrl", "https://news.example/img/7002.jpg").putExtra("title", "Riverside Athletic unveils new kit")
                .putExtra("type", "ne").putExtra("postId", 7002).putExtra("infoType", 3).putExtra("is_Liked", 0).putExtra("likeCount", 0)
                .putExtra("replyCount", 0).putExtra("isNewsShow", 1).putExtra("index", 0).putExtra("entryType", 2011).putExtra("fromMyPost", true);
    }

    static View row(ActivityNewsReply thread, int position) {
        RecyclerView list = thread.findViewById(R.id.rVReply);
        // findViewHolderForAdapterPosition returns null for a row not laid out, so the scroll and
        // settle must come first, or itemView throws.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static ActivityNewsReply open() {
        ActivityNewsReply thread = launch(comments());
        // Waiting on resGetReplies instead of the adapter count also works for an empty thread,
        // where the count stays 0.
        idleUntil("the replies", () -> thread.variables.resGetReplies != null);
        return thread;
    }

    @Test
    public void repliesAreReadWrittenLikedAndDeleted() {
        runSplash();
        Fans.logIn("line", "line-ola", "Ola");
        ActivityNewsReply thread = open();
        assertEquals(0, thread.variables.adapterNewsReply.getItemCount());
        assertEquals(View.VISIBLE, thread.findViewById(R.id.cLLeaveAComment).getVisibility());
        ((TextView) thread.findViewById(R.id.inputEditText)).setText("Deserved win.");
        thread.findViewById(R.id.btnPost).performClick();
        idleUntil("the reply", () -> thread.variables.adapterNewsReply.getItemCount() == 1);
        assertTrue(texts(thread).contains("Ola\nJust now\nDeserved win.\n"));

        // The first click likes the reply row's own cBLike. The second uses the first cBLike found
        // from the activity's root, so after reopening both counts read 1.
        row(thread, 0).findViewById(R.id.cBLike).performClick();
        thread.findViewById(R.id.cBLike).performClick();
        settle();

        // A fresh launch after Fans.leave means the counts shown next come from reloading the
        // thread, not from this screen's state.
        Fans.leave(thread);
        ActivityNewsReply again = open();
        assertTrue(texts(again).contains("1\n1\n"));
        assertTrue(texts(again).contains("Ola\nJust now\nDeserved win.\n1 like\n"));
        // A long press opens deleteReplyPopup. Delete then needs a yes in deleteReplyConfirmPopup
        // before anything is removed.
        row(again, 0).performLongClick();
        again.views.deleteReplyPopup.getContentView().findViewById(R.id.delete).performClick();
        again.views.deleteReplyConfirmPopup.getContentView().findViewById(R.id.popup_text_yes).performClick();
        // Deletion is asynchronous. Once the adapter is empty, settle runs before the check that
        // the text has gone.
        idleUntil("the reply to go", () -> again.variables.adapterNewsReply.getItemCount() == 0);
        settle();
        assertFalse(texts(again).contains("Deserved win."));
    }
}
