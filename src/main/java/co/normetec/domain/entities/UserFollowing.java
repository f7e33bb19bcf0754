package co.normetec.domain.entities;

/**
 * One followed item as the followings sync sends it: id, type ("le", "te", "pl", "ma" or
 * "mi") and pt, the push types switched on for it.
 */
public class UserFollowing {

    private int id;
    private String type;
    private int[] pt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int[] getPt() {
        return pt;
    }

    public void setPt(int[] pt) {
        this.pt = pt;
    }
}
