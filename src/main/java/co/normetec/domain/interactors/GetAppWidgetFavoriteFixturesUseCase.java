/*
 * Fetches the favorite fixtures list for the app widget through the feed repository.
 * requestWidgetFavoriteFixtures stores six string parameters. buildUseCaseObservable later passes
 * them unchanged, and in the same order, to getWidgetFavoriteFixtures, so the setter must run
 * before the observable is built. Every value stays a string, and this class neither parses nor
 * checks any of them.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.matchCommon.AppWidgetFavoriteFixturesList;
import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link FeedNewUseCase} that represents a use case for
 * retrieving an {@link AppWidgetFavoriteFixturesList}.
 */
public class GetAppWidgetFavoriteFixturesUseCase extends FeedNewUseCase<AppWidgetFavoriteFixturesList> {

    /**
     * These private request fields each stay null until requestWidgetFavoriteFixtures assigns
     * them.
     */
    private String favorite_ids;
    private String userAgent;
    private String id;
    private String locale;
    private String requestTime;
    private String timeZone;

    @Inject
    public GetAppWidgetFavoriteFixturesUseCase(FeedNewRepository feedNewRepository, SubscribeOn subscribeOn,
                                               ObserveOn observeOn) {
        super(feedNewRepository, subscribeOn, observeOn);
    }

    /**
     * Stores the values only. A second call overwrites all six for the next build.
     */
    public void requestWidgetFavoriteFixtures(String favorite_ids, String userAgent, String id,
                                              String locale, String requestTime, String timeZone) {
        this.favorite_ids = favorite_ids;
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
        this.requestTime = requestTime;
        this.timeZone = timeZone;
    }

    @Override
    public Observable<AppWidgetFavoriteFixturesList> buildUseCaseObservable() {
        return this.feedNewRepository.getWidgetFavoriteFixtures(favorite_ids, userAgent, id, locale, requestTime, timeZone);
    }
}
