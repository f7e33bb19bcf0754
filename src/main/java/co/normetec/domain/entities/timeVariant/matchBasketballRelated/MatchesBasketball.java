/*
 * Wraps a list of MatchBasketball holders; it is null until setMatches stores the caller's list
 * reference.
 */
package co.normetec.domain.entities.timeVariant.matchBasketballRelated;

import java.util.List;

public class MatchesBasketball {

    List<MatchBasketball> matches;

    public List<MatchBasketball> getMatches() {
        return matches;
    }

    public void setMatches(List<MatchBasketball> matches) {
        this.matches = matches;
    }

}
