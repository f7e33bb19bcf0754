/*
 * Holds the paged state of one feed: the items already shown, the refresh and update timestamps,
 * and the paging flags. saveMoreVaryingInfo handles each fetched page. On the first page it
 * prepends an Upcoming header. On later pages it first calls removeDuplicates, then reattaches and
 * re-splits the held-back trailing league match, then inserts ad placeholders and appends.
 * updatePartially replaces matches and player stats in place, but only after a first page has set
 * lastRefreshedTime. Timestamps are strings compared lexicographically, and the saved list is
 * treated as ordered newest first.
 */
package co.normetec.swips.main.feeds;

import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.MaContent;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.domain.entities.timeVariant.matchCommon.Upcoming;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.utils.UtilFuncs;

import java.util.ArrayList;
import java.util.List;

public class FeedMemento {


    /**
     * Read by isThisFeedAll and by getInfoId, which returns -1 while it is true; destroy resets it
     * to false.
     */
    boolean iIsThisFeedAll = false;
    String iUserPrefIds;      //if this is all, then iUserPrefIds is not needed
    int userPrefInfoType;
    String feedTypesToDisplay;

    /**
     * Time of the first page with content, set by saveMoreVaryingInfo on a first load or by
     * removeDuplicates when only the header is saved; updatePartially applies nothing while it is
     * null.
     */
    String lastRefreshedTime;

    /**
     * Time of the newest partial update applied. It starts equal to lastRefreshedTime and only
     * moves forward, because updatePartially accepts only strictly later values.
     */
    String lastUpdatedTime;

    /**
     * Items as shown, newest first, with the Upcoming header at index 0 after the first load and
     * NativeAdPlaceHolder entries interleaved.
     */
    List<VaryingInfo> savedVaryingInfo;
    /**
     * Kept apart from savedVaryingInfo; here only whether it is empty matters, to set the header's
     * upcoming flag.
     */
    List<LeagueMatch> upcomings;

    /**
     * The last league match of the latest page, held back and not yet shown because the next page
     * may continue the same league group. It is prepended to the next batch after removeDuplicates
     * has had the chance to merge matches into it.
     */
    private LeagueMatch danglingLeagueMatch;

    /**
     * Size of the last appended batch, including ad placeholders, or of the whole list after a
     * first load; getElementsJustAddedToTheSavedInfoList slices the list tail by it.
     */
    int numElementsLastAdded;
    /**
     * Create time of the last real item in the last raw batch; an empty batch leaves it unchanged.
     */
    String lastFeedTime;

    boolean removingSavedInfoAtTheMoment;
    boolean noMoreElements;

    int[] leagueIds;
    int[] teamIds;
    int[] playerIds;
    int[] matchIds;

    /**
     * Set and read by callers to mark a fetch in progress; clearing the saved info resets both
     * flags.
     */
    boolean retrievingNormalFeedItems;
    boolean retrievingPartialUpdateFeedItems;



    /**
     * The saved list starts empty rather than null, so the first saveMoreVaryingInfo call takes
     * its first-load branch and adds the header.
     */
    public FeedMemento(String iUserPrefIds, int userPrefInfoType, String feedTypesToDisplay) {
        this.iUserPrefIds = iUserPrefIds;
        this.userPrefInfoType = userPrefInfoType;
        this.feedTypesToDisplay = feedTypesToDisplay;


        this.lastRefreshedTime = null;

        this.lastUpdatedTime = null;

        this.savedVaryingInfo = new ArrayList<>();
        this.upcomings = null;

        this.danglingLeagueMatch = null;

        this.numElementsLastAdded = 0;
        this.lastFeedTime = null;

        this.removingSavedInfoAtTheMoment = false;
        this.noMoreElements = false;

        this.leagueIds = null;
        this.teamIds = null;
        this.playerIds = null;
        this.matchIds = null;


        this.retrievingNormalFeedItems = false;
        this.retrievingPartialUpdateFeedItems = false;
    }

