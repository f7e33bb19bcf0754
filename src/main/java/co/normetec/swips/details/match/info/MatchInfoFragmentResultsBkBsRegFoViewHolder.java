/*
 * Binds one past-match row in the match-info list. The row shows the date, team names and scores,
 * with the left/right order depending on the sport. It also shows a bottom spacer on the last row
 * or a divider on every other row. Clicking the row opens the detail screen for that match through
 * DetailedActivity. isFinished picks between two display modes: colouring the winning side in the
 * theme's main colour with the badge hidden, or keeping neutral colours and showing a win, draw or
 * lose badge from the view of team1Or2OfMatch. drawWTRDeviceWidth sizes the row from the screen
 * width and is called separately from bindData.
 */
package co.normetec.swips.details.match.info;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import timber.log.Timber;

public class MatchInfoFragmentResultsBkBsRegFoViewHolder extends RecyclerView.ViewHolder {
    TextView date_tv, leTe_tv, leTeScore_tv, dash_tv, riTeScore_tv, riTe_tv;
    View result_v, divider_v;
    Space marginBot_sp;

    View view;

    /**
     * Tag string; not read in this class.
     */
    public static final String TAG = "MatResultsFoViewHolder";

    public MatchInfoFragmentResultsBkBsRegFoViewHolder(View itemView) {
        super(itemView);
        view = itemView;

        date_tv = itemView.findViewById(R.id.date_tv);
        leTe_tv = itemView.findViewById(R.id.leTe_tv);
        leTeScore_tv = itemView.findViewById(R.id.leTeScore_tv);
        dash_tv = itemView.findViewById(R.id.dash_tv);
        riTeScore_tv = itemView.findViewById(R.id.riTeScore_tv);
        riTe_tv = itemView.findViewById(R.id.riTe_tv);
        result_v = itemView.findViewById(R.id.result_v);
        divider_v = itemView.findViewById(R.id.divider_v);
        marginBot_sp = itemView.findViewById(R.id.marginBot_sp);
    }

    /**
     * Row height is one ninth of the screen width and the spacer height is one eighteenth, using
     * integer division, e.g. 1080 px wide gives 120 px and 60 px.
     */
    public void drawWTRDeviceWidth() {
        int deviceWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;

        ConstraintLayout constBc_cl = view.findViewById(R.id.entire_layout);
        LinearLayout.LayoutParams llParamsEntireLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, deviceWidth/9);
        constBc_cl.setLayoutParams(llParamsEntireLayout);

