/*
 * Groups the standings shapes that can belong to one league in a single holder: two flat Standings
 * lists, tournament standings, conference standings, grouped round standings, the league id and a
 * Match. It stores and returns references only, so lists are shared with the caller, unset lists
 * read null and leagueId reads 0.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.util.List;

public class AllStandings {
    List<Standings> standing;
    List<Standings> standing_team;
    List<TournamentStandings> tournament;
    /**
     * The accessors for this field are getConferenceTournamentStandingsList and
     * setConferenceTournamentStandingsList, not names built from the field.
     */
    List<TournamentConferenceStandings> conferenceStandingsList;
    /**
     * A list of lists: each inner list is a separate group of TournamentRoundStandings, so readers
     * iterate two levels, and either level can be empty or null.
     */
    List<List<TournamentRoundStandings>> listOfRoundStandingsListForWCQ;
    int leagueId;
    Match match;

    public List<List<TournamentRoundStandings>> getListOfRoundStandingsListForWCQ() {
        return listOfRoundStandingsListForWCQ;
    }

    public void setListOfRoundStandingsListForWCQ(List<List<TournamentRoundStandings>> listOfRoundStandingsListForWCQ) {
        this.listOfRoundStandingsListForWCQ = listOfRoundStandingsListForWCQ;
    }

    public List<Standings> getStanding_team() {
        return standing_team;
    }

    public void setStanding_team(List<Standings> standing_team) {
        this.standing_team = standing_team;
    }

    public List<Standings> getStanding() {
        return standing;
    }

    public void setStanding(List<Standings> standing) {
        this.standing = standing;
    }

    public List<TournamentStandings> getTournament() {
        return tournament;
    }

    public void setTournament(List<TournamentStandings> tournament) {
        this.tournament = tournament;
    }

    public List<TournamentConferenceStandings> getConferenceTournamentStandingsList() {
        return conferenceStandingsList;
    }

    public void setConferenceTournamentStandingsList(List<TournamentConferenceStandings> conferenceStandingsList) {
        this.conferenceStandingsList = conferenceStandingsList;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }
}
