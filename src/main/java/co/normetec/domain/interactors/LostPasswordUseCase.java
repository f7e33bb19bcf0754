/*
 * Asks the session repository to start password recovery and emits the Integer result it returns.
 * postLogOutInfo stores the four request strings. buildUseCaseObservable then reads them when the
 * inherited run path builds the observable, so the setter must come first.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LostPasswordUseCase extends SessionUseCase<Integer> {

    String userAgent;
    String id;
    String language;
    String email;


    @Inject
    public LostPasswordUseCase(SessionRepository sessionRepository,
                                        SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only fills the four fields that lostPassword reads. Nothing is sent until the observable is
     * built.
     */
    public void postLogOutInfo(String userAgent, String id, String language, String email) {
        this.userAgent=userAgent;
        this.id = id;
        this.language=language;
        this.email=email;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable() {
        // All four values are Strings, including id, so they reach the repository without
        // conversion; any field never set arrives as null.
        return sessionRepository.lostPassword(userAgent, id, language, email);
    }

}
