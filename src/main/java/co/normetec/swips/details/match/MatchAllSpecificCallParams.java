/*
 * Holds a match id, league id and sport id as one value. equals compares all three ids and
 * hashCode mixes all three, so two instances with the same ids act as the same key in hash-based
 * collections.
 */
package co.normetec.swips.details.match;

public class MatchAllSpecificCallParams {
    int matchId;
    int leagueId;
    int sportId;

    public MatchAllSpecificCallParams(int matchId, int leagueId, int sportId) {

        this.matchId = matchId;
        this.leagueId = leagueId;
        this.sportId = sportId;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getSportId() {
        return sportId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MatchAllSpecificCallParams)) {return false;}
        MatchAllSpecificCallParams params = (MatchAllSpecificCallParams) obj;
        return this.matchId == params.getMatchId()
                && this.leagueId == params.getLeagueId()
                && this.sportId == params.getSportId();
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 mix, so the order of the ids matters: ids 5, 2, 1 give
        // (5*31+2)*31+1 = 4868.
        int result = matchId;
        result = 31 * result + leagueId;
        result = 31 * result + sportId;
        return result;
    }
}
