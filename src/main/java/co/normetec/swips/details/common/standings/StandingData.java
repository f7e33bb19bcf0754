/*
 * Keeps the last standings result in one object. setStandingData stores the standings lists, the
 * league and both team ids together and clears isNone, and the getters hand back the same
 * references. Until setStandingData is called, isNone is true, the lists and league are null and
 * both ids are 0. Nothing here sets isNone back to true.
 */
package co.normetec.swips.details.common.standings;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;

import java.util.List;

public class StandingData {
    private static StandingData standingData;

    private List<TournamentRoundStandings> tournamentRoundStandingsList;
    private List<Standings> standings;
    private League league;
    private int homeTeamId;
    private int awayTeamId;
    private boolean isNone = true;

    public StandingData() {
        standings = null;
        tournamentRoundStandingsList = null;
        league = null;
    }

    /**
     * The lists are stored by reference, so later changes the caller makes to those lists are
     * visible through the getters.
     */
    public void setStandingData(List<Standings> standings, List<TournamentRoundStandings> tournamentRoundStandingsList, League league, int homeTeamId, int awayTeamId) {
        this.standings = standings;
        this.tournamentRoundStandingsList = tournamentRoundStandingsList;
        this.league = league;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        isNone = false;
    }

    public boolean isNone() {
        return isNone;
    }

    public List<Standings> getStandings() {
        return standings;
    }

    public List<TournamentRoundStandings> getTournamentRoundStandingsList() {
        return tournamentRoundStandingsList;
    }

    public League getLeague() {
        return league;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }
}
