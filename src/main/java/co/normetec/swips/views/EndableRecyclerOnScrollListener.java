/*
 * Scroll listener that requests the next page when the user scrolls down near the end of a
 * RecyclerView, and earlier items when the user scrolls up near the top. Each trigger sets its own
 * loading flag and stays silent until the owner calls loadingDone or loadingTopDone. Both flags
 * start true, so those calls are also needed before the first trigger. setFetchDownDone and
 * setFetchUpDone stop a direction until the flag is cleared.
 */
package co.normetec.swips.views;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EndableRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "EndlessScrollListener";

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.

    private boolean loadingTop = true;
    private int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position
    private int visibleThresholdTop = 5;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    boolean scrollDownDone = false;
    boolean scrollUpDone = false;

    /**
     * Starts at 1 and is incremented before each onLoadMore, so the first request is for page 2;
     * nothing resets it.
     */
    private int currentPage = 1;
    boolean fetchUpDone = false;
    boolean fetchDownDone = false;

    RecyclerViewPositionHelper mRecyclerViewHelper;

    public EndableRecyclerOnScrollListener(){

    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Rebuilt on every scroll event from the current RecyclerView, and supplies the item count
        // and first visible position.
        mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mRecyclerViewHelper.getItemCount();
        firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();


        // Only downward scrolls count. With 40 items, 10 attached children and threshold 5, the
        // test 30 <= first+5 passes once the first visible position reaches 25.
        if (!loading && !isFetchDownDone() && dy > 0 && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            currentPage++;

            loading = true;
            onLoadMore(currentPage);
        }

        // Only upward scrolls count; with the default threshold of 5, it fires while the first
        // visible position is 0 to 4.
        if (!loadingTop && !isFetchUpDone() && dy < 0 && firstVisibleItem < visibleThresholdTop) {
            loadingTop = true;
            onLoadTopMore();
        }
    }

    public void setVisibleThresholdTop(int visibleThresholdTop) {
        this.visibleThresholdTop = visibleThresholdTop;
    }

    /**
     * Receives the incremented page number; the implementation must call loadingDone when its data
     * arrives, or no further page is requested.
     */
    public abstract void onLoadMore(int currentPage);

    /**
     * Does nothing by default; an override should fetch earlier items and then call
     * loadingTopDone.
     */
    public void onLoadTopMore() {

    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public void resetPreviousTotal() {
        this.previousTotal = 0;
    }

    public void setFetchDownDone(boolean fetchDownDone) {
        this.fetchDownDone = fetchDownDone;
    }

    public boolean isFetchDownDone() {
        return fetchDownDone;
    }

    public void setFetchUpDone(boolean fetchUpDone) {
        this.fetchUpDone = fetchUpDone;
    }

    public boolean isFetchUpDone() {
        return fetchUpDone;
    }

    public void loadingDone() {
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadingTopDone(){
        loadingTop = false;
    }
}
