/*
 * Row holder for one recent game showing hits over at-bats, home runs, RBI, walks and strikeouts.
 * The constructor looks up the row's views once, and setTypeface gives every text view the regular
 * font. bindData fills in the teams, date and five labelled stats, and attaches a click that opens
 * the finished match. setAsLastElement replaces the bottom divider with a spacer so the final row
 * ends the list cleanly.
 */
package co.normetec.swips.details.nonmatch.playerStats.viewholder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.nonMatch.RecentPersonalStats;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.UtilFuncs;

import timber.log.Timber;

public class PlStReBsBatVH extends RecyclerView.ViewHolder {

    TextView teamInfo;
    TextView dateInfo;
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
    ImageView divider;
    LinearLayout emptySpace;

    public PlStReBsBatVH(View view) {
        super(view);
        teamInfo = view.findViewById(R.id.teamInfo);
        dateInfo = view.findViewById(R.id.dateInfo);
        stat1 = view.findViewById(R.id.stat1);
        stat1Name = view.findViewById(R.id.stat1Name);
        stat2 = view.findViewById(R.id.stat2);
        stat2Name = view.findViewById(R.id.stat2Name);
        stat3 = view.findViewById(R.id.stat3);
        stat3Name = view.findViewById(R.id.stat3Name);
        stat4 = view.findViewById(R.id.stat4);
        stat4Name = view.findViewById(R.id.stat4Name);
        stat5 = view.findViewById(R.id.stat5);
        stat5Name = view.findViewById(R.id.stat5Name);
        divider = view.findViewById(R.id.divider);
        emptySpace = view.findViewById(R.id.emptySpace);

    }

    /**
     * Only regular is applied, and every text view in the row gets it.
     */
    public void setTypeface(Typeface robotoBold, Typeface regular){
        teamInfo.setTypeface(regular);
        dateInfo.setTypeface(regular);
        stat1.setTypeface(regular);
        stat1Name.setTypeface(regular);
        stat2.setTypeface(regular);
        stat2Name.setTypeface(regular);
        stat3.setTypeface(regular);
        stat3Name.setTypeface(regular);
        stat4.setTypeface(regular);
        stat4Name.setTypeface(regular);
        stat5.setTypeface(regular);
        stat5Name.setTypeface(regular);
    }

    public void bindData(final DetailedActivity detailedActivity, final RecentPersonalStats recent){
        // statNames needs at least five entries, at indexes 0 to 4, matching the five stat slots.
        // A shorter array throws ArrayIndexOutOfBoundsException.
        String[] statNames = recent.getStatNames();
        // The listener is replaced on every bind, so a recycled holder never opens the match of
        // the entry it showed before.
        itemView.setOnClickListener(v -> {
            Timber.d("CLICK EVENT!! PlStReBsBatVH.class");
            // When leagueCategory is 0, a tap is logged and nothing else happens.
            if(recent.getLeagueCategory() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("team1Score", "");
                bundle.putString("team2Score", "");
                bundle.putInt("team1Id", recent.getTeam1());
                bundle.putInt("team2Id", recent.getTeam2());
                bundle.putString("team1Name", "");
                bundle.putString("team2Name", "");
                bundle.putString("status_type", "finished");

                // Builds the same kind of event as the other recent-game rows: the match, fixed
                // codes, a UtilFuncs key, the league category and the bundle. The key is made from
                // both team ids, "finished", the league and a space.
                detailedActivity.startDetailedActivity(new StartDetailedActivityEvent(recent.getMatch(), 5, 26, 102, true, UtilFuncs.createTeam1Team2StatusTypeLeagueIdStringForMatchFollowings(recent.getTeam1(), recent.getTeam2(), "finished", recent.getLeague(), " "), recent.getLeagueCategory(), bundle));
            }
        });

        // Team 2 comes first: with team1 mid name A and team2 mid name B, the text reads "B vs A".
        teamInfo.setText(recent.getTeam2_mid_name()+" vs "+recent.getTeam1_mid_name());
        dateInfo.setText(recent.getDate());

        stat1Name.setText(statNames[0]);
        stat2Name.setText(statNames[1]);
        stat3Name.setText(statNames[2]);
        stat4Name.setText(statNames[3]);
        stat5Name.setText(statNames[4]);

        // Hits and at-bats share one cell: 2 hits in 4 at-bats displays as "2/4".
        stat1.setText(String.valueOf(recent.getHits())+"/"+String.valueOf(recent.getAtBats()));
        stat2.setText(String.valueOf(recent.getHr()));
        stat3.setText(String.valueOf(recent.getRbi()));
        stat4.setText(String.valueOf(recent.getBb()));
        stat5.setText(String.valueOf(recent.getSo()));

    }
    /**
     * Hides the divider and shows the spacer under the last row.
     */
    public void setAsLastElement(){
        divider.setVisibility(View.GONE);
        emptySpace.setVisibility(View.VISIBLE);
    }
}
