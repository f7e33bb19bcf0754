/*
 * ButterKnife binding for EditFeedNoticeViewHolder. The constructor finds the holder's two views
 * by id and assigns them to its fields, and unbind clears them again.
 */
package co.normetec.swips.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class EditFeedNoticeViewHolder_ViewBinding implements Unbinder {
    private EditFeedNoticeViewHolder target;

    public EditFeedNoticeViewHolder_ViewBinding(EditFeedNoticeViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
        // layout mismatch fails at bind time.
        target.feedOrderChangeSymbol = Utils.findRequiredViewAsType(source, R.id.feedOrderChangeSymbol, "field 'feedOrderChangeSymbol'", ImageView.class);
        target.feedOrderChangeExplanation = Utils.findRequiredViewAsType(source, R.id.feedOrderChangeExplanation, "field 'feedOrderChangeExplanation'", TextView.class);
    }

    @Override
    public void unbind() {
        EditFeedNoticeViewHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedOrderChangeSymbol = null;
        target.feedOrderChangeExplanation = null;
    }
}
