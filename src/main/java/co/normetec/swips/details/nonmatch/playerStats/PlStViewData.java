/*
 * Carries what the player stats screen renders: sport, team, position, localized player and team
 * names, and the season and recent stat lists. Those are all given to the constructor.
 * listToBeShown, numLinesSeasonStat, teamList and missingTeamIdsAndIndices are filled later
 * through setters. isEmpty looks only at listToBeShown, so the object reports empty until
 * setListToBeShown receives a non-empty list.
 */
package co.normetec.swips.details.nonmatch.playerStats;

import androidx.core.util.Pair;

import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import co.normetec.domain.entities.timeVariant.nonMatch.RecentPersonalStats;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseViewDataInterface;

import java.util.ArrayList;
import java.util.List;

public class PlStViewData implements BaseViewDataInterface {
    int sport;
    int team;
    String position;

    String playerNameLocal;
    String teamNameLocal;

    List<PersonalSeasonStat> seasonStatList;
    List<RecentPersonalStats> recentStatsList;

    List<Object> seasonRecentStatsList;

    /**
     * Starts as an empty list, so getTeamList returns null only after setTeamList is given null.
     */
    List<Team> teamList;
    /**
     * Null until setListToBeShown is called. Typed as Object so rows of different classes can
     * share one list.
     */
    List<Object> listToBeShown;
    /**
     * Stays 0 until setNumLinesSeasonStat is called.
     */
    int numLinesSeasonStat;

    /**
     * Null until set. The pairs are stored exactly as handed in.
     */
    List<Pair<Integer, Integer>> missingTeamIdsAndIndices;

    public PlStViewData(int sport, int team, String playerNameLocal, String position, String teamNameLocal,
            List<PersonalSeasonStat> seasonStatList, List<RecentPersonalStats> recentStatsList) {

        this.sport = sport;
        this.team = team;
        this.position = position;

        this.playerNameLocal = playerNameLocal;
        this.teamNameLocal = teamNameLocal;

        // Both lists are kept by reference, so later changes the caller makes to them show through
        // the getters.
        this.seasonStatList = seasonStatList;
        this.recentStatsList = recentStatsList;

        seasonRecentStatsList = new ArrayList<>();
        teamList = new ArrayList<>();

    }

    public List<Pair<Integer, Integer>> getMissingTeamIdsAndIndices() {
        return missingTeamIdsAndIndices;
    }

    public void setMissingTeamIdsAndIndices(List<Pair<Integer, Integer>> missingTeamIdsAndIndices) {
        this.missingTeamIdsAndIndices = missingTeamIdsAndIndices;
    }

    public List<Team> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<Team> teamList) {
        this.teamList = teamList;
    }

    public List<Object> getListToBeShown() {
        return listToBeShown;
    }

    public void setListToBeShown(List<Object> listToBeShown) {
        this.listToBeShown = listToBeShown;
    }

    public int getNumLinesSeasonStat() {
        return numLinesSeasonStat;
    }

    public void setNumLinesSeasonStat(int numLinesSeasonStat) {
        this.numLinesSeasonStat = numLinesSeasonStat;
    }

    public int getSport() {
        return sport;
    }

    public int getTeam() {
        return team;
    }

    public String getPosition() {
        return position;
    }

    public List<RecentPersonalStats> getRecentStatsList() {
        return recentStatsList;
    }

    public String getPlayerNameLocal() {
        return playerNameLocal;
    }

    public String getTeamNameLocal() {
        return teamNameLocal;
    }

    /**
     * Delegates to DomainUtils.isNullOrEmptyList on listToBeShown alone. An object built with full
     * season and recent lists still reports empty if listToBeShown was never set.
     */
    @Override
    public boolean isEmpty() {
        return DomainUtils.isNullOrEmptyList(listToBeShown);
    }
}
