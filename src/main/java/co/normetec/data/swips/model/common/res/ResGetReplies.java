package co.normetec.data.swips.model.common.res;

import co.normetec.data.swips.model.board.Best_replies;
import co.normetec.data.swips.model.board.Replies;

import java.util.List;

/**
 * Answer to fetching or posting replies on a news item or video. id is the new reply's id after
 * a post, count holds the item's totals, and replies and best_replies list the replies.
 */
public class ResGetReplies {

    private int id;
    private Count count;
    private List<Replies> replies;
    private List<Best_replies> best_replies;

    public int getId() {
        return id;
    }

    public Count getCount() {
        return count;
    }

    public List<Replies> getReplies() {
        return replies;
    }

    public List<Best_replies> getBest_replies() {
        return best_replies;
    }

    /**
     * Totals of the news item or video itself: its like and reply counts, and whether the asking
     * user likes it (1) or not (0).
     */
    public static class Count {

        private int like;
        private int reply;
        private int is_liked;

        public int getLike() {
            return like;
        }

        public int getReply() {
            return reply;
        }

        public int getIs_liked() {
            return is_liked;
        }
    }
}
