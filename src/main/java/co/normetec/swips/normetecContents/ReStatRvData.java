/*
 * Carries two teams and their recent-rank and recent-result arrays to one row of the preview list.
 * The arrays are kept by reference and not copied, so a change made to an array after construction
 * shows through the getters. Nothing here checks that the arrays are non-null or of equal length.
 */
package co.normetec.swips.normetecContents;

import co.normetec.domain.entities.timeInvariant.Team;

public class ReStatRvData {

    Team team1;
    Team team2;
    int[] team1RecentRanks;
    int[] team2RecentRanks;
    int[] team1RecentResults;
    int[] team2RecentResults;

    public ReStatRvData(Team team1, Team team2, int[] team1RecentRanks, int[]team2RecentRanks,
                        int[] team1RecentResults, int[] team2RecentResults){
        this.team1 = team1;
        this.team2 = team2;
        this.team1RecentRanks = team1RecentRanks;
        this.team2RecentRanks = team2RecentRanks;
        this.team1RecentResults = team1RecentResults;
        this.team2RecentResults = team2RecentResults;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public int[] getTeam1RecentRanks() {
        return team1RecentRanks;
    }

    public int[] getTeam2RecentRanks() {
        return team2RecentRanks;
    }

    public int[] getTeam1RecentResults() {
        return team1RecentResults;
    }

    public int[] getTeam2RecentResults() {
        return team2RecentResults;
    }
}
