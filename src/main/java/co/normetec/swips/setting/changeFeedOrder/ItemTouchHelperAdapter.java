/*
 * Lets the touch callback report each drag step by adapter position.
 */
package co.normetec.swips.setting.changeFeedOrder;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
}
