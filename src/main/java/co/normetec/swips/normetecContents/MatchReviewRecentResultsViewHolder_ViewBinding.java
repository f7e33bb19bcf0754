/*
 * Binds the recent-results holder's two team images and two team containers from the row view into
 * the target's fields, and fails if any id is missing or has the wrong view type. unbind clears
 * the same fields and can run only once; a second call throws IllegalStateException.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchReviewRecentResultsViewHolder_ViewBinding implements Unbinder {
  private MatchReviewRecentResultsViewHolder target;

  public MatchReviewRecentResultsViewHolder_ViewBinding(MatchReviewRecentResultsViewHolder target,
      View source) {
    this.target = target;

    target.rrLeftTeamImage = Utils.findRequiredViewAsType(source, R.id.rrLeftTeamImage, "field 'rrLeftTeamImage'", ImageView.class);
    target.rrRightTeamImage = Utils.findRequiredViewAsType(source, R.id.rrRightTeamImage, "field 'rrRightTeamImage'", ImageView.class);
    target.rrRightTeam = Utils.findRequiredViewAsType(source, R.id.rrRightTeam, "field 'rrRightTeam'", LinearLayout.class);
    target.rrLeftTeam = Utils.findRequiredViewAsType(source, R.id.rrLeftTeam, "field 'rrLeftTeam'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchReviewRecentResultsViewHolder target = this.target;
    // The stored reference is nulled before the fields, so any repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrLeftTeamImage = null;
    target.rrRightTeamImage = null;
    target.rrRightTeam = null;
    target.rrLeftTeam = null;
  }
}
