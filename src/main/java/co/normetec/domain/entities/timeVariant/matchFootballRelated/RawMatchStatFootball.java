package co.normetec.domain.entities.timeVariant.matchFootballRelated;

import java.io.Serializable;

/**
 * One team figure of a football match: the team, the figure's code (possession, shoton, shotoff,
 * offside, corner, foulcommit, ...) and its value.
 */
public class RawMatchStatFootball implements Serializable {

    private int team;
    private String code;
    private int value;

    public int getTeam() {
        return team;
    }

    public String getCode() {
        return code;
    }

    public int getValue() {
        return value;
    }
}
