package co.normetec.swips.main;

import static co.normetec.swips.AppTest.idleUntil;
import static co.normetec.swips.AppTest.launch;
import static co.normetec.swips.AppTest.nextStarted;
import static co.normetec.swips.AppTest.runSplash;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import co.normetec.swips.R;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.tutorials.TutorialsActivity;

/**
 * The app started as a first run does, with the follows the tutorial writes through its presenter,
 * then the main screen it opens; and readers of what a screen part shows.
 */
final class MainScreen {

    static final int PREMIER_DIVISION = 47;
    static final int NORTHBRIDGE_UNITED = 1001;
    static final int DANIEL_MORENO = 20001;

    private MainScreen() {
    }

    /** Leagues, teams and players to follow (ids of the stand-in's data); the main screen once its first feed shows. */
    static MainActivity startFollowing(int[] leagues, int[] teams, int[] players) {
        return open(throughTutorial(leagues, teams, players));
    }

    /** The splash and the tutorial with these follows; the intent of the main screen they open. */
    static Intent throughTutorial(int[] leagues, int[] teams, int[] players) {
        Intent tutorial = runSplash();
        TutorialsActivity tutorials = launch(tutorial);
        RealmUserPreferenceSimplePresenter follows = new RealmUserPreferenceSimplePresenter();
        for (int league : leagues)
            follows.addUserPreference(league, league, 0, tutorials.getRealm(), 1);
        for (int team : teams)
            follows.addUserPreference(team, RealmTeamSimplePresenter.getLeagueIdFromTeam(team, tutorials.getRealm()), 1, tutorials.getRealm(), 1);
        for (int player : players)
            follows.addUserPreference(player, RealmTeamSimplePresenter.getLeagueIdFromTeam(
                    RealmPlayerSimplePresenter.getTeamIdFromPlayer(player, tutorials.getRealm()), tutorials.getRealm()), 2, tutorials.getRealm(), 1);
        tutorials.writeUserFollowingsAndStartMainActivity();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    static MainActivity open(Intent main) {
        MainActivity activity = launch(main);
        idleUntil("the first feed", () -> activity.fragmentPagerAdapterFeeds != null
                && activity.fragmentPagerAdapterFeeds.getItem(0).getView() != null
                && (count(activity.fragmentPagerAdapterFeeds.getItem(0)) > 1
                || activity.fragmentPagerAdapterFeeds.getItem(0).getView().findViewById(R.id.addFollowingsLayout).getVisibility() == View.VISIBLE));
        return activity;
    }

    static MainActivity startFollowingLeagueTeamAndPlayer() {
        return startFollowing(new int[]{PREMIER_DIVISION}, new int[]{NORTHBRIDGE_UNITED}, new int[]{DANIEL_MORENO});
    }

    /** The list of a main-screen page (feed, scores, news, videos or board). */
    static RecyclerView list(Fragment page) {
        if (page.getView() == null) return null;
        for (int id : new int[]{R.id.data_rv, R.id.listVideos, R.id.boardEntriesRecyclerView}) {
            View list = page.getView().findViewById(id);
            if (list != null) return (RecyclerView) list;
        }
        return null;
    }

    /** A pull on the page's refresh layout: what the layout tells its listener when the user pulls. */
    static void pull(View refreshLayout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static int count(Fragment page) {
        RecyclerView list = list(page);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of every row of a list, scrolling it row by row as a user does. */
    static String allTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null) out.append(textsIn(row));
        }
        return out.toString();
    }

    /** Scrolls the list to the first row showing the text and taps it there. */
    static void tapIn(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && !withText(row, text).isEmpty()) {
                tap(row, text);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in\n" + allTexts(list));
    }

    /** The row at the position, the list scrolled to it. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * The first row with a like box this user has not ticked (the stand-in's likes outlast the test
     * that made them).
     */
    static View rowNotYetLiked(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            CompoundButton like = row == null ? null : (CompoundButton) row.findViewById(R.id.cBLikeCheckBox);
            if (like != null && like.getVisibility() == View.VISIBLE && !like.isChecked()) return row;
        }
        throw new AssertionError("every row is liked already");
    }

    /** The texts under a view, in layout order, whether or not the view itself is on screen. */
    static String textsIn(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out, true);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out, boolean root) {
        if (!root && view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out, false);
    }

    /** Taps the text as a user does: the tap lands on the nearest view that handles clicks. */
    static void tap(View root, String text) {
        List<View> found = withText(root, text);
        if (found.isEmpty()) throw new AssertionError("no \"" + text + "\" in\n" + textsIn(root));
        View view = found.get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The first visible view with the id under a view. */
    static View firstVisible(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        if (found.isEmpty()) throw new AssertionError("no visible view " + root.getResources().getResourceEntryName(id));
        return found.get(0);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
    }

    /** The views under a view with the text, visible within it (the view itself may be off screen, as a closed drawer is). */
    static List<View> withText(View view, String text) {
        List<View> found = new ArrayList<>();
        find(view, text, found, true);
        return found;
    }

    private static void find(View view, String text, List<View> found, boolean root) {
        if (!root && view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                find(((ViewGroup) view).getChildAt(i), text, found, false);
    }
}
