/*
 * Bundles the user agent, user id, locale, a manual-refresh flag and typed extra data for one
 * call.
 */
package co.normetec.swips;

public class BaseCallParams<T> {
    String userAgent, userId, locale;
    boolean manualRefresh;
    T extraData;

    public BaseCallParams(String userAgent, String userId, String locale, boolean manualRefresh, T extraData) {
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
        this.manualRefresh = manualRefresh;
        this.extraData = extraData;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserId() {
        return userId;
    }

    public String getLocale() {
        return locale;
    }

    public boolean isManualRefresh() {
        return manualRefresh;
    }

    public T getExtraData() {
        return extraData;
    }

    /**
     * Equality looks only at extraData. Two params with different users or locales are equal if
     * their extra data are equal, and an instance whose extraData is null equals nothing, not even
     * itself.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof BaseCallParams){
            BaseCallParams callParams = (BaseCallParams)obj;
            if(extraData!=null && callParams.getExtraData()!=null)
                return extraData.equals(callParams.getExtraData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash uses extraData alone, matching equals; null extraData hashes to 0.
        return extraData != null ? extraData.hashCode() : 0;
    }
}
