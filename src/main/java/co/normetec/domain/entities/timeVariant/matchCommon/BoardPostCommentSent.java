/*
 * Carries an outgoing board comment: the sender's user id and auth platform plus a nested Content
 * holding the reply text, all only stored and returned.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

public class BoardPostCommentSent {
    String user_id;
    String auth_platform;
    Content reply;


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAuth_platform() {
        return auth_platform;
    }

    public void setAuth_platform(String auth_platform) {
        this.auth_platform = auth_platform;
    }

    public Content getReply() {
        return reply;
    }

    public void setReply(Content reply) {
        this.reply = reply;
    }

    /**
     * Content is a non-static inner class, so creating one needs an enclosing instance, as in
     * sent.new Content(), before it is passed to setReply.
     */
    public class Content {
        String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
