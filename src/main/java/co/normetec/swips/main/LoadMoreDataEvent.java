/*
 * Packs a load-more request into a Bundle under the keys "spinner", "fragment" and "callType".
 */
package co.normetec.swips.main;

import android.os.Bundle;

public class LoadMoreDataEvent {

    Bundle bundle;

    public LoadMoreDataEvent(int spinnerIndex, int fragmentIndex, int status) {
        bundle = new Bundle();
        bundle.putInt("spinner", spinnerIndex);
        bundle.putInt("fragment", fragmentIndex);
        // The status value is stored under "callType", not "status".
        bundle.putInt("callType", status);
    }

    public Bundle getBundle() {
        return bundle;
    }
}
