/*
 * Binds one season row of fifteen labelled values from a PersonalSeasonStat, mixing counts with a
 * few formatted decimals. The constructor caches fifteen value/label pairs with ids stat1 to
 * stat15, and setTypeface styles values with tf and labels with bold. bindData first labels each
 * pair from getStatNames, where index i labels pair i+1. It then fills the values from fixed zero
 * texts for a placeholder, or from the entity's getters otherwise. Three values go through
 * UtilFuncs: two with two decimals and one converted from outs. The other twelve are passed
 * through String.valueOf.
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

/**
 * Instances keep only view references; all content comes from the PersonalSeasonStat handed to
 * bindData.
 */
public class PlStSeBsPitVH extends RecyclerView.ViewHolder {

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
    TextView stat11;
    TextView stat11Name;
    TextView stat12;
    TextView stat12Name;
    TextView stat13;
    TextView stat13Name;
    TextView stat14;
    TextView stat14Name;
    TextView stat15;
    TextView stat15Name;
    LinearLayout emptySpace;

    /**
     * Lookups run once per holder, so recycled rows reuse these references. An id missing from the
     * layout yields null and fails later in setTypeface or setText.
     */
    public PlStSeBsPitVH(View itemView) {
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
        stat11 = (TextView) itemView.findViewById(R.id.stat11);
        stat11Name = (TextView) itemView.findViewById(R.id.stat11Name);
        stat12 = (TextView) itemView.findViewById(R.id.stat12);
        stat12Name = (TextView) itemView.findViewById(R.id.stat12Name);
        stat13 = (TextView) itemView.findViewById(R.id.stat13);
        stat13Name = (TextView) itemView.findViewById(R.id.stat13Name);
        stat14 = (TextView) itemView.findViewById(R.id.stat14);
        stat14Name = (TextView) itemView.findViewById(R.id.stat14Name);
        stat15 = (TextView) itemView.findViewById(R.id.stat15);
        stat15Name = (TextView) itemView.findViewById(R.id.stat15Name);
        emptySpace = (LinearLayout) itemView.findViewById(R.id.emptySpace);
    }

    /**
     * Fifteen value views take tf and fifteen label views take bold.
     */
    public void setTypeface (Typeface tf, Typeface bold){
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
        stat11.setTypeface(tf);
        stat11Name.setTypeface(bold);
        stat12.setTypeface(tf);
        stat12Name.setTypeface(bold);
        stat13.setTypeface(tf);
        stat13Name.setTypeface(bold);
        stat14.setTypeface(tf);
        stat14Name.setTypeface(bold);
        stat15.setTypeface(tf);
        stat15Name.setTypeface(bold);
    }

    /**
     * statNames must hold at least fifteen entries; fewer makes a label lookup throw
     * ArrayIndexOutOfBoundsException before any value is set.
     */
    public void bindData(PersonalSeasonStat stats) {

        String[] statNames = stats.getStatNames();

        // Labels come first and are identical for both branches below, so a placeholder row still
        // shows its headings.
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
        stat11Name.setText(statNames[10]);
        stat12Name.setText(statNames[11]);
        stat13Name.setText(statNames[12]);
        stat14Name.setText(statNames[13]);
        stat15Name.setText(statNames[14]);

        // Placeholder texts follow each column's format: "0.00" for the two two-decimal columns,
        // "0.0" for the column derived from outs, and "0" for the twelve counts.
        if(stats.isThisPlaceHolder()){
            stat1.setText("0");
            stat2.setText("0");
            stat3.setText("0.00");
            stat4.setText("0.0");
            stat5.setText("0");
            stat6.setText("0");
            stat7.setText("0");
            stat8.setText("0");
            stat9.setText("0");
            stat10.setText("0");
            stat11.setText("0");
            stat12.setText("0");
            stat13.setText("0");
            stat14.setText("0");
            stat15.setText("0.00");
        }else{
            // Each count goes through String.valueOf and lands in the pair labelled by statNames
            // at one less than its view number.
            stat1.setText(String.valueOf(stats.getW()));
            stat2.setText(String.valueOf(stats.getL()));
            // This value and the one in pair 15 use convertToTwoDecimals, the two columns whose
            // placeholder is "0.00".
            stat3.setText(UtilFuncs.convertToTwoDecimals(stats.getERA()));
            // This column is derived from the OUTS count through convertOutsToInningsPitched
            // rather than read as a stored value; its placeholder is "0.0".
            stat4.setText(UtilFuncs.convertOutsToInningsPitched(stats.getOUTS()));
            stat5.setText(String.valueOf(stats.getSO()));
            stat6.setText(String.valueOf(stats.getGP()));
            stat7.setText(String.valueOf(stats.getGS()));
            stat8.setText(String.valueOf(stats.getSV()));
            stat9.setText(String.valueOf(stats.getSVB()));
            stat10.setText(String.valueOf(stats.getHOLD()));
            // Pairs 11 to 14 take getters shared with other holders on the same entity. The slot a
            // value lands in is fixed only by this order, so it must stay aligned with
            // statNames[10] to statNames[13].
            stat11.setText(String.valueOf(stats.getR()));
            stat12.setText(String.valueOf(stats.getER()));
            stat13.setText(String.valueOf(stats.getH()));
            stat14.setText(String.valueOf(stats.getBB()));
            stat15.setText(UtilFuncs.convertToTwoDecimals(stats.getWHIP()));
        }
    }

}
