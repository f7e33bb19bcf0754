/*
 * Connects the score-row holder's fields to their views and later releases them. The constructor
 * assigns each field from source through Utils.findRequiredViewAsType, which fails straight away
 * if an id is missing or has the wrong view type, and puts the given field name in the error
 * message.
 */
package co.normetec.swips.details.match.facts.bkbs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class MatchFactsBkBsFragmentViewHolder_ViewBinding implements Unbinder {
  private MatchFactsBkBsFragmentViewHolder target;

  public MatchFactsBkBsFragmentViewHolder_ViewBinding(MatchFactsBkBsFragmentViewHolder target,
      View source) {
    this.target = target;

    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.stat1 = Utils.findRequiredViewAsType(source, R.id.stat1, "field 'stat1'", TextView.class);
    target.stat2 = Utils.findRequiredViewAsType(source, R.id.stat2, "field 'stat2'", TextView.class);
    target.stat3 = Utils.findRequiredViewAsType(source, R.id.stat3, "field 'stat3'", TextView.class);
    target.stat4 = Utils.findRequiredViewAsType(source, R.id.stat4, "field 'stat4'", TextView.class);
    target.stat5 = Utils.findRequiredViewAsType(source, R.id.stat5, "field 'stat5'", TextView.class);
    target.stat6 = Utils.findRequiredViewAsType(source, R.id.stat6, "field 'stat6'", TextView.class);
    target.emptySpace = Utils.findRequiredViewAsType(source, R.id.emptySpace, "field 'emptySpace'", LinearLayout.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchFactsBkBsFragmentViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference and nulling every field lets the holder's views be garbage-collected
    // once the holder itself is no longer in use.
    this.target = null;

    target.teamName = null;
    target.stat1 = null;
    target.stat2 = null;
    target.stat3 = null;
    target.stat4 = null;
    target.stat5 = null;
    target.stat6 = null;
    target.emptySpace = null;
    target.divider = null;
  }
}
