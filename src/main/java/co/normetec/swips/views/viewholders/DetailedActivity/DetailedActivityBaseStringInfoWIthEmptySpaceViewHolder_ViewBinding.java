/*
 * ButterKnife binder for the empty-space holder. It runs the parent binder first, which fills the
 * parent class's fields. It then fills this class's own same-named fields plus the spacer and
 * image. unbind clears this class's fields first and then calls the parent's unbind.
 */
package co.normetec.swips.views.viewholders.DetailedActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.normetec.swips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder_ViewBinding extends DetailedActivityBaseStringInfoViewHolder_ViewBinding {
  private DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder target;

  public DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder_ViewBinding(
      DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder target, View source) {
    // The parent binder must run first so that the parent-class fields used by the inherited
    // bindData overloads are set.
    super(target, source);
    this.target = target;

    target.itemCategory = Utils.findRequiredViewAsType(source, R.id.itemCategory, "field 'itemCategory'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.emptySpace = Utils.findRequiredViewAsType(source, R.id.emptySpace, "field 'emptySpace'", LinearLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder target = this.target;
    // A second unbind throws here, before super.unbind, which has its own guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCategory = null;
    target.itemName = null;
    target.emptySpace = null;
    target.itemImage = null;

    // Called last, so the parent's fields are cleared after this class's own.
    super.unbind();
  }
}
