/*
 * Wires the view fields of StandingsKboViewHolder to the views in the row layout, and releases
 * them again in unbind. The constructor looks up each view by id and casts it to the field's type.
 * Required lookups throw IllegalStateException if the view is missing or of the wrong type. The
 * two optional ones, divider and emptySpace, are left null when the layout lacks them. unbind can
 * run only once per instance.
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

public class StandingsKboViewHolder_ViewBinding implements Unbinder {
  private StandingsKboViewHolder target;

  public StandingsKboViewHolder_ViewBinding(StandingsKboViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order. A failed required lookup stops the constructor, leaving the
    // remaining fields unset.
    target.standingsRow = Utils.findRequiredViewAsType(source, R.id.standingsRow, "field 'standingsRow'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.standingsKboRank = Utils.findRequiredViewAsType(source, R.id.standingsKboRank, "field 'standingsKboRank'", TextView.class);
    target.standingsKboTeamEmblem = Utils.findRequiredViewAsType(source, R.id.standingsKboTeamEmblem, "field 'standingsKboTeamEmblem'", ImageView.class);
    target.standingsKboName = Utils.findRequiredViewAsType(source, R.id.standingsKboName, "field 'standingsKboName'", TextView.class);
    target.standingsKboGP = Utils.findRequiredViewAsType(source, R.id.standingsKboGP, "field 'standingsKboGP'", TextView.class);
    target.standingsKboW = Utils.findRequiredViewAsType(source, R.id.standingsKboW, "field 'standingsKboW'", TextView.class);
    target.standingsKboD = Utils.findRequiredViewAsType(source, R.id.standingsKboD, "field 'standingsKboD'", TextView.class);
    target.standingsKboL = Utils.findRequiredViewAsType(source, R.id.standingsKboL, "field 'standingsKboL'", TextView.class);
    target.standingsKboPct = Utils.findRequiredViewAsType(source, R.id.standingsKboPct, "field 'standingsKboPct'", TextView.class);
    target.standingsKboGB = Utils.findRequiredViewAsType(source, R.id.standingsKboGB, "field 'standingsKboGB'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    // Optional lookups do not fail on a missing id, so layouts without a divider or spacer can
    // still be bound.
    target.divider = Utils.findOptionalViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    target.emptySpace = Utils.findOptionalViewAsType(source, R.id.emptySpace, "field 'emptySpace'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StandingsKboViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the holder is dropped before its fields are cleared, so this binding no
    // longer holds on to it.
    this.target = null;

    // Every bound field is set to null so the holder no longer references the views. Using the
    // holder after this point dereferences nulls.
    target.standingsRow = null;
    target.status = null;
    target.standingsKboRank = null;
    target.standingsKboTeamEmblem = null;
    target.standingsKboName = null;
    target.standingsKboGP = null;
    target.standingsKboW = null;
    target.standingsKboD = null;
    target.standingsKboL = null;
    target.standingsKboPct = null;
    target.standingsKboGB = null;
    target.team = null;
    target.divider = null;
    target.emptySpace = null;
  }
}
