/*
 * Holds one JSON object decoded by Gson, with each field bound by its SerializedName key and read
 * or replaced through plain getters and setters. All fields are boxed or String, so absent keys
 * come back as null.
 */
package co.normetec.data.retrofit.model.preview.football;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviewFtKeyPlWeb {

    /**
     * Declared as Float, so a fractional JSON number is kept; the Integer fields below reject such
     * values and make the decode fail.
     */
    @SerializedName("rating")
    @Expose
    private Float rating;
    @SerializedName("played")
    @Expose
    private Integer played;
    @SerializedName("n")
    @Expose
    private Integer n;
    @SerializedName("player")
    @Expose
    private Integer player;
    /**
     * The field name is not the JSON key: Gson reads p_name into it, so only changing the
     * annotation alters which key is read.
     */
    @SerializedName("p_name")
    @Expose
    private String playerName;
    @SerializedName("assists")
    @Expose
    private Integer assists;
    @SerializedName("goals")
    @Expose
    private Integer goals;
    @SerializedName("team")
    @Expose
    private Integer team;

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public Integer getPlayed() {
        return played;
    }

    public void setPlayed(Integer played) {
        this.played = played;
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

    public Integer getAssists() {
        return assists;
    }

    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    public Integer getGoals() {
        return goals;
    }

    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    public Integer getTeam() {
        return team;
    }

    public void setTeam(Integer team) {
        this.team = team;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }
}
