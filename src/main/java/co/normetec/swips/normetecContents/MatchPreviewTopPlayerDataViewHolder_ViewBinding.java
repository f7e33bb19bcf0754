/*
 * Looks up the nine views of MatchPreviewTopPlayerDataViewHolder by resource ID in the row view,
 * stores them in its fields, and clears them again in unbind. ButterKnife.bind in the holder's
 * constructor creates this binding, so the fields are set before setTypeface or bindData use them.
 */
package co.normetec.swips.normetecContents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchPreviewTopPlayerDataViewHolder_ViewBinding implements Unbinder {
  private MatchPreviewTopPlayerDataViewHolder target;

  /**
   * Each lookup is required and typed: a missing ID or a view of another class throws with the
   * quoted field description in the message, so the holder is never built with a null view.
   */
  public MatchPreviewTopPlayerDataViewHolder_ViewBinding(MatchPreviewTopPlayerDataViewHolder target,
      View source) {
    this.target = target;

    target.tpStatName = Utils.findRequiredViewAsType(source, R.id.tpStatName, "field 'tpStatName'", TextView.class);
    target.leftTPStatBracket = Utils.findRequiredViewAsType(source, R.id.leftTPStatBracket, "field 'leftTPStatBracket'", ImageView.class);
    target.rightTPStatBracket = Utils.findRequiredViewAsType(source, R.id.rightTPStatBracket, "field 'rightTPStatBracket'", ImageView.class);
    target.leftTPName = Utils.findRequiredViewAsType(source, R.id.leftTPName, "field 'leftTPName'", TextView.class);
    target.leftTPStatTotal = Utils.findRequiredViewAsType(source, R.id.leftTPStatTotal, "field 'leftTPStatTotal'", TextView.class);
    target.leftTPStatAvg = Utils.findRequiredViewAsType(source, R.id.leftTPStatAvg, "field 'leftTPStatAvg'", TextView.class);
    target.rightTPName = Utils.findRequiredViewAsType(source, R.id.rightTPName, "field 'rightTPName'", TextView.class);
    target.rightTPStatTotal = Utils.findRequiredViewAsType(source, R.id.rightTPStatTotal, "field 'rightTPStatTotal'", TextView.class);
    target.rightTPStatAvg = Utils.findRequiredViewAsType(source, R.id.rightTPStatAvg, "field 'rightTPStatAvg'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field so the nulling below still reaches the
    // holder; a second call finds target null and throws.
    MatchPreviewTopPlayerDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpStatName = null;
    target.leftTPStatBracket = null;
    target.rightTPStatBracket = null;
    target.leftTPName = null;
    target.leftTPStatTotal = null;
    target.leftTPStatAvg = null;
    target.rightTPName = null;
    target.rightTPStatTotal = null;
    target.rightTPStatAvg = null;
  }
}
