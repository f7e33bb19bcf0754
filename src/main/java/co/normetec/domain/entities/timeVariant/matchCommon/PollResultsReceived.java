/*
 * Holds a received list of poll results together with the getOrPost int, both stored and returned
 * unchanged.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.util.List;

public class PollResultsReceived {
    /**
     * This int is only stored here and is never read inside the class.
     */
    int getOrPost;

    List<PollResultElementGet> poll;

    public List<PollResultElementGet> getPoll() {
        return poll;
    }

    public void setPoll(List<PollResultElementGet> poll) {
        this.poll = poll;
    }

    public int getGetOrPost() {
        return getOrPost;
    }

    public void setGetOrPost(int getOrPost) {
        this.getOrPost = getOrPost;
    }
}
