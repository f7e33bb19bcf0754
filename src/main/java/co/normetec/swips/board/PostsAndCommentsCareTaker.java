/*
 * Keeps an ordered list of post and comment mementos for later restore. Plain adds go to the end,
 * while the entry for info type -2 is held at the front and replaced there. Lookups by index or by
 * preference ids return null instead of throwing.
 */
package co.normetec.swips.board;

import java.util.ArrayList;
import java.util.List;

public class PostsAndCommentsCareTaker {

    private List<PostsAndCommentsMemento> mementoList = new ArrayList<>();

    public void add(PostsAndCommentsMemento memento) {
        mementoList.add(memento);
    }

    /**
     * E.g. [A(-2), B] plus C gives [C, B] with A destroyed, and [B] plus C gives [C, B]. Only the
     * front slot is checked.
     */
    public void addPostAndCommentsAllMemento(PostsAndCommentsMemento memento) {
        // replace an existing front memento of info type -2 before inserting the new one
        if (mementoList.size() > 0 && mementoList.get(0).getUserPrefInfoType() == -2) {
            mementoList.remove(0).destroy();
        }
        mementoList.add(0, memento);
    }

    public PostsAndCommentsMemento getByIndex(int index) {
        try {
            if (index < mementoList.size() && index >= 0)
                return mementoList.get(index);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns the first match. Null entries are skipped, and any exception, such as one from a
     * memento with null ids, yields null.
     */
    public PostsAndCommentsMemento getByUserPrefIds(String userPrefIds) {
        try {
            for (PostsAndCommentsMemento memento : mementoList) {
                if (memento != null && memento.getUserPrefIds().equals(userPrefIds))
                    return memento;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public int getNumElements() {
        if (mementoList != null)
            return mementoList.size();
        else
            return 0;
    }

    /**
     * Empties the list without calling destroy on the mementos it held.
     */
    public void destroy() {
        if (mementoList != null)
            mementoList.clear();
    }

}
