/*
 * Declares the main data contract for the domain layer: info database updates, leagues, teams,
 * players, match details for football, basketball and baseball, standings, leaders, injuries,
 * transfers, boards, polls, feedback, email account flows, push keys, followings, search and user
 * info. Every method except addNormalizedNames returns an RxJava Observable. Most calls take
 * userAgent, anonymousKey and language, though the type of anonymousKey switches between String
 * and int across methods.
 */
package co.normetec.domain.repositories;

import co.normetec.domain.entities.AnonymousKey;
import co.normetec.domain.entities.BaseUserLoginInfo;
import co.normetec.domain.entities.BoardHistory;
import co.normetec.domain.entities.EmailSignInResponseInfo;
import co.normetec.domain.entities.Feedback;
import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.entities.InitialParameters;
import co.normetec.domain.entities.LogOutInfo;
import co.normetec.domain.entities.MatchInfoAllAndMatch;
import co.normetec.domain.entities.MatchReviewFootball;
import co.normetec.domain.entities.Recent;
import co.normetec.domain.entities.SwipsNotification;
import co.normetec.domain.entities.UpdateStatus;
import co.normetec.domain.entities.UserFeedbackListReceived;
import co.normetec.domain.entities.UserFeedbackToSend;
import co.normetec.domain.entities.UserFollowing;
import co.normetec.domain.entities.UserInfo;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.preview.PreviewFt;
import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.entities.timeInvariant.BasketballLeaders;
import co.normetec.domain.entities.timeInvariant.FootballLeaders;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.NewsVodSearch;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.AllStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsToSend;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultsToSend;
import co.normetec.domain.entities.timeVariant.matchCommon.TransferList;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalStatList;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Most parameters are positional Strings, such as userAgent, anonymousKey and language, and their order
 * changes from method to method. The compiler cannot catch a swap, so check each signature at the
 * call site.
 */
public interface SessionRepository {
    /**
     * Takes the client's current database version and the user agent, with no key or language, and
     * emits a single String type.
     */
    Observable<String> downloadInfoUpdateOnly(String currentDbVersion, String userAgent);

    /**
     * Takes one String of league, team and player data and reports the result as an UpdateStatus,
     * with no user agent or key.
     */
    Observable<UpdateStatus> convertAndStoreLeagueTeamPlayerInfo(String leagueTeamPlayer);

    /**
     * anonymousKey is an int here, not a String, and adType is an untyped Object, so the compiler
     * checks nothing about its contents.
     */
    Observable<InitialParameters> getInitialParameters(String userAgent, int anonymousKey, String language, Object adType);

    /**
     * teamOrMatchId is an int and comes first, and the boolean isThisTeam is the last argument.
     */
    Observable<List<Injury>> getInjuriesByTeam(int teamOrMatchId, String userAgent, String anonymousKey, String language, boolean isThisTeam);

    /**
     * leagueOrMatchId is a String while leagueCategory, sportType, infoType and leagueId are ints.
     */
    Observable<AllStandings> getStandingsFromTheServer(String leagueOrMatchId, String userAgent, String anonymousKey, String language, boolean isThisLeagueStandings, int leagueCategory, int sportType, int infoType, int leagueId);

    /**
     * Takes a List of Integer ids but emits Team items rather than a List; combineInfo sits right
     * after the ids, before userAgent.
     */
    Observable<Team> getTeamsByIds(List<Integer> teamIdList, boolean combineInfo, String userAgent, String anonymousKey, String language);

    /**
     * sportType is a String here, while the match detail methods take sportId as an int;
     * isFBLoggedIn comes just before it.
     */
    Observable<Player> getAPlayerByAnId(int playerId, String userAgent, String anonymousKey, String language, boolean isFBLoggedIn, String sportType);

    /**
     * Unlike getTeamsByIds, which shares its ids-then-combineInfo order, this takes no userAgent
     * or anonymousKey.
     */
    Observable<League> getLeaguesByIds(List<Integer> leagueIdList, boolean combineInfo, String language);

    /**
     * Same leading order as getATeamByAnId, with an extra isFBLoggedIn flag at the end.
     */
    Observable<League> getALeagueByAnId(int leagueId, String userAgent, String anonymousKey, String language, boolean isFBLoggedIn);

    Observable<Team> getATeamByAnId(int teamId, String userAgent, String anonymousKey, String language);

    /**
     * Takes no arguments and signals only completion or failure; it is the one Completable in this
     * interface.
     */
    Completable addNormalizedNames();

    /**
     * matchId comes first as an int here, while getMatchInfoAndMatchById puts the three context
     * Strings before matchId.
     */
    Observable<MatchReviewFootball> getMatchReviewFootball(int matchId, String userAgent, String anonymousKey, String language, int sportType, int leagueId);

    /**
     * The ints follow the context Strings in the order matchId, leagueCategory, then sportId.
     */
    Observable<MatchInfoAllAndMatch> getMatchInfoAndMatchById(String userAgent, String anonymousKey, String language, int matchId, int leagueCategory, int sportId);

