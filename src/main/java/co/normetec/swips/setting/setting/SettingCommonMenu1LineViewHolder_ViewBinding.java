/*
 * Finds the single-line row's layout, icon, label, arrow and spacer views by id and stores them in
 * the holder's fields; unbind sets them back to null.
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

public class SettingCommonMenu1LineViewHolder_ViewBinding implements Unbinder {
  private SettingCommonMenu1LineViewHolder target;

  public SettingCommonMenu1LineViewHolder_ViewBinding(SettingCommonMenu1LineViewHolder target,
                                                      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or names a view of another type,
    // so the holder fails when it is built rather than on its first bind.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'",
        RelativeLayout.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'",
        ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'",
        TextView.class);
    target.moveToDetailedView = Utils.findRequiredViewAsType(source, R.id.moveToDetailedView, "field 'moveToDetailedView'",
        ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingCommonMenu1LineViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind reaches the check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so bindData would fail if called on this
    // holder again.
    target.itemLayout = null;
    target.iconImage = null;
    target.menuName = null;
    target.moveToDetailedView = null;
    target.emptyLayout = null;
  }
}
