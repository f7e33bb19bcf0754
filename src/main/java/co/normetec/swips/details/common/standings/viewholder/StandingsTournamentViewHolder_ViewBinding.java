/*
 * Connects the fields of StandingsTournamentViewHolder to the views of a two-team match card and
 * releases them in unbind. The constructor finds each view by id in the source view and casts it
 * to the field's type. It covers the scores, emblems, names, status labels, half-image views and
 * the container layouts for both the top and bottom team. Every lookup is required, so a layout
 * missing any id, or holding a view of another type, makes the constructor throw
 * IllegalStateException. unbind clears the holder reference and all these fields once.
 */
package co.normetec.swips.details.common.standings.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class StandingsTournamentViewHolder_ViewBinding implements Unbinder {
  private StandingsTournamentViewHolder target;

  public StandingsTournamentViewHolder_ViewBinding(StandingsTournamentViewHolder target,
      View source) {
    // target is kept only so unbind can later find the holder whose fields it must clear.
    this.target = target;

    // The fields are paired top and bottom: each team has a right-hand score, two game scores, an
    // emblem, a name, a status label and a half-image view.
    target.tournamentTopRightScore = Utils.findRequiredViewAsType(source, R.id.tournamentTopRightScore, "field 'tournamentTopRightScore'", TextView.class);
    target.topTeamEmblem = Utils.findRequiredViewAsType(source, R.id.topTeamEmblem, "field 'topTeamEmblem'", ImageView.class);
    target.topTeamName = Utils.findRequiredViewAsType(source, R.id.topTeamName, "field 'topTeamName'", TextView.class);
    target.tournamentBottomRightScore = Utils.findRequiredViewAsType(source, R.id.tournamentBottomRightScore, "field 'tournamentBottomRightScore'", TextView.class);
    target.bottomTeamEmblem = Utils.findRequiredViewAsType(source, R.id.bottomTeamEmblem, "field 'bottomTeamEmblem'", ImageView.class);
    target.bottomTeamName = Utils.findRequiredViewAsType(source, R.id.bottomTeamName, "field 'bottomTeamName'", TextView.class);
    // Unlike in the KBO binding, emptySpace is required here, so every tournament card layout must
    // contain it.
    target.emptySpace = Utils.findRequiredViewAsType(source, R.id.emptySpace, "field 'emptySpace'", LinearLayout.class);
    target.team1Status = Utils.findRequiredViewAsType(source, R.id.team1Status, "field 'team1Status'", TextView.class);
    target.team2Status = Utils.findRequiredViewAsType(source, R.id.team2Status, "field 'team2Status'", TextView.class);
    target.tournamentTopFirstGameScore = Utils.findRequiredViewAsType(source, R.id.tournamentTopFirstGameScore, "field 'tournamentTopFirstGameScore'", TextView.class);
    target.tournamentTopSecondGameScore = Utils.findRequiredViewAsType(source, R.id.tournamentTopSecondGameScore, "field 'tournamentTopSecondGameScore'", TextView.class);
    target.tournamentBottomFirstGameScore = Utils.findRequiredViewAsType(source, R.id.tournamentBottomFirstGameScore, "field 'tournamentBottomFirstGameScore'", TextView.class);
    target.tournamentBottomSecondGameScore = Utils.findRequiredViewAsType(source, R.id.tournamentBottomSecondGameScore, "field 'tournamentBottomSecondGameScore'", TextView.class);
    target.topHalfImageView = Utils.findRequiredViewAsType(source, R.id.topHalfImageView, "field 'topHalfImageView'", ImageView.class);
    target.bottomHalfImageView = Utils.findRequiredViewAsType(source, R.id.bottomHalfImageView, "field 'bottomHalfImageView'", ImageView.class);
    // The container layouts are bound last. A failure in any earlier lookup leaves them unset.
    target.topTeamLayout = Utils.findRequiredViewAsType(source, R.id.topTeamLayout, "field 'topTeamLayout'", LinearLayout.class);
    target.bottomTeamLayout = Utils.findRequiredViewAsType(source, R.id.bottomTeamLayout, "field 'bottomTeamLayout'", LinearLayout.class);
    target.tournamentCardView = Utils.findRequiredViewAsType(source, R.id.tournamentCardView, "field 'tournamentCardView'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StandingsTournamentViewHolder target = this.target;
    // Guards against unbinding twice. The first call leaves target null, so a repeat call fails
    // loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are all null. Any bind call made on it later would fail
    // with NullPointerException.
    target.tournamentTopRightScore = null;
    target.topTeamEmblem = null;
    target.topTeamName = null;
    target.tournamentBottomRightScore = null;
    target.bottomTeamEmblem = null;
    target.bottomTeamName = null;
    target.emptySpace = null;
    target.team1Status = null;
    target.team2Status = null;
    target.tournamentTopFirstGameScore = null;
    target.tournamentTopSecondGameScore = null;
    target.tournamentBottomFirstGameScore = null;
    target.tournamentBottomSecondGameScore = null;
    target.topHalfImageView = null;
    target.bottomHalfImageView = null;
    target.topTeamLayout = null;
    target.bottomTeamLayout = null;
    target.tournamentCardView = null;
    target.topLayout = null;
    target.bottomLayout = null;
  }
}
