/*
 * Keeps the paged list of saved feed items together with loading flags and the ad and landing
 * options. New pages go through saveMoreVaryingInfo. It drops leading items that are already
 * saved, marks the end of data when nothing is left, and appends the rest with an ad placeholder
 * after every fifth real item when ads are on. getLastFeedTime reads the newest real item's time
 * stamp. removeAllPreviouslySavedVaryingInfo and destroy reset the state.
 */
package co.normetec.swips.main.transfer;

import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;

import java.util.ArrayList;
import java.util.List;

public class TransferMemento {
    String matchIds;

    String lastRefreshedTime = null;
    /**
     * Holds real items and NativeAdPlaceHolder entries mixed together; clearing empties this same
     * object in place rather than replacing it.
     */
    List<VaryingInfo> savedVaryingInfo = new ArrayList<>();

    String userPrefIds;
    int userPrefInfoType;
    int numElementsLastAdded = 0;
    boolean includeNativeAd;

    boolean includeLanding = false;

    boolean removingSavedInfoAtTheMoment = false;
    boolean noMoreElements = false;
    boolean retrievingAtTheMoment;

    public String getUserPrefIds() {
        return userPrefIds;
    }

    public String getLastRefreshedTime() {
        return lastRefreshedTime;
    }

    public void setLastRefreshedTime(String lastRefreshedTime) {
        this.lastRefreshedTime = lastRefreshedTime;
    }

    /**
     * Returns the live list, not a copy, so changes made here and by the caller are shared.
     */
    public List<VaryingInfo> getSavedVaryingInfo() {
        return savedVaryingInfo;
    }

    public boolean isNoMoreElements() {
        return noMoreElements;
    }

    public void setNoMoreElements(boolean noMoreElements) {
        this.noMoreElements = noMoreElements;
    }

    public boolean isRetrievingAtTheMoment() {
        return retrievingAtTheMoment;
    }

    public void setRetrievingAtTheMoment(boolean retrievingAtTheMoment) {
        this.retrievingAtTheMoment = retrievingAtTheMoment;
    }

    public boolean isIncludeNativeAd() {
        return includeNativeAd;
    }

    public boolean isIncludeLanding() {
        return includeLanding;
    }

    public void setIncludeLanding(boolean includeLanding) {
        this.includeLanding = includeLanding;
    }

    public void setIncludeNativeAd(boolean includeNativeAd) {
        this.includeNativeAd = includeNativeAd;

    }

    public TransferMemento() {
        savedVaryingInfo = new ArrayList<>();
        retrievingAtTheMoment = false;
    }

    /**
     * A null page is treated as empty. Returns how many entries were appended, placeholders
     * included. A result of 0 also sets noMoreElements, which happens when the page was empty or
     * held only items already saved.
     */
    public int saveMoreVaryingInfo(List<VaryingInfo> listToAdd) {

        if (listToAdd == null) {
            listToAdd = new ArrayList<>();
        }

        if (!listToAdd.isEmpty())
            removeDuplicates(listToAdd);

        if (listToAdd.isEmpty()) {
            setNoMoreElements(true);
            return 0;
        }

        return saveVaryingInfoListWithAdsAndReturnNumElementsAdded(listToAdd, includeNativeAd);

    }

    public void addNativeAdsIfNecessary() {
    }

    /**
     * Classifies one saved entry during the backward scan. A placeholder gives CONTINUE so it is
     * skipped, a matching time stamp gives the index itself, and any other time stamp ends the
     * scan with BREAK.
     */
    private int continueOrBreakSearchingForElementsWithSameTimeStamp(List<VaryingInfo> sv, String time, int i) {
        if (sv.get(i) instanceof NativeAdPlaceHolder) {
            return CONTINUE;
        }
        if (sv.get(i).getCreate_tmp().equals(time)) {
            return i;
        } else {
            return BREAK;
        }
    }

    /**
     * Both values are negative, so they can never be mistaken for a real index returned by the
     * helper above.
     */
    public static final int BREAK = -1;
    public static final int CONTINUE = -2;

    /**
     * Removes from the incoming page those leading items that are Transfers already saved with the
     * same id. Only the run sharing the first item's time stamp is checked, and only against the
     * saved run with that stamp. Example: saved ending A(t5), ad, B(t5) and incoming B(t5), C(t5),
     * D(t6) give a run 0..1 and searchStartPoint at A, so B is removed and C, D remain.
     */
    private void removeDuplicates(List<VaryingInfo> list) {
        if (list == null || list.isEmpty()) return;

        // Leading elements sharing the first element's time stamp may already be saved
        String lastVaryingInfoTimeStamp = list.get(0).getCreate_tmp();
        int lastDuplicateElementFromList = -1;
        for (int listIndx = 0; listIndx < list.size(); listIndx++) {
            if (list.get(listIndx).getCreate_tmp().equals(lastVaryingInfoTimeStamp)) {
                lastDuplicateElementFromList = listIndx;
            } else break;
        }

        // Find where the saved elements with that time stamp begin, skipping ad placeholders
        int searchStartPoint = savedVaryingInfo.size();
        // If the last real saved item has a different time stamp, searchStartPoint stays at the
        // saved size and the comparison loop below checks nothing.
        for (int svIndx = savedVaryingInfo.size() - 1; svIndx >= 0; svIndx--) {
            int continueOrBreak = continueOrBreakSearchingForElementsWithSameTimeStamp(savedVaryingInfo, lastVaryingInfoTimeStamp, svIndx);

            if (continueOrBreak == BREAK) {
                break;
            }

            if (continueOrBreak != CONTINUE) {
                searchStartPoint = continueOrBreak;
            }
        }


        // Walks the run backwards so that removing an item never shifts the index of one not yet
        // visited.
        for (int listIndx = lastDuplicateElementFromList; listIndx >= 0; listIndx--) {
            if (savedVaryingInfo == null || savedVaryingInfo.isEmpty()) continue;
            for (int svIndx = searchStartPoint; svIndx < savedVaryingInfo.size(); svIndx++) {
                if (!(savedVaryingInfo.get(svIndx) instanceof NativeAdPlaceHolder)) {
                    if (removeDuplicateElements(savedVaryingInfo.get(svIndx), list.get(listIndx))) {
                        list.remove(listIndx);
                        // One match is enough for this incoming item, so move on to the previous
                        // one.
                        break;
                    }
                }
                if (list.isEmpty()) break;
            }
        }
    }

