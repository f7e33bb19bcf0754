/*
 * Groups one Match, its MatchInfo and three lists of Match under one object, plus a string named
 * unfoundTeams. Every accessor just stores or returns the reference, so lists are shared with
 * whoever set them and unset fields stay null.
 */
package co.normetec.domain.entities;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;

import java.util.List;

public class MatchInfoAllAndMatch {
    Match match;
    MatchInfo info;
    List<Match> recentvs;
    List<Match> team1;
    List<Match> team2;
    /**
     * Kept as a single String, not a list; nothing here splits, parses or fills it.
     */
    String unfoundTeams;

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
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

    public String getUnfoundTeams() {
        return unfoundTeams;
    }

    public void setUnfoundTeams(String unfoundTeams) {
        this.unfoundTeams = unfoundTeams;
    }
}
