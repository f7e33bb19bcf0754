/*
 * Turns match data into the rows of a home-screen list widget. The host calls onCreate once, then
 * onDataSetChanged on a worker thread, then getCount and getViewAt for each position.
 * onDataSetChanged starts a presenter request through apiCall only while a per-theme flag in the
 * widget preferences is true. The anonymous ShowInfoView built in initFavoriteFixturesInfoShow
 * receives the response, and fetch turns it into SwipsWidgetFixtures rows in
 * swipsWidgetFixturesList; when the response's unique key has changed, fetch also writes those
 * rows to a second preferences file, which tmpMatchViewsFetch reads back at creation so the list
 * is not blank while waiting. Loading, caching and error paths finish by calling widgetUpdate,
 * which redraws the widget frame and asks the host to reload the list; getViewAt then picks a full
 * or a shrink layout by comparing the saved initial width with the current one.
 */
package co.normetec.swips.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.matchCommon.AppWidgetFavoriteFixtures;
import co.normetec.domain.entities.timeVariant.matchCommon.AppWidgetFavoriteFixturesList;
import co.normetec.domain.presenters.AppWidgetFavoriteFixturesPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.DateUtilFuncs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.crashlytics.android.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import timber.log.Timber;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;
import static co.normetec.swips.utils.GUIUtilFuncs.chooseDrawableFromAppropriateTheme;

/**
 * Implements the RemoteViewsFactory contract, so the host drives it: onCreate and onDestroy
 * bracket its life, onDataSetChanged runs before the host re-reads getCount and getViewAt, and
 * getViewTypeCount must cover every layout getViewAt can return.
 */
