/*
 * Holds one snapshot for the league selection screen: the load status, the shown leagues, the
 * followed league ids, which kind of change produced it, and the sport. The constructor stores
 * both lists as given, without copying.
 */
package co.normetec.swips.setting.leagueSelection;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.swips.Status;

import java.util.List;

public class LeSeViewState {

    /**
     * Values for updateType; LeSeViewModel skips re-sorting only for FOLLOWING_CHANGE.
     */
    public static final int SPORT_CHANGE = 1;
    public static final int SEARCH = 2;
    public static final int FOLLOWING_CHANGE = 3;


    Status status;
    List<League> leagueList;
    List<Integer> userPrefIdList;
    int updateType;
    int sport;

    public LeSeViewState(Status status, List<League> leagueList, List<Integer> userPrefIdList, int updateType, int sport){
        this.status = status;
        this.leagueList = leagueList;
        this.userPrefIdList = userPrefIdList;
        this.updateType = updateType;
        this.sport = sport;
    }


    public Status getStatus() {
        return status;
    }

    public List<League> getLeagueList() {
        return leagueList;
    }

    public List<Integer> getUserPrefIdList() {
        return userPrefIdList;
    }

    public int getUpdateType() {
        return updateType;
    }

    public int getSport() {
        return sport;
    }
}
