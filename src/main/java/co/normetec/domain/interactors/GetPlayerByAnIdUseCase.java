/*
 * Fetches a single Player by numeric id through the session repository. requestAPlayerByAnId
 * stores the id, user agent, user id, locale, isFBLoggedIn flag and sportType.
 * buildUseCaseObservable passes them in the same order to getAPlayerByAnId.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetPlayerByAnIdUseCase extends SessionUseCase<Player> {

    private int id;
    String userAgent, locale, userId;
    boolean isFBLoggedIn;
    String sportType;

    @Inject
    public GetPlayerByAnIdUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only records the request and must run before the observable is built. The parameter order
     * here matches the repository call, so both change together.
     */
    public void requestAPlayerByAnId(int id, String userAgent, String userId, String locale, boolean isFBLoggedIn, String sportType) {
        this.id = id;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
        this.isFBLoggedIn = isFBLoggedIn;
        this.sportType = sportType;
    }

    @Override
    protected Observable<Player> buildUseCaseObservable() {
        return sessionRepository.getAPlayerByAnId(id, userAgent, userId, locale, isFBLoggedIn, sportType);
    }
}
