/*
 * A row holder that shows a category label and a value, both in the medium typeface, and puts "-"
 * in place of a null value.
 */
package co.normetec.swips.details.nonmatch.info;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;

public class NonmatchInfoBaseStringInfoViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.itemCategory)
    TextView itemCategory;

    @BindView(R.id.itemName)
    TextView itemName;

    public NonmatchInfoBaseStringInfoViewHolder(View view) {
        super(view);
        // Fills itemCategory and itemName from the row view; the other methods need this, because
        // until it runs both fields are null.
        ButterKnife.bind(this, view);
    }

    public void setTypeface(Typeface bold, Typeface medium, Typeface regular) {
        itemCategory.setTypeface(medium);
        itemName.setTypeface(medium);
    }

    /**
     * The name must be a String or null, because it is cast to String before it is shown.
     */
    public void bindData(Context context, String category, Object name, boolean isLastItem) {
        itemCategory.setText(category);


        if (name != null){

            itemName.setText((String) name);

        } else{
            itemName.setText("-");
        }
    }
}
