/*
 * Looks up the four views of MatchPreviewTeam1Team2PlayersViewHolder by resource ID in the row
 * view and stores them in its fields, then clears those fields again in unbind, which throws if it
 * runs a second time.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchPreviewTeam1Team2PlayersViewHolder_ViewBinding implements Unbinder {
  private MatchPreviewTeam1Team2PlayersViewHolder target;

  public MatchPreviewTeam1Team2PlayersViewHolder_ViewBinding(
      MatchPreviewTeam1Team2PlayersViewHolder target, View source) {
    this.target = target;

    target.centerVerticalDivider = Utils.findRequiredViewAsType(source, R.id.centerVerticalDivider, "field 'centerVerticalDivider'", ImageView.class);
    target.team1PlayerName = Utils.findRequiredViewAsType(source, R.id.team1PlayerName, "field 'team1PlayerName'", TextView.class);
    target.team2PlayerName = Utils.findRequiredViewAsType(source, R.id.team2PlayerName, "field 'team2PlayerName'", TextView.class);
    // bottomMargin uses the untyped findRequiredView because the field is a plain View and needs
    // no class check; a missing ID still throws.
    target.bottomMargin = Utils.findRequiredView(source, R.id.bottomMargin, "field 'bottomMargin'");
  }

  @Override
  public void unbind() {
    MatchPreviewTeam1Team2PlayersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerVerticalDivider = null;
    target.team1PlayerName = null;
    target.team2PlayerName = null;
    target.bottomMargin = null;
  }
}
