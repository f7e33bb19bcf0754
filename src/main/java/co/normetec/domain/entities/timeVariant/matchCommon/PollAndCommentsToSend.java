/*
 * Bundles what is sent out for a poll and comment update: the user id with its auth platform, a
 * list of poll entries and a list of comments, each using the Post element types. The lists are
 * stored and returned as given, with no copying or checks.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.util.List;

public class PollAndCommentsToSend {

    String auth_platform;
    String user_id;

    List<PollResultElementPost> poll;
    List<BoardCommentElementPost> comment;

    public List<PollResultElementPost> getPoll() {
        return poll;
    }

    public void setPoll(List<PollResultElementPost> poll) {
        this.poll = poll;
    }

    public List<BoardCommentElementPost> getComment() {
        return comment;
    }

    public void setComment(List<BoardCommentElementPost> comment) {
        this.comment = comment;
    }

    public String getAuth_platform() {
        return auth_platform;
    }

    public void setAuth_platform(String auth_platform) {
        this.auth_platform = auth_platform;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
