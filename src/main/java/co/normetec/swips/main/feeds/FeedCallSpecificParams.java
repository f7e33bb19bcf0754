/*
 * Holds the Feed2 result of a previous server call, given once in the constructor and exposed by a
 * getter.
 */
package co.normetec.swips.main.feeds;

import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;

public class FeedCallSpecificParams {
    Feed2 previousServerCallData;

    public FeedCallSpecificParams(Feed2 previousServerCallData) {
        this.previousServerCallData = previousServerCallData;
    }

    public Feed2 getPreviousServerCallData() {
        return previousServerCallData;
    }
}