    /**
     * Takes only the match id and three context Strings, without the sportType and leagueId that
     * getMatchReviewFootball adds.
     */
    Observable<PreviewFt> getMatchPreviewFootball(int matchId, String userAgent, String anonymousKey, String language);

    /**
     * teamId is a String here, while getATeamByAnId and getPlayerListByTeam take it as an int.
     */
    Observable<List<Recent>> getRecentMatchesByTeam(String teamId, String userAgent, String anonymousKey, String language, String xTime);

    /**
     * The football, basketball and baseball detail methods share this exact signature and differ
     * only in the emitted type; platform and platformUserId close the list as Strings.
     */
    Observable<MatchFootball> getMatchFootballDetailsById(int matchId, String userAgent, String anonymousKey, String language, int sportId, int leagueId, String platform, String platformUserId);

    /**
     * leagueId is a String here, although getALeagueByAnId takes it as an int.
     */
    Observable<FootballLeaders> getFoLeadersByLeague(String leagueId, String userAgent, String anonymousKey, String language);

    Observable<MatchBasketball> getMatchBasketballDetailsById(int matchId, String userAgent, String anonymousKey, String language, int sportId, int leagueId, String platform, String platformUserId);

    /**
     * Same parameter order as getFoLeadersByLeague; callers must keep this order.
     */
    Observable<BasketballLeaders> getBkLeadersByLeague(String leagueId, String userAgent, String anonymousKey, String language);

    Observable<MatchBaseball> getMatchBaseballDetailsById(int matchId, String userAgent, String anonymousKey, String language, int sportId, int leagueId, String platform, String platformUserId);

    /**
     * Same parameter order as getBkLeadersByLeague and getFoLeadersByLeague.
     */
    Observable<BaseballLeaders> getBsLeadersByLeague(String leagueId, String userAgent, String anonymousKey, String language);

    /**
     * postType and infoType are ints, while infoId, postId and replyIdOrIsText are three adjacent
     * Strings, so a swap still compiles; the BoardPostSent body comes last.
     */
    Observable<Object> postDelOrPutSomethingOnBoard(String userAgent, String anonymousKey, String language, int postType, int infoType, String infoId, String postId, String replyIdOrIsText, BoardPostSent boardPostSent);

    /**
     * Takes no language, only userAgent, anonymousKey and the LogOutInfo body.
     */
    Observable<Integer> postLogOutInfo(String userAgent, String anonymousKey, LogOutInfo logOutInfo);

    /**
     * anonymousKey and postId are ints here, unlike postDelOrPutSomethingOnBoard; isAscending is
     * an int, version a String, and the untyped Object reqBodyFanzonePoll is last.
     */
    Observable<BoardPostListAndCommentsListReceived> getPostListAndCommentsList(String userAgent, int anonymousKey, String language, int postType, int infoType, String infoId, int postId, String xTime, String platform, String platformUserId, int isAscending, String version, Object reqBodyFanzonePoll);

    /**
     * The BaseUserLoginInfo body comes after the xTime String.
     */
    Observable<UserFeedbackListReceived> getUserFeedbackList(String userAgent, String anonymousKey, String language, String xTime, BaseUserLoginInfo baseUserLoginInfo);

    /**
     * The int actionType follows the UserFeedbackToSend body, so it is the final argument.
     */
    Observable<Object> postDelOrPutUserFeedback(String userAgent, String anonymousKey, String language, String feedbackId, UserFeedbackToSend userFeedbackToSend, int actionType);

    /**
     * Matches getAPlayerByAnId up to language, then takes sportType as a String with no
     * isFBLoggedIn flag.
     */
    Observable<PersonalStatList> getPersonalStats(int playerId, String userAgent, String anonymousKey, String language, String sportType);

    /**
     * Unlike most methods here, this takes nothing beyond userAgent, anonymousKey and language.
     */
    Observable<Integer> putUserLanguage(String userAgent, String anonymousKey, String language);

    /**
     * Takes two language Strings, language then appLanguage, and emits an Integer;
     * fillTeamNamesInFeed2 has the same shape but emits a Feed2.
     */
    Observable<Integer> fillTeamNamesInFeedNew(FeedNew feedNew, String userAgent, String anonymousKey, String language, String appLanguage);

    Observable<Feed2> fillTeamNamesInFeed2(Feed2 feed2, String userAgent, String anonymousKey, String language, String appLanguage);

    /**
     * isAscending is a String here, while getPostListAndCommentsList takes it as an int; count is
     * an int and appLanguage is last.
     */
    Observable<BoardHistory> getBoardHistory(String userAgent, String anonymousKey, String language, String xTime, String platform, String platformUserId, String isAscending, int count, String items, String appLanguage);

