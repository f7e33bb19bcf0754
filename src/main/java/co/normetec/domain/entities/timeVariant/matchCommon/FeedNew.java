/*
 * Holds the state of one feed as a mutable bean. That state covers lists of news, videos and
 * fixtures, the same fixtures split into past and future and grouped per day, bookkeeping for team
 * ids not yet resolved, and int and boolean position and update flags. Apart from the constants,
 * every member is a field with a plain getter and setter, and no method computes one field from
 * another, so callers must keep related fields consistent themselves. Setters keep the caller's
 * list reference and getters hand it back, so a list changed after it is set is changed inside
 * this object too. Fields are package-private, so classes in the same package can also read or
 * write them without the accessors.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.DailyLeagueMatches;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;

import java.util.List;

public class FeedNew {

    /**
     * FIRST_CALL is -2, outside the -1 to 1 range of PAST, ONGOING and FUTURE, so it never equals
     * any of them.
     */
    public final static int FIRST_CALL = -2;

    public final static int PAST = -1;
    public final static int ONGOING = 0;
    public final static int FUTURE = 1;

    /**
     * NEITHER shares 0 with ONGOING, and HOME shares 1 with FUTURE, so an int holding one of these
     * codes cannot tell which group it came from; keep each group in its own variable.
     */
    public final static int NEITHER = 0;
    public final static int HOME = 1;
    public final static int AWAY = 2;

    List<News> news;
    List<Video> shortclips;
    List<Video> vods;
    /**
     * fixtures and fixturesMatches are set separately; nothing here keeps them the same size or in
     * the same order.
     */
    List<LeagueMatch> fixtures;
    List<Match> fixturesMatches;

    /**
     * The past and future lists and their per-day bundles are four separate references, alongside
     * bundled_fixtures below; each setter replaces only its own list and leaves the others as they
     * were.
     */
    List<LeagueMatch> fixtures_future;
    List<DailyLeagueMatches> bundled_fixtures_future;

    List<LeagueMatch> fixtures_past;
    List<DailyLeagueMatches> bundled_fixtures_past;

    /**
     * unfoundTeamIds is a single String, while the two index lists hold int arrays whose layout is
     * set by the code that fills them; all three start null.
     */
    String unfoundTeamIds;
    List<int[]> unfoundTeamIndices;
    List<int[]> unfoundTeamIndicesForFeed2;

    List<DailyLeagueMatches> bundled_fixtures;

    /**
     * setStatus checks no range and stores any int; an object whose status was never set reads 0.
     */
    int status;
    int currentFragmentIndex;
    int indexOfOriginalLandingDate;
    int indexOfTodaysFirstItem;
    int todaysLocation;
    boolean upcoming;
    boolean partialUpdate;
    boolean startPartialTimer;
    String lastFeed2StartDate;
    /**
     * These are plain counts set by callers, not computed from fixtures_past, fixtures_future or
     * their bundles, so they drift from the list sizes if only one side is updated.
     */
    int numPastElements;
    int numFutureElements;
    int originatingInfoTypeForUnfilledTeamNamesCall;
    List<VaryingInfo> processedFixturesForFirstCall;
    List<VaryingInfo> varyingInfoListForUnfilledTeamNames; //stores info variables that has team names that need to be filled


    public int getIndexOfOriginalLandingDate() {
        return indexOfOriginalLandingDate;
    }

    public void setIndexOfOriginalLandingDate(int indexOfOriginalLandingDate) {
        this.indexOfOriginalLandingDate = indexOfOriginalLandingDate;
    }

    public List<News> getNews() {
        return this.news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public List<Video> getShortclips() {
        return shortclips;
    }

    public void setShortclips(List<Video> shortclips) {
        this.shortclips = shortclips;
    }

    public List<Video> getVods() {
        return vods;
    }

    public void setVods(List<Video> vods) {
        this.vods = vods;
    }

    public List<LeagueMatch> getFixtures() {
        return fixtures;
    }

    public void setFixtures(List<LeagueMatch> fixtures) {
        this.fixtures = fixtures;
    }

    public List<Match> getFixturesMatches() {
        return fixturesMatches;
    }

    public void setFixturesMatches(List<Match> fixturesMatches) { this.fixturesMatches = fixturesMatches; }

    public String getUnfoundTeamIds() {
        return unfoundTeamIds;
    }

    public void setUnfoundTeamIds(String unfoundTeamIds) {
        this.unfoundTeamIds = unfoundTeamIds;
    }

    /**
     * Returns the stored list itself, not a copy, so editing the list or its int arrays edits this
     * feed's state.
     */
    public List<int[]> getUnfoundTeamIndices() {
        return unfoundTeamIndices;
    }

    public void setUnfoundTeamIndices(List<int[]> unfoundTeamIndices) {
        this.unfoundTeamIndices = unfoundTeamIndices;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<int[]> getUnfoundTeamIndicesForFeed2() {
        return unfoundTeamIndicesForFeed2;
    }

    public void setUnfoundTeamIndicesForFeed2(List<int[]> unfoundTeamIndicesForFeed2) {
        this.unfoundTeamIndicesForFeed2 = unfoundTeamIndicesForFeed2;
    }

    public int getCurrentFragmentIndex() {
        return currentFragmentIndex;
    }

    public void setCurrentFragmentIndex(int currentFragmentIndex) {
        this.currentFragmentIndex = currentFragmentIndex;
    }

    public boolean isUpcoming() {
        return upcoming;
    }

    public void setUpcoming(boolean upcoming) {
        this.upcoming = upcoming;
    }

    public List<VaryingInfo> getVaryingInfoListForUnfilledTeamNames() {
        return varyingInfoListForUnfilledTeamNames;
    }

    public void setVaryingInfoListForUnfilledTeamNames(List<VaryingInfo> varyingInfoListForUnfilledTeamNames) {
        this.varyingInfoListForUnfilledTeamNames = varyingInfoListForUnfilledTeamNames;
    }

    public boolean isPartialUpdate() {
        return partialUpdate;
    }

    public void setPartialUpdate(boolean partialUpdate) {
        this.partialUpdate = partialUpdate;
    }

    /**
     * Kept as raw text; nothing here parses or checks the date format.
     */
    public String getLastFeed2StartDate() {
        return lastFeed2StartDate;
    }

    public void setLastFeed2StartDate(String lastFeed2StartDate) {
        this.lastFeed2StartDate = lastFeed2StartDate;
    }

    public List<LeagueMatch> getFixtures_past() {
        return fixtures_past;
    }

    public void setFixtures_past(List<LeagueMatch> fixtures_past) {
        this.fixtures_past = fixtures_past;
    }

    public List<LeagueMatch> getFixtures_future() {
        return fixtures_future;
    }

    public void setFixtures_future(List<LeagueMatch> fixtures_future) {
        this.fixtures_future = fixtures_future;
    }

    public List<VaryingInfo> getProcessedFixturesForFirstCall() {
        return processedFixturesForFirstCall;
    }

    public void setProcessedFixturesForFirstCall(List<VaryingInfo> processedFixturesForFirstCall) {
        this.processedFixturesForFirstCall = processedFixturesForFirstCall;
    }

    /**
     * Returns the stored count, 0 until set, whatever the past lists currently hold.
     */
    public int getNumPastElements() {
        return numPastElements;
    }

    public void setNumPastElements(int numPastElements) {
        this.numPastElements = numPastElements;
    }

    public int getNumFutureElements() {
        return numFutureElements;
    }

    public void setNumFutureElements(int numFutureElements) {
        this.numFutureElements = numFutureElements;
    }

    public int getOriginatingInfoTypeForUnfilledTeamNamesCall() {
        return originatingInfoTypeForUnfilledTeamNamesCall;
    }

    public void setOriginatingInfoTypeForUnfilledTeamNamesCall(int originatingInfoTypeForUnfilledTeamNamesCall) {
        this.originatingInfoTypeForUnfilledTeamNamesCall = originatingInfoTypeForUnfilledTeamNamesCall;
    }

    public boolean isStartPartialTimer() {
        return startPartialTimer;
    }

    public void setStartPartialTimer(boolean startPartialTimer) {
        this.startPartialTimer = startPartialTimer;
    }

    public List<DailyLeagueMatches> getBundled_fixtures() {
        return bundled_fixtures;
    }

    public void setBundled_fixtures(List<DailyLeagueMatches> bundled_fixtures) { this.bundled_fixtures = bundled_fixtures; }

    public List<DailyLeagueMatches> getBundled_fixtures_past() { return bundled_fixtures_past; }

    public void setBundled_fixtures_past(List<DailyLeagueMatches> bundled_fixtures_past) {this.bundled_fixtures_past = bundled_fixtures_past;}

    public List<DailyLeagueMatches> getBundled_fixtures_future() {return bundled_fixtures_future;}

    public void setBundled_fixtures_future(List<DailyLeagueMatches> bundled_fixtures_future) {this.bundled_fixtures_future = bundled_fixtures_future;}

    /**
     * Stored and returned unchanged, with no bounds check against any list here, so a caller that
     * indexes with it must check it against the list it uses.
     */
    public int getTodaysLocation() {
        return todaysLocation;
    }

    public void setTodaysLocation(int todaysLocation) {
        this.todaysLocation = todaysLocation;
    }

    public int getIndexOfTodaysFirstItem() {
        return indexOfTodaysFirstItem;
    }

    public void setIndexOfTodaysFirstItem(int indexOfTodaysFirstItem) {
        this.indexOfTodaysFirstItem = indexOfTodaysFirstItem;
    }
}
