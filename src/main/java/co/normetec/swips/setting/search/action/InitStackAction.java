/*
 * Wraps a list of integers as a search action and caches its last element as the top info type.
 */
package co.normetec.swips.setting.search.action;

import java.util.ArrayList;

public class InitStackAction extends SearchAction {
    ArrayList<Integer> stack;
    int topInfoType;

    public InitStackAction(ArrayList<Integer> stack) {
        this.stack = stack;
        // An empty list throws here, because the index is size() - 1 = -1; the top value is read
        // once, so later changes to the list don't update it.
        this.topInfoType = stack.get(stack.size() - 1);
    }

    public ArrayList<Integer> getStack() {
        return stack;
    }

    public int getTopInfoType() {
        return topInfoType;
    }
}
