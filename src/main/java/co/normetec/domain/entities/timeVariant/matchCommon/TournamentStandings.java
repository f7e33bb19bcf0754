/*
 * Holds the raw data of one game between two teams: their ids, regular, extra and shootout scores,
 * several name forms, image data, status, round and series settings. TournamentVsStandings
 * collects these per pairing. It reads the team ids and scores to decide a series winner, and
 * compares status_type, round, best_of_num, best_of and conf against fixed values. The fields are
 * package-private, so code in the same package can read them without the accessors. The class is
 * Serializable and holds only ints and Strings.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.io.Serializable;

//raw data
public class TournamentStandings implements Serializable {
    int match;
    int team1;
    int team2;
    /**
     * In TournamentVsStandings a game total is team1_score plus team1_score_extra. The shootout
     * score team1_score_so is kept apart and is used only in football, to break equal totals.
     */
    int team1_score;
    int team2_score;
    int team1_score_extra;
    int team2_score_extra;
    int team1_score_so;
    int team2_score_so;
    String team1_short_name;
    String team2_short_name;
    String team1_mid_name;
    String team2_mid_name;
    String team1_name;
    String team2_name;
    /**
     * TournamentVsStandings compares this with "notstarted", "finished" and "cancelled" using
     * equals, so a null value throws NullPointerException there.
     */
    String status_type;
    /**
     * Compared with "1/2", "1/8" and "Rematch" during series processing; for "1/2" and "1/8" only
     * the first game's round is checked.
     */
    String round;
    /**
     * Read from the first game of a series. For leagueId 9449 it is the tie-breaker point total
     * that ends the series; in football a value of 0 on a lone game allows that game to stay
     * undecided when drawn.
     */
    int best_of;
    /**
     * Kept as a String. The last game whose value is "1" or "0" fixes which team is team1 of its
     * series.
     */
    String best_of_num;
    String team1_image_location;
    String team2_image_location;
    /**
     * The sort key of a series: TournamentVsStandings.compareTo orders series by the conf of their
     * first game.
     */
    String conf;
    String info;
    /**
     * Paired with team1_image_location; swapTeam1AndTeam2 leaves it on its original side.
     */
    int team1ImageCacheVersion;
    int team2ImageCacheVersion;

    int leagueCategory;
    int team1_league_category;
    int team2_league_category;

    /**
     * Swaps only the ids and the three score pairs, so team1_score still belongs to whoever is now
     * in team1. Names, short and mid names, image locations, cache versions and league categories
     * stay on their original side. Calling it twice restores the original state.
     */
    public void swapTeam1AndTeam2(){
        int tmp_int = team1;
        team1 = team2;
        team2 = tmp_int;

        tmp_int = team1_score;
        team1_score = team2_score;
        team2_score = tmp_int;

        tmp_int = team1_score_extra;
        team1_score_extra = team2_score_extra;
        team2_score_extra = tmp_int;

        tmp_int = team1_score_so;
        team1_score_so = team2_score_so;
        team2_score_so = tmp_int;
    }

    public int getTeam1ImageCacheVersion() {
        return team1ImageCacheVersion;
    }

    public void setTeam1ImageCacheVersion(int team1ImageCacheVersion) {
        this.team1ImageCacheVersion = team1ImageCacheVersion;
    }

    public int getTeam2ImageCacheVersion() {
        return team2ImageCacheVersion;
    }

    public void setTeam2ImageCacheVersion(int team2ImageCacheVersion) {
        this.team2ImageCacheVersion = team2ImageCacheVersion;
    }

    public int getTeam2_score_so() {
        return team2_score_so;
    }

    public void setTeam2_score_so(int team2_score_so) {
        this.team2_score_so = team2_score_so;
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

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getStatus_type() {
        return status_type;
    }

    public void setStatus_type(String status_type) {
        this.status_type = status_type;
    }

    public int getTeam1_score_so() {
        return team1_score_so;
    }

    public void setTeam1_score_so(int team1_score_so) {
        this.team1_score_so = team1_score_so;
    }

    public String getBest_of_num() {
        return best_of_num;
    }

    public void setBest_of_num(String best_of_num) {
        this.best_of_num = best_of_num;
    }

    public int getTeam2_score_extra() {
        return team2_score_extra;
    }

    public void setTeam2_score_extra(int team2_score_extra) {
        this.team2_score_extra = team2_score_extra;
    }

    public int getTeam2_score() {
        return team2_score;
    }

    public void setTeam2_score(int team2_score) {
        this.team2_score = team2_score;
    }

    public int getTeam1_score() {
        return team1_score;
    }

    public void setTeam1_score(int team1_score) {
        this.team1_score = team1_score;
    }

    public int getTeam1_score_extra() {
        return team1_score_extra;
    }

    public void setTeam1_score_extra(int team1_score_extra) {
        this.team1_score_extra = team1_score_extra;
    }

    public int getMatch() {
        return match;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public int getBest_of() {
        return best_of;
    }

    public void setBest_of(int best_of) {
        this.best_of = best_of;
    }

    public String getTeam1_name() {
        return team1_name;
    }

    public void setTeam1_name(String team1_name) {
        this.team1_name = team1_name;
    }

    public String getTeam1_mid_name() {
        return team1_mid_name;
    }

    public void setTeam1_mid_name(String team1_mid_name) {
        this.team1_mid_name = team1_mid_name;
    }

    public String getTeam1_short_name() {
        return team1_short_name;
    }

    public void setTeam1_short_name(String team1_short_name) {
        this.team1_short_name = team1_short_name;
    }

    public String getTeam1_image_location() {
        return team1_image_location;
    }

    public void setTeam1_image_location(String team1_image_location) {
        this.team1_image_location = team1_image_location;
    }

    public String getTeam2_name() {
        return team2_name;
    }

    public void setTeam2_name(String team2_name) {
        this.team2_name = team2_name;
    }

    public String getTeam2_mid_name() {
        return team2_mid_name;
    }

    public void setTeam2_mid_name(String team2_mid_name) {
        this.team2_mid_name = team2_mid_name;
    }

    public String getTeam2_short_name() {
        return team2_short_name;
    }

    public void setTeam2_short_name(String team2_short_name) {
        this.team2_short_name = team2_short_name;
    }

    public String getTeam2_image_location() {
        return team2_image_location;
    }

    public void setTeam2_image_location(String team2_image_location) {
        this.team2_image_location = team2_image_location;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

    public String getConf() {
        return conf;
    }

    public void setConf(String conf) {
        this.conf = conf;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
