/*
 * Drives a RecyclerView of on/off rows from three parallel arrays: the label, code array and
 * on/off flag for a row all come from the same index. Each holder is inflated once, given the
 * regular typeface and its switch images, then filled per position by bindData, with the last row
 * told to hide its divider. updateChoices swaps in a new status array and redraws every row. An
 * inflation failure is logged to Crashlytics and Timber and then rethrown.
 */
package co.normetec.swips.setting.adjustPushItems.items;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class AdjustIndividualPushItemsRecyclerViewAdapter extends RecyclerView.Adapter<AdjustIndividualPushItemsViewHolder> {

    LayoutInflater inflater;

    String[] items;
    int[][] itemCodes;
    /**
     * Read at the same index as items and itemCodes, so both other arrays must be at least
     * items.length long; getItemCount counts only items.
     */
    boolean[] status;
    Typeface robotoBold;
    Typeface regular;
    Typeface medium;

    Context context;
    int themeType;

    public AdjustIndividualPushItemsRecyclerViewAdapter(Context context, String[] items, int[][] itemCodes, boolean[] statuses, Typeface robotoBold, Typeface regular, Typeface medium, int themeType) {
        this.items = items;
        this.itemCodes = itemCodes;
        this.status = statuses;
        this.robotoBold = robotoBold;
        this.regular = regular;
        this.medium = medium;
        this.context = context;
        this.themeType = themeType;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the array reference rather than copying it; notifyDataSetChanged rebinds all rows,
     * so switches flipped locally in holders are reset to the new values.
     */
    public void updateChoices(boolean[] newStatus) {
        status = newStatus;
        notifyDataSetChanged();
    }

    @Override
    public AdjustIndividualPushItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View v = inflater.inflate(R.layout.item_recyclerview_b1_slider, parent, false);

            AdjustIndividualPushItemsViewHolder viewHolder = new AdjustIndividualPushItemsViewHolder(v);

            viewHolder.setTypeface(this.regular);
            // The holder loads its on and off switch images here, and bindData needs them, so this
            // must run before any bind.
            viewHolder.setThemeType(context, themeType);

            return viewHolder;
        } catch (Exception e) {
            Crashlytics.log("AdjustIndividualPushItemsRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            // Rethrown so RecyclerView fails outright instead of receiving a null holder.
            throw e;
        }
    }


    @Override
    public void onBindViewHolder(AdjustIndividualPushItemsViewHolder holder, int position) {
        // lastItem is true only for the final position: with 3 items, only position 2 hides its
        // bottom divider.
        holder.bindData(context, items[position], itemCodes[position], status[position], position == items.length - 1);
    }


    @Override
    public int getItemCount() {
        return items.length;
    }
}
