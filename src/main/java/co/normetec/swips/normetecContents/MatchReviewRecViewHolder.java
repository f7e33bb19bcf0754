/*
 * Fills one row of a match-statistics comparison with a stat name, the two teams' values as text,
 * and two bars whose widths split a 120dp budget in proportion to those values. The constructor
 * looks the views up once, and each bindMatchData call reuses them. bindMatchData picks the side
 * order by sport, parses both values as integers or from unit-suffixed or detailed strings, sizes
 * the bars, and colors the larger side with the main color.
 */
package co.normetec.swips.normetecContents;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.MatchRecord;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

public class MatchReviewRecViewHolder extends RecyclerView.ViewHolder {

    /**
     * Found once by id in the constructor; findViewById returns null for an id absent from the
     * layout, and the first bind that touches that field then throws.
     */
    TextView statName;
    TextView leftTeamStat;
    TextView rightTeamStat;
    ImageView leftTeamStatImage;
    ImageView rightTeamStatImage;
    ImageView bottomDivider;

    public MatchReviewRecViewHolder(View itemView) {
        super(itemView);

        statName = itemView.findViewById(R.id.stText);
        leftTeamStat = itemView.findViewById(R.id.stLeftTeam);
        rightTeamStat = itemView.findViewById(R.id.stRightTeam);
        leftTeamStatImage = itemView.findViewById(R.id.stLeftTeamStatImage);
        rightTeamStatImage = itemView.findViewById(R.id.stRightTeamStatImage);
        bottomDivider = itemView.findViewById(R.id.bottomDivider);

    }

    /**
     * Only the two value labels get this font; the stat name keeps the layout's font.
     */
    public void setTypeface(Typeface paceFont){
        leftTeamStat.setTypeface(paceFont);
        rightTeamStat.setTypeface(paceFont);
    }

