/*
 * Counts native ad placeholders as they scroll into a list's visible window and reports each one
 * to the activity through updateAdsViewed. It remembers the first and last visible positions from
 * the previous scroll, and on each scroll it checks only the positions newly exposed at the top or
 * bottom. The adapter must implement GetItemInt and the layout manager must be a
 * LinearLayoutManager. setBaseActivity must be called first, or each ad found fails inside the try
 * and is only logged.
 */
package co.normetec.swips.setting.search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.swips.BaseActivity;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Counts ads that scroll into view and reports them to the activity.
 */

public class AdCountListener extends RecyclerView.OnScrollListener {
    /**
     * Positions seen on the previous scroll; both start at 0 and can be reset through the setters.
     */
    int topVisibleElementIndex = 0;
    int bottomVisibleElementIndex = 0;
    BaseActivity baseActivity;

    public AdCountListener() {
    }

    @Override
    public void onScrolled(RecyclerView searchItemListView, int dx, int dy) {
        super.onScrolled(searchItemListView, dx, dy);
        if( !(searchItemListView.getAdapter() instanceof GetItemInt) ){
            return;
        }

        int firstVisibleItem = ((LinearLayoutManager) searchItemListView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisibleItem = ((LinearLayoutManager) searchItemListView.getLayoutManager()).findLastVisibleItemPosition();

        if (topVisibleElementIndex != firstVisibleItem) {
            // At the top, only upward scrolls count: positions from the new first item up to, but
            // not including, the old one are new. For example, an old top of 5 and a new top of 2
            // checks 2, 3 and 4.
            if (firstVisibleItem < topVisibleElementIndex) {
                for (int i=firstVisibleItem; i<topVisibleElementIndex;++i){
                    try {
                        // findFirstVisibleItemPosition returns -1 when nothing is visible, so
                        // negative indices are skipped.
                        if (i>= 0 && ((GetItemInt)searchItemListView.getAdapter()).getItem(i) instanceof NativeAdPlaceHolder) {
                            baseActivity.updateAdsViewed(baseActivity.getCurrentAdId(), 1);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                }
            }
            // Stored even on a downward scroll, so the next upward scroll is measured from here.
            topVisibleElementIndex = firstVisibleItem;
        }

        if (bottomVisibleElementIndex != lastVisibleItem) {
            if (lastVisibleItem > bottomVisibleElementIndex) {
                // Starts one past the old bottom; for example, an old bottom of 7 and a new bottom
                // of 10 checks 8, 9 and 10. An exception from getItem is caught per index, so the
                // loop continues.
                for (int i=bottomVisibleElementIndex+1; i<=lastVisibleItem; ++i){
                    try {
                        if( ((GetItemInt)searchItemListView.getAdapter()).getItem(i) instanceof NativeAdPlaceHolder){
                            baseActivity.updateAdsViewed(baseActivity.getCurrentAdId(), 1);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                }
            }
            bottomVisibleElementIndex = lastVisibleItem;
        }
    }


    public void setTopVisibleElementIndex(int topVisibleElementIndex) {
        this.topVisibleElementIndex = topVisibleElementIndex;
    }


    public void setBottomVisibleElementIndex(int bottomVisibleElementIndex) {
        this.bottomVisibleElementIndex = bottomVisibleElementIndex;
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
}
