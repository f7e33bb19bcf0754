/*
 * Holds one player's season statistics as Gson reads them from a single flat JSON object that
 * mixes upper-case abbreviated keys such as AB, ERA and PPG with lower-case keys such as goals,
 * cleansheets and ycards. Each field is bound to its key by @SerializedName, and key matching is
 * exact and case-sensitive, so every key must arrive in the case shown. Counts are boxed Integer
 * and rates boxed Double, so every stat the response leaves out stays null. Most accessors are
 * named after the JSON key rather than the field, so getAB returns atBats.
 */
package co.normetec.data.retrofit.model.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalSeasonStatWeb {

    /**
     * Upper-case keys map to descriptive field names while their accessors keep the key's spelling
     * (getAB, setAB), so search by key when tracing a value through the code.
     */
    @SerializedName("AB")
    @Expose
    private Integer atBats;
    /**
     * Rates and per-game values are Double: Gson reads a JSON integer such as 3 into 3.0 here,
     * whereas an Integer field given 3.5 fails to parse instead of truncating.
     */
    @SerializedName("APG")
    @Expose
    private Double assistsPerGame;
    /**
     * Values are stored as the server computed them; nothing here recomputes or rounds, so an AVG
     * of 0.3125 stays 0.3125.
     */
    @SerializedName("AVG")
    @Expose
    private Double battingAverage;
    @SerializedName("BB")
    @Expose
    private Integer walks;
    @SerializedName("BPG")
    @Expose
    private Double blocksPerGame;
    @SerializedName("ER")
    @Expose
    private Integer earnedRuns;
    @SerializedName("ERA")
    @Expose
    private Double earnedRunAverage;
    @SerializedName("FGPCT")
    @Expose
    private Double fieldGoalPercentage;
    @SerializedName("FTPCT")
    @Expose
    private Double freeThrowPercentage;
    @SerializedName("GP")
    @Expose
    private Integer gamesPlayed;
    @SerializedName("GS")
    @Expose
    private Integer gamesStarted;
    @SerializedName("H")
    @Expose
    private Integer hits;
    @SerializedName("HOLD")
    @Expose
    private Integer holds;
    @SerializedName("HR")
    @Expose
    private Integer homeRuns;
    @SerializedName("L")
    @Expose
    private Integer losses;
    @SerializedName("OBP")
    @Expose
    private Double onBasePercentage;
    @SerializedName("OPS")
    @Expose
    private Double onBasePlusSlugging;
    @SerializedName("OUTS")
    @Expose
    private Integer outs;
    @SerializedName("R")
    @Expose
    private Integer runs;
    @SerializedName("RBI")
    @Expose
    private Integer runsBattedIn;
    @SerializedName("SB")
    @Expose
    private Integer stolenBases;
    /**
     * The key SEC maps to the field sec and is reached through getSEC and setSEC.
     */
    @SerializedName("SEC")
    @Expose
    private Integer sec;
    @SerializedName("SLG")
    @Expose
    private Double sluggingPercentage;
    @SerializedName("SO")
    @Expose
    private Integer strikeouts;
    @SerializedName("SV")
    @Expose
    private Integer saves;
    @SerializedName("SVB")
    @Expose
    private Integer savesBlown;
    @SerializedName("W")
    @Expose
    private Integer wins;
    @SerializedName("WHIP")
    @Expose
    private Double walksHitsPerInningPitched;
    @SerializedName("assists")
    @Expose
    private Integer assists;
    @SerializedName("cleansheets")
    @Expose
    private Integer cleansheets;
    @SerializedName("conceded")
    @Expose
    private Integer conceded;
    @SerializedName("goals")
    @Expose
    private Integer goals;
    /**
     * league, team, tournament, player and rank are Integer keys; a non-numeric value for any of
     * them fails the parse of the whole object.
     */
    @SerializedName("league")
    @Expose
    private Integer league;
    /**
     * min is read as an Integer, so a fractional value such as 90.5 makes Gson fail rather than
     * drop the fraction.
     */
    @SerializedName("min")
    @Expose
    private Integer min;
    @SerializedName("played")
    @Expose
    private Integer played;
    @SerializedName("playedlineup")
    @Expose
    private Integer playedlineup;
    @SerializedName("player")
    @Expose
    private Integer player;
    @SerializedName("rank")
    @Expose
    private Integer rank;
    /**
     * season is the only String field in this class, so its format is whatever the server sends.
     */
    @SerializedName("season")
    @Expose
    private String season;
    @SerializedName("team")
    @Expose
    private Integer team;
    /**
     * THREEPPCT is upper-case in the JSON although it sits among lower-case keys here; its
     * accessors keep that spelling as getTHREEPPCT and setTHREEPPCT.
     */
    @SerializedName("THREEPPCT")
    @Expose
    private Double threePointPercentage;
    @SerializedName("tournament")
    @Expose
    private Integer tournament;
    /**
     * TO and PF are Integer counts, while the neighbouring RPG, PPG and SPG are Double per-game
     * values.
     */
    @SerializedName("TO")
    @Expose
    private Integer turnovers;
    @SerializedName("PF")
    @Expose
    private Integer personalFouls;
    @SerializedName("RPG")
    @Expose
    private Double reboundsPerGame;
    @SerializedName("PPG")
    @Expose
    private Double pointsPerGame;
    @SerializedName("SPG")
    @Expose
    private Double stealsPerGame;
    /**
     * The key ycards maps to the field yellowCards, but the accessors follow the key and are named
     * getYcards and setYcards.
     */
    @SerializedName("ycards")
    @Expose
    private Integer yellowCards;

    /**
     * No args constructor for use in serialization
     */
    public PersonalSeasonStatWeb() {
    }

    /**
     * Accessors only return or assign the boxed field: a missing stat comes back as null, and
     * unboxing it into an int throws NullPointerException.
     */
    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getLeague() {
        return league;
    }

    public void setLeague(Integer league) {
        this.league = league;
    }

    public Integer getPlayed() {
        return played;
    }

    public void setPlayed(Integer played) {
        this.played = played;
    }

    public Integer getPlayedlineup() {
        return playedlineup;
    }

    public void setPlayedlineup(Integer playedlineup) {
        this.playedlineup = playedlineup;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public Integer getTournament() {
        return tournament;
    }

    public void setTournament(Integer tournament) {
        this.tournament = tournament;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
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

    public Integer getCleansheets() {
        return cleansheets;
    }

    public void setCleansheets(Integer cleansheets) {
        this.cleansheets = cleansheets;
    }

    public Integer getGoals() {
        return goals;
    }

    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    public Integer getConceded() {
        return conceded;
    }

    public void setConceded(Integer conceded) {
        this.conceded = conceded;
    }

    public Integer getTeam() {
        return team;
    }

    public void setTeam(Integer team) {
        this.team = team;
    }

    public Integer getYcards() {
        return yellowCards;
    }

    public void setYcards(Integer yellowCards) {
        this.yellowCards = yellowCards;
    }

    /**
     * getOUTS returns outs as an Integer count, unlike rate fields such as ERA that are Double.
     */
    public Integer getOUTS() {
        return outs;
    }

    public void setOUTS(Integer outs) {
        this.outs = outs;
    }

    public Integer getGS() {
        return gamesStarted;
    }

    public void setGS(Integer gamesStarted) {
        this.gamesStarted = gamesStarted;
    }

    public Integer getBB() {
        return walks;
    }

    public void setBB(Integer walks) {
        this.walks = walks;
    }

    public Integer getGP() {
        return gamesPlayed;
    }

    public void setGP(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public Integer getHR() {
        return homeRuns;
    }

    public void setHR(Integer homeRuns) {
        this.homeRuns = homeRuns;
    }

    public Integer getH() {
        return hits;
    }

    public void setH(Integer hits) {
        this.hits = hits;
    }

    public Integer getSVB() {
        return savesBlown;
    }

    public void setSVB(Integer savesBlown) {
        this.savesBlown = savesBlown;
    }

    public Integer getL() {
        return losses;
    }

    public void setL(Integer losses) {
        this.losses = losses;
    }

    public Integer getSV() {
        return saves;
    }

    public void setSV(Integer saves) {
        this.saves = saves;
    }

    public Integer getR() {
        return runs;
    }

    public void setR(Integer runs) {
        this.runs = runs;
    }

    public Integer getSO() {
        return strikeouts;
    }

    public void setSO(Integer strikeouts) {
        this.strikeouts = strikeouts;
    }

    /**
     * getERA returns null when the response had no ERA key; no default is substituted.
     */
    public Double getERA() {
        return earnedRunAverage;
    }

    public void setERA(Double earnedRunAverage) {
        this.earnedRunAverage = earnedRunAverage;
    }

    public Integer getW() {
        return wins;
    }

    public void setW(Integer wins) {
        this.wins = wins;
    }

    public Integer getHOLD() {
        return holds;
    }

    public void setHOLD(Integer holds) {
        this.holds = holds;
    }

    public Double getWHIP() {
        return walksHitsPerInningPitched;
    }

    public void setWHIP(Double walksHitsPerInningPitched) {
        this.walksHitsPerInningPitched = walksHitsPerInningPitched;
    }

    public Integer getER() {
        return earnedRuns;
    }

    public void setER(Integer earnedRuns) {
        this.earnedRuns = earnedRuns;
    }

    public Double getSLG() {
        return sluggingPercentage;
    }

    public void setSLG(Double sluggingPercentage) {
        this.sluggingPercentage = sluggingPercentage;
    }

    public Integer getAB() {
        return atBats;
    }

    public void setAB(Integer atBats) {
        this.atBats = atBats;
    }

    public Double getOPS() {
        return onBasePlusSlugging;
    }

    public void setOPS(Double onBasePlusSlugging) {
        this.onBasePlusSlugging = onBasePlusSlugging;
    }

    public Integer getRBI() {
        return runsBattedIn;
    }

    public void setRBI(Integer runsBattedIn) {
        this.runsBattedIn = runsBattedIn;
    }

    public Integer getSB() {
        return stolenBases;
    }

    public void setSB(Integer stolenBases) {
        this.stolenBases = stolenBases;
    }

    /**
     * AVG, OBP, SLG and OPS are independent fields; the class never derives OPS from OBP and SLG,
     * so the four keep whatever values the server sent, even if they disagree.
     */
    public Double getAVG() {
        return battingAverage;
    }

    public void setAVG(Double battingAverage) {
        this.battingAverage = battingAverage;
    }

    public Double getOBP() {
        return onBasePercentage;
    }

    public void setOBP(Double onBasePercentage) {
        this.onBasePercentage = onBasePercentage;
    }

    public Double getPPG() {
        return pointsPerGame;
    }

    public void setPPG(Double pointsPerGame) {
        this.pointsPerGame = pointsPerGame;
    }

    public Double getBPG() {
        return blocksPerGame;
    }

    public void setBPG(Double blocksPerGame) {
        this.blocksPerGame = blocksPerGame;
    }

    public Double getTHREEPPCT() {
        return threePointPercentage;
    }

    public void setTHREEPPCT(Double threePointPercentage) {
        this.threePointPercentage = threePointPercentage;
    }

    public Integer getTO() {
        return turnovers;
    }

    public void setTO(Integer turnovers) {
        this.turnovers = turnovers;
    }

    public Integer getPF() {
        return personalFouls;
    }

    public void setPF(Integer personalFouls) {
        this.personalFouls = personalFouls;
    }

    public Double getRPG() {
        return reboundsPerGame;
    }

    public void setRPG(Double reboundsPerGame) {
        this.reboundsPerGame = reboundsPerGame;
    }

    /**
     * getSEC returns sec unchanged; no unit conversion is applied.
     */
    public Integer getSEC() {
        return sec;
    }

    public void setSEC(Integer sec) {
        this.sec = sec;
    }

    /**
     * Percentage fields keep the server's scale: 45.2 and 0.452 are both stored unchanged, so
     * callers must know which scale the response uses before formatting.
     */
    public Double getFGPCT() {
        return fieldGoalPercentage;
    }

    public void setFGPCT(Double fieldGoalPercentage) {
        this.fieldGoalPercentage = fieldGoalPercentage;
    }

    public Double getAPG() {
        return assistsPerGame;
    }

    public void setAPG(Double assistsPerGame) {
        this.assistsPerGame = assistsPerGame;
    }

    public Double getFTPCT() {
        return freeThrowPercentage;
    }

    public void setFTPCT(Double freeThrowPercentage) {
        this.freeThrowPercentage = freeThrowPercentage;
    }

    public Double getSPG() {
        return stealsPerGame;
    }

    /**
     * Like every setter in this class, setSPG assigns without validation, so negative values and
     * null are accepted.
     */
    public void setSPG(Double stealsPerGame) {
        this.stealsPerGame = stealsPerGame;
    }

}
