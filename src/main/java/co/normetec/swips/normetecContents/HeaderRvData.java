/*
 * Holds the text, icon resource id, type tag and divider flag for one section header; all four are
 * set once in the constructor and read through getters.
 */
package co.normetec.swips.normetecContents;

public class HeaderRvData {

    /**
     * Tags for headerType; they are plain ints, and the constructor stores whatever value it
     * receives without checking it against these.
     */
    public static final int TYPE_P_COACH = 0;
    public static final int TYPE_P_TRANSFER = 1;
    public static final int TYPE_P_KEY_PLAYER = 2;
    public static final int TYPE_P_TOP_PLAYER = 3;
    public static final int TYPE_P_STAT_RECENT = 4;
    public static final int TYPE_P_STAT_SEASON = 5;
    public static final int TYPE_P_STAT_AVG = 6;
    public static final int TYPE_P_INJURIES = 7;

    String headerStr;
    int headerType;
    int headerDrawableId;
    boolean showDivider;

    /**
     * The drawable id comes before the type and both are ints, so swapping the two arguments
     * compiles but mislabels the header.
     */
    public HeaderRvData(String headerStr, int headerDrawableId, int headerType, boolean showDivider){
        this.headerStr = headerStr;
        this.headerDrawableId = headerDrawableId;
        this.headerType = headerType;
        this.showDivider = showDivider;
    }

    public int getHeaderDrawableId() {
        return headerDrawableId;
    }

    public String getHeaderStr() {
        return headerStr;
    }

    public int getHeaderType() {
        return headerType;
    }

    public boolean isShowDivider() {
        return showDivider;
    }
}
