/*
 * Requests the initial parameters from the session repository. getAdType stores a user agent, a
 * user id, a language and an Object value. buildUseCaseObservable then forwards all four to
 * getInitialParameters, so getAdType has to be called before the observable is built.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.InitialParameters;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link SessionUseCase} that represents a use case for
 * retrieving the {@link InitialParameters}.
 */
public class GetInitialParametersUseCase extends SessionUseCase<InitialParameters> {

    String userAgent;
    /**
     * This is an int, so it defaults to 0 rather than null if getAdType is never called.
     */
    int user_id;
    String language;
    Object adType;

    @Inject
    public GetInitialParametersUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    /**
     * Stores all four request values and starts nothing. A later call replaces them for the next
     * build.
     */
    public void getAdType(String userAgent, int user_id, String language, Object adType) {
        this.userAgent = userAgent;
        this.user_id = user_id;
        this.language = language;
        this.adType = adType;
    }

    @Override
    protected Observable<InitialParameters> buildUseCaseObservable() {
        // adType is passed as the same Object that was stored, without any conversion.
        return this.sessionRepository.getInitialParameters(userAgent, user_id, language, adType);
    }

}
