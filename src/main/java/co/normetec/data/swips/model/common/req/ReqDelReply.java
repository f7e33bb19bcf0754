/*
 * A mutable carrier that a caller fills through setters and a service call reads back through the
 * matching getters. No field is checked or given a default, so any part left unset stays null.
 */
package co.normetec.data.swips.model.common.req;

/**
 * Holds what one SwipsService reply delete sends: the headers, the path parts (type, typeId,
 * post_id, reply_id) and the JSON body naming the acting user.
 */
public class ReqDelReply {

    /**
     * The first three fields are header values. The four after them are the path parts, in the
     * order the class comment lists them.
     */
    private String userAgent;
    private String authorization;
    private String language;
    private String type;
    /**
     * typeId, post_id and reply_id are Strings, so numeric ids must be turned into text before
     * they are set.
     */
    private String typeId;
    private String post_id;
    private String reply_id;
    /**
     * This is the only field that is not a String.
     */
    private ReqBodyDelReply body;

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public ReqBodyDelReply getBody() {
        return body;
    }

    public void setBody(ReqBodyDelReply body) {
        this.body = body;
    }
}
