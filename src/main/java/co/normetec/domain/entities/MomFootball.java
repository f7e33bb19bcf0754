package co.normetec.domain.entities;

/**
 * The man of the match of a football match review: the player and his goals, assists and
 * minutes. team and score are filled from the line-up on the device.
 */
public class MomFootball {

    private int player;
    private int team;
    private int goal;
    private int assist;
    private int min;
    private double score;

    public int getPlayer() {
        return player;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getGoal() {
        return goal;
    }

    public int getAssist() {
        return assist;
    }

    public int getMin() {
        return min;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
