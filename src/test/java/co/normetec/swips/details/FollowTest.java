/*
 * Checks that follows made on team, match and league pages are stored in Realm, and that team
 * follows reach the server once the main screen syncs them. mainScreen stores the tutorial's picks
 * and starts the main screen. toggleTeamOnItsPage opens a team page from it, taps follow, goes
 * back and passes the page's result to the main screen. teamsOnServer asks the server for this
 * device's followed teams, and board and pull read and refresh the board tab. The team test waits
 * on the server between steps, since the sync happens after the result has been passed back.
 */
package co.normetec.swips.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import co.normetec.data.retrofit.Service;
import co.normetec.data.retrofit.ServiceGenerator;
import co.normetec.data.swips.SwipsApi;
import co.normetec.domain.entities.ReceivedUserFollowing;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity;
import co.normetec.swips.tutorials.TutorialsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** C5: following and unfollowing from a page, stored in Realm, then synced by the main screen. */
public class FollowTest extends DetailsTest {

    /**
     * One presenter serves every test; each call is given the Realm of the activity at hand.
     */
    private static final RealmUserPreferenceSimplePresenter FOLLOWS = new RealmUserPreferenceSimplePresenter();

    /** The first run with Premier Division and Northbridge United picked in the tutorial. */
    private static MainActivity mainScreen() {
        TutorialsActivity tutorials = launch(runSplash());
        // Stores the league 47 pick and the team 1001 pick before the tutorial writes them and
        // starts the main screen, whose intent is then launched.
        FOLLOWS.addUserPreference(47, 47, 0, tutorials.getRealm(), 1);
        FOLLOWS.addUserPreference(1001, 47, 1, tutorials.getRealm(), 1);
        tutorials.writeUserFollowingsAndStartMainActivity();
        return launch(nextStarted());
    }

    /** The board tab's list, which the server fills with the cards of the synced teams. */
    private static String board(MainActivity main) {
        main.findViewById(R.id.tabBarBoardLayout).performClick();
        // A one-element array lets the lambda keep the list it finds, since a lambda cannot assign
        // a local; the search repeats on each poll because the list appears only after the tab
        // tap, and the wait needs more than one adapter item.
        RecyclerView[] list = new RecyclerView[1];
        until("the board", () -> (list[0] = (RecyclerView) first(main.getWindow().getDecorView(), R.id.boardEntriesRecyclerView)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 1);
        return texts(list[0]);
    }

    /** The teams the server holds as this device's follows, asked for as the app asks for them. */
    public static Set<Integer> teamsOnServer() {
        Set<Integer> teams = new HashSet<>();
        // The anonymous key from preferences becomes the authorization, so the answer is this
        // device's follows; only entries of type "te" are kept as teams.
        String key = String.valueOf(prefs().getInt("AnonymousKey", 0));
        for (ReceivedUserFollowing f : ServiceGenerator.getInstance().build().create(Service.class)
                .getUserFollowings("", SwipsApi.createAuthorization(key), null, null).blockingFirst().getFollowings())
            if (f.getType().equals("te")) teams.add(f.getId());
        return teams;
    }

    /** What the refresh layout tells its listener when the user pulls it. */
    private static void pull(View refreshLayout) {
        try {
            // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
            // field is read by reflection and called as a pull would; if the field cannot be read,
            // the test fails with an AssertionError.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the team's page as the main screen does, taps follow and comes back; true if then followed. */
    private static boolean toggleTeamOnItsPage(MainActivity main, int teamId, String name) {
        // The main screen builds the page intent itself; the same intent is opened and later given
        // back with the page's result.
        main.startDetailedActivity(new StartDetailedActivityEvent(teamId, 1, 1, true, "fo", 11));
        Intent opened = nextStarted();
        DetailedActivity page = open(opened);
        until("the team's page", () -> header(page).contains(name));
        // Comparing against the state before the tap lets the helper both follow and unfollow, and
        // it returns the new state.
        boolean before = FOLLOWS.isThisEntityFollowed(teamId, 1, page.getRealm());
        page.findViewById(R.id.followingThis).performClick();
        until("the follow to be stored", () -> FOLLOWS.isThisEntityFollowed(teamId, 1, page.getRealm()) != before);
        page.onBackPressed();
        ShadowActivity back = shadowOf(page);
        // Robolectric does not route the back result to the caller, so it is handed to the main
        // screen by hand for the main screen to sync.
        shadowOf(main).receiveResult(opened, back.getResultCode(), back.getResultIntent());
        return !before;
    }

    @Test
    public void teamsFollowedAndUnfollowedOnTheirPagesReachTheServerThroughTheMainScreen() {
        MainActivity main = mainScreen();
        // The tutorial's team must be on the server before the board is read, so the board is
        // built from that follow.
        until("the tutorial's follows on the server", () -> teamsOnServer().equals(Collections.singleton(1001)));
        String before = board(main);
        assertTrue(before, before.contains("Northbridge United") && !before.contains("Real Montoro"));

        // Following Real Montoro returns true, then unfollowing Northbridge United returns false.
        assertTrue(toggleTeamOnItsPage(main, 1005, "Real Montoro"));
        assertFalse(toggleTeamOnItsPage(main, 1001, "Northbridge United"));

        // Once the unfollow has reached the server, the user pulls the board: the server fills it from the synced follows.
        until("the synced follows on the server", () -> teamsOnServer().equals(Collections.singleton(1005)));
        pull(main.getWindow().getDecorView().findViewById(R.id.boardEntriesSwipeRefreshLayout));
        until("the board of the synced follows", () -> board(main).contains("Real Montoro"));
        String after = board(main);
        assertFalse(after, after.contains("Northbridge United"));
    }

    @Test
    public void followingAMatchStoresItAndOpensItsPushSettingsThenUnfollowingRemovesIt() {
        runSplash();
        // A match that has not started opens on page 100 with "-" scores in its header.
        DetailedActivity page = open(match(500010, 1, 47, 11, "notstarted", 1004, "Eastvale Rovers", "-", 1002, "Riverside Athletic", "-"));
        until("the match header", () -> header(page).contains("Eastvale Rovers"));

        // On a match page this button toggles the follow; following stores the match with its
        // league 47 and starts its push settings screen.
        page.findViewById(R.id.navigateToMainActivity).performClick();
        until("the match follow", () -> FOLLOWS.isThisEntityFollowed(500010, 5, page.getRealm()));
        assertEquals(47, RealmMatchSimplePresenter.getLeagueIdFromMatch(500010, page.getRealm()));
        Intent push = nextStarted();
        assertEquals(AdjustPushItemsActivity.class.getName(), push.getComponent().getClassName());
        assertEquals(5, push.getIntExtra("infoType", 0));
        assertEquals("Eastvale Rovers,Riverside Athletic", push.getStringExtra("name"));

        run(1000);
        page.findViewById(R.id.navigateToMainActivity).performClick();
        until("the match unfollow", () -> !FOLLOWS.isThisEntityFollowed(500010, 5, page.getRealm()));
        // Unfollowing also removes the match's league record, which then reads back as 0.
        assertEquals(0, RealmMatchSimplePresenter.getLeagueIdFromMatch(500010, page.getRealm()));

        // A league is followed from its page the same way as a team.
        DetailedActivity league = open(page(0, 87, 1, "fo", 11, 0));
        until("the league page", () -> header(league).contains("Liga Primera"));
        league.findViewById(R.id.followingThis).performClick();
        until("the league follow", () -> FOLLOWS.isThisEntityFollowed(87, 0, league.getRealm()));
    }
}
