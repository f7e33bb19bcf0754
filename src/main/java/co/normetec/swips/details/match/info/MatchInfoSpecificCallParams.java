/*
 * Holds a match id and a sport id as the parameters of a match info call, with equality on both
 * ids.
 */
package co.normetec.swips.details.match.info;

public class MatchInfoSpecificCallParams {
    int matchId;
    int sportId;

    public MatchInfoSpecificCallParams(int matchId, int sportId) {
        this.matchId = matchId;
        this.sportId = sportId;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    /**
     * This is true only for another instance whose match and sport ids both match. Null fails the
     * instanceof check.
     */
    @Override
    public boolean equals(Object params) {
        return params instanceof MatchInfoSpecificCallParams && matchId == ((MatchInfoSpecificCallParams) params).getMatchId() && sportId == ((MatchInfoSpecificCallParams) params).getSportId();
    }
}
