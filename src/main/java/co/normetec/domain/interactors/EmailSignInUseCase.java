/*
 * Holds the sign-in inputs and maps them onto the session repository's signInWithEmail observable,
 * which emits an EmailSignInResponseInfo. emailSignIn stores the five values and must run first.
 * buildUseCaseObservable passes whatever the fields hold when it is called, which is null for any
 * field never set.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.EmailSignInResponseInfo;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class EmailSignInUseCase extends SessionUseCase<EmailSignInResponseInfo> {

    String userAgent;
    String id;
    String language;
    String email;
    String password;

    @Inject
    public EmailSignInUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void emailSignIn(String userAgent, String id, String language, String email, String password) {
        this.userAgent = userAgent;
        this.id = id;
        this.language = language;
        this.email = email;
        this.password = password;
    }

    @Override
    public void unsubscribe(){
        super.unsubscribe();
    }

    @Override
    protected Observable<EmailSignInResponseInfo> buildUseCaseObservable() {
        return this.sessionRepository.signInWithEmail(userAgent, id, language, email, password);
    }


}
