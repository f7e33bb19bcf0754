package co.normetec.swips.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import co.normetec.swips.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start part's test helpers: the first run up to the tutorial, and a finger's taps on it. */
public final class Tutorial {

    private Tutorial() {
    }

    /**
     * A first run: the splash against the stand-in, then the tutorial it opens, kept under its
     * controller so a test can pause it while another activity is on top, as the system does.
     */
    public static ActivityController<TutorialsActivity> open() {
        Intent next = AppTest.runSplash();
        assertEquals(TutorialsActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<TutorialsActivity> tutorial = Robolectric.buildActivity(TutorialsActivity.class, next).setup();
        AppTest.settle();
        return tutorial;
    }

    /**
     * A tap at the middle of the view, sent through the window as the touch screen sends it, so it
     * reaches only what a finger can reach. A second of frames runs first, so page scrolls end.
     */
    public static void tap(View view) {
        nextFrames(view.getRootView());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppTest.settle();
    }

    /** Types into the field as a user does, once the screen has had a second to settle. */
    public static void type(EditText field, String text) {
        nextFrames(field.getRootView());
        field.setText(text);
        AppTest.settle();
    }

    /**
     * Lets a second pass and draws the window as the display would: a pager's page scroll moves
     * on only when it is drawn (computeScroll), which the host does not do by itself.
     */
    public static void nextFrames(View window) {
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            window.draw(new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                    Bitmap.Config.ARGB_8888)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under root that shows the given text on screen, once the screen has settled. */
    public static TextView withText(View root, String text) {
        nextFrames(root.getRootView());
        TextView found = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", found);
        return found;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
