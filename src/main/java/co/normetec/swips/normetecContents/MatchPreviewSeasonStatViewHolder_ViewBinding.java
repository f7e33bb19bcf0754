/*
 * Binds the views of a season-stat row to the fields of its holder and clears them again. The
 * constructor looks up each of the 21 views by id in source and stores it in the holder's matching
 * field. unbind() reverses that once, nulling the same fields. Calling unbind() a second time
 * throws, because the target reference is dropped on the first call.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchPreviewSeasonStatViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; nulled by unbind(), and that null marks the bindings as cleared.
     */
    private MatchPreviewSeasonStatViewHolder target;

    /**
     * All lookups happen eagerly here. If any id is missing from source, or a view has an
     * incompatible class, construction throws and the holder is left partly filled.
     */
    public MatchPreviewSeasonStatViewHolder_ViewBinding(MatchPreviewSeasonStatViewHolder target, View source) {
        this.target = target;

        // The quoted description names the field in the exception message when the lookup fails.
        target.leftTeamSeasonWins = Utils.findRequiredViewAsType(source, R.id.leftTeamSeasonWins, "field 'leftTeamSeasonWins'", TextView.class);
        target.leftTeamSeasonWinsNumber = Utils.findRequiredViewAsType(source, R.id.leftTeamSeasonWinsNumber, "field 'leftTeamSeasonWinsNumber'", TextView.class);
        target.leftTeamSeasonDraws = Utils.findRequiredViewAsType(source, R.id.leftTeamSeasonDraws, "field 'leftTeamSeasonDraws'", TextView.class);
        target.leftTeamSeasonDrawsNumber = Utils.findRequiredViewAsType(source, R.id.leftTeamSeasonDrawsNumber, "field 'leftTeamSeasonDrawsNumber'", TextView.class);
        target.leftTeamSeasonLosses = Utils.findRequiredViewAsType(source, R.id.leftTeamSeasonLosses, "field 'leftTeamSeasonLosses'", TextView.class);
        target.leftTeamSeasonLossesNumber = Utils.findRequiredViewAsType(source, R.id.leftTeamSeasonLossesNumber, "field 'leftTeamSeasonLossesNumber'", TextView.class);
        target.leftTeamSeasonStatDetailedLayout = Utils.findRequiredViewAsType(source, R.id.leftTeamSeasonStatDetailedLayout, "field 'leftTeamSeasonStatDetailedLayout'", LinearLayout.class);
        // The two compressed layouts must be RelativeLayouts, while the detailed layouts and
        // entireLayout must be LinearLayouts.
        target.leftTeamSeasonStatCompressedLayout = Utils.findRequiredViewAsType(source, R.id.leftTeamSeasonStatCompressedLayout, "field 'leftTeamSeasonStatCompressedLayout'", RelativeLayout.class);
        target.rightTeamSeasonStatCompressedLayout = Utils.findRequiredViewAsType(source, R.id.rightTeamSeasonStatCompressedLayout, "field 'rightTeamSeasonStatCompressedLayout'", RelativeLayout.class);
        target.rightTeamSeasonWins = Utils.findRequiredViewAsType(source, R.id.rightTeamSeasonWins, "field 'rightTeamSeasonWins'", TextView.class);
        target.rightTeamSeasonWinsNumber = Utils.findRequiredViewAsType(source, R.id.rightTeamSeasonWinsNumber, "field 'rightTeamSeasonWinsNumber'", TextView.class);
        target.rightTeamSeasonDraws = Utils.findRequiredViewAsType(source, R.id.rightTeamSeasonDraws, "field 'rightTeamSeasonDraws'", TextView.class);
        target.rightTeamSeasonDrawsNumber = Utils.findRequiredViewAsType(source, R.id.rightTeamSeasonDrawsNumber, "field 'rightTeamSeasonDrawsNumber'", TextView.class);
        target.rightTeamSeasonLosses = Utils.findRequiredViewAsType(source, R.id.rightTeamSeasonLosses, "field 'rightTeamSeasonLosses'", TextView.class);
        target.rightTeamSeasonLossesNumber = Utils.findRequiredViewAsType(source, R.id.rightTeamSeasonLossesNumber, "field 'rightTeamSeasonLossesNumber'", TextView.class);
        target.rightTeamSeasonStatDetailedLayout = Utils.findRequiredViewAsType(source, R.id.rightTeamSeasonStatDetailedLayout, "field 'rightTeamSeasonStatDetailedLayout'", LinearLayout.class);
        target.entireLayout = Utils.findRequiredViewAsType(source, R.id.entireLayout, "field 'entireLayout'", LinearLayout.class);
        target.leftTeamSeasonPoints = Utils.findRequiredViewAsType(source, R.id.leftTeamSeasonPoints, "field 'leftTeamSeasonPoints'", TextView.class);
        target.leftTeamSeasonPointsNum = Utils.findRequiredViewAsType(source, R.id.leftTeamSeasonPointsNum, "field 'leftTeamSeasonPointsNum'", TextView.class);
        target.rightTeamSeasonPoints = Utils.findRequiredViewAsType(source, R.id.rightTeamSeasonPoints, "field 'rightTeamSeasonPoints'", TextView.class);
        target.rightTeamSeasonPointsNum = Utils.findRequiredViewAsType(source, R.id.rightTeamSeasonPointsNum, "field 'rightTeamSeasonPointsNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first, so the guard below rejects any later
        // call.
        MatchPreviewSeasonStatViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the holder's references to the row's views, and it must
        // stay in step with the constructor's list.
        target.leftTeamSeasonWins = null;
        target.leftTeamSeasonWinsNumber = null;
        target.leftTeamSeasonDraws = null;
        target.leftTeamSeasonDrawsNumber = null;
        target.leftTeamSeasonLosses = null;
        target.leftTeamSeasonLossesNumber = null;
        target.leftTeamSeasonStatDetailedLayout = null;
        target.leftTeamSeasonStatCompressedLayout = null;
        target.rightTeamSeasonStatCompressedLayout = null;
        target.rightTeamSeasonWins = null;
        target.rightTeamSeasonWinsNumber = null;
        target.rightTeamSeasonDraws = null;
        target.rightTeamSeasonDrawsNumber = null;
        target.rightTeamSeasonLosses = null;
        target.rightTeamSeasonLossesNumber = null;
        target.rightTeamSeasonStatDetailedLayout = null;
        target.entireLayout = null;
        target.leftTeamSeasonPoints = null;
        target.leftTeamSeasonPointsNum = null;
        target.rightTeamSeasonPoints = null;
        target.rightTeamSeasonPointsNum = null;
    }
}
