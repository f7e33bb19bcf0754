package co.normetec.swips.main.newsandvideos;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the news or video mementos in insertion order, one per fragment index. MainActivity keeps
 * one instance for news and another for videos.
 */
public class NvCareTaker {
    private List<NvMemento> mementoList = new ArrayList<>();

    public void add(NvMemento memento) {
        mementoList.add(memento);
    }

    /**
     * A negative or out-of-range index returns null instead of throwing.
     */
    public NvMemento getByIndex(int index) {
        return index < mementoList.size() && index >= 0 ? mementoList.get(index) : null;
    }
}
