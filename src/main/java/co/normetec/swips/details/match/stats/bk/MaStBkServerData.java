/*
 * Carries the match and its raw per-player basketball stat rows as received, for
 * MaStBkFragHandler. The getter returns the stored list itself, so the in-place sort in updateInfo
 * reorders it here too.
 */
package co.normetec.swips.details.match.stats.bk;

import co.normetec.domain.entities.timeVariant.matchBasketballRelated.RawMatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;

import java.util.List;

public class MaStBkServerData {
	Match match;
	List<RawMatchStatBasketball> rawMatchStatBasketballList;
	
	public MaStBkServerData(Match match, List<RawMatchStatBasketball> rawMatchStatBasketballList) {
		this.match = match;
		this.rawMatchStatBasketballList = rawMatchStatBasketballList;
	}
	
	public Match getMatch() {
		return match;
	}
	
	public List<RawMatchStatBasketball> getRawMatchStatBasketballList() {
		return rawMatchStatBasketballList;
	}
}
