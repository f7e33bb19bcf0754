/*
 * Adapter for the football match records. Row 0 is always the possession ring and every other row
 * is a plain two-sided stat. Row heights are scaled from the screen width. setBsAct must run
 * before rows are created, because it supplies the inflater and the activity that
 * onCreateViewHolder uses.
 */
package co.normetec.swips.details.match.stats.fo;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.MatchRecord;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import timber.log.Timber;

public class MatchRecFoFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private List<MatchRecord> recordData;

    Typeface bold, reg;

    LayoutInflater inflater;

    /**
     * These constants are the two view types: 1 for the possession ring and 0 for plain rows.
     */
    public static final int TYPE_POSSESION = 1;
    public static final int TYPE_REGULAR = 0;

    BaseActivity bsAct;
    int themeType;

    public MatchRecFoFragmentRecyclerViewAdapter(Typeface bold, Typeface reg, int themeType)
    {
        this.bold = bold;
        this.reg = reg;
        this.themeType = themeType;
    }

    /**
     * Must be called before the first row is created, since onCreateViewHolder needs the inflater
     * and activity set here.
     */
    public void setBsAct(BaseActivity deAct)
    {
        this.bsAct = deAct;
        inflater = deAct.getLayoutInflater();
        notifyDataSetChanged();
    }

    public void setRecordData(List<MatchRecord> recordData)
    {
        // The list is held by reference, and every row is redrawn.
        this.recordData = recordData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType)
    {
        try
        {
            if (viewType == TYPE_POSSESION)
            {
                View view = inflater.inflate(R.layout.item_rv_de_ma_rec_pos, parent, false);
                GUIUtilFuncs.updateFonts(view, bold, reg);
                // Row height is widthPixels*16/45, for example 384 on a 1080-pixel-wide screen.
                // Multiplying before dividing avoids early integer truncation.
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,bsAct.getResources().getDisplayMetrics().widthPixels*16/45));

                MaStFoPosViewHolder viewHolder = new MaStFoPosViewHolder(view);
                viewHolder.setThemeType(themeType);
                return viewHolder;
            }
            else
            {
                View view = inflater.inflate(R.layout.item_recyclerview_detailed_match_records, parent, false);
                GUIUtilFuncs.updateFonts(view, bold, reg);
                // Plain rows are widthPixels*13/72 high, for example 195 on a 1080-pixel-wide
                // screen.
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,bsAct.getResources().getDisplayMetrics().widthPixels*13/72));

                MatchRecFoFragmentViewHolder viewHolder = new MatchRecFoFragmentViewHolder(view);
                viewHolder.setThemeType(themeType);
                return viewHolder;
            }
        }
        catch (Exception e)
        {
            // On failure the error is logged and then thrown on, since no holder can be made.
            Crashlytics.log("MatchRecFoFragmentRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw new RuntimeException(e);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast follows getItemViewType, so position 0 always gets a MaStFoPosViewHolder.
        if (getItemViewType(position) == TYPE_POSSESION)
        {
            ((MaStFoPosViewHolder) holder).bindData(bsAct, recordData.get(position), TYPE_POSSESION);
        }
        else
        {
            ((MatchRecFoFragmentViewHolder) holder).bindMatchData(bsAct, recordData.get(position), TYPE_POSSESION);
        }
    }

    @Override
    public int getItemCount()
    {
        // A null or empty list gives zero rows.
        return DomainUtils.isNullOrEmptyList(recordData) ? 0 : recordData.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // This relies on updateInfo putting the possession record first.
        return (position == 0) ? TYPE_POSSESION : TYPE_REGULAR;
    }
}
