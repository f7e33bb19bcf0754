/*
 * Grid variant of the string info row that adds an optional spacer, an optional circular image and
 * per-side margins. bindData fills label and value like its parent, shows or hides the spacer, and
 * sets left and right margins in dp scaled by display density. It loads the image through
 * UtilFuncs only when both an image URL and a value are present. setImageUsageLevel must be called
 * before bindData to affect that load. makeEverythingInvisible hides the row, and the next
 * bindData makes it visible again.
 */
package co.normetec.swips.views.viewholders.DetailedActivity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder extends DetailedActivityBaseStringInfoViewHolder {


    /**
     * These fields shadow the parent's fields of the same names. The parent's constructor binds
     * its copies and this constructor binds these to the same views, so the inherited bindData
     * overloads still update what is on screen.
     */
    @BindView(R.id.itemCategory)
    TextView itemCategory;
    @BindView(R.id.emptySpace)
    LinearLayout emptySpace;
    @BindView(R.id.itemName)
    TextView itemName;
    @BindView(R.id.itemImage)
    CircleImageView itemImage;

    /**
     * Passed unchanged to UtilFuncs.loadTeamPlayerImage; it stays 0 until setImageUsageLevel is
     * called.
     */
    int imageUsageLevel;

    public DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void setTypeface(Typeface defaultTypeface, Typeface defaultTypeface1, Typeface defaultTypeface2) {
        itemCategory.setTypeface(defaultTypeface);
        itemName.setTypeface(defaultTypeface1);
    }

    public void setImageUsageLevel(int level) {
        this.imageUsageLevel = level;
    }

    public void bindData(Context context, String itemCategoryName, String imageUrl, Object object, boolean showEmpty, boolean showMargin) {
        // Visibility is reset first because makeEverythingInvisible may have hidden this recycled
        // row.
        itemView.setVisibility(View.VISIBLE);
        float density = context.getResources().getDisplayMetrics().density;
        String strObject = (String) object;
        itemCategory.setText(itemCategoryName);
        if (strObject == null || strObject.equals("")) {
            itemName.setText("-");
        } else {
            itemName.setText(strObject);
        }
        if (showEmpty) {
            emptySpace.setVisibility(View.VISIBLE);
        } else {
            emptySpace.setVisibility(View.GONE);
        }

        // The cast requires the row's layout params to be GridLayoutManager.LayoutParams; any
        // other params type throws ClassCastException.
        GridLayoutManager.LayoutParams layoutParams =
                (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // The dp values are turned into pixels by density. With density 2.0, showMargin true gives
        // a left margin of 60 px and a right margin of 20 px; false gives left 20 px and right 60
        // px.
        if (showMargin) {
            layoutParams.setMargins((int) (30.0f * density), 0, (int) (10.0f * density), 0);
        } else {
            layoutParams.setMargins((int) (10.0f * density), 0, (int) (30.0f * density), 0);
        }
        // Setting the params back makes the view request a new layout with the changed margins.
        itemView.setLayoutParams(layoutParams);
        // The image is also hidden when the value is missing, so a dash is never shown beside a
        // picture.
        if (imageUrl == null || imageUrl.equals("") || strObject == null || strObject.equals("")) {
            itemImage.setVisibility(View.GONE);
        } else {
            itemImage.setVisibility(View.VISIBLE);
            UtilFuncs.loadTeamPlayerImage(context, imageUrl, 0, 0, itemImage, false, imageUsageLevel);
        }

    }

    public void makeEverythingInvisible() {
        // INVISIBLE, unlike GONE, keeps the row's space in the grid.
        itemView.setVisibility(View.INVISIBLE);
    }


}
