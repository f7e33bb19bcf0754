/*
 * Shows a fixed list of matches as detail cards, all with the same layout. The constructor copies
 * the given list into a copy-on-write list and works out the emblem size from the screen width.
 * Each bind sets the fonts and emblem size on the holder, then passes the match together with its
 * display options, whether it is in progress, and whether it is the last row. A bind failure is
 * logged and swallowed, so that row may be left partly bound instead of crashing the list.
 */
package co.normetec.swips.main.scores;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.R;

import com.crashlytics.android.Crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public class SchedulesFragmentRecyclerViewAdapter extends RecyclerView.Adapter<SchedulesFragmentViewHolder> {

    private Activity activity;
    private Typeface regular, bold, medium;
    private String appLang;
    private String country;
    private LayoutInflater inflater;
    private boolean showDates;
    private boolean excludeImage;
    private int imageUsageLevel;
    private int teamEmblemWidth, teamEmblemHeight;
    private CopyOnWriteArrayList<Match> matches;     //All Copy-On-Write collections return a snapshot of the data.
    private boolean adjustAllMatchesForOngoing;
    private boolean showPreviewButton;
    private int infoType;
    private boolean fromOngoingActivity;// used on ongoing match pages to mark matches "in progress"
    private float density;
    private int mThemeType;

    public static final int MATCH_WILLPLAY = 0;
    public static final int MATCH_PLAYING = 1;
    public static final int MATCH_PLAYED = 2;


    private Match getMatch(int position) {
        return matches.get(position);
    }

    public SchedulesFragmentRecyclerViewAdapter(Activity activity, Typeface bold, Typeface regular, Typeface medium, String language, String
            country, boolean showDates, boolean excludeImage, int imageUsageLevel, List<Match> matches, boolean adjustAllMatchesForOngoing, boolean showPreviewButton, int infoType, boolean fromOngoingActivity, int themeType, float displayDensity) {
        this.activity = activity;
        this.medium = medium;
        this.regular = regular;
        this.bold = bold;
        this.appLang = language;
        this.country = country;
        this.inflater = activity.getLayoutInflater();
        this.showDates = showDates;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        // Emblems are square, 5/72 of the screen width: 1080 px gives 5400 / 72 = 75 px.
        teamEmblemWidth = activity.getResources().getDisplayMetrics().widthPixels * 5 / 72;
        teamEmblemHeight = teamEmblemWidth;
        // The caller's list is copied, so later changes to it do not reach the adapter.
        this.matches = new CopyOnWriteArrayList<>(matches);
        this.adjustAllMatchesForOngoing = adjustAllMatchesForOngoing;
        this.showPreviewButton = showPreviewButton;
        this.infoType = infoType;
        this.fromOngoingActivity = fromOngoingActivity;
        this.mThemeType = themeType;
        this.density = displayDensity;


    }

    /**
     * A failed inflate is logged and rethrown.
     */
    @Override
    public SchedulesFragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View v = inflater.inflate(R.layout.card_detail_match, parent, false);
            return new SchedulesFragmentViewHolder(v);
        } catch (Exception ex) {
            Crashlytics.log("SchedulesFragmentRecyclerViewAdapter");
            Crashlytics.logException(ex);
            Timber.e(ex);
            throw ex;
        }
    }

    @Override
    public void onBindViewHolder(SchedulesFragmentViewHolder viewHolder, int position) {

        try {
            Match match = getMatch(position);
            // A match is in progress only on ongoing pages, and only when its status type is
            // exactly "inprogress". Calling equals on the literal also handles a null status.
            final boolean isInProgress = fromOngoingActivity && "inprogress".equals(match.getStatus_type());
            viewHolder.setTypeface(activity, bold, regular, mThemeType, density);
            viewHolder.setEmblemWidthHeight(teamEmblemWidth, teamEmblemHeight);
            // The last-row flag is true only for position matches.size() - 1.
            viewHolder.bindData(activity, match, showDates, appLang, country, excludeImage, imageUsageLevel,
                    adjustAllMatchesForOngoing, isInProgress, position == matches.size() - 1, showPreviewButton, mThemeType);
        } catch (Exception e) {
            // Any exception during binding stops here, so the list keeps running.
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        // Any exception from size is logged and reported as zero rows.
        try {
            return matches.size();
        } catch (Exception ex) {
            Timber.e(ex);
            return 0;
        }
    }

}
