/*
 * Shows the stats grid of a basketball box score, one row per player, in a RecyclerView. Rows run
 * as follows: a header at 0, the away stats, a second header at away size + 1, then the home
 * stats. The item count stays 0 until both stat lists are set. Both headers show the same column
 * labels, and the last row of each block shows an empty gap below it.
 */
package co.normetec.swips.details.match.stats.bk;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchStatBasketball;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.stats.DetailedMatchStatBkRecyclerViewHolder;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import timber.log.Timber;

public class MatchRecBkFragmentPlayerStatsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * HEADERS is used for positions 0 and away size + 1; PLAYERSSTAT is used for every stat row.
     */
    public static final int HEADERS = 0;
    public static final int PLAYERSSTAT = 1;

    Typeface robotoBold;
    Typeface regular;
    List<Player> homeTeamPlayers, awayTeamPlayers;
    List<MatchStatBasketball> homePlayersStats, awayPlayersStats;
    String awayTeamName, homeTeamName;

    int themeType;
    /**
     * Twelve column labels, given to bindHeaders for both header rows.
     */
    String[] headers;

    DetailedActivity deAct;

    LayoutInflater inflater;

    /**
     * Takes the regular typeface before the bold one, the reverse of the player names adapter's
     * order.
     */
    public MatchRecBkFragmentPlayerStatsRecyclerViewAdapter(Typeface regular, Typeface robotoBold, int themeType) {
        this.robotoBold = robotoBold;
        this.regular = regular;
        this.themeType = themeType;
        headers = new String[]{"MIN", "PTS", "REB", "AST", "STL", "BLK", "PF", "TO",  "OREB", "FG", "3P", "FT"};

    }

    /**
     * Must run before any holder is created, because onCreateViewHolder inflates through this
     * inflater.
     */
    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
        inflater = deAct.getLayoutInflater();

        notifyDataSetChanged();
    }

    public void setTeamNames(String homeTeamName, String awayTeamName) {
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
    }

    /**
     * If either list is null, getItemCount stays 0 and nothing is bound.
     */
    public void setPlayersStats(List<MatchStatBasketball> homePlayersStats, List<MatchStatBasketball> awayPlayersStats) {
        this.homePlayersStats = homePlayersStats;
        this.awayPlayersStats = awayPlayersStats;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        try {
            if (viewType == HEADERS) {
                View itemView = inflater.inflate(R.layout.item_recyclerview_detailed_match_stats_basketball_header, parent, false);
                DetailedMatchStatBkRecyclerViewHolder holder = new DetailedMatchStatBkRecyclerViewHolder(itemView);
                holder.setTypeface(robotoBold, regular, themeType);
                return holder;
            } else {
                View itemView = inflater.inflate(R.layout.item_recyclerview_detailed_match_stats_basketball, parent, false);
                DetailedMatchStatBkRecyclerViewHolder holder = new DetailedMatchStatBkRecyclerViewHolder(itemView);
                holder.setTypeface(robotoBold, regular, themeType);
                return holder;
            }
        } catch (Exception e) {
            // Logs the adapter name and the exception to Crashlytics and Timber, then rethrows.
            Crashlytics.log("MatchRecBkFragmentPlayerStatsRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder hd, final int position) {
        // With A away and H home stats, position p binds away index p - 1 when p < A + 1, and home
        // index p - 2 - A after the second header. For example, with A = 3 and H = 2, positions 5
        // and 6 read home index 0 and 1. The casts hold because onCreateViewHolder only creates
        // DetailedMatchStatBkRecyclerViewHolder.
        if (position != 0 && position != awayPlayersStats.size() + 1) {

            if (position < awayPlayersStats.size() + 1) {
                ((DetailedMatchStatBkRecyclerViewHolder) hd).bindData(deAct, awayPlayersStats.get(position - 1));
            } else {
                ((DetailedMatchStatBkRecyclerViewHolder) hd).bindData(deAct, homePlayersStats.get(position - 2 - awayPlayersStats.size()));
            }


        } else {
            ((DetailedMatchStatBkRecyclerViewHolder) hd).bindHeaders(deAct, headers);
        }

        // Marks the last away row (position A) and the last home row (A + H + 1) so a gap follows
        // each block; with A = 3 and H = 2 these are positions 3 and 6.
        if (position == awayPlayersStats.size() || position == awayPlayersStats.size() + homePlayersStats.size() + 1) {
            ((DetailedMatchStatBkRecyclerViewHolder) hd).showEmptyStatSpace(true);
        } else {
            ((DetailedMatchStatBkRecyclerViewHolder) hd).showEmptyStatSpace(false);
        }
    }

    @Override
    public int getItemCount() {

        // The two extra items are the two header rows.
        return (homePlayersStats == null || awayPlayersStats == null) ? 0 : homePlayersStats.size() + awayPlayersStats.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads awayPlayersStats without a null check. RecyclerView only asks for types of
        // existing items, and the count is 0 while either list is null.
        return (position == 0) || (position == awayPlayersStats.size() + 1) ? HEADERS : PLAYERSSTAT;
    }
}
