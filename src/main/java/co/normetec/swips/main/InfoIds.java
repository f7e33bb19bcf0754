/*
 * Holds four optional id arrays: league, team, player and match.
 */
package co.normetec.swips.main;

public class InfoIds {
    int[] leagueIds;
    int[] teamIds;
    int[] playerIds;
    int[] matchIds;

    public InfoIds(int[] leagueIds, int[] teamIds, int[] playerIds, int[] matchIds) {
        this.leagueIds = leagueIds;
        this.teamIds = teamIds;
        this.playerIds = playerIds;
        this.matchIds = matchIds;
    }

    // type 0 = league, 1 = team, 2 = player
    public InfoIds(int type, int value) {

        switch (type) {
            case 0: {
                leagueIds = new int[]{value};
            }
            break;
            case 1: {
                teamIds = new int[]{value};
            }
            break;
            case 2: {
                playerIds = new int[]{value};
            }
            break;

        }
    }

    public int[] getLeagueIds() {
        return leagueIds;
    }

    public int[] getTeamIds() {
        return teamIds;
    }

    public int[] getPlayerIds() {
        return playerIds;
    }

    public int[] getMatchIds() {
        return matchIds;
    }
}
