/*
 * Wraps a list of StringValueLeagueLeaders in the field standing_player. The getter and setter
 * keep that underscore name, so the field and its accessors match.
 */
package co.normetec.data.storage.model;

import co.normetec.domain.entities.timeVariant.nonMatch.StringValueLeagueLeaders;

import java.util.List;

public class LeagueLeadersList {
    List<StringValueLeagueLeaders> standing_player;

    public List<StringValueLeagueLeaders> getStanding_player() {
        return standing_player;
    }

    public void setStanding_player(List<StringValueLeagueLeaders> standing_player) {
        this.standing_player = standing_player;
    }
}
