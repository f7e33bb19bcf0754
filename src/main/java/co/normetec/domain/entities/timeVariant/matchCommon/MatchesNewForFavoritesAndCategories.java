/*
 * Carries Match and LeagueMatch lists grouped into league and following categories, each with a
 * whole list and past and future parts. It adds one removed flag for each of the six Match lists
 * and two counts. Setters store list references as passed, so later changes through the caller's
 * list show up here, and unset lists stay null. Nothing links a flag or count to its list.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.LeagueMatch;

import java.util.List;

public class MatchesNewForFavoritesAndCategories {

    // league past, future categories
    List<Match> league, league_past, league_future;

    /**
     * Stored apart from league_past and league_future; no method compares them with list sizes, so
     * they can differ from the lists' current lengths.
     */
    int numPastElementsInFirstCall;
    int numFutureElementsInFirstCall;
    // following past, future elements
    List<Match> following_past, following_future;

    List<Match> following;
    /**
     * These LeagueMatch lists have no removed flags; only the six Match lists are paired with one.
     */
    List<LeagueMatch> following_league, following_league_past, following_league_future;

    //whether each category is removed
    boolean removed_league, removed_league_past, removed_league_future;
    /**
     * Each flag defaults to false and is independent of its list, which may still be null or
     * filled while the flag is true.
     */
    boolean removed_following, removed_following_past, removed_following_future;

    /**
     * Returns the stored reference, so a caller that changes the result changes this object's
     * list.
     */
    public List<Match> getLeague() {
        return league;
    }

    public void setLeague(List<Match> league) {
        this.league = league;
    }

    public List<Match> getLeague_past() {
        return league_past;
    }

    public void setLeague_past(List<Match> league_past) {
        this.league_past = league_past;
    }

    public List<Match> getLeague_future() {
        return league_future;
    }

    public void setLeague_future(List<Match> league_future) {
        this.league_future = league_future;
    }

    public int getNumPastElementsInFirstCall() {
        return numPastElementsInFirstCall;
    }

    public void setNumPastElementsInFirstCall(int numPastElementsInFirstCall) {
        this.numPastElementsInFirstCall = numPastElementsInFirstCall;
    }

    public int getNumFutureElementsInFirstCall() {
        return numFutureElementsInFirstCall;
    }

    public void setNumFutureElementsInFirstCall(int numFutureElementsInFirstCall) {
        this.numFutureElementsInFirstCall = numFutureElementsInFirstCall;
    }

    public List<Match> getFollowing_past() {
        return following_past;
    }

    public void setFollowing_past(List<Match> following_past) {
        this.following_past = following_past;
    }

    public List<Match> getFollowing_future() {
        return following_future;
    }

    public void setFollowing_future(List<Match> following_future) {
        this.following_future = following_future;
    }

    public List<Match> getFollowing() {
        return following;
    }

    public void setFollowing(List<Match> following) {
        this.following = following;
    }

    public List<LeagueMatch> getFollowing_league() {
        return following_league;
    }

    public void setFollowing_league(List<LeagueMatch> following_league) {
        this.following_league = following_league;
    }

    public List<LeagueMatch> getFollowing_league_past() {
        return following_league_past;
    }

    public void setFollowing_league_past(List<LeagueMatch> following_league_past) {
        this.following_league_past = following_league_past;
    }

    public List<LeagueMatch> getFollowing_league_future() {
        return following_league_future;
    }

    public void setFollowing_league_future(List<LeagueMatch> following_league_future) {
        this.following_league_future = following_league_future;
    }

    public boolean isRemoved_league() {
        return removed_league;
    }

    public void setRemoved_league(boolean removed_league) {
        this.removed_league = removed_league;
    }

    public boolean isRemoved_league_past() {
        return removed_league_past;
    }

    public void setRemoved_league_past(boolean removed_league_past) {
        this.removed_league_past = removed_league_past;
    }

    public boolean isRemoved_league_future() {
        return removed_league_future;
    }

    public void setRemoved_league_future(boolean removed_league_future) {
        this.removed_league_future = removed_league_future;
    }

    public boolean isRemoved_following() {
        return removed_following;
    }

    public void setRemoved_following(boolean removed_following) {
        this.removed_following = removed_following;
    }

    public boolean isRemoved_following_past() {
        return removed_following_past;
    }

    public void setRemoved_following_past(boolean removed_following_past) {
        this.removed_following_past = removed_following_past;
    }

    public boolean isRemoved_following_future() {
        return removed_following_future;
    }

    public void setRemoved_following_future(boolean removed_following_future) {
        this.removed_following_future = removed_following_future;
    }
}
