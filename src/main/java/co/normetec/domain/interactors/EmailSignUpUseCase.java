/*
 * Collects the sign-up inputs, including username, and turns them into the session repository's
 * signUpWithEmail observable, which emits an Integer. postEmailSignUpInfo must be called before
 * buildUseCaseObservable, because the observable is built from the field values present at that
 * time.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class EmailSignUpUseCase extends SessionUseCase<Integer> {

    String userAgent;
    String id;
    String language;
    String username;
    String email;
    String password;

    @Inject
    public EmailSignUpUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Overwrites all six fields. Nothing is checked here, so empty or null values reach the
     * repository unchanged.
     */
    public void postEmailSignUpInfo(String userAgent, String id, String language, String username, String email, String password) {
        this.userAgent = userAgent;
        this.id = id;
        this.language = language;
        this.username = username;
        this.email = email;
        this.password = password;
    }

    @Override
    public void unsubscribe(){
        super.unsubscribe();
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable() {
        return this.sessionRepository.signUpWithEmail(userAgent, id, language, username, email, password);
    }


}
