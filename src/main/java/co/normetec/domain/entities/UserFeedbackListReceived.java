package co.normetec.domain.entities;

import java.util.List;

/**
 * The user's Q&A list. status is the load type of the request that fetched it and timeStamp the
 * paging cursor it was fetched with.
 */
public class UserFeedbackListReceived {

    private List<UserFeedbackReceived> qnas;
    private int status;
    private String timeStamp;

    public List<UserFeedbackReceived> getQnas() {
        return qnas;
    }

    public void setQnas(List<UserFeedbackReceived> qnas) {
        this.qnas = qnas;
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
}
