/*
 * Finds the six views of a data-level preference row by id, including the bottom line image, and
 * assigns them to the holder; unbind clears them all. Each lookup throws if the id is missing from
 * the layout or the view has another type.
 */
package co.normetec.swips.setting.changePreference.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class ChangeDataLevelPreferenceViewHolder_ViewBinding implements Unbinder {
  private ChangeDataLevelPreferenceViewHolder target;

  /**
   * ButterKnife.bind invokes this from the holder's constructor, so every field is set before
   * setTypeface or bindData runs.
   */
  public ChangeDataLevelPreferenceViewHolder_ViewBinding(ChangeDataLevelPreferenceViewHolder target,
      View source) {
    this.target = target;

    target.typeASettingBasicSettingCheckImage = Utils.findRequiredViewAsType(source, R.id.typeASettingBasicSettingCheckImage, "field 'typeASettingBasicSettingCheckImage'", ImageView.class);
    target.typeASettingBasicTopText = Utils.findRequiredViewAsType(source, R.id.typeASettingBasicTopText, "field 'typeASettingBasicTopText'", TextView.class);
    target.typeASettingBasicBottomText = Utils.findRequiredViewAsType(source, R.id.typeASettingBasicBottomText, "field 'typeASettingBasicBottomText'", TextView.class);
    target.typeASettingBasicTextLayout = Utils.findRequiredViewAsType(source, R.id.typeASettingBasicTextLayout, "field 'typeASettingBasicTextLayout'", LinearLayout.class);
    target.typeASettingBasicLayout = Utils.findRequiredViewAsType(source, R.id.typeASettingBasicLayout, "field 'typeASettingBasicLayout'", RelativeLayout.class);
    target.bottomLineLight = Utils.findRequiredViewAsType(source, R.id.bottomLineLight, "field 'bottomLineLight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeDataLevelPreferenceViewHolder target = this.target;
    // Guards against a second unbind: the first call sets target to null, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeASettingBasicSettingCheckImage = null;
    target.typeASettingBasicTopText = null;
    target.typeASettingBasicBottomText = null;
    target.typeASettingBasicTextLayout = null;
    target.typeASettingBasicLayout = null;
    target.bottomLineLight = null;
  }
}
