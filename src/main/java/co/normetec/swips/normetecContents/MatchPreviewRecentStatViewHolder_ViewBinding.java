/*
 * Binds the views of a recent-results row to the holder's fields and clears them again. The
 * constructor looks up every view by id in the given source view and writes it straight into the
 * holder's package-visible fields. unbind() reverses this once, nulling the same fields. The
 * holder keeps its target from construction until unbind(), and a second unbind() fails.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchPreviewRecentStatViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind() sets it to null, and that null is also the
     * sign that the bindings are already cleared.
     */
    private MatchPreviewRecentStatViewHolder target;

    /**
     * Each lookup throws if source has no view with that id or if the view is not of the requested
     * class, so the inflated layout must hold all sixteen ids with matching types.
     */
    public MatchPreviewRecentStatViewHolder_ViewBinding(MatchPreviewRecentStatViewHolder target, View source) {
        this.target = target;

        target.leftTeamLogo = Utils.findRequiredViewAsType(source, R.id.leftTeamLogo, "field 'leftTeamLogo'", ImageView.class);
        target.rightTeamLogo = Utils.findRequiredViewAsType(source, R.id.rightTeamLogo, "field 'rightTeamLogo'", ImageView.class);
        target.teamLogoLayout = Utils.findRequiredViewAsType(source, R.id.teamLogoLayout, "field 'teamLogoLayout'", LinearLayout.class);
        target.recentResultDividerLayout = Utils.findRequiredViewAsType(source, R.id.recentResultDividerLayout, "field 'recentResultDividerLayout'", LinearLayout.class);
        // Six guidelines per side, first through fifth and then last, each bound as a
        // ConstraintLayout Guideline.
        target.firstLeftGuideline = Utils.findRequiredViewAsType(source, R.id.firstLeftGuideline, "field 'firstLeftGuideline'", Guideline.class);
        target.secondLeftGuideline = Utils.findRequiredViewAsType(source, R.id.secondLeftGuideline, "field 'secondLeftGuideline'", Guideline.class);
        target.thirdLeftGuideline = Utils.findRequiredViewAsType(source, R.id.thirdLeftGuideline, "field 'thirdLeftGuideline'", Guideline.class);
        target.fourthLeftGuideline = Utils.findRequiredViewAsType(source, R.id.fourthLeftGuideline, "field 'fourthLeftGuideline'", Guideline.class);
        target.fifthLeftGuideline = Utils.findRequiredViewAsType(source, R.id.fifthLeftGuideline, "field 'fifthLeftGuideline'", Guideline.class);
        target.lastLeftGuideline = Utils.findRequiredViewAsType(source, R.id.lastLeftGuideline, "field 'lastLeftGuideline'", Guideline.class);
        target.firstRightGuideline = Utils.findRequiredViewAsType(source, R.id.firstRightGuideline, "field 'firstRightGuideline'", Guideline.class);
        target.secondRightGuideline = Utils.findRequiredViewAsType(source, R.id.secondRightGuideline, "field 'secondRightGuideline'", Guideline.class);
        target.thirdRightGuideline = Utils.findRequiredViewAsType(source, R.id.thirdRightGuideline, "field 'thirdRightGuideline'", Guideline.class);
        target.fourthRightGuideline = Utils.findRequiredViewAsType(source, R.id.fourthRightGuideline, "field 'fourthRightGuideline'", Guideline.class);
        target.fifthRightGuideline = Utils.findRequiredViewAsType(source, R.id.fifthRightGuideline, "field 'fifthRightGuideline'", Guideline.class);
        target.lastRightGuideline = Utils.findRequiredViewAsType(source, R.id.lastRightGuideline, "field 'lastRightGuideline'", Guideline.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any work, so a second
        // call sees null and throws instead of clearing twice.
        MatchPreviewRecentStatViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views after the binding
        // is released.
        target.leftTeamLogo = null;
        target.rightTeamLogo = null;
        target.teamLogoLayout = null;
        target.recentResultDividerLayout = null;
        target.firstLeftGuideline = null;
        target.secondLeftGuideline = null;
        target.thirdLeftGuideline = null;
        target.fourthLeftGuideline = null;
        target.fifthLeftGuideline = null;
        target.lastLeftGuideline = null;
        target.firstRightGuideline = null;
        target.secondRightGuideline = null;
        target.thirdRightGuideline = null;
        target.fourthRightGuideline = null;
        target.fifthRightGuideline = null;
        target.lastRightGuideline = null;
    }
}
