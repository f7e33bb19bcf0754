/*
 * Looks up the header row's divider, icon and text views inside the item view and assigns them to
 * the holder's fields. It is reached through the ButterKnife.bind call in the holder's
 * constructor. Each lookup throws if the id is missing or the view is of the wrong type.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchReviewHeaderViewHolder_ViewBinding implements Unbinder {
  private MatchReviewHeaderViewHolder target;

  @UiThread
  public MatchReviewHeaderViewHolder_ViewBinding(MatchReviewHeaderViewHolder target, View source) {
    this.target = target;

    target.matchReviewDivider = Utils.findRequiredViewAsType(source, R.id.matchReviewDivider, "field 'matchReviewDivider'", ImageView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
  }

  /**
   * Nulls target first, so a second unbind fails on the null check rather than clearing fields
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchReviewHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchReviewDivider = null;
    target.headerImage = null;
    target.headerText = null;
  }
}
