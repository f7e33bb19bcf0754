/*
 * Describes one entry as a flat row of ints and strings: ids, scores with Extra and So variants,
 * status and elapsed-time values, team and league names, image URLs, phase marker strings, layout
 * and sport type codes and cache version counters. All fields are private and are reached only
 * through paired getters and setters, which store and return values exactly as given. No field is
 * derived from another, so related values such as the scores, the elapsed ints and timeElapsedText
 * must each be set by whoever fills the object. Int fields start at 0 and most strings at null,
 * except for the phase markers.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

public class AppWidgetFavoriteFixtures {

    /**
     * team1 and team2 are ints separate from team1Name and team2Name, and changing one never
     * updates the other. Each score variant (plain, Extra, So) is its own field, and no total
     * across them is kept.
     */
    private int id, status, elapsed, elapsedPlus, elapsedtime, timeDiff, team1, team2, team1Score,  team2Score, league, team1ScoreSo, team2ScoreSo;
    private int team1ScoreExtra, team2ScoreExtra;
    /**
     * sportType, category and layoutType are bare ints with no constants or checks here, so any
     * value is stored; unset ones read 0.
     */
    private int sportType;
    private int category;
    /**
     * team1NameModified and team2NameModified are independent of team1Name and team2Name: setting
     * a name leaves its Modified counterpart unchanged, and null if it was never set.
     */
    private String startdate, statusType, team1Name, team1NameModified, team2Name, team2NameModified, leagueName;
    private String team1EmblemUrl, team2EmblemUrl, leagueEmblemUrl;
    /**
     * Text form of the elapsed time, kept apart from elapsed, elapsedPlus and elapsedtime; it is
     * not rebuilt when those ints change.
     */
    private String timeElapsedText;

    /**
     * These phase markers default to the empty string, so code that reads an unset marker gets ""
     * rather than null.
     */
    private String gameended = "";
    private String secondhalfended = "";
    private String exstarted = "";
    private String firsthalfended = "";
    private String ex2ended = "";
    private String secondhalfstarted = "";
    /**
     * Unlike the markers above, gamestarted has no initializer and reads null until set, so code
     * that calls a String method on it has to handle null first.
     */
    private String gamestarted;

    private int layoutType;

    /**
     * Cache version counters start at 0; nothing here increments them or links them to the URL
     * fields, so they change only through their setters.
     */
    private int homeTeamEmblemCacheVersion, awayTeamEmblemCacheVersion, leagueFlagCacheVersion;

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

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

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

    public void setTeam1ScoreSo(int team1_scoreSo) {
        this.team1ScoreSo = team1_scoreSo;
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

    public void setTeam2ScoreSo(int team2Score_so) {
        this.team2ScoreSo = team2Score_so;
    }

    public int getHomeTeamEmblemCacheVersion() {
        return homeTeamEmblemCacheVersion;
    }

    public void setHomeTeamEmblemCacheVersion(int homeTeamEmblemCacheVersion) {
        this.homeTeamEmblemCacheVersion = homeTeamEmblemCacheVersion;
    }

    public int getAwayTeamEmblemCacheVersion() {
        return awayTeamEmblemCacheVersion;
    }

    public void setAwayTeamEmblemCacheVersion(int awayTeamEmblemCacheVersion) {
        this.awayTeamEmblemCacheVersion = awayTeamEmblemCacheVersion;
    }

    public int getLeagueFlagCacheVersion() {
        return leagueFlagCacheVersion;
    }

    public void setLeagueFlagCacheVersion(int leagueFlagCacheVersion) {
        this.leagueFlagCacheVersion = leagueFlagCacheVersion;
    }

    public String getTimeElapsedText() {
        return timeElapsedText;
    }

    public void setTimeElapsedText(String timeElapsedText) {
        this.timeElapsedText = timeElapsedText;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getTeam1NameModified() {
        return team1NameModified;
    }

    public void setTeam1NameModified(String team1NameModified) {
        this.team1NameModified = team1NameModified;
    }

    public String getTeam2NameModified() {
        return team2NameModified;
    }

    public void setTeam2NameModified(String team2NameModified) {
        this.team2NameModified = team2NameModified;
    }

}
