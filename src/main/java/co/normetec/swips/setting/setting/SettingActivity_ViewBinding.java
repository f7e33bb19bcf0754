/*
 * Finds SettingActivity's views by resource id and writes them straight into the activity's
 * fields, then routes clicks on the moveBack view to the activity's moveBack method. unbind undoes
 * both steps, and it may run only once.
 */
package co.normetec.swips.setting.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import com.google.android.material.appbar.AppBarLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View moveBackView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Views are looked up from the window's decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. A layout
    // that drops one of these ids therefore fails here, not later in use.
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", AppBarLayout.class);
    target.settingRecyclerview = Utils.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'settingRecyclerview'", RecyclerView.class);
    target.navViewContainer = Utils.findRequiredViewAsType(source, R.id.leftNav, "field 'navViewContainer'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    // The view is kept so unbind can remove its click listener.
    moveBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moveBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeView = null;
    target.settingRecyclerview = null;
    target.navViewContainer = null;
    target.name = null;
    target.moveBack = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    moveBackView.setOnClickListener(null);
    moveBackView = null;
  }
}
