/*
 * Stores the four request inputs and turns them into the session repository's isEmailConfirmed
 * observable, which emits an Integer. checkIfEmailConfirmed has to be called before
 * buildUseCaseObservable, since the fields are read only when the observable is built.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CheckIfEmailConfirmedUseCase extends SessionUseCase<Integer> {

    String userAgent;
    String id;
    String language;
    String email;

    @Inject
    public CheckIfEmailConfirmedUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void checkIfEmailConfirmed(String userAgent, String id, String language, String email) {
        this.userAgent = userAgent;
        this.id = id;
        this.language = language;
        this.email = email;
    }

    @Override
    public void unsubscribe(){
        super.unsubscribe();
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable() {
        return this.sessionRepository.isEmailConfirmed(userAgent, id, language, email);
    }


}
