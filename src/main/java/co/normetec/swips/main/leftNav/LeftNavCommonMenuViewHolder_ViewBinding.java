/*
 * Generated view binding for LeftNavCommonMenuViewHolder: the constructor looks up the icon, the
 * label and two layouts in the row view by id and writes them into the holder's fields, and unbind
 * drops them again. findRequiredViewAsType throws if an id is missing or has another view class,
 * naming the field in the message.
 */
package co.normetec.swips.main.leftNav;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class LeftNavCommonMenuViewHolder_ViewBinding implements Unbinder {
  private LeftNavCommonMenuViewHolder target;

  public LeftNavCommonMenuViewHolder_ViewBinding(LeftNavCommonMenuViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeftNavCommonMenuViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.menuName = null;
    target.itemLayout = null;
    target.itemContainer = null;
  }
}
