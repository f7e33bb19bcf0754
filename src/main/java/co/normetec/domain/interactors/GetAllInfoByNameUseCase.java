/*
 * Prepares a name search over Info records and returns the session repository's getAllInfoByName
 * observable, which emits a List of Info. setStringToQuery stores the query text, the app language
 * and flags that choose whether country names, leagues, teams and players are included. It must be
 * called before buildUseCaseObservable.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetAllInfoByNameUseCase extends SessionUseCase<List<Info>> {
    String stringToQuery;
    boolean includeCountryName;
    boolean includeLeagues;
    boolean includeTeams;
    boolean includePlayers;
    String appLang;


    @Inject
    public GetAllInfoByNameUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * appLang is the third parameter, while the flags keep their relative order, and every value
     * is forwarded unchanged. The boolean fields stay false if this is never called.
     */
    public void setStringToQuery(String stringToQuery, boolean includeCountryName, String appLang, boolean includeLeagues, boolean includeTeams, boolean includePlayers) {
        this.stringToQuery = stringToQuery;
        this.includeCountryName = includeCountryName;
        this.includeLeagues = includeLeagues;
        this.includeTeams = includeTeams;
        this.includePlayers = includePlayers;
        this.appLang = appLang;
    }

    @Override
    public Observable<List<Info>> buildUseCaseObservable() {
        return this.sessionRepository.getAllInfoByName(stringToQuery, includeCountryName, appLang, includeLeagues, includeTeams, includePlayers);
    }

}
