package co.normetec.swips.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Looper;

import java.time.Duration;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The application the manifest names, as the system creates it before any screen. */
public class AppStartTest extends AppTest {

    @Test
    public void applicationSetsUpChannelTipcardsAndExitBookkeeping() {
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        // the channel pushes go to, whose settings the tutorial's end copies into Vibration and Sound
        NotificationChannel channel = application.getSystemService(NotificationManager.class)
                .getNotificationChannel(AndroidApplication.ANDROID_CHANNEL_ID);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertTrue(channel.shouldVibrate());
        // the tip cards' scores, padded to four
        assertEquals("300,300,300,300", prefs().getString("tipcardScoreList", ""));

        // leaving by the home button: a second after the last screen pauses, exit code 11 is kept
        // for the END01 event, which the next resume sends
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        splash.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("11", prefs().getString("exitCode", ""));
        assertTrue(prefs().getBoolean("logEND01Later", false));
        splash.resume();
        assertFalse(prefs().getBoolean("logEND01Later", true));
    }
}
