/*
 * Row holder for a title/value pair in the match-info list. bindData sets both texts and shows the
 * bottom spacer only when asked to.
 */
package co.normetec.swips.details.match.info;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

public class MatchInfoFragmentCommonViewHolder extends RecyclerView.ViewHolder {
    TextView topTitle_tv, topInfo_tv;
    Space marginBot_sp;

   public MatchInfoFragmentCommonViewHolder(View itemView) {
        super(itemView);
        topTitle_tv = itemView.findViewById(R.id.topTitle_tv);
        topInfo_tv = itemView.findViewById(R.id.topInfo_tv);
        marginBot_sp = itemView.findViewById(R.id.marginBot_sp);
    }

    /**
     * The two typefaces are accepted but not applied; isVisible decides whether the bottom spacer
     * is shown.
     */
    public void bindData(Typeface robotoBold, Typeface robotoRegular, String topTitle, String topInfo, boolean isVisible) {

        topTitle_tv.setText(topTitle);
        topInfo_tv.setText(topInfo);

        marginBot_sp.setVisibility(GUIUtilFuncs.getVisibility(isVisible));
    }
}
