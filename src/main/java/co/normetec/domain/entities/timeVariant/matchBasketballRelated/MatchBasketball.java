/*
 * Bundles the data for one basketball match into one Serializable holder: the base Match and
 * MatchInfo, clip and video lists, several standings lists, raw and processed player stats, detail
 * rows and further match lists. It stores and returns references only, computing, copying and
 * checking nothing, so whichever code fills it decides which fields are present. Each setter keeps
 * the exact list it is given and each getter returns that same list, so changes made through
 * either side are shared. Unset object fields read null and the two int fields read 0.
 */
package co.normetec.domain.entities.timeVariant.matchBasketballRelated;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.ShortClip;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes every object an instance refers to, so writing one succeeds only
 * if each non-null value in these fields is itself serializable.
 */
public class MatchBasketball implements Serializable {

    /**
     * Fields have package access, so classes in this package can read or write them without going
     * through the accessors.
     */
    Match match;
    List<ShortClip> shortclips;
    List<Video> vods;
    /**
     * standing and standings are separate lists of the same type; getStanding and getStandings
     * read different fields, so calling the wrong one gives the other list or null.
     */
    List<Standings> standing;
    /**
     * These raw rows and the MatchStatBasketball rows in match_stats are never converted into each
     * other by this class.
     */
    List<RawMatchStatBasketball> stats;
    List<MatchDetailsBasketball> details;
    List<Match> recentvs;
    List<Match> team1;
    List<Match> team2;
    List<MatchStatBasketball> match_stats;
    List<Standings> standings;

    MatchInfo info;
    /**
     * Single home and away entries kept apart from match_stats and never derived here; they change
     * only through their setters.
     */
    MatchStatBasketball processedHomeStats;
    MatchStatBasketball processedAwayStats;

    /**
     * No range check; any int, including a negative one, is stored.
     */
    int fragmentIndex;

    List<TournamentStandings> tournamentStanding;
    List<TournamentRoundStandings> tournamentRoundStandingsList;
    List<Video> live_vods;
    /**
     * An int rather than a boolean; no value is interpreted here, and it reads 0 until set.
     */
    int standing_available;

    public List<Standings> getStandings() {
        return standings;
    }

    public void setStandings(List<Standings> standings) {
        this.standings = standings;
    }

    public List<MatchStatBasketball> getMatch_stats() {
        return match_stats;
    }

    public void setMatch_stats(List<MatchStatBasketball> match_stats) {
        this.match_stats = match_stats;
    }

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public List<ShortClip> getShortclips() {
        return shortclips;
    }

    public void setShortclips(List<ShortClip> shortclips) {
        this.shortclips = shortclips;
    }

    public List<Video> getVods() {
        return vods;
    }

    public void setVods(List<Video> vods) {
        this.vods = vods;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public List<Standings> getStanding() {
        return standing;
    }

    public void setStanding(List<Standings> standing) {
        this.standing = standing;
    }

    public List<RawMatchStatBasketball> getStats() {
        return stats;
    }

    public void setStats(List<RawMatchStatBasketball> stats) {
        this.stats = stats;
    }

    public List<MatchDetailsBasketball> getDetails() {
        return details;
    }

    public void setDetails(List<MatchDetailsBasketball> details) {
        this.details = details;
    }

    public MatchStatBasketball getProcessedHomeStats() {
        return processedHomeStats;
    }

    public void setProcessedHomeStats(MatchStatBasketball processedHomeStats) {
        this.processedHomeStats = processedHomeStats;
    }

    public MatchStatBasketball getProcessedAwayStats() {
        return processedAwayStats;
    }

    public void setProcessedAwayStats(MatchStatBasketball processedAwayStats) {
        this.processedAwayStats = processedAwayStats;
    }

    public MatchInfo getInfo() {
        return info;
    }

    public void setInfo(MatchInfo info) {
        this.info = info;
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
