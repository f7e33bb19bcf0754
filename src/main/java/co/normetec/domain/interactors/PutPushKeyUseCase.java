/*
 * Registers a push key with the session repository and emits the Integer result it returns.
 * putPushKeyInfo stores four strings: user agent, anonymous id, language and push key.
 * buildUseCaseObservable forwards them unchanged when the observable is built, so they must be set
 * beforehand.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PutPushKeyUseCase extends SessionUseCase<Integer> {


    String userAgent;
    String anonymousId;
    String language;
    String pushKey;


    @Inject
    public PutPushKeyUseCase(SessionRepository sessionRepository,
                                SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only assigns the fields. Calling it again overwrites them, and that affects only observables
     * built afterward.
     */
    public void putPushKeyInfo(String userAgent, String anonymousId, String language, String pushKey) {
        this.userAgent=userAgent;
        this.anonymousId=anonymousId;
        this.language=language;
        this.pushKey=pushKey;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }



    @Override
    protected Observable<Integer> buildUseCaseObservable() {
        // All arguments are Strings passed through as they are; a null pushKey is not rejected
        // here.
        return sessionRepository.putPushKey(userAgent, anonymousId, language, pushKey);
    }

}
