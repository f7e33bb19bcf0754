/*
 * Checks that sharing from a match's line-up tab and from a player's season-stats tab starts a
 * chooser around an ACTION_SEND of image/png. Its stream must be share.png under the app's cache,
 * served through the FileProvider, and the file must decode to a bitmap. Setup registers an
 * activity that accepts such sends, then runs the splash. sharedImage checks the intents and reads
 * the file, and each test then checks the bitmap.
 */
package co.normetec.swips.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;

import co.normetec.swips.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** C11: sharing a line-up or a player's stats as an image, handed to a sharing app through the FileProvider. */
public class ShareTest extends DetailsTest {
    @Before
    public void aSharingAppIsInstalled() throws Exception {
        // Registers an activity matching ACTION_SEND with type image/png in the default category,
        // the kind of intent the app wraps in its chooser.
        ComponentName sharer = new ComponentName("com.example.sharer", "com.example.sharer.ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sharer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/png");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sharer, filter);
        runSplash();
    }

    /** The chooser the app starts; the image it hands over, read back through the provider. */
    private static Bitmap sharedImage() throws Exception {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The read grant lets the receiving app open the content URI, which it cannot read
        // otherwise.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority, then the provider's cache path name, then the file name.
        assertEquals("content://co.normetec.swipssports.provider/cache/share.png", stream.toString());
        // The provider's "cache" path is the app's cache directory.
        Bitmap image = BitmapFactory.decodeFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "share.png").getPath());
        // decodeFile yields null for a missing or undecodable file, so this fails before any size
        // check.
        assertNotNull(image);
        return image;
    }

    @Test
    public void theStartingLineUpIsSharedAsAnImage() throws Exception {
        DetailedActivity page = open(match(500005, 1, 47, 11, "finished", 1001, "Northbridge United", "2", 1004, "Eastvale Rovers", "2"));
        tabShowing(page, 2, "Substitutes");
        first(tab(page, 2).getView(), R.id.regShareButton).performClick();

        Bitmap image = sharedImage();
        float density = page.getResources().getDisplayMetrics().density;
        // 360 × 842 dp scaled by density and truncated to int; at density 2.0 the image is 720 ×
        // 1684 pixels.
        assertEquals((int) (360 * density), image.getWidth());
        assertEquals((int) (842 * density), image.getHeight());
    }

    @Test
    public void aPlayersSeasonStatsAreSharedAsAnImage() throws Exception {
        DetailedActivity page = open(page(2, 20006, 1, "fo", 11, 0));
        tabShowing(page, 2, "Season stats");
        first(tab(page, 2).getView(), R.id.regShareButton).performClick();

        Bitmap image = sharedImage();
        // For the stats image only a non-zero width is required.
        assertTrue(image.getWidth() > 0);
        // Opaque: the layout's own background, not white text on nothing.
        assertEquals(255, Color.alpha(image.getPixel(0, image.getHeight() - 1)));
    }
}
