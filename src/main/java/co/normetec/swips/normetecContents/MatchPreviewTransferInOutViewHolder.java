/*
 * Row holder for a one-line stat title with an optional spacer above it. setTypeface and
 * setTextSize style the title, and bindData sets its text, color and spacer from SubHeaderRvData.
 */
package co.normetec.swips.normetecContents;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;

public class MatchPreviewTransferInOutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.marginTop)
    View marginTop;

    @BindView(R.id.statName)
    TextView statName;

    @BindView(R.id.entireLayout)
    LinearLayout entireLayout;

    public MatchPreviewTransferInOutViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface typeface) {
        statName.setTypeface(typeface);
    }

    /**
     * The value is read in dp, so 14 gives the same physical size on every screen density rather
     * than 14 pixels.
     */
    public void setTextSize(int textSizeInDp) {
        statName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeInDp);
    }

    public void bindData(SubHeaderRvData subHeaderRvData) {
        statName.setText(subHeaderRvData.getSubHeaderStr());

        // setTextColor takes this value as an ARGB color itself and applies it unchanged.
        statName.setTextColor(subHeaderRvData.getTextColorId());
        // Only type 1 shows the spacer; any other type removes it from layout with GONE.
        if(subHeaderRvData.getType() == 1){
            marginTop.setVisibility(View.VISIBLE);
        }else{
            marginTop.setVisibility(View.GONE);
        }
    }

}
