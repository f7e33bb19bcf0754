package co.normetec.domain.entities.timeVariant.matchBasketballRelated;

import java.io.Serializable;
import java.util.Comparator;

/**
 * One player's line of a basketball or baseball box score: the player, his team, batting or
 * lineup position, lineup_type, and his figures as two parallel comma lists, data_type and value.
 */
public class RawMatchStatBasketball implements Serializable {

    private Integer player;
    private int team;
    private int pos;
    private int lineup_type;
    private String data_type;
    private String value;

    public Integer getPlayer() {
        return player;
    }

    public int getTeam() {
        return team;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getLineup_type() {
        return lineup_type;
    }

    public String getData_type() {
        return data_type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Orders lines by lineup_type, so the starters (1) come before the bench; equal lines keep the
     * server's order.
     */
    public static class starterComparator implements Comparator<RawMatchStatBasketball> {
        @Override
        public int compare(RawMatchStatBasketball stat1, RawMatchStatBasketball stat2) {
            return Integer.compare(stat1.getLineup_type(), stat2.getLineup_type());
        }
    }
}
