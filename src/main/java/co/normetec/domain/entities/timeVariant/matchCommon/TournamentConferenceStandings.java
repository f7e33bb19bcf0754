/*
 * Groups the round-by-round standings of one tournament conference as a single list, stored and
 * returned without copying.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.util.List;

public class TournamentConferenceStandings {

    List<TournamentRoundStandings> tournamentRoundStandingsList;

    public List<TournamentRoundStandings> getTournamentRoundStandingsList() {
        return tournamentRoundStandingsList;
    }

    public void setTournamentRoundStandingsList(List<TournamentRoundStandings> tournamentRoundStandingsList) {
        this.tournamentRoundStandingsList = tournamentRoundStandingsList;
    }
}
