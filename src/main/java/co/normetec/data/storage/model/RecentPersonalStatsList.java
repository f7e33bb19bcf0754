/*
 * Wraps a list of RawRecentPersonalStats in the field recents, exposed through a plain getter and
 * setter.
 */
package co.normetec.data.storage.model;

import co.normetec.domain.entities.timeVariant.nonMatch.RawRecentPersonalStats;

import java.util.List;

public class RecentPersonalStatsList {
    List<RawRecentPersonalStats> recents;

    public List<RawRecentPersonalStats> getRecents() {
        return recents;
    }

    public void setRecents(List<RawRecentPersonalStats> recents) {
        this.recents = recents;
    }
}
