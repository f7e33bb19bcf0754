/*
 * Wraps a list of InjuryWeb items; with no annotations, Gson reads it from a JSON key spelled
 * exactly "injury".
 */
package co.normetec.data.retrofit.model.match;

import co.normetec.data.retrofit.model.player.InjuryWeb;

import java.util.List;

public class ListMatchInjuryWeb {
    List<InjuryWeb> injury;

    public List<InjuryWeb> getInjury() {
        return injury;
    }

    public void setInjury(List<InjuryWeb> injury) {
        this.injury = injury;
    }
}
