/*
 * Looks up a user's info through the session repository and emits it as UserInfo. getUserInfo only
 * records the user agent, the numeric id, the platform and the platform-specific id.
 * buildUseCaseObservable later passes those stored values unchanged to the repository, so the
 * setter has to be called before the use case is run.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.UserInfo;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fetches a user's info from the session repository for one platform and platformUserId pair.
 */
public class GetUserInfoUseCase extends SessionUseCase<UserInfo> {

    String userAgent;
    int user_id;
    String platform;
    String platformUserId;

    @Inject
    public GetUserInfoUseCase(SessionRepository sessionRepository,
                           SubscribeOn subscribeOn,
                           ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    /**
     * Makes no request itself. It overwrites all four fields and replaces any values left by an
     * earlier call on the same instance.
     */
    public void getUserInfo(String userAgent, int user_id, String platform, String platformUserId){
        this.userAgent = userAgent;
        this.user_id = user_id;
        this.platform = platform;
        this.platformUserId = platformUserId;
    }

    @Override
    protected Observable<UserInfo> buildUseCaseObservable() {
        // user_id keeps its int type when passed on, unlike the board and feedback use cases,
        // which turn their ids into strings first.
        return sessionRepository.getUserInfo(userAgent, user_id, platform, platformUserId);
    }


}
