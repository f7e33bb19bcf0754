/*
 * Groups a list of BoardHistoryElement entries with four int counters: br_count, bo_count,
 * re_count and ne_count. The counters are stored apart from the list, so nothing here keeps them
 * consistent with its contents.
 */
package co.normetec.domain.entities;

import java.util.List;

public class BoardHistory {

    public int getBr_count() {
        return br_count;
    }

    public void setBr_count(int br_count) {
        this.br_count = br_count;
    }

    public int getBo_count() {
        return bo_count;
    }

    public void setBo_count(int bo_count) {
        this.bo_count = bo_count;
    }

    public int getRe_count() {
        return re_count;
    }

    public void setRe_count(int re_count) {
        this.re_count = re_count;
    }

    public int getNe_count() {
        return ne_count;
    }

    public void setNe_count(int ne_count) {
        this.ne_count = ne_count;
    }

    /**
     * Each counter reads 0 until set, and history stays null until setHistory is called.
     */
    int br_count;
    int bo_count;
    int re_count;
    int ne_count;
    List<BoardHistoryElement> history;

    public List<BoardHistoryElement> getHistory() {
        return history;
    }

    public void setHistory(List<BoardHistoryElement> history) {
        this.history = history;
    }
}
