package co.normetec.domain.entities.timeVariant.matchBasketballRelated;

import java.io.Serializable;

/**
 * One figure of a basketball match by quarter: the team, the quarter, the kind of figure
 * (scope_data_type) and its value.
 */
public class MatchDetailsBasketball implements Serializable {

    private int team;
    private int quarter;
    private int scope_data_type;
    private int value;

    public int getTeam() {
        return team;
    }

    public int getQuarter() {
        return quarter;
    }

    public int getScope_data_type() {
        return scope_data_type;
    }

    public int getValue() {
        return value;
    }
}
