/*
 * Every field is a String with a plain getter and setter. Flags such as isBestReply and
 * isAscending, and the time cursor, are therefore held as text, exactly as they go out in headers.
 * Nothing here converts, validates or defaults a value, so an unset field stays null. The same
 * instance can be refilled and sent again.
 */
package co.normetec.data.swips.model.common.req;

/**
 * Holds what one SwipsService reply fetch sends: the path parts, the headers and the paging
 * cursor. auth_platform and auth_platform_id go out as X-Pf and X-Pf-User-Id, isBestReply as X-Best,
 * isAscending as X-Is-Asc and time as X-Time.
 */
public class ReqGetReplies {

    /**
     * The first three fields are the path parts. The rest are header values.
     */
    private String type;
    private String typeId;
    private String post_id;
    private String userAgent;
    private String authorization;
    private String language;
    private String auth_platform;
    private String auth_platform_id;
    /**
     * This is kept as text rather than boolean because it is sent as a header value. ReqPostReply
     * carries the same header under the name hasBestReply.
     */
    private String isBestReply;
    private String isAscending;
    /**
     * This is the paging cursor. It is stored as given, with no parsing or format check.
     */
    private String time;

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

    /**
     * Each getter returns the stored reference unchanged, or null if the matching setter was never
     * called.
     */
    public String getIsBestReply() {
        return isBestReply;
    }

    public void setIsBestReply(String isBestReply) {
        this.isBestReply = isBestReply;
    }

    public String getIsAscending() {
        return isAscending;
    }

    public void setIsAscending(String isAscending) {
        this.isAscending = isAscending;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
