/*
 * Generated view binding for LeftNavItemViewHolder: the constructor resolves nine views in the row
 * by id and assigns them to the holder's fields, and unbind sets them all back to null. Each
 * lookup throws if its id is missing from the row view or belongs to a different view class, with
 * the field name in the message.
 */
package co.normetec.swips.main.leftNav;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeftNavItemViewHolder_ViewBinding implements Unbinder {
  private LeftNavItemViewHolder target;

  public LeftNavItemViewHolder_ViewBinding(LeftNavItemViewHolder target, View source) {
    this.target = target;

    // personalPortrait must be a CircleImageView in the layout, not just any ImageView.
    target.personalPortrait = Utils.findRequiredViewAsType(source, R.id.personalPortrait, "field 'personalPortrait'", CircleImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", RelativeLayout.class);
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", ImageView.class);
    // The itemDivider field is filled from the leftNavItemDivider id, so the field name and the id
    // differ here.
    target.itemDivider = Utils.findRequiredViewAsType(source, R.id.leftNavItemDivider, "field 'itemDivider'", ImageView.class);
    target.bottomSpace2 = Utils.findRequiredViewAsType(source, R.id.bottomSpace2, "field 'bottomSpace2'", ImageView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeftNavItemViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalPortrait = null;
    target.icon = null;
    target.menuName = null;
    target.itemLayout = null;
    target.imageLayout = null;
    target.bottomSpace = null;
    target.itemDivider = null;
    target.bottomSpace2 = null;
    target.itemContainer = null;
  }
}
