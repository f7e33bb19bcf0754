/*
 * Fills every bound field of a MatchHeaderView by looking up each id under a source view and
 * checking the view's type, then clears those fields again on unbind. All lookups happen in the
 * constructor, so a layout that lacks any of the ids, or holds a view of another class under one,
 * fails at bind time with an exception naming the field instead of failing later. The instance
 * keeps its target only between construction and unbind, and a second unbind throws.
 */
package co.normetec.swips.details.match.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MatchHeaderView target;

  @UiThread
  public MatchHeaderView_ViewBinding(MatchHeaderView target) {
    this(target, target);
  }

  @UiThread
  public MatchHeaderView_ViewBinding(MatchHeaderView target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
    // description names the field in that message. The order follows the field declarations and
    // only decides which missing field is reported first.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.leftTeamImage = Utils.findRequiredViewAsType(source, R.id.leftTeamImage, "field 'leftTeamImage'", ImageView.class);
    target.leftTeamName = Utils.findRequiredViewAsType(source, R.id.leftTeamName, "field 'leftTeamName'", TextView.class);
    target.leftTeamLayout = Utils.findRequiredViewAsType(source, R.id.leftTeamLayout, "field 'leftTeamLayout'", ConstraintLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rightTeamImage = Utils.findRequiredViewAsType(source, R.id.rightTeamImage, "field 'rightTeamImage'", ImageView.class);
    target.rightTeamName = Utils.findRequiredViewAsType(source, R.id.rightTeamName, "field 'rightTeamName'", TextView.class);
    target.rightTeamLayout = Utils.findRequiredViewAsType(source, R.id.rightTeamLayout, "field 'rightTeamLayout'", ConstraintLayout.class);
    target.timeLayoutTopEmptySpace = Utils.findRequiredViewAsType(source, R.id.timeLayoutTopEmptySpace, "field 'timeLayoutTopEmptySpace'", LinearLayout.class);
    target.greyCircleBackground = Utils.findRequiredViewAsType(source, R.id.greyCircleBackground, "field 'greyCircleBackground'", ImageView.class);
    target.centerCircle = Utils.findRequiredViewAsType(source, R.id.centerCircle, "field 'centerCircle'", ProgressBar.class);
    target.gameStatus = Utils.findRequiredViewAsType(source, R.id.gameStatus, "field 'gameStatus'", TextView.class);
    target.bsTopOrBot = Utils.findRequiredViewAsType(source, R.id.bsTopOrBot, "field 'bsTopOrBot'", ImageView.class);
    target.centerCircleRelatedLayout = Utils.findRequiredViewAsType(source, R.id.centerCircleRelatedLayout, "field 'centerCircleRelatedLayout'", RelativeLayout.class);
    target.bsTimeTextView = Utils.findRequiredViewAsType(source, R.id.bsTimeTextView, "field 'bsTimeTextView'", TextView.class);
    target.leftTeamScore = Utils.findRequiredViewAsType(source, R.id.leftTeamScore, "field 'leftTeamScore'", TextView.class);
    target.rightTeamScore = Utils.findRequiredViewAsType(source, R.id.rightTeamScore, "field 'rightTeamScore'", TextView.class);
    target.penaltyScoreView = Utils.findRequiredViewAsType(source, R.id.penaltyScoreView, "field 'penaltyScoreView'", TextView.class);
    target.penaltyWinnerLeft = Utils.findRequiredViewAsType(source, R.id.penaltyWinnerLeft, "field 'penaltyWinnerLeft'", TextView.class);
    target.penaltyWinnerRight = Utils.findRequiredViewAsType(source, R.id.penaltyWinnerRight, "field 'penaltyWinnerRight'", TextView.class);
    target.penaltyScoreViewLayout = Utils.findRequiredViewAsType(source, R.id.penaltyScoreViewLayout, "field 'penaltyScoreViewLayout'", RelativeLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", ConstraintLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.scheduleItem = Utils.findRequiredViewAsType(source, R.id.scheduleItem, "field 'scheduleItem'", ConstraintLayout.class);
    target.everythingExceptGameStatus = Utils.findRequiredViewAsType(source, R.id.everythingExceptGameStatus, "field 'everythingExceptGameStatus'", RelativeLayout.class);
    target.cLAggStatus = Utils.findRequiredViewAsType(source, R.id.cLAggStatus, "field 'cLAggStatus'", ConstraintLayout.class);
    target.gRReviewAndPreview = Utils.findRequiredViewAsType(source, R.id.gRReviewAndPreview, "field 'gRReviewAndPreview'", Group.class);
    target.tVPreview1 = Utils.findRequiredViewAsType(source, R.id.tVPreview1, "field 'tVPreview1'", AppCompatTextView.class);
    target.tVReview1 = Utils.findRequiredViewAsType(source, R.id.tVReview1, "field 'tVReview1'", AppCompatTextView.class);
    target.tVPreview2 = Utils.findRequiredViewAsType(source, R.id.tVPreview2, "field 'tVPreview2'", AppCompatTextView.class);
    target.tVReview2 = Utils.findRequiredViewAsType(source, R.id.tVReview2, "field 'tVReview2'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any view is released, so the
    // binding is marked cleared first and a later call fails the null check above.
    MatchHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the header's references to its child views; after this, every
    // getter on the header returns null, so callers must not keep using the header's views once
    // unbind has run.
    target.left = null;
    target.leftTeamImage = null;
    target.leftTeamName = null;
    target.leftTeamLayout = null;
    target.right = null;
    target.rightTeamImage = null;
    target.rightTeamName = null;
    target.rightTeamLayout = null;
    target.timeLayoutTopEmptySpace = null;
    target.greyCircleBackground = null;
    target.centerCircle = null;
    target.gameStatus = null;
    target.bsTopOrBot = null;
    target.centerCircleRelatedLayout = null;
    target.bsTimeTextView = null;
    target.leftTeamScore = null;
    target.rightTeamScore = null;
    target.penaltyScoreView = null;
    target.penaltyWinnerLeft = null;
    target.penaltyWinnerRight = null;
    target.penaltyScoreViewLayout = null;
    target.timeLayout = null;
    target.date = null;
    target.scheduleItem = null;
    target.everythingExceptGameStatus = null;
    target.cLAggStatus = null;
    target.gRReviewAndPreview = null;
    target.tVPreview1 = null;
    target.tVReview1 = null;
    target.tVPreview2 = null;
    target.tVReview2 = null;
  }
}
