/*
 * A plain holder with no logic, filled through setters or by a JSON reader. Only id, user_name,
 * text, like_count and is_liked can be read back through getters.
 */
package co.normetec.data.swips.model.board;

/**
 * One of the best replies on a news item or video, as the reply list returns them under
 * best_replies.
 */
public class Best_replies {

    /**
     * This id is a String, while Replies keeps its id as an int.
     */
    private String id;
    private int account_id;
    private String account_type;
    private String user_name;
    private String text;
    private String create_time;
    private int like_count;
    private int is_liked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * create_time, account_id and account_type have setters but no getters, so nothing in this
     * class reads them back.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }
}
