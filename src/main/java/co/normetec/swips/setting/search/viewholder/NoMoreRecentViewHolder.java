/*
 * RecyclerView row with two stacked full-width texts whose margins are set in the constructor as
 * fractions of the screen width. bindData chooses a pair of strings by the info's view info type
 * and formats the search string into the first one. setTypeface applies one typeface to both
 * texts.
 */
package co.normetec.swips.setting.search.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.setting.search.SearchActivity;
import co.normetec.swips.setting.search.info.NoMoreDataAvailable;

public class NoMoreRecentViewHolder extends RecyclerView.ViewHolder {
    TextView noMoreRecentTv;
    TextView clickBottomTv;

    public NoMoreRecentViewHolder(View itemView) {
        super(itemView);
        // On a 1080 px wide screen the side, large, small and large_large margins are 45, 60, 30
        // and 120 px.
        int width = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
        int side_margin = width / 24;
        int large_margin = width / 18;
        int small_margin = width / 36;
        int large_large_margin = width / 9;

        noMoreRecentTv = (TextView) itemView.findViewById(R.id.noMoreRecent_tv);
        LinearLayout.LayoutParams no_more_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first text sits width/9 below the top of the row with no bottom margin, so the
        // second text follows directly under it, spaced only by its own small top margin.
        no_more_lp.setMargins(side_margin, large_large_margin, side_margin, 0);
        noMoreRecentTv.setLayoutParams(no_more_lp);

        clickBottomTv = (TextView) itemView.findViewById(R.id.clickBottom_tv);
        LinearLayout.LayoutParams click_bottom_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The second text closes the row with a large bottom margin, 60 px at 1080 px.
        click_bottom_lp.setMargins(side_margin, small_margin, side_margin, large_margin);
        clickBottomTv.setLayoutParams(click_bottom_lp);
    }

    public void setTypeface(Typeface customTypeface) {
        noMoreRecentTv.setTypeface(customTypeface);
        clickBottomTv.setTypeface(customTypeface);
    }

    public void bindData(SearchActivity searchActivity, NoMoreDataAvailable noMoreDataAvailable) {
        int viewInfoType = noMoreDataAvailable.getViewInfoType();
        String searchStr = noMoreDataAvailable.getSearchStr();
        String noMoreRecentText = null;
        String clickBottomText = null;

        // Types 3002 and 3003 each select one format string and one plain string; any other type
        // returns without calling setText, leaving both views with their earlier text.
        switch (viewInfoType) {
            case 3002:
                // String.format inserts searchStr into the resource text; if that text has no
                // placeholder, the extra argument is ignored and the search string is dropped
                // silently.
                noMoreRecentText = String.format(searchActivity.getString(R.string.SS106), searchStr);
                clickBottomText = searchActivity.getString(R.string.SS108);
                break;
            case 3003:
                noMoreRecentText = String.format(searchActivity.getString(R.string.SS107), searchStr);
                clickBottomText = searchActivity.getString(R.string.SS109);
                break;
            default:
                return;
        }

        noMoreRecentTv.setText(noMoreRecentText);
        clickBottomTv.setText(clickBottomText);
    }
}
