/*
 * Finds the slider row's icon, label and switch views by id and stores them in the holder's
 * fields; unbind clears them again.
 */
package co.normetec.swips.setting.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class SettingCommonMenu1LineSliderViewHolder_ViewBinding implements Unbinder {
  private SettingCommonMenu1LineSliderViewHolder target;

  public SettingCommonMenu1LineSliderViewHolder_ViewBinding(SettingCommonMenu1LineSliderViewHolder target,
                                                      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, so the
    // holder cannot be built from the wrong layout.
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'", TextView.class);
    target.onOff = Utils.findRequiredViewAsType(source, R.id.onOff, "field 'onOff'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingCommonMenu1LineSliderViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.menuName = null;
    target.onOff = null;
  }
}
