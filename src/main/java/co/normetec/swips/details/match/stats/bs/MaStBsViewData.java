/*
 * Holds the per-team data the baseball stats screen is built from: team names, a team id, name
 * rows, player ids, players split into batters and pitchers per side, their stat rows, and the
 * final row lists handed to the stats adapter. The constructor creates empty lists for most fields
 * so callers can add to them straight away. allPlayersId, missingIndicesAndIds and the two final
 * stat lists stay null until their setters run. Getters return the live lists, so changes made
 * through them change this object.
 */
package co.normetec.swips.details.match.stats.bs;

import androidx.core.util.Pair;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchStatBaseball;
import co.normetec.swips.BaseViewDataInterface;

import java.util.ArrayList;
import java.util.List;

public class MaStBsViewData implements BaseViewDataInterface {

    String batter;
    String pitcher;
    String homeTeamName;
    String awayTeamName;
    int team1Id;
    /**
     * Name rows for the names adapter, whose type decides the row look: 0 is a header, 1 a bold
     * row, 2 a "name#category" row, any other value plain text.
     */
    List<MaStBsNameModel> homePlayersName;
    List<MaStBsNameModel> awayPlayersName;

    List<Integer> homePlayersId;
    List<Integer> awayPlayersId;
    List<Integer> allPlayersId;


    List<Player> homeBatters;
    List<Player> awayBatters;
    List<Player> homePitchers;
    List<Player> awayPitchers;
    List<Player> allPlayers;


    List<MatchStatBaseball> homeBattersStat;
    List<MatchStatBaseball> awayBattersStat;
    List<MatchStatBaseball> homePitchersStat;
    List<MatchStatBaseball> awayPitchersStat;

    List<MatchStatBaseball> homePlayersStat;
    List<MatchStatBaseball> awayPlayersStat;

    List<MatchStatBaseball> allPlayersStat;

    /**
     * Pairs of two integers. This list is not created by the constructor and stays null until
     * setMissingIndicesAndIds is called.
     */
    List<Pair<Integer, Integer>> missingIndicesAndIds;


    /**
     * Row lists for the stats adapter, whose types 0 to 5 pick the header, batter or pitcher
     * layouts there. They are null until set.
     */
    List<MaStBsStatModel> homeFinalPlayerStats;
    List<MaStBsStatModel> awayFinalPlayerStats;

    public MaStBsViewData(String homeTeamName, String awayTeamName, String batter, String pitcher, int team1Id) {
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.batter = batter;
        this.pitcher = pitcher;
        this.team1Id = team1Id;

        // These lists start empty rather than null, so callers can add to them without checks.
        homePlayersName = new ArrayList<>();
        awayPlayersName = new ArrayList<>();

        homePlayersId = new ArrayList<>();
        awayPlayersId = new ArrayList<>();

        homeBatters = new ArrayList<>();
        awayBatters = new ArrayList<>();
        homePitchers = new ArrayList<>();
        awayPitchers = new ArrayList<>();

        allPlayers = new ArrayList<>();

        homeBattersStat = new ArrayList<>();
        awayBattersStat = new ArrayList<>();
        homePitchersStat = new ArrayList<>();
        awayPitchersStat = new ArrayList<>();

        homePlayersStat = new ArrayList<>();
        awayPlayersStat = new ArrayList<>();

        allPlayersStat = new ArrayList<>();
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getTeam1Id() {
        return team1Id;
    }

    public List<MaStBsNameModel> getHomePlayersName() {
        return homePlayersName;
    }

    public List<MaStBsNameModel> getAwayPlayersName() {
        return awayPlayersName;
    }

    public String getBatter() {
        return batter;
    }

    public String getPitcher() {
        return pitcher;
    }

    public List<Integer> getHomePlayersId() {
        return homePlayersId;
    }

    public List<Integer> getAwayPlayersId() {
        return awayPlayersId;
    }

    public List<Integer> getAllPlayersId() {
        // Returns null until setAllPlayersId has been called, because the constructor leaves this
        // list unset.
        return allPlayersId;
    }

    public void setAllPlayersId(List<Integer> allPlayersId) {
        this.allPlayersId = allPlayersId;
    }

    public List<Player> getHomeBatters() {
        return homeBatters;
    }

    public List<Player> getHomePitchers() {
        return homePitchers;
    }

    public List<Player> getAwayBatters() {
        return awayBatters;
    }

    public List<Player> getAwayPitchers() {
        return awayPitchers;
    }

    public List<Player> getAllPlayers() {
        return allPlayers;
    }

    public List<MatchStatBaseball> getHomeBattersStat() {
        return homeBattersStat;
    }

    public List<MatchStatBaseball> getHomePitchersStat() {
        return homePitchersStat;
    }

    public List<MatchStatBaseball> getHomePlayersStat() {
        return homePlayersStat;
    }

    public List<MatchStatBaseball> getAwayBattersStat() {
        return awayBattersStat;
    }

    public List<MatchStatBaseball> getAwayPitchersStat() {
        return awayPitchersStat;
    }

    public List<MatchStatBaseball> getAwayPlayersStat() {
        return awayPlayersStat;
    }

    public List<Pair<Integer, Integer>> getMissingIndicesAndIds() {
        return missingIndicesAndIds;
    }

    public void setMissingIndicesAndIds(List<Pair<Integer, Integer>> missingIndicesAndIds) {
        this.missingIndicesAndIds = missingIndicesAndIds;
    }

    public List<MaStBsStatModel> getHomeFinalPlayerStats() {
        return homeFinalPlayerStats;
    }

    public void setHomeFinalPlayerStats(List<MaStBsStatModel> homeFinalPlayerStats) {
        this.homeFinalPlayerStats = homeFinalPlayerStats;
    }

    public List<MaStBsStatModel> getAwayFinalPlayerStats() {
        return awayFinalPlayerStats;
    }

    public void setAwayFinalPlayerStats(List<MaStBsStatModel> awayFinalPlayerStats) {
        this.awayFinalPlayerStats = awayFinalPlayerStats;
    }

    @Override
    public boolean isEmpty() {
        return allPlayers == null || allPlayers.isEmpty();
    }
}
