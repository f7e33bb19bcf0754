package co.normetec.swips.details;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import co.normetec.swips.AppTest;
import co.normetec.swips.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Helpers for the detail screens: the host's clock moves on while the looper runs (the screen
 * starts its work from delayed posts), a tall screen so lists show their rows, the intents the
 * app's own callers build, and the texts of one tab.
 */
@Config(qualifiers = "w411dp-h2000dp")
public abstract class DetailsTest extends AppTest {

    /** Runs the main looper with its clock moving, for the given wall time. */
    static void run(int ms) {
        for (int t = 0; t < ms; t += 50) step();
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the looper with its clock moving until the condition holds; fails after 20 s. */
    static void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            step();
            if (condition.getAsBoolean()) return;
        }
        fail("timed out waiting for " + what);
    }

    /** The first shown view with the text. */
    static View withText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The first shown view with the id. */
    static View first(View view, int id) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the text as a user does: the tap lands on the nearest view that handles clicks. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) fail("no \"" + text + "\" in\n" + texts(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The extras MainActivity.startDetailedActivity puts on a page opened from a card or menu. */
    static Intent page(int infoType, int infoId, int sportType, String categoryCd, int leagueCategory, int pageNum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedActivity.class);
        intent.putExtra("infoType", infoType);
        intent.putExtra("sportType", sportType);
        intent.putExtra("infoId", infoId);
        intent.putExtra("category_cd", categoryCd);
        intent.putExtra("leagueCategory", leagueCategory);
        intent.putExtra("pageNum", pageNum);
        intent.putExtra("index", -1);
        intent.putExtra("ad", "[]");
        return intent;
    }

    /**
     * A match page as a score card opens it (SchedulesFragmentViewHolder): category_cd
     * "team1,team2;status;league;start", page 102 once started and 100 before, and the card's
     * teams and scores ("-" before the start) for the header to show until the match arrives.
     */
    static Intent match(int matchId, int sportType, int league, int leagueCategory, String statusType,
                        int team1, String team1Name, String team1Score, int team2, String team2Name, String team2Score) {
        Intent intent = page(5, matchId, sportType, team1 + "," + team2 + ";" + statusType + ";" + league + "; ",
                leagueCategory, statusType.equals("notstarted") ? 100 : 102);
        intent.putExtra("team1Score", team1Score);
        intent.putExtra("team2Score", team2Score);
        intent.putExtra("team1Id", team1);
        intent.putExtra("team2Id", team2);
        intent.putExtra("team1Name", team1Name);
        intent.putExtra("team2Name", team2Name);
        intent.putExtra("status_type", statusType);
        return intent;
    }

    static DetailedActivity open(Intent intent) {
        DetailedActivity activity = Robolectric.buildActivity(DetailedActivity.class, intent).setup().get();
        until("the page's tabs", () -> activity.detailedActivityViewPager != null
                && activity.detailedActivityViewPager.getAdapter() != null);
        return activity;
    }

    /** The fragment of a tab, after swiping to it. */
    static Fragment tab(DetailedActivity activity, int index) {
        activity.detailedActivityViewPager.setCurrentItem(index);
        run(100);
        return ((DetailedActivityFragmentPagerAdapter) activity.detailedActivityViewPager.getAdapter()).getItem(index);
    }

    /** Swipes to the tab and waits until it shows the text; returns everything it shows. */
    static String tabShowing(DetailedActivity activity, int index, String text) {
        Fragment fragment = tab(activity, index);
        until("tab " + index + " to show " + text, () -> texts(fragment.getView()).contains(text));
        return texts(fragment.getView());
    }

    /** The header and the tab strip. */
    static String header(DetailedActivity activity) {
        return texts(activity.findViewById(R.id.app_bar));
    }
}
