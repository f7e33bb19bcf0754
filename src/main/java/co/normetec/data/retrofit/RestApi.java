/*
 * Turns calls to the injected service interfaces into Observables for sports data, news, videos,
 * comments, boards, accounts and app settings, and adds a Basic authorization header built from
 * the anonymous key to most requests. Most public methods pass a guard, call one service method,
 * and sometimes map the reply through an injected mapper or fill in defaults when a reply is
 * empty. The favorite and category fixture feeds do more: their replies are split into local days,
 * grouped by league, flagged for the first and last entries of each day, and flattened into one
 * list. Private helpers hash passwords with SHA-256 and turn the initial parameters reply into
 * weighted ad lists. The class holds only its injected collaborators, so no call depends on an
 * earlier one.
 */
package co.normetec.data.retrofit;

import android.net.Uri;
import android.util.Base64;

import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;
import co.normetec.data.retrofit.mapper.appwidget.AppWidgetFavoriteFixturesReceivedMapper;
import co.normetec.data.retrofit.mapper.feedback.UserFeedbackReceivedMapper;
import co.normetec.data.retrofit.mapper.match.MatchInfoAllAndMatchWebMapper;
import co.normetec.data.retrofit.mapper.player.InjuryWebMapper;
import co.normetec.data.retrofit.model.preview.football.PreviewFtWeb;
import co.normetec.data.storage.model.EmailChangePasswordInfo;
import co.normetec.data.storage.model.EmailConfirmOrLostEmailInfo;
import co.normetec.data.storage.model.EmailSignInInfo;
import co.normetec.data.storage.model.EmailSignUpInfo;
import co.normetec.data.storage.model.InitialParametersReceived;
import co.normetec.data.storage.model.MatchesForOngoings;
import co.normetec.data.storage.model.ParcelableLeagueMatch;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.AnonymousKey;
import co.normetec.domain.entities.BaseUserLoginInfo;
import co.normetec.domain.entities.BoardHistory;
import co.normetec.domain.entities.EmailSignInResponseInfo;
import co.normetec.domain.entities.Feedback;
import co.normetec.domain.entities.InitialParameters;
import co.normetec.domain.entities.LogInInfo;
import co.normetec.domain.entities.LogOutInfo;
import co.normetec.domain.entities.MatchInfoAllAndMatch;
import co.normetec.domain.entities.MatchReviewFootball;
import co.normetec.domain.entities.ReceivedUserFollowing;
import co.normetec.domain.entities.Recent;
import co.normetec.domain.entities.SwipsNotification;
import co.normetec.domain.entities.UserFeedbackListReceived;
import co.normetec.domain.entities.UserFeedbackToSend;
import co.normetec.domain.entities.UserInfo;
import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.entities.timeInvariant.BasketballLeaders;
import co.normetec.domain.entities.timeInvariant.FootballLeaders;
import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.DailyLeagueMatches;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.NewsVodSearch;
import co.normetec.domain.entities.timeVariant.UserFollowingList;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.AllStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.AppWidgetFavoriteFixturesList;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchesNewForFavoritesAndCategories;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsToSend;
import co.normetec.domain.entities.timeVariant.matchCommon.TransferList;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalStatList;
import co.normetec.domain.utils.DomainConstants;
import co.normetec.domain.utils.DomainUtils;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Instances hold only the constructor's arguments. Several methods do work as soon as they are
 * called, such as splitting ids, hashing passwords or cutting infoId apart. Bad input to those
 * methods therefore throws from the call itself rather than arriving later as an Observable error.
 */
public class RestApi {

    // Conditions checked against a comparator result
    private static final int CONDITION_IS_ZERO = 0;
    /**
     * The values only need to differ from one another, because they are matched in a switch.
     * removeMatchesFromMatchListEarlierOrLaterThanCertainDate picks only POSITIVE or NEGATIVE.
     */
    private static final int CONDITION_IS_POSITIVE = 1;
    private static final int CONDITION_IS_NEGATIVE = 2;
    private static final int CONDITION_IS_NON_ZERO = 4;
    private static final int CONDITION_IS_EQUAL_OR_POSITIVE = 5;
    private static final int CONDITION_IS_EQUAL_OR_NEGATIVE = 6;

    /**
     * These infoType values send comment requests to the transfer and my-comments endpoints
     * instead of a player's polls.
     */
    private static final String TRANSFER_ID_FOR_TRANSFER = "tr";
    /**
     * Only getPollAndComments checks this value. postPollAndComments sends it to the general poll
     * endpoint like any other infoType.
     */
    private static final String TRANSFER_ID_FOR_MY_COMMENTS = "myComments";

    /**
     * Carries almost every request made here. Only getAnonymousKey and postFeedback use
     * nonImmediateRetryService instead.
     */
    private final Service service;
    private final NonImmediateRetryService nonImmediateRetryService;
    /**
     * The mappers are set once by the constructor and never reassigned. They turn web models into
     * domain entities for the player, team, injury, match info, feedback and widget calls.
     */
    private PlayerWebMapper mPlayerWebMapper;
    private TeamWebMapper mTeamWebMapper;
    private InjuryWebMapper mInjuryWebMapper;
    private MatchInfoAllAndMatchWebMapper mMatchInfoAllAndMatchWebMapper;
    private UserFeedbackReceivedMapper mUserFeedbackReceivedMapper;
    private AppWidgetFavoriteFixturesReceivedMapper appWidgetFavoriteFixturesReceivedMapper;


    /**
     * Constructor injection: the injector supplies all eight collaborators, and the constructor
     * only stores them.
     */
    @Inject
    public RestApi(Service service, NonImmediateRetryService nonImmediateRetryService, PlayerWebMapper playerWebMapper,
                   TeamWebMapper teamWebMapper, InjuryWebMapper injuryWebMapper,
                   MatchInfoAllAndMatchWebMapper matchInfoAllAndMatchWebMapper,
                   UserFeedbackReceivedMapper userFeedbackReceivedMapper, AppWidgetFavoriteFixturesReceivedMapper appWidgetFavoriteFixturesReceivedMapper) {
        this.service = service;
        this.nonImmediateRetryService = nonImmediateRetryService;
        this.mPlayerWebMapper = playerWebMapper;
        this.mTeamWebMapper = teamWebMapper;
        this.mInjuryWebMapper = injuryWebMapper;
        this.mMatchInfoAllAndMatchWebMapper = matchInfoAllAndMatchWebMapper;
        this.mUserFeedbackReceivedMapper = userFeedbackReceivedMapper;
        this.appWidgetFavoriteFixturesReceivedMapper = appWidgetFavoriteFixturesReceivedMapper;
    }

    // Basic auth header with the key as user name
    private String createAuthorization(String anonymousKey) {
        // The key becomes the user name and the fixed text anonymous becomes the password of an
        // HTTP Basic credential. NO_WRAP keeps the encoded value on one line, because a line break
        // inside a header value would break the header.
        String concat = anonymousKey + ":anonymous";
        concat = Base64.encodeToString(concat.getBytes(), Base64.NO_WRAP);
        return "Basic " + concat;
    }

    /**
     * Produces the lowercase hex form of the SHA-256 digest of the UTF-8 bytes, which is 64
     * characters for any input. The sign-in, sign-up and password-change calls send this string in
     * place of the typed password.
     */
    private String createSHA256HashedString(String password) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(password.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF stops negative bytes from sign-extending, and adding 0x100
                // forces three hex digits so that substring(1) keeps exactly two. Example: byte
                // 0x0A masks to 10, plus 256 gives 266, hex "10a", kept as "0a". Byte 0xFF masks
                // to 255, plus 256 gives 511, hex "1ff", kept as "ff".
                String tempStr = Integer.toString((digest[i] & 0xFF) + 0x100, 16).substring(1);
                stringBuffer.append(tempStr);
            }

