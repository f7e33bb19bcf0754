/*
 * Connects a MatchReviewNGViewHolder to the views of one inflated row. The constructor fills the
 * fifteen fields of the holder: for both the left and right cards, the league, date, home and away
 * names and images, and the card itself, plus the enclosing layout. Each lookup goes through
 * Butter Knife's Utils.findRequiredViewAsType, which fails with the quoted field name when an id
 * is absent or has an unexpected type. unbind reverses this by nulling every field after it
 * detaches the holder.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchReviewNGViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder is kept only so unbind can clear it; null means the bindings have already been
   * released.
   */
  private MatchReviewNGViewHolder target;

  /**
   * source must be the row view that contains both cards, since the left and right ids are all
   * looked up under it.
   */
  public MatchReviewNGViewHolder_ViewBinding(MatchReviewNGViewHolder target, View source) {
    this.target = target;

    target.ngLeftTeamMatchLeague = Utils.findRequiredViewAsType(source, R.id.ngLeftTeamMatchLeague, "field 'ngLeftTeamMatchLeague'", TextView.class);
    target.ngLeftTeamMatchDate = Utils.findRequiredViewAsType(source, R.id.ngLeftTeamMatchDate, "field 'ngLeftTeamMatchDate'", TextView.class);
    target.ngLeftTeamMatchHomeTeamImage = Utils.findRequiredViewAsType(source, R.id.ngLeftTeamMatchHomeTeamImage, "field 'ngLeftTeamMatchHomeTeamImage'", ImageView.class);
    target.ngLeftTeamMatchHomeTeamName = Utils.findRequiredViewAsType(source, R.id.ngLeftTeamMatchHomeTeamName, "field 'ngLeftTeamMatchHomeTeamName'", TextView.class);
    target.ngLeftTeamMatchAwayTeamImage = Utils.findRequiredViewAsType(source, R.id.ngLeftTeamMatchAwayTeamImage, "field 'ngLeftTeamMatchAwayTeamImage'", ImageView.class);
    target.ngLeftTeamMatchAwayTeamName = Utils.findRequiredViewAsType(source, R.id.ngLeftTeamMatchAwayTeamName, "field 'ngLeftTeamMatchAwayTeamName'", TextView.class);
    // The card views are bound as well as their contents because bindData toggles their visibility
    // and attaches their click listeners.
    target.ngLeftTeamCard = Utils.findRequiredViewAsType(source, R.id.ngLeftTeamCard, "field 'ngLeftTeamCard'", CardView.class);
    target.ngRightTeamMatchLeague = Utils.findRequiredViewAsType(source, R.id.ngRightTeamMatchLeague, "field 'ngRightTeamMatchLeague'", TextView.class);
    target.ngRightTeamMatchDate = Utils.findRequiredViewAsType(source, R.id.ngRightTeamMatchDate, "field 'ngRightTeamMatchDate'", TextView.class);
    target.ngRightTeamMatchHomeTeamImage = Utils.findRequiredViewAsType(source, R.id.ngRightTeamMatchHomeTeamImage, "field 'ngRightTeamMatchHomeTeamImage'", ImageView.class);
    target.ngRightTeamMatchHomeTeamName = Utils.findRequiredViewAsType(source, R.id.ngRightTeamMatchHomeTeamName, "field 'ngRightTeamMatchHomeTeamName'", TextView.class);
    target.ngRightTeamMatchAwayTeamImage = Utils.findRequiredViewAsType(source, R.id.ngRightTeamMatchAwayTeamImage, "field 'ngRightTeamMatchAwayTeamImage'", ImageView.class);
    target.ngRightTeamMatchAwayTeamName = Utils.findRequiredViewAsType(source, R.id.ngRightTeamMatchAwayTeamName, "field 'ngRightTeamMatchAwayTeamName'", TextView.class);
    target.ngRightTeamCard = Utils.findRequiredViewAsType(source, R.id.ngRightTeamCard, "field 'ngRightTeamCard'", CardView.class);
    // ngLayout is the row container. It is bound here, but bindData never reads it.
    target.ngLayout = Utils.findRequiredViewAsType(source, R.id.ngLayout, "field 'ngLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the stored reference is cleared first, so a repeated
    // unbind throws IllegalStateException.
    MatchReviewNGViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views. Any later bindData call
    // on this holder would then fail on a null field.
    target.ngLeftTeamMatchLeague = null;
    target.ngLeftTeamMatchDate = null;
    target.ngLeftTeamMatchHomeTeamImage = null;
    target.ngLeftTeamMatchHomeTeamName = null;
    target.ngLeftTeamMatchAwayTeamImage = null;
    target.ngLeftTeamMatchAwayTeamName = null;
    target.ngLeftTeamCard = null;
    target.ngRightTeamMatchLeague = null;
    target.ngRightTeamMatchDate = null;
    target.ngRightTeamMatchHomeTeamImage = null;
    target.ngRightTeamMatchHomeTeamName = null;
    target.ngRightTeamMatchAwayTeamImage = null;
    target.ngRightTeamMatchAwayTeamName = null;
    target.ngRightTeamCard = null;
    target.ngLayout = null;
  }
}
