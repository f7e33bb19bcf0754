/*
 * VaryingInfo subclass pairing an int view info type with the search string.
 * SearchHeaderViewHolder picks its header format by the type and inserts the string into it.
 */
package co.normetec.swips.setting.search.info;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

public class SearchTitleData extends VaryingInfo {
    int viewInfoType;
    String searchStr;

    public SearchTitleData(int viewInfoType, String searchStr) {
        this.viewInfoType = viewInfoType;
        this.searchStr = searchStr;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public int getViewInfoType() {
        return viewInfoType;
    }
}
