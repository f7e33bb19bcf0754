/*
 * Binds the seven views of an injury lineup row into the fields of a
 * MatchLineupListInjuryViewHolder, and later releases them. The constructor looks up each view by
 * id in the source view and stores it on the target. unbind then clears those fields and the
 * target reference, so it may run only once per binding.
 */
package co.normetec.swips.details.match.lineup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchLineupListInjuryViewHolder_ViewBinding implements Unbinder {
    private MatchLineupListInjuryViewHolder target;

    public MatchLineupListInjuryViewHolder_ViewBinding(MatchLineupListInjuryViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in its message. So a layout that lacks any of these ids fails here, when
        // the holder is built, rather than later.
        target.playerPortrait = Utils.findRequiredViewAsType(source, R.id.playerPortrait, "field 'playerPortrait'", CircleImageView.class);
        target.playerPosition = Utils.findRequiredViewAsType(source, R.id.playerPosition, "field 'playerPosition'", TextView.class);
        target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
        target.playerInjuryIcon = Utils.findRequiredViewAsType(source, R.id.playerInjuryIcon, "field 'playerInjuryIcon'", ImageView.class);
        target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
        target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
        target.emptySpace = Utils.findRequiredViewAsType(source, R.id.emptySpace, "field 'emptySpace'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MatchLineupListInjuryViewHolder target = this.target;
        // Because this.target is cleared before the fields, a second unbind call hits this null
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerPortrait = null;
        target.playerPosition = null;
        target.playerName = null;
        target.playerInjuryIcon = null;
        target.playerLayout = null;
        target.divider = null;
        target.emptySpace = null;
    }
}
