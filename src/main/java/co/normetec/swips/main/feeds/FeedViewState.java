/*
 * Bundles a feed list, an upcoming list and a TipcardVisibilityRep into one view-state object of
 * type BaseViewDataInterface; the constructor stores the given references as they are and the
 * getters return them.
 */
package co.normetec.swips.main.feeds;

import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.swips.BaseViewDataInterface;
import co.normetec.swips.TipcardVisibilityRep;

import java.util.List;

public class FeedViewState implements BaseViewDataInterface {

    List<VaryingInfo> feedList, upcomingList;

    TipcardVisibilityRep tipcardVisibilityRep;


    public FeedViewState(List<VaryingInfo> feedList, List<VaryingInfo> upcomingList, TipcardVisibilityRep tipcardVisibilityRep) {
        this.feedList = feedList;
        this.upcomingList = upcomingList;
        this.tipcardVisibilityRep = tipcardVisibilityRep;
    }

    public List<VaryingInfo> getFeedList() {
        return feedList;
    }

    public List<VaryingInfo> getUpcomingList() {
        return upcomingList;
    }

    public TipcardVisibilityRep getTipcardVisibilityRep() {
        return tipcardVisibilityRep;
    }
    /**
     * Always reports non-empty, whatever the lists hold, so a caller testing isEmpty treats every
     * instance as having content, even when both lists are null or empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
