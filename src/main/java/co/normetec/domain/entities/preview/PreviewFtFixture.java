/*
 * Describes one fixture: a match id, two Team objects, a League, a start date as text, a colour
 * and a manager string per team, and three Integer values named pType, tournament and round. All
 * accessors store or return values as given. No date parsing, range check or null check happens
 * here.
 */
package co.normetec.domain.entities.preview;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Team;

public class PreviewFtFixture {
    /**
     * Boxed Integer fields default to null, so unboxing an unset matchId, pType, tournament or
     * round into an int throws NullPointerException.
     */
    private Integer matchId;
    private Team team1;
    private Team team2;
    private League league;
    /**
     * Kept as a String; nothing here parses it or enforces a format.
     */
    private String startdate;
    /**
     * The te1 and te2 prefixes pair these strings with team1 and team2 only by name; nothing here
     * links them.
     */
    private String te1Color;
    private String te2Color;
    private String te1Manager;
    private String te2Manager;
    private Integer pType;
    private Integer tournament;
    private Integer round;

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

    public String getTe1Manager() {
        return te1Manager;
    }

    public void setTe1Manager(String te1Manager) {
        this.te1Manager = te1Manager;
    }

    /**
     * Accessors use the field name as written, so the pair is getpType and setpType.
     */
    public Integer getpType() {
        return pType;
    }

    public void setpType(Integer pType) {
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

    public Team getTeam1() {
        return team1;
    }

    public void setTeam1(Team team1) {
        this.team1 = team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public void setTeam2(Team team2) {
        this.team2 = team2;
    }

    public League getLeague() {
        return league;
    }

    public void setLeague(League league) {
        this.league = league;
    }
}
