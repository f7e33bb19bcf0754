/*
 * Holds one widget entry in one of two shapes: a full match row with teams, scores, status and
 * timing, or a short league row with only league id and name, start date, match id and layout
 * type. Fields are private and assigned only in the constructors, and the class exposes getters
 * alone, so an entry does not change after FixtureBuilder or LeagueLayoutBuilder creates it.
 * Fields that a constructor does not take keep their 0 or empty-string initializers.
 */
package co.normetec.swips.appwidget;

public class SwipsWidgetFixtures {

    /**
     * These initial values matter for the short constructor: on a league row every int here except
     * matchId, leagueId and layoutType stays 0.
     */
    private int team1Id = 0;
    private int team2Id = 0;
    private int team1Score = 0;
    private int team2Score = 0;
    private int team1ExtraScore = 0;
    private int team2ExtraScore = 0;
    private int team1SoScore = 0;
    private int team2SoScore = 0;
    private int matchId = 0;
    private int leagueId = 0;
    private int leagueCategory = 0;
    private int status = 0;
    private int elapsed = 0;
    private int elapsedTime = 0;
    private int elapsedPlus = 0;
    private int sportType = 0;
    private int timeDiff = 0;
    private int team1EmblemCacheVersion = 0;
    private int team2EmblemCacheVersion = 0;
    private int layoutType = 0;

    /**
     * Likewise, every String except startDate and leagueName stays empty on a league row, and
     * leagueName stays empty on a match row because the long constructor has no parameter for it.
     */
    private String startDate = "";
    private String gameStartTime = "";
    private String statusType = "";
    private String leagueName = "";
    private String team1Name = "";
    private String team2Name = "";
    private String team1NameModified = "";
    private String team2NameModified = "";
    private String team1EmblemUrl = "";
    private String team2EmblemUrl = "";
    private String secondHalfStarted = "";
    private String secondHalfEnded = "";
    private String exStarted = "";

    /**
     * Parameters follow the order in which FixtureBuilder.build passes them, not the field order,
     * with timeDiff and gameStartTime last. Values are stored as given, so a null String argument
     * overrides the empty initializer.
     */
    SwipsWidgetFixtures(int team1Id, int team2Id, int team1Score, int team2Score, int team1ExtraScore, int team2ExtraScore, int team1SoScore, int team2SoScore, int matchId, int leagueId, int leagueCategory, int status, int elapsed, int elapsedTime, int elapsedPlus, int sportType, int team1EmblemCacheVersion, int team2EmblemCacheVersion, int layoutType, String startDate, String team1Name, String team2Name, String team1NameModified, String team2NameModified, String team1EmblemUrl, String team2EmblemUrl, String statusType, String secondHalfStarted, String secondHalfEnded, String exStarted, int timeDiff, String gameStartTime) {
        this.team1Id = team1Id;
        this.team2Id = team2Id;
        this.team1Score = team1Score;
        this.team2Score = team2Score;
        this.team1ExtraScore = team1ExtraScore;
        this.team2ExtraScore = team2ExtraScore;
        this.team1SoScore = team1SoScore;
        this.team2SoScore = team2SoScore;
        this.matchId = matchId;
        this.leagueId = leagueId;
        this.leagueCategory = leagueCategory;
        this.status = status;
        this.elapsed = elapsed;
        this.elapsedTime = elapsedTime;
        this.elapsedPlus = elapsedPlus;
        this.sportType = sportType;
        this.team1EmblemCacheVersion = team1EmblemCacheVersion;
        this.team2EmblemCacheVersion = team2EmblemCacheVersion;
        this.layoutType = layoutType;
        this.startDate = startDate;
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.team1NameModified = team1NameModified;
        this.team2NameModified = team2NameModified;
        this.team1EmblemUrl = team1EmblemUrl;
        this.team2EmblemUrl = team2EmblemUrl;
        this.statusType = statusType;
        this.secondHalfStarted = secondHalfStarted;
        this.secondHalfEnded = secondHalfEnded;
        this.exStarted = exStarted;
        this.timeDiff = timeDiff;
        this.gameStartTime = gameStartTime;
    }

    /**
     * Sets only five fields, with matchId last even though it is an int; the two constructors
     * differ in arity, so a call cannot reach the wrong one by accident.
     */
    SwipsWidgetFixtures(int leagueId, int layoutType, String startDate, String leagueName, int matchId){
        this.leagueId = leagueId;
        this.layoutType = layoutType;
        this.startDate = startDate;
        this.leagueName = leagueName;
        this.matchId = matchId;
    }

    public int getTeam1Id() {
        return team1Id;
    }

    public int getTeam2Id() {
        return team2Id;
    }

    public int getTeam1Score() {
        return team1Score;
    }

    public int getTeam2Score() {
        return team2Score;
    }

    /**
     * Filled by both constructors, as are leagueId, startDate and layoutType.
     */
    public int getMatchId() {
        return matchId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getStatus() {
        return status;
    }

    public int getElapsed() {
        return elapsed;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public int getElapsedPlus() {
        return elapsedPlus;
    }

    public int getSportType() {
        return sportType;
    }

    public int getTimeDiff() {
        return timeDiff;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatusType() {
        return statusType;
    }

    /**
     * Empty for any entry made by the long constructor.
     */
    public String getLeagueName() {
        return leagueName;
    }

    /**
     * Team getters return the empty initializer on entries made by the short constructor.
     */
    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public String getTeam1EmblemUrl() {
        return team1EmblemUrl;
    }

    public String getTeam2EmblemUrl() {
        return team2EmblemUrl;
    }

    /**
     * Set by both constructors, so it is the one getter readable on either shape; the values it
     * takes are decided by callers.
     */
    public int getLayoutType() {
        return layoutType;
    }

    public int getTeam1EmblemCacheVersion() {
        return team1EmblemCacheVersion;
    }

    public int getTeam2EmblemCacheVersion() {
        return team2EmblemCacheVersion;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public String getSecondHalfStarted() {
        return secondHalfStarted;
    }

    public String getSecondHalfEnded() {
        return secondHalfEnded;
    }

    public String getExStarted() {
        return exStarted;
    }

    /**
     * Stored separately from team1Name; nothing here derives one from the other.
     */
    public String getTeam1NameModified() {
        return team1NameModified;
    }

    public String getTeam2NameModified() {
        return team2NameModified;
    }

    public String getGameStartTime() {
        return gameStartTime;
    }

    /**
     * Extra and So scores are stored apart from team1Score and team2Score, and nothing here adds
     * them into those totals.
     */
    public int getTeam1ExtraScore() {
        return team1ExtraScore;
    }

    public int getTeam2ExtraScore() {
        return team2ExtraScore;
    }

    public int getTeam1SoScore() {
        return team1SoScore;
    }

    public int getTeam2SoScore() {
        return team2SoScore;
    }
}
