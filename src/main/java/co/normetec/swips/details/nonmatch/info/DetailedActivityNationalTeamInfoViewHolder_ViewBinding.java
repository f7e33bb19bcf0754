/*
 * Connects the four annotated views of the national team info holder to views in the given root,
 * and nulls them on unbind. The hand-found cell views of that holder are not touched here.
 */
package co.normetec.swips.details.nonmatch.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class DetailedActivityNationalTeamInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a null value marks the bindings as cleared.
   */
  private DetailedActivityNationalTeamInfoViewHolder target;

  public DetailedActivityNationalTeamInfoViewHolder_ViewBinding(DetailedActivityNationalTeamInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type throws while the holder is
    // being built.
    target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.wholeLayout, "field 'wholeLayout'", LinearLayout.class);
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogo'", ImageView.class);
    target.leagueTopInfo = Utils.findRequiredViewAsType(source, R.id.leagueTopInfo, "field 'leagueTopInfo'", TextView.class);
    target.leagueBottomInfo = Utils.findRequiredViewAsType(source, R.id.leagueBottomInfo, "field 'leagueBottomInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the views are cleared, so calling unbind twice throws.
    DetailedActivityNationalTeamInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeLayout = null;
    target.leagueLogo = null;
    target.leagueTopInfo = null;
    target.leagueBottomInfo = null;
  }
}
