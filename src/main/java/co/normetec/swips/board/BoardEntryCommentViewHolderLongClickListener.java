/*
 * Turns a long press on a board comment's view into a call to
 * BoardEntryCommentViewHolder.onCommentLongClick. The context, comment, two numbers and two flags
 * are fixed when the listener is built, and the pressed view is added at call time.
 */
package co.normetec.swips.board;

import android.content.Context;
import android.view.View;

import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostCommentReceived;

public final class BoardEntryCommentViewHolderLongClickListener implements View.OnLongClickListener {
  private final Context context;

  private final BoardPostCommentReceived comment;

  private final int firstNumber;

  private final boolean firstFlag;

  private final int secondNumber;

  private final boolean secondFlag;

  public BoardEntryCommentViewHolderLongClickListener(Context context,
      BoardPostCommentReceived comment, int firstNumber, boolean firstFlag, int secondNumber,
      boolean secondFlag) {
    this.context = context;
    this.comment = comment;
    this.firstNumber = firstNumber;
    this.firstFlag = firstFlag;
    this.secondNumber = secondNumber;
    this.secondFlag = secondFlag;
  }

  @Override
  public final boolean onLongClick(View view) {
    // The boolean comes entirely from onCommentLongClick. Under Android's contract, true marks the
    // long press as consumed, and false lets normal click handling go on.
    return BoardEntryCommentViewHolder.onCommentLongClick(context, comment, firstNumber, firstFlag, secondNumber, secondFlag, view);
  }
}
