/*
 * Finds the two-line row's six views by id and stores them in the holder's fields; unbind clears
 * them again.
 */
package co.normetec.swips.setting.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class SettingCommonMenu2LinesViewHolder_ViewBinding implements Unbinder {
  private SettingCommonMenu2LinesViewHolder target;

  public SettingCommonMenu2LinesViewHolder_ViewBinding(SettingCommonMenu2LinesViewHolder target,
                                                       View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw when the holder is built, and the
    // quoted field name appears in that error.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'",
        RelativeLayout.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'",
        ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'",
        TextView.class);
    target.menuChoices = Utils.findRequiredViewAsType(source, R.id.menuChoices,
        "field 'menuChoices'", TextView.class);
    target.moveToDetailedView = Utils.findRequiredViewAsType(source, R.id.moveToDetailedView, "field 'moveToDetailedView'",
            ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'",
            LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingCommonMenu2LinesViewHolder target = this.target;
    // Unbinding twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are cleared, so the holder's views cannot be used after this.
    target.itemLayout = null;
    target.iconImage = null;
    target.menuName = null;
    target.menuChoices = null;
    target.moveToDetailedView = null;
    target.emptyLayout = null;
  }
}
