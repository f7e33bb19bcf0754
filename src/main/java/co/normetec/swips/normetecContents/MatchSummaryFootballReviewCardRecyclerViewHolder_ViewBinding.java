/*
 * Connects the holder's annotated fields to views in its row layout and later releases them.
 * ButterKnife.bind, called in the holder's constructor, creates this object. The constructor looks
 * up each id in the source view and assigns the result straight into the holder's package-visible
 * fields. unbind reverses that by clearing the same fields, and it can succeed only once per
 * binding.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchSummaryFootballReviewCardRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MatchSummaryFootballReviewCardRecyclerViewHolder target;

  public MatchSummaryFootballReviewCardRecyclerViewHolder_ViewBinding(
      MatchSummaryFootballReviewCardRecyclerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or is not the requested type,
    // quoting the field description in its message. A layout change therefore surfaces at bind
    // time rather than as a null field later.
    target.centerLineTop = Utils.findRequiredViewAsType(source, R.id.center_line_top, "field 'centerLineTop'", ImageView.class);
    target.centerLineMiddle = Utils.findRequiredViewAsType(source, R.id.center_line_middle, "field 'centerLineMiddle'", ImageView.class);
    target.centerLineBottom = Utils.findRequiredViewAsType(source, R.id.center_line_bottom, "field 'centerLineBottom'", ImageView.class);
    target.centerLineCircularBottom = Utils.findRequiredViewAsType(source, R.id.center_line_circular_bottom, "field 'centerLineCircularBottom'", ImageView.class);
    target.goalImage = Utils.findRequiredViewAsType(source, R.id.goalImage, "field 'goalImage'", ImageView.class);
    target.leftTeamGoalMin = Utils.findRequiredViewAsType(source, R.id.leftTeamGoalMin, "field 'leftTeamGoalMin'", TextView.class);
    target.leftTeamScorer = Utils.findRequiredViewAsType(source, R.id.leftTeamScorer, "field 'leftTeamScorer'", TextView.class);
    target.leftTeamAssist = Utils.findRequiredViewAsType(source, R.id.leftTeamAssist, "field 'leftTeamAssist'", TextView.class);
    target.rightTeamGoalMin = Utils.findRequiredViewAsType(source, R.id.rightTeamGoalMin, "field 'rightTeamGoalMin'", TextView.class);
    target.rightTeamScorer = Utils.findRequiredViewAsType(source, R.id.rightTeamScorer, "field 'rightTeamScorer'", TextView.class);
    target.rightTeamAssist = Utils.findRequiredViewAsType(source, R.id.rightTeamAssist, "field 'rightTeamAssist'", TextView.class);
    target.leftTeamGoalExtraMin = Utils.findRequiredViewAsType(source, R.id.leftTeamGoalExtraMin, "field 'leftTeamGoalExtraMin'", TextView.class);
    target.leftTeamGoalMinLayout = Utils.findRequiredViewAsType(source, R.id.leftTeamGoalMinLayout, "field 'leftTeamGoalMinLayout'", LinearLayout.class);
    target.rightTeamGoalExtraMin = Utils.findRequiredViewAsType(source, R.id.rightTeamGoalExtraMin, "field 'rightTeamGoalExtraMin'", TextView.class);
    target.rightTeamGoalMinLayout = Utils.findRequiredViewAsType(source, R.id.rightTeamGoalMinLayout, "field 'rightTeamGoalMinLayout'", LinearLayout.class);
    target.leftTeamAssistLayout = Utils.findRequiredViewAsType(source, R.id.leftTeamAssistLayout, "field 'leftTeamAssistLayout'", LinearLayout.class);
    target.rightTeamAssistLayout = Utils.findRequiredViewAsType(source, R.id.rightTeamAssistLayout, "field 'rightTeamAssistLayout'", LinearLayout.class);
  }

  /**
   * Clearing the target reference first makes a repeated call throw IllegalStateException instead
   * of clearing the fields twice. Afterwards every view field of the holder is null, so bindData
   * must not run on that holder again.
   */
  @Override
  public void unbind() {
    MatchSummaryFootballReviewCardRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views reachable.
    target.centerLineTop = null;
    target.centerLineMiddle = null;
    target.centerLineBottom = null;
    target.centerLineCircularBottom = null;
    target.goalImage = null;
    target.leftTeamGoalMin = null;
    target.leftTeamScorer = null;
    target.leftTeamAssist = null;
    target.rightTeamGoalMin = null;
    target.rightTeamScorer = null;
    target.rightTeamAssist = null;
    target.leftTeamGoalExtraMin = null;
    target.leftTeamGoalMinLayout = null;
    target.rightTeamGoalExtraMin = null;
    target.rightTeamGoalMinLayout = null;
    target.leftTeamAssistLayout = null;
    target.rightTeamAssistLayout = null;
  }
}
