/*
 * Adapter for the list of player names on the baseball stats screen. Each MaStBsNameModel row
 * picks its layout by type: type 0 becomes a header row and every other type a data row, and both
 * are bound through MatchRecBsFragmentViewHolder. setDeAct must run before any row is created,
 * because it supplies the inflater and theme colours. setData swaps in a new list and redraws.
 */
package co.normetec.swips.details.match.stats.bs;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MatchRecBsFragmentPlayerNamesRecyclerViewAdapter extends RecyclerView.Adapter<MatchRecBsFragmentViewHolder> {

    /**
     * The two view types this adapter reports. getItemViewType maps model type 0 to the first and
     * every other type to the second.
     */
    private static int VIEWTYPE_HEADER = 0;
    private static int VIEWTYPE_DATA = 1;

    int themeType;

    Typeface robotoBold;
    Typeface regular;
    Typeface medium;

    DetailedActivity context;
    LayoutInflater inflater;
    List<MaStBsNameModel> nameList;


    int dividingPosition;
    List<Player> batters;
    List<Player> pitchers;

    int pTextColor;
    int titleBoxColor;

    public MatchRecBsFragmentPlayerNamesRecyclerViewAdapter(Typeface robotoBold, Typeface regular, Typeface medium,int themeType) {
        this.robotoBold = robotoBold;
        this.regular = regular;
        this.medium = medium;
        this.themeType =themeType;
        nameList = new ArrayList<>();
    }

    /**
     * Must be called before onCreateViewHolder runs. Until then the inflater is null, so inflation
     * fails and the error is logged and rethrown.
     */
    public void setDeAct(DetailedActivity context) {
        this.context = context;
        this.inflater = context.getLayoutInflater();
        pTextColor = GUIUtilFuncs.getTextColorPrimary(this.context,themeType);
        titleBoxColor = GUIUtilFuncs.getColorTitleBox(this.context,themeType);
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference. A null or empty list gives an item count of zero.
     */
    public void setData(List<MaStBsNameModel> nameList) {
        this.nameList = nameList;
        notifyDataSetChanged();
    }

    @Override
    public MatchRecBsFragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An inflation failure is logged to Crashlytics and Timber, and then thrown on.
        try {
            View view;
            if (viewType == VIEWTYPE_HEADER) {
                view = inflater.inflate(R.layout.item_recyclerview_frag_detailed_match_stats_bs_playernames_header, parent, false);
                MatchRecBsFragmentViewHolder h = new MatchRecBsFragmentViewHolder(view);
                h.setTypeface(robotoBold, regular, null);
                h.setThemeType(themeType);
                return h;
            }

            view = inflater.inflate(R.layout.item_recyclerview_frag_detailed_match_stats_bs_playernames, parent, false);
            MatchRecBsFragmentViewHolder h = new MatchRecBsFragmentViewHolder(view);
            h.setTypeface(robotoBold, regular, null);
            h.setThemeType(themeType);
            return h;

        } catch (Exception e) {
            Crashlytics.log("MatchRecBsFragmentPlayerNamesRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw new IllegalStateException("Could not create a row view holder", e);
        }
    }

    @Override
    public void onBindViewHolder(MatchRecBsFragmentViewHolder holder, int position) {
        if (getItemViewType(position) == VIEWTYPE_HEADER) {
            // Header rows show the model's name in upper case.
            holder.bindHeader(nameList.get(position).getName().toUpperCase());
        } else {
            holder.bindData(context, nameList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {

        // For example, types 0, 2, 2 give one header row followed by two data rows.
        if (nameList.get(position).getType()==0) return VIEWTYPE_HEADER;
        return VIEWTYPE_DATA;
    }

    @Override
    public int getItemCount() {
        if (DomainUtils.isNullOrEmptyList(nameList)) return 0;
        return nameList.size();
    }
}
