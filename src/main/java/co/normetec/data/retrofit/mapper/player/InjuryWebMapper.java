/*
 * Converts injury records from the web layer into domain Injury entities, picking a Thai or Korean
 * display name when the app language asks for one. The list overload first normalises the language
 * string through DomainUtils. It then maps each element with the single-item overload and drops
 * the null results. The single-item overload therefore expects a language code already in that
 * normalised form.
 */
package co.normetec.data.retrofit.mapper.player;

import co.normetec.data.SessionDataRepository;
import co.normetec.data.retrofit.model.player.InjuryWeb;
import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.domain.utils.DomainUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InjuryWebMapper {

    @Inject
    InjuryWebMapper() {
    }

    /**
     * Returns null when the input is null or carries neither a player nor an id. Otherwise each
     * field is copied only when present, so missing values leave the entity's own defaults in
     * place.
     */
    public Injury transform(InjuryWeb injuryWeb, String appLang) {

        Injury injury = null;
        if (injuryWeb != null && (injuryWeb.getId() != null || injuryWeb.getPlayer() != null)) {
            injury = new Injury();

            // The player value takes precedence, and id is used as the player reference only when
            // player is missing.
            if (injuryWeb.getPlayer() != null) {
                injury.setPlayer(injuryWeb.getPlayer());
            } else if (injuryWeb.getId() != null) {
                injury.setPlayer(injuryWeb.getId());
            }

            if (injuryWeb.getTeam() != null)
                injury.setTeam(injuryWeb.getTeam());

            // Localised names are checked only when the base name exists. For appLang "th" with
            // nameTh "X" the name becomes "X", but an empty or null nameTh falls back to the base
            // name. appLang must be non-null here because equals is called on it.
            if (injuryWeb.getName() != null) {
                if (appLang.equals("th") && injuryWeb.getNameTh() != null && !injuryWeb.getNameTh().isEmpty())
                    injury.setName(injuryWeb.getNameTh());
                else if (appLang.equals("ko") && injuryWeb.getNameKo() != null && !injuryWeb.getNameKo().isEmpty())
                    injury.setName(injuryWeb.getNameKo());
                else
                    injury.setName(injuryWeb.getName());
            }

            if (injuryWeb.getCountry() != null)
                injury.setCountry(injuryWeb.getCountry());

            if (injuryWeb.getShirtNumber() != null)
                injury.setShirt_number(SessionDataRepository.parseIntReturnZeroIfFailed(injuryWeb.getShirtNumber()));

            if (injuryWeb.getPosition() != null)
                injury.setPosition(injuryWeb.getPosition());

            if (injuryWeb.getInjury() != null)
                injury.setInjury(injuryWeb.getInjury());
        }
        return injury;
    }

    /**
     * Returns an empty list, never null, for null or empty input.
     */
    public List<Injury> transform(List<InjuryWeb> injuryWebs, String appLang) {

        appLang = DomainUtils.extractAppLangFromLocaleOrLanguages(appLang);

        List<Injury> injuries = new ArrayList<>();
        if (injuryWebs != null && !injuryWebs.isEmpty()) {
            for (int i = 0; i < injuryWebs.size(); i++) {
                Injury injury = transform(injuryWebs.get(i), appLang);
                if (injury != null)
                    injuries.add(injury);
            }
        }
        return injuries;
    }
}
