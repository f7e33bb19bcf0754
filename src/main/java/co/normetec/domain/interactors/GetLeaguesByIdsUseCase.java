/*
 * Requests leagues for a list of ids from the session repository as an Observable of single League
 * items. The two request methods fill the same fields and differ only in the combineInfo value
 * they set. The repository call receives that flag together with the ids and locale.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetLeaguesByIdsUseCase extends SessionUseCase<League> {

    private List<Integer> ids;
    private String locale;
    boolean combineInfo;

    @Inject
    public GetLeaguesByIdsUseCase(SessionRepository sessionRepository,
                                  SubscribeOn subscribeOn,
                                  ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Leaves combineInfo false, which is also its default when no request method has run.
     */
    public void requestLeaguesByIds(List<Integer> ids, String locale) {
        this.ids = ids;
        this.locale = locale;
        this.combineInfo = false;
    }

    /**
     * Sets combineInfo to true. Whichever request method was called last decides the flag, so a
     * later requestLeaguesByIds switches it back.
     */
    public void requestCombinedLeaguesInfoByIds(List<Integer> ids, String locale) {
        this.ids = ids;
        this.locale = locale;
        this.combineInfo = true;
    }


    /**
     * Passes combineInfo between ids and locale, an order different from the request methods'
     * parameters.
     */
    @Override
    protected Observable<League> buildUseCaseObservable() {
        return sessionRepository.getLeaguesByIds(ids, combineInfo, locale);
    }

}