        LinearLayout.LayoutParams llParamsMarginBot_sp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, deviceWidth/18);
        marginBot_sp.setLayoutParams(llParamsMarginBot_sp);
    }

    /**
     * context must be a DetailedActivity, because the click handler casts it. team1Or2OfMatch is
     * compared with the match's team1 id to decide whose result the badge shows.
     */
    public void bindData(final Context context, boolean isFinished, int team1Or2OfMatch, final Match result, final boolean isLastOfAll, final int colorTheme) {
        try {
            date_tv.setText(result.getStartdate());

            Timber.d("dateAndSport" + result.getStartdate() + ", " + result.getSport());

            // Sport 1 shows the home team on the left, other sports show the away team on the left
            if (result.getSport() == ConstantsData.FOOTBALL) {
                // In this branch team1 (home) is on the left. The else branch swaps both the names
                // and the scores, so the left column is always the side the highlight logic below
                // treats as left.
                leTeScore_tv.setText(String.valueOf(result.getTotal_team1_score()));
                riTeScore_tv.setText(String.valueOf(result.getTotal_team2_score()));
                leTe_tv.setText(result.getHome_team_mid_name());
                riTe_tv.setText(result.getAway_team_mid_name());
            } else {
                leTeScore_tv.setText(String.valueOf(result.getTotal_team2_score()));
                riTeScore_tv.setText(String.valueOf(result.getTotal_team1_score()));
                leTe_tv.setText(result.getAway_team_mid_name());
                riTe_tv.setText(result.getHome_team_mid_name());
            }

            // The spacer appears only on the last row and the divider on every other row, so
            // exactly one of the two is visible.
            marginBot_sp.setVisibility(GUIUtilFuncs.getVisibility(isLastOfAll));

            divider_v.setVisibility(GUIUtilFuncs.getVisibility(!isLastOfAll));

            // Replaced on every bind, so a recycled row always opens the match it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundleDetails = new Bundle();

                    // Regular plus extra-time score, e.g. 2 and 1 give "3"; shoot-out goals are
                    // not included here.
                    bundleDetails.putString("team1Score", String.valueOf(result.getTeam1_score() + result.getTeam1_score_extra()));
                    bundleDetails.putString("team2Score", String.valueOf(result.getTeam2_score() + result.getTeam2_score_extra()));
                    bundleDetails.putInt("team1Id", result.getTeam1());
                    bundleDetails.putInt("team2Id", result.getTeam2());
                    bundleDetails.putInt("homeTeamImgCacheVersion", result.getHomeTeamImageCacheVersion());
                    bundleDetails.putInt("awayTeamImgCacheVersion", result.getAwayTeamImageCacheVersion());
                    bundleDetails.putInt("leagueImgCacheVersion", result.getLeagueImgCacheVersion());
                    bundleDetails.putString("team1Name", result.getHome_team_name());
                    bundleDetails.putString("team2Name", result.getAway_team_name());
                    // Every row opened from this list is marked as finished, both in the bundle
                    // and in the following key.
                    bundleDetails.putString("status_type", "finished");

                    ((DetailedActivity) context).startDetailedActivity(new StartDetailedActivityEvent(
                            result.getId(),
                            5,
                            result.getSport(),
                            102,
                            true,
                            UtilFuncs.createTeam1Team2StatusTypeLeagueIdStringForMatchFollowings(
                                    result.getTeam1(),
                                    result.getTeam2(),
                                    "finished",
                                    result.getLeague(),
                                    result.getStartdate()
                            ),
                            result.getLeagueCategory(),
                            bundleDetails));
                }
            });

            // In this mode the badge is hidden and the winning side's name and score use the
            // theme's main colour.
            if (isFinished) {
                result_v.setVisibility(View.INVISIBLE);
                // Because && binds tighter than ||, the left side is highlighted when: in
                // football, team1's total plus shoot-out beats team2's, e.g. 1+4 against 1+3; or,
                // in other sports, team1's total is lower than team2's, which means the away side
                // shown on the left won. Shoot-out goals only count for football.
                if ((result.getTotal_team1_score() + result.getTeam1_score_so()) > (result.getTotal_team2_score() + result.getTeam2_score_so())
                        && result.getSport() == ConstantsData.FOOTBALL
                        || result.getTotal_team1_score() < result.getTotal_team2_score()
                        && result.getSport() != ConstantsData.FOOTBALL) {
                    leTe_tv.setTextColor(GUIUtilFuncs.getColorMain(context, colorTheme));
                    leTeScore_tv.setTextColor(GUIUtilFuncs.getColorMain(context, colorTheme));
                    riTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                    riTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                } else if ((result.getTotal_team1_score() + result.getTeam1_score_so()) < (result.getTotal_team2_score() + result.getTeam2_score_so()) && result.getSport() == ConstantsData.FOOTBALL
                        || result.getTotal_team1_score() > result.getTotal_team2_score() && result.getSport() != ConstantsData.FOOTBALL) {
                    // The mirror case: the right-hand side won, so it takes the main colour.
                    leTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                    leTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                    riTe_tv.setTextColor(GUIUtilFuncs.getColorMain(context, colorTheme));
                    riTeScore_tv.setTextColor(GUIUtilFuncs.getColorMain(context, colorTheme));
                } else {
                    // A level score leaves both sides in the primary text colour.
                    leTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                    leTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                    riTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                    riTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                }
            } else {
                // In this mode no side is highlighted; the badge alone shows the outcome.
                leTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                leTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                riTe_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                riTeScore_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, colorTheme));
                result_v.setVisibility(View.VISIBLE);

                // Totals including shoot-out goals are compared, so 2+0 against 2+0 shows the draw
                // badge, while 1+4 against 1+3 falls through to the win/lose checks.
                if ((result.getTotal_team1_score() + result.getTeam1_score_so()) == (result.getTotal_team2_score() + result.getTeam2_score_so())) {
                    result_v.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_draw));
                } else if (team1Or2OfMatch == result.getTeam1()) {
                    if ((result.getTotal_team1_score() + result.getTeam1_score_so()) > (result.getTotal_team2_score() + result.getTeam2_score_so())) {
                        result_v.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_win));
                    } else {
                        result_v.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_lose));
                    }
                } else {
                    if ((result.getTotal_team2_score() + result.getTeam2_score_so()) > (result.getTotal_team1_score() + result.getTeam1_score_so())) {
                        result_v.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_win));
                    } else {
                        result_v.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_lose));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception stops the binding, is printed and is not rethrown, so the row may be
            // left partly updated.
            e.printStackTrace();
        }
    }
}
