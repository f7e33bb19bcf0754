/*
 * Holds one fixture as Gson decodes it, mapping snake_case JSON keys to fields through
 * @SerializedName. Counters and identifiers are primitive ints, so a missing or null key leaves 0,
 * and a real 0 cannot be told apart from missing data. Phase markers such as gamestarted and
 * gameended stay raw strings. Three emblem URL fields and one boolean carry no annotations and are
 * written only through their setters in the code shown. All other getters and setters just read
 * and assign fields.
 */
package co.normetec.data.retrofit.model.appwidget;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike TeamWeb, the numeric fields here are primitives, so reading them never throws on
 * unboxing. Values of 0 and false must still be treated as possibly absent data.
 */
public class AppWidgetFavoriteFixturesReceivedWeb {

    @SerializedName("gameended")
    @Expose
    private String gameended;
    @SerializedName("secondhalfended")
    @Expose
    private String secondhalfended;
    @SerializedName("elapsed_plus")
    @Expose
    private int elapsedPlus;
    @SerializedName("gamestarted")
    @Expose
    private String gamestarted;
    /**
     * Read as an int. Gson accepts a JSON string holding only digits, but a decimal or non-numeric
     * value fails the whole parse.
     */
    @SerializedName("team2_score_extra")
    @Expose
    private int team2ScoreExtra;
    @SerializedName("team1_score_extra")
    @Expose
    private int team1ScoreExtra;
    @SerializedName("category")
    @Expose
    private int category;
    /**
     * Kept as the payload's string, with no parsing or validation. Ordering fixtures by start
     * needs parsing by the caller, because string order matches time order only for fixed-width
     * formats.
     */
    @SerializedName("startdate")
    @Expose
    private String startdate;
    @SerializedName("team1")
    @Expose
    private int team1;
    @SerializedName("team2")
    @Expose
    private int team2;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("exstarted")
    @Expose
    private String exstarted;
    /**
     * The regular, extra and _so scores for each team sit in separate fields. Nothing here
     * combines them, so any total must be computed by the reader.
     */
    @SerializedName("team1_score_so")
    @Expose
    private int team1ScoreSo;
    @SerializedName("team2_score")
    @Expose
    private int team2Score;
    @SerializedName("team1_score")
    @Expose
    private int team1Score;
    @SerializedName("firsthalfended")
    @Expose
    private String firsthalfended;
    /**
     * status_type (a String) and status (an int) are decoded independently, and nothing here
     * derives one from the other.
     */
    @SerializedName("status_type")
    @Expose
    private String statusType;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("team2_name")
    @Expose
    private String team2Name;
    @SerializedName("elapsed")
    @Expose
    private int elapsed;
    @SerializedName("elapsedtime")
    @Expose
    private int elapsedtime;
    @SerializedName("ex2ended")
    @Expose
    private String ex2ended;
    @SerializedName("team1_name")
    @Expose
    private String team1Name;
    @SerializedName("league")
    @Expose
    private int league;
    @SerializedName("secondhalfstarted")
    @Expose
    private String secondhalfstarted;
    @SerializedName("league_name")
    @Expose
    private String leagueName;
    @SerializedName("time_diff")
    @Expose
    private int timeDiff;
    @SerializedName("team2_score_so")
    @Expose
    private int team2ScoreSo;

    private String team1EmblemUrl;
    private String team2EmblemUrl;
    private String leagueEmblemUrl;

    /**
     * Defaults to false and has no JSON key; setThisSameLeagueAndSameDay is the only code shown
     * that changes it.
     */
    private boolean isThisSameLeagueAndSameDay;

    public String getGameended() {
        return gameended;
    }

    public String getSecondhalfended() {
        return secondhalfended;
    }

    public int getElapsedPlus() {
        return elapsedPlus;
    }

    public String getGamestarted() {
        return gamestarted;
    }

    public int getTeam2ScoreExtra() {
        return team2ScoreExtra;
    }

