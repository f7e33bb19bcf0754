/*
 * Mutable bean holding two strings, an auth platform and a user id, each read and written only
 * through its own getter and setter, with no checks.
 */
package co.normetec.data.swips.model.common.req;

public class ReqBodyDelReply {


    private String auth_platform;
    private String user_id;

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
