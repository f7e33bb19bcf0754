/*
 * Keeps the in-memory state of a scrolling scores feed. That state is one list of league matches,
 * native-ad placeholders and failure markers in ascending time order, split into a leading past
 * section of numPastElementsAndAds items and a following future section of numFutureElementsAndAds
 * items. A first load goes through saveFirstVaryingInfoList. Later pages go through
 * saveMoreVaryingInfo, which strips failure markers and duplicates, reapplies folding, then
 * prepends or appends the page with ads through
 * saveVaryingInfoListWithAdsAndReturnNumElementsAdded. Live-score refreshes patch Match objects in
 * place and return the list indices they touched. The list, the two section counters and
 * isTodayIncluded are shared by most methods and must change together.
 */
package co.normetec.swips.main.scores;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import co.normetec.data.storage.model.ParcelableLeagueMatch;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AdState;
import co.normetec.swips.main.ExtraCallFailed;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Instances are mutable and have no synchronisation. The list returned by
 * getAllLeagueMatchesAndAds is the live list that the save, update and reset methods mutate.
 */
public class ScoresMemento {
    /**
     * Cleared to null by destroy; otherwise it is only stored and returned.
     */
    String userPrefIds;
    /**
     * Compared against -1 and -2 in saveMoreVaryingInfo to decide whether new pages are
     * interleaved with ad placeholders.
     */
    int infoType;
    /**
     * Indices 0 to numPastElementsAndAds - 1 form the past section and the next
     * numFutureElementsAndAds indices form the future section. Besides LeagueMatch items it holds
     * NativeAdPlaceHolder and ExtraCallFailed entries, and both counters include them.
     */
    List<VaryingInfo> allLeagueMatchesAndAds; //sorted in ascending order
    /**
     * Rebuilt as a new list on each updatePartiallyAndReturnIndicesUpdated call, so a list
     * obtained earlier from getOngoingLeagueMatches keeps its old contents.
     */
    ArrayList<ParcelableLeagueMatch> ongoingLeagueMatches;
    String onGoings; //a string delimited by comma made out of the ids of currently ongoing matches.
    /**
     * Set by every partial update, even an empty one, and cleared only by
     * removeAllPreviouslySavedLeagueMatchesAndAds.
     */
    boolean ongoingsReceived;
    String lastRefreshedTime;
    String lastUpdatedTime;
    /**
     * While true, getFirstLeagueMatchTime returns an empty string.
     */
    boolean noMorePastElements; //true if a past call returned no elements
    /**
     * Future counterpart of noMorePastElements; while true, getLastLeagueMatchTime returns an
     * empty string.
     */
    boolean noMoreFutureElements;
    /**
     * Counts list items in the past section, ads and failure markers included, and is therefore
     * also the index where the future section begins.
     */
    int numPastElementsAndAds;
    int numFutureElementsAndAds;
    String matchPrefs;
    /**
     * Only held for callers; a reset clears retrievingPartialUpdateFeedItems but leaves
     * retrievingNormalFeedItems as it was.
     */
    boolean retrievingPartialUpdateFeedItems;
    boolean retrievingNormalFeedItems;

    /**
     * Handles of the first, past, future and ongoing RxJava subscriptions; this class only stores
     * and returns them and never disposes them.
     */
    Disposable firstCallDisposable, pastCallDisposable, futureCallDisposable, ongoingDisposable;

    /**
     * Keys come from createDateLeagueId and only their presence matters, since the stored value is
     * always true. A reset does not clear this map, so folds made earlier are reapplied by
     * updateFoldedLeagueMatchesIfNecessary to reloaded items.
     */
    Map<String, Boolean> foldedLeagueIdsAndDate; //in the format of date,leagueflag
    /**
     * Decides which counter changes at either end of the list: when true, top changes go to the
     * past counter and bottom changes to the future counter; when false the opposite counters are
     * used.
     */
    boolean isTodayIncluded;
    int indexFirstLanded;
    /**
     * Given AdState.initState() at construction and on every reset through postValue, so the new
     * value reaches observers asynchronously on the main thread.
     */
    MutableLiveData<AdState> adState;



    /**
     * Sentinel results of continueOrBreakSearchingForElementsWithSameTimeStamp; both are negative
     * so they cannot be confused with a real list index.
     */
    public static final int CONTINUE = -2;
    public static final int BREAK = -1;

    /**
     * Starts with empty lists, zero counters and both end-of-data flags false. The ad state is
     * posted rather than set, so getValue can still return null right after construction.
     */
    public ScoresMemento(String userPrefIds, String matchPrefs, int infoType){
        this.userPrefIds = userPrefIds;
        this.infoType = infoType;
        this.matchPrefs = matchPrefs;
        allLeagueMatchesAndAds = new ArrayList<>();
        ongoingLeagueMatches = new ArrayList<>();
        onGoings = "";
        ongoingsReceived = false;
        lastRefreshedTime = null;
        lastUpdatedTime = null;
        noMorePastElements = false;
        noMoreFutureElements = false;
        numPastElementsAndAds = 0;
        numFutureElementsAndAds = 0;
        foldedLeagueIdsAndDate = new ArrayMap<>();
        isTodayIncluded = false;
        adState = new MutableLiveData<>();
        adState.postValue(AdState.initState());
    }

    public String getUserPrefIds() {
        return userPrefIds;
    }

