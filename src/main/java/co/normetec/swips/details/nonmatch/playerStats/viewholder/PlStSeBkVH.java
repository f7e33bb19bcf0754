/*
 * Binds one season-summary row of ten labelled values from a PersonalSeasonStat. The constructor
 * caches the ten value/label pairs, and setTypeface styles values with tf and labels with bold.
 * bindData fills the values in one of two ways: fixed zero texts when the stat is a placeholder,
 * or the entity's getters otherwise. It then fills the labels from getStatNames by position. The
 * per-game minutes value is the only one computed here; the others come straight from getters,
 * passed through UtilFuncs formatters for the decimal columns.
 */
package co.normetec.swips.details.nonmatch.playerStats.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

public class PlStSeBkVH extends RecyclerView.ViewHolder {

    TextView stat1;
    TextView stat1Name;
    TextView stat2;
    TextView stat2Name;
    TextView stat3;
    TextView stat3Name;
    TextView stat4;
    TextView stat4Name;
    TextView stat5;
    TextView stat5Name;
    TextView stat6;
    TextView stat6Name;
    TextView stat7;
    TextView stat7Name;
    TextView stat8;
    TextView stat8Name;
    TextView stat9;
    TextView stat9Name;
    TextView stat10;
    TextView stat10Name;
    LinearLayout emptySpace;

    public PlStSeBkVH(View itemView) {
        super(itemView);
        stat1 = (TextView) itemView.findViewById(R.id.stat1);
        stat1Name = (TextView) itemView.findViewById(R.id.stat1Name);
        stat2 = (TextView) itemView.findViewById(R.id.stat2);
        stat2Name = (TextView) itemView.findViewById(R.id.stat2Name);
        stat3 = (TextView) itemView.findViewById(R.id.stat3);
        stat3Name = (TextView) itemView.findViewById(R.id.stat3Name);
        stat4 = (TextView) itemView.findViewById(R.id.stat4);
        stat4Name = (TextView) itemView.findViewById(R.id.stat4Name);
        stat5 = (TextView) itemView.findViewById(R.id.stat5);
        stat5Name = (TextView) itemView.findViewById(R.id.stat5Name);
        stat6 = (TextView) itemView.findViewById(R.id.stat6);
        stat6Name = (TextView) itemView.findViewById(R.id.stat6Name);
        stat7 = (TextView) itemView.findViewById(R.id.stat7);
        stat7Name = (TextView) itemView.findViewById(R.id.stat7Name);
        stat8 = (TextView) itemView.findViewById(R.id.stat8);
        stat8Name = (TextView) itemView.findViewById(R.id.stat8Name);
        stat9 = (TextView) itemView.findViewById(R.id.stat9);
        stat9Name = (TextView) itemView.findViewById(R.id.stat9Name);
        stat10 = (TextView) itemView.findViewById(R.id.stat10);
        stat10Name = (TextView) itemView.findViewById(R.id.stat10Name);
        emptySpace = (LinearLayout) itemView.findViewById(R.id.emptySpace);
    }

    /**
     * Values get tf and labels get bold, one pair at a time for all ten pairs.
     */
    public void setTypeface(Typeface tf, Typeface bold, Typeface italic){
        stat1.setTypeface(tf);
        stat1Name.setTypeface(bold);
        stat2.setTypeface(tf);
        stat2Name.setTypeface(bold);
        stat3.setTypeface(tf);
        stat3Name.setTypeface(bold);
        stat4.setTypeface(tf);
        stat4Name.setTypeface(bold);
        stat5.setTypeface(tf);
        stat5Name.setTypeface(bold);
        stat6.setTypeface(tf);
        stat6Name.setTypeface(bold);
        stat7.setTypeface(tf);
        stat7Name.setTypeface(bold);
        stat8.setTypeface(tf);
        stat8Name.setTypeface(bold);
        stat9.setTypeface(tf);
        stat9Name.setTypeface(bold);
        stat10.setTypeface(tf);
        stat10Name.setTypeface(bold);
    }

    /**
     * statNames must hold at least ten entries, with indexes 0 to 9 feeding stat1Name to
     * stat10Name; fewer makes binding throw ArrayIndexOutOfBoundsException.
     */
    public void bindData(PersonalSeasonStat stats) {

        String[] statNames = stats.getStatNames();

        // A placeholder row calls no value getters. Each column gets a fixed zero text in its own
        // shape: the count as "0", one-decimal columns as "0.0", and the three no-leading-zero
        // columns as ".000".
        if(stats.isThisPlaceHolder()){
            stat1.setText("0");
            stat2.setText("0.0");
            stat3.setText(".000");
            stat4.setText(".000");
            stat5.setText(".000");
            stat6.setText("0.0");
            stat7.setText("0.0");
            stat8.setText("0.0");
            stat9.setText("0.0");
            stat10.setText("0.0");
        }else{
            stat1.setText(String.valueOf(stats.getGP()));

            // With zero games no average is computed, since a zero GP in float division would give
            // NaN or infinity, so "0" is shown instead. Example: SEC 5400 and GP 3 give 1800
            // seconds per game, and dividing by 60 gives 30 minutes before convertToOneDecimals.
            // The float casts keep fractions such as 5000/3.
            if(stats.getGP() == 0)
                stat2.setText("0");
            else {
                // minutes per game from total seconds
                stat2.setText(UtilFuncs.convertToOneDecimals(((float) stats.getSEC() / (float) stats.getGP()) / (float)60));
            }
            // These three columns go through the three-decimal formatter without a leading zero,
            // the same columns that show ".000" as a placeholder.
            stat3.setText(UtilFuncs.convertToThreeDecimalsWithoutLeadingZero(stats.getFGPCT()));
            stat4.setText(UtilFuncs.convertToThreeDecimalsWithoutLeadingZero(stats.getTHREEPPCT()));
            stat5.setText(UtilFuncs.convertToThreeDecimalsWithoutLeadingZero(stats.getFTPCT()));

            // The remaining five values pass through convertToOneDecimals, the columns whose
            // placeholder text is "0.0".
            stat6.setText(UtilFuncs.convertToOneDecimals(stats.getPPG()));
            stat7.setText(UtilFuncs.convertToOneDecimals(stats.getRPG()));
            stat8.setText(UtilFuncs.convertToOneDecimals(stats.getAPG()));
            stat9.setText(UtilFuncs.convertToOneDecimals(stats.getSPG()));
            stat10.setText(UtilFuncs.convertToOneDecimals(stats.getBPG()));
        }

        // Labels are set after either branch has run, so placeholder and real rows show the same
        // headings.
        stat1Name.setText(statNames[0]);
        stat2Name.setText(statNames[1]);
        stat3Name.setText(statNames[2]);
        stat4Name.setText(statNames[3]);
        stat5Name.setText(statNames[4]);
        stat6Name.setText(statNames[5]);
        stat7Name.setText(statNames[6]);
        stat8Name.setText(statNames[7]);
        stat9Name.setText(statNames[8]);
        stat10Name.setText(statNames[9]);
    }

}
