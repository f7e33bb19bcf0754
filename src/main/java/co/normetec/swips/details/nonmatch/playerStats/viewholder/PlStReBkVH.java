/*
 * Row holder for one recent game showing minutes, points, rebounds and assists. The constructor
 * looks up the row's views once, and setTypeface applies the regular font to them. bindData fills
 * in the teams, date and four stats, and attaches a click that opens the match. setAsLastElement
 * swaps the bottom divider for a spacer. Stat labels come from each entry's own name array, not
 * from resources.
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

public class PlStReBkVH extends RecyclerView.ViewHolder {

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
    ImageView divider;
    LinearLayout emptySpace;

    public PlStReBkVH(View view) {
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
    }

    public void bindData(final DetailedActivity detailedActivity, final RecentPersonalStats recent){
        // statNames must hold at least four entries, at indexes 0 to 3, labelling minutes, points,
        // rebounds and assists. A shorter array throws ArrayIndexOutOfBoundsException below.
        String[] statNames = recent.getStatNames();
        // A fresh listener is set on every bind, replacing the one left from the previous entry
        // when the holder is recycled.
        itemView.setOnClickListener(v -> {
            Timber.d("PlStReBkVH_setOnClickListener");
            // When leagueCategory is 0, a tap is only logged and nothing opens.
            if(recent.getLeagueCategory() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("team1Score", "");
                bundle.putString("team2Score", "");
                bundle.putInt("team1Id", recent.getTeam1());
                bundle.putInt("team2Id", recent.getTeam2());
                bundle.putString("team1Name", "");
                bundle.putString("team2Name", "");
                bundle.putString("status_type", "finished");

                // The event carries the match, fixed codes, a key built by UtilFuncs, the league
                // category and the bundle. The key is made from both team ids, the "finished"
                // status, the league and a space. The bundle holds the team ids plus empty names
                // and scores.
                detailedActivity.startDetailedActivity(new StartDetailedActivityEvent(recent.getMatch(), 5, 23, 102, true, UtilFuncs.createTeam1Team2StatusTypeLeagueIdStringForMatchFollowings(recent.getTeam1(), recent.getTeam2(), "finished", recent.getLeague(), " "), recent.getLeagueCategory(), bundle));
            }
        });

        // Team 2 is printed first: with team1 mid name A and team2 mid name B, the text reads "B
        // vs A".
        teamInfo.setText(recent.getTeam2_mid_name()+" vs "+recent.getTeam1_mid_name());
        dateInfo.setText(recent.getDate());
        stat1Name.setText(statNames[0]);
        stat1.setText(String.valueOf(recent.getMin()));
        stat2Name.setText(statNames[1]);
        stat2.setText(String.valueOf(recent.getPoints()));
        stat3Name.setText(statNames[2]);
        stat3.setText(String.valueOf(recent.getReb()));
        stat4Name.setText(statNames[3]);
        stat4.setText(String.valueOf(recent.getAssists()));

    }

    /**
     * Hides the divider and shows the trailing spacer beneath the final row.
     */
    public void setAsLastElement(){
        divider.setVisibility(View.GONE);
        emptySpace.setVisibility(View.VISIBLE);
    }
}
