/*
 * Realm model for one preference row, keyed by idNType and holding an info id and type, a long
 * priority and a follower count. The string constants hold the field names for Realm queries, so
 * renaming a field means updating its constant to match.
 */
package co.normetec.data.storage.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Model for local storage of user preference.
 * Has no relation (e.g. RealmList) to other models.
 */
public class RealmUserPreference extends RealmObject {

    public final static String idNTypeColumnName = "idNType";
    public final static String priorityColumnName = "priority";
    public final static String COL_INFO_ID = "infoId";
    public final static String COL_INFO_TYPE = "infoType";
    public final static String followersColumnName = "followers";

    /**
     * This is the primary key string. setInfoId and setInfoType do not update it, so callers must
     * keep it consistent with those fields when they build a row.
     */
    @PrimaryKey
    private String idNType;
    private int infoId;
    private int infoType;

    private long priority;
    private int followers;

    public String getIdNType() {
        return idNType;
    }

    public void setIdNType(String idNType) {
        this.idNType = idNType;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }
}