    public void setUserPrefIds(String userPrefIds) {
        this.userPrefIds = userPrefIds;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getLastRefreshedTime() {
        return lastRefreshedTime;
    }

    public void setLastRefreshedTime(String lastRefreshedTime) {
        this.lastRefreshedTime = lastRefreshedTime;
    }

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public List<VaryingInfo> getAllLeagueMatchesAndAds() {
        return allLeagueMatchesAndAds;
    }

    public void setAllLeagueMatchesAndAds(List<VaryingInfo> allLeagueMatchesAndAds) {
        this.allLeagueMatchesAndAds = allLeagueMatchesAndAds;
    }

    public void setNoMorePastElements(boolean isZeroPastItemsReceived) {
        noMorePastElements = isZeroPastItemsReceived;
    }

    public void setNoMoreFutureElements(boolean isZeroFutureItemsReceived) {
        noMoreFutureElements = isZeroFutureItemsReceived;
    }

    public boolean isNoMorePastElements() {
        return noMorePastElements;
    }

    public boolean isNoMoreFutureElements() {
        return noMoreFutureElements;
    }

    public int getNumPastElementsAndAds() {
        return numPastElementsAndAds;
    }

    public void setNumPastElementsAndAds(int numPastElementsAndAds) {
        this.numPastElementsAndAds = numPastElementsAndAds;
    }

    public int getNumFutureElementsAndAds() {
        return numFutureElementsAndAds;
    }

    public void setNumFutureElementsAndAds(int numFutureElementsAndAds) {
        this.numFutureElementsAndAds = numFutureElementsAndAds;
    }

    public String getOnGoings() {
        return onGoings;
    }

    public void setOnGoings(String onGoings) {
        this.onGoings = onGoings;
    }

    public String getMatchPrefs() {
        return matchPrefs;
    }

    public void setMatchPrefs(String matchPrefs) {
        this.matchPrefs = matchPrefs;
    }

    public boolean isRetrievingPartialUpdateFeedItems() {
        return retrievingPartialUpdateFeedItems;
    }

    public void setRetrievingPartialUpdateFeedItems(boolean retrievingPartialUpdateFeedItems) {

        this.retrievingPartialUpdateFeedItems = retrievingPartialUpdateFeedItems;
    }

    public boolean isRetrievingNormalFeedItems() {
        return retrievingNormalFeedItems;
    }

    public void setRetrievingNormalFeedItems(boolean retrievingNormalFeedItems) {

        this.retrievingNormalFeedItems = retrievingNormalFeedItems;
    }

    /**
     * @return indices of elements in allLeagueMatchesAndAds whose matches were updated
     */
    public List<Integer> updatePartiallyAndReturnIndicesUpdated(List<ParcelableLeagueMatch> leagueMatches, boolean onlyFirstConcentrationOfInProgressMatches) {
        // Both fields are reset before the input is checked, so a null or empty batch still marks
        // ongoings as received and leaves an empty ongoing list and an empty onGoings string.
        ongoingsReceived = true;
        ongoingLeagueMatches = new ArrayList<>();
        List<Integer> indicesUpdated = new ArrayList<>();

        if (leagueMatches != null && !(leagueMatches.isEmpty())) {
            // Only stored league matches dated from yesterday to tomorrow in local time are
            // patched. The bounds are yyyyMMdd strings compared as strings against each stored
            // item's getLocalYYMMDD.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -1);
            Date yesterdayDate = c.getTime();
            String yesterday_yyyyMMdd = DomainUtils.getLocal_yyyyMMdd_StringFromDate(yesterdayDate);

            Calendar c1 = Calendar.getInstance();
            c1.add(Calendar.DATE, 1);
            Date tomorrowDate = c1.getTime();
            String tomorrow_yyyyMMdd = DomainUtils.getLocal_yyyyMMdd_StringFromDate(tomorrowDate);


            int size = leagueMatches.size();
            // Collects the ids for onGoings, each followed by a comma that is trimmed after the
            // loop.
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < size; j++) {
                ParcelableLeagueMatch leagueMatch = leagueMatches.get(j);
                List<Match> matches = leagueMatch.getMatches();
                int size1 = matches.size();
                for (int k = 0; k < size1; k++) {
                    Match match = matches.get(k);
                    String statustype = match.getStatus_type();
                    // A match with a null status is neither listed in onGoings nor patched into
                    // the stored list.
                    if (statustype != null) {

                        // Without filtering, every match id is listed; with filtering, only
                        // matches whose status is exactly "inprogress" are listed.
                        if (onlyFirstConcentrationOfInProgressMatches == false || statustype.equals("inprogress")) {
                            stringBuilder.append(match.getId()).append(",");
                        }

                        //We need to give updates in parts to all the relevant match objects
                        //Here we go looking for matches that need to be updated
                        //allLeagueMatchesAndAds has elements sorted in ascending order.
                        //We try to look in all chunks of elements where we expect matches
                        //that need to be updated to be located.
                        if (allLeagueMatchesAndAds != null && allLeagueMatchesAndAds.isEmpty() == false) {


                            boolean isFoundCurrentMatchMatch = false;

                            //To go backwards through the past elements


                            if (numPastElementsAndAds > 0) {
                                // Walks the past section from its newest item, index
                                // numPastElementsAndAds - 1, toward the top. Ad placeholders and
                                // markers are skipped, and the first league match outside the
                                // yesterday-to-tomorrow window ends the walk, since the list is
                                // ascending and items above it are older still.
                                int startIndex = 0;
                                for (int i = numPastElementsAndAds - 1; i >= startIndex; i--) {
                                    if (allLeagueMatchesAndAds.get(i) instanceof LeagueMatch) {
                                        LeagueMatch leagueMatchCompare = (LeagueMatch) allLeagueMatchesAndAds.get(i);
                                        String yyyyMMdd = leagueMatchCompare.getLocalYYMMDD();
                                        if ((yyyyMMdd != null && yyyyMMdd.compareTo(yesterday_yyyyMMdd) < 0) ||
                                                (yyyyMMdd != null && yyyyMMdd.compareTo(tomorrow_yyyyMMdd) > 0)) {
                                            break;
                                        }
                                        List<Match> matchList = leagueMatchCompare.getMatches();
                                        for (int l = 0; l < matchList.size(); l++) {
                                            // Puts the incoming Match object itself into the
                                            // stored league match, so both now reference it; only
                                            // the first equal id in each stored league match is
                                            // replaced.
                                            if (matchList.get(l).getId() == match.getId()) { //if the two match's have the same ids
                                                matchList.set(l, match);
                                                isFoundCurrentMatchMatch = true;
                                                break;
                                            }
                                        }

                                        // The contains check keeps each index only once, even when
                                        // several incoming matches land in the same stored league
                                        // match.
                                        if (isFoundCurrentMatchMatch == true && indicesUpdated.contains(i) == false) {
                                            indicesUpdated.add(i);
                                        }
                                    }
                                }
                            }



                            //To go forward through the future elements
                            if (numFutureElementsAndAds > 0) {
                                // The future walk starts at the first future index and looks at no
                                // more than 30 items, stopping earlier at a league match outside
                                // the date window. For example, 40 past and 100 future items mean
                                // indices 40 to 69 are checked.
                                int startIndex = numPastElementsAndAds, interval = 30;
                                isFoundCurrentMatchMatch = false;
                                for (int i = startIndex; i < (startIndex + Math.min(numFutureElementsAndAds, interval)); i++) {

                                    if (allLeagueMatchesAndAds.get(i) instanceof LeagueMatch) {
                                        LeagueMatch leagueMatchCompare = (LeagueMatch) allLeagueMatchesAndAds.get(i);
                                        String yyyyMMdd = leagueMatchCompare.getLocalYYMMDD();
                                        if ((yyyyMMdd != null && yyyyMMdd.compareTo(yesterday_yyyyMMdd) < 0) ||
                                                (yyyyMMdd != null && yyyyMMdd.compareTo(tomorrow_yyyyMMdd) > 0)) {
                                            break;
                                        }

                                        List<Match> matchList = leagueMatchCompare.getMatches();
                                        // Unlike the past walk, this loop does not stop at the
                                        // first equal id, so every Match with that id in the
                                        // stored league match is replaced.
                                        for (int l = 0; l < matchList.size(); l++) {
                                            if (matchList.get(l).getId() == match.getId()) { //if the two match's have the same ids
                                                matchList.set(l, match);
                                                isFoundCurrentMatchMatch = true;
                                            }
                                        }
                                        if (isFoundCurrentMatchMatch == true) {
                                            if (indicesUpdated.contains(i) == false) {
                                                indicesUpdated.add(i);
                                            }
                                        }
                                    }

                                }
                            }



                        }
                    }
                }


            }
            String stringBuilderString = stringBuilder.toString();
            // Drops the trailing comma: listed ids 12 and 34 build "12,34," and are stored as
            // "12,34". With nothing listed, onGoings becomes empty.
            if (!(stringBuilderString.isEmpty()))
                setOnGoings(stringBuilderString.substring(0, stringBuilderString.length() - 1));
            else setOnGoings("");

        } else setOnGoings("");



        //Clips only ongoing matches
        if (onlyFirstConcentrationOfInProgressMatches == true && leagueMatches != null && !leagueMatches.isEmpty()) {
            // Walks the batch from last to first, so ongoingLeagueMatches ends up in reverse input
            // order. Each kept entry is a copy made by createCopy and filled through addMatch with
            // the in-progress matches, and copies left with no matches are not kept.
            int size = leagueMatches.size();
            for (int j = size - 1; j >= 0; j--) {
                ParcelableLeagueMatch leagueMatch = leagueMatches.get(j);
                List<Match> matches = leagueMatch.getMatches();
                if (matches != null && !matches.isEmpty()) {


                    ParcelableLeagueMatch copiedLeagueMatch = ParcelableLeagueMatch.createCopy(leagueMatch);

                    for (int k = 0; k < matches.size(); k++) {

                        Match match = matches.get(k);

                        if (match != null && match.getStatus_type() != null && match.getStatus_type().equals("inprogress")) {
                            copiedLeagueMatch.addMatch(match);
                        }

                    }

                    if (!(copiedLeagueMatch.getMatches().isEmpty()))
                    ongoingLeagueMatches.add(copiedLeagueMatch);
                }
            }

        }
        return indicesUpdated;
    }


