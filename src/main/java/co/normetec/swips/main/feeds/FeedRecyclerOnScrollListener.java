/*
 * Triggers paging from a RecyclerView's scroll events: onLoadMore runs when a downward scroll
 * reaches the bottom, and onLoadTopMore when an upward scroll reaches the top. Each direction has
 * a latch that is set before its callback and cleared only by loadingDone or loadingTopDone, so
 * scroll events during a fetch start nothing more. Both latches start set, so nothing loads until
 * the owner clears them. The fetch-done flags stop a direction until reset.
 */
package co.normetec.swips.main.feeds;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FeedRecyclerOnScrollListener extends RecyclerView.OnScrollListener{
    private boolean loading = true;

    private boolean loadingTop = true;

    boolean fetchUpDone = false;
    boolean fetchDownDone = false;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        // When not already loading and the list hit its bottom while scrolling down, load more.
        if (!loading && !isFetchDownDone() && dy > 0) {

                if (!recyclerView.canScrollVertically(1)){
                    loading = true;
                    onLoadMore();
                }
        }

        // Same for the top while scrolling up.
        if (!loadingTop && !isFetchUpDone() && dy < 0) {

            if (!recyclerView.canScrollVertically(-1)){
                loadingTop = true;
                onLoadTopMore();
            }
        }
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

    public abstract void onLoadMore();

    /**
     * Does nothing by default, yet loadingTop stays set until loadingTopDone is called.
     */
    public void onLoadTopMore() {

    }

    public void loadingDone(){
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadingTopDone(){
        loadingTop = false;
    }

}
