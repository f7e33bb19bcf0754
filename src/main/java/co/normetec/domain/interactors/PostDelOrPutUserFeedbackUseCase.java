/*
 * Forwards a user feedback action, chosen by an int actionType, to the session repository and
 * emits the repository's response as an Object. postDelOrPutUserFeedback stores the request.
 * buildUseCaseObservable then reads the stored values, converting userId from int to a decimal
 * string before the call. The setter must therefore run before the observable is built.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.UserFeedbackToSend;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PostDelOrPutUserFeedbackUseCase extends SessionUseCase<Object> {

    String userAgent;
    int userId;
    String language;
    String feedback_id;
    UserFeedbackToSend userFeedbackToSend;
    int actionType;


    @Inject
    public PostDelOrPutUserFeedbackUseCase(SessionRepository sessionRepository,
                                SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }


    /**
     * Only assigns the six fields. The actionType number is not checked here and reaches the
     * repository unchanged.
     */
    public void postDelOrPutUserFeedback(String userAgent, int userId, String language, String feedback_id,
                                         UserFeedbackToSend userFeedbackToSend, int actionType) {
        this.userAgent = userAgent;
        this.language = language;
        this.userId = userId;
        this.feedback_id = feedback_id;
        this.userFeedbackToSend = userFeedbackToSend;
        this.actionType = actionType;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable() {
        // userId is turned into text here, so 15 becomes "15". If the setter was skipped, the
        // repository gets "0" along with null strings and a null userFeedbackToSend.
        return sessionRepository.postDelOrPutUserFeedback(userAgent,
                Integer.toString(userId), language, feedback_id, userFeedbackToSend,  actionType);
    }

}
