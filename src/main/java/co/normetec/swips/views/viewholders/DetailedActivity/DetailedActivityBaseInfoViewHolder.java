/*
 * Abstract recycler row for one labelled detail entry. Subclasses take a context, a label and an
 * untyped value in bindData, and three typefaces in setTypeface, so an adapter can bind several
 * row kinds through one type.
 */
package co.normetec.swips.views.viewholders.DetailedActivity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailedActivityBaseInfoViewHolder extends RecyclerView.ViewHolder {


    public DetailedActivityBaseInfoViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(Context context, String name, Object other);

    public abstract void setTypeface(Typeface defaultTypeface, Typeface defaultTypeface1, Typeface defaultTypeface2);
}
