/*
 * Search action carrying one int that names the view to push, read through its getter.
 */
package co.normetec.swips.setting.search.action;

public class PushViewAction extends SearchAction {
    int viewToPush;

    public PushViewAction(int viewToPush) {
        this.viewToPush = viewToPush;
    }

    public int getViewToPush() {
        return viewToPush;
    }
}
