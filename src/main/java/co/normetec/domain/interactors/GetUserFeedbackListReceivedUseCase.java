/*
 * Requests the feedback list a user has received through the session repository's
 * getUserFeedbackList. The getUserFeedbackListReceivedUseCase method stores the request values and
 * the login info object, and buildUseCaseObservable passes them on, so that method has to be
 * called first.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.BaseUserLoginInfo;
import co.normetec.domain.entities.UserFeedbackListReceived;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetUserFeedbackListReceivedUseCase extends SessionUseCase<UserFeedbackListReceived> {

    /**
     * Holds the same object reference the caller passed; this class never checks it for null.
     */
    BaseUserLoginInfo baseUserLoginInfo;
    String userAgent, userId, language, time;

    @Inject
    public GetUserFeedbackListReceivedUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Names change on storage: locale becomes language, and lastUpdate becomes time.
     */
    public void getUserFeedbackListReceivedUseCase(String userAgent, String userId, String locale, String lastUpdate, BaseUserLoginInfo loginfo){
        this.userAgent = userAgent;
        language = locale;
        this.userId = userId;
        time = lastUpdate;
        baseUserLoginInfo = loginfo;
    }
    /**
     * Without a prior call to the storing method, every argument passed here is null.
     */
    @Override
    protected Observable<UserFeedbackListReceived> buildUseCaseObservable() {
        return this.sessionRepository.getUserFeedbackList(userAgent, userId, language, time, baseUserLoginInfo );
    }
}
