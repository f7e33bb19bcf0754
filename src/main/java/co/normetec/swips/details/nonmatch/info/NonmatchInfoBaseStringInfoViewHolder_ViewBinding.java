/*
 * Connects NonmatchInfoBaseStringInfoViewHolder's two TextView fields to the views with the
 * matching ids, and clears them again on unbind.
 */
package co.normetec.swips.details.nonmatch.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class NonmatchInfoBaseStringInfoViewHolder_ViewBinding implements Unbinder {

    private NonmatchInfoBaseStringInfoViewHolder target;

    public NonmatchInfoBaseStringInfoViewHolder_ViewBinding(NonmatchInfoBaseStringInfoViewHolder target, View source) {
        this.target = target;

        // The lookup fails at once if either view is missing or is not a TextView; the quoted
        // field name is used in that error message.
        target.itemCategory = Utils.findRequiredViewAsType(source, R.id.itemCategory, "field 'itemCategory'", TextView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    }

    @Override
    public void unbind() {
        NonmatchInfoBaseStringInfoViewHolder target = this.target;
        // unbind works only once: the target reference is cleared below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemCategory = null;
        target.itemName = null;
    }
}
