/*
 * Links the fields of StandingsViewAllStandings to its row layout, and nulls them in unbind. Each
 * of the four lookups is required and throws IllegalStateException if its view is missing. unbind
 * works only once.
 */
package co.normetec.swips.details.common.standings.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class StandingsViewAllStandings_ViewBinding implements Unbinder {
  private StandingsViewAllStandings target;

  public StandingsViewAllStandings_ViewBinding(StandingsViewAllStandings target, View source) {
    this.target = target;

    // topMargin is looked up as a plain View with no type check, because the field is declared as
    // View.
    target.topMargin = Utils.findRequiredView(source, R.id.topMargin, "field 'topMargin'");
    target.viewAllStandingsLayout = Utils.findRequiredViewAsType(source, R.id.viewAllStandingsLayout, "field 'viewAllStandingsLayout'", LinearLayout.class);
    target.viewAllStandingsParentLayout = Utils.findRequiredViewAsType(source, R.id.viewAllStandingsParentLayout, "field 'viewAllStandingsParentLayout'", RelativeLayout.class);
    target.viewAllStandingsTextView = Utils.findRequiredViewAsType(source, R.id.viewAllStandingsTextView, "field 'viewAllStandingsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StandingsViewAllStandings target = this.target;
    // A repeat unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topMargin = null;
    target.viewAllStandingsLayout = null;
    target.viewAllStandingsParentLayout = null;
    target.viewAllStandingsTextView = null;
  }
}
