/*
 * Holds the client-side state of one discussion board: the comments loaded so far, poll results,
 * the two team ids, flags for in-flight get and post requests and for the end of the list, and
 * vote counts that could not be posted. Each received page goes through
 * refreshPollResultsAndAddMoreComments, which records the server's max comment number, drops a
 * first comment that repeats the last saved one, and appends the rest. A page that ends up empty
 * marks the board as having no more elements. The flags are plain fields that callers set and
 * clear themselves, with no locking.
 */
package co.normetec.swips.details.common.discussionboard;

import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultElementGet;

import java.util.ArrayList;
import java.util.List;

public class PollAndCommentsMemento {
    /**
     * Overwritten from every received page, so it always reflects the most recent response.
     */
    int max_num_comment;
    int homeTeamId;
    int awayTeamId;
    /**
     * The getter hands out this list itself, so callers see later appends.
     * removeAllPreviouslySavedInfo replaces it with a new list, so references taken earlier stop
     * tracking it.
     */
    List<BoardCommentElementGet> savedBoardCommentElementGetList = new ArrayList<>();
    List<PollResultElementGet> pollResultElementGets = new ArrayList<>();
    String infoType;
    String infoId;
    boolean gettingAtTheMoment;
    boolean postingAtTheMoment;
    boolean noMoreElements;
    boolean removingSavedInfoAtTheMoment;
    /**
     * Votes that could not be posted. A nonzero value in either counter makes
     * haveStoredVotesToPost return true.
     */
    long homeVoteCountFailedToPost;
    long awayVoteCountFailedToPost;

    public PollAndCommentsMemento(String infoType, String infoId) {
        this.infoType = infoType;
        this.infoId = infoId;
    }

    public void setHomeAwayTeamId(int homeTeamId, int awayTeamId) {
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public List<BoardCommentElementGet> getSavedBoardCommentElementGetList() {
        return savedBoardCommentElementGetList;
    }

    public List<PollResultElementGet> getPollResultElementGets() {
        return pollResultElementGets;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getInfoId() {
        return infoId;
    }

    public boolean isGettingAtTheMoment() {
        return gettingAtTheMoment;
    }

    public void setGettingAtTheMoment(boolean gettingAtTheMoment) {
        this.gettingAtTheMoment = gettingAtTheMoment;
    }

    public boolean isPostingAtTheMoment() {
        return postingAtTheMoment;
    }

    public void setPostingAtTheMoment(boolean postingAtTheMoment) {
        this.postingAtTheMoment = postingAtTheMoment;
    }

    //returns number of comments added
    public int refreshPollResultsAndAddMoreComments(PollAndCommentsReceived pollAndCommentsReceived) {
        // Runs before the emptiness check, so even an empty page updates the max.
        setMax_num_comment(pollAndCommentsReceived.getMax_num_comment());

        //getting the comments
        List<BoardCommentElementGet> comments = pollAndCommentsReceived.getComment();
        // De-duplication runs before the emptiness check. If a page's only comment is the one
        // already saved last, the page becomes empty and the board is marked finished. Example:
        // saved ids [5,6,7], received [7] gives [], so this returns 0 and sets noMoreElements.
        removeDuplicateComments(comments);
        if (comments != null && !comments.isEmpty()) {
            return saveCommentsAndReturnNumCommentsAdded(comments);
        }

        //no more elements left
        setNoMoreElements(true);
        return 0;
    }

    /**
     * Compares only the boundary pair and removes at most one element, mutating the caller's list.
     * Example: last saved id 7 and new [7,8,9] gives [8,9], while new [8,7] is left unchanged.
     * Either list being null or empty makes it a no-op.
     */
    public void removeDuplicateComments(List<BoardCommentElementGet> newCommentElementGets) {
        if (savedBoardCommentElementGetList != null && !savedBoardCommentElementGetList.isEmpty() && newCommentElementGets != null && !newCommentElementGets.isEmpty()) {

            BoardCommentElementGet lastSavedCommentElementGet = savedBoardCommentElementGetList.get(savedBoardCommentElementGetList.size() - 1);
            BoardCommentElementGet firstNewCommentElementGets = newCommentElementGets.get(0);

            if (shouldRemoveDuplicateElements(lastSavedCommentElementGet, firstNewCommentElementGets)) {
                newCommentElementGets.remove(0);
            }
        }
    }

    private boolean shouldRemoveDuplicateElements(BoardCommentElementGet lastSavedCommentElementGet, BoardCommentElementGet firstNewCommentElementGet) {
        // Comments are matched on id alone, and no other field is compared.
        return lastSavedCommentElementGet.getId() == firstNewCommentElementGet.getId();
    }


    public boolean isNoMoreElements() {
        return noMoreElements;
    }

    public void setNoMoreElements(boolean noMoreElements) {
        this.noMoreElements = noMoreElements;
    }


    private int saveCommentsAndReturnNumCommentsAdded(List<BoardCommentElementGet> comments) {
        // Appends in received order, so the last element is the newest page's last comment, which
        // getLastCommentTime reads.
        savedBoardCommentElementGetList.addAll(comments);
        return comments.size();
    }


    /**
     * Clears only the comments. Poll results, team ids, flags and failed vote counts are kept.
     */
    public void removeAllPreviouslySavedInfo() {
        if (savedBoardCommentElementGetList != null)
            savedBoardCommentElementGetList = new ArrayList<>();
    }

    /**
     * Returns null when no comment is saved. Otherwise it returns the ut value of the last
     * appended comment.
     */
    public String getLastCommentTime() {
        String lastCommentTime = null;
        if (savedBoardCommentElementGetList != null && !savedBoardCommentElementGetList.isEmpty()) {
            lastCommentTime = savedBoardCommentElementGetList.get(savedBoardCommentElementGetList.size() - 1).getUt();
        }
        return lastCommentTime;
    }

    public int getMax_num_comment() {
        return max_num_comment;
    }

    public void setMax_num_comment(int max_num_comment) {
        this.max_num_comment = max_num_comment;
    }

    public long getHomeVoteCountFailedToPost() {
        return homeVoteCountFailedToPost;
    }

    public void setHomeVoteCountFailedToPost(long homeVoteCountFailedToPost) {
        this.homeVoteCountFailedToPost = homeVoteCountFailedToPost;
    }

    public long getAwayVoteCountFailedToPost() {
        return awayVoteCountFailedToPost;
    }

    public void setAwayVoteCountFailedToPost(long awayVoteCountFailedToPost) {
        this.awayVoteCountFailedToPost = awayVoteCountFailedToPost;
    }

    public boolean haveStoredVotesToPost() {
        // Any nonzero value counts, negative ones included.
        return this.homeVoteCountFailedToPost != 0 || this.awayVoteCountFailedToPost != 0;
    }
}
