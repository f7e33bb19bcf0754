/*
 * Holds one Facebook ad load result (status, loaded data, error) and decides from it whether a new
 * load is due. It does this by comparing the last load time against a wait that depends on the
 * status and error code.
 */
package co.normetec.swips;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdError;

import timber.log.Timber;

public class FbAdState<T> {
    Status status;

    T data;

    AdError adError;

    public FbAdState(Status status, T data, AdError adError) {
        this.status = status;
        this.data = data;
        this.adError = adError;
    }

    public T getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public AdError getAdError() {
        return adError;
    }

    /**
     * Times are in milliseconds. COMPLETE reloads once a minute has passed: with now 100000 and
     * lastLoadTime 50000, 50000 >= 40000, so there is no reload; with lastLoadTime 30000 it
     * reloads. An ERROR with no AdError reloads at once.
     */
    public boolean shouldReload(long lastLoadTime, long now){
        switch (status){
            case COMPLETE:
                if(lastLoadTime >= now - (60*1000))
                    return false;
                return true;
            case ERROR:
                if(adError == null)
                    return true;
                // Codes 1001, 2000 and 2001 wait 30 seconds and 1002 waits 30 minutes. Codes 1011
                // and 1012 are logged and, like any other code or status, never ask for a reload.
                switch (adError.getErrorCode()){
                    case 1001:
                    case 2000:
                    case 2001:
                        if(lastLoadTime >= now - (30*1000))
                            return false;
                        return true;
                    case 1002:
                        if(lastLoadTime >= now - (30*60*1000))
                            return false;
                        return true;
                    case 1011:
                        Crashlytics.logException(new Throwable("Feed FbAd Display Format Mismatch"));
                        Timber.d("Feed FbAd Display Format Mismatch");
                        break;
                    case 1012:
                        Crashlytics.logException(new Throwable("Feed FbAd Unsupported SDK"));
                        Timber.d("Feed FbAd Unsupported SDK");
                        break;
                }
                break;
            default:
                break;
        }

        return false;
    }
}
