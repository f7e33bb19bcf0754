/*
 * Checks the settings hub, a list of rows read by position, and the preference screens those rows
 * open. openSettings runs the splash and clears firstTime, rowText reads a row through
 * Screens.row, and openRow taps a row and returns the intent it started without launching it.
 * change starts that intent as a ChangePreferenceActivity, taps a choice and goes back through
 * Screens.backTo, after which a test reads both the stored preference and the row's new text.
 * Changing the theme or the app language finishes the hub, so the test relaunches it before
 * reading the row.
 */
package co.normetec.swips.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.setting.changePreference.ChangePreferenceActivity;
import co.normetec.swips.setting.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends AppTest {

    /** Past the tutorial, the settings as the main screen's left button opens them. */
    static SettingActivity openSettings() {
        runSplash();
        prefs().edit().putBoolean("firstTime", false).commit();
        return launch(SettingActivity.class);
    }

    static RecyclerView rows(SettingActivity hub) {
        return hub.findViewById(R.id.setting_recyclerview);
    }

    static String rowText(SettingActivity hub, int position) {
        return texts(Screens.row(rows(hub), position));
    }

    static Intent openRow(SettingActivity hub, int position) {
        Screens.tap(rows(hub), position);
        // Only the intent is returned; change starts it itself, and the first test inspects only
        // its target class or action.
        return nextStarted();
    }

    @Test
    public void hubShowsPreferencesCountsAndVersionAndOpensItsScreens() {
        SettingActivity hub = openSettings();
        // The title is compared with the string resource, not a literal, so it follows the active
        // language.
        assertEquals(hub.getString(R.string.WO055), hub.<android.widget.TextView>findViewById(R.id.name).getText().toString());
        assertTrue(rowText(hub, 0).startsWith("Log in"));
        assertEquals("App language\nEnglish\n", rowText(hub, 2));
        assertEquals("Image usage\nGeneral\n", rowText(hub, 4));
        assertEquals("Theme\nDark\n", rowText(hub, 5));
        assertEquals("Notification level\nGeneral\n", rowText(hub, 10));
        assertEquals("Leagues\n0\n", rowText(hub, 14));
        // Row 23 shows the version name with the code 98 in brackets, the same code the splash
        // stores as version.
        assertEquals("v1.4.6.1(98)\n", rowText(hub, 23));

        assertEquals(LogInOrOutActivity.class.getName(), openRow(hub, 0).getComponent().getClassName());
        Intent sound = openRow(hub, 8);
        // The host has not let the app post notifications yet, so the app's own notification settings open.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, sound.getAction());
        // The package extra tells the system whose notification settings to show.
        assertEquals(hub.getPackageName(), sound.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void theVersionRowOpensNothingWhenScrolledBackTo() {
        // Scrolling up to row 0 and back down makes the list bind row 23 again; after that a click
        // on its item layout must still start no activity.
        SettingActivity hub = openSettings();
        assertEquals("v1.4.6.1(98)\n", rowText(hub, 23));
        // Back up to the top a row at a time, then down to the version again.
        for (int position = 22; position >= 0; position--) Screens.row(rows(hub), position);
        Screens.row(rows(hub), 23).findViewById(R.id.itemLayout).performClick();
        settle();
        assertNull(shadowOf(hub.getApplication()).getNextStartedActivity());
    }

    /** Picks the choice at the position on the preference screen the hub row opens, then goes back to the hub; returns the screen's title. */
    static String change(SettingActivity hub, int row, int choice) {
        Intent started = openRow(hub, row);
        // Screens.start builds the preference screen from the hub's own intent, so it sees the
        // extras the hub sent.
        ActivityController<ChangePreferenceActivity> screen = Screens.start(started);
        String title = screen.get().<android.widget.TextView>findViewById(R.id.name).getText().toString();
        Screens.tap(screen.get().findViewById(R.id.choices), choice);
        // Returning through backTo before any reading lets the hub show the new value when rowText
        // is called.
        Screens.backTo(hub, started, screen);
        return title;
    }

    @Test
    public void eachPreferenceIsStoredAndShownOnTheHub() {
        SettingActivity hub = openSettings();
        change(hub, 4, 1);
        // getInt's default 0 differs from the expected 1, so a key that was never written fails
        // the check; notificationLevel below uses default 1 against an expected 2 for the same
        // reason.
        assertEquals(1, prefs().getInt("dataLevel", 0));
        assertEquals("Image usage\nData saver\n", rowText(hub, 4));

        change(hub, 10, 2);
        assertEquals(2, prefs().getInt("notificationLevel", 1));
        assertEquals("Notification level\nMinimal\n", rowText(hub, 10));

        change(hub, 3, 5);
        // Choice 5 on the news language row gives the comma-joined list en,ko, which the row shows
        // with each language's own name.
        assertEquals("en,ko", prefs().getString("Language", ""));
        assertEquals("News language\nEnglish,한국어\n", rowText(hub, 3));

        assertEquals("Theme", change(hub, 5, 1));
        assertEquals(1, prefs().getInt("theme", 0));
        // A theme change finishes the hub, so a fresh launch is needed before the row shows Light.
        assertTrue(hub.isFinishing());
        hub = launch(SettingActivity.class);
        assertEquals("Theme\nLight\n", rowText(hub, 5));

        change(hub, 2, 4);
        assertEquals("pt", prefs().getString("Language", ""));
        assertTrue(hub.isFinishing());
        hub = launch(SettingActivity.class);
        // Changing the app language to pt finishes the hub as well; only the end of row 2 is
        // checked, and the row text doubles as the failure message.
        assertTrue(rowText(hub, 2), rowText(hub, 2).endsWith("Português(br)\n"));
    }
}
