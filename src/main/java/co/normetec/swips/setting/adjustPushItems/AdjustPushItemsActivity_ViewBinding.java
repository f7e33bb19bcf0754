/*
 * Connects AdjustPushItemsActivity's layout to its fields and handlers. The constructor looks up
 * the recycler view and the title text view, and routes clicks on the complete and moveBack views
 * to onComplete and moveBack through ButterKnife's debouncing listeners. unbind undoes all of this
 * once.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class AdjustPushItemsActivity_ViewBinding implements Unbinder {
  private AdjustPushItemsActivity target;

  private View view7f0a0152;

  private View view7f0a049a;

  public AdjustPushItemsActivity_ViewBinding(AdjustPushItemsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set; a
    // missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public AdjustPushItemsActivity_ViewBinding(final AdjustPushItemsActivity target, View source) {
    this.target = target;

    View view;
    target.notificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificationRecyclerView, "field 'notificationRecyclerView'", RecyclerView.class);
    // The title field is looked up by R.id.name.
    target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete, "method 'onComplete'");
    view7f0a0152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moveBack, "method 'moveBack'");
    view7f0a049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdjustPushItemsActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationRecyclerView = null;
    target.title = null;

    view7f0a0152.setOnClickListener(null);
    view7f0a0152 = null;
    view7f0a049a.setOnClickListener(null);
    view7f0a049a = null;
  }
}
