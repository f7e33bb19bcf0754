/*
 * Extends VaryingInfo, as Match does, so a list of VaryingInfo can hold both. It carries an id and
 * two flags that default to false until set, and its accessors have no checks or side effects.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

public class NativeAdPlaceHolder extends VaryingInfo{

    int id;

    boolean hidden;

    boolean showsLastLeagueMatchIndicator;

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isShowsLastLeagueMatchIndicator() {
        return showsLastLeagueMatchIndicator;
    }

    public void setShowsLastLeagueMatchIndicator(boolean showsLastLeagueMatchIndicator) {
        this.showsLastLeagueMatchIndicator = showsLastLeagueMatchIndicator;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
