/*
 * Pairs an auth_platform string with a user_id string, each with a plain getter and setter and no
 * validation.
 */
package co.normetec.data.storage.model;

public class PlatformAndId{
    String auth_platform;
    String user_id;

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
