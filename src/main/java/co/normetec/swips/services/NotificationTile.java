/*
 * Quick settings tile that shows and toggles the app's push notifications, which are stored as
 * three boolean keys (notifyPref, Sound and Vibration) in the preferences file
 * co.normetec.swipssports. onStartListening captures the tile, labels it by the stored Language
 * and picks its icon and state. On Oreo or later it marks the tile unavailable when the system
 * channel co_normetec_swips is switched off. onClick flips the state through changeTile, which
 * writes all three keys via notifyChange and alerts the settings screen by a local broadcast. The
 * fields tile, mCtx and pref are shared by every callback, and isListening records whether setup
 * succeeded.
 */
package co.normetec.swips.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Notification tile service / button!
 */
public class NotificationTile extends TileService {
    /**
     * Set by onStartListening; the other methods use this stored reference instead of fetching the
     * tile again.
     */
    Tile tile;
    Context mCtx;
    SharedPreferences pref;
    /**
     * True only after onStartListening obtained a tile. An exception during setup, or a failed
     * preference read in setTileIconAndState, sets it back to false, and onClick then only marks
     * the tile unavailable.
     */
    boolean isListening = false;

    public NotificationTile() {
    }

    @Override
    public void onTileAdded() {
        super.onTileAdded();
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        try {
            tile = this.getQsTile();
            mCtx = getApplicationContext();
            pref = mCtx.getSharedPreferences("co.normetec.swipssports", 0);
            if (tile != null) {
                isListening = true;
                try {
                    // A missing Language key defaults to Indonesian. Both id and in map to it,
                    // because Java uses in as the legacy code for Indonesian, and any code not
                    // listed falls to English.
                    switch (pref.getString("Language", "id")) {
                        case "id":
                        case "in":
                            tile.setLabel("Notifikasi SWIPS");
                            break;
                        case "th":
                            tile.setLabel("การแจ้งเตือน SWIPS");
                            break;
                        case "vi":
                            tile.setLabel("Thông Báo SWIPS");
                            break;
                        case "pt":
                            tile.setLabel("Notificação do SWIPS");
                            break;
                        case "ko":
                            tile.setLabel("SWIPS 푸시 알림");
                            break;
                        case "en":
                        default:
                            tile.setLabel("SWIPS Notification");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    tile.setLabel("Notifikasi SWIPS");
                }

                //check if notification channel is off for oreo or up users and change the icon to mute
                if (UtilFuncs.isOreoOrUp()) {
                    NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (nm != null) {
                        NotificationChannel nc = nm.getNotificationChannel("co_normetec_swips");
                        // Importance NONE means the user disabled the channel in system settings.
                        // That overrides the app's own keys, so the tile shows off and unavailable
                        // whatever notifyPref holds.
                        if (nc.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                            tile.setIcon(Icon.createWithResource(mCtx, R.drawable.and_push_off));
                            tile.setState(Tile.STATE_UNAVAILABLE);
                        } else {
                            setTileIconAndState();
                        }
                    } else {
                        tile.setIcon(Icon.createWithResource(mCtx, R.drawable.and_push_off));
                        tile.setState(Tile.STATE_UNAVAILABLE);
                    }
                } else {
                    setTileIconAndState();
                }
                // Changes to the label, icon and state appear only after updateTile is called.
                tile.updateTile();
            } else {
                isListening = false;
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
            isListening = false;
            try {
                tile.setState(Tile.STATE_UNAVAILABLE);
                tile.updateTile();
            } catch (Exception e1) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    }

    @Override
    public void onClick() {
        if (isListening) {
            if (isLocked()) {
                NotificationTile eh = this;
                // On a locked device the system asks the user to unlock first and runs the toggle
                // afterwards, so notifications cannot be changed from the lock screen.
                unlockAndRun(() -> {
                    eh.changeTile();
                });
            } else {
                changeTile();
            }
        } else {
            try {
                tile.setState(Tile.STATE_UNAVAILABLE);
                tile.updateTile();
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }
    }

    @Override
    public void onTileRemoved() {
        try {
            pref = getApplicationContext().getSharedPreferences("co.normetec.swipssports", 0);
            if (pref != null) {
                // Removing the tile turns all three keys back on, so notifications are not left
                // muted with no tile to restore them.
                notifyChange(pref, true);
            }
        } catch (Exception e) {
            try {
                notifyChange(getApplicationContext().getSharedPreferences("co.normetec.swipssports", 0), true);
            } catch (Exception e1) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
        }
        super.onTileRemoved();
    }

    private void setTileIconAndState() {
        try {
            pref = getApplicationContext().getSharedPreferences("co.normetec.swipssports", 0);
            // The tile is on when notifyPref is true and at least one of Sound or Vibration is
            // true, with each missing key counting as true. For example, notifyPref true, Sound
            // false and Vibration true give the on icon and STATE_ACTIVE, while notifyPref false
            // gives off and STATE_INACTIVE whatever the other two hold.
            tile.setIcon((pref.getBoolean("notifyPref", true) &&
                    ((pref.getBoolean("Sound", true) ||
                            pref.getBoolean("Vibration", true)))) ? Icon.createWithResource(mCtx, R.drawable.and_push_on) :
                    Icon.createWithResource(mCtx, R.drawable.and_push_off));
            tile.setState((pref.getBoolean("notifyPref", true) &&
                    (pref.getBoolean("Sound", true) ||
                            pref.getBoolean("Vibration", true))) ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        } catch (Exception e) {
            isListening = false;
            tile.setIcon(Icon.createWithResource(mCtx, R.drawable.and_push_off));
            tile.setState(Tile.STATE_UNAVAILABLE);
        }
    }

    private void changeTile() {
        try {
            pref = getApplicationContext().getSharedPreferences("co.normetec.swipssports", 0);
            // An active tile turns all three keys off and an inactive one turns them all on. An
            // unavailable tile is left as it is, and only notifyPref is set to true.
            if (tile.getState() == Tile.STATE_ACTIVE) {
                notifyChange(pref, false);
                tile.setState(Tile.STATE_INACTIVE);
                tile.setIcon(Icon.createWithResource(mCtx, R.drawable.and_push_off));
                tile.updateTile();
            } else if (tile.getState() == Tile.STATE_INACTIVE) {
                notifyChange(pref, true);
                tile.setIcon(Icon.createWithResource(mCtx, R.drawable.and_push_on));
                tile.setState(Tile.STATE_ACTIVE);
                tile.updateTile();
            } else {
                if (!pref.edit().putBoolean("notifyPref", true).commit()) {
                    pref.edit().putBoolean("notifyPref", true).apply();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    private void notifyChange(SharedPreferences pref, boolean aBoolean) {
        try {
            // commit writes synchronously and returns false on failure, in which case apply is
            // tried as an asynchronous fallback.
            if (!pref.edit().putBoolean("notifyPref", aBoolean).commit()) {
                pref.edit().putBoolean("notifyPref", aBoolean).apply();
            }
            if (!pref.edit().putBoolean("Sound", aBoolean).commit()) {
                pref.edit().putBoolean("Sound", aBoolean).apply();
            }
            if (!pref.edit().putBoolean("Vibration", aBoolean).commit()) {
                pref.edit().putBoolean("Vibration", aBoolean).apply();
            }

            //notify SettingActivity
            Intent changeFrag = new Intent("SettingActivity");
            changeFrag.putExtra("notify", true);
            // Sent after the three writes, so a receiver registered for the SettingActivity action
            // reads the new values. mCtx must already have been set by onStartListening.
            LocalBroadcastManager.getInstance(mCtx).sendBroadcast(changeFrag);

        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }
}
