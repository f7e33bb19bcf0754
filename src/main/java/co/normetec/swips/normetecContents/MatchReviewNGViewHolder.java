/*
 * Shows the next game of each of two teams as a pair of side-by-side cards in a RecyclerView row.
 * The constructor binds the views through Butter Knife. setTypeface and setExcludeImg are called
 * before bindData, which fills each card from its NextGame, scales the text and loads the home and
 * away images. A card is left invisible when its game or team is null, or when filling it throws.
 * Tapping a card builds a StartDetailedActivityEvent with createDetEventFromNG and hands it to the
 * activity.
 */
package co.normetec.swips.normetecContents;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.NextGame;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class MatchReviewNGViewHolder extends RecyclerView.ViewHolder {

    /**
     * Read by bindData for all four image loads, so a change only takes effect on the next bind.
     */
    boolean excludeImg;

    @BindView(R.id.ngLeftTeamMatchLeague)
    TextView ngLeftTeamMatchLeague;

    @BindView(R.id.ngLeftTeamMatchDate)
    TextView ngLeftTeamMatchDate;

    @BindView(R.id.ngLeftTeamMatchHomeTeamImage)
    ImageView ngLeftTeamMatchHomeTeamImage;

    @BindView(R.id.ngLeftTeamMatchHomeTeamName)
    TextView ngLeftTeamMatchHomeTeamName;

    @BindView(R.id.ngLeftTeamMatchAwayTeamImage)
    ImageView ngLeftTeamMatchAwayTeamImage;

    @BindView(R.id.ngLeftTeamMatchAwayTeamName)
    TextView ngLeftTeamMatchAwayTeamName;

    @BindView(R.id.ngLeftTeamCard)
    CardView ngLeftTeamCard;

    @BindView(R.id.ngRightTeamMatchLeague)
    TextView ngRightTeamMatchLeague;

    @BindView(R.id.ngRightTeamMatchDate)
    TextView ngRightTeamMatchDate;

    @BindView(R.id.ngRightTeamMatchHomeTeamImage)
    ImageView ngRightTeamMatchHomeTeamImage;

    @BindView(R.id.ngRightTeamMatchHomeTeamName)
    TextView ngRightTeamMatchHomeTeamName;

    @BindView(R.id.ngRightTeamMatchAwayTeamImage)
    ImageView ngRightTeamMatchAwayTeamImage;

    @BindView(R.id.ngRightTeamMatchAwayTeamName)
    TextView ngRightTeamMatchAwayTeamName;

    @BindView(R.id.ngRightTeamCard)
    CardView ngRightTeamCard;

    @BindView(R.id.ngLayout)
    ConstraintLayout ngLayout;

    public MatchReviewNGViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Every label on both cards gets the regular face, including the team names.
     */
    public void setTypeface(Typeface regular, Typeface bold) {
        ngLeftTeamMatchLeague.setTypeface(regular);
        ngLeftTeamMatchDate.setTypeface(regular);
        ngLeftTeamMatchHomeTeamName.setTypeface(regular);
        ngLeftTeamMatchAwayTeamName.setTypeface(regular);
        ngRightTeamMatchLeague.setTypeface(regular);
        ngRightTeamMatchDate.setTypeface(regular);
        ngRightTeamMatchHomeTeamName.setTypeface(regular);
        ngRightTeamMatchAwayTeamName.setTypeface(regular);
    }

    public void setExcludeImg(boolean flag) {
        excludeImg = flag;
    }

    /**
     * textMult scales fixed dip sizes and imageSize is passed to the image loader. The two halves
     * are independent, so one side can show while the other stays hidden.
     */
    public void bindData(final MatchReviewActivity activity, final NextGame leftTeamNextMatch, final NextGame rightTeamNextMatch, Team leftTeam, Team rightTeam, String timeZone, float textMult, int imageSize) {

        // Each card is handled on its own; a failure hides only that card
        try {
            // leftTeam is checked only for null here; all text and images come from
            // leftTeamNextMatch.
            if (leftTeamNextMatch != null && (leftTeam != null)) {
                ngLeftTeamCard.setVisibility(View.VISIBLE);

                // The listener is replaced on every bind, and it closes over the activity and
                // match from this call, so a recycled row never opens a stale game.
                ngLeftTeamCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A league category of 0 leaves the card visible but makes the tap do
                        // nothing.
                        if (leftTeamNextMatch.getLeagueCategory() != 0) {
                            activity.startDetailedActivity(createDetEventFromNG(leftTeamNextMatch));
                        }

                    }
                });

                // The base sizes are 11 dip for labels and 9 dip for the date, so a textMult of
                // 1.2 gives 13.2 and 10.8 dip.
                ngLeftTeamMatchLeague.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * textMult);
                ngLeftTeamMatchDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9 * textMult);
                ngLeftTeamMatchHomeTeamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * textMult);
                ngLeftTeamMatchAwayTeamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * textMult);

                ngLeftTeamMatchLeague.setText(leftTeamNextMatch.getLeague_name());
                // The start date is a UTC string that is converted to a local yyMMdd hhmm display
                // using the timeZone argument.
                ngLeftTeamMatchDate.setText(DateUtilFuncs.getLocal_yyMMdd_hhmm_TimeStringFromUTCDateString(leftTeamNextMatch.getStartdate(), timeZone));
                ngLeftTeamMatchHomeTeamName.setText(leftTeamNextMatch.getTeam1_name());
                ngLeftTeamMatchAwayTeamName.setText(leftTeamNextMatch.getTeam2_name());
                // Team 1 fills the home slot and team 2 the away slot. Each image is loaded with
                // its own cache version.
                UtilFuncs.loadTeamPlayerImage(activity, leftTeamNextMatch.getTeam1_image_url(), leftTeamNextMatch.getTeam1_image_cache_version(), imageSize, ngLeftTeamMatchHomeTeamImage, excludeImg, 0);
                UtilFuncs.loadTeamPlayerImage(activity, leftTeamNextMatch.getTeam2_image_url(), leftTeamNextMatch.getTeam2_image_cache_version(), imageSize, ngLeftTeamMatchAwayTeamImage, excludeImg, 0);

            } else {
                // INVISIBLE still takes up its layout space, so the right card keeps its position
                // when the left one is hidden.
                ngLeftTeamCard.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // Text or listeners set before the failure stay on the card, but it is hidden.
            ngLeftTeamCard.setVisibility(View.INVISIBLE);
        }

        try {
            // This is the same sequence as the left card, using rightTeamNextMatch and the
            // right-hand views.
            if (rightTeamNextMatch != null && (rightTeam != null)) {
                ngRightTeamCard.setVisibility(View.VISIBLE);

                ngRightTeamCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rightTeamNextMatch.getLeagueCategory() != 0) {
                            activity.startDetailedActivity(createDetEventFromNG(rightTeamNextMatch));
                        }
                    }
                });

                ngRightTeamMatchLeague.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * textMult);
                ngRightTeamMatchDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9 * textMult);
                ngRightTeamMatchHomeTeamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * textMult);
                ngRightTeamMatchAwayTeamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * textMult);

                ngRightTeamMatchLeague.setText(rightTeamNextMatch.getLeague_name());
                ngRightTeamMatchDate.setText(DateUtilFuncs.getLocal_yyMMdd_hhmm_TimeStringFromUTCDateString(rightTeamNextMatch.getStartdate(), timeZone));
                ngRightTeamMatchHomeTeamName.setText(rightTeamNextMatch.getTeam1_name());
                ngRightTeamMatchAwayTeamName.setText(rightTeamNextMatch.getTeam2_name());
                UtilFuncs.loadTeamPlayerImage(activity, rightTeamNextMatch.getTeam1_image_url(), rightTeamNextMatch.getTeam1_image_cache_version(), imageSize, ngRightTeamMatchHomeTeamImage, excludeImg, 0);
                UtilFuncs.loadTeamPlayerImage(activity, rightTeamNextMatch.getTeam2_image_url(), rightTeamNextMatch.getTeam2_image_cache_version(), imageSize, ngRightTeamMatchAwayTeamImage, excludeImg, 0);

            } else {
                ngRightTeamCard.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            ngRightTeamCard.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Scores are placed in the bundle as "-" along with the team ids and the team and league image
     * cache versions. The event gets the game id, a followings key built from both teams, a null
     * status, the league and the start date, and also the league category that gates the click.
     */
    public StartDetailedActivityEvent createDetEventFromNG(NextGame nextGame) {

        Bundle bundle = new Bundle();
        bundle.putString("team1Score", "-");
        bundle.putString("team2Score", "-");
        bundle.putInt("team1Id", nextGame.getTeam1());
        bundle.putInt("team2Id", nextGame.getTeam2());
        bundle.putInt("homeTeamImgCacheVersion", nextGame.getTeam1_image_cache_version());
        bundle.putInt("awayTeamImgCacheVersion", nextGame.getTeam2_image_cache_version());
        bundle.putInt("awayTeamImgCacheVersion", nextGame.getTeam2_image_cache_version());
        bundle.putInt("leagueImgCacheVersion", nextGame.getLeague_image_cache_version());

        StartDetailedActivityEvent event = new StartDetailedActivityEvent(
                nextGame.getId(),
                5,
                1,
                100,
                true,
                UtilFuncs.createTeam1Team2StatusTypeLeagueIdStringForMatchFollowings(nextGame.getTeam1(), nextGame.getTeam2(), null, nextGame.getLeague(), nextGame.getStartdate()),
                nextGame.getLeagueCategory(),
                bundle
        );

        return event;
    }


}
