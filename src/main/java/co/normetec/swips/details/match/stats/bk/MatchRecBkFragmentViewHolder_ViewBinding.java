/*
 * Binds and unbinds the views of MatchRecBkFragmentViewHolder by id through ButterKnife. The
 * constructor fills each annotated field from the row view, and unbind clears them again.
 */
package co.normetec.swips.details.match.stats.bk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchRecBkFragmentViewHolder_ViewBinding implements Unbinder {
  private MatchRecBkFragmentViewHolder target;

  @UiThread
  public MatchRecBkFragmentViewHolder_ViewBinding(MatchRecBkFragmentViewHolder target,
      View source) {
    this.target = target;

    // Required lookups fail with the quoted field name when the id is missing. divider is looked
    // up as optional and stays null when absent.
    target.emptySpace = Utils.findRequiredViewAsType(source, R.id.emptySpace, "field 'emptySpace'", RelativeLayout.class);
    target.match_records_layout = Utils.findRequiredViewAsType(source, R.id.match_records_layout, "field 'match_records_layout'", LinearLayout.class);
    target.itemCategory = Utils.findRequiredViewAsType(source, R.id.itemCategory, "field 'itemCategory'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.wholeTextView = Utils.findRequiredViewAsType(source, R.id.wholeTextView, "field 'wholeTextView'", TextView.class);
    target.divider = Utils.findOptionalViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchRecBkFragmentViewHolder target = this.target;
    // Unbinding twice throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptySpace = null;
    target.match_records_layout = null;
    target.itemCategory = null;
    target.itemName = null;
    target.wholeTextView = null;
    target.divider = null;
  }
}
