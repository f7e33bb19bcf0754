/*
 * Scroll listener whose final state-change hook just calls the superclass, which leaves onScrolled
 * as the hook subclasses can override.
 */
package co.normetec.swips;

import androidx.recyclerview.widget.RecyclerView;

public class SelfRemovingOnScrollListener extends RecyclerView.OnScrollListener
{

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