    /**
     * infoId is a String here while receiveAbstract is an int.
     */
    Observable<PollAndCommentsReceived> getOrPostPollAndComments(String userAgent, String anonymousKey, String language, String infoTypeString, String infoId, int receiveAbstract, String dataTypeToReceive, String xTime, PollAndCommentsToSend pollAndCommentsToSend, int get_0_or_post_1, int team1Id, int team2Id);

    /**
     * infoType and infoId are ints here, while getOrPostPollAndComments takes both as Strings.
     */
    Observable<PollResultsReceived> getOrPostPolls(String userAgent, int anonymousKey, String language, int infoType, int infoId, int receiveData, PollResultsToSend pollResultsToSend, int get_0_or_post_1);

    /**
     * email then password follow the context Strings; signUpWithEmail puts username before email.
     */
    Observable<EmailSignInResponseInfo> signInWithEmail(String userAgent, String anonymousKey, String language, String email, String password);

    Observable<Integer> postFeedback(String userAgent, String anonymousKey, String language, Feedback feedback);

    /**
     * push_key is the fourth and last String, directly after language.
     */
    Observable<Integer> putPushKey(String userAgent, String anonymousKey, String language, String push_key);

    /**
     * email, currentPassword and newPassword are adjacent Strings, so swapping the two passwords
     * still compiles.
     */
    Observable<Integer> requestEmailLoginPasswordChange(String userAgent, String anonymousKey, String language, String email, String currentPassword, String newPassword);

    Observable<Integer> signUpWithEmail(String userAgent, String anonymousKey, String language, String username, String email, String password);

    /**
     * lostPassword, requestConfirmEmail and isEmailConfirmed share this four-String signature and
     * each emits an Integer.
     */
    Observable<Integer> lostPassword(String userAgent, String anonymousKey, String language, String email);

    Observable<Integer> requestConfirmEmail(String userAgent, String anonymousKey, String language, String email);

    Observable<Integer> isEmailConfirmed(String userAgent, String anonymousKey, String language, String email);

    /**
     * Takes only two ints, with no user agent, key or language.
     */
    Observable<UserFollowing> getUserFollowingFromDB(int id, int infoType);

    /**
     * anonymousKey is an int here, and platformUserId comes before platform, the reverse of the
     * order in getUserInfo, getBoardHistory and the match detail methods.
     */
    Observable<Integer> getUserFollowingsFromWeb(FollowingInfoReceivedFromLoggingIn sessionInfoReceivedFromLoggingIn, String userAgent, int anonymousKey, String platformUserId, String platform, String language);

    /**
     * Shares the leading login info, userAgent and int anonymousKey with getUserFollowingsFromWeb,
     * but takes only language after them and emits UserInfo.
     */
    Observable<UserInfo> postLoginInfo(FollowingInfoReceivedFromLoggingIn sessionInfoReceivedFromLoggingIn, String userAgent, int anonymousKey, String language);

    /**
     * infoId is an int here, while getPostListAndCommentsList takes it as a String.
     */
    Observable<TransferList> getTransfers(int infoType, int infoId, String userAgent, String anonymousKey, String language, String xTime, String timeZone, boolean isLanding, int landing, String transferItem);

    /**
     * isNationalTeam, sport and leagueCategory are ints after language; sport is an int here, not
     * a String as in getAPlayerByAnId.
     */
    Observable<List<Player>> getPlayerListByTeam(int teamId, String userAgent, String anonymousKey, String language, int isNationalTeam, int sport, int leagueCategory);

    /**
     * The flag here is combineInfo, as in getTeamsByIds and getLeaguesByIds.
     */
    Observable<Player> getPlayersByIds(List<Integer> playersId, boolean combineInfo, String userAgent, String anonymousKey, String language);

    /**
     * user_id and auth_platform come before language, then three int levels in the order
     * imageUsageLevel, pushLevel, themeType.
     */
    Observable<List<SwipsNotification>> syncAllUserFollowings(String userAgent, String anonymousKey, String user_id, String auth_platform, String language, int imageUsageLevel, int pushLevel, int themeType);

    /**
     * Takes only an int array, with no request context.
     */
    Observable<UserPreference> updateUserPreference(int[] userPreference);

    /**
     * includeCountryName sits before appLanguage, and the three include flags for leagues, teams
     * and players come after it; a swap among these booleans still compiles.
     */
    Observable<List<Info>> getAllInfoByName(String search, boolean includeCountryName, String appLanguage, boolean includeLeagues, boolean includeTeams, boolean includePlayers);

    /**
     * The int parameter is the anonymous key.
     */
    Observable<UserInfo> getUserInfo(String userAgent, int anonymousKey, String platform, String platformUserId);

    /**
     * newsVodStr comes before searchStr, and lastContent follows language at the end.
     */
    Observable<NewsVodSearch> getNewsVodSearch(String newsVodStr, String searchStr, String userAgent, String anonymousKey, String language, String lastContent);

    /**
     * The user agent comes first and the registration id second.
     */
    Observable<AnonymousKey> getAnonymousKey(String userAgent, String registrationId);
}
