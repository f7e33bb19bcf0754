/*
 * Looks up the seven views a MatchPreviewRankViewHolder binds, by id, and assigns them to its
 * fields; on unbind it sets the same fields back to null.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchPreviewRankViewHolder_ViewBinding implements Unbinder {
  private MatchPreviewRankViewHolder target;

  /**
   * Each lookup throws when the id is absent from source or the view found is not of the given
   * class. Every one of the seven ids must therefore exist in the row layout with a matching view
   * type.
   */
  public MatchPreviewRankViewHolder_ViewBinding(MatchPreviewRankViewHolder target, View source) {
    this.target = target;

    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.rankCenterLayout = Utils.findRequiredViewAsType(source, R.id.rankCenterLayout, "field 'rankCenterLayout'", LinearLayout.class);
    target.leftTeamRank = Utils.findRequiredViewAsType(source, R.id.leftTeamRank, "field 'leftTeamRank'", TextView.class);
    target.leftTeamRankIndicator = Utils.findRequiredViewAsType(source, R.id.leftTeamRankIndicator, "field 'leftTeamRankIndicator'", ImageView.class);
    target.rightTeamRank = Utils.findRequiredViewAsType(source, R.id.rightTeamRank, "field 'rightTeamRank'", TextView.class);
    target.rightTeamRankIndicator = Utils.findRequiredViewAsType(source, R.id.rightTeamRankIndicator, "field 'rightTeamRankIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the holder's fields are
    // nulled. A second unbind then sees null and throws IllegalStateException.
    MatchPreviewRankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.headerText = null;
    target.rankCenterLayout = null;
    target.leftTeamRank = null;
    target.leftTeamRankIndicator = null;
    target.rightTeamRank = null;
    target.rightTeamRankIndicator = null;
  }
}
