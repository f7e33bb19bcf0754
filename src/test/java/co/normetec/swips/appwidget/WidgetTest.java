/*
 * Each test plays the launcher hosting the app's widget. place sends the enable broadcast, creates
 * the widget and sets its size. bind builds the theme's RemoteViewsService and calls the factory's
 * onCreate on a single background thread. rows reloads the factory there, waits until the
 * provider's own views show the refresh has finished, then applies each row against the theme's
 * ListView. Tests read rows through rowTexts, which joins visible texts with "|", click rows and
 * buttons, and check the intents of the activities that were started. lateEvening shifts the
 * default time zone before each test, and restore puts it back.
 */
package co.normetec.swips.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.RemoteViewsService.RemoteViewsFactory;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.normetec.StandIn;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.AppTest;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * G3: the home-screen widget in its two themes, with the test as the widget host: it places the
 * widget through the AppWidgetManager (the provider's onUpdate), binds the theme's
 * RemoteViewsService, runs the factory's calls on a binder thread, lays the rows out in the list
 * and clicks what the user clicks.
 */
@Config(shadows = TaskStackShadowInstrumentation.class)
public class WidgetTest extends AppTest {

    /**
     * 86,400,000 ms. Adding it to now gives the same clock time tomorrow in the shifted zone.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * JUnit makes a new instance for each test method, so each test gets fresh fields and a new
     * binder thread, which restore shuts down.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    /** The host's binder thread: the factory is called there, never on the main thread. */
    private final ExecutorService binder = Executors.newSingleThreadExecutor();
    /**
     * The zone in effect before lateEvening changed it.
     */
    private TimeZone zone;

    /**
     * The stand-in's followed teams 1001 and 1002 play at about now - 25 min (1001, live) and
     * now + 3 h (1002). The device clock is put at 23:00 local, so the two fall on two days.
     */
    @Before
    public void lateEvening() {
        zone = TimeZone.getDefault();
        // Minutes since UTC midnight, 0 to 1439, truncated, so local time lands between 23:00:00
        // and 23:00:59.
        int utcMinute = (int) (System.currentTimeMillis() / 60000 % 1440);
        // The offset that turns that UTC minute into 1380, which is 23:00. For example, 14:30 UTC
        // is 870, and 1380 - 870 = 510, which gives GMT+08:30.
        int offset = Math.floorMod(23 * 60 - utcMinute, 1440);
        // Keeps the offset within ±12 h. For example, 23:30 UTC gives floorMod(-30, 1440) = 1410,
        // which becomes -30, so GMT-00:30.
        if (offset > 720) offset -= 1440;
        // TimeZone.getTimeZone accepts custom IDs of the form "GMT+hh:mm", such as "GMT+08:30".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        // shutdownNow interrupts any factory call still running on the binder thread.
        binder.shutdownNow();
    }

    @Test
    public void bothThemesShowTheFollowedTeamsFixturesDayByDay() throws Exception {
        runSplash();
        follow(47, 1001, 1002);
        // Built after lateEvening, so it formats in the shifted zone and "today" and "tomorrow"
        // are the two fixture days.
        SimpleDateFormat day = new SimpleDateFormat("MM/dd", Locale.US);
        String today = day.format(new Date());
        String tomorrow = day.format(new Date(System.currentTimeMillis() + DAY));

        // Theme 0 is dark and theme 1 is light, and each theme uses its own provider, service and
        // list view id.
        for (int theme = 0; theme <= 1; theme++) {
            int id = place(theme == 0 ? SwipsWidgetProviderDarkTheme.class : SwipsWidgetProviderLightTheme.class, true);
            RemoteViewsFactory factory = bind(id, theme);
            List<View> rows = rows(factory, id, theme);

            assertEquals(5, rows.size());
            // A header row reads "league|MM/dd", because rowTexts joins only visible, non-empty
            // texts.
            assertEquals("Premier Division|" + today, rowTexts(rows.get(0)));
            // live now (its minute), or over if the suite has run long
            assertTrue(rowTexts(rows.get(1)), rowTexts(rows.get(1)).matches("Kingsport\nCity\\|(\\d+'\\|)?\\d+\\|\\d+\\|Northbridge\nUnited"));
            assertEquals("Premier Division|" + tomorrow, rowTexts(rows.get(2)));
            // A fixture that hasn't started shows its kickoff as HH:mm where scores would go. Team
            // names wrap with a newline.
            assertTrue(rowTexts(rows.get(3)), rowTexts(rows.get(3)).matches("Eastvale\nRovers\\|\\d\\d:\\d\\d\\|Riverside\nAthletic"));
            assertEquals("View more", rowTexts(rows.get(4)));

            int text = ContextCompat.getColor(app, theme == 0 ? R.color.widget_dark_theme_text : R.color.widget_light_theme_text);
            assertEquals(text, ((TextView) rows.get(0).findViewById(R.id.widget_league_name)).getCurrentTextColor());
            assertEquals(text, ((TextView) rows.get(1).findViewById(R.id.widget_home_team_name)).getCurrentTextColor());
            // The update time sits in the widget's own layout, not in a row, so it is read from
            // the manager's current view.
            TextView updated = widget(id).findViewById(R.id.widget_updated_time);
            assertTrue(updated.getText().toString(), updated.getText().toString().matches("Updated \\d\\d:\\d\\d"));
            assertEquals(ContextCompat.getColor(app, theme == 0 ? R.color.widget_dark_theme_update_text : R.color.widget_light_theme_update_text),
                    updated.getCurrentTextColor());
        }
    }

    @Test
    public void refreshButtonFetchesAgainAndTapsOpenTheApp() throws Exception {
        runSplash();
        follow(47, 1001);
        int id = place(SwipsWidgetProviderDarkTheme.class, true);
        RemoteViewsFactory factory = bind(id, 0);
        List<View> rows = rows(factory, id, 0);
        // One header, one fixture and the "View more" row.
        assertEquals(3, rows.size());

        // a fixture opens its match (over the main screen), "View more" the scores
        ListView list = widget(id).findViewById(R.id.widget_list_view_dark);
        // The rows have to be laid out in the list before getChildAt and performItemClick can
        // reach them.
        layOut(list, rows);
        // Position 1 is the fixture. layOut's adapter uses the position as the item id.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // started skips activities of other classes, such as the parents a task stack starts
        // first.
        Intent match = started(DetailedActivity.class);
        assertEquals(5, match.getIntExtra("infoType", 0));
        assertEquals(500009, match.getIntExtra("infoId", 0));
        assertEquals(47, match.getIntExtra("leagueId", 0));
        assertEquals(100, match.getIntExtra("pageNum", 0));
        assertTrue(match.getBooleanExtra("enteredFromWidget", false));
        list.getChildAt(2).findViewById(R.id.widget_more_fixture_button_theme_expand).performClick();
        assertEquals("score", started(MainActivity.class).getStringExtra("mainType"));
        // the header opens the feed, the empty view's link the news
        widget(id).findViewById(R.id.widget_icon_title_container).performClick();
        assertEquals("feed", started(MainActivity.class).getStringExtra("mainType"));
        widget(id).findViewById(R.id.widget_empty_view_to_news).performClick();
        assertEquals("news", started(MainActivity.class).getStringExtra("mainType"));

        // a team followed since shows after a refresh
        follow(132, 1013);
        widget(id).findViewById(R.id.widget_refresh_button).performClick();
        settle();
        // Checked before rows runs: right after the click the spinner replaces the refresh button.
        // rows waits until the button is back, which the two later asserts confirm.
        assertEquals(View.VISIBLE, widget(id).findViewById(R.id.widget_refresh_progress).getVisibility());
        assertEquals(View.INVISIBLE, widget(id).findViewById(R.id.widget_refresh_button).getVisibility());
        List<View> after = rows(factory, id, 0);
        StringBuilder all = new StringBuilder();
        for (View row : after) all.append(rowTexts(row)).append('\n');
        assertTrue(all.toString(), all.toString().contains("National Basketball Circuit"));
        assertEquals(View.VISIBLE, widget(id).findViewById(R.id.widget_refresh_button).getVisibility());
        assertEquals(View.INVISIBLE, widget(id).findViewById(R.id.widget_refresh_progress).getVisibility());
    }

    @Test
    public void refreshWhileTheServerIsDownKeepsTheRowsAndSaysSo() throws Exception {
        runSplash();
        follow(47, 1001);
        int id = place(SwipsWidgetProviderLightTheme.class, true);
        RemoteViewsFactory factory = bind(id, 1);
        assertEquals(3, rows(factory, id, 1).size());

        StandIn.down();
        try {
            widget(id).findViewById(R.id.widget_refresh_button).performClick();
            settle();
            // The host reloads the list after the refresh, while the server is still down.
            binder.submit(factory::onDataSetChanged).get();
            idleUntil("the error", () -> ShadowToast.getLatestToast() != null);
        } finally {
            // In finally, so later tests find the server up even if the wait times out.
            StandIn.up();
        }
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
        // The earlier three rows survive the failed reload.
        assertEquals(3, factory.getCount());
        // The failure is recorded in the widget's own preference file under this key.
        assertEquals("800,", app.getSharedPreferences("co.normetec.swipssports_widget", 0).getString("wid02_error_val_int", ""));
        assertEquals(View.VISIBLE, widget(id).findViewById(R.id.widget_refresh_button).getVisibility());
    }

    @Test
    public void aSecondLightWidgetAndARecreatedListStayLight() throws Exception {
        runSplash();
        follow(47, 1001);
        int first = place(SwipsWidgetProviderLightTheme.class, true);
        RemoteViewsFactory factory = bind(first, 1);
        assertEquals(3, rows(factory, first, 1).size());

        // the host drops the list's service and binds it again: cached rows show at once, still light
        binder.submit(factory::onDestroy).get();
        RemoteViewsFactory again = bind(first, 1);
        // Read before any onDataSetChanged, so the count can only come from data kept across the
        // rebind.
        assertEquals(3, again.getCount());
        binder.submit(again::onDataSetChanged).get();
        // Applied with no parent, as the host may do for a single cached row.
        View header = binder.submit(() -> again.getViewAt(0)).get().apply(app, null);
        assertEquals(ContextCompat.getColor(app, R.color.widget_light_theme_text),
                ((TextView) header.findViewById(R.id.widget_league_name)).getCurrentTextColor());

        // a second light widget (no APPWIDGET_ENABLED this time) is light too
        int second = place(SwipsWidgetProviderLightTheme.class, false);
        assertEquals(ContextCompat.getColor(app, R.color.widget_light_theme_update_text),
                ((TextView) widget(second).findViewById(R.id.widget_updated_time)).getCurrentTextColor());
    }

    @Test
    public void afterARefreshEachOfTwoDarkWidgetsStillActsForItself() throws Exception {
        runSplash();
        follow(47, 1001);
        int first = place(SwipsWidgetProviderDarkTheme.class, true);
        int second = place(SwipsWidgetProviderDarkTheme.class, false);

        widget(first).findViewById(R.id.widget_refresh_button).performClick();
        settle();
        widget(second).findViewById(R.id.widget_refresh_button).performClick();
        // Each refresh click sends a broadcast, and the last one must carry the second widget's id
        // rather than the first one's.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(second, sent.get(sent.size() - 1).getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void backFromAMatchOpenedByTheWidgetBringsTheMainScreenBackOnce() throws Exception {
        runSplash();
        follow(47, 1001);
        int id = place(SwipsWidgetProviderDarkTheme.class, true);
        List<View> rows = rows(bind(id, 0), id, 0);
        ListView list = widget(id).findViewById(R.id.widget_list_view_dark);
        layOut(list, rows);
        list.performItemClick(list.getChildAt(1), 1, 1);
        DetailedActivity match = launch(started(DetailedActivity.class));
        // Empties the queue of started activities, so the only start seen below comes from the
        // back press.
        shadowOf(app).clearNextStartedActivities();

        match.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // null proves the main screen was started exactly once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ the host's part

    /** Follows a league's teams as a team page's follow button does, and stores the widget's team query. */
    private void follow(int league, int... teams) {
        // Opened with the app component's configuration so the app reads the same data, and closed
        // at the end of the method.
        Realm realm = Realm.getInstance(((AndroidApplication) app).getOrCreateApplicationComponent().getRealmConfiguration());
        RealmUserPreferenceSimplePresenter presenter = new RealmUserPreferenceSimplePresenter();
        // Uses the stored notification level, or 1 when none is set.
        for (int team : teams) presenter.addUserPreference(team, league, 1, realm, prefs().getInt("notificationLevel", 1));
        // Writes the followed team ids the widget queries. Without this step the new follows would
        // not reach the widget.
        presenter.saveUserPreferencesTeamIds(realm, 1, app);
        realm.close();
    }

    /**
     * Places a widget at its provider info's size (294 x 180 dp): APPWIDGET_ENABLED for the
     * provider's first instance (Robolectric sends it only for the very first widget), then
     * APPWIDGET_UPDATE, then the options the host sets once it has laid the widget out.
     */
    private int place(Class<? extends AppWidgetProvider> provider, boolean firstOfItsKind) throws Exception {
        if (firstOfItsKind)
            provider.newInstance().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        // Creating the widget makes the provider receive its first update, with this layout.
        int id = shadowOf(manager).createWidget(provider, R.layout.appwidget_layout);
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 294);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 180);
        // Sent after creation, so the provider sees the size as an options change on a widget it
        // already knows.
        manager.updateAppWidgetOptions(id, size);
        return id;
    }

    private RemoteViewsFactory bind(int id, int theme) throws Exception {
        // The widget id extra tells the service's factory which widget it serves.
        Intent intent = new Intent(app, theme == 0 ? SwipsWidgetServiceDarkTheme.class : SwipsWidgetServiceLightTheme.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // Two branches, because buildService is typed by the exact service class.
        RemoteViewsService service = theme == 0
                ? Robolectric.buildService(SwipsWidgetServiceDarkTheme.class, intent).create().get()
                : Robolectric.buildService(SwipsWidgetServiceLightTheme.class, intent).create().get();
        RemoteViewsFactory factory = service.onGetViewFactory(intent);
        // get() blocks until onCreate has finished on the binder thread, so rows never overlaps
        // it.
        binder.submit(factory::onCreate).get();
        return factory;
    }

    /** What a notifyAppWidgetViewDataChanged makes the host do: reload, then ask for each row. */
    private List<View> rows(RemoteViewsFactory factory, int id, int theme) throws Exception {
        // Blocks until the reload finishes. The provider's views may still update later on the
        // main looper, hence the wait that follows.
        binder.submit(factory::onDataSetChanged).get();
        // The provider's done state: rows exist, the refresh button is back, and the update time
        // is filled in.
        idleUntil("the widget's rows", () -> factory.getCount() > 0
                && widget(id).findViewById(R.id.widget_refresh_button).getVisibility() == View.VISIBLE
                && ((TextView) widget(id).findViewById(R.id.widget_updated_time)).getText().length() > 0);
        ListView list = widget(id).findViewById(theme == 0 ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            // Copied so the lambda captures an effectively final value.
            int position = i;
            RemoteViews row = binder.submit(() -> factory.getViewAt(position)).get();
            // Marks the row as a collection item, as a host does for list rows before applying
            // them.
            row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
            // Inflated on the test thread with the theme's list as parent, so layout params match
            // a list row.
            rows.add(row.apply(app, list));
        }
        return rows;
    }

    private View widget(int id) {
        // The most recent views the provider pushed for this id, rebuilt on each update.
        return shadowOf(manager).getViewFor(id);
    }

    /** Puts the rows in the widget's list, as the host's adapter does. */
    private static void layOut(ListView list, List<View> rows) {
        // Returns the prebuilt rows and ignores convertView, so the clicked views are the very
        // rows that were checked.
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return rows.get(position);
            }
        });
        // An exact 1080x1920 measure and layout gives the list room to attach a child for every
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The next started activity of this class (a task stack starts its parents first). */
    private static Intent started(Class<?> activity) {
        while (true) {
            // nextStarted is called once per loop, so each intent of another class is consumed and
            // skipped.
            Intent next = nextStarted();
            if (next.getComponent().getClassName().equals(activity.getName())) return next;
        }
    }

    private static String rowTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        // Drops the trailing "|". No visible text gives "".
        return out.length() == 0 ? "" : out.substring(0, out.length() - 1);
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view hides its whole subtree, so texts inside it are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts add no separator, so an unused slot, such as a blank minute, changes
        // nothing. Texts come in depth-first layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
