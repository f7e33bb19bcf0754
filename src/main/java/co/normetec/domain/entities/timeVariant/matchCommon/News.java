/*
 * Holds one news entry as a mutable bean on top of VaryingInfo: plain fields with getters and
 * setters, with no validation or derived values. The fields fall into three groups: where the
 * entry sits relative to a followed item and a sport, the article itself (id, link, image, source,
 * title, language), and reader reactions (reply text, like counts, reply count). Nothing here
 * keeps fields consistent with each other, so callers must do so; setting like, for example,
 * leaves r_like_count unchanged.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

public class News extends VaryingInfo {

    /**
     * Fields are package-private, so other classes in this package can read and write them
     * directly, bypassing the setters.
     */
    int sport;
    String following;
    String firstFollowingName;
    String type;
    int titleLineCount;
    int timeVaryingInfoType;
    int idOfRelatedEntity;
    int infoTypeOfRelatedEntity;
    /**
     * Starts false, so an entry is not a landing entry until setLanding(true) is called; every
     * other field starts at Java's default of 0 or null.
     */
    boolean landing = false;

    int id;
    int is_top;
    String language_cd;
    String link;
    String image_link;
    String source;
    String title;

    /**
     * r_like_count is held as a String while like, is_liked and reply are int, and no conversion
     * between them happens in this class.
     */
    String r_text;
    String r_like_count;
    int is_liked;
    int like;
    int reply;

    public String getFirstFollowingName() {
        return firstFollowingName;
    }

    public void setFirstFollowingName(String firstFollowingName) {
        this.firstFollowingName = firstFollowingName;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTitleLineCount() {
        return titleLineCount;
    }

    public void setTitleLineCount(int titleLineCount) {
        this.titleLineCount = titleLineCount;
    }

    public int getTimeVaryingInfoType() {
        return timeVaryingInfoType;
    }

    public void setTimeVaryingInfoType(int timeVaryingInfoType) {
        this.timeVaryingInfoType = timeVaryingInfoType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getLanguage_cd() {
        return language_cd;
    }

    public void setLanguage_cd(String language_cd) {
        this.language_cd = language_cd;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage_link() {
        return image_link;
    }

    public void setImage_link(String image_link) {
        this.image_link = image_link;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIdOfRelatedEntity() {
        return idOfRelatedEntity;
    }

    public void setIdOfRelatedEntity(int idOfRelatedEntity) {
        this.idOfRelatedEntity = idOfRelatedEntity;
    }

    public int getInfoTypeOfRelatedEntity() {
        return infoTypeOfRelatedEntity;
    }

    public void setInfoTypeOfRelatedEntity(int infoTypeOfRelatedEntity) {
        this.infoTypeOfRelatedEntity = infoTypeOfRelatedEntity;
    }

    /**
     * The boolean uses the isLanding form, while the int fields is_top and is_liked use getIs_top
     * and getIs_liked, so renaming a field means renaming its accessor pair to match.
     */
    public boolean isLanding() {
        return landing;
    }

    public void setLanding(boolean landing) {
        this.landing = landing;
    }

    public String getR_text() {
        return r_text;
    }

    public void setR_text(String r_text) {
        this.r_text = r_text;
    }

    public String getR_like_count() {
        return r_like_count;
    }

    public void setR_like_count(String r_like_count) {
        this.r_like_count = r_like_count;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }
}