    /**
     * Replaces matches in <code>targetMatches</code> with the matches of the same id in <code>sourceMatches</code>
     * and destroys the replaced ones.
     */
    public void updateListOfMatches(List<Match> sourceMatches, List<Match> targetMatches) {
        // Does nothing when either list is null or empty. Every target position with an equal id
        // is replaced, so duplicate ids in the target all receive the same source object.
        if (sourceMatches != null && sourceMatches.isEmpty() != true && targetMatches != null && !(targetMatches.isEmpty())) {
            for (int j = 0; j < sourceMatches.size(); j++) {
                for (int k = 0; k < targetMatches.size(); k++) {
                    if (sourceMatches.get(j).getId() == targetMatches.get(k).getId()) { //if the two match's have the same ids
                        // The old reference is read before set, so destroy runs on the replaced
                        // Match and not on the new one; a source match with no equal id in the
                        // target is ignored.
                        Match targetMatch = targetMatches.get(k);
                        targetMatches.set(k, sourceMatches.get(j));
                        targetMatch.destroy();
                    }
                }
            }
        }
    }

    /**
     * @param numPastElementsAndAdsReceived - number of past elements and ads in <code>incomingList</code>, used when <code>callType</code> is 2.
     * @return number of list items saved.
     */
    public int saveFirstVaryingInfoList(List<VaryingInfo> incomingList, int numPastElements, int numFutureElements, int callType, int numPastElementsAndAdsReceived) {

        // incomingList must not be null, because it is dereferenced before any check; the
        // reference itself becomes the live list at the end, without copying.
        if (incomingList.isEmpty() == false) {
            // callType 2 splits the list around today. For example, numPastElements 10,
            // numFutureElements 15 and numPastElementsAndAdsReceived 12 give 12 past items and 10
            // + 15 - 12 = 13 future items. callType 1 makes every item future, and any other value
            // makes every item past.
            if (callType == 2) {
                numPastElementsAndAds = numPastElementsAndAdsReceived;
                numFutureElementsAndAds = numPastElements + numFutureElements - numPastElementsAndAdsReceived;
            } else if (callType == 1) {
                numPastElementsAndAds = 0;
                numFutureElementsAndAds = incomingList.size();
            } else {
                numPastElementsAndAds = incomingList.size();
                numFutureElementsAndAds = 0;
            }
            // Only a split first load counts as spanning today here; saveMoreVaryingInfo can still
            // set the flag later.
            isTodayIncluded = callType == 2;


            // Reapplies earlier folds, since foldedLeagueIdsAndDate survives reloads.
            updateFoldedLeagueMatchesIfNecessary(incomingList);

        } else {
            numPastElementsAndAds = 0;
            numFutureElementsAndAds = 0;
        }
        allLeagueMatchesAndAds = incomingList;

        // The end-of-data flags follow the numPastElements and numFutureElements arguments rather
        // than the list size, and this method only ever sets them, never clears them.
        if (numPastElements == 0) setNoMorePastElements(true);
        if (numFutureElements == 0) setNoMoreFutureElements(true);

        return incomingList.size();
    }

    /**
     * Adds one page from the past for interval -1, or from the future for any other interval as
     * far as the end-of-data flag is concerned, and returns the numbers of past and future items
     * added. A null page counts as empty. An empty page, or refreshType 1, only removes the
     * failure marker at that end. Otherwise, page items already present at that edge are removed
     * first, which also removes the marker.
     */
    public Pair<Integer, Integer> saveMoreVaryingInfo(List<LeagueMatch> incomingVaryingInfoList, int interval, int refreshType, int callType, int todayIndex, int beginningEntryInfoType) {

        if(incomingVaryingInfoList == null) incomingVaryingInfoList = new ArrayList<>();

        if (incomingVaryingInfoList.isEmpty() || refreshType == 1) {
            removeAnyTopOrBottomRefreshElementIfNeeded(interval);
        } else {
            removeDuplicates(incomingVaryingInfoList, interval);
        }

        // A page left empty, whether it arrived empty or lost every item as a duplicate, closes
        // that direction and adds nothing.
        if (incomingVaryingInfoList.isEmpty()) {
            if (interval == -1)
                setNoMorePastElements(true);
            else setNoMoreFutureElements(true);
            return new Pair<>(0, 0);
        }


        // The raw cast lets the List<LeagueMatch> pass where a List<VaryingInfo> is expected; the
        // helper only reads elements and sets their folded flag.
        updateFoldedLeagueMatchesIfNecessary((List) incomingVaryingInfoList);


        // callType 0 never changes the flag, and any callType other than 0, 1 or 3 sets it. For 1
        // and 3 it is set when a past page's first item is dated before today, or a future page's
        // first item after today, with the dates compared as yyyyMMdd strings.
        if (isTodayIncluded == false && callType != 0) {
            if (callType != 1 && callType != 3) {
                isTodayIncluded = true;
            } else {
                Date date = new Date();
                String todayYearMonthAndDay = DomainUtils.getLocal_yyyyMMdd_StringFromDate(date);
                if (interval == -1) { //past call
                    if (incomingVaryingInfoList.get(0).getLocalYYMMDD().compareTo(todayYearMonthAndDay) < 0)
                        isTodayIncluded = true;
                } else if (interval == 1) {//future call
                    if (incomingVaryingInfoList.get(0).getLocalYYMMDD().compareTo(todayYearMonthAndDay) > 0)
                        isTodayIncluded = true;
                }
            }
        }



        // This boolean is passed as the populateWithAds argument: ads are interleaved only when
        // beginningEntryInfoType is not -1 and infoType is -1 or -2.
        boolean isIndicatingLastLeagueMatchOfEachDayIncluded = false;
        if (beginningEntryInfoType != -1) {
            if (infoType == -2 || infoType == -1) {
                isIndicatingLastLeagueMatchOfEachDayIncluded = true;
            }
        }




            // todayIndex is passed on as todayEleIndex, which decides how the added items are
            // split between the two sections.
            return saveVaryingInfoListWithAdsAndReturnNumElementsAdded(incomingVaryingInfoList, interval, isIndicatingLastLeagueMatchOfEachDayIncluded, todayIndex);

    }

