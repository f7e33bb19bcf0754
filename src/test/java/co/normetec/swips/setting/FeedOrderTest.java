/*
 * Checks that reordering followings on the feed order screen is saved and shown again. The test
 * follows a league and a team through the settings hub and opens the order screen from hub row 17.
 * It drags the league above the team by calling the list's ItemTouchHelper callback the way a drag
 * gesture would. It then reopens the screen to see that the order was kept.
 */
package co.normetec.swips.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.setting.changeFeedOrder.ChangeFeedOrderActivity;
import co.normetec.swips.setting.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class FeedOrderTest extends AppTest {

    /** The callback of the ItemTouchHelper the screen attached to its list, as the drag gesture reaches it. */
    static ItemTouchHelper.Callback dragCallback(RecyclerView list) throws ReflectiveOperationException {
        // ItemTouchHelper adds itself to the list as an item decoration, so index 0 is taken to be
        // the helper; the cast fails if some other decoration was attached first.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // The callback sits in a private field and is read by reflection, so the field name must
        // match the recyclerview library in use.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(helper);
    }

    /** Drags the row at from up to the row at to, one neighbour at a time, and drops it. */
    static void drag(RecyclerView list, int from, int to) throws ReflectiveOperationException {
        ItemTouchHelper.Callback callback = dragCallback(list);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(from);
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        // Each step moves the row onto the one just above it, as a real drag does. The loop only
        // runs while at is greater than to, so drag(list, 2, 1) makes a single onMove onto
        // position 1, and a downward drag does nothing.
        for (int at = from; at > to; at--) {
            assertTrue(callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(at - 1)));
            settle();
        }
        // Ends the gesture in the order the helper uses when the finger lifts: the selection is
        // cleared first, then clearView runs on the dragged row.
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        callback.clearView(list, dragged);
    }

    @Test
    public void aDraggedLeagueLeadsTheFeedOrderAfterwards() throws ReflectiveOperationException {
        SettingActivity hub = SettingsTest.openSettings();
        FollowTest.toggleLeague(hub, "Liga");
        FollowTest.toggleTeamOrPlayer(hub, 15, "Riverside");
        Intent started = SettingsTest.openRow(hub, 17);
        ActivityController<ChangeFeedOrderActivity> screen = Screens.start(started);
        RecyclerView list = screen.get().findViewById(R.id.editfeed_recyclerview);
        String notice = "'My Feed' shows your followings in this order.\nPress and hold an item, then move it to change the order.\n";
        // Row 0 is the notice, so the followings sit at positions 1 and 2; the league starts at 2
        // and is dragged to 1 below.
        assertEquals(notice + "Riverside Athletic\nLiga Primera\n", FollowTest.names(list));

        drag(list, 2, 1);
        assertEquals(notice + "Liga Primera\nRiverside Athletic\n", FollowTest.names(list));
        Screens.backTo(hub, started, screen);
        assertTrue(prefs().getBoolean("haveChangedFeedOrder", false));

        screen = Screens.start(SettingsTest.openRow(hub, 17));
        assertEquals(notice + "Liga Primera\nRiverside Athletic\n", FollowTest.names(screen.get().findViewById(R.id.editfeed_recyclerview)));
        // Leaving the settings tells the main screen to reload the feed.
        hub.onBackPressed();
        assertTrue(shadowOf(hub).getResultIntent().getBooleanExtra("FOLLOWINGS_CHANGED", false));
    }
}
