package co.normetec.data.swips.model.common.req;

/**
 * Holds what one SwipsService poll call sends: the headers and the JSON body with the poll
 * elements.
 */
public class ReqFanzonePoll {

    private String userAgent;
    private String authorization;
    private String language;
    private ReqBodyFanzonePoll body;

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

    public void setBody(ReqBodyFanzonePoll body) {
        this.body = body;
    }
}
