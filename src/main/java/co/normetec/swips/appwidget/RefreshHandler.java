/*
 * Hands out one shared android Handler that is created lazily on the first successful call and
 * kept in static fields.
 */
package co.normetec.swips.appwidget;

import android.os.Handler;

import com.crashlytics.android.Crashlytics;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class RefreshHandler {
    private static Handler refreshHandler;
    private static WeakReference<Handler> mHandler;

    private RefreshHandler() {
    }


    /**
     * Synchronized so that concurrent first calls cannot create two handlers. A no-argument
     * Handler binds to the calling thread's Looper and throws if that thread has none; the
     * exception is logged, null is returned, and the fields stay unset so a later call tries
     * again.
     */
    public static synchronized Handler getInstance() {
        try {
            if (mHandler == null || mHandler.get() == null)
                mHandler = new WeakReference<>(refreshHandler = new Handler());

            if (refreshHandler == null)
                refreshHandler = mHandler.get();

            return refreshHandler;
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
            return null;
        }
    }
}
