/*
 * Links each @BindView field of PollViewTransferViewHolder to its view in the row and clears them
 * again. The constructor looks up every id inside the source view and assigns the matching field;
 * unbind sets each field back to null. Unbinding can happen only once per binding object.
 */
package co.normetec.swips.details.common.discussionboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class PollViewTransferViewHolder_ViewBinding implements Unbinder {
  private PollViewTransferViewHolder target;

  public PollViewTransferViewHolder_ViewBinding(PollViewTransferViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view is not of the given class. Binding therefore fails as a whole rather than leaving a
    // field null.
    target.transferSourceIcon = Utils.findRequiredViewAsType(source, R.id.transferSourceIcon, "field 'transferSourceIcon'", ImageView.class);
    target.transferSource = Utils.findRequiredViewAsType(source, R.id.transferSource, "field 'transferSource'", TextView.class);
    target.transferSourceLayout = Utils.findRequiredViewAsType(source, R.id.transferSourceLayout, "field 'transferSourceLayout'", RelativeLayout.class);
    target.likeDislikeDivider = Utils.findRequiredViewAsType(source, R.id.likeDislikeDivider, "field 'likeDislikeDivider'", ImageView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'likeLayout'", RelativeLayout.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislikeIcon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislikeCount, "field 'dislikeCount'", TextView.class);
    target.dislikeLayout = Utils.findRequiredViewAsType(source, R.id.dislikeLayout, "field 'dislikeLayout'", RelativeLayout.class);
    target.likeDislikeLayout = Utils.findRequiredViewAsType(source, R.id.likeDislikeLayout, "field 'likeDislikeLayout'", RelativeLayout.class);
    target.transferDividerUp = Utils.findRequiredViewAsType(source, R.id.transferDividerUp, "field 'transferDividerUp'", ImageView.class);
    target.transferSourceOverlay = Utils.findRequiredViewAsType(source, R.id.transferSourceOverlay, "field 'transferSourceOverlay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PollViewTransferViewHolder target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object no longer keeps the holder reachable.
    this.target = null;

    // After this, bindData and the other holder methods would meet null view fields.
    target.transferSourceIcon = null;
    target.transferSource = null;
    target.transferSourceLayout = null;
    target.likeDislikeDivider = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.likeLayout = null;
    target.dislikeIcon = null;
    target.dislikeCount = null;
    target.dislikeLayout = null;
    target.likeDislikeLayout = null;
    target.transferDividerUp = null;
    target.transferSourceOverlay = null;
  }
}
