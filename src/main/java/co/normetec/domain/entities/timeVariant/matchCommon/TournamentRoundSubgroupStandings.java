/*
 * Holds the matchups of one conference subgroup within a round, plus its subgroup and round names.
 * TournamentRoundStandings fills it by appending to the list returned by the getter.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TournamentRoundSubgroupStandings implements Serializable {
    List<TournamentVsStandings> tournamentVsStandingsList = new ArrayList<>();
    String subgroupName = "";
    /**
     * Both names start as "", the value that makes TournamentRoundStandings fill them from the
     * first entry added.
     */
    String roundName = "";

    public List<TournamentVsStandings> getTournamentVsStandingsList() {
        return tournamentVsStandingsList;
    }

    public String getSubgroupName() {
        return subgroupName;
    }

    public void setSubgroupName(String subgroupName) {
        this.subgroupName = subgroupName;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }
}
