/*
 * Binds one goal event of a football match summary list into a row with a left column for home
 * events, a right column for other events, and a vertical center line. The constructor wires the
 * annotated view fields through ButterKnife. setTypeface and
 * setImgDrawableForCenterLineCircularBottom style the row. bindData then chooses which center-line
 * pieces show, fills the side picked by isHomeStat and hides the other. Because rows are recycled,
 * each branch sets the visibility of the views it hides as well as the ones it shows.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeVariant.matchCommon.MatchContent;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

public class MatchSummaryFootballReviewCardRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields stay non-private because the binding class assigns them directly. The four
     * center-line images form the connector that bindData switches on and off from row to row.
     */
    @BindView(R.id.center_line_top)
    ImageView centerLineTop;
    @BindView(R.id.center_line_middle)
    ImageView centerLineMiddle;
    @BindView(R.id.center_line_bottom)
    ImageView centerLineBottom;
    @BindView(R.id.center_line_circular_bottom)
    ImageView centerLineCircularBottom;

    @BindView(R.id.goalImage)
    ImageView goalImage;
    @BindView(R.id.leftTeamGoalExtraMin)
    TextView leftTeamGoalExtraMin;
    @BindView(R.id.leftTeamGoalMinLayout)
    LinearLayout leftTeamGoalMinLayout;
    @BindView(R.id.leftTeamGoalMin)
    TextView leftTeamGoalMin;
    @BindView(R.id.leftTeamScorer)
    TextView leftTeamScorer;
    @BindView(R.id.leftTeamAssist)
    TextView leftTeamAssist;
    @BindView(R.id.leftTeamAssistLayout)
    LinearLayout leftTeamAssistLayout;

    @BindView(R.id.rightTeamGoalExtraMin)
    TextView rightTeamGoalExtraMin;
    @BindView(R.id.rightTeamGoalMinLayout)
    LinearLayout rightTeamGoalMinLayout;
    @BindView(R.id.rightTeamGoalMin)
    TextView rightTeamGoalMin;
    @BindView(R.id.rightTeamScorer)
    TextView rightTeamScorer;
    @BindView(R.id.rightTeamAssist)
    TextView rightTeamAssist;
    @BindView(R.id.rightTeamAssistLayout)
    LinearLayout rightTeamAssistLayout;

    Typeface robotoBold, regular;

    public MatchSummaryFootballReviewCardRecyclerViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView, so a missing or wrongly typed id fails here,
        // before any bind call.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Minute labels get minTypeface, and scorer and assist labels get regular, on both sides.
     * bindData changes only text and visibility and never typefaces, so one call per holder is
     * enough.
     */
    public void setTypeface(Typeface robotoBold, Typeface regular, Typeface minTypeface) {
        this.robotoBold = robotoBold;
        this.regular = regular;
        leftTeamGoalExtraMin.setTypeface(minTypeface);
        leftTeamGoalMin.setTypeface(minTypeface);
        leftTeamScorer.setTypeface(regular);
        leftTeamAssist.setTypeface(regular);

        rightTeamGoalExtraMin.setTypeface(minTypeface);
        rightTeamGoalMin.setTypeface(minTypeface);
        rightTeamScorer.setTypeface(regular);
        rightTeamAssist.setTypeface(regular);
    }

    public void setImgDrawableForCenterLineCircularBottom(Context context, int circleColor) {

        // The drawable comes from GUIUtilFuncs.drawRoundedRect, which receives the given color,
        // the theme attribute textColorSecondary and the target view itself.
        centerLineCircularBottom.setImageDrawable(GUIUtilFuncs.drawRoundedRect(context, circleColor, R.attr.textColorSecondary, centerLineCircularBottom));
    }

    /**
     * Does nothing when matchContent is null, so the row keeps whatever the previous bind left on
     * it. isCircular, hasPrevCircular and hasNextEvent affect only the center line, while the goal
     * details depend on matchContent alone.
     */
    public void bindData(Context context, MatchContent matchContent, boolean isCircular,
                         boolean hasPrevCircular, boolean hasNextEvent) {
        if (matchContent != null) {
            // A circular row hides the top segment and the straight bottom segment and shows the
            // circular bottom instead. INVISIBLE on the top segment keeps its space, so the row's
            // layout does not shift.
            if (isCircular) {
                centerLineTop.setVisibility(View.INVISIBLE);
                centerLineBottom.setVisibility(View.GONE);
                centerLineCircularBottom.setVisibility(View.VISIBLE);
            } else {
                // After a circular row, the top segment stays hidden but still takes up its space.
                if (hasPrevCircular)
                    centerLineTop.setVisibility(View.INVISIBLE);
                else
                    centerLineTop.setVisibility(View.VISIBLE);

                // The middle and bottom segments show only when hasNextEvent is false. When
                // another event follows, both are GONE.
                if (hasNextEvent) {
                    centerLineMiddle.setVisibility(View.GONE);
                    centerLineBottom.setVisibility(View.GONE);
                } else {
                    centerLineMiddle.setVisibility(View.VISIBLE);
                    centerLineBottom.setVisibility(View.VISIBLE);
                }
            }


            // A home event fills the left column and hides every right-side label and the right
            // assist row, and the else branch does the reverse. The extra-minute label is hidden
            // on the side that is shown.
            if (matchContent.isHomeStat()) {
                rightTeamGoalExtraMin.setVisibility(View.GONE);
                rightTeamGoalMin.setVisibility(View.GONE);
                rightTeamAssistLayout.setVisibility(View.GONE);
                rightTeamScorer.setVisibility(View.GONE);

                leftTeamGoalMin.setVisibility(View.VISIBLE);
                // The minute text is the time followed by a closing quote mark, so a time of 45
                // gives 45’.
                leftTeamGoalMin.setText(String.valueOf(matchContent.getTime()) + "’");
                leftTeamGoalExtraMin.setVisibility(View.GONE);
                leftTeamScorer.setVisibility(View.VISIBLE);
                // Goal type 3 appends " (OG)" to the scorer name and type 2 appends " (PK)". Any
                // other value shows the name alone.
                if (matchContent.getGoalType() == 3)
                    leftTeamScorer.setText(matchContent.getInfo1_name() + " (OG)");
                else if (matchContent.getGoalType() == 2)
                    leftTeamScorer.setText(matchContent.getInfo1_name() + " (PK)");
                else
                    leftTeamScorer.setText(matchContent.getInfo1_name());
                // The assist row shows only when the second name is non-null. An empty string
                // still shows the row, with no text in it.
                if (matchContent.getInfo2_name() != null) {
                    leftTeamAssistLayout.setVisibility(View.VISIBLE);
                    leftTeamAssist.setText(matchContent.getInfo2_name());
                } else {
                    leftTeamAssistLayout.setVisibility(View.GONE);
                }

            } else {
                leftTeamGoalExtraMin.setVisibility(View.GONE);
                leftTeamGoalMin.setVisibility(View.GONE);
                leftTeamAssistLayout.setVisibility(View.GONE);
                leftTeamScorer.setVisibility(View.GONE);

                rightTeamGoalMin.setVisibility(View.VISIBLE);
                rightTeamGoalMin.setText(String.valueOf(matchContent.getTime()) + "’");
                rightTeamGoalExtraMin.setVisibility(View.GONE);
                rightTeamScorer.setVisibility(View.VISIBLE);
                if (matchContent.getGoalType() == 3)
                    rightTeamScorer.setText(matchContent.getInfo1_name() + " (OG)");
                else if (matchContent.getGoalType() == 2)
                    rightTeamScorer.setText(matchContent.getInfo1_name() + " (PK)");
                else
                    rightTeamScorer.setText(matchContent.getInfo1_name());
                if (matchContent.getInfo2_name() != null) {
                    rightTeamAssistLayout.setVisibility(View.VISIBLE);
                    rightTeamAssist.setText(matchContent.getInfo2_name());
                } else {
                    rightTeamAssistLayout.setVisibility(View.GONE);
                }
            }
        }
    }

}
