/*
 * Binds the match review activity's views into its fields and routes clicks on the back control to
 * moveBack; unbind reverses both. The one-argument constructor uses the window's decor view as the
 * lookup root, so it has to run after the content view has been set. Each required lookup throws
 * if the id is absent or the view has the wrong type, and unbind throws if it is called twice.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchReviewActivity_ViewBinding implements Unbinder {
  private MatchReviewActivity target;

  /**
   * Keeps its own reference to the back view so that unbind can still remove the click listener
   * after the target's moveBack field has been nulled.
   */
  private View view2131689657;

  @UiThread
  public MatchReviewActivity_ViewBinding(MatchReviewActivity target) {
    // getDecorView is the root of the whole window, so any id in the set content view can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchReviewActivity_ViewBinding(final MatchReviewActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.entireLayout = Utils.findRequiredViewAsType(source, R.id.entireLayout, "field 'entireLayout'", RelativeLayout.class);
    // The back view is fetched as a plain View first so the listener can be attached to it. It is
    // then cast for the FrameLayout field.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    view2131689657 = view;
    // The debouncing listener suppresses repeat clicks arriving in quick succession, so a double
    // tap triggers moveBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBack();
      }
    });
    target.matchReviewSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.matchReviewSwipeRefreshLayout, "field 'matchReviewSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.entireRecyclerView = Utils.findRequiredViewAsType(source, R.id.entireRecyclerView, "field 'entireRecyclerView'", RecyclerView.class);
    target.notConnectedRefreshButton = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshButton, "field 'notConnectedRefreshButton'", ImageView.class);
    target.notConnectedMessage = Utils.findRequiredViewAsType(source, R.id.notConnectedMessage, "field 'notConnectedMessage'", TextView.class);
    target.notConnectedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshLayout, "field 'notConnectedRefreshLayout'", LinearLayout.class);
    target.scrollMore = Utils.findRequiredViewAsType(source, R.id.scrollMore, "field 'scrollMore'", LinearLayout.class);
    target.scrollMoreText = Utils.findRequiredViewAsType(source, R.id.scrollMoreText, "field 'scrollMoreText'", TextView.class);
    // summaryView is looked up under a different id from its field name and is kept as a plain
    // View with no cast.
    target.summaryView = Utils.findRequiredView(source, R.id.reviewSummaryLayout, "field 'summaryView'");
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
  }

  /**
   * Clears this.target before touching the fields, so a second call hits the null check and throws
   * instead of nulling twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.entireLayout = null;
    target.moveBack = null;
    target.matchReviewSwipeRefreshLayout = null;
    target.entireRecyclerView = null;
    target.notConnectedRefreshButton = null;
    target.notConnectedMessage = null;
    target.notConnectedRefreshLayout = null;
    target.scrollMore = null;
    target.scrollMoreText = null;
    target.summaryView = null;
    target.preloadView = null;
    target.preloadViewLayout = null;

    // Removing the listener drops the anonymous class, which captures the target activity, so the
    // view no longer holds a reference to it.
    view2131689657.setOnClickListener(null);
    view2131689657 = null;
  }
}
