/*
 * Use case whose whole work is the Completable returned by the session repository's
 * addNormalizedNames call. It takes no inputs, so no setup call is needed before it builds that
 * Completable.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Completable;

import javax.inject.Inject;

public class AddNormalizedNamesUseCase extends SessionCompletableUseCase {

    @Inject
    public AddNormalizedNamesUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    @Override
    protected Completable buildUseCaseObservable() {
        return this.sessionRepository.addNormalizedNames();
    }


}
