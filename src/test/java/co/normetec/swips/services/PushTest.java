/*
 * Feeds RemoteMessage data pushes and new tokens straight into GcmMessageHandler, then reads what
 * NotificationManager holds through Robolectric's shadow. The PAGES table drives the main test.
 * Each row's page code, info, content and match values form one push, and the last intent behind
 * the posted notification must name the listed screen and carry the listed extras. Other tests
 * cover dropped pushes, replacement by push id, muting, image pushes whose image fails, and token
 * upload with its retry. Most tests run the splash first so the catalogue the pushes refer to is
 * stored.
 */
package co.normetec.swips.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import co.normetec.StandIn;
import co.normetec.swips.AppTest;
import co.normetec.swips.board.ViewThreadActivity;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.normetecContents.MatchPreviewActivity;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.welcome.WelcomeActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * G1: the host (FCM) hands data pushes and new tokens to the app's GcmMessageHandler; each push
 * becomes a notification whose tap opens the screen its page code names.
 */
public class PushTest extends AppTest {

    // Catalogue entries the splash stores from the stand-in: league 47 (football), its team 1001,
    // player 20001 and the live match 500009; news 7001, transfer 9001.
    private static final Object[][] PAGES = {
            // page, info, content, match, screen opened, extras it carries
            {"ma01", "47", "", "500009", DetailedActivity.class, "infoType=5 infoId=500009 leagueId=47 pageNum=100"},
            {"ma04", "47", "", "500009", DetailedActivity.class, "infoType=5 infoId=500009 pageNum=101"},
            {"ma02", "47", "", "500009", DetailedActivity.class, "infoType=5 infoId=500009 pageNum=102"},
            {"ma05", "47", "", "500009", DetailedActivity.class, "infoType=5 infoId=500009 pageNum=103"},
            {"ma00", "47", "", "500009", DetailedActivity.class, "infoType=5 infoId=500009 pageNum=108"},
            {"ma10", "47", "", "500009", DetailedActivity.class, "infoType=5 infoId=500009 pageNum=108"},
            {"ma51", "47", "", "500009", MatchPreviewActivity.class, "infoId=500009 pageNum=1000"},
            {"ma52", "47", "", "500009", MatchReviewActivity.class, "infoId=500009 pageNum=1001"},
            {"le05", "47", "7001", "", DetailedActivity.class, "infoType=0 infoId=47 pageNum=104 content=7001"},
            {"le06", "47", "", "", DetailedActivity.class, "infoType=0 infoId=47 pageNum=105"},
            {"le02", "47", "", "", DetailedActivity.class, "infoType=0 infoId=47 pageNum=106"},
            {"te05", "1001", "7001", "", DetailedActivity.class, "infoType=1 infoId=1001 leagueId=47 pageNum=104 content=7001"},
            {"te07", "1001", "", "", DetailedActivity.class, "infoType=1 infoId=1001 pageNum=107"},
            {"te06", "1001", "", "", DetailedActivity.class, "infoType=1 infoId=1001 pageNum=105"},
            {"pl04", "20001", "7001", "", DetailedActivity.class, "infoType=2 infoId=20001 leagueId=47 pageNum=104"},
            {"pl05", "20001", "", "", DetailedActivity.class, "infoType=2 infoId=20001 pageNum=105"},
            {"le08", "47", "9001", "", TransferCommentsActivity.class, "id=9001"},
            {"te09", "1001", "9001", "", TransferCommentsActivity.class, "id=9001"},
            {"te61", "1001", "55", "", ViewThreadActivity.class, "infoId=1001 infoTypeString=te post_id=55"},
            {"se01-5", "", "", "", ViewFeedbackListActivity.class, ""},
            {"bro06", "", "3", "", WelcomeActivity.class, "id=3"},
            // fallbacks: a page nobody knows, and an entity the catalogue doesn't hold
            {"zz01", "47", "", "", WelcomeActivity.class, ""},
            {"te05", "999999", "7001", "", WelcomeActivity.class, ""},
    };

