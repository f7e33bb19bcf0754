/*
 * Collects the data shown for one match in a single bean: the Match, lineups, raw stat rows,
 * detail rows, videos, recent and next games per side, a MomFootball, a colour string, a standings
 * list and two processed stat objects. Setters store references and getters return them, with no
 * copying or checks. The raw stats and the processed home and away stats are set independently.
 * Nothing here derives one from the other, so a caller must fill the processed pair itself or they
 * stay null.
 */
package co.normetec.domain.entities;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchLineups;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchDetails;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchStatFootball;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.RawMatchStatFootball;

import java.util.List;

public class MatchReviewFootball {

    Match match;

    List<MatchLineups> lineups;

    /**
     * Raw form of the stats; setting it leaves processedHomeStats and processedAwayStats
     * unchanged.
     */
    List<RawMatchStatFootball> stats;

    List<MatchDetails> details;

    List<Video> vods;

    List<Match> recent_team1;

    List<Match> recent_team2;

    /**
     * A primitive int, so it reads 0 until setConfirmed is called and can never be null.
     */
    int confirmed;

    /**
     * Holds NextGame entries, unlike recent_team1 and recent_team2, which hold Match objects.
     */
    List<NextGame> next_team1;

    List<NextGame> next_team2;

    MomFootball mom;

    /**
     * Held as a raw String; no format is checked here.
     */
    String home_color;

    List<SimpleStanding> standing;

    //processed stats
    MatchStatFootball processedHomeStats;

    /**
     * Paired with processedHomeStats; both must be set explicitly, and either can be null while
     * stats holds data.
     */
    MatchStatFootball processedAwayStats;

    public Match getMatch() { return match; }

    public void setMatch(Match match) { this.match = match; }

    public List<MatchLineups> getLineups() {
        return lineups;
    }

    public void setLineups(List<MatchLineups> lineups) {
        this.lineups = lineups;
    }

    public List<RawMatchStatFootball> getStats() {
        return stats;
    }

    public void setStats(List<RawMatchStatFootball> stats) {
        this.stats = stats;
    }

    public List<MatchDetails> getDetails() {
        return details;
    }

    public void setDetails(List<MatchDetails> details) {
        this.details = details;
    }

    public List<Video> getVods() {
        return vods;
    }

    public void setVods(List<Video> vods) {
        this.vods = vods;
    }

    public List<Match> getRecent_team1() {
        return recent_team1;
    }

    public void setRecent_team1(List<Match> recent_team1) {
        this.recent_team1 = recent_team1;
    }

    public List<Match> getRecent_team2() {
        return recent_team2;
    }

    public void setRecent_team2(List<Match> recent_team2) {
        this.recent_team2 = recent_team2;
    }

    public int getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(int confirmed) {
        this.confirmed = confirmed;
    }

    public List<NextGame> getNext_team1() {
        return next_team1;
    }

    public void setNext_team1(List<NextGame> next_team1) {
        this.next_team1 = next_team1;
    }

    public List<NextGame> getNext_team2() {
        return next_team2;
    }

    public void setNext_team2(List<NextGame> next_team2) {
        this.next_team2 = next_team2;
    }

    public MomFootball getMom() {
        return mom;
    }

    public void setMom(MomFootball mom) {
        this.mom = mom;
    }

    public String getHome_color() {
        return home_color;
    }

    public void setHome_color(String home_color) {
        this.home_color = home_color;
    }

    public List<SimpleStanding> getStanding() {
        return standing;
    }

    public void setStanding(List<SimpleStanding> standing) {
        this.standing = standing;
    }

    public MatchStatFootball getProcessedHomeStats() {
        return processedHomeStats;
    }

    public void setProcessedHomeStats(MatchStatFootball processedHomeStats) {
        this.processedHomeStats = processedHomeStats;
    }

    public MatchStatFootball getProcessedAwayStats() {
        return processedAwayStats;
    }

    public void setProcessedAwayStats(MatchStatFootball processedAwayStats) {
        this.processedAwayStats = processedAwayStats;
    }
}
