/*
 * Groups league, team and player records into one plain, non-Realm container. The lists start
 * empty rather than null, so the getters return a usable list until a setter replaces it.
 */
package co.normetec.data.storage.model.simple;

import java.util.ArrayList;
import java.util.List;

public class RealmLeagueTeamPlayerInfoSimple {
    List<RealmLeagueSimple> leagues = new ArrayList<>();
    List<RealmTeamSimple> teams = new ArrayList<>();
    List<RealmPlayerSimple> players = new ArrayList<>();

    public List<RealmLeagueSimple> getLeagues() {
        return leagues;
    }

    /**
     * The setters store the given reference as is, so passing null makes the matching getter
     * return null.
     */
    public void setLeagues(List<RealmLeagueSimple> leagues) {
        this.leagues = leagues;
    }

    public List<RealmTeamSimple> getTeams() {
        return teams;
    }

    public void setTeams(List<RealmTeamSimple> teams) {
        this.teams = teams;
    }

    public List<RealmPlayerSimple> getPlayers() {
        return players;
    }

    public void setPlayers(List<RealmPlayerSimple> players) {
        this.players = players;
    }
}
