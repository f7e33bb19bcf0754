/*
 * One-shot observer that reacts to the first data change of the feed adapter after a load. On any
 * of its three callbacks it tells the scroll listener that loading is done, unless its status is a
 * loading state. It then scrolls to the last row when needed and unregisters itself from the
 * adapter. The status is captured at construction and never updated, so each load needs a new
 * observer.
 */
package co.normetec.swips.main.feeds;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.Status;
import co.normetec.swips.main.ExtraCallFailed;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class MyAdapterDataObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Status of the call this observer was created for, compared against LOADING and
     * LOADING_EXTRA.
     */
    Status callStatus;
    RecyclerView recyclerView;
    FeedRecyclerOnScrollListener feedOnScrollListener;
    FeedsFragmentRecyclerViewAdapter feedsFragmentRecyclerViewAdapter;

    public MyAdapterDataObserver(Status callStatus, RecyclerView recyclerView, FeedRecyclerOnScrollListener feedOnScrollListener, FeedsFragmentRecyclerViewAdapter feedsFragmentRecyclerViewAdapter) {
        this.callStatus = callStatus;
        this.recyclerView = recyclerView;
        this.feedOnScrollListener = feedOnScrollListener;
        this.feedsFragmentRecyclerViewAdapter = feedsFragmentRecyclerViewAdapter;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        try {

            if (!isLoadingCall())
                feedOnScrollListener.loadingDone();

            scrollToLastIfFailed();

            // Unregistering makes the observer react only once. An exception thrown before this
            // line skips it and leaves the observer registered for the next change.
            feedsFragmentRecyclerViewAdapter.unregisterAdapterDataObserver(this);
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        try {

            if (!isLoadingCall())
                feedOnScrollListener.loadingDone();

            scrollToLastIfFailed();
            feedsFragmentRecyclerViewAdapter.unregisterAdapterDataObserver(this);
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onChanged() {
        super.onChanged();
        try {

            if (!isLoadingCall())
                feedOnScrollListener.loadingDone();

            scrollToLastIfFailed();
            feedsFragmentRecyclerViewAdapter.unregisterAdapterDataObserver(this);
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public boolean isLoadingCall() {
        return callStatus == Status.LOADING || callStatus == Status.LOADING_EXTRA;
    }

    private void scrollToLastIfFailed() {
        // With 10 items this is 9. When the status is LOADING the check short-circuits and getItem
        // is never called. Otherwise the last item is inspected, so an empty adapter passes -1 to
        // getItem, and any exception from that is caught by the callers.
        int lastPosition = feedsFragmentRecyclerViewAdapter.getItemCount() - 1;

        if (callStatus == Status.LOADING || feedsFragmentRecyclerViewAdapter.getItem(lastPosition) instanceof ExtraCallFailed) {
            recyclerView.scrollToPosition(lastPosition);
        }
    }

    /**
     * Drops this observer's references. After this, every callback throws NullPointerException,
     * which the catch blocks log.
     */
    public void destroy() {
        recyclerView = null;
        feedOnScrollListener = null;
        feedsFragmentRecyclerViewAdapter = null;
    }
}