    /**
     * Marks incoming league matches as folded if their date and league were folded before.
     */
    private void updateFoldedLeagueMatchesIfNecessary(List<VaryingInfo> incomingList) {
        // Skips the scan when nothing is folded. Items are only ever marked folded here, never
        // unfolded, and items that are not LeagueMatch are ignored.
        if (foldedLeagueIdsAndDate.isEmpty() == false) {
            for (VaryingInfo o : incomingList) {
                if (o instanceof LeagueMatch) {
                    LeagueMatch leagueMatch = (LeagueMatch) o;
                    String dateLeagueId = createDateLeagueId(leagueMatch.getLocalYYMMDD(), leagueMatch.getLeagueflag());
                    if (foldedLeagueIdsAndDate.containsKey(dateLeagueId)) {
                        leagueMatch.setFolded(true);
                    }
                }
            }
        }
    }

    /**
     * Reverses setLastPastOrFutureCallFailed: -1 removes an ExtraCallFailed at index 0, 1 removes
     * one at the last index, and any other value does nothing. The counter decremented is the one
     * that method incremented for the same end, so the counts stay balanced.
     */
    private void removeAnyTopOrBottomRefreshElementIfNeeded(int intervalCallType) {
        if (intervalCallType == -1) {
            if (allLeagueMatchesAndAds != null && allLeagueMatchesAndAds.isEmpty() == false && allLeagueMatchesAndAds.get(0) instanceof ExtraCallFailed) {
                //remove any refresh element that is in the top.
                allLeagueMatchesAndAds.remove(0);
                if (isTodayIncluded()) {
                    numPastElementsAndAds--;
                } else {
                    numFutureElementsAndAds--;
                }
            }
        } else if (intervalCallType == 1) {
            if (allLeagueMatchesAndAds != null && allLeagueMatchesAndAds.isEmpty() == false) {
                int index = allLeagueMatchesAndAds.size() - 1;
                if (allLeagueMatchesAndAds.get(index) instanceof ExtraCallFailed) {
                    //remove any refresh element that is in the bottom.
                    allLeagueMatchesAndAds.remove(index);
                    if (isTodayIncluded()) {
                        numFutureElementsAndAds--;
                    } else {
                        numPastElementsAndAds--;
                    }
                }
            }
        }
    }

    /**
     * Removes from the incoming page the items that are already stored at the edge the page will
     * join. The key is the getDt of the page's first item, and only the leading run of page items
     * sharing that dt can be removed. The page must not be empty.
     */
    private void removeDuplicates(List<LeagueMatch> incomingVaryingInfoList, int interval) {

        // For example, page dts A, A, B give lastIndexOfListItemWithThisTimestamp = 1.
        String createTmp = incomingVaryingInfoList.get(0).getDt();
        int lastIndexOfListItemWithThisTimestamp = -1;
        for (int i = 0; i < incomingVaryingInfoList.size(); i++) {
            if (incomingVaryingInfoList.get(i).getDt().equals(createTmp))
                lastIndexOfListItemWithThisTimestamp = i;
            else break;
        }


        // The failure marker is removed before the edge scan, so an ExtraCallFailed at that end
        // does not become the edge.
        removeAnyTopOrBottomRefreshElementIfNeeded(interval);

        int i0 = 0;
        int result;
        int startingIndexSameTimeStampInExistingList = -1;

        // Past page: scans from the top, stepping over ad placeholders, while each stored item's
        // getCreate_tmp equals the key. The start index ends at the last index of that top run, or
        // stays -1 when the first non-ad item differs, in which case no comparisons are made.
        if (interval == -1) {
            for (int j = i0; j < allLeagueMatchesAndAds.size(); j++) {

                result = continueOrBreakSearchingForElementsWithSameTimeStamp(allLeagueMatchesAndAds, createTmp, j);
                if (result == CONTINUE) {
                    continue;
                } else if (result == BREAK) {

                    break;
                } else {
                    startingIndexSameTimeStampInExistingList = result;
                }


            }
        } else {
            // Future page: the start index begins at the list size, so an unmatched bottom gives
            // an empty comparison range. The scan then moves up from the bottom and keeps the
            // smallest index of the matching run.
            i0 = allLeagueMatchesAndAds.size();
            startingIndexSameTimeStampInExistingList = i0;
            for (int j = allLeagueMatchesAndAds.size() - 1; j >= 0; j--) {

                result = continueOrBreakSearchingForElementsWithSameTimeStamp(allLeagueMatchesAndAds, createTmp, j);
                if (result == CONTINUE) {
                    continue;
                } else if (result == BREAK) {
                    break;
                } else {
                    startingIndexSameTimeStampInExistingList = result;
                }

            }
        }

        // Page items are visited from the highest index down, so removing one does not shift the
        // indices still to be visited.
        for (int i = lastIndexOfListItemWithThisTimestamp; i >= 0; i--) {

            if (allLeagueMatchesAndAds != null && allLeagueMatchesAndAds.isEmpty() == false) {

                LeagueMatch leagueMatch = incomingVaryingInfoList.get(i);
                if (interval == -1) {
                    for (int j = startingIndexSameTimeStampInExistingList; j >= 0; j--) {
                        removeDuplicateElements(allLeagueMatchesAndAds.get(j), incomingVaryingInfoList, i);
                    }
                } else {
                    // Ads and markers are skipped here by the instanceof check; in the past
                    // branch, removeDuplicateElements makes the same check itself.
                    for (int j = startingIndexSameTimeStampInExistingList; j < allLeagueMatchesAndAds.size(); j++) {
                        if (allLeagueMatchesAndAds.get(j) instanceof LeagueMatch) {
                            removeDuplicateElements(allLeagueMatchesAndAds.get(j), incomingVaryingInfoList, i);
                        }
                    }
                }
            }
        }
    }


    /**
     * @return {@link ScoresMemento#BREAK} is returned if searching no longer should be continued. Returns {@link ScoresMemento#CONTINUE} if searching should continue.
     * Otherwise it returns the index at which the same timestamp begins.
     */
    private int continueOrBreakSearchingForElementsWithSameTimeStamp(List<VaryingInfo> varyingInfoList, String createTmp, int index) {

        // Ad placeholders are stepped over instead of ending the search. Any other item either
        // matches the key exactly, giving its index, or ends the search.
        if (varyingInfoList.get(index) instanceof NativeAdPlaceHolder) {
            return CONTINUE;
        } else {
            String createTmpE = varyingInfoList.get(index).getCreate_tmp();
            if (createTmpE.equals(createTmp)) {
                return index;
            } else {

                return BREAK;
            }
        }
    }


