/*
 * Holds one match payload as received: the match, raw player stat rows, current status rows, line
 * score detail rows, a highlights flag and live videos. It only stores the constructor arguments
 * and returns them through getters, and MaFaBsFragHandler reads all six parts.
 */
package co.normetec.swips.details.match.facts.bkbs;

import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchCurrentStatusBaseball;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.RawMatchDetailsBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.RawMatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;

import java.util.List;

public class MaFaBsServerData {
    Match match;
    /**
     * Baseball stat rows typed as RawMatchStatBasketball; updateInfo converts each one in list
     * order.
     */
    List<RawMatchStatBasketball> rawMatchStatBaseball;
    /**
     * Read as the live count row during play and as end-of-game pitcher rows once the match is
     * finished.
     */
    List<MatchCurrentStatusBaseball> current;
    List<RawMatchDetailsBaseball> details;
    boolean hasHighLights;
    List<Video> liveVideosList;


    public MaFaBsServerData(Match match, List<RawMatchStatBasketball> rawMatchStatBaseball, List<MatchCurrentStatusBaseball> current, List<RawMatchDetailsBaseball> details, boolean hasHighLights, List<Video> liveVideosList) {
        this.match = match;
        this.rawMatchStatBaseball = rawMatchStatBaseball;
        this.current = current;
        this.details = details;
        this.hasHighLights = hasHighLights;
        this.liveVideosList = liveVideosList;
    }
    public List<RawMatchStatBasketball> getRawMatchStatBaseball() {
        return rawMatchStatBaseball;
    }

    public List<MatchCurrentStatusBaseball> getCurrent() {
        return current;
    }

    public List<RawMatchDetailsBaseball> getDetails() {
        return details;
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
