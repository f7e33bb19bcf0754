/*
 * Keeps the paged list of board posts, comments and user feedback for one preference set, along
 * with the paging cursor, in-flight flags and ad state, so a screen can restore and extend it. New
 * server pages enter through saveMoreVaryingInfo. It first strips items already saved under the
 * same create_tmp via removeDuplicates, then appends the rest through
 * saveVaryingInfoListWithAdsAndReturnNumElementsAdded, which interleaves NativeAdPlaceHolder
 * entries. getElementsJustAddedToTheSavedInfoList reads back the tail that call produced, sized by
 * numElementsLastAdded. removeAllPreviouslySavedVaryingInfo returns the list and paging fields to
 * their starting values.
 */
package co.normetec.swips.board;

import androidx.lifecycle.MutableLiveData;

import co.normetec.domain.entities.UserFeedbackReceived;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostCommentReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.swips.AdState;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PostsAndCommentsMemento {

    /**
     * Sentinels returned by continueOrBreakSearchingForElementsWithSameTimeStamp; both are
     * negative, so they never clash with a real list index it returns.
     */
    public static final int BREAK = -1;
    public static final int CONTINUE = -2;
    String userPrefIds;
    int userPrefInfoType;
    String lastRefreshedTime; //last time retrieved data from server for X amount and what type of info, team? player? league?
    List<VaryingInfo> savedVaryingInfo;
    /**
     * Size of the most recent batch appended by saveMoreVaryingInfo, placeholders included;
     * getElementsJustAddedToTheSavedInfoList uses it to slice the tail of savedVaryingInfo.
     */
    int numElementsLastAdded;
    boolean includeLanding;
    boolean removingSavedInfoAtTheMoment;
    boolean noMoreElements; //you're done scrolling down all the elements retrieved from server.
    boolean includeNativeAd;
    boolean retrievingAtTheMoment; //to prevent multiple Async to run retrieving from the server.
    /**
     * Paging cursor kept as a string; starts at "1" and is set back to "1" on reset.
     */
    String nextRank;
    /**
     * Ad state observed by the UI; postValue hands the value to the main thread later, so an
     * observer may not see the initial state right after construction.
     */
    MutableLiveData<AdState> adStateMutableLiveData;


    public PostsAndCommentsMemento(String userPrefIds, int userPrefInfoType, boolean includeNativeAd) {

        this.userPrefIds = userPrefIds;
        this.userPrefInfoType = userPrefInfoType;
        this.lastRefreshedTime = null;
        this.savedVaryingInfo = new ArrayList<>();
        this.numElementsLastAdded = 0;
        this.includeLanding = false;
        this.removingSavedInfoAtTheMoment = false;
        this.noMoreElements = false;
        this.includeNativeAd = includeNativeAd;

        this.savedVaryingInfo = new ArrayList<>();
        this.retrievingAtTheMoment = false;
        this.nextRank = "1";
        this.adStateMutableLiveData = new MutableLiveData<>();
        // Seeds observers with the starting ad state, the same value
        // removeAllPreviouslySavedVaryingInfo posts on reset.
        this.adStateMutableLiveData.postValue(AdState.initState());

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

    public String getLastRefreshedTime() {
        return lastRefreshedTime;
    }

    public void setLastRefreshedTime(String lastRefreshedTime) {
        this.lastRefreshedTime = lastRefreshedTime;
    }

    public String getNextRank() {
        return nextRank;
    }

    public void setNextRank(String nextRank) {
        this.nextRank = nextRank;
    }

    public void setNoMoreElements(boolean noMoreElements) {
        this.noMoreElements = noMoreElements;
    }

    public List<VaryingInfo> getSavedVaryingInfo() {
        return savedVaryingInfo;
    }

    public boolean isRetrievingAtTheMoment() {
        return retrievingAtTheMoment;
    }

    /**
     * Returns how many entries, placeholders included, were appended; 0 means nothing new arrived
     * and also marks the list as exhausted.
     */
    public int saveMoreVaryingInfo(List<VaryingInfo> varyingInfoList, int adIndex, String lastFeedTimeForAdPlaceHolder, boolean adNativeExist) {

        // A null page is treated like an empty one, so it too ends up setting noMoreElements.
        if (varyingInfoList == null) {
            varyingInfoList = new ArrayList<>();
        }
        if (!varyingInfoList.isEmpty()) {
            // Duplicates are removed from the caller's list in place, so the list passed in is
            // shorter afterwards when overlaps are found.
            removeDuplicates(varyingInfoList);
        }

        // Tested again after deduplication, so a page made wholly of already-saved items also
        // counts as the end of the data; in this branch numElementsLastAdded keeps its earlier
        // value.
        if (varyingInfoList.isEmpty()) {
            setNoMoreElements(true);
            return 0;
        } else {
            // The constructor's includeNativeAd decides the periodic placeholders, while
            // adNativeExist asks for one extra placeholder at index 1.
            numElementsLastAdded = saveVaryingInfoListWithAdsAndReturnNumElementsAdded(varyingInfoList, includeNativeAd, adNativeExist);
            return numElementsLastAdded;
        }

    }

    /**
     * Prepends a single item and leaves numElementsLastAdded unchanged, so the tail slice from
     * getElementsJustAddedToTheSavedInfoList still covers the same entries.
     */
    public void saveVaryingInfoAtTop(VaryingInfo varyingInfo) {

        if (varyingInfo != null) {
            if (savedVaryingInfo == null) {
                savedVaryingInfo = new ArrayList<>();
            }
            savedVaryingInfo.add(0, varyingInfo);
        }
    }

    //this function assumes there are no duplication within savedVaryingInfo
    private int continueOrBreakSearchingForElementsWithSameTimeStamp(List<VaryingInfo> savedVaryingInfo, String originTimeStamp, int i) {

        // Placeholders carry no usable timestamp, so the backward scan in removeDuplicates steps
        // over them instead of stopping.
        if (savedVaryingInfo.get(i) instanceof NativeAdPlaceHolder) {
            return CONTINUE;
        } else {
            // A match returns the index itself, which removeDuplicates keeps as the new earliest
            // start of the trailing same-timestamp run; the first mismatch ends the scan.
            if (savedVaryingInfo.get(i).getCreate_tmp().equals(originTimeStamp)) {
                return i;
            } else {
                return BREAK;
            }
        }
    }

    private void removeDuplicates(List<VaryingInfo> varyingInfoListToSave) {
        //1. find the leading run of the list sharing the create_tmp of its first element,
        //   and the trailing run of saved VaryingInfo (ads skipped) with that same create_tmp;
        //   if there is none, start from the size of saved VaryingInfo
        //2. compare the elements of that leading run to the saved ones from the position identified in 1.
        //3. remove duplicates from the list

        if (varyingInfoListToSave == null || varyingInfoListToSave.isEmpty() || savedVaryingInfo == null || savedVaryingInfo.isEmpty()) {
            return;
        }
        //STEP 1
        //set origin timestamp
        String originTimeStamp = varyingInfoListToSave.get(0).getCreate_tmp();
        // Ends as the last index of the leading run of incoming items sharing the first item's
        // create_tmp; e.g. incoming timestamps [t5, t5, t6] give 1, and only indices 0 and 1 are
        // ever checked for duplicates.
        int firstIndexOfSameTimeStampInBoth = varyingInfoListToSave.size() - 1;

        for (int i = 0; i < varyingInfoListToSave.size(); i++) {
            if (varyingInfoListToSave.get(i).getCreate_tmp().equals(originTimeStamp)) {
                firstIndexOfSameTimeStampInBoth = i;
            } else {
                break;
            }
        }

        // Starting at size means that if the last saved non-placeholder item has another
        // timestamp, the comparison loop below never runs and nothing is removed.
        int indexOfDupStart = savedVaryingInfo.size();

        // Walks back from the end; e.g. saved [t4, t5, Ad, t5] gives 3, skips the Ad at 2, gives
        // 1, then breaks at t4, leaving indexOfDupStart at 1.
        for (int i = savedVaryingInfo.size() - 1; i >= 0 ; i--) {
            int decision = continueOrBreakSearchingForElementsWithSameTimeStamp(savedVaryingInfo,originTimeStamp,i);

            if (decision == BREAK) {
                break;
            } else if (decision == CONTINUE) {
                continue;
            } else {
                indexOfDupStart = decision;
            }
        }

        //STEP 2 & 3

        for (int i = firstIndexOfSameTimeStampInBoth; i >= 0; i--) {
            // Incoming indices are visited from high to low, so removing index i never shifts an
            // index still to be visited.
            if(savedVaryingInfo != null && !savedVaryingInfo.isEmpty()){
                for (int j = indexOfDupStart; j < savedVaryingInfo.size(); j++) {
                    // An incoming item is dropped as soon as one saved item of the same kind has
                    // the same id; placeholders are never compared.
                    if (!(savedVaryingInfo.get(j) instanceof NativeAdPlaceHolder) && removeDuplicateElements(savedVaryingInfo.get(j), varyingInfoListToSave.get(i))) {
                        varyingInfoListToSave.remove(i);
                        break;
                    }

                    if (varyingInfoListToSave.isEmpty()) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Only compares and removes nothing: true when both items are BoardPostReceived, both
     * BoardPostCommentReceived or both UserFeedbackReceived and their ids are equal; any other
     * pairing, including mixed kinds with equal ids, gives false.
     */
    private boolean removeDuplicateElements(VaryingInfo alreadySaved, VaryingInfo toBeSaved){

        boolean result = false;

        if(alreadySaved instanceof BoardPostReceived && toBeSaved instanceof BoardPostReceived){
            int idOfalreadySaved = ((BoardPostReceived) alreadySaved).getId();
            int idOftoBeSaved = ((BoardPostReceived) toBeSaved).getId();
            if(idOfalreadySaved == idOftoBeSaved){
                result = true;
            }
        }else if(alreadySaved instanceof BoardPostCommentReceived && toBeSaved instanceof BoardPostCommentReceived){
            int idOfalreadySaved = ((BoardPostCommentReceived) alreadySaved).getId();
            int idOftoBeSaved = ((BoardPostCommentReceived) toBeSaved).getId();
            if(idOfalreadySaved == idOftoBeSaved){
                result = true;
            }
        }else if(alreadySaved instanceof UserFeedbackReceived && toBeSaved instanceof UserFeedbackReceived){
            int idOfalreadySaved = ((UserFeedbackReceived) alreadySaved).getId();
            int idOftoBeSaved = ((UserFeedbackReceived) toBeSaved).getId();
            if(idOfalreadySaved == idOftoBeSaved){
                result = true;
            }
        }
        return result;
    }

    /*
     * This function does the following process
     * 1. count the elements in savedVaryingInfo after its last NativeAdPlaceHolder
     * 2. append the new elements, inserting a NativeAdPlaceHolder after every 10th element when incNAD
     * 3. if an ad is waiting, insert one more NativeAdPlaceHolder at index 1
     * 4. return the number of new elements plus the placeholders inserted
     * */
    private int saveVaryingInfoListWithAdsAndReturnNumElementsAdded(List<VaryingInfo> varyingInfoList, boolean incNAD, boolean adWaiting) {

        int elemCount = 0;
        int numElementsAdded = 0;
        // elemCount becomes the number of entries after the last placeholder, or all of them when
        // there is none since id stays -1, so the every-10th count carries over between pages.
        if (!savedVaryingInfo.isEmpty()) {
            int id = -1;
            for (int i = savedVaryingInfo.size() - 1; i >= 0; i--) {
                if (savedVaryingInfo.get(i) instanceof NativeAdPlaceHolder) {
                    id = i;
                    break;
                }
            }
            elemCount = savedVaryingInfo.size() - 1 - id;
        }
        for (int j = 0; j < varyingInfoList.size(); j++) {
            savedVaryingInfo.add(varyingInfoList.get(j));
            // Example: with elemCount 7 and five new items, the third new item brings the count to
            // 10 and a placeholder follows it; the next one would follow the item that brings it
            // to 20.
            if ((elemCount+j+1) % 10 == 0  && incNAD) {
                savedVaryingInfo.add(new NativeAdPlaceHolder());
                numElementsAdded += 1;
            }
        }
        //a waiting ad takes the second position
        if (adWaiting) {
            // Index 1 exists here because saveMoreVaryingInfo only calls this with a non-empty
            // list, so at least one item was just appended; this placeholder is counted in the
            // return value although it sits near the front, not in the appended tail.
            savedVaryingInfo.add(1,new NativeAdPlaceHolder());
            numElementsAdded += 1;
        }

        return numElementsAdded + varyingInfoList.size();
    }

    /**
     * Also clears userPrefIds, which removeAllPreviouslySavedVaryingInfo keeps.
     */
    public void destroy(){
        this.userPrefIds = null;
        removeAllPreviouslySavedVaryingInfo();
    }

    /**
     * Returns paging to its start: cursor "1", flags off, no items and the initial ad state;
     * userPrefIds, userPrefInfoType and includeNativeAd are kept.
     */
    public void removeAllPreviouslySavedVaryingInfo(){
        this.lastRefreshedTime = null;
        this.noMoreElements = false;
        this.retrievingAtTheMoment = false;
        if (this.savedVaryingInfo != null) {
            this.savedVaryingInfo.clear();
        }
        this.numElementsLastAdded = 0;
        this.removingSavedInfoAtTheMoment = false;
        setNextRank("1");
        adStateMutableLiveData.postValue(AdState.initState());
    }


    public int getNumElementsLastAdded() {
        return numElementsLastAdded;
    }


    /**
     * Returns a subList view backed by savedVaryingInfo, not a copy, so a later add or clear on
     * the saved list makes that view fail on use. Example: 25 saved entries with 11 last added
     * give indices 14 to 24; if the count exceeds the size, the saved list itself is returned.
     */
    public List<VaryingInfo> getElementsJustAddedToTheSavedInfoList() {
        if(savedVaryingInfo != null){
            if (numElementsLastAdded == 0) {
                return new ArrayList<>();
            } else if (numElementsLastAdded <= savedVaryingInfo.size()) {
                return savedVaryingInfo.subList(savedVaryingInfo.size() - numElementsLastAdded, savedVaryingInfo.size());
            } else {
                return savedVaryingInfo;
            }
        }else{
            return new ArrayList<>();
        }
    }

    public boolean isIncludeLanding() {
        return includeLanding;
    }



    public void setRetrievingAtTheMoment(boolean retrievingAtTheMoment) {
        this.retrievingAtTheMoment = retrievingAtTheMoment;
        // Logs every change of the in-flight flag at debug level through Timber.
        Timber.d("teamB"+ "retrievingAtTheMoment " + retrievingAtTheMoment);
    }

    /**
     * Returns the create_tmp of the newest real item, skipping trailing placeholders; null when
     * the list is empty or holds only placeholders.
     */
    public String getLastFeedTime() {
        if(savedVaryingInfo != null && !savedVaryingInfo.isEmpty()){
            for(int i= savedVaryingInfo.size()-1; i >=0 ; i--){
                if(!(savedVaryingInfo.get(i) instanceof NativeAdPlaceHolder)){
                    return savedVaryingInfo.get(i).getCreate_tmp();
                }
            }
        }
        return null;

    }

    /**
     * Only text is applied, and only when non-null; the scan stops at the first BoardPostReceived
     * with that id, and an unknown id changes nothing.
     */
    public void updatePostOnly(int post_id, int v_num, int my_vote_status, int num_likes, String text) {
        if(savedVaryingInfo != null){
            for(int i=0; i< savedVaryingInfo.size(); i++){
                if(savedVaryingInfo.get(i) instanceof BoardPostReceived){
                    BoardPostReceived post = (BoardPostReceived)savedVaryingInfo.get(i);
                    if(post.getId() == post_id){
                        if(text != null){
                            post.setText(text);
                        }
                        return;
                    }
                }
            }

        }
    }

    public MutableLiveData<AdState> getAdStateMutableLiveData() {
        return adStateMutableLiveData;
    }
}
