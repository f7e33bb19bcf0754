/*
 * Connects LeSeRvVH's annotated fields to the views of its row layout, and later clears them. The
 * constructor looks up each id in source and casts it to the field's type. A missing view or a
 * wrong type makes the lookup throw, and the message uses the quoted field name. unbind clears the
 * target before nulling the seven fields, so calling it a second time throws
 * IllegalStateException.
 */
package co.normetec.swips.setting.leagueSelection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class LeSeRvVH_ViewBinding implements Unbinder {
  private LeSeRvVH target;

  /**
   * Each lookup is required, so the holder can never end up with a null field here. The first
   * missing id stops binding.
   */
  public LeSeRvVH_ViewBinding(LeSeRvVH target, View source) {
    this.target = target;

    target.checkDetailedActivity = Utils.findRequiredViewAsType(source, R.id.checkDetailedActivity, "field 'checkDetailedActivity'", ImageView.class);
    target.leagueLogoDetailedActivity = Utils.findRequiredViewAsType(source, R.id.leagueLogoDetailedActivity, "field 'leagueLogoDetailedActivity'", ImageView.class);
    target.countryFlagDetailedActivity = Utils.findRequiredViewAsType(source, R.id.countryFlagDetailedActivity, "field 'countryFlagDetailedActivity'", ImageView.class);
    target.leagueNameDetailedActivity = Utils.findRequiredViewAsType(source, R.id.leagueNameDetailedActivity, "field 'leagueNameDetailedActivity'", TextView.class);
    target.emptySpace = Utils.findRequiredViewAsType(source, R.id.emptySpace, "field 'emptySpace'", LinearLayout.class);
    target.line2Down = Utils.findRequiredViewAsType(source, R.id.line2Down, "field 'line2Down'", ImageView.class);
    target.nationalTeamsLeagueNoti = Utils.findRequiredViewAsType(source, R.id.nationalTeamsLeagueNoti, "field 'nationalTeamsLeagueNoti'", TextView.class);
  }

  @Override
  public void unbind() {
    LeSeRvVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeat call to unbind hits the check
    // above.
    this.target = null;

    target.checkDetailedActivity = null;
    target.leagueLogoDetailedActivity = null;
    target.countryFlagDetailedActivity = null;
    target.leagueNameDetailedActivity = null;
    target.emptySpace = null;
    target.line2Down = null;
    target.nationalTeamsLeagueNoti = null;
  }
}
