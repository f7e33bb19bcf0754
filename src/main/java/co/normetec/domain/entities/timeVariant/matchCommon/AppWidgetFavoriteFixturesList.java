/*
 * Wraps a list of favorite-fixture rows with a request time string, a stored count and a long key,
 * keeping each value exactly as set.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.util.List;

public class AppWidgetFavoriteFixturesList {

    /**
     * Explicitly null until setFollowing is called.
     */
    private List<AppWidgetFavoriteFixtures> following = null;
    private String requestedTime;
    /**
     * Stored separately from following: after a three-element list is set, this still reads 0
     * until setFavoriteFixtureSize(3) is called.
     */
    private int favoriteFixtureSize;
    private long uniqueKey;

    public String getRequestedTime() {
        return requestedTime;
    }

    public void setRequestedTime(String requestedTime) {
        this.requestedTime = requestedTime;
    }

    public List<AppWidgetFavoriteFixtures> getFollowing() {
        return following;
    }

    public void setFollowing(List<AppWidgetFavoriteFixtures> following) {
        this.following = following;
    }

    public void setFavoriteFixtureSize(int favoriteFixtureSize) {
        this.favoriteFixtureSize = favoriteFixtureSize;
    }

    public long getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(long uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public int getFavoriteFixtureSize() {
        return favoriteFixtureSize;
    }
}
