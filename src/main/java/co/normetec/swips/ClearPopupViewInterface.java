/*
 * Lets an implementer clear the popup views for one item position.
 */
package co.normetec.swips;

public interface ClearPopupViewInterface {
    void clearPopupViews(int position);
}
