/*
 * Carries a request to open a popup: the fragment index it belongs to and a popup type, normally
 * one of the three constants declared below.
 */
package co.normetec.swips.main.events;

public class CreatePopupEvent {

    public static final int UPCOMING = 1;
    public static final int CALENDAR = 2;
    public static final int FILTER = 3;

    int fragmentIndex;
    int popupType;

    public CreatePopupEvent(int fragmentIndex, int popupType) {
        this.fragmentIndex = fragmentIndex;
        this.popupType = popupType;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public int getPopupType() {
        return popupType;
    }
}
