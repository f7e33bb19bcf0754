/*
 * Drives InAppBrowserActivity under Robolectric through three news-article cases. In the first, a
 * logged-in fan likes the article, replies, and opens the whole thread. In the second, the
 * best-replies panel recovers from a failed load through its retry view. In the third, a failed
 * like on a reply is stored in shared preferences. news builds the launch intent each test uses,
 * and likedReplyOn seeds a reply and a like through SwipsApiCaller outside the activity. Each test
 * runs runSplash first and logs in, where it does, before the browser is launched.
 */
package co.normetec.swips.linkedContentsConnectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.StandIn;
import co.normetec.data.swips.SwipsApi;
import co.normetec.data.swips.SwipsApiCaller;
import co.normetec.data.swips.model.board.Reply;
import co.normetec.data.swips.model.common.req.ReqBodyPostBoardLike;
import co.normetec.data.swips.model.common.req.ReqBodyPostReply;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.board.Fans;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class InAppBrowserActivityTest extends AppTest {

    /** As NvEvHandler opens a news card of the stand-in in the in-app browser. */
    static Intent news(int id, String title, int likes, int replies) {
        return new Intent(RuntimeEnvironment.getApplication(), InAppBrowserActivity.class).putExtra("infoType", 3)
                .putExtra("title", title).putExtra("source", "Diamond Times")
                .putExtra("newsUrl", "https://news.example/" + id).putExtra("typeId", "1001").putExtra("index", 0).putExtra("postId", id)
                .putExtra("is_Liked", 0).putExtra("likeCount", likes).putExtra("replyCount", replies).putExtra("entryType", 2011);
    }

    static String text(Activity activity, int id) {
        // The cast assumes the id names a TextView; if no view has that id, getText throws
        // NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Another fan replies to the news and a third likes that reply, through the app's board-host client; returns the reply's id. */
    static int likedReplyOn(int newsId, String text) throws IOException {
        // One authorization value serves both calls below.
        String auth = SwipsApi.createAuthorization("5");
        Reply reply = new Reply();
        reply.setText(text);
        ReqBodyPostReply body = new ReqBodyPostReply();
        body.setAuth_platform("line");
        body.setUser_id("line-kim");
        body.setReply(reply);
        // Posts as line-kim under type "ne", with the news id given for both path ids. execute()
        // runs synchronously, and body().getId() reads the new reply's id.
        int id = SwipsApiCaller.postReply().postAReplyOnANewsOrVideos("", auth, "en", "line", "line-kim", "0", "0", "ne",
                String.valueOf(newsId), String.valueOf(newsId), body).execute().body().getId();
        ReqBodyPostBoardLike like = new ReqBodyPostBoardLike();
        like.setAuth_platform("line");
        like.setUser_id("line-lee");
        // The like comes from a second user, line-lee, and the reply id is the second
        // semicolon-separated field: reply 12 gives ";12;;;". The like call's response is not
        // checked.
        SwipsApiCaller.postNewsOrVideoLikes().postNewsOrVideoLikes("", auth, "en", ";" + id + ";;;", like).execute();
        return id;
    }

    @Test
    public void articleTakesALikeAndAReplyThenOpensTheWholeThread() {
        runSplash();
        Fans.logIn("line", "line-ned", "Ned");
        InAppBrowserActivity browser = launch(news(7001, "Northbridge United names new captain", 0, 0));
        // shadowOf reports the last URL the webview was asked to load, which must be the newsUrl
        // extra.
        assertEquals("https://news.example/7001", shadowOf(browser.webview).getLastLoadedUrl());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.cLSlider).getVisibility());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.fLLeaveAComment).getVisibility());

        browser.findViewById(R.id.cBLike).performClick();
        // likeCount started at 0, so one click must show 1 straight away, before any server wait.
        assertEquals("1", text(browser, R.id.tVLikeCount));
        ((TextView) browser.findViewById(R.id.inputEditText)).setText("Good choice of captain.");
        browser.findViewById(R.id.btnPost).performClick();
        RecyclerView best = browser.findViewById(R.id.rVReply);
        // Posting is asynchronous. The wait ends when the best-replies adapter holds the reply,
        // and settle runs before the row's text is read.
        idleUntil("the reply", () -> best.getAdapter().getItemCount() == 1);
        settle();
        // The expected text relies on texts ending each shown text with a newline, so the name and
        // the reply text appear as adjacent lines.
        assertTrue(texts(browser).contains("Ned\nGood choice of captain.\n"));

        browser.findViewById(R.id.tVMore).performClick();
        // Robolectric records the started ActivityNewsReply intent but does not open it, so the
        // test launches it itself.
        Intent all = nextStarted();
        assertEquals(ActivityNewsReply.class.getName(), all.getComponent().getClassName());
        assertEquals(7001, all.getIntExtra("postId", 0));
        ActivityNewsReply thread = launch(all);
        // Two counts of 1 come before the reply row with its relative time.
        assertTrue(texts(thread).contains("1\n1\nNed\nJust now\nGood choice of captain.\n"));
    }

    @Test
    public void bestRepliesThatCannotBeReachedOfferRetry() throws IOException {
        runSplash();
        // StandIn.up() sits in finally, so a timed-out wait cannot leave the rest of the test
        // without the server.
        StandIn.down();
        InAppBrowserActivity browser;
        try {
            browser = launch(news(7003, "Kingsport City eyes title push", 0, 1));
            // With StandIn down, the best-replies load fails, and the error container becomes
            // visible.
            idleUntil("the error", () -> browser.findViewById(R.id.fLErrorContainer).getVisibility() == View.VISIBLE);
        } finally {
            StandIn.up();
        }
        assertTrue(texts(browser).contains("Something went wrong. Please try again.\n"));
        // The reply is created only after the failure, so it can only appear if the retry fetches
        // again. likedReplyOn runs after StandIn.up().
        likedReplyOn(7003, "Best line of the season.");
        // Clicking notConnectedRefreshLayout is the retry that reloads the best replies.
        browser.findViewById(R.id.notConnectedRefreshLayout).performClick();
        RecyclerView best = browser.findViewById(R.id.rVReply);
        idleUntil("the best reply", () -> best.getAdapter().getItemCount() == 1);
        settle();
        // A successful reload hides the error container with GONE.
        assertEquals(View.GONE, browser.findViewById(R.id.fLErrorContainer).getVisibility());
        assertTrue(texts(browser).contains("Best line of the season.\n"));
    }

    @Test
    public void replyLikeThatFailsIsKeptForResendUnderTheReplysId() throws IOException {
        runSplash();
        Fans.logIn("line", "line-ned", "Ned");
        // The reply exists and has another user's like before the browser opens, so the
        // best-replies list has one row to like.
        int reply = likedReplyOn(7005, "Quick on both wings.");
        // Built through an ActivityController rather than launch, so the test can call pause()
        // itself.
        ActivityController<InAppBrowserActivity> screen = Robolectric.buildActivity(InAppBrowserActivity.class,
                news(7005, "Harbor FC signs a winger", 0, 1)).setup();
        RecyclerView best = screen.get().findViewById(R.id.rVReply);
        idleUntil("the best reply", () -> best.getAdapter().getItemCount() == 1);
        settle();
        // StandIn goes down only after the row is shown, so only the like request fails.
        StandIn.down();
        try {
            best.getChildAt(0).findViewById(R.id.fLLikeCheckBox).performClick();
            settle();
            // The failed like is expected in prefs once the screen is paused, so pause() comes
            // before the wait.
            screen.pause();
            idleUntil("the failed like to be kept", () -> prefs().contains("likeFailedPostIds"));
        } finally {
            StandIn.up();
        }
        // The stored value is split on semicolons. Its second field holds a space, a comma and the
        // reply's id: reply 12 gives " ,12". The field holds the reply's id, not the news id 7005.
        assertEquals(" ," + reply, prefs().getString("likeFailedPostIds", "").split(";")[1]);
    }
}
