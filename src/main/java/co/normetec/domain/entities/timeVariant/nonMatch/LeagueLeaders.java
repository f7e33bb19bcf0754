/*
 * Represents one entry of a stat leader table. It holds a player's stat value as either an int or
 * a float, the player, team and league ids, and names in several languages. Its natural ordering
 * compares by that value, reading this entry's intType and higherBetter flags to pick the field
 * and the direction, and falls back to playerNameLocal on a tie. Sorting a list of entries for one
 * stat therefore yields the table order.
 */
package co.normetec.domain.entities.timeVariant.nonMatch;

public class LeagueLeaders implements Comparable<LeagueLeaders> {
    int statId;
    boolean intType;
    int value;
    float floatStat;

    int team;
    int player;
    int league;

    String playerImageLocation;
    String player_name_en;
    String player_name_th;
    String player_name_ko;
    String team_name_ko;
    String team_name_th;

    /**
     * playerNameLocal is the tie-break key in compareTo. It must be non-null on both entries
     * whenever their values tie, since String.compareTo throws NullPointerException otherwise.
     */
    String playerNameLocal;
    String playerNameShortened;
    /**
     * rank is only a stored number: compareTo neither reads nor updates it, so the caller sets it
     * after sorting.
     */
    int rank;
    String team_name_en;
    String teamNameLocal;
    String teamNameShortened;
    String position;
    boolean higherBetter;

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getLeague() {
        return league;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    /**
     * Only the receiver's intType and higherBetter are read, so all entries sorted together need
     * the same flags for the order to be consistent. With higherBetter true the result follows
     * natural numeric order: values 10 and 7 give 1, so Collections.sort places 7 before 10. With
     * higherBetter false the sign is flipped and 10 comes first. Negating is safe because
     * Integer.compareTo and Float.compareTo return only -1, 0 or 1.
     */
    @Override
    public int compareTo(LeagueLeaders otherStat) {

        if (this.intType == true) {
            if (this.value == otherStat.value)
                return this.playerNameLocal.compareTo(otherStat.playerNameLocal);
            else if (higherBetter == true)
                return Integer.valueOf(this.value).compareTo(otherStat.value);
            else
                return -Integer.valueOf(this.value).compareTo(otherStat.value);
        } else {
            // The float branch tests equality with ==, so 0.0f and -0.0f tie and go to the name
            // tie-break. Two NaN values are unequal under ==, so they reach Float.compareTo, which
            // treats them as equal and returns 0 with no name comparison.
            if (this.floatStat == otherStat.floatStat)
                return this.playerNameLocal.compareTo(otherStat.playerNameLocal);
            else if (higherBetter == true)
                return Float.valueOf(this.floatStat).compareTo(otherStat.floatStat);
            else
                return -Float.valueOf(this.floatStat).compareTo(otherStat.floatStat);
        }
    }

    public int getStatId() {
        return statId;
    }

    public void setStatId(int statId) {
        this.statId = statId;
    }

    public boolean isIntType() {
        return intType;
    }

    public void setIntType(boolean intType) {
        this.intType = intType;
    }

    public boolean isHigherBetter() {
        return higherBetter;
    }

    public void setHigherBetter(boolean higherBetter) {
        this.higherBetter = higherBetter;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public float getFloatStat() {
        return floatStat;
    }

    public void setFloatStat(float floatStat) {
        this.floatStat = floatStat;
    }

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public String getPlayerImageLocation() {
        return playerImageLocation;
    }

    public void setPlayerImageLocation(String playerImageLocation) {
        this.playerImageLocation = playerImageLocation;
    }

    public String getPlayer_name_en() {
        return player_name_en;
    }

    public void setPlayer_name_en(String player_name_en) {
        this.player_name_en = player_name_en;
    }

    public String getPlayer_name_th() {
        return player_name_th;
    }

    public void setPlayer_name_th(String player_name_th) {
        this.player_name_th = player_name_th;
    }

    public String getPlayer_name_ko() {
        return player_name_ko;
    }

    public void setPlayer_name_ko(String player_name_ko) {
        this.player_name_ko = player_name_ko;
    }

    public String getTeam_name_ko() {
        return team_name_ko;
    }

    public void setTeam_name_ko(String team_name_ko) {
        this.team_name_ko = team_name_ko;
    }

    public String getTeam_name_th() {
        return team_name_th;
    }

    public void setTeam_name_th(String team_name_th) {
        this.team_name_th = team_name_th;
    }

    public String getPlayerNameLocal() {
        return playerNameLocal;
    }

    public void setPlayerNameLocal(String playerNameLocal) {
        this.playerNameLocal = playerNameLocal;
    }

    public String getPlayerNameShortened() {
        return playerNameShortened;
    }

    public void setPlayerNameShortened(String playerNameShortened) {
        this.playerNameShortened = playerNameShortened;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTeam_name_en() {
        return team_name_en;
    }

    public void setTeam_name_en(String team_name_en) {
        this.team_name_en = team_name_en;
    }

    public String getTeamNameLocal() {
        return teamNameLocal;
    }

    public void setTeamNameLocal(String teamNameLocal) {
        this.teamNameLocal = teamNameLocal;
    }

    public String getTeamNameShortened() {
        return teamNameShortened;
    }

    public void setTeamNameShortened(String teamNameShortened) {
        this.teamNameShortened = teamNameShortened;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
