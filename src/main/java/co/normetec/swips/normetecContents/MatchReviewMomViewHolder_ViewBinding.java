/*
 * Connects a MatchReviewMomViewHolder to the views of one inflated row, and releases them again.
 * The constructor finds eight child views by resource id and writes each one into the holder's
 * matching field. Butter Knife's Utils.findRequiredViewAsType fails at bind time if a view is
 * missing or has the wrong type, so a layout mismatch shows up immediately. unbind sets every one
 * of those fields back to null.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchReviewMomViewHolder_ViewBinding implements Unbinder {
  private MatchReviewMomViewHolder target;

  public MatchReviewMomViewHolder_ViewBinding(MatchReviewMomViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under source, so the ids must exist in the layout that was inflated
    // into this row.
    target.momPlayerImage = Utils.findRequiredViewAsType(source, R.id.momPlayerImage, "field 'momPlayerImage'", CircleImageView.class);
    target.momScore = Utils.findRequiredViewAsType(source, R.id.momScore, "field 'momScore'", TextView.class);
    target.momTeamImage = Utils.findRequiredViewAsType(source, R.id.momTeamImage, "field 'momTeamImage'", ImageView.class);
    target.momPlayerName = Utils.findRequiredViewAsType(source, R.id.momPlayerName, "field 'momPlayerName'", TextView.class);
    target.momGoals = Utils.findRequiredViewAsType(source, R.id.momGoals, "field 'momGoals'", TextView.class);
    target.momAssists = Utils.findRequiredViewAsType(source, R.id.momAssists, "field 'momAssists'", TextView.class);
    target.momPlayedMin = Utils.findRequiredViewAsType(source, R.id.momPlayedMin, "field 'momPlayedMin'", TextView.class);
    target.momInfoLayout = Utils.findRequiredViewAsType(source, R.id.momInfoLayout, "field 'momInfoLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields are nulled makes unbind usable only once; a second
    // call finds null and throws.
    MatchReviewMomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momPlayerImage = null;
    target.momScore = null;
    target.momTeamImage = null;
    target.momPlayerName = null;
    target.momGoals = null;
    target.momAssists = null;
    target.momPlayedMin = null;
    target.momInfoLayout = null;
  }
}
