/*
 * Holds a recent string and three int values: league, match and leagueCategory. The ints are
 * primitives, so an unset one reads 0 rather than null, and callers cannot tell it apart from a
 * real 0.
 */
package co.normetec.domain.entities;

public class Recent {

    String recent;
    
    int league;
    
    int match;
    
    int leagueCategory;

    public String getRecent() {
        return recent;
    }

    public void setRecent(String recent) {
        this.recent = recent;
    }

    public int getLeague() {
        return league;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public int getMatch() {
        return match;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }
}
