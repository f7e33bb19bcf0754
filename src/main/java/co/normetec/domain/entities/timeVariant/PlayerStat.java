/*
 * Holds one record of player and match figures as plain mutable fields, each with a getter and
 * setter, so a loader can fill it and a caller can read it back. Besides the accessors, three
 * lookups pick a localized player or team name for a language code and fall back to the default
 * name. Two helpers copy a Team's names into the team1 or team2 slots, and isOngoing tests the
 * match status. Ordering comes from VaryingInfo, which compares records by their create_tmp
 * string, so every instance sorted together needs that string set.
 */
package co.normetec.domain.entities.timeVariant;

import co.normetec.domain.entities.timeInvariant.Team;

public class PlayerStat extends VaryingInfo{
    /**
     * Fields are package-private, so code in this package can read or write them without the
     * accessors. player, match, team and league hold bare numbers: nothing here loads the objects
     * they refer to, and an unset one reads as 0.
     */
    int id;
    int player;
    int match;
    int team;
    int sportType;
    /**
     * data_type and value are a free-form String pair, and nothing in this class parses value or
     * checks it against data_type.
     */
    String data_type;
    String value;
    int lineup_type;
    int pos;
    int league;
    int leagueCategory;

    /**
     * inningsPitched is kept as text, so it is stored and returned exactly as given and no
     * arithmetic is done on it.
     */
    String inningsPitched;
    String twoLetterPosition;
    /**
     * These counters, like every int field, default to 0, so a figure that was never set cannot be
     * told apart from a real zero. None is derived from another, so nothing checks, for example,
     * that hits does not exceed atBats.
     */
    int atBats;
    int runs;
    int hits;
    int rbis;
    int bbs;
    int batterStrikeOuts;
    int homeruns;

    /**
     * This second group of counters is filled independently of the first, so a record may carry
     * values in either group or in both.
     */
    int hitsAllowed;
    int runsAllowed;
    int pitcherStrikeOuts;
    int walksAllowed;
    int earnedRunsAllowed;

    /**
     * Match clock and score values are copied onto each player record. Every record for the same
     * match carries its own copy, and nothing here keeps those copies in step.
     */
    int elapsed;
    int elapsed_plus;
    int elapsedtime;
    int team1;
    int team2;
    /**
     * The plain, _extra and _so scores are separate fields and no getter adds them. A caller who
     * wants a total must sum them itself, for example team1_score 2 plus team1_score_extra 1 gives
     * 3.
     */
    int team1_score;
    int team2_score;
    int team1_score_extra;
    int team2_score_extra;
    int team1_score_so;
    int team2_score_so;
    /**
     * status_type is the field isOngoing checks; the separate status field below is not consulted
     * there.
     */
    String status_type;

    /**
     * The plain team1 and team2 names are the fallback for the _local lookups, and the _ko and _th
     * variants are returned only when they are non-empty.
     */
    String team1_name;
    String team1_name_ko;
    String team1_name_th;
    String team2_name;
    String team2_name_ko;
    String team2_name_th;

    /**
     * These match milestone markers are raw Strings, and no parsing or ordering between them is
     * done here.
     */
    String gamestarted;
    String gameended;
    String secondhalfended;
    String secondhalfstarted;
    String firsthalfended;
    String exstarted;
    String ex2ended;

    String team1_mid_name;
    String team1_short_name;

    String team2_mid_name;
    String team2_short_name;

    /**
     * This is another independent group of counters with the same 0 default as the others.
     */
    int playedMin;
    int goals;
    int assists;
    int rebounds;
    int points;

    String player_name;
    String player_name_ko;
    String player_name_th;
    String status;
    int pitchesThrown;

    /**
     * imageLink, imageCacheLevel and localName are stored and returned unchanged, and no other
     * method in this class reads them.
     */
    String imageLink;
    int imageCacheLevel;
    String localName;

    public String getGamestarted() { return gamestarted; }
    public void setGamestarted(String gamestarted) { this.gamestarted = gamestarted;}
    public String getGameended() { return gameended; }
    public void setGameended(String gameended) { this.gameended = gameended;}
    public String getSecondhalfended() { return secondhalfended; }
    public void setSecondhalfended(String secondhalfended) { this.secondhalfended = secondhalfended;}
    public String getSecondhalfstarted() { return secondhalfstarted; }
    public void setSecondhalfstarted(String secondhalfstarted) { this.secondhalfstarted = secondhalfstarted;}
    public String getFirsthalfended() { return firsthalfended; }
    public void setFirsthalfended(String firsthalfended) { this.firsthalfended = firsthalfended;}
    public String getExstarted() { return exstarted; }
    public void setExstarted(String exstarted) { this.exstarted = exstarted;}
    public String getEx2ended() { return ex2ended; }
    public void setEx2ended(String ex2ended) { this.ex2ended = ex2ended;}

    public int getPitchesThrown() { return pitchesThrown; }
    public void setPitchesThrown(int pitchesThrown) { this.pitchesThrown = pitchesThrown;}

