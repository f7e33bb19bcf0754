/*
 * Carries one feed result: lists of Feed2Element entries for the main and upcoming feeds, a
 * VaryingInfo list that can hold BoardPostReceived objects, a list of upcoming Match objects, and
 * flags and counters describing the request. It has no logic; each list field starts null until
 * its setter runs, and each getter hands back the stored list itself, so changes made to a
 * returned list show in this object.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

import java.util.List;

public class Feed2
{
    /**
     * The fields have no access modifier, so code in the same package can read and write them
     * without going through the accessors.
     */
    String feedRequestTime;
    List<Feed2Element> feeds;
    List<Feed2Element> upcoming;
    List<VaryingInfo> varyingInfoList;
    List<Match> upcomingMatchList;
    /**
     * unfoundTeamIndices and unfoundTeamIds are stored separately; setting one does not rebuild
     * the other.
     */
    List<MissingTeamInfo> unfoundTeamIndices;
    int currentFragmentIndex;
    int callType;
    String unfoundTeamIds;
    /**
     * The boolean isUpcoming and the list upcoming are different fields: isUpcoming() reads the
     * flag, while getUpcoming() returns the list.
     */
    boolean isUpcoming;
    boolean partialUpdate;
    boolean startPartialTimer;

    public List<Feed2Element> getFeeds()
    {
        return feeds;
    }

    public void setFeeds(List<Feed2Element> feeds)
    {
        this.feeds = feeds;
    }

    public List<MissingTeamInfo> getUnfoundTeamIndices()
    {
        return unfoundTeamIndices;
    }

    public void setUnfoundTeamIndices(List<MissingTeamInfo> unfoundTeamIndices)
    {
        this.unfoundTeamIndices = unfoundTeamIndices;
    }

    public String getUnfoundTeamIds() {
        return unfoundTeamIds;
    }

    public void setUnfoundTeamIds(String unfoundTeamIds) {
        this.unfoundTeamIds = unfoundTeamIds;
    }

    public List<VaryingInfo> getVaryingInfoList()
    {
        return varyingInfoList;
    }

    public void setVaryingInfoList(List<VaryingInfo> varyingInfoList)
    {
        this.varyingInfoList = varyingInfoList;
    }

    public List<Match> getUpcomingMatchList()
    {
        return upcomingMatchList;
    }

    public void setUpcomingMatchList(List<Match> upcomingMatchList)
    {
        this.upcomingMatchList = upcomingMatchList;
    }

    public int getCurrentFragmentIndex()
    {
        return currentFragmentIndex;
    }

    public void setCurrentFragmentIndex(int currentFragmentIndex)
    {
        this.currentFragmentIndex = currentFragmentIndex;
    }

    public boolean isUpcoming()
    {
        return isUpcoming;
    }

    /**
     * Overloaded with setUpcoming(List), and Java picks the overload by argument type; a literal
     * null cannot be a boolean, so setUpcoming(null) clears the list and leaves the flag
     * unchanged.
     */
    public void setUpcoming(boolean upcoming)
    {
        isUpcoming = upcoming;
    }

    public String getFeedRequestTime()
    {
        return feedRequestTime;
    }

    public void setFeedRequestTime(String feedRequestTime)
    {
        this.feedRequestTime = feedRequestTime;
    }

    public boolean isPartialUpdate() {
        return partialUpdate;
    }

    public void setPartialUpdate(boolean partialUpdate) {
        this.partialUpdate = partialUpdate;
    }

    public boolean isStartPartialTimer() {
        return startPartialTimer;
    }

    public void setStartPartialTimer(boolean startPartialTimer) {
        this.startPartialTimer = startPartialTimer;
    }

    public List<Feed2Element> getUpcoming()
    {
        return upcoming;
    }

    public void setUpcoming(List<Feed2Element> upcoming)
    {
        this.upcoming = upcoming;
    }

    public int getCallType()
    {
        return callType;
    }

    /**
     * callType is a plain int that is stored as given; no values are checked here.
     */
    public void setCallType(int callType)
    {
        this.callType = callType;
    }
}
