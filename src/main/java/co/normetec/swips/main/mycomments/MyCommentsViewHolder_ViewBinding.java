/*
 * Connects MyCommentsViewHolder's seven view fields to the row layout. The constructor looks up
 * each id in source and assigns it to target, and fails if a required view is missing or has the
 * wrong type. ButterKnife.bind in the holder's constructor creates this binding. unbind nulls the
 * same fields and may run only once.
 */
package co.normetec.swips.main.mycomments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MyCommentsViewHolder_ViewBinding implements Unbinder {
  private MyCommentsViewHolder target;

  public MyCommentsViewHolder_ViewBinding(MyCommentsViewHolder target, View source) {
    this.target = target;

    target.myCommentsBoardInfo = Utils.findRequiredViewAsType(source, R.id.myCommentsBoardInfo, "field 'myCommentsBoardInfo'", TextView.class);
    target.myCommentsDate = Utils.findRequiredViewAsType(source, R.id.myCommentsDate, "field 'myCommentsDate'", TextView.class);
    target.myCommentsText = Utils.findRequiredViewAsType(source, R.id.myCommentsText, "field 'myCommentsText'", TextView.class);
    target.myCommentsIcon = Utils.findRequiredViewAsType(source, R.id.myCommentsIcon, "field 'myCommentsIcon'", ImageView.class);
    target.myCommentsBg = Utils.findRequiredViewAsType(source, R.id.myCommentsBg, "field 'myCommentsBg'", ImageView.class);
    target.erasedNotiText = Utils.findRequiredViewAsType(source, R.id.erasedNotiText, "field 'erasedNotiText'", TextView.class);
    target.erase = Utils.findRequiredViewAsType(source, R.id.erase, "field 'erase'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCommentsViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind call always throws here instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCommentsBoardInfo = null;
    target.myCommentsDate = null;
    target.myCommentsText = null;
    target.myCommentsIcon = null;
    target.myCommentsBg = null;
    target.erasedNotiText = null;
    target.erase = null;
  }
}
