/*
 * Fetches a FeedNew stream of matches from FeedNewRepository. requestMatchesByCategory stores
 * fourteen values on the instance, and buildUseCaseObservable later passes all of them, in the
 * same order, to getMatchesById. The request must therefore come first; before it, the strings are
 * null, the ints 0 and the booleans false.
 */
package co.normetec.domain.interactors.feedNewUseCase;

import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.interactors.FeedNewUseCase;
import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetMatchesByIdUseCase extends FeedNewUseCase<FeedNew> {
    boolean firstCall;
    String ongoingMatchesIds;
    int infoType;
    int order;
    private String userAgent, user_id, locale;
    private String ids;
    private boolean isFBLoggedIn;
    private String matchIds;
    int status;
    String timeZone;
    String startOrEndTime;
    int adType;

    @Inject
    public GetMatchesByIdUseCase(FeedNewRepository feedNewRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(feedNewRepository, subscribeOn, observeOn);
    }

    /**
     * Only records the values, and nothing is fetched here. A later call replaces all fourteen.
     */
    public void requestMatchesByCategory(String ids, String matchIds, String userAgent, String user_id, String locale, boolean isFBLoggedIn, String startOrEndTime, String timeZone, int order, int status, int infoType, String ongoingMatchesIds, boolean firstCall, int adType) {
        this.ids = ids;
        this.matchIds = matchIds;
        this.userAgent = userAgent;
        this.user_id = user_id;
        this.locale = locale;
        this.isFBLoggedIn = isFBLoggedIn;
        this.startOrEndTime = startOrEndTime;
        this.timeZone = timeZone;
        this.order = order;
        this.status = status;
        this.infoType = infoType;
        this.ongoingMatchesIds = ongoingMatchesIds;
        this.firstCall = firstCall;
        this.adType = adType;
    }

    /**
     * Public wrapper over the protected build method, returning the repository observable with the
     * fields as they stand at this call.
     */
    public Observable<FeedNew> getUseCaseObservable() {
        return this.buildUseCaseObservable();
    }

    @Override
    protected Observable<FeedNew> buildUseCaseObservable() {
        // Values go through unchanged, with no null or range checks.
        return feedNewRepository.getMatchesById(ids, matchIds, userAgent, user_id, locale, isFBLoggedIn, startOrEndTime, timeZone, order, status, infoType, ongoingMatchesIds, firstCall, adType);
    }
}
