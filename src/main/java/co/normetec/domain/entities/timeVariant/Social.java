/*
 * Holds one social post and the shared ordering used to sort posts by time; every field is a plain
 * value written through a setter, with no checks and no derived state.
 */
package co.normetec.domain.entities.timeVariant;

import java.util.Comparator;
import java.util.Date;

/**
 * One post of the social tab. socialType is 1 for Facebook and 2 for Twitter, socialTypeName the
 * matching short name; the related entity is the league, team or player whose page shows it.
 */
public class Social extends VaryingInfo {

    /**
     * Orders posts from the oldest to the newest created_time.
     */
    public static Comparator<Social> socialComparator = new Comparator<Social>() {
        @Override
        public int compare(Social social1, Social social2) {
            // Delegates to Date.compareTo, so both posts need a non-null created_time or the call
            // throws NullPointerException; a post made at 10:00 gives a negative result against
            // one made at 11:30 and sorts first.
            return social1.getCreated_time().compareTo(social2.getCreated_time());
        }
    };

    /**
     * The post id is a String, unlike the int ids of the related entity, so it must be compared
     * with equals rather than ==.
     */
    private String id;
    private int socialType;
    private String socialTypeName;
    private String source;
    private String url;
    /**
     * The getter and the setter pass the same Date object, so changing that Date afterwards moves
     * this post in any later sort.
     */
    private Date created_time;
    /**
     * infoTypeOfRelatedEntity and idOfRelatedEntity are read as a pair, because the id alone does
     * not say what kind of entity it points to.
     */
    private int infoTypeOfRelatedEntity;
    private int idOfRelatedEntity;
    private String imageUrl;
    private String message;
    /**
     * Stored on its own and never computed from message, so a new message needs a matching
     * setMessageLineCount call.
     */
    private int messageLineCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSocialType() {
        return socialType;
    }

    public void setSocialType(int socialType) {
        this.socialType = socialType;
    }

    public String getSocialTypeName() {
        return socialTypeName;
    }

    public void setSocialTypeName(String socialTypeName) {
        this.socialTypeName = socialTypeName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getCreated_time() {
        return created_time;
    }

    public void setCreated_time(Date created_time) {
        this.created_time = created_time;
    }

    public int getInfoTypeOfRelatedEntity() {
        return infoTypeOfRelatedEntity;
    }

    public void setInfoTypeOfRelatedEntity(int infoTypeOfRelatedEntity) {
        this.infoTypeOfRelatedEntity = infoTypeOfRelatedEntity;
    }

    public int getIdOfRelatedEntity() {
        return idOfRelatedEntity;
    }

    public void setIdOfRelatedEntity(int idOfRelatedEntity) {
        this.idOfRelatedEntity = idOfRelatedEntity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMessageLineCount() {
        return messageLineCount;
    }

    public void setMessageLineCount(int messageLineCount) {
        this.messageLineCount = messageLineCount;
    }
}
