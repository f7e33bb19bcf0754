/*
 * Keeps ScoresMemento snapshots in the order they were added and finds them by index or by user
 * preference ids. Both lookups return null instead of throwing.
 */
package co.normetec.swips.main.scores;

import java.util.ArrayList;
import java.util.List;

public class ScoresCareTaker {
    private List<ScoresMemento> mementoList = new ArrayList<>();
    
    public void add(ScoresMemento state) {
        mementoList.add(state);
    }


    public ScoresMemento getByIndex(int index) {
        try {
            return index < mementoList.size() && index >= 0 ? mementoList.get(index) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first memento whose ids equal the argument, skipping null entries. A memento
     * with null ids ends the search with null, because the exception is caught.
     */
    public ScoresMemento getByUserPrefIds(String userPrefIds) {
        try {
            for (ScoresMemento scoresMemento : mementoList) {
                if (scoresMemento != null && scoresMemento.getUserPrefIds().equals(userPrefIds))
                    return scoresMemento;
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public int getNumElements() {
        if (mementoList != null)
            return mementoList.size();
        else
            return 0;
    }

    public void destroy() {
        if (mementoList != null)
            mementoList.clear();
    }

}
