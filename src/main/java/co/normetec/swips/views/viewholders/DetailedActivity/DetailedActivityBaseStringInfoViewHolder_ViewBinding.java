/*
 * ButterKnife binder for DetailedActivityBaseStringInfoViewHolder. The constructor writes the
 * looked-up views into the holder's fields, and unbind sets them back to null so the holder stops
 * referencing the view tree.
 */
package co.normetec.swips.views.viewholders.DetailedActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class DetailedActivityBaseStringInfoViewHolder_ViewBinding implements Unbinder {
  private DetailedActivityBaseStringInfoViewHolder target;

  public DetailedActivityBaseStringInfoViewHolder_ViewBinding(
      DetailedActivityBaseStringInfoViewHolder target, View source) {
    this.target = target;

    target.itemCategory = Utils.findRequiredViewAsType(source, R.id.itemCategory, "field 'itemCategory'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    // The divider uses the optional lookup, which gives null instead of throwing when the layout
    // lacks the view. The two text views are required lookups and fail at bind time if missing.
    target.dividerSeasonStat = Utils.findOptionalViewAsType(source, R.id.pl01_divider_seasonstat, "field 'dividerSeasonStat'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailedActivityBaseStringInfoViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCategory = null;
    target.itemName = null;
    target.dividerSeasonStat = null;
  }
}
