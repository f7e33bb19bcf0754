/*
 * Looks up ViewFeedbackListActivity's views by id under a root view, assigns them to the
 * activity's fields, and hooks the home and moveBack views to activity methods through debounced
 * click listeners. Every lookup is required, so the constructor either binds all fields or throws.
 * unbind reverses the assignments and detaches both listeners.
 */
package co.normetec.swips.setting.feedback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

/**
 * Binds ViewFeedbackListActivity's views and click handlers to activity_board, the layout it
 * shares with BoardActivity. unbind may be called only once per binding.
 */
public class ViewFeedbackListActivity_ViewBinding implements Unbinder {
  private ViewFeedbackListActivity target;

  /**
   * Kept so unbind can remove the listener. Since both views are required, these stay set for the
   * whole life of the binding.
   */
  private View moveBackView;

  private View homeView;

  public ViewFeedbackListActivity_ViewBinding(ViewFeedbackListActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must already be
    // set, or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in statement order, so if a required view is missing, the fields assigned
   * before it stay set when the exception is thrown.
   */
  public ViewFeedbackListActivity_ViewBinding(final ViewFeedbackListActivity target, View source) {
    this.target = target;

    View view;
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", LinearLayout.class);
    target.boardFragment = Utils.findRequiredViewAsType(source, R.id.boardFragment, "field 'boardFragment'", FrameLayout.class);
    // The message names both the field and the click method, so a missing home view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'navigateBackToHomeActivity'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", FrameLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateBackToHomeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    moveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveBack();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewFeedbackListActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preloadViewLayout = null;
    target.preloadView = null;
    target.wholeView = null;
    target.boardFragment = null;
    target.home = null;
    target.moveBack = null;
    target.name = null;
    target.headerLayout = null;

    // No null check is needed here: the constructor either stored both views or threw, and the
    // target check above stops a second call from reaching this point.
    homeView.setOnClickListener(null);
    homeView = null;
    moveBackView.setOnClickListener(null);
    moveBackView = null;
  }
}
