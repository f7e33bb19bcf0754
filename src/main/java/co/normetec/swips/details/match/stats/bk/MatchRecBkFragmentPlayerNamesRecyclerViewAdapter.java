/*
 * Shows the names column of a basketball box score as a RecyclerView list. The list has a header
 * at position 0, a first block of player rows, a second header at dividingPosition, and a second
 * block of player rows. setDeAct supplies the inflater and theme colors, and setData supplies the
 * row strings and both player lists. onBindViewHolder picks the matching player for each row by
 * offsetting the position, and colors headers by team and player rows with a selector background.
 */
package co.normetec.swips.details.match.stats.bk;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MatchRecBkFragmentPlayerNamesRecyclerViewAdapter extends RecyclerView.Adapter<MatchRecBkFragmentViewHolder> {

    /**
     * View type ids: HEADER is returned for position 0 and for dividingPosition, and DATA for
     * every other row.
     */
    private static int DATA = 1;
    private static int HEADER = 0;
    Typeface robotoBold;
    Typeface regular;
    List<Player> homeTeamPlayers, awayTeamPlayers;
    List<String> data;
    DetailedActivity deAct;

    /**
     * Theme colors resolved in setDeAct; they stay 0 until it has run.
     */
    int titleBoxColor, pTextColor, homeColor, awayColor;

    /**
     * Chooses which team color the first header gets; the second header gets the other one.
     */
    boolean isHomeAtTop;
    /**
     * Index in data of the second header. Rows before it bind away players and rows after it bind
     * home players.
     */
    int dividingPosition;

    int mThemeType;

    LayoutInflater inflater;

    /**
     * data starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    public MatchRecBkFragmentPlayerNamesRecyclerViewAdapter(Typeface robotoBold, Typeface regular, boolean isHomeAtTop, int themeType) {
        this.robotoBold = robotoBold;
        this.regular = regular;
        this.data = new ArrayList<>();
        this.isHomeAtTop = isHomeAtTop;
        this.mThemeType = themeType;
    }

    /**
     * Must run before any holder is created, because onCreateViewHolder inflates through the
     * inflater taken here. It also resolves the four theme colors and redraws the rows.
     */
    public void setDeAct(DetailedActivity deAct) {
        this.deAct = deAct;
        inflater = deAct.getLayoutInflater();

        homeColor = GUIUtilFuncs.getColorHome(deAct, mThemeType);
        awayColor = GUIUtilFuncs.getColorAway(deAct, mThemeType);
        titleBoxColor = GUIUtilFuncs.getColorTitleBox(deAct, mThemeType);
        pTextColor = GUIUtilFuncs.getTextColorPrimary(deAct, mThemeType);

        notifyDataSetChanged();

    }

    /**
     * data holds one string per row, including both header titles. Each player list needs an entry
     * for every row of its block, since onBindViewHolder indexes them by position.
     */
    public void setData(List<String> data, int dividingPosition, List<Player> homeTeamPlayers, List<Player> awayTeamPlayers) {
        this.data = data;
        this.dividingPosition = dividingPosition;
        this.homeTeamPlayers = homeTeamPlayers;
        this.awayTeamPlayers = awayTeamPlayers;
        notifyDataSetChanged();
    }

    @Override
    public MatchRecBkFragmentViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        try {
            if (viewType == HEADER) {
                View itemView = inflater.inflate(R.layout.item_recyclerview_frag_detailed_match_stats_bk_playername_header, parent, false);
                MatchRecBkFragmentViewHolder holder = new MatchRecBkFragmentViewHolder(itemView);
                holder.setTypeface(robotoBold, regular);
                return holder;
            } else {
                View itemView = inflater.inflate(R.layout.item_recyclerview_frag_detailed_match_stats_bk_playername, parent, false);
                MatchRecBkFragmentViewHolder holder = new MatchRecBkFragmentViewHolder(itemView);
                holder.setTypeface(robotoBold, regular);
                return holder;
            }
        } catch (Exception e) {
            // Logs the failure with the adapter name to Crashlytics and Timber, then rethrows, so
            // an inflation error still stops the app but leaves context behind.
            Crashlytics.log("MatchRecBkFragmentPlayerNamesRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(final MatchRecBkFragmentViewHolder holder, final int position) {

        // Example with seven strings and dividingPosition 4: positions 0 and 4 are headers,
        // positions 1 to 3 read away index 0 to 2, and positions 5 and 6 read home index 0 and 1.
        if (position == 0) {
            holder.bindEntireViewData(data.get(position));
        } else if (position == dividingPosition) {
            holder.bindEntireViewData(data.get(position));
        } else {
            // The last row of each block binds the last player of its list with isLast true, which
            // shows the trailing gap and hides the divider.
            if (position == dividingPosition - 1) {
                holder.bindData(deAct,data.get(position), null, awayTeamPlayers.get(awayTeamPlayers.size() - 1), true);
            } else if (position == data.size() - 1) {
                holder.bindData(deAct,data.get(position), null, homeTeamPlayers.get(homeTeamPlayers.size() - 1), true);
            } else {
                if (position < dividingPosition - 1) {
                    holder.bindData(deAct,data.get(position), null, awayTeamPlayers.get(position - 1), false);
                } else {
                    // Subtracting dividingPosition + 1 skips the first header, the away rows and
                    // the second header; with dividingPosition 4, position 5 reads home index 0.
                    holder.bindData(deAct,data.get(position), null, homeTeamPlayers.get(position - dividingPosition - 1), false);
                }
            }
        }

        if (position == 0) {
            if (isHomeAtTop) {
                holder.setColor(homeColor, titleBoxColor);
            } else {
                holder.setColor(awayColor, titleBoxColor);
            }
        } else if (position == dividingPosition) {
            if (isHomeAtTop) {
                holder.setColor(awayColor, titleBoxColor);
            } else {
                holder.setColor(homeColor, titleBoxColor);
            }

        } else {
            // Player rows get the theme's selector drawable as background instead of the solid
            // title-box color used for headers.
            holder.setColorSelector(pTextColor, GUIUtilFuncs.getDrawableFromAttr(deAct, mThemeType, R.attr.sel_drawable_stat_on));
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the header checks in onBindViewHolder, since only these positions get
        // the header layout.
        return (position == 0) || (position == dividingPosition) ? HEADER : DATA;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
