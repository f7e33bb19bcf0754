package co.normetec.data.swips.model.board;

/**
 * The reply part of a reply post body: {"text": ...}.
 */
public class Reply {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
