/*
 * Finds the five views of an alarm-preference row by id and assigns them to the holder's fields;
 * unbind sets them back to null. Each lookup throws if its id is missing from the row's layout or
 * the view has another type.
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

public class ChangeAlarmPreferenceViewHolder_ViewBinding implements Unbinder {
  private ChangeAlarmPreferenceViewHolder target;

  /**
   * ButterKnife.bind calls this from the holder's constructor, so the fields are filled before any
   * setTypeface or bindData call.
   */
  public ChangeAlarmPreferenceViewHolder_ViewBinding(ChangeAlarmPreferenceViewHolder target,
      View source) {
    this.target = target;

    target.typeASettingAlarmSettingCheckImage = Utils.findRequiredViewAsType(source, R.id.typeASettingAlarmSettingCheckImage, "field 'typeASettingAlarmSettingCheckImage'", ImageView.class);
    target.typeASettingAlarmTopText = Utils.findRequiredViewAsType(source, R.id.typeASettingAlarmTopText, "field 'typeASettingAlarmTopText'", TextView.class);
    target.typeASettingAlarmBottomText = Utils.findRequiredViewAsType(source, R.id.typeASettingAlarmBottomText, "field 'typeASettingAlarmBottomText'", TextView.class);
    target.typeASettingAlarmTextLayout = Utils.findRequiredViewAsType(source, R.id.typeASettingAlarmTextLayout, "field 'typeASettingAlarmTextLayout'", LinearLayout.class);
    target.typeASettingAlarmLayout = Utils.findRequiredViewAsType(source, R.id.typeASettingAlarmLayout, "field 'typeASettingAlarmLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChangeAlarmPreferenceViewHolder target = this.target;
    // Only the first unbind succeeds. It sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeASettingAlarmSettingCheckImage = null;
    target.typeASettingAlarmTopText = null;
    target.typeASettingAlarmBottomText = null;
    target.typeASettingAlarmTextLayout = null;
    target.typeASettingAlarmLayout = null;
  }
}
