/*
 * Connects MatchPreviewSummaryViewHolder's view fields to the views of its layout and later
 * releases them. The constructor looks up each view by resource ID inside the given source view
 * and writes it into the matching field of the holder, and unbind clears those same fields. The
 * holder is kept in target between the two calls, and unbind may run only once for each binding.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchPreviewSummaryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MatchPreviewSummaryViewHolder target;

  /**
   * Every lookup is required: if an ID is missing from source or the view found is not of the
   * requested class, ButterKnife throws an IllegalStateException whose message includes the quoted
   * field description, so construction fails instead of leaving a null field.
   */
  public MatchPreviewSummaryViewHolder_ViewBinding(MatchPreviewSummaryViewHolder target,
      View source) {
    this.target = target;

    target.tsLeagueOverLay = Utils.findRequiredViewAsType(source, R.id.tsLeagueOverLay, "field 'tsLeagueOverLay'", ImageView.class);
    target.tsLeagueLogo = Utils.findRequiredViewAsType(source, R.id.tsLeagueLogo, "field 'tsLeagueLogo'", ImageView.class);
    target.tsLeagueName = Utils.findRequiredViewAsType(source, R.id.tsLeagueName, "field 'tsLeagueName'", TextView.class);
    target.tsRoundInfo = Utils.findRequiredViewAsType(source, R.id.tsRoundInfo, "field 'tsRoundInfo'", TextView.class);
    target.tsMatchDate = Utils.findRequiredViewAsType(source, R.id.tsMatchDate, "field 'tsMatchDate'", TextView.class);
    target.tsMatchTime = Utils.findRequiredViewAsType(source, R.id.tsMatchTime, "field 'tsMatchTime'", TextView.class);
    target.tsLeagueLayout = Utils.findRequiredViewAsType(source, R.id.tsLeagueLayout, "field 'tsLeagueLayout'", LinearLayout.class);
    target.tsLeftTeamImage = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamImage, "field 'tsLeftTeamImage'", ImageView.class);
    target.tsLeftTeamName = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamName, "field 'tsLeftTeamName'", TextView.class);
    target.tsLeftTeamLayout = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamLayout, "field 'tsLeftTeamLayout'", LinearLayout.class);
    target.tsRightTeamImage = Utils.findRequiredViewAsType(source, R.id.tsRightTeamImage, "field 'tsRightTeamImage'", ImageView.class);
    target.tsRightTeamName = Utils.findRequiredViewAsType(source, R.id.tsRightTeamName, "field 'tsRightTeamName'", TextView.class);
    target.tsRightTeamLayout = Utils.findRequiredViewAsType(source, R.id.tsRightTeamLayout, "field 'tsRightTeamLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below can still reach the
    // holder after this binding has released it.
    MatchPreviewSummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be reclaimed along with their layout even while the
    // holder object itself stays reachable.
    target.tsLeagueOverLay = null;
    target.tsLeagueLogo = null;
    target.tsLeagueName = null;
    target.tsRoundInfo = null;
    target.tsMatchDate = null;
    target.tsMatchTime = null;
    target.tsLeagueLayout = null;
    target.tsLeftTeamImage = null;
    target.tsLeftTeamName = null;
    target.tsLeftTeamLayout = null;
    target.tsRightTeamImage = null;
    target.tsRightTeamName = null;
    target.tsRightTeamLayout = null;
  }
}
