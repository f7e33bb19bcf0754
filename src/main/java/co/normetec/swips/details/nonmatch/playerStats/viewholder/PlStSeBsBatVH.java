/*
 * Binds one season row of twelve labelled values from a PersonalSeasonStat: eight integer-style
 * counts and four decimal rates. The row's views use layout ids stat1–stat4, stat6–stat9 and
 * stat11–stat14, so the holder's twelve value/label pairs have gaps in their numbering.
 * setTypeface styles values with tf and labels with bold. bindData first sets the labels from
 * getStatNames by position, then the values: fixed zero texts for a placeholder, or the entity's
 * getters otherwise.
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
 * Field numbers follow the layout ids, not positions: stat6 is the fifth pair and stat11 the
 * ninth.
 */
public class PlStSeBsBatVH extends RecyclerView.ViewHolder {

    TextView stat1;
    TextView stat1Name;
    TextView stat2;
    TextView stat2Name;
    TextView stat3;
    TextView stat3Name;
    TextView stat4;
    TextView stat4Name;
    TextView stat6;
    TextView stat6Name;
    TextView stat7;
    TextView stat7Name;
    TextView stat8;
    TextView stat8Name;
    TextView stat9;
    TextView stat9Name;
    TextView stat11;
    TextView stat11Name;
    TextView stat12;
    TextView stat12Name;
    TextView stat13;
    TextView stat13Name;
    TextView stat14;
    TextView stat14Name;
    LinearLayout emptySpace;

    /**
     * Each lookup targets an id in the inflated row. An id absent from that layout yields null,
     * which then throws NullPointerException at the first setTypeface or setText call on it.
     */
    public PlStSeBsBatVH(View itemView) {
        super(itemView);
        stat1 = (TextView) itemView.findViewById(R.id.stat1);
        stat1Name = (TextView) itemView.findViewById(R.id.stat1Name);
        stat2 = (TextView) itemView.findViewById(R.id.stat2);
        stat2Name = (TextView) itemView.findViewById(R.id.stat2Name);
        stat3 = (TextView) itemView.findViewById(R.id.stat3);
        stat3Name = (TextView) itemView.findViewById(R.id.stat3Name);
        stat4 = (TextView) itemView.findViewById(R.id.stat4);
        stat4Name = (TextView) itemView.findViewById(R.id.stat4Name);
        stat6 = (TextView) itemView.findViewById(R.id.stat6);
        stat6Name = (TextView) itemView.findViewById(R.id.stat6Name);
        stat7 = (TextView) itemView.findViewById(R.id.stat7);
        stat7Name = (TextView) itemView.findViewById(R.id.stat7Name);
        stat8 = (TextView) itemView.findViewById(R.id.stat8);
        stat8Name = (TextView) itemView.findViewById(R.id.stat8Name);
        stat9 = (TextView) itemView.findViewById(R.id.stat9);
        stat9Name = (TextView) itemView.findViewById(R.id.stat9Name);
        stat11 = (TextView) itemView.findViewById(R.id.stat11);
        stat11Name = (TextView) itemView.findViewById(R.id.stat11Name);
        stat12 = (TextView) itemView.findViewById(R.id.stat12);
        stat12Name = (TextView) itemView.findViewById(R.id.stat12Name);
        stat13 = (TextView) itemView.findViewById(R.id.stat13);
        stat13Name = (TextView) itemView.findViewById(R.id.stat13Name);
        stat14 = (TextView) itemView.findViewById(R.id.stat14);
        stat14Name = (TextView) itemView.findViewById(R.id.stat14Name);
        emptySpace = (LinearLayout) itemView.findViewById(R.id.emptySpace);
    }

    /**
     * Every value view gets tf and every label view bold, twelve pairs in all.
     */
    public void setTypeface(Typeface tf, Typeface bold){
        stat1.setTypeface(tf);
        stat1Name.setTypeface(bold);
        stat2.setTypeface(tf);
        stat2Name.setTypeface(bold);
        stat3.setTypeface(tf);
        stat3Name.setTypeface(bold);
        stat4.setTypeface(tf);
        stat4Name.setTypeface(bold);
        stat6.setTypeface(tf);
        stat6Name.setTypeface(bold);
        stat7.setTypeface(tf);
        stat7Name.setTypeface(bold);
        stat8.setTypeface(tf);
        stat8Name.setTypeface(bold);
        stat9.setTypeface(tf);
        stat9Name.setTypeface(bold);
        stat11.setTypeface(tf);
        stat11Name.setTypeface(bold);
        stat12.setTypeface(tf);
        stat12Name.setTypeface(bold);
        stat13.setTypeface(tf);
        stat13Name.setTypeface(bold);
        stat14.setTypeface(tf);
        stat14Name.setTypeface(bold);
    }

    /**
     * statNames must hold at least twelve entries; fewer makes binding throw
     * ArrayIndexOutOfBoundsException before any value is set.
     */
    public void bindData(PersonalSeasonStat stats) {

        String[] statNames = stats.getStatNames();

        stat1Name.setText(statNames[0]);
        stat2Name.setText(statNames[1]);
        stat3Name.setText(statNames[2]);
        stat4Name.setText(statNames[3]);
        // Array index and view number part ways from here. statNames[4] labels stat6Name, and from
        // stat11Name on the offset grows to three, so statNames[8] labels stat11.
        stat6Name.setText(statNames[4]);
        stat7Name.setText(statNames[5]);
        stat8Name.setText(statNames[6]);
        stat9Name.setText(statNames[7]);
        stat11Name.setText(statNames[8]);
        stat12Name.setText(statNames[9]);
        stat13Name.setText(statNames[10]);
        stat14Name.setText(statNames[11]);

        // Placeholder rows show "0" for the eight counts and ".000" for the four rates, which
        // mirrors the no-leading-zero formatter applied to those rates below.
        if(stats.isThisPlaceHolder()){
            stat1.setText("0");
            stat2.setText("0");
            stat3.setText("0");
            stat4.setText("0");
            stat6.setText("0");
            stat7.setText("0");
            stat8.setText("0");
            stat9.setText("0");
            stat11.setText(".000");
            stat12.setText(".000");
            stat13.setText(".000");
            stat14.setText(".000");
        }else{
            // The eight counts use String.valueOf, so their text is the getter's value with no
            // formatting applied.
            stat1.setText(String.valueOf(stats.getAB()));
            stat2.setText(String.valueOf(stats.getR()));
            stat3.setText(String.valueOf(stats.getH()));
            stat4.setText(String.valueOf(stats.getHR()));
            stat6.setText(String.valueOf(stats.getRBI()));
            stat7.setText(String.valueOf(stats.getBB()));
            stat8.setText(String.valueOf(stats.getSO()));
            stat9.setText(String.valueOf(stats.getSB()));
            // The four rates go through the three-decimal formatter without a leading zero, in the
            // same order as their labels statNames[8] to statNames[11].
            stat11.setText(UtilFuncs.convertToThreeDecimalsWithoutLeadingZero(stats.getAVG()));
            stat12.setText(UtilFuncs.convertToThreeDecimalsWithoutLeadingZero(stats.getOBP()));
            stat13.setText(UtilFuncs.convertToThreeDecimalsWithoutLeadingZero(stats.getSLG()));
            stat14.setText(UtilFuncs.convertToThreeDecimalsWithoutLeadingZero(stats.getOPS()));
        }
    }

}
