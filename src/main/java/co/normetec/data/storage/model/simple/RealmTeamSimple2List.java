/*
 * Holds a list of RealmTeamSimple2 records in a plain mutable wrapper; the list starts null until
 * it is set.
 */
package co.normetec.data.storage.model.simple;

import java.util.List;

public class RealmTeamSimple2List {
    List<RealmTeamSimple2> teams;

    public List<RealmTeamSimple2> getTeams() {
        return teams;
    }

    public void setTeams(List<RealmTeamSimple2> teams) {
        this.teams = teams;
    }
}
