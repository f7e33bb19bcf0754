/*
 * Assigns the holder's image, text and row container fields from views under the given root, and
 * fails if an id is missing or a view has another type. unbind clears those fields again and may
 * be called only once.
 */
package co.normetec.swips.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class StartThreadFollowingRecyclerViewHolder_ViewBinding implements Unbinder {
  private StartThreadFollowingRecyclerViewHolder target;

  public StartThreadFollowingRecyclerViewHolder_ViewBinding(StartThreadFollowingRecyclerViewHolder target,
      View source) {
    this.target = target;

    target.followingsImg = Utils.findRequiredViewAsType(source, R.id.followingsImg, "field 'followingsImg'", ImageView.class);
    target.followingsText = Utils.findRequiredViewAsType(source, R.id.followingsText, "field 'followingsText'", TextView.class);
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StartThreadFollowingRecyclerViewHolder target = this.target;
    // Nulling target before clearing the fields makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followingsImg = null;
    target.followingsText = null;
    target.wholeView = null;
  }
}
