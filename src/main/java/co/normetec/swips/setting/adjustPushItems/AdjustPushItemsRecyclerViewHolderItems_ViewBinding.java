/*
 * Assigns the Items holder's nested list and its card layout from the row by id, and clears both
 * on unbind. The list must be an androidx RecyclerView, and either lookup fails with an exception
 * if its id is missing or has another type.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class AdjustPushItemsRecyclerViewHolderItems_ViewBinding implements Unbinder {
    private AdjustPushItemsRecyclerViewHolderItems target;

    public AdjustPushItemsRecyclerViewHolderItems_ViewBinding(AdjustPushItemsRecyclerViewHolderItems target, View source) {
        this.target = target;

        target.notiIndividualList = Utils.findRequiredViewAsType(source, R.id.notiIndividualList, "field 'notiIndividualList'", RecyclerView.class);
        target.notiIndividualListCard = Utils.findRequiredViewAsType(source, R.id.notiIndividualListCard, "field 'notiIndividualListCard'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AdjustPushItemsRecyclerViewHolderItems target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind call throws.
        this.target = null;

        target.notiIndividualList = null;
        target.notiIndividualListCard = null;
    }
}
