/*
 * Assigns a MatchOnly holder's team1, team2 and startDate fields from views in the row, and clears
 * them on unbind. Each lookup fails with an exception when its id is missing or the view has
 * another type.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class AdjustPushItemsRecyclerViewHolderHeaderMatchOnly_ViewBinding implements Unbinder {
    private AdjustPushItemsRecyclerViewHolderHeaderMatchOnly target;

    public AdjustPushItemsRecyclerViewHolderHeaderMatchOnly_ViewBinding(AdjustPushItemsRecyclerViewHolderHeaderMatchOnly target, View source) {
        this.target = target;

        target.team1 = Utils.findRequiredViewAsType(source, R.id.team1, "field 'team1'", TextView.class);
        target.team2 = Utils.findRequiredViewAsType(source, R.id.team2, "field 'team2'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
    }

    @Override
    public void unbind() {
        AdjustPushItemsRecyclerViewHolderHeaderMatchOnly target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind call throws instead of nulling again.
        this.target = null;

        target.team1 = null;
        target.team2 = null;
        target.startDate = null;
    }
}
