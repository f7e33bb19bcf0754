package co.normetec.domain.entities.timeVariant.matchCommon;

/**
 * One poll total of a match or transfer discussion: item 1 (home or like) or 2 (away) and its
 * number of votes. id is the team the item stands for, set when the app adds its own votes.
 */
public class PollResultElementGet {

    private int id;
    private int item;
    private long number;

    public void setId(int id) {
        this.id = id;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }
}
