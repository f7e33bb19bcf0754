/*
 * Holds one tournament round: its matchup entries, cached counts, the ids of teams playing, and an
 * optional split into subgroups by conference. divideListTournamentVsStandingsInRoundsByConf sorts
 * a list of matchups and appends them to subgroups, calling
 * addThisTournamentVsStandingsToEndOfLastRoundSubgroupStandings for each one. That method always
 * writes to the last subgroup, so a subgroup must exist before it is called. The counts are cached
 * fields that change only when updateTournamentVsStandingsListNum is called.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TournamentRoundStandings implements Serializable {
    /**
     * Starts as an empty list and has no setter, so callers fill it through the getter and then
     * refresh the counts.
     */
    List<TournamentVsStandings> tournamentVsStandingsList = new ArrayList<>();
    /**
     * Cached values, correct only as of the last updateTournamentVsStandingsListNum call.
     */
    int numTournamentVsStandings = 0;
    int numTournamentStandingsInCurrentRound = 0;
    List<Integer> allTeamsInThisRound = new ArrayList<>();
    List<TournamentRoundSubgroupStandings> tournamentRoundSubgroupStandingsList = new ArrayList<>(); // if it's not separated in sub groups, it's empty
    String roundName = "";

    /**
     * Works on the argument and not on the field of the same name, returning a new list with two
     * ids per matchup (team1, then team2). Duplicates are kept, so a team in two matchups appears
     * twice.
     */
    public List<Integer> getListOfTeamsPlayingInThisRound (List<TournamentVsStandings> tournamentVsStandingsList) {
        List<Integer> allTeamsInThisRound = new ArrayList<>();
        for (int i=0; i<tournamentVsStandingsList.size(); i++) {
            TournamentVsStandings tournamentVsStandings = tournamentVsStandingsList.get(i);
            allTeamsInThisRound.add(tournamentVsStandings.getTeam1());
            allTeamsInThisRound.add(tournamentVsStandings.getTeam2());
        }

        return allTeamsInThisRound;
    }

    // Sorts the list and starts a new subgroup whenever the conference changes.
    public void divideListTournamentVsStandingsInRoundsByConf (List<TournamentVsStandings> tournamentVsStandings) {

        // A null or empty list is a no-op and creates no subgroup.
        if(tournamentVsStandings != null && tournamentVsStandings.size()>0) {

            // Sorts the caller's list in place using TournamentVsStandings' natural order. Entries
            // with the same conference fall into one subgroup only if that order places them next
            // to each other.
            Collections.sort(tournamentVsStandings);

            TournamentVsStandings tournamentVsStandingsToCompare = tournamentVsStandings.get(0);
            // The first subgroup is created before the first add, because the add method reads the
            // last subgroup in the list. Subgroups are appended and never cleared, so a second
            // call adds more subgroups.
            TournamentRoundSubgroupStandings tournamentRoundSubgroupStandingsCurrent = new TournamentRoundSubgroupStandings();
            tournamentRoundSubgroupStandingsList.add(tournamentRoundSubgroupStandingsCurrent);
            addThisTournamentVsStandingsToEndOfLastRoundSubgroupStandings(tournamentVsStandingsToCompare);

            for(int i = 1; i < tournamentVsStandings.size(); i++) {

                TournamentVsStandings tournamentVsStandingsCurrent = tournamentVsStandings.get(i);

                // Each entry's getConf must be non-null. Example: after sorting, conferences A, A,
                // B give two subgroups holding 2 entries and 1 entry.
                if (!tournamentVsStandingsCurrent.getConf().equals(tournamentVsStandingsToCompare.getConf())) {
                    tournamentRoundSubgroupStandingsList.add(new TournamentRoundSubgroupStandings());
                }

                addThisTournamentVsStandingsToEndOfLastRoundSubgroupStandings(tournamentVsStandingsCurrent);

                tournamentVsStandingsToCompare = tournamentVsStandingsCurrent;

            }
        }

    }

    public void addThisTournamentVsStandingsToEndOfLastRoundSubgroupStandings(TournamentVsStandings tournamentVsStandings) {
        // Calling this on an empty subgroup list throws IndexOutOfBoundsException from
        // ArrayList.get(-1).
        TournamentRoundSubgroupStandings tournamentRoundSubgroupStandings = tournamentRoundSubgroupStandingsList.get(tournamentRoundSubgroupStandingsList.size()-1);
        tournamentRoundSubgroupStandings.getTournamentVsStandingsList().add(tournamentVsStandings);

        // A new subgroup's roundName starts as "", so naming happens on its first add. The names
        // come from the first inner standings entry, whose list must be non-empty; later adds
        // leave them unchanged.
        if(tournamentRoundSubgroupStandings.getRoundName() == null || tournamentRoundSubgroupStandings.getRoundName().equals("")) {
            tournamentRoundSubgroupStandings.setRoundName(tournamentVsStandings.getVsTournamentStandingsList().get(0).getRound());
            tournamentRoundSubgroupStandings.setSubgroupName(tournamentVsStandings.getVsTournamentStandingsList().get(0).getConf());
        }
    }

    public List<TournamentVsStandings> getTournamentVsStandingsList() {
        return tournamentVsStandingsList;
    }

    /**
     * Call this after changing tournamentVsStandingsList; otherwise the count getters return stale
     * values.
     */
    public void updateTournamentVsStandingsListNum() {
        numTournamentVsStandings = tournamentVsStandingsList.size();
        numTournamentStandingsInCurrentRound = countNumTournamentStandingsInCurrentRound(tournamentVsStandingsList);
    }

    public List<TournamentRoundSubgroupStandings> getTournamentRoundSubgroupStandingsList() {
        return tournamentRoundSubgroupStandingsList;
    }

    public int getNumTournamentVsStandings() { return numTournamentVsStandings;  }

    public void setNumTournamentVsStandings(int numTournamentVsStandings) {
        this.numTournamentVsStandings = numTournamentVsStandings;
    }

    public List<Integer> getAllTeamsInThisRound() {
        return allTeamsInThisRound;
    }

    public void setAllTeamsInThisRound(List<Integer> allTeamsInThisRound) {
        this.allTeamsInThisRound = allTeamsInThisRound;
    }

    /**
     * Adds up getNumTournamentStandings over the given list; an empty list gives 0.
     */
    public int countNumTournamentStandingsInCurrentRound(List<TournamentVsStandings> tournamentVsStandingsList) {
        int numTournamentStandingsInCurrentRound = 0;
        for(int i=0; i<tournamentVsStandingsList.size(); i++) {
            numTournamentStandingsInCurrentRound += tournamentVsStandingsList.get(i).getNumTournamentStandings();
        }
        return numTournamentStandingsInCurrentRound;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }
}
