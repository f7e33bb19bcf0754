/*
 * Groups one received board response: an id and status, a list of board posts, two comment lists
 * for the landing post and the replies, a next_rank string, a fragment index and a timestamp
 * string. Each accessor only stores or returns a field, so the lists stay null until their setters
 * run.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.util.List;

public class BoardPostListAndCommentsListReceived {

    int id;
    int status;
    /**
     * Setters keep the list reference they are given and getters return that same list, so changes
     * made to it through either side show up in this object.
     */
    List<BoardPostReceived> boards;
    List<BoardPostCommentReceived> landingPost;
    List<BoardPostCommentReceived> replies;
    String next_rank;
    /**
     * An int index, so it reads 0 until setCurrentFragmentIndex is called.
     */
    int currentFragmentIndex;
    String timeStamp;

    public List<BoardPostCommentReceived> getReplies() {
        return replies;
    }

    public void setReplies(List<BoardPostCommentReceived> replies) {
        this.replies = replies;
    }

    public List<BoardPostReceived> getBoards() {
        return boards;
    }

    public void setBoards(List<BoardPostReceived> boards) {
        this.boards = boards;
    }

    public List<BoardPostCommentReceived> getLandingPost() {
        return landingPost;
    }

    public void setLandingPost(List<BoardPostCommentReceived> landingPost) {
        this.landingPost = landingPost;
    }

    public int getCurrentFragmentIndex() {
        return currentFragmentIndex;
    }

    public void setCurrentFragmentIndex(int currentFragmentIndex) {
        this.currentFragmentIndex = currentFragmentIndex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public String getNext_rank() {
        return next_rank;
    }

    public void setNext_rank(String next_rank) {
        this.next_rank = next_rank;
    }
}
