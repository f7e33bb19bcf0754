/*
 * RecyclerView row holding a symbol image and an explanation text. ButterKnife fills both fields
 * when the holder is built; callers then set the font and pass in an already styled text.
 */
package co.normetec.swips.views.viewholders;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;

public class EditFeedNoticeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.feedOrderChangeSymbol) ImageView feedOrderChangeSymbol;
    @BindView(R.id.feedOrderChangeExplanation) TextView feedOrderChangeExplanation;

    public EditFeedNoticeViewHolder(View itemView){
        super(itemView);
        // Fills the @BindView fields through the matching _ViewBinding class; they stay null until
        // this call.
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface typeface){
        feedOrderChangeExplanation.setTypeface(typeface);
    }

    /**
     * Takes a SpannableString so that styling spans made by the caller are kept when the text is
     * shown.
     */
    public void bindData(SpannableString result) {


        feedOrderChangeExplanation.setText(result);
        
    }


}
