/*
 * Covers MainActivity's side drawers and app bar after a tutorial that follows a league, a team
 * and a player. It checks the left drawer's hot events, follows and popular leagues, the right
 * drawer's favourites, the entries that start other screens, and the offer-wall entry. It also
 * checks MyCommentsActivity's list of one user's posts and comments. Most tests start from
 * startFollowingLeagueTeamAndPlayer and check the intent a tap starts through nextStarted. The
 * last test writes the user's history through the board presenter and direct StandIn calls before
 * opening it.
 */
package co.normetec.swips.main;

import static co.normetec.swips.main.MainScreen.DANIEL_MORENO;
import static co.normetec.swips.main.MainScreen.NORTHBRIDGE_UNITED;
import static co.normetec.swips.main.MainScreen.PREMIER_DIVISION;
import static co.normetec.swips.main.MainScreen.allTexts;
import static co.normetec.swips.main.MainScreen.open;
import static co.normetec.swips.main.MainScreen.row;
import static co.normetec.swips.main.MainScreen.startFollowingLeagueTeamAndPlayer;
import static co.normetec.swips.main.MainScreen.tap;
import static co.normetec.swips.main.MainScreen.tapIn;
import static co.normetec.swips.main.MainScreen.textsIn;
import static co.normetec.swips.main.MainScreen.throughTutorial;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.stream.IntStream;

import co.normetec.StandIn;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeDataAndMore;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.board.Fans;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.mycomments.MyCommentsActivity;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.search.SearchActivity;
import co.normetec.swips.setting.setting.SettingActivity;
import co.normetec.swips.setting.viewAllLeagues.ViewAllLeaguesActivity;

import com.mintegral.msdk.shell.MTGActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B7 the drawers and the app bar, D5 my posts and comments, B9 the offer-wall entry. */
public class DrawersTest extends AppTest {

    private static void pause(long ms) {
        try {
            // A real wall-clock sleep. If interrupted, the thread's interrupt flag is set again,
            // not dropped.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String started(View view) {
        view.performClick();
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void theLeftDrawerListsHotEventsFollowsAndPopularLeaguesThatOpenTheirPages() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        main.findViewById(R.id.openLeftNav).performClick();
        RecyclerView left = main.findViewById(R.id.leftNavRecyclerView);
        String shown = allTexts(left);
        // Hot events (shown under their leagues' names), the follows, then popular leagues.
        assertTrue(shown, shown.matches("(?s)Hot\nPremier Division\nNational Basketball Circuit\n.*Premier Division\n.*Northbridge United\n.*Moreno\n.*Liga Primera\n.*"));

        tapIn(left, "Northbridge United");
        Intent team = nextStarted();
        assertEquals(DetailedActivity.class.getName(), team.getComponent().getClassName());
        // A team page opens with infoType 1 and the team's id.
        assertEquals(1, team.getIntExtra("infoType", -1));
        assertEquals(NORTHBRIDGE_UNITED, team.getIntExtra("infoId", 0));

        tapIn(left, "National Basketball Circuit");
        Intent hot = nextStarted();
        // A hot event opens with infoType 0, id 132 and enterFromHotEvent set.
        assertEquals(0, hot.getIntExtra("infoType", -1));
        assertEquals(132, hot.getIntExtra("infoId", 0));
        assertTrue(hot.getBooleanExtra("enterFromHotEvent", false));
    }

    @Test
    public void theRightDrawerListsTheFavourites() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        main.findViewById(R.id.openFeed).performClick();
        String shown = allTexts(main.findViewById(R.id.rightNavRecyclerView));
        assertTrue(shown, shown.matches("(?s).*Premier Division\n.*Northbridge United\n.*Moreno\n.*"));
    }

