/*
 * Draws one team's starting line-up as rows of player cells inside the item's field layout,
 * scaling every size from a 360-wide reference to the width passed in. bindData picks the home or
 * away row lists, clears field, and stacks the drawn rows from the bottom up. In each row, a
 * cell's width and right margin depend on how many starters the row holds. drawRegularPlayerView
 * fills each cell with a photo, a name line, and optional goal, card, substitution and score
 * badges placed around the photo. setTypeface and setExcludeImg store values that are only read
 * while cells are built, so they must be called before bindData to take effect.
 */
package co.normetec.swips.details.match.lineup;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class MatchReviewLineupStartersFootballViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "MaLiStFoViHo";
    /**
     * Sizes are in units of a 360-wide reference and are multiplied by width/360 when drawn; at
     * width 1080 the row height of 45 becomes 135 px.
     */
    public static final int VIEW_STARTER_HEIGHT_IN_360DP = 45;
    /**
     * Cell widths for a row holding one to five starters, in reference units; calculateViewWidth
     * picks one by the row's count.
     */
    public static final int VIEW_1STARTER_WIDTH_IN_360DP = 125;
    public static final int VIEW_2STARTER_WIDTH_IN_360DP = 105;
    public static final int VIEW_3STARTER_WIDTH_IN_360DP = 95;
    public static final int VIEW_4STARTER_WIDTH_IN_360DP = 75;
    public static final int VIEW_5STARTER_WIDTH_IN_360DP = 70;
    int width;
    int height;
    boolean previousIsHome;
    /**
     * Set while a redraw is building views and cleared on both normal and exceptional exit, so a
     * bindData call made during a redraw draws nothing.
     */
    boolean redrawingAtTheMoment;
    Typeface regular, robotoBold;
    View v;
    RelativeLayout field;
    /**
     * Handed unchanged to the image loader for every player photo.
     */
    boolean excludeImg;

    public MatchReviewLineupStartersFootballViewHolder(View itemView) {
        super(itemView);
        this.v = itemView;
        field = itemView.findViewById(R.id.field);
    }

    /**
     * Both typefaces are applied to text views as they are created, so changing them later only
     * affects the next redraw.
     */
    public void setTypeface(Typeface regular, Typeface robotoBold) {
        this.regular = regular;
        this.robotoBold = robotoBold;
    }

    public void setExcludeImg(boolean exclude) {
        excludeImg = exclude;
    }

    public void bindData(final MatchReviewActivity activity, List<List<Player>> homeStarters, List<List<Player>> awayStarters,
                         String teamLabel, final boolean isHome, boolean toRedraw, int width) {
        // Any exception, such as a non-numeric sub-out time, ends drawing and is logged. Rows already
        // added to field stay, and the row being built is dropped.
        try {
            this.width = width;

            // When toRedraw is false, only the width is stored, and field keeps whatever it last
            // showed.
            if (toRedraw && !redrawingAtTheMoment) {

                redrawingAtTheMoment = true;

                // Clearing first keeps repeated redraws from stacking a second copy of every row.
                field.removeAllViews();

                List<List<Player>> target;
                if (isHome) target = homeStarters;
                else target = awayStarters;

                // The loop draws only lists 3 through size-2: the first three lists and the last
                // list are never shown here. With fewer than five lists, nothing is drawn and
                // field is left empty.
                final int lastStarterRow = target.size() - 1;

                RelativeLayout lastRow = new RelativeLayout(activity), currRow;

                int paddingBottom;
                // The switch value equals the number of rows the loop draws. For eight lists, rows
                // 3 to 6 give 4, so rows get a gap of 33 reference units; five drawn rows get 20,
                // and any other count gets 11.
                switch (lastStarterRow - 3) {
                    case 4:
                        paddingBottom = 33;
                        break;
                    case 5:
                        paddingBottom = 20;
                        break;
                    default:
                        paddingBottom = 11;
                }

                // Scale factor from reference units to pixels; a 1080 px width gives 3.
                float ratio = (float) this.width / 360f;

                // for row from bottom to top
                for (int i = 3, viewIndex = 0; i < lastStarterRow; i++, viewIndex++) {

                    currRow = new RelativeLayout(activity);
                    RelativeLayout.LayoutParams paramsRow = new RelativeLayout.LayoutParams(this.width, (int) (ratio * VIEW_STARTER_HEIGHT_IN_360DP));
                    paramsRow.setMargins(0, 0, 0, (int) (paddingBottom * ratio));

                    // The first drawn row sits on the bottom of field and each later row is placed
                    // above the previous one, so the formation builds upward.
                    if (i == 3) paramsRow.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    else paramsRow.addRule(RelativeLayout.ABOVE, lastRow.getId());

                    currRow.setLayoutParams(paramsRow);
                    // An ID is required because the next row's ABOVE rule refers to this row's ID.
                    // viewIds needs one entry per drawn row; a short array throws, and the catch
                    // ends the redraw.
                    currRow.setId(activity.getResources().getIntArray(R.array.viewIds)[viewIndex]);


                    int numStarter = target.get(i).size();
                    int viewWidth = calculateViewWidth(numStarter, ratio);

                    for (int j = 0; j < numStarter; j++) {
                        RelativeLayout.LayoutParams paramsStarter = new RelativeLayout.LayoutParams(viewWidth, (int) (ratio * VIEW_STARTER_HEIGHT_IN_360DP));
                        paramsStarter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        // Each cell is pinned to the row's right edge, so its right margin alone
                        // sets its horizontal spot, and j = 0 ends up rightmost.
                        paramsStarter.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                        // A lone starter is centred unless its match position's last digit is
                        // below 5 (and the row is above the bottom one) or above 5. At ratio 3
                        // with a 375 px cell, those give right margins of 135, 195 and 353 px
                        // against 353 px for centred.
                        if (numStarter == 1 && target.get(i).get(j).getMatchPosition() % 10 < 5 && i > 3) {
                            paramsStarter.setMargins(0, 0, this.width / 2 - viewWidth - (int) (10 * ratio), 0);
                        } else if (numStarter == 1 && target.get(i).get(j).getMatchPosition() % 10 > 5) {
                            paramsStarter.setMargins(0, 0, this.width / 2 - viewWidth + (int) (10 * ratio), 0);
                        } else if (numStarter == 1) {
                            paramsStarter.setMargins(0, 0, this.width / 2 - viewWidth / 2, 0);
                        } else if (numStarter == 2) {
                            // Two cells sit symmetrically about the centre with a 20-unit gap: at
                            // ratio 3 with 315 px cells, the margins are 195 and 570 px, so the
                            // cells span 570 to 885 and 195 to 510.
                            paramsStarter.setMargins(0, 0, this.width / 2 - viewWidth - (int) (5 * 2 * ratio) + j * (viewWidth + (int) (10 * 2 * ratio)), 0);
                        } else if (numStarter == 3) {
                            // Three cells with 10-unit gaps, the middle one centred: at ratio 3
                            // with 285 px cells, the margins are 83, 398 and 713 px.
                            paramsStarter.setMargins(0, 0, this.width / 2 - viewWidth * 3 / 2 - (int) (10 * ratio) + j * (viewWidth + (int) (10 * ratio)), 0);
                        } else if (numStarter == 4) {
                            // Four or five cells touch each other and are centred as a block: at
                            // ratio 3, four 225 px cells start at a 90 px margin, and five 210 px
                            // cells start at 15 px.
                            paramsStarter.setMargins(0, 0, this.width / 2 - viewWidth * 2 + j * viewWidth, 0);
                        } else if (numStarter == 5) {
                            paramsStarter.setMargins(0, 0, this.width / 2 - viewWidth * 5 / 2 + j * viewWidth, 0);
                        }


                        // draw the view!
                        Timber.d(TAG + i + "," + j);
                        RelativeLayout pictureLayout = new RelativeLayout(activity);
                        pictureLayout.setLayoutParams(paramsStarter);

                        final Player player = target.get(i).get(j);
                        // The row count is passed as the index, so the badge offsets inside the
                        // cell match the cell width chosen above.
                        drawRegularPlayerView(activity, pictureLayout, player, teamLabel, numStarter, ratio);

                        pictureLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A player whose league category is 0 gets no detail screen on
                                // click.
                                if(player.getLeagueCategory() != 0)
                                    activity.startDetailedActivity(new StartDetailedActivityEvent(player.getId(),
                                            2, 1, true, "fo", player.getLeagueCategory()));
                            }
                        });

                        currRow.addView(pictureLayout);

                    }
                    field.addView(currRow);
                    // Kept so the next row can be placed above this one.
                    lastRow = currRow;
                }

                // Requests a redraw of field once all rows have been added.
                field.postInvalidate();
                redrawingAtTheMoment = false;
            }
        } catch (Exception e) {
            Timber.e(e, TAG);
            redrawingAtTheMoment = false;
        }
    }


    private void drawRegularPlayerView(final Context context, RelativeLayout pictureLayout, final Player player, String teamLabel, int index,
                                       final float ratio) {

        // Dividing by density cancels the DIP unit's own density scaling, so a text size of 9 ends
        // up as 9 × ratio pixels. For example, at width 1080 and density 3 this gives 1, so the
        // text is 27 px.
        final float textSizeRatio = ratio / context.getResources().getDisplayMetrics().density;


        // draw name view
        TextView tvName = new TextView(context);
        tvName.setTypeface(regular);
        tvName.setTextColor(UtilFuncs.getColorFromContext(context, android.R.color.white));
        // Lets the name follow the pressed state of the clickable cell around it.
        tvName.setDuplicateParentStateEnabled(true);
        tvName.setMaxLines(1);
        tvName.setSingleLine(true);
        tvName.setPadding((int) (2 * ratio), 0, (int) (2 * ratio), 0);
        tvName.setGravity(Gravity.CENTER);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setIncludeFontPadding(false);
        RelativeLayout.LayoutParams paramsName = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsName.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        pictureLayout.addView(tvName, paramsName);


        // draw image view
        CircleImageView imageView = new CircleImageView(context);
        // The 33-unit photo is centred at the top, and every badge margin below is measured from
        // its edges. In a one-starter cell that is 125 wide, the photo spans 46 to 79.
        RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams((int) (33 * ratio), (int) (33 * ratio));
        paramsImg.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsImg.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        pictureLayout.addView(imageView, paramsImg);

        UtilFuncs.loadTeamPlayerImageWithReplaceOption(context, player.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.ma02bs_circle_grey,
                R.drawable.ft_player, imageView, excludeImg, 0);

        tvName.setText(UtilFuncs.combineFootballPlayerNameAndNumberInStarter(player, teamLabel, textSizeRatio));


        // The right margin equals the photo's right-edge gap minus 5, so the goal and card icons
        // stick out 5 units past the photo's right side. For one starter, that is (125 − 33) / 2 −
        // 5 = 41.
        if (player.getCard() == 2 || player.getCard() == 1 || player.getCard() == 4 || player.getNumGoals() > 0) {
            double margin;
            if (index == 1) margin = 41 * ratio;
            else if (index == 2) margin = 31 * ratio;
            else if (index == 3) margin = 26 * ratio;
            else if (index == 4) margin = 16 * ratio;
            else margin = 13.5 * ratio;

            if (player.getNumGoals() > 0) {
                // draw goals icon view
                ImageView goalIcon = new ImageView(context);
                goalIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.goal_lineup));
                RelativeLayout.LayoutParams paramsGoalIcon = new RelativeLayout.LayoutParams((int) (15 * ratio), (int) (15 * ratio));
                paramsGoalIcon.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                paramsGoalIcon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                paramsGoalIcon.setMargins(0, 0, (int) margin, 0);

                pictureLayout.addView(goalIcon, paramsGoalIcon);


                // The count is only shown for two or more goals, and its left margin puts it 1
                // unit right of the goal icon (85 against the icon's right edge at 84 for one
                // starter).
                if (player.getNumGoals() > 1) {
                    // draw goals number view
                    TextView tvGoal = new TextView(context);
                    tvGoal.setTypeface(robotoBold);
                    tvGoal.setGravity(Gravity.CENTER);
                    tvGoal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9 * textSizeRatio);
                    tvGoal.setTextColor(UtilFuncs.getColorFromContext(context, android.R.color.white));
                    tvGoal.setIncludeFontPadding(false);
                    tvGoal.setText(String.valueOf(player.getNumGoals()));

                    RelativeLayout.LayoutParams paramsGoalNum = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                            , (int) (15 * ratio));

                    paramsGoalNum.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    paramsGoalNum.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    if (index == 1) paramsGoalNum.setMargins((int) (85 * ratio), 0, 0, 0);
                    else if (index == 2) paramsGoalNum.setMargins((int) (75 * ratio), 0, 0, 0);
                    else if (index == 3) paramsGoalNum.setMargins((int) (70 * ratio), 0, 0, 0);
                    else if (index == 4) paramsGoalNum.setMargins((int) (60 * ratio), 0, 0, 0);
                    else paramsGoalNum.setMargins((int) (57.5 * ratio), 0, 0, 0);

                    pictureLayout.addView(tvGoal, paramsGoalNum);
                }
            }

            if (player.getCard() == 2 || player.getCard() == 1 || player.getCard() == 4) {
                // card icon view
                ImageView cardIcon = new ImageView(context);

                // Card value 2 shows the red card, 1 shows the yellow card, and the remaining
                // allowed value 4 shows the yellow-to-red icon.
                if (player.getCard() == 2)
                    cardIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_match_lineup_redcard));
                else if (player.getCard() == 1)
                    cardIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_match_lineup_yellowcard));
                else
                    cardIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.yellow2red));

                RelativeLayout.LayoutParams paramsRedCard = new RelativeLayout.LayoutParams((int) (15 * ratio), (int) (15 * ratio));
                paramsRedCard.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramsRedCard.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // The card sits on the photo's right, lifted 12 units off the cell bottom, level
                // with the substitution badge.
                paramsRedCard.setMargins(0, 0, (int) margin, (int) (12 * ratio));

                pictureLayout.addView(cardIcon, paramsRedCard);
            }
        }

        if (player.isSubOut()) {

            // left and right margin of sub out text view and icon
            int subOutTextMarginRight, subOutIconMarginLeft;
            // The icon's left margin equals the photo's left edge, and the text's right margin
            // leaves its right end exactly at that edge. For one starter, 125 − 79 = 46, so the
            // minute sits just left of the photo and the icon overlaps the photo's lower left.
            if (index == 1) {
                subOutIconMarginLeft = (int) (46 * ratio);
                subOutTextMarginRight = (int) (79 * ratio);
            } else if (index == 2) {
                subOutIconMarginLeft = (int) (36 * ratio);
                subOutTextMarginRight = (int) (69 * ratio);
            } else if (index == 3) {
                subOutIconMarginLeft = (int) (31 * ratio);
                subOutTextMarginRight = (int) (64 * ratio);
            } else if (index == 4) {
                subOutIconMarginLeft = (int) (21 * ratio);
                subOutTextMarginRight = (int) (54 * ratio);
            } else {
                subOutIconMarginLeft = (int) (18.5 * ratio);
                subOutTextMarginRight = (int) (51.5 * ratio);
            }

            // draw sub out text view
            TextView tvSubOut = new TextView(context);
            tvSubOut.setTypeface(robotoBold);
            tvSubOut.setGravity(Gravity.CENTER_VERTICAL);
            // A three-digit minute in a five-starter row, the narrowest cell, gets a smaller font
            // so it fits.
            if (Integer.parseInt(player.getSubOutTime()) > 100 && index > 4)
                tvSubOut.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8 * textSizeRatio);
            else
                tvSubOut.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9 * textSizeRatio);
            tvSubOut.setTextColor(UtilFuncs.getColorFromContext(context, R.color.red_000));
            tvSubOut.setText(player.getSubOutTime() + "'");
            tvSubOut.setEllipsize(TextUtils.TruncateAt.END);
            tvSubOut.setMaxLines(1);
            tvSubOut.setSingleLine(true);

            RelativeLayout.LayoutParams paramsSubOutText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                    , (int) (12 * ratio));
            paramsSubOutText.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            paramsSubOutText.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            paramsSubOutText.setMargins(0, 0, subOutTextMarginRight, (int) (12 * ratio));
            pictureLayout.addView(tvSubOut, paramsSubOutText);

            // draw sub out icon view
            ImageView subOutIcon = new ImageView(context);
            subOutIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_match_lineup_change_b));
            RelativeLayout.LayoutParams paramsSubOutIcon = new RelativeLayout.LayoutParams((int) (12 * ratio), (int) (12 * ratio));
            paramsSubOutIcon.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            paramsSubOutIcon.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            paramsSubOutIcon.setMargins(subOutIconMarginLeft, 0, 0, (int) (12 * ratio));
            pictureLayout.addView(subOutIcon, paramsSubOutIcon);
        }

        if (player.getScore() != 0) {
            // draw score view
            TextView tvScore = new TextView(context);
            tvScore.setTypeface(robotoBold);
            tvScore.setGravity(Gravity.CENTER);
            tvScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * textSizeRatio);
            tvScore.setTextColor(UtilFuncs.getColorFromContext(context, android.R.color.white));

            int score_margin;
            // Each margin puts the 25-unit score box 7 units into the photo's left side: for one
            // starter, 28 + 25 = 53, which is the photo's left edge at 46 plus 7.
            if (index == 1) score_margin = (int) (28 * ratio);
            else if (index == 2) score_margin = (int) (18 * ratio);
            else if (index == 3) score_margin = (int) (13 * ratio);
            else if (index == 4) score_margin = (int) (3 * ratio);
            else score_margin = (int) (0.5 * ratio);

            RelativeLayout.LayoutParams paramsScore = new RelativeLayout.LayoutParams((int) (25 * ratio), (int) (15 * ratio));
            paramsScore.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            paramsScore.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            paramsScore.setMargins(score_margin, 0, 0, 0);


            UtilFuncs.fillBackgroundForPlayerScore(context, player.getScore(), tvScore, player.getMom() == 1);

            // Locale.US keeps a dot as the decimal separator on every device, so a score of 7
            // always shows as "7.0".
            tvScore.setText(String.format(Locale.US, "%.1f", player.getScore()));
            pictureLayout.addView(tvScore, paramsScore);
        }

    }


    /**
     * This method is to calculate each child's width return as pixel.
     *
     * @param numStarter total number of starters in that row
     * @param ratio      the ratio of the width to 360(dp).
     * @return view's width in pixels
     **/
    private int calculateViewWidth(int numStarter, float ratio) {
        int width;
        // Any count other than 1 to 4, including zero or more than five, falls to the five-starter
        // width. For example, three starters at ratio 3 gives (int) (95 × 3) = 285 px.
        switch (numStarter) {
            case 1:
                width = (int) (VIEW_1STARTER_WIDTH_IN_360DP * ratio);
                break;
            case 2:
                width = (int) (VIEW_2STARTER_WIDTH_IN_360DP * ratio);
                break;
            case 3:
                width = (int) (VIEW_3STARTER_WIDTH_IN_360DP * ratio);
                break;
            case 4:
                width = (int) (VIEW_4STARTER_WIDTH_IN_360DP * ratio);
                break;
            case 5:
            default:
                width = (int) (VIEW_5STARTER_WIDTH_IN_360DP * ratio);
                break;
        }
        return width;
    }

}
