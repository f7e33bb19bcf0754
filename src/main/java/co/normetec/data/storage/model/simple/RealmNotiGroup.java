/*
 * Stores a notification group as a Realm row with an integer primary key and a name.
 */
package co.normetec.data.storage.model.simple;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

@RealmClass
public class RealmNotiGroup extends RealmObject {
    @PrimaryKey
    private int groupNotiId;
    @Required
    private String groupName;

    public RealmNotiGroup() {
    }

    public int getGroupNotiId() {
        return groupNotiId;
    }

    public void setGroupNotiId(int groupNotiId) {
        this.groupNotiId = groupNotiId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
