/*
 * Wires UserFeedbackViewHolder to its layout: the constructor finds each view by id in the source
 * view, checks its type and stores it into the matching field of the holder. unbind reverses this
 * by nulling every field, and it may run only once per binding object.
 */
package co.normetec.swips.setting.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class UserFeedbackViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; cleared on unbind and doubles as the guard against a second unbind.
   */
  private UserFeedbackViewHolder target;

  public UserFeedbackViewHolder_ViewBinding(UserFeedbackViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.entireCard = Utils.findRequiredViewAsType(source, R.id.entireCard, "field 'entireCard'", LinearLayout.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'feedbackLayout'", LinearLayout.class);
    target.feedbackPostDate = Utils.findRequiredViewAsType(source, R.id.feedbackPostDate, "field 'feedbackPostDate'", TextView.class);
    target.listQuestion = Utils.findRequiredViewAsType(source, R.id.listQuestion, "field 'listQuestion'", ImageView.class);
    // The feedback field is bound from the userGeneratedTextView id, not from an id named after
    // the field.
    target.feedback = Utils.findRequiredViewAsType(source, R.id.userGeneratedTextView, "field 'feedback'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'answerLayout'", LinearLayout.class);
    target.listAnswer = Utils.findRequiredViewAsType(source, R.id.listAnswer, "field 'listAnswer'", ImageView.class);
    target.answerSWIPS = Utils.findRequiredViewAsType(source, R.id.answerSWIPS, "field 'answerSWIPS'", TextView.class);
    target.answerDate = Utils.findRequiredViewAsType(source, R.id.answerDate, "field 'answerDate'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    target.feedbackImgLayout = Utils.findRequiredViewAsType(source, R.id.imgLayout, "field 'feedbackImgLayout'", RelativeLayout.class);
    target.feedbackImgThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnailImg, "field 'feedbackImgThumbnail'", ImageView.class);
    target.feedbackImgLoadingSign = Utils.findRequiredViewAsType(source, R.id.loadingSign, "field 'feedbackImgLoadingSign'", ImageView.class);
    target.feedbackImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'feedbackImg'", ImageView.class);
    // Uses findRequiredView without a cast because the field is a plain View.
    target.emptySpaceAtTheBottom = Utils.findRequiredView(source, R.id.emptySpaceAtTheBottom, "field 'emptySpaceAtTheBottom'");
  }

  @Override
  public void unbind() {
    UserFeedbackViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entireCard = null;
    target.feedbackLayout = null;
    target.feedbackPostDate = null;
    target.listQuestion = null;
    target.feedback = null;
    target.answerLayout = null;
    target.listAnswer = null;
    target.answerSWIPS = null;
    target.answerDate = null;
    target.answer = null;
    target.feedbackImgLayout = null;
    target.feedbackImgThumbnail = null;
    target.feedbackImgLoadingSign = null;
    target.feedbackImg = null;
    target.emptySpaceAtTheBottom = null;
  }
}
