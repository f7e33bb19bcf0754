/*
 * Holds a row view with no bound fields or behaviour, for positions that need only the layout.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdjustPushItemsRecyclerViewHolderEmpty extends RecyclerView.ViewHolder {

    public AdjustPushItemsRecyclerViewHolderEmpty(View itemView) {
        super(itemView);
    }
}
