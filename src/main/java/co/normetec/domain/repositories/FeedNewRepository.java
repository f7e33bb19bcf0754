package co.normetec.domain.repositories;

import co.normetec.domain.entities.timeVariant.matchCommon.AppWidgetFavoriteFixturesList;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;

import io.reactivex.Observable;

/**
 * The argument lists overlap but differ in order and type. Call sites pass many positional
 * Strings, so swapping two still compiles.
 */
public interface FeedNewRepository {

    // get Feed2
    Observable<Feed2> getFeed2ElementsList(String sport, String language, String timezone, String deviceId, boolean isLoggedIn, String token, String userId, int offset, String teamId, int leagueId, int page);
    /**
     * teamId is an int here but a String in getFeed2ElementsList. matchId is a String here but an
     * int in getMatchVideos.
     */
    Observable<FeedNew> getMatchesById(String sport, String language, String timezone, String deviceId, String userId, boolean isLoggedIn, String token, String matchId, int teamId, int leagueId, int page, String teamSelected, boolean isTeamSelectOnly, int feedFilterTypes);

    // get news
    Observable<NewsList> getNews(String sport, String language, String timezone, String deviceId, boolean isLoggedIn, int offset, String token, String userId, int leagueId, int page, String teamId, String playerId);

    // get videos
    Observable<VideoList> getVideos(String sport, String language, String timezone, String deviceId, String userId, boolean isLoggedIn, int offset, String token, String teamId, int leagueId, int page, String playerId, String category);

    // get app widget favorite fixtures
    Observable<AppWidgetFavoriteFixturesList> getWidgetFavoriteFixtures(String sport, String language, String timezone, String deviceId, String token, String userId);

    // get video for match
    Observable <VideoList> getMatchVideos(String sport, String language, String timezone, String deviceId, String token, String userId, int matchId);
}
