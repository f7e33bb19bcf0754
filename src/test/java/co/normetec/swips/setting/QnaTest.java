/*
 * Checks the question-and-answer screens reached from hub row 19, and the separate feedback form.
 * A question is written on WriteFeedbackActivity and posted; the result carries the question's id
 * back to the list. An answer set on the server through StandIn.call appears once the list is
 * reopened. Photo and gallery attachments come from activities registered to answer the camera or
 * gallery intent, with the result handed back by hand, and posting them shows the retry popup.
 * Posting while StandIn is down shows the same popup, and the feedback form thanks the sender and
 * closes itself.
 */
package co.normetec.swips.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Base64;

import co.normetec.StandIn;
import co.normetec.swips.AppTest;
import co.normetec.swips.DeviceKeyStore;
import co.normetec.swips.R;
import co.normetec.swips.board.Fans;
import co.normetec.swips.login.Accounts;
import co.normetec.swips.setting.feedback.FeedbackActivity;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.feedback.WriteFeedbackActivity;
import co.normetec.swips.setting.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class QnaTest extends AppTest {

    /**
     * Stores the starting intent in started[0], so the caller can later pass it to backTo.
     */
    static ActivityController<ViewFeedbackListActivity> openList(SettingActivity hub, Intent[] started) {
        started[0] = SettingsTest.openRow(hub, 19);
        return Screens.start(started[0]);
    }

    /** Taps the list's write button and returns the question screen it opens. */
    static ActivityController<WriteFeedbackActivity> write(ActivityController<ViewFeedbackListActivity> list, Intent[] started, String text) {
        // The tap only records the started intent; nextStarted picks it up, and the screen is
        // built from it.
        list.get().findViewById(R.id.writeButton).performClick();
        started[0] = nextStarted();
        ActivityController<WriteFeedbackActivity> writer = Screens.start(started[0]);
        ((TextView) writer.get().findViewById(R.id.inputText)).setText(text);
        return writer;
    }

    @Test
    public void aQuestionIsListedTheOperatorsAnswerIsReadBackAndTheSignedInAskerDeletesIt() {
        SettingActivity hub = SettingsTest.openSettings();
        // Signed in before posting, so the question is this user's when the delete below is tried.
        Fans.logIn("line", "line-asker", "Asker");
        Intent[] listIntent = new Intent[1];
        ActivityController<ViewFeedbackListActivity> list = openList(hub, listIntent);
        assertTrue(texts(list.get()).contains(hub.getString(R.string.FS021)));

        Intent[] writeIntent = new Intent[1];
        ActivityController<WriteFeedbackActivity> writer = write(list, writeIntent, "When will the Korea Hoops League have live scores?");
        writer.get().findViewById(R.id.post).performClick();
        // Posting finishes the writer once the server has answered, and the result intent it
        // leaves holds the new question's id.
        idleUntil("the question to be posted", () -> writer.get().isFinishing());
        String id = shadowOf(writer.get()).getResultIntent().getStringExtra("id");
        // The system would destroy the finished writer and deliver its result to the list; the
        // test does both by hand, as Screens.backTo does after a back press.
        writer.pause().stop().destroy();
        shadowOf(list.get()).receiveResult(writeIntent[0], shadowOf(writer.get()).getResultCode(), shadowOf(writer.get()).getResultIntent());
        idleUntil("the question in the list", () -> texts(list.get()).contains("When will the Korea Hoops League have live scores?"));

        // Answers the question on the server by its id; the list shows the answer only after it is
        // reopened.
        StandIn.call("PUT", "admin/qna/" + id, "{\"answer\":\"Live scores for it start next season.\"}");
        Screens.backTo(hub, listIntent[0], list);
        ActivityController<ViewFeedbackListActivity> again = openList(hub, listIntent);
        idleUntil("the answer", () -> texts(again.get()).contains("Live scores for it start next season."));
        assertTrue(texts(again.get()).contains("When will the Korea Hoops League have live scores?"));

        // Long press, Delete: the list reloads from the server without it.
        again.get().findViewById(R.id.entireCard).performLongClick();
        // The long press opens a popup window, and its delete view is found through the
        // application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete).performClick();
        idleUntil("the question to go", () -> !texts(again.get()).contains("When will the Korea Hoops League have live scores?"));
    }

    /** The camera app the host offers: it saves a photo where the app asked and reports success. */
    static void takePhoto(ActivityController<WriteFeedbackActivity> writer) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is granted and a resolvable camera activity registered, so the
        // app's capture intent has somewhere to go.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        writer.get().findViewById(R.id.takePhoto).performClick();
        Intent capture = nextStarted();
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's path is taken to start with /external_files/, and the rest is resolved
        // under the app's external files directory. For example, a path /external_files/a.jpg maps
        // to a.jpg there.
        File file = new File(app.getExternalFilesDir(null), out.getPath().substring("/external_files/".length()));
        try (OutputStream stream = new FileOutputStream(file)) {
            // A blank 640 by 480 bitmap, compressed as JPEG at quality 90, gives the app a real
            // image file to read.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // The photo is already where the app asked, so the result is just RESULT_OK with an empty
        // intent.
        shadowOf(writer.get()).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Screens.waitFor(500);
    }

    @Test
    public void aPhotoGoesToTheS3UploadWhichFailsOfflineAndDecliningTheRetryRemovesTheQuestion() throws IOException {
        DeviceKeyStore.install();
        SettingActivity hub = SettingsTest.openSettings();
        Intent[] listIntent = new Intent[1];
        ActivityController<ViewFeedbackListActivity> list = openList(hub, listIntent);
        Intent[] writeIntent = new Intent[1];
        ActivityController<WriteFeedbackActivity> writer = write(list, writeIntent, "The score of this match is wrong.");
        takePhoto(writer);
        // Once the result is handled, the taken image is shown on the writer.
        assertEquals(android.view.View.VISIBLE, writer.get().findViewById(R.id.imgTaken).getVisibility());

        writer.get().findViewById(R.id.post).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // No popup was opened earlier in this test, so any popup at all means the upload has
        // failed.
        idleUntil("the upload to fail", () -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow retry = shadowOf(app).getLatestPopupWindow();
        assertEquals(hub.getString(R.string.FS055), ((TextView) retry.getContentView().findViewById(R.id.popup_text)).getText().toString());
        // Unlike a successful post, a failed upload leaves the writer open.
        assertFalse(writer.get().isFinishing());

        // Declines the retry; the question is then absent from the reopened list.
        retry.getContentView().findViewById(R.id.popup_text_no).performClick();
        settle();
        Screens.backTo(list.get(), writeIntent[0], writer);
        Screens.backTo(hub, listIntent[0], list);
        ActivityController<ViewFeedbackListActivity> again = openList(hub, listIntent);
        Screens.waitFor(500);
        assertFalse(texts(again.get()).contains("The score of this match is wrong."));

        // An e-mail user whose address is not confirmed is asked to confirm it before writing.
        Accounts.signUp("ria@example.com", "Ria", "x");
        Fans.logIn("email", "ria@example.com", "Ria");
        // No intent is taken here: the tap shows a popup instead of starting the writer.
        again.get().findViewById(R.id.writeButton).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(hub.getString(R.string.SS060), ((TextView) confirm.getContentView().findViewById(R.id.popup_text)).getText().toString());
    }

    @Test
    public void aGifFromTheGalleryGoesToTheS3UploadToo() throws IOException {
        DeviceKeyStore.install();
        SettingActivity hub = SettingsTest.openSettings();
        ActivityController<ViewFeedbackListActivity> list = openList(hub, new Intent[1]);
        ActivityController<WriteFeedbackActivity> writer = write(list, new Intent[1], "This GIF shows the wrong score.");
        Application app = RuntimeEnvironment.getApplication();
        // The read permission and a registered pick activity let the gallery button start its pick
        // intent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        writer.get().findViewById(R.id.searchGallery).performClick();
        Intent pick = nextStarted();
        // The gallery holds a GIF; picking it hands back its content URI.
        ContentValues inGallery = new ContentValues();
        inGallery.put(MediaStore.Images.Media.DISPLAY_NAME, "score.gif");
        inGallery.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
        // Inserting into the media store gives a row whose DATA column names a file. The test
        // creates that file's folders and writes the bytes below there, so the URI handed back
        // points at real content.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inGallery);
        try (Cursor row = app.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File gif = new File(row.getString(0));
            gif.getParentFile().mkdirs();
            Files.write(gif.toPath(), Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACwAAAAAAQABAAACAkQBADs="));
        }
        // The picked content URI goes back as the result's data, as a gallery returns it.
        shadowOf(writer.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Screens.waitFor(500);

        writer.get().findViewById(R.id.post).performClick();
        idleUntil("the upload to fail", () -> shadowOf(app).getLatestPopupWindow() != null);
        assertEquals(hub.getString(R.string.FS055), ((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_text)).getText().toString());
    }

    @Test
    public void aQuestionPostedWhileOfflineOffersARetry() {
        SettingActivity hub = SettingsTest.openSettings();
        ActivityController<ViewFeedbackListActivity> list = openList(hub, new Intent[1]);
        ActivityController<WriteFeedbackActivity> writer = write(list, new Intent[1], "Why is the score late?");
        Application app = RuntimeEnvironment.getApplication();
        // Keeps the popup present before posting, so the wait below ends only on a new popup, not
        // on one left from earlier.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        // The post and its failure both happen while StandIn is down; finally restores it even if
        // the wait fails.
        StandIn.down();
        try {
            writer.get().findViewById(R.id.post).performClick();
            idleUntil("the post to fail", () -> shadowOf(app).getLatestPopupWindow() != before);
        } finally {
            StandIn.up();
        }
        PopupWindow retry = shadowOf(app).getLatestPopupWindow();
        assertEquals(hub.getString(R.string.FS055), ((TextView) retry.getContentView().findViewById(R.id.popup_text)).getText().toString());
        assertFalse(writer.get().isFinishing());
    }

    @Test
    public void feedbackFormSendsAndThanks() {
        runSplash();
        ActivityController<FeedbackActivity> form = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        // Before any text is typed, the send button takes no clicks; both fields below are filled
        // before the tap.
        assertFalse(form.get().findViewById(R.id.sendEmailButton).isClickable());
        ((TextView) form.get().findViewById(R.id.feedbackText)).setText("Please add the Korea Hoops League playoffs.");
        ((TextView) form.get().findViewById(R.id.typeEmailEditText)).setText("fan@example.com");
        form.get().findViewById(R.id.sendEmailButton).performClick();
        idleUntil("the thanks", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow thanks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(form.get().getString(R.string.WO010), ((TextView) thanks.getContentView().findViewById(R.id.sendFeedbackCheckText)).getText().toString());
        // The thanks popup stays up for a while; 1600 ms of main-thread time is enough for the
        // form to finish itself.
        Screens.waitFor(1600);
        assertTrue(form.get().isFinishing());
    }
}
