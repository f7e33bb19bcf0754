/*
 * Fills one row of a match statistics list: a stat name with the two teams' values and a pair of
 * bars whose widths show each side's share of the combined total. bindMatchData picks the branch
 * from the home value's format: plain integers, or a percentage-style value that is cut out of a
 * longer string. It then sets dot/bar visibility, colours the larger side, and sizes both bars
 * through barLayoutParams. The colours are resolved through the theme type held by BaseViewHolder.
 */
package co.normetec.swips.details.match.stats.fo;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.MatchRecord;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseViewHolder;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

import timber.log.Timber;

/**
 * Holds the views of one statistics row: the stat label, the left and right value texts, and for
 * each side a bar plus a dot that stands in for the bar when that side's value is zero.
 */
public class MatchRecFoFragmentViewHolder extends BaseViewHolder {

    TextView stat_tv;
    TextView lStat_tv;
    TextView rStat_tv;
    View rBar_v;
    View lBar_v;
    View rDot_v;
    View lDot_v;

    public MatchRecFoFragmentViewHolder(View itemView){
        super(itemView);
        stat_tv = (TextView) itemView.findViewById(R.id.stat_tv);
        lStat_tv = (TextView) itemView.findViewById(R.id.lStat_tv);
        rStat_tv = (TextView) itemView.findViewById(R.id.rStat_tv);
        rBar_v = itemView.findViewById(R.id.rBar_v);
        lBar_v = itemView.findViewById(R.id.lBar_v);
        rDot_v = itemView.findViewById(R.id.rDot_v);
        lDot_v = itemView.findViewById(R.id.lDot_v);
    }

