/*
 * Requests an anonymous key from the session repository for a user agent and a registration id.
 * The caller first stores both values with getAnnonymousKeyWithParams. buildUseCaseObservable then
 * reads those fields and passes them to getAnonymousKey, so the instance carries request state
 * between the two calls.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.AnonymousKey;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link SessionUseCase} that represents a use case for
 * retrieving an {@link AnonymousKey}.
 */
public class GetAnonymousKeyUseCase extends SessionUseCase<AnonymousKey> {

    /**
     * These fields are package-private and stay null until the parameter method runs. They are
     * forwarded to the repository unchanged.
     */
    String userAgent;
    String registrationId;

    @Inject
    public GetAnonymousKeyUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only records the values and starts no request. Calling it again replaces both values for the
     * next observable that is built.
     */
    public void getAnnonymousKeyWithParams(String userAgent, String registrationId) {
        this.userAgent = userAgent;
        this.registrationId = registrationId;
    }

    @Override
    protected Observable<AnonymousKey> buildUseCaseObservable() {
        return this.sessionRepository.getAnonymousKey(userAgent, registrationId);
    }

}
