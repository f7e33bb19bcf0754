/*
 * Fetches a NewsList stream from FeedNewRepository. requestNewsList stores twelve values on the
 * instance, and buildUseCaseObservable passes all twelve to getNews, unchanged and in the same
 * order. The request call must come first, or the build sees null strings, zero ints and false.
 */
package co.normetec.domain.interactors.feedNewUseCase;

import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.interactors.FeedNewUseCase;
import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetNewsListUseCase extends FeedNewUseCase<NewsList> {
    int infoType;
    String startOrEndTime;
    String timeZone;
    int order, landing;
    private String userAgent, id, locale;
    private boolean fromDetailedPage;
    private String feed_ids;
    private String platform;
    private String platformId;

    @Inject
    public GetNewsListUseCase(FeedNewRepository feedNewRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(feedNewRepository, subscribeOn, observeOn);
    }

    /**
     * Records values only and starts no fetch. A later call overwrites every field.
     */
    public void requestNewsList(String feed_ids, String userAgent, String id, String locale, boolean fromDetailedPage, int infoType, String startOrEndTime, String timeZone, int order, int landing, String platform, String platformId) {
        this.feed_ids = feed_ids;
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
        this.fromDetailedPage = fromDetailedPage;
        this.infoType = infoType;
        this.startOrEndTime = startOrEndTime;
        this.timeZone = timeZone;
        this.order = order;
        this.landing = landing;
        this.platform = platform;
        this.platformId = platformId;

    }

    /**
     * This class adds no public wrapper around this method like getUseCaseObservable in the
     * sibling use cases. Being protected, it is callable from this package and from subclasses.
     */
    @Override
    protected Observable<NewsList> buildUseCaseObservable() {
        return feedNewRepository.getNews(feed_ids, userAgent, id, locale, fromDetailedPage, infoType, startOrEndTime, timeZone, order, landing, platform, platformId);
    }
}
