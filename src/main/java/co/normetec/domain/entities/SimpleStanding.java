package co.normetec.domain.entities;

/**
 * A team's place in its league table as the match review gives it.
 */
public class SimpleStanding {

    private int team;
    private int rank;

    public int getTeam() {
        return team;
    }

    public int getRank() {
        return rank;
    }
}
