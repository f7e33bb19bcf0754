/*
 * Holds one reply on top of VaryingInfo; account_type and create_time have getters only, while the
 * text, the user name, the like state and the ids can be rewritten in place through setters.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

/**
 * One reply to a board post, as the reply lists give it. is_liked is 1 when the asking user likes
 * it.
 */
public class BoardPostCommentReceived extends VaryingInfo {

    private int id;
    private String account_id;
    private String account_type;
    private String user_name;
    private String text;
    /**
     * create_time is kept as a string and never parsed here.
     */
    private String create_time;
    /**
     * like_count and is_liked are stored separately and neither setter changes the other, so a
     * like must update both, for example is_liked going from 0 to 1 while like_count goes from 4
     * to 5.
     */
    private int like_count;
    private int is_liked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount_type() {
        return account_type;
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

    public String getCreate_time() {
        return create_time;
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