public class SwipsWidgetViewFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Used for preferences, resources, AppWidgetManager and Glide; its application context is cast
     * to AndroidApplication in onCreate to reach the injector.
     */
    private final Context context;
    /**
     * mAppWidgetId is fixed by the constructor. The two widths are compared in getLoadingView and
     * getViewAt: the full layouts are used while criteriaWidgetWidth <= currentWidgetWidth, the
     * shrink layouts otherwise. theme 0 picks the dark resources, preference keys, provider and
     * service classes.
     */
    private int mAppWidgetId, criteriaWidgetWidth = 0, currentWidgetWidth = 0, theme = 0;
    /**
     * Display density, set in onCreate and used to turn dp values into pixels for emblem sizes and
     * paddings; it stays 0 until onCreate runs.
     */
    private float density = 0;
    /**
     * Unique key of the most recent response, written by onInfoReceived and compared with the
     * stored key in onInfoReceptionComplete to decide whether the match cache is rewritten.
     */
    private long currentUniqueKey = 0;
    /**
     * The three injected fields are null until the inject call at the start of onCreate, so no
     * other method may run before it.
     */
    @Inject
    RealmConfiguration realmConfiguration;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    @Inject
    AppWidgetFavoriteFixturesPresenter appWidgetFavoriteFixturesPresenter;
    /**
     * Holds the presenter subscription started in apiCall so that onDestroy can cancel it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * The raw response rows; onInfoReceived replaces the whole list and fetch walks it in order.
     */
    private List<AppWidgetFavoriteFixtures> favoriteFixturesList;
    /**
     * The rows the host renders. fetch and tmpMatchViewsFetch fill it while getCount and getViewAt
     * read it on other threads; a CopyOnWriteArrayList gives each read a consistent snapshot, and
     * getViewAt catches the out-of-range read that a concurrent clear can cause.
     */
    private List<SwipsWidgetFixtures> swipsWidgetFixturesList;
    /**
     * Callback handed to the presenter in apiCall; built once in initFavoriteFixturesInfoShow
     * during onCreate.
     */
    private ShowInfoView<AppWidgetFavoriteFixturesList> appWidgetFavoriteFixturesListShowInfoView;

    /**
     * Only stores the context and widget id; everything that needs injection waits for onCreate.
     */
    public SwipsWidgetViewFactory(Context context, Intent intent) {
        this.context = context;
        // Falls back to AppWidgetManager.INVALID_APPWIDGET_ID when the launching intent carries no
        // widget id.
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    /**
     * Order matters here: injection first, then density and theme (used by every later method),
     * then the cached rows, then the width baseline, and last the callback that apiCall needs.
     */
    @Override
    public void onCreate() {
        ((AndroidApplication) context.getApplicationContext()).getOrCreateApplicationComponent().inject(this);
        // Since the onCreate() method is only called once, we load and initialize the data here.

        SharedPreferences widgetSP = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);
        // A separate file holds the cached rows and their count so that clearing it in
        // onInfoReceptionComplete wipes only the cache, not settings such as the theme or width.
        SharedPreferences widgetMatchSP = context.getSharedPreferences("co.normetec.swipssports_widget_cached_matches", Context.MODE_PRIVATE);

        // Saved to preferences as well as the field; the more-fixture row in getViewAt reads it
        // back from there.
        density = context.getResources().getDisplayMetrics().density;
        // commit() writes synchronously and returns false when the write fails; in that case the
        // same value is queued again with apply(). The same commit-then-apply pattern recurs
        // throughout this class.
        if (!widgetSP.edit().putFloat("widgetDensity", density).commit())
            widgetSP.edit().putFloat("widgetDensity", density).apply();

        // Created fresh per factory so onDestroy's dispose only affects this widget's
        // subscriptions.
        compositeDisposable = new CompositeDisposable();

        // Starts empty so that fetch has a list to iterate before any response arrives.
        favoriteFixturesList = new ArrayList<>();
        // Copy-on-write so that host reads on binder threads never see a half-built list while
        // fetch or tmpMatchViewsFetch are adding rows.
        swipsWidgetFixturesList = new CopyOnWriteArrayList<>();
        // The theme is kept per widget id. 0 selects the dark resources, keys and provider classes
        // throughout.
        theme = widgetSP.getInt(mAppWidgetId + "_appWidgetTheme", 0);

        // Opens a Realm with the injected configuration and passes it, the value 1 and the context
        // to the user-preference presenter; this depends on injection having already run.
        realmUserPreferenceSimplePresenter.saveUserPreferencesTeamIds(Realm.getInstance(realmConfiguration), 1, context);

        // Show the cached matches until fresh data arrives
        if (widgetMatchSP.getBoolean("widgetIsThisUnbind", false))
            tmpMatchViewsFetch();

        // Any exception while reading widget info is logged and answered with widgetUpdate(false),
        // which restores the refresh button; criteriaWidgetWidth then keeps its previous value.
        try {
            // The fallback is the provider's minWidth in pixels converted to dp and rounded up: a
            // minWidth of 588 at density 2.0 gives ceil(294.0) = 294. When the widget info is
            // missing, 294 is used directly.
            if (AppWidgetManager.getInstance(context).getAppWidgetInfo(mAppWidgetId) != null)
                criteriaWidgetWidth = widgetSP.getInt("widgetInitWidth", (int) Math.ceil(AppWidgetManager.getInstance(context).getAppWidgetInfo(mAppWidgetId).minWidth / density));
            else
                criteriaWidgetWidth = widgetSP.getInt("widgetInitWidth", 294);
        } catch (Exception e) {
            // Falls through to the width-saving step below even after this failure.
            widgetUpdate(false);
            Crashlytics.logException(e);
        }

        // The baseline width is written only the first time; later creations read it back, so the
        // full/shrink decision keeps comparing against the first width recorded.
        if (!widgetSP.contains("widgetInitWidth"))
            if (!widgetSP.edit().putInt("widgetInitWidth", criteriaWidgetWidth).commit())
                widgetSP.edit().putInt("widgetInitWidth", criteriaWidgetWidth).apply();

        // Builds the callback now because onDataSetChanged, which may call apiCall, runs only
        // after onCreate.
        initFavoriteFixturesInfoShow();
    }

    //Called via notifyDataSetChanged() or when initially added in to appwidget home screen.
    //This method is executed in a worker thread.
    @Override
    public void onDataSetChanged() {
        // Every failure here is logged and followed by widgetUpdate(false) so the widget does not
        // stay in its refreshing state.
        try {
            SharedPreferences widgetSP = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);

            // The saved baseline wins; the host's current minimum width (in dp, per the
            // AppWidgetManager options bundle) is used only when nothing has been saved.
            criteriaWidgetWidth = widgetSP.getInt("widgetInitWidth", AppWidgetManager.getInstance(context).getAppWidgetOptions(mAppWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH));
            // Re-read on each data change so a resize picks a new layout: with a baseline of 294
            // and a current width of 250, getViewAt switches to the shrink layouts.
            currentWidgetWidth = AppWidgetManager.getInstance(context).getAppWidgetOptions(mAppWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);

            // The flag key follows the theme, so a dark widget and a light widget each trigger
            // their own request; apiCall clears the flag before requesting, which keeps the
            // data-change notifications sent by widgetUpdate from starting another request.
            if (widgetSP.getBoolean(theme == 0 ? "widgetExtraCallBooleanDark" : "widgetExtraCallBooleanLight", false))
                apiCall();
        } catch (Exception e) {
            // Hides the progress indicator and shows the refresh button again.
            widgetUpdate(false);
            Crashlytics.logException(e);
        }
    }

    /**
     * Tears down in the reverse order of setup: subscription, rendered rows, then the presenter.
     */
    @Override
    public void onDestroy() {
        // Guards against disposing twice when the composite was already disposed.
        if (!compositeDisposable.isDisposed())
            compositeDisposable.dispose();

        // Drops the rows so a later getCount on this instance reports 0.
        swipsWidgetFixturesList.clear();

        // Releases the presenter, which apiCall attached this factory's callback to.
        appWidgetFavoriteFixturesPresenter.destroy();
    }

    /**
     * Reports the size of the row list that fetch or tmpMatchViewsFetch built; an empty list
     * reports 0 and the host shows the empty view set in widgetUpdate.
     */
    @Override
    public int getCount() {
        if (!swipsWidgetFixturesList.isEmpty()) {
            try {
                return swipsWidgetFixturesList.size();
            } catch (Exception e) {
                Timber.e(e);
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(mAppWidgetId, theme == 0 ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
                return swipsWidgetFixturesList.size();
            }
        }
        // Reached only when the list is empty.
        return 0;
    }

    // The loading view follows the current widget width.
    @Override
    public RemoteViews getLoadingView() {
        // Uses the same width rule as getViewAt so the placeholder matches the row that replaces
        // it: the full fixture layout while the baseline is not wider than the current width, the
        // shrink one otherwise.
        if (criteriaWidgetWidth <= currentWidgetWidth)
            return new RemoteViews(context.getPackageName(), R.layout.appwidget_listview_item_fixture_layout);

        else
            return new RemoteViews(context.getPackageName(), R.layout.appwidget_listview_item_fixture_shrink_layout);

    }

    /**
     * Ids are simply positions; an empty list makes every id 0.
     */
    @Override
    public long getItemId(int position) {
        if (!swipsWidgetFixturesList.isEmpty()) return position;
        return 0;
    }

    /**
     * Tells the host that getItemId values identify rows.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    //This method is executed in other worker thread.
    @Override
    public RemoteViews getViewAt(int position) {

        // Runs on a host worker thread, which is why the blocking Glide calls below are allowed.
        // Rows are chosen by layout type: 0 a league header, 1 a match, 2 a more-fixtures button,
        // anything else the empty row layout; an empty list returns null, for which the host shows
        // its loading view.
        if (!swipsWidgetFixturesList.isEmpty()) {
            SwipsWidgetFixtures swipsWidgetFixtures;
            try {
                // A clear by fetch on another thread can shrink the list between the size check
                // and this read.
                swipsWidgetFixtures = swipsWidgetFixturesList.get(position);
            } catch (Exception e) {
                Timber.e(e);
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(mAppWidgetId, theme == 0 ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
                // Asks the host to reload the list and returns null so the loading view covers
                // this position meanwhile.
                return null;
            }

            // League header row: name plus date, coloured for the theme.
            if (swipsWidgetFixtures.getLayoutType() == 0) {
                // Full layout when the saved baseline width is not larger than the current width;
                // for example 294 against 320 stays full, 294 against 250 shrinks.
                if (criteriaWidgetWidth <= currentWidgetWidth) {

                    RemoteViews rv = new RemoteViews(context.getPackageName(),
                            R.layout.appwidget_listview_item_league_layout);

                    // The band colour comes from the dark or light resource chosen by theme.
                    rv.setImageViewResource(R.id.widget_league_layout_theme, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_league_layout, R.color.widget_light_theme_league_layout));
                    rv.setTextColor(R.id.widget_league_name, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));
                    rv.setTextColor(R.id.widget_league_start_time, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));


                    // Both texts come straight from the row; for cached rows they are the strings
                    // read back from the match cache.
                    rv.setTextViewText(R.id.widget_league_name, swipsWidgetFixtures.getLeagueName());
                    rv.setTextViewText(R.id.widget_league_start_time, swipsWidgetFixtures.getStartDate());

                    return rv;
                } else {
                    // Same content as the full header, bound to the shrink layout's own view ids.
                    RemoteViews rv = new RemoteViews(context.getPackageName(),
                            R.layout.appwidget_listview_item_league_shrink_layout);

                    rv.setImageViewResource(R.id.widget_league_shrink_layout_theme, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_league_layout, R.color.widget_light_theme_league_layout));
                    rv.setTextColor(R.id.widget_league_name_shrink, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));
                    rv.setTextColor(R.id.widget_league_start_time_shrink, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));


                    rv.setTextViewText(R.id.widget_league_name_shrink, swipsWidgetFixtures.getLeagueName());
                    rv.setTextViewText(R.id.widget_league_start_time_shrink, swipsWidgetFixtures.getStartDate());

                    return rv;
                }
            } else if (swipsWidgetFixtures.getLayoutType() == 1) {
                // Holds the code derived from the status string below; every fixture branch
                // recomputes it.
                int statusType = 0;
                // Full match layout; the shrink layout after the else mirrors it with the _shrink
                // view ids.
                if (criteriaWidgetWidth <= currentWidgetWidth) {

                    RemoteViews rv = new RemoteViews(context.getPackageName(),
                            R.layout.appwidget_listview_item_fixture_layout);

                    rv.setTextColor(R.id.widget_home_team_name, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));
                    rv.setTextColor(R.id.widget_away_team_name, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));

                    rv.setTextColor(R.id.widget_start_time, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));
                    rv.setTextColor(R.id.widget_cancel_or_postpone_msg, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));


                    rv.setTextColor(R.id.widget_home_team_score, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));
                    rv.setTextColor(R.id.widget_away_team_score, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));

                    rv.setTextColor(R.id.widget_time_elapsed, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));
                    rv.setImageViewResource(R.id.widget_footer_divider, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_divider, R.color.widget_light_theme_divider));

                    // Both team names are forced visible because the row layout is shared by all
                    // status types.
                    rv.setViewVisibility(R.id.widget_home_team_name, View.VISIBLE);
                    rv.setViewVisibility(R.id.widget_away_team_name, View.VISIBLE);

                    // Uses the modified names rather than the plain team names.
                    rv.setTextViewText(R.id.widget_home_team_name, swipsWidgetFixtures.getTeam1NameModified());
                    rv.setTextViewText(R.id.widget_away_team_name, swipsWidgetFixtures.getTeam2NameModified());

                    // Both shootout markers start hidden; only the finished branch for
                    // ConstantsData.FOOTBALL shows one of them.
                    rv.setViewVisibility(R.id.widget_home_team_penalty_score, View.GONE);
                    rv.setViewVisibility(R.id.widget_away_team_penalty_score, View.GONE);


                    // The emblem is fetched as a bitmap without the memory cache, with only the
                    // transformed result kept on disk; the signature is the URL joined with the
                    // cache version, so raising the version from 3 to 4 changes the key and forces
                    // a new download.
                    RequestBuilder<Bitmap> requestBuilder = Glide
                            .with(context)
                            .asBitmap()
                            .load(swipsWidgetFixtures.getTeam1EmblemUrl())
                            .signature(new ObjectKey(swipsWidgetFixtures.getTeam1EmblemUrl() + swipsWidgetFixtures.getTeam1EmblemCacheVersion()))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .dontAnimate();
                    // The size is 25 dp in pixels, truncated after multiplying. A density of 2.75
                    // requests 68 px.
                    FutureTarget<Bitmap> futureTarget = requestBuilder.submit((int)(25 * density), (int)(25 * density));
                    // get() blocks this worker thread until Glide finishes or fails.
                    try {
                        rv.setImageViewBitmap(R.id.widget_home_team_emblem, futureTarget.get());
                    } catch (InterruptedException | ExecutionException e) {
                        // A failed or interrupted load shows the default team drawable instead of
                        // leaving the image empty.
                        rv.setImageViewResource(R.id.widget_home_team_emblem,R.drawable.fo_team_basic);
                    }
                    catch (OutOfMemoryError outOfMemoryError)
                    {
                        // On OutOfMemoryError Glide's memory is cleared and the home emblem view
                        // is left without a new image for this row.
                        Glide.get(context).clearMemory();
                    }


                    RequestBuilder<Bitmap> requestBuilder2 = Glide
                            .with(context)
                            .asBitmap()
                            .load(swipsWidgetFixtures.getTeam2EmblemUrl())
                            .signature(new ObjectKey(swipsWidgetFixtures.getTeam2EmblemUrl() + swipsWidgetFixtures.getTeam2EmblemCacheVersion()))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .dontAnimate();
                    // Same rules as the home emblem: the size is 25 dp in pixels, and the
                    // signature is URL plus cache version.
                    FutureTarget<Bitmap> futureTarget2 = requestBuilder2.submit((int)(25 * density), (int)(25 * density));
                    // Same blocking load and fallbacks as the home emblem, for the away emblem
                    // view.
                    try {
                        rv.setImageViewBitmap(R.id.widget_away_team_emblem, futureTarget2.get());
                    } catch (InterruptedException | ExecutionException e) {
                        rv.setImageViewResource(R.id.widget_away_team_emblem,R.drawable.fo_team_basic);
                    }
                    catch (OutOfMemoryError outOfMemoryError)
                    {
                        Glide.get(context).clearMemory();
                    }

                    // Maps the status string to a small code: finished 0, notstarted 1, inprogress
                    // 2, cancelled 3, interrupted 4; the string is matched exactly, so any other
                    // value, including an empty one from the cache, becomes -1.
                    switch (swipsWidgetFixtures.getStatusType()) {
                        case "finished":
                            statusType = 0;
                            break;

                        case "notstarted":
                            statusType = 1;
                            break;

                        case "inprogress":
                            statusType = 2;
                            break;

                        case "cancelled":
                            statusType = 3;
                            break;

                        case "interrupted":
                            statusType = 4;
                            break;

                        // Unknown strings fall into the -1 case, which shows a message in place of
                        // the score board.
                        default:
                            statusType = -1;
                            break;
                    }

                    // Each case sets all four areas (board, elapsed time, start time, message) so
                    // no visibility from the layout's defaults leaks between statuses.
                    switch (statusType) {
                        // Status Type FT
                        case 0:
                            // Finished: score board shown with the full-time status image; start
                            // time, elapsed time and message hidden.
                            rv.setViewVisibility(R.id.widget_display_board, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_time_elapsed, View.GONE);
                            rv.setViewVisibility(R.id.widget_start_time, View.GONE);
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg, View.GONE);

                            rv.setImageViewResource(R.id.widget_match_status, R.drawable.and_widget_ft);
                            // Top padding of 5 dp in pixels, truncated: density 2.75 gives 13 px.
                            rv.setViewPadding(R.id.widget_display_board, 0, (int) (5 * density), 0, 0);

                            // The football, sport type 2 and other branches differ only in text
                            // size (21 or 15 dip), score padding and the shootout marker.
                            if (swipsWidgetFixtures.getSportType() == ConstantsData.FOOTBALL) {
                                rv.setViewPadding(R.id.widget_home_team_score, 0, 0, 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score, 0, 0, 0, 0);

                                rv.setTextViewTextSize(R.id.widget_home_team_score, COMPLEX_UNIT_DIP, 21);
                                rv.setTextViewTextSize(R.id.widget_away_team_score, COMPLEX_UNIT_DIP, 21);

                                // The shown score adds the extra score to the regular one: 2 plus
                                // 1 extra displays 3.
                                rv.setTextViewText(R.id.widget_home_team_score, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));


                                // The marker goes to the side with more shootout goals: 4 against
                                // 3 shows the home marker; 0 against 0 shows neither.
                                if (swipsWidgetFixtures.getTeam1SoScore() != 0 || swipsWidgetFixtures.getTeam2SoScore() != 0) {
                                    if (swipsWidgetFixtures.getTeam1SoScore() > swipsWidgetFixtures.getTeam2SoScore())
                                        rv.setViewVisibility(R.id.widget_home_team_penalty_score, View.VISIBLE);
                                    else
                                        rv.setViewVisibility(R.id.widget_away_team_penalty_score, View.VISIBLE);
                                }
                            } else if (swipsWidgetFixtures.getSportType() == 2) {
                                // Sport type 2, reported in the click intent as
                                // ConstantsData.BASKETBALL, uses smaller 15 dip scores with 5 dp
                                // of top padding.
                                rv.setTextViewText(R.id.widget_home_team_score, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));

                                rv.setTextViewTextSize(R.id.widget_home_team_score, COMPLEX_UNIT_DIP, 15);
                                rv.setTextViewTextSize(R.id.widget_away_team_score, COMPLEX_UNIT_DIP, 15);

                                rv.setViewPadding(R.id.widget_home_team_score, 0, (int) (5 * density), 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score, 0, (int) (5 * density), 0, 0);
                            } else {
                                // Any other sport uses the football sizes but never shows a
                                // shootout marker.
                                rv.setTextViewTextSize(R.id.widget_home_team_score, COMPLEX_UNIT_DIP, 21);
                                rv.setTextViewTextSize(R.id.widget_away_team_score, COMPLEX_UNIT_DIP, 21);

                                rv.setViewPadding(R.id.widget_home_team_score, 0, 0, 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score, 0, 0, 0, 0);

                                rv.setTextViewText(R.id.widget_home_team_score, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));
                            }

                            break;

                        // Status Type NS
                        case 1:
                            // Not started: only the start time is shown, taken from the row's
                            // start date text.
                            rv.setViewVisibility(R.id.widget_start_time, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_display_board, View.GONE);
                            rv.setViewVisibility(R.id.widget_time_elapsed, View.GONE);
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg, View.GONE);

                            rv.setTextViewText(R.id.widget_start_time, swipsWidgetFixtures.getStartDate());

                            break;

                        // Status Type IP
                        case 2:

                            // In progress: the board shows the live status image and the
                            // elapsed-time text is filled per sport below.
                            rv.setViewVisibility(R.id.widget_time_elapsed, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_display_board, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_start_time, View.GONE);
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg, View.GONE);

                            // Finished rows add 5 dp of board padding; live rows remove it.
                            rv.setImageViewResource(R.id.widget_match_status, R.drawable.and_widget_live);
                            rv.setViewPadding(R.id.widget_display_board, 0, 0, 0, 0);

                            // Football scores use 21 dip with no padding, like the finished state.
                            if (swipsWidgetFixtures.getSportType() == ConstantsData.FOOTBALL) {
                                rv.setTextViewTextSize(R.id.widget_home_team_score, COMPLEX_UNIT_DIP, 21);
                                rv.setTextViewTextSize(R.id.widget_away_team_score, COMPLEX_UNIT_DIP, 21);

                                rv.setViewPadding(R.id.widget_home_team_score, 0, 0, 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score, 0, 0, 0, 0);

                                rv.setTextViewText(R.id.widget_home_team_score, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));
                                // Status 10 and 33 show the WO059 string instead of a clock.
                                switch (swipsWidgetFixtures.getStatus()) {
                                    case 10:
                                    case 33:
                                        rv.setTextViewText(R.id.widget_time_elapsed, context.getString(R.string.WO059));
                                        break;

                                    default:
                                        // A reported minute is used as is: 45 with 2 added shows
                                        // 45+2', 60 with none shows 60'. With 0 minutes the text
                                        // comes from Utils.getMatchTimeFromPartiallyCoveredLeagues
                                        // using the start, second-half and extra-time fields.
                                        if (swipsWidgetFixtures.getElapsed() != 0) {
                                            if (swipsWidgetFixtures.getElapsedPlus() == 0)
                                                rv.setTextViewText(R.id.widget_time_elapsed, swipsWidgetFixtures.getElapsed() + "'");
                                            else
                                                rv.setTextViewText(R.id.widget_time_elapsed, swipsWidgetFixtures.getElapsed() + "+" + swipsWidgetFixtures.getElapsedPlus() + "'");
                                        } else
                                            rv.setTextViewText(R.id.widget_time_elapsed, Utils.getMatchTimeFromPartiallyCoveredLeagues(swipsWidgetFixtures.getGameStartTime(), swipsWidgetFixtures.getSecondHalfStarted(), swipsWidgetFixtures.getSecondHalfEnded(), swipsWidgetFixtures.getExStarted(),false));
                                        break;

                                }
                            } else if (swipsWidgetFixtures.getSportType() == 2) {
                                // Sport type 2 scores use 15 dip with 5 dp of top padding.
                                rv.setTextViewText(R.id.widget_home_team_score, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));

                                rv.setTextViewTextSize(R.id.widget_home_team_score, COMPLEX_UNIT_DIP, 15);
                                rv.setTextViewTextSize(R.id.widget_away_team_score, COMPLEX_UNIT_DIP, 15);

                                rv.setViewPadding(R.id.widget_home_team_score, 0, (int) (5 * density), 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score, 0, (int) (5 * density), 0, 0);
                                // The status code picks a period label, and the seconds in
                                // getElapsedTime are turned into a clock by
                                // DateUtilFuncs.convertSecondsToMinSecondsInBasketball.
                                switch (swipsWidgetFixtures.getStatus()) {
                                    case 10:
                                        rv.setTextViewText(R.id.widget_time_elapsed, context.getString(R.string.WO059));
                                        break;

                                    case 80:
                                        // 80 shows OT, 81 2Q, 82 3Q, 83 4Q and 52 1Q, each
                                        // followed by the converted clock.
                                        rv.setTextViewText(R.id.widget_time_elapsed, "OT " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(swipsWidgetFixtures.getElapsedTime()));
                                        break;
                                    case 81:
                                        rv.setTextViewText(R.id.widget_time_elapsed, "2Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(swipsWidgetFixtures.getElapsedTime()));
                                        break;

                                    case 82:
                                        rv.setTextViewText(R.id.widget_time_elapsed, "3Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(swipsWidgetFixtures.getElapsedTime()));
                                        break;

                                    case 83:
                                        rv.setTextViewText(R.id.widget_time_elapsed, "4Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(swipsWidgetFixtures.getElapsedTime()));
                                        break;

                                    case 52:
                                        rv.setTextViewText(R.id.widget_time_elapsed, "1Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(swipsWidgetFixtures.getElapsedTime()));
                                        break;
                                    // 223 and 224 show a fixed zero clock for 1Q and 3Q without
                                    // reading the elapsed seconds.
                                    case 223:
                                        rv.setTextViewText(R.id.widget_time_elapsed, "1Q 0' 00\"");
                                        break;

                                    case 224:
                                        rv.setTextViewText(R.id.widget_time_elapsed, "3Q 0' 00\"");
                                        break;

                                    // Any other status prints minutes plus added time even when
                                    // the added part is 0: 12 and 0 give 12+0'.
                                    default:
                                        rv.setTextViewText(R.id.widget_time_elapsed, swipsWidgetFixtures.getElapsed() + "+" + swipsWidgetFixtures.getElapsedPlus() + "'");
                                        break;
                                }
                            } else if (swipsWidgetFixtures.getSportType() == 3) {
                                // Sport type 3 uses 21 dip scores with no padding and a period
                                // label computed from the status.
                                rv.setTextViewTextSize(R.id.widget_home_team_score, COMPLEX_UNIT_DIP, 21);
                                rv.setTextViewTextSize(R.id.widget_away_team_score, COMPLEX_UNIT_DIP, 21);

                                rv.setViewPadding(R.id.widget_home_team_score, 0, 0, 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score, 0, 0, 0, 0);

                                rv.setTextViewText(R.id.widget_home_team_score, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));

                                // The status is shifted by 157 and split into a period number (p /
                                // 3) and a phase (p % 3).
                                int p = swipsWidgetFixtures.getStatus() - 157;
                                // Worked through: status 163 gives p 6, phase 0, number 2,
                                // formatted into WO227; status 161 gives p 4, phase 1, number 1,
                                // formatted into WO228. Phase 2 sets no text. Java's remainder
                                // keeps the sign, so status 155 gives p -2, phase -2, and no case
                                // runs.
                                switch (p % 3) {
                                    case 0:
                                        // Numbers of 10 or more show EX instead: status 187 gives
                                        // p 30 and number 10.
                                        if (p / 3 < 10)
                                            rv.setTextViewText(R.id.widget_time_elapsed, String.format(context.getResources().getString(R.string.WO227), String.valueOf(p / 3)).toUpperCase());
                                        else
                                            rv.setTextViewText(R.id.widget_time_elapsed, "EX");
                                        break;

                                    case 1:
                                        // Same threshold for the second phase: the formatted WO228
                                        // text below 10, EX from 10 up.
                                        if (p / 3 < 10)
                                            rv.setTextViewText(R.id.widget_time_elapsed, String.format(context.getResources().getString(R.string.WO228), String.valueOf(p / 3)).toUpperCase());
                                        else
                                            rv.setTextViewText(R.id.widget_time_elapsed, "EX");
                                }
                            }

                            break;

                        // Status Type CA
                        case 3:
                            // Cancelled: only the message area is shown, holding WO261.
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_time_elapsed, View.GONE);
                            rv.setViewVisibility(R.id.widget_start_time, View.GONE);
                            rv.setViewVisibility(R.id.widget_display_board, View.GONE);

                            // The message view also serves the interrupted and unknown cases with
                            // other strings.
                            rv.setTextViewText(R.id.widget_cancel_or_postpone_msg, context.getResources().getString(R.string.WO261));

                            break;

                        // Status Type interrupted
                        case 4:
                            // Interrupted: same arrangement as cancelled, with WO262.
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_time_elapsed, View.GONE);
                            rv.setViewVisibility(R.id.widget_start_time, View.GONE);
                            rv.setViewVisibility(R.id.widget_display_board, View.GONE);

                            rv.setTextViewText(R.id.widget_cancel_or_postpone_msg, context.getResources().getString(R.string.WO262));

                            break;


                        // Unknown status type
                        case -1:
                            // Unknown status strings show WO385 in the message area.
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_time_elapsed, View.GONE);
                            rv.setViewVisibility(R.id.widget_start_time, View.GONE);
                            rv.setViewVisibility(R.id.widget_display_board, View.GONE);

                            rv.setTextViewText(R.id.widget_cancel_or_postpone_msg, context.getResources().getString(R.string.WO385));

                            break;
                    }

                    // Extras attached to the row; the host merges them into the list's click
                    // template, so a tap carries this match's identity.
                    Intent fillInIntent = new Intent();
                    // infoType 5 and type "match" are fixed for match rows; the more-fixtures row
                    // sends only type "fixture".
                    fillInIntent.putExtra("infoType", 5);
                    fillInIntent.putExtra("infoId", swipsWidgetFixtures.getMatchId());
                    fillInIntent.putExtra("leagueCategory", swipsWidgetFixtures.getLeagueCategory());
                    fillInIntent.putExtra("leagueId", swipsWidgetFixtures.getLeagueId());
                    // pageNum is 102 only for the exact string "finished", 100 for every other
                    // status.
                    if (swipsWidgetFixtures.getStatusType().equals("finished")) fillInIntent.putExtra("pageNum", 102);
                    else fillInIntent.putExtra("pageNum", 100);
                    // Sport type 2 is sent as ConstantsData.BASKETBALL and every value other than
                    // ConstantsData.FOOTBALL and 2, including 0 from an incomplete cache entry, as
                    // ConstantsData.BASEBALL.
                    if (swipsWidgetFixtures.getSportType() == ConstantsData.FOOTBALL) fillInIntent.putExtra("sportType", ConstantsData.FOOTBALL);
                    else if (swipsWidgetFixtures.getSportType() == 2)
                        fillInIntent.putExtra("sportType", ConstantsData.BASKETBALL);
                    else
                        fillInIntent.putExtra("sportType", ConstantsData.BASEBALL);
                    fillInIntent.putExtra("type", "match");
                    // Bound to the full layout's container; the shrink branch binds the shrink
                    // container.
                    rv.setOnClickFillInIntent(R.id.widget_fixture_container_layout, fillInIntent);

                    return rv;
                } else {
                    // Shrink match layout; it follows the full branch step for step with _shrink
                    // view ids.
                    RemoteViews rv = new RemoteViews(context.getPackageName(),
                            R.layout.appwidget_listview_item_fixture_shrink_layout);

                    // Names are forced visible here as well because the shrink layout is shared by
                    // all statuses.
                    rv.setViewVisibility(R.id.widget_home_team_name_shrink, View.VISIBLE);
                    rv.setViewVisibility(R.id.widget_away_team_name_shrink, View.VISIBLE);

                    rv.setTextViewText(R.id.widget_home_team_name_shrink, swipsWidgetFixtures.getTeam1NameModified());
                    rv.setTextViewText(R.id.widget_away_team_name_shrink, swipsWidgetFixtures.getTeam2NameModified());

                    rv.setTextColor(R.id.widget_home_team_name_shrink, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));
                    rv.setTextColor(R.id.widget_away_team_name_shrink, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));

                    rv.setTextColor(R.id.widget_start_time_shrink, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));
                    rv.setTextColor(R.id.widget_cancel_or_postpone_msg_shrink, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));


                    rv.setTextColor(R.id.widget_home_team_score_shrink, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));
                    rv.setTextColor(R.id.widget_away_team_score_shrink, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));

                    rv.setTextColor(R.id.widget_time_elapsed_shrink, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_text)));
                    rv.setImageViewResource(R.id.widget_footer_shrink_divider, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_divider, R.color.widget_light_theme_divider));


                    // Both shootout markers start hidden; the finished football case may show one.
                    rv.setViewVisibility(R.id.widget_home_team_penalty_score_shrink, View.GONE);
                    rv.setViewVisibility(R.id.widget_away_team_penalty_score_shrink, View.GONE);

                    // Same string-to-code mapping as the full layout, with -1 for anything
                    // unrecognised.
                    switch (swipsWidgetFixtures.getStatusType()) {
                        case "finished":
                            statusType = 0;
                            break;

                        case "notstarted":
                            statusType = 1;
                            break;

                        case "inprogress":
                            statusType = 2;
                            break;

                        case "cancelled":
                            statusType = 3;
                            break;

                        case "interrupted":
                            statusType = 4;
                            break;

                        default:
                            statusType = -1;
                            break;
                    }

                    // Each case sets visibility for all four areas, as in the full layout.
                    switch (statusType) {
                        // Status Type FT
                        case 0:
                            rv.setViewVisibility(R.id.widget_display_board_shrink, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_time_elapsed_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_start_time_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg_shrink, View.GONE);

                            // 5 dp of board padding for finished rows, truncated to whole pixels.
                            rv.setViewPadding(R.id.widget_display_board_shrink, 0, (int) (5 * density), 0, 0);
                            rv.setImageViewResource(R.id.widget_match_status_shrink, R.drawable.and_widget_ft);

                            if (swipsWidgetFixtures.getSportType() == ConstantsData.FOOTBALL) {
                                rv.setViewPadding(R.id.widget_home_team_score_shrink, 0, 0, 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score_shrink, 0, 0, 0, 0);

                                rv.setTextViewTextSize(R.id.widget_home_team_score_shrink, COMPLEX_UNIT_DIP, 21);
                                rv.setTextViewTextSize(R.id.widget_away_team_score_shrink, COMPLEX_UNIT_DIP, 21);

                                rv.setTextViewText(R.id.widget_home_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));
                                // Home marker when the home shootout total is greater, e.g. 5
                                // against 4; neither when both are 0.
                                if (swipsWidgetFixtures.getTeam1SoScore() != 0 || swipsWidgetFixtures.getTeam2SoScore() != 0) {
                                    if (swipsWidgetFixtures.getTeam1SoScore() > swipsWidgetFixtures.getTeam2SoScore()) {
                                        rv.setViewVisibility(R.id.widget_home_team_penalty_score_shrink, View.VISIBLE);
                                    } else {
                                        rv.setViewVisibility(R.id.widget_away_team_penalty_score_shrink, View.VISIBLE);
                                    }
                                }
                            } else if (swipsWidgetFixtures.getSportType() == 2) {
                                // 15 dip scores with 5 dp of top padding for sport type 2.
                                rv.setTextViewTextSize(R.id.widget_home_team_score_shrink, COMPLEX_UNIT_DIP, 15);
                                rv.setTextViewTextSize(R.id.widget_away_team_score_shrink, COMPLEX_UNIT_DIP, 15);

                                rv.setViewPadding(R.id.widget_home_team_score_shrink, 0, (int) (5 * density), 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score_shrink, 0, (int) (5 * density), 0, 0);
                                rv.setTextViewText(R.id.widget_home_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));
                            } else {
                                rv.setViewPadding(R.id.widget_home_team_score_shrink, 0, 0, 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score_shrink, 0, 0, 0, 0);
                                rv.setTextViewTextSize(R.id.widget_home_team_score_shrink, COMPLEX_UNIT_DIP, 21);
                                rv.setTextViewTextSize(R.id.widget_away_team_score_shrink, COMPLEX_UNIT_DIP, 21);

                                rv.setTextViewText(R.id.widget_home_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));
                            }

                            break;

                        // Status Type NS
                        case 1:
                            // Not started: only the start time shows.
                            rv.setViewVisibility(R.id.widget_start_time_shrink, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_display_board_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_time_elapsed_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg_shrink, View.GONE);

                            rv.setTextViewText(R.id.widget_start_time_shrink, swipsWidgetFixtures.getStartDate());
                            break;

                        // Status Type IP
                        case 2:

                            // In progress: the live image and elapsed text are shown.
                            rv.setViewVisibility(R.id.widget_time_elapsed_shrink, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_display_board_shrink, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_start_time_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg_shrink, View.GONE);

                            rv.setImageViewResource(R.id.widget_match_status_shrink, R.drawable.and_widget_live);
                            rv.setViewPadding(R.id.widget_display_board_shrink, 0, 0, 0, 0);

                            // Football live text follows the same rules as the full layout: WO059
                            // for status 10 or 33, else minutes with optional added time, else the
                            // time computed from the half fields.
                            if (swipsWidgetFixtures.getSportType() == ConstantsData.FOOTBALL) {
                                rv.setTextViewTextSize(R.id.widget_home_team_score_shrink, COMPLEX_UNIT_DIP, 21);
                                rv.setTextViewTextSize(R.id.widget_away_team_score_shrink, COMPLEX_UNIT_DIP, 21);

                                rv.setTextViewText(R.id.widget_home_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));
                                rv.setViewPadding(R.id.widget_home_team_score_shrink, 0, 0, 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score_shrink, 0, 0, 0, 0);

                                // Only the football branch treats status 33 like 10; the sport
                                // type 2 switch below handles 10 alone.
                                switch (swipsWidgetFixtures.getStatus()) {
                                    case 10:
                                    case 33:
                                        rv.setTextViewText(R.id.widget_time_elapsed_shrink, context.getString(R.string.WO059));
                                        break;

                                    default:
                                        if (swipsWidgetFixtures.getElapsed() != 0) {
                                            if (swipsWidgetFixtures.getElapsedPlus() == 0)
                                                rv.setTextViewText(R.id.widget_time_elapsed_shrink, swipsWidgetFixtures.getElapsed() + "'");
                                            else
                                                rv.setTextViewText(R.id.widget_time_elapsed_shrink, swipsWidgetFixtures.getElapsed() + "+" + swipsWidgetFixtures.getElapsedPlus() + "'");
                                        } else
                                            rv.setTextViewText(R.id.widget_time_elapsed_shrink, Utils.getMatchTimeFromPartiallyCoveredLeagues(swipsWidgetFixtures.getGameStartTime(), swipsWidgetFixtures.getSecondHalfStarted(), swipsWidgetFixtures.getSecondHalfEnded(), swipsWidgetFixtures.getExStarted(),false));
                                        break;

                                }
                            } else if (swipsWidgetFixtures.getSportType() == 2) {
                                rv.setTextViewText(R.id.widget_home_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));

                                rv.setTextViewTextSize(R.id.widget_home_team_score_shrink, COMPLEX_UNIT_DIP, 15);
                                rv.setTextViewTextSize(R.id.widget_away_team_score_shrink, COMPLEX_UNIT_DIP, 15);

                                rv.setViewPadding(R.id.widget_home_team_score_shrink, 0, (int) (5 * density), 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score_shrink, 0, (int) (5 * density), 0, 0);


                                // Period labels mirror the full layout: 80 OT, 81 2Q, 82 3Q, 83
                                // 4Q, 52 1Q, and fixed zero clocks for 223 and 224.
                                switch (swipsWidgetFixtures.getStatus()) {
                                    case 10:
                                        rv.setTextViewText(R.id.widget_time_elapsed_shrink, context.getString(R.string.WO059));
                                        break;

                                    case 80:
                                        rv.setTextViewText(R.id.widget_time_elapsed_shrink, "OT " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(swipsWidgetFixtures.getElapsedTime()));
                                        break;
                                    case 81:
                                        rv.setTextViewText(R.id.widget_time_elapsed_shrink, "2Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(swipsWidgetFixtures.getElapsedTime()));
                                        break;

                                    case 82:
                                        rv.setTextViewText(R.id.widget_time_elapsed_shrink, "3Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(swipsWidgetFixtures.getElapsedTime()));
                                        break;

                                    case 83:
                                        rv.setTextViewText(R.id.widget_time_elapsed_shrink, "4Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(swipsWidgetFixtures.getElapsedTime()));
                                        break;

                                    case 52:
                                        rv.setTextViewText(R.id.widget_time_elapsed_shrink, "1Q " + DateUtilFuncs.convertSecondsToMinSecondsInBasketball(swipsWidgetFixtures.getElapsedTime()));
                                        break;
                                    case 223:
                                        rv.setTextViewText(R.id.widget_time_elapsed_shrink, "1Q 0' 00\"");
                                        break;

                                    case 224:
                                        rv.setTextViewText(R.id.widget_time_elapsed_shrink, "3Q 0' 00\"");
                                        break;

                                    default:
                                        // Fallback prints minutes plus added time, e.g. 30 and 1
                                        // give 30+1'.
                                        rv.setTextViewText(R.id.widget_time_elapsed_shrink, swipsWidgetFixtures.getElapsed() + "+" + swipsWidgetFixtures.getElapsedPlus() + "'");
                                        break;
                                }
                            } else if (swipsWidgetFixtures.getSportType() == 3) {
                                rv.setTextViewTextSize(R.id.widget_home_team_score_shrink, COMPLEX_UNIT_DIP, 21);
                                rv.setTextViewTextSize(R.id.widget_away_team_score_shrink, COMPLEX_UNIT_DIP, 21);

                                rv.setTextViewText(R.id.widget_home_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam1Score() + swipsWidgetFixtures.getTeam1ExtraScore()));
                                rv.setTextViewText(R.id.widget_away_team_score_shrink, String.valueOf(swipsWidgetFixtures.getTeam2Score() + swipsWidgetFixtures.getTeam2ExtraScore()));
                                rv.setViewPadding(R.id.widget_home_team_score_shrink, 0, 0, 0, 0);
                                rv.setViewPadding(R.id.widget_away_team_score_shrink, 0, 0, 0, 0);

                                // Same decoding as the full layout: status 158 gives p 1, phase 1,
                                // number 0, formatted into WO228.
                                int p = swipsWidgetFixtures.getStatus() - 157;
                                switch (p % 3) {
                                    case 0:
                                        if (p / 3 < 10)
                                            rv.setTextViewText(R.id.widget_time_elapsed_shrink, String.format(context.getResources().getString(R.string.WO227), String.valueOf(p / 3)).toUpperCase());
                                        else
                                            rv.setTextViewText(R.id.widget_time_elapsed_shrink, "EX");
                                        break;

                                    case 1:
                                        if (p / 3 < 10)
                                            rv.setTextViewText(R.id.widget_time_elapsed_shrink, String.format(context.getResources().getString(R.string.WO228), String.valueOf(p / 3)).toUpperCase());
                                        else
                                            rv.setTextViewText(R.id.widget_time_elapsed_shrink, "EX");
                                }
                            }

                            break;

                        // Status Type CA
                        case 3:
                            // Cancelled shows only the WO261 message.
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg_shrink, View.VISIBLE);
                            rv.setViewVisibility(R.id.widget_time_elapsed_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_start_time_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_display_board_shrink, View.GONE);

                            rv.setTextViewText(R.id.widget_cancel_or_postpone_msg_shrink, context.getResources().getString(R.string.WO261));
                            break;

                        // Status Type interrupted
                        case 4:
                            // Interrupted shows only the WO262 message; the visibility calls run
                            // in a different order but set the same final state as the full
                            // layout.
                            rv.setViewVisibility(R.id.widget_time_elapsed_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_start_time_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_display_board_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg_shrink, View.VISIBLE);

                            rv.setTextViewText(R.id.widget_cancel_or_postpone_msg_shrink, context.getResources().getString(R.string.WO262));
                            break;


                        // Unknown status type
                        case -1:
                            // Unknown status shows only the WO385 message.
                            rv.setViewVisibility(R.id.widget_time_elapsed_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_start_time_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_display_board_shrink, View.GONE);
                            rv.setViewVisibility(R.id.widget_cancel_or_postpone_msg_shrink, View.VISIBLE);

                            rv.setTextViewText(R.id.widget_cancel_or_postpone_msg_shrink, context.getResources().getString(R.string.WO385));

                            break;
                    }


                    // Same extras as the full layout, so a tap opens the same target whichever
                    // width is in use.
                    Intent fillInIntent = new Intent();
                    fillInIntent.putExtra("infoType", 5);
                    fillInIntent.putExtra("infoId", swipsWidgetFixtures.getMatchId());
                    fillInIntent.putExtra("leagueCategory", swipsWidgetFixtures.getLeagueCategory());
                    fillInIntent.putExtra("leagueId", swipsWidgetFixtures.getLeagueId());
                    if (swipsWidgetFixtures.getStatusType().equals("finished")) fillInIntent.putExtra("pageNum", 102);
                    else fillInIntent.putExtra("pageNum", 100);
                    if (swipsWidgetFixtures.getSportType() == ConstantsData.FOOTBALL) fillInIntent.putExtra("sportType", ConstantsData.FOOTBALL);
                    else if (swipsWidgetFixtures.getSportType() == 2)
                        fillInIntent.putExtra("sportType", ConstantsData.BASKETBALL);
                    else
                        fillInIntent.putExtra("sportType", ConstantsData.BASEBALL);
                    fillInIntent.putExtra("type", "match");
                    // The click target is the shrink container.
                    rv.setOnClickFillInIntent(R.id.widget_fixture_container_shrink_layout, fillInIntent);

                    return rv;
                }

            } else if (swipsWidgetFixtures.getLayoutType() == 2) {
                // More-fixtures button row, identical at every width.
                SharedPreferences widgetSP = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);

                RemoteViews rv = new RemoteViews(context.getPackageName(),
                        R.layout.appwidget_listview_item_more_fixture);


                // Reads the stored density, defaulting to 1 when onCreate never saved one; this
                // local hides the field of the same name.
                float density = widgetSP.getFloat("widgetDensity", 1);

                rv.setViewVisibility(R.id.widget_more_fixture_button_theme_expand, View.VISIBLE);

                // The button's background drawable follows the theme.
                rv.setImageViewResource(R.id.widget_more_fixture_button_theme_expand, chooseDrawableFromAppropriateTheme(theme, R.drawable.appwidget_more_fixture_radius_theme_dark, R.drawable.appwidget_more_fixture_radius_theme_light));
                // Text colours are swapped against the theme: the dark theme gets the light-theme
                // text colour and vice versa, to contrast with the button.
                rv.setTextColor(R.id.widget_more_fixture_text, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_light_theme_text, R.color.widget_dark_theme_text)));
                // The density cancels out, so the size works out to 11 dip: with a stored 2.0 it
                // is 2.0 × 5.5 = 11.
                rv.setTextViewTextSize(R.id.widget_more_fixture_text, COMPLEX_UNIT_DIP, density * (11f / density));
                rv.setTextViewText(R.id.widget_more_fixture_text, context.getString(R.string.WO236));


                Intent fillInIntent = new Intent();

                // Only a type extra is attached, so the tap target does not depend on any match.
                fillInIntent.putExtra("type", "fixture");
                rv.setOnClickFillInIntent(R.id.widget_more_fixture_button_theme_expand, fillInIntent);

                return rv;
            }

            // Any layout type other than 0, 1 or 2 renders the empty row layout.
            return new RemoteViews(context.getPackageName(), R.layout.appwidget_listview_item_empty_layout);
        }

        // Empty list: the host falls back to its loading view.
        return null;
    }

    /**
     * Collects request parameters from the app's main preferences, clears this theme's request
     * flag, then starts the presenter request and attaches the callback; any exception clears both
     * themes' flags and restores the refresh button.
     */
    private void apiCall() {

        try {
            // App-wide settings come from a different preferences file than the widget settings.
            SharedPreferences sharedPreferences = context.getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE);
            SharedPreferences widgetSP = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);

            // The stored int key is sent as text; a missing key sends "0".
            String createUserKey = String.valueOf(sharedPreferences.getInt("AnonymousKey", 0));
            String userAgent = sharedPreferences.getString("userAgent", "");
            // Language and country default to "id" and "EU", so with nothing stored the header
            // becomes "id-EU".
            String language = sharedPreferences.getString("Language", "id");
            String country = sharedPreferences.getString("Country", "EU");
            // Start of the current local day expressed in UTC, computed by DomainUtils from now.
            String utcTimeZone = DomainUtils.getBeginningOfCertainDayInLocalTimeInUTC(new Date());

            String timeZone = DateUtilFuncs.getTimeZone();

            // Joined with a dash, e.g. "en" and "GB" give "en-GB".
            String langCountry = language + "-" + country;

            // Cleared before the request so that the notifications widgetUpdate sends later, which
            // re-run onDataSetChanged, do not start a second request.
            if (!widgetSP.edit().putBoolean(theme == 0 ? "widgetExtraCallBooleanDark" : "widgetExtraCallBooleanLight", false).commit())
                widgetSP.edit().putBoolean(theme == 0 ? "widgetExtraCallBooleanDark" : "widgetExtraCallBooleanLight", false).apply();

            // Team query defaults to ";;" when none is stored.
            String teamQuery = widgetSP.getString("widgetTeamQuery", ";;");

            // The returned subscription goes into the composite so onDestroy can cancel it.
            compositeDisposable.add(
                    appWidgetFavoriteFixturesPresenter.showWidgetFavoriteFixturePresenter(teamQuery, userAgent, createUserKey, langCountry, utcTimeZone, timeZone));

            // Results reach the callback built in initFavoriteFixturesInfoShow.
            appWidgetFavoriteFixturesPresenter.attachView(appWidgetFavoriteFixturesListShowInfoView);

        } catch (Exception e) {
            // Both flags are cleared, whichever theme this widget uses.
            SharedPreferences widgetSP = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);
            // Reset the extra api call flags.
            widgetSP.edit().putBoolean("widgetExtraCallBooleanDark", false).apply();
            widgetSP.edit().putBoolean("widgetExtraCallBooleanLight", false).apply();


            // Ends the refresh state on failure.
            widgetUpdate(false);
            Crashlytics.logException(e);
        }


    }

    /**
     * Builds the callback that receives the presenter's result: data first, then a completion
     * call, or an error call instead.
     */
    private void initFavoriteFixturesInfoShow() {
        // The anonymous class reads and writes this factory's fields, so it shares the row lists
        // and theme with the rest of the factory.
        appWidgetFavoriteFixturesListShowInfoView = new ShowInfoView<AppWidgetFavoriteFixturesList>() {
            // Stores the response; no rows are built until the completion call.
            @Override
            public void onInfoReceived(AppWidgetFavoriteFixturesList appWidgetFavoriteFixturesList) {
                try {
                    // Replaces the whole raw list that fetch will iterate.
                    favoriteFixturesList = appWidgetFavoriteFixturesList.getFollowing();
                    // Kept in the field until onInfoReceptionComplete compares it with the stored
                    // key.
                    currentUniqueKey = appWidgetFavoriteFixturesList.getUniqueKey();


                } catch (Exception e) {
                    // A malformed response is logged and the widget leaves its refreshing state.
                    Crashlytics.logException(e);
                    widgetUpdate(false);
                    Timber.e(e);
                }
            }

            // Decides whether the cache must be rewritten, then rebuilds the rows through fetch.
            @Override
            public void onInfoReceptionComplete() {
                try {
                    SharedPreferences widgetSP = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);
                    SharedPreferences widgetMatchSP = context.getSharedPreferences("co.normetec.swipssports_widget_cached_matches", Context.MODE_PRIVATE);

                    // The stored key is per theme; 0 when none has been stored yet.
                    long previousUniqueKey = widgetSP.getLong(theme == 0 ? "widgetUniqueKeyDark" : "widgetUniqueKeyLight", 0L);

                    // The new key is saved before comparing, so the next response is compared
                    // against this one.
                    if (!widgetSP.edit().putLong(theme == 0 ? "widgetUniqueKeyDark" : "widgetUniqueKeyLight", currentUniqueKey).commit())
                        widgetSP.edit().putLong(theme == 0 ? "widgetUniqueKeyDark" : "widgetUniqueKeyLight", currentUniqueKey).apply();

                    // Any difference counts as a change: a stored 0 against a received 7 is a
                    // change, 7 against 7 is not.
                    boolean isKeyChanged = !(previousUniqueKey == currentUniqueKey);

                    // Drops the cached or older rows before fetch appends the new ones.
                    swipsWidgetFixturesList.clear();

                    if (isKeyChanged) {
                        // A changed key wipes the whole match cache, including the unbind flag and
                        // list size, which fetch writes again.
                        if (!widgetMatchSP.edit().clear().commit())
                            widgetMatchSP.edit().clear().apply();

                        // true makes fetch write each row into the freshly cleared cache; false
                        // leaves the cached entries as they were.
                        fetch(true);
                    } else fetch(false);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                    widgetUpdate(false);
                    Timber.e(e);
                }

            }

            // Only timeouts and recoverable Retrofit errors are toasted and recorded; every other
            // error just ends the refreshing state.
            @Override
            public void onErrorWhileReceivingInfo(Throwable throwable) {
                try {
                    int error;

                    // The outer test limits the inner code to SocketTimeoutException and
                    // recoverable RetrofitException values.
                    if (throwable instanceof SocketTimeoutException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                        SharedPreferences widgetSP = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);

                        // Network-kind errors toast SS032, other admitted errors SS110, and only
                        // while the refresh-button or first-time flag is set.
                        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK) {
                            // widgetUpdate clears the first-time flag, so after the first update
                            // only a refresh-button press can bring the toast back.
                            if (widgetSP.getBoolean("widgetRefreshButtonClick", false) || widgetSP.getBoolean("widgetFirstTime", false))
                                Toast.makeText(context, context.getResources().getString(R.string.SS032), Toast.LENGTH_LONG).show();
                        } else if ((throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError()) || throwable instanceof SocketTimeoutException) {
                            if (widgetSP.getBoolean("widgetRefreshButtonClick", false) || widgetSP.getBoolean("widgetFirstTime", false))
                                Toast.makeText(context, context.getString(R.string.SS110), Toast.LENGTH_LONG).show();
                        }

                        // Error codes: 900 for a timeout, 800 for network, 502 for JSON, otherwise
                        // the HTTP response code. A timeout is tested first, so the casts below
                        // only run on a RetrofitException.
                        if (throwable instanceof SocketTimeoutException)
                            error = 900;
                        else if (((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK)
                            error = 800;
                        else if (((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON)
                            error = 502;
                        else
                            error = ((RetrofitException) throwable).getResponse().code();


                        // Appends the timestamp, a WID02 tag and the code to the running lists in
                        // widget preferences.
                        saveFAI01DataInSharedPref(String.valueOf(error), widgetSP);

                    }
                    // Runs for every error, recorded or not, so the refresh button returns.
                    widgetUpdate(false);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                    widgetUpdate(false);
                    Timber.e(e);
                }
            }

        };
    }

    /**
     * Converts the raw response into rows, caches them when newDataAvailable, records the row
     * count and unbind flag, then calls widgetUpdate(true); any exception instead calls
     * widgetUpdate(false).
     */
    private void fetch(boolean newDataAvailable) {

        try {
            SharedPreferences widgetMatchSP = context.getSharedPreferences("co.normetec.swipssports_widget_cached_matches", Context.MODE_PRIVATE);

            // Reused for each match row built in the loop.
            SwipsWidgetFixtures fixturesDouble;
            // Next row position, shared with the cache keys; it counts rows, not raw entries, so a
            // league entry advances it twice.
            int index = 0;

            // Raw layout types: 0 adds one match row, 1 a league header and a match row, 2 a
            // more-fixtures row, anything else is skipped without using a position.
            for (AppWidgetFavoriteFixtures appWidgetFavoriteFixtures : favoriteFixturesList) {

                // Raw type 0 becomes a row of layout type 1, the match layout in getViewAt.
                if (appWidgetFavoriteFixtures.getLayoutType() == 0) {
                    fixturesDouble = new FixtureBuilder(1).setMatchId(appWidgetFavoriteFixtures.getId())
                            .setLeagueId(appWidgetFavoriteFixtures.getLeague())
                            .setLeagueCategory(appWidgetFavoriteFixtures.getCategory())
                            .setTeam1Id(appWidgetFavoriteFixtures.getTeam1())
                            .setTeam2Id(appWidgetFavoriteFixtures.getTeam2())
                            .setTeam1EmblemUrl(appWidgetFavoriteFixtures.getTeam1EmblemUrl())
                            .setTeam2EmblemUrl(appWidgetFavoriteFixtures.getTeam2EmblemUrl())
                            .setTeam1Name(appWidgetFavoriteFixtures.getTeam1Name())
                            .setTeam2Name(appWidgetFavoriteFixtures.getTeam2Name())
                            .setTeam1NameModified(appWidgetFavoriteFixtures.getTeam1NameModified())
                            .setTeam2NameModified(appWidgetFavoriteFixtures.getTeam2NameModified())
                            .setTeam1Score(appWidgetFavoriteFixtures.getTeam1Score())
                            .setTeam2Score(appWidgetFavoriteFixtures.getTeam2Score())
                            .setElapsed(appWidgetFavoriteFixtures.getElapsed())
                            .setElapsedTime(appWidgetFavoriteFixtures.getElapsedtime())
                            .setElapsedPlus(appWidgetFavoriteFixtures.getElapsedPlus())
                            .setStatus(appWidgetFavoriteFixtures.getStatus())
                            .setStartDate(appWidgetFavoriteFixtures.getStartdate().substring(11, 16))
                            .setTeam1EmblemCacheVersion(appWidgetFavoriteFixtures.getHomeTeamEmblemCacheVersion())
                            .setTeam2EmblemCacheVersion(appWidgetFavoriteFixtures.getAwayTeamEmblemCacheVersion())
                            .setStatusType(appWidgetFavoriteFixtures.getStatusType())
                            .setSportType(appWidgetFavoriteFixtures.getSportType())
                            .setSecondHalfEnded(appWidgetFavoriteFixtures.getSecondhalfended())
                            .setSecondHalfStarted(appWidgetFavoriteFixtures.getSecondhalfstarted())
                            .setExStarted(appWidgetFavoriteFixtures.getExstarted())
                            .setTimeDiff(appWidgetFavoriteFixtures.getTimeDiff())
                            .setGameStartTime(appWidgetFavoriteFixtures.getGamestarted())
                            .setTeam1ExtraScore(appWidgetFavoriteFixtures.getTeam1ScoreExtra())
                            .setTeam2ExtraScore(appWidgetFavoriteFixtures.getTeam2ScoreExtra())
                            .setTeam1SoScore(appWidgetFavoriteFixtures.getTeam1ScoreSo())
                            .setTeam2SoScore(appWidgetFavoriteFixtures.getTeam2ScoreSo())
                            .build();


                    // Appended in response order, so row positions follow the response.
                    swipsWidgetFixturesList.add(fixturesDouble);

                    // Cached under the same index the row has in the list, so tmpMatchViewsFetch
                    // restores the same order.
                    matchFixtureCaching(appWidgetFavoriteFixtures, index, newDataAvailable);

                } else if (appWidgetFavoriteFixtures.getLayoutType() == 1) {

                    // Header row of layout type 0. If the start date begins with a yyyy-MM-dd
                    // date, the substring from 5 to 10 with dashes turned into slashes yields
                    // MM/dd; a start date shorter than 10 characters throws and fetch ends in
                    // widgetUpdate(false).
                    SwipsWidgetFixtures fixturesSingle = new LeagueLayoutBuilder(0).setLeagueId(appWidgetFavoriteFixtures.getLeague())
                            .setLeagueName(appWidgetFavoriteFixtures.getLeagueName())
                            .setStartDate(appWidgetFavoriteFixtures.getStartdate().substring(5, 10).replace("-", "/"))
                            .setMatchId(appWidgetFavoriteFixtures.getId())
                            .build();

                    swipsWidgetFixturesList.add(fixturesSingle);

                    // The header takes the current index, and the increment below moves the match
                    // row to the next one.
                    matchLeagueLayoutCaching(appWidgetFavoriteFixtures, index, newDataAvailable);
                    // Worked example: raw entries of type 1, 0 and 2 give header 0, match 1, match
                    // 2 and more-button 3, for a count of 4.
                    index++;


                    // The match row for the same entry; its time is the five characters from index
                    // 11 of the start date.
                    fixturesDouble = new FixtureBuilder(1).setMatchId(appWidgetFavoriteFixtures.getId())
                            .setLeagueId(appWidgetFavoriteFixtures.getLeague())
                            .setLeagueCategory(appWidgetFavoriteFixtures.getCategory())
                            .setTeam1Id(appWidgetFavoriteFixtures.getTeam1())
                            .setTeam2Id(appWidgetFavoriteFixtures.getTeam2())
                            .setTeam1EmblemUrl(appWidgetFavoriteFixtures.getTeam1EmblemUrl())
                            .setTeam2EmblemUrl(appWidgetFavoriteFixtures.getTeam2EmblemUrl())
                            .setTeam1Name(appWidgetFavoriteFixtures.getTeam1Name())
                            .setTeam2Name(appWidgetFavoriteFixtures.getTeam2Name())
                            .setTeam1NameModified(appWidgetFavoriteFixtures.getTeam1NameModified())
                            .setTeam2NameModified(appWidgetFavoriteFixtures.getTeam2NameModified())
                            .setTeam1Score(appWidgetFavoriteFixtures.getTeam1Score())
                            .setTeam2Score(appWidgetFavoriteFixtures.getTeam2Score())
                            .setElapsed(appWidgetFavoriteFixtures.getElapsed())
                            .setElapsedTime(appWidgetFavoriteFixtures.getElapsedtime())
                            .setElapsedPlus(appWidgetFavoriteFixtures.getElapsedPlus())
                            .setStatus(appWidgetFavoriteFixtures.getStatus())
                            .setStartDate(appWidgetFavoriteFixtures.getStartdate().substring(11, 16))
                            .setTeam1EmblemCacheVersion(appWidgetFavoriteFixtures.getHomeTeamEmblemCacheVersion())
                            .setTeam2EmblemCacheVersion(appWidgetFavoriteFixtures.getAwayTeamEmblemCacheVersion())
                            .setStatusType(appWidgetFavoriteFixtures.getStatusType())
                            .setSportType(appWidgetFavoriteFixtures.getSportType())
                            .setTimeDiff(appWidgetFavoriteFixtures.getTimeDiff())
                            .setGameStartTime(appWidgetFavoriteFixtures.getGamestarted())
                            .setTeam1ExtraScore(appWidgetFavoriteFixtures.getTeam1ScoreExtra())
                            .setTeam2ExtraScore(appWidgetFavoriteFixtures.getTeam2ScoreExtra())
                            .setTeam1SoScore(appWidgetFavoriteFixtures.getTeam1ScoreSo())
                            .setTeam2SoScore(appWidgetFavoriteFixtures.getTeam2ScoreSo())
                            .setSecondHalfStarted(appWidgetFavoriteFixtures.getSecondhalfstarted())
                            .setSecondHalfEnded(appWidgetFavoriteFixtures.getSecondhalfended())
                            .setExStarted(appWidgetFavoriteFixtures.getExstarted())
                            .build();

                    // Added right after its header so the pair stays together.
                    swipsWidgetFixturesList.add(fixturesDouble);

                    // Cached under the index after the header's.
                    matchFixtureCaching(appWidgetFavoriteFixtures, index, newDataAvailable);
                } else if (appWidgetFavoriteFixtures.getLayoutType() == 2) {
                    // More-fixtures row, layout type 2 with no match data.
                    SwipsWidgetFixtures fixtures = new LeagueLayoutBuilder(2)
                            .build();


                    swipsWidgetFixturesList.add(fixtures);

                    // Only the layout type is cached for this row.
                    moreFixtureLayoutCaching(index, newDataAvailable);
                } else continue;

                // Skipped for unknown raw types because of the continue above.
                index++;
            }

            // Marks that a cache exists, so the next onCreate shows cached rows at once.
            if (!widgetMatchSP.edit().putBoolean("widgetIsThisUnbind", true).commit())
                widgetMatchSP.edit().putBoolean("widgetIsThisUnbind", true).apply();

            // Written on every fetch, even when newDataAvailable is false and the cached entries
            // were not rewritten.
            if (!widgetMatchSP.edit().putInt("widgetTemporaryListSize", index).commit())
                widgetMatchSP.edit().putInt("widgetTemporaryListSize", index).apply();

            // true adds the "updated at" time to the header.
            widgetUpdate(true);

        } catch (Exception e) {
            // A failure part way leaves the rows added so far in the list.
            widgetUpdate(false);
            Timber.e(e);
        }

    }

    /**
     * Rebuilds the whole widget frame: refresh button back, list bound to the theme's service with
     * this widget's id, empty view, colours and texts. latestUpdate adds the update time. It then
     * asks the host to reload the list, which calls onDataSetChanged again.
     */
    private void widgetUpdate(boolean latestUpdate) {
        try {
            SharedPreferences widgetSP = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);
            // The first-time flag is cleared on every update, so the error toast in the callback
            // depends on it only until the first update.
            if (!widgetSP.edit().putBoolean("widgetFirstTime", false).commit())
                widgetSP.edit().putBoolean("widgetFirstTime", false).apply();

            // All placed widgets of this theme's provider, used to decide below whether to update
            // one widget or all of them.
            int ids[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, theme == 0 ? SwipsWidgetProviderDarkTheme.class : SwipsWidgetProviderLightTheme.class));

            // A fresh RemoteViews for the whole widget replaces the previous one, so every part
            // must be set again here.
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout);
            rv.setViewVisibility(R.id.widget_refresh_progress, View.INVISIBLE);
            rv.setViewVisibility(R.id.widget_refresh_button, View.VISIBLE);

            // The service intent carries this widget's id, which the constructor of the next
            // factory reads.
            Intent intent = new Intent(context, theme == 0 ? SwipsWidgetServiceDarkTheme.class : SwipsWidgetServiceLightTheme.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);

            rv.setImageViewResource(R.id.widget_header_theme, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_top_layout, R.color.widget_light_theme_top_layout));
            rv.setImageViewResource(R.id.widget_list_view_theme, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_bottom_layout, R.color.widget_light_theme_bottom_layout));

            // The list view id differs by theme, and the same id is used for the empty view and
            // the reload calls.
            rv.setRemoteAdapter(theme == 0 ? R.id.widget_list_view_dark : R.id.widget_list_view_light, intent);
            // The empty view appears whenever getCount reports 0.
            rv.setEmptyView(theme == 0 ? R.id.widget_list_view_dark : R.id.widget_list_view_light, R.id.widget_empty_layout);

            rv.setImageViewResource(R.id.widget_empty_layout_theme, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_bottom_layout, R.color.widget_light_theme_bottom_layout));
            // The empty-view text colours use the dark text colour or a light-theme colour made
            // for the empty view.
            rv.setTextColor(R.id.widget_no_match_msg1, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_empty_view_text)));
            rv.setTextColor(R.id.widget_no_match_msg2, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_text, R.color.widget_light_theme_empty_view_text)));

            rv.setTextColor(R.id.widget_updated_time, ContextCompat.getColor(context, chooseDrawableFromAppropriateTheme(theme, R.color.widget_dark_theme_update_text, R.color.widget_light_theme_update_text)));

            rv.setTextViewText(R.id.widget_no_match_msg1, context.getResources().getString(R.string.SS079));
            // From Android N the flagged fromHtml is used; older versions use the single-argument
            // form. Both underline SS082.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                rv.setTextViewText(R.id.widget_no_match_msg2, Html.fromHtml("<u>" + context.getResources().getString(R.string.SS082) + "</u>", Html.FROM_HTML_MODE_LEGACY));
            else
                rv.setTextViewText(R.id.widget_no_match_msg2, Html.fromHtml("<u>" + context.getResources().getString(R.string.SS082) + "</u>"));

            rv.setImageViewResource(R.id.widget_news_arrow, chooseDrawableFromAppropriateTheme(theme, R.drawable.and_widget_news_arrow, R.drawable.and_widget_news_arrow_wh));
            rv.setViewVisibility(R.id.widget_news_arrow, View.VISIBLE);

            // Adds the WO286 text and the current time as HH:mm in the default locale, e.g. 14:05.
            if (latestUpdate)
                rv.setTextViewText(R.id.widget_updated_time, context.getResources().getString(R.string.WO286) + " " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(DateUtilFuncs.getNow()));


            // With two or more widgets of this theme all are updated together; with one or none
            // only this widget's id is used.
            if (ids.length > 1) {
                AppWidgetManager.getInstance(context).updateAppWidget(ids, rv);
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(ids, theme == 0 ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
            } else {
                AppWidgetManager.getInstance(context).updateAppWidget(mAppWidgetId, rv);
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(mAppWidgetId, theme == 0 ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
            }
        } catch (Exception e) {
            // Fallback when building the frame fails: only the refresh button and progress are
            // reset, then the list is reloaded.
            try {
                SharedPreferences widgetSP = context.getSharedPreferences("co.normetec.swipssports_widget", Context.MODE_PRIVATE);
                if (!widgetSP.edit().putBoolean("widgetFirstTime", false).commit())
                    widgetSP.edit().putBoolean("widgetFirstTime", false).apply();

                // This minimal frame skips colours, texts and the adapter binding.
                RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout);
                int ids[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, theme == 0 ? SwipsWidgetProviderDarkTheme.class : SwipsWidgetProviderLightTheme.class));

                rv.setViewVisibility(R.id.widget_refresh_progress, View.INVISIBLE);
                rv.setViewVisibility(R.id.widget_refresh_button, View.VISIBLE);

                if (ids.length > 1) {
                    AppWidgetManager.getInstance(context).updateAppWidget(ids, rv);
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(ids, theme == 0 ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
                } else {
                    AppWidgetManager.getInstance(context).updateAppWidget(mAppWidgetId, rv);
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(mAppWidgetId, theme == 0 ? R.id.widget_list_view_dark : R.id.widget_list_view_light);
                }

                // The first failure is logged only after the fallback succeeds; a second failure
                // is logged by the inner catch.
                Crashlytics.logException(e);
                Timber.e(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }


        }
    }


    // Rebuilds the list from the cached matches.
    private void tmpMatchViewsFetch() {

        // Rebuilds rows from the cache written by fetch, in index order from 0 up to the stored
        // count, then redraws without an update time.
        try {
            SharedPreferences widgetMatchSP = context.getSharedPreferences("co.normetec.swipssports_widget_cached_matches", Context.MODE_PRIVATE);

            SwipsWidgetFixtures fixtures;

            // The count is re-read on every pass; a missing count gives 0 and adds nothing.
            for (int i = 0; i < widgetMatchSP.getInt("widgetTemporaryListSize", 0); i++) {
                // Cached layout type 0 is a league header; a missing entry also reads as 0 and
                // becomes a header with empty strings.
                if (widgetMatchSP.getInt("layoutType()" + i, 0) == 0) {

                    // The cached date is already in its shown form, so it goes straight into
                    // setStartDate.
                    fixtures = new LeagueLayoutBuilder(0).setLeagueId(widgetMatchSP.getInt("getLeague()" + i, 0))
                            .setLeagueName(widgetMatchSP.getString("getLeagueName()" + i, ""))
                            .setStartDate(widgetMatchSP.getString("getStartdate()" + i, ""))
                            .setMatchId(widgetMatchSP.getInt("getId()" + i, 0))
                            .build();

                    swipsWidgetFixturesList.add(fixtures);
                } else if (widgetMatchSP.getInt("layoutType()" + i, 0) == 1) {

                    // Every field falls back to 0 or an empty string when missing; an empty status
                    // string shows as the unknown-status message in getViewAt.
                    fixtures = new FixtureBuilder(1).setMatchId(widgetMatchSP.getInt("getId()" + i, 0))
                            .setLeagueId(widgetMatchSP.getInt("getLeague()" + i, 0))
                            .setLeagueCategory(widgetMatchSP.getInt("getCategory()" + i, 0))
                            .setTeam1Id(widgetMatchSP.getInt("getTeam1()" + i, 0))
                            .setTeam2Id(widgetMatchSP.getInt("getTeam2()" + i, 0))
                            .setTeam1EmblemUrl(widgetMatchSP.getString("getTeam1EmblemUrl()" + i, ""))
                            .setTeam2EmblemUrl(widgetMatchSP.getString("getTeam2EmblemUrl()" + i, ""))
                            .setTeam1Name(widgetMatchSP.getString("getTeam1Name()" + i, ""))
                            .setTeam2Name(widgetMatchSP.getString("getTeam2Name()" + i, ""))
                            .setTeam1NameModified(widgetMatchSP.getString("getTeam1NameModified()" + i, ""))
                            .setTeam2NameModified(widgetMatchSP.getString("getTeam2NameModified()" + i, ""))
                            .setTeam1Score(widgetMatchSP.getInt("getTeam1Score()" + i, 0))
                            .setTeam2Score(widgetMatchSP.getInt("getTeam2Score()" + i, 0))
                            .setElapsed(widgetMatchSP.getInt("getElapsed()" + i, 0))
                            .setElapsedTime(widgetMatchSP.getInt("getElapsedtime()" + i, 0))
                            .setElapsedPlus(widgetMatchSP.getInt("getElapsedPlus()" + i, 0))
                            .setStatus(widgetMatchSP.getInt("getStatus()" + i, 0))
                            .setStartDate(widgetMatchSP.getString("getStartdate()" + i, ""))
                            .setTeam1EmblemCacheVersion(widgetMatchSP.getInt("getHomeTeamEmblemCacheVersion()" + i, 0))
                            .setTeam2EmblemCacheVersion(widgetMatchSP.getInt("getAwayTeamEmblemCacheVersion()" + i, 0))
                            .setStatusType(widgetMatchSP.getString("getStatusType()" + i, ""))
                            .setSportType(widgetMatchSP.getInt("getSportType()" + i, 0))
                            .setSecondHalfEnded(widgetMatchSP.getString("getSecondhalfended()" + i, ""))
                            .setSecondHalfStarted(widgetMatchSP.getString("getSecondhalfstarted()" + i, ""))
                            .setExStarted(widgetMatchSP.getString("getExstarted()" + i, ""))
                            .setTimeDiff(widgetMatchSP.getInt("getTimeDiff()" + i, 0))
                            .setGameStartTime(widgetMatchSP.getString("getGamestarted()" + i, ""))
                            .setTeam1ExtraScore(widgetMatchSP.getInt("getTeam1ScoreExtra()" + i, 0))
                            .setTeam2ExtraScore(widgetMatchSP.getInt("getTeam2ScoreExtra()" + i, 0))
                            .setTeam1SoScore(widgetMatchSP.getInt("getTeam1ScoreSo()" + i, 0))
                            .setTeam2SoScore(widgetMatchSP.getInt("getTeam2ScoreSo()" + i, 0))
                            .build();

                    swipsWidgetFixturesList.add(fixtures);
                } else if (widgetMatchSP.getInt("layoutType()" + i, 0) == 2) {
                    // Only the layout type is needed to rebuild the more-fixtures row.
                    fixtures = new LeagueLayoutBuilder(2).build();

                    swipsWidgetFixturesList.add(fixtures);
                }
            }

            // Redraws so the host reloads the list with the cached rows.
            widgetUpdate(false);
        } catch (Exception e) {
            widgetUpdate(false);
            Crashlytics.logException(e);
        }


    }

    /**
     * Writes a header row under index i, only when newDataAvailable; each value goes through its
     * own apply().
     */
    private void matchLeagueLayoutCaching(AppWidgetFavoriteFixtures appWidgetFavoriteFixture, int i, boolean newDataAvailable) {
        if (newDataAvailable) {
            try {
                SharedPreferences widgetMatchSP = context.getSharedPreferences("co.normetec.swipssports_widget_cached_matches", Context.MODE_PRIVATE);

                // Layout type 0 marks a header for tmpMatchViewsFetch.
                widgetMatchSP.edit().putInt("layoutType()" + i, 0).apply();
                widgetMatchSP.edit().putInt("getLeague()" + i, appWidgetFavoriteFixture.getLeague()).apply();
                widgetMatchSP.edit().putString("getLeagueName()" + i, appWidgetFavoriteFixture.getLeagueName()).apply();
                // Stores the reformatted date, the same text the header row shows.
                widgetMatchSP.edit().putString("getStartdate()" + i, appWidgetFavoriteFixture.getStartdate().substring(5, 10).replace("-", "/")).apply();
                widgetMatchSP.edit().putInt("getId()" + i, appWidgetFavoriteFixture.getId()).apply();

            } catch (Exception e) {
                widgetUpdate(false);

                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Writes every field a match row needs under index i, only when newDataAvailable, with keys
     * that tmpMatchViewsFetch reads back by the same names.
     */
    private void matchFixtureCaching(AppWidgetFavoriteFixtures fixturesDouble, int i, boolean newDataAvailable) {
        if (newDataAvailable) {
            try {
                SharedPreferences widgetMatchSP = context.getSharedPreferences("co.normetec.swipssports_widget_cached_matches", Context.MODE_PRIVATE);

                // Layout type 1 marks a match row. Keys such as getId() and getLeague() are shared
                // with header rows, which is fine because each index holds one row.
                widgetMatchSP.edit().putInt("layoutType()" + i, 1).apply();
                widgetMatchSP.edit().putInt("getId()" + i, fixturesDouble.getId()).apply();
                widgetMatchSP.edit().putInt("getLeague()" + i, fixturesDouble.getLeague()).apply();
                widgetMatchSP.edit().putInt("getCategory()" + i, fixturesDouble.getCategory()).apply();
                widgetMatchSP.edit().putInt("getTeam1()" + i, fixturesDouble.getTeam1()).apply();
                widgetMatchSP.edit().putInt("getTeam2()" + i, fixturesDouble.getTeam2()).apply();

                widgetMatchSP.edit().putString("getTeam1EmblemUrl()" + i, fixturesDouble.getTeam1EmblemUrl()).apply();
                widgetMatchSP.edit().putString("getTeam2EmblemUrl()" + i, fixturesDouble.getTeam2EmblemUrl()).apply();

                widgetMatchSP.edit().putString("getTeam1Name()" + i, fixturesDouble.getTeam1Name()).apply();
                widgetMatchSP.edit().putString("getTeam2Name()" + i, fixturesDouble.getTeam2Name()).apply();

                widgetMatchSP.edit().putString("getTeam1NameModified()" + i, fixturesDouble.getTeam1NameModified()).apply();
                widgetMatchSP.edit().putString("getTeam2NameModified()" + i, fixturesDouble.getTeam2NameModified()).apply();

                widgetMatchSP.edit().putInt("getTeam1Score()" + i, fixturesDouble.getTeam1Score()).apply();
                widgetMatchSP.edit().putInt("getTeam2Score()" + i, fixturesDouble.getTeam2Score()).apply();
                widgetMatchSP.edit().putInt("getElapsed()" + i, fixturesDouble.getElapsed()).apply();

                widgetMatchSP.edit().putInt("getElapsedtime()" + i, fixturesDouble.getElapsedtime()).apply();
                widgetMatchSP.edit().putInt("getElapsedPlus()" + i, fixturesDouble.getElapsedPlus()).apply();

                widgetMatchSP.edit().putInt("getStatus()" + i, fixturesDouble.getStatus()).apply();

                // Stores the five characters from index 11, the same text fetch puts into the row.
                widgetMatchSP.edit().putString("getStartdate()" + i, fixturesDouble.getStartdate().substring(11, 16)).apply();

                widgetMatchSP.edit().putInt("getHomeTeamEmblemCacheVersion()" + i, fixturesDouble.getHomeTeamEmblemCacheVersion()).apply();
                widgetMatchSP.edit().putInt("getAwayTeamEmblemCacheVersion()" + i, fixturesDouble.getAwayTeamEmblemCacheVersion()).apply();

                widgetMatchSP.edit().putString("getStatusType()" + i, fixturesDouble.getStatusType()).apply();
                widgetMatchSP.edit().putInt("getSportType()" + i, fixturesDouble.getSportType()).apply();
                widgetMatchSP.edit().putString("getSecondhalfended()" + i, fixturesDouble.getSecondhalfended()).apply();

                widgetMatchSP.edit().putString("getSecondhalfstarted()" + i, fixturesDouble.getSecondhalfstarted()).apply();
                widgetMatchSP.edit().putString("getExstarted()" + i, fixturesDouble.getExstarted()).apply();

                widgetMatchSP.edit().putInt("getTimeDiff()" + i, fixturesDouble.getTimeDiff()).apply();

                widgetMatchSP.edit().putString("getGamestarted()" + i, fixturesDouble.getGamestarted()).apply();
                widgetMatchSP.edit().putInt("getTeam1ScoreExtra()" + i, fixturesDouble.getTeam1ScoreExtra()).apply();
                widgetMatchSP.edit().putInt("getTeam2ScoreExtra()" + i, fixturesDouble.getTeam2ScoreExtra()).apply();
                widgetMatchSP.edit().putInt("getTeam1ScoreSo()" + i, fixturesDouble.getTeam1ScoreSo()).apply();
                widgetMatchSP.edit().putInt("getTeam2ScoreSo()" + i, fixturesDouble.getTeam2ScoreSo()).apply();
            } catch (Exception e) {
                widgetUpdate(false);

                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Writes only layout type 2 under index i, only when newDataAvailable.
     */
    private void moreFixtureLayoutCaching(int i, boolean newDataAvailable) {
        if (newDataAvailable) {
            try {
                SharedPreferences widgetMatchSP = context.getSharedPreferences("co.normetec.swipssports_widget_cached_matches", Context.MODE_PRIVATE);

                widgetMatchSP.edit().putInt("layoutType()" + i, 2).apply();
            } catch (Exception e) {

                widgetUpdate(false);
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Adds one entry to each of three comma-separated lists in the widget preferences: UTC time,
     * the WID02 tag and the error code.
     */
    private void saveFAI01DataInSharedPref(String error, SharedPreferences widgetSP) {

        // Each call appends, so the lists grow with every error: after two timeouts
        // wid02_error_val_int holds "900,900,".
        appendFAI01ParamsToPrevValue("wid02_error_ts", DomainUtils.getUTCTimeStringFromDate(new Date()) + ",", widgetSP);
        appendFAI01ParamsToPrevValue("wid02_error_cur", "WID02,", widgetSP);
        appendFAI01ParamsToPrevValue("wid02_error_val_int", error + ",", widgetSP);
    }

    /**
     * Reads the current text (empty when missing), appends the given piece, and stores the result
     * with apply().
     */
    private void appendFAI01ParamsToPrevValue(String what, String prevValue, SharedPreferences widgetSP) {
        widgetSP.edit().putString(what, widgetSP.getString(what, "") + (prevValue)).apply();
    }

    /**
     * Six distinct row layouts can come from getViewAt: league header and its shrink version,
     * match and its shrink version, more-fixtures and the empty row; the loading view reuses a
     * match layout.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }
}
