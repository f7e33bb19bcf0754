/*
 * Carries the detail record for one match as Gson reads it from JSON, with paired fields whose
 * suffix 1 or 2 ties each value to team1 or team2. Numeric values use boxed Long, so a missing key
 * stays null rather than becoming zero. Text values such as startdate and round stay as raw
 * strings, with no parsing here. Only standing_available is a primitive, so it reads 0 both when
 * the key is absent and when it is sent as 0.
 */
package co.normetec.data.retrofit.model.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchInfoWeb {

    @SerializedName("conf2")
    @Expose
    private String conf2;
    @SerializedName("conf1")
    @Expose
    private String conf1;
    /**
     * Boxed, so it is null when the key is missing; a JSON value that is not a number makes Gson
     * fail the whole parse.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("div1")
    @Expose
    private String div1;
    /**
     * Kept as the exact text sent; any date format is up to the callers that read it.
     */
    @SerializedName("startdate")
    @Expose
    private String startdate;
    @SerializedName("rank2")
    @Expose
    private Long rank2;
    @SerializedName("rank1")
    @Expose
    private Long rank1;
    /**
     * Here team1 is a number, while the enclosing MatchInfoAllAndMatchWeb uses the same key names
     * for lists of MatchWeb.
     */
    @SerializedName("team1")
    @Expose
    private Long team1;
    @SerializedName("team2")
    @Expose
    private Long team2;
    @SerializedName("div2")
    @Expose
    private String div2;
    @SerializedName("stadium")
    @Expose
    private String stadium;
    @SerializedName("played1")
    @Expose
    private Long played1;
    @SerializedName("referee")
    @Expose
    private String referee;
    /**
     * Read as text, so Gson keeps whatever the server sends, numeric or not, as a string
     * unchanged.
     */
    @SerializedName("spectators")
    @Expose
    private String spectators;
    @SerializedName("played2")
    @Expose
    private Long played2;
    @SerializedName("season")
    @Expose
    private String season;
    @SerializedName("broadcast")
    @Expose
    private String broadcast;
    @SerializedName("L2")
    @Expose
    private Long l2;
    @SerializedName("L1")
    @Expose
    private Long l1;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("league")
    @Expose
    private Long league;
    @SerializedName("W2")
    @Expose
    private Long w2;
    @SerializedName("W1")
    @Expose
    private Long w1;
    @SerializedName("D2")
    @Expose
    private Long d2;
    @SerializedName("round")
    @Expose
    private String round;
    @SerializedName("D1")
    @Expose
    private Long d1;
    /**
     * A JSON null here also leaves 0, because Gson does not assign null to a primitive field;
     * callers cannot tell absent, null and 0 apart.
     */
    @SerializedName("standing_available")
    @Expose
    private int standing_available;

    public String getConf2() {
        return conf2;
    }

    public void setConf2(String conf2) {
        this.conf2 = conf2;
    }

    public String getConf1() {
        return conf1;
    }

    public void setConf1(String conf1) {
        this.conf1 = conf1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDiv1() {
        return div1;
    }

    public void setDiv1(String div1) {
        this.div1 = div1;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public Long getRank2() {
        return rank2;
    }

    public void setRank2(Long rank2) {
        this.rank2 = rank2;
    }

    public Long getRank1() {
        return rank1;
    }

    public void setRank1(Long rank1) {
        this.rank1 = rank1;
    }

    public Long getTeam1() {
        return team1;
    }

    public void setTeam1(Long team1) {
        this.team1 = team1;
    }

    public Long getTeam2() {
        return team2;
    }

    public void setTeam2(Long team2) {
        this.team2 = team2;
    }

    public String getDiv2() {
        return div2;
    }

    public void setDiv2(String div2) {
        this.div2 = div2;
    }

    public String getStadium() {
        return stadium;
    }

    public void setStadium(String stadium) {
        this.stadium = stadium;
    }

    public Long getPlayed1() {
        return played1;
    }

    public void setPlayed1(Long played1) {
        this.played1 = played1;
    }

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public String getSpectators() {
        return spectators;
    }

    public void setSpectators(String spectators) {
        this.spectators = spectators;
    }

    public Long getPlayed2() {
        return played2;
    }

    public void setPlayed2(Long played2) {
        this.played2 = played2;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public Long getL2() {
        return l2;
    }

    public void setL2(Long l2) {
        this.l2 = l2;
    }

    public Long getL1() {
        return l1;
    }

    public void setL1(Long l1) {
        this.l1 = l1;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * league is a boxed Long; unboxing a null value to long throws NullPointerException.
     */
    public Long getLeague() {
        return league;
    }

    public void setLeague(Long league) {
        this.league = league;
    }

    public Long getW2() {
        return w2;
    }

    public void setW2(Long w2) {
        this.w2 = w2;
    }

    public Long getW1() {
        return w1;
    }

    public void setW1(Long w1) {
        this.w1 = w1;
    }

    public Long getD2() {
        return d2;
    }

    public void setD2(Long d2) {
        this.d2 = d2;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public Long getD1() {
        return d1;
    }

    public void setD1(Long d1) {
        this.d1 = d1;
    }

    /**
     * Returns 0 whenever the server omitted the key, so a non-zero test treats a missing value
     * like 0.
     */
    public int getStanding_available() {
        return standing_available;
    }

    public void setStanding_available(int standing_available) {
        this.standing_available = standing_available;
    }
}
