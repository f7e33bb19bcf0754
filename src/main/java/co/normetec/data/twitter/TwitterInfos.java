/*
 * Wraps the list of TwitterInfo entries held in the field statuses, with one getter and setter.
 */
package co.normetec.data.twitter;

import java.util.List;

public class TwitterInfos {

    List<TwitterInfo> statuses;

    public List<TwitterInfo> getStatuses() {
        return statuses;
    }

    public void setStatuses(List<TwitterInfo> statuses) {
        this.statuses = statuses;
    }
}
