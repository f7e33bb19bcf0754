/*
 * Fills MatchPreviewKeyPlayerDataViewHolder's five view fields by ID from the row's item view and
 * clears them again in unbind. Each lookup is required and throws if the ID is missing or the view
 * has another type.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchPreviewKeyPlayerDataViewHolder_ViewBinding implements Unbinder {
    private MatchPreviewKeyPlayerDataViewHolder target;

    public MatchPreviewKeyPlayerDataViewHolder_ViewBinding(MatchPreviewKeyPlayerDataViewHolder target, View source) {
        this.target = target;

        // The quoted field descriptions appear only in the exception message when a lookup fails.
        target.kpStatName = Utils.findRequiredViewAsType(source, R.id.kpStatName, "field 'kpStatName'", TextView.class);
        target.leftKPStatBracket = Utils.findRequiredViewAsType(source, R.id.leftKPStatBracket, "field 'leftKPStatBracket'", ImageView.class);
        target.rightKPStatBracket = Utils.findRequiredViewAsType(source, R.id.rightKPStatBracket, "field 'rightKPStatBracket'", ImageView.class);
        target.leftKPStat = Utils.findRequiredViewAsType(source, R.id.leftKPStat, "field 'leftKPStat'", TextView.class);
        target.rightKPStat = Utils.findRequiredViewAsType(source, R.id.rightKPStat, "field 'rightKPStat'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchPreviewKeyPlayerDataViewHolder target = this.target;
        // Stops a second unbind, which would find target already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.kpStatName = null;
        target.leftKPStatBracket = null;
        target.rightKPStatBracket = null;
        target.leftKPStat = null;
        target.rightKPStat = null;
    }
}
