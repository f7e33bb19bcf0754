package co.normetec.domain.entities.timeVariant.nonMatch;

/**
 * One recent match of a player as the player stats give it under "recents": the match, its
 * league and teams, its phase times, the player's lineup_type, and his figures as two parallel comma
 * lists, data_type (the stat codes) and value.
 */
public class RawRecentPersonalStats {

    private int match;
    private int league;
    private int team1;
    private int team2;
    private String startdate;
    private int elapsed;
    private String gameended;
    private String secondhalfended;
    private int lineup_type;
    private String data_type;
    private String value;

    public int getMatch() {
        return match;
    }

    public int getLeague() {
        return league;
    }

    public int getTeam1() {
        return team1;
    }

    public int getTeam2() {
        return team2;
    }

    public String getStartdate() {
        return startdate;
    }

    public int getElapsed() {
        return elapsed;
    }

    public String getGameended() {
        return gameended;
    }

    public String getSecondhalfended() {
        return secondhalfended;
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
}
