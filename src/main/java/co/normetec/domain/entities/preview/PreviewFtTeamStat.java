/*
 * Holds one team's figures as plain values: games, wins, draws, defeats, points, rank, goal
 * totals, recent goal averages, ratings, previous rank and result text, and the Team they belong
 * to. Each field has only a getter and a setter, and nothing here computes, checks or links one
 * field to another.
 */
package co.normetec.domain.entities.preview;

import co.normetec.domain.entities.timeInvariant.Team;

public class PreviewFtTeamStat {
    /**
     * Every field is a boxed type, so each starts as null and any getter can return null. Unboxing
     * such a value into an int or float throws NullPointerException, so callers doing arithmetic
     * must check first.
     */
    private Float recentAvgGoalsAllowed;
    private Integer draw;
    /**
     * prevRank is stored as a String while rank is an Integer. Comparing the two needs a parse
     * step, which this class does not perform.
     */
    private String prevRank;
    private Integer win;
    /**
     * win, draw and defeat are independent of games and pts. Setting win to 3 leaves games and pts
     * exactly as they were, so any agreement between these counts is up to whoever fills the
     * object.
     */
    private Integer rank, defeat;
    private Float recentAvgGoalsScored;
    private Integer games;
    private String prevResult;
    /**
     * Keeps the Team reference as passed, so later changes to that Team object are visible through
     * getTeam.
     */
    private Team team;
    private Integer n;
    /**
     * totalGoalsScored and totalGoalsAllowed are stored separately from the recent averages.
     * Neither kind is computed from the other here.
     */
    private Integer pts, totalGoalsAllowed, totalGoalsScored;
    private Float recentAvgRatings, totalAvgRatings;

    public Float getRecentAvgGoalsAllowed() {
        return recentAvgGoalsAllowed;
    }

    public void setRecentAvgGoalsAllowed(Float recentAvgGoalsAllowed) {
        this.recentAvgGoalsAllowed = recentAvgGoalsAllowed;
    }

    public Integer getDraw() {
        return draw;
    }

    public void setDraw(Integer draw) {
        this.draw = draw;
    }

    public String getPrevRank() {
        return prevRank;
    }

    public void setPrevRank(String prevRank) {
        this.prevRank = prevRank;
    }

    public Integer getWin() {
        return win;
    }

    public void setWin(Integer win) {
        this.win = win;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getDefeat() {
        return defeat;
    }

    public void setDefeat(Integer defeat) {
        this.defeat = defeat;
    }

    public Float getRecentAvgGoalsScored() {
        return recentAvgGoalsScored;
    }

    public void setRecentAvgGoalsScored(Float recentAvgGoalsScored) {
        this.recentAvgGoalsScored = recentAvgGoalsScored;
    }

    public Integer getGames() {
        return games;
    }

    public void setGames(Integer games) {
        this.games = games;
    }

    public String getPrevResult() {
        return prevResult;
    }

    public void setPrevResult(String prevResult) {
        this.prevResult = prevResult;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public Integer getN() {
        return n;
    }

    public void setN(Integer n) {
        this.n = n;
    }

    public Integer getPts() {
        return pts;
    }

    public void setPts(Integer pts) {
        this.pts = pts;
    }

    public Integer getTotalGoalsAllowed() {
        return totalGoalsAllowed;
    }

    public void setTotalGoalsAllowed(Integer totalGoalsAllowed) {
        this.totalGoalsAllowed = totalGoalsAllowed;
    }

    public Integer getTotalGoalsScored() {
        return totalGoalsScored;
    }

    public void setTotalGoalsScored(Integer totalGoalsScored) {
        this.totalGoalsScored = totalGoalsScored;
    }

    public Float getRecentAvgRatings() {
        return recentAvgRatings;
    }

    public void setRecentAvgRatings(Float recentAvgRatings) {
        this.recentAvgRatings = recentAvgRatings;
    }

    public Float getTotalAvgRatings() {
        return totalAvgRatings;
    }

    public void setTotalAvgRatings(Float totalAvgRatings) {
        this.totalAvgRatings = totalAvgRatings;
    }
}
