/*
 * Connects StandingsBaseballViewHolder's fields to the views of a row layout and clears them again
 * under ButterKnife's Unbinder contract. The constructor assigns every field by view id, and
 * unbind nulls them and may run only once.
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

public class StandingsBaseballViewHolder_ViewBinding implements Unbinder {
  private StandingsBaseballViewHolder target;

  /**
   * Required lookups throw, naming the field, when the id is absent or the view has the wrong
   * type, so every row layout must contain those views.
   */
  public StandingsBaseballViewHolder_ViewBinding(StandingsBaseballViewHolder target, View source) {
    this.target = target;

    target.standingsRow = Utils.findRequiredViewAsType(source, R.id.standingsRow, "field 'standingsRow'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.standingsBaseballRank = Utils.findRequiredViewAsType(source, R.id.standingsBaseballRank, "field 'standingsBaseballRank'", TextView.class);
    target.standingsBaseballTeamEmblem = Utils.findRequiredViewAsType(source, R.id.standingsBaseballTeamEmblem, "field 'standingsBaseballTeamEmblem'", ImageView.class);
    target.standingsBaseballName = Utils.findRequiredViewAsType(source, R.id.standingsBaseballName, "field 'standingsBaseballName'", TextView.class);
    target.standingsBaseballGP = Utils.findRequiredViewAsType(source, R.id.standingsBaseballGP, "field 'standingsBaseballGP'", TextView.class);
    target.standingsBaseballW = Utils.findRequiredViewAsType(source, R.id.standingsBaseballW, "field 'standingsBaseballW'", TextView.class);
    target.standingsBaseballL = Utils.findRequiredViewAsType(source, R.id.standingsBaseballL, "field 'standingsBaseballL'", TextView.class);
    target.standingsBaseballPCT = Utils.findRequiredViewAsType(source, R.id.standingsBaseballPCT, "field 'standingsBaseballPCT'", TextView.class);
    target.standingsBaseballGB = Utils.findRequiredViewAsType(source, R.id.standingsBaseballGB, "field 'standingsBaseballGB'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    // divider and emptySpace are optional lookups and stay null when the layout lacks them.
    target.divider = Utils.findOptionalViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    target.emptySpace = Utils.findOptionalViewAsType(source, R.id.emptySpace, "field 'emptySpace'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StandingsBaseballViewHolder target = this.target;
    // A second unbind throws, because the first clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.standingsRow = null;
    target.status = null;
    target.standingsBaseballRank = null;
    target.standingsBaseballTeamEmblem = null;
    target.standingsBaseballName = null;
    target.standingsBaseballGP = null;
    target.standingsBaseballW = null;
    target.standingsBaseballL = null;
    target.standingsBaseballPCT = null;
    target.standingsBaseballGB = null;
    target.team = null;
    target.divider = null;
    target.emptySpace = null;
  }
}