    public boolean isThisFeedAll() {
        return iIsThisFeedAll;
    }

    public String getUserPrefIds() {
        return iUserPrefIds;
    }

    public void setUserPrefIds(String userPrefIds) {
        this.iUserPrefIds = userPrefIds;
    }

    public int getUserPrefInfoType() {
        return userPrefInfoType;
    }

    public void setUserPrefInfoType(int userPrefInfoType) {
        this.userPrefInfoType = userPrefInfoType;
    }

    /**
     * Strips every semicolon and surrounding spaces before parsing, so "12;" gives 12. A null id
     * string throws inside the try, so it also gives -1.
     */
    public int getInfoId() {
        if(iIsThisFeedAll){ return -1; }

        try{
            return UtilFuncs.parseIntReturnNegative1IfFailed(
                    iUserPrefIds.replaceAll(";", "").trim());
        }catch (Exception e){
            return -1;
        }
    }

    public String getFeedTypesToDisplay() {
        return feedTypesToDisplay;
    }

    public void setFeedTypesToDisplay(String feedTypesToDisplay) {
        this.feedTypesToDisplay = feedTypesToDisplay;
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

    public List<VaryingInfo> getSavedVaryingInfo() {
        return savedVaryingInfo;
    }

    public List<LeagueMatch> getUpcomings() {
        return upcomings;
    }

    /**
     * Can only set the header's flag to true: a null or empty list leaves an existing header as it
     * was. Before the first load there is no header yet, and saveMoreVaryingInfo reads this list
     * when it creates one.
     */
    public void setUpcomings(List<LeagueMatch> upcomings) {
        this.upcomings = upcomings;

        if(savedVaryingInfo != null &&
                !savedVaryingInfo.isEmpty() &&
                savedVaryingInfo.get(0) instanceof Upcoming &&
                upcomings != null &&
                !upcomings.isEmpty()) {

            ((Upcoming)savedVaryingInfo.get(0)).setUpcomingExists(true);

        }

    }

    public boolean isNoMoreElements() {
        return noMoreElements;
    }

    public void setNoMoreElements(boolean noMoreElements) {
        this.noMoreElements = noMoreElements;
    }

    public boolean isRetrievingNormalFeedItems() {
        return retrievingNormalFeedItems;
    }

    public void setRetrievingNormalFeedItems(boolean retrievingNormalFeedItems) {
        this.retrievingNormalFeedItems = retrievingNormalFeedItems;
    }

    public boolean isRetrievingPartialUpdateFeedItems() {
        return retrievingPartialUpdateFeedItems;
    }

    public void setRetrievingPartialUpdateFeedItems(boolean retrievingPartialUpdateFeedItems) {
        this.retrievingPartialUpdateFeedItems = retrievingPartialUpdateFeedItems;
    }

    /**
     * Applies an update only after a first page and only when newUpdatedTime sorts strictly after
     * both stored times, so a replayed or older update is ignored. Only Match and PlayerStat items
     * are used. Each one replaces a saved entry with the same id; nothing is appended.
     */
    public void updatePartially(List<VaryingInfo> newInfoToAdd, String newUpdatedTime){

        //only apply updates that are newer than both the last refresh and the last partial update
        if(savedVaryingInfo != null &&
                this.getLastRefreshedTime() != null &&
                this.getLastRefreshedTime().compareTo(newUpdatedTime) < 0 &&
                (this.getLastUpdatedTime() == null ||
                        this.getLastUpdatedTime().compareTo(newUpdatedTime) < 0)) {

            // Recorded before the loop, so the same time passed again later fails the check above.
            this.lastUpdatedTime = newUpdatedTime;

            //existing entries are replaced, nothing new is added here
            for(int i = 0 ; i < newInfoToAdd.size();i++)
            {

                VaryingInfo varyingInfo = newInfoToAdd.get(i);

                if(varyingInfo == null ||
                        !(varyingInfo instanceof Match || varyingInfo instanceof PlayerStat)){
                    continue;
                }

                String newInfoCreateTmp = varyingInfo.getCreate_tmp();

                // Scans saved items from the top, skipping nulls and items with no create time.
                for(int j=0; j < savedVaryingInfo.size(); j++){

                    if(savedVaryingInfo.get(j) == null || savedVaryingInfo.get(j).getCreate_tmp()==null){
                        continue;
                    }

                    // The update is newer than this saved item. A match cannot sit further down a
                    // newest-first list, so the scan stops here. A player stat keeps scanning and
                    // stops only once it has replaced the saved stat with the same id.
                    if(newInfoCreateTmp.compareTo(savedVaryingInfo.get(j).getCreate_tmp()) > 0){
                        //for player stats keep looking until the same stat is found
                        if(!(varyingInfo instanceof PlayerStat)){
                            break;
                        }

                        if(savedVaryingInfo.get(j) instanceof PlayerStat){
                            PlayerStat playerStat = (PlayerStat) varyingInfo;
                            PlayerStat currPlayerStat = (PlayerStat) savedVaryingInfo.get(j);
                            if(playerStat.getId() == currPlayerStat.getId()){
                                savedVaryingInfo.set(j, playerStat);
                                break;
                            }
                        }

                    }else{

                        // The update is not newer than this saved item. A match is passed into a
                        // league match whose flag equals its league. A player stat replaces any
                        // saved stat with the same id, without ending the scan.
                        if(savedVaryingInfo.get(j) instanceof LeagueMatch &&
                                varyingInfo instanceof Match){

                            Match match = (Match) varyingInfo;
                            LeagueMatch leagueMatch = (LeagueMatch) this.savedVaryingInfo.get(j);

                            if(match.getLeague() == leagueMatch.getLeagueflag()){
                                updateMatchesInLeagueMatch(match, leagueMatch.getMatches());
                            }

                        }else if(savedVaryingInfo.get(j) instanceof PlayerStat &&
                                varyingInfo instanceof PlayerStat){

                            PlayerStat playerStat = (PlayerStat) varyingInfo;
                            PlayerStat currPlayerStat = (PlayerStat) savedVaryingInfo.get(j);

                            if(playerStat.getId() == currPlayerStat.getId()){
                                savedVaryingInfo.set(j, playerStat);
                            }
                        }



                    }

                }

            }



        }


    }

    /**
     * Replaces in place every match with the same id. It walks from the top and stops at the first
     * match created before the update, which relies on the list being newest first. Example: an
     * update with id 5 created at T, against [id 9 at T+1, id 5 at T, id 3 at T-1], replaces index
     * 1 and stops at index 2.
     */
    public void updateMatchesInLeagueMatch(Match matchToUpdate, List<Match> leagueMatchMatches){

        if(matchToUpdate == null || leagueMatchMatches == null || leagueMatchMatches.isEmpty()){
            return;
        }

        for(int u=0; u < leagueMatchMatches.size(); u++){

            if( leagueMatchMatches.get(u).getCreate_tmp().compareTo(matchToUpdate.getCreate_tmp()) < 0){
                break;
            }

            if(matchToUpdate.getId() == leagueMatchMatches.get(u).getId()){
                Match thisMatchOnTheList = leagueMatchMatches.get(u);

                leagueMatchMatches.set(u, matchToUpdate);
            }

        }
    }


    /**
     * lastFeedTime is taken from the batch before deduplication, so it reflects the raw page's
     * last item. A non-empty saved list means a load-more page. An empty one means a first load,
     * which also sets both timestamps to lastRefreshedTime.
     */
    public void saveMoreVaryingInfo(List<VaryingInfo> newInfoToAdd, String lastRefreshedTime){

        setLastFeedTime(newInfoToAdd);

        if(savedVaryingInfo != null && !savedVaryingInfo.isEmpty()) {

            // Null becomes an empty list so that the no-more-elements check and the dangling
            // handling below still run.
            if(newInfoToAdd == null){
                newInfoToAdd = new ArrayList<>();
            }

            boolean moreLoadingPossibleDueToMatchOverflow = false;

            if(!newInfoToAdd.isEmpty()){

                // A page holding a single league match with exactly 30 matches is treated as full,
                // so it does not end paging even if deduplication empties it.
                if(newInfoToAdd.size() == 1 && newInfoToAdd.get(0) instanceof LeagueMatch){
                    LeagueMatch leagueMatch = (LeagueMatch) newInfoToAdd.get(0);

                    List<Match> matches = leagueMatch.getMatches();
                    if(matches != null && matches.size() == 30){
                        //then there's a possibility that there is another load of matches.
                        moreLoadingPossibleDueToMatchOverflow = true;
                    }
                }

                // Must run before the dangling league match is reattached, because it may merge
                // this page's first league match into the still-held dangling one and drop it from
                // the batch.
                removeDuplicates(newInfoToAdd, lastRefreshedTime);

            }

            if(newInfoToAdd.isEmpty() && !moreLoadingPossibleDueToMatchOverflow){
                setNoMoreElements(true);
            }

            //put the previous dangling league match in front, then split off a new trailing one
            removeLastDanglingLeagueMatchAndCreateNewDanglingMatchIfAppropriate(newInfoToAdd);

            // Runs after the dangling split, so the held-back league match is not counted for ads
            // until a later page reattaches it.
            addNativeAdsInBetween(newInfoToAdd);


            savedVaryingInfo.addAll(newInfoToAdd);

            // Counts inserted placeholders and the reattached dangling league match, but not the
            // newly held-back one.
            numElementsLastAdded = newInfoToAdd.size();

        } else {

            // First load: with more than one item, a trailing league match is held back as
            // dangling; a page of a single league match is shown whole.
            if(newInfoToAdd.size() > 1 && newInfoToAdd.get(newInfoToAdd.size()-1) instanceof LeagueMatch){
                danglingLeagueMatch = (LeagueMatch) newInfoToAdd.get(newInfoToAdd.size()-1);
                newInfoToAdd.remove(danglingLeagueMatch);
            }

            addNativeAdsInBetween(newInfoToAdd);


            savedVaryingInfo.addAll(newInfoToAdd);

            // Added after ads are placed, so it does not shift them. While no placeholder exists,
            // the next page's ad count still includes it as one unit.
            Upcoming upcoming = new Upcoming();
            upcoming.setUpcomingExists(!(upcomings == null || upcomings.isEmpty()));

            savedVaryingInfo.add(0, upcoming);

            // Covers the whole list, header included, so the caller receives every item.
            numElementsLastAdded = savedVaryingInfo.size();



            this.lastRefreshedTime = lastRefreshedTime;
            this.lastUpdatedTime = lastRefreshedTime;

        }
    }



    /**
     * Drops items of a load-more page that repeat items at the tail of the saved list. Overlap is
     * only looked for among items sharing the page's first create time. The page's leading run
     * with that time is compared against the saved trailing run with the same time. The page must
     * be non-empty, which saveMoreVaryingInfo ensures.
     */
    public void removeDuplicates(List<VaryingInfo> newInfoToAdd, String lastRefreshedTime) {


        // Only the header is saved, so this page is the first with content, and its time becomes
        // the refresh and update baseline.
        if(savedVaryingInfo.size() == 1 &&
                savedVaryingInfo.get(0) instanceof Upcoming) {
            this.lastRefreshedTime = lastRefreshedTime;
            this.lastUpdatedTime = lastRefreshedTime;
        }

        //last index of the leading run of new items sharing the topmost time
        String topMostTime = newInfoToAdd.get(0).getCreate_tmp();
        int lastTimePartialMatchIndex = -1;

        for(int partialUpdateJ=0; partialUpdateJ < newInfoToAdd.size(); partialUpdateJ++) {

            if(newInfoToAdd.get(partialUpdateJ) instanceof NativeAdPlaceHolder){
                continue;
            }

            if(newInfoToAdd.get(partialUpdateJ).getCreate_tmp().equals(topMostTime)) {
                lastTimePartialMatchIndex = partialUpdateJ;
            }else{

                break;
            }
        }

        //first index of the trailing run of saved items with that same time
        int lastTimeLoadMoreMatchIndex = savedVaryingInfo.size();

        // Stops at index 1, so the header is never compared. If the last saved item has a
        // different time, the index stays at size and every scan of saved items below is empty.
        for(int loadJ=savedVaryingInfo.size()-1; loadJ >= 1; loadJ--) {

            if(savedVaryingInfo.get(loadJ) instanceof NativeAdPlaceHolder){
                continue;
            }

            if(savedVaryingInfo.get(loadJ).getCreate_tmp().equals(topMostTime)) {
                lastTimeLoadMoreMatchIndex = loadJ;
            }else{

                break;
            }
        }

        //walk the overlapping new items from the bottom up
        for(int top_down = lastTimePartialMatchIndex; top_down >= 0; top_down--){

            // Walking downwards keeps index-based removals from shifting candidates not yet
            // visited. Example: page times [T, T, U] against a saved tail [.., T] give candidates
            // 1 then 0, each checked against the saved item at T.
            VaryingInfo candidate = newInfoToAdd.get(top_down);

            if(candidate instanceof NativeAdPlaceHolder){
                continue;
            }

            //if it is the leagueMatch we have to deal with the in between

            if(candidate instanceof LeagueMatch ){

                LeagueMatch newLeagueMatch = (LeagueMatch) candidate;

                // A dangling league match of the same league absorbs the candidate: duplicates are
                // removed from the dangling one, the candidate's matches are appended to it, and
                // the candidate leaves the page.
                if( danglingLeagueMatch != null &&
                        danglingLeagueMatch.getLeagueflag() == newLeagueMatch.getLeagueflag()){

                    //merge into the dangling league match
                    eraseOverlappingMatchesInLeagueMatch(
                            danglingLeagueMatch,
                            newLeagueMatch, true);


                    newInfoToAdd.remove(top_down);

                }else{

                    // Otherwise duplicates are removed from the candidate, against each
                    // same-league match in the saved tail, and the candidate is dropped once it
                    // has no matches left.
                    for(int bottom_up_matching=lastTimeLoadMoreMatchIndex;
                        bottom_up_matching < savedVaryingInfo.size();
                        bottom_up_matching++){



                        if(savedVaryingInfo.get(bottom_up_matching) instanceof LeagueMatch){
                            if( ((LeagueMatch)(savedVaryingInfo.get(bottom_up_matching))).getLeagueflag()
                                    == newLeagueMatch.getLeagueflag()) {

                                eraseOverlappingMatchesInLeagueMatch(
                                        (LeagueMatch) savedVaryingInfo.get(bottom_up_matching),
                                        newLeagueMatch, false);


                                if(newLeagueMatch.getMatches().isEmpty()){
                                    newInfoToAdd.remove(top_down);
                                    break;
                                }

                            }
                        }

                    }

                }

            }
            else{

                // Other kinds are dropped at the first saved item in the tail that has the same
                // class and an equal id. Transfer ids are compared with equals and must both be
                // non-null; the other ids are compared with ==.
                savedScan:
                for(int bottom_up_matching=lastTimeLoadMoreMatchIndex;
                    bottom_up_matching < savedVaryingInfo.size();
                    bottom_up_matching++){


                    //check if they are the same kind
                    if(candidate.getClass().equals(savedVaryingInfo.get(bottom_up_matching).getClass())){

                        //player statistics
                        if(candidate instanceof PlayerStat &&
                                ((PlayerStat)(candidate)).getId() == ((PlayerStat)(savedVaryingInfo.get(bottom_up_matching))).getId()){

                            newInfoToAdd.remove(top_down);
                            break;

                        }//video
                        else if(candidate instanceof Video &&
                                ((Video)(candidate)).getId() == ((Video)(savedVaryingInfo.get(bottom_up_matching))).getId()){

                            newInfoToAdd.remove(top_down);
                            break;

                        }//news
                        else if(candidate instanceof News &&
                                ((News)(candidate)).getId() == ((News)(savedVaryingInfo.get(bottom_up_matching))).getId()){

                            newInfoToAdd.remove(top_down);
                            break;

                        }//transfer
                        else if(candidate instanceof Transfer &&
                                ((Transfer)(candidate)).getId() != null &&
                                ((Transfer)(savedVaryingInfo.get(bottom_up_matching))).getId() != null &&
                                ((Transfer)(candidate)).getId().equals(((Transfer)(savedVaryingInfo.get(bottom_up_matching))).getId()) ){

                            newInfoToAdd.remove(top_down);
                            break;

                        }//match analysis
                        else if(candidate instanceof MaContent){

                            MaContent thisGuy = (MaContent) candidate;
                            String thisGuysTyp = thisGuy.getC_type();
                            MaContent opposingguy = (MaContent) savedVaryingInfo.get(bottom_up_matching);
                            String opposingguysType = opposingguy.getC_type();

                            //make sure they have the same type first
                            if( thisGuysTyp != null && opposingguysType != null &&
                                    thisGuysTyp.equals(opposingguysType)){

                                // "preview" falls through into "review". For both, an equal
                                // match_id removes the candidate and ends the scan of saved
                                // items.
                                switch (thisGuysTyp) {
                                    case "preview":
                                        if (thisGuy.getMatch_id() == opposingguy.getMatch_id()) {
                                            newInfoToAdd.remove(top_down);
                                            break savedScan;
                                        }
                                    case "review":
                                        if (thisGuy.getMatch_id() == opposingguy.getMatch_id()) {
                                            newInfoToAdd.remove(top_down);
                                            break savedScan;
                                        }
                                }

                                // After the switch, the candidate is also removed when any of
                                // match_id, id, news_id or video_id is non-zero on it and equal on
                                // the saved item.
                                if(thisGuy.getMatch_id() != 0 && thisGuy.getMatch_id() == opposingguy.getMatch_id()){
                                    newInfoToAdd.remove(top_down);
                                    break;
                                }
                                else if ( thisGuy.getId() != 0 && thisGuy.getId() == opposingguy.getId()){
                                    newInfoToAdd.remove(top_down);
                                    break;
                                }
                                else if (thisGuy.getNews_id() != 0 && thisGuy.getNews_id() == opposingguy.getNews_id()){
                                    newInfoToAdd.remove(top_down);
                                    break;
                                }
                                else if (thisGuy.getVideo_id() != 0 && thisGuy.getVideo_id() == opposingguy.getVideo_id()){
                                    newInfoToAdd.remove(top_down);
                                    break;
                                }
                            }
                        }
                    }

                }

            }

        }

    }

    /**
     * Prepends the league match held from the previous page. It then holds back the batch's last
     * item if that is a league match and the batch has more than one item. Example: with D held,
     * [N1, L2] becomes [D, N1] with L2 held, and [L] becomes [D] with L held.
     */
    public void removeLastDanglingLeagueMatchAndCreateNewDanglingMatchIfAppropriate(List<VaryingInfo> newInfoToAdd) {
        if(danglingLeagueMatch != null){
            newInfoToAdd.add(0, danglingLeagueMatch);
            danglingLeagueMatch = null;
        }

        if(newInfoToAdd.size() > 1
                && newInfoToAdd.get(newInfoToAdd.size() - 1) instanceof LeagueMatch){
            danglingLeagueMatch = (LeagueMatch) newInfoToAdd.get(newInfoToAdd.size() - 1);
            newInfoToAdd.remove(danglingLeagueMatch);
        } else{
            danglingLeagueMatch = null;
        }
    }

    /**
     * Inserts a NativeAdPlaceHolder after every stretch of about five weight units. Counting
     * starts with the saved items after the last saved placeholder, or the whole saved list,
     * header included, when there is none.
     */
    public void addNativeAdsInBetween(List<VaryingInfo> newInfoToAdd) {
        //find the last added ad place holder
        int lastAdPlaceHolderIndex = -1;
        for(int space = savedVaryingInfo.size() - 1; space >= 0 ; space--){
            if(savedVaryingInfo.get(space) instanceof NativeAdPlaceHolder){
                lastAdPlaceHolderIndex = space;
                break;
            }
        }
        int currAdCount = 0;
        for(int iter = lastAdPlaceHolderIndex + 1; iter < savedVaryingInfo.size(); iter++){
            currAdCount += numCountsToConsiderAds(savedVaryingInfo.get(iter));
        }
        int remainingCurrAdCount = currAdCount;
        //insert an ad place holder whenever the running count wraps around a multiple of 6
        for(int index = 0; index < newInfoToAdd.size() ; index++){
            currAdCount += numCountsToConsiderAds(newInfoToAdd.get(index));
            // Compares the count before and after this item, shifted by one, modulo 6. Example:
            // four single-weight items give 4, and the next makes 5; since 4 > (5+1)%6 = 0, a
            // placeholder follows it and both counts restart at 0. A league match of weight 3
            // added to 4 gives 7, and 4 > 8%6 = 2 also triggers.
            if(remainingCurrAdCount % 6 > (currAdCount + 1) % 6){
                // Steps past the inserted placeholder so that the loop does not count it.
                index++;
                newInfoToAdd.add(index, new NativeAdPlaceHolder());
                currAdCount = 0;
                remainingCurrAdCount = 0;
            }else{
                remainingCurrAdCount = currAdCount;
            }
        }

    }

    /**
     * A league match counts by its match count: none gives 0, one gives 1, two to four give 2, and
     * five or more give 3. Any other item counts 1, and null counts 0.
     */
    private int numCountsToConsiderAds(VaryingInfo varyingInfo) {
        if(varyingInfo == null){ return 0; }

        if(varyingInfo instanceof LeagueMatch){

            List<Match> matches = ((LeagueMatch) varyingInfo).getMatches();

            if(matches == null || matches.isEmpty()){
                return 0;
            }else if(matches.size() == 1){
                return 1;
            }else if(matches.size() < 5){
                return 2;
            }else{
                return 3;
            }
        }

        return 1;
    }

    /**
     * Takes the create time of the batch's last item, or of the last match inside it when that
     * item is a league match, which must then have at least one match. Trailing ad placeholders
     * are skipped by recursing on a shorter sublist. A null or empty batch, or one holding only
     * placeholders, leaves the previous value.
     */
    public void setLastFeedTime(List<VaryingInfo> newInfoToAdd) {
        if(newInfoToAdd != null && !newInfoToAdd.isEmpty()){

            VaryingInfo varyingInfo = newInfoToAdd.get(newInfoToAdd.size()-1);



            if(varyingInfo instanceof LeagueMatch){

                List<Match> matchList = ((LeagueMatch)varyingInfo).getMatches();

                lastFeedTime = matchList.get(matchList.size()-1).getCreate_tmp();

            }
            else if (!(varyingInfo instanceof NativeAdPlaceHolder)){

                lastFeedTime = varyingInfo.getCreate_tmp();

            }else{
                setLastFeedTime(newInfoToAdd.subList(0, newInfoToAdd.size() - 1));
            }



        }
    }

    public String getLastFeedTime() {
        return lastFeedTime;
    }


    /**
     * Removes matches found in both league matches, comparing only matches whose startdate equals
     * the new one's create time: its leading run against the existing one's trailing run. When the
     * flag is true, the copies go from the existing one, which then receives all the new matches.
     * When false, they go from the new one, which the caller drops if it ends up empty. Each
     * removed match is destroyed.
     */
    private void eraseOverlappingMatchesInLeagueMatch(LeagueMatch dangler,
                                                      LeagueMatch theNewBoy,
                                                      boolean theNewBoyIsTheOneToEliminate){

        String sameLeagueMatchTime = theNewBoy.getCreate_tmp();

        List<Match> newBoyMatches = theNewBoy.getMatches();



        int startIndice = -1;

        //last index of the leading matches of the new boy that start at the shared time
        for(int k = 0; k < newBoyMatches.size(); k++){
            if(newBoyMatches.get(k).getStartdate().equals(sameLeagueMatchTime)){

                startIndice = k;
            } else {
                break;
            }
        }

        //first index of the trailing matches of the dangler that start at the shared time
        int endIndice = dangler.getMatches().size();
        for(int j = dangler.getMatches().size() - 1 ; j >= 0; j--){
            if(dangler.getMatches().get(j).getStartdate().equals(sameLeagueMatchTime)){

                endIndice = j;

            } else {
                break;
            }
        }

        //k: matches of the new boy; j: matches of the dangler
        for(int k = startIndice; k >= 0; k--){

            for(int j = dangler.getMatches().size() - 1;
                j >= endIndice;
                j--){

                if(dangler.getMatches().get(j).getId()
                        == newBoyMatches.get(k).getId()){

                    if(theNewBoyIsTheOneToEliminate) {

                        Match unwantedChild = dangler.getMatches().remove(j);
                        unwantedChild.destroy();

                    }else{

                        Match unwantedChild = newBoyMatches.remove(k);
                        unwantedChild.destroy();

                    }

                    // Only the first equal id is removed for each new match.
                    break;

                }

            }

        }


        if(theNewBoyIsTheOneToEliminate) {
            dangler.getMatches().addAll(newBoyMatches);
        }

    }

    public void destroy() {


        iIsThisFeedAll = false;
        iUserPrefIds = null;

        leagueIds = null;
        teamIds = null;
        playerIds = null;
        feedTypesToDisplay = null;

        removeAllPreviouslySavedVaryingInfo();

    }

    /**
     * Returns paging to its pre-load state: timestamps and flags are cleared, the listed and
     * dangling league matches are destroyed, and the list is emptied but kept. The next
     * saveMoreVaryingInfo therefore takes its first-load branch. upcomings and lastFeedTime are
     * left as they are.
     */
    public void removeAllPreviouslySavedVaryingInfo() {

        lastRefreshedTime = null;
        lastUpdatedTime = null;
        noMoreElements = false;

        retrievingPartialUpdateFeedItems = false;
        retrievingNormalFeedItems = false;

        if(savedVaryingInfo != null) {

            for (VaryingInfo info : savedVaryingInfo) {

                if (info instanceof LeagueMatch) {
                    ((LeagueMatch) info).destroy();
                }

            }

            savedVaryingInfo.clear();
        }

        if(danglingLeagueMatch != null) {
            danglingLeagueMatch.destroy();
        }

        danglingLeagueMatch = null;
        numElementsLastAdded = 0;

        removingSavedInfoAtTheMoment = false;

    }

    /**
     * New feed types invalidate every saved item, so paging restarts from a first load.
     */
    public void updateFeedMementoForChangesInFeedTypesToDisplay(String newFeedTypesToDisplay){
        this.feedTypesToDisplay = newFeedTypesToDisplay;
        removeAllPreviouslySavedVaryingInfo();
    }

    public int getNumElementsLastAdded() {
        return numElementsLastAdded;
    }

    /**
     * Returns the tail holding the last batch as a subList view backed by the saved list, so
     * structural changes to the saved list afterwards leave the view undefined. A count larger
     * than the list returns the saved list itself, and zero returns a new empty list.
     */
    public List<VaryingInfo> getElementsJustAddedToTheSavedInfoList() {

        if (savedVaryingInfo != null) {

            if (numElementsLastAdded == 0) {
                return new ArrayList<>();
            } else if (numElementsLastAdded <= savedVaryingInfo.size()){
                return savedVaryingInfo.subList(savedVaryingInfo.size() - numElementsLastAdded, savedVaryingInfo.size());
            }else{
                return savedVaryingInfo;
            }

        }else{
            return new ArrayList<>();
        }

    }

}