            return stringBuffer.toString();
        } catch (Exception e) {
            // A null password throws at getBytes and ends up here, which returns an empty string.
            // Other failures return the input unchanged.
            return (password == null) ? "" : password;
        }
    }

    /**
     * Returns the raw JSON text. userAgent is the only header, without the Basic header used elsewhere.
     */
    public Observable<String> getInfoUpdate(String currentDbVersion, String userAgent) {
        // No guard wraps this call, so its errors come only from the service. The JSON element is
        // turned back into text with toString.
        return service.getInfoUpdate(currentDbVersion, userAgent)
                .map(jsonElement -> jsonElement.toString());
    }

    public Observable<Player> getPlayerByAnId(int id, String userAgent, String anonymousKey, String language, boolean isNeutral, String sportType) {


        // The guard returns true as written, so this branch is the one taken. The else branch
        // returns randomError, and nearly every method below repeats this pattern.
        if (failRandomlyInDebugModeOnly()) {
            return service.getPlayerByAnId(id, userAgent, createAuthorization(anonymousKey), language, sportType)
                    .map(dataWeb -> mPlayerWebMapper.transformDetailedPlayer(dataWeb, id));
        } else {
            return randomError();
        }
    }

    public Observable<List<Player>> getPlayersByTeam(int id, String userAgent, String anonymousKey, String language, int isNationalTeam, int leagueCategory) {

        if (failRandomlyInDebugModeOnly()) {
            // The league category is sent as text, so its int goes through String.valueOf. Only
            // the reply's players list reaches the mapper.
            return service.getPlayersByTeam(id, userAgent, createAuthorization(anonymousKey), language, isNationalTeam, String.valueOf(leagueCategory))
                    .map(dataWeb -> mPlayerWebMapper.transformPlayerWebList(dataWeb.getPlayers()));
        } else {
            return randomError();
        }
    }

    public Observable<Team> getTeamByAnId(int id, String userAgent, String anonymousKey, String language) {

        if (failRandomlyInDebugModeOnly()) {
            // Only the team part of the reply reaches the mapper.
            return service.getTeamByAnId(id, userAgent, createAuthorization(anonymousKey), language)
                    .map(dataWeb -> mTeamWebMapper.transform(dataWeb.getTeam()));
        } else {
            return randomError();
        }
    }

    public Observable<League> getLeagueByAnId(int id, String userAgent, String anonymousKey, String language, boolean isNeutral) {

        if (failRandomlyInDebugModeOnly()) {
            // flatMap with just emits the league part of the reply unchanged, with no mapper
            // involved.
            return service.getLeagueByAnId(id, userAgent, createAuthorization(anonymousKey), language)
                    .flatMap(dataWeb -> Observable.just(dataWeb.getLeague()));
        } else {
            return randomError();
        }
    }

    public Observable<List<Recent>> getRecentFixturesByTeamId(String id, String userAgent, String anonymousKey, String language, String xTime) {

        if (failRandomlyInDebugModeOnly()) {

            // The reply is unwrapped to its recent list without mapping. xTime is forwarded
            // exactly as given.
            return service.getRecentFixturesByTeamId(id, userAgent, createAuthorization(anonymousKey), language, xTime)
                    .map(dataWeb -> dataWeb.getRecent());
        } else {
            return randomError();
        }
    }

    public Observable<MatchFootball> getMatchFootballDetailsById(int matchId, String userAgent, String anonymousKey, String language, int sportId, int leagueId, String platform, String platformUserId) {

        if (failRandomlyInDebugModeOnly()) {
            // The match detail reply is returned as the service emits it. sportId, leagueId and
            // the platform pair are forwarded unchanged.
            return service.getMatchFootballDetailsAllById(matchId, userAgent, createAuthorization(anonymousKey), language, sportId, leagueId, platform, platformUserId);
        } else {
            return randomError();
        }

    }

    public Observable<MatchInfoAllAndMatch> getMatchInfoAndMatchById(String userAgent, String anonymousKey, String language, int matchId, int getAll, int sportId) {
        if (failRandomlyInDebugModeOnly()) {
            // The mapper receives the whole reply and builds the combined info-and-match entity
            // from it.
            return service.getMatchInfoById(matchId, userAgent, createAuthorization(anonymousKey), language, sportId)
                    .map(dataWeb -> mMatchInfoAllAndMatchWebMapper.transform(dataWeb));
        } else {
            return randomError();
        }

    }

    public Observable<List<Injury>> getInjuriesByTeam(int id, String userAgent, String anonymousKey, String language, boolean isNeutral) {
        if (failRandomlyInDebugModeOnly()) {
            // Team injuries come from the reply's players list, while getInjuriesByMatch reads its
            // injury list. Both pass language on to the mapper.
            return service.getInjuriesByTeam(id, userAgent, createAuthorization(anonymousKey), language)
                    .map(dataWeb1 -> mInjuryWebMapper.transform(dataWeb1.getPlayers(), language));
        } else {
            return randomError();
        }
    }

    public Observable<List<Injury>> getInjuriesByMatch(int matchId, String userAgent, String anonymousKey, String language) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getInjuriesByMatch(matchId, userAgent, createAuthorization(anonymousKey), language).
                    map(dataWeb1 -> mInjuryWebMapper.transform(dataWeb1.getInjury(), language));
        } else {
            return randomError();
        }
    }

    public Observable<MatchBaseball> getMatchBaseballDetailsById(int matchId, String userAgent, String anonymousKey, String language, int sportId, int leagueId, String platform, String platformUserId) {
        if (failRandomlyInDebugModeOnly()) {
            // Same shape as the football detail call, using the baseball endpoint.
            return service.getMatchBaseballDetailsAllById(matchId, userAgent, createAuthorization(anonymousKey), language, sportId, leagueId, platform, platformUserId);
        } else {
            return randomError();
        }
    }

    public Observable<MatchBasketball> getMatchBasketballDetailsById(int matchId, String userAgent, String anonymousKey, String language, int sportId, int leagueId, String platform, String platformUserId) {
        if (failRandomlyInDebugModeOnly()) {
            // Same shape as the football detail call, using the basketball endpoint.
            return service.getMatchBasketballDetailsAllById(matchId, userAgent, createAuthorization(anonymousKey), language, sportId, leagueId, platform, platformUserId);
        } else {
            return randomError();
        }
    }

    /**
     * The plain infoType goes first, and anonymousKey is the value wrapped as authorization.
     */
    public Observable<FeedNew> getMatchesByInfoType(String infoType, String id, String userAgent, String anonymousKey, String language, boolean getOdds, String xTime, String timeZone, int isAsc, int ongoing, int isDual, int requestOdds) {

        if (failRandomlyInDebugModeOnly()) {
            // This feed gets no day grouping, unlike the favorite and category feeds.
            // fillAndOrderLeagueMatches only sorts each group's matches by start time and replaces
            // a null fixtures list. A nonzero ongoing replaces xTime before the request is sent.
            return service.getFixturesByInfoType(infoType, id, userAgent, createAuthorization(anonymousKey), language, adjustedStringForOngoing(xTime, ongoing), timeZone, isAsc, ongoing, isDual)
                    .map(feedNew -> fillAndOrderLeagueMatches(feedNew));
        }

        return randomError();
    }

    private String adjustedStringForOngoing(String xTime, int ongoing) {
        // A nonzero ongoing discards the caller's xTime and sends the value DomainUtils computes
        // from the current moment. Two calls made at different times can therefore send different
        // values. A zero ongoing passes xTime through untouched.
        return (ongoing != 0) ? DomainUtils.getBeginningOfCertainDaysPreviousDayInLocalTimeInUTC(new Date()) : xTime;
    }

    /**
     * Copies the reply's fixtures into a new feed through a raw cast. An empty list takes the
     * place of null, so readers need no null check.
     */
    private FeedNew fillFeedNewFromMatchesForOngoings(MatchesForOngoings matchesForOngoings) {
        FeedNew feedNew = new FeedNew();
        List<LeagueMatch> leagueMatches = (List) matchesForOngoings.getFixtures();
        if (leagueMatches != null) {
            feedNew.setFixtures(leagueMatches);
        } else {
            feedNew.setFixtures(new ArrayList<LeagueMatch>());
        }

        return feedNew;
    }

    /**
     * Each of the three sections gets an empty list rather than null when both of its inputs are
     * empty. Selected matches take their order from isAsc == 1, past matches always use the
     * descending order, and future matches always use the ascending order. The removed-league flag
     * feeds isCropAfter, and the removed-following flag feeds isCropBefore.
     */
    private FeedNew fillFeedNewFromMatchesNewForFavoritesAndCategories(MatchesNewForFavoritesAndCategories matchesNewForFavoritesAndCategories, int isAsc, String lang) {
        FeedNew feedNew = new FeedNew();

        // SELECTED MATCHES
        boolean isMatchesExistedInLeague = someElementExistsInList(matchesNewForFavoritesAndCategories.getLeague());
        boolean isMatchesExistedInFollowing = someElementExistsInList(matchesNewForFavoritesAndCategories.getFollowing());
        if (isMatchesExistedInLeague || isMatchesExistedInFollowing) {
            // The builder changes the lists it is given in place. It writes a local date into each
            // match, and trimming may remove entries. The reply object therefore no longer holds
            // what the server sent once this step has run.
            feedNew.setFixtures(createDailyLeagueMatchesFromListMatchesForLeaguesAndOtherFollowings(isMatchesExistedInLeague, isMatchesExistedInFollowing, matchesNewForFavoritesAndCategories.getLeague(), matchesNewForFavoritesAndCategories.getFollowing(), isAsc == 1, matchesNewForFavoritesAndCategories.isRemoved_league(), matchesNewForFavoritesAndCategories.isRemoved_following(), lang));

        } else {
            feedNew.setFixtures(new ArrayList<LeagueMatch>());
        }
        // PAST MATCHES
        boolean isMatchesExistedInPastLeague = someElementExistsInList(matchesNewForFavoritesAndCategories.getLeague_past());
        boolean isMatchesExistedInPastFollowing = someElementExistsInList(matchesNewForFavoritesAndCategories.getFollowing_past());
        if (isMatchesExistedInPastLeague || isMatchesExistedInPastFollowing) {
            feedNew.setFixtures_past(createDailyLeagueMatchesFromListMatchesForLeaguesAndOtherFollowings(isMatchesExistedInPastLeague, isMatchesExistedInPastFollowing, matchesNewForFavoritesAndCategories.getLeague_past(), matchesNewForFavoritesAndCategories.getFollowing_past(), false, matchesNewForFavoritesAndCategories.isRemoved_league_past(), matchesNewForFavoritesAndCategories.isRemoved_following_past(), lang));

        } else {
            feedNew.setFixtures_past(new ArrayList<LeagueMatch>());
        }

        // FUTURE MATCHES
        boolean isMatchesExistedInFutureLeague = someElementExistsInList(matchesNewForFavoritesAndCategories.getLeague_future());
        boolean isMatchesExistedInFutureFollowing = someElementExistsInList(matchesNewForFavoritesAndCategories.getFollowing_future());
        if (isMatchesExistedInFutureLeague || isMatchesExistedInFutureFollowing) {
            feedNew.setFixtures_future(createDailyLeagueMatchesFromListMatchesForLeaguesAndOtherFollowings(isMatchesExistedInFutureLeague, isMatchesExistedInFutureFollowing, matchesNewForFavoritesAndCategories.getLeague_future(), matchesNewForFavoritesAndCategories.getFollowing_future(), true, matchesNewForFavoritesAndCategories.isRemoved_league_future(), matchesNewForFavoritesAndCategories.isRemoved_following_future(), lang));

        } else {
            feedNew.setFixtures_future(new ArrayList<LeagueMatch>());
        }


        return feedNew;
    }

    /**
     * Builds the day-grouped feed in order. It fills in local dates, optionally trims the two
     * lists to a shared last day, and creates one day entry per run of followings. It then
     * attaches league groups to the matching day, sorts the days and flattens them. The two
     * existence flags come from the caller and decide whether local dates are filled, so a list
     * flagged false keeps whatever dates its matches already carry.
     */
    private List<LeagueMatch> createDailyLeagueMatchesFromListMatchesForLeaguesAndOtherFollowings(boolean isMatchesExistedInLeague, boolean isMatchesExistedInFollowing, List<Match> leagues, List<Match> followings, boolean isAsc, boolean isCropAfter, boolean isCropBefore, String lang) {
        if (isMatchesExistedInFollowing) {
            // Local dates must be written before syncing, grouping or day lookup, because every
            // one of those steps compares getLocalYYMMDD.
            removeDanglingMatchesFromList(followings, isCropBefore);

        }
        if (isMatchesExistedInLeague) {
            removeDanglingMatchesFromList(leagues, isCropAfter);

        }
        // Trimming needs a last element in each list and at least one crop flag. Otherwise the two
        // lists keep their differing end days.
        if (followings != null && !followings.isEmpty() && leagues != null && !leagues.isEmpty() && (isCropBefore || isCropAfter)) {
            syncTwoMatchListsToSameEndDate(followings, leagues, isAsc, isCropAfter, isCropBefore);

        }

        List<DailyLeagueMatches> dailyLeagueMatchesList = new ArrayList<>();

        if (someElementExistsInList(followings)) {
            // Followings are split into runs of consecutive matches that share a local day, and
            // each run becomes a new day entry. Example with days 1, 1, 2, 1: three entries
            // result, for day 1, day 2 and day 1 again, because this pass never looks up existing
            // days.
            int startIndex = 0;
            Match matchFirstInTheList = followings.get(startIndex);//first match for a day
            for (int i = startIndex + 1; i < followings.size(); i++) {
                Match match = followings.get(i);
                if (!isFromSameDay(matchFirstInTheList, match)) {
                    DailyLeagueMatches dailyLeagueMatches = fillLeagueMatchInfoFromTheFirstMatch(matchFirstInTheList);
                    // subList returns a view backed by followings, so the day entry shares storage
                    // with the input list. Structurally changing followings afterwards would
                    // invalidate these views.
                    dailyLeagueMatches.setOtherFollowingMatches(createLeagueMatchFromMatchListInASingleDay(followings.subList(startIndex, i), false, isAsc, lang));
                    dailyLeagueMatchesList.add(dailyLeagueMatches);
                    startIndex = i;
                    matchFirstInTheList = match; //next day's first match
                }

            }
            // When the loop ends, the last run has not been stored yet, so it is flushed here. A
            // list whose matches all fall on one day reaches only this step.
            DailyLeagueMatches dailyLeagueMatches = fillLeagueMatchInfoFromTheFirstMatch(matchFirstInTheList);
            dailyLeagueMatches.setOtherFollowingMatches(createLeagueMatchFromMatchListInASingleDay(followings.subList(startIndex, followings.size()), false, isAsc, lang));
            dailyLeagueMatchesList.add(dailyLeagueMatches);
        }

        if (someElementExistsInList(leagues)) {
            int startIndex = 0;
            Match matchFirstInTheList = leagues.get(startIndex);
            for (int i = startIndex + 1; i < leagues.size(); i++) {
                Match match = leagues.get(i);
                if (!isFromSameDay(matchFirstInTheList, match)) {
                    // Looks for a day the followings pass already created, so that league groups
                    // of that day join the same entry. When several entries share the date, the
                    // earliest one in the list wins.
                    DailyLeagueMatches dailyLeagueMatches = dailyLeagueMatchWithSameDate(dailyLeagueMatchesList, matchFirstInTheList.getLocalYYMMDD());
                    List<LeagueMatch> leagueMatchList = createLeagueMatchFromMatchListInASingleDay(leagues.subList(startIndex, i), true, isAsc, lang);
                    if (dailyLeagueMatches == null) {
                        dailyLeagueMatches = fillLeagueMatchInfoFromTheFirstMatch(matchFirstInTheList);
                        // A day with no followings has no other-following entry to carry the
                        // first-of-day flag, so a league group takes it. When isAsc that is the
                        // first group, otherwise the last.
                        if (isAsc) {
                            leagueMatchList.get(0).setThisTheFirstEntryOfTheDay(true);//no followings entry for this day
                        } else {
                            leagueMatchList.get(leagueMatchList.size() - 1).setThisTheFirstEntryOfTheDay(true);//no followings entry for this day
                        }

                        dailyLeagueMatchesList.add(dailyLeagueMatches);
                    }
                    // If one day appears in two separate league runs, the later run's groups
                    // replace the earlier ones here.
                    dailyLeagueMatches.setFollowingLeagueMatches(leagueMatchList);
                    startIndex = i;
                    matchFirstInTheList = match;
                }

            }
            // Flushes the final league run the same way as the loop body. The difference is that a
            // new day is placed at the front or the end of the list according to isAsc.
            DailyLeagueMatches dailyLeagueMatches = dailyLeagueMatchWithSameDate(dailyLeagueMatchesList, matchFirstInTheList.getLocalYYMMDD());
            List<LeagueMatch> leagueMatchList = createLeagueMatchFromMatchListInASingleDay(leagues.subList(startIndex, leagues.size()), true, isAsc, lang);
            if (dailyLeagueMatches == null) {
                dailyLeagueMatches = fillLeagueMatchInfoFromTheFirstMatch(matchFirstInTheList);
                if (isAsc) {
                    leagueMatchList.get(0).setThisTheFirstEntryOfTheDay(true);//no followings entry for this day
                } else {
                    leagueMatchList.get(leagueMatchList.size() - 1).setThisTheFirstEntryOfTheDay(true);//no followings entry for this day
                }

                // Only this final new day is placed according to isAsc. Days added inside the
                // loop are always appended, and the sort below puts all of them in order.
                if (isAsc) {
                    dailyLeagueMatchesList.add(dailyLeagueMatches);
                } else {
                    dailyLeagueMatchesList.add(0, dailyLeagueMatches);
                }

            }
            dailyLeagueMatches.setFollowingLeagueMatches(leagueMatchList);
        }

        // sorting might be necessary when concatting backward and forward lists.
        Collections.sort(dailyLeagueMatchesList, DailyLeagueMatches.comparator(isAsc));
        return extractLeagueMatchesListFromDailyLeagueMatchesList(dailyLeagueMatchesList, isAsc);
    }

    /**
     * Trims one list so both lists end on the same local day. isCropAfter only ever gates trimming
     * the first list and isCropBefore the second. The dates are compared as strings, which orders
     * them correctly only while they are fixed-width with the year first. Example: the first list
     * ends on day 5 and the second on day 3; when isAsc with isCropAfter set, the first list
     * loses its day-4 and day-5 matches. The descending branches drop matches dated before the
     * other list's last date instead. Equal end dates change nothing.
     */
    public void syncTwoMatchListsToSameEndDate(List<Match> followings, List<Match> leagues, boolean isAsc, boolean isCropAfter, boolean isCropBefore) {
        Match matchLast1 = followings.get(followings.size() - 1);
        Match matchLast2 = leagues.get(leagues.size() - 1);
        int compareResult = matchLast1.getLocalYYMMDD().compareToIgnoreCase(matchLast2.getLocalYYMMDD());
        if (compareResult > 0) {
            if (isAsc) {
                if (isCropAfter) {
                    removeMatchesFromMatchListEarlierOrLaterThanCertainDate(followings, matchLast2, true);
                }
            } else {
                // If the lists run newest first, their last elements are their oldest days. Here,
                // then, leagues reach further into the past and lose the matches dated before the
                // oldest following day.
                if (isCropBefore) {
                    removeMatchesFromMatchListEarlierOrLaterThanCertainDate(leagues, matchLast1, false);
                }

            }

        } else if (compareResult < 0) {
            if (isAsc) {
                if (isCropBefore) {
                    removeMatchesFromMatchListEarlierOrLaterThanCertainDate(leagues, matchLast1, true);
                }
            } else {
                if (isCropAfter) {
                    removeMatchesFromMatchListEarlierOrLaterThanCertainDate(followings, matchLast2, false);
                }

            }
        }
    }

    /**
     * The flag picks which side of the given match's local date is removed: true removes later
     * dates and false removes earlier ones. Matches on the same date always stay.
     */
    private void removeMatchesFromMatchListEarlierOrLaterThanCertainDate(List<Match> matches, Match match, boolean removeTheBiggerDatedOnesAfterThisMatchDate) {
        int conditionTypeToCheck = removeTheBiggerDatedOnesAfterThisMatchDate ? CONDITION_IS_POSITIVE : CONDITION_IS_NEGATIVE;
        // The lambda compares local date strings case-insensitively, the same comparison
        // syncTwoMatchListsToSameEndDate used to choose the trim.
        removeListOfTSatisfyingCertainCondition(matches, match, (matc1, match2) -> matc1.getLocalYYMMDD().compareToIgnoreCase(match2.getLocalYYMMDD()), conditionTypeToCheck);
    }

    /**
     * Removes, in place, each element whose comparison against objectToCompare meets the
     * condition. Removing through the iterator keeps the loop valid while the list shrinks. Any
     * exception, such as from a list that does not support removal or a null date inside the
     * comparator, stops the pass and is only logged. Removals made before it stay, and a null list
     * is skipped.
     */
    private <T> void removeListOfTSatisfyingCertainCondition(List<T> objectList, T objectToCompare, Comparator<T> comparator, int condition) {

        if (objectList != null) {
            try {
                for (Iterator<T> iterator = objectList.iterator(); iterator.hasNext(); ) {
                    T element = iterator.next();
                    int comparisonIndex = comparator.compare(element, objectToCompare);
                    if (resultFromComparatorMatchesCertainCondition(comparisonIndex, condition)) {
                        iterator.remove();

                    }

                }
            } catch (Exception e) {
                Timber.d("error removing elements");
            }
        }
    }

    // Fills in the local date of each match from its UTC start date
    private void removeDanglingMatchesFromList(List<Match> leagueOrFollowings, boolean isRemovedAfterOrBefore) {
        // A parse failure stops the loop silently. Matches from that point on keep their previous
        // local date, which the later steps then compare and group on.
        try {
            if (leagueOrFollowings != null && !leagueOrFollowings.isEmpty()) {
                for (int i = 0; i < leagueOrFollowings.size(); i++) {
                    Match match = leagueOrFollowings.get(i);
                    // Each start date is read as UTC and converted to the device's local day. A
                    // match close to midnight UTC can therefore fall on a different local day than
                    // its UTC date.
                    Date date = DomainUtils.getDateFromUTCTimeString(match.getStartdate());
                    match.setLocalYYMMDD(DomainUtils.getLocal_yyyyMMdd_StringFromDate(date));

                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Flattens the days into one list. isAsc puts a day's other-following entries before its
     * league entries, and descending uses the opposite order. When a day has no league entries,
     * isAsc marks its final other-following entry as last of the day, and descending marks its
     * first one.
     */
    private List<LeagueMatch> extractLeagueMatchesListFromDailyLeagueMatchesList(List<DailyLeagueMatches> dailyLeagueMatchesList, boolean isAsc) {
        List<LeagueMatch> leagueMatchList = new ArrayList<>();
        for (int i = 0; i < dailyLeagueMatchesList.size(); i++) {
            DailyLeagueMatches dailyLeagueMatches = dailyLeagueMatchesList.get(i);
            if (isAsc) {
                // add other followings first
                addList2ToList1IfList2NotNullOrEmpty(leagueMatchList, dailyLeagueMatches.getOtherFollowingMatches());
                addList2ToList1IfList2NotNullOrEmpty(leagueMatchList, dailyLeagueMatches.getFollowingLeagueMatches());
                // Every day built by the league pass gets its league groups set, so null here
                // means the day has only followings. The last-of-day marker must then go on an
                // other-following entry.
                if (dailyLeagueMatches.getFollowingLeagueMatches() == null) {
                    dailyLeagueMatches.getOtherFollowingMatches().get(dailyLeagueMatches.getOtherFollowingMatches().size() - 1).setThisTheLastEntryOfTheDay(true);
                }
            } else {
                addList2ToList1IfList2NotNullOrEmpty(leagueMatchList, dailyLeagueMatches.getFollowingLeagueMatches());
                addList2ToList1IfList2NotNullOrEmpty(leagueMatchList, dailyLeagueMatches.getOtherFollowingMatches());
                if (dailyLeagueMatches.getFollowingLeagueMatches() == null) {
                    // In descending order the flag goes on the first other-following entry of the
                    // day instead.
                    dailyLeagueMatches.getOtherFollowingMatches().get(0).setThisTheLastEntryOfTheDay(true);
                }
            }

        }
        return leagueMatchList;
    }

    /**
     * Appends list2 to list1 only when both exist and list2 has elements. A null list1 makes this
     * do nothing.
     */
    private <T> void addList2ToList1IfList2NotNullOrEmpty(List<T> list1, List<T> list2) {
        if (list1 != null && list2 != null) {
            if (!list2.isEmpty()) {
                list1.addAll(list2);
            }

        }
    }

    /**
     * A new day entry takes only the local date of the match that opened the run. The caller sets
     * its lists afterwards.
     */
    private DailyLeagueMatches fillLeagueMatchInfoFromTheFirstMatch(Match match) {
        DailyLeagueMatches dailyLeagueMatches = new DailyLeagueMatches();
        dailyLeagueMatches.setLocalDateWithoutTime(match.getLocalYYMMDD());
        return dailyLeagueMatches;
    }

    /**
     * Linear search by exact local date string. It returns the first entry that matches, or null
     * when none does, and null tells the league pass to create a new day.
     */
    private DailyLeagueMatches dailyLeagueMatchWithSameDate(List<DailyLeagueMatches> dailyLeagueMatchesList, String localDate) {
        for (int i = 0; i < dailyLeagueMatchesList.size(); i++) {
            DailyLeagueMatches dailyLeagueMatches = dailyLeagueMatchesList.get(i);
            if (dailyLeagueMatches != null && dailyLeagueMatches.getLocalDateWithoutTime() != null
                    && dailyLeagueMatches.getLocalDateWithoutTime().equals(localDate)) {
                return dailyLeagueMatches;
            }
        }
        return null;
    }

    /**
     * Splits one day's matches into one entry per run of equal league. The list must not be empty,
     * because of the get(0) below. Example with leagues A, B, C: when isAsc, A gets the
     * first-of-day flags and C the last-of-day flags; when not isAsc, A gets the last flags and
     * C the first. A day with a single group gets both.
     */
    private List<LeagueMatch> createLeagueMatchFromMatchListInASingleDay(List<Match> matchesInTheSameDay, boolean isLeague, boolean isAsc, String lang) {
        List<LeagueMatch> leagueMatchList = new ArrayList<>();
        int lastIndex = 0;
        Match matchFirstInTheListForALeague = matchesInTheSameDay.get(lastIndex);
        for (int i = 1; i < matchesInTheSameDay.size(); i++) {
            Match match = matchesInTheSameDay.get(i);
            // A new group starts whenever the league value differs from the run's first match,
            // compared with !=. A league that comes back later in the day opens another group
            // instead of joining the earlier one.
            if (matchFirstInTheListForALeague.getLeague() != match.getLeague()) {
                LeagueMatch leagueMatch = createLeagueMatchFromASingleMatch(matchFirstInTheListForALeague, isLeague, lang);
                // The group keeps a subList view of the day's matches, and that list is itself a
                // view of the caller's list.
                leagueMatch.setMatches(matchesInTheSameDay.subList(lastIndex, i));
                // Only the first group built in the loop gets flags here. Middle groups get none.
                if (leagueMatchList.isEmpty()) {
                    if (isAsc) {
                        // League groups use the first-league and last-entry flags. Following
                        // groups use the first-team-match and first-entry flags at one end and the
                        // last-team-match flag at the other.
                        if (isLeague) {
                            leagueMatch.setThisTheFirstLeagueOfTheDay(true);
                        } else {
                            leagueMatch.setThisTheFirstTeamMatchOfTheDay(true);
                            leagueMatch.setThisTheFirstEntryOfTheDay(true);
                        }
                    } else {
                        if (isLeague) {
                            leagueMatch.setThisTheLastEntryOfTheDay(true);
                        } else {
                            leagueMatch.setThisTheLastTeamMatchOfTheDay(true);
                        }
                    }
                }
                leagueMatchList.add(leagueMatch);
                matchFirstInTheListForALeague = matchesInTheSameDay.get(i);
                lastIndex = i;
            }

        }
        LeagueMatch leagueMatch = createLeagueMatchFromASingleMatch(matchFirstInTheListForALeague, isLeague, lang);
        leagueMatch.setMatches(matchesInTheSameDay.subList(lastIndex, matchesInTheSameDay.size()));
        // The closing group takes the first-of-day flags when the order is descending, or when it
        // is the only group.
        if (!isAsc || leagueMatchList.isEmpty()) {
            if (isLeague) {
                leagueMatch.setThisTheFirstLeagueOfTheDay(true);
            } else {
                leagueMatch.setThisTheFirstTeamMatchOfTheDay(true);
                leagueMatch.setThisTheFirstEntryOfTheDay(true);
            }
        }
        // The closing group takes the last-of-day flags when the order is ascending, or when no
        // earlier group exists.
        if (leagueMatchList.isEmpty()||isAsc) {
            if (isLeague) {
                leagueMatch.setThisTheLastEntryOfTheDay(true);
            } else {
                leagueMatch.setThisTheLastTeamMatchOfTheDay(true);
            }
        }
        leagueMatchList.add(leagueMatch);
        return leagueMatchList;
    }

    /**
     * Compares the two local date strings case-insensitively. A null date on the first match
     * throws NullPointerException, while a null date on the second only counts as a different day.
     */
    private boolean isFromSameDay(Match matchFirstInTheList, Match match) {
        return matchFirstInTheList.getLocalYYMMDD().equalsIgnoreCase(match.getLocalYYMMDD());
    }

    /**
     * Copies display fields from the group's first match. It derives two language-specific date
     * labels from the UTC start date, both upper-cased. Foldable is true for league groups and
     * false for following groups.
     */
    private ParcelableLeagueMatch createLeagueMatchFromASingleMatch(Match match, boolean isLeague, String lang) {
        ParcelableLeagueMatch leagueMatch = new ParcelableLeagueMatch();
        leagueMatch.setLocalDt(match.getLocalDt());
        leagueMatch.setDt(match.getStartdate());
        leagueMatch.setLeagueflag(match.getLeague());
        leagueMatch.setLeagueCategory(match.getLeagueCategory());
        leagueMatch.setLocalYYMMDD(match.getLocalYYMMDD());

        Date date = DomainUtils.getDateFromUTCTimeString(match.getStartdate());
        leagueMatch.setLocalYYMMDDInRespectiveLangInList(DomainUtils.getLocal_yyMMdd_DateStringToPrintInList(date, lang).toUpperCase());
        leagueMatch.setLocalYYMMDDInRespectiveLangOnTopOfTheList(DomainUtils.getLocal_yyMMdd_DateStringToPrintOnTop(date, lang).toUpperCase());

        leagueMatch.setFoldable(isLeague);
        return leagueMatch;
    }

    /**
     * True only for a non-null list with at least one element.
     */
    private <T> boolean someElementExistsInList(List<T> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Sorts each group's matches in place by start time with Match.compareByStartTime. Groups with
     * null matches are skipped, a null fixtures list becomes an empty one, and an empty list is
     * left as it is.
     */
    private FeedNew fillAndOrderLeagueMatches(FeedNew feedNew) {
        List<LeagueMatch> leagueMatches = feedNew.getFixtures();
        if (leagueMatches != null && leagueMatches.size() > 0) {
            for (LeagueMatch leagueMatch : leagueMatches) {
                if (leagueMatch.getMatches() != null) {
                    Collections.sort(leagueMatch.getMatches(), new Match.compareByStartTime());
                }
            }
        } else if (leagueMatches == null) {
            feedNew.setFixtures(new ArrayList<LeagueMatch>());
        }
        return feedNew;
    }

    public Observable<FeedNew> getMatchesFavorite(String favoritePastOngoingFuture, String ids, String matchIds, String userAgent, String anonymousKey, String language, boolean getOdds, String xTime, String timeZone, int isAsc, int ongoing, String ongoingMatchesIds, boolean getAllInfo) {

        String lang = DomainUtils.extractAppLangFromLocaleOrLanguages(language);

        if (failRandomlyInDebugModeOnly()) {
            // ids and matchIds are trimmed, so a null for either throws before any
            // request is built. lang, taken from language, is used only for the date labels on each
            // entry.
            return service.getFixturesFavorite(favoritePastOngoingFuture, ids.trim(), matchIds.trim(), userAgent, createAuthorization(anonymousKey), language, adjustedStringForOngoing(xTime, ongoing), timeZone, isAsc, ongoing, ongoingMatchesIds)
                    .map(matchesNewForFavoritesAndCategories -> fillFeedNewFromMatchesNewForFavoritesAndCategories(matchesNewForFavoritesAndCategories, isAsc, lang));
        }
        return randomError();
    }

    public Observable<FeedNew> getMatchesByCategory(String infoType, String id, String userAgent, String anonymousKey, String language, boolean getOdds, String xTime, String timeZone, int isAsc, int ongoing, int isDual, String ongoingMatchesIds) {

        // Same post-processing as getMatchesFavorite. Only the endpoint and its arguments differ,
        // and the extra isDual value is forwarded.
        String lang = DomainUtils.extractAppLangFromLocaleOrLanguages(language);
        if (failRandomlyInDebugModeOnly()) {
            return service.getFixturesByCategory(infoType, id, userAgent, createAuthorization(anonymousKey), language, adjustedStringForOngoing(xTime, ongoing), timeZone, isAsc, ongoing, isDual, ongoingMatchesIds)
                    .map(matchesNewForFavoritesAndCategories -> fillFeedNewFromMatchesNewForFavoritesAndCategories(matchesNewForFavoritesAndCategories, isAsc, lang));
        }
        return randomError();
    }

    public Observable<RealmTeamSimple2> getTeamNameFromWebById(String id, String userAgent, String anonymousKey, String language) {
        if (failRandomlyInDebugModeOnly()) {
            // An empty or missing teams list yields a stub team that carries only the requested
            // id, so callers still receive an entry. A non-numeric id makes parseInt throw inside
            // map, which reaches the subscriber as an error.
            return service.getTeamNamesByIds(id, userAgent, createAuthorization(anonymousKey), language).
                    map(dataWeb1 -> {
                        if (dataWeb1.getTeams() != null && dataWeb1.getTeams().size() > 0) {
                            return dataWeb1.getTeams().get(0);
                        } else {
                            RealmTeamSimple2 team = new RealmTeamSimple2();
                            team.setId(Integer.parseInt(id));
                            return team;
                        }
                    });
        } else {
            return randomError();
        }
    }

    public Observable<List<RealmTeamSimple2>> getTeamNamesFromWebByIds(String id, String userAgent, String anonymousKey, String language) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getTeamNamesByIds(id, userAgent, createAuthorization(anonymousKey), language).
                    map(dataWeb1 -> {

                        if (dataWeb1.getTeams() != null && dataWeb1.getTeams().size() > 0) {
                            return dataWeb1.getTeams();
                        } else {
                            // Example: id "3,7" with an empty reply gives two stub teams with ids
                            // 3 and 7. Spaces around ids are not trimmed, so "3, 7" fails in
                            // parseInt.
                            String[] ids = id.split(",");
                            List<RealmTeamSimple2> teams = new ArrayList<>();
                            for (int i = 0; i < ids.length; i++) {
                                RealmTeamSimple2 team = new RealmTeamSimple2();
                                team.setId(Integer.parseInt(ids[i]));
                                teams.add(team);
                            }
                            return teams;
                        }
                    });
        } else {
            return randomError();
        }
    }

    public Observable<RealmPlayerSimple2> getPlayerNameFromWebById(String id, String userAgent, String anonymousKey, String language) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getPlayerNamesByIds(id, userAgent, createAuthorization(anonymousKey), language).
                    map(playerNamesListWeb -> {
                        // Unlike the team version, the fallback player here has no id set.
                        if (playerNamesListWeb != null && playerNamesListWeb.getPlayers().size() > 0) {
                            return playerNamesListWeb.getPlayers().get(0);
                        } else {
                            return new RealmPlayerSimple2();
                        }
                    });
        } else {
            return randomError();
        }
    }

    public Observable<List<RealmPlayerSimple2>> getPlayerNamesFromWebById(String id, String userAgent, String anonymousKey, String language) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getPlayerNamesByIds(id, userAgent, createAuthorization(anonymousKey), language).
                    map(dataWeb1 -> {
                        if (dataWeb1 != null && dataWeb1.getPlayers().size() > 0) {
                            return dataWeb1.getPlayers();
                        } else {
                            // Uses the same comma split and stub building as
                            // getTeamNamesFromWebByIds, under the same parseInt rules.
                            String[] ids = id.split(",");
                            List<RealmPlayerSimple2> players = new ArrayList<>();
                            for (int i = 0; i < ids.length; i++) {
                                RealmPlayerSimple2 player = new RealmPlayerSimple2();
                                player.setId(Integer.parseInt(ids[i]));
                                players.add(player);
                            }
                            return players;
                        }
                    });
        } else {
            return randomError();
        }
    }


    /**
     * feedIds is split on ";". Four parts add the fourth id and the football-only flag; any other
     * number of parts sends only the first three and null for both. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException here, before any Observable exists.
     */
    public Observable<Feed2> getFeed2All(String feedIds, String userAgent, String anonymousKey, String language, boolean isFeedAll, String xTime, String timeZone, int isAsc, int ongoing, String feedItems, int isFollowingFootballOnly) {
        String[] ids2;

        String isFollowingFootballOnlyStr = null;
        try {
            // isFollowingFootballOnly is sent only when isFeedAll is set; otherwise it stays
            // null.
            if (isFeedAll) {
                isFollowingFootballOnlyStr = Integer.toString(isFollowingFootballOnly);
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        ids2 = splitFeedIds(feedIds);
        if (failRandomlyInDebugModeOnly()) {
            if (ids2.length == 4) {
                // The two literal strings are sent as given on every call, whichever branch runs.
                return service.getFeed2All(ids2[0].trim(), ids2[1].trim(), ids2[2].trim(), ids2[3].trim(), userAgent, createAuthorization(anonymousKey), language, xTime, timeZone, isAsc, ongoing, feedItems, "111000", "1111", isFollowingFootballOnlyStr);
            } else {
                return service.getFeed2All(ids2[0].trim(), ids2[1].trim(), ids2[2].trim(), null, userAgent, createAuthorization(anonymousKey), language, xTime, timeZone, isAsc, ongoing, feedItems, "111000", "1111", null);

            }
        }
        return randomError();
    }

    /**
     * String.split drops trailing empty parts: "a;b;c;" gives three parts. "a;;c" keeps its empty
     * middle part, which then trims to an empty id.
     */
    private String[] splitFeedIds(String feedIds) {
        return feedIds.split(";");
    }


    public Observable<NewsVodSearch> getNewsVodSearch(String newsVodStr, String query, String userAgent, String anonymousKey, String language, String lastContent) {
        // Slashes are stripped first, then the rest is percent-encoded by Uri.encode, so spaces
        // become %20. Example: "a/b c" becomes "ab%20c".
        String replaceAll = query.replaceAll("/", "");
        String encoded = Uri.encode(replaceAll, "utf-8");
        if (failRandomlyInDebugModeOnly()) {
            return service.getNewsVodSearch(newsVodStr, encoded, userAgent, createAuthorization(anonymousKey), language, lastContent);
        } else {
            return randomError();
        }
    }

    public Observable<NewsList> getNewsFavorite(String newsFeedFavorite, String userAgent, String anonymousKey, String language, boolean isNewsFeedFavorite, String xTime, String timeZone, int isAsc, String platform, String platformUserId) {
        // Needs at least three ;-separated parts. Fewer throws ArrayIndexOutOfBoundsException when
        // the method is called, and any parts after the third are ignored.
        String[] split = splitFeedIds(newsFeedFavorite);
        if (failRandomlyInDebugModeOnly()) {
            return service.getNewsFavorite(split[0].trim(), split[1].trim(), split[2].trim(), userAgent, createAuthorization(anonymousKey), language, xTime, timeZone, isAsc, platform, platformUserId);
        } else {
            return randomError();
        }
    }

    public Observable<NewsList> getNewsTop(String userAgent, String anonymousKey, String language, boolean newsFeedFavorite, String xTime, String timeZone, int isAsc) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getNewsTop(userAgent, createAuthorization(anonymousKey), language, xTime, timeZone, isAsc);
        } else {
            return randomError();
        }
    }

    public Observable<NewsList> getNewsByCategoryLeagueTeamOrPlayer(int categoryLeagueTeamOrPlayerOrInfoType, int typeId, String userAgent, String anonymousKey, String language, String xTime, String timeZone, int isAsc, int landing, String platform, String platformUserId) {
        if (failRandomlyInDebugModeOnly()) {
            // getInfoTypeInApiAddress turns the int category into its path word, and typeId is
            // sent as text.
            return service.getNewsByCategoryLeagueTeamOrPlayer(getInfoTypeInApiAddress(categoryLeagueTeamOrPlayerOrInfoType), String.valueOf(typeId), userAgent, createAuthorization(anonymousKey), language, xTime, timeZone, isAsc, landing, platform, platformUserId);
        } else {
            return randomError();
        }
    }

    public Observable<VideoList> getMatchVideos(String matchId, String userAgent, String anonymousKey, String language, String xTime, String timeZone, int isAsc) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getMatchVideos(matchId, userAgent, createAuthorization(anonymousKey), language, xTime, timeZone, isAsc);

        } else {
            return randomError();
        }
    }

    public Observable<VideoList> getVideosFavorite(String videoFeedFavorite, String matchIds, String userAgent, String anonymousKey, String language, boolean isVideoFeedFavorite, String xTime, String timeZone, int isAsc, String platform, String platformUserId) {
        // Needs at least three ;-separated parts, split when called, as in getNewsFavorite.
        // matchIds is forwarded untrimmed.
        String[] split = splitFeedIds(videoFeedFavorite);
        if (failRandomlyInDebugModeOnly()) {
            return service.getVideosFavorite(split[0].trim(), split[1].trim(), split[2].trim(), matchIds, userAgent, createAuthorization(anonymousKey), language, xTime, timeZone, isAsc, platform, platformUserId);
        } else {
            return randomError();
        }
    }

    public Observable<VideoList> getVideosTop(String userAgent, String anonymousKey, String language, boolean videoFeedFavorite, String xTime, String timeZone, int isAsc) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getVideosTop(userAgent, createAuthorization(anonymousKey), language, xTime, timeZone, isAsc);
        } else {
            return randomError();
        }
    }

    public Observable<VideoList> getVideosByCategoryLeagueTeamOrPlayer(int categoryLeagueTeamOrPlayerOrInfoType, int typeId, String userAgent, String anonymousKey, String language, String xTime, String timeZone, int isAsc, int landing, String platform, String platformUserId) {
        // Logs the request parameters at debug level, leaving out the key, landing and the
        // platform pair.
        Timber.d(String.valueOf(typeId) + " , " + userAgent + " , " + language + " , " + xTime + " , " + timeZone + " , " + isAsc);
        if (failRandomlyInDebugModeOnly()) {
            return service.getVideosByCategoryLeagueTeamOrPlayer(getInfoTypeInApiAddress(categoryLeagueTeamOrPlayerOrInfoType), String.valueOf(typeId), userAgent, createAuthorization(anonymousKey), language, xTime, timeZone, isAsc, landing, platform, platformUserId);
        } else {
            return randomError();
        }
    }

    public Observable<TransferList> getTransfersByInfoType(int infoType, int typeId, String userAgent, String anonymousKey, String language, String xTime, String timeZone, boolean isLanding, int landing, String transferItem) {
        String landingString = isLanding ? String.valueOf(landing) : null;
        if (failRandomlyInDebugModeOnly()) {
            // With the "by-" prefix the path value becomes by-league, by-team or by-player, and
            // by-by-category for any other infoType. landing is sent only when isLanding is set;
            // otherwise null goes in its place.
            return service.getTransfersByInfoType("by-" + getInfoTypeInApiAddress(infoType), typeId, userAgent, createAuthorization(anonymousKey), language, xTime, timeZone, landingString, transferItem);

        } else {
            return randomError();
        }
    }

    public Observable<MatchReviewFootball> getMatchReviewFootball(int matchId, String userAgent, String anonymousKey, String language, int sportId, int leagueId) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getMatchReviewFootballData(matchId, userAgent, createAuthorization(anonymousKey), language, sportId, leagueId);
        } else {
            return randomError();
        }
    }

    public Observable<PreviewFtWeb> getMatchPreviewFootball(int matchId, String userAgent, String anonymousKey, String language) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getMatchPreviewFootballData(matchId, userAgent, createAuthorization(anonymousKey), language);
        } else {
            return randomError();
        }
    }


    public Observable<AllStandings> getStandingsFromTheServer(String leagueOrMatchId, String userAgent, String anonymousKey, String language, boolean isForLeague, String leagueCategory) {
        if (failRandomlyInDebugModeOnly()) {
            // The same arguments go either to the league table endpoint or to the match standings
            // endpoint, chosen by isForLeague. leagueOrMatchId must hold the kind of id the chosen
            // endpoint takes.
            if (isForLeague) {
                return service.getStandingsList(leagueOrMatchId, userAgent, createAuthorization(anonymousKey), language, leagueCategory);
            } else {
                return service.getMatchStandingsById(leagueOrMatchId, userAgent, createAuthorization(anonymousKey), language, leagueCategory);
            }

        } else {
            return randomError();
        }
    }

    public Observable<FootballLeaders> getFootballLeadersByLeague(String leagueId, String userAgent, String anonymousKey, String language) {
        if (failRandomlyInDebugModeOnly()) {
            // The three leaders calls differ only in their endpoint and in the fixed last argument
            // each passes as text.
            return service.getFootballLeaders(leagueId, userAgent, createAuthorization(anonymousKey), language, "1");
        } else {
            return randomError();
        }
    }

    public Observable<BasketballLeaders> getBasketballLeadersByLeague(String leagueId, String userAgent, String anonymousKey, String language) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getBasketballLeaders(leagueId, userAgent, createAuthorization(anonymousKey), language, "23");
        } else {
            return randomError();
        }
    }

    public Observable<BaseballLeaders> getBaseballLeadersByLeague(String leagueId, String userAgent, String anonymousKey, String language) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getBaseballLeaders(leagueId, userAgent, createAuthorization(anonymousKey), language, "26");
        } else {
            return randomError();
        }
    }

    public Observable<PersonalStatList> getPersonalStatList(int playerId, String userAgent, String anonymousKey, String language, String sportType) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getPersonalStatList(playerId, userAgent, createAuthorization(anonymousKey), language, sportType);
        } else {
            return randomError();
        }
    }

    public Observable<AnonymousKey> getAnonymousKey(String userAgent, String registrationId) {
        if (failRandomlyInDebugModeOnly()) {

            // Goes through nonImmediateRetryService and sends no authorization header, since it
            // takes only the user agent and the registration id.
            return nonImmediateRetryService.getAnonymousKey(userAgent, registrationId);

        } else {
            return randomError();
        }
    }

    public Observable<UserInfo> uploadLoginInfo(String userAgent, String anonymousKey, LogInInfo receiveLogInInfo) {
        if (failRandomlyInDebugModeOnly()) {

            // The login details are sent as the request body unchanged, and the server's reply is
            // emitted as the user info.
            return service.uploadLoginInfo(userAgent, createAuthorization(anonymousKey), receiveLogInInfo);

        } else {
            return randomError();
        }
    }

    public Observable<Void> uploadLogOutInfo(String userAgent, String anonymousKey, LogOutInfo receiveLogOutInfo) {
        if (failRandomlyInDebugModeOnly()) {

            return service.uploadLogOutInfo(userAgent, createAuthorization(anonymousKey), receiveLogOutInfo);

        } else {
            return randomError();
        }
    }

    public Observable<EmailSignInResponseInfo> signInWithEmail(String userAgent, String anonymousKey, String language, String email, String password) {
        if (failRandomlyInDebugModeOnly()) {
            // Hashing runs when the method is called, before the Observable is returned. The body
            // then carries the 64-character digest in place of the typed password.
            String password_SHA256Hashed = createSHA256HashedString(password);
            EmailSignInInfo emailSignInInfo = new EmailSignInInfo();
            emailSignInInfo.setEmail(email);
            emailSignInInfo.setPassword(password_SHA256Hashed);
            return service.signInWithEmail(userAgent, createAuthorization(anonymousKey), language, emailSignInInfo);

        } else {
            return randomError();
        }
    }

    public Observable<Void> signUpWithEmail(String userAgent, String anonymousKey, String language, String username, String email, String password) {
        if (failRandomlyInDebugModeOnly()) {
            // Uses the same hashing as sign-in. The user name and e-mail go into the body as
            // given.
            String password_SHA256Hashed = createSHA256HashedString(password);

            EmailSignUpInfo emailSignUpInfo = new EmailSignUpInfo();
            emailSignUpInfo.setUser_name(username);
            emailSignUpInfo.setEmail(email);
            emailSignUpInfo.setPassword(password_SHA256Hashed);
            return service.signUpWithEmail(userAgent, createAuthorization(anonymousKey), language, emailSignUpInfo);

        } else {
            return randomError();
        }
    }

    public Observable<Void> requestConfirmEmail(String userAgent, String anonymousKey, String language, String email) {
        if (failRandomlyInDebugModeOnly()) {

            // The confirm, lost-password and confirmation-check calls each send a body with only
            // the e-mail set.
            EmailConfirmOrLostEmailInfo emailConfirmOrLostEmailInfo = new EmailConfirmOrLostEmailInfo();
            emailConfirmOrLostEmailInfo.setEmail(email);
            return service.requestConfirmEmail(userAgent, createAuthorization(anonymousKey), language, emailConfirmOrLostEmailInfo);

        } else {
            return randomError();
        }
    }

    public Observable<Void> lostPassword(String userAgent, String anonymousKey, String language, String email) {
        if (failRandomlyInDebugModeOnly()) {
            EmailConfirmOrLostEmailInfo emailConfirmOrLostEmailInfo = new EmailConfirmOrLostEmailInfo();
            emailConfirmOrLostEmailInfo.setEmail(email);
            return service.lostPassword(userAgent, createAuthorization(anonymousKey), language, emailConfirmOrLostEmailInfo);

        } else {
            return randomError();
        }
    }

    public Observable<Void> isEmailConfirmed(String userAgent, String anonymousKey, String language, String email) {
        if (failRandomlyInDebugModeOnly()) {
            EmailConfirmOrLostEmailInfo emailConfirmOrLostEmailInfo = new EmailConfirmOrLostEmailInfo();
            emailConfirmOrLostEmailInfo.setEmail(email);
            return service.isEmailConfirmed(userAgent, createAuthorization(anonymousKey), language, emailConfirmOrLostEmailInfo);

        } else {
            return randomError();
        }
    }

    public Observable<Void> requestEmailLoginPasswordChange(String userAgent, String anonymousKey, String language, String email, String oldPassword, String newPassword) {
        if (failRandomlyInDebugModeOnly()) {
            // Both passwords are hashed. The old digest goes into password and the new one into
            // new_password.
            String newPassword_SHA256Hashed = createSHA256HashedString(newPassword);
            String oldPassword_SHA256Hashed = createSHA256HashedString(oldPassword);
            EmailChangePasswordInfo emailChangePasswordInfo = new EmailChangePasswordInfo();
            emailChangePasswordInfo.setEmail(email);
            emailChangePasswordInfo.setPassword(oldPassword_SHA256Hashed);
            emailChangePasswordInfo.setNew_password(newPassword_SHA256Hashed);
            return service.requestEmailLoginPasswordChange(userAgent, createAuthorization(anonymousKey), language, emailChangePasswordInfo);

        } else {
            return randomError();
        }
    }

    public Observable<List<SwipsNotification>> syncUserFollowing(String userAgent, String anonymousKey, String language, UserFollowingList userFollowingList) {
        if (failRandomlyInDebugModeOnly()) {
            return service.syncUserFollowing(userAgent, createAuthorization(anonymousKey), language, userFollowingList)
                    .map(swipsNotificationList -> {
                        // A null reply becomes an empty list. Otherwise the reply's notification
                        // list is emitted as it is.
                        if (swipsNotificationList == null) return new ArrayList<SwipsNotification>();
                        return swipsNotificationList.getNotificationList();
                    });
        }
        return randomError();
    }

    public Observable<List<ReceivedUserFollowing>> getUserFollowing(String userAgent, String anonymousKey, String platformUserId, String platform) {
        if (failRandomlyInDebugModeOnly()) {
            return service.getUserFollowings(userAgent, createAuthorization(anonymousKey), platformUserId, platform)
                    .map(userFollowingList -> {
                        // A null reply and a null followings list both become an empty list, so
                        // this step never hands a null list downstream.
                        if (userFollowingList == null || userFollowingList.getFollowings() == null) {
                            return new ArrayList<ReceivedUserFollowing>();
                        }
                        return userFollowingList.getFollowings();
                    });
        } else {
            return randomError();
        }
    }

    public Observable<Void> putUserLanguage(String userAgent, String anonymousKey, String language) {
        if (failRandomlyInDebugModeOnly()) {
            return service.putUserLanguage(userAgent, createAuthorization(anonymousKey), language);

        } else {
            return randomError();
        }
    }

    public Observable<UserFeedbackListReceived> getUserFeedbackList(String userAgent, String anonymousKey, String language, String xTime, String platform, String platformUserId) {
        // Unguarded, like postDelOrPutUserFeedback and getBoardHistory. The reply goes through the
        // feedback mapper.
        return service.getFeedbacks(userAgent, createAuthorization(anonymousKey), language, xTime, platform, platformUserId)
                .map(userFeedbackListReceivedWeb -> mUserFeedbackReceivedMapper.transform(userFeedbackListReceivedWeb));
    }

    // methodWebCode: 0 posts, 2 deletes, anything else puts
    public Observable<Object> postDelOrPutUserFeedback(String userAgent, String anonymousKey, String language, String feedbackId, UserFeedbackToSend userFeedbackInfo, int methodWebCode) {
        // No guard here. Any methodWebCode other than the post and delete constants falls through
        // to the put call, unknown codes included.
        if (methodWebCode == DomainConstants.POSTFEEDBACK) {
            return service.postFeedback(userAgent, createAuthorization(anonymousKey), language, userFeedbackInfo);
        } else if (methodWebCode == DomainConstants.DELFEEDBACK) {
            return service.deleteUserFeedback(userAgent, createAuthorization(anonymousKey), language, feedbackId);
        } else {
            return service.putUserFeedbackWithImgInfo(userAgent, createAuthorization(anonymousKey), language, feedbackId, userFeedbackInfo);
        }

    }

    public Observable<Void> postFeedback(String userAgent, String anonymousKey, String language, Feedback feedback) {
        if (failRandomlyInDebugModeOnly()) {
            // Uses nonImmediateRetryService, unlike postDelOrPutUserFeedback, which goes through
            // the main service.
            return nonImmediateRetryService.postFeedback(userAgent, createAuthorization(anonymousKey), language, feedback);
        }
        return randomError();
    }

    public Observable<Void> putPushKey(String userAgent, String anonymousKey, String language, String pushKey) {

        if (failRandomlyInDebugModeOnly()) {
            return service.putPushKey(userAgent, createAuthorization(anonymousKey), language, pushKey);
        }
        return randomError();
    }

    public Observable<PollAndCommentsReceived> postPollAndComments(String userAgent, String anonymousKey, String language, String infoType, String infoId, int receiveAbstract, String dataTypeToReceive, PollAndCommentsToSend pollAndCommentsToSend) {
        if (failRandomlyInDebugModeOnly()) {
            // Only the transfer infoType changes the endpoint. The my-comments value is not
            // special here, so it goes to the poll endpoint like any other.
            if (infoType.equals(TRANSFER_ID_FOR_TRANSFER)) {
                return service.postTransferComments(userAgent, createAuthorization(anonymousKey), language, infoType, infoId, receiveAbstract, dataTypeToReceive, pollAndCommentsToSend);
            } else {
                return service.postPollsAndComments(userAgent, createAuthorization(anonymousKey), language, infoType, infoId, receiveAbstract, dataTypeToReceive, pollAndCommentsToSend);
            }

        }
        return randomError();
    }

    public Observable<PollAndCommentsReceived> getPollAndComments(String userAgent, String anonymousKey, String language, String infoType, String infoId, int receiveAbstract, String dataTypeToReceive, String xTime) {
        if (failRandomlyInDebugModeOnly()) {
            // equals is called on infoType, so a null infoType throws NullPointerException when
            // the method is called.
            if (infoType.equals(TRANSFER_ID_FOR_TRANSFER)) {
                return service.getTransferComments(userAgent, createAuthorization(anonymousKey), language, infoType, infoId, receiveAbstract, dataTypeToReceive, xTime);
            } else if (infoType.equals(TRANSFER_ID_FOR_MY_COMMENTS)) {
                String myCommentsType = "";
                String commentId = "";
                // infoId holds "<type>,<commentId>"
                int indexOfComma = infoId.indexOf(",");
                // Example: infoId "a,b" gives type "a" and commentId "b". Only the first comma
                // splits, so later commas stay in commentId. Without a comma, indexOf returns -1
                // and substring throws StringIndexOutOfBoundsException at call time.
                myCommentsType = infoId.substring(0, indexOfComma);
                commentId = infoId.substring(indexOfComma + 1);
                return service.getMyComments(userAgent, createAuthorization(anonymousKey), language, myCommentsType, commentId, receiveAbstract, dataTypeToReceive, xTime);
            } else {
                return service.getPollsAndComments(userAgent, createAuthorization(anonymousKey), language, infoType, infoId, receiveAbstract, dataTypeToReceive, xTime);
            }

        }
        return randomError();
    }


    public Observable<UserInfo> getUserInfo(String userAgent, String anonymousKey, String language, String platform, String platformUserId) {
        if (failRandomlyInDebugModeOnly()) {

            return service.getUserInfo(userAgent, createAuthorization(anonymousKey), language, platform, platformUserId);

        }
        return randomError();
    }

    public Observable<InitialParameters> getInitialParameters(String userAgent, String anonymousKey, String language, Object headers) {
        if (failRandomlyInDebugModeOnly()) {
            // A null, empty or "0" key sends the request without the authorization header. Both
            // paths then pass the reply through extractNormetecAdsList.
            if (anonymousKey != null && !anonymousKey.isEmpty() && !anonymousKey.equals("0")) {
                return service.getInitialParameters(userAgent, createAuthorization(anonymousKey), language)
                        .flatMap(this::extractNormetecAdsList);
            } else {
                return service.getInitialParameters(userAgent, language)
                        .flatMap(this::extractNormetecAdsList);
            }

        }

        return randomError();
    }

    /**
     * infoType -3, -2 and 11 select special boards; otherwise mode 0 loads posts,
     * mode 1 a post with its first comments and mode 2 the comments on a post.
     */
    public Observable<BoardPostListAndCommentsListReceived> getPostsAndCommentsOnBoard(String userAgent,
                                                                                       String anonymousKey, String language, int mode,
                                                                                       int infoType, String infoTypeId,
                                                                                       String postId, String xTime,
                                                                                       String platform, String platformUserId,
                                                                                       String isAsc, String version, Object commentsInfo) {

        if (failRandomlyInDebugModeOnly()) {
            String apiInfoTypeString;
            final int ID_IN_RESPECTIVE_INFO_TYPE = -3;
            // The special info types ignore mode and postId. -3 always loads the post list with a
            // fixed info-type string and infoTypeId.
            if (infoType == ID_IN_RESPECTIVE_INFO_TYPE) {
                if (failRandomlyInDebugModeOnly()) {
                    return service.getPostsOnBoard(userAgent, createAuthorization(anonymousKey), language, "te", infoTypeId, xTime, platform, platformUserId, isAsc);
                } else {
                    return randomError();
                }
            } else {
                final int AllInfoType = -2;
                if (infoType == AllInfoType) {
                    if (failRandomlyInDebugModeOnly()) {
                        // For all boards, a non-null commentsInfo switches the call to
                        // postAllPostsOnBoard, which also receives commentsInfo. A null value uses
                        // getAllPostsOnBoard.
                        if (commentsInfo != null) {
                            return service.postAllPostsOnBoard(userAgent, createAuthorization(anonymousKey), language, xTime, platform, platformUserId, isAsc, version, commentsInfo);
                        } else {
                            return service.getAllPostsOnBoard(userAgent, createAuthorization(anonymousKey), language, xTime, platform, platformUserId, isAsc, version);

                        }

                    } else {
                        return randomError();
                    }
                } else {
                    final int TopStoryInCommentInfoType = 11;
                    // An infoType of 11 sends infoTypeId as the last argument and sends no xTime.
                    // Any other value falls past these checks to the mode switch below.
                    if (infoType == TopStoryInCommentInfoType) {
                        if (failRandomlyInDebugModeOnly()) {
                            return service.getTopPostsOnBoard(userAgent, createAuthorization(anonymousKey), language, platform, platformUserId, isAsc, infoTypeId);

                        } else {
                            return randomError();
                        }
                    }

                }
            }
            if (failRandomlyInDebugModeOnly()) {
                // Utils turns the numeric infoType into the string the board endpoints take. The
                // mode constant then picks the list, post-with-comments or comments-only endpoint.
                apiInfoTypeString = Utils.getInfoTypeString(infoType);
                switch (mode) {
                    case DomainConstants.POSTBOARDANDCOMMENTLIST_TYPE_BOARDLIST:
                        return service.getPostsOnBoard(userAgent, createAuthorization(anonymousKey), language, apiInfoTypeString, infoTypeId, xTime, platform, platformUserId, isAsc);
                    case DomainConstants.POSTBOARDANDCOMMENTLIST_TYPE_BOARDANDFIRST20COMMENTS:
                        return service.getAPostAndItsFirst20Comments(userAgent, createAuthorization(anonymousKey), language, apiInfoTypeString, infoTypeId, postId, xTime, platform, platformUserId);
                    case DomainConstants.POSTBOARDANDCOMMENTLIST_TYPE_COMMENTLISTONLY:
                        return service.getCommentsOnAPost(userAgent, createAuthorization(anonymousKey), language, apiInfoTypeString, infoTypeId, postId, xTime, isAsc);
                    default:
                        // An unknown mode fails the same way as the guard's else branch, with
                        // SocketTimeoutException.
                        return randomError();
                }

            } else {
                return randomError();
            }

        }
        return randomError();

    }

    /**
     * mode: 0 post, 1 comment, 2 like, 100/101 edit post/comment, 202 remove like,
     * 200/210/220 remove post and 201/211/221 remove comment.
     */
    public Observable<Object> postDelOrPutSomethingOnBoard(String userAgent,
                                                           String anonymousKey, String language, int mode,
                                                           String infoTypeString,
                                                           String infoTypeId, String postIdOrCommentId, String replyIdOrIsText,
                                                           BoardPostSent boardPostToPost) {
        if (failRandomlyInDebugModeOnly()) {

            if (mode == DomainConstants.POSTBOARD_TYPE_BOARD) {
                return service.postOnBoard(userAgent, createAuthorization(anonymousKey), language, infoTypeString, infoTypeId, boardPostToPost);
            } else if (mode == DomainConstants.PUTBOARD_TYPE_BOARD) {
                return service.editAPost(userAgent, createAuthorization(anonymousKey), language, replyIdOrIsText, infoTypeString, infoTypeId, postIdOrCommentId, boardPostToPost);

            } else if (mode == DomainConstants.DELBOARD_TYPE_BOARD || mode == DomainConstants.DELBOARD_TYPE_BOARD_2 || mode == DomainConstants.DELBOARD_TYPE_BOARD_3) {
                // The three delete-post constants map to deletePostType 1, 2 and 3 in that order.
                // The delete-comment branch below uses the same numbering.
                int deletePostType = 1;
                if (mode == DomainConstants.DELBOARD_TYPE_BOARD_2) {
                    deletePostType = 2;
                } else if (mode == DomainConstants.DELBOARD_TYPE_BOARD_3) {
                    deletePostType = 3;
                }
                // The delete body is built from boardPostToPost while the method runs. If it is
                // null, the NullPointerException is caught and the SocketTimeoutException error is
                // returned instead.
                try {

                    return service.removeAPost(userAgent, createAuthorization(anonymousKey), language, deletePostType, infoTypeString, infoTypeId, postIdOrCommentId, createBoardPostDelElement(boardPostToPost.getAuth_platform(), boardPostToPost.getUser_id()));
                } catch (Exception e) {
                    return randomError();
                }

            } else if (mode == DomainConstants.POSTBOARD_TYPE_LIKE) {


                // Likes send the whole boardPostToPost, while removing a like sends only its
                // platform and user id.
                return service.postLikes(userAgent, createAuthorization(anonymousKey), language, postIdOrCommentId, boardPostToPost);
            } else if (mode == DomainConstants.DELBOARD_TYPE_LIKE) {
                try {
                    return service.deleteLikes(userAgent, createAuthorization(anonymousKey), language, postIdOrCommentId, createBoardPostDelElement(boardPostToPost.getAuth_platform(), boardPostToPost.getUser_id()));
                } catch (Exception e) {
                    return randomError();
                }

            } else if (mode == DomainConstants.POSTBOARD_TYPE_REPLY) {
                return service.postACommentOnPost(userAgent, createAuthorization(anonymousKey), language, infoTypeString, infoTypeId, postIdOrCommentId, boardPostToPost)
                        .map(boardPostListAndCommentsListReceivedWeb -> boardPostListAndCommentsListReceivedWeb);
            } else if (mode == DomainConstants.PUTBOARD_TYPE_REPLY) {
                // Comment edits pass the fixed X-IS-TEXT value "1", where post edits pass
                // replyIdOrIsText.
                return service.editAPost(userAgent, createAuthorization(anonymousKey), language, "1", infoTypeString, infoTypeId, postIdOrCommentId, boardPostToPost);

            } else if (mode == DomainConstants.DELBOARD_TYPE_REPLY || mode == DomainConstants.DELBOARD_TYPE_REPLY_2 || mode == DomainConstants.DELBOARD_TYPE_REPLY_3) {
                int deletePostType = 1;
                if (mode == DomainConstants.DELBOARD_TYPE_REPLY_2) {
                    deletePostType = 2;
                } else if (mode == DomainConstants.DELBOARD_TYPE_REPLY_3) {
                    deletePostType = 3;
                }
                try {
                    // replyIdOrIsText is passed after postIdOrCommentId as a second id, and the
                    // body again carries only the platform and user id.
                    return service.removeACommentOnAPost(userAgent, createAuthorization(anonymousKey), language, deletePostType, infoTypeString, infoTypeId, postIdOrCommentId, replyIdOrIsText, createBoardPostDelElement(boardPostToPost.getAuth_platform(), boardPostToPost.getUser_id()));
                } catch (Exception e) {
                    return randomError();
                }

            } else {
                // Unrecognized modes return the SocketTimeoutException error without making any
                // request.
                return randomError();
            }
        }
        return randomError();
    }

    /**
     * Wraps the platform and the user id into the body that the remove calls send.
     */
    private BaseUserLoginInfo createBoardPostDelElement(String authPlatform, String userId) {
        return new BaseUserLoginInfo(authPlatform, userId);
    }

    public Observable<BoardHistory> getBoardHistory(String userAgent, String anonymousKey, String language, String xTime, String platform, String platformUserId, String isAsc, int count, String items) {
        // Unguarded pass-through. The reply is emitted exactly as the service returns it.
        return service.getBoardHistory(userAgent, createAuthorization(anonymousKey), language, xTime, platform, platformUserId, isAsc, count, items);
    }

    /**
     * Turns the initial parameters reply into the domain entity and sorts ads into four kind lists
     * with cleaned weights. It returns an Observable so that getInitialParameters can chain it
     * with flatMap. A null reply still yields an entity with empty lists, hot_event "[]" and an
     * empty fbat.
     */
    public Observable<InitialParameters> extractNormetecAdsList(InitialParametersReceived inp) {
        if (failRandomlyInDebugModeOnly()) {
            int native_mWeightFinal = 0;
            int native_sWeightFinal = 0;
            int bannerWeightFinal = 0;
            int native_bWeightFinal = 0;

            List<AdInfo> ad = new ArrayList<>();

            List<AdInfo> native_s_prefList = new ArrayList<>();
            List<AdInfo> native_m_prefList = new ArrayList<>();
            List<AdInfo> native_b_prefList = new ArrayList<>();
            List<AdInfo> banner_prefList = new ArrayList<>();

            // A null or empty ad list skips the loop, leaving all four kind lists empty and ad as
            // a new empty list.
            if (inp != null && inp.getAd() != null && !inp.getAd().isEmpty()) {
                // ad is the reply's own list, not a copy, so the weight changes below also show in
                // the full list stored on the entity. That list keeps entries of every type and
                // kind.
                ad = inp.getAd();
                for (AdInfo adInfo : inp.getAd()) {
                    // An entry counts only if its ad kind is non-null and its type is one of the
                    // five listed. All other entries stay in ad but join no kind list.
                    if (adInfo != null && adInfo.getAd_type() != null) {
                        String type = adInfo.getType();
                        if (type != null && (type.equals("direct") || type.equals("mobvista")
                                || type.equals("admob") || type.equals("facebook") || type.equals("off"))
                                ) {


                            // A missing or negative weight becomes 0 before summing, so the totals
                            // never go down and null is never unboxed.
                            if (adInfo.getWeight() == null || adInfo.getWeight() < 0) {
                                adInfo.setWeight(0);
                            }

                            // An ad kind outside these four cases is ignored.
                            switch (adInfo.getAd_type()) {
                                case "native_b":
                                    native_b_prefList.add(adInfo);
                                    native_bWeightFinal += adInfo.getWeight();
                                    break;
                                case "native_m":
                                    native_m_prefList.add(adInfo);
                                    native_mWeightFinal += adInfo.getWeight();
                                    break;
                                case "native_s":
                                    native_s_prefList.add(adInfo);
                                    native_sWeightFinal += adInfo.getWeight();
                                    break;
                                case "banner":
                                    banner_prefList.add(adInfo);
                                    bannerWeightFinal += adInfo.getWeight();
                                    break;

                            }
                        }
                    }
                }

            }

            // Unweighted ads (other than "off") are dropped, unless no ad of that kind has a weight; then they get weight 1
            for (int i = native_m_prefList.size() - 1; i >= 0; i--) {
                // Example for any kind: banner weights 3 (admob), 0 (direct) and 0 (off) total 3,
                // so the direct entry is removed and the off entry stays at 0. Weights 0 (admob)
                // and 0 (direct) total 0, so both become 1. Walking from the end keeps remove(i)
                // from shifting entries not yet visited.
                AdInfo adInfo = native_m_prefList.get(i);
                if (adInfo.getWeight() == 0 && !adInfo.getType().equals("off")) {
                    if (native_mWeightFinal == 0) {
                        adInfo.setWeight(1);
                    } else {
                        native_m_prefList.remove(i);
                    }
                }
            }
            for (int i = native_s_prefList.size() - 1; i >= 0; i--) {
                AdInfo adInfo = native_s_prefList.get(i);
                if (adInfo.getWeight() == 0 && !adInfo.getType().equals("off")) {
                    if (native_sWeightFinal == 0) {
                        adInfo.setWeight(1);
                    } else {
                        native_s_prefList.remove(i);
                    }
                }
            }
            for (int i = banner_prefList.size() - 1; i >= 0; i--) {
                AdInfo adInfo = banner_prefList.get(i);
                if (adInfo.getWeight() == 0 && !adInfo.getType().equals("off")) {
                    if (bannerWeightFinal == 0) {
                        adInfo.setWeight(1);
                    } else {
                        banner_prefList.remove(i);
                    }
                }
            }
            for (int i = native_b_prefList.size() - 1; i >= 0; i--) {
                AdInfo adInfo = native_b_prefList.get(i);
                if (adInfo.getWeight() == 0 && !adInfo.getType().equals("off")) {
                    if (native_bWeightFinal == 0) {
                        adInfo.setWeight(1);
                    } else {
                        native_b_prefList.remove(i);
                    }
                }
            }


            InitialParameters initialParameters = new InitialParameters();

            if (inp != null) {
                initialParameters.setNotification(inp.getNotification());
                initialParameters.setAndDate(inp.getAnd_date());
                initialParameters.setAndVer(inp.getAnd_ver());
            }

            try {
                // Stores the toString of the hot event value. A null reply or a null hot event
                // throws here, and "[]" is stored instead.
                initialParameters.setHot_event(inp.getHot_event().toString());
            } catch (Exception e) {
                initialParameters.setHot_event("[]");
            }

            try {
                // fbat arrives base64-encoded and is stored as decoded UTF-8 text. Any failure,
                // including a null reply, a null field or invalid base64, stores an empty string.
                initialParameters.setFbat(new String(Base64.decode(inp.getFbat().getAsString(), Base64.NO_WRAP), "UTF-8"));
            } catch (Exception e) {
                initialParameters.setFbat("");
            }


            initialParameters.setAd(ad);

            initialParameters.setNative_m_prefList(native_m_prefList);
            initialParameters.setNative_s_prefList(native_s_prefList);
            initialParameters.setBanner_prefList(banner_prefList);
            initialParameters.setNative_b_prefList(native_b_prefList);


            // Emitted synchronously as a single item, so the flatMap in getInitialParameters
            // completes right after it.
            return Observable.just(initialParameters);

        } else {
            return randomError();
        }

    }


    public Observable<AppWidgetFavoriteFixturesList> getWidgetFavoriteFixtures(String favoriteIds, String userAgent, String anonymousKey, String language, String xTime, String timeZone) {
        if (failRandomlyInDebugModeOnly()) {
            // The fixed "1" is always sent as the second argument, and the reply passes through
            // the widget mapper.
            return service.getWidgetFavoriteFixtures(favoriteIds, "1", userAgent, createAuthorization(anonymousKey), language, xTime, timeZone)
                    .map(appWidgetFavoriteFixturesListReceivedWeb -> appWidgetFavoriteFixturesReceivedMapper.transform(appWidgetFavoriteFixturesListReceivedWeb));
        } else {
            return randomError();
        }
    }


    /**
     * Non-direct ads get weight 0. Direct ads with a missing or zero weight get 1, and other
     * direct weights stay as they are.
     */
    private void setAdmobMobvistaAdsWeightToZeroAndDirectAdsToOneIfNoWeight(AdInfo admobNativeAd) {
        if (!admobNativeAd.getType().equals("direct")) {
            admobNativeAd.setWeight(0);
        } else if (admobNativeAd.getType().equals("direct")) {
            if (admobNativeAd.getWeight() == null || admobNativeAd.getWeight() == 0) {
                admobNativeAd.setWeight(1);
            }
        }
    }

    /**
     * Returns a raw Observable so it fits any of the return types above. It fails at once on
     * subscription with a new SocketTimeoutException and emits nothing.
     */
    private Observable randomError() {
        return Observable.error(new SocketTimeoutException());
    }

    /**
     * Waits for the first three-second interval tick, then fails with SocketTimeoutException. By
     * default interval runs on the computation scheduler.
     */
    private Observable randomErrorWithDelay() {
        return Observable.interval(3, TimeUnit.SECONDS).flatMap(index -> Observable.error(new SocketTimeoutException()));
    }

    private boolean failRandomly() {
        return true;
    }

    private boolean failRandomlyInDebugModeOnly() {
        return true;

    }

    private boolean failRandomlyInDebugModeOnly2() {
        return true;

    }


    /**
     * Maps the three time-invariant info types to their path words. Every other value, unknown
     * ones included, becomes by-category.
     */
    private String getInfoTypeInApiAddress(int infoType) {

        String info_type;
        switch (infoType) {
            case ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE:
                info_type = "league";
                break;
            case ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM:
                info_type = "team";
                break;
            case ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER:
                info_type = "player";
                break;

            default:
                info_type = "by-category";
                break;

        }
        return info_type;
    }

    /**
     * Reads only the sign of the comparator result. An unknown condition value returns false, so
     * nothing is removed.
     */
    private boolean resultFromComparatorMatchesCertainCondition(int comparatorResult, int condition) {
        boolean match = false;
        switch (condition) {
            case CONDITION_IS_POSITIVE:
                return comparatorResult > 0;
            case CONDITION_IS_NEGATIVE:
                return comparatorResult < 0;
            case CONDITION_IS_ZERO:
                return comparatorResult == 0;
            case CONDITION_IS_EQUAL_OR_POSITIVE:
                return comparatorResult >= 0;
            case CONDITION_IS_EQUAL_OR_NEGATIVE:
                return comparatorResult <= 0;
            case CONDITION_IS_NON_ZERO:
                return comparatorResult != 0;
            default:
                return match;

        }
    }

}
