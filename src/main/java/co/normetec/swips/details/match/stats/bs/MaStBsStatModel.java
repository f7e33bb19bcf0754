package co.normetec.swips.details.match.stats.bs;

/**
 * One row of the stat table. type is 0/1/2 for the batter header, cell and total, and 3/4/5 for
 * the pitcher ones. Header rows carry the String[] of column labels as obj, the other rows a
 * MatchStatBaseball.
 */
public class MaStBsStatModel {

    int type;
    Object obj;

    public MaStBsStatModel(Object obj, int type) {
        this.obj = obj;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Object getObj() {
        return obj;
    }
}
