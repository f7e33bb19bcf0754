/*
 * Bundles lists of league, team and player records with a String called originalObj, each read and
 * written through a getter and setter pair. Nothing in the class links the lists to each other or
 * to originalObj, and every field is null until it is set.
 */
package co.normetec.data.storage.model.simple;

import java.util.List;

public class RealmInfoSimple {

    List<RealmLeagueSimple> leagues;

    List<RealmTeamSimple> teams;

    public List<RealmPlayerSimple> getPlayers() {
        return players;
    }

    public void setPlayers(List<RealmPlayerSimple> players) {
        this.players = players;
    }

    /**
     * Although players is declared after its accessors, it is a package-visible field like the
     * other lists.
     */
    List<RealmPlayerSimple> players;

    String originalObj;

    public List<RealmLeagueSimple> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<RealmLeagueSimple> leagues) {
        this.leagues = leagues;
    }

    public List<RealmTeamSimple> getTeams() {
        return teams;
    }

    public void setTeams(List<RealmTeamSimple> teams) {
        this.teams = teams;
    }

    public String getOriginalObj() {
        return originalObj;
    }

    public void setOriginalObj(String originalObj) {
        this.originalObj = originalObj;
    }
}
