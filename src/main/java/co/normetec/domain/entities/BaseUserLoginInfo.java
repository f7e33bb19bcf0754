/*
 * Pairs an auth platform string with a user id string. The no-argument constructor leaves both
 * null, while the two-argument one sets both at once, taking the platform first and the id second.
 */
package co.normetec.domain.entities;

public class BaseUserLoginInfo {

    String auth_platform;
    String user_id;

    public BaseUserLoginInfo() {
    }

    public BaseUserLoginInfo(String auth_platform, String user_id) {
        this.auth_platform = auth_platform;
        this.user_id = user_id;
    }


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
