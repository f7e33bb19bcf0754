package co.normetec.domain.entities.timeVariant.matchBaseballRelated;

import java.io.Serializable;

/**
 * One figure of a baseball match's line score: the team, the kind of figure (data_type) and its
 * value.
 */
public class RawMatchDetailsBaseball implements Serializable {

    private int team;
    private int data_type;
    private int value;

    public int getTeam() {
        return team;
    }

    public int getData_type() {
        return data_type;
    }

    public int getValue() {
        return value;
    }
}
