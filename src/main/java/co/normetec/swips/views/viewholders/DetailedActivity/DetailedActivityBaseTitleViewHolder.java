/*
 * Title row that fits the info-row base type, so an adapter can bind a section header through the
 * same bindData and setTypeface calls as the value rows. Only the first typeface is applied, and
 * bindData shows the label while ignoring the value.
 */
package co.normetec.swips.views.viewholders.DetailedActivity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;

public class DetailedActivityBaseTitleViewHolder extends DetailedActivityBaseInfoViewHolder {


    @BindView(R.id.typeCTitleText)
    TextView typeCTitleText;


    public DetailedActivityBaseTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void setTypeface(Typeface defaultTypeface, Typeface defaultTypeface1, Typeface defaultTypeface2) {
        typeCTitleText.setTypeface(defaultTypeface);
    }

    public void bindData(Context context, String itemCategoryName, Object object) {
        typeCTitleText.setText(itemCategoryName);
    }
}