    public int getTeam1ScoreExtra() {
        return team1ScoreExtra;
    }

    public int getCategory() {
        return category;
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

    public int getId() {
        return id;
    }

    public String getExstarted() {
        return exstarted;
    }

    public int getTeam1ScoreSo() {
        return team1ScoreSo;
    }

    public int getTeam2Score() {
        return team2Score;
    }

    public int getTeam1Score() {
        return team1Score;
    }

    public String getFirsthalfended() {
        return firsthalfended;
    }

    public String getStatusType() {
        return statusType;
    }

    public int getStatus() {
        return status;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public int getElapsed() {
        return elapsed;
    }

    public int getElapsedtime() {
        return elapsedtime;
    }

    public String getEx2ended() {
        return ex2ended;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public int getLeague() {
        return league;
    }

    public String getSecondhalfstarted() {
        return secondhalfstarted;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getTimeDiff() {
        return timeDiff;
    }

    public int getTeam2ScoreSo() {
        return team2ScoreSo;
    }

    public String getTeam1EmblemUrl() {
        return team1EmblemUrl;
    }

    public String getTeam2EmblemUrl() {
        return team2EmblemUrl;
    }

    /**
     * The emblem setters accept any string, including null, so display code reading the getters
     * must handle an unset URL.
     */
    public void setTeam1EmblemUrl(String team1EmblemUrl) {
        this.team1EmblemUrl = team1EmblemUrl;
    }

    public void setTeam2EmblemUrl(String team2EmblemUrl) {
        this.team2EmblemUrl = team2EmblemUrl;
    }

    public String getLeagueEmblemUrl() {
        return leagueEmblemUrl;
    }

    public void setLeagueEmblemUrl(String leagueEmblemUrl) {
        this.leagueEmblemUrl = leagueEmblemUrl;
    }

    public boolean isThisSameLeagueAndSameDay() {
        return isThisSameLeagueAndSameDay;
    }

    public void setThisSameLeagueAndSameDay(boolean thisSameLeagueAndSameDay) {
        isThisSameLeagueAndSameDay = thisSameLeagueAndSameDay;
    }

    /**
     * Setters for the JSON-backed fields assign without checks and are not called by Gson during
     * decoding. They let callers build or patch a fixture by hand.
     */
    public void setGameended(String gameended) {
        this.gameended = gameended;
    }

    public void setSecondhalfended(String secondhalfended) {
        this.secondhalfended = secondhalfended;
    }

    public void setElapsedPlus(int elapsedPlus) {
        this.elapsedPlus = elapsedPlus;
    }

    public void setGamestarted(String gamestarted) {
        this.gamestarted = gamestarted;
    }

    public void setTeam2ScoreExtra(int team2ScoreExtra) {
        this.team2ScoreExtra = team2ScoreExtra;
    }

    public void setTeam1ScoreExtra(int team1ScoreExtra) {
        this.team1ScoreExtra = team1ScoreExtra;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setExstarted(String exstarted) {
        this.exstarted = exstarted;
    }

    public void setTeam1ScoreSo(int team1ScoreSo) {
        this.team1ScoreSo = team1ScoreSo;
    }

    public void setTeam2Score(int team2Score) {
        this.team2Score = team2Score;
    }

    public void setTeam1Score(int team1Score) {
        this.team1Score = team1Score;
    }

    public void setFirsthalfended(String firsthalfended) {
        this.firsthalfended = firsthalfended;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public void setElapsedtime(int elapsedtime) {
        this.elapsedtime = elapsedtime;
    }

    public void setEx2ended(String ex2ended) {
        this.ex2ended = ex2ended;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public void setSecondhalfstarted(String secondhalfstarted) {
        this.secondhalfstarted = secondhalfstarted;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }

    /**
     * Like every setter here, this replaces the value outright. The shootout scores for the two
     * teams are never checked against each other.
     */
    public void setTeam2ScoreSo(int team2ScoreSo) {
        this.team2ScoreSo = team2ScoreSo;
    }

}
