/*
 * Holds one row of a box-score name column: its display text, the Player it shows (null for header
 * and TOTAL rows) and its row kind. The handler passes the literals 2 and 3 for batter and pitcher
 * rows.
 */
package co.normetec.swips.details.match.stats.bs;

import co.normetec.domain.entities.timeInvariant.Player;

public class MaStBsNameModel {

    public final static int HEADER = 0;
    public final static int TOTAL = 1;
    public final static int B_DATA = 2;
    public final static int P_DATA = 3;


    int type;
    Player player;
    String name;

    public MaStBsNameModel(String name, Player player, int type) {
        this.type=type;
        this.player=player;
        this.name=name;
    }

    public int getType() {
        return type;
    }

    public Player getPlayer() {
        return player;
    }

    public String getName() {
        return name;
    }
}
