/*
 * Finds the sportName text view in a header row and assigns it to the header view holder, and
 * nulls that field again on unbind. A second unbind throws IllegalStateException because the
 * target is already cleared.
 */
package co.normetec.swips.setting.viewAllLeagues;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class ViewAllLeaguesRecyclerViewAdapter$ViewAllLeaguesHeaderViewHolder_ViewBinding implements Unbinder {
    private ViewAllLeaguesRecyclerViewAdapter.ViewAllLeaguesHeaderViewHolder target;

    public ViewAllLeaguesRecyclerViewAdapter$ViewAllLeaguesHeaderViewHolder_ViewBinding(ViewAllLeaguesRecyclerViewAdapter.ViewAllLeaguesHeaderViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout has no sportName view or that view is not a TextView.
        target.sportName = Utils.findRequiredViewAsType(source, R.id.sportName, "field 'sportName'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewAllLeaguesRecyclerViewAdapter.ViewAllLeaguesHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sportName = null;
    }
}
