/*
 * Assigns the Header holder's five view fields from the row by id, and sets them back to null on
 * unbind. Lookups run in field order, and the first id that is missing or of another view type
 * stops construction with an exception.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdjustPushItemsRecyclerViewHolderHeader_ViewBinding implements Unbinder {
    private AdjustPushItemsRecyclerViewHolderHeader target;

    public AdjustPushItemsRecyclerViewHolderHeader_ViewBinding(AdjustPushItemsRecyclerViewHolderHeader target, View source) {
        this.target = target;

        target.typeB1Image = Utils.findRequiredViewAsType(source, R.id.typeB1Image, "field 'typeB1Image'", ImageView.class);
        target.typeB1ImageLayout = Utils.findRequiredViewAsType(source, R.id.typeB1ImageLayout, "field 'typeB1ImageLayout'", RelativeLayout.class);
        target.typeB1Text = Utils.findRequiredViewAsType(source, R.id.typeB1Text, "field 'typeB1Text'", TextView.class);
        target.typeB1Layout = Utils.findRequiredViewAsType(source, R.id.typeB1Layout, "field 'typeB1Layout'", LinearLayout.class);
        // The view with this id must be a CircleImageView, not just any ImageView, for this lookup
        // to succeed.
        target.typeB1CircleImage = Utils.findRequiredViewAsType(source, R.id.typeB1CircleImage, "field 'typeB1CircleImage'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        AdjustPushItemsRecyclerViewHolderHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw the exception above.
        this.target = null;

        target.typeB1Image = null;
        target.typeB1ImageLayout = null;
        target.typeB1Text = null;
        target.typeB1Layout = null;
        target.typeB1CircleImage = null;
    }
}
