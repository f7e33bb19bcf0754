/*
 * Holds a list of RealmPlayerSimple records under players; it is not persisted itself, and the
 * list is null until set.
 */
package co.normetec.data.storage.model.simple;

import java.util.List;

public class RealmPlayerSimpleList {

    List<RealmPlayerSimple> players;

    public List<RealmPlayerSimple> getPlayers() {
        return players;
    }

    public void setPlayers(List<RealmPlayerSimple> players) {
        this.players = players;
    }
}
