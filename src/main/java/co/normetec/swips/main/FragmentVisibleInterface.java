/*
 * Callbacks for a fragment to be told when it becomes visible or invisible.
 */
package co.normetec.swips.main;

public interface FragmentVisibleInterface {
    void fragmentBecameVisible();

    void fragmentBecameInvisible();
}
