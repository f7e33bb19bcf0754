package co.normetec.swips.main;

import static co.normetec.swips.details.FollowTest.teamsOnServer;
import static co.normetec.swips.main.MainScreen.NORTHBRIDGE_UNITED;
import static co.normetec.swips.main.MainScreen.PREMIER_DIVISION;
import static co.normetec.swips.main.MainScreen.allTexts;
import static co.normetec.swips.main.MainScreen.count;
import static co.normetec.swips.main.MainScreen.list;
import static co.normetec.swips.main.MainScreen.pull;
import static co.normetec.swips.main.MainScreen.startFollowing;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import org.junit.Test;

/** B8: local follows reach the server after a change; the board, which the server fills from them, shows it. */
public class FollowSyncTest extends AppTest {

    private static final int REAL_MONTORO = 1005;

    private static String board(MainActivity main) {
        main.findViewById(R.id.tabBarBoardLayout).performClick();
        idleUntil("the board", () -> main.teamBoardFragments != null && main.teamBoardFragments[0] != null
                && count(main.teamBoardFragments[0]) > 1);
        return allTexts(list(main.teamBoardFragments[0]));
    }

    /** Northbridge United followed in the tutorial, then Real Montoro in the settings screen, as the team selection does. */
    private static MainActivity followRealMontoroInTheSettings() {
        MainActivity main = startFollowing(new int[]{PREMIER_DIVISION}, new int[]{NORTHBRIDGE_UNITED}, new int[0]);
        idleUntil("the tutorial's follows on the server", () -> teamsOnServer().equals(Collections.singleton(NORTHBRIDGE_UNITED)));
        assertFalse(board(main).contains("Real Montoro"));

        main.findViewById(R.id.left_setting).performClick();
        Intent settings = nextStarted();
        new RealmUserPreferenceSimplePresenter().addUserPreference(REAL_MONTORO, 87, 1, main.getRealm(), 1);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, new Intent().putExtra("FOLLOWINGS_CHANGED", true));
        idleUntil("the new follows on the server", () -> teamsOnServer().equals(new HashSet<>(Arrays.asList(NORTHBRIDGE_UNITED, REAL_MONTORO))));
        return main;
    }

    @Test
    public void aTeamFollowedInTheSettingsReachesTheServer() {
        MainActivity main = followRealMontoroInTheSettings();

        // The board, pulled to refresh, is filled from the follows the server now holds.
        board(main);
        pull(main.teamBoardFragments[0].getView().findViewById(R.id.boardEntriesSwipeRefreshLayout));
        idleUntil("the new team's cards on the board", () -> board(main).contains("Real Montoro"));
    }

    @Test
    public void theBoardOpenedAfterAFollowChangeShowsTheNewTeam() {
        MainActivity main = followRealMontoroInTheSettings();

        // Back on the board from another tab, without a pull, it loads again for the follows now held.
        main.findViewById(R.id.tabBarNewsLayout).performClick();
        idleUntil("the new team's cards on the board", () -> board(main).contains("Real Montoro"));
    }
}
