/*
 * Gives subclasses a create_tmp string and a natural order by it.
 */
package co.normetec.domain.entities.timeVariant;

public abstract class VaryingInfo implements Comparable<VaryingInfo> {
    protected String create_tmp;

    public String getCreate_tmp() {
        return create_tmp;
    }

    public void setCreate_tmp(String create_tmp) {
        this.create_tmp = create_tmp;
    }

    @Override
    public int compareTo(VaryingInfo varyingInfo) {
        // Compares create_tmp lexicographically as Strings, so "10" sorts before "9", and a null
        // create_tmp on either side throws NullPointerException.
        return this.create_tmp.compareTo(varyingInfo.getCreate_tmp());
    }
}
