/*
 * Gathers everything kept for one match: the match info and header, event details, raw stats and
 * processed stats for each side, commentary, lineups, standings, media lists and recent-match
 * lists, plus a few int flags. Each field is read through its own getter and written through its
 * own setter, and standing has two setters. These store and return the caller's reference, so a
 * list edited through a getter changes this object too. Nothing is computed here: whoever builds
 * the object fills each field, and any field left unset stays null or 0.
 */
package co.normetec.domain.entities.timeVariant.matchFootballRelated;

import co.normetec.domain.entities.timeVariant.matchCommon.CMatchLineups;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchContent;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchLineups;
import co.normetec.domain.entities.timeVariant.matchCommon.ShortClip;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null object reachable from these
 * fields is itself serializable, including the list elements and Match, MatchInfo and the other
 * imported types; otherwise writeObject throws NotSerializableException.
 */
public class MatchFootball implements Serializable {
    MatchInfo info;
    List<MatchDetails> details;
    /**
     * stats holds the raw list, and the two processed fields below hold one MatchStatFootball per
     * side. No setter derives one from the other, so after stats is replaced the processed values
     * stay as they were until their own setters are called.
     */
    List<RawMatchStatFootball> stats;
    MatchStatFootball processedHomeStats;
    MatchStatFootball processedAwayStats;
    List<Standings> standing;
    List<MatchCommentaryFootball> live;
    /**
     * fragmentIndex is stored as given, with no range check.
     */
    int fragmentIndex;
    Match match;
    List<MatchLineups> lineups;
    List<CMatchLineups> clineups;
    List<MatchContent> match_contents;
    List<ShortClip> shortclips;
    List<Video> vods;
    List<Match> recentvs;
    /**
     * team1, team2 and recentvs are three separate lists of Match, and nothing here keeps them in
     * step.
     */
    List<Match> team1;
    List<Match> team2;
    List<TournamentRoundStandings> tournamentRoundStandingsList;
    List<TournamentStandings> tournamentStanding;
    /**
     * live_vods and vods are separate lists of the same Video type, and setting one leaves the
     * other untouched.
     */
    List<Video> live_vods;

    /**
     * These three ints default to 0, and the class gives 0 no special meaning. They are not
     * checked against the lists beside them, so standing_available can be 1 while standing is
     * still null.
     */
    int confirmed;
    int lineup_class;
    int standing_available;


    public List<MatchCommentaryFootball> getLive() {
        return live;
    }

    public void setLive(List<MatchCommentaryFootball> live) {
        this.live = live;
    }

    public int getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(int confirmed) {
        this.confirmed = confirmed;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    /**
     * setStanding and setStandings (below) both assign the same standing field that getStanding
     * returns, so whichever runs last wins.
     */
    public void setStanding(List<Standings> standing) {
        this.standing = standing;
    }

    public List<TournamentStandings> getTournamentStanding() {
        return tournamentStanding;
    }

    public void setTournamentStanding(List<TournamentStandings> tournamentStanding) {
        this.tournamentStanding = tournamentStanding;
    }

    public List<MatchDetails> getDetails() {
        return details;
    }

    public void setDetails(List<MatchDetails> details) {
        this.details = details;
    }

    public List<MatchLineups> getLineups() {
        return lineups;
    }

    public void setLineups(List<MatchLineups> lineups) {
        this.lineups = lineups;
    }

    public List<CMatchLineups> getClineups() {
        return clineups;
    }

    public void setClineups(List<CMatchLineups> clineups) {
        this.clineups = clineups;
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

    public void setStandings(List<Standings> list) {
        this.standing = list;
    }

    public List<RawMatchStatFootball> getStats() {
        return stats;
    }

    public void setStats(List<RawMatchStatFootball> stats) {
        this.stats = stats;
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

    public int getLineup_class() {
        return lineup_class;
    }

    public void setLineup_class(int lineup_class) {
        this.lineup_class = lineup_class;
    }

    public int getStanding_available() {
        return standing_available;
    }

    public void setStanding_available(int standing_available) {
        this.standing_available = standing_available;
    }
}
