/*
 * Loads one League as an Observable from the session repository, keyed by a numeric id plus agent,
 * user and locale strings and the isFBLoggedIn flag. requestALeagueByAnId stores those five values
 * and buildUseCaseObservable forwards them in the same order, so the request method has to be
 * called first.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetLeagueByAnIdUseCase extends SessionUseCase<League> {

    private int id;
    String userAgent;
    String userId;
    String locale;
    boolean isFBLoggedIn;

    @Inject
    public GetLeagueByAnIdUseCase(SessionRepository sessionRepository,
                                  SubscribeOn subscribeOn,
                                  ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void requestALeagueByAnId(int id, String userAgent, String userId, String locale, boolean isFBLoggedIn) {
        this.id = id;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
        this.isFBLoggedIn = isFBLoggedIn;
    }

    /**
     * Reads the fields at call time. If the request method is called again, streams built
     * afterwards use the newer values.
     */
    @Override
    protected Observable<League> buildUseCaseObservable() {
        return sessionRepository.getALeagueByAnId(id, userAgent, userId, locale, isFBLoggedIn);
    }

}
