/*
 * Wraps a list of ReceivedUserFollowing in the field followings. The setter is named setFollowing
 * in the singular, while the getter is getFollowings.
 */
package co.normetec.data.storage.model;

import co.normetec.domain.entities.ReceivedUserFollowing;

import java.util.List;

public class UserFollowingsList {
    List<ReceivedUserFollowing> followings;

    public List<ReceivedUserFollowing> getFollowings() {
        return followings;
    }

    public void setFollowing(List<ReceivedUserFollowing> followings) {
        this.followings = followings;
    }
}
