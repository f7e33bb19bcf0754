/*
 * Binds one recent-match row of a player's stats from a RecentPersonalStats: a matchup line, a
 * date, and three labelled values (played, goals, assists). The constructor caches the row's child
 * views once. The adapter then calls setTypeface and bindData for each item, and setAsLastElement
 * for the final row. bindData also installs a click listener. For items with a nonzero league
 * category, that listener asks the hosting DetailedActivity to open the match's detail screen,
 * passing a bundle of team ids and a "finished" status.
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

public class PlStReFoVH extends RecyclerView.ViewHolder {

    TextView teamInfo;
    TextView dateInfo;
    TextView stat1;
    TextView stat1Name;
    TextView stat2;
    TextView stat2Name;
    TextView stat3;
    TextView stat3Name;
    ImageView divider;
    LinearLayout emptySpace;

    public PlStReFoVH(View itemView) {
        super(itemView);
        teamInfo = (TextView) itemView.findViewById(R.id.teamInfo);
        dateInfo = (TextView) itemView.findViewById(R.id.dateInfo);
        stat1 = (TextView) itemView.findViewById(R.id.stat1);
        stat1Name = (TextView) itemView.findViewById(R.id.stat1Name);
        stat2 = (TextView) itemView.findViewById(R.id.stat2);
        stat2Name = (TextView) itemView.findViewById(R.id.stat2Name);
        stat3 = (TextView) itemView.findViewById(R.id.stat3);
        stat3Name = (TextView) itemView.findViewById(R.id.stat3Name);
        divider = (ImageView) itemView.findViewById(R.id.divider);
        emptySpace = (LinearLayout) itemView.findViewById(R.id.emptySpace);
    }

    /**
     * Applies the bold face to all eight text views, labels and values alike.
     */
    public void setTypeface(Typeface tf, Typeface bold){
        teamInfo.setTypeface(bold);
        dateInfo.setTypeface(bold);

        stat1.setTypeface(bold);
        stat1Name.setTypeface(bold);
        stat2.setTypeface(bold);
        stat2Name.setTypeface(bold);
        stat3.setTypeface(bold);
        stat3Name.setTypeface(bold);
    }

    /**
     * statNames must hold at least three entries, because indexes 0 to 2 are read; fewer makes
     * binding throw ArrayIndexOutOfBoundsException.
     */
    public void bindData(final DetailedActivity detailedActivity, final RecentPersonalStats pstats) {

        final String[] statNames = pstats.getStatNames();

        // The listener is replaced on every bind, so a recycled holder always opens the item it
        // was bound to last. It reads the captured final pstats and detailedActivity when clicked,
        // not at bind time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("%sPlStReFoVH.class", "CLICK EVENT!! ");

                // A league category of 0 leaves the row inert: the click is only logged and
                // nothing opens.
                if (pstats.getLeagueCategory() != 0) {
                    // Scores and team names are sent as empty strings; only the two team ids and
                    // the "finished" status carry data in this bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("team1Score","");
                    bundle.putString("team2Score","");
                    bundle.putInt("team1Id", pstats.getTeam1());
                    bundle.putInt("team2Id", pstats.getTeam2());
                    bundle.putString("team1Name","");
                    bundle.putString("team2Name","");
                    bundle.putString("status_type", "finished");
                    // The event carries the match and fixed arguments. It also carries a string
                    // that UtilFuncs builds from both team ids, the "finished" status, the league
                    // and " ", followed by the league category and the bundle.
                    detailedActivity.startDetailedActivity(
                            new StartDetailedActivityEvent(
                                    pstats.getMatch(),
                                    5,
                                    1,
                                    102,
                                    true,
                                    UtilFuncs.createTeam1Team2StatusTypeLeagueIdStringForMatchFollowings(pstats.getTeam1(),pstats.getTeam2(),"finished", pstats.getLeague()," "),
                                    pstats.getLeagueCategory(),
                                    bundle
                            )
                    );
                }
            }
        });

        // Example: mid names "ABC" and "XYZ" with league short name "L1" render as "ABC vs XYZ
        // (L1)".
        teamInfo.setText(pstats.getTeam1_mid_name() + " vs " + pstats.getTeam2_mid_name() + " (" + pstats.getLeague_short_name() + ")");
        dateInfo.setText(pstats.getDate());
        stat1Name.setText(statNames[0]);
        stat1.setText(String.valueOf(pstats.getPlayed()));
        stat2Name.setText(statNames[1]);
        stat2.setText(String.valueOf(pstats.getGoals()));
        stat3Name.setText(statNames[2]);
        stat3.setText(String.valueOf(pstats.getAssists()));
    }

    /**
     * Hides the divider and shows the trailing empty space for the final row. bindData never
     * touches these two views, so the change stays on this holder until something sets them back.
     */
    public void setAsLastElement() {
        divider.setVisibility(View.GONE);
        emptySpace.setVisibility(View.VISIBLE);
    }
}
