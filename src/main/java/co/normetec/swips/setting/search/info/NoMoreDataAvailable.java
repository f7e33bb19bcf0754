/*
 * VaryingInfo subclass holding a search string, an int view info type and a last-call flag.
 * NoMoreFinalViewHolder and NoMoreRecentViewHolder read the type to choose their text, and
 * NoMoreRecentViewHolder also formats the search string into it.
 */
package co.normetec.swips.setting.search.info;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

public class NoMoreDataAvailable extends VaryingInfo {
    String searchStr;
    int viewInfoType;
    boolean lastCall;

    public NoMoreDataAvailable(String searchStr, int viewInfoType, boolean lastCall) {
        this.searchStr = searchStr;
        this.viewInfoType = viewInfoType;
        this.lastCall = lastCall;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public int getViewInfoType() {
        return viewInfoType;
    }

    public boolean isLastCall() {
        return lastCall;
    }
}
