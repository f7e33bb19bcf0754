/*
 * Sends the follow information gathered at login to the session repository and emits the UserInfo
 * it returns. A caller first stores the request values with postLoginInfo. The inherited run path
 * then calls buildUseCaseObservable, which reads those fields to make the repository call. Because
 * the values live in instance fields, they stay in place for later builds until another
 * postLoginInfo call overwrites them.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.entities.UserInfo;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetUserFollowingsFromWebUseCase extends SessionUseCase<UserInfo> {

    String userAgent;
    FollowingInfoReceivedFromLoggingIn followingsReceived;
    int anonymousId;
    String language;

    @Inject
    public GetUserFollowingsFromWebUseCase(SessionRepository sessionRepository,
                                           SubscribeOn subscribeOn,
                                           ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only stores its arguments and makes no request. It must run before the observable is built,
     * or the repository receives null references and an anonymousId of 0.
     */
    public void postLoginInfo(FollowingInfoReceivedFromLoggingIn followingsReceived, String userAgent, int anonymousId, String language) {
        this.followingsReceived = followingsReceived;
        this.userAgent = userAgent;
        this.anonymousId = anonymousId;
        this.language = language;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    protected Observable<UserInfo> buildUseCaseObservable() {
        // The fields are read at build time, so reassigning them after this returns does not
        // change the arguments already passed to the repository.
        return sessionRepository.postLoginInfo(followingsReceived, userAgent, anonymousId, language);
    }


}
