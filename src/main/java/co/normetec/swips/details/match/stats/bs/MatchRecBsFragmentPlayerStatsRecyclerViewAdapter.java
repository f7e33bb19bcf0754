/*
 * Adapter for the stat table shown beside the names list. It takes a flat list of MaStBsStatModel
 * rows and maps each row, by its type, to one of four layouts. Types 0 and 3 are header rows whose
 * object is a String[] of column titles. Types 1 and 2 are batter rows and types 4 and 5 are
 * pitcher rows, and their object is a MatchStatBaseball. setDeAct must be called before rows are
 * created, because it sets the inflater and the title box colour. setRecordsData replaces the list
 * and redraws.
 */
package co.normetec.swips.details.match.stats.bs;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchStatBaseball;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBaseballRecyclerBatterViewHolder;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBaseballRecyclerPitcherViewHolder;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import timber.log.Timber;

public class MatchRecBsFragmentPlayerStatsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type ids returned by getItemViewType, not the model's raw types. The
     * header ids (11, 21) are kept apart from the row ids (1, 2) so each gets its own layout.
     */
    public static final int VIEWTYPE_PITCHERSTAT_HEADER = 11;
    public static final int VIEWTYPE_PITCHERSTAT = 1;
    public static final int VIEWTYPE_BATTERSTAT_HEADER = 21;
    public static final int VIEWTYPE_BATTERSTAT = 2;

    Typeface robotoBold;
    Typeface regular;
    LayoutInflater inflater;
    DetailedActivity deAct;
    String teamName;

    List<MatchStatBaseball> pitchersStats;
    List<MatchStatBaseball> battersStats;


    List<MaStBsStatModel> allStats;
    String[] pitcherStats;
    String[] batterStats;

    int titleBoxColor;

    public MatchRecBsFragmentPlayerStatsRecyclerViewAdapter(Typeface regular, Typeface robotoBold) {
        this.robotoBold = robotoBold;
        this.regular = regular;
    }

    /**
     * The theme type is used here only to pick the title box colour passed to header rows.
     */
    public void setDeAct(DetailedActivity deAct, int themeType) {
        this.deAct = deAct;
        inflater = deAct.getLayoutInflater();

        pitcherStats = deAct.getResources().getStringArray(R.array.detailedActivity_match_personalstats_bs_p_param);
        batterStats = deAct.getResources().getStringArray(R.array.detailedActivity_match_personalstats_bs_b_param);
        titleBoxColor = GUIUtilFuncs.getColorTitleBox(deAct,themeType);
        notifyDataSetChanged();
    }



    /**
     * The list is kept by reference. A null or empty list makes getItemCount return zero.
     */
    public void setRecordsData(String teamName, List<MaStBsStatModel> allStats) {
        this.teamName = teamName;
        this.allStats = allStats;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type yields a null holder. Failures are logged first, then rethrown.
        try {

            RecyclerView.ViewHolder h;
            View view;
            if (viewType == VIEWTYPE_PITCHERSTAT_HEADER) {
                view = inflater.inflate(R.layout.item_recyclerview_detailed_match_personalstat_bs_p_header, parent, false);
                h = new MatchFactsBaseballRecyclerPitcherViewHolder(view);
                ((MatchFactsBaseballRecyclerPitcherViewHolder) h).setTypeface(robotoBold, regular);
                return h;

            } else if (viewType == VIEWTYPE_PITCHERSTAT) {
                view = inflater.inflate(R.layout.item_recyclerview_detailed_match_personalstat_bs_p, parent, false);
                h = new MatchFactsBaseballRecyclerPitcherViewHolder(view);
                ((MatchFactsBaseballRecyclerPitcherViewHolder) h).setTypeface(robotoBold, regular);
                return h;

            } else if (viewType == VIEWTYPE_BATTERSTAT_HEADER) {
                view = inflater.inflate(R.layout.item_recyclerview_detailed_match_personalstat_bs_b_header, parent, false);
                h = new MatchFactsBaseballRecyclerBatterViewHolder(view);
                ((MatchFactsBaseballRecyclerBatterViewHolder) h).setTypeface(robotoBold, regular);
                return h;

            } else if (viewType == VIEWTYPE_BATTERSTAT) {
                view = inflater.inflate(R.layout.item_recyclerview_detailed_match_personalstat_bs_b, parent, false);
                h = new MatchFactsBaseballRecyclerBatterViewHolder(view);
                ((MatchFactsBaseballRecyclerBatterViewHolder) h).setTypeface(robotoBold, regular);
                return h;
            }
            return null;
        } catch (Exception e) {
            Crashlytics.log("MatchRecBsFragmentPlayerStatsRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Guards against the null holder that onCreateViewHolder returns for an unknown view type.
        if (holder == null) return;
        switch (getItemViewType(position)) {
            case VIEWTYPE_PITCHERSTAT:
                ((MatchFactsBaseballRecyclerPitcherViewHolder) holder).bindData(deAct, (MatchStatBaseball) allStats.get(position).getObj(),allStats.get(position).getType()==5);
                break;
            case VIEWTYPE_PITCHERSTAT_HEADER:
                ((MatchFactsBaseballRecyclerPitcherViewHolder) holder).bindHeader((String[])allStats.get(position).getObj(),titleBoxColor);
                break;
            case VIEWTYPE_BATTERSTAT:
                ((MatchFactsBaseballRecyclerBatterViewHolder) holder).bindData(deAct, (MatchStatBaseball) allStats.get(position).getObj(),allStats.get(position).getType()==2);
                break;
            case VIEWTYPE_BATTERSTAT_HEADER:
                ((MatchFactsBaseballRecyclerBatterViewHolder) holder).bindHeader((String[])allStats.get(position).getObj(),titleBoxColor);
                break;
        }

    }


    @Override
    public int getItemCount() {
        if (DomainUtils.isNullOrEmptyList(allStats)) return 0;
        return allStats.size();

    }

    @Override
    public int getItemViewType(int position) {

        // For example, model types [0, 1, 2, 3, 4] give a batter header, two batter rows, a
        // pitcher header and one pitcher row.
        switch (allStats.get(position).getType()){
            case 0:
                return VIEWTYPE_BATTERSTAT_HEADER;
            case 1:
            case 2:
                return VIEWTYPE_BATTERSTAT;
            case 3:
                return VIEWTYPE_PITCHERSTAT_HEADER;
            case 4:
            case 5:
                return VIEWTYPE_PITCHERSTAT;

        }
        // Any other model type gives -1. onCreateViewHolder then returns null, and the switch in
        // onBindViewHolder matches no case.
        return -1;
    }
}
