/*
 * Exercises StartThreadActivity, the post writer, as its openers use it. Each test logs a user in
 * through Fans, then launches the writer directly or through the board's write button. Results are
 * followed back by passing the writer's or the search's result Intent to the opener with
 * receiveResult, because Robolectric does not deliver activity results by itself. The photo tests
 * register a camera app so the capture intent resolves, and write a jpg where the editor expects
 * the camera's output. No upload reaches S3, so the tests reach into the AWS transfer library's
 * listeners to report a completed upload.
 */
package co.normetec.swips.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.swips.AppTest;
import co.normetec.swips.DeviceKeyStore;
import co.normetec.swips.R;
import co.normetec.swips.setting.search.SearchActivity2;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartThreadActivityTest extends AppTest {

    /** As TeamBoardFragment.createBundleForStartingStartThreadActivity opens the writer for a board. */
    static Intent writer(int infoType, String infoId) {
        // Sends the same extras the board fragment sends. topicIsPickedBySearch overrides the last
        // one.
        return new Intent(RuntimeEnvironment.getApplication(), StartThreadActivity.class).putExtra("infoType", infoType).putExtra("infoId", infoId)
                .putExtra("isLogIn", false).putExtra("enteredFromStartThreadActivity", false);
    }

    @Test
    public void postWrittenFromTheBoardShowsOnTheBoard() {
        runSplash();
        Fans.logIn("line", "line-rita", "Rita");
        BoardActivity board = launch(BoardActivityTest.board(1, "1005"));
        board.findViewById(R.id.writeButton).performClick();
        // Accepting the first-write popup starts the writer. After the post, firstUserContentWrite
        // is checked to be false.
        board.firstWritePopupWindow.getContentView().findViewById(R.id.popupFirstWriteAccept).performClick();
        Intent intent = nextStarted();
        assertEquals(StartThreadActivity.class.getName(), intent.getComponent().getClassName());

        StartThreadActivity editor = launch(intent);
        assertEquals("Share your thoughts on Real Montoro", editor.inputText.getHint().toString());
        editor.inputText.setText("Montoro will win the league.");
        editor.post.performClick();
        idleUntil("the post to be sent", editor::isFinishing);
        // Hands the writer's result to the board by hand so the board adds the new post. The card
        // then shows the author, the team, the relative time and the text, in that order.
        shadowOf(board).receiveResult(intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idleUntil("the post on the board", () -> BoardActivityTest.posts(board) == 1);
        assertTrue(texts(board).contains("Rita\nReal Montoro\nJust now\nMontoro will win the league.\n"));
        assertEquals(false, prefs().getBoolean("firstUserContentWrite", true));
    }

    @Test
    public void topicIsPickedBySearch() {
        runSplash();
        Fans.logIn("line", "line-sam", "Sam");
        // As MainActivity opens it from its board tab, for the followed teams (none here).
        Intent intent = writer(-2, "").putExtra("enteredFromStartThreadActivity", true);
        StartThreadActivity editor = launch(intent);
        assertEquals("Free talk", editor.participantText.getText().toString());
        editor.participantTopLayout.performClick();
        settle();
        editor.searchMoreLayout.performClick();
        Intent searchIntent = nextStarted();
        assertEquals(SearchActivity2.class.getName(), searchIntent.getComponent().getClassName());
        assertEquals(21, searchIntent.getIntExtra("infoType", 0));

        SearchActivity2 search = launch(searchIntent);
        ((TextView) search.findViewById(R.id.teamPlayerEditText)).setText("Kingsport");
        RecyclerView results = search.findViewById(R.id.teamPlayerListView);
        idleUntil("the results", () -> results.getAdapter().getItemCount() > 0);
        settle();
        assertTrue(texts(search).contains("Kingsport City\n"));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        search.findViewById(R.id.complete).performClick();
        settle();
        // The search result sets the topic name and the hint. The post then appears on board
        // 1/1003, so that is the team the search picked.
        shadowOf(editor).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("Kingsport City", editor.participantText.getText().toString());
        assertEquals("Share your thoughts on Kingsport City", editor.inputText.getHint().toString());

        editor.inputText.setText("Kingsport need a striker.");
        editor.post.performClick();
        idleUntil("the post to be sent", editor::isFinishing);
        BoardActivity board = launch(BoardActivityTest.board(1, "1003"));
        idleUntil("the post on the board", () -> BoardActivityTest.posts(board) == 1);
        assertTrue(texts(board).contains("Kingsport need a striker.\n"));
    }

    @Test
    public void byteCountFollowsTheTextPast130Bytes() {
        runSplash();
        Fans.logIn("line", "line-uli", "Uli");
        StartThreadActivity editor = launch(writer(1, "1005"));
        // The text is 136 ASCII characters, which is 136 bytes: four 29-character sentences plus a
        // 20-character ending. The counter shows bytes out of 400.
        editor.inputText.setText("Montoro will win the league. Montoro will win the league. Montoro will win the league. Montoro will win the league. Montoro will win it.");
        assertEquals("136/400", editor.numBytes.getText().toString());
    }

    /** Opens the writer and takes a 640x480 photo with the device's camera app, as the user does. */
    static StartThreadActivity withPhoto(Intent writer) throws IOException {
        DeviceKeyStore.install();
        // Grants the camera permission and registers a camera activity for ACTION_IMAGE_CAPTURE
        // with the default category, which an implicit intent needs in order to resolve. Without
        // it, the take-photo click would find no app to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.camera", "Camera"));
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.camera", "Camera"), capture);

        StartThreadActivity editor = launch(writer);
        editor.takePhoto.performClick();
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        BufferedImage photo = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        // Writes the 640x480 jpg to mTempPhotoPath before delivering RESULT_OK with no data
        // intent. The editor reads the photo from that path into currentBitmap.
        ImageIO.write(photo, "jpg", new File(editor.mTempPhotoPath));
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        idleUntil("the photo", () -> editor.currentBitmap != null);
        assertEquals(View.VISIBLE, editor.photoTaken.getVisibility());
        return editor;
    }

    /** S3 can't be reached here: the AWS library's report of a finished upload, to the TransferListener the editor registered. */
    @SuppressWarnings("unchecked")
    static boolean uploadCompletes(StartThreadActivity editor) {
        try {
            // LISTENERS is a static map from transfer id to listeners. The loop finds the listener
            // that is an inner class of StartThreadActivity bound to this editor through its
            // this$0 outer-instance field. It then reports the transfer with that key as
            // completed. The method returns false until such a listener is registered, so
            // idleUntil keeps polling.
            Field registered = Class.forName("com.amazonaws.mobileconnectors.s3.transferutility.TransferStatusUpdater").getDeclaredField("LISTENERS");
            registered.setAccessible(true);
            for (Map.Entry<Integer, List<TransferListener>> upload : ((Map<Integer, List<TransferListener>>) registered.get(null)).entrySet()) {
                for (TransferListener listener : upload.getValue()) {
                    // Listeners of other classes and of other editors are skipped, so only this
                    // editor's upload is completed.
                    if (listener.getClass().getEnclosingClass() != StartThreadActivity.class) continue;
                    Field activity = listener.getClass().getDeclaredField("this$0");
                    activity.setAccessible(true);
                    if (activity.get(listener) != editor) continue;
                    listener.onStateChanged(upload.getKey(), TransferState.COMPLETED);
                    return true;
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void photoPostKeepsItsPictureOnceUploaded() throws IOException {
        runSplash();
        Fans.logIn("line", "line-ivo", "Ivo");
        StartThreadActivity editor = withPhoto(writer(1, "1008"));
        editor.inputText.setText("The new stand is open.");
        editor.post.performClick();
        idleUntil("the upload to finish", () -> uploadCompletes(editor));
        idleUntil("the post to be sent", editor::isFinishing);

        BoardActivity board = launch(BoardActivityTest.board(1, "1008"));
        idleUntil("the post on the board", () -> BoardActivityTest.posts(board) == 1);
        // Finds the first received post on board 1/1008.
        BoardPostReceived post = (BoardPostReceived) board.teamBoardFragment.getAllOriginal().stream().filter(v -> v instanceof BoardPostReceived).findFirst().get();
        // The photo as shrunk and shown before the upload.
        assertEquals("jpg " + editor.currentBitmap.getWidth() + "x" + editor.currentBitmap.getHeight(),
                post.getImg_ext() + " " + post.getImg_width() + "x" + post.getImg_height());
    }

    @Test
    public void photoIsTakenThenTheFailedUploadOffersRetry() throws IOException {
        runSplash();
        Fans.logIn("line", "line-pia", "Pia");
        StartThreadActivity editor = withPhoto(writer(1, "1006"));

        editor.inputText.setText("Look at this crowd.");
        editor.post.performClick();
        // No completed upload is reported here, and the editor shows the retry popup. Yes retries
        // and brings the popup back; no gives up.
        idleUntil("the retry prompt", () -> editor.postFailedPopupWindow != null);
        View prompt = editor.postFailedPopupWindow.getContentView();
        assertEquals("Posting failed. Try again?", ((TextView) prompt.findViewById(R.id.popup_text)).getText().toString());
        prompt.findViewById(R.id.popup_text_yes).performClick();
        idleUntil("the prompt again", () -> editor.postFailedPopupWindow != null);

        editor.postFailedPopupWindow.getContentView().findViewById(R.id.popup_text_no).performClick();
        // Board 1/1006 stays empty, so nothing was posted from the failed attempts.
        BoardActivity board = launch(BoardActivityTest.board(1, "1006"));
        idleUntil("the empty board", () -> board.findViewById(R.id.writeSomethingText).getVisibility() == View.VISIBLE);
        assertEquals(0, BoardActivityTest.posts(board));
    }
}