    /**
     * Removes the page item at index e when the stored item is a LeagueMatch with the same league
     * flag and the same getCreate_tmp. One page index can be compared with several stored items,
     * and after an earlier removal e may equal the page size, which the bounds check turns into a
     * no-op.
     */
    private void removeDuplicateElements(VaryingInfo old, List<LeagueMatch> incomingE, int e) {

        //the incoming element may already have been removed
        if (old instanceof LeagueMatch && e < incomingE.size()) {
            LeagueMatch oldE = (LeagueMatch) old;
            if (oldE.getLeagueflag() == incomingE.get(e).getLeagueflag() && oldE.getCreate_tmp().equals(incomingE.get(e).getCreate_tmp())) {
                incomingE.remove(e);
            }
        }

    }

    /**
     * @param direction         either -1 for a past call or 1 for a future call
     * @param populateWithAds   true if ads are to be included
     * @param todayEleIndex - -1 if past and future elements are not to be split
     * @return - a pair instance of numbers of elements added.
     */
    public Pair<Integer, Integer> saveVaryingInfoListWithAdsAndReturnNumElementsAdded(List<LeagueMatch> incomingVaryingInfoList, int direction, boolean populateWithAds, int todayEleIndex) {


        // Both branches weigh items with Utils.numCountsToConsiderAds and place an ad about each
        // time the running weight reaches a multiple of numCountForAds. The ad is deferred until
        // an item that is foldable or sits at a day boundary.
        if (populateWithAds) {
            int numCountForAds = 6;

            // Past page: each item is inserted at index 0, so page item 0 ends up next to the old
            // first item and the last page item ends up at the top; the page is therefore expected
            // newest first.
            if (direction == -1) {

                // When the page's first item carries the last-of-day flag and the current top is
                // an ad already showing that indicator, the item's flag is cleared so the
                // indicator does not appear twice. This get(0) needs a non-empty stored list.
                if (incomingVaryingInfoList.get(0).isThisTheLastEntryOfTheDay()) {

                    if (allLeagueMatchesAndAds.get(0) instanceof NativeAdPlaceHolder) {
                        NativeAdPlaceHolder nativeAdPlaceHolder = (NativeAdPlaceHolder) allLeagueMatchesAndAds.get(0);
                        if (nativeAdPlaceHolder.isShowsLastLeagueMatchIndicator() == true) {
                            incomingVaryingInfoList.get(0).setThisTheLastEntryOfTheDay(false);
                        }
                    }
                }

                    // totalNumCountForAds1 defaults to the whole past section and is narrowed to
                    // the index of the first ad placeholder, so the sum below covers only the
                    // items above the topmost ad.
                    int totalNumCountForAds = 0;
                    int totalNumCountForAds1 = numPastElementsAndAds;
                    //locate the next ad view
                    for (int i = 0; i < numPastElementsAndAds; i++) {
                        if (allLeagueMatchesAndAds.get(i) instanceof NativeAdPlaceHolder) {
                            totalNumCountForAds1 = i;
                            break;
                        }
                    }

                    for (int i = 0; i < totalNumCountForAds1; i++) {
                        totalNumCountForAds = totalNumCountForAds + Utils.numCountsToConsiderAds(allLeagueMatchesAndAds.get(i));
                    }

                    // From here, totalNumCountForAds holds the weight before the current item and
                    // totalNumCountForAds1 the weight including it.
                    totalNumCountForAds1 = totalNumCountForAds;
                    boolean isReady = true;
                    int numAdsAdded = 0, numAdsAdded1 = 0, numAdsAdded2 = 0;
                    for (int i = 0; i < incomingVaryingInfoList.size(); i++) {
                        LeagueMatch currentElement = incomingVaryingInfoList.get(i);

                        allLeagueMatchesAndAds.add(0, currentElement);
                        if (isReady) {
                            totalNumCountForAds1 = totalNumCountForAds1 + Utils.numCountsToConsiderAds(currentElement);
                        }

                        // Fires when adding the item makes weight + 1 wrap past a multiple of 6.
                        // For example, a previous weight of 4 and an item worth 1 give 4 % 6 = 4 >
                        // (5 + 1) % 6 = 0, so an ad goes in. A previous weight of 3 gives 3 > 5,
                        // which is false, and the weight moves on to 4. A previous weight of 0
                        // never fires.
                        if (totalNumCountForAds % numCountForAds > (totalNumCountForAds1 + 1) % numCountForAds) {

                            // An ad only goes next to a foldable item or a day's first entry.
                            // Otherwise isReady turns false, the weight stops growing and the
                            // comparison above stays true, so the ad lands at the next qualifying
                            // item.
                            if (currentElement.isFoldable() == true || currentElement.isThisTheFirstEntryOfTheDay()) {
                                isReady = true;
                            } else {
                                isReady = false;
                                continue;
                            }

                            NativeAdPlaceHolder adPlaceHolder = new NativeAdPlaceHolder();


                            if (i > 0 && currentElement.isThisTheFirstEntryOfTheDay()) {
                                //the ad placeholder shows the last-of-day indicator instead of the following entry
                                if (i < (incomingVaryingInfoList.size() - 1)) {
                                    incomingVaryingInfoList.get(i + 1).setThisTheLastEntryOfTheDay(false);
                                }
                                adPlaceHolder.setShowsLastLeagueMatchIndicator(true);
                            }

                            // The placeholder is inserted above the current item, and both weights
                            // then restart from 0.
                            allLeagueMatchesAndAds.add(0, adPlaceHolder);
                            totalNumCountForAds = 0;

                            // Ads are tallied by side: with no split (-1) they go into
                            // numAdsAdded2; otherwise page positions up to todayEleIndex count as
                            // future (numAdsAdded1) and later positions as past (numAdsAdded).
                            if (todayEleIndex == -1) {
                                numAdsAdded2++;
                            } else {
                                if (i <= todayEleIndex) {
                                    numAdsAdded1++;
                                } else {
                                    numAdsAdded++;
                                }
                            }
                            totalNumCountForAds1 = 0;

                        } else {
                            totalNumCountForAds = totalNumCountForAds1;
                        }
                    }

                    Timber.d("numAdsAdded2 " + incomingVaryingInfoList.size() + ", " + numAdsAdded2);
                int returnNumPastElements = 0, returnNumFutureElements = 0;
                // With no split, or a todayEleIndex equal to the page size, the page items plus
                // numAdsAdded2 all go to one section: the past one when the list spans today,
                // otherwise the future one, matching the counter used for top insertions
                // elsewhere.
                if (todayEleIndex == -1 || todayEleIndex == incomingVaryingInfoList.size()) {
                    if (isTodayIncluded) {
                        numPastElementsAndAds = numPastElementsAndAds + incomingVaryingInfoList.size() + numAdsAdded2;
                        returnNumPastElements = incomingVaryingInfoList.size() + numAdsAdded2;
                    } else {
                        numFutureElementsAndAds = numFutureElementsAndAds + incomingVaryingInfoList.size() + numAdsAdded2;
                        returnNumFutureElements = incomingVaryingInfoList.size() + numAdsAdded2;

                    }
                } else {
                    //case for splitting between future & past elements
                    returnNumPastElements = incomingVaryingInfoList.size() - todayEleIndex - 1 + numAdsAdded;
                    // Split example: 10 page items with todayEleIndex 3 put positions 0 to 3,
                    // nearest the old top, in the future section as 3 + 1 + numAdsAdded1 items.
                    // Positions 4 to 9 go to the past section as 10 - 3 - 1 = 6 plus numAdsAdded
                    // items.
                    returnNumFutureElements = todayEleIndex + 1 + numAdsAdded1;
                    numFutureElementsAndAds = numFutureElementsAndAds + returnNumFutureElements;
                    numPastElementsAndAds = numPastElementsAndAds + returnNumPastElements;
                }


                return new Pair<>(returnNumPastElements, returnNumFutureElements);

            } else {
                //Moving down to fetch elements in the future
                int totalNumCountForAds = 0;
                int totalNumCountForAds1 = 0;

                //locate the last ad view
                int startIndexNewElements = allLeagueMatchesAndAds.size() - numFutureElementsAndAds;
                // The future section occupies indices size - numFutureElementsAndAds to size - 1.
                // For example, size 20 with 8 future items gives the range 12 to 19 and a default
                // adIndex of 11, just above the section, so with no ad every future item is
                // counted; an ad at 17 limits the count to indices 18 and 19.
                int endIndexNewElements = allLeagueMatchesAndAds.size() - 1;
                int adIndex = endIndexNewElements - numFutureElementsAndAds;

                //searches from end index to start index (downwards)
                for (int i = endIndexNewElements; i >= startIndexNewElements; i--) {
                    if (allLeagueMatchesAndAds.get(i) instanceof NativeAdPlaceHolder) {
                        adIndex = i;
                        break;
                    }
                }
                //counts the elements after the last ad view
                for (int i = adIndex + 1; i < allLeagueMatchesAndAds.size(); i++) {
                    totalNumCountForAds1 = totalNumCountForAds1 + Utils.numCountsToConsiderAds(allLeagueMatchesAndAds.get(i));
                }
                totalNumCountForAds = totalNumCountForAds1;

                boolean isReady = true;
                int numAdsAdded = 0, numAdsAdded1 = 0, numAdsAdded2 = 0;
                for (int i = 0; i < incomingVaryingInfoList.size(); i++) {
                    LeagueMatch currentElement = incomingVaryingInfoList.get(i);
                    // Future page items are appended in page order, so the page is expected oldest
                    // first.
                    allLeagueMatchesAndAds.add(currentElement);
                    if (isReady) {
                        totalNumCountForAds1 = totalNumCountForAds1 + Utils.numCountsToConsiderAds(currentElement);
                    }

                    if (totalNumCountForAds % numCountForAds > (totalNumCountForAds1 + 1) % numCountForAds) {

                        // Here an ad waits for a foldable item or the day's last team match, and
                        // the placeholder goes below the current item.
                        if (currentElement.isFoldable() == true || currentElement.isThisTheLastTeamMatchOfTheDay()) {
                            isReady = true;
                        } else {
                            isReady = false;
                            continue;
                        }

                        NativeAdPlaceHolder adPlaceHolder = new NativeAdPlaceHolder();

                        // The last-of-day indicator moves from the item to the placeholder beneath
                        // it, so only the placeholder carries it.
                        if (currentElement.isThisTheLastEntryOfTheDay()) {
                            currentElement.setThisTheLastEntryOfTheDay(false);
                            adPlaceHolder.setShowsLastLeagueMatchIndicator(true);
                        }
                        allLeagueMatchesAndAds.add(adPlaceHolder);
                        totalNumCountForAds = 0;


                        // Page positions before todayEleIndex count as past (numAdsAdded1) and the
                        // rest as future (numAdsAdded), one position earlier than the boundary
                        // used by the past branch.
                        if (todayEleIndex == -1) {
                            numAdsAdded2++;
                        } else {
                            if (i < todayEleIndex) {
                                numAdsAdded1++;
                            } else {
                                numAdsAdded++;
                            }
                        }
                        totalNumCountForAds1 = 0;

                    } else {
                        totalNumCountForAds = totalNumCountForAds1;
                    }
                }


                // Split example: 10 page items with todayEleIndex 4 give 4 + numAdsAdded1 past
                // items, which are positions 0 to 3, and 10 - 4 = 6 plus numAdsAdded future items.
                // Unsplit, everything goes to the future section when the list spans today,
                // otherwise to the past one.
                int returnNumPastElements = 0, returnNumFutureElements = 0;
                if (todayEleIndex == -1 || todayEleIndex == incomingVaryingInfoList.size()) {
                    if (isTodayIncluded) {
                        numFutureElementsAndAds = numFutureElementsAndAds + incomingVaryingInfoList.size() + numAdsAdded2;
                        returnNumFutureElements = incomingVaryingInfoList.size() + numAdsAdded2;
                    } else {
                        numPastElementsAndAds = numPastElementsAndAds + incomingVaryingInfoList.size() + numAdsAdded2;
                        returnNumPastElements = incomingVaryingInfoList.size() + numAdsAdded2;

                    }

                } else {
                    //case for splitting between future & past elements
                    returnNumPastElements = todayEleIndex + numAdsAdded1;
                    returnNumFutureElements = incomingVaryingInfoList.size() - todayEleIndex + numAdsAdded;
                    numPastElementsAndAds = numPastElementsAndAds + returnNumPastElements;
                    numFutureElementsAndAds = numFutureElementsAndAds + returnNumFutureElements;
                }


                return new Pair<>(returnNumPastElements, returnNumFutureElements);

            }
        } else {

            // Without ads the page is only inserted, prepended one item at a time for the past or
            // appended for the future; numPastElementsAndAds and numFutureElementsAndAds are not
            // changed here.
            if (direction == -1) {

                for (int i = 0; i < incomingVaryingInfoList.size(); i++) {

                    VaryingInfo element = incomingVaryingInfoList.get(i);
                    allLeagueMatchesAndAds.add(0, element);

                }

                return new Pair<>(incomingVaryingInfoList.size(), 0);
            } else {

                for (int i = 0; i < incomingVaryingInfoList.size(); i++) {
                    VaryingInfo element = incomingVaryingInfoList.get(i);
                    allLeagueMatchesAndAds.add(element);
                }


                return new Pair<>(0, incomingVaryingInfoList.size());
            }
        }

    }

