/*
 * Retrieves baseball leaders for one league from the session repository. setParameters stores the
 * league id, user agent, id and locale. buildUseCaseObservable passes these to
 * getBsLeadersByLeague in the same order, so setParameters must be called before the observable is
 * built.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link SessionUseCase} that represents a use case for
 * retrieving the {@link BaseballLeaders} of a league.
 */
public class GetBsLeadersByLeagueUseCase extends SessionUseCase<BaseballLeaders> {

    String league_id;
    String userAgent;
    String id;
    String locale;

    @Inject
    public GetBsLeadersByLeagueUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only records the four values. Unset fields stay null and are sent as null. A repeated call
     * replaces them for the next build.
     */
    public void setParameters(String league_id, String userAgent, String id, String locale) {
        this.league_id = league_id;
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
    }

    @Override
    protected Observable<BaseballLeaders> buildUseCaseObservable() {
        // The fields are read at call time, so the most recent setParameters values are the ones
        // used.
        return this.sessionRepository.getBsLeadersByLeague(league_id, userAgent, id, locale);
    }

}
