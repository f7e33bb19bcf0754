/*
 * Wraps a list of MatchBaseball entries, stored by reference as given and null until set.
 */
package co.normetec.domain.entities.timeVariant.matchBaseballRelated;

import java.util.List;

public class MatchesBaseball {
    List<MatchBaseball> matches;

    public List<MatchBaseball> getMatches() {
        return matches;
    }

    public void setMatches(List<MatchBaseball> matches) {
        this.matches = matches;
    }
}
