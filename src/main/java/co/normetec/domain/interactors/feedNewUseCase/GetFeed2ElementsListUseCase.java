/*
 * Fetches a Feed2 stream from FeedNewRepository using request values that a caller first stores on
 * the instance. One of the two request methods must run before the observable is built, because
 * buildUseCaseObservable reads the fields at that moment. Until then, strings are null, ints are 0
 * and isFeedAll is false. Both boolean flags are stored as 1 or 0.
 */
package co.normetec.domain.interactors.feedNewUseCase;

import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.interactors.FeedNewUseCase;
import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetFeed2ElementsListUseCase extends FeedNewUseCase<Feed2> {

    String feedItems;
    int isFollowingFootballOnly;
    int upcoming;
    String startOrEndTime;
    String timeZone;
    int order, fragmentIndex;
    /**
     * Holds 1 or 0, like isFollowingFootballOnly, and is passed to the repository in that int
     * form.
     */
    int isPartial;
    private String userAgent, id, locale;
    private String userPrefIds;
    private boolean isFeedAll;

    @Inject
    public GetFeed2ElementsListUseCase(FeedNewRepository feedNewRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(feedNewRepository, subscribeOn, observeOn);
    }

    public void requestFeed2Elements(String userPrefIds, String userAgent, String id, String locale, boolean isFeedAll, String startOrEndTime, String timeZone, int order, int upcoming, String feedItems, int fragmentIndex, boolean isPartial, boolean isFollowingFootballOnly) {
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
        this.isFeedAll = isFeedAll;
        this.startOrEndTime = startOrEndTime;
        this.timeZone = timeZone;
        this.order = order;
        this.upcoming = upcoming;
        this.feedItems = feedItems;
        this.userPrefIds = userPrefIds;
        this.fragmentIndex = fragmentIndex;
        // For example, isPartial true stores 1 and false stores 0.
        if (isPartial)
            this.isPartial = 1;
        else
            this.isPartial = 0;
        if (isFollowingFootballOnly)
            this.isFollowingFootballOnly = 1;
        else
            this.isFollowingFootballOnly = 0;

    }

    /**
     * Sets the same fields as requestFeed2Elements except upcoming and fragmentIndex, which keep
     * whatever an earlier call left, or 0 if there was none.
     */
    public void requestFeed2ElementsNew(String userPrefIds, String userAgent, String id, String locale, boolean isFeedAll, String startOrEndTime, String timeZone, int order, String feedItems, boolean isPartial, boolean isFollowingFootballOnly) {
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
        this.isFeedAll = isFeedAll;
        this.startOrEndTime = startOrEndTime;
        this.timeZone = timeZone;
        this.order = order;
        this.feedItems = feedItems;
        this.userPrefIds = userPrefIds;
        if (isPartial)
            this.isPartial = 1;
        else
            this.isPartial = 0;
        if (isFollowingFootballOnly)
            this.isFollowingFootballOnly = 1;
        else
            this.isFollowingFootballOnly = 0;

    }

    /**
     * Public entry that returns the repository observable directly, asking the repository again on
     * each call with the current field values.
     */
    public Observable<Feed2> getUseCaseObservable() {
        return this.buildUseCaseObservable();
    }

    @Override
    protected Observable<Feed2> buildUseCaseObservable() {
        // A later request call overwrites these fields, so an observable built afterwards uses the
        // new values.
        return feedNewRepository.getFeed2ElementsList(userPrefIds, userAgent, id, locale, isFeedAll, startOrEndTime, timeZone, order, feedItems, isPartial, isFollowingFootballOnly);
    }
}
