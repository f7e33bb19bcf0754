package co.normetec.swips.details.common.discussionboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.SelectableHelperTextView;

/**
 * Binds six required views. The constructor throws if any id is missing or has the wrong view
 * type.
 */
public class BoardCommentElementViewHolder_ViewBinding implements Unbinder {
  private BoardCommentElementViewHolder target;

  public BoardCommentElementViewHolder_ViewBinding(BoardCommentElementViewHolder target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", ConstraintLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", TextView.class);
    target.writerName = Utils.findRequiredViewAsType(source, R.id.writerName, "field 'writerName'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.userGeneratedTextView, "field 'comment'", SelectableHelperTextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  public void unbind() {
    BoardCommentElementViewHolder target = this.target;
    // unbind() may run only once. A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.logo = null;
    target.timeLeft = null;
    target.writerName = null;
    target.comment = null;
    target.space = null;
  }
}
