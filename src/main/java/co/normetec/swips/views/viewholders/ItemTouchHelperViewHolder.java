/*
 * Callbacks a view holder gets when the user selects an item and when it is released.
 */
package co.normetec.swips.views.viewholders;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();
}
