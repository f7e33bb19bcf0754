/*
 * Holds the non-entry rows of the team and player list, meaning both the header and the footer. It
 * looks up a text view and an optional arrow image once, when constructed. The adapter then sets
 * the typeface and text at creation and applies theme colours on every bind.
 */
package co.normetec.swips.tutorials.tu04TeamPlayerSelection;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

public class TutorialsTeamPlayerRecyclerViewLastElementViewHolder extends RecyclerView.ViewHolder{
    TextView textView;
    ImageView bottomArrow;

    public TutorialsTeamPlayerRecyclerViewLastElementViewHolder(View itemView) {
        super(itemView);

        textView = itemView.findViewById(R.id.textView);
        bottomArrow = itemView.findViewById(R.id.bottomArrow);
    }

    public void setTypeface(Typeface typeface){
        textView.setTypeface(typeface);

    }

    public void setText(String value){
        textView.setText(value);
    }

    /**
     * Theme 1 selects the primary text colour and one arrow drawable. Every other value gets white
     * text and the other drawable.
     */
    public void setThemeType(Context context, int mThemeType){

        if(mThemeType == 1){
            textView.setTextColor(UtilFuncs.getColorFromContext(context, R.color.textColorPrimary_001));
            // The header layout is also served by this holder, and a layout with no bottomArrow
            // view leaves the field null, so the arrow is skipped.
            if(bottomArrow != null){
                bottomArrow.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.wh_tu04_arrow));
            }
        } else {
            textView.setTextColor(UtilFuncs.getColorFromContext(context, android.R.color.white));
            if(bottomArrow != null){
                bottomArrow.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.tu_search_more_team_arrow));
            }
        }
    }
}
