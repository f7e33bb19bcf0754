/*
 * Describes one header row in the player stats list. Each row has a type code, SEASON_HEADER,
 * RECENT_HEADER or GROUP, plus its text. Headers that need them also carry a league id, league
 * category and sport type. Every field can be changed through setters after construction.
 */
package co.normetec.swips.details.nonmatch.playerStats;

public class PlStatHeaderTitle{
    public static final int SEASON_HEADER = 0;
    public static final int RECENT_HEADER = 1;
    public static final int GROUP = 2;

    int type;
    String string;

    int leagueId;
    int leagueCategory;
    int sportType;

    /**
     * The two-argument form leaves leagueId, leagueCategory and sportType at 0.
     */
    public PlStatHeaderTitle(int type, String string) {
        this.type = type;
        this.string = string;
    }

    public PlStatHeaderTitle(int type, String string, int leagueId, int leagueCategory, int sportType) {
        this.type = type;
        this.string = string;
        this.leagueId = leagueId;
        this.leagueCategory = leagueCategory;
        this.sportType = sportType;
    }

    public int getType() {
        return type;
    }

    public String getString() {
        return string;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setString(String string) {
        this.string = string;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public int getSportType() {
        return sportType;
    }

    /**
     * These static accessors return the same values as the public constants: 0, 1 and 2.
     */
    public static int getSeasonHeader() {
        return SEASON_HEADER;
    }

    public static int getRecentHeader() {
        return RECENT_HEADER;
    }

    public static int getGROUP() {
        return GROUP;
    }
}
