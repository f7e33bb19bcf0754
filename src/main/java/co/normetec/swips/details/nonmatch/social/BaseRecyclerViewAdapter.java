/*
 * Generic base adapter that holds the item list, a layout inflater and two typefaces for
 * subclasses, which supply the view holder creation and binding. refreshData swaps the whole list
 * and redraws everything, while loadMoreData builds a combined list and reports only the appended
 * range. A null list counts as empty in getItemCount.
 */
package co.normetec.swips.details.nonmatch.social;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, T2 extends DetailedActivityBaseViewHolder> extends RecyclerView.Adapter<T2> {

    LayoutInflater inflater;
    List<T> data;
    Context context;
    Typeface robotoBold, regular;

    public Typeface getBold() {
        return robotoBold;
    }

    public Typeface getRegular() {
        return regular;
    }

    public BaseRecyclerViewAdapter(Context context, Typeface bold, Typeface regular) {
        this.context = context;
        this.robotoBold = bold;
        this.regular = regular;
        // The inflater is fetched once here so subclasses can reuse it through getInflater.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starting with an empty list makes getItemCount return 0 before any data arrives.
        data = new ArrayList<T>();
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * The given list is stored by reference, not copied; passing null makes getItemCount return 0.
     */
    public void refreshData(List<T> data) {
        this.data = null;
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * moredata must not be null. With 5 existing items and 3 more, the new list holds 8 and the
     * insert is reported at position 5 with count 3.
     */
    public void loadMoreData(List<T> moredata) {
        List<T> newData = new ArrayList<T>();
        if (this.data != null) {
            newData.addAll(this.data);
        }
        newData.addAll(moredata);
        // this.data still points to the old list here, so size is the old item count.
        int size = this.data == null ? 0 : this.data.size();

        this.data = newData;
        notifyItemRangeInserted(size, moredata.size());
    }

    public T getData(int position) {
        // Throws when position is outside 0 to size-1, or when the list is null.
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
