/*
 * Row showing a category label and a string value, with an optional divider; ButterKnife fills the
 * view fields from the layout. Each bindData overload casts the value to String and shows a dash
 * when it is null or empty, so a missing value never leaves a blank row. The four-argument
 * overload also shows or hides the divider.
 */
package co.normetec.swips.views.viewholders.DetailedActivity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;

public class DetailedActivityBaseStringInfoViewHolder extends DetailedActivityBaseInfoViewHolder {


    @BindView(R.id.itemCategory)
    TextView itemCategory;
    @BindView(R.id.itemName)
    TextView itemName;
    /**
     * The divider is bound as optional, so this field is null when the layout has no such view.
     */
    @BindView(R.id.pl01_divider_seasonstat)
    ImageView dividerSeasonStat;

    public DetailedActivityBaseStringInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * The third typeface is accepted to match the base signature but is not used.
     */
    public void setTypeface(Typeface defaultTypeface, Typeface defaultTypeface1, Typeface defaultTypeface2) {
        itemCategory.setTypeface(defaultTypeface);
        itemName.setTypeface(defaultTypeface1);
    }

    public void bindData(Context context, String itemCategoryName, Object object) {
        // A value that is neither a String nor null throws ClassCastException here, so callers
        // must pass a String or null.
        String strObject = (String) object;
        itemCategory.setText(itemCategoryName);
        if (strObject == null || strObject.equals("")) {
            itemName.setText("-");
        } else {
            itemName.setText(strObject);
        }
    }

    /**
     * Behaves like the String overload, but a Spannable label keeps its spans because
     * TextView.setText takes a CharSequence.
     */
    public void bindData(Context context, Spannable itemCategoryName, Object object) {
        String strObject = (String) object;
        itemCategory.setText(itemCategoryName);
        if (strObject == null || strObject.equals("")) {
            itemName.setText("-");
        } else {
            itemName.setText(strObject);
        }
    }

    public void bindData(Context context, String itemCategoryName, Object object, boolean withoutDivider) {
        String strObject = (String) object;
        itemCategory.setText(itemCategoryName);
        if (strObject == null || strObject.equals("")) {
            itemName.setText("-");
        } else {
            itemName.setText(strObject);
        }

        // The null check is needed because the divider is optional. GONE removes the divider's
        // space, and VISIBLE restores it, which also resets a recycled row that was last bound
        // without a divider.
        if (dividerSeasonStat!=null){
            if (withoutDivider){
                dividerSeasonStat.setVisibility(View.GONE);
            }
            else {
                dividerSeasonStat.setVisibility(View.VISIBLE);
            }
        }
    }
}
