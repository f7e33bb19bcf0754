/*
 * RecyclerView row that draws a divider, a square tappable view and a caption, all sized from the
 * screen width in the constructor. bindData attaches a click listener to the square, which
 * disables further clicks on it and hands the row's FetchExtraData to
 * SearchActivity.fetchMoreData. The view then stays unclickable until some other code makes it
 * clickable again.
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
import co.normetec.swips.setting.search.info.FetchExtraData;

public class SearchMoreViewHolder extends RecyclerView.ViewHolder {
    TextView fetchMore_tv;
    View fetchMore_v;

    public SearchMoreViewHolder(View itemView) {
        super(itemView);
        // At 1080 px wide, large_margin is 60 px and small_margin is 30 px.
        int width = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
        int large_margin = width / 18;
        int small_margin = width / 36;

        // The divider is only sized here, so it is kept as a local rather than a field; it is
        // width/360 tall, 3 px at 1080 px.
        View divider_v = itemView.findViewById(R.id.divider_v);
        LinearLayout.LayoutParams div_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 360);
        div_lp.setMargins(small_margin, large_margin, small_margin, large_margin);
        divider_v.setLayoutParams(div_lp);

        fetchMore_v = itemView.findViewById(R.id.fetchMore_v);
        // The tappable view is a square with sides of 33/360 of the width, 99 px at 1080 px.
        // Multiplying before dividing keeps precision: at 1000 px this gives 91, where width / 360
        // * 33 would give 66.
        LinearLayout.LayoutParams fetch_lp = new LinearLayout.LayoutParams(33 * width / 360, 33 * width / 360);
        fetch_lp.gravity = Gravity.CENTER_HORIZONTAL;
        fetchMore_v.setLayoutParams(fetch_lp);

        fetchMore_tv = (TextView) itemView.findViewById(R.id.fetchMore_tv);
        LinearLayout.LayoutParams fetch_tv_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width / 20);
        fetch_tv_lp.gravity = Gravity.CENTER_HORIZONTAL;
        // The caption is width/20 tall, sits width/45 below the square (24 px at 1080 px) and
        // leaves width/6 (180 px) of space beneath it.
        fetch_tv_lp.setMargins(0, width / 45, 0, width / 6);
        fetchMore_tv.setLayoutParams(fetch_tv_lp);
    }

    public void setTypeface(Typeface customTypeface) {
        fetchMore_tv.setTypeface(customTypeface);
    }

    public void bindData(SearchActivity searchActivity, FetchExtraData fetchExtraData) {

        // The listener captures this call's FetchExtraData, so rebinding the holder replaces it
        // with the one for the new data.
        fetchMore_v.setOnClickListener(view -> {
            // block repeated taps while the extra data is being fetched
            view.setClickable(false);
            searchActivity.fetchMoreData(fetchExtraData);
        });
    }
}
