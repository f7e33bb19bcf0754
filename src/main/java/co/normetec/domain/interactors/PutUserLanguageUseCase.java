/*
 * Updates a user's language through the session repository and emits the Integer result it
 * returns. putUserLanguage stores the user agent, user id and language. buildUseCaseObservable
 * later passes them to the repository unchanged.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PutUserLanguageUseCase extends SessionUseCase<Integer> {

    String userAgent;
    String userId;
    String language;


    @Inject
    protected PutUserLanguageUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void putUserLanguage(String userAgent, String userId, String language) {
        this.userAgent = userAgent;
        this.userId=userId;
        this.language=language;
    }


    @Override
    protected Observable<Integer> buildUseCaseObservable() {
        // userId is already a String here, so no conversion is done, and unset fields are passed
        // on as null.
        return sessionRepository.putUserLanguage(userAgent, userId, language);
    }
}
