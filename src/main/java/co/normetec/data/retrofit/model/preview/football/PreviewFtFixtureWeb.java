/*
 * Holds one JSON object decoded by Gson. Each private field is bound to the key named in its
 * SerializedName, and the public getters and setters only read and replace those fields, with no
 * checks or conversion. Every field is a boxed type or a String, so a key that is missing or JSON
 * null leaves that field null rather than zero.
 */
package co.normetec.data.retrofit.model.preview.football;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviewFtFixtureWeb {

    /**
     * Integer fields accept only whole JSON numbers; a value such as 3.5 makes Gson reject the
     * whole decode instead of rounding it.
     */
    @SerializedName("league")
    @Expose
    private Integer league;
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    /**
     * Kept as the raw text the JSON carries. Nothing here parses it, so any check on its format
     * belongs to the caller.
     */
    @SerializedName("startdate")
    @Expose
    private String startdate;
    @SerializedName("te2_manager")
    @Expose
    private String te2Manager;
    @SerializedName("tournament")
    @Expose
    private Integer tournament;
    @SerializedName("team1")
    @Expose
    private Integer team1;
    @SerializedName("team2")
    @Expose
    private Integer team2;
    @SerializedName("te1_manager")
    @Expose
    private String te1Manager;
    /**
     * The Java name differs from its JSON key. Gson maps by the SerializedName value, so renaming
     * the field or its accessors does not change decoding, but editing the annotation does.
     */
    @SerializedName("p_type")
    @Expose
    private Integer pType;
    @SerializedName("round")
    @Expose
    private Integer round;
    @SerializedName("te1_color")
    @Expose
    private String te1Color;
    @SerializedName("te2_color")
    @Expose
    private String te2Color;

    public Integer getLeague() {
        return league;
    }

    public void setLeague(Integer league) {
        this.league = league;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getTe2Manager() {
        return te2Manager;
    }

    public void setTe2Manager(String te2Manager) {
        this.te2Manager = te2Manager;
    }

    public Integer getTournament() {
        return tournament;
    }

    public void setTournament(Integer tournament) {
        this.tournament = tournament;
    }

    public Integer getTeam1() {
        return team1;
    }

    public void setTeam1(Integer team1) {
        this.team1 = team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public void setTeam2(Integer team2) {
        this.team2 = team2;
    }

    public String getTe1Manager() {
        return te1Manager;
    }

    public void setTe1Manager(String te1Manager) {
        this.te1Manager = te1Manager;
    }

    /**
     * A caller that unboxes this into an int throws NullPointerException when p_type was absent
     * from the JSON.
     */
    public Integer getPType() {
        return pType;
    }

    public void setPType(Integer pType) {
        this.pType = pType;
    }

    public Integer getRound() {
        return round;
    }

    public void setRound(Integer round) {
        this.round = round;
    }

    public String getTe1Color() {
        return te1Color;
    }

    public void setTe1Color(String te1Color) {
        this.te1Color = te1Color;
    }

    public String getTe2Color() {
        return te2Color;
    }

    public void setTe2Color(String te2Color) {
        this.te2Color = te2Color;
    }
}