    @Test
    public void eachPageCodeBecomesANotificationThatOpensItsScreen() {
        runSplash();
        GcmMessageHandler service = service();
        // Each row gets its own title and push id, so no notification replaces another and posted
        // can find each by title.
        for (int i = 0; i < PAGES.length; i++) {
            Object[] row = PAGES[i];
            String title = "push " + i + " " + row[0];
            // Columns 0 to 3 of the row become the page, info, content and match data; empty
            // columns are sent as empty strings.
            service.onMessageReceived(push(title, (String) row[0], (String) row[1], (String) row[2], (String) row[3], "id-" + i));

            Notification n = posted(title);
            assertNotNull(title, n);
            assertEquals("co_normetec_swips", n.getChannelId());
            // The content PendingIntent can hold a back stack; the screen opened is the last
            // intent in it.
            Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
            Intent opened = stack[stack.length - 1];
            assertEquals(title, ((Class<?>) row[4]).getName(), opened.getComponent().getClassName());
            // The fallback rows land on WelcomeActivity without the enteredFromPush flag; the
            // bro06 row names WelcomeActivity as its screen and must carry the flag.
            if (row[4] != WelcomeActivity.class || row[0].equals("bro06"))
                assertTrue(title, opened.getBooleanExtra("enteredFromPush", false));
            // Extras are written as space-separated key=value pairs; an empty string splits into
            // one empty element, which is skipped, so rows with no extras check nothing.
            for (String extra : ((String) row[5]).split(" ")) {
                if (extra.isEmpty()) continue;
                String[] kv = extra.split("=");
                // Values compare as strings, so an int extra 5 matches "5", and a missing extra
                // gives "null" and fails.
                assertEquals(title + " " + kv[0], kv[1], String.valueOf(opened.getExtras().get(kv[0])));
            }
            // the pushes of one match share a group with one summary; the others stand alone
            assertEquals(title, row[0].toString().startsWith("ma") ? "ma500009" : null, n.getGroup());
        }
        // All eight ma rows share one group, and after the loop exactly one group summary must
        // exist, for that group.
        List<Notification> summaries = new ArrayList<>();
        for (Notification n : notifications())
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) != 0) summaries.add(n);
        assertEquals(1, summaries.size());
        assertEquals("ma500009", summaries.get(0).getGroup());
    }

    @Test
    public void pushesThatMustNotShow() {
        runSplash();
        GcmMessageHandler service = service();
        // board pushes of leagues and players, and an empty push, are dropped
        service.onMessageReceived(push("board le", "le61", "47", "5", "", "a"));
        service.onMessageReceived(push("board pl", "pl61", "20001", "5", "", "b"));
        // This push has empty title and body and no content, match or push id, and must be
        // dropped.
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("title", "").addData("body", "").addData("page", "te06").addData("info", "1001").build());
        // the survey only reaches users still on their first run
        prefs().edit().putBoolean("firstTime", false).commit();
        service.onMessageReceived(push("survey", "bro06", "", "3", "", "d"));
        // None of the four pushes above posted anything.
        assertEquals(0, notifications().size());

        // the same push id again replaces its notification
        service.onMessageReceived(push("goal", "te06", "1001", "", "", "e"));
        // Same push id as the push before, so the count stays at one and the newer title is the
        // one shown.
        service.onMessageReceived(push("goal again", "te06", "1001", "", "", "e"));
        assertEquals(1, notifications().size());
        assertNotNull(posted("goal again"));

        // notifications turned off (settings or the tile): nothing is posted
        prefs().edit().putBoolean("notifyPref", false).commit();
        // Only notifyPref is cleared here, and that alone stops posting.
        service.onMessageReceived(push("muted", "te06", "1001", "", "", "f"));
        assertNull(posted("muted"));
    }

    @Test
    public void imagePushWhoseImageCannotBeFetchedStillShowsItsText() {
        runSplash();
        // The image at this address cannot be fetched, as the test name states; the notification
        // must still carry the body as its text.
        RemoteMessage message = new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("title", "with image").addData("body", "text").addData("page", "te06")
                .addData("info", "1001").addData("swips-push-id", "img")
                .addData("category", "big-image").addData("image-url", "http://127.0.0.1:1/none.png").build();
        service().onMessageReceived(message);
        // Plain pushes are checked at once, but this image push is awaited with idleUntil before
        // its text is read.
        idleUntil("the image notification", () -> posted("with image") != null);
        assertEquals("text", posted("with image").extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void imagePushWhoseCategoryIsCapitalisedIsShown() {
        runSplash();
        // Same as the test above with the category capitalised; the push must still be posted.
        RemoteMessage message = new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("title", "capitalised").addData("body", "text").addData("page", "te06")
                .addData("info", "1001").addData("swips-push-id", "cap")
                .addData("category", "Big-Image").addData("image-url", "http://127.0.0.1:1/none.png").build();
        service().onMessageReceived(message);
        idleUntil("the image notification", () -> posted("capitalised") != null);
    }

    @Test
    public void newTokenIsSentToTheServer() {
        runSplash();
        // The key from the splash is kept to check that a new token does not replace it.
        int key = prefs().getInt("AnonymousKey", 0);
        service().onNewToken("token-1");
        idleUntil("the token upload", () -> prefs().getBoolean("sentTokenToServer", false));
        assertEquals("token-1", prefs().getString("pushKey", ""));
        assertEquals(key, prefs().getInt("AnonymousKey", 0));

        // server unreachable: the token is kept but marked unsent
        StandIn.down();
        try {
            service().onNewToken("token-2");
            // settle lets the failed upload finish before the stored token and the unsent flag are
            // read.
            settle();
            assertEquals("token-2", prefs().getString("pushKey", ""));
            assertFalse(prefs().getBoolean("sentTokenToServer", true));
        } finally {
            StandIn.up();
        }
        // the retry service the next start runs sends it and marks it sent
        Robolectric.buildService(RetryFailedAttemptsService.class).create().get().onHandleIntent(new Intent());
        // The retry service must send the kept token and set sentTokenToServer back to true.
        idleUntil("the retried upload", () -> prefs().getBoolean("sentTokenToServer", false));
    }

    @Test
    public void newTokenBeforeAnyKeyFetchesTheKeyWithIt() {
        // No runSplash here, so no AnonymousKey is stored yet and the new token must fetch one.
        service().onNewToken("token-3");
        idleUntil("the anonymous key", () -> prefs().getInt("AnonymousKey", 0) != 0);
        assertTrue(prefs().getBoolean("sentTokenToServer", false));
        // Defaulting to true makes a missing flag fail too; the flag must be stored as false once
        // the fetch ends.
        assertFalse(prefs().getBoolean("currentlyRetrievingAnonymousKey", true));
        // the stand-in keeps one key per token: the splash asking again gets the same one
        int key = prefs().getInt("AnonymousKey", 0);
        // Removing the stored key makes the splash ask the server again; getting the same key back
        // shows it is tied to the token.
        prefs().edit().remove("AnonymousKey").commit();
        runSplash();
        assertEquals(key, prefs().getInt("AnonymousKey", 0));
    }

    private static GcmMessageHandler service() {
        // Each call builds and creates a new service instance; nothing is shared between calls.
        return Robolectric.buildService(GcmMessageHandler.class).create().get();
    }

    private static RemoteMessage push(String title, String page, String info, String content, String match, String pushId) {
        // Every data field is set on each push, even when its value is an empty string.
        return new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("title", title).addData("body", "body of " + title).addData("page", page)
                .addData("info", info).addData("content", content).addData("match", match)
                .addData("swips-push-id", pushId).build();
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's shadow lists the notifications posted to the manager and still held by it.
        return shadowOf(nm).getAllNotifications();
    }

    /** The posted notification (not a group summary) with this title, or null. */
    private static Notification posted(String title) {
        for (Notification n : notifications())
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))))
                return n;
        return null;
    }
}
