/*
 * Search action holding an int view info type and the typed string; both are fixed at construction
 * and exposed through getters.
 */
package co.normetec.swips.setting.search.action;

public class TypeSearchAction extends SearchAction {
    int viewInfoType;
    String typeStr;

    public TypeSearchAction(int viewInfoType, String typeStr) {
        this.viewInfoType = viewInfoType;
        this.typeStr = typeStr;
    }

    public int getViewInfoType() {
        return viewInfoType;
    }

    public String getTypeStr() {
        return typeStr;
    }
}
