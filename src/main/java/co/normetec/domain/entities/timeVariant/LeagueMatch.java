/*
 * Holds one league's group of matches together with display date strings and a set of per-day
 * position and folding flags that are set from outside and only stored here. The default
 * constructor starts with an empty match list. The copy constructor builds a second entry that
 * shares the same Match objects but keeps them in its own list. destroy releases the list and the
 * title and date fields. addMatch and appendMatch both append, but only appendMatch recovers after
 * destroy has nulled the list.
 */
package co.normetec.domain.entities.timeVariant;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so the Match objects in the list must be serializable too whenever an
 * instance is written.
 */
public class LeagueMatch extends VaryingInfo implements Serializable {
    protected String leagueTitle;
    protected String leagueTitle_th;
    protected String leagueTitle_ko;
    protected int leagueflag;
    protected String countryFlagUrl;
    /**
     * Set to an empty list by the default constructor and to null by destroy; setMatches can also
     * store null or share a caller's list.
     */
    protected List<Match> matches;
    boolean matchUpdated;
    protected String dt;
    protected String dayOfTheWeek;
    protected String todayTomorrowOrEmptyString;
    protected int country;
    protected String localDt;
    protected int leagueCategory;
    protected int leagueImgCacheVersion;
    protected int sport;
    /**
     * These position flags are never computed in this class. Whatever builds the sequence of
     * entries must set them, and they default to false.
     */
    protected boolean isThisTheLastEntryOfTheDay;
    protected boolean isThisTheFirstLeagueOfTheDay;
    protected boolean isThisTheFirstTeamMatchOfTheDay;
    protected boolean isThisTheLastTeamMatchOfTheDay;
    protected boolean isThisTheFirstEntryOfTheDay;
    protected boolean isFolded;
    protected boolean isFoldable;
    /**
     * Copied by the copy constructor but never read inside this class.
     */
    protected int callType;
    protected String localYYMMDD;
    protected String localYYMMDDInRespectiveLangInList;
    protected String localYYMMDDInRespectiveLangOnTopOfTheList;
    /**
     * Starts at 1, not 0; the copy constructor carries the source's value over.
     */
    protected int toggle = 1;
    boolean allMatchesFromFeedCall;

    public LeagueMatch() {
        matches = new ArrayList<>();
    }

    /**
     * Builds a shallow copy. A new list is created and filled with the same Match references, so
     * adding or removing matches on one entry leaves the other's list alone, but changes to a
     * Match object show in both. The two suffixed titles, matchUpdated and anything held by
     * VaryingInfo are not copied and keep their defaults. A source whose match list is null, for
     * example after destroy, makes the loop throw NullPointerException.
     */
    public LeagueMatch(LeagueMatch match) {
        setLeagueflag(match.getLeagueflag());
        setLeagueTitle(match.getLeagueTitle());
        setCountryFlagUrl(match.getCountryFlagUrl());
        setCountry(match.getCountry());
        setSport(match.getSport());
        setLeagueCategory(match.getLeagueCategory());
        setLeagueImgCacheVersion(match.getLeagueImgCacheVersion());
        // This constructor does not chain to the no-argument one, so matches is still null until
        // this line; adding to it any earlier would throw.
        setMatches(new ArrayList<>());
        for (Match m : match.getMatches()) getMatches().add(m);
        setDt(match.getDt());
        setLocalDt(match.getLocalDt());
        setLocalYYMMDD(match.getLocalYYMMDD());
        setLocalYYMMDDInRespectiveLangInList(match.getLocalYYMMDDInRespectiveLangInList());
        setLocalYYMMDDInRespectiveLangOnTopOfTheList(match.getLocalYYMMDDInRespectiveLangOnTopOfTheList());
        setThisTheLastEntryOfTheDay(match.isThisTheLastEntryOfTheDay());
        setThisTheFirstLeagueOfTheDay(match.isThisTheFirstLeagueOfTheDay());
        setThisTheFirstTeamMatchOfTheDay(match.isThisTheFirstTeamMatchOfTheDay());
        setThisTheFirstEntryOfTheDay(match.isThisTheFirstEntryOfTheDay());
        setThisTheLastTeamMatchOfTheDay(match.isThisTheLastTeamMatchOfTheDay());
        setFolded(match.isFolded());
        setFoldable(match.isFoldable());
        setCallType(match.getCallType());
        setToggle(match.getToggle());
        setDayOfTheWeek(match.getDayOfTheWeek());
        setTodayTomorrowOrEmptyString(match.getTodayTomorrowOrEmptyString());
        setAllMatchesFromFeedCall(match.isAllMatchesFromFeedCall());
    }

    public String getLeagueTitle() {
        return leagueTitle;
    }

    public int getLeagueflag() {
        return leagueflag;
    }

    public void setLeagueflag(int leagueflag) {
        this.leagueflag = leagueflag;
    }

    public void setLeagueTitle(String leagueTitle) {
        this.leagueTitle = leagueTitle;
    }

    public String getLeagueTitle_th() {
        return leagueTitle_th;
    }

    public void setLeagueTitle_th(String leagueTitle_th) {
        this.leagueTitle_th = leagueTitle_th;
    }

    public String getLeagueTitle_ko() {
        return leagueTitle_ko;
    }

    public void setLeagueTitle_ko(String leagueTitle_ko) {
        this.leagueTitle_ko = leagueTitle_ko;
    }

    public String getCountryFlagUrl() {
        return countryFlagUrl;
    }

    public void setCountryFlagUrl(String countryFlagUrl) {
        this.countryFlagUrl = countryFlagUrl;
    }

