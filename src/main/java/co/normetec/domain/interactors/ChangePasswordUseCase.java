/*
 * Carries the inputs for a password change request and turns them into the session repository's
 * requestEmailLoginPasswordChange observable, which emits an Integer. changePasswordInfo must be
 * called first, because buildUseCaseObservable reads the stored fields at the moment it runs.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ChangePasswordUseCase extends SessionUseCase<Integer> {

    String userAgent;
    String id;
    String language;
    String email;
    String password;
    String new_password;

    @Inject
    public ChangePasswordUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only stores the six arguments. They stay in place until the next call overwrites them, so a
     * request built without calling this again reuses the earlier values.
     */
    public void changePasswordInfo(String userAgent, String id, String language, String email, String password, String new_password) {
        this.userAgent = userAgent;
        this.id = id;
        this.language = language;
        this.email = email;
        this.password = password;
        this.new_password = new_password;
    }

        @Override
        public void unsubscribe(){
            super.unsubscribe();
        }

        @Override
        protected Observable<Integer> buildUseCaseObservable() {
            return this.sessionRepository.requestEmailLoginPasswordChange(userAgent, id, language, email, password, new_password);
        }


}
