/*
 * Returns a fixed status bar height in pixels, chosen by screen density bucket.
 */
package co.normetec.swips.utils;

import android.util.DisplayMetrics;

public class DeviceUtils {

    public static int getStatusBarHeight() {
        int densityDpi = new DisplayMetrics().densityDpi;
        int statusBarHeight_;
        // Low density maps to 19, high to 38, and medium or any other density value to 25.
        switch(densityDpi) {
            case DisplayMetrics.DENSITY_LOW: //120
                statusBarHeight_ = 19;
                break;
            case DisplayMetrics.DENSITY_MEDIUM: // 160
                statusBarHeight_ = 25;
                break;
            case DisplayMetrics.DENSITY_HIGH: // 240
                statusBarHeight_ = 38;
                break;
            default:
                statusBarHeight_ = 25;
                break;
        }
        return statusBarHeight_;
    }
}
