/*
 * Holds one JSON object decoded by Gson, with each field bound by its SerializedName key and read
 * or replaced through plain getters and setters. Every field is boxed or String, so absent keys
 * decode as null.
 */
package co.normetec.data.retrofit.model.preview.football;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviewFtTopPlWeb {

    @SerializedName("stat")
    @Expose
    private Float stat;
    @SerializedName("n")
    @Expose
    private Integer n;
    @SerializedName("player")
    @Expose
    private Integer player;
    @SerializedName("p_name")
    @Expose
    private String playerName;
    /**
     * Unlike stat, which is a Float, this is an Integer, so a fractional JSON value here, such as
     * 1.5, makes Gson reject the whole object.
     */
    @SerializedName("avg_stat")
    @Expose
    private Integer avgStat;
    @SerializedName("team")
    @Expose
    private Integer team;
    /**
     * Carried as free text; no fixed set of values is checked here.
     */
    @SerializedName("stat_type")
    @Expose
    private String statType;

    public Float getStat() {
        return stat;
    }

    public void setStat(Float stat) {
        this.stat = stat;
    }

    public Integer getN() {
        return n;
    }

    public void setN(Integer n) {
        this.n = n;
    }

    public Integer getPlayer() {
        return player;
    }

    public void setPlayer(Integer player) {
        this.player = player;
    }

    public Integer getAvgStat() {
        return avgStat;
    }

    public void setAvgStat(Integer avgStat) {
        this.avgStat = avgStat;
    }

    public Integer getTeam() {
        return team;
    }

    public void setTeam(Integer team) {
        this.team = team;
    }

    public String getStatType() {
        return statType;
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }
}
