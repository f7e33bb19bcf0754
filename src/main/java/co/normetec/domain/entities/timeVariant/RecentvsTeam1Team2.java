/*
 * Holds three Match lists, recentvs, team1 and team2, as a plain bundle. Each setter stores the
 * reference it is given and each getter returns that same reference, so holder and caller share
 * one list object, and an unset list reads as null.
 */
package co.normetec.domain.entities.timeVariant;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;

import java.util.List;

public class RecentvsTeam1Team2 {
    List<Match> recentvs;
    List<Match> team1;
    List<Match> team2;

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
}
