/*
 * Describes a sub-header row: its text, a color resource id, a type and an optional event for
 * opening a detailed screen.
 */
package co.normetec.swips.normetecContents;

import co.normetec.swips.adapters.StartDetailedActivityEvent;

public class SubHeaderRvData {

    /**
     * Values for the type field run from 0 to 3, with the two transfer kinds taking 0 and 1.
     */
    public static final int TYPE_P_TOP_PLAYER = 2;
    public static final int TYPE_P_EXP_LINEUP = 3;
    public static final int TYPE_P_TRANSFER_IN = 0;
    public static final int TYPE_P_TRANSFER_OUT = 1;

    String subHeaderStr;
    int textColorId;
    int type;

    /**
     * The constructor does not set this field, so it stays null until
     * setStartDetailedActivityEvent is called. Readers must handle a row that has no event.
     */
    StartDetailedActivityEvent startDetailedActivityEvent;

    public SubHeaderRvData(String subHeaderStr, int textColorId, int type){
        this.subHeaderStr = subHeaderStr;
        this.textColorId = textColorId;
        this.type = type;
    }

    public int getTextColorId(){
        return textColorId;
    }

    public String getSubHeaderStr() {
        return subHeaderStr;
    }

    public int getType() {
        return type;
    }

    public StartDetailedActivityEvent getStartDetailedActivityEvent() {
        return startDetailedActivityEvent;
    }

    public void setStartDetailedActivityEvent(StartDetailedActivityEvent startDetailedActivityEvent) {
        this.startDetailedActivityEvent = startDetailedActivityEvent;
    }
}
