/*
 * Connects a SocialViewHolder's fields to the views of one card and releases them. The constructor
 * looks up nine views by id in the given root, and unbind nulls the same nine fields. The holder's
 * ButterKnife.bind call is what creates this binding.
 */
package co.normetec.swips.details.nonmatch.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class SocialViewHolder_ViewBinding implements Unbinder {
  private SocialViewHolder target;

  public SocialViewHolder_ViewBinding(SocialViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws and names the field in the message, so layout
    // and field types must agree.
    target.socialTypeIndicator = Utils.findRequiredViewAsType(source, R.id.socialTypeIndicator, "field 'socialTypeIndicator'", ImageView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.fullImage = Utils.findRequiredViewAsType(source, R.id.fullImage, "field 'fullImage'", RoundedImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The background field is filled from the dark50Background id, not from an id of the same
    // name.
    target.background = Utils.findRequiredViewAsType(source, R.id.dark50Background, "field 'background'", ImageView.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
    target.textOnlyMessage = Utils.findRequiredViewAsType(source, R.id.textOnlyMessage, "field 'textOnlyMessage'", TextView.class);
    target.textOnlyMessageThreeLineLimit = Utils.findRequiredViewAsType(source, R.id.textOnlyMessageThreeLineLimit, "field 'textOnlyMessageThreeLineLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialTypeIndicator = null;
    target.source = null;
    target.fullImage = null;
    target.message = null;
    target.time = null;
    target.background = null;
    target.cardLayout = null;
    target.textOnlyMessage = null;
    target.textOnlyMessageThreeLineLimit = null;
  }
}
