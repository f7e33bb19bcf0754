/*
 * ButterKnife binding for the header holder. The constructor finds each view in the row and writes
 * it to the holder's fields, and unbind sets them to null; unbind can run only once.
 */
package co.normetec.swips.setting.viewAllFollowings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class ViewAllFollowingsHeaderViewHolder_ViewBinding implements Unbinder {
  private ViewAllFollowingsHeaderViewHolder target;

  @UiThread
  public ViewAllFollowingsHeaderViewHolder_ViewBinding(
      ViewAllFollowingsHeaderViewHolder target, View source) {
    this.target = target;

    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.adjPreferenceIcon = Utils.findRequiredViewAsType(source, R.id.adjPreferenceIcon, "field 'adjPreferenceIcon'", ImageView.class);
    // Optional lookups return null instead of throwing when the id is missing, which is why the
    // holder null-checks these two fields. The three lookups above throw if their view is absent.
    target.emptyLayout = Utils.findOptionalViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.adjPreferenceIconLayout = Utils.findOptionalViewAsType(source, R.id.adjPreferenceIconLayout, "field 'adjPreferenceIconLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllFollowingsHeaderViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.separator = null;
    target.heading = null;
    target.adjPreferenceIcon = null;
    target.emptyLayout = null;
    target.adjPreferenceIconLayout = null;
  }
}
