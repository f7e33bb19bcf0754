package co.normetec.data.swips.model.common.req;

/**
 * Holds what one SwipsService like or unlike call sends: the headers, the id slots of the path
 * and the JSON body. Only the body goes out as JSON; the rest fills the call's parameters.
 */
public class ReqPostBoardLike {

    private String userAgent;
    private String authorization;
    private String language;
    private String postIds;
    private ReqBodyPostBoardLike body;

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

    public String getPostIds() {
        return postIds;
    }

    public void setPostIds(String postIds) {
        this.postIds = postIds;
    }

    public ReqBodyPostBoardLike getBody() {
        return body;
    }

    public void setBody(ReqBodyPostBoardLike body) {
        this.body = body;
    }
}
