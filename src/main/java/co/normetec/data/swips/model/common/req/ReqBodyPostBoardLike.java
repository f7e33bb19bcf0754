/*
 * Carries the same two private string fields as ReqBodyDelReply, an auth platform and a user id,
 * with one getter and setter per field and no checks.
 */
package co.normetec.data.swips.model.common.req;

public class ReqBodyPostBoardLike {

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
