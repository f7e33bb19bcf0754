// Stand-in for the device that runs the app: the start command's host. Under Robolectric it creates the
// application from the manifest, opens the launcher activity, lets the main looper and the network calls
// run, follows each activity the app starts, prints each screen and writes a PNG of the last one.
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Run by JUnitCore from {@link #main}, so Robolectric sets up its sandbox as it does for tests.
 * Properties: swips.server (the backend, read by the app), launcher.png (where the last screen
 * goes, default target/last-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /** A screen counts as settled after this long with nothing for the main looper to run. */
    private static final long QUIET_MS = 5000;

    /** A screen that keeps the looper busy (an animation) is left after this long. */
    private static final long MAX_MS = 30000;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application " + application.getClass().getName() + ", server " + System.getProperty("swips.server"));
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");

        List<ActivityController<? extends Activity>> below = new ArrayList<>();
        ActivityController<? extends Activity> top = null;
        while (intent != null) {
            // as the system does: the screen on top pauses, the new one comes up, the old one stops
            if (top != null) top.pause();
            ActivityController<? extends Activity> next = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            if (top != null) {
                top.stop();
                if (top.get().isFinishing()) top.destroy();
                else below.add(top);
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> controller : below) controller.destroy();
                below.clear();
            }
            top = next;
            intent = runUntilNextActivityOrSettled(application);

            System.out.println("== " + top.get().getClass().getName());
            printTexts(top.get().getWindow().getDecorView(), "   ");
        }
        writePng(top.get(), new File(System.getProperty("launcher.png", "target/last-screen.png")));
    }

    /** Runs the main looper; returns the next activity the app starts, or null once it settles. */
    private static Intent runUntilNextActivityOrSettled(Application application) throws InterruptedException {
        long start = System.currentTimeMillis();
        long lastBusy = start;
        while (System.currentTimeMillis() - lastBusy < QUIET_MS && System.currentTimeMillis() - start < MAX_MS) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) lastBusy = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** The texts on screen: views shown and not outside the window (such as a pager's next page). */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", "\n" + indent));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private static void writePng(Activity screen, File file) throws Exception {
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = file.getAbsoluteFile().getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("cannot make " + dir);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen (" + decor.getWidth() + "x" + decor.getHeight() + "): " + file.getAbsolutePath());
    }
}
