/*
 * Fills the holder's four view fields with views found by id in the row layout, and clears them
 * again on unbind. Each lookup names its field so that a missing view, or one of the wrong type,
 * raises an error naming that field.
 */
package co.normetec.swips.setting.adjustPushItems.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class AdjustIndividualPushItemsViewHolder_ViewBinding implements Unbinder {
  private AdjustIndividualPushItemsViewHolder target;

  public AdjustIndividualPushItemsViewHolder_ViewBinding(AdjustIndividualPushItemsViewHolder target,
      View source) {
    this.target = target;

    target.typeB1SliderText = Utils.findRequiredViewAsType(source, R.id.typeB1SliderText, "field 'typeB1SliderText'", TextView.class);
    target.typeB1SliderSlider = Utils.findRequiredViewAsType(source, R.id.typeB1SliderSlider, "field 'typeB1SliderSlider'", ImageView.class);
    target.typeB1SliderLayout = Utils.findRequiredViewAsType(source, R.id.typeB1SliderLayout, "field 'typeB1SliderLayout'", RelativeLayout.class);
    target.dividingBottomLine = Utils.findRequiredViewAsType(source, R.id.dividingBottomLine, "field 'dividingBottomLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdjustIndividualPushItemsViewHolder target = this.target;
    // unbind works once: target is nulled below, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeB1SliderText = null;
    target.typeB1SliderSlider = null;
    target.typeB1SliderLayout = null;
    target.dividingBottomLine = null;
  }
}
