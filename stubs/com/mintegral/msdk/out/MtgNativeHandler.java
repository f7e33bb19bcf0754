// Stand-in for the Mintegral ad SDK's native-ad handler (not served by any registry here): loads no campaign and tells its listener so.
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MtgNativeHandler {

    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener adListener;
    private NativeListener.NativeTrackingListener trackingListener;

    public MtgNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    /** There is no ad service here: the listener hears, on the main thread, that no campaign came. */
    public void load() {
        final NativeListener.NativeAdListener listener = adListener;
        if (listener == null) {
            return;
        }
        final String message = "no campaign for unit " + properties.get("unit_id") + ": no ad service here";
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadError(message));
    }

    public void registerView(View view, Campaign campaign) {
        // no campaign is ever served, so there are no clicks or impressions to track
    }

    public void unregisterView(View view, Campaign campaign) {
        // nothing was tracked
    }

    public void release() {
        adListener = null;
        trackingListener = null;
    }
}
