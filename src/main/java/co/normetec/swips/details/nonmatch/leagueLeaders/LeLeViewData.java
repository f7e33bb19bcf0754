/*
 * Holds view-side state for the league leaders screen: the league, category and sport, one leaders
 * object per sport, and lists of the players and teams the screen refers to. The four id and
 * object lists start empty and are returned by reference, so callers fill them in place. The two
 * missing-id lists stay null until they are set. isEmpty lets shared screen code decide whether
 * there is anything to show.
 */
package co.normetec.swips.details.nonmatch.leagueLeaders;

import androidx.core.util.Pair;

import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.entities.timeInvariant.BasketballLeaders;
import co.normetec.domain.entities.timeInvariant.FootballLeaders;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.BaseViewDataInterface;

import java.util.ArrayList;
import java.util.List;

public class LeLeViewData implements BaseViewDataInterface {
    int league;
    int leCategory;
    int sport;

    FootballLeaders footballLeaders;
    BasketballLeaders basketballLeaders;
    BaseballLeaders baseballLeaders;

    List<Player> playerList;
    List<Integer> playerIdList;
    List<Team> teamList;
    List<Integer> teamIdList;

    /**
     * Unlike the four lists above, these stay null until their setters are called, so callers must
     * check for null before iterating.
     */
    List<Pair<Integer, Integer>> missingPlayersIdsAndIndices;
    List<Pair<Integer, Integer>> missingTeamIdsAndIndices;

    /**
     * Takes the same football, basketball, baseball argument order as LeLeServerData's
     * constructor, so values can be passed straight across.
     */
    public LeLeViewData(int league, int leCategory, int sport, FootballLeaders footballLeaders, BasketballLeaders basketballLeaders, BaseballLeaders baseballLeaders) {
        this.league = league;
        this.leCategory = leCategory;
        this.sport = sport;
        this.footballLeaders = footballLeaders;
        this.basketballLeaders = basketballLeaders;
        this.baseballLeaders = baseballLeaders;

        // Created empty here so the four list getters never return null.
        playerList = new ArrayList<>();
        playerIdList = new ArrayList<>();
        teamList = new ArrayList<>();
        teamIdList = new ArrayList<>();
    }

    public int getLeague() {
        return league;
    }

    public int getLeCategory() {
        return leCategory;
    }

    public int getSport() {
        return sport;
    }

    public FootballLeaders getFootballLeaders() {
        return footballLeaders;
    }

    public void setFootballLeaders(FootballLeaders footballLeaders) {
        this.footballLeaders = footballLeaders;
    }

    public BasketballLeaders getBasketballLeaders() {
        return basketballLeaders;
    }

    public void setBasketballLeaders(BasketballLeaders basketballLeaders) {
        this.basketballLeaders = basketballLeaders;
    }

    public BaseballLeaders getBaseballLeaders() {
        return baseballLeaders;
    }

    public void setBaseballLeaders(BaseballLeaders baseballLeaders) {
        this.baseballLeaders = baseballLeaders;
    }

    /**
     * Returns the live list, not a copy; adding players through it changes this object. The other
     * list getters behave the same way.
     */
    public List<Player> getPlayerList() {
        return playerList;
    }

    public List<Integer> getPlayerIdList() {
        return playerIdList;
    }

    public List<Team> getTeamList() {
        return teamList;
    }

    public List<Integer> getTeamIdList() {
        return teamIdList;
    }

    public List<Pair<Integer, Integer>> getMissingPlayersIdsAndIndices() {
        return missingPlayersIdsAndIndices;
    }

    public List<Pair<Integer, Integer>> getMissingTeamIdsAndIndices() {
        return missingTeamIdsAndIndices;
    }

    public void setMissingPlayersIdsAndIndices(List<Pair<Integer, Integer>> missingPlayersIdsAndIndices) {
        this.missingPlayersIdsAndIndices = missingPlayersIdsAndIndices;
    }

    public void setMissingTeamIdsAndIndices(List<Pair<Integer, Integer>> missingTeamIdsAndIndices) {
        this.missingTeamIdsAndIndices = missingTeamIdsAndIndices;
    }

    /**
     * True only when each sport's leaders object is null or reports itself empty; for example,
     * null football, empty basketball and baseball with entries gives false.
     */
    @Override
    public boolean isEmpty() {
        return (footballLeaders == null || footballLeaders.isEmpty()) && (basketballLeaders == null || basketballLeaders.isEmpty()) && (baseballLeaders == null || baseballLeaders.isEmpty());
    }
}
