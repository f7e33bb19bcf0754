/*
 * Passes following info received at login, together with device and locale details, to the
 * repository's getUserFollowingsFromWeb, and yields an Integer result. setId stores all six values
 * and buildUseCaseObservable forwards them in the same order, so setId must be called first.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetUserFollowingFromWebUseCase extends SessionUseCase<Integer> {
    FollowingInfoReceivedFromLoggingIn followingInfo;
    String userAgent, platformId, platform, locale;
    int swipsId;

    @Inject
    public GetUserFollowingFromWebUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Despite its name, this method stores six values, not just an id. None of them is checked,
     * and swipsId is kept as an int alongside the string identifiers.
     */
    public void setId(FollowingInfoReceivedFromLoggingIn info, String userAgent, int swipsId, String platformId, String platform, String locale){
        this.followingInfo = info;
        this.userAgent = userAgent;
        this.swipsId = swipsId;
        this.platformId = platformId;
        this.platform = platform;
        this.locale = locale;
    }


    @Override
    protected Observable<Integer> buildUseCaseObservable() {
        return this.sessionRepository.getUserFollowingsFromWeb(followingInfo, userAgent, swipsId, platformId, platform, locale);
    }
}
