package co.normetec.domain.entities;

/**
 * One followed item as the server's followings list returns it; pt is the comma list of the push
 * types switched on, for example "0,3".
 */
public class ReceivedUserFollowing {

    private int id;
    private String type;
    private String pt;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPt() {
        return pt;
    }
}
