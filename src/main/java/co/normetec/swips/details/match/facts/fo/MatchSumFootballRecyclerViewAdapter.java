/*
 * Supplies the rows of the football match facts list. Data arrives through setMatchDetailsInfo,
 * and setDetailedActivity must run before any row is created because it supplies the inflater.
 * Rows are laid out in this order: a highlights-or-ranking row when the status type is "finished";
 * one row per MatchContent; then, only when the match is not finished, a broadcast title, a
 * broadcast row and one row per live video; and last a cheer row when the match is in progress.
 * getItemCount, getItemViewType and onBindViewHolder each rebuild this layout from the same
 * fields, so they must be changed together.
 */
package co.normetec.swips.details.match.facts.fo;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchContent;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.facts.BroadcastInfoViewHolder;
import co.normetec.swips.details.match.facts.BroadcastTitleViewHolder;
import co.normetec.swips.details.match.facts.bkbs.GotoCheerViewHolder;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import timber.log.Timber;

public class MatchSumFootballRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * NEUTRALSTAT reuses the home layout.
     */
    public static final int HOMESTAT = 0;
    public static final int AWAYSTAT = 1;
    public static final int HOME_PENALTYSHOOTOUT = 2;
    public static final int AWAY_PENALTYSHOOTOUT = 3;
    public static final int VIDEOHIGHLIGHTS_OR_TEAMRANKING = 4;
    public static final int CHEER = 5;
    public static final int NEUTRALSTAT = -1;
    public static int BROADCAST_TITLE_VIEW = 6;
    public static int BROADCAST_INFO_VIEW = 7;
    private Typeface robotoBold;
    private Typeface regular;
    private int themeType;
    private List<MatchContent> matchContents;
    private DetailedActivity detailedActivity;
    private LayoutInflater inflater;
    private String matchStatusType;
    private boolean hasHighlightsAfterMatchEnd;
    private boolean inProgress;
    private String broadcast;
    private List<Video> liveVideosList;
    private int standing_available;

    /**
     * The regular font comes before the bold one in the parameter list.
     */
    public MatchSumFootballRecyclerViewAdapter(Typeface rRegular, Typeface rBold, int themeType) {
        this.robotoBold = rBold;
        this.regular = rRegular;
        this.themeType = themeType;
        // Starts as an empty string rather than null because the bind and type methods call equals
        // on it directly.
        this.matchStatusType = "";
        hasHighlightsAfterMatchEnd = false;
        inProgress = false;
    }

    /**
     * Must be called before the list is shown: onCreateViewHolder uses the inflater taken here,
     * and binding uses the activity for resources.
     */
    public void setDetailedActivity(DetailedActivity da) {
        detailedActivity = da;
        inflater = da.getLayoutInflater();
        notifyDataSetChanged();
    }

    /**
     * Replaces all display state in one call and refreshes every row; the lists are kept by
     * reference, so later changes made by the caller appear on the next bind.
     */
    public void setMatchDetailsInfo(List<MatchContent> matchContents, String matchStatusType,
                                    boolean hasHighlightsAfterMatchEnd, boolean inProgress,
                                    String broadcast, List<Video> liveVideosList,
                                    int available) {
        this.matchContents = matchContents;
        this.matchStatusType = matchStatusType;
        this.hasHighlightsAfterMatchEnd = hasHighlightsAfterMatchEnd;
        this.inProgress = inProgress;
        this.broadcast = broadcast;
        this.liveVideosList = liveVideosList;
        this.standing_available = available;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any inflate or holder error is logged and rethrown.
        try {
            View view;
            RecyclerView.ViewHolder baseViewHolder = null;

            // Highlight, cheer and broadcast types get their own holders; every other code,
            // including an unknown one, goes to the match summary holder, with the away penalty
            // shootout layout as the last fallback.
            if (viewType == VIDEOHIGHLIGHTS_OR_TEAMRANKING) {
                view = inflater.inflate(R.layout.frag_ma_fo_facts_video_highlights_or_team_ranking, parent, false);
                GUIUtilFuncs.updateFonts(view, robotoBold, regular);
                baseViewHolder = new TeamRankingOrVideoHighLightsViewHolderViewHolder(view);
            } else if (viewType == CHEER) {
                view = inflater.inflate(R.layout.frag_ma_facts_cheer, parent, false);
                GUIUtilFuncs.updateFonts(view, robotoBold, regular);
                baseViewHolder = new GotoCheerViewHolder(view);
                ((GotoCheerViewHolder) baseViewHolder).setTypeface(
                        GUIUtilFuncs.drawRoundedRect(detailedActivity, themeType, R.attr.textColorPrimary,
                                view.findViewById(R.id.gotoCheerText)));
            } else if (viewType == BROADCAST_TITLE_VIEW) {
                view = inflater.inflate(R.layout.item_recyclerview_detailed_match_facts_broadcast_title, parent, false);
                GUIUtilFuncs.updateFonts(view, robotoBold, regular);
                baseViewHolder = new BroadcastTitleViewHolder(view);
            } else if (viewType == BROADCAST_INFO_VIEW) {
                view = inflater.inflate(R.layout.item_recyclerview_detailed_match_facts_broadcast_info, parent, false);
                GUIUtilFuncs.updateFonts(view, robotoBold, regular);
                baseViewHolder = new BroadcastInfoViewHolder(view);
            } else {
                if (viewType == NEUTRALSTAT) {
                    view = inflater.inflate(R.layout.item_recyclerview_detailed_match_summary_football_home, parent, false);
                } else if (viewType == HOMESTAT) {
                    view = inflater.inflate(R.layout.item_recyclerview_detailed_match_summary_football_home, parent, false);
                } else if (viewType == AWAYSTAT) {
                    view = inflater.inflate(R.layout.item_recyclerview_detailed_match_summary_football_away, parent, false);
                } else if (viewType == HOME_PENALTYSHOOTOUT) {
                    view = inflater.inflate(R.layout.item_recyclerview_detailed_match_summary_football_home_penaltyshootout, parent, false);
                } else {
                    //AWAY penalty shootout
                    view = inflater.inflate(R.layout.item_recyclerview_detailed_match_summary_football_away_penalty_shootout, parent, false);
                }

                GUIUtilFuncs.updateFonts(view, robotoBold, regular);
                baseViewHolder = new MatchSummaryFootballRecyclerViewHolder(view);
                ((MatchSummaryFootballRecyclerViewHolder) baseViewHolder).setTypeface(robotoBold, regular, themeType);
            }

            return baseViewHolder;
        } catch (Exception e) {
            Crashlytics.log("MatchSumFootballRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            // Rethrows after logging, so RecyclerView still sees the failure instead of getting a
            // null holder.
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A finished match shifts every content row down by one to make room for the ranking row
        // at position 0.
        int adjustForTeamRankingsVideoHighlights = matchStatusType.equals("finished") ? 1 : 0;

        int adjustedPosition = position;
        adjustedPosition -= adjustForTeamRankingsVideoHighlights; // Adjusts position for highlights/rankings

        // The branch order matches getItemViewType, so each cast lands on the holder made for that
        // position: the cheer test comes before the content range, and past the title a non-empty
        // broadcast takes the first slot ahead of the live videos.
        if (position == 0 && adjustForTeamRankingsVideoHighlights == 1) {
            ((TeamRankingOrVideoHighLightsViewHolderViewHolder) holder).bindData(detailedActivity, hasHighlightsAfterMatchEnd, standing_available);
        } else if (position == getItemCount() - 1 && inProgress) {
            ((GotoCheerViewHolder) holder).bindData(detailedActivity,
                    detailedActivity.getResources().getString(R.string.WO328),
                    detailedActivity.getResources().getString(R.string.SS068));
        } else if (adjustedPosition < matchContents.size()) {
            // Neutral content is bound with bindNeutralData on a holder inflated from the home
            // layout.
            if (getItemViewType(position) == NEUTRALSTAT) {
                ((MatchSummaryFootballRecyclerViewHolder) holder).bindNeutralData(detailedActivity, this.matchContents.get(adjustedPosition));
            } else {
                ((MatchSummaryFootballRecyclerViewHolder) holder).bindData(detailedActivity, this.matchContents.get(adjustedPosition));
            }
        } else if (adjustedPosition == matchContents.size()) {
            ((BroadcastTitleViewHolder) holder).bindData(detailedActivity.getResources().getString(R.string.WO063));
        } else if (adjustedPosition == matchContents.size() + 1 && broadcast != null && !broadcast.isEmpty()) {
            ((BroadcastInfoViewHolder) holder).bindBroadcastVideoData(detailedActivity, broadcast, themeType);
        } else {
            ((BroadcastInfoViewHolder) holder).bindLiveVideoData(detailedActivity, liveVideosList.get(adjustedPosition - matchContents.size() - 1 - liveVideoPositionModifier()), themeType);
        }
    }

    @Override
    public int getItemCount() {
        // Example: a match not finished and in progress, with 3 contents, a broadcast and 2 live
        // videos, has 0 + 1 cheer + 4 video rows (label, broadcast, 2 videos) = 5 extras. That
        // makes 8 rows: contents at 0–2, title at 3, broadcast at 4, videos at 5–6 and cheer at 7.
        int extraItems = numAdditionalElementsAdded(inProgress);

        // With no content list, only the extra rows are counted.
        if (matchContents == null) return extraItems;
        else return matchContents.size() + extraItems;
    }


    @Override
    public int getItemViewType(int position) {

        int adjustForTeamRankingsVideoHighlights = matchStatusType.equals("finished") ? 1 : 0;

        int adjustedPosition = position;
        adjustedPosition -= adjustForTeamRankingsVideoHighlights; // Adjusts position for highlights/rankings

        if (position == 0 && adjustForTeamRankingsVideoHighlights == 1) {
            return VIDEOHIGHLIGHTS_OR_TEAMRANKING;
        } else if (inProgress && position == getItemCount() - 1) {
            // The last row is the cheer row only when the match is in progress, and this test runs
            // before matchContents is indexed.
            return CHEER;
        } else if (adjustedPosition < matchContents.size()) {
            // Neutral status wins over the home/away split, so a neutral shootout entry still gets
            // NEUTRALSTAT.
            if (matchContents.get(adjustedPosition).isNeutralStatus()) {
                return NEUTRALSTAT;
            } else {
                int type = matchContents.get(adjustedPosition).getType();
                // types 5 and 6 are shown with the penalty shootout layouts
                if (matchContents.get(adjustedPosition).isHomeStat()) {
                    if (type == ConstantsData.MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_GOAL || type == ConstantsData.MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_MISS)
                        return HOME_PENALTYSHOOTOUT;
                    else
                        return HOMESTAT;
                } else {
                    if (type == ConstantsData.MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_GOAL || type == ConstantsData.MATCH_CONTENT_FOOTBALL_PENALTYSHOOTOUT_MISS)
                        return AWAY_PENALTYSHOOTOUT;
                    else
                        return AWAYSTAT;
                }
            }
        } else if (adjustedPosition == matchContents.size()) {
            // Every position after the title reports BROADCAST_INFO_VIEW, covering both the
            // broadcast row and the live video rows, so one holder type serves both.
            return BROADCAST_TITLE_VIEW;
        } else return BROADCAST_INFO_VIEW;
    }

    private int numAdditionalElementsAdded(boolean inProgress) {
        // Adds one ranking row for a finished match and one cheer row for a match in progress.
        int adjustForTeamRankingsVideoHighlights = matchStatusType.equals("finished") ? 1 : 0;
        int adjustForCheer = inProgress ? 1 : 0;
        return adjustForTeamRankingsVideoHighlights + adjustForCheer + numVideoRelatedElementsAdded();
    }

    private int numVideoRelatedElementsAdded() {
        int numAddedForBroadcastOrHighlights = 0;
        // Video rows are counted only for a known status type other than "finished", so a finished
        // match never shows the broadcast section, even when videos are present.
        if (matchStatusType != null && !matchStatusType.equals("finished")) {
            boolean hasBroadcast = hasBroadcast();
            boolean hasLiveVideos = liveVideosList != null && !liveVideosList.isEmpty();
            boolean hasAnyVideo = hasBroadcast || hasLiveVideos;
            if (hasAnyVideo) {
                //always add 1 for that label
                numAddedForBroadcastOrHighlights = 1;
            }
            if (hasBroadcast) {
                numAddedForBroadcastOrHighlights++;
            }
            if (hasLiveVideos) {
                // Each live video gets its own row after the label and the broadcast row.
                numAddedForBroadcastOrHighlights += liveVideosList.size();
            }
        }
        return numAddedForBroadcastOrHighlights;
    }

    private boolean hasBroadcast() {
        // Gives the same result as the non-empty check in onBindViewHolder, so the counted
        // broadcast row and the bound one agree.
        return broadcast != null && !broadcast.equals("");
    }

    /**
     * Assuming content and broadcast viewTypes remain contiguous,
     * broadcast info modifies its LiveVideo positions by 1 if it exists
     */
    private int liveVideoPositionModifier() {
        // Example with 3 contents and a match not finished: with a broadcast, the first video sits
        // at position 5 and its index is 5 − 3 − 1 − 1 = 0; without a broadcast it sits at
        // position 4 and its index is 4 − 3 − 1 − 0 = 0.
        return hasBroadcast() ? 1 : 0;
    }
}
