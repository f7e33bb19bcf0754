/*
 * Holds the data for one match as a mutable, serializable bean: team identifiers and display
 * names, several score counters, a status code, phase markers kept as strings, and league and
 * venue details. Most methods are plain field accessors with no checks. setStartdate also copies
 * its value into the inherited create_tmp field. setHomeTeamNameInfo and setAwayTeamNameInfo fill
 * five display fields per side from a Team in a chosen language. getInning and isThisTop derive
 * numbers from status, and the nested compareByStartTime orders matches by their start date
 * strings.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.VaryingInfo;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Every field declared here is a primitive, a boolean or a String, so Java serialization can write
 * all of them without custom handling.
 */
public class Match extends VaryingInfo implements Serializable {

    protected int id;
    protected int home_team_id, away_team_id;
    protected String home_team_mid_name, away_team_mid_name;
    protected String stadium, finished_tmp, home_lineup, away_lineup;
    protected int preview;
    /**
     * Written together with the emblem location by setHomeTeamNameInfo and setAwayTeamNameInfo, so
     * each version comes from the same Team as the emblem location beside it.
     */
    protected int homeTeamImageCacheVersion, awayTeamImageCacheVersion;
    protected int league;
    protected String league_name, league_short_name, home_team_short_name, away_team_short_name;
    protected String home_team_name, away_team_name, home_team_emblem_location, away_team_emblem_location;
    /**
     * team1 and team2 with their scores are stored apart from home_team_id and away_team_id, and
     * nothing in this class ties the two pairs together, so callers must keep them consistent.
     */
    protected int team1, team2, team1_score, team2_score;
    protected int team1_score_extra, team2_score_extra, team1_score_so, team2_score_so;
    /**
     * Totals are stored, not computed: no method here adds team1_score, team1_score_extra and
     * team1_score_so, so whoever sets the parts must also set these totals.
     */
    protected int total_team1_score, total_team2_score;
    /**
     * Raw status code; getInning and isThisTop both derive their results from it by subtracting
     * 157, so any change in how status is filled changes both.
     */
    protected int status;
    protected int review;

    /**
     * Private, unlike the neighbouring fields, so subclasses reach these two only through their
     * getters and setters.
     */
    private int team1_league_category, team2_league_category;
    protected int leagueCategory;
    protected int leagueImgCacheVersion;

    protected String status_type;
    protected int country;

    protected boolean nationalMatch;

    protected String place, round;
    /**
     * Kept as text; the same value feeds create_tmp through setStartdate and the ordering in
     * compareByStartTime, which compares strings character by character.
     */
    protected String startdate;
    protected int sport;
    /**
     * These phase markers are raw strings with no parsing or validation here, and no setter
     * updates any other of them.
     */
    protected String gamestarted;
    protected String gameended;
    protected String firsthalfended;
    protected String secondhalfstarted;
    protected String secondhalfended;
    protected String ex2ended, exstarted;
    /**
     * The local-time fields are each set on their own; setStartdate updates none of them, so they
     * can disagree with startdate.
     */
    protected String startTimeInLocal;
    protected String localDt;

    /**
     * elapsedtime, elapsed and elapsed_plus have separate setters, and nothing keeps them in step.
     */
    protected int elapsedtime;
    protected int elapsed, elapsed_plus, out1, out2;
    protected String startdateLocal;
    protected String following, broadcast;
    protected String localYYMMDD;


    public String getStartTimeInLocal() {
        return startTimeInLocal;
    }



    public String getLocalDt() {
        return localDt;
    }

    public void setLocalDt(String localDt) {
        this.localDt = localDt;
    }

    public int getElapsedtime() {
        return elapsedtime;
    }

    public void setElapsedtime(int elapsedtime) {
        this.elapsedtime = elapsedtime;
    }

    public int getElapsed_plus() {
        return elapsed_plus;
    }

    public void setElapsed_plus(int elapsed_plus) {
        this.elapsed_plus = elapsed_plus;
    }

