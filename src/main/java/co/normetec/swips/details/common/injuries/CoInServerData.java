/*
 * Carries injury lists and team names in one of two shapes. The four-argument constructor builds a
 * match record with teamInjury false. The single-list constructor builds a team record with
 * teamInjury true and leaves the second list and both names null. Readers check isTeamInjury to
 * know which fields are set.
 */
package co.normetec.swips.details.common.injuries;

import co.normetec.domain.entities.timeInvariant.Injury;

import java.util.List;

public class CoInServerData {
    List<Injury> team1InjuryList;
    List<Injury> team2InjuryList;
    String team1Name;
    String team2Name;
    boolean teamInjury;

    public CoInServerData(List<Injury> team1InjuryList, List<Injury> team2InjuryList, String team1Name, String team2Name) {
        this.team1InjuryList = team1InjuryList;
        this.team2InjuryList = team2InjuryList;
        this.team1Name = team1Name;
        this.team2Name = team2Name;

        this.teamInjury = false;
    }

    public CoInServerData(List<Injury> team1InjuryList) {
        this.team1InjuryList = team1InjuryList;

        this.teamInjury = true;
    }

    public List<Injury> getTeam1InjuryList() {
        return team1InjuryList;
    }

    public List<Injury> getTeam2InjuryList() {
        return team2InjuryList;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public boolean isTeamInjury() {
        return teamInjury;
    }
}
