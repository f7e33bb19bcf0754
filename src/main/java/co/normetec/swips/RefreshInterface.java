/*
 * Callback that NotConnectedHandler invokes when its refresh area is tapped.
 */
package co.normetec.swips;

public interface RefreshInterface
{
    void refresh();
}
