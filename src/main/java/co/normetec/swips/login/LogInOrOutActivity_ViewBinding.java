/*
 * Wires LogInOrOutActivity's three view fields and its back-button click to views found under a
 * root view, which defaults to the window's decor view. Each lookup is required, so a missing ID
 * or a wrong type fails the constructor. unbind clears the fields and the listener, and it may be
 * called only once.
 */
package co.normetec.swips.login;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class LogInOrOutActivity_ViewBinding implements Unbinder {
  private LogInOrOutActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view2131362970;

  public LogInOrOutActivity_ViewBinding(LogInOrOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogInOrOutActivity_ViewBinding(final LogInOrOutActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.moveBack, "method 'moveBack'");
    view2131362970 = view;
    // The debouncing listener drops rapid repeat clicks before they call moveBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogInOrOutActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.preloadViewLayout = null;
    target.preloadView = null;

    view2131362970.setOnClickListener(null);
    view2131362970 = null;
  }
}
