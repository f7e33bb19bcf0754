/*
 * Runs the splash screen through a first run, a second run and a failed connection. A first run
 * must leave a positive AnonymousKey, the version code, settings from v1/initialize and league
 * names in Realm before it opens the tutorial. A second run, after the tutorial's Skip, goes to
 * the main screen and keeps the same key. After StandIn.down() the splash shows the not-connected
 * layout and stores no key, and once StandIn.up() has run its refresh control completes the start.
 */
package co.normetec.swips.welcome;

import static co.normetec.swips.tutorials.Tutorial.tap;
import static co.normetec.swips.tutorials.Tutorial.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import co.normetec.StandIn;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.tutorials.Tutorial;
import co.normetec.swips.tutorials.TutorialsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends AppTest {

    @Test
    public void firstRunFetchesKeySettingsAndInfoThenOpensTutorial() {
        Intent next = runSplash();
        assertEquals(TutorialsActivity.class.getName(), next.getComponent().getClassName());
        // AnonymousKey reads 0 when absent, so any positive value shows that a key was stored.
        assertTrue(prefs().getInt("AnonymousKey", 0) > 0);
        assertEquals("98", prefs().getString("version", ""));
        // the settings of v1/initialize, where the ads, the hot events and the social tab read them
        assertTrue(prefs().getString("adPrefNativeS", ""), prefs().getString("adPrefNativeS", "").contains("https://ads.example/s3.jpg"));
        assertTrue(prefs().getString("hot_events", "").contains("Title race"));
        assertEquals("standin-app-token|0000", prefs().getString("fbat", ""));
        // the info DB, in Realm where the screens look names up
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        // League 47 has to be found by name in Realm right after the splash, before any screen
        // needs it.
        assertEquals("Premier Division", new RealmLeagueSimplePresenter().getLeagueByIdConverted(47, application.getRealm()).getName());
    }

    @Test
    public void secondRunGoesStraightToTheMainScreen() {
        TutorialsActivity tutorial = Tutorial.open().get();
        // The key is read before Skip and compared after the second splash, so a second run must
        // not replace it.
        int key = prefs().getInt("AnonymousKey", 0);
        tap(withText(tutorial.getMypagerAdapter().getFirstFragment().getView(), "Skip"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The version is written again with the same code on the second run.
        assertEquals(key, prefs().getInt("AnonymousKey", 0));
        assertEquals("98", prefs().getString("version", ""));
    }

    @Test
    public void firstRunWithTheServerDownShowsNotConnectedAndRetries() {
        StandIn.down();
        // up records whether StandIn.up() has run, so the finally block calls it only when a
        // failure came first and later tests do not start with the server down.
        boolean up = false;
        try {
            WelcomeActivity splash = launch(WelcomeActivity.class);
            View notConnected = splash.findViewById(R.id.notConnectedWholeLayout);
            idleUntil("the not-connected message", () -> notConnected.getVisibility() == View.VISIBLE);
            assertEquals(splash.getString(R.string.SS110), ((TextView) splash.findViewById(R.id.notConnectedMessage)).getText().toString());
            // No key is stored while the server cannot be reached.
            assertEquals(0, prefs().getInt("AnonymousKey", 0));
            // The 100% progress text must not appear while the start has failed.
            assertFalse(texts(splash).contains("100%"));

            StandIn.up();
            up = true;
            tap(splash.findViewById(R.id.notConnectedRefreshLayout));
            assertEquals(TutorialsActivity.class.getName(), nextStarted().getComponent().getClassName());
            // After the retry the not-connected layout is gone and a key has been stored.
            assertEquals(View.GONE, notConnected.getVisibility());
            assertTrue(prefs().getInt("AnonymousKey", 0) > 0);
        } finally {
            if (!up) StandIn.up();
        }
    }
}
