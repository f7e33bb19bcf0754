/*
 * Binds the header row above a feed list. It sizes the row from the screen width and the fragment
 * it sits in, labels the filter and upcoming controls, and routes their taps to popups on the
 * hosting activity. drawWRTDeviceWidth and bindData share no state and can be called in either
 * order.
 */
package co.normetec.swips.main.feeds;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchCommon.Upcoming;
import co.normetec.swips.R;
import co.normetec.swips.databinding.ItemRecyclerviewUpcomingBinding;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.MainActivity;

public class UpcomingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Values accepted as drawWRTDeviceWidth's fragmentFrom; any value other than FRAG_TRANSFER
     * gets the taller feed height.
     */
    public static final int FRAG_FEED = 0;
    public static final int FRAG_TRANSFER = 1;
    public ItemRecyclerviewUpcomingBinding binding;
    TextView upButton_tv;
    LinearLayout upFilter_layout;
    TextView upFilter_tv;

    public UpcomingViewHolder(ItemRecyclerviewUpcomingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        upButton_tv = itemView.findViewById(R.id.upButton_tv);
        upFilter_layout = itemView.findViewById(R.id.upFilter_layout);
        upFilter_tv = itemView.findViewById(R.id.upFilter_tv);
    }

    public void drawWRTDeviceWidth(int fragmentFrom) {
        Context context = binding.getRoot().getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int deviceWidth = metrics.widthPixels;

        RecyclerView.LayoutParams params;

        // The row is a twelfth of the width tall in the transfer list and a ninth otherwise, so 90
        // px or 120 px on a 1080 px screen.
        if (fragmentFrom == FRAG_TRANSFER) {
            params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, deviceWidth / 12);
        } else {
            params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, deviceWidth / 9);
        }
        itemView.findViewById(R.id.upcoming_layout).setLayoutParams(params);
    }

    public void bindData(Activity activity, Upcoming upcoming) {

        boolean exists = upcoming.isUpcomingExists();
        upFilter_tv.setText(activity.getString(R.string.WO298));
        upButton_tv.setText(activity.getString(R.string.WO234));
        // With no upcoming items the button becomes INVISIBLE rather than GONE, which keeps its
        // space so the rest of the row does not shift.
        if (exists) {
            upButton_tv.setVisibility(View.VISIBLE);
            upButton_tv.setOnClickListener(v -> {
                // The upcoming popup opens only under MainActivity; other hosts ignore the tap.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).createUpcomingPopup();
                }
            });
        } else upButton_tv.setVisibility(View.INVISIBLE);

        upFilter_layout.setOnClickListener(v -> {

            // The filter popup opens under both MainActivity and DetailedActivity, unlike the
            // upcoming button.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).createFilterCheckBoxesPopup();
            } else if (activity instanceof DetailedActivity) {
                ((DetailedActivity) activity).createFilterCheckBoxesPopup();
            }
        });
    }
}
