/*
 * Connects the career holder's three annotated views to views in the given root, and nulls them on
 * unbind. All three lookups are required.
 */
package co.normetec.swips.details.nonmatch.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class DetailedActivityPlayerCareerViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private DetailedActivityPlayerCareerViewHolder target;

  public DetailedActivityPlayerCareerViewHolder_ViewBinding(DetailedActivityPlayerCareerViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws while the holder is being built.
    target.playedDates = Utils.findRequiredViewAsType(source, R.id.playedDates, "field 'playedDates'", TextView.class);
    target.playedTeamImage = Utils.findRequiredViewAsType(source, R.id.playedTeamImage, "field 'playedTeamImage'", ImageView.class);
    target.playedTeamName = Utils.findRequiredViewAsType(source, R.id.playedTeamName, "field 'playedTeamName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared first, so a repeated unbind throws instead of clearing nothing.
    DetailedActivityPlayerCareerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playedDates = null;
    target.playedTeamImage = null;
    target.playedTeamName = null;
  }
}
