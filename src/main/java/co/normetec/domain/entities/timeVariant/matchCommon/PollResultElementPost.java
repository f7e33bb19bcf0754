/*
 * One poll entry to send: an item number paired with a long count, stored without checks.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

public class PollResultElementPost {

    int item;
    /**
     * Declared long rather than int, so the count is not limited to int's range of about 2.1
     * billion.
     */
    long number;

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
