/*
 * Wraps a list of SwipsNotification in the field notification. Its accessors are named
 * getNotificationList and setNotificationList rather than after the field.
 */
package co.normetec.data.storage.model;

import co.normetec.domain.entities.SwipsNotification;

import java.util.List;

public class RawSwipsNotification {
    List<SwipsNotification> notification;

    public List<SwipsNotification> getNotificationList() {
        return notification;
    }

    public void setNotificationList(List<SwipsNotification> notification) {
        this.notification = notification;
    }
}