    public List<Match> getMatches() {
        return matches;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }

    /**
     * Adds to the current list without a null check, so after destroy or setMatches(null) it
     * throws NullPointerException; appendMatch is the variant that recreates the list.
     */
    public void addMatch(Match match) {
        this.matches.add(match);
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getDayOfTheWeek() {
        return dayOfTheWeek;
    }

    public void setDayOfTheWeek(String dayOfTheWeek) {
        this.dayOfTheWeek = dayOfTheWeek;
    }

    public String getTodayTomorrowOrEmptyString() {
        return todayTomorrowOrEmptyString;
    }

    public void setTodayTomorrowOrEmptyString(String todayTomorrowOrEmptyString) {
        this.todayTomorrowOrEmptyString = todayTomorrowOrEmptyString;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public String getLocalDt() {
        return localDt;
    }

    public int getToggle() {
        return toggle;
    }

    public void setToggle(int toggle) {
        this.toggle = toggle;
    }

    public void setLocalDt(String localDt) {
        this.localDt = localDt;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

    public int getLeagueImgCacheVersion() {
        return leagueImgCacheVersion;
    }

    public void setLeagueImgCacheVersion(int leagueImgCacheVersion) {
        this.leagueImgCacheVersion = leagueImgCacheVersion;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public boolean isThisTheLastEntryOfTheDay() {
        return isThisTheLastEntryOfTheDay;
    }

    public void setThisTheLastEntryOfTheDay(boolean thisTheLastEntryOfTheDay) {
        isThisTheLastEntryOfTheDay = thisTheLastEntryOfTheDay;
    }

    public boolean isThisTheFirstLeagueOfTheDay() {
        return isThisTheFirstLeagueOfTheDay;
    }

    public void setThisTheFirstLeagueOfTheDay(boolean thisTheFirstLeagueOfTheDay) {
        isThisTheFirstLeagueOfTheDay = thisTheFirstLeagueOfTheDay;
    }

    public boolean isThisTheFirstTeamMatchOfTheDay() {
        return isThisTheFirstTeamMatchOfTheDay;
    }

    public void setThisTheFirstTeamMatchOfTheDay(boolean thisTheFirstTeamMatchOfTheDay) {
        isThisTheFirstTeamMatchOfTheDay = thisTheFirstTeamMatchOfTheDay;
    }

    public boolean isThisTheFirstEntryOfTheDay() {
        return isThisTheFirstEntryOfTheDay;
    }

    public void setThisTheFirstEntryOfTheDay(boolean thisTheFirstEntryOfTheDay) {
        isThisTheFirstEntryOfTheDay = thisTheFirstEntryOfTheDay;
    }

    public boolean isFolded() {
        return isFolded;
    }

    public void setFolded(boolean folded) {
        isFolded = folded;
    }

    public boolean isFoldable() {
        return isFoldable;
    }

    public void setFoldable(boolean foldable) {
        isFoldable = foldable;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getLocalYYMMDD() {
        return localYYMMDD;
    }

    public void setLocalYYMMDD(String localYYMMDD) {
        this.localYYMMDD = localYYMMDD;
    }

    public String getLocalYYMMDDInRespectiveLangInList() {
        return localYYMMDDInRespectiveLangInList;
    }

    public void setLocalYYMMDDInRespectiveLangInList(String localYYMMDDInRespectiveLangInList) {
        this.localYYMMDDInRespectiveLangInList = localYYMMDDInRespectiveLangInList;
    }

    public String getLocalYYMMDDInRespectiveLangOnTopOfTheList() {
        return localYYMMDDInRespectiveLangOnTopOfTheList;
    }

    public void setLocalYYMMDDInRespectiveLangOnTopOfTheList(String localYYMMDDInRespectiveLangOnTopOfTheList) {
        this.localYYMMDDInRespectiveLangOnTopOfTheList = localYYMMDDInRespectiveLangOnTopOfTheList;
    }

    public boolean isThisTheLastTeamMatchOfTheDay() {
        return isThisTheLastTeamMatchOfTheDay;
    }

    public void setThisTheLastTeamMatchOfTheDay(boolean thisTheLastTeamMatchOfTheDay) {
        isThisTheLastTeamMatchOfTheDay = thisTheLastTeamMatchOfTheDay;
    }

    /**
     * Clears the list before dropping it, so any other holder of the same list object, such as one
     * passed in through setMatches, also sees it emptied. An exception from clear, such as an
     * unmodifiable list would raise, is caught and ignored, and the field is nulled either way.
     * Flags, ints and the date label fields other than dt and localDt keep their values.
     */
    public void destroy() {
        if (matches != null) {
            try {
                matches.clear();
            } catch (Exception e) {
                e.toString();
            }
            matches = null;
        }
        leagueTitle = null;
        leagueTitle_th = null;
        leagueTitle_ko = null;
        countryFlagUrl = null;
        dt = null;
        localDt = null;

    }

    public boolean isMatchUpdated() {
        return matchUpdated;
    }

    public void setMatchUpdated(boolean matchUpdated) {
        this.matchUpdated = matchUpdated;
    }

    /**
     * Creates the list when it is null, which makes this usable after destroy or on an instance
     * whose list was set to null.
     */
    public void appendMatch(Match match) {
        if (matches == null) {
            matches = new ArrayList<>();
        }
        matches.add(match);
    }

    public boolean isAllMatchesFromFeedCall() {
        return allMatchesFromFeedCall;
    }

    public void setAllMatchesFromFeedCall(boolean allMatchesFromFeedCall) {
        this.allMatchesFromFeedCall = allMatchesFromFeedCall;
    }
}
