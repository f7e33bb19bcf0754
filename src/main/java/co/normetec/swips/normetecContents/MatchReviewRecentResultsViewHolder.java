/*
 * Shows a side-by-side summary of the last five matches of two teams inside one RecyclerView item.
 * The constructor looks up a header team image and five identical game rows for each side.
 * setTypeface styles and sizes the row text, and setExcludeImg stores a flag that is passed to
 * every image load. bindData decides which team goes on which side, then fills each row through
 * fillRecentResultView, which calls fillWinLossDraw for the result icon. Call setExcludeImg before
 * bindData, because the flag is read when the loads start.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.R;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import java.util.List;

/**
 * Keeps direct references to every view of one recent-results item, so binding never searches the
 * view tree again. The fifty row fields (two sides, five rows, five views per row) are set once in
 * the constructor. They are reused on every bind of this recycled item.
 */
public class MatchReviewRecentResultsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Header views filled by ButterKnife in the constructor. bindData loads the two header
     * ImageViews from the first match in each team's list.
     */
    @BindView(R.id.rrLeftTeam)
    LinearLayout rrLeftTeam;
    @BindView(R.id.rrLeftTeamImage)
    ImageView rrLeftTeamImage;
    @BindView(R.id.rrRightTeam)
    LinearLayout rrRightTeam;
    @BindView(R.id.rrRightTeamImage)
    ImageView rrRightTeamImage;

    // rrLeftTeamGame

    ImageView rrLeftTeamGame1ResultImageView;
    /**
     * The five left rows run top to bottom: row N shows index N-1 of whichever list bindData gives
     * to the left side. Each row has a result icon, an opponent image, and league, date and vs
     * texts, and the result icon fields are the only row views setTypeface leaves alone.
     */
    TextView rrLeftTeamGame1DateTextView;
    TextView rrLeftTeamGame1LeagueTextView;
    ImageView rrLeftTeamGame1TeamImageView;
    TextView rrLeftTeamGame1VsTextView;

    ImageView rrLeftTeamGame2ResultImageView;
    TextView rrLeftTeamGame2DateTextView;
    TextView rrLeftTeamGame2LeagueTextView;
    ImageView rrLeftTeamGame2TeamImageView;
    TextView rrLeftTeamGame2VsTextView;

    ImageView rrLeftTeamGame3ResultImageView;
    TextView rrLeftTeamGame3DateTextView;
    TextView rrLeftTeamGame3LeagueTextView;
    ImageView rrLeftTeamGame3TeamImageView;
    TextView rrLeftTeamGame3VsTextView;

    ImageView rrLeftTeamGame4ResultImageView;
    TextView rrLeftTeamGame4DateTextView;
    TextView rrLeftTeamGame4LeagueTextView;
    ImageView rrLeftTeamGame4TeamImageView;
    TextView rrLeftTeamGame4VsTextView;

    ImageView rrLeftTeamGame5ResultImageView;
    TextView rrLeftTeamGame5DateTextView;
    TextView rrLeftTeamGame5LeagueTextView;
    ImageView rrLeftTeamGame5TeamImageView;
    TextView rrLeftTeamGame5VsTextView;

    // rrRightTeamGame

    ImageView rrRightTeamGame1ResultImageView;
    /**
     * The same five-row set for the right side. Whether it shows the player's team or the opponent
     * depends on sportId in bindData.
     */
    TextView rrRightTeamGame1DateTextView;
    TextView rrRightTeamGame1LeagueTextView;
    ImageView rrRightTeamGame1TeamImageView;
    TextView rrRightTeamGame1VsTextView;

    ImageView rrRightTeamGame2ResultImageView;
    TextView rrRightTeamGame2DateTextView;
    TextView rrRightTeamGame2LeagueTextView;
    ImageView rrRightTeamGame2TeamImageView;
    TextView rrRightTeamGame2VsTextView;

    ImageView rrRightTeamGame3ResultImageView;
    TextView rrRightTeamGame3DateTextView;
    TextView rrRightTeamGame3LeagueTextView;
    ImageView rrRightTeamGame3TeamImageView;
    TextView rrRightTeamGame3VsTextView;

    ImageView rrRightTeamGame4ResultImageView;
    TextView rrRightTeamGame4DateTextView;
    TextView rrRightTeamGame4LeagueTextView;
    ImageView rrRightTeamGame4TeamImageView;
    TextView rrRightTeamGame4VsTextView;

    ImageView rrRightTeamGame5ResultImageView;
    TextView rrRightTeamGame5DateTextView;
    TextView rrRightTeamGame5LeagueTextView;
    ImageView rrRightTeamGame5TeamImageView;
    TextView rrRightTeamGame5VsTextView;

    /**
     * The last faces passed to setTypeface. That call also applies them to the league, date and vs
     * text views directly.
     */
    Typeface regular, bold;

    /**
     * Passed unchanged as the excludeImg argument of every UtilFuncs.loadTeamPlayerImage call
     * here, for the header images and for each row's opponent image. It is read at bind time, so
     * changing it affects only later binds.
     */
    boolean excludeImg;

    /**
     * Looks up every view once. Each row is a container whose children share the ids rrResult,
     * rrDate, rrLeague, rrOpponentImg and rrVs. The lookups must be scoped to the row container,
     * because searching from the item root would return the first matching child every time.
     */
    public MatchReviewRecentResultsViewHolder(View view) {
        super(view);
        // Fills the @BindView header fields. It runs in the constructor so those fields are set
        // before bindData writes the header images.
        ButterKnife.bind(this, view);

        // LeftTeam

        View rrLeftTeamGame1 = view.findViewById(R.id.rrLeftTeamGame1);
        // The rrLeftTeamGame1 container must exist in this item's layout. findViewById returns
        // null for an id it cannot find, and the next lookup on that null would throw and fail the
        // constructor. The casts also require rrResult and rrOpponentImg to be ImageViews and the
        // other three children to be TextViews.
        this.rrLeftTeamGame1ResultImageView = (ImageView) rrLeftTeamGame1.findViewById(R.id.rrResult);
        this.rrLeftTeamGame1DateTextView = (TextView) rrLeftTeamGame1.findViewById(R.id.rrDate);
        this.rrLeftTeamGame1LeagueTextView = (TextView) rrLeftTeamGame1.findViewById(R.id.rrLeague);
        this.rrLeftTeamGame1TeamImageView = (ImageView) rrLeftTeamGame1.findViewById(R.id.rrOpponentImg);
        this.rrLeftTeamGame1VsTextView = (TextView) rrLeftTeamGame1.findViewById(R.id.rrVs);


        // The same scoped lookup repeats for rows two to five. When copying a block to add a row,
        // change the container id and all five target fields, or two rows will share one set of
        // views.
        View rrLeftTeamGame2 = view.findViewById(R.id.rrLeftTeamGame2);
        this.rrLeftTeamGame2ResultImageView = (ImageView) rrLeftTeamGame2.findViewById(R.id.rrResult);
        this.rrLeftTeamGame2DateTextView = (TextView) rrLeftTeamGame2.findViewById(R.id.rrDate);
        this.rrLeftTeamGame2LeagueTextView = (TextView) rrLeftTeamGame2.findViewById(R.id.rrLeague);
        this.rrLeftTeamGame2TeamImageView = (ImageView) rrLeftTeamGame2.findViewById(R.id.rrOpponentImg);
        this.rrLeftTeamGame2VsTextView = (TextView) rrLeftTeamGame2.findViewById(R.id.rrVs);


        View rrLeftTeamGame3 = view.findViewById(R.id.rrLeftTeamGame3);
        this.rrLeftTeamGame3ResultImageView = (ImageView) rrLeftTeamGame3.findViewById(R.id.rrResult);
        this.rrLeftTeamGame3DateTextView = (TextView) rrLeftTeamGame3.findViewById(R.id.rrDate);
        this.rrLeftTeamGame3LeagueTextView = (TextView) rrLeftTeamGame3.findViewById(R.id.rrLeague);
        this.rrLeftTeamGame3TeamImageView = (ImageView) rrLeftTeamGame3.findViewById(R.id.rrOpponentImg);
        this.rrLeftTeamGame3VsTextView = (TextView) rrLeftTeamGame3.findViewById(R.id.rrVs);


        View rrLeftTeamGame4 = view.findViewById(R.id.rrLeftTeamGame4);
        this.rrLeftTeamGame4ResultImageView = (ImageView) rrLeftTeamGame4.findViewById(R.id.rrResult);
        this.rrLeftTeamGame4DateTextView = (TextView) rrLeftTeamGame4.findViewById(R.id.rrDate);
        this.rrLeftTeamGame4LeagueTextView = (TextView) rrLeftTeamGame4.findViewById(R.id.rrLeague);
        this.rrLeftTeamGame4TeamImageView = (ImageView) rrLeftTeamGame4.findViewById(R.id.rrOpponentImg);
        this.rrLeftTeamGame4VsTextView = (TextView) rrLeftTeamGame4.findViewById(R.id.rrVs);


        View rrLeftTeamGame5 = view.findViewById(R.id.rrLeftTeamGame5);
        this.rrLeftTeamGame5ResultImageView = (ImageView) rrLeftTeamGame5.findViewById(R.id.rrResult);
        this.rrLeftTeamGame5DateTextView = (TextView) rrLeftTeamGame5.findViewById(R.id.rrDate);
        this.rrLeftTeamGame5LeagueTextView = (TextView) rrLeftTeamGame5.findViewById(R.id.rrLeague);
        this.rrLeftTeamGame5TeamImageView = (ImageView) rrLeftTeamGame5.findViewById(R.id.rrOpponentImg);
        this.rrLeftTeamGame5VsTextView = (TextView) rrLeftTeamGame5.findViewById(R.id.rrVs);


        // RightTeam

        View rrRightTeamGame1 = view.findViewById(R.id.rrRightTeamGame1);
        // Right rows use the same child ids inside their own containers, so left and right rows
        // with the same number are separate views.
        this.rrRightTeamGame1ResultImageView = (ImageView) rrRightTeamGame1.findViewById(R.id.rrResult);
        this.rrRightTeamGame1DateTextView = (TextView) rrRightTeamGame1.findViewById(R.id.rrDate);
        this.rrRightTeamGame1LeagueTextView = (TextView) rrRightTeamGame1.findViewById(R.id.rrLeague);
        this.rrRightTeamGame1TeamImageView = (ImageView) rrRightTeamGame1.findViewById(R.id.rrOpponentImg);
        this.rrRightTeamGame1VsTextView = (TextView) rrRightTeamGame1.findViewById(R.id.rrVs);


        View rrRightTeamGame2 = view.findViewById(R.id.rrRightTeamGame2);
        this.rrRightTeamGame2ResultImageView = (ImageView) rrRightTeamGame2.findViewById(R.id.rrResult);
        this.rrRightTeamGame2DateTextView = (TextView) rrRightTeamGame2.findViewById(R.id.rrDate);
        this.rrRightTeamGame2LeagueTextView = (TextView) rrRightTeamGame2.findViewById(R.id.rrLeague);
        this.rrRightTeamGame2TeamImageView = (ImageView) rrRightTeamGame2.findViewById(R.id.rrOpponentImg);
        this.rrRightTeamGame2VsTextView = (TextView) rrRightTeamGame2.findViewById(R.id.rrVs);


        View rrRightTeamGame3 = view.findViewById(R.id.rrRightTeamGame3);
        this.rrRightTeamGame3ResultImageView = (ImageView) rrRightTeamGame3.findViewById(R.id.rrResult);
        this.rrRightTeamGame3DateTextView = (TextView) rrRightTeamGame3.findViewById(R.id.rrDate);
        this.rrRightTeamGame3LeagueTextView = (TextView) rrRightTeamGame3.findViewById(R.id.rrLeague);
        this.rrRightTeamGame3TeamImageView = (ImageView) rrRightTeamGame3.findViewById(R.id.rrOpponentImg);
        this.rrRightTeamGame3VsTextView = (TextView) rrRightTeamGame3.findViewById(R.id.rrVs);


        View rrRightTeamGame4 = view.findViewById(R.id.rrRightTeamGame4);
        this.rrRightTeamGame4ResultImageView = (ImageView) rrRightTeamGame4.findViewById(R.id.rrResult);
        this.rrRightTeamGame4DateTextView = (TextView) rrRightTeamGame4.findViewById(R.id.rrDate);
        this.rrRightTeamGame4LeagueTextView = (TextView) rrRightTeamGame4.findViewById(R.id.rrLeague);
        this.rrRightTeamGame4TeamImageView = (ImageView) rrRightTeamGame4.findViewById(R.id.rrOpponentImg);
        this.rrRightTeamGame4VsTextView = (TextView) rrRightTeamGame4.findViewById(R.id.rrVs);


        View rrRightTeamGame5 = view.findViewById(R.id.rrRightTeamGame5);
        this.rrRightTeamGame5ResultImageView = (ImageView) rrRightTeamGame5.findViewById(R.id.rrResult);
        this.rrRightTeamGame5DateTextView = (TextView) rrRightTeamGame5.findViewById(R.id.rrDate);
        this.rrRightTeamGame5LeagueTextView = (TextView) rrRightTeamGame5.findViewById(R.id.rrLeague);
        this.rrRightTeamGame5TeamImageView = (ImageView) rrRightTeamGame5.findViewById(R.id.rrOpponentImg);
        this.rrRightTeamGame5VsTextView = (TextView) rrRightTeamGame5.findViewById(R.id.rrVs);

    }

    /**
     * Only stores the flag and does not affect images already requested. Set it before bindData
     * for it to apply to that bind.
     */
    public void setExcludeImg(boolean excludeImg) {
        this.excludeImg = excludeImg;
    }


    /**
     * Gives every row the same styling: the league text uses the regular face, the date and vs
     * texts use bold, and all sizes scale by one ratio. It changes the views directly, so one call
     * after construction covers all later binds of this holder.
     */
    public void setTypeface(Typeface bold, Typeface regular, int smallerScreenSize, float defaultScreenSize) {
        this.regular = regular;
        this.bold = bold;
        // The divisor is a float, so the int is promoted and nothing is truncated. For example,
        // smallerScreenSize 720 and defaultScreenSize 2.0 give 720 / 2.0 / 360 = 1.0, so league
        // and vs become 9sp and the date 8sp. With 1080 and 2.0 the ratio is 1.5, giving 13.5sp
        // and 12sp.
        float ratio = (smallerScreenSize / defaultScreenSize) / 360;

        // Faces go on in the same order for every row on both sides. The date and vs labels share
        // the bold face, and only the league label uses regular.
        rrLeftTeamGame1LeagueTextView.setTypeface(regular);
        rrLeftTeamGame1DateTextView.setTypeface(bold);
        rrLeftTeamGame1VsTextView.setTypeface(bold);

        rrLeftTeamGame2LeagueTextView.setTypeface(regular);
        rrLeftTeamGame2DateTextView.setTypeface(bold);
        rrLeftTeamGame2VsTextView.setTypeface(bold);

        rrLeftTeamGame3LeagueTextView.setTypeface(regular);
        rrLeftTeamGame3DateTextView.setTypeface(bold);
        rrLeftTeamGame3VsTextView.setTypeface(bold);

        rrLeftTeamGame4LeagueTextView.setTypeface(regular);
        rrLeftTeamGame4DateTextView.setTypeface(bold);
        rrLeftTeamGame4VsTextView.setTypeface(bold);

        rrLeftTeamGame5LeagueTextView.setTypeface(regular);
        rrLeftTeamGame5DateTextView.setTypeface(bold);
        rrLeftTeamGame5VsTextView.setTypeface(bold);

        rrRightTeamGame1LeagueTextView.setTypeface(regular);
        rrRightTeamGame1DateTextView.setTypeface(bold);
        rrRightTeamGame1VsTextView.setTypeface(bold);

        rrRightTeamGame2LeagueTextView.setTypeface(regular);
        rrRightTeamGame2DateTextView.setTypeface(bold);
        rrRightTeamGame2VsTextView.setTypeface(bold);

        rrRightTeamGame3LeagueTextView.setTypeface(regular);
        rrRightTeamGame3DateTextView.setTypeface(bold);
        rrRightTeamGame3VsTextView.setTypeface(bold);

        rrRightTeamGame4LeagueTextView.setTypeface(regular);
        rrRightTeamGame4DateTextView.setTypeface(bold);
        rrRightTeamGame4VsTextView.setTypeface(bold);

        rrRightTeamGame5LeagueTextView.setTypeface(regular);
        rrRightTeamGame5DateTextView.setTypeface(bold);
        rrRightTeamGame5VsTextView.setTypeface(bold);







        // Sizes are in scaled pixels, so the user's font-scale setting applies on top of the
        // ratio. At every ratio the date stays at 8/9 of the league and vs size.
        this.rrLeftTeamGame1LeagueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);
        this.rrLeftTeamGame1DateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 8);
        this.rrLeftTeamGame1VsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);

        this.rrLeftTeamGame2LeagueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);
        this.rrLeftTeamGame2DateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 8);
        this.rrLeftTeamGame2VsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);

        this.rrLeftTeamGame3LeagueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);
        this.rrLeftTeamGame3DateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 8);
        this.rrLeftTeamGame3VsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);

        this.rrLeftTeamGame4LeagueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);
        this.rrLeftTeamGame4DateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 8);
        this.rrLeftTeamGame4VsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);

        this.rrLeftTeamGame5LeagueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);
        this.rrLeftTeamGame5DateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 8);
        this.rrLeftTeamGame5VsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);

        this.rrRightTeamGame1LeagueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);
        this.rrRightTeamGame1DateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 8);
        this.rrRightTeamGame1VsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);

        this.rrRightTeamGame2LeagueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);
        this.rrRightTeamGame2DateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 8);
        this.rrRightTeamGame2VsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);

        this.rrRightTeamGame3LeagueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);
        this.rrRightTeamGame3DateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 8);
        this.rrRightTeamGame3VsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);

        this.rrRightTeamGame4LeagueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);
        this.rrRightTeamGame4DateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 8);
        this.rrRightTeamGame4VsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);

        this.rrRightTeamGame5LeagueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);
        this.rrRightTeamGame5DateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 8);
        this.rrRightTeamGame5VsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratio * 9);
    }


    /**
     * Fills both sides from two match lists. Rows follow list order, so index 0 goes to row one
     * and anything past index 4 is not shown. Each team's header image comes from its first match.
     * Each row is filled in its own try block, so a short list or a failing match affects only
     * that row and the rest of the bind carries on.
     */
    public void bindData(Context context, int playersTeamId, int opponentsTeamId, List<Match> playersMatches, List<Match> opponentsMatches, int sportId, String localTimeZone, float factor, int logicalWidth, int smallerScreenSize) {

        // When not all data has arrived, RecentResults are not fully set.
        // Just leave blank until all the info has arrived
        if (playersMatches == null || playersMatches.isEmpty() || opponentsMatches == null || opponentsMatches.isEmpty())
            return;

        // For these two sport ids the player's team goes on the right and the opponent on the
        // left. Every other sportId takes the else branch, with the player on the left and the
        // opponent on the right. Any change to side placement must move the header image and all
        // five rows together, as each branch does.
        if (sportId == ConstantsData.BASEBALL || sportId == ConstantsData.BASKETBALL) {
            // Sides are swapped for these sports
            // right side

            try {
                // The right header comes from the player's first match. If the player's team is
                // team1 there, team1's image and home cache version are used; otherwise team2's
                // image and the away cache version. Any match where team1 differs from
                // playersTeamId takes team2. An exception here is caught and dropped without a
                // stack trace, so the header keeps its previous image.
                Match justOneMatch = playersMatches.get(0);
                // Reverse home away consideration
                if (justOneMatch.getTeam1() == playersTeamId) {
                    UtilFuncs.loadTeamPlayerImage(context, Utils.getImageUrl(justOneMatch.getTeam1(), 1), justOneMatch.getHomeTeamImageCacheVersion(), smallerScreenSize, this.rrRightTeamImage, excludeImg, 0);
                } else {
                    UtilFuncs.loadTeamPlayerImage(context, Utils.getImageUrl(justOneMatch.getTeam2(), 1), justOneMatch.getAwayTeamImageCacheVersion(), smallerScreenSize, this.rrRightTeamImage, excludeImg, 0);
                }
            } catch (Exception e) {

            }

            // left side

            try {
                // The opponent header mirrors the player header, using opponentsTeamId and writing
                // the left image. A failure here is printed with its stack trace.
                Match justOneMatch = opponentsMatches.get(0);
                // Reverse home away consideration
                if (justOneMatch.getTeam1() == opponentsTeamId) {
                    UtilFuncs.loadTeamPlayerImage(context, Utils.getImageUrl(justOneMatch.getTeam1(), 1), justOneMatch.getHomeTeamImageCacheVersion(), smallerScreenSize, this.rrLeftTeamImage, excludeImg, 0);
                } else {
                    UtilFuncs.loadTeamPlayerImage(context, Utils.getImageUrl(justOneMatch.getTeam2(), 1), justOneMatch.getAwayTeamImageCacheVersion(), smallerScreenSize, this.rrLeftTeamImage, excludeImg, 0);
                }
            } catch (Exception e) {
                // set default value in case a match for a team is missing for some reason
                // not really taken care of yet.
                e.printStackTrace();
            }


            // Left row one shows opponentsMatches index 0. opponentsTeamId is passed so the result
            // icon and the opponent image are worked out from the opponent's side of each match.
            try {
                Match justOneMatch = opponentsMatches.get(0);
                this.fillRecentResultView(context, justOneMatch, opponentsTeamId, this.rrLeftTeamGame1ResultImageView,
                        this.rrLeftTeamGame1TeamImageView,
                        this.rrLeftTeamGame1LeagueTextView,
                        this.rrLeftTeamGame1DateTextView,
                        this.rrLeftTeamGame1VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Indexes 1 to 4 may be past the end of the list, and get then throws
                // IndexOutOfBoundsException. The exception is caught here before
                // fillRecentResultView runs, so the row's views keep whatever they showed before
                // this bind. For example, a three-match list fills rows one to three and leaves
                // rows four and five unchanged.
                Match justOneMatch = opponentsMatches.get(1);
                this.fillRecentResultView(context, justOneMatch, opponentsTeamId, this.rrLeftTeamGame2ResultImageView,
                        this.rrLeftTeamGame2TeamImageView,
                        this.rrLeftTeamGame2LeagueTextView,
                        this.rrLeftTeamGame2DateTextView,
                        this.rrLeftTeamGame2VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = opponentsMatches.get(2);
                this.fillRecentResultView(context, justOneMatch, opponentsTeamId, this.rrLeftTeamGame3ResultImageView,
                        this.rrLeftTeamGame3TeamImageView,
                        this.rrLeftTeamGame3LeagueTextView,
                        this.rrLeftTeamGame3DateTextView,
                        this.rrLeftTeamGame3VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = opponentsMatches.get(3);
                this.fillRecentResultView(context, justOneMatch, opponentsTeamId, this.rrLeftTeamGame4ResultImageView,
                        this.rrLeftTeamGame4TeamImageView,
                        this.rrLeftTeamGame4LeagueTextView,
                        this.rrLeftTeamGame4DateTextView,
                        this.rrLeftTeamGame4VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Index 4 fills the last row, so a sixth or later match in opponentsMatches never
                // appears.
                Match justOneMatch = opponentsMatches.get(4);
                this.fillRecentResultView(context, justOneMatch, opponentsTeamId, this.rrLeftTeamGame5ResultImageView,
                        this.rrLeftTeamGame5TeamImageView,
                        this.rrLeftTeamGame5LeagueTextView,
                        this.rrLeftTeamGame5DateTextView,
                        this.rrLeftTeamGame5VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            // right side

            try {
                // In this branch the right rows take the player's matches with playersTeamId, so
                // their icons show results for the player's team.
                Match justOneMatch = playersMatches.get(0);
                this.fillRecentResultView(context, justOneMatch, playersTeamId, this.rrRightTeamGame1ResultImageView,
                        this.rrRightTeamGame1TeamImageView,
                        this.rrRightTeamGame1LeagueTextView,
                        this.rrRightTeamGame1DateTextView,
                        this.rrRightTeamGame1VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = playersMatches.get(1);
                this.fillRecentResultView(context, justOneMatch, playersTeamId, this.rrRightTeamGame2ResultImageView,
                        this.rrRightTeamGame2TeamImageView,
                        this.rrRightTeamGame2LeagueTextView,
                        this.rrRightTeamGame2DateTextView,
                        this.rrRightTeamGame2VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = playersMatches.get(2);
                this.fillRecentResultView(context, justOneMatch, playersTeamId, this.rrRightTeamGame3ResultImageView,
                        this.rrRightTeamGame3TeamImageView,
                        this.rrRightTeamGame3LeagueTextView,
                        this.rrRightTeamGame3DateTextView,
                        this.rrRightTeamGame3VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = playersMatches.get(3);
                this.fillRecentResultView(context, justOneMatch, playersTeamId, this.rrRightTeamGame4ResultImageView,
                        this.rrRightTeamGame4TeamImageView,
                        this.rrRightTeamGame4LeagueTextView,
                        this.rrRightTeamGame4DateTextView,
                        this.rrRightTeamGame4VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The two lists are filled independently, so a list with fewer than five matches
                // leaves the other side's rows unaffected.
                Match justOneMatch = playersMatches.get(4);
                this.fillRecentResultView(context, justOneMatch, playersTeamId, this.rrRightTeamGame5ResultImageView,
                        this.rrRightTeamGame5TeamImageView,
                        this.rrRightTeamGame5LeagueTextView,
                        this.rrRightTeamGame5DateTextView,
                        this.rrRightTeamGame5VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            // left side
            try {
                // Default branch: the player's header goes on the left, chosen by the same team1
                // or team2 test as in the swapped branch. An exception is again dropped without
                // logging.
                Match justOneMatch = playersMatches.get(0);
                // Reverse home away consideration
                if (justOneMatch.getTeam1() == playersTeamId) {
                    UtilFuncs.loadTeamPlayerImage(context, Utils.getImageUrl(justOneMatch.getTeam1(), 1), justOneMatch.getHomeTeamImageCacheVersion(), smallerScreenSize, this.rrLeftTeamImage, excludeImg, 0);
                } else {
                    UtilFuncs.loadTeamPlayerImage(context, Utils.getImageUrl(justOneMatch.getTeam2(), 1), justOneMatch.getAwayTeamImageCacheVersion(), smallerScreenSize, this.rrLeftTeamImage, excludeImg, 0);
                }
            } catch (Exception e) {

            }

            // right side

            try {
                // The opponent header goes on the right. A failure here is printed.
                Match justOneMatch = opponentsMatches.get(0);
                // Reverse home away consideration
                if (justOneMatch.getTeam1() == opponentsTeamId) {
                    UtilFuncs.loadTeamPlayerImage(context, Utils.getImageUrl(justOneMatch.getTeam1(), 1), justOneMatch.getHomeTeamImageCacheVersion(), smallerScreenSize, this.rrRightTeamImage, excludeImg, 0);
                } else {
                    UtilFuncs.loadTeamPlayerImage(context, Utils.getImageUrl(justOneMatch.getTeam2(), 1), justOneMatch.getAwayTeamImageCacheVersion(), smallerScreenSize, this.rrRightTeamImage, excludeImg, 0);
                }
            } catch (Exception e) {
                // set default value in case a match for a team is missing for some reason
                // not really taken care of yet.
                e.printStackTrace();
            }


            // left side

            try {
                // Left rows are filled first, then right rows. Each row uses the list and team id
                // of its own side, mirroring the swapped branch.
                Match justOneMatch = playersMatches.get(0);
                this.fillRecentResultView(context, justOneMatch, playersTeamId, this.rrLeftTeamGame1ResultImageView,
                        this.rrLeftTeamGame1TeamImageView,
                        this.rrLeftTeamGame1LeagueTextView,
                        this.rrLeftTeamGame1DateTextView,
                        this.rrLeftTeamGame1VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = playersMatches.get(1);
                this.fillRecentResultView(context, justOneMatch, playersTeamId, this.rrLeftTeamGame2ResultImageView,
                        this.rrLeftTeamGame2TeamImageView,
                        this.rrLeftTeamGame2LeagueTextView,
                        this.rrLeftTeamGame2DateTextView,
                        this.rrLeftTeamGame2VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = playersMatches.get(2);
                this.fillRecentResultView(context, justOneMatch, playersTeamId, this.rrLeftTeamGame3ResultImageView,
                        this.rrLeftTeamGame3TeamImageView,
                        this.rrLeftTeamGame3LeagueTextView,
                        this.rrLeftTeamGame3DateTextView,
                        this.rrLeftTeamGame3VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = playersMatches.get(3);
                this.fillRecentResultView(context, justOneMatch, playersTeamId, this.rrLeftTeamGame4ResultImageView,
                        this.rrLeftTeamGame4TeamImageView,
                        this.rrLeftTeamGame4LeagueTextView,
                        this.rrLeftTeamGame4DateTextView,
                        this.rrLeftTeamGame4VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = playersMatches.get(4);
                this.fillRecentResultView(context, justOneMatch, playersTeamId, this.rrLeftTeamGame5ResultImageView,
                        this.rrLeftTeamGame5TeamImageView,
                        this.rrLeftTeamGame5LeagueTextView,
                        this.rrLeftTeamGame5DateTextView,
                        this.rrLeftTeamGame5VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            // right side

            try {
                // Right rows take opponentsMatches with opponentsTeamId, so their icons show the
                // opponent's results.
                Match justOneMatch = opponentsMatches.get(0);
                this.fillRecentResultView(context, justOneMatch, opponentsTeamId, this.rrRightTeamGame1ResultImageView,
                        this.rrRightTeamGame1TeamImageView,
                        this.rrRightTeamGame1LeagueTextView,
                        this.rrRightTeamGame1DateTextView,
                        this.rrRightTeamGame1VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = opponentsMatches.get(1);
                this.fillRecentResultView(context, justOneMatch, opponentsTeamId, this.rrRightTeamGame2ResultImageView,
                        this.rrRightTeamGame2TeamImageView,
                        this.rrRightTeamGame2LeagueTextView,
                        this.rrRightTeamGame2DateTextView,
                        this.rrRightTeamGame2VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = opponentsMatches.get(2);
                this.fillRecentResultView(context, justOneMatch, opponentsTeamId, this.rrRightTeamGame3ResultImageView,
                        this.rrRightTeamGame3TeamImageView,
                        this.rrRightTeamGame3LeagueTextView,
                        this.rrRightTeamGame3DateTextView,
                        this.rrRightTeamGame3VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Match justOneMatch = opponentsMatches.get(3);
                this.fillRecentResultView(context, justOneMatch, opponentsTeamId, this.rrRightTeamGame4ResultImageView,
                        this.rrRightTeamGame4TeamImageView,
                        this.rrRightTeamGame4LeagueTextView,
                        this.rrRightTeamGame4DateTextView,
                        this.rrRightTeamGame4VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The last right row. Like every row it has its own try block, so an exception in
                // an earlier row does not stop this one.
                Match justOneMatch = opponentsMatches.get(4);
                this.fillRecentResultView(context, justOneMatch, opponentsTeamId, this.rrRightTeamGame5ResultImageView,
                        this.rrRightTeamGame5TeamImageView,
                        this.rrRightTeamGame5LeagueTextView,
                        this.rrRightTeamGame5DateTextView,
                        this.rrRightTeamGame5VsTextView,
                        localTimeZone,
                        smallerScreenSize
                );

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Fills one game row from the perspective of team: the result icon, the other side's image,
     * the league short name, the start date and the literal "vs". A match that throws anywhere
     * is logged, and the row's league, date and vs text are cleared.
     */
    private void fillRecentResultView(Context context, Match justOneMatch, int team,
                                      ImageView imageView_result, ImageView imageView_teamImage, TextView textView_league, TextView textView_date, TextView textView_vs,
                                      String localTimeZone, int smallerScreenSize) {

        // A null context leaves the whole row untouched, texts included, because this check comes
        // before the try whose catch would blank them.
        if (context == null) return;

        // Null check a better way is to check justOneMatch != null
        // consider changing this part if you have time

        try {
            // Reverse home away consideration
            if (justOneMatch.getTeam1() == team) {
                // for this case, our team was the home team
                UtilFuncs.loadTeamPlayerImage(context, Utils.getImageUrl(justOneMatch.getTeam2(), 1), justOneMatch.getAwayTeamImageCacheVersion(), smallerScreenSize, imageView_teamImage, excludeImg, 0);
                // Our team is team1, so team1's total is passed first. Each total adds the score,
                // score_extra and score_so values. For example, team1 2 + 1 + 0 = 3 against team2
                // 2 + 0 + 1 = 3 is a draw, and team1 1 + 0 + 0 = 1 against team2 0 is a win. The
                // opponent image uses team2 with the away cache version.
                this.fillWinLossDraw(context, imageView_result, justOneMatch.getTeam1_score() + justOneMatch.getTeam1_score_extra() + justOneMatch.getTeam1_score_so(), justOneMatch.getTeam2_score() + justOneMatch.getTeam2_score_extra() + justOneMatch.getTeam2_score_so());
            } else {
                // for this case, our team was the away team
                UtilFuncs.loadTeamPlayerImage(context, Utils.getImageUrl(justOneMatch.getTeam1(), 1), justOneMatch.getHomeTeamImageCacheVersion(), smallerScreenSize, imageView_teamImage, excludeImg, 0);
                // Our team is taken to be team2 whenever team1 is not team, so the totals are
                // swapped to keep ours first. For example, team2 1 + 0 + 0 = 1 against team1 2 + 0
                // + 0 = 2 gives the lose icon. The opponent image comes from team1 with the home
                // cache version.
                this.fillWinLossDraw(context, imageView_result, justOneMatch.getTeam2_score() + justOneMatch.getTeam2_score_extra() + justOneMatch.getTeam2_score_so(), justOneMatch.getTeam1_score() + justOneMatch.getTeam1_score_extra() + justOneMatch.getTeam1_score_so());
            }

            // These text updates run after the image load and result icon in the same try block.
            // An exception from either of those, or from these updates, is logged and clears this
            // row's league, date and vs text.
            textView_league.setText(justOneMatch.getLeague_short_name());
            // The start date string is formatted by DateUtilFuncs for localTimeZone. If that
            // throws, the catch below blanks all three texts, including the league text that was
            // already set.
            textView_date.setText(DateUtilFuncs.getLocal_mmdd_TimeStringFromUTCDateString(justOneMatch.getStartdate(), localTimeZone));
            // Written last, so it is never set when an earlier step in this try throws.
            textView_vs.setText("vs");
        } catch (Exception e) {
            e.printStackTrace();
            // Blanking does not reset the result icon or the opponent image. These keep whatever
            // the calls above already set, or what an earlier bind left.
            textView_league.setText("");
            textView_date.setText("");
            textView_vs.setText("");
        }
    }

    /**
     * Chooses the result icon from our total a_score against the other side's b_score. It only
     * sets a drawable, so callers must pass the totals with our team first.
     */
    private void fillWinLossDraw(Context context, ImageView imageView_result, int a_score, int b_score) {
        // A null result view skips the icon. The method still returns normally, so the caller goes
        // on to set the row's texts.
        if (imageView_result == null) return;

        // Equality is tested first, so equal totals, including 0 against 0, always show the draw
        // icon. For example, 3 and 3 draw, 4 and 3 win, and 2 and 3 lose.
        if (a_score == b_score) {
            imageView_result.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_draw));
        } else if (a_score > b_score) {
            imageView_result.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_win));
        } else {
            // Reached only when a_score is less than b_score.
            imageView_result.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_lose));
        }
    }

}
