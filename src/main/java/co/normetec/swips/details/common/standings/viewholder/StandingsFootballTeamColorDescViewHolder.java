/*
 * Shows one legend entry under a football standings table: a colored dot and the text that
 * describes what that row color means. bindData looks up the description for a color type and
 * hides the whole entry when the description is empty. Otherwise it fills the text and paints the
 * dot with the matching rank color through setTeamColorDotDrawable. setTypeface changes only the
 * description text and is called separately from bindData.
 */
package co.normetec.swips.details.common.standings.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

public class StandingsFootballTeamColorDescViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.teamColorDesc) TextView teamColorDesc;
    @BindView(R.id.teamColorDot) ImageView teamColorDot;
    @BindView(R.id.emptySpace) LinearLayout emptySpace;
    @BindView(R.id.lLStandingsColorDescContainer) LinearLayout lLStandingsColorDescContainer;

    public StandingsFootballTeamColorDescViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setTypeface(Typeface typeface){
        teamColorDesc.setTypeface(typeface);
    }

    /**
     * The description is looked up once to test for empty and again to display it. GONE collapses
     * the entry, so a color type with no description leaves no gap in the legend.
     */
    public void bindData(Context context, int colorType, boolean last) {
        if (UtilFuncs.getFootballTableColorDesc(context, colorType).equals("")) {
            lLStandingsColorDescContainer.setVisibility(View.GONE);
        } else {
            lLStandingsColorDescContainer.setVisibility(View.VISIBLE);
            teamColorDesc.setText(UtilFuncs.getFootballTableColorDesc(context, colorType));
            setTeamColorDotDrawable(context, UtilFuncs.getColorFromContext(context, UtilFuncs.getColorForFootballTableRanks(colorType)));
        }
        // Only the last legend entry shows the trailing empty space.
        if(last){
            emptySpace.setVisibility(View.VISIBLE);
        }
        else{
            emptySpace.setVisibility(View.GONE);
        }
    }

    /**
     * A new oval drawable is built on every call, so recycled holders never share a dot drawable.
     * The corner radius is 8 dp converted to pixels, for example 16 px at density 2.0.
     */
    public void setTeamColorDotDrawable(Context context, int color){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        drawable.setColor(color);
        teamColorDot.setBackground(drawable);
    }

}
