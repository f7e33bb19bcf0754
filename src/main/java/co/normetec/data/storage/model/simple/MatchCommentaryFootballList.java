/*
 * Wraps a list of football match commentary entries under the field name live. The list is null
 * until it is assigned.
 */
package co.normetec.data.storage.model.simple;

import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchCommentaryFootball;

import java.util.List;

public class MatchCommentaryFootballList {
    List<MatchCommentaryFootball> live;

    public List<MatchCommentaryFootball> getLive() {
        return live;
    }

    public void setLive(List<MatchCommentaryFootball> live) {
        this.live = live;
    }
}
