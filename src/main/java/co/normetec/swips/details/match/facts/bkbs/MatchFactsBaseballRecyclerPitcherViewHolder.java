/*
 * Shows one row of pitching numbers in a RecyclerView list, either as a header of eight titles or
 * as a pitcher or total row filled from a MatchStatBaseball. As with the batter row, setTypeface
 * must run before either bind method, and each bind rewrites every font, text, background and
 * spacer so that recycled holders start clean. The total row differs in one field: its innings
 * value is normalised so that the digit after the point is always 0, 1 or 2.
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

public class MatchFactsBaseballRecyclerPitcherViewHolder extends RecyclerView.ViewHolder{

    Typeface robotoBold;
    Typeface regular;

    LinearLayout pitcherStatLayout;
    LinearLayout emptyPitcherStatSpace;

    TextView ip;
    TextView pit;
    TextView hits;
    TextView runs;
    TextView earnedRuns;
    TextView walks;
    TextView strikeOuts;
    TextView homeRuns;

    public MatchFactsBaseballRecyclerPitcherViewHolder(View itemView) {
        super(itemView);

        pitcherStatLayout = itemView.findViewById(R.id.pitcherStatLayout);
        emptyPitcherStatSpace = itemView.findViewById(R.id.emptyPitcherStatSpace);

        ip = itemView.findViewById(R.id.ip);
        pit = itemView.findViewById(R.id.pit);
        hits = itemView.findViewById(R.id.hits);
        runs = itemView.findViewById(R.id.runs);
        earnedRuns = itemView.findViewById(R.id.earnedRuns);
        walks = itemView.findViewById(R.id.walks);
        strikeOuts = itemView.findViewById(R.id.strikeOuts);
        homeRuns = itemView.findViewById(R.id.homeRuns);

    }

    public void setTypeface(Typeface bold, Typeface light){
        robotoBold = bold;
        regular = light;
    }

    /**
     * statHead needs at least eight titles, in the order ip, pit, hits, runs, earnedRuns, walks,
     * strikeOuts, homeRuns; this differs from the batter row, so the caller's title array must
     * follow it.
     */
    public void bindHeader(String[] statHead, int backgroundColor){
        pitcherStatLayout.setBackgroundColor(backgroundColor);

        ip.setTypeface(robotoBold);
        hits.setTypeface(robotoBold);
        runs.setTypeface(robotoBold);
        earnedRuns.setTypeface(robotoBold);
        walks.setTypeface(robotoBold);
        strikeOuts.setTypeface(robotoBold);
        homeRuns.setTypeface(robotoBold);
        pit.setTypeface(robotoBold);

        ip.setText(statHead[0]);
        pit.setText(statHead[1]);
        hits.setText(statHead[2]);
        runs.setText(statHead[3]);
        earnedRuns.setText(statHead[4]);
        walks.setText(statHead[5]);
        strikeOuts.setText(statHead[6]);
        homeRuns.setText(statHead[7]);

        emptyPitcherStatSpace.setVisibility(View.GONE);
    }

    /**
     * Both branches set every font, because the holder may be reused from a header or total row.
     */
    public void bindData(DetailedActivity activity, MatchStatBaseball stat, boolean isTotal){
        if(!isTotal){
            ip.setTypeface(regular);
            hits.setTypeface(regular);
            runs.setTypeface(regular);
            earnedRuns.setTypeface(regular);
            walks.setTypeface(regular);
            strikeOuts.setTypeface(regular);
            homeRuns.setTypeface(regular);
            pit.setTypeface(regular);
        }
        else{
            ip.setTypeface(robotoBold);
            hits.setTypeface(robotoBold);
            runs.setTypeface(robotoBold);
            earnedRuns.setTypeface(robotoBold);
            walks.setTypeface(robotoBold);
            strikeOuts.setTypeface(robotoBold);
            homeRuns.setTypeface(robotoBold);
            pit.setTypeface(robotoBold);


        }

        pitcherStatLayout.setBackgroundColor(UtilFuncs.getColorFromContext(activity, android.R.color.transparent));



        // Only the total row is normalised; a pitcher row shows getOutsPitched as it is, through
        // String.valueOf.
        String innings = "";
        if(isTotal){
            // The decimal digit counts outs; every three outs carry over into a full inning.
            int outs = (int) Math.floor(stat.getOutsPitched());
            // Only the first decimal digit counts, because the fraction is scaled by ten and
            // rounded; for 5.4, outs is 5 and decimalPart is 4.
            int decimalPart = (int) Math.round((stat.getOutsPitched() - (double) outs) * 10);
            int innings2 = decimalPart/3;
            // Integer addition runs before the string join, so 5.4 gives 5 + 1 + "." + 4 % 3,
            // which is "6.1"; 2.3 gives "3.0", and 4.2 stays "4.2".
            innings = outs + innings2 + "." + (int) Math.round((stat.getOutsPitched() - (double) outs) * 10)%3;
            ip.setText(innings);
        }
        else{
            ip.setText(String.valueOf(stat.getOutsPitched()));
        }
        hits.setText(String.valueOf(stat.getHitsAllowed()));
        runs.setText(String.valueOf(stat.getRunsAllowed()));
        earnedRuns.setText(String.valueOf(stat.getEarnedRunsAllowed()));
        walks.setText(String.valueOf(stat.getWalksAllowed()));
        strikeOuts.setText(String.valueOf(stat.getPitcherStrikeOuts()));
        homeRuns.setText(String.valueOf(stat.getHomeRunsAllowed()));
        pit.setText(String.valueOf(stat.getPitchesThrown()));

        // Only the total row shows the spacer beneath it.
        if(isTotal){
            emptyPitcherStatSpace.setVisibility(View.VISIBLE);
        }
        else{
            emptyPitcherStatSpace.setVisibility(View.GONE);
        }
    }
}
