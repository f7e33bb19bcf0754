/*
 * Builds NotificationTile under Robolectric and makes the calls the system would make:
 * onStartListening to draw the tile, onClick to toggle it, onTileRemoved. Tile state, icon and
 * label are read back. assertPushes checks the three preferences notifyPref, Sound and Vibration
 * together. The second test first mutes the app's notification channel and expects an unavailable
 * tile. It also sets the Language preference to English, which changes the label.
 */
package co.normetec.swips.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.service.quicksettings.Tile;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** G2: the quick-settings tile the system binds (NotificationTile) turning pushes off and on. */
public class NotificationTileTest extends AppTest {

    @Test
    public void tileTurnsPushesOffAndOn() {
        NotificationTile service = Robolectric.buildService(NotificationTile.class).create().get();
        // onStartListening fills in the tile, so it must come before state, icon or label are
        // read.
        service.onStartListening();
        Tile tile = service.getQsTile();
        assertEquals(Tile.STATE_ACTIVE, tile.getState());
        assertEquals(R.drawable.and_push_on, tile.getIcon().getResId());
        // Without a Language preference the default label is this one; the second test sets "en"
        // and gets the English label.
        assertEquals("Notifikasi SWIPS", tile.getLabel().toString());

        service.onClick();
        assertEquals(Tile.STATE_INACTIVE, tile.getState());
        assertEquals(R.drawable.and_push_off, tile.getIcon().getResId());
        assertPushes(false);

        // a tile bound again reads what was stored
        NotificationTile again = Robolectric.buildService(NotificationTile.class).create().get();
        // A new instance shares nothing with the first, so its inactive state can only come from
        // the stored preferences.
        again.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, again.getQsTile().getState());

        again.onClick();
        assertEquals(Tile.STATE_ACTIVE, again.getQsTile().getState());
        assertEquals(R.drawable.and_push_on, again.getQsTile().getIcon().getResId());
        assertPushes(true);
    }

    @Test
    public void mutedChannelShowsUnavailableAndRemovingTheTileTurnsPushesBackOn() {
        prefs().edit().putString("Language", "en").commit();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = nm.getNotificationChannel("co_normetec_swips");
        // Importance NONE mutes the app's channel; creating the channel again with the changed
        // copy writes that importance back.
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        nm.createNotificationChannel(channel);

        NotificationTile service = Robolectric.buildService(NotificationTile.class).create().get();
        service.onStartListening();
        assertEquals("SWIPS Notification", service.getQsTile().getLabel().toString());
        assertEquals(Tile.STATE_UNAVAILABLE, service.getQsTile().getState());
        assertEquals(R.drawable.and_push_off, service.getQsTile().getIcon().getResId());

        // with all three off, a click on the unavailable tile only turns notifyPref back on
        prefs().edit().putBoolean("notifyPref", false).putBoolean("Sound", false).putBoolean("Vibration", false).commit();
        service.onClick();
        assertTrue(prefs().getBoolean("notifyPref", false));
        assertFalse(prefs().getBoolean("Sound", true));

        // Removing the tile turns all three back on, though the click above left Sound and
        // Vibration off.
        service.onTileRemoved();
        assertPushes(true);
    }

    private static void assertPushes(boolean on) {
        // The default passed is the opposite of the expected value, so a missing key fails the
        // check instead of passing by default.
        assertEquals(on, prefs().getBoolean("notifyPref", !on));
        assertEquals(on, prefs().getBoolean("Sound", !on));
        assertEquals(on, prefs().getBoolean("Vibration", !on));
    }
}
