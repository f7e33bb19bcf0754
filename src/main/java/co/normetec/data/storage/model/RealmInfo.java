/*
 * Realm model that stores one info record: an id, sport and info type codes, two names, a
 * description, two image URLs, a selected flag and a follower count. The fields are private and
 * reached only through getters and setters, which is how Realm intercepts reads and writes on
 * managed objects.
 */
package co.normetec.data.storage.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmInfo extends RealmObject{

    /**
     * id is the Realm primary key, so at most one stored RealmInfo can have a given id, and a
     * query by id finds a single row.
     */
    @PrimaryKey
    private int id;
    private int sportType;
    private int infoType;
    private String description;
    private String name;
    private String nameInLanguage1;
    private String mainImageUrl;
    private String subImageUrl;
    /**
     * A plain stored boolean. On a managed object, changing it must happen inside a Realm write
     * transaction, as with every setter here.
     */
    private boolean selected;
    private int numFollowers;

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameInLanguage1() {
        return nameInLanguage1;
    }

    public void setNameInLanguage1(String nameInLanguage1) {
        this.nameInLanguage1 = nameInLanguage1;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getSubImageUrl() {
        return subImageUrl;
    }

    public void setSubImageUrl(String subImageUrl) {
        this.subImageUrl = subImageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getNumFollowers() {
        return numFollowers;
    }

    public void setNumFollowers(int numFollowers) {
        this.numFollowers = numFollowers;
    }
}