    /**
     * sportType is stored as given, and no method here branches on it, so every group of counters
     * can be filled whatever its value.
     */
    public int getSportType() { return sportType; }
    public void setSportType(int sportType) { this.sportType = sportType;}

    public String getImageLink() { return imageLink; }
    public void setImageLink(String imageLink) { this.imageLink = imageLink;}
    public int getImageCacheLevel() { return imageCacheLevel; }
    public void setImageCacheLevel(int imageCacheLevel) { this.imageCacheLevel = imageCacheLevel;}
    public String getLocalName() { return localName; }
    public void setLocalName(String localName) { this.localName = localName;}

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public int getMatch() {
        return match;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getLineup_type() {return lineup_type;}

    public void setLineup_type(int lineup_type) {
        this.lineup_type = lineup_type;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getElapsed() {
        return elapsed;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public int getElapsed_plus() {
        return elapsed_plus;
    }

    public void setElapsed_plus(int elapsed_plus) {
        this.elapsed_plus = elapsed_plus;
    }

    public int getElapsedtime() {
        return elapsedtime;
    }

    public void setElapsedtime(int elapsedtime) {
        this.elapsedtime = elapsedtime;
    }

    public int getLeague() {
        return league;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public String getStatus_type() {
        return status_type;
    }

    public void setStatus_type(String status_type) {
        this.status_type = status_type;
    }

    public int getTeam1() {
        return team1;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public int getTeam2() {
        return team2;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }

    public int getTeam1_score() {
        return team1_score;
    }

    public void setTeam1_score(int team1_score) {
        this.team1_score = team1_score;
    }

    public int getTeam2_score() {
        return team2_score;
    }

    public void setTeam2_score(int team2_score) {
        this.team2_score = team2_score;
    }

    public int getTeam1_score_extra() {
        return team1_score_extra;
    }

    public void setTeam1_score_extra(int team1_score_extra) {
        this.team1_score_extra = team1_score_extra;
    }

    public int getTeam2_score_extra() {
        return team2_score_extra;
    }

    public void setTeam2_score_extra(int team2_score_extra) {
        this.team2_score_extra = team2_score_extra;
    }

    public int getTeam1_score_so() {
        return team1_score_so;
    }

    public void setTeam1_score_so(int team1_score_so) {
        this.team1_score_so = team1_score_so;
    }

    public int getTeam2_score_so() {
        return team2_score_so;
    }

    public void setTeam2_score_so(int team2_score_so) {
        this.team2_score_so = team2_score_so;
    }

    public int getPlayedMin() {
        return playedMin;
    }

    public void setPlayedMin(int playedMin) {
        this.playedMin = playedMin;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getRebounds() {
        return rebounds;
    }

    public void setRebounds(int rebounds) {
        this.rebounds = rebounds;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getTeam1_name() {
        return team1_name;
    }

    public void setTeam1_name(String team1_name) {
        this.team1_name = team1_name;
    }

    public String getTeam1_name_ko() {
        return team1_name_ko;
    }

    public void setTeam1_name_ko(String team1_name_ko) {
        this.team1_name_ko = team1_name_ko;
    }
    public String getTeam1_name_th() {
        return team1_name_th;
    }

    public void setTeam1_name_th(String team1_name_th) {
        this.team1_name_th = team1_name_th;
    }

    public String getTeam2_name() {
        return team2_name;
    }

    public void setTeam2_name(String team2_name) {
        this.team2_name = team2_name;
    }
    public String getTeam2_name_ko() {
        return team2_name_ko;
    }

    public void setTeam2_name_ko(String team2_name_ko) {
        this.team2_name_ko = team2_name_ko;
    }
    public String getTeam2_name_th() {
        return team2_name_th;
    }

    public void setTeam2_name_th(String team2_name_th) {
        this.team2_name_th = team2_name_th;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }
    public String getPlayer_name_ko() {
        return player_name_ko;
    }

    public void setPlayer_name_ko(String player_name_ko) {
        this.player_name_ko = player_name_ko;
    }
    public String getPlayer_name_th() {
        return player_name_th;
    }

    public void setPlayer_name_th(String player_name_th) {
        this.player_name_th = player_name_th;
    }

    // Localized names fall back to the default name when the localized one is missing or empty
    public String getPlayer_name_local(String lang){
        // The language code is compared case-sensitively, so "KO" does not match and falls through
        // to player_name. A null lang throws NullPointerException from equals before any fallback
        // is reached.
        if(lang.equals("ko") && player_name_ko != null && player_name_ko.length() > 0){
            return player_name_ko;
        }
        // This branch is reached only when the ko branch did not return. For example, lang "th"
        // with player_name_th "" skips it as well.
        if(lang.equals("th") && player_name_th != null && player_name_th.length() > 0){
            return player_name_th;
        }
        // Any other code, such as "en", ends here, and the result is null if player_name was never
        // set.
        return player_name;
    }
    /**
     * Same rule as the player lookup, applied to the team1 name fields.
     */
    public String getTeam1_name_local(String lang){
        if(lang.equals("ko") && team1_name_ko != null && team1_name_ko.length() > 0){
            return team1_name_ko;
        }
        if(lang.equals("th") && team1_name_th != null && team1_name_th.length() > 0){
            return team1_name_th;
        }
        return team1_name;
    }
    /**
     * Same rule again, applied to the team2 name fields.
     */
    public String getTeam2_name_local(String lang){
        if(lang.equals("ko") && team2_name_ko != null && team2_name_ko.length() > 0){
            return team2_name_ko;
        }
        if(lang.equals("th") && team2_name_th != null && team2_name_th.length() > 0){
            return team2_name_th;
        }
        return team2_name;
    }

    public String getInningsPitched() {
        return inningsPitched;
    }

    public void setInningsPitched(String inningsPitched) {
        this.inningsPitched = inningsPitched;
    }

    public String getTwoLetterPosition() {
        return twoLetterPosition;
    }

    public void setTwoLetterPosition(String twoLetterPosition) {
        this.twoLetterPosition = twoLetterPosition;
    }

    public int getAtBats() {
        return atBats;
    }

    public void setAtBats(int atBats) {
        this.atBats = atBats;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getRbis() {
        return rbis;
    }

    public void setRbis(int rbis) {
        this.rbis = rbis;
    }

    public int getBbs() {
        return bbs;
    }

    public void setBbs(int bbs) {
        this.bbs = bbs;
    }

    public int getBatterStrikeOuts() {
        return batterStrikeOuts;
    }

    public void setBatterStrikeOuts(int batterStrikeOuts) {
        this.batterStrikeOuts = batterStrikeOuts;
    }

    public int getHomeruns() {
        return homeruns;
    }

    public void setHomeruns(int homeruns) {
        this.homeruns = homeruns;
    }

    public int getHitsAllowed() {
        return hitsAllowed;
    }

    public void setHitsAllowed(int hitsAllowed) {
        this.hitsAllowed = hitsAllowed;
    }

    public int getRunsAllowed() {
        return runsAllowed;
    }

    public void setRunsAllowed(int runsAllowed) {
        this.runsAllowed = runsAllowed;
    }

    public int getPitcherStrikeOuts() {
        return pitcherStrikeOuts;
    }

    public void setPitcherStrikeOuts(int pitcherStrikeOuts) {
        this.pitcherStrikeOuts = pitcherStrikeOuts;
    }

    public int getWalksAllowed() {
        return walksAllowed;
    }

    public void setWalksAllowed(int walksAllowed) {
        this.walksAllowed = walksAllowed;
    }

    public int getEarnedRunsAllowed() {
        return earnedRunsAllowed;
    }

    public void setEarnedRunsAllowed(int earnedRunsAllowed) {
        this.earnedRunsAllowed = earnedRunsAllowed;
    }

    public String getStatus() { return status;}

    public void setStatus(String status) { this.status = status;}

    public String getTeam1_mid_name() {
        return team1_mid_name;
    }
    public void setTeam1_mid_name(String team1_mid_name) {
        this.team1_mid_name = team1_mid_name;
    }
    public String getTeam1_short_name() {
        return team1_short_name;
    }
    public void setTeam1_short_name(String team1_short_name) {
        this.team1_short_name = team1_short_name;
    }

    public String getTeam2_mid_name() {
        return team2_mid_name;
    }
    public void setTeam2_mid_name(String team2_mid_name) {
        this.team2_mid_name = team2_mid_name;
    }
    public String getTeam2_short_name() {
        return team2_short_name;
    }
    public void setTeam2_short_name(String team2_short_name) {
        this.team2_short_name = team2_short_name;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

    /**
     * Fills the team1 slots with the names Team returns for lang, so team1 holds the home side.
     * The team1 number, team1_name_ko and team1_name_th are left unchanged, and a null team throws
     * NullPointerException.
     */
    public void setHomeTeamInfo(Team team, String lang){
        // The localized text goes into team1_name, so a later getTeam1_name_local("ko") still
        // prefers a non-empty team1_name_ko set earlier over this value.
        setTeam1_name(team.getNameLocal(lang));
        setTeam1_short_name(team.getShort_name(lang));
        setTeam1_mid_name(team.getMidNameLocal(lang));
    }

    /**
     * Mirror of setHomeTeamInfo for the team2 slots, which hold the away side; the matching fields
     * are left untouched in the same way.
     */
    public void setAwayTeamInfo(Team team, String lang){
        setTeam2_name(team.getNameLocal(lang));
        setTeam2_short_name(team.getShort_name(lang));
        setTeam2_mid_name(team.getMidNameLocal(lang));
    }

    /**
     * True only for the exact, case-sensitive status_type "inprogress"; null, "InProgress" or any
     * other value gives false.
     */
    public boolean isOngoing(){
        return (status_type != null && status_type.equals("inprogress") );
    }
}
