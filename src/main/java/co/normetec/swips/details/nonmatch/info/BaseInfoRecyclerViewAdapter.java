/*
 * Base class for the adapters of information lists on the detail screens. It stores the context, a
 * layout inflater taken from it and three typefaces for subclasses to read through the getters,
 * and keeps one data object of type T that updateInfo swaps in before redrawing the whole list.
 */
package co.normetec.swips.details.nonmatch.info;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseInfoViewHolder;

/**
 * T is the data shown by the list; T2 is the view holder type, limited to
 * DetailedActivityBaseInfoViewHolder subclasses.
 */
public abstract class BaseInfoRecyclerViewAdapter<T, T2 extends DetailedActivityBaseInfoViewHolder> extends RecyclerView.Adapter<T2> {

    Typeface robotoBold;
    Typeface medium;
    Typeface regular;

    Context context;
    LayoutInflater inflater;
    public Typeface getBold() {
        return robotoBold;
    }
    public Typeface getRegular() {
        return regular;
    }
    public Typeface getMedium() { return medium; }
    public Context getContext(){
        return context;
    }
    public LayoutInflater getInflater(){
        return inflater;
    }
    public T getData(){
        return data;
    }
    T data;

    /**
     * The third typeface fills the "medium" slot and the fourth fills "regular", and getMedium and
     * getRegular return them in that order.
     */
    public BaseInfoRecyclerViewAdapter(Context context, Typeface robotoBold, Typeface medium, Typeface regularTypeFace){
        this.context = context;
        this.robotoBold = robotoBold;
        this.medium = medium;
        this.regular = regularTypeFace;
        // The inflater comes from the context's system service, so the context must be able to
        // supply a LayoutInflater.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * The whole data object is replaced and the full list redrawn; no fine-grained change notices
     * are sent.
     */
    public void updateInfo(T data){
        this.data = data;
        notifyDataSetChanged();
    }
}
