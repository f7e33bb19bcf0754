/*
 * Combines the auth platform and user id strings with a Reply object from the board model package.
 * Setters store whatever they receive, including null, and getters return the stored reference
 * unchanged.
 */
package co.normetec.data.swips.model.common.req;

import co.normetec.data.swips.model.board.Reply;

public class ReqBodyPostReply {

    private String auth_platform;
    private String user_id;
    private Reply reply;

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

    public Reply getReply() {
        return reply;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }
}
