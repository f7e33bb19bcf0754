/*
 * Bundles a search string, the id of the last item already received and a count of consecutive
 * searches into one search action. All three are set in the constructor and read back through
 * getters.
 */
package co.normetec.swips.setting.search.action;

public class NewsVideoSearchAction extends SearchAction {
    String searchStr;
    String lastItemId;
    int numConsecutiveSearch;

    public NewsVideoSearchAction(String searchStr, String lastItemId, int numConsecutiveSearch) {
        this.searchStr = searchStr;
        this.lastItemId = lastItemId;
        this.numConsecutiveSearch = numConsecutiveSearch;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public String getLastItemId() {
        return lastItemId;
    }

    public int getNumConsecutiveSearch() {
        return numConsecutiveSearch;
    }
}
