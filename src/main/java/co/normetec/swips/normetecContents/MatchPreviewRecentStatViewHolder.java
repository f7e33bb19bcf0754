/*
 * Draws the recent form of two teams in one row: each team's logo and, for each of five past
 * matches, a rank text, a result icon and a home/away letter. The constructor finds the three
 * views of each match slot by walking the five result sub-layouts of each team through
 * assignViews. bindData then walks the rank and result arrays from ReStatRvData through
 * assignDataToRecentResultsView, sending index 0 to the first sub-layout and so on up to index 4
 * in the fifth. setThemeType and setExcludeImg must be called before bindData, since only bindData
 * reads them. setTypeface and setTextSize style the text views at any time.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class MatchPreviewRecentStatViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.leftTeamLogo)
    ImageView leftTeamLogo;
    @BindView(R.id.rightTeamLogo)
    ImageView rightTeamLogo;
    @BindView(R.id.firstLeftGuideline)
    Guideline firstLeftGuideline;
    @BindView(R.id.firstRightGuideline)
    Guideline firstRightGuideline;
    @BindView(R.id.secondLeftGuideline)
    Guideline secondLeftGuideline;
    @BindView(R.id.secondRightGuideline)
    Guideline secondRightGuideline;
    @BindView(R.id.thirdLeftGuideline)
    Guideline thirdLeftGuideline;
    @BindView(R.id.thirdRightGuideline)
    Guideline thirdRightGuideline;
    @BindView(R.id.fourthLeftGuideline)
    Guideline fourthLeftGuideline;
    @BindView(R.id.fourthRightGuideline)
    Guideline fourthRightGuideline;
    @BindView(R.id.fifthLeftGuideline)
    Guideline fifthLeftGuideline;
    @BindView(R.id.fifthRightGuideline)
    Guideline fifthRightGuideline;
    @BindView(R.id.lastLeftGuideline)
    Guideline lastLeftGuideline;
    @BindView(R.id.lastRightGuideline)
    Guideline lastRightGuideline;
    @BindView(R.id.recentResultDividerLayout)
    LinearLayout recentResultDividerLayout;
    @BindView(R.id.teamLogoLayout)
    LinearLayout teamLogoLayout;

    /**
     * These are filled by the constructor, not by ButterKnife. Every result sub-layout reuses the
     * same rank, result and homeAway ids, so a single lookup from the row would reach only the
     * first one. L fields belong to the left team and R fields to the right, numbered 1 to 5 in
     * data order.
     */
    TextView rankL1;
    ImageView resultL1;
    TextView homeAwayL1;
    TextView rankL2;
    ImageView resultL2;
    TextView homeAwayL2;
    TextView rankL3;
    ImageView resultL3;
    TextView homeAwayL3;
    TextView rankL4;
    ImageView resultL4;
    TextView homeAwayL4;
    TextView rankL5;
    ImageView resultL5;
    TextView homeAwayL5;

    TextView rankR1;
    ImageView resultR1;
    TextView homeAwayR1;
    TextView rankR2;
    ImageView resultR2;
    TextView homeAwayR2;
    TextView rankR3;
    ImageView resultR3;
    TextView homeAwayR3;
    TextView rankR4;
    ImageView resultR4;
    TextView homeAwayR4;
    TextView rankR5;
    ImageView resultR5;
    TextView homeAwayR5;

    /**
     * Read only in bindData, to pick the fallback team logo; it stays 0 if setThemeType is never
     * called.
     */
    int themeType;
    boolean excludeImg;

    /**
     * All thirty slot views are found once here and kept for reuse, so bindData does no view
     * lookups.
     */
    public MatchPreviewRecentStatViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        //left team layout
        View[] resLayoutL1 = assignViews((ConstraintLayout) itemView.findViewById(R.id.leftTeamFirstResult));
        // Each sub-layout root found above is cast to ConstraintLayout, which throws
        // ClassCastException if it is another type. The returned slots are then cast by position,
        // so they must match the order assignViews returns.
        rankL1 = (TextView) resLayoutL1[0];
        resultL1 = (ImageView) resLayoutL1[1];
        homeAwayL1 = (TextView) resLayoutL1[2];
        View[] resLayoutL2 = assignViews((ConstraintLayout) itemView.findViewById(R.id.leftTeamSecondResult));
        rankL2 = (TextView) resLayoutL2[0];
        resultL2 = (ImageView) resLayoutL2[1];
        homeAwayL2 = (TextView) resLayoutL2[2];
        View[] resLayoutL3 = assignViews((ConstraintLayout) itemView.findViewById(R.id.leftTeamThirdResult));
        rankL3 = (TextView) resLayoutL3[0];
        resultL3 = (ImageView) resLayoutL3[1];
        homeAwayL3 = (TextView) resLayoutL3[2];
        View[] resLayoutL4 = assignViews((ConstraintLayout) itemView.findViewById(R.id.leftTeamFourthResult));
        rankL4 = (TextView) resLayoutL4[0];
        resultL4 = (ImageView) resLayoutL4[1];
        homeAwayL4 = (TextView) resLayoutL4[2];
        View[] resLayoutL5 = assignViews((ConstraintLayout) itemView.findViewById(R.id.leftTeamFifthResult));
        rankL5 = (TextView) resLayoutL5[0];
        resultL5 = (ImageView) resLayoutL5[1];
        homeAwayL5 = (TextView) resLayoutL5[2];

        //right team layout
        View[] resLayoutR1 = assignViews((ConstraintLayout) itemView.findViewById(R.id.rightTeamFirstResult));
        rankR1 = (TextView) resLayoutR1[0];
        resultR1 = (ImageView) resLayoutR1[1];
        homeAwayR1 = (TextView) resLayoutR1[2];
        View[] resLayoutR2 = assignViews((ConstraintLayout) itemView.findViewById(R.id.rightTeamSecondResult));
        rankR2 = (TextView) resLayoutR2[0];
        resultR2 = (ImageView) resLayoutR2[1];
        homeAwayR2 = (TextView) resLayoutR2[2];
        View[] resLayoutR3 = assignViews((ConstraintLayout) itemView.findViewById(R.id.rightTeamThirdResult));
        rankR3 = (TextView) resLayoutR3[0];
        resultR3 = (ImageView) resLayoutR3[1];
        homeAwayR3 = (TextView) resLayoutR3[2];
        View[] resLayoutR4 = assignViews((ConstraintLayout) itemView.findViewById(R.id.rightTeamFourthResult));
        rankR4 = (TextView) resLayoutR4[0];
        resultR4 = (ImageView) resLayoutR4[1];
        homeAwayR4 = (TextView) resLayoutR4[2];
        View[] resLayoutR5 = assignViews((ConstraintLayout) itemView.findViewById(R.id.rightTeamFifthResult));
        rankR5 = (TextView) resLayoutR5[0];
        resultR5 = (ImageView) resLayoutR5[1];
        homeAwayR5 = (TextView) resLayoutR5[2];
    }

    public void setTypeface(Typeface rankTf, Typeface homeAwayTf) {
        rankL1.setTypeface(rankTf);
        rankL2.setTypeface(rankTf);
        rankL3.setTypeface(rankTf);
        rankL4.setTypeface(rankTf);
        rankL5.setTypeface(rankTf);
        rankR1.setTypeface(rankTf);
        rankR2.setTypeface(rankTf);
        rankR3.setTypeface(rankTf);
        rankR4.setTypeface(rankTf);
        rankR5.setTypeface(rankTf);
        homeAwayL1.setTypeface(homeAwayTf);
        homeAwayL2.setTypeface(homeAwayTf);
        homeAwayL3.setTypeface(homeAwayTf);
        homeAwayL4.setTypeface(homeAwayTf);
        homeAwayL5.setTypeface(homeAwayTf);
        homeAwayR1.setTypeface(homeAwayTf);
        homeAwayR2.setTypeface(homeAwayTf);
        homeAwayR3.setTypeface(homeAwayTf);
        homeAwayR4.setTypeface(homeAwayTf);
        homeAwayR5.setTypeface(homeAwayTf);
    }


    /**
     * Ranks are 11 dip and home/away letters 9 dip, each scaled by the ratio; for example, a ratio
     * of 1.5 gives 16.5 and 13.5 dip.
     */
    public void setTextSize(float textSizeRatio) {
        rankL1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (11. * textSizeRatio));
        rankL2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (11. * textSizeRatio));
        rankL3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (11. * textSizeRatio));
        rankL4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (11. * textSizeRatio));
        rankL5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (11. * textSizeRatio));
        rankR1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (11. * textSizeRatio));
        rankR2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (11. * textSizeRatio));
        rankR3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (11. * textSizeRatio));
        rankR4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (11. * textSizeRatio));
        rankR5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (11. * textSizeRatio));

        homeAwayL1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (9. * textSizeRatio));
        homeAwayL2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (9. * textSizeRatio));
        homeAwayL3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (9. * textSizeRatio));
        homeAwayL4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (9. * textSizeRatio));
        homeAwayL5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (9. * textSizeRatio));
        homeAwayR1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (9. * textSizeRatio));
        homeAwayR2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (9. * textSizeRatio));
        homeAwayR3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (9. * textSizeRatio));
        homeAwayR4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (9. * textSizeRatio));
        homeAwayR5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (9. * textSizeRatio));
    }

    public void setThemeType(int themeType){
        this.themeType = themeType;
    }

    public void setExcludeImg(boolean exclude) {this.excludeImg=exclude;}

    public void bindData(Context context, ReStatRvData reStatRvData) {

        Team leftTeam = reStatRvData.getTeam1();
        Team rightTeam = reStatRvData.getTeam2();
        // Each of the four arrays is read at indices 0 to 4, so each must hold at least five
        // entries or an ArrayIndexOutOfBoundsException is thrown. Any extra entries are ignored.
        int[] recentRankL = reStatRvData.getTeam1RecentRanks();
        int[] recentRankR = reStatRvData.getTeam2RecentRanks();
        int[] recentResL = reStatRvData.getTeam1RecentResults();
        int[] recentResR = reStatRvData.getTeam2RecentResults();

        // The fallback icon is always chosen for football with the current themeType, and the same
        // one serves both teams.
        int defaultImgResId = GUIUtilFuncs.defaultTeamIconResId(ConstantsData.FOOTBALL, themeType);
        // excludeImg is passed to both loads, so it has to be set before bindData runs.
        UtilFuncs.loadTeamPlayerImage(context, leftTeam.getMainImageUrl(), leftTeam.getImageCacheVersion(), defaultImgResId, leftTeamLogo, excludeImg, 0);
        UtilFuncs.loadTeamPlayerImage(context, rightTeam.getMainImageUrl(), rightTeam.getImageCacheVersion(), defaultImgResId, rightTeamLogo, excludeImg, 0);

        // The left team's five slots are filled before the right team's. Each call touches only
        // its own views, so this order does not change the result.
        assignDataToRecentResultsView(context, recentRankL[0], recentResL[0], rankL1, resultL1, homeAwayL1);
        assignDataToRecentResultsView(context, recentRankL[1], recentResL[1], rankL2, resultL2, homeAwayL2);
        assignDataToRecentResultsView(context, recentRankL[2], recentResL[2], rankL3, resultL3, homeAwayL3);
        assignDataToRecentResultsView(context, recentRankL[3], recentResL[3], rankL4, resultL4, homeAwayL4);
        assignDataToRecentResultsView(context, recentRankL[4], recentResL[4], rankL5, resultL5, homeAwayL5);
        assignDataToRecentResultsView(context, recentRankR[0], recentResR[0], rankR1, resultR1, homeAwayR1);
        assignDataToRecentResultsView(context, recentRankR[1], recentResR[1], rankR2, resultR2, homeAwayR2);
        assignDataToRecentResultsView(context, recentRankR[2], recentResR[2], rankR3, resultR3, homeAwayR3);
        assignDataToRecentResultsView(context, recentRankR[3], recentResR[3], rankR4, resultR4, homeAwayR4);
        assignDataToRecentResultsView(context, recentRankR[4], recentResR[4], rankR5, resultR5, homeAwayR5);

    }

    /**
     * Returns the rank, result and homeAway views of one sub-layout in that fixed order. A missing
     * id leaves null in its slot, and that fails only later, when the view is styled or bound.
     */
    private View[] assignViews(View itemView) {
        View rank = itemView.findViewById(R.id.rank);
        View res = itemView.findViewById(R.id.result);
        View homeAway = itemView.findViewById(R.id.homeAway);

        return new View[]{rank, res, homeAway};
    }

    /**
     * Sets one match slot from two codes. A res below 4 shows H and any other shows A, while res %
     * 3 picks the icon: 0 is win, 2 is draw and anything else is lose. For example, res 3 gives H
     * with the win icon, res 5 gives A with draw, and res 4 gives A with lose. A negative res
     * leaves a negative remainder in Java, so it shows H with the lose icon.
     */
    private void assignDataToRecentResultsView(Context context, int rank, int res, TextView rankView, ImageView resView, TextView homeAwayView) {

        boolean isHome = res < 4 ? true : false;
        int resCode = res % 3;

        if (resCode == 0) {
            resView.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_win));
        } else if (resCode == 2) {
            resView.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_draw));
        } else {
            resView.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.ic_info_lose));
        }

        // Text is set in both branches, so no letter from a previously bound row can remain.
        if (isHome) {
            homeAwayView.setText("H");
        } else {
            homeAwayView.setText("A");
        }

        // The rank is formatted by UtilFuncs.getOrdinalSuffixEn and replaces any earlier text, so
        // a recycled slot shows only the current match.
        rankView.setText(UtilFuncs.getOrdinalSuffixEn(rank));


    }

}
