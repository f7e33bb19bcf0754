/*
 * Retrieves basketball leaders for one league from the session repository. setParameters records
 * the league id, user agent, id and locale. buildUseCaseObservable forwards these four values, in
 * that order, to getBkLeadersByLeague when it is invoked, so the setter has to be called first.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.BasketballLeaders;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link SessionUseCase} that represents a use case for
 * retrieving the {@link BasketballLeaders} of a league.
 */
public class GetBkLeadersByLeagueUseCase extends SessionUseCase<BasketballLeaders> {

    String league_id;
    String userAgent;
    String id;
    String locale;

    @Inject
    public GetBkLeadersByLeagueUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only assigns the fields. Any field never set stays null and is passed on as null. A later
     * call replaces all four values for the next build.
     */
    public void setParameters(String league_id, String userAgent, String id, String locale) {
        this.league_id = league_id;
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
    }

    @Override
    protected Observable<BasketballLeaders> buildUseCaseObservable() {
        // The fields are read at the moment this method runs.
        return this.sessionRepository.getBkLeadersByLeague(league_id, userAgent, id, locale);
    }

}
