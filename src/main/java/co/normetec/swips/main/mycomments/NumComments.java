package co.normetec.swips.main.mycomments;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

/**
 * Header row of my posts and comments: how many posts and how many comments the user wrote.
 */
public class NumComments extends VaryingInfo {

    int numBoards;
    int numComments;

    public NumComments(int numBoards, int numComments) {
        this.numBoards = numBoards;
        this.numComments = numComments;
    }

    public int getNumBoards() {
        return numBoards;
    }

    public int getNumComments() {
        return numComments;
    }
}
