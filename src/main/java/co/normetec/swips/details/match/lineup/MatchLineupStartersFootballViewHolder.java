/*
 * Builds a football starting-lineup card inside a RecyclerView item by creating nested
 * RelativeLayouts in code: one row layout per formation line, and in each row one cell per player
 * with photo, name and event badges. bindData reads each team's list of rows, stacks home rows
 * down from the top of the field and away rows up from the bottom, and sizes everything from a
 * 360-unit base scaled by the field width before handing each cell to drawRegularPlayerView.
 * setTypeface and setDistortImageAndImageLevel store fonts and image-loading options in fields
 * that drawRegularPlayerView reads later, so both belong before bindData in a bind. The same
 * holder also switches between the share bar and a status label, and wires the share buttons and
 * per-player taps to activity launches.
 */
package co.normetec.swips.details.match.lineup;

import android.graphics.Typeface;
import android.os.Bundle;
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
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class MatchLineupStartersFootballViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "MaLiStFoViHo";

    TextView homeTeamLabel;
    TextView awayTeamLabel;
    TextView confirmed;
    /**
     * Container for the row layouts; it is emptied and refilled on each bind that draws images,
     * and rows are placed with RelativeLayout rules against it and against each other.
     */
    RelativeLayout field;

    View sharingLayout;
    ImageView fbShareButton;
    ImageView regShareButton;
    ImageView shareDividerLeft;

    View itemView;

    int widthTotal;

    /**
     * Kept for text views created later in drawRegularPlayerView; until setTypeface runs, these
     * are null.
     */
    Typeface regular;
    Typeface robotoBold;

    /**
     * Both values are only passed through to the player-photo loader in drawRegularPlayerView.
     */
    boolean excludeImage;
    int imageUsageLevel;

    /**
     * Base cell widths per row size on a 360-unit-wide field, narrowing as more players share a
     * row; calculateViewWidth scales them by the field ratio.
     */
    public static final int VIEW_1STARTER_WIDTH_IN_360DP = 125;
    public static final int VIEW_2STARTER_WIDTH_IN_360DP = 105;
    public static final int VIEW_3STARTER_WIDTH_IN_360DP = 95;
    public static final int VIEW_4STARTER_WIDTH_IN_360DP = 75;
    public static final int VIEW_5STARTER_WIDTH_IN_360DP = 70;
    public static final int VIEW_STARTER_HEIGHT_IN_360DP = 45;


    public MatchLineupStartersFootballViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;

        homeTeamLabel = (TextView) itemView.findViewById(R.id.homeTeamLabel);
        awayTeamLabel = (TextView) itemView.findViewById(R.id.awayTeamLabel);

        field = (RelativeLayout) itemView.findViewById(R.id.field);
        sharingLayout = itemView.findViewById(R.id.sharingLayout);
        fbShareButton = (ImageView) itemView.findViewById(R.id.fbShareButton);
        regShareButton = (ImageView) itemView.findViewById(R.id.regShareButton);
        shareDividerLeft = (ImageView) itemView.findViewById(R.id.shareDividerLeft);

        // itemView must already carry layout params, for example by being inflated against a
        // parent, because getLayoutParams() is dereferenced here.
        widthTotal = this.itemView.getLayoutParams().width;
        confirmed = (TextView) itemView.findViewById(R.id.confirmed);
    }

    /**
     * The labels get the bold face at once, while both faces are stored for the name, count,
     * minute and score views built per player during bindData.
     */
    public void setTypeface(Typeface regular, Typeface robotoBold) {
        homeTeamLabel.setTypeface(robotoBold);
        awayTeamLabel.setTypeface(robotoBold);
        confirmed.setTypeface(robotoBold);
        this.regular = regular;
        this.robotoBold = robotoBold;
    }

    /**
     * Stores the image options read by drawRegularPlayerView, so this call has to come before
     * bindData to affect the photos it loads.
     */
    public void setDistortImageAndImageLevel(boolean excludeImage, int imageUsageLevel, boolean isMember) {
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        // Hidden for non-members and shown again for members, so a recycled holder follows the
        // latest bind.
        if(!isMember) {
            fbShareButton.setVisibility(View.GONE);
            shareDividerLeft.setVisibility(View.GONE);
        } else {
            fbShareButton.setVisibility(View.VISIBLE);
            shareDividerLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * homeStarters and awayStarters are lists of formation rows, each a list of players.
     * heightOfField is used as the field's pixel width and as the scale base. With showImage
     * false, labels and rows are left untouched, but the share listeners are still set.
     */
    public void bindData(final DetailedActivity activity, String homeName, String awayName, final List<List<Player>> homeStarters, final List<List<Player>> awayStarters, int confirmstatus, final String nameFormat, boolean showImage, int heightOfField, boolean isMember, int themeIndex) {

        if (activity != null) {

            if (showImage) {

                // The holder can be recycled, so rows from an earlier bind are removed first;
                // otherwise new rows would be added on top of them.
                field.removeAllViews();

                // Index of each team's last row; the loops run from row 4 up to this index, so
                // rows 0 to 3 and the last row are not drawn here. A list of 8 rows gives rows 4,
                // 5 and 6.
                final int NUM_STARTING_GK = homeStarters.size() - 1;
                final int NUM_FWD = awayStarters.size() - 1;
                homeTeamLabel.setText(UtilFuncs.returnEmptyStringIfNull(homeName));
                awayTeamLabel.setText(UtilFuncs.returnEmptyStringIfNull(awayName));

                // Either the share bar or the status label is visible, never both. A confirmed
                // lineup or a member gets the share bar.
                if(confirmstatus==1 || isMember) {
                    sharingLayout.setVisibility(View.VISIBLE);
                    confirmed.setVisibility(View.GONE);
                }
                else {
                    confirmed.setVisibility(View.VISIBLE);
                    confirmed.setText(activity.getResources().getString(R.string.WO240).toUpperCase());
                    sharingLayout.setVisibility(View.GONE);
                }

                // Holds the most recently added row so the next row can anchor to its id. The
                // first row of each team anchors to the parent instead, so this initial layout is
                // never read or added.
                RelativeLayout startingRowsLayouts = new RelativeLayout(activity);

                // Half of a field whose height is 577/360 of its width, in integer steps: 360
                // gives 360*577/360/2 = 288, and 720 gives 415440/360 = 1154, then 577.
                int realFieldHeightForHome = heightOfField*577/360/2;

                // sizes are scaled from a 360dp wide base layout
                float ratio = heightOfField / 360.0F;
                // At heightOfField 720, ratio is 2.0 and each cell is 90 pixels tall.
                int playerViewHeight = (int) (VIEW_STARTER_HEIGHT_IN_360DP * ratio);

                // view ids keep counting across home and away rows
                int id = 0;

                // home rows are stacked from the top of the field
                for (int r=4; r<NUM_STARTING_GK; r++, id++) {
                    RelativeLayout.LayoutParams currentRowLayoutParams;
                    int viewWidth, start_margin;
                    int currentRowSize = homeStarters.get(r).size();
                    RelativeLayout layout = new RelativeLayout(activity);

                    // The id is needed so the next row can point at this one with BELOW or ABOVE.
                    // viewIds must hold at least as many entries as the home and away rows drawn
                    // together, or the index goes out of bounds.
                    layout.setId(activity.getResources().getIntArray(R.array.viewIds)[id]);
                    // Each row spans the full width and gets an equal share of the half-field: 288
                    // pixels over 3 rows gives 96 each. When the list has 5 or fewer rows, the
                    // loop body does not run, so this division is not reached.
                    currentRowLayoutParams = new RelativeLayout.LayoutParams(heightOfField, realFieldHeightForHome/(NUM_STARTING_GK-4));
                    // The first drawn row is pinned to the top, and each later row sits below the
                    // previous row, whose id was set in the previous pass.
                    if (r == 4) currentRowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    else currentRowLayoutParams.addRule(RelativeLayout.BELOW, startingRowsLayouts.getId());
                    layout.setLayoutParams(currentRowLayoutParams);
                    // Width depends only on how many players share the row, not on which row it
                    // is.
                    viewWidth = calculateViewWidth(currentRowSize, ratio);
                    for (int c=0; c<currentRowSize; c++) {
                        RelativeLayout view;
                        RelativeLayout.LayoutParams layoutParams;

                            layoutParams = new RelativeLayout.LayoutParams(viewWidth, playerViewHeight);
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            // Cells are placed by a left margin from the row's left edge. A row of
                            // more than five matches none of the branches below, so its cells keep
                            // a zero margin and all sit at that edge.
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                            // For a lone player, the last digit of getMatchPosition picks the
                            // side. Below 5, but only after the first drawn row, the cell ends 6
                            // base units left of centre. Above 5 it starts 6 right of centre.
                            // Otherwise it is centred. At width 360 (cell 125) these give margins
                            // 49, 186 and 118.
                            if (currentRowSize == 1 && (((homeStarters.get(r).get(c).getMatchPosition()) % 10) < 5) && (r > 4)) {
                                start_margin = heightOfField / 2 - viewWidth * 2 / 2 - (int) (ratio * 12) / 2;
                                layoutParams.setMargins(start_margin, 0, 0, 0);
                            } else if (currentRowSize == 1 && ((homeStarters.get(r).get(c).getMatchPosition()) % 10) > 5) {
                                start_margin = heightOfField / 2 + (int) (ratio * 12) / 2;
                                layoutParams.setMargins(start_margin, 0, 0, 0);
                            } else if (currentRowSize == 1) {
                                start_margin = heightOfField / 2 - viewWidth / 2;
                                layoutParams.setMargins(start_margin, 0, 0, 0);
                            } else if (currentRowSize == 2) {
                                // Two cells with a 20-unit gap centred on the middle: at width 360
                                // (cell 105), c=0 gets 65 and c=1 gets 65+20+105 = 190.
                                start_margin = heightOfField / 2 - viewWidth - (int) (ratio * 10)
                                        + (c) * ((int) (ratio * 20) + viewWidth);
                                layoutParams.setMargins(start_margin, 0, 0, 0);
                            } else if (currentRowSize == 3) {
                                // Three cells with 10-unit gaps: at width 360 (cell 95), 95*3/2
                                // truncates to 142, so the margins are 28, 133 and 238, spanning
                                // 28 to 333.
                                start_margin = heightOfField / 2 - viewWidth * 3 / 2
                                        - (int) (ratio * 10) + (c) * ((int) (ratio * 10) + viewWidth);
                                layoutParams.setMargins(start_margin, 0, 0, 0);
                            } else if (currentRowSize == 4) {
                                // Four cells edge to edge with no gap: at width 360 (cell 75), the
                                // margins are 30, 105, 180 and 255.
                                start_margin = heightOfField / 2 - viewWidth * 2 + c * viewWidth;
                                layoutParams.setMargins(start_margin, 0, 0, 0);
                            } else if (currentRowSize == 5) {
                                // Five cells edge to edge: at width 360 (cell 70), 350/2 is 175,
                                // so the margins run from 5 up to 285 and the row ends at 355.
                                start_margin = heightOfField / 2 - viewWidth * 5 / 2 + c * viewWidth;
                                layoutParams.setMargins(start_margin, 0, 0, 0);
                            }

                        view = new RelativeLayout(activity);
                        view.setLayoutParams(layoutParams);
                        // Each cell gets the theme's overlay drawable as its background.
                        view.setBackground(GUIUtilFuncs.getOverlay(activity, themeIndex, R.attr.color_overlay, 0));
                        drawRegularPlayerView(activity, view, homeStarters.get(r).get(c), nameFormat, currentRowSize, ratio, themeIndex);
                        layout.addView(view);
                    }
                    // Remembered so the next home row anchors below it; after the loop it still
                    // points at the last home row, which the away loop does not read for its first
                    // row.
                    startingRowsLayouts = layout;
                    field.addView(layout);
                }

                int realFieldHeightForAway = heightOfField*577/360/2;

                // away rows are stacked from the bottom of the field
                for (int r=4; r<NUM_FWD; r++, id++) {
                    RelativeLayout.LayoutParams currentRowLayoutParams;
                    int viewWidth, start_margin;
                    int currentRowSize = awayStarters.get(r).size();
                    RelativeLayout layout = new RelativeLayout(activity);

                    // Same per-row height rule as the home side, using the away row count.
                    currentRowLayoutParams = new RelativeLayout.LayoutParams(heightOfField, realFieldHeightForAway/(NUM_FWD-4));
                    // The first away row is pinned to the bottom, and later rows go above the
                    // previous one, so away rows grow upward toward the centre line.
                    if (r == 4) currentRowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    else currentRowLayoutParams.addRule(RelativeLayout.ABOVE, startingRowsLayouts.getId());
                    layout.setLayoutParams(currentRowLayoutParams);
                    layout.setId(activity.getResources().getIntArray(R.array.viewIds)[id]);
                    viewWidth = calculateViewWidth(currentRowSize, ratio);
                    for (int c=0; c<currentRowSize; c++) {
                        // *************** 이거 위랑 코드 같음, 뒤에 gravity 만 다름
                        RelativeLayout similarlayout;
                        RelativeLayout.LayoutParams layoutParams;

                            layoutParams = new RelativeLayout.LayoutParams(viewWidth, playerViewHeight);
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            // Mirrors the home layout: the same margins are applied from the right
                            // edge, so c=0 is the rightmost cell.
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                            // Because of the mirroring, a lone player whose position digit is
                            // below 5 lands right of centre on screen, the opposite side from the
                            // home rule.
                            if (currentRowSize == 1 && ((awayStarters.get(r).get(c).getMatchPosition()) % 10) < 5 && (r > 4)) {
                                start_margin = heightOfField / 2 - viewWidth * 2 / 2 - (int) (ratio * 12) / 2;
                                layoutParams.setMargins(0, 0, start_margin, 0);
                            } else if (currentRowSize == 1 && (awayStarters.get(r).get(c).getMatchPosition()) % 10 > 5) {
                                start_margin = heightOfField / 2 + (int) (ratio * 12) / 2;
                                layoutParams.setMargins(0, 0, start_margin, 0);
                            } else if (currentRowSize == 1) {
                                start_margin = heightOfField / 2 - viewWidth / 2;
                                layoutParams.setMargins(0, 0, start_margin, 0);
                            } else if (currentRowSize == 2) {
                                start_margin = heightOfField / 2 - viewWidth - (int) (ratio * 10) + (c) * ((int) (ratio * 20) + viewWidth);
                                layoutParams.setMargins(0, 0, start_margin, 0);
                            } else if (currentRowSize == 3) {
                                start_margin = heightOfField / 2 - viewWidth * 3 / 2 - (int) (ratio * 10) + (c) * ((int) (ratio * 10) + viewWidth);
                                layoutParams.setMargins(0, 0, start_margin, 0);
                            } else if (currentRowSize == 4) {
                                start_margin = heightOfField / 2 - viewWidth * 2 + c * viewWidth;
                                layoutParams.setMargins(0, 0, start_margin, 0);
                            } else if (currentRowSize == 5) {
                                start_margin = heightOfField / 2 - viewWidth * 5 / 2 + c * viewWidth;
                                layoutParams.setMargins(0, 0, start_margin, 0);
                            }

                        similarlayout = new RelativeLayout(activity);
                        similarlayout.setLayoutParams(layoutParams);
                        similarlayout.setBackground(GUIUtilFuncs.getOverlay(activity, themeIndex, R.attr.color_overlay, 0));

                        drawRegularPlayerView(activity, similarlayout, awayStarters.get(r).get(c), nameFormat, currentRowSize, ratio, themeIndex);
                        layout.addView(similarlayout);
                    }
                    startingRowsLayouts = layout;
                    field.addView(layout);
                }

                // Requests a redraw of the field after all rows are added; postInvalidate may be
                // called off the UI thread.
                field.postInvalidate();

            }

            // Both listeners are replaced on every bind, so they refer to the current activity.
            // The two buttons differ only in the request code passed with an empty Bundle.
            fbShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        Bundle b = new Bundle();
                        activity.startAnotherActivityCalled(new StartAnotherActivityEvent(DetailedActivity.class, b, Constants.FBSHARE_REQUESTCODE_FO_MATCH_LINEUP));
                    }
                }
            });

            regShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        Bundle b = new Bundle();
                        activity.startAnotherActivityCalled(new StartAnotherActivityEvent(DetailedActivity.class, b, Constants.REGULARSHARE_REQUESTCODE_FO_MATCH_LINEUP));
                    }
                }
            });

        }
    }

    /**
     * Maps row size to its base width and truncates the scaled value: 3 players at ratio 2.0 give
     * 190. Sizes of 5 or more, and 0 or below, use the five-player width.
     */
    private int calculateViewWidth(int currentRowSize, float ratio) {
        int VIEW_WIDTH_IN_360DP;
        switch(currentRowSize) {
            case 1: VIEW_WIDTH_IN_360DP = VIEW_1STARTER_WIDTH_IN_360DP; break;
            case 2: VIEW_WIDTH_IN_360DP = VIEW_2STARTER_WIDTH_IN_360DP; break;
            case 3: VIEW_WIDTH_IN_360DP = VIEW_3STARTER_WIDTH_IN_360DP; break;
            case 4: VIEW_WIDTH_IN_360DP = VIEW_4STARTER_WIDTH_IN_360DP; break;
            case 5: VIEW_WIDTH_IN_360DP = VIEW_5STARTER_WIDTH_IN_360DP; break;
            default: VIEW_WIDTH_IN_360DP = VIEW_5STARTER_WIDTH_IN_360DP; break;
        }
        return (int) (ratio * VIEW_WIDTH_IN_360DP);
    }

    /**
     * Fills one player cell with a bottom name line and a top-centred 33-unit photo, then event
     * marks. These are goal icon and count, card icon, substitution minute and icon, and score
     * badge. All margins are tuned per row size around the photo's edges. A tap on the cell can
     * open the player's detail screen.
     */
    private void drawRegularPlayerView(final DetailedActivity activity, RelativeLayout view, final Player player, String nameFormat, int currentRowSize, float ratio, int themeIndex) {
        // setTextSize in dip multiplies by density again, so text ends up at base size times ratio
        // in pixels: ratio 2 and density 3 give 0.667, and 9 dip then renders as 18 pixels.
        float fontSizeRatio = ratio / activity.getResources().getDisplayMetrics().density; // for compare to base value, we have to devide base display density
        TextView nameView = new TextView(activity);
        nameView.setTypeface(regular);
        nameView.setTextColor(UtilFuncs.getColorFromContext(activity, android.R.color.white));
        // Lets the name follow the pressed state of the clickable cell.
        nameView.setDuplicateParentStateEnabled(true);
        nameView.setMaxLines(1);
        nameView.setSingleLine(true);
        nameView.setPadding((int)(ratio*2), 0, (int)(ratio*2), 0);
        nameView.setGravity(Gravity.CENTER);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setIncludeFontPadding(false);

        // The name spans the full cell width at its bottom edge and is cut with an ellipsis when
        // too long.
        RelativeLayout.LayoutParams nameLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        nameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.addView(nameView, nameLayoutParams);

        CircleImageView imageView;
        RelativeLayout.LayoutParams imageLayoutParams;
            imageView = new CircleImageView(activity);
            // The photo's left edge sits at (cell width - 33)/2 base units, 46 for a lone player,
            // and the badge margins below are measured from it.
            imageLayoutParams = new RelativeLayout.LayoutParams((int)(ratio * 33), (int)(ratio * 33));
            imageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        view.addView(imageView, imageLayoutParams);

        // Two fallback drawables and the options stored by setDistortImageAndImageLevel go to the
        // shared loader with the player's URL and cache version.
        UtilFuncs.loadTeamPlayerImageWithReplaceOption(activity, player.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.ma02bs_circle_grey, R.drawable.ft_player, imageView, excludeImage, imageUsageLevel);

        nameView.setText(UtilFuncs.combineFootballPlayerNameAndNumberInStarter(player, nameFormat, fontSizeRatio));

        boolean cardFlag = false;
        boolean goalFlag = false;

        // Only card codes 1, 2 and 4 draw an icon; any other value leaves the card mark off.
        if (player.getCard() == 2 || player.getCard() == 1 || player.getCard() == 4) cardFlag = true;
        if (player.getNumGoals() > 0) goalFlag = true;

        if (cardFlag || goalFlag) {
            int sharedPixelLayoutMargin, sharedPixelTextMargin;
            // The right margin keeps each icon's right edge 5 units past the photo's right edge,
            // and the text margin starts 6 units past it. For a lone player (cell 125, photo 46 to
            // 79), that gives 41 and 85.
            switch (currentRowSize) {
                case 1: sharedPixelLayoutMargin = (int)(41f*ratio); sharedPixelTextMargin = (int)(85*ratio); break;
                case 2: sharedPixelLayoutMargin = (int)(31*ratio); sharedPixelTextMargin = (int)(75*ratio); break;
                case 3: sharedPixelLayoutMargin = (int)(26*ratio); sharedPixelTextMargin = (int)(70*ratio); break;
                case 4: sharedPixelLayoutMargin = (int)(16*ratio); sharedPixelTextMargin = (int)(60*ratio); break;
                case 5: sharedPixelLayoutMargin = (int)(13.5*ratio); sharedPixelTextMargin = (int)(57.5*ratio); break;
                default: sharedPixelLayoutMargin = (int)(13.5*ratio); sharedPixelTextMargin = (int)(57.5*ratio);
            }
            if (goalFlag) {
                ImageView goalIconView = new ImageView(activity);
                goalIconView.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity, R.drawable.goal_lineup));
                RelativeLayout.LayoutParams goalIconLayoutParams = new RelativeLayout.LayoutParams((int)(ratio * 15), (int)(ratio * 15));
                goalIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                goalIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                goalIconLayoutParams.setMargins(0, 0, sharedPixelLayoutMargin, 0);
                view.addView(goalIconView, goalIconLayoutParams);

                // A single goal shows only the icon; the number appears from two goals up.
                if (player.getNumGoals() > 1) {
                    TextView goalCountView = new TextView(activity);
                    goalCountView.setTypeface(robotoBold);
                    goalCountView.setGravity(Gravity.CENTER);
                    goalCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0f*fontSizeRatio);
                    goalCountView.setTextColor(UtilFuncs.getColorFromContext(activity, android.R.color.white));
                    goalCountView.setIncludeFontPadding(false);
                    goalCountView.setText(String.valueOf(player.getNumGoals()));
                    RelativeLayout.LayoutParams goalCountLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int)(ratio * 15));
                    goalCountLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    goalCountLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    goalCountLayoutParams.setMargins(sharedPixelTextMargin, 0, 0, 0);
                    view.addView(goalCountView, goalCountLayoutParams);
                }
            }
            if (cardFlag) {
                ImageView iconView = new ImageView(activity);
                // Codes 2, 1 and 4 map to the red, yellow and second-yellow drawables, in that
                // order.
                if (player.getCard() == 2) iconView.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity, R.drawable.ic_match_lineup_redcard));
                else if (player.getCard() == 1) iconView.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity, R.drawable.ic_match_lineup_yellowcard));
                else if (player.getCard() == 4) iconView.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity, R.drawable.yellow2red));
                RelativeLayout.LayoutParams iconLayoutParams;
                iconLayoutParams = new RelativeLayout.LayoutParams((int)(ratio * 15), (int)(ratio * 15));
                iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Bottom-right, lifted 12 base units off the bottom, the same lift the
                // substitution minute and icon use.
                iconLayoutParams.setMargins(0, 0, sharedPixelLayoutMargin, (int)(ratio * 12));
                view.addView(iconView, iconLayoutParams);
            }
        }
        // The icon's left margin equals the photo's left edge, and the text's right margin is the
        // cell width minus that edge, so the minute ends where the icon starts. For a lone player
        // these are 46 and 79.
        if (player.isSubOut()) {
            int sharedPixelTextMargin, sharedPixelIconMargin;
            switch (currentRowSize) {
                case 1: sharedPixelIconMargin = (int)(46*ratio); sharedPixelTextMargin = (int)(79*ratio); break;
                case 2: sharedPixelIconMargin = (int)(36*ratio); sharedPixelTextMargin = (int)(69*ratio); break;
                case 3: sharedPixelIconMargin = (int)(31*ratio); sharedPixelTextMargin = (int)(64*ratio); break;
                case 4: sharedPixelIconMargin = (int)(21*ratio); sharedPixelTextMargin = (int)(54*ratio); break;
                case 5: sharedPixelIconMargin = (int)(18.5*ratio); sharedPixelTextMargin = (int)(51.5*ratio); break;
                default: sharedPixelIconMargin = (int)(18.5*ratio); sharedPixelTextMargin = (int)(51.5*ratio);
            }
            TextView subOutView = new TextView(activity);
            subOutView.setTypeface(robotoBold);
            subOutView.setGravity(Gravity.CENTER_VERTICAL);
            // getSubOutTime must be a decimal integer string, or parseInt throws
            // NumberFormatException. Minutes above 100 in rows of five or more get a smaller font
            // to fit the narrow cell.
            if (Integer.parseInt(player.getSubOutTime()) > 100 && currentRowSize > 4)
                subOutView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f*fontSizeRatio);
            else subOutView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0f*fontSizeRatio);
            subOutView.setTextColor(UtilFuncs.getColorFromContext(activity, R.color.red_000));
            // The minute is shown with a trailing apostrophe, for example 67'.
            subOutView.setText(player.getSubOutTime() + "'");
            subOutView.setEllipsize(TextUtils.TruncateAt.END);
            subOutView.setMaxLines(1);
            subOutView.setSingleLine(true);
            RelativeLayout.LayoutParams subOutViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int)(ratio * 12));
            subOutViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            subOutViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            subOutViewParams.setMargins(0, 0, sharedPixelTextMargin, (int)(ratio * 12));
            view.addView(subOutView, subOutViewParams);

            ImageView iconView = new ImageView(activity);
            iconView.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity, R.drawable.ic_match_lineup_change_b));
            RelativeLayout.LayoutParams iconLayoutParams;
            iconLayoutParams = new RelativeLayout.LayoutParams((int)(ratio * 12), (int)(ratio * 12));
            iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            iconLayoutParams.setMargins(sharedPixelIconMargin, 0, 0, (int)(ratio * 12));
            view.addView(iconView, iconLayoutParams);
        }

        // A score of exactly zero means no badge is drawn.
        if (player.getScore() != 0) {
            TextView scoreview = new TextView(activity);
            scoreview.setTypeface(robotoBold);
            scoreview.setGravity(Gravity.CENTER);
            scoreview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f*fontSizeRatio);
            scoreview.setTextColor(UtilFuncs.getColorFromContext(activity, android.R.color.white));
            int sharedPixelScoreMargin;
            // Each margin puts the 25-unit badge's right edge 7 units inside the photo's left
            // edge: a lone player gets 28+25 = 53 against a photo edge at 46.
            switch (currentRowSize) {
                case 1: sharedPixelScoreMargin = (int)(28*ratio); break;
                case 2: sharedPixelScoreMargin = (int)(18*ratio); break;
                case 3: sharedPixelScoreMargin = (int)(13*ratio); break;
                case 4: sharedPixelScoreMargin = (int)(3*ratio); break;
                default: sharedPixelScoreMargin = (int)(0.5*ratio); break;
            }
            RelativeLayout.LayoutParams scoreviewLayoutParams = new RelativeLayout.LayoutParams((int)(ratio * 25), (int)(ratio * 15));
            scoreviewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            scoreviewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            scoreviewLayoutParams.setMargins(sharedPixelScoreMargin, 0, 0, 0);

            // The background colour comes from the score, and the getMom() == 1 flag is passed
            // along with it.
            UtilFuncs.fillBackgroundForPlayerScore(activity, player.getScore(), scoreview, player.getMom() == 1);
            // Locale.US keeps a dot as the decimal mark on any device, so 6.84 shows as 6.8.
            scoreview.setText(String.format(Locale.US, "%.1f", player.getScore()));
            view.addView(scoreview, scoreviewLayoutParams);
        }

        // The player detail screen opens only when the player has a non-zero league category;
        // otherwise the tap has no further effect.
        view.setOnClickListener(v -> {
            if (player.getLeagueCategory() != 0) {
                activity.startDetailedActivity(new StartDetailedActivityEvent(player.getId(), 2, 1, true, "fo", player.getLeagueCategory()));
            }
        });
    }

}
