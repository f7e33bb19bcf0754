/*
 * RecyclerView header row with one full-width text view. The constructor sets its margins from the
 * screen width. bindData formats the search string into a header string chosen by the view info
 * type, and setTypeface styles the same view.
 */
package co.normetec.swips.setting.search.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.setting.search.SearchActivity;
import co.normetec.swips.setting.search.info.SearchTitleData;

public class SearchHeaderViewHolder extends RecyclerView.ViewHolder {
    TextView searchHeader_tv;

    public SearchHeaderViewHolder(View itemView) {
        super(itemView);

        // At 1080 px wide, large_margin is 45 px and small_margin is 15 px.
        int width = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
        int large_margin = width / 24;
        int small_margin = width / 72;

        searchHeader_tv = (TextView) itemView.findViewById(R.id.searchHeader_tv);
        LinearLayout.LayoutParams search_header_tv_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Large margins on the top and sides and a small bottom margin keep whatever sits below
        // the header close to it.
        search_header_tv_lp.setMargins(large_margin, large_margin, large_margin, small_margin);
        searchHeader_tv.setLayoutParams(search_header_tv_lp);
    }

    public void setTypeface(Typeface customTypeface) {
        searchHeader_tv.setTypeface(customTypeface);
    }

    public void bindData(SearchActivity searchActivity, SearchTitleData searchTitleData) {
        int viewInfoType = searchTitleData.getViewInfoType();
        String txtToShow = null;

        // Types 3002 and 3003 use different format strings with the same search string; for any
        // other type the method returns early and the text view keeps its previous contents.
        switch (viewInfoType) {
            case 3002:
                txtToShow = String.format(searchActivity.getString(R.string.SS101), searchTitleData.getSearchStr());
                break;
            case 3003:
                txtToShow = String.format(searchActivity.getString(R.string.SS102), searchTitleData.getSearchStr());
                break;
            default:
                return;
        }

        searchHeader_tv.setText(txtToShow);
    }
}
