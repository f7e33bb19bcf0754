/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout from the inflated view by id, and
 * unbind clears both and the stored target.
 */
package co.normetec.swips.details.common.discussionboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class DiscussionBoardFragment_ViewBinding implements Unbinder {
  private DiscussionBoardFragment target;

  /**
   * Both lookups are optional, so a layout without either id leaves that field null instead of
   * failing.
   */
  public DiscussionBoardFragment_ViewBinding(DiscussionBoardFragment target, View source) {
    this.target = target;

    target.boardEntriesView = Utils.findOptionalViewAsType(source, R.id.boardEntriesView, "field 'boardEntriesView'", RecyclerView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * Can run only once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DiscussionBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardEntriesView = null;
    target.swipeRefresh = null;
  }
}
