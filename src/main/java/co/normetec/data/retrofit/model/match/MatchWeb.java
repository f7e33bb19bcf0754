/*
 * Carries one match record as Gson reads it from JSON, used both alone and inside the recentvs,
 * team1 and team2 lists of MatchInfoAllAndMatchWeb. Each private field takes its value from the
 * key in its @SerializedName, so snake_case keys such as team1_score_extra land in camelCase
 * fields. Counters and scores are boxed Long and stay null when a key is missing, and the started
 * and ended markers stay as raw strings. Getters and setters only read and write fields, with no
 * checks or conversion.
 */
package co.normetec.data.retrofit.model.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchWeb {

    @SerializedName("ex2ended")
    @Expose
    private String ex2ended;
    /**
     * elapsedtime, elapsed and elapsed_plus are three separate keys in three fields; nothing here
     * adds or compares them.
     */
    @SerializedName("elapsedtime")
    @Expose
    private Long elapsedtime;
    @SerializedName("out2")
    @Expose
    private Long out2;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("elapsed_plus")
    @Expose
    private Long elapsedPlus;
    /**
     * Time markers such as gamestarted, firsthalfended and exstarted are plain strings, so
     * ordering or comparing them needs parsing by the caller.
     */
    @SerializedName("gamestarted")
    @Expose
    private String gamestarted;
    @SerializedName("broadcast")
    @Expose
    private String broadcast;
    /**
     * Scores come in three fields per team: team1_score, team1_score_extra and team1_score_so;
     * each is read on its own and none is derived from another here.
     */
    @SerializedName("team2_score_extra")
    @Expose
    private Long team2ScoreExtra;
    @SerializedName("team1_score_extra")
    @Expose
    private Long team1ScoreExtra;
    @SerializedName("gameended")
    @Expose
    private String gameended;
    @SerializedName("startdate")
    @Expose
    private String startdate;
    @SerializedName("secondhalfended")
    @Expose
    private String secondhalfended;
    @SerializedName("review")
    @Expose
    private Long review;
    @SerializedName("team1")
    @Expose
    private Long team1;
    @SerializedName("team2")
    @Expose
    private Long team2;
    @SerializedName("exstarted")
    @Expose
    private String exstarted;
    @SerializedName("team1_score_so")
    @Expose
    private Long team1ScoreSo;
    /**
     * Any score missing from the JSON stays null, so adding scores by unboxing, for example
     * team1Score + team1ScoreExtra, throws NullPointerException when either is absent.
     */
    @SerializedName("team2_score")
    @Expose
    private Long team2Score;
    @SerializedName("team1_score")
    @Expose
    private Long team1Score;
    @SerializedName("firsthalfended")
    @Expose
    private String firsthalfended;
    /**
     * status_type is text while status is a Long; the two are read separately and nothing here
     * keeps them consistent.
     */
    @SerializedName("status_type")
    @Expose
    private String statusType;
    @SerializedName("status")
    @Expose
    private Long status;
    @SerializedName("elapsed")
    @Expose
    private Long elapsed;
    @SerializedName("league")
    @Expose
    private Long league;
    @SerializedName("preview")
    @Expose
    private Long preview;
    @SerializedName("secondhalfstarted")
    @Expose
    private String secondhalfstarted;
    @SerializedName("team2_score_so")
    @Expose
    private Long team2ScoreSo;
    @SerializedName("round")
    @Expose
    private String round;
    /**
     * out1 and out2 use the same numeric suffixes as team1 and team2 and are boxed, so they are
     * null when absent.
     */
    @SerializedName("out1")
    @Expose
    private Long out1;

    /**
     * The getters follow a different order from the fields; order has no effect on Gson, which
     * maps by key.
     */
    public String getGameended() {
        return gameended;
    }

    public void setGameended(String gameended) {
        this.gameended = gameended;
    }

    public String getSecondhalfended() {
        return secondhalfended;
    }

    public void setSecondhalfended(String secondhalfended) {
        this.secondhalfended = secondhalfended;
    }

    public Long getElapsedPlus() {
        return elapsedPlus;
    }

    public void setElapsedPlus(Long elapsedPlus) {
        this.elapsedPlus = elapsedPlus;
    }

    public String getGamestarted() {
        return gamestarted;
    }

    public void setGamestarted(String gamestarted) {
        this.gamestarted = gamestarted;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public Long getTeam2ScoreExtra() {
        return team2ScoreExtra;
    }

    public void setTeam2ScoreExtra(Long team2ScoreExtra) {
        this.team2ScoreExtra = team2ScoreExtra;
    }

    public Long getTeam1ScoreExtra() {
        return team1ScoreExtra;
    }

    public void setTeam1ScoreExtra(Long team1ScoreExtra) {
        this.team1ScoreExtra = team1ScoreExtra;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public Long getReview() {
        return review;
    }

    public void setReview(Long review) {
        this.review = review;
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

    public String getExstarted() {
        return exstarted;
    }

    public void setExstarted(String exstarted) {
        this.exstarted = exstarted;
    }

    public Long getTeam1ScoreSo() {
        return team1ScoreSo;
    }

    public void setTeam1ScoreSo(Long team1ScoreSo) {
        this.team1ScoreSo = team1ScoreSo;
    }

    /**
     * Returns null, not 0, when team2_score was absent; Gson also accepts a number sent as a JSON
     * string for a Long, while non-numeric text fails the parse.
     */
    public Long getTeam2Score() {
        return team2Score;
    }

    public void setTeam2Score(Long team2Score) {
        this.team2Score = team2Score;
    }

    public Long getTeam1Score() {
        return team1Score;
    }

    public void setTeam1Score(Long team1Score) {
        this.team1Score = team1Score;
    }

    public String getFirsthalfended() {
        return firsthalfended;
    }

    public void setFirsthalfended(String firsthalfended) {
        this.firsthalfended = firsthalfended;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getEx2ended() {
        return ex2ended;
    }

    public void setEx2ended(String ex2ended) {
        this.ex2ended = ex2ended;
    }

    public Long getElapsed() {
        return elapsed;
    }

    public void setElapsed(Long elapsed) {
        this.elapsed = elapsed;
    }

    public Long getElapsedtime() {
        return elapsedtime;
    }

    public void setElapsedtime(Long elapsedtime) {
        this.elapsedtime = elapsedtime;
    }

    public Long getLeague() {
        return league;
    }

    public void setLeague(Long league) {
        this.league = league;
    }

    public Long getPreview() {
        return preview;
    }

    public void setPreview(Long preview) {
        this.preview = preview;
    }

    public String getSecondhalfstarted() {
        return secondhalfstarted;
    }

    public void setSecondhalfstarted(String secondhalfstarted) {
        this.secondhalfstarted = secondhalfstarted;
    }

    public Long getTeam2ScoreSo() {
        return team2ScoreSo;
    }

    public void setTeam2ScoreSo(Long team2ScoreSo) {
        this.team2ScoreSo = team2ScoreSo;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public Long getOut1() {
        return out1;
    }

    public void setOut1(Long out1) {
        this.out1 = out1;
    }

    public Long getOut2() {
        return out2;
    }

    public void setOut2(Long out2) {
        this.out2 = out2;
    }

    /**
     * id is boxed, so compare two MatchWeb ids with equals; == on Long compares references outside
     * the small cached range.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
