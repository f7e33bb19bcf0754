/*
 * Connects the holder's view fields to the views of its row layout for ButterKnife.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name plus
 * _ViewBinding and runs its constructor. The constructor looks up each id in the item view and
 * assigns it to the matching field, and unbind later clears those fields again.
 */
package co.normetec.swips.details.match.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class DetailedMatchStatBkRecyclerViewHolder_ViewBinding implements Unbinder {
	private DetailedMatchStatBkRecyclerViewHolder target;
	
	public DetailedMatchStatBkRecyclerViewHolder_ViewBinding(DetailedMatchStatBkRecyclerViewHolder target, View source) {
		this.target = target;
		
		// findRequiredViewAsType throws an exception naming the field when the id is missing from
		// the layout or the view has another class. A layout change therefore fails here at bind
		// time rather than as a later NullPointerException.
		target.statLayout = Utils.findRequiredViewAsType(source, R.id.statLayout, "field 'statLayout'", LinearLayout.class);
		
		target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", TextView.class);
		target.pts = Utils.findRequiredViewAsType(source, R.id.pts, "field 'pts'", TextView.class);
		target.reb = Utils.findRequiredViewAsType(source, R.id.reb, "field 'reb'", TextView.class);
		target.ast = Utils.findRequiredViewAsType(source, R.id.ast, "field 'ast'", TextView.class);
		target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", TextView.class);
		target.blk = Utils.findRequiredViewAsType(source, R.id.blk, "field 'blk'", TextView.class);
		target.pf = Utils.findRequiredViewAsType(source, R.id.pf, "field 'pf'", TextView.class);
		target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", TextView.class);
		target.oreb = Utils.findRequiredViewAsType(source, R.id.oreb, "field 'oreb'", TextView.class);
		target.fg = Utils.findRequiredViewAsType(source, R.id.fg, "field 'fg'", TextView.class);
		target.threeP = Utils.findRequiredViewAsType(source, R.id.threeP, "field 'threeP'", TextView.class);
		target.ft = Utils.findRequiredViewAsType(source, R.id.ft, "field 'ft'", TextView.class);
		
		target.emptyStatSpace = Utils.findRequiredViewAsType(source, R.id.emptyStatSpace, "field 'emptyStatSpace'", LinearLayout.class);
		target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
	}
	
	@Override
	public void unbind() {
		DetailedMatchStatBkRecyclerViewHolder target = this.target;
		// A second unbind throws because the first one cleared target. The local copy lets the
		// fields be nulled after the reference itself is dropped.
		if (target==null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// From here on the holder's view fields are null, so any later bind call on the same
		// holder would throw.
		target.statLayout = null;
		
		target.min = null;
		target.pts = null;
		target.reb = null;
		target.ast = null;
		target.stl = null;
		target.blk = null;
		target.pf = null;
		target.to = null;
		target.oreb = null;
		target.fg = null;
		target.threeP = null;
		target.ft = null;
		
		target.emptyStatSpace = null;
		target.divider = null;
	}
}
