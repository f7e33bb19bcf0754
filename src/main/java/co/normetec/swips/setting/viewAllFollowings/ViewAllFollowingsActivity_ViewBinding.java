/*
 * ButterKnife binding that finds the ViewAllFollowingsActivity's views, stores them in its fields
 * and wires the back button to moveBack. unbind undoes all of it.
 */
package co.normetec.swips.setting.viewAllFollowings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class ViewAllFollowingsActivity_ViewBinding implements Unbinder {
  private ViewAllFollowingsActivity target;

  private View endThisPageView;

  @UiThread
  public ViewAllFollowingsActivity_ViewBinding(ViewAllFollowingsActivity target) {
    // With no source view given, the lookup starts from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllFollowingsActivity_ViewBinding(final ViewAllFollowingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", LinearLayout.class);
    target.allFollowings = Utils.findRequiredViewAsType(source, R.id.allFollowings, "field 'allFollowings'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
    // The moveBack view is both stored as a field and given a click listener, so it is also kept
    // in endThisPageView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'endThisPage' and method 'moveBack'");
    target.endThisPage = Utils.castView(view, R.id.moveBack, "field 'endThisPage'", FrameLayout.class);
    endThisPageView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap calls moveBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moveBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllFollowingsActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.wholeView = null;
    target.allFollowings = null;
    target.title = null;
    target.endThisPage = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    endThisPageView.setOnClickListener(null);
    endThisPageView = null;
  }
}
