/*
 * Shows one row of a basketball box-score table in a RecyclerView, either as a header row of
 * twelve column titles or as one player's stat line. The holder keeps fonts and a theme value set
 * through setTypeface, which must be called before either bind method so that headers get the bold
 * font and title-box color and data rows get the regular font. Because holders are recycled
 * between header and data positions, each bind method sets the font, text and background of every
 * column again. showEmptyStatSpace switches between a spacer and a divider below the row.
 */
package co.normetec.swips.details.match.stats;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchStatBasketball;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class DetailedMatchStatBkRecyclerViewHolder extends RecyclerView.ViewHolder {
	
	Context context;
	
	@BindView(R.id.statLayout) LinearLayout statLayout;
	
	@BindView(R.id.min) TextView min;
	@BindView(R.id.pts) TextView pts;
	@BindView(R.id.reb) TextView reb;
	@BindView(R.id.ast) TextView ast;
	@BindView(R.id.stl) TextView stl;
	@BindView(R.id.blk) TextView blk;
	@BindView(R.id.pf) TextView pf;
	@BindView(R.id.to) TextView to;
	@BindView(R.id.oreb) TextView oreb;
	@BindView(R.id.fg) TextView fg;
	@BindView(R.id.threeP) TextView threeP;
	@BindView(R.id.ft) TextView ft;
	
	@BindView(R.id.emptyStatSpace) LinearLayout emptyStatSpace;
	@BindView(R.id.divider) ImageView divider;
	
	Typeface robotoBold;
	Typeface regular;
	/**
	 * Passed to GUIUtilFuncs.getColorTitleBox to pick the header background; only bindHeaders
	 * reads it.
	 */
	int themeType;
	
	public DetailedMatchStatBkRecyclerViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
	
	public void setTypeface(Typeface robotoBold, Typeface regular, int themeType) {
		this.robotoBold = robotoBold;
		this.regular = regular;
		this.themeType = themeType;
	}
	
	/**
	 * Headers must hold at least twelve entries in the column order min, pts, reb, ast, stl, blk,
	 * pf, to, oreb, fg, threeP, ft; a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public void bindHeaders(Context context, String[] Headers) {
		
		min.setTypeface(robotoBold);
		pts.setTypeface(robotoBold);
		reb.setTypeface(robotoBold);
		ast.setTypeface(robotoBold);
		stl.setTypeface(robotoBold);
		blk.setTypeface(robotoBold);
		pf.setTypeface(robotoBold);
		to.setTypeface(robotoBold);
		oreb.setTypeface(robotoBold);
		fg.setTypeface(robotoBold);
		threeP.setTypeface(robotoBold);
		ft.setTypeface(robotoBold);
		
		min.setText(Headers[0]);
		pts.setText(Headers[1]);
		reb.setText(Headers[2]);
		ast.setText(Headers[3]);
		stl.setText(Headers[4]);
		blk.setText(Headers[5]);
		pf.setText(Headers[6]);
		to.setText(Headers[7]);
		oreb.setText(Headers[8]);
		fg.setText(Headers[9]);
		threeP.setText(Headers[10]);
		ft.setText(Headers[11]);
		
		statLayout.setBackgroundColor(GUIUtilFuncs.getColorTitleBox(context, themeType));
	}
	
	public void bindData(Context context, MatchStatBasketball mStat) {
		min.setTypeface(regular);
		pts.setTypeface(regular);
		reb.setTypeface(regular);
		ast.setTypeface(regular);
		stl.setTypeface(regular);
		blk.setTypeface(regular);
		pf.setTypeface(regular);
		to.setTypeface(regular);
		oreb.setTypeface(regular);
		fg.setTypeface(regular);
		threeP.setTypeface(regular);
		ft.setTypeface(regular);
		
		// Counting columns are turned into text with String.valueOf, while the three shooting
		// columns already arrive as made/attempted strings such as "4/9".
		min.setText(String.valueOf(mStat.getMin()));
		pts.setText(String.valueOf(mStat.getPts()));
		reb.setText(String.valueOf(mStat.getReb()));
		ast.setText(String.valueOf(mStat.getAst()));
		stl.setText(String.valueOf(mStat.getStl()));
		blk.setText(String.valueOf(mStat.getBlk()));
		pf.setText(String.valueOf(mStat.getPf()));
		to.setText(String.valueOf(mStat.getTo()));
		oreb.setText(String.valueOf(mStat.getOff_reb()));
		fg.setText(mStat.getFg());
		threeP.setText(mStat.getThreeP());
		ft.setText(mStat.getFt());
		
		// Resets the background to transparent so that a recycled holder that last showed a header
		// does not keep the title-box color.
		statLayout.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
	}
	
	/**
	 * Exactly one of the spacer and the divider is visible: true shows the spacer and hides the
	 * divider, and false does the reverse.
	 */
	public void showEmptyStatSpace(boolean is) {
		if (is) {
			emptyStatSpace.setVisibility(View.VISIBLE);
			divider.setVisibility(View.GONE);
		}
		else {
			emptyStatSpace.setVisibility(View.GONE);
			divider.setVisibility(View.VISIBLE);
		}
	}
}
