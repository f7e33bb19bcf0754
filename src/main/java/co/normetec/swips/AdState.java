/*
 * Holds one snapshot of an ad load: its status, ad type, payload, error, an fbFailed flag and the
 * last load time. The fields are set only in the constructor here, but they are package-private,
 * so code in the same package can still change them.
 */
package co.normetec.swips;

import co.normetec.swips.utils.Constants;

public class AdState {

    Status status;
    int adType;
    Object data;
    Throwable throwable;
    boolean fbFailed;
    long lastLoadTime;

    public AdState(Status status, int adType, Object data, Throwable throwable, boolean fbFailed, long lastLoadTime) {
        this.status = status;
        this.adType = adType;
        this.data = data;
        this.throwable = throwable;
        this.fbFailed = fbFailed;
        this.lastLoadTime = lastLoadTime;
    }

    public Status getStatus() {
        return status;
    }

    public int getAdType() {
        return adType;
    }

    public Object getData() {
        return data;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isFbFailed() {
        return fbFailed;
    }

    public long getLastLoadTime() {
        return lastLoadTime;
    }

    /**
     * Starting state: FIRST_TIME status, Constants.ADTYPE_NONE, no data or error, fbFailed false
     * and a load time of 0.
     */
    public static AdState initState(){
        return new AdState(Status.FIRST_TIME, Constants.ADTYPE_NONE, null, null, false, 0);
    }
}
