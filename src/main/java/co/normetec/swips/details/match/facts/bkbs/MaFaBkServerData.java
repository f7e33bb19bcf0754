/*
 * Bundles the downloaded pieces of one basketball match: detail entries, the match itself, a
 * highlights flag and live videos. MaFaBkFragHandler reads them. The constructor stores each
 * reference as given, and there are no setters.
 */
package co.normetec.swips.details.match.facts.bkbs;

import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchDetailsBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;

import java.util.List;

public class MaFaBkServerData {
    /**
     * updateInfo reads each entry by quarter, team and scope type; a null or empty list makes
     * isNotAvailable true.
     */
    List<MatchDetailsBasketball> matchDetails;
    Match match;
    boolean hasHighLights;
    List<Video> liveVideosList;


    public MaFaBkServerData(List<MatchDetailsBasketball> matchDetails, Match match, boolean hasHighLights, List<Video> liveVideosList) {
        this.matchDetails = matchDetails;
        this.match = match;
        this.hasHighLights = hasHighLights;
        this.liveVideosList = liveVideosList;
    }

    public List<MatchDetailsBasketball> getMatchDetails() {
        return matchDetails;
    }

    public Match getMatch() {
        return match;
    }

    public boolean isHasHighLights() {
        return hasHighLights;
    }

    public List<Video> getLiveVideosList() {
        return liveVideosList;
    }
}
