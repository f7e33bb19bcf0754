/*
 * Wraps a list of ParcelableLeagueMatch objects in the field fixtures, exposed through a plain
 * getter and setter.
 */
package co.normetec.data.storage.model;

import java.util.List;

public class MatchesForOngoings {
    List<ParcelableLeagueMatch> fixtures;

    public List<ParcelableLeagueMatch> getFixtures() {
        return fixtures;
    }

    public void setFixtures(List<ParcelableLeagueMatch> fixtures) {
        this.fixtures = fixtures;
    }
}
