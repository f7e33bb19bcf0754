package co.normetec.swips.views;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "EndlessScrollListener";

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private boolean topLoadHandled; // False when the base onLoadTopMore ran, so no top load is pending.

    private int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position
    private int visibleThresholdTop = 5;
    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int currentPage = 1;


    RecyclerViewPositionHelper mRecyclerViewHelper;

    public EndlessRecyclerOnScrollListener(){

    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mRecyclerViewHelper.getItemCount();
        firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();


        // The flag clears itself once the item count grows past previousTotal. A load that adds no
        // items keeps it set, so no further loads trigger.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        } else {
            // For example, with 30 items, 6 visible, first visible 19 and threshold 5, the test is
            // 24 <= 24, so it loads.
            if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                // End has been reached
                currentPage++;

                onLoadMore(currentPage);

                loading = true;
            }

            // No scroll-direction check, and the bottom load's flag is shared. Both callbacks can
            // fire in the same event.
            if (firstVisibleItem < visibleThresholdTop) {
                topLoadHandled = true;
                onLoadTopMore();
                if (topLoadHandled) {
                    loading = true;
                }
            }
        }
    }

    public void setVisibleThresholdTop(int visibleThresholdTop) {
        this.visibleThresholdTop = visibleThresholdTop;
    }

    public abstract void onLoadMore(int currentPage);

    public void onLoadTopMore() {
        topLoadHandled = false;
    }

    /**
     * After the list is replaced or shrinks, this lets the next nonzero count clear the loading
     * flag.
     */
    public void resetPreviousTotal() {
        this.previousTotal = 0;
    }
}
