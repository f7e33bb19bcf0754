/*
 * Turns a league id into a League holding only that id; a null id yields null rather than an empty
 * League.
 */
package co.normetec.data.retrofit.mapper;

import co.normetec.domain.entities.timeInvariant.League;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LeagueWebMapper {

    @Inject
    LeagueWebMapper() {

    }

    public League transform(Integer research_league_id) {
        League league;

        if (research_league_id != null) {
            league = new League();
            league.setId(research_league_id);
        } else {
            league = null;
        }

        return league;
    }
}
