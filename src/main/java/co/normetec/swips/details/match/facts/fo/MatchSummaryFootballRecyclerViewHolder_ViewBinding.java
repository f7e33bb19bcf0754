/*
 * Connects the view fields of MatchSummaryFootballRecyclerViewHolder to views in an inflated row
 * for ButterKnife, and releases them again. The constructor finds each of the sixteen views by id
 * in the source view and assigns the matching holder field. unbind drops the target and nulls
 * those same fields. ButterKnife.bind in the holder's constructor locates this class by its name
 * and calls its constructor.
 */
package co.normetec.swips.details.match.facts.fo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchSummaryFootballRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have already been
   * released.
   */
  private MatchSummaryFootballRecyclerViewHolder target;

  public MatchSummaryFootballRecyclerViewHolder_ViewBinding(MatchSummaryFootballRecyclerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the quoted field name is included in that error message.
    target.neutralStatus = Utils.findRequiredViewAsType(source, R.id.neutralStatus, "field 'neutralStatus'", TextView.class);
    target.neutralStatusImage = Utils.findRequiredViewAsType(source, R.id.neutralStatusImage, "field 'neutralStatusImage'", ImageView.class);
    target.neutralStatusBottomImage = Utils.findRequiredViewAsType(source, R.id.neutralStatusBottomImage, "field 'neutralStatusBottomImage'", ImageView.class);
    target.neutralStatusBottom = Utils.findRequiredViewAsType(source, R.id.neutralStatusBottom, "field 'neutralStatusBottom'", TextView.class);
    target.neutralStatusLayout = Utils.findRequiredViewAsType(source, R.id.neutralStatusLayout, "field 'neutralStatusLayout'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", TextView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'", ImageView.class);
    target.onlyText = Utils.findRequiredViewAsType(source, R.id.onlyText, "field 'onlyText'", TextView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.subText, "field 'subText'", TextView.class);
    target.subIn = Utils.findRequiredViewAsType(source, R.id.subIn, "field 'subIn'", ImageView.class);
    target.subOut = Utils.findRequiredViewAsType(source, R.id.subOut, "field 'subOut'", ImageView.class);
    target.subInText = Utils.findRequiredViewAsType(source, R.id.subInText, "field 'subInText'", TextView.class);
    target.subOutText = Utils.findRequiredViewAsType(source, R.id.subOutText, "field 'subOutText'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatchSummaryFootballRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so any later unbind fails fast, then each field is nulled so the
    // holder no longer references the row's views.
    this.target = null;

    target.neutralStatus = null;
    target.neutralStatusImage = null;
    target.neutralStatusBottomImage = null;
    target.neutralStatusBottom = null;
    target.neutralStatusLayout = null;
    target.indicator = null;
    target.minute = null;
    target.iconImage = null;
    target.onlyText = null;
    target.mainText = null;
    target.subText = null;
    target.subIn = null;
    target.subOut = null;
    target.subInText = null;
    target.subOutText = null;
    target.statusLayout = null;
  }
}
