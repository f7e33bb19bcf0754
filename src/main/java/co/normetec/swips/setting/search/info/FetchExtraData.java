/*
 * VaryingInfo subclass holding the search string, the id of the last item already shown and a
 * count of consecutive searches. SearchMoreViewHolder passes the whole object back to
 * SearchActivity.fetchMoreData when its view is tapped.
 */
package co.normetec.swips.setting.search.info;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

public class FetchExtraData extends VaryingInfo {
    String searchStr;
    String lastIdStr;
    int numConsecutiveSearch;

    public FetchExtraData(String searchStr, String lastIdStr, int numConsecutiveSearch) {
        this.searchStr = searchStr;
        this.lastIdStr = lastIdStr;
        this.numConsecutiveSearch = numConsecutiveSearch;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public String getLastIdStr() {
        return lastIdStr;
    }

    public int getNumConsecutiveSearch() {
        return numConsecutiveSearch;
    }
}
