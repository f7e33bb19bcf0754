/*
 * A mutable carrier for one reply post. Callers fill it with setters, and the service call reads
 * each value back through the matching getter. Every field except the reply body is a String held
 * with no conversion or check, so an unset value stays null.
 */
package co.normetec.data.swips.model.common.req;

/**
 * Holds what one SwipsService reply post sends: the headers, the path parts and the JSON body
 * with the reply. auth_platform and auth_platform_id go out as X-Pf and X-Pf-User-Id, hasBestReply as
 * X-Best and isAscending as X-Is-Asc.
 */
public class ReqPostReply {

    private String userAgent;
    private String authorization;
    private String language;
    private String auth_platform;
    private String auth_platform_id;
    /**
     * This field goes out as the same X-Best header that ReqGetReplies fills from its isBestReply
     * field.
     */
    private String hasBestReply;
    private String isAscending;
    /**
     * Here the path parts are type, typeId and postIds. postIds is the slot that ReqDelReply and
     * ReqGetReplies call post_id.
     */
    private String type;
    private String typeId;
    private String postIds;
    /**
     * This is the only field that is not a String. Unlike ReqDelReply and ReqPostBoardLike, its
     * accessors are named getReqBodyPostReply and setReqBodyPostReply rather than getBody and
     * setBody.
     */
    private ReqBodyPostReply reqBodyPostReply;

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

    public String getAuth_platform() {
        return auth_platform;
    }

    public void setAuth_platform(String auth_platform) {
        this.auth_platform = auth_platform;
    }

    public String getAuth_platform_id() {
        return auth_platform_id;
    }

    public void setAuth_platform_id(String auth_platform_id) {
        this.auth_platform_id = auth_platform_id;
    }

    public String getHasBestReply() {
        return hasBestReply;
    }

    public void setHasBestReply(String hasBestReply) {
        this.hasBestReply = hasBestReply;
    }

    public String getIsAscending() {
        return isAscending;
    }

    public void setIsAscending(String isAscending) {
        this.isAscending = isAscending;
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

    public String getPostIds() {
        return postIds;
    }

    public void setPostIds(String postIds) {
        this.postIds = postIds;
    }

    /**
     * Returns the body object itself, as it was set, or null if it was never set.
     */
    public ReqBodyPostReply getReqBodyPostReply() {
        return reqBodyPostReply;
    }

    public void setReqBodyPostReply(ReqBodyPostReply reqBodyPostReply) {
        this.reqBodyPostReply = reqBodyPostReply;
    }
}
