/*
 * Fills MatchPreviewAvgStatViewHolder's fields with views found by ID under the row's item view
 * and clears them again in unbind. The top pair comes from the five-matches IDs and the bottom
 * pair from the season IDs, so the field names top and bottom match the layout only through this
 * mapping. Every lookup is required: a missing ID, or a view of another type, throws while the
 * holder is being constructed.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchPreviewAvgStatViewHolder_ViewBinding implements Unbinder {
    private MatchPreviewAvgStatViewHolder target;

    public MatchPreviewAvgStatViewHolder_ViewBinding(MatchPreviewAvgStatViewHolder target, View source) {
        this.target = target;

        // The quoted descriptions are used only in the exception message when a lookup fails.
        target.statName = Utils.findRequiredViewAsType(source, R.id.statName, "field 'statName'", TextView.class);
        target.topLeftStat = Utils.findRequiredViewAsType(source, R.id.leftTeamFiveMatchesStat, "field 'topLeftStat'", TextView.class);
        target.topRightStat = Utils.findRequiredViewAsType(source, R.id.rightTeamFiveMatchesStat, "field 'topRightStat'", TextView.class);
        target.topStatDesc = Utils.findRequiredViewAsType(source, R.id.lastFiveMatchesDesc, "field 'topStatDesc'", TextView.class);
        target.lastFiveMatchesStatsLayout = Utils.findRequiredViewAsType(source, R.id.lastFiveMatchesStatsLayout, "field 'lastFiveMatchesStatsLayout'", RelativeLayout.class);
        target.bottomLeftStat = Utils.findRequiredViewAsType(source, R.id.leftTeamSeasonStat, "field 'bottomLeftStat'", TextView.class);
        target.bottomRightStat = Utils.findRequiredViewAsType(source, R.id.rightTeamSeasonStat, "field 'bottomRightStat'", TextView.class);
        target.bottomStatDesc = Utils.findRequiredViewAsType(source, R.id.seasonMatchesDesc, "field 'bottomStatDesc'", TextView.class);
        target.seasonMatchesStatsLayout = Utils.findRequiredViewAsType(source, R.id.seasonMatchesStatsLayout, "field 'seasonMatchesStatsLayout'", RelativeLayout.class);
        target.entireLayout = Utils.findRequiredViewAsType(source, R.id.entireLayout, "field 'entireLayout'", LinearLayout.class);
        // emptyView is taken as a plain View, so no type check applies to it.
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        MatchPreviewAvgStatViewHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the row's views.
        target.statName = null;
        target.topLeftStat = null;
        target.topRightStat = null;
        target.topStatDesc = null;
        target.lastFiveMatchesStatsLayout = null;
        target.bottomLeftStat = null;
        target.bottomRightStat = null;
        target.bottomStatDesc = null;
        target.seasonMatchesStatsLayout = null;
        target.entireLayout = null;
        target.emptyView = null;
    }
}
