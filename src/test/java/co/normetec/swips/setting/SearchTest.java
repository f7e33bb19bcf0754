/*
 * Drives the search screen past the first run, checking that teams and players are found from
 * typed text while news and video searches go through their own views. The helper top reads the
 * first child of the frame layout on every call, so results and search always reach whichever
 * search view is showing at that moment. The test switches views with button1_tv and button2_tv
 * and returns to the entity view with onBackPressed between them. It checks the rows each search
 * lists and the detail page an entity row starts.
 */
package co.normetec.swips.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.setting.search.SearchActivity;

import org.junit.Test;

public class SearchTest extends AppTest {

    /** The search view on top (team and player, news or video search). */
    static View top(SearchActivity screen) {
        // Read again on every call, so after button1_tv or button2_tv changes what the frame
        // holds, later lookups reach the current view and not an earlier one.
        return ((ViewGroup) screen.findViewById(R.id.frameLayout)).getChildAt(0);
    }

    static RecyclerView results(SearchActivity screen) {
        return top(screen).findViewById(R.id.search_rv);
    }

    /** Types the text into the search view on top and, for news and videos, presses its search button. */
    static void search(SearchActivity screen, String text) {
        ((TextView) top(screen).findViewById(R.id.search_et)).setText(text);
        View button = top(screen).findViewById(R.id.searchAction_v);
        // Checked rather than assumed, so the same call also works on a view whose search runs
        // from the typed text alone.
        if (button.getVisibility() == View.VISIBLE) button.performClick();
    }

    @Test
    public void entitiesComeFromTheCatalogueNewsAndVideosFromTheServer() {
        runSplash();
        // Marks the tutorial as done, as the tutorial's Skip does, before the search screen opens.
        prefs().edit().putBoolean("firstTime", false).commit();
        SearchActivity screen = launch(SearchActivity.class);
        // The starting view shows the entity prompt plus the news and video entries, one per line.
        assertEquals("Search teams and players\nLooking for news or videos?\nNews search\nVideo search\n", texts(screen));

        search(screen, "Korea");
        // The count is polled because results arrive after the text change is handled; four
        // matches are expected for Korea.
        idleUntil("the entities found", () -> results(screen).getAdapter().getItemCount() == 4);
        assertEquals("Korea Diamond League\nKorea Hoops League\nKorea Pitch League\nSouth Korea\n", FollowTest.names(results(screen)));
        Screens.tap(results(screen), 0);
        Intent page = nextStarted();
        assertEquals(DetailedActivity.class.getName(), page.getComponent().getClassName());
        // The first row opens the detail page for info id 230; the fallback 0 makes a missing
        // extra fail the check.
        assertEquals(230, page.getIntExtra("infoId", 0));

        // button1_tv brings in the news search, and settle lets the title update before it is
        // read.
        top(screen).findViewById(R.id.button1_tv).performClick();
        settle();
        assertEquals("News search\n", ((TextView) screen.findViewById(R.id.name)).getText() + "\n");
        search(screen, "Northbridge");
        idleUntil("the news found", () -> results(screen).getAdapter().getItemCount() == 4);
        // Row 0 is a heading quoting the query; only the ends of rows 1 and 2 are checked because
        // the rows hold other text before the headline.
        assertEquals("News about \"Northbridge\"\n", texts(Screens.row(results(screen), 0)));
        assertTrue(texts(Screens.row(results(screen), 1)).endsWith("Northbridge United wins late thriller\n"));
        assertTrue(texts(Screens.row(results(screen), 2)).endsWith("Northbridge United names new captain\n"));

        // Leaving the news view returns to the entity view, where button2_tv is found.
        screen.onBackPressed();
        settle();
        top(screen).findViewById(R.id.button2_tv).performClick();
        settle();
        search(screen, "Northbridge United vs");
        // The two clips of that match, between the heading and "More".
        idleUntil("the videos found", () -> results(screen).getAdapter().getItemCount() == 4);
        // The heading quotes the query exactly as typed, trailing word included.
        assertEquals("Videos about \"Northbridge United vs\"\n", texts(Screens.row(results(screen), 0)));
        assertTrue(texts(Screens.row(results(screen), 1)).endsWith("Highlights: Northbridge United vs Eastvale Rovers\n"));
    }
}
