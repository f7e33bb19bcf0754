/*
 * ButterKnife binding for NonmatchInfoFragment: the constructor finds five views by id in the
 * inflated root and assigns them to the fragment's bound fields, and unbind nulls the same fields.
 * The fragment creates it through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package co.normetec.swips.details.nonmatch.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class NonmatchInfoFragment_ViewBinding implements Unbinder {
  private NonmatchInfoFragment target;

  public NonmatchInfoFragment_ViewBinding(NonmatchInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different type, so the layout must contain all five.
    target.nonmatchInfo = Utils.findRequiredViewAsType(source, R.id.nonmatchinfo, "field 'nonmatchInfo'", RecyclerView.class);
    target.notConnectedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshLayout, "field 'notConnectedRefreshLayout'", LinearLayout.class);
    target.notConnectedTextView = Utils.findRequiredViewAsType(source, R.id.notConnectedMessage, "field 'notConnectedTextView'", TextView.class);
    target.notConnectedRefreshButton = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshButton, "field 'notConnectedRefreshButton'", ImageView.class);
    target.nonmatchInfoRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nonmatchInfoRefreshLayout, "field 'nonmatchInfoRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NonmatchInfoFragment target = this.target;
    // A second unbind throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nonmatchInfo = null;
    target.notConnectedRefreshLayout = null;
    target.notConnectedTextView = null;
    target.notConnectedRefreshButton = null;
    target.nonmatchInfoRefreshLayout = null;
  }
}
