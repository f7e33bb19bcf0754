/*
 * Connects a MatchReviewORHeaderViewHolder to the views of a header row. It looks up the title,
 * both team radio buttons, the image and the divider by id, and fails at once if any of them is
 * missing or of another type. unbind later clears all five fields.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchReviewORHeaderViewHolder_ViewBinding implements Unbinder {
  private MatchReviewORHeaderViewHolder target;

  /**
   * All five ids must exist inside source.
   */
  public MatchReviewORHeaderViewHolder_ViewBinding(MatchReviewORHeaderViewHolder target,
      View source) {
    this.target = target;

    target.lineupText = Utils.findRequiredViewAsType(source, R.id.lineupText, "field 'lineupText'", TextView.class);
    target.lineupLeftTeamButton = Utils.findRequiredViewAsType(source, R.id.lineupLeftTeamButton, "field 'lineupLeftTeamButton'", RadioButton.class);
    target.lineupRightTeamButton = Utils.findRequiredViewAsType(source, R.id.lineupRightTeamButton, "field 'lineupRightTeamButton'", RadioButton.class);
    target.lineupImage = Utils.findRequiredViewAsType(source, R.id.lineupImage, "field 'lineupImage'", ImageView.class);
    // The field named divider is bound from the matchReviewDivider id.
    target.divider = Utils.findRequiredViewAsType(source, R.id.matchReviewDivider, "field 'divider'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Because the stored reference is cleared first, a second unbind throws.
    MatchReviewORHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineupText = null;
    target.lineupLeftTeamButton = null;
    target.lineupRightTeamButton = null;
    target.lineupImage = null;
    target.divider = null;
  }
}
