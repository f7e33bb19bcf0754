/*
 * Lays the match facts out as fixed rows. They are an optional highlights row, a title, a score
 * header, two team score rows and a second title. Next come one row per match record and, for
 * unfinished matches, a broadcast title, an optional broadcast row and one row per live video. A
 * trailing row follows while the match is in progress. getItemCount, getItemViewType and
 * onBindViewHolder all work out positions from the same flags and lists, so arithmetic changed in
 * one must change in the others. updateDeAct must run before any row is created, and setRecordData
 * replaces all the data and refreshes the whole list.
 */
package co.normetec.swips.details.match.facts.bkbs;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.MatchRecord;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.facts.BroadcastInfoViewHolder;
import co.normetec.swips.details.match.facts.BroadcastTitleViewHolder;
import co.normetec.swips.details.match.facts.VideoHighLightsViewHolder;
import co.normetec.swips.details.match.stats.fo.MatchRecFoFragmentViewHolder;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.views.viewholders.DetailedActivity.CTitleViewHolder;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MatchFactsBkFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; each one must stay distinct.
     */
    private static int HEADER_VIEW = 0;
    private static int SCORE_VIEW = 1;
    private static int DATA_VIEW = 2;
    private static int SCORE_VIEW_HEADER = 3;
    private static int HIGHLIGHTS_VIEW = 4;
    private static int GOTOCHEER_VIEW = 5;
    private static int BROADCAST_TITLE_VIEW = 6;
    private static int BROADCAST_INFO_VIEW = 7;
    private static int TEAM_RANKING = 8;

    Match match;
    /**
     * Starts as an empty list, so getItemCount works before setRecordData is first called.
     */
    private List<MatchRecord> recordData;
    boolean isHomeOnLeft, hasHighlights, overTime, inProgress;
    String team1Name;
    String team2Name;
    String broadcast;
    List<Video> liveVideosList;
    int homeTeamColor, awayTeamColor, scoreColor;
    LayoutInflater inflater;
    DetailedActivity deAct;
    /**
     * Score cells for the two team rows; they start as six empty strings until setRecordData
     * replaces them.
     */
    String[] team1Scores;
    String[] team2Scores;
    Typeface robotoBold;
    Typeface regular;
    Typeface medium;
    int themeType;

    /**
     * Fonts and theme stay fixed for the adapter's lifetime; the colours and the inflater come
     * later from updateDeAct.
     */
    public MatchFactsBkFragmentRecyclerViewAdapter(Typeface robotoBold, Typeface regular, Typeface medium, int themeType) {
        recordData = new ArrayList<>();
        this.robotoBold = robotoBold;
        this.regular = regular;
        this.medium = medium;
        team1Scores = new String[]{"", "", "", "", "", ""};
        team2Scores = new String[]{"", "", "", "", "", ""};
        this.themeType = themeType;

    }

    /**
     * Stores the activity, its inflater and the home, away and main colours for the current theme.
     * onCreateViewHolder and onBindViewHolder both read these, so this must be called before the
     * adapter is attached.
     */
    public void updateDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
        inflater = deAct.getLayoutInflater();
        homeTeamColor = GUIUtilFuncs.getColorHome(deAct, themeType);
        awayTeamColor = GUIUtilFuncs.getColorAway(deAct, themeType);
        scoreColor = GUIUtilFuncs.getColorMain(deAct, themeType);
    }

    /**
     * Keeps references to the given lists and arrays without copying, so later changes by the
     * caller show on the next bind. notifyDataSetChanged then makes the list recount its rows and
     * their types.
     */
    public void setRecordData(Match match, boolean isHomeOnLeft, String team1Name, String team2Name,
                              boolean overTime, String[] team1Scores, String[] team2Scores,
                              List<MatchRecord> recordData, boolean hasHighlights, boolean inProgress,
                              String broadcast, List<Video> liveVideosList) {

        this.match = match;
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.isHomeOnLeft = isHomeOnLeft;
        this.recordData = recordData;
        this.team1Scores = team1Scores;
        this.team2Scores = team2Scores;
        this.overTime = overTime;
        this.hasHighlights = hasHighlights;
        this.inProgress = inProgress;
        this.broadcast = broadcast;
        this.liveVideosList = liveVideosList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any failure is logged to Crashlytics and Timber, and rethrown.
        try {
            // create a new view
            View v;
            RecyclerView.ViewHolder viewHolder;
            // Both title rows use this layout with the bold font.
            if (viewType == HEADER_VIEW) {
                v = inflater.inflate(R.layout.item_recyclerview_c_ti, parent, false);
                viewHolder = new CTitleViewHolder(v);
                ((CTitleViewHolder) viewHolder).setTypeface(robotoBold);
                return viewHolder;
            }

            // The score header and the two team score rows share one holder class and differ only
            // in layout.
            if (viewType == SCORE_VIEW_HEADER || viewType == SCORE_VIEW) {
                if (viewType == SCORE_VIEW_HEADER) {
                    v = inflater.inflate(R.layout.item_recyclerview_bs_scores_header, parent, false);
                } else {
                    v = inflater.inflate(R.layout.item_recyclerview_bs_scores, parent, false);
                }
                viewHolder = new MatchFactsBkBsFragmentViewHolder(v);
                ((MatchFactsBkBsFragmentViewHolder) viewHolder).setTypeface(robotoBold, regular, medium);
                ((MatchFactsBkBsFragmentViewHolder) viewHolder).setThemeType(themeType);
                return viewHolder;
            }

            if (viewType == HIGHLIGHTS_VIEW) {
                v = inflater.inflate(R.layout.frag_ma_facts_video_highlights, parent, false);
                GUIUtilFuncs.updateFonts(v, robotoBold, regular);
                return new VideoHighLightsViewHolder(v);
            }

            if (viewType == GOTOCHEER_VIEW) {
                v = inflater.inflate(R.layout.frag_ma_facts_cheer, parent, false);
                GUIUtilFuncs.updateFonts(v, robotoBold, regular);
                viewHolder = new GotoCheerViewHolder(v);
                ((GotoCheerViewHolder) viewHolder).setTypeface(GUIUtilFuncs.drawRoundedRect(deAct, themeType, R.attr.textColorPrimary, v.findViewById(R.id.gotoCheerText)));
                return viewHolder;
            }

            if (viewType == DATA_VIEW) {
                v = inflater.inflate(R.layout.item_recyclerview_detailed_match_records, parent, false);
                // Record rows get a fixed height of 13/72 of the screen width. For example, a 1080
                // px wide screen gives 1080 * 13 / 72 = 195 px.
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, deAct.getResources().getDisplayMetrics().widthPixels * 13 / 72));
                viewHolder = new MatchRecFoFragmentViewHolder(v);
                GUIUtilFuncs.updateFonts(v, robotoBold, regular);
                ((MatchRecFoFragmentViewHolder) viewHolder).setThemeType(themeType);
                return viewHolder;
            }

            if (viewType == BROADCAST_TITLE_VIEW) {
                v = inflater.inflate(R.layout.item_recyclerview_detailed_match_facts_broadcast_title, parent, false);
                GUIUtilFuncs.updateFonts(v, robotoBold, regular);
                viewHolder = new BroadcastTitleViewHolder(v);
                return viewHolder;
            }

            // viewType == BROADCAST_INFO_VIEW:
            v = inflater.inflate(R.layout.item_recyclerview_detailed_match_facts_broadcast_info, parent, false);
            GUIUtilFuncs.updateFonts(v, robotoBold, regular);
            viewHolder = new BroadcastInfoViewHolder(v);
            return viewHolder;
        } catch (Exception e) {
            Crashlytics.log("MatchFactsBkFragmentRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every position moves down by one when a highlights row comes first. Example with
        // highlights, 3 records and not in progress: 0 is highlights, 1 the title, 2 the score
        // header, 3 the away row, 4 the home row, 5 the second title, and 6 to 8 are records.
        int nonEventPositionModifier = hasHighlights ? 1 : 0;
        int eventsPositionModifier = position - nonEventPositionModifier;
        // These checks follow the same order as getItemViewType, so each cast matches the holder
        // created for that position. The trailing in-progress check comes before the fixed rows,
        // just as it does there.
        if (position == 0 && nonEventPositionModifier != 0) {
            ((VideoHighLightsViewHolder) holder).bindData(deAct, deAct.getResources().getString(R.string.WO342), deAct.getResources().getString(R.string.WO180));
        } else if (position == getItemCount() - 1 && inProgress) {
            ((GotoCheerViewHolder) holder).bindData(deAct, deAct.getResources().getString(R.string.WO328), deAct.getResources().getString(R.string.SS068));
        } else if (eventsPositionModifier == 0) {
            ((CTitleViewHolder) holder).bindData(deAct.getString(R.string.WO092));
        } else if (eventsPositionModifier == 1) {
            ((MatchFactsBkBsFragmentViewHolder) holder).bindHeader(deAct, "", overTime);
        } else if (eventsPositionModifier == 2) {
            ((MatchFactsBkBsFragmentViewHolder) holder).bindData(team2Name, awayTeamColor, overTime, team2Scores, scoreColor, false);
        } else if (eventsPositionModifier == 3) {
            ((MatchFactsBkBsFragmentViewHolder) holder).bindData(team1Name, homeTeamColor, overTime, team1Scores, scoreColor, true);
        } else if (eventsPositionModifier == 4) {
            ((CTitleViewHolder) holder).bindData(deAct.getString(R.string.WO093));
        } else {
            // statsPosition counts from the first record row; values at or past recordData.size()
            // point into the broadcast and video rows.
            int statsPosition = eventsPositionModifier - 5;
            if (statsPosition < recordData.size())
                ((MatchRecFoFragmentViewHolder) holder).bindMatchData(deAct, recordData.get(statsPosition), 23);
            else {
                // If binding one of these rows fails, the error is logged and the row is left as
                // it is instead of ending the bind.
                try {
                    // Example with 3 records and a broadcast: statsPosition 3 is the broadcast
                    // title and 4 the broadcast row. Position 5 gives live video index 5 - 3 - 1 -
                    // 1 = 0.
                    if (statsPosition == recordData.size()) {
                        ((BroadcastTitleViewHolder) holder).bindData(deAct.getResources().getString(R.string.WO063));
                    } else if (statsPosition == recordData.size() + 1 && broadcast != null && !broadcast.isEmpty()) {
                        ((BroadcastInfoViewHolder) holder).bindBroadcastVideoData(deAct, broadcast, themeType);
                    } else {
                        // live videos follow the record rows, the broadcast title and the optional broadcast row
                        ((BroadcastInfoViewHolder) holder).bindLiveVideoData(deAct, liveVideosList.get(statsPosition - recordData.size() - 1 - liveVideoPositionModifier()), themeType);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 records, highlights, in progress, unfinished, with a broadcast and 2 live
        // videos. videoAdded = 1 + 1 + (1 title + 1 broadcast + 2 videos) = 6, so there are 3 + 5
        // + 6 = 14 rows.
        int videoAdded = numAdditionalElementsAdded(hasHighlights, inProgress);
        // With no records and no broadcast or video rows, the five fixed rows are left out.
        if (recordData != null && (recordData.size() != 0 || numVideoRelatedElementsAdded() != 0))
            return recordData.size() + 5 + videoAdded;
        else
            return videoAdded;
    }

    @Override
    public int getItemViewType(int position) {
        int nonEventPositionModifier = hasHighlights ? 1 : 0;
        int eventsPositionModifier = position - nonEventPositionModifier;

        // Must sort positions exactly as onBindViewHolder does, because the holder created for
        // each type is cast there by position.
        if (nonEventPositionModifier != 0 && position == 0)
            return HIGHLIGHTS_VIEW;
        else if (position == getItemCount() - 1 && inProgress)
            return GOTOCHEER_VIEW;
        else if (eventsPositionModifier == 0 || eventsPositionModifier == 4)
            return HEADER_VIEW;
        else if (eventsPositionModifier == 1)
            return SCORE_VIEW_HEADER;
        else if (eventsPositionModifier < 4) {
            // Reached only for offsets 2 and 3, the two team score rows.
            return SCORE_VIEW;
        } else {
            // Everything after the five fixed rows comes here: first the record rows, then the
            // broadcast title, then broadcast and live video rows, which share
            // BROADCAST_INFO_VIEW.
            int stats_position = eventsPositionModifier - 5;
            if (stats_position < recordData.size())
                return DATA_VIEW;
            else if (stats_position == recordData.size())
                return BROADCAST_TITLE_VIEW;
            else
                return BROADCAST_INFO_VIEW;

        }

    }

    /**
     * Counts the rows outside the fixed block and the records: one for highlights, one for the
     * in-progress row, plus the broadcast and video rows.
     */
    private int numAdditionalElementsAdded(boolean hasHighlights, boolean inProgress) {
        int numElements = 0;
        numElements += hasHighlights ? 1 : 0;
        numElements += inProgress ? 1 : 0;
        numElements += numVideoRelatedElementsAdded();
        return numElements;
    }

    /**
     * Adds rows only when the match has a status other than "finished". That means one title if
     * there is a broadcast or at least one live video, one broadcast row, and one row per video. A
     * finished match, a null match or a null status adds none.
     */
    private int numVideoRelatedElementsAdded() {
        int numElementsAdded = 0;
        if (match != null && (match.getStatus_type() != null) && !match.getStatus_type().equals("finished")) {
            boolean liveVideosBoolean = !(liveVideosList == null || liveVideosList.isEmpty());
            boolean broadcastBoolean = hasBroadcast();
            // + 1 for Title
            numElementsAdded += broadcastBoolean || liveVideosBoolean ? 1 : 0;
            numElementsAdded += broadcastBoolean ? 1 : 0;
            numElementsAdded += liveVideosBoolean ? liveVideosList.size() : 0;
        }
        return numElementsAdded;
    }

    private boolean hasBroadcast() {
        // Null and empty count the same here; the broadcast check in onBindViewHolder uses the
        // same rule through isEmpty.
        return !(broadcast == null || broadcast.equals(""));
    }

    private int liveVideoPositionModifier() {
        // Moves the live videos down one row when a broadcast row sits between the broadcast title
        // and the videos.
        return hasBroadcast() ? 1 : 0;
    }
}
