/*
 * Asked to begin dragging a holder, here on a handle touch-down.
 */
package co.normetec.swips.setting.changeFeedOrder;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
