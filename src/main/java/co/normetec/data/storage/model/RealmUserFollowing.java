/*
 * Realm model for one followed item, keyed by the string idTypePt and holding an int pt, a type
 * string, an int id and an int on. The public constants give the field names used in Realm
 * queries. Each constant must change together with the field it names.
 */
package co.normetec.data.storage.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Model for storage of user following.
 * No relation to other realm types.
 */
public class RealmUserFollowing extends RealmObject {

    public static final String ptColumnName = "pt";
    public static final String typeColumnName = "type";
    public static final String idColumnName = "id";
    public static final String onColumnName = "on";
    @PrimaryKey
    private String idTypePt;
    private int pt;
    private String type;
    private int id;
    private int on;

    public RealmUserFollowing() {
        super();
    }

    /**
     * Takes the key separately from id, type and pt and neither builds nor checks it, so the
     * caller must keep them consistent. on stays 0.
     */
    public RealmUserFollowing(String idTypePt, int pt, String type, int id) {
        this.idTypePt = idTypePt;
        this.pt = pt;
        this.type = type;
        this.id = id;
    }

    public String getIdTypePt() {
        return idTypePt;
    }

    public void setIdTypePt(String idTypePt) {
        this.idTypePt = idTypePt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPt() {
        return pt;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOn() {
        return on;
    }

    public void setOn(int on) {
        this.on = on;
    }
}
