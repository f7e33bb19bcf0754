/*
 * Carries a match and its list of football commentary entries together, set once in the
 * constructor and read back through two getters with no other logic.
 */
package co.normetec.swips.details.match.commentary;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchCommentaryFootball;

import java.util.List;

public class MaCoServerData {
    Match match;
    List<MatchCommentaryFootball> matchCommentaryFootballList;

    /**
     * The constructor takes the list first and the match second, the reverse of the field order.
     */
    public MaCoServerData(List<MatchCommentaryFootball> matchCommentaryFootballList, Match match) {
        this.match = match;
        this.matchCommentaryFootballList = matchCommentaryFootballList;
    }

    public Match getMatch() {
        return match;
    }

    public List<MatchCommentaryFootball> getMatchCommentaryFootballList() {
        return matchCommentaryFootballList;
    }
}