    /**
     * Only two Transfers can match, and only by equal ids; any other pair is never treated as a
     * duplicate.
     */
    private boolean removeDuplicateElements(VaryingInfo svInfo, VaryingInfo listInfo) {
        if (svInfo instanceof Transfer && listInfo instanceof Transfer) {
            return ((Transfer) svInfo).getId().equals(((Transfer) listInfo).getId());
        }
        return false;
    }


    /**
     * Appends the whole list and, when includeAds is set, adds placeholders that continue the
     * spacing already in the saved list. Returns the list size plus the placeholders added, so
     * without ads it equals the list size.
     */
    private int saveVaryingInfoListWithAdsAndReturnNumElementsAdded(List<VaryingInfo> list, boolean includeAds) {
        int numElementsJustAddedForTheAlgorithm = 0;
        int mAdPointer = 0;
        if (!savedVaryingInfo.isEmpty()) {
            int indexOfAdImmediatelyAfterLastRealElement = -1;
            for (int i = savedVaryingInfo.size() - 1; i >= 0; i--) {
                if (savedVaryingInfo.get(i) instanceof NativeAdPlaceHolder) {
                    indexOfAdImmediatelyAfterLastRealElement = i;
                    break;
                }
            }
            // Counts real elements after the last placeholder. For size 12 with the last ad at
            // index 8, this gives 3. With no placeholder saved at all it gives the saved size.
            mAdPointer = savedVaryingInfo.size() - 1 - indexOfAdImmediatelyAfterLastRealElement;
        }
        // An ad placeholder follows every fifth element since the last ad
        for (int i = 0; i < list.size(); i++) {
            savedVaryingInfo.add(list.get(i));
            // With mAdPointer 3, ads go after i=1 and i=6. With 0 they go after i=4, 9 and so on.
            if ((mAdPointer + i + 1) % 5 == 0 && includeAds) {
                savedVaryingInfo.add(new NativeAdPlaceHolder());
                numElementsJustAddedForTheAlgorithm++;
            }
        }
        return list.size() + numElementsJustAddedForTheAlgorithm;
    }

    /**
     * Scans from the end past placeholders; returns null when nothing is saved or only
     * placeholders are.
     */
    public String getLastFeedTime() {
        if (savedVaryingInfo == null || savedVaryingInfo.isEmpty()) return null;

        for (int index = savedVaryingInfo.size() - 1; index >= 0; index--) {
            if (!(savedVaryingInfo.get(index) instanceof NativeAdPlaceHolder)) {
                return savedVaryingInfo.get(index).getCreate_tmp();
            }
        }
        return null;

    }

    /**
     * Clears the two id fields as well, then resets everything the next method resets.
     */
    public void destroy() {
        userPrefIds = null;
        matchIds = null;

        removeAllPreviouslySavedVaryingInfo();
    }

    /**
     * Resets the paging flags and empties the list in place, so anyone holding it from
     * getSavedVaryingInfo now sees an empty list.
     */
    public void removeAllPreviouslySavedVaryingInfo() {
        lastRefreshedTime = null;

        noMoreElements = false;

        retrievingAtTheMoment = false;

        if (savedVaryingInfo != null) {
            for (VaryingInfo varyingInfo : savedVaryingInfo) {
            }
            savedVaryingInfo.clear();
        }
        numElementsLastAdded = 0;

        removingSavedInfoAtTheMoment = false;

    }

    public int getNumElementsLastAdded() {
        return numElementsLastAdded;
    }

    /**
     * Returns a subList view of the last numElementsLastAdded entries, backed by the saved list.
     * Returns the whole saved list when the count exceeds its size, and a new empty list when the
     * count is 0.
     */
    public List<VaryingInfo> getElementsJustAddedToTheSavedInfoList() {
        if (savedVaryingInfo == null) return new ArrayList<>();
        if (numElementsLastAdded == 0) return new ArrayList<>();
        if (numElementsLastAdded <= savedVaryingInfo.size()) {
            return savedVaryingInfo.subList(savedVaryingInfo.size() - numElementsLastAdded, savedVaryingInfo.size());
        } else {
            return savedVaryingInfo;
        }
    }

}
