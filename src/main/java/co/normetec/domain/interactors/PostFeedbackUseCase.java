/*
 * Sends a Feedback object to the session repository and emits the Integer result it returns.
 * postFeedbackInfo stores the user agent, anonymous id, language and feedback.
 * buildUseCaseObservable reads them when the observable is built, so the setter has to be called
 * first.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.Feedback;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PostFeedbackUseCase extends SessionUseCase<Integer> {

    String userAgent;
    /**
     * Held as a String here, while GetUserFollowingsFromWebUseCase keeps its anonymousId as an
     * int.
     */
    String anonymousId;
    String language;
    Feedback feedback;


    @Inject
    public PostFeedbackUseCase(SessionRepository sessionRepository,
                                SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void postFeedbackInfo(String userAgent, String anonymousId, String language,
                                 Feedback feedback) {
        this.userAgent=userAgent;
        this.anonymousId=anonymousId;
        this.language=language;
        this.feedback=feedback;
    }


    @Override
    protected Observable<Integer> buildUseCaseObservable() {
        // Passes the stored references as they are, so a null feedback reaches the repository
        // unchanged.
        return sessionRepository.postFeedback(userAgent, anonymousId, language, feedback);
    }

}
