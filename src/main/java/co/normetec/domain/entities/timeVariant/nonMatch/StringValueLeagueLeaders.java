/*
 * Holds one player's entry in a league statistics leaderboard. The stat is kept as text in value,
 * next to identifiers for the sport, league, category, team and stat, and the player's and team's
 * display names. Two orderings are offered. compareTo sorts by the numeric reading of value, in a
 * direction set by higherBetter. RankComparator sorts by the stored rank. Both break ties on
 * playerName.
 */
package co.normetec.domain.entities.timeVariant.nonMatch;

import java.util.Comparator;

public class StringValueLeagueLeaders implements Comparable<StringValueLeagueLeaders> {
    /**
     * Stat text that compareTo parses with Float.parseFloat whenever two values differ as strings,
     * so in that case it must hold a number. Neither ordering reads floatStat.
     */
    String value;
    float floatStat;
    int sport;
    int league;

    int leagueCategory;
    int team;
    int statId;
    boolean intType;
    /**
     * Sets the direction used in compareTo; only the receiving object's flag is read, never the
     * other entry's.
     */
    boolean higherBetter;
    String playerImageLocation;
    int playerImageCacheVersion;
    int player;
    String playerName;
    String playerNameMiddle;
    String playerNameShortened;
    /**
     * Ordering key for RankComparator; compareTo ignores it.
     */
    int rank;
    String team_name;
    String team_mid_name;
    String team_short_name;
    String position;


    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

    public int getSport() {
        return sport;
    }
    public void setSport(int sport) {
        this.sport = sport;
    }
    public int getTeam() {
        return team;
    }
    public void setTeam(int team) {
        this.team = team;
    }
    public int getLeague() {
        return league;
    }
    public void setLeague(int league){
        this.league = league;
    }



    /**
     * Equal strings go straight to the name tie-break without parsing. Otherwise, with
     * higherBetter true the floats are compared ascending: values "12" and "9" give
     * Float.compare(12, 9) = 1, so the 12 entry sorts after. With higherBetter false the arguments
     * are swapped and the 12 entry sorts before. Strings that differ but parse to the same number,
     * such as "1.5" and "1.50", reach cmp == 0 and also fall back to playerName.
     */
    public int compareTo(StringValueLeagueLeaders other) {
        if (value.equals(other.value)) {
            // Names are compared with String.compareTo, so the tie-break is case-sensitive and
            // throws NullPointerException if either playerName is null.
            return this.playerName.compareTo(other.playerName);
        } else if (higherBetter) {
            int cmp = Float.compare(Float.parseFloat(value), Float.parseFloat(other.value));
            if (cmp != 0) {
                return cmp;
            } else {
                return this.playerName.compareTo(other.playerName);
            }
        } else {
            int cmp = Float.compare(Float.parseFloat(other.value), Float.parseFloat(value));
            if (cmp != 0) {
                return cmp;
            } else {
                return this.playerName.compareTo(other.playerName);
            }
        }

    }


    /**
     * Orders entries by rank ascending, so rank 1 comes before rank 3, and falls back to
     * case-sensitive playerName order when ranks are equal. Unlike compareTo it never parses
     * value.
     */
    public static class RankComparator implements Comparator<StringValueLeagueLeaders> {
        @Override
        public int compare(StringValueLeagueLeaders leader1, StringValueLeagueLeaders leader2) {
            if(leader1.getRank() > leader2.getRank()){
                return 1;
            }else if(leader1.getRank() < leader2.getRank()){
                return -1;
            }else{
                return leader1.getPlayerName().compareTo(leader2.getPlayerName());
            }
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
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
    public int getPlayerImageCacheVersion() {
        return playerImageCacheVersion;
    }
    public void setPlayerImageCacheVersion(int playerImageCacheVersion) {
        this.playerImageCacheVersion = playerImageCacheVersion;
    }
    public String getPlayerName() {
        return playerName;
    }
    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerNameMiddle() {
        return playerNameMiddle;
    }

    public void setPlayerNameMiddle(String playerNameMiddle) {
        this.playerNameMiddle = playerNameMiddle;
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
    public void setRank(int rank){
        this.rank = rank;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTeam_mid_name() {
        return team_mid_name;
    }

    public void setTeam_mid_name(String team_mid_name) {
        this.team_mid_name = team_mid_name;
    }

    public String getTeam_short_name() {
        return team_short_name;
    }

    public void setTeam_short_name(String team_short_name) {
        this.team_short_name = team_short_name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