    @Test
    public void theDrawerAndAppBarEntriesOpenTheirScreens() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        assertEquals(SearchActivity.class.getName(), started(main.findViewById(R.id.left_search)));
        assertEquals(SettingActivity.class.getName(), started(main.findViewById(R.id.left_setting)));
        assertEquals(ViewFeedbackListActivity.class.getName(), started(main.findViewById(R.id.left_feedback)));
        assertEquals(ViewAllLeaguesActivity.class.getName(), started(main.findViewById(R.id.lLViewAllLeaguesLayout)));
        assertEquals(LogInOrOutActivity.class.getName(), started(main.findViewById(R.id.userName)));

        // The app bar's search looks in the section shown: news in the news section.
        main.findViewById(R.id.tabBarNewsLayout).performClick();
        settle();
        main.findViewById(R.id.search).performClick();
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Searching from the news tab carries infoType 3002.
        assertEquals(3002, search.getIntExtra("infoType", 0));
    }

    @Test
    public void theOfferWallEntryOpensTheMintegralWallWhichShowsNothing() {
        MainActivity main = startFollowingLeagueTeamAndPlayer();
        tapIn(main.findViewById(R.id.leftNavRecyclerView), main.getString(R.string.SS072));
        Intent wall = nextStarted();
        assertEquals(MTGActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("YOUR_MINTEGRAL_UNIT_ID", wall.getStringExtra("unit_id"));
        Activity shown = launch(wall);
        // The wall activity finishes as soon as it is launched.
        assertTrue(shown.isFinishing());
    }

    @Test
    public void myCommentsListsTheSignedInUsersPostsAndReplies() {
        Intent toMain = throughTutorial(new int[]{PREMIER_DIVISION}, new int[]{NORTHBRIDGE_UNITED}, new int[]{DANIEL_MORENO});
        // What the e-mail sign-in stores.
        prefs().edit().putInt("logInType", 4).putString("EmailId", "historian@example.com")
                .putString("EmailUserName", "Historian").putBoolean("emailLoginConfirmed", true).commit();
        MainActivity main = open(toMain);
        View left = main.findViewById(R.id.leftNav);
        // The drawer shows the stored e-mail user name.
        assertTrue(textsIn(left).contains("Historian"));

        // A post on the team's board, written as StartThreadActivity writes it.
        BoardPostSent post = new BoardPostSent();
        post.setAuth_platform("email");
        post.setUser_id("historian@example.com");
        // BoardPostElement and Img are inner classes, so they are created from the post instance.
        // Img is given an empty ext.
        BoardPostSent.BoardPostElement element = post.new BoardPostElement();
        BoardPostSent.Img img = post.new Img();
        img.setExt("");
        element.setImg(img);
        element.setText("Who starts on Saturday?");
        post.setBoard(element);
        String[] written = new String[1];
        // The attached view saves the new post's id from the response map. The other callbacks do
        // nothing, so a failed post shows up only as the wait below timing out.
        main.postDelOrPutBoardEntryPresenter.attachView(new ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>() {
            @Override
            public void onInfoReceived(Object o, int n) {
                written[0] = String.valueOf(((Map<?, ?>) o).get("id"));
            }

            @Override
            public void onInfoReceptionComplete() {
            }

            @Override
            public void onErrorWhileReceivingInfo(Throwable throwable, int fragment, int callType, Object data) {
            }
        });
        main.postDelOrPutBoardEntryPresenter.postDelOrPutBoardPostsOnly(0, main.userAgent, prefs().getInt("AnonymousKey", 0),
                main.locale, 1, String.valueOf(NORTHBRIDGE_UNITED), "0", "0", post, 0, 0);
        idleUntil("the post", () -> written[0] != null);
        // A comment under it, a news reply and a match comment, written as the same user elsewhere.
        String as = "{\"auth_platform\":\"email\",\"user_id\":\"historian@example.com\",";
        StandIn.call("POST", "v1/board/te/" + NORTHBRIDGE_UNITED + "/" + written[0] + "/reply", as + "\"reply\":{\"text\":\"Moreno, surely.\"}}");
        StandIn.call("POST", "v1/board/ne/7001/7001/reply", as + "\"reply\":{\"text\":\"What a finish.\"}}");
        StandIn.call("POST", "v1/comm/ma/500003", as + "\"comment\":[{\"item\":1,\"text\":\"Come on Northbridge!\"}]}");
        // A comment on another fan's post, which that fan then deletes.
        String fan = "{\"auth_platform\":\"line\",\"user_id\":\"line-fan\"";
        // The other fan's post id is taken from the raw JSON reply by a regex that keeps the
        // digits of the quoted id field.
        String other = StandIn.call("POST", "v1/board/te/" + NORTHBRIDGE_UNITED, fan + ",\"board\":{\"text\":\"Sell the keeper?\"}}")
                .replaceAll("(?s).*\"id\"\\s*:\\s*\"(\\d+)\".*", "$1");
        StandIn.call("POST", "v1/board/te/" + NORTHBRIDGE_UNITED + "/" + other + "/reply", as + "\"reply\":{\"text\":\"Never.\"}}");
        StandIn.call("DELETE", "v1/board/te/" + NORTHBRIDGE_UNITED + "/" + other, fan + "}");
        // The history lists what is older than the second it is asked in; the user opens it later.
        pause(1100);

        // WO370 is the drawer entry that starts MyCommentsActivity. Its intent is read, and
        // MainActivity is left before the intent is launched.
        tap(left, main.getString(R.string.WO370));
        Intent intent = nextStarted();
        assertEquals(MyCommentsActivity.class.getName(), intent.getComponent().getClassName());
        Fans.leave(main);
        MyCommentsActivity history = launch(intent);
        // The history loads asynchronously, so the test waits for the post's text.
        idleUntil("the post in the history", () -> texts(history).contains("Who starts on Saturday?"));
        assertTrue(texts(history).contains("Northbridge United"));
        String listed = allTexts(history.findViewById(R.id.recyclerView));
        assertTrue(listed, listed.contains("Moreno, surely.") && listed.contains("What a finish.") && listed.contains("Come on Northbridge!"));
        // The header reads "Posts N" and "Comments N", each on one line: each as wide as its text.
        View header = MainScreen.row(history.findViewById(R.id.recyclerView), 0);
        for (int id : new int[]{R.id.myNumBoards, R.id.myNumComments}) {
            TextView count = header.findViewById(id);
            String text = count.getText().toString();
            // Each count must read like "Posts 3" and be at least as wide as its measured text, so
            // it is not cut off.
            assertTrue(text + " in " + count.getWidth() + " px", text.matches("(Posts|Comments) \\d+")
                    && count.getWidth() >= count.getPaint().measureText(text));
        }
        // The one post gives Posts 1. The four comments are the reply on it, the news reply, the
        // match comment and the reply on the deleted post.
        assertTrue(listed, listed.startsWith("Posts 1\nComments 4\n"));

        // The comment on the deleted post says so; its erase asks first, then removes it and lowers the count.
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Scrolls through every position to find the row holding "Never."; get() throws if no row
        // matches.
        View row = IntStream.range(0, list.getAdapter().getItemCount()).mapToObj(i -> row(list, i)).filter(v -> textsIn(v).contains("Never.")).findFirst().get();
        assertTrue(textsIn(row), textsIn(row).endsWith("*The original post has been deleted.\n"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.erase).getVisibility());
        row.findViewById(R.id.erase).performClick();
        settle();
        // The erase confirmation is a PopupWindow, read as the application's latest popup.
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Delete this?", ((TextView) confirm.findViewById(R.id.popup_text)).getText().toString());
        confirm.findViewById(R.id.popup_text_yes).performClick();
        // Deleting must lower the header to Comments 3 and remove the row.
        idleUntil("the comment to go", () -> allTexts(list).startsWith("Posts 1\nComments 3\n"));
        assertFalse(allTexts(list).contains("Never."));
    }
}
