/*
 * Declares the reactive source for feed content: Feed2 and FeedNew match feeds, news and video
 * lists, videos for one match, and app widget favorite fixtures. Every method returns an RxJava
 * Observable and takes request context as positional parameters, usually user agent, anonymous
 * key, locale or language, a start or end time, a time zone and an int order. Many of these are
 * adjacent Strings, so a swapped argument still compiles.
 */
package co.normetec.domain.repositories;

import co.normetec.domain.entities.timeVariant.matchCommon.AppWidgetFavoriteFixturesList;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;

import io.reactivex.Observable;

public interface FeedNewRepository {

    // get Feed2
    Observable<Feed2> getFeed2ElementsList(String userPrefIds, String userAgent, String anonymousKey, String locale, boolean isFeedAll, String startOrEndTime, String timeZone, int order, String feedItems, int isPartial, int isFollowingFootballOnly);
    /**
     * Both ids and matchIds come first as Strings, and ongoingMatchesIds, a third id String, comes
     * after the int status and idType. firstCall and the int adType close the list, so count
     * positions carefully when calling.
     */
    Observable<FeedNew> getMatchesById(String ids, String matchIds, String userAgent, String anonymousKey, String locale, boolean isFBLoggedIn, String startOrEndTime, String timeZone, int order, int status, int idType, String ongoingMatchesIds, boolean firstCall, int adType);

    // get news
    Observable<NewsList> getNews(String ids, String userAgent, String anonymousKey, String locale, boolean ifSendId, int infoType, String startOrEndTime, String timeZone, int order, int landing, String platform, String platformId);

    // get videos
    Observable<VideoList> getVideos(String ids, String matchIds, String userAgent, String anonymousKey, String locale, boolean ifSendId, int infoType, String startOrEndTime, String timeZone, int order, int landing, String platform, String platformId);

    // get app widget favorite fixtures
    Observable<AppWidgetFavoriteFixturesList> getWidgetFavoriteFixtures(String favoriteIds, String userAgent, String anonymousKey, String language, String requestTime, String timeZone);

    // get video for match
    Observable <VideoList> getMatchVideos(String matchId, String userAgent, String anonymousKey, String locale, String startOrEndTime, String timeZone, int order);
}
