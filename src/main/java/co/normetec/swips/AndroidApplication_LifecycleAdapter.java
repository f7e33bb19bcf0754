/*
 * Routes app lifecycle events to AndroidApplication. ON_STOP calls applicationSentToBackground,
 * ON_RESUME calls applicationSetup, and every other event falls through with no effect.
 */
package co.normetec.swips;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AndroidApplication_LifecycleAdapter implements GeneratedAdapter {
    final AndroidApplication mReceiver;

    AndroidApplication_LifecycleAdapter(AndroidApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass does nothing; only the specific-event pass below dispatches.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // When a logger is present, approveCall can refuse a repeat call of the same method
            // for this event. Without a logger, the call always runs.
            if (!hasLogger || logger.approveCall("applicationSentToBackground", 1)) {
                mReceiver.applicationSentToBackground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("applicationSetup", 1)) {
                mReceiver.applicationSetup();
            }
            return;
        }
    }
}
