/*
 * Renders one row of a schedule or score list: team names and emblems, scores, a status line,
 * date, broadcast info and preview/review labels for a single Match, plus a click action that
 * opens the match details. The constructor caches the child views and sizes the card from the
 * screen width. The list code then calls setTypeface (fonts, colors and themed backgrounds),
 * setEmblemWidthHeight, and bindData for each match. setTypeface must come before bindData,
 * because bindData only assigns the drawables that setTypeface built. bindData chooses a styling
 * branch, then a status branch, and writes scores through the private fill helpers.
 */
package co.normetec.swips.main.scores;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.main.OngoingOnlyActivity;
import co.normetec.swips.utils.CustomTypefaceSpan;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

/**
 * Each instance is reused by the RecyclerView for many matches. Every bind must therefore set each
 * visibility, color and text it depends on, or the row keeps values left over from an earlier
 * match.
 */
public class SchedulesFragmentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Family name handed to CustomTypefaceSpan alongside the bold and regular Typeface objects
     * when building the penalty-shootout score.
     */
    private static final String sansSerif = "sans-serif";
    private View dividerTop_v, dividerTeam_v, dividerTeamShort_v;
    private ImageView left_iv, right_iv, broadcast_iv;
    private TextView left_tv, right_tv, leftScore_tv, rightScore_tv, gameStatus_tv, date_tv, broadcast_tv;

    private ConstraintLayout schedule_layout;

    /**
     * Both start at 0. bindData loads names and emblems only after setEmblemWidthHeight has stored
     * positive values for both.
     */
    private int emblemHeight, emblemWidth;

    /**
     * Filled by setTypeface for the current theme. The bottom-rounded variants are used when
     * moreThanThreeFollowedTeams is true, the others when it is false.
     */
    private Drawable bottomRoundedNormal, bottomRoundedOverlay, bottomRoundedOngoing, overlay, ongoing, normal;

    /**
     * Kept so spannableForPenaltyShootoutWinner can mix the regular and bold faces inside one
     * score string.
     */
    private Typeface bold, regular;
    private Group gRPreviewReview;
    private AppCompatTextView tVPreviewReView;
    private Group gRAggregateScoreAndArrow;
    private AppCompatImageView iVAggregateHomeTeamArrow;
    private AppCompatImageView iVAggregateAwayTeamArrow;

    /**
     * Looks up each child view once per holder so later binds need no further findViewById calls,
     * then sizes the divider and card from the display width.
     */
    public SchedulesFragmentViewHolder(View itemView) {

        super(itemView);

        dividerTop_v = itemView.findViewById(R.id.dividerTop_v);
        dividerTeam_v = itemView.findViewById(R.id.dividerTeam_v);
        dividerTeamShort_v = itemView.findViewById(R.id.dividerTeamShort_v);
        left_iv = itemView.findViewById(R.id.left_iv);
        left_tv = itemView.findViewById(R.id.left_tv);
        right_iv = itemView.findViewById(R.id.right_iv);
        right_tv = itemView.findViewById(R.id.right_tv);
        leftScore_tv = itemView.findViewById(R.id.leftScore_tv);
        rightScore_tv = itemView.findViewById(R.id.rightScore_tv);
        gameStatus_tv = itemView.findViewById(R.id.gameStatus_tv);
        schedule_layout = itemView.findViewById(R.id.schedule_layout);
        date_tv = itemView.findViewById(R.id.date_tv);
        broadcast_tv = itemView.findViewById(R.id.broadcast_tv);
        broadcast_iv = itemView.findViewById(R.id.broadcast_iv);
        gRPreviewReview = itemView.findViewById(R.id.gRPreviewReview);
        tVPreviewReView = itemView.findViewById(R.id.tVPreviewReView);
        gRAggregateScoreAndArrow = itemView.findViewById(R.id.gRAggregateScoreAndArrow);
        iVAggregateHomeTeamArrow = itemView.findViewById(R.id.iVAggregateHomeTeamArrow);
        iVAggregateAwayTeamArrow = itemView.findViewById(R.id.iVAggregateAwayTeamArrow);
        drawWRTDeviceWidth(itemView);
    }

    /**
     * Sizes come from integer division of the screen width in pixels. For a 1080 px screen: margin
     * 1080/36 = 30, divider height 1080/360 = 3, card height 1080*5/24 = 225. Multiplying before
     * dividing keeps 5/24 from becoming 0. Screens narrower than 360 px get a divider height of 0.
     * These LinearLayout params suit only views whose parent is a LinearLayout.
     */
    public void drawWRTDeviceWidth(View itemView) {
        int actualWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
        int margin = actualWidth / 36;
        int height = actualWidth / 360;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.setMargins(margin, 0, margin, 0);
        dividerTop_v.setLayoutParams(layoutParams);

        int scoreCardHeight = (actualWidth) * 5 / 24;
        LinearLayout.LayoutParams scoreCardLayoutParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scoreCardHeight);
        schedule_layout.setLayoutParams(scoreCardLayoutParms);
    }

    /**
     * Stores the two faces for later span building, applies them (bold for the scores, regular
     * elsewhere), and sets the team-name color. It then builds the six background drawables that
     * bindData later picks from. screenSizeScaleFactor scales the 5-unit corner radius; with a
     * factor of 2 every rounded corner gets 10.
     */
    public void setTypeface(Activity activity, Typeface bold, Typeface regular, int currentTheme, float
            screenSizeScaleFactor) {
        this.bold = bold;
        this.regular = regular;

        left_tv.setTypeface(regular);

        right_tv.setTypeface(regular);

        leftScore_tv.setTypeface(bold);

        rightScore_tv.setTypeface(bold);

        gameStatus_tv.setTypeface(regular);

        date_tv.setTypeface(regular);

        broadcast_tv.setTypeface(regular);
        tVPreviewReView.setTypeface(regular);

        tVPreviewReView.setTypeface(regular);

        left_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(activity, currentTheme));
        right_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(activity, currentTheme));

        bottomRoundedOverlay = GUIUtilFuncs.getOverlay(activity, currentTheme, R.attr.color_overlay, new float[]{0, 0, 0, 0, 5 * screenSizeScaleFactor, 5 * screenSizeScaleFactor, 5 * screenSizeScaleFactor, 5 * screenSizeScaleFactor});
        overlay = GUIUtilFuncs.getOverlay(activity, currentTheme, R.attr.color_overlay, 5 * screenSizeScaleFactor);

        // Each call passes a pair of resources, and chooseDrawableFromAppropriateTheme picks one
        // of them according to currentTheme.
        bottomRoundedOngoing = UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[]{R.drawable.bottom_rounded_ongoing_rect, R.drawable.bottom_rounded_ongoing_rect_001}));
        ongoing = UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[]{R.drawable.normetec_ongoing, R.drawable.normetec_ongoing_001}));

        bottomRoundedNormal = UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[]{R.drawable.bottom_rounded_scorebox_rect, R.drawable.bottom_rounded_scorebox_rect_001}));
        normal = UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[]{R.drawable.feedBox, R.drawable.white}));
    }

    /**
     * Only stores the values. bindData checks just that both are positive, so a 0 from either
     * argument turns off name and emblem loading.
     */
    public void setEmblemWidthHeight(int emblemWidth, int emblemHeight) {
        this.emblemHeight = emblemHeight;
        this.emblemWidth = emblemWidth;
    }

    /**
     * Applies styling first, then the preview/review or date line, then scores and status by sport
     * and status, and finally replaces the click listener. When showDateOnly is true,
     * match.getLocalDt() must be non-null, because it is compared with equals.
     */
    public void bindData(Activity activity, Match match, boolean showDateOnly, String language,
                         String clubName, boolean showRoundedCornerPic, int picture_pref, boolean
                                 special, boolean highlight, boolean moreThanThreeFollowedTeams, boolean showLocalTime, int currentTheme) {
        // If no positive emblem size has been set, the names and images stay whatever the recycled
        // row last showed.
        if (emblemHeight > 0 && emblemWidth > 0) {

            // Basketball and baseball put the away team on the left and the home team on the
            // right. Other sports put home on the left. The score switch further down swaps the
            // totals for the same two sports so each score stays beside its team.
            if (match.getSport() == ConstantsData.BASKETBALL || match.getSport() == ConstantsData.BASEBALL) {
                right_tv.setText(match.getHome_team_mid_name());
                left_tv.setText(match.getAway_team_mid_name());
                UtilFuncs.loadTeamPlayerImage(activity, match.getAway_team_emblem_location(), match.getAwayTeamImageCacheVersion(),
                        GUIUtilFuncs.defaultTeamIconResId(match.getSport(), currentTheme)
                        , left_iv, showRoundedCornerPic, picture_pref);
                UtilFuncs.loadTeamPlayerImage(activity, match.getHome_team_emblem_location(), match.getHomeTeamImageCacheVersion(),
                        GUIUtilFuncs.defaultTeamIconResId(match.getSport(), currentTheme)
                        , right_iv, showRoundedCornerPic, picture_pref);

            } else {

                right_tv.setText(match.getAway_team_mid_name());

                left_tv.setText(match.getHome_team_mid_name());
                UtilFuncs.loadTeamPlayerImage(activity, match.getHome_team_emblem_location(), match.getHomeTeamImageCacheVersion(),
                        GUIUtilFuncs.defaultTeamIconResId(match.getSport(), currentTheme)
                        , left_iv, showRoundedCornerPic, picture_pref);
                UtilFuncs.loadTeamPlayerImage(activity, match.getAway_team_emblem_location(), match.getAwayTeamImageCacheVersion(),
                        GUIUtilFuncs.defaultTeamIconResId(match.getSport(), currentTheme)
                        , right_iv, showRoundedCornerPic, picture_pref);
            }

        }

        // Normal styling applies unless the row is special, highlighted, or a date-only row whose
        // local date string is "Ongoing". Any of those conditions switches to the ongoing colors,
        // broadcast icon and background.
        if (!special && !highlight && !(showDateOnly && match.getLocalDt().equals("Ongoing"))
        ) {
            int color = GUIUtilFuncs.getColorScoreCardDivider(activity, currentTheme);
            dividerTop_v.setBackgroundColor(color);
            dividerTeam_v.setBackgroundColor(color);
            dividerTeamShort_v.setBackgroundColor(color);

            date_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
            leftScore_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
            rightScore_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
            broadcast_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
            // The broadcast icon is set in both branches because the two styles use different
            // icons in the first theme slot.
            broadcast_iv.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[]{R.drawable.broadcast, R.drawable.wh_sc_broadcast})));
            if (moreThanThreeFollowedTeams) {
                itemView.setBackground(bottomRoundedNormal);
            } else {
                itemView.setBackground(normal);

            }

        } else {
            int color = GUIUtilFuncs.getColorOngoingScoreCardDivider(activity, currentTheme);
            dividerTop_v.setBackgroundColor(color);
            dividerTeam_v.setBackgroundColor(color);
            dividerTeamShort_v.setBackgroundColor(color);

            date_tv.setTextColor(GUIUtilFuncs.getTextColorOngoingScoreCard(activity, currentTheme));
            leftScore_tv.setTextColor(GUIUtilFuncs.getTextColorOngoingScoreCard(activity, currentTheme));
            rightScore_tv.setTextColor(GUIUtilFuncs.getTextColorOngoingScoreCard(activity, currentTheme));
            broadcast_tv.setTextColor(GUIUtilFuncs.getTextColorOngoingScoreCard(activity, currentTheme));
            broadcast_iv.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[]{R.drawable.ongoing_broadcast, R.drawable.wh_sc_broadcast})));
            if (moreThanThreeFollowedTeams) {
                itemView.setBackground(bottomRoundedOngoing);
            } else {
                itemView.setBackground(ongoing);
            }
        }

        // The inner layout gets the overlay drawable on top of the item background. Its corner
        // shape follows the same moreThanThreeFollowedTeams choice as the item background.
        if (schedule_layout != null) {
            if (moreThanThreeFollowedTeams) {
                schedule_layout.setBackground(bottomRoundedOverlay);
            } else {
                schedule_layout.setBackground(overlay);
            }

        }
        // Date-only rows hide the preview/review group and show either a fixed string (when the
        // local date is "Ongoing") or the start date formatted for the given language.
        if (showDateOnly) {
            gRPreviewReview.setVisibility(View.GONE);
            if (match.getLocalDt().equals("Ongoing")) {
                date_tv.setText(activity.getString(R.string.WO283));
            } else {
                date_tv.setText(DateUtilFuncs.getDateToPrintInFeeds(match.getStartdate(), activity, language));
            }
        } else {
            // A value of 1 means the flag is set. With both flags set, the label reads the WO314
            // text, a comma, then the WO449 text. With neither set, the group stays hidden.
            gRPreviewReview.setVisibility(match.getPreview() == 1 || match.getReview() == 1 ? View.VISIBLE : View.GONE);
            if (match.getPreview() == 1 && match.getReview() != 1) {
                tVPreviewReView.setText(R.string.WO314);
            } else if (match.getPreview() != 1 && match.getReview() == 1) {
                tVPreviewReView.setText(R.string.WO449);
            } else if (match.getPreview() == 1 && match.getReview() == 1) {
                tVPreviewReView.setText(activity.getString(R.string.WO314) + ", " + activity.getString(R.string.WO449));
            } else {
                gRPreviewReview.setVisibility(View.GONE);
            }
        }
        // With a null status type, the whole score and status section is skipped, so those views
        // keep their previous contents.
        if (match.getStatus_type() != null) {

            // A baseball match with status 45 counts as not started even when its status type says
            // otherwise.
            if (match.getStatus_type().equals("notstarted") || (match.getStatus() == 45 && match.getSport() == ConstantsData.BASEBALL)) {
                fillInfoWhenNotStarted(activity, match, currentTheme);
            } else {

                // The two totals are handed to the fill helpers in left/right order. The status
                // checks below may still overwrite them with "-".
                int goal1 = match.getTotal_team1_score();
                int goal2 = match.getTotal_team2_score();
                switch (match.getSport()) {
                    case ConstantsData.FOOTBALL:
                        // In a penalty shootout, the winner's score gets a "p" marker and a fixed
                        // highlight color, and the loser is drawn in the primary text color. An
                        // empty or null gameended value means the shootout is still running, so
                        // both scores use the ordinary winner/loser coloring.
                        if (UtilFuncs.isPenaltyShootOut(match)) {
                            //This is penalty shootout for football
                            if (match.getGameended() == null || match.getGameended().equals("")) {
                                //penalty is in progress
                                fillBothTeamScoreInfo(activity, goal1, goal2, currentTheme);
                            } else {
                                //penalty already finished
                                Spannable s;
                                // Only a strictly higher team1 shootout score puts the marker on
                                // the left. A tie in shootout goals falls to the else branch and
                                // marks the right score.
                                if (match.getTeam1_score_so() > match.getTeam2_score_so()) {
                                    s = spannableForPenaltyShootoutWinner(goal1, true);
                                    leftScore_tv.setText(s);
                                    fillScoreInfo(goal2, false, GUIUtilFuncs.getTextColorPrimary(activity, currentTheme));
                                } else {
                                    s = spannableForPenaltyShootoutWinner(goal2, false);
                                    rightScore_tv.setText(s);
                                    fillScoreInfo(goal1, true, GUIUtilFuncs.getTextColorPrimary(activity, currentTheme));
                                }
                            }
                        } else {
                            fillBothTeamScoreInfo(activity, goal1, goal2, currentTheme);
                        }
                        break;
                    case ConstantsData.BASEBALL:
                        // The second total goes to the left slot. This matches the swapped team
                        // order above for this sport.
                        fillBothTeamScoreInfo(activity, goal2, goal1, currentTheme);
                        break;
                    case ConstantsData.BASKETBALL:
                        fillBothTeamScoreInfo(activity, goal2, goal1, currentTheme);
                        break;
                    default:
                        fillBothTeamScoreInfo(activity, goal1, goal2, currentTheme);
                }

                // These branches are checked in order, so a "finished" status type takes priority
                // over status 12. Finished and status-12 rows keep the scores, show the date and
                // hide the broadcast info.
                if (match.getStatus_type().equals("finished")) {
                    gameStatus_tv.setText(activity.getString(R.string.WO052));
                    date_tv.setVisibility(View.VISIBLE);
                    gameStatus_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
                    broadcast_iv.setVisibility(View.INVISIBLE);
                    broadcast_tv.setVisibility(View.INVISIBLE);
                } else if (match.getStatus() == 12) {
                    gameStatus_tv.setText(activity.getString(R.string.WO262));
                    date_tv.setVisibility(View.VISIBLE);
                    gameStatus_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
                    broadcast_iv.setVisibility(View.INVISIBLE);
                    broadcast_tv.setVisibility(View.INVISIBLE);

                } else if (match.getStatus_type().equals("cancelled")) {
                    // Cancelled rows, and interrupted rows with status 17, replace the scores just
                    // written with "-" and hide the date and broadcast info.
                    broadcast_iv.setVisibility(View.INVISIBLE);
                    broadcast_tv.setVisibility(View.INVISIBLE);
                    leftScore_tv.setText("-");
                    leftScore_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
                    rightScore_tv.setText("-");
                    rightScore_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
                    gameStatus_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
                    gameStatus_tv.setText(activity.getString(R.string.WO261));
                    date_tv.setVisibility(View.INVISIBLE);
                } else if (match.getStatus_type().equals("interrupted") && match.getStatus() == 17) {
                    broadcast_iv.setVisibility(View.INVISIBLE);
                    broadcast_tv.setVisibility(View.INVISIBLE);
                    leftScore_tv.setText("-");
                    leftScore_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
                    rightScore_tv.setText("-");
                    rightScore_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
                    gameStatus_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, currentTheme));
                    gameStatus_tv.setText(activity.getString(R.string.WO260));
                    date_tv.setVisibility(View.INVISIBLE);
                } else {
                    // Every remaining status is treated as live. Broadcast views are made visible
                    // first so a recycled row that had hidden them shows them again, and
                    // setVisibility then hides the icon if the match has no broadcast text.
                    broadcast_iv.setVisibility(View.VISIBLE);
                    broadcast_tv.setVisibility(View.VISIBLE);
                    gameStatus_tv.setTextColor(GUIUtilFuncs.getColorHome(activity, currentTheme));
                    date_tv.setVisibility(View.VISIBLE);
                    setVisibility(match.getBroadcast());

                    // Halftime is detected when the first-half end is set but the second-half
                    // start is null or empty. In that case the status shows WO059 whatever the
                    // sport.
                    if (match.getFirsthalfended() != null && !match.getFirsthalfended().equals("") &&
                            (match.getSecondhalfstarted() == null || match.getSecondhalfstarted().equals(""))
                    ) {
                        gameStatus_tv.setText(activity.getString(R.string.WO059));
                    } else {
                        // Football minutes read as "67'" when there is no added time, or "45+2'"
                        // when elapsed is 45 and elapsed_plus is 2. With elapsed at 0, the text
                        // comes from Utils instead. Extra time appends " EX" to whichever text was
                        // set.
                        if (match.getSport() == ConstantsData.FOOTBALL) {
                            if (match.getElapsed() != 0) {
                                if (match.getElapsed_plus() == 0) {
                                    gameStatus_tv.setText(String.valueOf(match.getElapsed()) + "'");
                                } else {
                                    gameStatus_tv.setText(String.valueOf(match.getElapsed()) + "+" + String.valueOf(match.getElapsed_plus()) + "'");
                                }
                            } else {
                                String status = Utils.getMatchTimeFromPartiallyCoveredLeagues(match, false);
                                gameStatus_tv.setText(status);
                            }
                            if (UtilFuncs.isExtraTimeFootball(match)) {
                                gameStatus_tv.setText(gameStatus_tv.getText() + " EX");
                            }
                        } else if (match.getSport() == ConstantsData.BASKETBALL) {
                            // Basketball status codes are mapped directly to labels: 10 shows
                            // WO059; 223 and 224 show a zeroed clock for 1Q and 3Q; 52, 81, 82, 83
                            // and 80 show 1Q, 2Q, 3Q, 4Q and OT with the clock converted from
                            // elapsedtime. Any other code falls back to the minutes-plus format.
                            if (match.getStatus() == 10) {

                                gameStatus_tv.setText(activity.getString(R.string.WO059));
                            } else {
                                if (match.getStatus() == 224) {
                                    // third quarter start
                                    gameStatus_tv.setText("3Q" + " 0' 00\"");

                                } else if (match.getStatus() == 223) {
                                    gameStatus_tv.setText("1Q" + " 0' 00\"");
                                } else {

                                    if (match.getStatus() == 52) {

                                        gameStatus_tv.setText("1Q" + " " +
                                                DateUtilFuncs.convertSecondsToMinSecondsInBasketball(match.getElapsedtime()));


                                    } else if (match.getStatus() == 81) {

                                        gameStatus_tv.setText("2Q" + " " +
                                                DateUtilFuncs.convertSecondsToMinSecondsInBasketball(match.getElapsedtime()));


                                    } else if (match.getStatus() == 82) {

                                        gameStatus_tv.setText("3Q" + " " +
                                                DateUtilFuncs.convertSecondsToMinSecondsInBasketball(match.getElapsedtime()));


                                    } else if (match.getStatus() == 83) {

                                        gameStatus_tv.setText("4Q" + " " +
                                                DateUtilFuncs.convertSecondsToMinSecondsInBasketball(match.getElapsedtime()));


                                    } else if (match.getStatus() == 80) {

                                        gameStatus_tv.setText("OT" + " " +
                                                DateUtilFuncs.convertSecondsToMinSecondsInBasketball(match.getElapsedtime()));


                                    } else {
                                        // Always includes the "+" part, so an elapsed_plus of 0
                                        // gives text such as "12+0'".
                                        gameStatus_tv.setText(String.valueOf(match.getElapsed()) + "+" + String.valueOf(match.getElapsed_plus()) + "'");

                                    }
                                }
                            }
                        } else if (match.getSport() == ConstantsData.BASEBALL) {
                            // fillInfoWhenNotStarted sets the status to the start date. The inning
                            // check below runs afterwards and replaces that text whenever its
                            // remainder test matches.
                            if (match.getStatus() == 45 && match.getLeague() == 426) {
                                fillInfoWhenNotStarted(activity, match, currentTheme);
                            }

                            // The inning label comes from the offset above 157. For status 163,
                            // (163-157)%3 = 0 and num = 2, so WO227 is formatted with "2". For
                            // status 164, the remainder is 1 and num is still 2, so WO228 is used.
                            // A num of 10 or more shows "EX". A remainder of 2 leaves the text
                            // unchanged. Java's % keeps the sign, so statuses below 157 give
                            // remainders of 0, -1 or -2.
                            if ((match.getStatus() - 157) % 3 == 0) {
                                int num = (match.getStatus() - 157) / 3;
                                if (num < 10) {
                                    gameStatus_tv.setText(String.format(activity.getResources().getString(R.string.WO227),
                                            String.valueOf(num)).toUpperCase());
                                } else {
                                    gameStatus_tv.setText("EX");
                                }

                            } else if ((match.getStatus() - 157) % 3 == 1) {
                                // Integer division drops the remainder of 1, so the status just
                                // after a multiple-of-three offset uses the same num as the one
                                // before it.
                                int num = (match.getStatus() - 157) / 3;
                                if (num < 10) {
                                    gameStatus_tv.setText(String.format(activity.getResources().getString(R.string.WO228), String.valueOf(num)).toUpperCase());
                                } else {
                                    gameStatus_tv.setText("EX");
                                }

                            }
                        }
                    }
                }
            }
        }
        // The lambda captures this bind's match and activity. Setting it on every bind replaces
        // the listener left from the row's previous match.
        itemView.setOnClickListener(null);
        itemView.setOnClickListener(view -> {
            // A click does nothing unless the host is one of the three activities, the match is
            // neither interrupted with status 17 nor cancelled nor status 5, and its league
            // category is nonzero.
            if ((activity instanceof MainActivity || activity instanceof DetailedActivity || activity instanceof OngoingOnlyActivity) && !(("interrupted".equals(match.getStatus_type()) && match.getStatus() == 17) || "cancelled".equals(match.getStatus_type()) || match.getStatus() == 5) && match.getLeagueCategory() != 0) {
                Bundle bundle = new Bundle();
                int requestCode;
                // Started or finished matches pass real scores, each the sum of the regular and
                // extra score (1 and 1 give "2"), with request code 102. Every other match passes
                // "-" scores and request code 100.
                if (("inprogress".equals(match.getStatus_type()) && match.getStatus() != 45) || match.getStatus() == 12 || "finished".equals(match.getStatus_type())) {
                    bundle.putString("team1Score", String.valueOf(match.getTeam1_score() + match.getTeam1_score_extra()));
                    bundle.putString("team2Score", String.valueOf(match.getTeam2_score() + match.getTeam2_score_extra()));
                    requestCode = 102;
                } else {
                    bundle.putString("team1Score", "-");
                    bundle.putString("team2Score", "-");
                    requestCode = 100;
                }
                bundle.putInt("team1Id", match.getTeam1());
                bundle.putInt("team2Id", match.getTeam2());
                bundle.putInt("homeTeamImgCacheVersion", match.getHomeTeamImageCacheVersion());
                bundle.putInt("awayTeamImgCacheVersion", match.getAwayTeamImageCacheVersion());
                bundle.putInt("leagueImgCacheVersion", match.getLeagueImgCacheVersion());

                bundle.putString("team1Name", match.getHome_team_name());
                bundle.putString("team2Name", match.getAway_team_name());
                bundle.putString("status_type", match.getStatus_type());
                bundle.putInt("includePreview", match.getPreview());
                bundle.putInt("includeReview", match.getReview());
                StartDetailedActivityEvent startActivity = new StartDetailedActivityEvent(match.getId(), 5, match.getSport(), requestCode,
                        true,
                        UtilFuncs.createTeam1Team2StatusTypeLeagueIdStringForMatchFollowings(match.getTeam1(), match.getTeam2(), match.getStatus_type(), match.getLeague(), match.getStartdate())
                        , match.getLeagueCategory(), bundle);
                // The same event is dispatched to whichever host activity type is present.
                // OngoingOnlyActivity receives it through a method with a different name.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).startDetailedActivity(startActivity);
                } else if (activity instanceof DetailedActivity) {
                    ((DetailedActivity) activity).startDetailedActivity(startActivity);
                } else if (activity instanceof OngoingOnlyActivity) {
                    ((OngoingOnlyActivity) activity).startAnotherActivity(startActivity);
                }
            }
        });


    }

    /**
     * The strictly higher score gets the main color and the other gets the primary text color. For
     * 2 to 1 the left is highlighted; for a tie such as 1 to 1 both use primary. The goal1 score
     * always goes to the left view.
     */
    private void fillBothTeamScoreInfo(Context myContext, int goal1, int goal2, int currentTheme) {
        int textColor1;
        int textColor2;
        if (goal1 > goal2) {
            textColor1 = GUIUtilFuncs.getColorMain(myContext, currentTheme);
            textColor2 = GUIUtilFuncs.getTextColorPrimary(myContext, currentTheme);
        } else if (goal2 > goal1) {
            textColor1 = GUIUtilFuncs.getTextColorPrimary(myContext, currentTheme);
            textColor2 = GUIUtilFuncs.getColorMain(myContext, currentTheme);
        } else {
            textColor1 = GUIUtilFuncs.getTextColorPrimary(myContext, currentTheme);
            textColor2 = GUIUtilFuncs.getTextColorPrimary(myContext, currentTheme);
        }
        fillScoreInfo(goal1, true, textColor1);
        fillScoreInfo(goal2, false, textColor2);
    }

    /**
     * Writes one score as plain text and color. leftTeam selects which of the two score views is
     * changed.
     */
    private void fillScoreInfo(int score, boolean leftTeam, int textColor) {
        if (leftTeam) {
            leftScore_tv.setText(String.valueOf(score));
            leftScore_tv.setTextColor(textColor);
        } else {
            rightScore_tv.setText(String.valueOf(score));
            rightScore_tv.setTextColor(textColor);
        }
    }

    /**
     * Builds "p 3" when the left wins and "3 p" when the right wins. The "p " or " p" part gets
     * the regular face at 11sp, and the digits get bold at 16sp. For "p 3", the spans cover 0–2
     * and 2–3. One color span covers the whole string, whose length is always the digit count plus
     * 2. The sizes are in dip because the second AbsoluteSizeSpan argument is true.
     */
    private Spannable spannableForPenaltyShootoutWinner(int winScore, boolean leftWins) {
        String finalFulltime = String.valueOf(winScore);
        Spannable sp;
        if (leftWins) {
            sp = new SpannableString("p " + finalFulltime);
            sp.setSpan(new CustomTypefaceSpan(sansSerif, regular), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(11, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new CustomTypefaceSpan(sansSerif, bold), 2, finalFulltime.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(16, true), 2, finalFulltime.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sp = new SpannableString(finalFulltime + " p");
            sp.setSpan(new CustomTypefaceSpan(sansSerif, bold), 0, finalFulltime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(16, true), 0, finalFulltime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new CustomTypefaceSpan(sansSerif, regular), finalFulltime.length(), finalFulltime.length() + 1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(11, true), finalFulltime.length(), finalFulltime.length() + 1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sp.setSpan(new ForegroundColorSpan(Color.rgb(235, 85, 69)), 0, finalFulltime.length() + 1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }


    /**
     * Used for matches that have not started, and from the baseball live branch. Both scores
     * become "-". Status 5 shows WO260 and hides the date and broadcast. Any other status shows
     * the local start date and re-shows those views before setVisibility checks the broadcast
     * text.
     */
    public void fillInfoWhenNotStarted(Context myContext, Match o, int currentTheme) {
        leftScore_tv.setText("-");
        leftScore_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(myContext, currentTheme));
        rightScore_tv.setText("-");
        rightScore_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(myContext, currentTheme));
        if (o.getStatus() == 5) {
            gameStatus_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(myContext, currentTheme));
            gameStatus_tv.setText(myContext.getString(R.string.WO260));
            broadcast_tv.setVisibility(View.INVISIBLE);
            broadcast_iv.setVisibility(View.INVISIBLE);
            date_tv.setVisibility(View.INVISIBLE);
        } else {
            gameStatus_tv.setText(o.getStartdateLocal());
            gameStatus_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(myContext, currentTheme));
            broadcast_tv.setVisibility(View.VISIBLE);
            broadcast_iv.setVisibility(View.VISIBLE);
            date_tv.setVisibility(View.VISIBLE);
            setVisibility(o.getBroadcast());
        }
    }

    /**
     * A null or empty broadcast string hides the icon and clears the text. Otherwise it shows the
     * icon and the string. broadcast_tv's own visibility is left as the caller set it.
     */
    public void setVisibility(String broadcast) {
        if (broadcast == null || broadcast.length() <= 0) {
            broadcast_iv.setVisibility(View.INVISIBLE);
            broadcast_tv.setText("");
        } else {
            broadcast_iv.setVisibility(View.VISIBLE);
            broadcast_tv.setText(broadcast);
        }
    }
}
