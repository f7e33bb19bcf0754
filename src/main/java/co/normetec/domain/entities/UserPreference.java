package co.normetec.domain.entities;

/**
 * A followed league, team or player as kept in RealmUserPreference, without the Realm ties.
 * infoType is 0 for a league, 1 for a team and 2 for a player.
 */
public class UserPreference {

    private int infoId;
    private int infoType;
    private long priority;
    private int followers;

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

    public void setFollowers(int followers) {
        this.followers = followers;
    }
}
