/*
 * Keeps the state of three search layouts and a stack of layout types in the order they were
 * brought forward, with the last entry on top. Push and pop build a new instance from a copied
 * stack rather than changing this one's stack. Both carry unchanged child states over by
 * reference, and push can change a child state's status in place.
 */
package co.normetec.swips.setting.search;

import co.normetec.swips.Status;

import java.util.ArrayList;

// Layout types: 3001 regular search, 3002 news search, 3003 vod search.
public class AllSearchViewState {

    /**
     * Layout type currently on top; for instances built by push or pop, it is always the last
     * stack entry.
     */
    int currentTopView;

    ArrayList<Integer> stack;


    SearchViewState regSearchState;


    SearchViewState newsSearchState;


    SearchViewState vodSearchState;

    public AllSearchViewState(int currentTopView, ArrayList<Integer> stack, SearchViewState regSearchState, SearchViewState newsSearchState, SearchViewState vodSearchState) {
        this.currentTopView = currentTopView;
        this.stack = stack;
        this.regSearchState = regSearchState;
        this.newsSearchState = newsSearchState;
        this.vodSearchState = vodSearchState;
    }

    public int getCurrentTopView() {
        return currentTopView;
    }

    public ArrayList<Integer> getStack() {
        return stack;
    }

    public SearchViewState getRegSearchState() {
        return regSearchState;
    }

    public SearchViewState getNewsSearchState() {
        return newsSearchState;
    }

    public SearchViewState getVodSearchState() {
        return vodSearchState;
    }

    public SearchViewState getTopViewState(){
        // Any type other than the three listed gives null.
        switch (currentTopView){
            case 3001:
                return regSearchState;

            case 3002:
                return newsSearchState;

            case 3003:
                return vodSearchState;

        }

        return null;

    }


    /**
     * Drops the top entry and resets the state of the layout being left to its default, keeping
     * the other two. For example, stack [3001, 3002] with top 3002 gives stack [3001], top 3001
     * and a fresh news state. Needs at least two entries: with one, the next lookup reads index -1
     * and throws.
     */
    public AllSearchViewState createPoppedViewStateFromCurrent(){


        ArrayList<Integer> newStack = new ArrayList<>(stack);
        newStack.remove(newStack.size()-1);

        int newCurrentTopView = newStack.get(newStack.size()-1);

        SearchViewState newRegSearchState = currentTopView == 3001? SearchViewState.createDefaultSearchViewState(3001):regSearchState;
        SearchViewState newNewsSearchState = currentTopView == 3002? SearchViewState.createDefaultSearchViewState(3002):newsSearchState;
        SearchViewState newVodSearchState = currentTopView == 3003? SearchViewState.createDefaultSearchViewState(3003):vodSearchState;

        return new AllSearchViewState(newCurrentTopView, newStack,newRegSearchState,newNewsSearchState,newVodSearchState);
    }

    public AllSearchViewState createPushedViewStateFromCurrent(int layoutType){

        ArrayList<Integer> newStack = new ArrayList<>(stack);

        // A layout already in the stack is moved to the top instead of being duplicated; for
        // example, pushing 3001 onto [3001, 3002, 3003] gives [3002, 3003, 3001].
        if(newStack.contains(layoutType)){
            // remove with an int takes a position, hence the indexOf lookup; passing layoutType
            // directly would remove by index.
            newStack.remove(newStack.indexOf(layoutType));
        }

        newStack.add(layoutType);

        // A layout brought forward while still loading is marked complete. This changes the shared
        // child state object, which this instance also holds. Any other layout type is pushed
        // without touching any state.
        switch (layoutType){
            case 3001:

                if(regSearchState.status == Status.LOADING){
                    regSearchState.status = Status.COMPLETE;
                }

                break;

            case 3002:

                if(newsSearchState.status == Status.LOADING){
                    newsSearchState.status = Status.COMPLETE;
                }
                break;
            case 3003:

                if(vodSearchState.status == Status.LOADING){
                    vodSearchState.status = Status.COMPLETE;
                }
                break;
        }


        int newCurrentTopView = newStack.get(newStack.size()-1);

        return new AllSearchViewState(newCurrentTopView, newStack,regSearchState,newsSearchState,vodSearchState);
    }


}
