/*
 * Holds one header row of the match review list, made of an icon, a text label and a divider that
 * can be shown or hidden. Callers apply the font and size through setTypeface and setTextSize.
 * They then call one of three bindData overloads, taking a HeaderRvData, a String or a
 * SpannableString. Each overload loads the icon from a drawable id, sets the text and shows or
 * hides the divider. All three return without changing anything when context is null.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

public class MatchReviewHeaderViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.matchReviewDivider)
    ImageView matchReviewDivider;

    @BindView(R.id.headerImage)
    ImageView headerImage;

    @BindView(R.id.headerText)
    TextView headerText;

    Typeface bungee;

    public MatchReviewHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void setTypeface(Typeface bungee){
        this.bungee = bungee;
        headerText.setTypeface(bungee);
    }

    /**
     * The size is in dip. For example, 14 gives 14 density-independent pixels, and the user's
     * font-scale setting does not enlarge it as it would with sp.
     */
    public void setTextSize(int size){
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
    }

    public void bindData(Context context, HeaderRvData headerRvData, boolean showDivider){
        // With a null context nothing is updated, so a recycled holder keeps the header it showed
        // before.
        if(context!=null) {
            String heaString = headerRvData.getHeaderStr();
            int heaDrawId = headerRvData.getHeaderDrawableId();
            headerImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,heaDrawId));
            headerText.setText(heaString);

            // The divider appears only when both the caller's flag and the row data's flag are
            // true. In every other case it is set to GONE, so it takes no layout space.
            if(showDivider && headerRvData.isShowDivider()){
                matchReviewDivider.setVisibility(View.VISIBLE);
            }else{
                matchReviewDivider.setVisibility(View.GONE);
            }
        }
    }

    public void bindData(Context context, String heaString, int heaDrawId, boolean showDivider){
        if(context!=null) {
            headerImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,heaDrawId));
            headerText.setText(heaString);

            if(showDivider){
                matchReviewDivider.setVisibility(View.VISIBLE);
            }else{
                matchReviewDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Taking a SpannableString lets styled spans in the header text survive, which the String
     * overload cannot carry.
     */
    public void bindData(Context context, SpannableString heaString, int heaDrawId, boolean showDivider){
        if(context!=null) {
            headerImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,heaDrawId));
            headerText.setText(heaString);

            if(showDivider){
                matchReviewDivider.setVisibility(View.VISIBLE);
            }else{
                matchReviewDivider.setVisibility(View.GONE);
            }
        }
    }
}
