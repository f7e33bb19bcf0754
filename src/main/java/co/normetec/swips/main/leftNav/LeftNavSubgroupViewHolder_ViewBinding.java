/*
 * Generated view binding for LeftNavSubgroupViewHolder: the constructor finds the six header views
 * by id and stores them in the holder, and unbind nulls them. A missing id or a view of another
 * class makes the lookup throw, naming the field.
 */
package co.normetec.swips.main.leftNav;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class LeftNavSubgroupViewHolder_ViewBinding implements Unbinder {
  private LeftNavSubgroupViewHolder target;

  public LeftNavSubgroupViewHolder_ViewBinding(LeftNavSubgroupViewHolder target, View source) {
    this.target = target;

    target.subgroupLayout = Utils.findRequiredViewAsType(source, R.id.subgroupLayout, "field 'subgroupLayout'", LinearLayout.class);
    target.plainText = Utils.findRequiredViewAsType(source, R.id.plainText, "field 'plainText'", TextView.class);
    // The openRightNav field is filled from the openFeed id, so the field name and the id differ.
    target.openRightNav = Utils.findRequiredViewAsType(source, R.id.openFeed, "field 'openRightNav'", ImageView.class);
    target.emptySpace = Utils.findRequiredViewAsType(source, R.id.emptySpace, "field 'emptySpace'", LinearLayout.class);
    target.emptySpace2 = Utils.findRequiredViewAsType(source, R.id.emptySpace2, "field 'emptySpace2'", LinearLayout.class);
    target.hotEventStar = Utils.findRequiredViewAsType(source, R.id.hotEventStar, "field 'hotEventStar'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeftNavSubgroupViewHolder target = this.target;
    // Because target is nulled first, calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subgroupLayout = null;
    target.plainText = null;
    target.openRightNav = null;
    target.emptySpace = null;
    target.emptySpace2 = null;
    target.hotEventStar = null;
  }
}
