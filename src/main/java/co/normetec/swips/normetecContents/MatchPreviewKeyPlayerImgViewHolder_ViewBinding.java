/*
 * Looks up each view a MatchPreviewKeyPlayerImgViewHolder needs from its row view and writes it
 * into the holder's fields, then sets those fields back to null on unbind.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchPreviewKeyPlayerImgViewHolder_ViewBinding implements Unbinder {
  private MatchPreviewKeyPlayerImgViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or the view found there is
   * not of the stated class. A layout that lacks any of these seven ids therefore fails here
   * rather than later in bindData. The quoted field name is used in that error message.
   */
  public MatchPreviewKeyPlayerImgViewHolder_ViewBinding(MatchPreviewKeyPlayerImgViewHolder target,
      View source) {
    this.target = target;

    target.leftKPName = Utils.findRequiredViewAsType(source, R.id.leftKPName, "field 'leftKPName'", TextView.class);
    target.rightKPName = Utils.findRequiredViewAsType(source, R.id.rightKPName, "field 'rightKPName'", TextView.class);
    target.leftKPTeamName = Utils.findRequiredViewAsType(source, R.id.leftKPTeamName, "field 'leftKPTeamName'", TextView.class);
    target.rightKPTeamName = Utils.findRequiredViewAsType(source, R.id.rightKPTeamName, "field 'rightKPTeamName'", TextView.class);
    target.leftKPImg = Utils.findRequiredViewAsType(source, R.id.leftKPImg, "field 'leftKPImg'", CircleImageView.class);
    target.rightKPImg = Utils.findRequiredViewAsType(source, R.id.rightKPImg, "field 'rightKPImg'", CircleImageView.class);
    target.lastFiveMatches = Utils.findRequiredViewAsType(source, R.id.lastFiveMatches, "field 'lastFiveMatches'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchPreviewKeyPlayerImgViewHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftKPName = null;
    target.rightKPName = null;
    target.leftKPTeamName = null;
    target.rightKPTeamName = null;
    target.leftKPImg = null;
    target.rightKPImg = null;
    target.lastFiveMatches = null;
  }
}
