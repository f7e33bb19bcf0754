/*
 * Wraps a list of MatchFootball so a collection of matches can be passed as one object.
 */
package co.normetec.domain.entities.timeVariant.matchFootballRelated;

import java.util.List;

public class MatchesFootball {
    List<MatchFootball> matches;

    public List<MatchFootball> getMatches() {
        return matches;
    }

    public void setMatches(List<MatchFootball> matches) {
        this.matches = matches;
    }

}
