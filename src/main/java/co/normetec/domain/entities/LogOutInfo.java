/*
 * Carries two strings, user_id and auth_platform, through plain setters and getters; both start
 * null and nothing here checks them.
 */
package co.normetec.domain.entities;

public class LogOutInfo {
    String user_id;
    String auth_platform;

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
}
