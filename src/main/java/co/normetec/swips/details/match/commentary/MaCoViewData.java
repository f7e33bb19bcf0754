/*
 * Holds the commentary entries to display plus lists of players, teams, player ids and integer
 * pairs. The constructor takes only the entries. The other lists start empty and are filled by
 * callers through the getters, which return the held lists themselves. Only the pair list can be
 * replaced outright, through its setter. isEmpty judges emptiness by the commentary list alone.
 */
package co.normetec.swips.details.match.commentary;

import androidx.core.util.Pair;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchCommentaryFootball;
import co.normetec.swips.BaseViewDataInterface;

import java.util.ArrayList;
import java.util.List;

public class MaCoViewData implements BaseViewDataInterface {
    List<MatchCommentaryFootball> maCoFoList;
    List<Player> playersInvolved = new ArrayList<>();
    List<Team> teamsInvolved = new ArrayList<>();
    /**
     * Each pair holds two integers. setMissingIdsAndIndices replaces the whole list rather than
     * adding to it.
     */
    List<Pair<Integer, Integer>> missingIdsAndIndices = new ArrayList<>();
    List<Integer> playersIds = new ArrayList<>();

    public MaCoViewData(List<MatchCommentaryFootball> maCoFoList) {
        this.maCoFoList = maCoFoList;
    }

    public List<MatchCommentaryFootball> getMaCoFoList() {
        return maCoFoList;
    }

    public List<Player> getPlayersInvolved() {
        return playersInvolved;
    }

    public List<Team> getTeamsInvolved() {
        return teamsInvolved;
    }

    public List<Pair<Integer, Integer>> getMissingIdsAndIndices() {
        return missingIdsAndIndices;
    }

    public void setMissingIdsAndIndices(List<Pair<Integer, Integer>> missingIdsAndIndices) {
        this.missingIdsAndIndices = missingIdsAndIndices;
    }

    public List<Integer> getPlayersIds() {
        return playersIds;
    }

    @Override
    public boolean isEmpty() {
        if ( maCoFoList == null || maCoFoList.isEmpty())
        {
            return true;
        }
        else return false;
    }
}
