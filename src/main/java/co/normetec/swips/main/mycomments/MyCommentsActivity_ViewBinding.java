/*
 * Binds the views of a MyCommentsActivity layout to its fields and wires the back button to the
 * activity's moveBack method. The constructor looks up each view by id under a root view and fails
 * when one is missing or of the wrong type. unbind later clears every bound field and removes the
 * click listener, and may run only once per binding.
 */
package co.normetec.swips.main.mycomments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import com.google.android.gms.ads.AdView;

public class MyCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private MyCommentsActivity target;

  /**
   * Keeps the back button view so unbind can remove its click listener.
   */
  private View view2131296393;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public MyCommentsActivity_ViewBinding(MyCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentsActivity_ViewBinding(final MyCommentsActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type.
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.bannerAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_ad_container, "field 'bannerAdContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    view2131296393 = view;
    // DebouncingOnClickListener ignores repeated clicks arriving before it re-enables itself, so a
    // quick double tap does not run moveBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moveBack(clicked);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.notAvailableIcon = Utils.findRequiredViewAsType(source, R.id.notAvailableIcon, "field 'notAvailableIcon'", ImageView.class);
    target.notAvailableTextView = Utils.findRequiredViewAsType(source, R.id.notAvailableTextView, "field 'notAvailableTextView'", TextView.class);
    target.notAvailableLayout = Utils.findRequiredViewAsType(source, R.id.notAvailableLayout, "field 'notAvailableLayout'", RelativeLayout.class);
    target.notConnectedRefreshButton = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshButton, "field 'notConnectedRefreshButton'", ImageView.class);
    target.notConnectedMessage = Utils.findRequiredViewAsType(source, R.id.notConnectedMessage, "field 'notConnectedMessage'", TextView.class);
    target.notConnectedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshLayout, "field 'notConnectedRefreshLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeView = null;
    target.adView = null;
    target.bannerAdContainer = null;
    target.moveBack = null;
    target.name = null;
    target.recyclerView = null;
    target.notAvailableIcon = null;
    target.notAvailableTextView = null;
    target.notAvailableLayout = null;
    target.notConnectedRefreshButton = null;
    target.notConnectedMessage = null;
    target.notConnectedRefreshLayout = null;
    target.refreshLayout = null;
    target.preloadView = null;
    target.preloadViewLayout = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
