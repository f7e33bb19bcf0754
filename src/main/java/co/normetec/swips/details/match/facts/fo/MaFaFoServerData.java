/*
 * Carries the football match facts payload as it comes back from the server: the match details
 * list, the match itself, a highlights flag, the live videos and an integer standing indicator.
 * The constructor sets each field once, and the getters only read them.
 */
package co.normetec.swips.details.match.facts.fo;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchDetails;

import java.util.List;

public class MaFaFoServerData {
    List<MatchDetails> matchDetails;
    Match match;
    boolean hasHighLights;
    List<Video> liveVideosList;
    int standing_available;

    /**
     * Stores each argument by reference with no null checks, so a null list reaches readers
     * unchanged.
     */
    public MaFaFoServerData(List<MatchDetails> matchDetails, Match match, boolean hasHighLights, List<Video> liveVideosList, int standing_available) {
        this.matchDetails = matchDetails;
        this.match = match;
        this.hasHighLights = hasHighLights;
        this.liveVideosList = liveVideosList;
        this.standing_available = standing_available;
    }

    public List<MatchDetails> getMatchDetails() {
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

    public int getStanding_available() {
        return standing_available;
    }
}