    /**
     * The sport decides which team sits on the left: for basketball the away team is left and the
     * home team right, for every other sport home is left. The root parameter is not read here.
     */
    public void bindMatchData(BaseActivity root, MatchRecord matchRecord, int sport){
        Timber.d("bindDatabindMatchData Called");
        stat_tv.setText(matchRecord.getStatName());
        // Only the home value is tested, so the away value must have the same form or the parse
        // below throws NumberFormatException.
        if(isInteger(matchRecord.getHomeTeamStat())){
            int lStat, rStat;
            if(sport == ConstantsData.BASKETBALL){
                lStat_tv.setText(matchRecord.getAwayTeamStat());
                rStat_tv.setText(matchRecord.getHomeTeamStat());
                lStat = Integer.parseInt(matchRecord.getAwayTeamStat());
                rStat = Integer.parseInt(matchRecord.getHomeTeamStat());
            }else {
                lStat_tv.setText(matchRecord.getHomeTeamStat());
                rStat_tv.setText(matchRecord.getAwayTeamStat());
                lStat = Integer.parseInt(matchRecord.getHomeTeamStat());
                rStat = Integer.parseInt(matchRecord.getAwayTeamStat());
            }
            // Example: football, home "6", away "4" gives lStat 6, rStat 4, total 10, so the left
            // bar is drawn at 60% and the right at 40% of the bar span.
            int total = lStat+rStat;
            // A zero side shows its dot and hides its bar; a non-zero side does the opposite, so
            // exactly one of the two is visible per side.
            lDot_v.setVisibility(GUIUtilFuncs.getVisibility(lStat==0));
            lBar_v.setVisibility(GUIUtilFuncs.getVisibility(lStat!=0));
            rDot_v.setVisibility(GUIUtilFuncs.getVisibility(rStat==0));
            rBar_v.setVisibility(GUIUtilFuncs.getVisibility(rStat!=0));

            // The larger side gets the theme's main colour and the smaller one the secondary text
            // colour; on a tie both get the secondary colour.
            if(lStat > rStat) {
                lBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.main));
                rBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.textColorSecondary));
            }else if (rStat > lStat){
                lBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.textColorSecondary));
                rBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.main));
            }else {
                lBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.textColorSecondary));
                rBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.textColorSecondary));
            }

            // With both values zero both bars are hidden above, and skipping this step avoids
            // dividing by zero; the bars keep whatever layout params they already had.
            if(total > 0) {
                lBar_v.setLayoutParams(barLayoutParams(true, lStat / (float) total));
                rBar_v.setLayoutParams(barLayoutParams(false, (float) rStat / total));
            }
        }else{
            // Here the values are fractional, so zero is tested against 1e-6 rather than with
            // equality.
            float lStat, rStat;
            if(sport == ConstantsData.BASKETBALL){
                lStat_tv.setText(matchRecord.getAwayTeamStat()+" "+matchRecord.getAwayTeamDetailedStat());
                rStat_tv.setText(matchRecord.getHomeTeamStat()+" "+matchRecord.getHomeTeamDetailedStat());
                // For basketball the detailed stat is parsed after dropping its first character
                // and its last two, so a value like "(45.5%)" becomes 45.5; the shown text joins
                // the plain stat and the detailed stat with a space.
                lStat = Float.parseFloat(matchRecord.getAwayTeamDetailedStat().substring(1, matchRecord.getAwayTeamDetailedStat().length()-2));
                rStat = Float.parseFloat(matchRecord.getHomeTeamDetailedStat().substring(1, matchRecord.getHomeTeamDetailedStat().length()-2));
            }else {
                lStat_tv.setText(matchRecord.getHomeTeamStat()+" "+matchRecord.getHomeTeamDetailedStat());
                rStat_tv.setText(matchRecord.getAwayTeamStat()+" "+matchRecord.getAwayTeamDetailedStat());
                // For other sports the plain stat loses only its final character, so "55%" parses
                // as 55, which is then widened to float.
                lStat = Integer.parseInt(matchRecord.getHomeTeamStat().substring(0,matchRecord.getHomeTeamStat().length()-1));
                rStat = Integer.parseInt(matchRecord.getAwayTeamStat().substring(0,matchRecord.getAwayTeamStat().length()-1));
            }
            float total = lStat+rStat;
            lDot_v.setVisibility(GUIUtilFuncs.getVisibility(lStat<1e-6));
            rDot_v.setVisibility(GUIUtilFuncs.getVisibility(rStat<1e-6));
            lBar_v.setVisibility(GUIUtilFuncs.getVisibility(lStat>=1e-6));
            rBar_v.setVisibility(GUIUtilFuncs.getVisibility(rStat>=1e-6));

            if(lStat > rStat) {
                lBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.main));
                rBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.textColorSecondary));
            }else if (rStat > lStat){
                lBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.textColorSecondary));
                rBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.main));
            }else {
                lBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.textColorSecondary));
                rBar_v.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(itemView.getContext(), getThemeType(), R.attr.textColorSecondary));
            }

            if(total > 1e-6) {
                lBar_v.setLayoutParams(barLayoutParams(true, lStat / total));
                rBar_v.setLayoutParams(barLayoutParams(false, rStat / total));
            }
        }
    }

    /**
     * Returns true only when Integer.parseInt accepts the string; anything it rejects, including a
     * value with a decimal point or a trailing symbol, yields false.
     */
    public static boolean isInteger(String s) {
        boolean isValidInteger = false;
        try {
            Integer.parseInt(s);
            // s is a valid integer
            isValidInteger = true;
        } catch (NumberFormatException ex) {
            // s is not an integer
        }
        return isValidInteger;
    }

    /**
     * Builds a full-height layout param whose width is the ratio times 163/360 of the screen width
     * in pixels. Example: ratio 0.6 on a 1080-pixel-wide screen gives 0.6 × 489 = 293 pixels after
     * truncation.
     */
    private RelativeLayout.LayoutParams barLayoutParams(boolean isLeft, float ratio){
        Context context = itemView.getContext();
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int pixelWidth = (int) (ratio * screenWidth*163/360.0f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(pixelWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The left bar is pinned to its parent's end edge and the right bar to its parent's start
        // edge, so each bar grows away from that edge.
        if(isLeft){
            // SDK 17 and later get the start/end rules; older versions fall back to the fixed
            // right/left rules.
            if(Build.VERSION.SDK_INT > 16) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            }else{
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }else{
            if(Build.VERSION.SDK_INT > 16) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            }else{
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
        return layoutParams;
    }

}
