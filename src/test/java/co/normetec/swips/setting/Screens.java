package co.normetec.swips.setting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import co.normetec.swips.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What a user does on the settings screens: scrolling a list to a row, tapping it, going back, waiting. */
final class Screens {

    private Screens() {
    }

    /** Lets answers on their way arrive, then the given time pass on the main thread, running what the app posted for later. */
    static void waitFor(long millis) {
        AppTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppTest.settle();
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTest.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Taps the row: the first view in it that the app gave a click listener. */
    static void tap(RecyclerView list, int position) {
        View target = clickable(row(list, position));
        assertNotNull("nothing to tap in row " + position, target);
        target.performClick();
        AppTest.settle();
    }

    static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Starts the screen the intent names, keeping hold of it so that it can be taken down when it finishes. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            AppTest.settle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Presses back on the child the caller started; as the system does, takes the finished child
     * down and hands its result to the caller.
     */
    static void backTo(Activity caller, Intent started, ActivityController<? extends Activity> child) {
        child.get().onBackPressed();
        AppTest.settle();
        assertTrue(child.get().isFinishing());
        child.pause().stop().destroy();
        shadowOf(caller).receiveResult(started, shadowOf(child.get()).getResultCode(), shadowOf(child.get()).getResultIntent());
        AppTest.settle();
    }
}
