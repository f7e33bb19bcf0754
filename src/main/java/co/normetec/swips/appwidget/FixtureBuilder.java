/*
 * Collects the fields of one match row through chained setters and hands them to
 * SwipsWidgetFixtures in a single constructor call. The layout type is fixed when the builder is
 * made and has no setter; every other field starts at 0 or an empty string, so anything never set
 * reaches the result with that default. Because build reads the current fields each time, one
 * builder can be built repeatedly, and each call yields a separate object.
 */
package co.normetec.swips.appwidget;

public class FixtureBuilder {
    /**
     * Numeric fields default to 0, so in the built object an unset id, score or time cannot be
     * told apart from a real zero.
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
    /**
     * Assigned only by the constructor, so every object built from one builder carries the same
     * layout type.
     */
    private int layoutType = 0;

    /**
     * String fields default to empty rather than null, so getters on the result return an empty
     * string for unset text unless a setter was given null, which replaces the default.
     */
    private String startDate = "";
    private String gameStartTime = "";
    private String secondHalfStarted = "";
    private String secondHalfEnded = "";
    private String exStarted = "";
    private String team1Name = "";
    private String team2Name = "";
    private String team1NameModified = "";
    private String team2NameModified = "";
    private String team1EmblemUrl = "";
    private String team2EmblemUrl = "";
    private String statusType = "";

    /**
     * Package-private, like the setters and build, so only classes in this package can create and
     * fill a builder.
     */
    FixtureBuilder(int layoutType){
        this.layoutType = layoutType;
    }

    /**
     * Each setter overwrites its field and returns this builder so calls can chain; setting a
     * field twice keeps the last value.
     */
    FixtureBuilder setTeam1Id(int team1Id) {
        this.team1Id = team1Id;
        return this;
    }

    FixtureBuilder setTeam2Id(int team2Id) {
        this.team2Id = team2Id;
        return this;
    }

    FixtureBuilder setTeam1Score(int team1Score) {
        this.team1Score = team1Score;
        return this;
    }

    FixtureBuilder setTeam2Score(int team2Score) {
        this.team2Score = team2Score;
        return this;
    }

    FixtureBuilder setMatchId(int matchId) {
        this.matchId = matchId;
        return this;
    }

    FixtureBuilder setLeagueId(int leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    FixtureBuilder setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
        return this;
    }

    FixtureBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    FixtureBuilder setElapsed(int elapsed) {
        this.elapsed = elapsed;
        return this;
    }

    FixtureBuilder setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
        return this;
    }

    FixtureBuilder setSportType(int sportType) {
        this.sportType = sportType;
        return this;
    }

    FixtureBuilder setTeam1EmblemCacheVersion(int team1EmblemCacheVersion) {
        this.team1EmblemCacheVersion = team1EmblemCacheVersion;
        return this;
    }

    FixtureBuilder setTeam2EmblemCacheVersion(int team2EmblemCacheVersion) {
        this.team2EmblemCacheVersion = team2EmblemCacheVersion;
        return this;
    }

    /**
     * Stores the argument as it is, with no trimming, parsing or null check; the same holds for
     * every String setter.
     */
    FixtureBuilder setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    FixtureBuilder setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
        return this;
    }

    FixtureBuilder setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
        return this;
    }

    FixtureBuilder setTeam1EmblemUrl(String team1EmblemUrl) {
        this.team1EmblemUrl = team1EmblemUrl;
        return this;
    }

    FixtureBuilder setTeam2EmblemUrl(String team2EmblemUrl) {
        this.team2EmblemUrl = team2EmblemUrl;
        return this;
    }

    FixtureBuilder setStatusType(String statusType) {
        this.statusType = statusType;
        return this;
    }

    FixtureBuilder setElapsedPlus(int elapsedPlus) {
        this.elapsedPlus = elapsedPlus;
        return this;
    }

    FixtureBuilder setSecondHalfStarted(String secondHalfStarted) {
        this.secondHalfStarted = secondHalfStarted;
        return this;
    }

    FixtureBuilder setSecondHalfEnded(String secondHalfEnded) {
        this.secondHalfEnded = secondHalfEnded;
        return this;
    }

    FixtureBuilder setExStarted(String exStarted) {
        this.exStarted = exStarted;
        return this;
    }

    FixtureBuilder setTeam1NameModified(String team1NameModified) {
        this.team1NameModified = team1NameModified;
        return this;
    }

    FixtureBuilder setTeam2NameModified(String team2NameModified) {
        this.team2NameModified = team2NameModified;
        return this;
    }

    FixtureBuilder setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
        return this;
    }

    FixtureBuilder setGameStartTime(String gameStartTime) {
        this.gameStartTime = gameStartTime;
        return this;
    }

    /**
     * Both So scores and both extra scores are separate fields from team1Score and team2Score;
     * setting one leaves the others unchanged.
     */
    FixtureBuilder setTeam1SoScore(int team1SoScore) {
        this.team1SoScore = team1SoScore;
        return this;
    }

    FixtureBuilder setTeam2SoScore(int team2SoScore) {
        this.team2SoScore = team2SoScore;
        return this;
    }

    FixtureBuilder setTeam1ExtraScore(int team1ExtraScore) {
        this.team1ExtraScore = team1ExtraScore;
        return this;
    }

    FixtureBuilder setTeam2ExtraScore(int team2ExtraScore) {
        this.team2ExtraScore = team2ExtraScore;
        return this;
    }

    /**
     * Passes all 32 values by position into the long SwipsWidgetFixtures constructor, whose order
     * differs from the field order here: timeDiff and gameStartTime come last, and statusType
     * comes before the second-half strings. Swapping two neighbouring arguments of the same type
     * would still compile and silently store values in the wrong fields, so any change must match
     * the constructor parameter by parameter.
     */
    SwipsWidgetFixtures build() {
        return new SwipsWidgetFixtures(team1Id, team2Id, team1Score, team2Score, team1ExtraScore, team2ExtraScore, team1SoScore, team2SoScore, matchId, leagueId, leagueCategory, status, elapsed, elapsedTime, elapsedPlus, sportType, team1EmblemCacheVersion, team2EmblemCacheVersion, layoutType, startDate, team1Name, team2Name, team1NameModified, team2NameModified, team1EmblemUrl, team2EmblemUrl, statusType, secondHalfStarted, secondHalfEnded, exStarted, timeDiff, gameStartTime);
    }
}
