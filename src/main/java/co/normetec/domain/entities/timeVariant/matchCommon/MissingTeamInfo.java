/*
 * Set once by the constructor and read afterwards through getters only, though its fields stay
 * package-private.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

public class MissingTeamInfo {

    int index, homeOrAway, feedOrUpcoming;

    public static final int FEED = 1;
    public static final int UPCOMING = 2;

    /**
     * Arguments are stored as given; feedOrUpcoming is not checked against FEED or UPCOMING.
     */
    public MissingTeamInfo(int index, int homeOrAway, int feedOrUpcoming){
        this.index = index;
        this.homeOrAway = homeOrAway;
        this.feedOrUpcoming = feedOrUpcoming;
    }

    public int getIndex() {
        return index;
    }


    public int getHomeOrAway() {
        return homeOrAway;
    }


    public int getFeedOrUpcoming() {
        return feedOrUpcoming;
    }

}
