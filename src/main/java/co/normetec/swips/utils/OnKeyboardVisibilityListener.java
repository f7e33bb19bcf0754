/*
 * Single-method callback that receives a boolean visibility flag whenever a change is reported.
 */
package co.normetec.swips.utils;

public interface OnKeyboardVisibilityListener {

    void onVisibilityChanged(boolean visible);
}
