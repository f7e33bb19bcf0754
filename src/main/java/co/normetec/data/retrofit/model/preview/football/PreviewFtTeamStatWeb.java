/*
 * Holds one JSON object of counts and averages decoded by Gson. Each field is bound by its
 * SerializedName key and exposed through plain getters and setters that do no arithmetic or
 * validation. The values arrive already computed in the JSON, so nothing here keeps them
 * consistent with each other. Every field is boxed or String, so a missing key yields null.
 */
package co.normetec.data.retrofit.model.preview.football;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviewFtTeamStatWeb {

    /**
     * Several Java names here differ from their JSON keys; this field, for example, is filled from
     * ga_s_re. Decoding follows the annotation, not the field name.
     */
    @SerializedName("ga_s_re")
    @Expose
    private Float recentAvgGoalsAllowed;
    @SerializedName("draw")
    @Expose
    private Integer draw;
    /**
     * Declared as String while rank is Integer, so Gson stores whatever the JSON holds as text; a
     * numeric value arrives as its digits, so 4 becomes "4".
     */
    @SerializedName("prev_rank")
    @Expose
    private String prevRank;
    @SerializedName("win")
    @Expose
    private Integer win;
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("defeit")
    @Expose
    private Integer defeit;
    @SerializedName("goals_re")
    @Expose
    private Float recentAvgGoalsScored;
    @SerializedName("games")
    @Expose
    private Integer games;
    /**
     * Kept as raw text; nothing in this class splits or interprets it.
     */
    @SerializedName("prev_result")
    @Expose
    private String prevResult;
    @SerializedName("team")
    @Expose
    private Integer team;
    @SerializedName("n")
    @Expose
    private Integer n;
    @SerializedName("pts")
    @Expose
    private Integer pts;
    /**
     * Paired with the Float field read from ga_s_re. This one takes only a whole-number JSON value
     * and fails the decode on a fraction, while the Float one accepts either.
     */
    @SerializedName("ga_s")
    @Expose
    private Integer totalGoalsAllowed;
    @SerializedName("goals")
    @Expose
    private Integer totalGoalsScored;
    /**
     * As a Float it accepts both 6 and 6.8 from the JSON, storing 6.0 and 6.8.
     */
    @SerializedName("ratings_re")
    @Expose
    private Float recentAvgRatings;
    @SerializedName("ratings")
    @Expose
    private Float totalAvgRatings;


    public Float getRecentAvgGoalsAllowed() {
        return recentAvgGoalsAllowed;
    }

    public void setRecentAvgGoalsAllowed(Float recentAvgGoalsAllowed) {
        this.recentAvgGoalsAllowed = recentAvgGoalsAllowed;
    }

    public Integer getDraw() {
        return draw;
    }

    public void setDraw(Integer draw) {
        this.draw = draw;
    }

    public String getPrevRank() {
        return prevRank;
    }

    public void setPrevRank(String prevRank) {
        this.prevRank = prevRank;
    }

    public Integer getWin() {
        return win;
    }

    public void setWin(Integer win) {
        this.win = win;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getDefeit() {
        return defeit;
    }

    public void setDefeit(Integer defeit) {
        this.defeit = defeit;
    }

    public Float getRecentAvgGoalsScored() {
        return recentAvgGoalsScored;
    }

    public void setRecentAvgGoalsScored(Float recentAvgGoalsScored) {
        this.recentAvgGoalsScored = recentAvgGoalsScored;
    }

    public Integer getGames() {
        return games;
    }

    public void setGames(Integer games) {
        this.games = games;
    }

    public String getPrevResult() {
        return prevResult;
    }

    public void setPrevResult(String prevResult) {
        this.prevResult = prevResult;
    }

    public Integer getTeam() {
        return team;
    }

    public void setTeam(Integer team) {
        this.team = team;
    }

    public Integer getN() {
        return n;
    }

    public void setN(Integer n) {
        this.n = n;
    }

    public Integer getPts() {
        return pts;
    }

    public void setPts(Integer pts) {
        this.pts = pts;
    }

    /**
     * Returns the boxed value as stored; unboxing it when the key was absent throws
     * NullPointerException.
     */
    public Integer getTotalGoalsAllowed() {
        return totalGoalsAllowed;
    }

    public void setTotalGoalsAllowed(Integer totalGoalsAllowed) {
        this.totalGoalsAllowed = totalGoalsAllowed;
    }

    public Integer getTotalGoalsScored() {
        return totalGoalsScored;
    }

    public void setTotalGoalsScored(Integer totalGoalsScored) {
        this.totalGoalsScored = totalGoalsScored;
    }

    public Float getRecentAvgRatings() {
        return recentAvgRatings;
    }

    public void setRecentAvgRatings(Float recentAvgRatings) {
        this.recentAvgRatings = recentAvgRatings;
    }

    public Float getTotalAvgRatings() {
        return totalAvgRatings;
    }

    public void setTotalAvgRatings(Float totalAvgRatings) {
        this.totalAvgRatings = totalAvgRatings;
    }
}
