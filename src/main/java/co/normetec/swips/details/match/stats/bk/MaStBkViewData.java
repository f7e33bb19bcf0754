/*
 * Holds the stats screen's data as MaStBkFragHandler builds it: team titles, team1Id for the
 * home/away split, and parallel lists of players and stats for all, home and away. The constructor
 * creates every list empty, and the handler fills them through the getters, which return the live
 * lists. missingIndicesAndIds stays null until updateInfo sets it.
 */
package co.normetec.swips.details.match.stats.bk;

import androidx.core.util.Pair;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchStatBasketball;
import co.normetec.swips.BaseViewDataInterface;

import java.util.ArrayList;
import java.util.List;

public class MaStBkViewData implements BaseViewDataInterface {
	
	String homeTeamName;
	String awayTeamName;
	int team1Id;
	List<String> homePlayerNames;
	List<String> awayPlayerNames;
	List<Player> homePlayers;
	List<Player> awayPlayers;
	List<Player> allPlayers;
	List<MatchStatBasketball> homePlayerStat;
	List<MatchStatBasketball> awayPlayerStat;
	List<MatchStatBasketball> allPlayerStat;
	
	/**
	 * Read by needExtraDataFetch, and joined into a string of ids by fetchExtraData; null or empty
	 * means no download is needed.
	 */
	List<Pair<Integer, Integer>> missingIndicesAndIds;
	/**
	 * Size of the away name list, title entry included, taken before the home names are appended;
	 * it marks where the home section starts in that combined list.
	 */
	int numAwayPlayerNames;
	
	public MaStBkViewData(String home, String away, int team1Id) {
		homeTeamName = home;
		awayTeamName = away;
		this.team1Id = team1Id;
		homePlayerNames = new ArrayList<>();
		awayPlayerNames = new ArrayList<>();
		homePlayers = new ArrayList<>();
		awayPlayers = new ArrayList<>();
		allPlayers = new ArrayList<>();
		homePlayerStat = new ArrayList<>();
		awayPlayerStat = new ArrayList<>();
		allPlayerStat = new ArrayList<>();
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
	
	public List<String> getHomePlayerNames() {
		return homePlayerNames;
	}
	
	public List<String> getAwayPlayerNames() {
		return awayPlayerNames;
	}
	
	public List<Player> getHomePlayers() {
		return homePlayers;
	}
	
	public List<Player> getAwayPlayers() {
		return awayPlayers;
	}
	
	public List<Player> getAllPlayers() {
		return allPlayers;
	}
	
	public List<MatchStatBasketball> getHomePlayerStat() {
		return homePlayerStat;
	}
	
	public List<MatchStatBasketball> getAwayPlayerStat() {
		return awayPlayerStat;
	}
	
	public List<MatchStatBasketball> getAllPlayerStat() {
		return allPlayerStat;
	}
	
	public List<Pair<Integer, Integer>> getMissingIndicesAndIds() {
		return missingIndicesAndIds;
	}

	public void setMissingIndicesAndIds(List<Pair<Integer, Integer>> missingIndicesAndIds) {
		this.missingIndicesAndIds = missingIndicesAndIds;
	}
	
	public int getNumAwayPlayerNames() {
		return numAwayPlayerNames;
	}
	
	public void setNumAwayPlayerNames(int numAwayPlayerNames) {
		this.numAwayPlayerNames = numAwayPlayerNames;
	}
	
	@Override
	public boolean isEmpty() {
		// Emptiness is judged by the stats alone, so view data that holds only team titles counts
		// as empty.
		return allPlayerStat == null || allPlayerStat.isEmpty();
	}
}
