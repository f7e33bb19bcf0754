// Stand-in for the Crashlytics SDK (not served by any registry here): reports and logs go to android.util.Log; nothing leaves the machine.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    private static volatile String userIdentifier;

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /**
     * Here this only writes to the log, while the SDK's logException records a non-fatal report
     * for upload.
     */
    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal exception (user " + userIdentifier + ")", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static class Builder {

        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
