/*
 * Keeps an ordered list of FeedMemento snapshots: index 0 holds the single "feed all" entry, and
 * other mementos are appended after it. Lookups return null instead of throwing, so callers must
 * check for a missing memento.
 */
package co.normetec.swips.main.feeds;

import java.util.ArrayList;
import java.util.List;

public class FeedCareTaker {

    private List<FeedMemento> mementoList = new ArrayList<>();

    public void add(FeedMemento memento) {
        this.mementoList.add(memento);
    }

    // the "feed all" memento always sits at index 0 and replaces a previous one there
    public void addFeedAllMemento(FeedMemento memento) {
        if (mementoList.size() > 0) {
            // The head memento is removed and destroyed only when its info type is -2; any other
            // head stays and is shifted to index 1 by the insert.
            if (mementoList.get(0).getUserPrefInfoType() == -2) {
                mementoList.remove(0).destroy();
            }
        }
        this.mementoList.add(0, memento);
    }

    public void removeFeedAllOnly() {
        FeedMemento mem = getByIndex(0);
        if (mem != null) {
            mementoList.remove(0);
        }
    }

    public FeedMemento getByIndex(int index) {
        try {
            if (index < mementoList.size() && index >= 0) {
                return mementoList.get(index);
            }
        } catch (Exception ex) {
        }
        return null;
    }

    public FeedMemento getByUserPrefIds(String userPrefIds) {
        try {
            for (FeedMemento feedMemento : mementoList) {
                // Null entries are skipped, and any exception during the scan ends it and returns
                // null.
                if (feedMemento != null && feedMemento.getUserPrefIds().equals(userPrefIds)) {
                    return feedMemento;
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    public int getNumElements() {
        if (mementoList != null) {
            return mementoList.size();
        }
        return 0;
    }

    public void destroy() {
        if (mementoList != null) {
            mementoList.clear();
        }
    }
}
