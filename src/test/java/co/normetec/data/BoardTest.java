/*
 * Exercises the fan board through the board presenters on the session repository. News replies and
 * likes are exercised by calling the board-host Retrofit services from SwipsApiCaller directly
 * with execute(). The first test writes a post, a reply and a like, then reloads the board and
 * checks the counts. The second test replies to news 7042, likes it, reads it back, deletes the
 * reply and reads again. All writer calls report into one Seen, so an error from any step stays
 * set and makes each later last() throw.
 */
package co.normetec.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import co.normetec.data.DataGraph.Seen;
import co.normetec.data.swips.SwipsApi;
import co.normetec.data.swips.SwipsApiCaller;
import co.normetec.data.swips.model.board.Reply;
import co.normetec.data.swips.model.common.req.ReqBodyDelReply;
import co.normetec.data.swips.model.common.req.ReqBodyPostBoardLike;
import co.normetec.data.swips.model.common.req.ReqBodyPostReply;
import co.normetec.data.swips.model.common.res.ResGetReplies;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.interactors.GetBoardPostsAndCommentsListUseCase;
import co.normetec.domain.interactors.PostDelOrPutBoardEntryUseCase;
import co.normetec.domain.presenters.GetBoardPostAndCommentListPresenter;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/** The fan board (main host) and the replies and likes on news (board host). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoardTest {

    /**
     * The same platform and user id go into every body and every read in this class. The is_liked
     * values read back are therefore for this one pair.
     */
    private static final String PLATFORM = "email";
    private static final String FAN = "fan@example.com";

    private final DataGraph g = new DataGraph();

    /** The body the board screens send: who writes, as UtilFuncs.getAuthPlatformNameAndUserId gives it. */
    private static BoardPostSent asTheFan() {
        BoardPostSent sent = new BoardPostSent();
        sent.setAuth_platform(PLATFORM);
        sent.setUser_id(FAN);
        return sent;
    }

    @Test
    public void boardPostIsReadBackWithItsReplyAndLike() {
        PostDelOrPutBoardEntryPresenter writer = new PostDelOrPutBoardEntryPresenter(
                new PostDelOrPutBoardEntryUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<Object> written = new Seen<>();
        writer.attachView(written);

        // StartThreadActivity: a new text post (request code 0, post id "0", no image) on team 1001's board.
        BoardPostSent post = asTheFan();
        // BoardPostElement and Img are inner classes, so they are created through the post
        // instance.
        BoardPostSent.BoardPostElement element = post.new BoardPostElement();
        BoardPostSent.Img img = post.new Img();
        // The element carries an Img even though no image file is sent.
        img.setExt("");
        element.setImg(img);
        element.setText("Who starts on Saturday?");
        post.setBoard(element);
        writer.postDelOrPutBoardPostsOnly(0, DataGraph.USER_AGENT, 7, DataGraph.LOCALE, 1, "1001", "0", "0", post, 0, 0);
        // The answer to a new post arrives as a Map. Its "id" entry is a String, which is later
        // parsed as an int and also used in the like id.
        String postId = (String) ((Map<?, ?>) written.last()).get("id");

        // ViewThreadActivity: a reply (action 1, reply id "0"), then a like on the post ("id;;").
        BoardPostSent reply = asTheFan();
        BoardPostSent.Content content = reply.new Content();
        content.setText("Bennett, surely.");
        reply.setReply(content);
        writer.postDelOrPutBoardCommentOnly(1, DataGraph.USER_AGENT, 7, DataGraph.LOCALE, 1, "1001", postId, "0", reply, 0, 0);
        // The reply's answer must be a BoardPostListAndCommentsListReceived, or the cast throws a
        // ClassCastException.
        BoardPostListAndCommentsListReceived afterReply = (BoardPostListAndCommentsListReceived) written.last();
        // The like target is the post id followed by ";;", so a post with id 123 is liked as
        // "123;;".
        writer.postOrDelLikeBoardPost(PostDelOrPutBoardEntryPresenter.POST, DataGraph.USER_AGENT, 7, DataGraph.LOCALE, 1, "1001",
                postId + ";;", asTheFan(), 0, 0);
        // Read only so that the test stops here if the like reported an error.
        written.last();

        // BoardActivity reloads the board from the top (no time stamp).
        GetBoardPostAndCommentListPresenter reader = new GetBoardPostAndCommentListPresenter(
                new GetBoardPostsAndCommentsListUseCase(g.session, g.subscribeOn, g.observeOn));
        Seen<BoardPostListAndCommentsListReceived> read = new Seen<>();
        reader.attachView(read);
        reader.getBoardPostsOnly(DataGraph.USER_AGENT, 7, DataGraph.LOCALE, 1, "1001", null, PLATFORM, FAN, 0, 0, 0, "0", null);
        // get(0) expects the new post to be the first one on the reloaded board.
        BoardPostReceived onBoard = read.last().getBoards().get(0);

        // The reply's answer carries the new reply's id and the other replies: ViewThreadActivity puts its own copy on top.
        assertEquals(true, afterReply.getId() > 0);
        // No other replies exist on this post yet, so the list that comes with the new reply is
        // empty.
        assertEquals(0, afterReply.getReplies().size());
        // The post id came back as a String, so it is parsed before being compared with the int id
        // on the board.
        assertEquals(Integer.parseInt(postId), onBoard.getId());
        assertEquals("Who starts on Saturday?", onBoard.getText());
        assertEquals(1, onBoard.getReply_count());
        assertEquals(1, onBoard.getLike_count());
        assertEquals(1, onBoard.getIs_liked());
    }

    @Test
    public void newsReplyAndLikeGoThroughTheBoardHost() throws IOException {
        // As InAppBrowserActivity and ActivityNewsReply do for news 7042 ("ne", ";;;id;").
        String auth = SwipsApi.createAuthorization(FAN);
        Reply text = new Reply();
        text.setText("What a finish.");
        ReqBodyPostReply replyBody = new ReqBodyPostReply();
        replyBody.setAuth_platform(PLATFORM);
        replyBody.setUser_id(FAN);
        replyBody.setReply(text);
        // execute() runs each call on the test thread. body() is null on a non-2xx reply, so a
        // failed post shows up as a NullPointerException at posted.getId().
        ResGetReplies posted = SwipsApiCaller.postReply().postAReplyOnANewsOrVideos(DataGraph.USER_AGENT, auth, "en", PLATFORM, FAN,
                "0", "0", "ne", "7042", "7042", replyBody).execute().body();
        ReqBodyPostBoardLike likeBody = new ReqBodyPostBoardLike();
        likeBody.setAuth_platform(PLATFORM);
        likeBody.setUser_id(FAN);
        // isSuccessful() is checked on the outer Retrofit Response, which is true for an HTTP 2xx
        // status.
        Response<Response<Void>> liked = SwipsApiCaller.postNewsOrVideoLikes().postNewsOrVideoLikes(DataGraph.USER_AGENT, auth, "en",
                ";;;7042;", likeBody).execute();
        // Read after the like and before the delete, so both the reply and the like count are
        // visible.
        ResGetReplies afterLike = replies(auth);
        ReqBodyDelReply deleteBody = new ReqBodyDelReply();
        deleteBody.setAuth_platform(PLATFORM);
        deleteBody.setUser_id(FAN);
        // The reply to delete is named by the id the post call returned, turned into a String.
        Response<Response<Void>> deleted = SwipsApiCaller.delReply().delAReplyOnANewsOrVideos(DataGraph.USER_AGENT, auth, "en", "ne",
                "7042", "7042", String.valueOf(posted.getId()), deleteBody).execute();
        ResGetReplies afterDelete = replies(auth);

        // get(0) expects the new reply to be first in the list.
        assertEquals(posted.getId(), afterLike.getReplies().get(0).getId());
        assertEquals("What a finish.", afterLike.getReplies().get(0).getText());
        assertEquals(true, liked.isSuccessful());
        assertEquals(1, afterLike.getCount().getLike());
        assertEquals(1, afterLike.getCount().getIs_liked());
        assertEquals(true, deleted.isSuccessful());
        // The reply count must drop to 0, so news 7042 is expected to carry no other replies.
        assertEquals(0, afterDelete.getCount().getReply());
    }

    /**
     * Reads the replies and counts on news 7042 for the fan, with the same arguments each time, so
     * the two reads can be compared.
     */
    private static ResGetReplies replies(String auth) throws IOException {
        return SwipsApiCaller.getRepliesOnANewsOrVideos().getRepliesOnANewsOrVideos("ne", "7042", "7042", DataGraph.USER_AGENT, auth, "en",
                PLATFORM, FAN, "0", "0", "").execute().body();
    }
}
