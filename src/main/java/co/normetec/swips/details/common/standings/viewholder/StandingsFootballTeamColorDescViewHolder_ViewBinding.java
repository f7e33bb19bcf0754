/*
 * Looks up the four views of a football standings legend entry in the layout passed to the
 * constructor and stores them in the matching StandingsFootballTeamColorDescViewHolder fields;
 * unbind clears them again. Every lookup here is required, so a layout that lacks any of these
 * ids, emptySpace included, fails at construction.
 */
package co.normetec.swips.details.common.standings.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class StandingsFootballTeamColorDescViewHolder_ViewBinding implements Unbinder {
  private StandingsFootballTeamColorDescViewHolder target;

  public StandingsFootballTeamColorDescViewHolder_ViewBinding(
      StandingsFootballTeamColorDescViewHolder target, View source) {
    this.target = target;

    target.teamColorDesc = Utils.findRequiredViewAsType(source, R.id.teamColorDesc, "field 'teamColorDesc'", TextView.class);
    target.teamColorDot = Utils.findRequiredViewAsType(source, R.id.teamColorDot, "field 'teamColorDot'", ImageView.class);
    target.emptySpace = Utils.findRequiredViewAsType(source, R.id.emptySpace, "field 'emptySpace'", LinearLayout.class);
    target.lLStandingsColorDescContainer = Utils.findRequiredViewAsType(source, R.id.lLStandingsColorDescContainer, "field 'lLStandingsColorDescContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StandingsFootballTeamColorDescViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamColorDesc = null;
    target.teamColorDot = null;
    target.emptySpace = null;
    target.lLStandingsColorDescContainer = null;
  }
}