    /**
     * Patches the matches of a partial refresh into stored league matches with the same league
     * flag near the past/future boundary, and returns the touched indices. Each page match is
     * looked for separately forward and backward from the boundary. In each direction, the first
     * stored league match containing its id has that Match replaced and its index recorded.
     */
    public List<Integer> updatePartialRefreshAndReturnIndicesUpdated(List<LeagueMatch> incomingListFinal) {
        // The search window grows with the page: intervalCount adds one slot per 5 page items,
        // plus one. For example, 12 page items give 12 / 5 + 1 = 3.
        int interval = 5 ;
        int intervalCount =  incomingListFinal.size() / interval + 1;
        List<Integer> indicesUpdated = new ArrayList<>();

        for (int i = 0; i < incomingListFinal.size(); i++) {

            LeagueMatch eFinal = incomingListFinal.get(i);
            List<Match> newmatches = eFinal.getMatches();

            int size2 = newmatches.size();

            for (int j = 0; j < size2; j++) {

                boolean isFound = false;
                for (int k = numPastElementsAndAds; k < numPastElementsAndAds; k++) {

                    if (((LeagueMatch)allLeagueMatchesAndAds.get(k)).getLeagueflag() != incomingListFinal.get(i).getLeagueflag()) {
                        continue;
                    }

                    List<Match> oldmatches = ((LeagueMatch)allLeagueMatchesAndAds.get(k)).getMatches();
                    int size = oldmatches.size();
                    boolean isFound1 = false;
                    for (int l = 0; l < size; l++) {

                        if (oldmatches.get(l).getId() == newmatches.get(j).getId()) {
                            oldmatches.set(l, newmatches.get(j));
                            isFound1 = true;
                            isFound = true;
                            break;

                        }
                    }

                    if (isFound1 == true) {
                        if(indicesUpdated.contains(k) == false){
                            indicesUpdated.add(k);
                        }
                        break;
                    }
                }

                //To go forward
                boolean isFoundForward = false;
                // Forward window: with 40 past items and 12 page items it covers indices 40 to 54,
                // capped at the list size. Ads, markers and other leagues are skipped.
                for (int k = numPastElementsAndAds; k < Math.min(allLeagueMatchesAndAds.size(), numPastElementsAndAds + incomingListFinal.size() + intervalCount); k++) {

                    if (!(allLeagueMatchesAndAds.get(k) instanceof LeagueMatch) || ((LeagueMatch) allLeagueMatchesAndAds.get(k)).getLeagueflag() != eFinal.getLeagueflag()) {
                        continue;
                    }

                    List<Match> oldmatches = ((LeagueMatch) allLeagueMatchesAndAds.get(k)).getMatches();
                    int size = oldmatches.size();
                    for (int l = 0; l < size; l++) {
                        if (oldmatches.get(l).getId() == newmatches.get(j).getId()) {
                            oldmatches.set(l, newmatches.get(j));
                            isFoundForward = true;
                            break;

                        }
                    }

                    if (isFoundForward == true) {
                        if(indicesUpdated.contains(k) == false){
                            indicesUpdated.add(k);
                        }
                        break;
                    }

                }

                //To go backward
                boolean isFoundBackward = false;
                // The backward window mirrors it: 39 down to max(0, 40 - 12 - 3) = 25, so the same
                // id can be replaced once on each side of the boundary.
                for (int k = numPastElementsAndAds - 1; k >= Math.max(0, numPastElementsAndAds - incomingListFinal.size() - intervalCount); k--) {

                    if (!(allLeagueMatchesAndAds.get(k) instanceof LeagueMatch) || ((LeagueMatch) allLeagueMatchesAndAds.get(k)).getLeagueflag() != eFinal.getLeagueflag()) {
                        continue;
                    }

                    List<Match> oldmatches = ((LeagueMatch) allLeagueMatchesAndAds.get(k)).getMatches();
                    int size = oldmatches.size();
                    for (int l = 0; l < size; l++) {
                        if (oldmatches.get(l).getId() == newmatches.get(j).getId()) {
                            oldmatches.set(l, newmatches.get(j));
                            isFoundBackward = true;
                            break;
                        }
                    }

                    if (isFoundBackward == true) {
                        if(indicesUpdated.contains(k) == false){
                            indicesUpdated.add(k);
                        }
                        break;
                    }
                }

            }


        }

        return indicesUpdated;

    }

