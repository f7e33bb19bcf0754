/*
 * Groups two lists of league matches under one date string and supplies a comparator that orders
 * such groups by that string, ascending or descending.
 */
package co.normetec.domain.entities.timeVariant;

import java.util.Comparator;
import java.util.List;

public class DailyLeagueMatches {

    List<LeagueMatch> followingLeagueMatches;
    List<LeagueMatch> otherFollowingMatches;
    String localDateWithoutTime;

    public List<LeagueMatch> getFollowingLeagueMatches() {
        return followingLeagueMatches;
    }

    public void setFollowingLeagueMatches(List<LeagueMatch> followingLeagueMatches) {
        this.followingLeagueMatches = followingLeagueMatches;
    }

    public List<LeagueMatch> getOtherFollowingMatches() {
        return otherFollowingMatches;
    }

    public void setOtherFollowingMatches(List<LeagueMatch> otherFollowingMatches) {
        this.otherFollowingMatches = otherFollowingMatches;
    }

    public String getLocalDateWithoutTime() {
        return localDateWithoutTime;
    }

    public void setLocalDateWithoutTime(String localDateWithoutTime) {
        this.localDateWithoutTime = localDateWithoutTime;
    }

    /**
     * Orders by String.compareTo, so the order is lexicographic: "10" sorts before "9". It follows
     * chronology only when every string uses one fixed-width layout with the largest unit first.
     * For descending order the sign is flipped, so 1 becomes -1. A null date string on either side
     * throws NullPointerException.
     */
    public static Comparator<DailyLeagueMatches> comparator(final boolean increasingOrder){
        return new Comparator<DailyLeagueMatches>() {
            @Override
            public int compare(DailyLeagueMatches o1, DailyLeagueMatches o2) {
                int result;
                result = o1.getLocalDateWithoutTime().compareTo(o2.getLocalDateWithoutTime());
                return increasingOrder ? result : -result;
            }
        };
    }
}
