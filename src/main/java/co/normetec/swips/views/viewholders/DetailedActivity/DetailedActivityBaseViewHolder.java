/*
 * Generic abstract recycler row. Its bindData takes a context and one argument of type T, so each
 * subclass fixes the argument type it shows, and its setTypeface takes a regular and a bold
 * typeface.
 */
package co.normetec.swips.views.viewholders.DetailedActivity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailedActivityBaseViewHolder<T> extends RecyclerView.ViewHolder {


    public DetailedActivityBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(Context context, T args);

    public abstract void setTypeface(Typeface typefaceRegular, Typeface typefaceBold);
}
