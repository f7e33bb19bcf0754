/*
 * Checks that a photo post's picture opens full screen. A logged-in user writes a post described
 * as a 640x160 jpg. A blank jpg of that size is then saved in the cache, and the prefs point at
 * it, so the thread shows this file and the viewer receives its path. Taps on the viewer's photo
 * then hide the header and show it again.
 */
package co.normetec.swips.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PhotoViewActivityTest extends AppTest {

    /**
     * Sends a down, then an up 50 ms later at the same point, which makes a short tap. It then
     * settles so the click handler's view changes can be read.
     */
    static void tap(View view, float x, float y) {
        long at = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void photoOfAThreadOpensFullScreenAndTapsToggleTheHeader() throws IOException {
        runSplash();
        Fans.logIn("line", "line-pat", "Pat");
        int postId = Fans.writePost(1, "1007", "Panorama of the stand.", "jpg", 640, 160);
        // The photo this user just uploaded is shown from the copy StartThreadActivity saved.
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "temp.jpg");
        ImageIO.write(new BufferedImage(640, 160, BufferedImage.TYPE_INT_RGB), "jpg", saved);
        // Uses commit, not apply, so both prefs are on disk before the thread screen reads them.
        // They tie the uploaded file to postId.
        prefs().edit().putInt("lastBoardIdUserUploadedWithImg", postId).putString("savedBoardImgLocation", saved.getPath()).commit();

        ViewThreadActivity thread = launch(ViewThreadActivityTest.thread("te", "1007", postId));
        idleUntil("the post", () -> !thread.teamBoardFragment.getAllOriginal().isEmpty());
        View photoRow = ViewThreadActivityTest.row(thread, 0).findViewById(R.id.rLBoardEntryImgLayout);
        // The click waits until the loading sign is gone, that is, until the picture has been
        // shown.
        idleUntil("the photo", () -> photoRow.findViewById(R.id.iVBoardEntryLoadingSign).getVisibility() == View.GONE);
        photoRow.performClick();
        Intent intent = nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(saved.getPath(), intent.getStringExtra("photo_view_url"));

        PhotoViewActivity viewer = launch(intent);
        View photo = viewer.findViewById(R.id.pVImage);
        View header = viewer.findViewById(R.id.rLHeader);
        idleUntil("the photo in the viewer", () -> ((android.widget.ImageView) photo).getDrawable() != null);
        assertEquals(View.VISIBLE, header.getVisibility());
        // The first tap, at the centre, hides the header. The second, two pixels above the bottom
        // edge, shows it again.
        tap(photo, photo.getWidth() / 2f, photo.getHeight() / 2f);
        assertEquals(View.GONE, header.getVisibility());
        tap(photo, photo.getWidth() / 2f, photo.getHeight() - 2);
        assertEquals(View.VISIBLE, header.getVisibility());
        viewer.findViewById(R.id.btnBack).performClick();
        assertTrue(viewer.isFinishing());
    }
}
