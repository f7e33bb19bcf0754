/*
 * Bundles a FeedNew with a list of nested integer pairs and an int so they travel together; only
 * pastOngoingFuture can change after construction. The list is kept by reference, so later changes
 * made elsewhere show through getMissingIndices.
 */
package co.normetec.swips.main.feeds;

import androidx.core.util.Pair;

import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;

import java.util.List;

public class FeedNewAndMissingTeamIndices {

    FeedNew feedNew;
    List<Pair<Pair<Integer, Integer>,Integer>> missingIndices;

    int pastOngoingFuture;

    public FeedNewAndMissingTeamIndices(FeedNew feedNew,  List<Pair<Pair<Integer, Integer>,Integer>> missingIndices, int pastOngoingFuture) {
        this.feedNew = feedNew;
        this.missingIndices = missingIndices;
        this.pastOngoingFuture = pastOngoingFuture;
    }

    public FeedNew getFeedNew() {
        return feedNew;
    }

    public List<Pair<Pair<Integer, Integer>,Integer>> getMissingIndices() {
        return missingIndices;
    }

    public int getPastOngoingFuture() {
        return pastOngoingFuture;
    }

    public void setPastOngoingFuture(int pastOngoingFuture) {
        this.pastOngoingFuture = pastOngoingFuture;
    }
}
