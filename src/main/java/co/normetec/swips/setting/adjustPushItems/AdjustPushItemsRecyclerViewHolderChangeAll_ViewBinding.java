/*
 * Assigns a ChangeAll holder's title and selection fields from views in the row, and clears them
 * again on unbind. The constructor fails with an exception if either id is missing or has another
 * view type.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class AdjustPushItemsRecyclerViewHolderChangeAll_ViewBinding implements Unbinder {
    private AdjustPushItemsRecyclerViewHolderChangeAll target;

    public AdjustPushItemsRecyclerViewHolderChangeAll_ViewBinding(AdjustPushItemsRecyclerViewHolderChangeAll target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.selection = Utils.findRequiredViewAsType(source, R.id.selection, "field 'selection'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdjustPushItemsRecyclerViewHolderChangeAll target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes any later unbind call throw the exception above.
        this.target = null;

        target.title = null;
        target.selection = null;
    }
}
