/*
 * Connects each annotated field of StandingsBasketballViewHolder to its view in the row layout,
 * and later disconnects them. ButterKnife.bind in the holder's constructor creates an instance of
 * this class for the holder's root view. The constructor resolves every id against that view and
 * writes the typed result straight into the holder's package-private fields, which is why those
 * fields cannot be private. unbind clears the same fields so the holder no longer keeps the views
 * reachable.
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

public class StandingsBasketballViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  private StandingsBasketballViewHolder target;

  public StandingsBasketballViewHolder_ViewBinding(StandingsBasketballViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws when the layout lacks the id or the view has another type. A
    // mismatched layout is therefore caught at construction rather than at the first bind.
    target.standingsRow = Utils.findRequiredViewAsType(source, R.id.standingsRow, "field 'standingsRow'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.standingsBasketballRank = Utils.findRequiredViewAsType(source, R.id.standingsBasketballRank, "field 'standingsBasketballRank'", TextView.class);
    target.standingsBasketballTeamEmblem = Utils.findRequiredViewAsType(source, R.id.standingsBasketballTeamEmblem, "field 'standingsBasketballTeamEmblem'", ImageView.class);
    target.standingsBasketballName = Utils.findRequiredViewAsType(source, R.id.standingsBasketballName, "field 'standingsBasketballName'", TextView.class);
    target.standingsBasketballW = Utils.findRequiredViewAsType(source, R.id.standingsBasketballW, "field 'standingsBasketballW'", TextView.class);
    target.standingsBasketballL = Utils.findRequiredViewAsType(source, R.id.standingsBasketballL, "field 'standingsBasketballL'", TextView.class);
    target.standingsBasketballPCT = Utils.findRequiredViewAsType(source, R.id.standingsBasketballPCT, "field 'standingsBasketballPCT'", TextView.class);
    target.standingsBasketballGB = Utils.findRequiredViewAsType(source, R.id.standingsBasketballGB, "field 'standingsBasketballGB'", TextView.class);
    target.standingsBasketballGP = Utils.findRequiredViewAsType(source, R.id.standingsBasketballGP, "field 'standingsBasketballGP'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    // divider and emptySpace use optional lookups, which leave the field null when the layout has
    // no such id.
    target.divider = Utils.findOptionalViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    target.emptySpace = Utils.findOptionalViewAsType(source, R.id.emptySpace, "field 'emptySpace'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StandingsBasketballViewHolder target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to the holder needs a
    // line in both places.
    target.standingsRow = null;
    target.status = null;
    target.standingsBasketballRank = null;
    target.standingsBasketballTeamEmblem = null;
    target.standingsBasketballName = null;
    target.standingsBasketballW = null;
    target.standingsBasketballL = null;
    target.standingsBasketballPCT = null;
    target.standingsBasketballGB = null;
    target.standingsBasketballGP = null;
    target.team = null;
    target.divider = null;
    target.emptySpace = null;
  }
}
