/*
 * Holds the paging state of a feed of news, video and social items: the accumulated list with
 * native-ad placeholders interleaved, flags for whether more pages exist or a fetch is in
 * progress, and a LiveData of ad state. saveMoreVaryingInfo is the entry point for each new page.
 * It strips items already saved through removeDuplicates; it then either marks the feed exhausted,
 * when nothing is left, or appends the rest with a placeholder after every fifth item.
 * getLastFeedTime reports the timestamp of the last real item. removeAllPreviouslySavedVaryingInfo
 * and destroy reset the state.
 */
package co.normetec.swips.main.newsandvideos;

import androidx.lifecycle.MutableLiveData;

import co.normetec.domain.entities.timeVariant.Social;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.AdState;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NvMemento {
    /**
     * Both markers are negative so they can never be mistaken for a list index returned by
     * continueOrBreakSearchingForElementsWithSameTimeStamp.
     */
    public final static int BREAK = -1;
    public final static int CONTINUE = -2;
    boolean isThisVideoAll = false;
    String userPrefIds;
    int userPrefInfoType;
    String matchIds;
    String lastRefreshedTime;
    List<VaryingInfo> savedVaryingInfo;
    int numElementsLastAdded;
    boolean includeLanding;
    boolean removingSavedInfoAtTheMoment;
    boolean noMoreElements;
    boolean includeNativeAd;
    boolean retrievingAtTheMoment;
    /**
     * Gets the initial ad state at construction and again on every reset; postValue allows this
     * from any thread.
     */
    MutableLiveData<AdState> adStateMutableLiveData;

    public NvMemento(String userPrefIds, String matchIds, int userPrefInfoType, boolean includeNativeAd) {
        this.userPrefIds = userPrefIds;
        this.userPrefInfoType = userPrefInfoType;
        lastRefreshedTime = null;
        savedVaryingInfo = new ArrayList<>();
        numElementsLastAdded = 0;
        includeLanding = false;
        removingSavedInfoAtTheMoment = false;
        noMoreElements = false;
        this.includeNativeAd = includeNativeAd;
        savedVaryingInfo = new ArrayList<>();
        this.matchIds = matchIds;
        retrievingAtTheMoment = false;
        adStateMutableLiveData = new MutableLiveData<>();
        adStateMutableLiveData.postValue(AdState.initState());
    }

    public boolean isThisVideoAll() {
        return isThisVideoAll;
    }

    public String getUserPrefIds() {
        return userPrefIds;
    }

    public void setUserPrefIds(String userPrefIds) {
        this.userPrefIds = userPrefIds;
    }

    public int getUserPrefInfoType() {
        return userPrefInfoType;
    }

    public void setUserPrefInfoType(int userPrefInfoType) {
        this.userPrefInfoType = userPrefInfoType;
    }

    public void setMatchIds(String teamIds) {
        this.matchIds = teamIds;
    }

    public String getMatchIds() {
        return this.matchIds;
    }

    public String getLastRefreshedTime() {
        return lastRefreshedTime;
    }

    public void setLastRefreshedTime(String lastRefreshedTime) {
        this.lastRefreshedTime = lastRefreshedTime;
    }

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

    /**
     * A null or empty page, or one left empty after duplicate removal, sets noMoreElements and
     * returns 0. Otherwise the return value counts the added items plus any placeholders inserted
     * among them.
     */
    public int saveMoreVaryingInfo(List<VaryingInfo> afterList, int savedInfoRequestSource, String createTmp, boolean includeLanding) {
        if (afterList == null) afterList = new ArrayList<>();

        if (!afterList.isEmpty())
            removeDuplicates(afterList, savedInfoRequestSource, includeLanding);

        if (afterList.isEmpty()) {
            setNoMoreElements(true);
            return 0;
        } else
            return saveVaryingInfoListWithAdsAndReturnNumElementsAdded(afterList, includeNativeAd, includeLanding);
    }


    /**
     * Checks one saved index: placeholders return CONTINUE so they are skipped, an item with the
     * given create_tmp returns its own index, and any other item returns BREAK.
     */
    private int continueOrBreakSearchingForElementsWithSameTimeStamp(List<VaryingInfo> remainingList, String create_tmp, int index) {
        if (remainingList.get(index) instanceof NativeAdPlaceHolder)
            return CONTINUE;
        else if (remainingList.get(index).getCreate_tmp().equals(create_tmp))
            return index;
        return BREAK;
    }

    /**
     * Any exception inside is logged through Timber and swallowed, leaving afterList filtered only
     * up to the point of failure.
     */
    private void removeDuplicates(List<VaryingInfo> afterList, int savedInfoRequestSource, boolean includeLanding) {
        try {
            if (afterList == null || afterList.isEmpty())
                return;

            // For this request source with a landing item, a later entry of the same type and id
            // as the first entry is dropped. The first entry itself is kept, and at most one entry
            // is removed. Breaking right after the removal also stops the for-each loop before it
            // can iterate a list changed under it.
            if (savedInfoRequestSource == -2 && includeLanding) {
                int j = 0;
                for (VaryingInfo temp : afterList) {
                    if (temp instanceof News) {
                        if (afterList.get(0) instanceof News && ((News) afterList.get(0)).getId() == ((News) afterList.get(j)).getId()) {
                            // 그러나 첫 번째 index 는 걸러내면 안 됨.
                            if (j == 0) {
                                // do nothing
                            } else {
                                afterList.remove(j);
                                break;
                            }
                        }
                    } else if (temp instanceof Video) {
                        if (afterList.get(0) instanceof Video && ((Video) afterList.get(0)).getId() == ((Video) afterList.get(j)).getId()) {
                            if (j == 0) {
                                // do nothing
                            } else {
                                afterList.remove(j);
                                break;
                            }
                        }
                    }
                    j++;
                }
            }

            // last index of the leading run of items sharing the first item's timestamp
            int checkUntilThis = -1;
            // Finds the leading run of new items sharing the first item's timestamp; for
            // timestamps [t1, t1, t2], checkUntilThis ends at 1.
            String currentCreatTmp = afterList.get(0).getCreate_tmp();

            for (int i = 0; i < afterList.size(); i++) {
                if (!(afterList.get(i).getCreate_tmp().equals(currentCreatTmp)))
                    break;
                checkUntilThis = i;
            }

            // start of the trailing run of saved items with that same timestamp
            int checkFromThis = savedVaryingInfo.size();
            // Walks the saved list backwards, skipping placeholders, and moves checkFromThis down
            // to each item with the same timestamp until a different one is met. For saved [x, t1,
            // Ad, t1], it stops at index 1. If no saved item matches, it stays at size, and
            // nothing is compared.
            for (int i = savedVaryingInfo.size() - 1; i >= 0; i--) {
                int continueOrBreakOrReturn = continueOrBreakSearchingForElementsWithSameTimeStamp(savedVaryingInfo, currentCreatTmp, i);
                if (continueOrBreakOrReturn == BREAK)
                    break;
                else if (continueOrBreakOrReturn == CONTINUE)
                    continue;
                else
                    checkFromThis = continueOrBreakOrReturn;
            }

            // The leading run is visited from its last index down, so removing afterList.get(i)
            // never shifts an index still to be checked. Each new item is compared only against
            // the saved items in that same-timestamp tail.
            for (int i = checkUntilThis; i >= 0; i--) {
                if (savedVaryingInfo == null || savedVaryingInfo.isEmpty())
                    break;
                for (int j = checkFromThis; j < savedVaryingInfo.size(); j++) {
                    if (savedVaryingInfo.get(j) instanceof NativeAdPlaceHolder)
                        continue;
                    if (removeDuplicateElements(savedVaryingInfo.get(j), afterList.get(i))) {
                        afterList.remove(i);
                        break;
                    }
                    if (afterList.isEmpty())
                        break;
                }
            }

        } // try
        catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Two items count as the same only when both are Video, both News or both Social and their ids
     * are equal; mixed types never match.
     */
    private boolean removeDuplicateElements(VaryingInfo savedVaryingInfo, VaryingInfo varyingInfo) {
        if (savedVaryingInfo instanceof Video && varyingInfo instanceof Video) {
            return ((Video) savedVaryingInfo).getId() == ((Video) varyingInfo).getId();
        } else if (savedVaryingInfo instanceof News && varyingInfo instanceof News) {
            return ((News) savedVaryingInfo).getId() == ((News) varyingInfo).getId();
        } else if (savedVaryingInfo instanceof Social && varyingInfo instanceof Social) {
            return ((Social) savedVaryingInfo).getId() == ((Social) varyingInfo).getId();
        }
        return false;
    }


    /**
     * Counts the saved items after the last placeholder, or all of them if there is none, so the
     * every-fifth spacing carries on across pages. For example, 7 saved items with a placeholder
     * at index 5 give 7 - 1 - 5 = 1. Then (i + 1 + 1) % 5 is 0 at i = 3, so a placeholder follows
     * the fourth new item.
     */
    private int saveVaryingInfoListWithAdsAndReturnNumElementsAdded(List<VaryingInfo> newVaryingInfoList, boolean includeNativeAd, boolean includeLanding) {
        int varyingInfoListSize = newVaryingInfoList.size();
        int adsOrLandingAdToAdd = 0;
        int savedElementsAfterPositionsOfAds = 0;
        if (!savedVaryingInfo.isEmpty()) {
            int indexJustBeforeLandingAd = -1;
            for (int i = savedVaryingInfo.size() - 1; i >= 0; i--) {
                if (savedVaryingInfo.get(i) instanceof NativeAdPlaceHolder) {
                    indexJustBeforeLandingAd = i;
                    break;
                }
            }
            savedElementsAfterPositionsOfAds = savedVaryingInfo.size() - 1 - indexJustBeforeLandingAd;
        }
        // a native ad placeholder follows every fifth item since the last placeholder
        for (int i = 0; i < varyingInfoListSize; i++) {
            savedVaryingInfo.add(newVaryingInfoList.get(i));
            if (includeNativeAd && (i + 1 + savedElementsAfterPositionsOfAds) % 5 == 0) {
                savedVaryingInfo.add(new NativeAdPlaceHolder());
                adsOrLandingAdToAdd += 1;
            }
        }
        return varyingInfoListSize + adsOrLandingAdToAdd;
    }

    /**
     * Placeholders have no meaningful timestamp and are skipped; null is returned for an empty
     * list or one holding only placeholders.
     */
    public String getLastFeedTime() {
        if (savedVaryingInfo != null && !savedVaryingInfo.isEmpty()) {
            for (int i = savedVaryingInfo.size() - 1; i >= 0; i--) {
                if (!(savedVaryingInfo.get(i) instanceof NativeAdPlaceHolder))
                    return savedVaryingInfo.get(i).getCreate_tmp();
            }
        }
        return null;
    }


    public void addNativeAdsIfNecessary() {
    }

    /**
     * Clears the query identifiers as well as the saved items and paging flags.
     */
    public void destroy() {
        isThisVideoAll = false;
        userPrefIds = null;
        matchIds = null;
        removeAllPreviouslySavedVaryingInfo();
    }

    public void removeAllPreviouslySavedVaryingInfo() {
        lastRefreshedTime = null;
        noMoreElements = false;
        retrievingAtTheMoment = false;

        if (savedVaryingInfo != null) {
            for (VaryingInfo varyingInfo : savedVaryingInfo) {
                if (varyingInfo instanceof Video) {

                } else if (varyingInfo instanceof News) {

                } else if (varyingInfo instanceof Social) {

                }
            }
            // The list is cleared in place rather than replaced, so anyone holding the list from
            // getSavedVaryingInfo sees it empty.
            savedVaryingInfo.clear();
        }
        numElementsLastAdded = 0;

        removingSavedInfoAtTheMoment = false;

        // Re-posts the initial ad state so observers see the ads reset along with the list.
        adStateMutableLiveData.postValue(AdState.initState());
    }

    public int getNumElementsLastAdded() {
        return numElementsLastAdded;
    }

    /**
     * The returned tail is a subList view, so changes to it write through to the saved list. A
     * count larger than the list returns the saved list itself, and a count of 0 returns a fresh
     * empty list.
     */
    public List<VaryingInfo> getElementsJustAddedToTheSavedInfoList() {

        if (savedVaryingInfo != null) {

            if (numElementsLastAdded == 0)
                return new ArrayList<>();
            else if (numElementsLastAdded <= savedVaryingInfo.size())
                return savedVaryingInfo.subList(savedVaryingInfo.size() - numElementsLastAdded, savedVaryingInfo.size());
            return savedVaryingInfo;
        }

        return new ArrayList<>();
    }
}
