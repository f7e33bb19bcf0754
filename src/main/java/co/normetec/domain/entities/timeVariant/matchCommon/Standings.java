/*
 * Holds one team's row in a league table, including results, goals, ranks, naming and display
 * fields, group labels, and formatted strings such as percentage and games-behind. Apart from the
 * accessors, the only logic is compareTo, so sorting a list of these puts the best team first. The
 * class is Serializable, so all of its fields take part in Java serialization.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.io.Serializable;

public class Standings implements Comparable<Standings>, Serializable {
    /**
     * The id of this row, kept apart from team, which holds the team's own id.
     */
    int id;
    int team;

    /**
     * The only field compareTo reads to choose its ordering rule; the threshold is 50.
     */
    int leagueCategory;

    int league;

    /**
     * wins and defeits feed the win-rate ordering, while draws are never read by compareTo.
     */
    int wins;
    int draws;
    int defeits;
    int points;

    int year;
    int tournament;

    int goalsfor;
    int goalsagainst;
    int played;

    int tournament_stage;
    boolean degree_tournament;

    String info;
    String team_name;
    String team_short_name;
    String team_mid_name;
    String team_image_location;
    String color_type;

    String color_type_wc;
    String conf;
    String div;
    /**
     * Kept as preformatted Strings and not computed from wins or defeits here, so changing the
     * counts does not update them.
     */
    String percentage;
    String GB;
    String wcGB;
    /**
     * The three ranks are plain stored ints; nothing here derives them from the sort order.
     */
    int rank;
    int rankWithinGroup;
    int rankWithinWildcardGroup;
    /**
     * Stored markers for a row that ends its conference or wildcard block; this class only holds
     * them.
     */
    boolean lastElementInConf;

    boolean lastElementInWildcards;

    /**
     * Stored int with no logic attached; the class never changes it itself.
     */
    int teamImageCacheVersion;


    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

    public String getWcGB() {
        return wcGB;
    }

    public void setWcGB(String wcGB) {
        this.wcGB = wcGB;
    }

    public String getDiv() {
        return div;
    }

    public void setDiv(String div) {
        this.div = div;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoalsfor() {
        return goalsfor;
    }

    public void setGoalsfor(int goalsfor) {
        this.goalsfor = goalsfor;
    }

    public int getGoalsagainst() {
        return goalsagainst;
    }

    public void setGoalsagainst(int goalsagainst) {
        this.goalsagainst = goalsagainst;
    }

    public int getPlayed() {
        return played;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public String getConf() {
        return conf;
    }

    public void setConf(String conf) {
        this.conf = conf;
    }

    public int getTournament() {
        return tournament;
    }

    public void setTournament(int tournament) {
        this.tournament = tournament;
    }

    public String getTeam_image_location() {
        return team_image_location;
    }

    public void setTeam_image_location(String team_image_location) {
        this.team_image_location = team_image_location;
    }

    public int getTeamImageCacheVersion() {
        return teamImageCacheVersion;
    }

    public void setTeamImageCacheVersion(int teamImageCacheVersion) {
        this.teamImageCacheVersion = teamImageCacheVersion;
    }

    public String getTeam_mid_name() {
        return team_mid_name;
    }

    public void setTeam_mid_name(String team_mid_name) {
        this.team_mid_name = team_mid_name;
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

    public void setLeague(int league) {
        this.league = league;
    }

    public int getWins() {
        return wins;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public int getDraws() {
        return draws;
    }

    public void setDraws(int draws) {
        this.draws = draws;
    }

    public int getDefeits() {
        return defeits;
    }

    public void setDefeits(int defeits) {
        this.defeits = defeits;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public boolean isDegree_tournament() {
        return degree_tournament;
    }

    public void setDegree_tournament(boolean degree_tournament) {
        this.degree_tournament = degree_tournament;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setTeam_short_name(String team_short_name) {
        this.team_short_name = team_short_name;
    }

    public String getTeam_short_name() {
        return team_short_name;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getGB() {
        return GB;
    }

    public void setGB(String GB) {
        this.GB = GB;
    }

    public String getColor_type() {
        return color_type;
    }

    public void setColor_type(String color_type) {
        this.color_type = color_type;
    }

    public String getColor_type_wc() {
        return color_type_wc;
    }

    public void setColor_type_wc(String color_type_wc) {
        this.color_type_wc = color_type_wc;
    }

    public boolean isLastElementInConf() {
        return lastElementInConf;
    }

    public void setLastElementInConf(boolean lastElementInConf) {
        this.lastElementInConf = lastElementInConf;
    }

    public boolean isLastElementInWildcards() {
        return lastElementInWildcards;
    }

    public void setLastElementInWildcards(boolean lastElementInWildcards) {
        this.lastElementInWildcards = lastElementInWildcards;
    }

    public int getRankWithinGroup() {
        return rankWithinGroup;
    }

    public void setRankWithinGroup(int rankWithinGroup) {
        this.rankWithinGroup = rankWithinGroup;
    }

    public int getRankWithinWildcardGroup() {
        return rankWithinWildcardGroup;
    }

    public void setRankWithinWildcardGroup(int rankWithinWildcardGroup) {
        this.rankWithinWildcardGroup = rankWithinWildcardGroup;
    }


    // Below category 50 teams are ordered by points, otherwise by win rate; higher first.
    @Override
    public int compareTo(Standings compareStandings) {
        // The branch depends only on this object's leagueCategory, and compareStandings's category
        // is never read. Example: points 30 against 25 returns -1, so the team with 30 sorts
        // first.
        if(leagueCategory < 50) {
            if (this.getPoints() < compareStandings.getPoints()) {
                return 1;
            } else if (this.getPoints() > compareStandings.getPoints()) {
                return -1;
            } else {
                return 0;
            }
        } else {
            // A team with no wins and no defeats gets rate 0 rather than dividing by zero, so a
            // 0-0 team ties with a 0-5 team. Example: 6 wins and 4 defeats gives 0.6.
            float preRate = (this.getWins() + this.getDefeits()) == 0? 0f : (float) this.getWins() / (this.getWins() + this.getDefeits());
            float postRate = (compareStandings.getWins() + compareStandings.getDefeits()) == 0? 0f : (float) compareStandings.getWins() / (compareStandings.getWins() + compareStandings.getDefeits());
            // Example: 0.6 against 3 wins and 1 defeat (0.75) returns 1, so the other team sorts
            // first. Equal rates return 0, and a stable sort such as Collections.sort then keeps
            // their input order.
            if (preRate < postRate) {
                return 1;
            } else if (preRate > postRate) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
