/*
 * Holds everything the football lineup screen needs for one match: the match, its details and
 * lineups, the two team ids, per-team player lists, team names and display flags. The constructor
 * fills only the inputs it is given and derives the team-id pair from the match, so the match must
 * not be null. Everything else (names, player groups, the starting-lineup and C-lineup flags, and
 * the four per-team counts) keeps its default until a caller sets it. The getters hand out the
 * live lists rather than copies, so callers can fill them in place.
 */
package co.normetec.swips.details.match.lineup;

import androidx.core.util.Pair;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchLineups;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchDetails;
import co.normetec.swips.BaseViewDataInterface;

import java.util.ArrayList;
import java.util.List;

public class MaLiFoViewData implements BaseViewDataInterface {

    Match match;
    List<MatchDetails> matchDetailsList;
    /**
     * Index 0 holds match.getTeam1() and index 1 holds match.getTeam2(), in that order, as set in
     * the constructor.
     */
    List<Integer> homeAwayTeamIds;
    List<MatchLineups> matchLineupsList;

    int confirmedStatus;
    boolean drawStartingLineup;
    int lineupClass;

    /**
     * Outer list groups players, inner lists hold the players of one group; both team lists start
     * empty and are replaced through the setters.
     */
    List<List<Player>> awayTeamPlayers;
    List<List<Player>> homeTeamPlayers;

    String homeTeamName;
    String awayTeamName;

    /**
     * These counters start at 0 and change only through their setters; nothing in this class
     * computes them from the player lists.
     */
    int numStartingHomePlayersWithPositionInfo = 0;
    int numAnyHomePlayersInfo = 0;
    int numStartingAwayPlayersWithPositionInfo = 0;
    int numAnyAwayPlayersInfo = 0;
    boolean useCLineup;

    /**
     * These three lists start empty and are exposed by reference, so filling them happens in the
     * caller through the getters; missingIndicesAndIds can also be swapped wholesale by its
     * setter.
     */
    List<Integer> playerIds;
    List<Player> playerList;
    List<Pair<Integer, Integer>> missingIndicesAndIds;

    /**
     * Calls match.getTeam1() and getTeam2() straight away, so a null match fails here.
     * matchDetailsList is stored but this class offers no getter for it.
     */
    public MaLiFoViewData(final Match match, final List<MatchDetails> matchDetailsList, final List<MatchLineups> matchLineupsList, final int confirmedStatus, int lineupClass) {
        this.playerIds = new ArrayList<>();
        this.playerList = new ArrayList<>();
        this.missingIndicesAndIds = new ArrayList<>();
        awayTeamPlayers = new ArrayList<>();
        homeTeamPlayers = new ArrayList<>();

        this.match = match;
        this.matchDetailsList = matchDetailsList;
        this.confirmedStatus = confirmedStatus;
        homeAwayTeamIds = new ArrayList<>();
        homeAwayTeamIds.add(match.getTeam1());
        homeAwayTeamIds.add(match.getTeam2());
        this.matchLineupsList = matchLineupsList;
        this.lineupClass = lineupClass;
    }

    @Override
    public boolean isEmpty() {
        // Always false, so this view data counts as having content even when every player list is
        // still empty.
        return false;
    }

    public boolean isUseCLineup() {
        return useCLineup;
    }

    public void setUseCLineup(boolean useCLineup) {
        this.useCLineup = useCLineup;
    }

    public List<Integer> getPlayerIds() {
        return playerIds;
    }

    public List<Player> getPlayerList() {
        return playerList;
    }

    public List<Pair<Integer, Integer>> getMissingIndicesAndIds() {
        return missingIndicesAndIds;
    }

    public void setMissingIndicesAndIds(List<Pair<Integer, Integer>> missingIndicesAndIds) {
        this.missingIndicesAndIds = missingIndicesAndIds;
    }

    public int getConfirmedStatus() {
        return confirmedStatus;
    }

    public void setConfirmedStatus(int confirmedStatus) {
        this.confirmedStatus = confirmedStatus;
    }

    public int getLineupClass() {
        return lineupClass;
    }

    /**
     * Returns the stored list itself; changes made by the caller show up in later reads.
     */
    public List<List<Player>> getHomeTeamPlayers() {
        return homeTeamPlayers;
    }

    public void setHomeTeamPlayers(List<List<Player>> homeTeamPlayers) {
        this.homeTeamPlayers = homeTeamPlayers;
    }

    public List<List<Player>> getAwayTeamPlayers() {
        return awayTeamPlayers;
    }

    public void setAwayTeamPlayers(List<List<Player>> awayTeamPlayers) {
        this.awayTeamPlayers = awayTeamPlayers;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public List<MatchLineups> getMatchLineupsList() {
        return matchLineupsList;
    }

    public Match getMatch() {
        return match;
    }

    public List<Integer> getHomeAwayTeamIds() {
        return homeAwayTeamIds;
    }

    /**
     * Defaults to false until setDrawStartingLineup is called; the fragment passes it on to the
     * adapter unchanged.
     */
    public boolean isDrawStartingLineup() {
        return drawStartingLineup;
    }

    public void setDrawStartingLineup(boolean drawStartingLineup) {
        this.drawStartingLineup = drawStartingLineup;
    }

    public int getNumStartingHomePlayersWithPositionInfo() {
        return numStartingHomePlayersWithPositionInfo;
    }

    public void setNumStartingHomePlayersWithPositionInfo(int numStartingHomePlayersWithPositionInfo) {
        this.numStartingHomePlayersWithPositionInfo = numStartingHomePlayersWithPositionInfo;
    }

    public int getNumAnyHomePlayersInfo() {
        return numAnyHomePlayersInfo;
    }

    public void setNumAnyHomePlayersInfo(int numAnyHomePlayersInfo) {
        this.numAnyHomePlayersInfo = numAnyHomePlayersInfo;
    }

    public int getNumStartingAwayPlayersWithPositionInfo() {
        return numStartingAwayPlayersWithPositionInfo;
    }

    public void setNumStartingAwayPlayersWithPositionInfo(int numStartingAwayPlayersWithPositionInfo) {
        this.numStartingAwayPlayersWithPositionInfo = numStartingAwayPlayersWithPositionInfo;
    }

    public int getNumAnyAwayPlayersInfo() {
        return numAnyAwayPlayersInfo;
    }

    public void setNumAnyAwayPlayersInfo(int numAnyAwayPlayersInfo) {
        this.numAnyAwayPlayersInfo = numAnyAwayPlayersInfo;
    }
}
