/*
 * Declares the HTTP endpoints of a content backend as a Retrofit interface, grouped by the region
 * markers into initialization, news and videos, board posts, transfers, fixtures and feed, search,
 * standings and info, match details, followings, feedback, account, widget, polls and comments,
 * and sign-in. Retrofit turns each annotated method into a request whose path comes from the
 * annotation template and @Path values, whose headers come from @Headers lines and @Header
 * arguments, and whose body comes from @Body or @Field. The interface holds no state; every header
 * value, including Authorization, is passed in by the caller on each call. The String constants
 * exist so annotations can name headers as compile-time constants. Each method returns an RxJava 2
 * Observable, so nothing is sent until it is subscribed, and each new subscription sends its own
 * request.
 */
package co.normetec.data.retrofit;

import co.normetec.data.retrofit.model.appwidget.AppWidgetFavoriteFixturesListReceivedWeb;
import co.normetec.data.retrofit.model.feedback.UserFeedbackListReceivedWeb;
import co.normetec.data.retrofit.model.match.ListMatchInjuryWeb;
import co.normetec.data.retrofit.model.match.MatchInfoAllAndMatchWeb;
import co.normetec.data.retrofit.model.player.ListPlayerWeb;
import co.normetec.data.retrofit.model.preview.football.PreviewFtWeb;
import co.normetec.data.retrofit.model.team.ListTeamInjuryWeb;
import co.normetec.data.storage.model.EmailChangePasswordInfo;
import co.normetec.data.storage.model.EmailConfirmOrLostEmailInfo;
import co.normetec.data.storage.model.EmailSignInInfo;
import co.normetec.data.storage.model.EmailSignUpInfo;
import co.normetec.data.storage.model.InitialParametersReceived;
import co.normetec.data.storage.model.RawSwipsNotification;
import co.normetec.data.storage.model.Recents;
import co.normetec.data.storage.model.UserFollowingsList;
import co.normetec.data.storage.model.detailed.DetailedLeague;
import co.normetec.data.storage.model.detailed.DetailedPlayer;
import co.normetec.data.storage.model.detailed.DetailedTeam;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2List;
import co.normetec.data.storage.model.simple.RealmTeamSimple2List;
import co.normetec.domain.entities.BaseUserLoginInfo;
import co.normetec.domain.entities.BoardHistory;
import co.normetec.domain.entities.EmailSignInResponseInfo;
import co.normetec.domain.entities.LogInInfo;
import co.normetec.domain.entities.LogOutInfo;
import co.normetec.domain.entities.MatchReviewFootball;
import co.normetec.domain.entities.UserFeedbackToSend;
import co.normetec.domain.entities.UserInfo;
import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.entities.timeInvariant.BasketballLeaders;
import co.normetec.domain.entities.timeInvariant.FootballLeaders;
import co.normetec.domain.entities.timeVariant.NewsVodSearch;
import co.normetec.domain.entities.timeVariant.UserFollowingList;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.AllStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchesNewForFavoritesAndCategories;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsToSend;
import co.normetec.domain.entities.timeVariant.matchCommon.TransferList;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalStatList;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface Service {

    String CACHE_CONTROL = "Cache-Control";

    /**
     * Only the string values reach the wire as header names; the constant names never do. HTTP
     * header names are case-insensitive, so mixed casings such as 'X-feed-item' next to
     * 'X-Landing' or 'X-IS-TEXT' change nothing in how a standard server matches them.
     */
    String AUTHORIZATION = "Authorization";
    /**
     * Annotations use LANGUAGE without the Service. prefix because no parameter is spelled
     * LANGUAGE (the parameters are named Language, and Java names are case-sensitive), so the bare
     * name still resolves to this constant.
     */
    String LANGUAGE = "Language";
    String USER_AGENT = "User-Agent";
    String X_CONTENTS_FROM = "X-Contents-From";
    String X_CATEGORY = "X-Category";
    /**
     * The value of X_DEL_TYPE has no 'X-' prefix; renaming the constant is harmless, but editing
     * the string changes the header the server receives on removeAPost and removeACommentOnAPost.
     */
    String X_DEL_TYPE = "Del-Type";
    String X_FEED_ITEM = "X-feed-item";
    String X_LANDING = "X-Landing";
    String X_MATCHES = "X-Matches";
    String X_MATCH_ABSTRACT = "X-Match-Abstract";
    String X_MC_ITEM = "X-mc-item";
    String X_NATIONAL_TEAM = "X-National-Team";
    /**
     * Read by the comm endpoints, which all pass it as a String argument named x_recieve_data or
     * X_RECEIVE_DATA.
     */
    String X_RECEIVE_DATA = "X-Receive-Data";
    String X_SPORT = "X-Sport";
    String X_LEAGUE = "X-League";
    String X_SPORT_EXTEND = "X-Sport-Extend";
    /**
     * X_TIME is passed as a String by every method that sends it, so whatever time format the
     * caller builds is forwarded verbatim; a null value is dropped by Retrofit rather than sent
     * empty.
     */
    String X_TIME = "X-Time";
    String X_Version = "X-Version";
    /**
     * X_ITEM and X_COUNT are used only by getBoardHistory; X_COUNT is an int there, so it is
     * always sent, while a null X_ITEM is left out.
     */
    String X_ITEM = "X-Item";
    String X_COUNT = "X-Count";
    String X_TIME_ZONE = "X-Time-Zone";
    String X_TRANSFER_ABSTRACT = "X-Transfer-Abstract";
    String X_TRANSFER_ITEM = "X-transfer-item";
    /**
     * Passed as an int by the news, video, fixture, feed and match-video calls and as a String by
     * the board calls; Retrofit turns non-String header values into text with toString, so 1 and
     * "1" produce the same header line.
     */
    String X_Is_Asc = "X-Is-Asc";
    String X_Is_Dual = "X-Is-Dual";
    String X_IS_FOOTBALL_ONLY = "X-Is-Football-Only";
    String X_ONGOING = "X-Ongoing";
    String X_ONGOING_UPDATE = "X-Ongoing-Update";
    /**
     * X_PF and X_PF_USER_ID always travel as a pair of String arguments in the methods that send
     * them.
     */
    String X_PF = "X-Pf";
    String X_PF_USER_ID = "X-Pf-User-Id";
    /**
     * Separate from the X_PF pair: X-Platform and X-Platform-User-Id are sent only by
     * getUserFollowings, while the other per-user reads send X-Pf and X-Pf-User-Id, so the two
     * pairs are not interchangeable.
     */
    String X_PLATFORM = "X-Platform";
    String X_PLATFORM_USER_ID = "X-Platform-User-Id";
    /**
     * The wire name is upper-case 'X-IS-TEXT'; editAPost alone sends it.
     */
    String X_Is_Text = "X-IS-TEXT";
    String X_RANK = "X-Rank";
    /**
     * Carries the id of a feedback entry for putUserFeedbackWithImgInfo and deleteUserFeedback,
     * since their shared path v1/user/qna has no id segment.
     */
    String X_Id = "X-Id";

    String application_json = "application/json";
    String application_www_form_urlencoded = "application/x-www-form-urlencoded";
    String Content_Type = "Content-Type";
    /**
     * Sent as a request Cache-Control directive, so an HTTP cache layer in the client stack
     * revalidates instead of answering these calls from stored copies.
     */
    String no_cache = "no-cache";

    //    region initialization related.
    @GET("v1/initialize")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<InitialParametersReceived> getInitialParameters(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(LANGUAGE) String Language // LANGUAGE
    );

    /**
     * Overload of the call above that also sends Authorization. Retrofit parses each
     * java.lang.reflect.Method separately, so the overloads do not clash. Where a parameter is
     * named like a constant (USER_AGENT, AUTHORIZATION), javac resolves the bare name inside its
     * annotation to the parameter, so those annotations name the constant as Service.X.
     */
    @GET("v1/initialize")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<InitialParametersReceived> getInitialParameters(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
    );

    @GET("v1/info/update/{current_db_version}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<JsonElement> getInfoUpdate(
            @Path("current_db_version") String current_db_version
            , @Header(Service.USER_AGENT) String USER_AGENT
    );

    //    endregion

    //    region news / videos.
    @GET("v1/news/{infoType}/{category_cd}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<NewsList> getNewsByCategoryLeagueTeamOrPlayer(
            @Path("infoType") String infoType // infoType
            , @Path("category_cd") String category_cd // category_cd
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(Service.X_Is_Asc) int X_Is_Asc
            , @Header(Service.X_LANDING) int X_LANDING
            , @Header(Service.X_PF) String X_PF
            , @Header(X_PF_USER_ID) String x_pf_user_id
    );

    /**
     * The three id lists fill one path segment separated by the literal ';' in the template; for
     * league_ids "3", team_ids "" and player_ids "9" the path is v1/news/favorite/3;;9, so an
     * empty list still keeps its separator. Unlike the per-category news call, no X-Landing header
     * is sent.
     */
    @GET("v1/news/favorite/{league_ids};{team_ids};{player_ids}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<NewsList> getNewsFavorite(
            @Path("league_ids") String league_ids, @Path("team_ids") String team_ids, @Path("player_ids") String player_ids
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(Service.X_Is_Asc) int X_Is_Asc
            , @Header(Service.X_PF) String X_PF
            , @Header(Service.X_PF_USER_ID) String X_PF_USER_ID
    );

    /**
     * Needs no ids and no X-Pf pair: the result depends only on the client, language, time, time
     * zone and order headers. X_Is_Asc is a primitive int, so it is always sent.
     */
    @GET("v1/news/top")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<NewsList> getNewsTop(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(Service.X_Is_Asc) int X_Is_Asc
    );

    /**
     * Parallels getNewsByCategoryLeagueTeamOrPlayer header for header, but reads from v1/vods and
     * yields a VideoList.
     */
    @GET("v1/vods/{infoType}/{infoId}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<VideoList> getVideosByCategoryLeagueTeamOrPlayer(
            @Path("infoType") String infoType, @Path("infoId") String infoId
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(Service.X_Is_Asc) int X_Is_Asc
            , @Header(Service.X_LANDING) int X_LANDING
            , @Header(Service.X_PF) String X_PF
            , @Header(X_PF_USER_ID) String x_pf_user_id
    );

    /**
     * Same three-segment id scheme as getNewsFavorite, plus matchIds in X-Matches; a null matchIds
     * leaves that header out, whereas a null id list in the path makes Retrofit throw.
     */
    @GET("v1/vods/favorite/{league_ids};{team_ids};{player_ids}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<VideoList> getVideosFavorite(
            @Path("league_ids") String league_ids, @Path("team_ids") String team_ids, @Path("player_ids") String player_ids
            , @Header(X_MATCHES) String matchIds
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(Service.X_Is_Asc) int X_Is_Asc
            , @Header(Service.X_PF) String X_PF
            , @Header(Service.X_PF_USER_ID) String X_PF_USER_ID
    );

    /**
     * Video counterpart of getNewsTop with identical headers and no path parameters.
     */
    @GET("v1/vods/top")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<VideoList> getVideosTop(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(Service.X_Is_Asc) int X_Is_Asc
    );
    //    endregion

    //    region board
    @GET("v1/board/all")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<BoardPostListAndCommentsListReceived> getAllPostsOnBoard(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_PF) String X_PF
            , @Header(X_PF_USER_ID) String x_pf_user_id
            , @Header(Service.X_Is_Asc) String X_Is_Asc
            , @Header(Service.X_Version) String X_Version
    );

    /**
     * Same URL and headers as getAllPostsOnBoard but sent as POST with a body of any type; how
     * that Object is serialized is left to the converter registered with Retrofit, since no
     * Content-Type is fixed here.
     */
    @POST("v1/board/all")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<BoardPostListAndCommentsListReceived> postAllPostsOnBoard(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_PF) String X_PF
            , @Header(X_PF_USER_ID) String x_pf_user_id
            , @Header(Service.X_Is_Asc) String X_Is_Asc
            , @Header(Service.X_Version) String X_Version
            , @Body Object object
    );

    /**
     * Writes to the same v1/board/{type}/{id} URL that getPostsOnBoard reads with GET. The reply
     * is typed Object, so the caller gets whatever the converter builds from the body and learns
     * success mainly from the absence of an error.
     */
    @POST("v1/board/{type}/{id}")
    @Headers({CACHE_CONTROL + ": " + no_cache, Content_Type + ":" + application_json})
    Observable<Object> postOnBoard(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("type") String type
            , @Path("id") String link_id
            , @Body BoardPostSent boardPostSent
    );

    /**
     * post_ids fills a single segment, so several ids must already be joined into one string by
     * the caller; deleteLikes undoes this on the same path with DELETE.
     */
    @POST("v1/board/like/{post_ids}")
    @Headers({CACHE_CONTROL + ": " + no_cache, Content_Type + ":" + application_json})
    Observable<Object> postLikes(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("post_ids") String post_ids
            , @Body BoardPostSent boardPostSent
    );

    // @HTTP is used because @DELETE does not allow a request body.
    @HTTP(method = "DELETE", path = "v1/board/like/{post_ids}", hasBody = true)
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<Object> deleteLikes(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("post_ids") String post_ids
            , @Body BaseUserLoginInfo baseUserLoginInfo
    );

    /**
     * GET counterpart of postOnBoard; paging and order are steered by X-Time and X-Is-Asc, both
     * passed as Strings, so a null value omits the header.
     */
    @GET("v1/board/{type}/{id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<BoardPostListAndCommentsListReceived> getPostsOnBoard(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("type") String type
            , @Path("id") String id // id
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_PF) String X_PF
            , @Header(X_PF_USER_ID) String x_pf_user_id
            , @Header(Service.X_Is_Asc) String X_Is_Asc
    );

    /**
     * Ranked board read: it sends X-Rank instead of X-Time and has no path segment beyond
     * v1/board/top.
     */
    @GET("v1/board/top")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<BoardPostListAndCommentsListReceived> getTopPostsOnBoard(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(Service.X_PF) String X_PF
            , @Header(X_PF_USER_ID) String x_pf_user_id
            , @Header(Service.X_Is_Asc) String X_Is_Asc
            , @Header(Service.X_RANK) String X_RANK
    );

    /**
     * Returns a BoardHistory rather than the post-list type used by the other board reads; X_COUNT
     * is an int and always sent, while a null X_ITEM is left out.
     */
    @GET("v1/board/history")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<BoardHistory> getBoardHistory(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_PF) String X_PF
            , @Header(X_PF_USER_ID) String x_pf_user_id
            , @Header(Service.X_Is_Asc) String X_Is_Asc
            , @Header(Service.X_COUNT) int X_COUNT
            , @Header(Service.X_ITEM) String X_ITEM
    );

    /**
     * Reads one post under type, link id and post id, returned in the same list-shaped type the
     * board list reads use; X-Time and the X-Pf pair travel as headers.
     */
    @GET("v1/board/{type}/{id}/{post_id}")
    @Headers({CACHE_CONTROL + ": " + no_cache})
    Observable<BoardPostListAndCommentsListReceived> getAPostAndItsFirst20Comments(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("type") String type
            , @Path("id") String link_id
            , @Path("post_id") String post_id
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_PF) String X_PF
            , @Header(X_PF_USER_ID) String x_pf_user_id
    );

    /**
     * PUT on the same post URL that getAPostAndItsFirst20Comments reads. Unlike postOnBoard, no
     * Content-Type is fixed here, so the body keeps the media type its converter assigns, and
     * X-IS-TEXT travels alongside it.
     */
    @PUT("v1/board/{type}/{id}/{post_id}")
    @Headers({CACHE_CONTROL + ": " + no_cache})
    Observable<Object> editAPost(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_Is_Text) String x_is_text
            , @Path("type") String type
            , @Path("id") String link_id
            , @Path("post_id") String post_id // post id
            , @Body                               BoardPostSent boardPostSent
    );

    /**
     * Posting a reply answers with a full BoardPostListAndCommentsListReceived rather than an
     * Object, so the caller can refresh the thread from the reply itself.
     */
    @POST("v1/board/{type}/{id}/{post_id}/reply")
    @Headers({CACHE_CONTROL + ": " + no_cache, Content_Type + ":" + application_json})
    Observable<BoardPostListAndCommentsListReceived> postACommentOnPost(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("type") String type
            , @Path("id") String link_id
            , @Path("post_id") String post_id
            , @Body BoardPostSent boardPostSent
    );

    /**
     * GET on the same reply URL used by postACommentOnPost; it sends no X-Pf pair, so its result
     * cannot depend on those headers.
     */
    @GET("v1/board/{type}/{id}/{post_id}/reply")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<BoardPostListAndCommentsListReceived> getCommentsOnAPost(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("type") String type
            , @Path("id") String link_id
            , @Path("post_id") String post_id
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_Is_Asc) String X_Is_Asc
    );

    @HTTP(method = "DELETE", path = "v1/board/{type}/{id}/{post_id}/reply/{reply_id}", hasBody = true)
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<Object> removeACommentOnAPost(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_DEL_TYPE) int commentType
            , @Path("type") String type
            , @Path("id") String link_id
            , @Path("post_id") String post_id
            , @Path("reply_id") String comment_id
            , @Body BaseUserLoginInfo baseUserLoginInfo
    );

    /**
     * Same DELETE-with-body pattern as removeACommentOnAPost, one path segment shorter, so it
     * targets the post rather than a reply.
     */
    @HTTP(method = "DELETE", path = "v1/board/{type}/{id}/{post_id}", hasBody = true)
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<Object> removeAPost(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_DEL_TYPE) int commentType
            , @Path("type") String type
            , @Path("id") String link_id
            , @Path("post_id") String post_id
            , @Body BaseUserLoginInfo baseUserLoginInfo
    );

    //    endregion

    //    region transfers.
    @GET("v1/transfers/{infoType}/{infoId}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<TransferList> getTransfersByInfoType(
            @Path("infoType") String infoType // infoType
            , @Path("infoId") int infoId // infoid
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(Service.X_LANDING) String X_LANDING
            , @Header(Service.X_TRANSFER_ITEM) String X_TRANSFER_ITEM
    );
    //    endregion

    //    region feed
    @GET("v1/fixtures/{infoType}/{id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<FeedNew> getFixturesByInfoType(
            @Path("infoType") String infoType, @Path("id") String id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(X_Is_Asc) int x_is_asc
            , @Header(Service.X_ONGOING) int X_ONGOING
            , @Header(X_Is_Dual) int x_is_dual
    );

    /**
     * The first path segment is any caller-supplied string, so this template also matches URLs
     * built by the other fixture methods. X_ONGOING is an int and always sent; a null
     * x_ongoing_update or X_MATCHES omits that header.
     */
    @GET("v1/fixtures/{favoritePastOngoingFuture}/{ids}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<MatchesNewForFavoritesAndCategories> getFixturesFavorite(
            @Path("favoritePastOngoingFuture") String ongoing_past_coming
            , @Path("ids") String ids
            , @Header(Service.X_MATCHES) String X_MATCHES // X_MATCHES
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(X_Is_Asc) int x_is_asc
            , @Header(Service.X_ONGOING) int X_ONGOING
            , @Header(X_ONGOING_UPDATE) String x_ongoing_update
    );

    /**
     * Builds the same v1/fixtures/{infoType}/{id} URL as getFixturesByInfoType; the only
     * differences are the extra X-Ongoing-Update header and the type the body is converted into,
     * so the caller must choose the method whose type matches the reply.
     */
    @GET("v1/fixtures/{infoType}/{id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<MatchesNewForFavoritesAndCategories> getFixturesByCategory(
            @Path("infoType") String infoType, @Path("id") String id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(X_Is_Asc) int x_is_asc
            , @Header(Service.X_ONGOING) int X_ONGOING
            , @Header(X_Is_Dual) int x_is_dual
            , @Header(X_ONGOING_UPDATE) String x_ongoing_update
    );

    /**
     * One call gathers the favorite feed: the three id lists share one segment as in
     * getNewsFavorite, and the String headers X-feed-item, X-mc-item, X-transfer-item and
     * X-Is-Football-Only are each omitted when null, while the int headers are always sent.
     */
    @GET("v1/feed/all/{league_ids};{team_ids};{player_ids}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<Feed2> getFeed2All(
            @Path("league_ids") String league_ids, @Path("team_ids") String team_ids, @Path("player_ids") String player_ids
            , @Header(X_MATCHES) String matchIds
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(X_Is_Asc) int x_is_asc
            , @Header(Service.X_ONGOING) int X_ONGOING
            , @Header(X_FEED_ITEM) String x_feed_item
            , @Header(X_MC_ITEM) String x_mc_item
            , @Header(X_TRANSFER_ITEM) String x_transfer_item
            , @Header(X_IS_FOOTBALL_ONLY) String x_is_football_only
    );
    //    endregion

    //    region search.
    @GET("v1/{newsvod}/search/{str}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<NewsVodSearch> getNewsVodSearch(
            @Path("newsvod") String newsvod
            , @Path("str") String string
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_CONTENTS_FROM) String contents_from
    );
    //    endregion

    //    region category, league, team, player specific content. > standing, players, about, stats
    @GET("v1/info/injury/by-team/{team_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<ListTeamInjuryWeb> getInjuriesByTeam(
            @Path("team_id") int team_id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
    );

    /**
     * The id is a String here, while the info lookups take ints, so callers must format it
     * themselves; X-Category travels with it.
     */
    @GET("v1/standing/team/{id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<AllStandings> getStandingsList(
            @Path("id") String id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_CATEGORY) String x_category
    );

    /**
     * This and the two methods below share path and headers; only the declared return type
     * differs, which decides the model the body is converted into, so the caller must pair the
     * method with the x_sport value it sends.
     */
    @GET("v1/standing/player/all/{id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<BaseballLeaders> getBaseballLeaders(
            @Path("id") String id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_SPORT) String x_sport
    );

    /**
     * Basketball-typed twin of getBaseballLeaders on the same URL and headers.
     */
    @GET("v1/standing/player/all/{id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<BasketballLeaders> getBasketballLeaders(
            @Path("id") String id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_SPORT) String x_sport
    );

    /**
     * Football-typed twin of getBaseballLeaders on the same URL and headers.
     */
    @GET("v1/standing/player/all/{id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<FootballLeaders> getFootballLeaders(
            @Path("id") String id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_SPORT) String x_sport
    );

    /**
     * The int id is turned into text with toString, so league 42 yields v1/info/league/42; an int
     * cannot be null, so this path cannot fail the null check Retrofit applies to String path
     * values.
     */
    @GET("v1/info/league/{league_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<DetailedLeague> getLeagueByAnId(
            @Path("league_id") int league_id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language //LANGUAGE
    );

    /**
     * Team lookup built like getLeagueByAnId, with an int id in the path and only the three
     * standard headers.
     */
    @GET("v1/info/team/{team_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<DetailedTeam> getTeamByAnId(
            @Path("team_id") int team_id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language //LANGUAGE
    );

    /**
     * Adds X-Sport-Extend beyond the three standard headers; a null sport string drops that
     * header.
     */
    @GET("v1/info/player/all/{player_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<DetailedPlayer> getPlayerByAnId(
            @Path("player_id") int player_id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language //LANGUAGE
            , @Header(X_SPORT_EXTEND) String sport
    );

    /**
     * X_NATIONAL_TEAM is a primitive int, so the header is always present; a caller that means to
     * leave it out has no way to.
     */
    @GET("v1/info/players/by-team/{team_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<ListPlayerWeb> getPlayersByTeam(
            @Path("team_id") int team_id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(Service.X_NATIONAL_TEAM) int X_NATIONAL_TEAM
            , @Header(Service.X_CATEGORY) String X_CATEGORY
    );

    /**
     * All ids go into one segment, so the caller joins them before the call, as with the board
     * like endpoints.
     */
    @GET("v1/info/players/name/{player_ids}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<RealmPlayerSimple2List> getPlayerNamesByIds(
            @Path("player_ids") String ids
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
    );

    /**
     * Team twin of getPlayerNamesByIds, returning RealmTeamSimple2List.
     */
    @GET("v1/info/teams/name/{team_ids}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<RealmTeamSimple2List> getTeamNamesByIds(
            @Path("team_ids") String ids
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
    );

    /**
     * The team id is a String here although most team lookups take an int; X-Time is the only
     * extra header.
     */
    @GET("v1/info/recent/by-team/{team_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<Recents> getRecentFixturesByTeamId(
            @Path("team_id") String team_id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time
    );

    /**
     * Personal stats are keyed by an int player id, with X-Sport-Extend sent beside it just as
     * getPlayerByAnId sends it.
     */
    @GET("v1/stats/player/all/{player_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<PersonalStatList> getPersonalStatList(
            @Path("player_id") int player_id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_SPORT_EXTEND) String x_sport_extend
    );
    //    endregion

    //    region about match; videos, preview, review, standings, injuries
    @GET("v1/match/vods/{match_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<VideoList> getMatchVideos(
            @Path("match_id") String id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(Service.X_TIME) String X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
            , @Header(Service.X_Is_Asc) int X_Is_Asc
    );

    /**
     * Only the match id and the three standard headers are sent, with no sport header, unlike the
     * review call below.
     */
    @GET("v1/match/preview/{match_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<PreviewFtWeb> getMatchPreviewFootballData(
            @Path("match_id") int match_id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
    );

    /**
     * Both x_sport and X_LEAGUE are ints and therefore always sent alongside the match id.
     */
    @GET("v1/match/review/{match_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<MatchReviewFootball> getMatchReviewFootballData(
            @Path("match_id") int match_id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_SPORT) int x_sport
            , @Header(Service.X_LEAGUE) int X_LEAGUE
    );

    /**
     * Match-scoped counterpart of getStandingsList: same AllStandings type and X-Category header,
     * keyed by a String match id.
     */
    @GET("v1/match/standing/{match_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<AllStandings> getMatchStandingsById(
            @Path("match_id") String match_id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_CATEGORY) String x_category
    );

    /**
     * Match counterpart of getInjuriesByTeam, with an int id and only the three standard headers.
     */
    @GET("v1/match/injury/{match_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<ListMatchInjuryWeb> getInjuriesByMatch(
            @Path("match_id") int match_id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
    );
    //endregion

    //    region football, baseball, basketball
    @GET("v1/match/all/{match_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<MatchBaseball> getMatchBaseballDetailsAllById(
            @Path("match_id") int match_id, @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_SPORT) int x_sport
            , @Header(Service.X_LEAGUE) int X_LEAGUE
            , @Header(Service.X_PF) String X_PF
            , @Header(X_PF_USER_ID) String x_pf_user_id
    );

    /**
     * Same URL and headers as the baseball and football versions; only the declared result type
     * changes, so the caller picks the method that fits the match's sport.
     */
    @GET("v1/match/all/{match_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<MatchBasketball> getMatchBasketballDetailsAllById(
            @Path("match_id") int match_id, @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_SPORT) int x_sport
            , @Header(Service.X_LEAGUE) int X_LEAGUE
            , @Header(Service.X_PF) String X_PF
            , @Header(X_PF_USER_ID) String x_pf_user_id
    );

    /**
     * Football-typed version of the v1/match/all request, identical apart from its return type.
     */
    @GET("v1/match/all/{match_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<MatchFootball> getMatchFootballDetailsAllById(
            @Path("match_id") int match_id, @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_SPORT) int x_sport
            , @Header(Service.X_LEAGUE) int X_LEAGUE
            , @Header(Service.X_PF) String X_PF
            , @Header(X_PF_USER_ID) String x_pf_user_id
    );
    //    endregion

    //    region all sports.
    @GET("v1/match/info/all/{match_id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<MatchInfoAllAndMatchWeb> getMatchInfoById(
            @Path("match_id") int id
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_SPORT) int x_sport
    );
    //    endregion

    //    region myfollowing.
    @GET("v1/user/following/")
    @Headers("Cache-Control: " + no_cache)
    Observable<UserFollowingsList> getUserFollowings(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(X_PLATFORM_USER_ID) String user_id
            , @Header(X_PLATFORM) String platform
    );

    /**
     * Sends the whole following list as JSON in a PUT; the reply type differs from the GET above,
     * so the same path family returns different shapes by method.
     */
    @PUT("v1/user/following/sync/")
    @Headers({"Cache-Control: " + no_cache, Content_Type + ": " + application_json})
    Observable<RawSwipsNotification> syncUserFollowing(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Body UserFollowingList UserFollowingList
    );
    //    endregion

    //    region feedback (ask)
    @POST("v1/user/qna")
    @Headers({"Cache-Control: " + no_cache, Content_Type + ":" + application_json})
    Observable<Object> postFeedback(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Body UserFeedbackToSend UserFeedbackToSend
    );

    /**
     * PUT on the same v1/user/qna path as postFeedback; the X-Id header names which existing entry
     * the body applies to.
     */
    @PUT("v1/user/qna")
    @Headers({"Cache-Control: " + no_cache, Content_Type + ":" + application_json})
    Observable<Object> putUserFeedbackWithImgInfo(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_Id) String x_id
            , @Body UserFeedbackToSend UserFeedbackToSend
    );

    /**
     * Paged by X-Time and scoped by the X-Pf pair, like the board reads.
     */
    @GET("v1/user/qna") // get user feedbacks.
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<UserFeedbackListReceivedWeb> getFeedbacks(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(X_PF) String x_pf
            , @Header(X_PF_USER_ID) String x_pf_user_id
    );

    @DELETE("v1/user/qna")
    Observable<Object> deleteUserFeedback(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(Service.X_Id) String X_Id
    );

    //    endregion

    //    region account related > push key sending, language sending.
    @PUT("v1/user/push-key/")
    @FormUrlEncoded
    @Headers({"Cache-Control: " + no_cache, Content_Type + ": " + application_www_form_urlencoded})
    Observable<Void> putPushKey(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Field("push_key") String push_key
    );

    @PUT("v1/user/preference/lang/")
    Observable<Void> putUserLanguage(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
    );
    //    endregion

    //    region widget
    @GET("v1/fixtures/favorite-android-widget/{team_ids}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<AppWidgetFavoriteFixturesListReceivedWeb> getWidgetFavoriteFixtures(
            @Path("team_ids") String team_ids
            , @Header(Service.X_MATCHES) String X_MATCHES
            , @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Header(X_TIME) String x_time // X_TIME
            , @Header(Service.X_TIME_ZONE) String X_TIME_ZONE
    );

    //    endregion

    //    region poll and comments
    @GET("v1/comm/{type}/{id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<PollAndCommentsReceived> getTransferComments(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("type") String type
            , @Path("id") String id
            , @Header(Service.X_TRANSFER_ABSTRACT) int X_TRANSFER_ABSTRACT
            , @Header(X_RECEIVE_DATA) String x_recieve_data
            , @Header(X_TIME) String x_time
    );

    @POST("v1/comm/{type}/{id}")
    @Headers({"Cache-Control: " + no_cache, Content_Type + ":" + application_json})
    Observable<PollAndCommentsReceived> postTransferComments(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("type") String type
            , @Path("id") String id
            , @Header(Service.X_TRANSFER_ABSTRACT) int X_TRANSFER_ABSTRACT
            , @Header(X_RECEIVE_DATA) String x_recieve_data
            , @Body PollAndCommentsToSend PollAndCommentsSend
    );

    @GET("v1/comm/{type}/{id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<PollAndCommentsReceived> getPollsAndComments(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("type") String type
            , @Path("id") String id
            , @Header(Service.X_MATCH_ABSTRACT) int X_MATCH_ABSTRACT
            , @Header(X_RECEIVE_DATA) String x_recieve_data
            , @Header(X_TIME) String x_time
    );

    @POST("v1/comm/{type}/{id}")
    @Headers({"Cache-Control: " + no_cache, Content_Type + ":" + application_json})
    Observable<PollAndCommentsReceived> postPollsAndComments(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("type") String type
            , @Path("id") String id
            , @Header(Service.X_MATCH_ABSTRACT) int X_MATCH_ABSTRACT
            , @Header(X_RECEIVE_DATA) String x_recieve_data
            , @Body PollAndCommentsToSend PollAndCommentsSend
    );

    @GET("v1/comm/by-account/{type}/{id}")
    @Headers("Cache-Control: " + no_cache)
    Observable<PollAndCommentsReceived> getMyComments(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("type") String type
            , @Path("id") String link_id // link_id
            , @Header(Service.X_MATCH_ABSTRACT) int X_MATCH_ABSTRACT // X_MATCH_ABSTRACT
            , @Header(Service.X_RECEIVE_DATA) String X_RECEIVE_DATA // X_RECEIVE_DATA
            , @Header(X_TIME) String x_time
    );

    //    endregion

    // region user signing in and out.
    @POST("v1/user/logout/")
    @Headers({CACHE_CONTROL + ": " + no_cache, Content_Type + ": " + application_json})
    Observable<Void> uploadLogOutInfo(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Body LogOutInfo logOutInfo // LOGOUT
    );

    /**
     * Like uploadLogOutInfo, sends no Language header; the JSON LogInInfo body is answered with a
     * UserInfo.
     */
    @POST("v1/user/login/")
    @Headers({CACHE_CONTROL + ": " + no_cache, Content_Type + ": " + application_json})
    Observable<UserInfo> uploadLoginInfo(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Body LogInInfo LogInInfo
    );

    /**
     * Looks an account up by type and id in the path, sending the three standard headers.
     */
    @GET("v1/user/account/{type}/{id}")
    @Headers(CACHE_CONTROL + ": " + no_cache)
    Observable<UserInfo> getUserInfo(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Path("type") String type
            , @Path("id") String id
    );

    /**
     * Each email call below sends a JSON body with the three standard headers; the Void-typed ones
     * carry no usable reply body, so success is judged from the absence of an error.
     */
    @POST("v1/user/email/confirm")
    @Headers({Content_Type + ": " + application_json, CACHE_CONTROL + ": " + no_cache})
    Observable<Void> requestConfirmEmail(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Body EmailConfirmOrLostEmailInfo emailConfirmOrLostEmailInfo
    );

    /**
     * Uses PUT, not POST, and the same body type as requestConfirmEmail.
     */
    @PUT("v1/user/email/isconfirmed")
    @Headers({CACHE_CONTROL + ": " + no_cache, Content_Type + ": " + application_json})
    Observable<Void> isEmailConfirmed(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Body EmailConfirmOrLostEmailInfo emailConfirmOrLostEmailInfo
    );

    /**
     * Shares its body type with the confirm calls; only the path differs.
     */
    @POST("v1/user/email/lostpw")
    @Headers({CACHE_CONTROL + ": " + no_cache, Content_Type + ": " + application_json})
    Observable<Void> lostPassword(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Body EmailConfirmOrLostEmailInfo emailConfirmOrLostEmailInfo
    );

    /**
     * The only call with an EmailChangePasswordInfo body.
     */
    @POST("v1/user/email/changepw")
    @Headers({CACHE_CONTROL + ": " + no_cache, Content_Type + ": " + application_json})
    Observable<Void> requestEmailLoginPasswordChange(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Body EmailChangePasswordInfo emailChangePasswordInfo
    );

    /**
     * Sign-up returns no body, so a later signInWithEmail is the way to obtain the
     * EmailSignInResponseInfo.
     */
    @POST("v1/user/email/signup")
    @Headers({CACHE_CONTROL + ": " + no_cache, Content_Type + ": " + application_json})
    Observable<Void> signUpWithEmail(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Body EmailSignUpInfo emailSignUpInfo
    );

    /**
     * Sign-in is a PUT to v1/user/email/validate and the only email call here with a typed reply.
     */
    @PUT("v1/user/email/validate")
    @Headers({CACHE_CONTROL + ": " + no_cache, Content_Type + ": " + application_json})
    Observable<EmailSignInResponseInfo> signInWithEmail(
            @Header(Service.USER_AGENT) String USER_AGENT // USER_AGENT
            , @Header(Service.AUTHORIZATION) String AUTHORIZATION // AUTHORIZATION
            , @Header(LANGUAGE) String Language // LANGUAGE
            , @Body EmailSignInInfo emailSignInInfo
    );
    // endregion
}
