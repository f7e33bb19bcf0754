/*
 * Connects BoardActivity's view fields to views in its layout with Butter Knife, and wires two
 * click handlers. It finds each view by id under a root view, casts it to the field's type and
 * stores it on the activity. The moveBack and home views are also kept here so unbind can detach
 * their listeners. unbind clears every field and listener and may run only once.
 */
package co.normetec.swips.board;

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

public class BoardActivity_ViewBinding implements Unbinder {
  private BoardActivity target;

  private View moveBackView;

  private View homeView;

  public BoardActivity_ViewBinding(BoardActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    // The activity must already have set its content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BoardActivity_ViewBinding(final BoardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists. The description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    moveBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. A fast double tap therefore calls moveBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveBack();
      }
    });
    // Views without a click handler are looked up and cast in one step, and nothing extra is kept
    // for them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'navigateBackToHomeActivity'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", FrameLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateBackToHomeActivity();
      }
    });
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.boardFragment = Utils.findRequiredViewAsType(source, R.id.boardFragment, "field 'boardFragment'", FrameLayout.class);
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoardActivity target = this.target;
    // A second unbind fails here instead of trying to clear views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moveBack = null;
    target.name = null;
    target.home = null;
    target.headerLayout = null;
    target.boardFragment = null;
    target.preloadView = null;
    target.preloadViewLayout = null;
    target.wholeView = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity, which
    // lets the activity be released once its views are gone.
    moveBackView.setOnClickListener(null);
    moveBackView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
