/*
 * Holds the data behind one feed view: the raw feed items, upcoming matches, the call type, the
 * original server response, team info still to be filled in, and a combined list, which is the one
 * isEmpty checks. The constructor stores the parts the caller gives and starts the derived parts
 * empty, so a fresh object reports empty until setCombinedFeedList supplies items. Later steps
 * then update the derived state through the setters.
 */
package co.normetec.swips.main.feeds;

import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MissingTeamInfo;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseViewDataInterface;
import co.normetec.swips.TipcardVisibilityRep;

import java.util.ArrayList;
import java.util.List;

public class FeedData implements BaseViewDataInterface {

    List<VaryingInfo> feedList;
    List<Match> upcomingMatchList;
    int callType;
    String missingIds;
    List<MissingTeamInfo> missingTeamInfos;
    List<VaryingInfo> combinedFeedList;
    /**
     * Stays -1 until a caller records an index through setLastIndexPartiallyUpdated.
     */
    int lastIndexPartiallyUpdated = -1;
    Feed2 origServerCallData;
    TipcardVisibilityRep tipcardVisibilityRep;

    public FeedData(List<VaryingInfo> feedList, List<Match> upcomingMatchList, int callType,
                    Feed2 origServerCallData) {
        this.feedList = feedList;
        this.upcomingMatchList = upcomingMatchList;
        // At construction missingIds is an empty string and missingTeamInfos an empty list, not
        // null, so the getters can be read before any setter runs.
        this.missingIds = "";
        this.missingTeamInfos = new ArrayList<>();
        this.callType = callType;
        this.combinedFeedList = new ArrayList<>();
        this.origServerCallData = origServerCallData;
    }

    public List<VaryingInfo> getFeedList() {
        return feedList;
    }

    public List<Match> getUpcomingMatchList() {
        return upcomingMatchList;
    }

    public int getCallType() {
        return callType;
    }

    public String getMissingIds() {
        return missingIds;
    }

    public void setMissingIds(String missingIds) {
        this.missingIds = missingIds;
    }

    public List<MissingTeamInfo> getMissingTeamInfos() {
        return missingTeamInfos;
    }

    public void setMissingTeamInfos(List<MissingTeamInfo> missingTeamInfos) {
        this.missingTeamInfos = missingTeamInfos;
    }

    public List<VaryingInfo> getCombinedFeedList() {
        return combinedFeedList;
    }

    public void setCombinedFeedList(List<VaryingInfo> combinedFeedList) {
        this.combinedFeedList = combinedFeedList;
    }

    public int getLastIndexPartiallyUpdated() {
        return lastIndexPartiallyUpdated;
    }

    public void setLastIndexPartiallyUpdated(int lastIndexPartiallyUpdated) {
        this.lastIndexPartiallyUpdated = lastIndexPartiallyUpdated;
    }

    public Feed2 getOrigServerCallData() {
        return origServerCallData;
    }

    public TipcardVisibilityRep getTipcardVisibilityRep() {
        return tipcardVisibilityRep;
    }

    public void setTipcardVisibilityRep(TipcardVisibilityRep tipcardVisibilityRep) {
        this.tipcardVisibilityRep = tipcardVisibilityRep;
    }

    @Override
    public boolean isEmpty() {
        // Only combinedFeedList counts: a non-empty feedList still reports empty while the
        // combined list is null or empty.
        return DomainUtils.isNullOrEmptyList(combinedFeedList);

    }
}
