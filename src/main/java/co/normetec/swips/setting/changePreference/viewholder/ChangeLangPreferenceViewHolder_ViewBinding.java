/*
 * Finds the four views of a language row by id and assigns them to the holder's fields; unbind
 * sets them to null. Each lookup throws if the id is missing from the layout or the view has
 * another type.
 */
package co.normetec.swips.setting.changePreference.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class ChangeLangPreferenceViewHolder_ViewBinding implements Unbinder {
  private ChangeLangPreferenceViewHolder target;

  /**
   * ButterKnife.bind calls this from the holder's constructor, before setThemeType or either bind
   * method.
   */
  public ChangeLangPreferenceViewHolder_ViewBinding(ChangeLangPreferenceViewHolder target,
      View source) {
    this.target = target;

    target.typeB1SettingBasicSettingCheckImage = Utils.findRequiredViewAsType(source, R.id.typeB1SettingBasicSettingCheckImage, "field 'typeB1SettingBasicSettingCheckImage'", ImageView.class);
    target.typeB1SettingBasicText = Utils.findRequiredViewAsType(source, R.id.typeB1SettingBasicText, "field 'typeB1SettingBasicText'", TextView.class);
    target.typeB1SettingBasicLayout = Utils.findRequiredViewAsType(source, R.id.typeB1SettingBasicLayout, "field 'typeB1SettingBasicLayout'", RelativeLayout.class);
    target.bottomLineLight = Utils.findRequiredViewAsType(source, R.id.bottomLineLight, "field 'bottomLineLight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeLangPreferenceViewHolder target = this.target;
    // The first unbind sets target to null, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeB1SettingBasicSettingCheckImage = null;
    target.typeB1SettingBasicText = null;
    target.typeB1SettingBasicLayout = null;
    target.bottomLineLight = null;
  }
}
