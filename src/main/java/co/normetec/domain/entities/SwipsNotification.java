package co.normetec.domain.entities;

import java.io.Serializable;

/**
 * One entry of the notification list that initialize and the followings sync hand back. The app
 * reads none of its fields.
 */
public class SwipsNotification implements Serializable {
}
