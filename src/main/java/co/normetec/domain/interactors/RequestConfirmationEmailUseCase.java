package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Use case that asks the session repository to send a confirmation e-mail.
 */
public class RequestConfirmationEmailUseCase extends SessionUseCase<Integer> {

    /**
     * All four fields stay null until requestConfirmationEmail is called. They are passed to the
     * repository exactly as stored.
     */
    String userAgent;
    String id;
    String language;
    String email;

    @Inject
    public RequestConfirmationEmailUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn,
                                              ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Stores the parameters used when the {@link Observable} of this use case is built.
     */
    public void requestConfirmationEmail(String userAgent, String id, String language, String email) {
        this.userAgent = userAgent;
        this.id = id;
        this.language = language;
        this.email = email;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable() {
        return sessionRepository.requestConfirmEmail(userAgent,  id, language, email);
    }

}
