/*
 * Wraps a list of InjuryWeb entries in the field players, exposed through a plain getter and
 * setter.
 */
package co.normetec.data.retrofit.model.team;

import co.normetec.data.retrofit.model.player.InjuryWeb;

import java.util.List;

public class ListTeamInjuryWeb {
    List<InjuryWeb> players;

    public List<InjuryWeb> getPlayers() {
        return players;
    }

    public void setPlayers(List<InjuryWeb> players) {
        this.players = players;
    }
}
