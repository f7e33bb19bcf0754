/*
 * Gathers what is held about one baseball match in a single Serializable object: the core Match
 * and MatchInfo, lists of details, videos and clips, head-to-head and per-team match lists,
 * standings in several shapes, per-player stat lines, current-status entries and a fragment index.
 * It does no computation. Each setter stores the reference it is given and each getter hands that
 * same reference back, so a list the caller later modifies shows the change through the getter,
 * and the reverse. Every reference field is null and every int is 0 until set, so readers must
 * expect null lists rather than empty ones.
 */
package co.normetec.domain.entities.timeVariant.matchBaseballRelated;

import co.normetec.domain.entities.timeVariant.matchBasketballRelated.RawMatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchContent;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.ShortClip;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;

import java.io.Serializable;
import java.util.List;

public class MatchBaseball implements Serializable {
    /**
     * Field names mix underscores and camel case, and the accessors repeat each name as written,
     * for example getMatch_stats and getLive_vods.
     */
    List<RawMatchDetailsBaseball> details;
    List<Video> vods;
    List<Video> live_vods;
    List<ShortClip> shortclips;
    List<Match> recentvs;
    MatchInfo info;
    Object lineups;
    Match match;
    /**
     * standing_available is a plain int, and nothing here ties it to whether standing or standings
     * is filled. It starts at 0.
     */
    int standing_available;
    List<Match> team1;
    List<Match> team2;
    /**
     * stats holds elements of the basketball RawMatchStatBasketball type rather than
     * MatchStatBaseball, so code reading it gets that type.
     */
    List<RawMatchStatBasketball> stats;
    List<MatchContent> match_contents;
    /**
     * standing and standings are separate lists of the same type. Setting one leaves the other as
     * it was.
     */
    List<Standings> standing;
    List<Standings> standings;
    /**
     * match_stats and currentBaseballStats share the MatchStatBaseball element type but are
     * independent fields. MatchStatBaseball.sortByPitchingOrder can order either list by
     * pitchingOrder.
     */
    List<MatchStatBaseball> match_stats;
    List<MatchCurrentPlayerBaseball> current_player;
    List<TournamentStandings> tournamentStanding ;
    List<TournamentRoundStandings> tournamentRoundStandingsList ;
    List<MatchStatBaseball> currentBaseballStats;

    /**
     * current holds MatchCurrentStatusBaseball entries and is null until setCurrent runs.
     */
    List<MatchCurrentStatusBaseball> current;

    /**
     * fragmentIndex is stored and returned as given. No range is checked, so any int, including a
     * negative one, is kept.
     */
    int fragmentIndex;



    public List<RawMatchDetailsBaseball> getDetails() {
        return details;
    }

    public void setDetails(List<RawMatchDetailsBaseball> details) {
        this.details = details;
    }

    public List<MatchCurrentStatusBaseball> getCurrent() {
        return current;
    }

    public void setCurrent(List<MatchCurrentStatusBaseball> current) {
        this.current = current;
    }

    public List<Video> getVods() {
        return vods;
    }

    public void setVods(List<Video> vods) {
        this.vods = vods;
    }

    public List<ShortClip> getShortclips() {
        return shortclips;
    }

    public void setShortclips(List<ShortClip> shortclips) {
        this.shortclips = shortclips;
    }

    public List<Standings> getStandings() {
        return standings;
    }

    public void setStandings(List<Standings> standings) {
        this.standings = standings;
    }

    public List<MatchStatBaseball> getMatch_stats() {
        return match_stats;
    }

    public void setMatch_stats(List<MatchStatBaseball> match_stats) {
        this.match_stats = match_stats;
    }

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public List<MatchContent> getMatch_contents() {
        return match_contents;
    }

    public void setMatch_contents(List<MatchContent> match_contents) {
        this.match_contents = match_contents;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public MatchInfo getInfo() {
        return info;
    }

    public void setInfo(MatchInfo info) {
        this.info = info;
    }

    public List<Standings> getStanding() {
        return standing;
    }

    public void setStanding(List<Standings> standing) {
        this.standing = standing;
    }

    public List<Match> getRecentvs() {
        return recentvs;
    }

    public void setRecentvs(List<Match> recentvs) {
        this.recentvs = recentvs;
    }

    public List<Match> getTeam1() {
        return team1;
    }

    public void setTeam1(List<Match> team1) {
        this.team1 = team1;
    }

    public List<Match> getTeam2() {
        return team2;
    }

    public void setTeam2(List<Match> team2) {
        this.team2 = team2;
    }

    public List<RawMatchStatBasketball> getStats() {
        return stats;
    }

    public void setStats(List<RawMatchStatBasketball> stats) {
        this.stats = stats;
    }

    public List<TournamentStandings> getTournamentStanding() {
        return tournamentStanding;
    }

    public void setTournamentStanding(List<TournamentStandings> tournamentStanding) {
        this.tournamentStanding = tournamentStanding;
    }

    public List<TournamentRoundStandings> getTournamentRoundStandingsList() {
        return tournamentRoundStandingsList;
    }

    public void setTournamentRoundStandingsList(List<TournamentRoundStandings> tournamentRoundStandingsList) {
        this.tournamentRoundStandingsList = tournamentRoundStandingsList;
    }

    public List<MatchStatBaseball> getCurrentBaseballStats() {
        return currentBaseballStats;
    }

    public void setCurrentBaseballStats(List<MatchStatBaseball> currentBaseballStats) {
        this.currentBaseballStats = currentBaseballStats;
    }

    public List<Video> getLive_vods() {
        return live_vods;
    }

    public void setLive_vods(List<Video> live_vods) {
        this.live_vods = live_vods;
    }

    public int getStanding_available() {
        return standing_available;
    }

    public void setStanding_available(int standing_available) {
        this.standing_available = standing_available;
    }
}
