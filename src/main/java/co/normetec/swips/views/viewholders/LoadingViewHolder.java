/*
 * RecyclerView row shown while content loads, sized from the screen width rather than its layout.
 */
package co.normetec.swips.views.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView){
        super(itemView);

        int screenWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;

        // Height is 7/36 of the screen width, e.g. 1080 px wide gives 210 px; integer division
        // drops any fraction.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                7*screenWidth/36));
    }
}
