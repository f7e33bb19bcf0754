package co.normetec.swips.normetecContents;

/**
 * Data for one row that shows a team 1 string on the left and a team 2 string on the right (head
 * coaches, injured players). Type 0 marks the head-coach row; other values are stored unchecked.
 */
public class StringPairRvData {

    String left;
    String right;
    int type;

    public StringPairRvData(String left, String right, int type){
        this.left = left;
        this.right = right;
        this.type = type;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public int getType() {
        return type;
    }
}
