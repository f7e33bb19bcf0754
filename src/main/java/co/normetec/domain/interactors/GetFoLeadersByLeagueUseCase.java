/*
 * Retrieves football leaders for one league from the session repository. setParameters keeps the
 * league id, user agent, id and locale. buildUseCaseObservable forwards those four fields, in the
 * same order, to getFoLeadersByLeague when it runs, so the parameters must be stored beforehand.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.FootballLeaders;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link SessionUseCase} that represents a use case for
 * retrieving the {@link FootballLeaders} of a league.
 */
public class GetFoLeadersByLeagueUseCase extends SessionUseCase<FootballLeaders> {

    String league_id;
    String userAgent;
    String id;
    String locale;

    @Inject
    public GetFoLeadersByLeagueUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Assigns the fields only. Values never set remain null and reach the repository as null.
     * Calling it again overwrites all four.
     */
    public void setParameters(String league_id, String userAgent, String id, String locale) {
        this.league_id = league_id;
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
    }

    @Override
    protected Observable<FootballLeaders> buildUseCaseObservable() {
        // The field values are taken at the moment this method is invoked.
        return this.sessionRepository.getFoLeadersByLeague(league_id, userAgent, id, locale);
    }

}
