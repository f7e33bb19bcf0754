/*
 * Holds one feed content item as a mutable bean extending VaryingInfo. Its fields cover a match's
 * two teams and league, news and video ids, and a player with from and to teams, fee and contract
 * details. Each field has a plain getter and setter that stores or returns the value unchanged,
 * with no validation and no link between fields. Which fields are filled for a given item is left
 * to the code that creates it: unset int and long fields read 0, and unset String and Integer
 * fields read null.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

public class MaContent extends VaryingInfo {

    String c_type;
    /**
     * match_id, the team ids, league and sportType are primitive ints, so an item that never had
     * them set reads 0, and a real 0 cannot be told apart from a missing value.
     */
    int match_id;
    String match_date;
    int team1;
    int team2;
    int team1ImageCacheLevel;
    int team2ImageCacheLevel;
    String team1Name;
    String team2Name;
    int league;
    int sportType;
    String shortLeagueName;
    String fullLeagueName;
    int leagueCategory;
    int id;
    int news_id;
    /**
     * The fields from here through source are private, so unlike the package-private fields around
     * them they can be reached only through the accessors, even from the same package.
     */
    private String from_team_name;
    private String player_name;
    private String to_team_name;
    /**
     * is_loan is an Integer rather than a boolean, so it can be null when never set, unlike the
     * primitive fields.
     */
    private Integer is_loan;
    /**
     * dt, like match_date and contract_dt, is kept as a String and never parsed here.
     */
    private String dt;
    private String position;
    private String type;
    private String source;
    int video_id;

    /**
     * fee is a long defaulting to 0 and is stored apart from fee_currency and fee_info; nothing
     * here combines or checks them, so a fee of 0 does not show whether a fee was ever set.
     */
    long fee;
    String fee_currency;
    String fee_info;

    String contract_dt;
    String contract_info;

    /**
     * These ids are Integer so they can be null; assigning a getter result straight to an int
     * auto-unboxes it and throws NullPointerException when the id was never set.
     */
    private Integer from_team_id;
    private Integer to_team_id;
    private Integer player_id;

    public String getC_type() {
        return c_type;
    }

    public void setC_type(String c_type) {
        this.c_type = c_type;
    }

    public int getMatch_id() {
        return match_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public String getMatch_date() {
        return match_date;
    }

    public void setMatch_date(String match_date) {
        this.match_date = match_date;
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

    public int getTeam1ImageCacheLevel() {
        return team1ImageCacheLevel;
    }

    public void setTeam1ImageCacheLevel(int team1ImageCacheLevel) {
        this.team1ImageCacheLevel = team1ImageCacheLevel;
    }

    public int getTeam2ImageCacheLevel() {
        return team2ImageCacheLevel;
    }

    public void setTeam2ImageCacheLevel(int team2ImageCacheLevel) {
        this.team2ImageCacheLevel = team2ImageCacheLevel;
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

    public String getTeam1Name() {
        return team1Name;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getShortLeagueName() {
        return shortLeagueName;
    }

    public void setShortLeagueName(String shortLeagueName) {
        this.shortLeagueName = shortLeagueName;
    }

    public String getFullLeagueName() {
        return fullLeagueName;
    }

    public void setFullLeagueName(String fullLeagueName) {
        this.fullLeagueName = fullLeagueName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getFrom_team_name() {
        return from_team_name;
    }

    public void setFrom_team_name(String from_team_name) {
        this.from_team_name = from_team_name;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getTo_team_name() {
        return to_team_name;
    }

    public void setTo_team_name(String to_team_name) {
        this.to_team_name = to_team_name;
    }

    /**
     * May return null, so compare it as an Integer or check for null before unboxing.
     */
    public Integer getIs_loan() {
        return is_loan;
    }

    public void setIs_loan(Integer is_loan) {
        this.is_loan = is_loan;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public Integer getFrom_team_id() {
        return from_team_id;
    }

    public void setFrom_team_id(Integer from_team_id) {
        this.from_team_id = from_team_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getTo_team_id() {
        return to_team_id;
    }

    public void setTo_team_id(Integer to_team_id) {
        this.to_team_id = to_team_id;
    }

    public Integer getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(Integer player_id) {
        this.player_id = player_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContract_dt() {
        return contract_dt;
    }

    public void setContract_dt(String contract_dt) {
        this.contract_dt = contract_dt;
    }

    public String getContract_info() {
        return contract_info;
    }

    public void setContract_info(String contract_info) {
        this.contract_info = contract_info;
    }

    /**
     * Returns the raw long; fee_currency and fee_info are separate fields that this method does
     * not read.
     */
    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public String getFee_info() {
        return fee_info;
    }

    public void setFee_info(String fee_info) {
        this.fee_info = fee_info;
    }

    public String getFee_currency() {
        return fee_currency;
    }

    /**
     * Stores the currency text unchanged; nothing ties it to fee, so setting one without the other
     * leaves them out of step.
     */
    public void setFee_currency(String fee_currency) {
        this.fee_currency = fee_currency;
    }
}
