/*
 * Mutable record of one player's recent game, filled through setters and read through getters,
 * with every sport's figures kept side by side in one flat set of fields. Fields that are never
 * set keep Java's defaults: 0 for the ints, false for lastPostion, and null for the Strings and
 * statNames. So a football row reads 0 for atBats and a baseball row reads 0 for goals. The object
 * can be serialized because every field is a primitive, a String or a String array. clone gives a
 * field-by-field copy whose scalar fields can then be changed through its setters without touching
 * the original.
 */
package co.normetec.domain.entities.timeVariant.nonMatch;

import java.io.Serializable;

/**
 * One recent match of a player as the player stats page shows it, built from a
 * RawRecentPersonalStats. Which figures are filled depends on the sport: goals, assists, cards and
 * minutes played for football; points, rebounds, assists and minutes for basketball; at bats, hits,
 * runs batted in, home runs, walks and strike-outs for a baseball batter; innings pitched, hits,
 * runs, earned runs, walks, strike-outs and the decision for a pitcher. lastPostion marks the copy
 * that closes the list.
 */
public class RecentPersonalStats implements Serializable, Cloneable {

    /**
     * match, league, team1 and team2 mirror the same-named int fields of RawRecentPersonalStats.
     */
    private int match;
    private int league;
    private int leagueCategory;
    /**
     * The league texts and image URL stay null until their setters are called.
     */
    private String league_name;
    private String league_short_name;
    private String league_image_url;
    /**
     * sport decides which group of figures below carries values, as the class comment lists. The
     * groups of the other sports stay at 0 or null.
     */
    private int sport;
    private String position;
    /**
     * Held by reference: setStatNames stores the caller's array and getStatNames returns that same
     * array. Changing one of its elements shows through every holder of it, clones included.
     */
    private String[] statNames;
    private int team1;
    private int team2;
    private String team1_mid_name;
    private String team2_mid_name;
    private int playerTeam;
    private int otherTeamId;
    /**
     * Kept as the text it was given; the class does no parsing or formatting of it.
     */
    private String date;
    private boolean lastPostion;
    /**
     * played, goals, assists and the two card counts make up the football group; min is shared
     * with basketball.
     */
    private int played;
    private int goals;
    private int assists;
    private int ycards;
    private int rcards;
    private int points;
    private int reb;
    private int min;
    /**
     * atBats through so are the batter group, and hits, bb and so are also used for a pitcher.
     */
    private int atBats;
    private int hits;
    private int rbi;
    private int hr;
    private int bb;
    private int so;
    private int runs;
    private int earnedRuns;
    /**
     * ip is a String, unlike the other counts, so the value is stored exactly as it was set rather
     * than as a number.
     */
    private String ip;
    private String status;

    public int getMatch() {
        return match;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public int getLeague() {
        return league;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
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

    public void setLeague_image_url(String league_image_url) {
        this.league_image_url = league_image_url;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String[] getStatNames() {
        return statNames;
    }

    public void setStatNames(String[] statNames) {
        this.statNames = statNames;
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

    public String getTeam1_mid_name() {
        return team1_mid_name;
    }

    public void setTeam1_mid_name(String team1_mid_name) {
        this.team1_mid_name = team1_mid_name;
    }

    public String getTeam2_mid_name() {
        return team2_mid_name;
    }

    public void setTeam2_mid_name(String team2_mid_name) {
        this.team2_mid_name = team2_mid_name;
    }

    public void setPlayerTeam(int playerTeam) {
        this.playerTeam = playerTeam;
    }

    public void setOtherTeamId(int otherTeamId) {
        this.otherTeamId = otherTeamId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Defaults to false. Setting it to true marks the one row that closes the list.
     */
    public void setLastPostion(boolean lastPostion) {
        this.lastPostion = lastPostion;
    }

    public int getPlayed() {
        return played;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getYcards() {
        return ycards;
    }

    public void setYcards(int ycards) {
        this.ycards = ycards;
    }

    public int getRcards() {
        return rcards;
    }

    public void setRcards(int rcards) {
        this.rcards = rcards;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getReb() {
        return reb;
    }

    public void setReb(int reb) {
        this.reb = reb;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getAtBats() {
        return atBats;
    }

    public void setAtBats(int atBats) {
        this.atBats = atBats;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getRbi() {
        return rbi;
    }

    public void setRbi(int rbi) {
        this.rbi = rbi;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getBb() {
        return bb;
    }

    public void setBb(int bb) {
        this.bb = bb;
    }

    public int getSo() {
        return so;
    }

    public void setSo(int so) {
        this.so = so;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getEarnedRuns() {
        return earnedRuns;
    }

    public void setEarnedRuns(int earnedRuns) {
        this.earnedRuns = earnedRuns;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A shallow copy: statNames is shared with the original.
     */
    @Override
    public RecentPersonalStats clone() throws CloneNotSupportedException {
        // Object.clone copies every field: the ints and the boolean become independent, and the
        // Strings can be shared because they are immutable. The cast holds because super.clone
        // returns an object of this runtime class. The class implements Cloneable, so the declared
        // CloneNotSupportedException is not thrown here, but callers still have to catch or
        // declare it.
        return (RecentPersonalStats) super.clone();
    }
}
