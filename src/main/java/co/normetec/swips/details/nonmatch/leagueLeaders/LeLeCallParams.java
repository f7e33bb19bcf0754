/*
 * Holds the league-leaders request values, storing the integer league id as its decimal string and
 * the sport as given.
 */
package co.normetec.swips.details.nonmatch.leagueLeaders;

public class LeLeCallParams {
    String leagueId;
    int sport;

    public LeLeCallParams(int leagueId, int sport) {
        this.leagueId = String.valueOf(leagueId);
        this.sport = sport;
    }


    public String getLeagueId() {
        return leagueId;
    }

    public int getSport() {
        return sport;
    }
}
