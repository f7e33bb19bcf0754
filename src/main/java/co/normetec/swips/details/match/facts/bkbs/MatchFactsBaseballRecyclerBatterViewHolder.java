/*
 * Shows one row of batting numbers in a RecyclerView list, either as a header of eight column
 * titles or as a player or total row filled from a MatchStatBaseball. The adapter must call
 * setTypeface first, because both bind methods apply the stored bold and regular faces, and then
 * call bindHeader or bindData for each position. Each bind sets every font, text, background and
 * spacer itself, so a recycled holder carries nothing over from the row it last showed.
 */
package co.normetec.swips.details.match.facts.bkbs;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchStatBaseball;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.UtilFuncs;

public class MatchFactsBaseballRecyclerBatterViewHolder extends RecyclerView.ViewHolder{

    Typeface robotoBold;
    Typeface regular;

    LinearLayout batterStatLayout;
    LinearLayout emptyBatterStatSpace;
    TextView ab;
    TextView runs;
    TextView hits;
    TextView homeRuns;
    TextView rbi;
    TextView stolenBases;
    TextView walks;
    TextView strikeOuts;

    /**
     * Looks up the two layouts and eight text views once, so binding a row never searches the view
     * tree again.
     */
    public MatchFactsBaseballRecyclerBatterViewHolder(View itemView) {
        super(itemView);

        batterStatLayout = itemView.findViewById(R.id.batterStatLayout);
        emptyBatterStatSpace = itemView.findViewById(R.id.emptyBatterStatSpace);

        ab = itemView.findViewById(R.id.ab);
        runs = itemView.findViewById(R.id.runs);
        hits = itemView.findViewById(R.id.hits);
        homeRuns = itemView.findViewById(R.id.homeRuns);
        rbi = itemView.findViewById(R.id.rbi);
        stolenBases = itemView.findViewById(R.id.stolenBases);
        walks = itemView.findViewById(R.id.walks);
        strikeOuts = itemView.findViewById(R.id.strikeOuts);

    }

    public void setTypeface(Typeface bold, Typeface light){
        robotoBold = bold;
        regular = light;
    }

    /**
     * statHead must hold at least eight titles; index 0 goes to ab and 7 to strikeOuts, in the
     * same column order that bindData writes values, and a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void bindHeader(String[] statHead, int backgroundColor){
        ab.setTypeface(robotoBold);
        runs.setTypeface(robotoBold);
        hits.setTypeface(robotoBold);
        rbi.setTypeface(robotoBold);
        walks.setTypeface(robotoBold);
        strikeOuts.setTypeface(robotoBold);
        homeRuns.setTypeface(robotoBold);
        stolenBases.setTypeface(robotoBold);

        // The header colour stays on the holder after it is recycled, which is why bindData resets
        // the background to transparent.
        batterStatLayout.setBackgroundColor(backgroundColor);
        
        ab.setText(statHead[0]);
        runs.setText(statHead[1]);
        hits.setText(statHead[2]);
        homeRuns.setText(statHead[3]);
        rbi.setText(statHead[4]);
        stolenBases.setText(statHead[5]);
        walks.setText(statHead[6]);
        strikeOuts.setText(statHead[7]);

        emptyBatterStatSpace.setVisibility(View.GONE);
    }

    public void bindData(DetailedActivity activity, MatchStatBaseball stat, boolean isTotal){
        // Both branches set every font, because a recycled holder may last have shown the header
        // or a total row in bold.
        if(!isTotal){
            ab.setTypeface(regular);
            runs.setTypeface(regular);
            hits.setTypeface(regular);
            rbi.setTypeface(regular);
            walks.setTypeface(regular);
            strikeOuts.setTypeface(regular);
            homeRuns.setTypeface(regular);
            stolenBases.setTypeface(regular);
        }
        else{
            ab.setTypeface(robotoBold);
            runs.setTypeface(robotoBold);
            hits.setTypeface(robotoBold);
            rbi.setTypeface(robotoBold);
            walks.setTypeface(robotoBold);
            strikeOuts.setTypeface(robotoBold);
            homeRuns.setTypeface(robotoBold);
            stolenBases.setTypeface(robotoBold);
        }


        batterStatLayout.setBackgroundColor(UtilFuncs.getColorFromContext(activity, android.R.color.transparent));

        // Each number becomes text through String.valueOf, so values appear exactly as stored,
        // with no padding or formatting.
        ab.setText(String.valueOf(stat.getAtBats()));
        runs.setText(String.valueOf(stat.getRuns()));
        hits.setText(String.valueOf(stat.getHits()));
        homeRuns.setText(String.valueOf(stat.getHomeruns()));
        rbi.setText(String.valueOf(stat.getRbis()));
        stolenBases.setText(String.valueOf(stat.getBasesStolen()));
        walks.setText(String.valueOf(stat.getBbs()));
        strikeOuts.setText(String.valueOf(stat.getBatterStrikeOuts()));


        // Only the total row shows the spacer beneath it; header and player rows hide it.
        if(isTotal){
            emptyBatterStatSpace.setVisibility(View.VISIBLE);
        }
        else{
            emptyBatterStatSpace.setVisibility(View.GONE);
        }
    }
}
