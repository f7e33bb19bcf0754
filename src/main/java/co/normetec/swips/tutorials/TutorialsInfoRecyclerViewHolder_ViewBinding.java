/*
 * Connects each view field of TutorialsInfoRecyclerViewHolder to its view in the row layout by
 * resource id, and unbind clears those fields again.
 */
package co.normetec.swips.tutorials;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TutorialsInfoRecyclerViewHolder_ViewBinding implements Unbinder {
  private TutorialsInfoRecyclerViewHolder target;

  public TutorialsInfoRecyclerViewHolder_ViewBinding(TutorialsInfoRecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the layout id and expected class; the quoted field name is the description
    // passed in for the error raised when a required view is missing or has the wrong type.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.representativeImage, "field 'itemImage'", ImageView.class);
    target.circularItemImage = Utils.findRequiredViewAsType(source, R.id.representativeCircularImage, "field 'circularItemImage'", CircleImageView.class);
    target.removeLeagueItem = Utils.findRequiredViewAsType(source, R.id.addOrRemoveItem, "field 'removeLeagueItem'", ImageView.class);
    target.leagueItem = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'leagueItem'", TextView.class);
  }

  @Override
  public void unbind() {
    TutorialsInfoRecyclerViewHolder target = this.target;
    // A binding can be released only once; a second unbind finds target already cleared and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views.
    target.emptyLayout = null;
    target.itemImage = null;
    target.circularItemImage = null;
    target.removeLeagueItem = null;
    target.leagueItem = null;
  }
}
