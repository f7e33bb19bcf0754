/*
 * Looks up the fragment's views by id in the inflated root and assigns them to its fields when
 * ButterKnife.bind runs in onCreateView; unbind, called from onDestroyView, sets them back to
 * null. Five views are required and throw when missing, naming the field in the message.
 * wrappingScrollView and moveToTop are optional and may stay null, which is why the fragment
 * checks wrappingScrollView before use.
 */
package co.normetec.swips.main.transfer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class TransferFragment_ViewBinding implements Unbinder {
  private TransferFragment target;

  public TransferFragment_ViewBinding(TransferFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listVideos, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshNews, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.nothingAvailableText = Utils.findRequiredViewAsType(source, R.id.nothingAvailableText, "field 'nothingAvailableText'", TextView.class);
    target.nothingAvailable = Utils.findRequiredViewAsType(source, R.id.nothingAvailable, "field 'nothingAvailable'", RelativeLayout.class);
    target.nothingAvailableIcon = Utils.findRequiredViewAsType(source, R.id.notAvailableIcon, "field 'nothingAvailableIcon'", ImageView.class);
    target.wrappingScrollView = Utils.findOptionalViewAsType(source, R.id.wrappingScrollView, "field 'wrappingScrollView'", NestedScrollView.class);
    target.moveToTop = Utils.findOptionalViewAsType(source, R.id.moveToTop, "field 'moveToTop'", ImageButton.class);
  }

  /**
   * A second call throws IllegalStateException, so each binding can be unbound only once.
   * Afterwards the fragment's null checks on refreshLayout and the other views keep late callbacks
   * from using them.
   */
  @Override
  public void unbind() {
    TransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.nothingAvailableText = null;
    target.nothingAvailable = null;
    target.nothingAvailableIcon = null;
    target.wrappingScrollView = null;
    target.moveToTop = null;
  }
}
