/*
 * Binds one row of a per-quarter score table: either the header with fixed column titles, or a
 * team row with its quarter scores and total. stat5 is an optional overtime column that is shown
 * only when isQuarter is true, and otherwise the total moves up one array slot. setTypeface must
 * be called before binding, because both bind methods read the faces back through inherited
 * getters.
 */
package co.normetec.swips.details.match.facts.bkbs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.BaseViewHolder;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

public class MatchFactsBkBsFragmentViewHolder extends BaseViewHolder {

    @BindView(R.id.teamName)
    TextView teamName;
    @BindView(R.id.stat1)
    TextView stat1;
    @BindView(R.id.stat2)
    TextView stat2;
    @BindView(R.id.stat3)
    TextView stat3;
    @BindView(R.id.stat4)
    TextView stat4;
    @BindView(R.id.stat5)
    TextView stat5;
    @BindView(R.id.stat6)
    TextView stat6;
    @BindView(R.id.emptySpace)
    LinearLayout emptySpace;
    @BindView(R.id.divider)
    ImageView divider;


    public MatchFactsBkBsFragmentViewHolder(View itemView) {
        super(itemView);
        // Must run before any bind method, because it assigns every @BindView field, and those
        // fields are null until then.
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void setTypeface(Typeface regular, Typeface bold, Typeface light) {
        super.setTypeface(regular, bold, light);

        // teamName gets the bold face only here, because neither bind method sets its font.
        teamName.setTypeface(bold);
    }


    public void bindHeader(Context context, String leagueName, boolean isQuarter){

        Typeface bold = getBold();
        int themeType = getThemeType();

        stat1.setTypeface(bold);
        stat2.setTypeface(bold);
        stat3.setTypeface(bold);
        stat4.setTypeface(bold);
        stat5.setTypeface(bold);
        stat6.setTypeface(bold);

        teamName.setText(leagueName);


        stat1.setText("Q1");
        stat2.setText("Q2");
        stat3.setText("Q3");
        stat4.setText("Q4");

        stat6.setText("T");
        // Only the total column gets the theme's primary text colour; the quarter columns keep
        // whatever colour they already have.
        stat6.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));


        if(isQuarter){
            stat5.setVisibility(View.VISIBLE);
            stat5.setText("OT");
        }
        else{
            stat5.setVisibility(View.GONE);
        }

        emptySpace.setVisibility(View.GONE);
        divider.setVisibility(View.VISIBLE);

    }

    /**
     * quarter must hold six entries when isQuarter is true, with [4] as overtime and [5] as the
     * total, and five entries when it is false, with [4] as the total; for example
     * {"10","12","8","15","45"} without overtime puts 45 in the total column.
     */
    public void bindData(String leagueName, int leagueColor, boolean isQuarter, String[] quarter, int textColor, boolean isTotal){

        Typeface regular = getRegular();

        stat1.setTypeface(regular);
        stat2.setTypeface(regular);
        stat3.setTypeface(regular);
        stat4.setTypeface(regular);
        stat5.setTypeface(regular);
        stat6.setTypeface(regular);

        teamName.setText(leagueName);
        teamName.setTextColor(leagueColor);

        stat1.setText(quarter[0]);
        stat2.setText(quarter[1]);
        stat3.setText(quarter[2]);
        stat4.setText(quarter[3]);

        stat6.setTextColor(textColor);

        // The total row shows the spacer and hides the divider; every other row does the reverse.
        if(isTotal){
            emptySpace.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }
        else{
            emptySpace.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }

        if(isQuarter){
            stat5.setVisibility(View.VISIBLE);
            stat5.setText(quarter[4]);
            stat6.setText(quarter[5]);
        }
        else{
            stat5.setVisibility(View.GONE);
            stat6.setText(quarter[4]);
        }

    }
}
