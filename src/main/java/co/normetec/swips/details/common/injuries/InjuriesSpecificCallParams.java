/*
 * Pairs an info type with an info id; only the constructor sets them here, but the fields are
 * package-visible.
 */
package co.normetec.swips.details.common.injuries;

public class InjuriesSpecificCallParams {
    int infoType;
    int infoId;

    public InjuriesSpecificCallParams(int infoType, int infoId) {
        this.infoType = infoType;
        this.infoId = infoId;
    }

    public int getInfoType() {
        return infoType;
    }

    public int getInfoId() {
        return infoId;
    }
}
