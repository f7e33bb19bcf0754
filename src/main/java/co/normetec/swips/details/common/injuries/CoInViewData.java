/*
 * Holds the injury lists, team names and mode flag that the fragment renders, and reports whether
 * there is anything to show.
 */
package co.normetec.swips.details.common.injuries;

import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.swips.BaseViewDataInterface;

import java.util.List;

public class CoInViewData implements BaseViewDataInterface {
    List<Injury> team1InjuryList;
    List<Injury> team2InjuryList;
    String team1Name;
    String team2Name;
    boolean teamInjury;

    public CoInViewData(List<Injury> team1InjuryList, List<Injury> team2InjuryList, String team1Name, String team2Name, boolean teamInjury) {
        this.team1InjuryList = team1InjuryList;
        this.team2InjuryList = team2InjuryList;
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.teamInjury = teamInjury;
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

    /**
     * In team mode only the first list counts, so a non-empty second list is ignored. In match
     * mode the data is empty only when both lists are null or empty; for example, an empty home
     * list with one away entry is not empty.
     */
    @Override
    public boolean isEmpty() {
        // team injury with empty team1InjuryList / vs injury with both team1InjuryList and team2InjuryList empty
        return (teamInjury && isNullOrEmpty(team1InjuryList))
                || (!teamInjury && isNullOrEmpty(team1InjuryList) && isNullOrEmpty(team2InjuryList));

    }

    /**
     * Treats null like an empty list, because team-mode data carries a null second list.
     */
    private boolean isNullOrEmpty(List<Injury> injuryList) {
        return injuryList == null || injuryList.isEmpty();
    }
}
