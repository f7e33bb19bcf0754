/*
 * Stores one named statistic as text for a home side and an away side, optionally with a detailed
 * text for each.
 */
package co.normetec.domain.entities.timeVariant;

public class MatchRecord {
    String statName;
    String homeTeamStat;
    String awayTeamStat;
    String homeTeamDetailedStat;
    String awayTeamDetailedStat;

    /**
     * Converts the two counts with String.valueOf, so 3 and 0 become "3" and "0". The detailed
     * fields stay null with this constructor, so readers of them must handle null.
     */
    public MatchRecord(String statName, int homeTeamStat, int awayTeamStat) {
        this.statName = statName;
        this.homeTeamStat = String.valueOf(homeTeamStat);
        this.awayTeamStat = String.valueOf(awayTeamStat);
    }

    /**
     * Stores all five strings exactly as given, nulls included, with no conversion or checking.
     */
    public MatchRecord(String statName, String homeTeamStat, String awayTeamStat, String homeTeamDetailedStat, String awayTeamDetailedStat) {
        this.statName = statName;
        this.homeTeamStat = homeTeamStat;
        this.awayTeamStat = awayTeamStat;
        this.homeTeamDetailedStat = homeTeamDetailedStat;
        this.awayTeamDetailedStat = awayTeamDetailedStat;
    }

    public String getStatName() {
        return statName;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public String getHomeTeamStat() {
        return homeTeamStat;
    }

    public void setHomeTeamStat(String homeTeamStat) {
        this.homeTeamStat = homeTeamStat;
    }

    public String getAwayTeamStat() {
        return awayTeamStat;
    }

    public void setAwayTeamStat(String awayTeamStat) {
        this.awayTeamStat = awayTeamStat;
    }

    public String getHomeTeamDetailedStat() {
        return homeTeamDetailedStat;
    }

    public void setHomeTeamDetailedStat(String homeTeamDetailedStat) {
        this.homeTeamDetailedStat = homeTeamDetailedStat;
    }

    public String getAwayTeamDetailedStat() {
        return awayTeamDetailedStat;
    }

    public void setAwayTeamDetailedStat(String awayTeamDetailedStat) {
        this.awayTeamDetailedStat = awayTeamDetailedStat;
    }
}
