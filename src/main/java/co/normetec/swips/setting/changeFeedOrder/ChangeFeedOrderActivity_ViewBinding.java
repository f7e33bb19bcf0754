/*
 * Binds ChangeFeedOrderActivity's views and click handlers with Butter Knife and undoes them in
 * unbind. The constructor finds name, moveBack and the feed RecyclerView by id, wires moveBack to
 * setMoveBack and complete to complete, and unbind clears those fields and listeners and may run
 * only once.
 */
package co.normetec.swips.setting.changeFeedOrder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class ChangeFeedOrderActivity_ViewBinding implements Unbinder {
  private ChangeFeedOrderActivity target;

  private View moveBackView;

  private View completeView;

  public ChangeFeedOrderActivity_ViewBinding(ChangeFeedOrderActivity target) {
    // With no source view given, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeFeedOrderActivity_ViewBinding(final ChangeFeedOrderActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing, so the layout must hold every bound view.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'setMoveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    moveBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so setMoveBack is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMoveBack();
      }
    });
    target.editFeedRecyclerView = Utils.findRequiredViewAsType(source, R.id.editfeed_recyclerview, "field 'editFeedRecyclerView'", RecyclerView.class);
    // complete binds no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.complete, "method 'complete'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeFeedOrderActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.moveBack = null;
    target.editFeedRecyclerView = null;

    moveBackView.setOnClickListener(null);
    moveBackView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
