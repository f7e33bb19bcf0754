/*
 * Carries the result of a poll-and-comment exchange for one match: poll tallies, board comments, a
 * transfer summary, the two team ids and the match itself, plus the user and auth platform
 * involved. It is a passive holder: getters return the stored lists and objects as they are, and
 * setters replace them. The count fields num_comment and max_num_comment are independent ints, and
 * nothing here ties them to the size of the comment list. The flags removePreviousData and
 * postedComment are only stored, and it is up to callers to act on them.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.util.List;

public class PollAndCommentsReceived {

    /**
     * Plain int with no accessor logic; this class neither checks nor maps its value.
     */
    int getOrPost;
    String auth_platform;
    String user_id;
    boolean postedComment;

    /**
     * The poll and comment lists use the Get element types, unlike the Post types in
     * PollAndCommentsToSend, so received and outgoing data are kept as separate classes.
     */
    List<PollResultElementGet> poll;
    List<BoardCommentElementGet> comment;
    Transfer transfer_abstract;
    int homeTeamId;
    int awayTeamId;
    Match match;
    /**
     * Stored apart from the comment list: a caller that changes the list must update num_comment
     * itself if it depends on that count.
     */
    int num_comment;
    String dataTypeReceived;
    /**
     * Defaults to false, so unless it is set, the stored data carries no request to drop earlier
     * data.
     */
    boolean removePreviousData;
    int max_num_comment;




    public Transfer getTransfer_abstract() {
        return transfer_abstract;
    }

    public void setTransfer_abstract(Transfer transfer_abstract) {
        this.transfer_abstract = transfer_abstract;
    }

    public List<PollResultElementGet> getPoll() {
        return poll;
    }

    public void setPoll(List<PollResultElementGet> poll) {
        this.poll = poll;
    }

    public List<BoardCommentElementGet> getComment() {
        return comment;
    }

    public void setComment(List<BoardCommentElementGet> comment) {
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

    public int getGetOrPost() {
        return getOrPost;
    }

    public void setGetOrPost(int getOrPost) {
        this.getOrPost = getOrPost;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public boolean isRemovePreviousData() {
        return removePreviousData;
    }

    public void setRemovePreviousData(boolean removePreviousData) {
        this.removePreviousData = removePreviousData;
    }

    public int getMax_num_comment() {
        return max_num_comment;
    }

    public void setMax_num_comment(int max_num_comment) {
        this.max_num_comment = max_num_comment;
    }

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public String getDataTypeReceived() {
        return dataTypeReceived;
    }

    public void setDataTypeReceived(String dataTypeReceived) {
        this.dataTypeReceived = dataTypeReceived;
    }

    public boolean isPostedComment() {
        return postedComment;
    }

    public void setPostedComment(boolean postedComment) {
        this.postedComment = postedComment;
    }

    public int getNum_comment() {
        return num_comment;
    }

    public void setNum_comment(int num_comment) {
        this.num_comment = num_comment;
    }
}
