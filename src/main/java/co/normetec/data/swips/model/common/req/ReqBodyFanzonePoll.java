/*
 * Wraps a single list of ReqPollElements in the field poll, exposed through one getter and one
 * setter.
 */
package co.normetec.data.swips.model.common.req;

import java.util.List;

public class ReqBodyFanzonePoll {

    List<ReqPollElements> poll;

    public List<ReqPollElements> getPoll() {
        return poll;
    }

    public void setPoll(List<ReqPollElements> poll) {
        this.poll = poll;
    }
}
