package co.normetec.domain.entities;

/**
 * One entry of the info update's db_modify list: the league ("le"), team ("te") or player
 * ("pl") id in item is deleted, or, when migrate_item holds another id, moved to that id.
 */
public class DbModify {

    private int id;
    private String type;
    private int item;
    private String migrate_item;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getItem() {
        return item;
    }

    public String getMigrate_item() {
        return migrate_item;
    }
}
