/*
 * Binds SearchActivity2's view fields to views looked up by id, attaches three click handlers, and
 * undoes all of it in unbind. The one-argument constructor searches the activity's window decor
 * view; the two-argument one accepts any root view. The click handlers forward to complete,
 * eraseAll and moveBack on the activity. The views that carry those handlers are kept in fields so
 * that unbind can detach them later.
 */
package co.normetec.swips.setting.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class SearchActivity2_ViewBinding implements Unbinder {
  private SearchActivity2 target;

  /**
   * Holds the complete view only so that unbind can remove its click listener; view1f0a and
   * view19a7 serve the same purpose for eraseAllLayout and moveBack.
   */
  private View view1f06;

  private View view1f0a;

  private View view19a7;

  public SearchActivity2_ViewBinding(SearchActivity2 target) {
    // getDecorView needs the activity's window, and the lookups below only succeed once the layout
    // holding these ids has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity2_ViewBinding(SearchActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or if the view is not of the requested
    // class, so the layout must provide every id used here.
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RelativeLayout.class);
    // The field name and the id it is bound to differ; this field reads id name.
    target.toolbarTeamPlayerSelectTitle = Utils.findRequiredViewAsType(source, R.id.name, "field 'toolbarTeamPlayerSelectTitle'", TextView.class);
    target.teamPlayerEditText = Utils.findRequiredViewAsType(source, R.id.teamPlayerEditText, "field 'teamPlayerEditText'", EditText.class);
    target.teamPlayerListView = Utils.findRequiredViewAsType(source, R.id.teamPlayerListView, "field 'teamPlayerListView'", RecyclerView.class);
    target.teamPlayerNotFound = Utils.findRequiredViewAsType(source, R.id.teamPlayerNotFound, "field 'teamPlayerNotFound'", TextView.class);
    // The view is found once and then used twice: it is cast into the complete field and also
    // receives the click listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'complete'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", FrameLayout.class);
    view1f06 = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap calls complete only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.eraseAllLayout, "field 'eraseAllLayout' and method 'eraseAll'");
    target.eraseAllLayout = Utils.castView(view, R.id.eraseAllLayout, "field 'eraseAllLayout'", FrameLayout.class);
    view1f0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eraseAll();
      }
    });
    target.eraseAllImageView = Utils.findRequiredViewAsType(source, R.id.eraseAll, "field 'eraseAllImageView'", ImageView.class);
    target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.editTextLayout, "field 'editTextLayout'", RelativeLayout.class);
    target.teamPlayerWillAddMore = Utils.findRequiredViewAsType(source, R.id.teamPlayerWillAddMore, "field 'teamPlayerWillAddMore'", TextView.class);
    target.teamPlayerNotFoundLayout = Utils.findRequiredViewAsType(source, R.id.teamPlayerNotFoundLayout, "field 'teamPlayerNotFoundLayout'", RelativeLayout.class);
    // moveBack has no matching field; only its listener is bound, and it receives the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.moveBack, "method 'moveBack'");
    view19a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity2 target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeView = null;
    target.toolbarTeamPlayerSelectTitle = null;
    target.teamPlayerEditText = null;
    target.teamPlayerListView = null;
    target.teamPlayerNotFound = null;
    target.complete = null;
    target.eraseAllLayout = null;
    target.eraseAllImageView = null;
    target.editTextLayout = null;
    target.teamPlayerWillAddMore = null;
    target.teamPlayerNotFoundLayout = null;

    // Removing the listeners stops the views from keeping references to listeners that capture the
    // activity.
    view1f06.setOnClickListener(null);
    view1f06 = null;
    view1f0a.setOnClickListener(null);
    view1f0a = null;
    view19a7.setOnClickListener(null);
    view19a7 = null;
  }
}
