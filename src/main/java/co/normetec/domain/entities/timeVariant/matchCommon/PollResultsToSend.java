/*
 * Wraps the outgoing list of poll entries with no other state or checks.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.util.List;

public class PollResultsToSend {


    List<PollResultElementPost> poll;


    public List<PollResultElementPost> getPoll() {
        return poll;
    }

    public void setPoll(List<PollResultElementPost> poll) {
        this.poll = poll;
    }
}
