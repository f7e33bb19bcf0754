/*
 * RecyclerView row holding a divider line and a single centred text. The constructor sizes both
 * from the screen width in pixels, so the layout scales with the device rather than using fixed
 * dimensions. setTypeface and bindData only touch the text view, and bindData picks its string
 * from the info's view info type.
 */
package co.normetec.swips.setting.search.viewholder;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.setting.search.SearchActivity;
import co.normetec.swips.setting.search.info.NoMoreDataAvailable;

public class NoMoreFinalViewHolder extends RecyclerView.ViewHolder {
    TextView noMoreFinal_tv;
    View divider_v;

    public NoMoreFinalViewHolder(View itemView) {
        super(itemView);

        // All sizes are fractions of the screen width; on a 1080 px wide screen the side, large
        // and small margins come to 45, 60 and 30 px.
        int width = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
        int side_margin = width / 24;
        int large_margin = width / 18;
        int small_margin = width / 36;

        divider_v = itemView.findViewById(R.id.divider_v);
        // The divider is width/360 px tall, 3 px at 1080 px; integer division gives 0 on screens
        // narrower than 360 px.
        LinearLayout.LayoutParams div_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 360);
        div_lp.setMargins(small_margin, large_margin, small_margin, large_margin);
        divider_v.setLayoutParams(div_lp);

        noMoreFinal_tv = (TextView) itemView.findViewById(R.id.noMoreFinal_tv);
        // The text gets a fixed height of width/20 (54 px at 1080 px) and a bottom margin of
        // width/6 (180 px), which leaves space below it.
        LinearLayout.LayoutParams final_tv_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width / 20);
        final_tv_lp.gravity = Gravity.CENTER_HORIZONTAL;
        final_tv_lp.setMargins(side_margin, 0, side_margin, width / 6);
        noMoreFinal_tv.setLayoutParams(final_tv_lp);
    }

    public void setTypeface(Typeface customTypeface) {
        noMoreFinal_tv.setTypeface(customTypeface);
    }

    public void bindData(SearchActivity searchActivity, NoMoreDataAvailable noMoreDataAvailable) {
        int viewInfoType = noMoreDataAvailable.getViewInfoType();
        String txtToShow = null;

        // Only types 3002 and 3003 have a text; any other type returns before setText, so a
        // recycled holder keeps whatever text it showed before.
        switch (viewInfoType) {
            case 3002:
                txtToShow = searchActivity.getString(R.string.SS104);
                break;
            case 3003:
                txtToShow = searchActivity.getString(R.string.SS105);
                break;
            default:
                return;
        }

        noMoreFinal_tv.setText(txtToShow);
    }
}
