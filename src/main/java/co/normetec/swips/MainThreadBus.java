package co.normetec.swips;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app-wide Otto bus. Events may be posted from any thread; they are always delivered to the
 * subscribers on the main thread, so a subscriber can touch its views.
 */
public class MainThreadBus extends Bus {

    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public MainThreadBus() {
        super(ThreadEnforcer.ANY);
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainThreadHandler.post(() -> super.post(event));
        }
    }
}
