/*
 * Looks up the three views of MatchPreviewTransferInOutViewHolder by resource ID in the row view
 * and stores them in its fields, then nulls them in unbind, which throws if called a second time.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchPreviewTransferInOutViewHolder_ViewBinding implements Unbinder {
  private MatchPreviewTransferInOutViewHolder target;

  public MatchPreviewTransferInOutViewHolder_ViewBinding(
      MatchPreviewTransferInOutViewHolder target, View source) {
    this.target = target;

    // marginTop uses the untyped lookup because the field is a plain View; a missing ID still
    // throws with the quoted field description.
    target.marginTop = Utils.findRequiredView(source, R.id.marginTop, "field 'marginTop'");
    target.statName = Utils.findRequiredViewAsType(source, R.id.statName, "field 'statName'", TextView.class);
    target.entireLayout = Utils.findRequiredViewAsType(source, R.id.entireLayout, "field 'entireLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchPreviewTransferInOutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marginTop = null;
    target.statName = null;
    target.entireLayout = null;
  }
}
