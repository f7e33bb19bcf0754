package co.normetec.domain.entities.timeVariant;

import co.normetec.domain.entities.UserFollowing;

import java.util.List;

/**
 * Body of the followings sync: the followed items, the user's id and login platform, and the
 * setting flags from Utils.makeSettingsForSync.
 */
public class UserFollowingList {

    private List<UserFollowing> following;
    private String user_id;
    private String auth_platform;
    private int setting;

    public List<UserFollowing> getFollowing() {
        return following;
    }

    public void setFollowing(List<UserFollowing> following) {
        this.following = following;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAuth_platform(String auth_platform) {
        this.auth_platform = auth_platform;
    }

    public void setSetting(int setting) {
        this.setting = setting;
    }
}
