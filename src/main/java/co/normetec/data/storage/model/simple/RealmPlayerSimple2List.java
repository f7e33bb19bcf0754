/*
 * Holds a list of RealmPlayerSimple2 records under players; it is not a Realm object, and the list
 * is null until it is set.
 */
package co.normetec.data.storage.model.simple;

import java.util.List;

public class RealmPlayerSimple2List {

    List<RealmPlayerSimple2> players;

    public List<RealmPlayerSimple2> getPlayers() {
        return players;
    }

    public void setPlayers(List<RealmPlayerSimple2> players) {
        this.players = players;
    }
}