    /**
     * Clears userPrefIds and all feed state; matchPrefs, the fold map and the disposables are left
     * untouched.
     */
    public void destroy() {
        userPrefIds = null;
        removeAllPreviouslySavedLeagueMatchesAndAds();
    }


    /**
     * Returns the memento to its empty state: counters and flags reset, every stored LeagueMatch
     * destroyed and the list cleared in place, so callers holding the list from
     * getAllLeagueMatchesAndAds see it empty. retrievingNormalFeedItems, the fold map and the
     * disposables keep their values.
     */
    public void removeAllPreviouslySavedLeagueMatchesAndAds() {
        lastRefreshedTime = null;
        lastUpdatedTime = null;
        noMorePastElements = false;
        noMoreFutureElements = false;
        numFutureElementsAndAds = 0;
        numPastElementsAndAds = 0;
        isTodayIncluded = false;
        retrievingPartialUpdateFeedItems = false;
        ongoingsReceived = false;
        // Any exception while destroying or clearing is only logged, and the ad state is reset
        // afterwards either way.
        try {
            if (allLeagueMatchesAndAds != null) {

                for (VaryingInfo e : allLeagueMatchesAndAds) {
                    if (e instanceof LeagueMatch)
                        ((LeagueMatch) e).destroy();
                }
                allLeagueMatchesAndAds.clear();
            }

            // Replacing the list rather than clearing it leaves lists already returned by
            // getOngoingLeagueMatches intact.
            if(ongoingLeagueMatches != null && ongoingLeagueMatches.isEmpty() == false) {
                ongoingLeagueMatches = new ArrayList<>();
            }
        } catch (Exception ex) {
            Timber.d(ex.toString());
        }

        adState.postValue(AdState.initState());
    }

    /**
     * Returns the getDt of the last LeagueMatch, skipping trailing ads and markers, or an empty
     * string when noMoreFutureElements is set or no league match is stored. With the flag set, the
     * time becomes the beginning of the following local day, expressed in UTC by DomainUtils.
     */
    public String getLastLeagueMatchTime(boolean onBasisOfNextDaysBeginningInLocalTimeZone) {
        String lastTime = "";
        if (noMoreFutureElements == false) {
            for (int i = allLeagueMatchesAndAds.size() - 1; i >= 0; i--) {

                if (allLeagueMatchesAndAds.get(i) instanceof LeagueMatch) {
                    lastTime = ((LeagueMatch) allLeagueMatchesAndAds.get(i)).getDt();

                    if (onBasisOfNextDaysBeginningInLocalTimeZone) {
                        lastTime = DomainUtils.getBeginningOfCertainDaysNextDayInLocalTimeInUTC(DomainUtils.getDateFromUTCTimeString(lastTime));
                    }
                    break;
                }
            }
        }
        return lastTime;
    }

    /**
     * Counterpart of getLastLeagueMatchTime for the top of the list, gated by noMorePastElements.
     * With the flag set, the time moves to the beginning of that item's local day, expressed in
     * UTC.
     */
    public String getFirstLeagueMatchTime(boolean onBasisOfBeginningOfACertainDayInLocalTimeZone) {
        String firstTime = "";
        if (noMorePastElements == false) {

            for (int i = 0; i < allLeagueMatchesAndAds.size(); i++) {

                if (allLeagueMatchesAndAds.get(i) instanceof LeagueMatch) {
                    firstTime = ((LeagueMatch) allLeagueMatchesAndAds.get(i)).getDt();

                    if (onBasisOfBeginningOfACertainDayInLocalTimeZone) {
                        firstTime = DomainUtils.getBeginningOfCertainDayInLocalTimeInUTC(DomainUtils.getDateFromUTCTimeString(firstTime));
                    }
                    break;
                }
            }
        }
        return firstTime;
    }