    /**
     * Every text and color is reset on each call, so a recycled row shows nothing from its
     * previous record.
     */
    public void bindMatchData(final BaseActivity activity, MatchRecord record, int sportType, boolean isAgainstTeam, int colorType){

        statName.setText(record.getStatName());
        bottomDivider.setVisibility(View.GONE);

        // The branch is chosen from the home value alone, but the integer branch parses both
        // values with Integer.parseInt.
        if(isInteger(record.getHomeTeamStat())){
            int leftValue, rightValue;
            // Basketball puts the away team on the left and the home team on the right; every
            // other sport keeps home on the left.
            if(sportType == ConstantsData.BASKETBALL) {
                leftTeamStat.setText(record.getAwayTeamStat());
                rightTeamStat.setText(record.getHomeTeamStat());
                leftValue = Integer.parseInt(record.getAwayTeamStat());
                rightValue = Integer.parseInt(record.getHomeTeamStat());
            }else{
                leftTeamStat.setText(record.getHomeTeamStat());
                rightTeamStat.setText(record.getAwayTeamStat());
                leftValue = Integer.parseInt(record.getHomeTeamStat());
                rightValue = Integer.parseInt(record.getAwayTeamStat());
            }
            // This is the sum of both sides, not the larger one, so the two bars together span
            // 120dp. With density 2, left 3 and right 1, the total is 4, the left bar gets
            // (int)(240*3/4) = 180 px and the right bar gets 60 px.
            int maxValue = leftValue + rightValue;
            int leftWidth, rightWidth;

            // With both values 0 the float math would be 0/0, which is NaN and casts to 0; the
            // guard gives each bar 1 pixel instead.
            if(maxValue==0) leftWidth = 1;
            else leftWidth = (int) (120 * activity.getResources().getDisplayMetrics().density * leftValue / maxValue);
            leftTeamStatImage.getLayoutParams().width = leftWidth;

            if(maxValue==0) rightWidth = 1;
            else rightWidth = (int) (120 * activity.getResources().getDisplayMetrics().density * rightValue / maxValue);

            rightTeamStatImage.getLayoutParams().width = rightWidth;

            // The larger side gets the main color on both its bar and its text. The smaller side,
            // and both sides on a tie, get the secondary color on the bar and the primary text
            // color.
            if(leftValue > rightValue){
                leftTeamStatImage.setBackgroundColor(GUIUtilFuncs.getColorMain(activity, colorType));
                leftTeamStat.setTextColor(GUIUtilFuncs.getColorMain(activity, colorType));
                rightTeamStatImage.setBackgroundColor(GUIUtilFuncs.getTextColorSecondary(activity, colorType));
                rightTeamStat.setTextColor(GUIUtilFuncs.getTextColorPrimary(activity, colorType));
            }else if(leftValue < rightValue){
                leftTeamStatImage.setBackgroundColor(GUIUtilFuncs.getTextColorSecondary(activity, colorType));
                leftTeamStat.setTextColor(GUIUtilFuncs.getTextColorPrimary(activity, colorType));
                rightTeamStatImage.setBackgroundColor(GUIUtilFuncs.getColorMain(activity, colorType));
                rightTeamStat.setTextColor(GUIUtilFuncs.getColorMain(activity, colorType));
            }else{
                leftTeamStatImage.setBackgroundColor(GUIUtilFuncs.getTextColorSecondary(activity, colorType));
                leftTeamStat.setTextColor(GUIUtilFuncs.getTextColorPrimary(activity, colorType));
                rightTeamStatImage.setBackgroundColor(GUIUtilFuncs.getTextColorSecondary(activity, colorType));
                rightTeamStat.setTextColor(GUIUtilFuncs.getTextColorPrimary(activity, colorType));
            }
        }else{
            float leftValue, rightValue;
            if(sportType == ConstantsData.BASKETBALL) {
                leftTeamStat.setText(record.getAwayTeamStat() + " " + record.getAwayTeamDetailedStat());
                rightTeamStat.setText(record.getHomeTeamStat() + " " + record.getHomeTeamDetailedStat());
                // The number is read from the detailed stat by dropping its first character and
                // its last two. For a value such as "(45.5%)" that is substring(1, 5), which gives
                // 45.5.
                leftValue = Float.parseFloat(record.getAwayTeamDetailedStat().substring(1, record.getAwayTeamDetailedStat().length() - 2));
                rightValue = Float.parseFloat(record.getHomeTeamDetailedStat().substring(1, record.getHomeTeamDetailedStat().length() - 2));
            }else{

                // Outside basketball each value ends in one unit character, and this span draws
                // only that last character at 11dp.
                SpannableString leftSpannable = new SpannableString(record.getHomeTeamStat());
                leftSpannable.setSpan(new AbsoluteSizeSpan(11,true),record.getHomeTeamStat().length()-1,record.getHomeTeamStat().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString rightSpannable = new SpannableString(record.getAwayTeamStat());
                rightSpannable.setSpan(new AbsoluteSizeSpan(11,true),record.getAwayTeamStat().length()-1,record.getAwayTeamStat().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                leftTeamStat.setText(leftSpannable);
                rightTeamStat.setText(rightSpannable);

                // The trailing unit character is cut off before parsing, so "60%" parses as 60. An
                // empty value throws at the span step above.
                leftValue = Integer.parseInt(record.getHomeTeamStat().substring(0,record.getHomeTeamStat().length()-1));
                rightValue = Integer.parseInt(record.getAwayTeamStat().substring(0,record.getAwayTeamStat().length()-1));
            }
            float maxValue = leftValue + rightValue;
            int leftWidth, rightWidth;
            // The float total is compared against 0.0001 rather than 0, so any total below that
            // gives both bars 1 pixel.
            if(maxValue<0.0001) leftWidth = 1;
            else leftWidth = (int) (120 * activity.getResources().getDisplayMetrics().density * leftValue / maxValue);
            leftTeamStatImage.getLayoutParams().width = leftWidth;

            if(maxValue<0.0001) rightWidth = 1;
            else rightWidth = (int) (120 * activity.getResources().getDisplayMetrics().density * rightValue / maxValue);
            rightTeamStatImage.getLayoutParams().width = rightWidth;

            if(leftValue > rightValue){
                leftTeamStatImage.setBackgroundColor(GUIUtilFuncs.getColorMain(activity, colorType));
                leftTeamStat.setTextColor(GUIUtilFuncs.getColorMain(activity, colorType));
                rightTeamStatImage.setBackgroundColor(GUIUtilFuncs.getTextColorSecondary(activity, colorType));
                rightTeamStat.setTextColor(GUIUtilFuncs.getTextColorPrimary(activity, colorType));
            }else if(leftValue < rightValue){
                leftTeamStatImage.setBackgroundColor(GUIUtilFuncs.getTextColorSecondary(activity, colorType));
                leftTeamStat.setTextColor(GUIUtilFuncs.getTextColorPrimary(activity, colorType));
                rightTeamStatImage.setBackgroundColor(GUIUtilFuncs.getColorMain(activity, colorType));
                rightTeamStat.setTextColor(GUIUtilFuncs.getColorMain(activity, colorType));
            }else{
                leftTeamStatImage.setBackgroundColor(GUIUtilFuncs.getTextColorSecondary(activity, colorType));
                leftTeamStat.setTextColor(GUIUtilFuncs.getTextColorPrimary(activity, colorType));
                rightTeamStatImage.setBackgroundColor(GUIUtilFuncs.getTextColorSecondary(activity, colorType));
                rightTeamStat.setTextColor(GUIUtilFuncs.getTextColorPrimary(activity, colorType));
            }
        }
    }

    /**
     * Returns true only when Integer.parseInt accepts the whole string. "12" passes, while "12%",
     * "4.5", a value outside the int range, and null all fail with NumberFormatException.
     */
    public static boolean isInteger(String input) {
        boolean toReturn;
        try {
            Integer.parseInt(input);
            toReturn = true;
        } catch (NumberFormatException e) {
            toReturn = false;
        }
        return toReturn;
    }
}
