package co.normetec.domain.entities.timeVariant.matchCommon;

/**
 * One comment to post to a match or transfer discussion: the item it sides with and its text.
 */
public class BoardCommentElementPost {

    private int item;
    private String text;

    public void setItem(int item) {
        this.item = item;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
