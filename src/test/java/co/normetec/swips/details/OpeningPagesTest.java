/*
 * Checks that each way into the detail pages starts DetailedActivity with the extras it expects,
 * and that the page opens on the right tab. The three tests drive a league schedule card, a search
 * result and a tapped push notification. Each reads the intent that was started, opens it with
 * open(...) and checks the page. tapOnPush feeds a message to GcmMessageHandler and returns the
 * last intent saved in the matching notification's content intent.
 */
package co.normetec.swips.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.services.GcmMessageHandler;
import co.normetec.swips.setting.search.SearchActivity;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Each kind of page opened from where the app opens it, with the extras its caller puts on the intent. */
public class OpeningPagesTest extends DetailsTest {
    @Before
    public void start() {
        runSplash();
    }

    @Test
    public void aScoreCardOpensItsMatchOnTheEventsTab() {
        // The league page's tab 1 holds the schedule; its first FT card is tapped below.
        DetailedActivity league = open(page(0, 47, 1, "fo", 11, 0));
        View schedule = tab(league, 1).getView();
        until("the schedule", () -> texts(schedule).contains("FT"));
        // The first card: the opening round's Northbridge United 1 FT 1 Riverside Athletic.
        tap(schedule, "FT");

        Intent opened = nextStarted();
        // infoType 5 is used for a match here, and infoType 1 for a team in the search test.
        assertEquals(5, opened.getIntExtra("infoType", 0));
        assertEquals(500001, opened.getIntExtra("infoId", 0));
        // pageNum 102 is the value that makes the opened match start on index 3, which is checked
        // after opening.
        assertEquals(102, opened.getIntExtra("pageNum", 0));
        // Only the prefix is checked: both team ids, the state and 47, each separated as shown.
        assertTrue(opened.getStringExtra("category_cd"), opened.getStringExtra("category_cd").startsWith("1001,1002;finished;47;"));
        assertEquals("1", opened.getStringExtra("team1Score"));

        DetailedActivity match = open(opened);
        assertEquals(3, match.detailedActivityViewPager.getCurrentItem());
        assertTrue(tabShowing(match, 3, "Match ended").contains("Felix Ricci"));
        until("the header", () -> header(match).matches("(?s).*Northbridge United\n1\nFT\n1\n.*Riverside Athletic.*"));
    }

    @Test
    public void aSearchResultOpensItsTeamPage() {
        // firstTime is stored as false before launching search, as openEmailLogin also does after
        // the splash.
        prefs().edit().putBoolean("firstTime", false).commit();
        SearchActivity search = launch(SearchActivity.class);
        // The search screen's content is the first child of frameLayout; the input and the result
        // list are looked up inside it.
        View top = ((ViewGroup) search.findViewById(R.id.frameLayout)).getChildAt(0);
        ((TextView) top.findViewById(R.id.search_et)).setText("Kingsport");
        RecyclerView results = top.findViewById(R.id.search_rv);
        until("the results", () -> texts(results).contains("Kingsport City"));
        tap(results, "Kingsport City");

        Intent opened = nextStarted();
        assertEquals(DetailedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("infoType", 0));
        // The team's id 1003 goes in infoId, and its page opens on the info tab, index 0.
        assertEquals(1003, opened.getIntExtra("infoId", 0));
        DetailedActivity team = open(opened);
        String info = tabShowing(team, 0, "MANAGER");
        assertTrue(info, info.contains("Kingsport City") && info.contains("Owen Pike"));
    }

    /**
     * Builds a push as FCM would deliver it, with the page code in the title, page and push-id
     * fields, and returns the intent a tap on its notification would send.
     */
    private static Intent tapOnPush(String page, String info, String match) {
        GcmMessageHandler service = Robolectric.buildService(GcmMessageHandler.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("title", "push " + page).addData("body", "body").addData("page", page)
                .addData("info", info).addData("content", "").addData("match", match)
                .addData("swips-push-id", page).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are matched by the title "push " + page, so each page code finds its own.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (("push " + page).equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
                // The last intent of the saved stack is the activity on top, the one the tap
                // shows.
                return stack[stack.length - 1];
            }
        }
        // Reached only when no notification has the title, so a dropped push fails here rather
        // than returning null.
        throw new AssertionError("no notification for " + page);
    }

    @Test
    public void pushPageCodesOpenTheirTabs() {
        // ma05: the stats of a live match.
        DetailedActivity match = open(tapOnPush("ma05", "47", "500009"));
        assertEquals(5, match.detailedActivityViewPager.getCurrentItem());
        tabShowing(match, 5, "Possession");
        match.finish();

        // le06: a league's videos.
        DetailedActivity league = open(tapOnPush("le06", "47", ""));
        assertEquals(6, league.detailedActivityViewPager.getCurrentItem());
        tabShowing(league, 6, "Premier Division: Press conference");
    }
}
