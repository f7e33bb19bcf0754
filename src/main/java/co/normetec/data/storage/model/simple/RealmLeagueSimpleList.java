/*
 * Plain holder for a list of league records; it is not a Realm object, and leagues stays null
 * until set.
 */
package co.normetec.data.storage.model.simple;

import java.util.List;

public class RealmLeagueSimpleList {
    List<RealmLeagueSimple> leagues;

    public List<RealmLeagueSimple> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<RealmLeagueSimple> leagues) {
        this.leagues = leagues;
    }
}
