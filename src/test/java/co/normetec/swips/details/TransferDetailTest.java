/*
 * Opens a transfer from the league's transfers tab, index 4, and checks its vote and an anonymous
 * comment. Both must still be there when the transfer is opened again. openFromTheTransfersTab
 * taps the player's row, checks the started intent, builds TransferCommentsActivity from it and
 * waits for the like layout. The test calls it twice, so the second screen can show only what the
 * server kept from the first.
 */
package co.normetec.swips.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.normetec.swips.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** C7: a transfer's detail opened from the transfers tab: its vote and its comments. */
public class TransferDetailTest extends DetailsTest {
    private static TransferCommentsActivity openFromTheTransfersTab() {
        DetailedActivity league = open(page(0, 47, 1, "fo", 11, 0));
        tabShowing(league, 4, "Tomas Conti");
        tap(tab(league, 4).getView(), "Tomas Conti");
        Intent opened = nextStarted();
        assertEquals(TransferCommentsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Tomas Conti", opened.getStringExtra("playerName"));
        // Built from the intent the tap started, so it gets the same extras, playerName among
        // them.
        TransferCommentsActivity transfer = Robolectric.buildActivity(TransferCommentsActivity.class, opened).setup().get();
        // findViewById yields null until the like layout is inflated, so until polls for it.
        until("the transfer's vote", () -> transfer.getWindow().getDecorView().findViewById(R.id.likeLayout) != null);
        return transfer;
    }

    @Test
    public void aTransferOpenedFromTheListTakesVotesAndCommentsThatTheServerKeeps() {
        runSplash();
        TransferCommentsActivity transfer = openFromTheTransfersTab();
        View screen = transfer.getWindow().getDecorView();
        String shown = texts(screen);
        assertTrue(shown, shown.contains("Tomas Conti") && shown.contains("CD Costa Azul"));

        screen.findViewById(R.id.likeLayout).performClick();
        // One click takes the count to 1 at once.
        assertEquals("1", ((TextView) screen.findViewById(R.id.likeCount)).getText().toString());

        // The "Write anonymously / Log in" strip over the input: a guest taps it where it shows.
        View strip = first(screen, R.id.vAnonymousPost);
        assertNotNull("no strip over the input", strip);
        strip.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAnonymous).performClick();
        // Once "anonymous" is chosen, the strip is gone and first finds nothing.
        assertNull(first(screen, R.id.vAnonymousPost));
        EditText box = screen.findViewById(R.id.inputEditText);
        box.setText("Good signing for Eastvale");
        screen.findViewById(R.id.postOrLogin).performClick();
        until("the comment under the transfer", () -> texts(screen).contains("Good signing for Eastvale"));
        // Posting the comment leaves the like count at 1.
        assertEquals("1", ((TextView) screen.findViewById(R.id.likeCount)).getText().toString());
        // Splitting gives two pieces when the comment appears once with text after it, so a
        // doubled comment fails here.
        assertEquals(2, texts(screen).split("Good signing for Eastvale").length);
        transfer.finish();

        TransferCommentsActivity again = openFromTheTransfersTab();
        View screenAgain = again.getWindow().getDecorView();
        // The reopened screen gets the comment and the count of 1 from the server, not from the
        // first screen.
        until("the server's comment", () -> texts(screenAgain).contains("Good signing for Eastvale"));
        assertEquals("1", ((TextView) screenAgain.findViewById(R.id.likeCount)).getText().toString());
    }
}
