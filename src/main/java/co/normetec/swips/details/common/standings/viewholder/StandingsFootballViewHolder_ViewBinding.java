/*
 * Connects each annotated field of StandingsFootballViewHolder to its view in the row layout given
 * to the constructor, and releases them in unbind. ButterKnife.bind in the holder's constructor
 * creates this class. Values are written straight into the holder's package-private fields, so
 * those fields must stay non-private. The lookups for the row, the status strip, rank, emblem,
 * name, each stat column and the header label are required, while divider and emptySpace may be
 * absent.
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

public class StandingsFootballViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to record that the bindings were cleared.
   */
  private StandingsFootballViewHolder target;

  public StandingsFootballViewHolder_ViewBinding(StandingsFootballViewHolder target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view is not of the given class, and
    // the message names the field.
    target.standingsRow = Utils.findRequiredViewAsType(source, R.id.standingsRow, "field 'standingsRow'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.standingsFootballRank = Utils.findRequiredViewAsType(source, R.id.standingsFootballRank, "field 'standingsFootballRank'", TextView.class);
    target.standingsFootballTeamEmblem = Utils.findRequiredViewAsType(source, R.id.standingsFootballTeamEmblem, "field 'standingsFootballTeamEmblem'", ImageView.class);
    target.standingsFootballName = Utils.findRequiredViewAsType(source, R.id.standingsFootballName, "field 'standingsFootballName'", TextView.class);
    target.standingsFootballGP = Utils.findRequiredViewAsType(source, R.id.standingsFootballGP, "field 'standingsFootballGP'", TextView.class);
    target.standingsFootballW = Utils.findRequiredViewAsType(source, R.id.standingsFootballW, "field 'standingsFootballW'", TextView.class);
    target.standingsFootballD = Utils.findRequiredViewAsType(source, R.id.standingsFootballD, "field 'standingsFootballD'", TextView.class);
    target.standingsFootballL = Utils.findRequiredViewAsType(source, R.id.standingsFootballL, "field 'standingsFootballL'", TextView.class);
    target.standingsFootballGF = Utils.findRequiredViewAsType(source, R.id.standingsFootballGF, "field 'standingsFootballGF'", TextView.class);
    target.standingsFootballGA = Utils.findRequiredViewAsType(source, R.id.standingsFootballGA, "field 'standingsFootballGA'", TextView.class);
    target.standingsFootballP = Utils.findRequiredViewAsType(source, R.id.standingsFootballP, "field 'standingsFootballP'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    // An optional lookup assigns null when the layout has no view with this id.
    target.divider = Utils.findOptionalViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    target.emptySpace = Utils.findOptionalViewAsType(source, R.id.emptySpace, "field 'emptySpace'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StandingsFootballViewHolder target = this.target;
    // Stops the fields from being unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor assigned, so a new bound field needs an entry in
    // both places.
    target.standingsRow = null;
    target.status = null;
    target.standingsFootballRank = null;
    target.standingsFootballTeamEmblem = null;
    target.standingsFootballName = null;
    target.standingsFootballGP = null;
    target.standingsFootballW = null;
    target.standingsFootballD = null;
    target.standingsFootballL = null;
    target.standingsFootballGF = null;
    target.standingsFootballGA = null;
    target.standingsFootballP = null;
    target.team = null;
    target.divider = null;
    target.emptySpace = null;
  }
}
