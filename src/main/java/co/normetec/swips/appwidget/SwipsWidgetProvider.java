/*
 * Builds and drives a home-screen widget in a dark (theme 0) or light (theme 1) form, storing each
 * widget's theme in a preference file under a key made from its id. onUpdate,
 * onAppWidgetOptionsChanged and the refresh path all go through getThemeSetting, which assembles a
 * fresh RemoteViews with theme colors, a list adapter bound to the matching widget service and
 * click broadcasts aimed at the matching provider class. onReceive turns those clicks into
 * activity launches. For refresh it shows a progress indicator on every widget of that theme and
 * posts a restore ten seconds later on a handler. onDisabled clears the preference files once no
 * widget of either theme remains.
 */
package co.normetec.swips.appwidget;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class SwipsWidgetProvider extends AppWidgetProvider {
    /**
     * Theme handed in by the constructor: 0 is dark, 1 is light. Any other value makes onUpdate
     * work out the theme from the widget's provider class name instead.
     */
    int theme;
    /**
     * Assigned at the start of each onReceive, before super.onReceive dispatches the lifecycle
     * callbacks, so onDisabled sees it set when it runs. Used to post and cancel the delayed
     * restore of the refresh button.
     */
    Handler handler;

    /**
     * One token per theme, so cancelling the pending restore of dark widgets leaves a light
     * restore untouched and the reverse.
     */
    private static final Object RESTORE_TOKEN_DARK = new Object();
    private static final Object RESTORE_TOKEN_LIGHT = new Object();

    /**
     * Only 0 maps to the dark token; every other value, including unexpected ones, maps to the
     * light token.
     */
    private static Object restoreToken(int theme) {
        return (theme == 0) ? RESTORE_TOKEN_DARK : RESTORE_TOKEN_LIGHT;
    }

    public SwipsWidgetProvider(int theme) {
        super();
        this.theme = theme;
    }


    /**
     * Runs when the first instance is placed. It marks the first-time state that onUpdate checks.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        SharedPreferences cur_widget = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);

        //when enabled, set widget first time to be true.
        if (!cur_widget.edit().putBoolean("widgetFirstTime", true).commit()) {
            // commit returns false when the write fails; apply then stores the same value
            // asynchronously. Every commit-then-apply pair in this class follows this pattern.
            cur_widget.edit().putBoolean("widgetFirstTime", true).apply();
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        SharedPreferences cur_widget = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);

        // Each id gets its own try, so an exception for one widget does not stop the others from
        // being drawn.
        for (int widgetId : appWidgetIds) {
            try {
                // The flags are reset only while widgetFirstTime is false or missing. onEnabled
                // sets it true, and in this class only onDisabled's clear removes it again.
                if (!cur_widget.getBoolean("widgetFirstTime", false)) {
                    //Reset the unbind and refresh click flags.
                    SharedPreferences cur_widget_cached_matches = context.getSharedPreferences("co.normetec.swipssports_widget_cached_matches", Context.MODE_PRIVATE);
                    if (!cur_widget_cached_matches.edit().putBoolean("widgetIsThisUnbind", false).commit()) {
                        cur_widget_cached_matches.edit().putBoolean("widgetIsThisUnbind", false).apply();
                    }
                    if (!cur_widget.edit().putBoolean("widgetRefreshButtonClick", false).commit()) {
                        cur_widget.edit().putBoolean("widgetRefreshButtonClick", false).apply();
                    }
                }
                // A theme is stored once per widget id. For widget 42 the key is
                // "42_appWidgetTheme", and later updates reuse the stored value rather than
                // deciding again.
                if (!cur_widget.contains(widgetId + "_appWidgetTheme")) {
                    if (theme == 0 || theme == 1) { //The theme of this widget is already transmitted to the provider, so set the theme preference.
                        if (!cur_widget.edit().putInt(widgetId + "_appWidgetTheme", theme).commit()) {
                            cur_widget.edit().putInt(widgetId + "_appWidgetTheme", theme).apply();
                        }
                    } else if (appWidgetManager == null) {
                        //Otherwise derive the theme from the provider class of the widget.
                        if (AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId).provider != null) {
                            // Only the dark provider class name yields 0; any other provider class
                            // yields 1. When provider is null nothing is saved, so the read below
                            // falls back to 0.
                            if (AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId).provider.getClassName().equals("co.normetec.swips.appwidget.SwipsWidgetProviderDarkTheme")) {
                                saveWidgetTheme(cur_widget, widgetId, 0);
                            } else {
                                saveWidgetTheme(cur_widget, widgetId, 1);
                            }
                        }
                    } else {
                        if (appWidgetManager.getAppWidgetInfo(widgetId).provider != null) {
                            if (appWidgetManager.getAppWidgetInfo(widgetId).provider.getClassName().equals("co.normetec.swips.appwidget.SwipsWidgetProviderDarkTheme")) {
                                saveWidgetTheme(cur_widget, widgetId, 0);
                            } else {
                                saveWidgetTheme(cur_widget, widgetId, 1);
                            }
                        }
                    }
                }


                // A missing key reads as 0, so a widget whose theme was never saved is drawn dark.
                int curTheme = cur_widget.getInt(widgetId + "_appWidgetTheme", 0);
                //If curTheme == 0, it's dark theme.
                RemoteViews views = getThemeSetting(context, widgetId, curTheme);

                // The passed manager is used when present; otherwise one is fetched from the
                // context. The same choice repeats for the notify call below.
                if (appWidgetManager != null)
                    appWidgetManager.updateAppWidget(widgetId, views);
                else
                    AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);

                // The flag for this theme is written before the notify call, so the value is
                // already in memory for anything that reacts to that notify.
                if (!cur_widget.edit().putBoolean((curTheme == 0) ? "widgetExtraCallBooleanDark" : "widgetExtraCallBooleanLight", true).commit()) {
                    cur_widget.edit().putBoolean((curTheme == 0) ? "widgetExtraCallBooleanDark" : "widgetExtraCallBooleanLight", true).apply();
                }

                // Notifying the theme's list view id makes the host ask the list factory to reload
                // its data.
                if (appWidgetManager != null)
                    appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, (curTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
                else
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetId, (curTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light);

            } catch (Exception e) {
                // Recovery path: the stored theme is overwritten with 0 (dark) and the widget is
                // drawn again with a manager fetched from the context. A second failure is only
                // logged, and the widget keeps whatever it showed before.
                Timber.e(e);
                Crashlytics.logException(e);
                cur_widget.edit().putInt(widgetId + "_appWidgetTheme", 0).apply();
                try {
                    int curTheme = cur_widget.getInt(widgetId + "_appWidgetTheme", 0);
                    //If curTheme == 0, it's dark theme.
                    RemoteViews views = getThemeSetting(context, widgetId, curTheme);

                    AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);

                    if (!cur_widget.edit().putBoolean((curTheme == 0) ? "widgetExtraCallBooleanDark" : "widgetExtraCallBooleanLight", true).commit()) {
                        cur_widget.edit().putBoolean((curTheme == 0) ? "widgetExtraCallBooleanDark" : "widgetExtraCallBooleanLight", true).apply();
                    }

                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetId, (curTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
                } catch (Exception e2) {
                    Crashlytics.logException(e2);
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            handler = RefreshHandler.getInstance();
            // Dispatches the standard widget broadcasts to onUpdate, onEnabled, onDisabled,
            // onDeleted and onAppWidgetOptionsChanged. The code below then handles this class's
            // own actions.
            super.onReceive(context, intent);
            SharedPreferences cur_widget = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);

            // Click intents built by intentGenerate carry the widget id. A broadcast without it
            // skips the whole switch.
            int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                int appWidgetTheme = cur_widget.getInt(widgetId + "_appWidgetTheme", 0);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // Lists every placed widget of the stored theme's provider class, so a refresh
                // tapped on one widget updates all widgets of that theme together.
                String clsName = (appWidgetTheme == 0) ? SwipsWidgetProviderDarkTheme.class.getName() : SwipsWidgetProviderLightTheme.class.getName();
                int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, clsName));
                String action = intent.getAction();
                // A missing action is handled as a refresh; such an intent also lacks
                // isThisRefreshButton, so buttonClick is false.
                if (action == null)
                    action = "co.normetec.swips.REFRESH";
                switch (action) {
                    case "co.normetec.swips.LIST_ITEM_CLICK": {
                        // The type extra is not set by intentGenerate, so it must arrive through
                        // the fill-in intent merged into the list template. Without it the call
                        // throws and the outer catch only logs it.
                        if (intent.getStringExtra("type").equals("match")) {
                            //do right thing if match template
                            Intent intentDetailed = new Intent(context, DetailedActivity.class);
                            // Unset extras fall back to these defaults: infoType 5, every other
                            // numeric field 0.
                            intentDetailed.putExtra("infoType", intent.getIntExtra("infoType", 5));
                            intentDetailed.putExtra("sportType", intent.getIntExtra("sportType", 0));
                            intentDetailed.putExtra("infoId", intent.getIntExtra("infoId", 0));
                            intentDetailed.putExtra("leagueId", intent.getIntExtra("leagueId", 0));
                            intentDetailed.putExtra("leagueCategory", intent.getIntExtra("leagueCategory", 0));
                            intentDetailed.putExtra("pageNum", intent.getIntExtra("pageNum", 0));
                            intentDetailed.putExtra("enteredFromWidget", true);
                            intentDetailed.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            // Building the stack from MainActivity's parent chain means pressing
                            // back in DetailedActivity returns into the app instead of the home
                            // screen.
                            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                            // Adds the back stack for the Intent (but not the Intent itself)
                            stackBuilder.addParentStack(MainActivity.class);
                            // Adds the Intent that starts the Activity to the top of the stack
                            stackBuilder.addNextIntentWithParentStack(intentDetailed);
                            stackBuilder.startActivities();
                        } else {
                            //open the app and go to scores
                            Intent intentMain = new Intent(context, MainActivity.class);
                            intentMain.putExtra("enteredFromWidget", true);
                            intentMain.putExtra("mainType", "score");
                            intentMain.putExtra("infoType", 1);
                            // FLAG_ACTIVITY_NEW_TASK is required because a broadcast receiver's
                            // context is not an Activity.
                            context.startActivity(intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }

                        break;
                    }
                    case "co.normetec.swips.ENTER_MAIN": {
                        //open the app and go to newfeeds
                        Intent intentMain = new Intent(context, MainActivity.class);
                        intentMain.putExtra("enteredFromWidget", true);
                        intentMain.putExtra("mainType", "feed");

                        context.startActivity(intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

                        break;
                    }
                    case "co.normetec.swips.EMPTY_VIEW_NEWS_CLICK": {
                        Intent intentMain = new Intent(context, MainActivity.class);
                        intentMain.putExtra("enteredFromWidget", true);
                        intentMain.putExtra("mainType", "news");
                        intentMain.putExtra("infoType", 2);
                        context.startActivity(intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        break;
                    }
                    case "co.normetec.swips.REFRESH": {
                        boolean buttonClick = intent.getBooleanExtra("isThisRefreshButton", false);
                        //Only when this is a refresh button click.
                        if (buttonClick) {
                            // Records whether this refresh came from the button tap (true) or from
                            // any other refresh broadcast (false), overwriting the previous value
                            // each time.
                            if (!cur_widget.edit().putBoolean("widgetRefreshButtonClick", true).commit()) {
                                cur_widget.edit().putBoolean("widgetRefreshButtonClick", true).apply();
                            }
                        } else {
                            if (!cur_widget.edit().putBoolean("widgetRefreshButtonClick", false).commit()) {
                                cur_widget.edit().putBoolean("widgetRefreshButtonClick", false).apply();
                            }
                        }

                        // Views for the tapped widget with the refresh button hidden and the
                        // progress indicator shown. They are used below when only this one widget
                        // needs updating.
                        RemoteViews views = getThemeSetting(context, widgetId, appWidgetTheme);
                        views.setViewVisibility(R.id.widget_refresh_button, ImageView.INVISIBLE);
                        views.setViewVisibility(R.id.widget_refresh_progress, ImageView.VISIBLE);

                        if (!cur_widget.edit().putBoolean((appWidgetTheme == 0) ? "widgetExtraCallBooleanDark" : "widgetExtraCallBooleanLight", true).commit()) {
                            cur_widget.edit().putBoolean((appWidgetTheme == 0) ? "widgetExtraCallBooleanDark" : "widgetExtraCallBooleanLight", true).apply();
                        }


                        try {
                            // Example: with dark widgets 5 and 7 placed, a tap on 5 redraws both
                            // with the indicator and notifies both lists. With only widget 5, or
                            // with none found, just widget 5 is updated.
                            if (widgetIds.length != 0) {
                                if (widgetIds.length > 1) {
                                    for (int id : widgetIds) {
                                        RemoteViews idViews = getThemeSetting(context, id, appWidgetTheme);
                                        idViews.setViewVisibility(R.id.widget_refresh_button, ImageView.INVISIBLE);
                                        idViews.setViewVisibility(R.id.widget_refresh_progress, ImageView.VISIBLE);
                                        AppWidgetManager.getInstance(context).updateAppWidget(id, idViews);
                                    }
                                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetIds, (appWidgetTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
                                } else {
                                    AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
                                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetId, (appWidgetTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
                                }
                            } else {
                                AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
                                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetId, (appWidgetTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
                            }
                            // When handler is null no restore is posted and the indicator stays
                            // visible. The restore time is measured in uptime, which does not
                            // advance during deep sleep, so ten seconds may last longer in
                            // wall-clock time.
                            if (handler != null) {
                                // Cancels this theme's pending restore, so repeated taps restart the 10
                                // second wait rather than stacking tasks.
                                handler.removeCallbacksAndMessages(restoreToken(appWidgetTheme));
                                // Hide the progress and show the refresh button again after a delay
                                handler.postAtTime(() -> {
                                    // Rebuilds the views with the indicator hidden and the button
                                    // visible. It reuses the widgetIds captured at tap time, so
                                    // widgets added during the wait are not included.
                                    try {
                                        RemoteViews views13 = getThemeSetting(context, widgetId, appWidgetTheme);
                                        views13.setViewVisibility(R.id.widget_refresh_progress, ImageView.INVISIBLE);
                                        views13.setViewVisibility(R.id.widget_refresh_button, ImageView.VISIBLE);
                                        // Instruct the widget manager to update the widget

                                        if (widgetIds.length != 0) {
                                            if (widgetIds.length > 1) {
                                                for (int restoreId : widgetIds) {
                                                    RemoteViews restoreViews = getThemeSetting(context, restoreId, appWidgetTheme);
                                                    restoreViews.setViewVisibility(R.id.widget_refresh_progress, ImageView.INVISIBLE);
                                                    restoreViews.setViewVisibility(R.id.widget_refresh_button, ImageView.VISIBLE);
                                                    AppWidgetManager.getInstance(context).updateAppWidget(restoreId, restoreViews);
                                                }
                                            } else {
                                                AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views13);
                                            }
                                        } else {
                                            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views13);
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        Timber.e(e);
                                    }
                                }, restoreToken(appWidgetTheme), SystemClock.uptimeMillis() + 10000);
                            }
                        } catch (Exception e) {
                            // If redrawing fails, the tapped widget's list is still told to reload
                            // its data.
                            Timber.e(e);
                            Crashlytics.logException(e);
                            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetId, (appWidgetTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in a broadcast ends here and is only logged; no retry happens.
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int widgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager,
                widgetId, newOptions);

        SharedPreferences cur_widget = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);
        // Unlike onUpdate, no theme is worked out here; a widget with nothing stored is drawn
        // dark.
        int appWidgetTheme = cur_widget.getInt(widgetId + "_appWidgetTheme", 0);
        RemoteViews views = getThemeSetting(context, widgetId, appWidgetTheme);

        if (appWidgetManager != null) {
            appWidgetManager.updateAppWidget(widgetId, views);
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, (appWidgetTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
        } else {
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetId, (appWidgetTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // The per-widget theme keys are left in place here; only onDisabled's clear removes them.
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Runs when the last instance is removed. It cancels this theme's pending button restore and,
     * when no widget of the other theme remains, clears both preference files, stored themes
     * included. The next onEnabled then starts from empty state.
     */
    @Override
    public void onDisabled(Context context) {
        // Chosen from the runtime subclass rather than the theme field.
        boolean isDark = this instanceof SwipsWidgetProviderDarkTheme;
        if (handler != null) {
            handler.removeCallbacksAndMessages(restoreToken(isDark ? 0 : 1));
            handler = null;
        }

        String otherClsName = isDark ? SwipsWidgetProviderLightTheme.class.getName() : SwipsWidgetProviderDarkTheme.class.getName();
        // The shared files are cleared only when the other theme also has no widgets, because both
        // themes read and write them. clear is applied asynchronously.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, otherClsName)).length == 0) {
            SharedPreferences cur_widget = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);
            cur_widget.edit().clear().apply();
            SharedPreferences cur_widget_cached_matches = context.getSharedPreferences("co.normetec.swipssports_widget_cached_matches", Context.MODE_PRIVATE);
            cur_widget_cached_matches.edit().clear().apply();
        }


        super.onDisabled(context);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        // Theme keys stored under oldWidgetIds are not copied to newWidgetIds here.
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    /**
     * Always builds a complete RemoteViews from scratch, so each click intent, color and adapter
     * is set again on every call. The result does not depend on any previously drawn state.
     */
    private RemoteViews getThemeSetting(Context context, int widgetId, int curTheme) {

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout);

        // Selects which service, and so which list factory, supplies the rows. The widget id rides
        // along as an extra.
        Intent i = new Intent(context, (curTheme == 0) ? SwipsWidgetServiceDarkTheme.class : SwipsWidgetServiceLightTheme.class);
        i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

        // Attaches four click broadcasts, all sharing request code widgetId and kept apart only by
        // their action strings.
        setEnterButtonClick(context, widgetId, views, curTheme);
        setRefreshButtonClick(context, widgetId, views, curTheme);
        setListItemClick(context, widgetId, views, curTheme);
        setEmptyViewClick(context, widgetId, views, curTheme);

        // The pair holds colors that are already resolved, whereas the no-match message entries
        // below pick a color resource id first and resolve it afterwards.
        views.setTextColor(R.id.widget_updated_time,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                        curTheme,
                        new int[]{
                                ContextCompat.getColor(context, R.color.widget_dark_theme_update_text),
                                ContextCompat.getColor(context, R.color.widget_light_theme_update_text)
                        }
                ));

        // The pair holds color resource ids passed as the image resource of the header view.
        views.setImageViewResource(R.id.widget_header_theme,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                        curTheme,
                        new int[]{
                                R.color.widget_dark_theme_top_layout,
                                R.color.widget_light_theme_top_layout
                        }
                ));

        //Set adapter
        views.setRemoteAdapter((curTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light, i);

        views.setImageViewResource(R.id.widget_list_view_theme,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                        curTheme,
                        new int[]{
                                R.color.widget_dark_theme_bottom_layout,
                                R.color.widget_light_theme_bottom_layout
                        }
                ));

        // The host shows widget_empty_layout in place of the theme's list whenever the adapter
        // reports no rows.
        views.setEmptyView((curTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light, R.id.widget_empty_layout);

        views.setImageViewResource(R.id.widget_empty_layout_theme,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                        curTheme,
                        new int[]{
                                R.color.widget_dark_theme_bottom_layout,
                                R.color.widget_light_theme_bottom_layout
                        }
                ));

        views.setTextColor(R.id.widget_no_match_msg1,
                ContextCompat.getColor(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                        curTheme,
                        new int[]{
                                R.color.widget_dark_theme_text,
                                R.color.widget_light_theme_empty_view_text
                        }
                )));

        views.setTextColor(R.id.widget_no_match_msg2,
                ContextCompat.getColor(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                        curTheme,
                        new int[]{
                                R.color.widget_dark_theme_text,
                                R.color.widget_light_theme_empty_view_text
                        }
                )));

        views.setImageViewResource(R.id.widget_news_arrow,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                        curTheme,
                        new int[]{
                                R.drawable.and_widget_news_arrow,
                                R.drawable.and_widget_news_arrow_wh
                        }
                ));
        return views;
    }


    public void setEmptyViewClick(Context context, int widgetId, RemoteViews views, int curTheme) {
        // Request code widgetId with FLAG_UPDATE_CURRENT means a later call for the same widget
        // and action replaces the extras of the existing PendingIntent instead of creating a new
        // one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, widgetId,
                intentGenerate(context, widgetId, "co.normetec.swips.EMPTY_VIEW_NEWS_CLICK", curTheme, false), PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(R.id.widget_empty_view_to_news, pendingIntent);

    }

    public void setEnterButtonClick(Context context, int widgetId, RemoteViews views, int curTheme) {

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, widgetId,
                intentGenerate(context, widgetId, "co.normetec.swips.ENTER_MAIN", curTheme, false), PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(R.id.widget_icon_title_container, pendingIntent);
    }

    public void setRefreshButtonClick(Context context, int widgetId, RemoteViews views, int curTheme) {
        // The only click intent built with isRefresh true, which is how onReceive tells a button
        // tap from other refresh broadcasts.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, widgetId,
                intentGenerate(context, widgetId, "co.normetec.swips.REFRESH", curTheme, true), PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(R.id.widget_refresh_button, pendingIntent);
    }

    public void setListItemClick(Context context, int widgetId, RemoteViews views, int curTheme) {

        // Rows cannot hold their own PendingIntents, so this template is merged with each row's
        // fill-in intent, which supplies the type and info extras onReceive reads.
        PendingIntent pendingTemplate = PendingIntent.getBroadcast(context, widgetId,
                intentGenerate(context, widgetId, "co.normetec.swips.LIST_ITEM_CLICK", curTheme, false), PendingIntent.FLAG_UPDATE_CURRENT);

        views.setPendingIntentTemplate((curTheme == 0) ? R.id.widget_list_view_dark : R.id.widget_list_view_light, pendingTemplate);
    }


    public Intent intentGenerate(Context context, int widgetId, String action, int curTheme, boolean isRefresh) {
        // The explicit component sends the broadcast to the provider of the widget's theme, whose
        // onReceive then reads the same stored theme for the id.
        Intent intentClick = new Intent(context, (curTheme == 0) ? SwipsWidgetProviderDarkTheme.class : SwipsWidgetProviderLightTheme.class);

        intentClick.setAction(action);

        if (isRefresh) {
            intentClick.putExtra("isThisRefreshButton", true);
        } else {
            intentClick.putExtra("isThisRefreshButton", false);
        }

        intentClick.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return intentClick;
    }

    /**
     * Same commit-then-apply write used throughout, keyed by widget id.
     */
    private void saveWidgetTheme(SharedPreferences cur_widget, int widgetId, int appWidgetTheme) {
        if (!cur_widget.edit().putInt(widgetId + "_appWidgetTheme", appWidgetTheme).commit()) {
            cur_widget.edit().putInt(widgetId + "_appWidgetTheme", appWidgetTheme).apply();
        }
    }
}
