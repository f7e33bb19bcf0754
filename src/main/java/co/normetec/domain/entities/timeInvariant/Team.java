/*
 * Stores a flat set of profile, league, standings and competition values. Each value is exposed
 * through a plain getter and setter with no validation, conversion or derived logic. Data enters
 * only through the setters, or through direct field access from the same package, and leaves
 * through the getters unchanged. Lists and the League object are held by reference, so whoever
 * builds an instance and whoever reads it share the same objects.
 */
package co.normetec.domain.entities.timeInvariant;

import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;

import java.io.Serializable;
import java.util.List;

/**
 * Adds no behaviour beyond field access. Because it implements Serializable, Java serialization
 * writes every non-transient field, so the objects held by the list fields and the League field
 * must also be serializable at that moment, or writing throws NotSerializableException. Fields are
 * package-private, so classes in this package can read and write them directly and skip the
 * accessors.
 */
public class Team extends Info implements Serializable {

    /**
     * Numeric fields such as this one are primitives, so a value never set reads as 0; the getter
     * alone cannot tell 0 apart from absent.
     */
    int country;
    int league;
    String conference;
    /**
     * Kept as an int, not a boolean; the accessors pass it through unchanged, so any meaning given
     * to particular values lives in the callers.
     */
    int is_national;
    String city;
    String stadium;
    int capacity;
    String manager;
    /**
     * Held as text, like the champion, rank and title counts below. Callers needing arithmetic
     * must parse it, and an unset value reads as null, not 0.
     */
    String founded;
    int follower;
    String social;
    String league_name;
    int leagueImgCacheVersion;
    String no_champions;
    String last_rank;
    String title_count;
    String league_short_name;
    String country_name;
    int countryImgCache;
    /**
     * The three list fields start as null and are filled only through their setters; a getter
     * called before that returns null, not an empty list.
     */
    List<Standings> standings;
    String color;
    int imageCacheVersion;
    List<TournamentStandings> tournamentStandingsList;
    List<TournamentRoundStandings> tournamentRoundStandingsList;
    String fifaRanking;
    /**
     * Holds a whole League object by reference, so changes made to that object elsewhere are
     * visible through this instance.
     */
    League nationalTeamOngoingCompetition;
    String noCompChampions;
    String noCompChampionsDesc;
    /**
     * Unlike the other numeric fields this is a boxed Integer, so an unset id reads as null.
     * Assigning the getter's result to an int unboxes it and throws NullPointerException in that
     * case.
     */
    Integer competitionId;
    String competitionName;
    String competitionStartDate;
    String competitionEndDate;
    String appearance;
    String appearanceDesc;
    String bestResult;
    String bestResultDesc;
    String lastResult;
    String lastResultDesc;
    String competitionNameFromRealm;
    String competitionImageUrl;
    int competitionImageCacheVersion;
    /**
     * Two separate name strings; nothing here relates them to each other or to anything held by
     * Info, so each must be set on its own.
     */
    String nameOriginal;
    String nameAppLang;

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public int getLeague() {
        return league;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public String getConference() {
        return conference;
    }

    public void setConference(String conference) {
        this.conference = conference;
    }

    public int getIs_national() {
        return is_national;
    }

    public void setIs_national(int is_national) {
        this.is_national = is_national;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStadium() {
        return stadium;
    }

    public void setStadium(String stadium) {
        this.stadium = stadium;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getFounded() {
        return founded;
    }

    public void setFounded(String founded) {
        this.founded = founded;
    }

    public int getFollower() {
        return follower;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public String getSocial() {
        return social;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public int getLeagueImgCacheVersion() {
        return leagueImgCacheVersion;
    }

    public void setLeagueImgCacheVersion(int leagueImgCacheVersion) {
        this.leagueImgCacheVersion = leagueImgCacheVersion;
    }

    public String getNo_champions() {
        return no_champions;
    }

    public void setNo_champions(String no_champions) {
        this.no_champions = no_champions;
    }

    public String getLast_rank() {
        return last_rank;
    }

    public void setLast_rank(String last_rank) {
        this.last_rank = last_rank;
    }

    public String getTitle_count() {
        return title_count;
    }

    public void setTitle_count(String title_count) {
        this.title_count = title_count;
    }

    public String getLeague_short_name() {
        return league_short_name;
    }

    public void setLeague_short_name(String league_short_name) {
        this.league_short_name = league_short_name;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public int getCountryImgCache() {
        return countryImgCache;
    }

    public void setCountryImgCache(int countryImgCache) {
        this.countryImgCache = countryImgCache;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this instance's standings.
     */
    public List<Standings> getStandings() {
        return standings;
    }

    /**
     * Stores the caller's list by reference: later edits the caller makes to that list show up
     * here, and passing null clears the field.
     */
    public void setStandings(List<Standings> standings) {
        this.standings = standings;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getImageCacheVersion() {
        return imageCacheVersion;
    }

    public void setImageCacheVersion(int imageCacheVersion) {
        this.imageCacheVersion = imageCacheVersion;
    }

    /**
     * The sharing rules of the standings accessors apply equally to both tournament lists.
     */
    public List<TournamentStandings> getTournamentStandingsList() {
        return tournamentStandingsList;
    }

    public void setTournamentStandingsList(List<TournamentStandings> tournamentStandingsList) {
        this.tournamentStandingsList = tournamentStandingsList;
    }

    public List<TournamentRoundStandings> getTournamentRoundStandingsList() {
        return tournamentRoundStandingsList;
    }

    public void setTournamentRoundStandingsList(List<TournamentRoundStandings> tournamentRoundStandingsList) {
        this.tournamentRoundStandingsList = tournamentRoundStandingsList;
    }

    public String getFifaRanking() {
        return fifaRanking;
    }

    public void setFifaRanking(String fifaRanking) {
        this.fifaRanking = fifaRanking;
    }

    /**
     * Returns the shared League instance, or null when none was set.
     */
    public League getNationalTeamOngoingCompetition() {
        return nationalTeamOngoingCompetition;
    }

    public void setNationalTeamOngoingCompetition(League nationalTeamOngoingCompetition) {
        this.nationalTeamOngoingCompetition = nationalTeamOngoingCompetition;
    }

    public String getNoCompChampions() {
        return noCompChampions;
    }

    public void setNoCompChampions(String noCompChampions) {
        this.noCompChampions = noCompChampions;
    }

    public String getNoCompChampionsDesc() {
        return noCompChampionsDesc;
    }

    public void setNoCompChampionsDesc(String noCompChampionsDesc) {
        this.noCompChampionsDesc = noCompChampionsDesc;
    }

    public Integer getCompetitionId() {
        return competitionId;
    }

    /**
     * Accepts null, which the primitive-typed numeric fields cannot hold.
     */
    public void setCompetitionId(Integer competitionId) {
        this.competitionId = competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getCompetitionStartDate() {
        return competitionStartDate;
    }

    public void setCompetitionStartDate(String competitionStartDate) {
        this.competitionStartDate = competitionStartDate;
    }

    public String getCompetitionEndDate() {
        return competitionEndDate;
    }

    public void setCompetitionEndDate(String competitionEndDate) {
        this.competitionEndDate = competitionEndDate;
    }

    public String getAppearance() {
        return appearance;
    }

    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public String getAppearanceDesc() {
        return appearanceDesc;
    }

    public void setAppearanceDesc(String appearanceDesc) {
        this.appearanceDesc = appearanceDesc;
    }

    public String getBestResult() {
        return bestResult;
    }

    public void setBestResult(String bestResult) {
        this.bestResult = bestResult;
    }

    public String getBestResultDesc() {
        return bestResultDesc;
    }

    public void setBestResultDesc(String bestResultDesc) {
        this.bestResultDesc = bestResultDesc;
    }

    public String getLastResult() {
        return lastResult;
    }

    public void setLastResult(String lastResult) {
        this.lastResult = lastResult;
    }

    public String getLastResultDesc() {
        return lastResultDesc;
    }

    public void setLastResultDesc(String lastResultDesc) {
        this.lastResultDesc = lastResultDesc;
    }

    public String getCompetitionNameFromRealm() {
        return competitionNameFromRealm;
    }

    public void setCompetitionNameFromRealm(String competitionNameFromRealm) {
        this.competitionNameFromRealm = competitionNameFromRealm;
    }

    public String getCompetitionImageUrl() {
        return competitionImageUrl;
    }

    public void setCompetitionImageUrl(String competitionImageUrl) {
        this.competitionImageUrl = competitionImageUrl;
    }

    public int getCompetitionImageCacheVersion() {
        return competitionImageCacheVersion;
    }

    public void setCompetitionImageCacheVersion(int competitionImageCacheVersion) {
        this.competitionImageCacheVersion = competitionImageCacheVersion;
    }

    public String getNameOriginal() {
        return nameOriginal;
    }

    public void setNameOriginal(String nameOriginal) {
        this.nameOriginal = nameOriginal;
    }

    public String getNameAppLang() {
        return nameAppLang;
    }

    public void setNameAppLang(String nameAppLang) {
        this.nameAppLang = nameAppLang;
    }
}