    /**
     * Adds an ExtraCallFailed marker at the top (status -1) for interval -1 or at the bottom
     * (status 1) for interval 1. It adds at most one per end, never into an empty list, and counts
     * the marker in the section counters like any item. saveMoreVaryingInfo removes it through
     * removeAnyTopOrBottomRefreshElementIfNeeded before adding items at that end.
     */
    public void setLastPastOrFutureCallFailed(int interval) {
        if (interval == -1) {

            if (allLeagueMatchesAndAds != null && allLeagueMatchesAndAds.isEmpty() == false && (allLeagueMatchesAndAds.get(0) instanceof ExtraCallFailed) == false) {

                ExtraCallFailed pastItemCallException = new ExtraCallFailed();
                pastItemCallException.setStatus(-1);

                allLeagueMatchesAndAds.add(0, pastItemCallException);
                if (isTodayIncluded()) {
                    numPastElementsAndAds++;
                } else {
                    numFutureElementsAndAds++;
                }
            }
        } else if (interval == 1) {
            if (allLeagueMatchesAndAds != null && allLeagueMatchesAndAds.isEmpty() == false) {

                if ((allLeagueMatchesAndAds.get(allLeagueMatchesAndAds.size() - 1) instanceof ExtraCallFailed) == false) {
                    ExtraCallFailed futureItemCallException = new ExtraCallFailed();
                    futureItemCallException.setStatus(1);

                    allLeagueMatchesAndAds.add(futureItemCallException);
                    if (isTodayIncluded()) {
                        numFutureElementsAndAds++;
                    } else {
                        numPastElementsAndAds++;
                    }
                }
            }
        }
    }

    public boolean isTodayIncluded() {
        return isTodayIncluded;
    }

    /**
     * Fold state is kept per local day and league flag. Folding a pair that is already folded, or
     * unfolding one that is not folded, does nothing.
     */
    public void addOrRemoveLeagueIdsAndDate(String localYYMMDD, int leagueFlag, boolean isFolding) {
        // fold or unfold

        String dateLeagueId = createDateLeagueId(localYYMMDD, leagueFlag);
        boolean containsThisDateLeagueId = foldedLeagueIdsAndDate.containsKey(dateLeagueId);
        if (containsThisDateLeagueId == true && isFolding == false) {
            //unfold
            foldedLeagueIdsAndDate.remove(dateLeagueId);
        } else if (containsThisDateLeagueId == false && isFolding == true) {
            //fold
            foldedLeagueIdsAndDate.put(dateLeagueId, true);
        }

    }


    /**
     * Estimates where a date falls by linear interpolation between the start of the first item's
     * local day and the start of the day after the last item. For example, a 10-day span, a date
     * 2.5 days in and 80 items give 0.25 * 80 = 20. The result is truncated toward zero and not
     * clamped, so dates outside the span give indices outside the list; any exception returns -1.
     */
    public int guessIndexForLocalYYMMDD(Date calendarDate){
        float fraction;
        try{
            Date firstLeagueMatchTime = DomainUtils.getDateFromUTCTimeString(getFirstLeagueMatchTime(true));
            Date lastLeagueMatchTime = DomainUtils.getDateFromUTCTimeString(getLastLeagueMatchTime(true));

            fraction = (calendarDate.getTime() - firstLeagueMatchTime.getTime()) / (float) (lastLeagueMatchTime.getTime() - firstLeagueMatchTime.getTime());

            return (int) (fraction * allLeagueMatchesAndAds.size());
        } catch (Exception ex){
            return -1;
        }

    }

    /**
     * Builds keys such as "<local date>,7" for league flag 7; updateFoldedLeagueMatchesIfNecessary
     * looks them up in the same format.
     */
    private String createDateLeagueId(String localYYMMDD, int leagueFlag){
        return localYYMMDD + "," + leagueFlag;
    }


    public ArrayList<ParcelableLeagueMatch> getOngoingLeagueMatches(){

        return ongoingLeagueMatches;
    }

    public Disposable getFirstCallDisposable() {
        return firstCallDisposable;
    }

    public void setFirstCallDisposable(Disposable firstCallDisposable) {
        this.firstCallDisposable = firstCallDisposable;
    }

    public Disposable getPastCallDisposable() {
        return pastCallDisposable;
    }

    public void setPastCallDisposable(Disposable pastCallDisposable) {
        this.pastCallDisposable = pastCallDisposable;
    }

    public Disposable getFutureCallDisposable() {
        return futureCallDisposable;
    }

    public void setFutureCallDisposable(Disposable futureCallDisposable) {
        this.futureCallDisposable = futureCallDisposable;
    }

    public Disposable getOngoingDisposable() {
        return ongoingDisposable;
    }

    public void setOngoingDisposable(Disposable ongoingDisposable) {
        this.ongoingDisposable = ongoingDisposable;
    }

    public boolean isOngoingsReceived() {
        return ongoingsReceived;
    }

    /**
     * Checks only if the matches have changed
     */
    public boolean ongoingMatchesChanged(List<LeagueMatch> newPartiallyRefreshedMatches){
        // Compares the refreshed list position by position against the whole stored list, ads
        // included. It reports a change for a null list, a different length, a stored item that is
        // not a LeagueMatch, a null or differently sized match list, or a different Match id at
        // the same position. Scores and statuses are not compared, and any exception also counts
        // as a change.
        boolean changed = false;

        if(newPartiallyRefreshedMatches == null){
            return true;
        }

        try{
            //check their lengths first
            if(newPartiallyRefreshedMatches.size() != allLeagueMatchesAndAds.size()){
                changed = true;
            } else {
                //Check if the contents haven't changed (based on id)
                for (int i = 0; i < newPartiallyRefreshedMatches.size(); i++) {

                    if(!(allLeagueMatchesAndAds.get(i) instanceof LeagueMatch)){
                        return true;
                    }

                    LeagueMatch leagueMatchOld = (LeagueMatch) allLeagueMatchesAndAds.get(i);
                    LeagueMatch leagueMatchNew = newPartiallyRefreshedMatches.get(i);

                    if (leagueMatchNew.getMatches() == null || leagueMatchOld.getMatches() == null ||
                            leagueMatchOld.getMatches().size() != leagueMatchNew.getMatches().size()) {
                        return true;
                    }
                    List<Match> oldMatches = leagueMatchOld.getMatches();
                    List<Match> newMatches = leagueMatchNew.getMatches();

                    for (int j = 0; j < oldMatches.size(); j++) {
                        if (oldMatches.get(j) == null || newMatches.get(j) == null ||
                                oldMatches.get(j).getId() != newMatches.get(j).getId()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex){
            changed = true;
        }
        return changed;
    }



    public MutableLiveData<AdState> getAdState(){
        return adState;
    }





}
