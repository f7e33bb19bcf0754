/*
 * Carries one upcoming fixture in two layers: the match, league and team ids and the start date,
 * which the class exposes through getters only, and the display fields, which have setters and are
 * written after the record arrives. Until those setters run, the names and image URLs are null and
 * the category and cache versions are 0, so a screen must fill them before showing the fixture.
 */
package co.normetec.domain.entities;

/**
 * A team's next match as the match review lists it. The names, image URLs and cache versions are
 * filled on the device from the local league and team records.
 */
public class NextGame {

    /**
     * Nothing in this class assigns id, league, startdate, team1 or team2, so they keep the Java
     * defaults of 0 and null unless deserialization or reflection fills them.
     */
    private int id;
    private int league;
    private String league_name;
    private int leagueCategory;
    /**
     * Stays 0 until its setter runs; nothing in this class derives it from league.
     */
    private int league_image_cache_version;
    private String startdate;
    /**
     * The digit pairs the fields: team1_name, team1_image_url and team1_image_cache_version all
     * describe the team whose id is team1, and the team2 fields do the same for team2.
     */
    private int team1;
    private int team2;
    private String team1_name;
    private String team2_name;
    private String team1_image_url;
    private String team2_image_url;
    private int team1_image_cache_version;
    private int team2_image_cache_version;

    public int getId() {
        return id;
    }

    public int getLeague() {
        return league;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

    public int getLeague_image_cache_version() {
        return league_image_cache_version;
    }

    public void setLeague_image_cache_version(int league_image_cache_version) {
        this.league_image_cache_version = league_image_cache_version;
    }

    public String getStartdate() {
        return startdate;
    }

    public int getTeam1() {
        return team1;
    }

    public int getTeam2() {
        return team2;
    }

    public String getTeam1_name() {
        return team1_name;
    }

    public void setTeam1_name(String team1_name) {
        this.team1_name = team1_name;
    }

    public String getTeam2_name() {
        return team2_name;
    }

    public void setTeam2_name(String team2_name) {
        this.team2_name = team2_name;
    }

    public String getTeam1_image_url() {
        return team1_image_url;
    }

    public void setTeam1_image_url(String team1_image_url) {
        this.team1_image_url = team1_image_url;
    }

    public String getTeam2_image_url() {
        return team2_image_url;
    }

    public void setTeam2_image_url(String team2_image_url) {
        this.team2_image_url = team2_image_url;
    }

    public int getTeam1_image_cache_version() {
        return team1_image_cache_version;
    }

    public void setTeam1_image_cache_version(int team1_image_cache_version) {
        this.team1_image_cache_version = team1_image_cache_version;
    }

    public int getTeam2_image_cache_version() {
        return team2_image_cache_version;
    }

    public void setTeam2_image_cache_version(int team2_image_cache_version) {
        this.team2_image_cache_version = team2_image_cache_version;
    }
}
