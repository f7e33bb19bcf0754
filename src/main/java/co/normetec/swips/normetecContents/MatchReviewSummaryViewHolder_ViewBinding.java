/*
 * Wires MatchReviewSummaryViewHolder's twenty-one view fields to views in a row layout, and clears
 * them again. The constructor looks up each id in source and casts it to the field's type, failing
 * with a message that names the field if a view is missing or mistyped. unbind nulls every field,
 * drops the holder reference, and can run only once.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.AutoResizeTextView;
import co.normetec.swips.R;

public class MatchReviewSummaryViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set; it becomes null after unbind, which marks the binding as
   * cleared.
   */
  private MatchReviewSummaryViewHolder target;

  /**
   * source must contain every bound id, because the first absent or mistyped view throws and stops
   * the constructor.
   */
  public MatchReviewSummaryViewHolder_ViewBinding(MatchReviewSummaryViewHolder target,
      View source) {
    this.target = target;

    target.tsLeagueLogo = Utils.findRequiredViewAsType(source, R.id.tsLeagueLogo, "field 'tsLeagueLogo'", ImageView.class);
    target.tsLeagueName = Utils.findRequiredViewAsType(source, R.id.tsLeagueName, "field 'tsLeagueName'", TextView.class);
    target.tsLeagueLayout = Utils.findRequiredViewAsType(source, R.id.tsLeagueLayout, "field 'tsLeagueLayout'", LinearLayout.class);
    target.tsRoundInfo = Utils.findRequiredViewAsType(source, R.id.tsRoundInfo, "field 'tsRoundInfo'", TextView.class);
    target.tsLeftTeamScore = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamScore, "field 'tsLeftTeamScore'", TextView.class);
    target.tsMatchStatus = Utils.findRequiredViewAsType(source, R.id.tsMatchStatus, "field 'tsMatchStatus'", ImageView.class);
    target.tsRightTeamScore = Utils.findRequiredViewAsType(source, R.id.tsRightTeamScore, "field 'tsRightTeamScore'", TextView.class);
    target.tsMatchStatusAndScore = Utils.findRequiredViewAsType(source, R.id.tsMatchStatusAndScore, "field 'tsMatchStatusAndScore'", LinearLayout.class);
    target.tsMatchDate = Utils.findRequiredViewAsType(source, R.id.tsMatchDate, "field 'tsMatchDate'", TextView.class);
    target.tsMatchScoreAndTimeLayout = Utils.findRequiredViewAsType(source, R.id.tsMatchScoreAndTimeLayout, "field 'tsMatchScoreAndTimeLayout'", LinearLayout.class);
    target.tsLeftTeamImage = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamImage, "field 'tsLeftTeamImage'", ImageView.class);
    // Both team-name fields are bound as AutoResizeTextView, so the layout has to use that view
    // class for these two ids.
    target.tsLeftTeamName = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamName, "field 'tsLeftTeamName'", AutoResizeTextView.class);
    target.tsLeftTeamIndicator = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamIndicator, "field 'tsLeftTeamIndicator'", ImageView.class);
    target.tsLeftTeamRank = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamRank, "field 'tsLeftTeamRank'", TextView.class);
    target.tsLeftTeamLayout = Utils.findRequiredViewAsType(source, R.id.tsLeftTeamLayout, "field 'tsLeftTeamLayout'", LinearLayout.class);
    target.tsRightTeamImage = Utils.findRequiredViewAsType(source, R.id.tsRightTeamImage, "field 'tsRightTeamImage'", ImageView.class);
    target.tsRightTeamName = Utils.findRequiredViewAsType(source, R.id.tsRightTeamName, "field 'tsRightTeamName'", AutoResizeTextView.class);
    target.tsRightTeamIndicator = Utils.findRequiredViewAsType(source, R.id.tsRightTeamIndicator, "field 'tsRightTeamIndicator'", ImageView.class);
    target.tsRightTeamRank = Utils.findRequiredViewAsType(source, R.id.tsRightTeamRank, "field 'tsRightTeamRank'", TextView.class);
    target.tsRightTeamLayout = Utils.findRequiredViewAsType(source, R.id.tsRightTeamLayout, "field 'tsRightTeamLayout'", LinearLayout.class);
    // The field is tsLeagueOverlay but the id is tsLeagueOverLay with a capital L, and renaming
    // either one has to keep this mapping.
    target.tsLeagueOverlay = Utils.findRequiredViewAsType(source, R.id.tsLeagueOverLay, "field 'tsLeagueOverlay'", ImageView.class);
  }

  /**
   * Copies the target into a local and rejects a second call. It then clears the stored reference
   * before nulling the fields, so the holder no longer holds views from this row.
   */
  @Override
  public void unbind() {
    MatchReviewSummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there has to be added
    // here as well.
    target.tsLeagueLogo = null;
    target.tsLeagueName = null;
    target.tsLeagueLayout = null;
    target.tsRoundInfo = null;
    target.tsLeftTeamScore = null;
    target.tsMatchStatus = null;
    target.tsRightTeamScore = null;
    target.tsMatchStatusAndScore = null;
    target.tsMatchDate = null;
    target.tsMatchScoreAndTimeLayout = null;
    target.tsLeftTeamImage = null;
    target.tsLeftTeamName = null;
    target.tsLeftTeamIndicator = null;
    target.tsLeftTeamRank = null;
    target.tsLeftTeamLayout = null;
    target.tsRightTeamImage = null;
    target.tsRightTeamName = null;
    target.tsRightTeamIndicator = null;
    target.tsRightTeamRank = null;
    target.tsRightTeamLayout = null;
    target.tsLeagueOverlay = null;
  }
}
