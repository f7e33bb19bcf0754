package co.normetec.data.swips.model.common.req;

/**
 * One element of the poll list: type "ma" or "tr", item 1 (home or like) or 2 (away),
 * participant the match or transfer id, and number the votes to add.
 */
public class ReqPollElements {

    private String type;
    private int item;
    private int participant;
    private int number;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public int getParticipant() {
        return participant;
    }

    public void setParticipant(int participant) {
        this.participant = participant;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
