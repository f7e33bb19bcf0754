/*
 * ButterKnife binder for DetailedActivityBaseTitleViewHolder. The constructor requires the title
 * text view and stores it in the holder, and unbind clears both that field and the binder's own
 * reference.
 */
package co.normetec.swips.views.viewholders.DetailedActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class DetailedActivityBaseTitleViewHolder_ViewBinding implements Unbinder {
  private DetailedActivityBaseTitleViewHolder target;

  public DetailedActivityBaseTitleViewHolder_ViewBinding(DetailedActivityBaseTitleViewHolder target,
                                                         View source) {
    this.target = target;

    target.typeCTitleText = Utils.findRequiredViewAsType(source, R.id.typeCTitleText, "field 'typeCTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailedActivityBaseTitleViewHolder target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeCTitleText = null;
  }
}