    public int getElapsed() {
        return elapsed;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public void setStartTimeInLocal(String startTimeInLocal) {
        this.startTimeInLocal = startTimeInLocal;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHome_team_short_name() {
        return home_team_short_name;
    }

    public void setHome_team_short_name(String home_team_short_name) {
        this.home_team_short_name = home_team_short_name;
    }

    public String getAway_team_short_name() {
        return away_team_short_name;
    }

    public void setAway_team_short_name(String away_team_short_name) {
        this.away_team_short_name = away_team_short_name;
    }


    public String getAway_team_mid_name() {
        return away_team_mid_name;
    }

    public void setAway_team_mid_name(String away_team_mid_name) {
        this.away_team_mid_name = away_team_mid_name;
    }

    public String getHome_team_emblem_location() {
        return home_team_emblem_location;
    }

    public void setHome_team_emblem_location(String home_team_emblem_location) {
        this.home_team_emblem_location = home_team_emblem_location;
    }

    public String getAway_team_emblem_location() {
        return away_team_emblem_location;
    }

    public void setAway_team_emblem_location(String away_team_emblem_location) {
        this.away_team_emblem_location = away_team_emblem_location;
    }

    public int getHomeTeamImageCacheVersion() {
        return homeTeamImageCacheVersion;
    }

    public void setHomeTeamImageCacheVersion(int homeTeamImageCacheVersion) {
        this.homeTeamImageCacheVersion = homeTeamImageCacheVersion;
    }

    public int getAwayTeamImageCacheVersion() {
        return awayTeamImageCacheVersion;
    }

    public void setAwayTeamImageCacheVersion(int awayTeamImageCacheVersion) {
        this.awayTeamImageCacheVersion = awayTeamImageCacheVersion;
    }

    public int getLeague() {
        return league;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public int getTotal_team1_score() {
        return total_team1_score;
    }

    public void setTotal_team1_score(int total_team1_score) {
        this.total_team1_score = total_team1_score;
    }

    public int getTotal_team2_score() {
        return total_team2_score;
    }

    public void setTotal_team2_score(int total_team2_score) {
        this.total_team2_score = total_team2_score;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getStadium() {
        return stadium;
    }

    public void setStadium(String stadium) {
        this.stadium = stadium;
    }

    public String getStartdate() {
        return startdate;
    }

    /**
     * Mirrors the value into the inherited create_tmp field, so the two stay equal only until
     * create_tmp is set elsewhere; a subclass that assigns the startdate field directly skips this
     * mirroring.
     */
    public void setStartdate(String startdate) {
        this.startdate = startdate;
        this.create_tmp = startdate;
    }

    public String getFinished_tmp() {
        return finished_tmp;
    }

    public void setFinished_tmp(String finished_tmp) {
        this.finished_tmp = finished_tmp;
    }

    public String getAway_lineup() {
        return away_lineup;
    }

    public void setAway_lineup(String away_lineup) {
        this.away_lineup = away_lineup;
    }

    public String getHome_lineup() {
        return home_lineup;
    }

    public void setHome_lineup(String home_lineup) {
        this.home_lineup = home_lineup;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getLeague_short_name() {
        return league_short_name;
    }

    public void setLeague_short_name(String league_short_name) {
        this.league_short_name = league_short_name;
    }

    public int getTeam1() {
        return team1;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public int getTeam2() {
        return team2;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }

    public int getTeam1_score() {
        return team1_score;
    }

    public void setTeam1_score(int team1_score) {
        this.team1_score = team1_score;
    }

    public int getTeam2_score() {
        return team2_score;
    }

    public void setTeam2_score(int team2_score) {
        this.team2_score = team2_score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_type() {
        return status_type;
    }

    public void setStatus_type(String status_type) {
        this.status_type = status_type;
    }

    public String getStartdateLocal() {
        return startdateLocal;
    }

    public void setStartdateLocal(String startdateLocal) {
        this.startdateLocal = startdateLocal;
    }

    public String getFirsthalfended() {
        return firsthalfended;
    }

    public void setFirsthalfended(String firsthalfended) {
        this.firsthalfended = firsthalfended;
    }

    public String getSecondhalfstarted() {
        return secondhalfstarted;
    }

    public void setSecondhalfstarted(String secondhalfstarted) {
        this.secondhalfstarted = secondhalfstarted;
    }

    public int getTeam1_score_extra() {
        return team1_score_extra;
    }

    public void setTeam1_score_extra(int team1_score_extra) {
        this.team1_score_extra = team1_score_extra;
    }

    public int getTeam2_score_extra() {
        return team2_score_extra;
    }

    public void setTeam2_score_extra(int team2_score_extra) {
        this.team2_score_extra = team2_score_extra;
    }

    public int getTeam1_score_so() {
        return team1_score_so;
    }

    public void setTeam1_score_so(int team1_score_so) {
        this.team1_score_so = team1_score_so;
    }

    public int getTeam2_score_so() {
        return team2_score_so;
    }

    public void setTeam2_score_so(int team2_score_so) {
        this.team2_score_so = team2_score_so;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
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

    public String getSecondhalfended() {
        return secondhalfended;
    }

    public void setSecondhalfended(String secondhalfended) {
        this.secondhalfended = secondhalfended;
    }

    public int getOut1() {
        return out1;
    }

    public void setOut1(int out1) {
        this.out1 = out1;
    }

    public int getOut2() {
        return out2;
    }

    public void setOut2(int out2) {
        this.out2 = out2;
    }

    public int getTeam1_league_category() {
        return team1_league_category;
    }

    public void setTeam1_league_category(int team1_league_category) {
        this.team1_league_category = team1_league_category;
    }

    public int getTeam2_league_category() {
        return team2_league_category;
    }

    public void setTeam2_league_category(int team2_league_category) {
        this.team2_league_category = team2_league_category;
    }

    public String getGameended() {
        return gameended;
    }

    public void setGameended(String gameended) {
        this.gameended = gameended;
    }

    public String getGamestarted() {
        return gamestarted;
    }

    public void setGamestarted(String gamestarted) {
        this.gamestarted = gamestarted;
    }

    public String getHome_team_mid_name() {
        return home_team_mid_name;
    }

    public void setHome_team_mid_name(String home_team_mid_name) {
        this.home_team_mid_name = home_team_mid_name;
    }


    public String getHome_team_name() {
        return home_team_name;
    }

    public void setHome_team_name(String home_team_name) {
        this.home_team_name = home_team_name;
    }

    public void setAway_team_name(String away_team_name) {
        this.away_team_name = away_team_name;
    }

    public String getAway_team_name() {
        return away_team_name;
    }

    /**
     * Subtracts 157 from status and divides by 3 with Java integer division: status 163 gives 6/3
     * = 2, and 165 gives 8/3 = 2. Below 157 the result truncates toward zero, so 155 gives -2/3 =
     * 0 and 150 gives -7/3 = -2.
     */
    public int getInning() {
        return (status - 157) / 3;
    }

    /**
     * True when status - 157 is a multiple of 3: 163 (6) is true and 164 (7) is false. Java's
     * remainder keeps the sign, so below 157 it is true only at exact multiples such as 154 (-3),
     * and 155 (-2) is false.
     */
    public boolean isThisTop() {
        return (status - 157) % 3 == 0;
    }

    public boolean isNationalMatch() {
        return nationalMatch;
    }

    public void setNationalMatch(boolean nationalMatch) {
        this.nationalMatch = nationalMatch;
    }

    public String getEx2ended() {
        return ex2ended;
    }

    public void setEx2ended(String ex2ended) {
        this.ex2ended = ex2ended;
    }

    public String getExstarted() {
        return exstarted;
    }

    public void setExstarted(String exstarted) {
        this.exstarted = exstarted;
    }

    public int getPreview() {
        return preview;
    }

    public void setPreview(int preview) {
        this.preview = preview;
    }

    public String getLocalYYMMDD() {
        return localYYMMDD;
    }

    public void setLocalYYMMDD(String localYYMMDD) {
        this.localYYMMDD = localYYMMDD;
    }

    /**
     * Copies five values from homeTeam for the given language into the home-side fields,
     * overwriting earlier values. A null homeTeam throws NullPointerException before any field
     * changes. If a later Team getter throws, the fields set before it keep their new values.
     */
    public void setHomeTeamNameInfo(Team homeTeam, String language) {
        setHome_team_name(homeTeam.getNameLocal(language));
        setHome_team_short_name(homeTeam.getShort_name(language));
        setHome_team_emblem_location(homeTeam.getMainImageUrl());
        setHomeTeamImageCacheVersion(homeTeam.getImageCacheVersion());
        setHome_team_mid_name(homeTeam.getMidNameLocal(language));
    }

    /**
     * Works like setHomeTeamNameInfo for the away side, with the same five copies in the same
     * order and the same partial update if a Team getter throws.
     */
    public void setAwayTeamNameInfo(Team awayTeam, String language) {
        setAway_team_name(awayTeam.getNameLocal(language));
        setAway_team_short_name(awayTeam.getShort_name(language));
        setAway_team_emblem_location(awayTeam.getMainImageUrl());
        setAwayTeamImageCacheVersion(awayTeam.getImageCacheVersion());
        setAway_team_mid_name(awayTeam.getMidNameLocal(language));
    }

    public int getReview() {
        return review;
    }

    public void setReview(int review) {
        this.review = review;
    }

    public void destroy() {

    }



    /**
     * Comparator with no fields, sorting matches by startdate in ascending order; because it holds
     * no state, one instance can be shared.
     */
    public static class compareByStartTime implements Comparator<Match>{

        @Override
        public int compare(Match o1, Match o2) {
            // Compares startdate lexicographically, so the order is chronological only when every
            // value uses the same fixed-width, largest-unit-first format. For example, "09:00"
            // sorts before "10:00", but "9:00" would sort after it. A null startdate on either
            // side throws NullPointerException.
            return o1.getStartdate().compareTo(o2.getStartdate());
        }
    }
}
