/*
 * Binds one finished match into a list row. It shows the date, league, short team names and total
 * scores, and sets the bottom spacer or the divider from the last-row flag. With hideResult it
 * hides the result icon and colours the side with the higher sum; otherwise it shows a draw, win
 * or lose icon from the point of view of teamId. A click packs scores, ids, names and image cache
 * versions into a Bundle and asks the hosting DetailedActivity to open the detail screen. The
 * constructor looks up the child views once, and bindData runs on every bind of a recycled row.
 */
package co.normetec.swips.details.match.info;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import timber.log.Timber;

public class MatchInfoFragmentResultsFullFoViewHolder extends RecyclerView.ViewHolder {

    // UI
    View view, result_v, divider_v;
    /**
     * The spacer and divider are both toggled on each bind, so a recycled row never keeps the
     * previous row's choice.
     */
    Space marginBot_sp;
    TextView date_tv, league_tv, leTe_tv, leTeScore_tv, dash_tv, riTeScore_tv, riTe_tv;


    // Utils
    public static final String TAG = "MatResultsFoViewHolder";


    /**
     * Every id must exist in the item layout. The casts to TextView and Space throw
     * ClassCastException if the layout uses other view types.
     */
    public MatchInfoFragmentResultsFullFoViewHolder(View itemView) {
        super(itemView);

        view = itemView;

        // UI
        date_tv = (TextView) itemView.findViewById(R.id.date_tv);
        league_tv = (TextView) itemView.findViewById(R.id.league_tv);
        leTe_tv = (TextView) itemView.findViewById(R.id.leTe_tv);
        leTeScore_tv = (TextView) itemView.findViewById(R.id.leTeScore_tv);
        dash_tv = (TextView) itemView.findViewById(R.id.dash_tv);
        riTeScore_tv = (TextView) itemView.findViewById(R.id.riTeScore_tv);
        riTe_tv = (TextView) itemView.findViewById(R.id.riTe_tv);
        result_v = itemView.findViewById(R.id.result_v);
        divider_v = itemView.findViewById(R.id.divider_v);
        marginBot_sp = (Space) itemView.findViewById(R.id.marginBot_sp);


    }

    /**
     * teamId decides whose win or loss the icon shows. colorIndex is only passed on to the
     * GUIUtilFuncs colour helpers.
     */
    public void bindData(final Context context, boolean hideResult, final int teamId, final Match result, boolean isLast, int colorIndex) {
        try {

            date_tv.setText(result.getStartdate());
            Timber.d("dateAndSport" + result.getStartdate() + ", " + result.getSport());
            league_tv.setText(result.getLeague_short_name());
            leTeScore_tv.setText(String.valueOf(result.getTotal_team1_score()));
            riTeScore_tv.setText(String.valueOf(result.getTotal_team2_score()));
            leTe_tv.setText(result.getHome_team_short_name());
            riTe_tv.setText(result.getAway_team_short_name());

            // Spacer and divider get opposite flags, so the last row is laid out differently from
            // every other row.
            marginBot_sp.setVisibility(GUIUtilFuncs.getVisibility(isLast));
            divider_v.setVisibility(GUIUtilFuncs.getVisibility(!isLast));

            // The listener captures this bind's result and context. Rebinding replaces it, so a
            // recycled row opens its current match.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle data = new Bundle();
                    // The score sent is the base score plus the extra score, not the total shown
                    // in the row: 1 plus 1 extra is sent as "2".
                    data.putString("team1Score", String.valueOf(result.getTeam1_score() + result.getTeam1_score_extra()));
                    data.putString("team2Score", String.valueOf(result.getTeam2_score() + result.getTeam2_score_extra()));
                    data.putInt("team1Id", result.getTeam1());
                    data.putInt("team2Id", result.getTeam2());
                    data.putInt("homeTeamImgCacheVersion", result.getHomeTeamImageCacheVersion());
                    data.putInt("awayTeamImgCacheVersion", result.getAwayTeamImageCacheVersion());
                    data.putInt("leagueImgCacheVersion", result.getLeagueImgCacheVersion());
                    data.putString("team1Name", result.getHome_team_name());
                    data.putString("team2Name", result.getAway_team_name());
                    // The status is fixed for every row. The cast to DetailedActivity below runs
                    // only on click, outside the try block, so a context of another type throws
                    // uncaught at that point.
                    data.putString("status_type", "finished");

                    ((DetailedActivity) context).startDetailedActivity(new StartDetailedActivityEvent(result.getId(), 5, result.getSport(), 102, true,
                            UtilFuncs.createTeam1Team2StatusTypeLeagueIdStringForMatchFollowings(result.getTeam1(), result.getTeam2(), "finished", result.getLeague(), result.getStartdate()), result.getLeagueCategory(), data));
                }
            });

            // Sides are compared on total plus the so score, e.g. 2+4 against 2+3 counts as a left
            // win though the totals tie. When hidden, the icon is replaced by colouring the higher
            // side. On equal sums both sides get the primary text colour.
            if (hideResult) {
                // Set result to invisible
                result_v.setVisibility(View.INVISIBLE);
                // Highlight winner with the main color
                if (result.getTotal_team1_score() + result.getTeam1_score_so() > result.getTotal_team2_score() + result.getTeam2_score_so()) {
                    // The left side has the higher sum, so its name and score take the main colour
                    // and the right side falls back to primary.
                    leTe_tv.setTextColor(GUIUtilFuncs.getColorMain(context, colorIndex));
                    leTeScore_tv.setTextColor(GUIUtilFuncs.getColorMain(context, colorIndex));
                    riTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));
                    riTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));
                } else if (result.getTotal_team1_score() + result.getTeam1_score_so() < result.getTotal_team2_score() + result.getTeam2_score_so()) {
                    leTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));
                    leTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));
                    riTe_tv.setTextColor(GUIUtilFuncs.getColorMain(context, colorIndex));
                    riTeScore_tv.setTextColor(GUIUtilFuncs.getColorMain(context, colorIndex));
                } else {
                    // With equal sums no side is highlighted.
                    leTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));
                    leTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));
                    riTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));
                    riTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));
                }
            } else {
                // All four colours are reset to primary, so a row that was highlighted in a hidden
                // bind does not keep the main colour.
                leTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));
                leTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));
                riTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));
                riTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorIndex));

                // The icon must be made visible again because a previous hidden bind of this
                // holder may have set it invisible.
                result_v.setVisibility(View.VISIBLE);
                // The draw is checked first, so the branches below only choose between win and
                // lose.
                if (result.getTotal_team1_score() + result.getTeam1_score_so() == result.getTotal_team2_score() + result.getTeam2_score_so()) {
                    result_v.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_draw));
                } else if (teamId == result.getTeam1()) {
                    // teamId is the left team, so a higher left sum means a win: 3+0 against 1+0
                    // gives the win icon.
                    if (result.getTotal_team1_score() + result.getTeam1_score_so() > result.getTotal_team2_score() + result.getTeam2_score_so()) {
                        result_v.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_win));
                    } else {
                        result_v.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_lose));
                    }
                } else {
                    // Any teamId other than team1 is judged from the right side, including an id
                    // that matches neither team.
                    if (result.getTotal_team2_score() + result.getTeam2_score_so() > result.getTotal_team1_score() + result.getTeam1_score_so()) {
                        result_v.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_win));
                    } else {
                        result_v.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_lose));
                    }
                }
            }
        } catch (Exception ex) {
            // A failure skips the remaining steps, so the row can keep text, colours or listener
            // from an earlier bind.
            ex.printStackTrace();
        }

    }
}
