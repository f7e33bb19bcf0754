/*
 * Callback that receives a StartAnotherActivityEvent to open detailed settings.
 */
package co.normetec.swips;

import co.normetec.swips.adapters.StartAnotherActivityEvent;

public interface RecyclerViewClickInterface
{
    void navigateToDetailedSettings(StartAnotherActivityEvent spe);
}
