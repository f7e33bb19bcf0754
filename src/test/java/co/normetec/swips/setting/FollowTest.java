/*
 * Checks following leagues, teams and players from the settings hub, and what the app then shows.
 * Each test opens a selection screen from a hub row, searches, and taps the row the search finds
 * to follow it. It then goes back so the hub gets the result, and reads the count the hub row now
 * shows. The all-followings screen, the team list's offline message and the per-team push items
 * are checked the same way. The static helpers here are shared with the other settings tests.
 */
package co.normetec.swips.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.StandIn;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.setting.SettingActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class FollowTest extends AppTest {

    /**
     * Joins the texts of every adapter row, scrolling each into view first so that rows off screen
     * are read too; the search below gives "Liga Primera" followed by a newline.
     */
    static String names(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.append(texts(Screens.row(list, i)));
        return out.toString();
    }

    @Test
    public void leaguesFollowedFromTheSettingsAreStoredAndCounted() {
        SettingActivity hub = SettingsTest.openSettings();
        Intent started = SettingsTest.openRow(hub, 14);
        ActivityController<LeagueSelectionActivity> screen = Screens.start(started);
        RecyclerView leagues = screen.get().findViewById(R.id.leagueGridLayout);
        // The list fills after setup, so the test idles until all nine football leagues are there
        // before reading it.
        idleUntil("the football leagues", () -> leagues.getAdapter().getItemCount() == 9);
        assertEquals("Premier Division\nLiga Primera\nSerie Nazionale\nMeisterrunde\nLigue Hexagone\n"
                + "Chao Phraya League\nKorea Pitch League\nArchipelago League\nRed River League\n", names(leagues));

        ((TextView) screen.get().findViewById(R.id.searchEditText)).setText("Liga");
        // A count of one shows the search has been applied; reading earlier would see the full
        // list.
        idleUntil("the search result", () -> leagues.getAdapter().getItemCount() == 1);
        assertEquals("Liga Primera\n", names(leagues));
        Screens.tap(leagues, 0);
        // backTo hands the selection screen's result to the hub, whose league row then counts one
        // followed league.
        Screens.backTo(hub, started, screen);
        assertEquals("Leagues\n1\n", SettingsTest.rowText(hub, 14));
    }

    @Test
    public void teamsAndPlayersFollowedFromListAndSearchAreStoredAndCounted() {
        SettingActivity hub = SettingsTest.openSettings();
        Intent started = SettingsTest.openRow(hub, 15);
        ActivityController<TeamPlayerSelectionActivity> screen = Screens.start(started);
        RecyclerView teams = screen.get().findViewById(R.id.teamPlayerListView);
        // Lets the recommended list load: Screens.waitFor settles, runs 400 ms of posted work on
        // the main thread, and settles again.
        Screens.waitFor(400);
        // Row 0 is not a team row, so the first team is at position 1; startsWith ignores whatever
        // the row shows after the league line.
        assertTrue(texts(Screens.row(teams, 1)).startsWith("Northbridge United\nEngland / Premier Division"));
        String recommended = names(teams);
        assertTrue(recommended, recommended.contains("Westbury Town\nEngland / Premier Division"));
        assertTrue(recommended, recommended.contains("SV Rheinau\nGermany / Meisterrunde"));
        ((TextView) screen.get().findViewById(R.id.teamPlayerEditText)).setText("Riverside");
        idleUntil("the search result", () -> teams.getAdapter().getItemCount() == 1);
        assertEquals("Riverside Athletic\nEngland / Premier Division\n", names(teams));
        Screens.tap(teams, 0);
        Screens.backTo(hub, started, screen);
        assertEquals("Teams\n1\n", SettingsTest.rowText(hub, 15));

        started = SettingsTest.openRow(hub, 16);
        screen = Screens.start(started);
        RecyclerView players = screen.get().findViewById(R.id.teamPlayerListView);
        Screens.waitFor(400);
        // Row 0 of the player list is the heading alone, so tapping position 1 follows the first
        // recommended player.
        assertEquals("Recommended players\n", texts(Screens.row(players, 0)));
        assertTrue(texts(Screens.row(players, 1)).startsWith("Tomas Pike\n"));
        Screens.tap(players, 1);
        Screens.backTo(hub, started, screen);
        assertEquals("Players\n1\n", SettingsTest.rowText(hub, 16));
    }

    @Test
    public void teamListShowsTheErrorWhileTheServerIsDownAndLoadsOnRetry() {
        SettingActivity hub = SettingsTest.openSettings();
        ActivityController<TeamPlayerSelectionActivity> screen;
        // The selection screen is started and given time to load while StandIn is down. The
        // finally block brings it back up even if starting throws, so the retry below and later
        // tests are unaffected.
        StandIn.down();
        try {
            screen = Screens.start(SettingsTest.openRow(hub, 15));
            Screens.waitFor(400);
        } finally {
            StandIn.up();
        }
        TeamPlayerSelectionActivity teams = screen.get();
        assertEquals(View.VISIBLE, teams.findViewById(R.id.notConnectedWholeLayout).getVisibility());
        assertEquals(teams.getString(R.string.SS110), ((TextView) teams.findViewById(R.id.notConnectedMessage)).getText().toString());

        // The refresh layout is tapped after StandIn is up again, so this load succeeds and the
        // error layout is gone.
        teams.findViewById(R.id.notConnectedRefreshLayout).performClick();
        Screens.waitFor(400);
        assertEquals(View.GONE, teams.findViewById(R.id.notConnectedWholeLayout).getVisibility());
        RecyclerView list = teams.findViewById(R.id.teamPlayerListView);
        assertTrue(texts(Screens.row(list, 1)).startsWith("Northbridge United\n"));
    }

    @Test
    public void aTeamRefusedAtTheFollowLimitIsNotSortedAmongTheFollowedOnes() {
        SettingActivity hub = SettingsTest.openSettings();
        // 50 followed players: the limit
        for (int id = 1; id <= 50; id++) new RealmUserPreferenceSimplePresenter().addUserPreference(20000 + id, 0, 2, hub.getRealm(), 1);
        // The fifty follows are written straight into Realm through the presenter, skipping fifty
        // searches, before the team screen opens.
        ActivityController<TeamPlayerSelectionActivity> screen = Screens.start(SettingsTest.openRow(hub, 15));
        RecyclerView teams = screen.get().findViewById(R.id.teamPlayerListView);
        Screens.waitFor(400);
        TextView query = screen.get().findViewById(R.id.teamPlayerEditText);
        query.setText("Mariners");
        // The search gives two rows. Row 1 is tapped and, at the limit, refused; found holds the
        // text from before the tap.
        idleUntil("the search result", () -> teams.getAdapter().getItemCount() == 2);
        String found = names(teams);
        Screens.tap(teams, 1);
        // A different query makes the list search again. Getting the same text as before shows the
        // refused team did not move among the followed ones.
        query.setText("Mariner");
        idleUntil("the search result", () -> teams.getAdapter().getItemCount() == 2);
        assertEquals(found, names(teams));
    }

    /** Follows (or unfollows) the one league the search finds, through the hub's league row. */
    static void toggleLeague(SettingActivity hub, String query) {
        Intent started = SettingsTest.openRow(hub, 14);
        ActivityController<LeagueSelectionActivity> screen = Screens.start(started);
        RecyclerView leagues = screen.get().findViewById(R.id.leagueGridLayout);
        // Waits for the first leagues, then for the search to narrow the list to one row. The
        // query must match exactly one league, or the second wait is never satisfied.
        idleUntil("the football leagues", () -> leagues.getAdapter().getItemCount() > 0);
        ((TextView) screen.get().findViewById(R.id.searchEditText)).setText(query);
        idleUntil("the search result", () -> leagues.getAdapter().getItemCount() == 1);
        Screens.tap(leagues, 0);
        Screens.backTo(hub, started, screen);
    }

    /** Follows the one team or player (hub row 15 or 16) the search finds. */
    static void toggleTeamOrPlayer(SettingActivity hub, int row, String query) {
        // Both hub rows start TeamPlayerSelectionActivity, so one helper serves teams and players;
        // as in toggleLeague, the query must find exactly one row.
        Intent started = SettingsTest.openRow(hub, row);
        ActivityController<TeamPlayerSelectionActivity> screen = Screens.start(started);
        RecyclerView list = screen.get().findViewById(R.id.teamPlayerListView);
        Screens.waitFor(400);
        ((TextView) screen.get().findViewById(R.id.teamPlayerEditText)).setText(query);
        idleUntil("the search result", () -> list.getAdapter().getItemCount() == 1);
        Screens.tap(list, 0);
        Screens.backTo(hub, started, screen);
    }

    /**
     * Opens the list of all followings from hub row 11 and returns it after 500 ms of loading. The
     * intent that started it goes into started[0], since backTo needs that same intent to deliver
     * the result to the hub.
     */
    static ActivityController<ViewAllFollowingsActivity> openAllFollows(SettingActivity hub, Intent[] started) {
        started[0] = SettingsTest.openRow(hub, 11);
        ActivityController<ViewAllFollowingsActivity> all = Screens.start(started[0]);
        Screens.waitFor(500);
        return all;
    }

    static RecyclerView list(ActivityController<ViewAllFollowingsActivity> all) {
        return all.get().findViewById(R.id.allFollowings);
    }

    @Test
    public void allFollowsAreListedAndAnUnfollowedLeagueLeavesTheList() {
        SettingActivity hub = SettingsTest.openSettings();
        toggleLeague(hub, "Liga");
        toggleTeamOrPlayer(hub, 15, "Riverside");
        toggleTeamOrPlayer(hub, 16, "Tomas Pike");
        Intent[] started = new Intent[1];
        ActivityController<ViewAllFollowingsActivity> all = openAllFollows(hub, started);
        // Each kind is a heading row followed by one row per follow, in the order leagues, teams,
        // players.
        assertEquals("LEAGUES\nLiga Primera\nTEAMS\nRiverside Athletic\nPLAYERS\nTomas Pike\n", names(list(all)));
        Screens.backTo(hub, started[0], all);

        // The same toggle on an already followed league unfollows it; the LEAGUES heading stays,
        // over an empty section.
        toggleLeague(hub, "Liga");
        assertEquals("Leagues\n0\n", SettingsTest.rowText(hub, 14));
        all = openAllFollows(hub, started);
        assertEquals("LEAGUES\nTEAMS\nRiverside Athletic\nPLAYERS\nTomas Pike\n", names(list(all)));
    }

    @Test
    public void aFollowWhoseTeamIsNoLongerStoredDoesNotHideTheNextFollow() {
        SettingActivity hub = SettingsTest.openSettings();
        // a team an update took out of the catalogue, followed just before Riverside Athletic
        new RealmUserPreferenceSimplePresenter().addUserPreference(999999, 47, 1, hub.getRealm(), 1);
        // The unknown team is followed first and 1002 second, so the list has to get past the
        // missing one to show the next.
        new RealmUserPreferenceSimplePresenter().addUserPreference(1002, 47, 1, hub.getRealm(), 1);
        Intent[] started = new Intent[1];
        ActivityController<ViewAllFollowingsActivity> all = openAllFollows(hub, started);
        assertEquals("LEAGUES\nTEAMS\nRiverside Athletic\nPLAYERS\n", names(list(all)));
    }

    @Test
    public void aPlayerWhoseTeamCannotBeFetchedDoesNotHideTheFollows() {
        SettingActivity hub = SettingsTest.openSettings();
        toggleLeague(hub, "Liga");
        toggleTeamOrPlayer(hub, 16, "Tomas Pike");
        // Tomas Pike's team, taken out of the catalogue by an update, has to be asked of the server
        hub.getRealm().executeTransaction(r -> r.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, 1001).findAll().deleteAllFromRealm());
        Intent[] started = new Intent[1];
        ActivityController<ViewAllFollowingsActivity> all;
        // The list is opened while StandIn is down, so the request for the deleted team fails;
        // finally restores StandIn even on an exception.
        StandIn.down();
        try {
            all = openAllFollows(hub, started);
        } finally {
            StandIn.up();
        }
        assertEquals("LEAGUES\nLiga Primera\nTEAMS\nPLAYERS\nTomas Pike\n", names(list(all)));
    }

    static boolean on(ImageView toggle) {
        // Robolectric's shadow records the resource a drawable was created from, so the switch
        // counts as on only when its image is and_switch_on.
        return shadowOf(toggle.getDrawable()).getCreatedFromResId() == R.drawable.and_switch_on;
    }

    /** The state of the change-all switch, then of each push item, "+" on and "-" off. */
    static String states(RecyclerView rows) {
        // Row 1 of the push screen holds the change-all switch, and row 3 holds the nested list of
        // items. With the switch off and four items on, off, on, on, the result would be "- +-++".
        StringBuilder out = new StringBuilder(on(Screens.row(rows, 1).findViewById(R.id.selection)) ? "+" : "-").append(' ');
        RecyclerView items = items(rows);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++)
            out.append(on(Screens.row(items, i).findViewById(R.id.typeB1SliderSlider)) ? '+' : '-');
        return out.toString();
    }

    static RecyclerView items(RecyclerView rows) {
        return Screens.row(rows, 3).findViewById(R.id.notiIndividualList);
    }

    @Test
    public void pushItemsOfAFollowedTeamAreChangedOneByOneOrAllAtOnceAndKept() {
        SettingActivity hub = SettingsTest.openSettings();
        toggleTeamOrPlayer(hub, 15, "Riverside");
        Intent[] started = new Intent[1];
        ActivityController<ViewAllFollowingsActivity> all = openAllFollows(hub, started);
        // Row 2 is the team: with no league followed, the rows are LEAGUES, TEAMS, then the team.
        Screens.tap(list(all), 2);
        Intent push = nextStarted();
        assertEquals(1002, push.getIntExtra("leagueId", 0));
        ActivityController<AdjustPushItemsActivity> items = Screens.start(push);
        RecyclerView rows = items.get().findViewById(R.id.notificationRecyclerView);
        // The default items of a followed team at the general notification level.
        assertEquals("- -++++--+-++++", states(rows));
        assertEquals("Riverside Athletic\n", texts(Screens.row(rows, 0)));
        assertEquals("Goals\n", texts(Screens.row(items(rows), 4)));

        // Turns item 4 off: the item part goes from -++++--+-++++ to -+++---+-++++, with only the
        // fifth character changing.
        Screens.row(items(rows), 4).findViewById(R.id.typeB1SliderSlider).performClick();
        // The change is read back only after the screen is left and opened again from the
        // followings list, so it has to survive leaving.
        Screens.backTo(all.get(), push, items);
        Screens.tap(list(all), 2);
        push = nextStarted();
        items = Screens.start(push);
        rows = items.get().findViewById(R.id.notificationRecyclerView);
        assertEquals("- -+++---+-++++", states(rows));

        // Tapping the change-all switch while it is off turns it and every item on.
        Screens.row(rows, 1).findViewById(R.id.selection).performClick();
        Screens.backTo(all.get(), push, items);
        Screens.tap(list(all), 2);
        items = Screens.start(nextStarted());
        assertEquals("+ +++++++++++++", states(items.get().findViewById(R.id.notificationRecyclerView)));
    }
}
