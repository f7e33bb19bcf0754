/*
 * Implements the session repository by combining web calls through restApi with Realm reads and
 * writes through mDAO, and returns RxJava Observables for the domain layer to subscribe to. Most
 * methods fetch a web response and tidy it in a map step: null lists become empty, total scores
 * are added, timestamps are stamped, and line counts are measured with the shared regular typeface
 * and the context's display metrics. They then flatMap into a DAO call that fills in names or
 * cached info. When the DAO leaves team or player ids unresolved, the names are fetched from the
 * web, written through the DAO, and the fill is repeated. Player and team lookups by id try the
 * Realm simple record, then the simple2 record, then the web, and concat keeps the results in the
 * order of the requested ids.
 */
package co.normetec.data;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import co.normetec.data.retrofit.RestApi;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.retrofit.ServiceGenerator;
import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtWebMapper;
import co.normetec.data.storage.DAO;
import co.normetec.data.storage.model.RealmUserFollowing;
import co.normetec.data.storage.model.RealmUserPreference;
import co.normetec.data.storage.model.TempUserFollowingInfoHolder;
import co.normetec.data.storage.model.simple.RealmInfoSimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmLeagueTeamPlayerInfoSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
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
import co.normetec.domain.entities.ReceivedUserFollowing;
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
import co.normetec.domain.entities.timeVariant.UserFollowingList;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.AllStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostCommentReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsToSend;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultsToSend;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentConferenceStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.domain.entities.timeVariant.matchCommon.TransferList;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalStatList;
import co.normetec.domain.entities.timeVariant.nonMatch.StringValueLeagueLeaders;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.utils.DomainUtils;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves both the SessionRepository and RealmSessionRepository contracts from one REST client, one
 * DAO and one display context.
 */
public class SessionDataRepository implements SessionRepository, RealmSessionRepository {

    /**
     * Supplies display metrics for every text measurement here and the assets the typeface is
     * loaded from. The board list paths test it for null before measuring, while the comment and
     * transfer-name paths dereference it directly.
     */
    private final Context context;

    /**
     * Passes straight through to the web client. playerIds is a comma-joined id string such as the
     * one extractIdsOfPlayersWithoutNames builds, e.g. "12,34". Nothing is stored here;
     * getInjuriesByTeam shows the pattern of handing the result to the DAO afterwards.
     */
    @Override
    public Observable<List<RealmPlayerSimple2>> getPlayersNamesFromWebByIds(String playerIds, String userAgent,
                                                                            String anonymousKey, String language) {
        return restApi.getPlayerNamesFromWebById(playerIds, userAgent, anonymousKey, language);
    }

    /**
     * Team counterpart of the player-name fetch. teamIds is forwarded unchanged as one string, in
     * the same form as the unfound-team id strings that the feed and match methods forward.
     */
    @Override
    public Observable<List<RealmTeamSimple2>> getTeamsNamesFromWebByIds(String teamIds, String userAgent,
                                                                        String anonymousKey, String language) {
        return restApi.getTeamNamesFromWebByIds(teamIds, userAgent, anonymousKey, language);
    }

    /**
     * Looks up each id in Realm and merges the results. Unlike the concat used by getLeaguesByIds,
     * flatMap does not promise that emissions follow the order of ids if the DAO lookups complete
     * asynchronously. An empty ids list completes without emitting.
     */
    @Override
    public Observable<RealmLeagueSimple> getRealmLeagueSimpleByIds(List<Integer> ids, boolean combineInfo) {
        return Observable.fromIterable(ids)
                .flatMap((id) -> mDAO.getLeagueSimpleInfoById(id));
    }

    /**
     * Folds all Realm following rows for one id and info type into a single UserFollowing whose pt
     * array holds each row's pt in DAO order. Example: rows with pt 0, 3 and 5 give pt [0, 3, 5].
     * With no rows, the result has an empty pt array and leaves id and type unset.
     */
    @Override
    public Observable<UserFollowing> getUserFollowingFromDB(int id, int infoType) {

        return mDAO.getUserFollowing(id, infoType)
                .map(userFollowingList -> {

                    UserFollowing userFollowing = new UserFollowing();
                    // Sized to the row count so that each row contributes exactly one pt entry at
                    // its own index.
                    int intArray[] = new int[userFollowingList.size()];

                    for(int i=0; i<userFollowingList.size(); i++){

                        intArray[i] = userFollowingList.get(i).getPt();

                        // id and type are copied from the first row only and are never compared
                        // against the later rows.
                        if(i==0){
                            userFollowing.setId(userFollowingList.get(i).getId());
                            userFollowing.setType(userFollowingList.get(i).getType());
                        }
                    }

                    userFollowing.setPt(intArray);
                    return  userFollowing;

                });

    }

    /**
     * Retrofit-backed web client; every network call in this class goes through it.
     */
    private final RestApi restApi;
    /**
     * Realm access layer, used for local lookups, for writes, and for filling names and cached
     * info into web responses.
     */
    private DAO mDAO;

    /**
     * Constructed by dependency injection. The typeface is created here once so that each later
     * text measurement reuses it.
     */
    @Inject
    public SessionDataRepository(Context context, RestApi restApi, DAO mDAO, PreviewFtWebMapper previewFtWebMapper, TeamWebMapper teamWebMapper, PlayerWebMapper playerWebMapper) {
        this.context = context;
        this.restApi = restApi;
        this.mDAO = mDAO;

        // Loaded from the app assets at construction. fullNameNotTooLong, getLineCountForComments
        // and the board post line counts all measure with it, so a different font changes every
        // computed line count.
        this.regular = Typeface.createFromAsset(context.getAssets(), "fonts/robotoregular.ttf");
        this.mPreviewFtWebMapper = previewFtWebMapper;
    }

    /**
     * The DAO persists the preference array and emits the stored Realm record, which
     * realmToUserPreference then copies field by field into a plain UserPreference.
     */
    @Override
    public Observable<UserPreference> updateUserPreference(int[] userPreference) {

        return mDAO.updateUserPreference(userPreference)
                .map(realmUserPreference -> realmToUserPreference(realmUserPreference));
    }

    /**
     * Emits the raw update payload string for currentDbVersion;
     * convertAndStoreLeagueTeamPlayerInfo is the step that parses and stores it.
     */
    @Override
    public Observable<String> downloadInfoUpdateOnly(String currentDbVersion, String userAgent) {

        return restApi.getInfoUpdate(currentDbVersion, userAgent);
    }

    /**
     * Parses the raw league, team and player payload with the shared Gson instance into a
     * RealmInfoSimple that also keeps the original string. Parsing runs inside fromCallable, so it
     * happens at subscription, and any exception reaches the subscriber as onError rather than
     * being thrown to the caller.
     */
    public Observable<RealmInfoSimple> convertUpdateInfoToRealmLeagueSimplePlayerInfo(String leagueTeamPlayer) {
        return Observable.fromCallable(() -> {
            try {
                RealmInfoSimple realmInfoSimple = new RealmInfoSimple();
                realmInfoSimple.setOriginalObj(leagueTeamPlayer);

                // Only the three lists are copied from the parsed holder; countTotalNumberOfItems
                // treats any null list as empty.
                RealmLeagueTeamPlayerInfoSimple realmLeagueTeamPlayerInfoSimple = ServiceGenerator.getGsonInstance().fromJson(leagueTeamPlayer, RealmLeagueTeamPlayerInfoSimple.class);

                realmInfoSimple.setLeagues(realmLeagueTeamPlayerInfoSimple.getLeagues());
                realmInfoSimple.setTeams(realmLeagueTeamPlayerInfoSimple.getTeams());
                realmInfoSimple.setPlayers(realmLeagueTeamPlayerInfoSimple.getPlayers());

                return realmInfoSimple;
            } catch (JsonSyntaxException e) {
                // A syntax error is rethrown as a RetrofitException JSON error whose message has
                // the offending payload appended, so the raw text appears in the error. Only the
                // cause of the caught exception is carried over, not the exception itself.
                throw RetrofitException.jsonError(new JsonSyntaxException(e.getMessage() + " " + leagueTeamPlayer, e.getCause()));

            }
        });


    }

    /**
     * Parses the payload, then emits a first UpdateStatus at progress 55, followed by whatever
     * statuses the DAO emits while writing all leagues, teams and players.
     */
    @Override
    public Observable<UpdateStatus> convertAndStoreLeagueTeamPlayerInfo(String leagueTeamPlayer) {

        return convertUpdateInfoToRealmLeagueSimplePlayerInfo(leagueTeamPlayer)
                .flatMap(realmInfoSimple -> {

                    // Fixed progress marker, emitted once parsing has succeeded and before any
                    // Realm write begins.
                    Observable<UpdateStatus> checkPoint1 = Observable.fromCallable(new Callable<UpdateStatus>() {
                        @Override
                        public UpdateStatus call() throws Exception {
                            UpdateStatus updateStatus = new UpdateStatus();
                            updateStatus.setUpdateProgress(55);
                            return updateStatus;
                        }

                    });




                    List<Observable<UpdateStatus>> observableList = new ArrayList<>();
                    observableList.add(checkPoint1);
                    // The total item count is computed here, while the list is being built, and is
                    // handed to the DAO alongside the data. concat subscribes to the write only
                    // after the marker completes, so the 55 status comes first.
                    observableList.add(mDAO.writeAllInfo(realmInfoSimple, countTotalNumberOfItems(realmInfoSimple)));


                    return Observable.concat(observableList);

                });

    }

    /**
     * Sums the sizes of the league, team and player lists, counting a null list or a null holder
     * as zero. Example: 3 leagues, 10 teams and a null player list give 13.
     */
    private int countTotalNumberOfItems(RealmInfoSimple realmInfoSimple){
        int totalNumberOfItems = 0;

        if(realmInfoSimple != null){

            totalNumberOfItems = (realmInfoSimple.getLeagues() != null ? realmInfoSimple.getLeagues().size() : 0) +
                    (realmInfoSimple.getTeams() != null ? realmInfoSimple.getTeams().size() : 0) +
                    (realmInfoSimple.getPlayers() != null ? realmInfoSimple.getPlayers().size() : 0);

        }

        return totalNumberOfItems;
    }

    /**
     * Searches local Realm data by name. Only a leagues-only search is handled here, and it
     * filters by league category. Every other combination of flags goes straight to the DAO's
     * combined search.
     */
    @Override
    public Observable<List<Info>> getAllInfoByName(String search, boolean includeCountryName,
                                                   String appLanguage, boolean includeLeagues,
                                                   boolean includeTeams, boolean includePlayers) {

        if(includeLeagues && !includeTeams && !includePlayers) {

            if(includeCountryName){
                // With country names included, the DAO's league results are filtered in place and
                // then returned as a new list of the wider Info type.
                return mDAO.getAllLeaguesByLeagueAndCountryNames(search, appLanguage)
                        .map(leagueList -> {
            /*
            Resultant list of leagues needs to be filtered to delete all leagues
             that do not fit to the categories of the "league" category.
             */


                            for(int i=leagueList.size()-1; i>=0; i--){
                                // The loop runs from the end so that remove(i) does not shift
                                // entries that have not been checked yet. A league is kept only
                                // when Utils accepts its category for its sport.
                                if(!Utils.isOneOfTheLeagueCategoriesWithDetailedPage(leagueList.get(i).getCategory(),
                                        leagueList.get(i).getSport())){
                                    leagueList.remove(i);
                                }
                            }

                            // Copying into ArrayList<Info> widens the element type without any
                            // mapping, so the entries keep whatever type the DAO emitted.
                            return new ArrayList<Info>(leagueList);
                        });
            }else{
                // Without country names, the DAO returns Realm simple records. These are filtered
                // in a forward pass into a new list and mapped to League objects, leaving the
                // source list untouched.
                return mDAO.getAllLeaguesByName(search)
                        .map(leagueList -> {
            /*
            Resultant list of leagues needs to be filtered to delete all leagues
             that do not fit to the categories of the "league" category.
             */


                            List<Info> resultLeagueList = new ArrayList<>();

                            for(int i=0; i<leagueList.size(); i++){
                                if(Utils.isOneOfTheLeagueCategoriesWithDetailedPage(leagueList.get(i).getCategory(),
                                        leagueList.get(i).getSport())){

                                    resultLeagueList.add(realmSimpleToLeague(leagueList.get(i)));
                                }
                            }

                            return resultLeagueList;
                        });
            }

        } else {
            // Teams or players were requested, alone or with leagues, so no category filtering is
            // applied on this path.
            return mDAO.getAllInfoByName(search, appLanguage, includeLeagues, includeTeams, includePlayers);
        }

    }

    @Override
    public Observable<UserFeedbackListReceived> getUserFeedbackList(String userAgent, String anonymousKey, String language, String xTime, BaseUserLoginInfo baseUserLoginInfo){

        // Without login info, null is sent for both the auth platform and the user id. The
        // response is stamped with the request's xTime.
        return restApi.getUserFeedbackList(userAgent, anonymousKey, language, xTime,
                (baseUserLoginInfo != null ? baseUserLoginInfo.getAuth_platform() : null),
                (baseUserLoginInfo != null ? baseUserLoginInfo.getUser_id() : null))
                .map(userFeedbackListReceived -> {
                    userFeedbackListReceived.setTimeStamp(xTime);
                    return userFeedbackListReceived;
                });

    }

    /**
     * actionType and feedbackId are forwarded unchanged, and the response is emitted as an untyped
     * Object.
     */
    @Override
    public Observable<Object> postDelOrPutUserFeedback(String userAgent, String anonymousKey, String language, String feedbackId, UserFeedbackToSend userFeedbackToSend, int actionType){
        return restApi.postDelOrPutUserFeedback(userAgent, anonymousKey, language, feedbackId, userFeedbackToSend, actionType);
    }

    /**
     * Typeface shared by every text measurement in this class; it is set once in the constructor.
     */
    private Typeface regular;

    /**
     * Decides whether fullName fits on one line by measuring it at 15 dp in the regular typeface
     * against the screen width minus 175 dp. Example at density 3 and a width of 1080 px: the text
     * size is 45 px and maxWidth is 1080 − 525 = 555. A 500 px name gives ceil(0.90) = 1 and fits;
     * a 600 px name gives ceil(1.08) = 2 and does not.
     */
    public boolean fullNameNotTooLong(String fullName){
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        int pixel = (int) (15 * context.getResources().getDisplayMetrics().density);

        textPaint.setTextSize(pixel);

        textPaint.setTypeface(regular);


        // getTextBounds needs a non-null string. An empty name measures 0 wide, so the ratio is 0
        // and the name counts as fitting.
        textPaint.getTextBounds(fullName, 0, fullName.length(), bounds);



        float maxWidth = context.getResources().getDisplayMetrics().widthPixels - 175 * context.getResources().getDisplayMetrics().density;

        double test = bounds.width() / maxWidth;
        int lineCount = (int) Math.ceil(test);


        if(lineCount > 1){

            return false;

        }else{

            return true;

        }


    }

    /**
     * Any exception, including one from a null or non-numeric string, yields 0, so a failed parse
     * cannot be told apart from a parsed "0".
     */
    public static int parseIntReturnZeroIfFailed(String intInString){

        try{

            return Integer.parseInt(intInString);

        }catch (Exception E){

            return 0;
        }

    }

    /**
     * Fetches transfers and stamps create_tmp on both landing and transfer items. The DAO then
     * fills entity names for the app language, and finally full or short player names are chosen
     * for the transfer items only; landing items get no name choice.
     */
    @Override
    public Observable<TransferList> getTransfers(int infoType, int infoId, String userAgent, String anonymousKey,
                                                 String language, String xTime, String timeZone,
                                                 boolean isLanding, int landing, String transferItem){

        return restApi.getTransfersByInfoType(infoType, infoId, userAgent, anonymousKey, language, xTime, timeZone, isLanding, landing, transferItem)
                .flatMap(transferList -> {

                    if(transferList != null){

                        if(transferList.getLanding() != null){

                            for(int i=0; i < transferList.getLanding().size(); i++){

                                // Each landing item gets create_tmp from ut, or "" when ut is
                                // null; the transfer items below are treated the same way.
                                addCreateTmpToTransfer(transferList.getLanding().get(i));

                            }

                        }

                        if(transferList.getTransfer() != null){

                            for(int i=0; i < transferList.getTransfer().size(); i++){

                                addCreateTmpToTransfer(transferList.getTransfer().get(i));

                            }

                        }

                    }

                    // Runs even when transferList is null, in which case the DAO receives null.
                    // The locale string is reduced to the app language first.
                    return mDAO.fillEntityNamesInTransferList(transferList, DomainUtils.extractAppLangFromLocaleOrLanguages(language));

                })
                .map(transferList -> {

                    if(transferList != null){

                        if(transferList.getTransfer() != null){

                            for(Transfer transfer : transferList.getTransfer()){

                                // The name choice runs only after the DAO fill has emitted, and it
                                // works on the list the DAO emitted.
                                determineWhichNameToUseForTransferCard(transfer);

                            }

                        }
                    }

                    return transferList;

                });

    }

    /**
     * Fetches the football match summary and tags each of its vods with the match info type and
     * this match id.
     */
    @Override
    public Observable<MatchReviewFootball> getMatchReviewFootball(int id, String userAgent, String anonymousKey,
                                                                  String language, int sportType, int leagueId){

        return restApi.getMatchReviewFootball(id, userAgent, anonymousKey, language, sportType, leagueId)
                .map(matchReviewFootball -> {

                    // A null vods list is replaced with an empty one so that the tagging call
                    // always receives a list.
                    if(matchReviewFootball.getVods() == null){
                        matchReviewFootball.setVods(new ArrayList<>());
                    }

                    // The raw List cast passes the Video list to the shared tagging helper without
                    // a generic type check.
                    FeedNewDataRepository.addInfoTypeOfRelatedEntity((List) matchReviewFootball.getVods(), ConstantsData.TIMEVARYING_INFOTYPE_MATCH, id);

                    return matchReviewFootball;
                });

    }

    /**
     * Maps the web football preview model into the domain PreviewFt; it is set in the constructor.
     */
    private PreviewFtWebMapper mPreviewFtWebMapper;

    /**
     * Maps the web preview first, then lets the DAO fill related entity info from Realm. A mapper
     * exception ends the stream with onError.
     */
    @Override
    public Observable<PreviewFt> getMatchPreviewFootball(int id, String userAgent, String anonymousKey, String language){

        return restApi.getMatchPreviewFootball(id, userAgent, anonymousKey, language)
                .map(mPreviewFtWebMapper::transform)
                .flatMap(previewFt -> mDAO.fillPreviewFtRelatedInfo(previewFt));

    }

    /**
     * The full name is used when there is no mid name, or when the full name fits on one line;
     * otherwise the flag is set to false. Example: a mid name of "" selects the full name, while a
     * present mid name with an over-wide full name gives false.
     */
    private void determineWhichNameToUseForTransferCard(Transfer transfer){

        transfer.setUseFullName(transfer.getPlayer_mid_name() == null ||
                transfer.getPlayer_mid_name().isEmpty() ||
                fullNameNotTooLong(transfer.getPlayer_name()));

    }

    /**
     * Copies ut into create_tmp, writing "" when ut is null; a null transfer is skipped.
     */
    private void addCreateTmpToTransfer(Transfer transfer){

        if(transfer != null){
            if(transfer.getUt() != null){
                transfer.setCreate_tmp(transfer.getUt());
            }else{
                transfer.setCreate_tmp("");
            }
        }

    }

    /**
     * Maps a Realm player record to a domain Player with the player info type and an image URL
     * built from its id.
     */
    private Player realmSimpleToPlayer(RealmPlayerSimple realmPlayerSimple){
        Timber.d(String.valueOf(realmPlayerSimple.getId()));
        Player player = new Player();
        player.setName(realmPlayerSimple.getName());
        player.setId(realmPlayerSimple.getId());
        player.setInfoType(ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER);
        player.setName_th(realmPlayerSimple.getName_th());
        player.setName_ko(realmPlayerSimple.getName_ko());
        player.setMid_name(realmPlayerSimple.getMid_name());
        player.setMid_name_ko(realmPlayerSimple.getMid_name_ko());
        player.setMid_name_th(realmPlayerSimple.getMid_name_th());
        player.setShort_name(realmPlayerSimple.getShort_name());
        player.setTeam(realmPlayerSimple.getTeam());
        player.setShirt_number(realmPlayerSimple.getShirt_number());
        player.setPosition(realmPlayerSimple.getPosition());
        player.setMainImageUrl(Utils.getImageUrl(realmPlayerSimple.getId(), ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER));

        // The image cache version is player_image_url parsed as an int, and stays 0 when that
        // field is null or non-numeric.
        int version = 0;
        try{
            version = Integer.parseInt(realmPlayerSimple.getPlayer_image_url());
        }catch (Exception e){
        }


        player.setImageCacheVersion(version);

        Timber.d(String.valueOf(realmPlayerSimple.getId()));
        return player;
    }

    /**
     * Lighter mapping for simple2 records: names, id, type and image URL only. Team, shirt number,
     * position and image cache version stay unset.
     */
    private Player realmSimpleToPlayer2(RealmPlayerSimple2 realmPlayerSimple2){
        Timber.d(String.valueOf(realmPlayerSimple2.getId()));
        Player player = new Player();
        player.setName(realmPlayerSimple2.getName());
        player.setName_ko(realmPlayerSimple2.getName_ko());
        player.setName_th(realmPlayerSimple2.getName_th());
        player.setMid_name(realmPlayerSimple2.getMid_name());
        player.setMid_name_th(realmPlayerSimple2.getMid_name_th());
        player.setMid_name_ko(realmPlayerSimple2.getMid_name_ko());
        player.setShort_name(realmPlayerSimple2.getShort_name());
        player.setId(realmPlayerSimple2.getId());
        player.setInfoType(ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER);
        player.setName_th(realmPlayerSimple2.getName_th());
        player.setName_ko(realmPlayerSimple2.getName_ko());
        player.setShort_name(realmPlayerSimple2.getShort_name());
        player.setMainImageUrl(Utils.getImageUrl(realmPlayerSimple2.getId(), ConstantsData.TIMEINVARIANT_INFOTYPE_PLAYER));
        Timber.d(String.valueOf(realmPlayerSimple2.getId()));

        return player;
    }

    /**
     * Maps a Realm team record and keeps the name in nameOriginal as well as in name, so the
     * original survives any later change to name.
     */
    private Team realmSimpleToTeam(RealmTeamSimple realmTeamSimple){
        Team team = new Team();
        team.setNameOriginal(realmTeamSimple.getName());
        team.setName(realmTeamSimple.getName());
        team.setName_th(realmTeamSimple.getName_th());
        team.setName_ko(realmTeamSimple.getName_ko());
        team.setMid_name(realmTeamSimple.getMid_name());
        team.setMid_name_th(realmTeamSimple.getMid_name_th());
        team.setMid_name_ko(realmTeamSimple.getMid_name_ko());
        team.setShort_name(realmTeamSimple.getShort_name());
        team.setId(realmTeamSimple.getId());
        team.setInfoType(ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM);
        team.setLeague(realmTeamSimple.getLeague());
        team.setShort_name(realmTeamSimple.getShort_name());
        team.setCountry(realmTeamSimple.getCountry());
        team.setMainImageUrl(Utils.getImageUrl(realmTeamSimple.getId(), ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM));
        team.setIs_national(realmTeamSimple.getIs_national());

        // Same parse-with-fallback as for players: an unparsable team_image_url leaves the image
        // cache version at 0.
        int version = 0;
        try{
            version = Integer.parseInt(realmTeamSimple.getTeam_image_url());
        }catch (Exception e){
            // Exceptions in writing are simply because the version variable is set to null or empty.
        }

        team.setImageCacheVersion(version);

        return team;
    }

    /**
     * simple2 team records carry no country, national flag or image version, so those fields stay
     * unset on the Team.
     */
    private Team realmSimpleToTeam2(RealmTeamSimple2 realmTeamSimple2){
        Team team = new Team();
        team.setName(realmTeamSimple2.getName());
        team.setName_th(realmTeamSimple2.getName_th());
        team.setName_ko(realmTeamSimple2.getName_ko());
        team.setMid_name(realmTeamSimple2.getMid_name());
        team.setMid_name_th(realmTeamSimple2.getMid_name_th());
        team.setMid_name_ko(realmTeamSimple2.getMid_name_ko());
        team.setShort_name(realmTeamSimple2.getShort_name());
        team.setId(realmTeamSimple2.getId());
        team.setInfoType(ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM);
        team.setLeague(realmTeamSimple2.getLeague());
        team.setMainImageUrl(Utils.getImageUrl(realmTeamSimple2.getId(), ConstantsData.TIMEINVARIANT_INFOTYPE_TEAM));

        return team;
    }

    /**
     * Static and public, and also used by getAllInfoByName for its filtered search. Category is
     * copied into both category and leagueCategory.
     */
    public static League realmSimpleToLeague(RealmLeagueSimple realmLeagueSimple){
        League league = new League();
        league.setName(realmLeagueSimple.getName());
        league.setName_th(realmLeagueSimple.getName_th());
        league.setName_ko(realmLeagueSimple.getName_ko());
        league.setName_vi(realmLeagueSimple.getName_vi());
        league.setName_id(realmLeagueSimple.getName_id());
        league.setName_pt(realmLeagueSimple.getName_pt());
        league.setShort_name(realmLeagueSimple.getShort_name());
        league.setCategory(realmLeagueSimple.getCategory());
        league.setLeagueCategory(realmLeagueSimple.getCategory());
        league.setId(realmLeagueSimple.getId());
        league.setInfoType(ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE);
        league.setMainImageUrl(Utils.getImageUrl(realmLeagueSimple.getId(), ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE));

        // An unparsable league_image_url gives an image cache version of 0, as in the player and
        // team mappers.
        int version = 0;

        try{
            version = Integer.parseInt(realmLeagueSimple.getLeague_image_url());
        }catch (Exception e){
        }

        league.setImageCacheVersion(version);
        league.setSport(realmLeagueSimple.getSport());
        league.setCountry(realmLeagueSimple.getCountry());

        return league;
    }

    /**
     * Loads injuries for a team, or for a match when isThisTeam is false, and fills player names
     * from Realm. The match path adds a second round in which players still unnamed are fetched
     * from the web, written through the DAO, and the list is filled again.
     */
    @Override
    public Observable<List<Injury>> getInjuriesByTeam(int teamOrMatchId, String userAgent, String anonymousKey, String language, boolean isThisTeam) {

        if(isThisTeam){
            return restApi.getInjuriesByTeam(teamOrMatchId, userAgent, anonymousKey, language, isThisTeam)
                    .flatMap(injuries->{
                        return mDAO.fillInjuryList(injuries, DomainUtils.extractAppLangFromLocaleOrLanguages(language));
                    });
        } else {
            return restApi.getInjuriesByMatch(teamOrMatchId, userAgent, anonymousKey, language)
                    .flatMap(injuries -> {
                        return mDAO.fillInjuryList(injuries, DomainUtils.extractAppLangFromLocaleOrLanguages(language));
                    }).flatMap(injuries -> {

                        // Ids are collected only after the first fill, so only players that Realm
                        // could not name are fetched. Example: two injuries with null names for
                        // players 12 and 34 request "12,34".
                        String playerIds = extractIdsOfPlayersWithoutNames(injuries);

                        if(playerIds != null){
                            return restApi.getPlayerNamesFromWebById(playerIds, userAgent, anonymousKey, language)
                                    .flatMap(realmPlayerSimple2 -> mDAO.writePlayer2ListAndReturnSomething(realmPlayerSimple2))
                                    .flatMap(aBoolean -> {
                                        return mDAO.fillInjuryList(injuries, DomainUtils.extractAppLangFromLocaleOrLanguages(language));
                                    });
                        }else{
                            // Every player is already named, so the filled list is emitted without
                            // a web call.
                            return Observable.just(injuries);
                        }


                    });
        }
    }

    /**
     * Builds a comma-joined string of the ids of injured players whose name is null, or returns
     * null when there are none. injuryList must be non-null.
     */
    public String extractIdsOfPlayersWithoutNames(List<Injury> injuryList){

        StringBuilder builder = new StringBuilder();

        for(Injury injury : injuryList){
            if(injury.getName() == null){
                builder.append(injury.getPlayer());
                builder.append(",");
            }

        }

        String playerIds = builder.toString();

        if(playerIds == null || playerIds.isEmpty()){
            return null;
        }else{

            // Drops the comma that follows the last id, so "12,34," becomes "12,34".
            return playerIds.substring(0, playerIds.length()-1);

        }

    }

    /**
     * Fetches standings and reshapes them. Tournament rows are grouped into conference entries, a
     * fallback fills the standing list, and info fields are split into div and conf headings
     * according to league id, league category and sport.
     */
    @Override
    public Observable<AllStandings> getStandingsFromTheServer(String leagueOrMatchId, String userAgent, String anonymousKey,
                                                              String language, boolean isThisLeagueStandings, int leagueCategory, int sportType,
                                                              int infoType, int leagueId) {

        // A non-numeric leagueOrMatchId leaves 0, and that value is what goes to the tournament converter
        // as the league id.
        int parsedLeagueId = 0;

        try{
            parsedLeagueId = Integer.parseInt(leagueOrMatchId);
        }catch (Exception e){

        }

        // Copied into a variable that is assigned once so the lambda below can capture it;
        // parsedLeagueId is reassigned inside the try and so cannot be captured.
        int leagueIdInt = parsedLeagueId;

        return restApi.getStandingsFromTheServer(leagueOrMatchId, userAgent, anonymousKey, language, isThisLeagueStandings, Integer.toString(leagueCategory))
                .map(allStandings -> {

                    // Conference grouping happens only for leagueId 77 on infoType 0 when
                    // leagueCategory is not 48. The six buckets are built in scheme order even
                    // when there are no tournament rows, so the result always holds six
                    // conference entries.
                    if(leagueId == ConstantsData.CODE_FO_INT_WC && leagueCategory != ConstantsData.LEAGUE_CATEGORY_WC_MAIN_STAGE && infoType == ConstantsData.TIMEINVARIANT_INFOTYPE_LEAGUE){
                        // The order of these six names fixes the order of the conference entries
                        // in the result.
                        String[] scheme = new String[]{"UEFA", "AFC", "CONMEBOL", "CONCACAF", "CAF", "OFC"};

                        // One bucket per scheme name, in the same index order as the scheme.
                        List<List<TournamentStandings>> twoDTournamentStandingsList = new ArrayList<>();

                        for(int i=0; i<scheme.length; i++){
                            twoDTournamentStandingsList.add(new ArrayList<TournamentStandings>());
                        }

                        if(allStandings.getTournament() != null) {
                            for (int i = 0; i < allStandings.getTournament().size(); i++) {

                                TournamentStandings tournamentStandings = allStandings.getTournament().get(i);


                                if(tournamentStandings != null){

                                    String parsedInfo = "";
                                    String roundNumberName = "";
                                    try{
                                        // The second ';' field names the conference and the third
                                        // names the round. Example: "x;AFC;3" gives AFC and round
                                        // "3". "x;AFC" keeps round "" because only the inner try
                                        // fails. A null info leaves both values "", and the row
                                        // joins no bucket.
                                        parsedInfo = tournamentStandings.getInfo().split(";")[1].trim();




                                        try{
                                            roundNumberName = tournamentStandings.getInfo().split(";")[2].trim();
                                        }catch (Exception e){

                                        }

                                    }catch (Exception e){

                                    }

                                    // A row whose conference matches none of the six names is
                                    // added to no bucket, so it is dropped from the grouped
                                    // result.
                                    for(int j=0; j<scheme.length; j++){
                                        if(parsedInfo.equals(scheme[j])){

                                            tournamentStandings.setRound(roundNumberName);
                                            twoDTournamentStandingsList.get(j).add(tournamentStandings);
                                            break;
                                        }
                                    }




                                }

                            }

                            List<TournamentConferenceStandings> correctTwoDTournamentStandingsList = new ArrayList<>();

                            for (int i = 0; i < scheme.length; i++) {
                                TournamentConferenceStandings tournamentConferenceStandings = new TournamentConferenceStandings();
                                tournamentConferenceStandings.setTournamentRoundStandingsList(Utils.convertFromTournamentStandingsListToTournamnetRoundStandingsList(twoDTournamentStandingsList.get(i), leagueCategory, leagueIdInt));
                                correctTwoDTournamentStandingsList.add(tournamentConferenceStandings);
                            }



                            allStandings.setConferenceTournamentStandingsList(correctTwoDTournamentStandingsList);
                        } else {
                            List<TournamentConferenceStandings> correctTwoDTournamentStandingsList = new ArrayList<>();

                            for (int i = 0; i < scheme.length; i++) {
                                TournamentConferenceStandings tournamentConferenceStandings = new TournamentConferenceStandings();
                                tournamentConferenceStandings.setTournamentRoundStandingsList(Utils.convertFromTournamentStandingsListToTournamnetRoundStandingsList(twoDTournamentStandingsList.get(i), leagueCategory, leagueIdInt));
                                correctTwoDTournamentStandingsList.add(tournamentConferenceStandings);
                            }

                            allStandings.setConferenceTournamentStandingsList(correctTwoDTournamentStandingsList);
                        }
                    }else{

                        // Outside conference grouping, all tournament rows go into one conference
                        // entry, and leagueId rather than the parsed league id is passed to the
                        // converter.
                        TournamentConferenceStandings tournamentConferenceStandings = new TournamentConferenceStandings();
                        tournamentConferenceStandings.setTournamentRoundStandingsList(Utils.convertFromTournamentStandingsListToTournamnetRoundStandingsList(allStandings.getTournament(), leagueCategory, leagueId));
                        List<TournamentConferenceStandings> tournamentConferenceStandingsList = new ArrayList<>();
                        tournamentConferenceStandingsList.add(tournamentConferenceStandings);

                        allStandings.setConferenceTournamentStandingsList(tournamentConferenceStandingsList);


                    }


                    // When standing is null, the server's standing_team list takes its place, or
                    // an empty list when both are null, so the loops below can iterate without a
                    // null check.
                    if(allStandings.getStanding() == null){
                        if(allStandings.getStanding_team() == null){
                            allStandings.setStanding(new ArrayList<>());
                        }else{
                            allStandings.setStanding(allStandings.getStanding_team());
                        }
                    }



                    // For a leagueId equal to CODE_FO_INT_WC, the info of the standing rows is
                    // parsed into headings regardless of sport, and the main-stage category also
                    // drops conference rows.
                    if(leagueId == ConstantsData.CODE_FO_INT_WC){
                        if(leagueCategory == ConstantsData.LEAGUE_CATEGORY_WC_MAIN_STAGE){

                            String[] scheme = new String[]{"UEFA", "AFC", "CONMEBOL", "CONCACAF", "CAF", "OFC"};

                            // For leagueCategory 48 in leagueId 77, rows whose second field names a conference
                            // are removed. The loop walks backward so removals do not shift
                            // unvisited indexes. Example: "a;UEFA;b;Group A" is removed, while
                            // "a;X;b;Group A" stays and gets div "Group A" if it had none.
                            for(int i=allStandings.getStanding().size()-1; i>=0; i--){

                                Standings aStanding = allStandings.getStanding().get(i);

                                String parsedInfo = "";

                                String heading = "";

                                try{
                                    // Length checks guard each field index, so a null info is what
                                    // reaches the catch below. The catch then clears div, and
                                    // because parsedInfo stays "" the row is kept.
                                    String[] splitInfoBlock = aStanding.getInfo().split(";");

                                    if(splitInfoBlock.length >= 4){
                                        if(splitInfoBlock[3] != null){
                                            heading = splitInfoBlock[3].trim();
                                        }
                                    }

                                    if(splitInfoBlock.length >= 2){
                                        if(splitInfoBlock[1] != null){
                                            parsedInfo = splitInfoBlock[1].trim();
                                        }
                                    }


                                    if(aStanding.getDiv() == null || aStanding.getDiv().equals("")){
                                        // Only assign league header name if there was no div displayed before.
                                        if(!heading.equals("")){
                                            aStanding.setDiv(heading);
                                        }

                                    }

                                }catch (Exception e){
                                    aStanding.setDiv("");
                                }

                                boolean isNeededGroup = false;

                                for(int j=0; j<scheme.length; j++){
                                    if(parsedInfo.equals(scheme[j])){
                                        isNeededGroup = true;
                                        break;
                                    }
                                }

                                if(isNeededGroup){
                                    allStandings.getStanding().remove(i);

                                }


                            }
                        }else{

                            // Other categories of this league keep every row, take conf from the
                            // third field, and take div from the fourth field if div is empty.
                            for(Standings aStanding : allStandings.getStanding()){
                                try{
                                    String heading = "";

                                    String[] splitInfoBlock = aStanding.getInfo().split(";");

                                    // There is no length check here. An info with fewer than three
                                    // fields throws, and the catch clears both conf and div,
                                    // including a div the server had sent. Example: "a;b;Group C"
                                    // gives conf "Group C", while "a;b" gives conf "" and div "".
                                    aStanding.setConf(aStanding.getInfo().split(";")[2].trim());

                                    if(splitInfoBlock.length >= 4){
                                        if(splitInfoBlock[3] != null){
                                            heading = splitInfoBlock[3].trim();
                                        }
                                    }

                                    if(aStanding.getDiv() == null || aStanding.getDiv().equals("")){
                                        // Only assign league header name if there was no div displayed before.
                                        if(!heading.equals("")){
                                            aStanding.setDiv(heading);
                                        }

                                    }





                                }catch (Exception e){
                                    aStanding.setConf("");
                                    aStanding.setDiv("");
                                }

                            }

                        }

                    }else{
                        // Other leagues get only div headings, and only for football; rows of
                        // other sports pass through with their info unparsed.
                        if(sportType == ConstantsData.FOOTBALL) {


                            for (Standings aStanding : allStandings.getStanding()) {
                                try {
                                    String heading = "";

                                    String[] splitInfoBlock = aStanding.getInfo().split(";");

                                    if (splitInfoBlock.length >= 4) {
                                        if (splitInfoBlock[3] != null) {
                                            // Unlike the leagueId 77 branches, the heading is not
                                            // trimmed here, so surrounding spaces are kept in div.
                                            heading = splitInfoBlock[3];
                                        }
                                    }

                                    if (aStanding.getDiv() == null || aStanding.getDiv().equals("")) {
                                        // Only assign league header name if there was no div displayed before.
                                        if (!heading.equals("")) {
                                            aStanding.setDiv(heading);
                                        }

                                    }


                                } catch (Exception e) {

                                    // On a failure such as a null info, any div the server sent is
                                    // cleared.
                                    if(aStanding.getDiv() != null && !aStanding.getDiv().equals("")){
                                        aStanding.setDiv("");
                                    }

                                }

                            }


                        }
                    }



                    return allStandings;
                });

    }

    /**
     * The feedback response is discarded, and the stream emits -1 in its place.
     */
    @Override
    public Observable<Integer> postFeedback(String userAgent, String anonymousKey, String language,
                                            Feedback feedback) {

        return restApi.postFeedback(userAgent, anonymousKey, language, feedback)
                .map((feedbackResponse) -> {
                    return -1;
                });

    }

    /**
     * As with postFeedback, the push key response is replaced by -1.
     */
    @Override
    public Observable<Integer> putPushKey(String userAgent, String anonymousKey, String language,
                                          String push_key) {
        return restApi.putPushKey(userAgent, anonymousKey, language, push_key)
                .map((pushKeyResponse) -> {
                    return -1;

                });
    }

    /**
     * Copies id, followers, type and priority from the Realm record; it is static because it reads
     * no instance state.
     */
    private static UserPreference realmToUserPreference(RealmUserPreference realmUserPreference){
        UserPreference userPreference = new UserPreference();
        userPreference.setInfoId(realmUserPreference.getInfoId());
        userPreference.setFollowers(realmUserPreference.getFollowers());
        userPreference.setInfoType(realmUserPreference.getInfoType());
        userPreference.setPriority(realmUserPreference.getPriority());

        return userPreference;

    }

    /**
     * Fetches football match details, adds total scores, tags the vods with the match, and copies
     * the live ones into live_vods.
     */
    @Override
    public Observable<MatchFootball> getMatchFootballDetailsById(int id, String userAgent, String anonymousKey,
                                                                 String language, int sportId, int leagueId,
                                                                 String platform, String platformUserId){

        return restApi.getMatchFootballDetailsById(id, userAgent, anonymousKey, language, sportId, leagueId, platform, platformUserId)
                .map((matchFtRaw) -> {

                    // Totals are computed on the client as regular plus extra score, before
                    // anything else in this chain reads them.
                    setTotalScore(matchFtRaw.getMatch());

                    if(matchFtRaw.getVods() == null){
                        matchFtRaw.setVods(new ArrayList<>());
                    }

                    FeedNewDataRepository.addInfoTypeOfRelatedEntity((List) matchFtRaw.getVods(), ConstantsData.TIMEVARYING_INFOTYPE_MATCH, id);

                    // live_vods is a filtered copy of vods, so the same Video objects appear in
                    // both lists.
                    matchFtRaw.setLive_vods(getLiveVideos(matchFtRaw.getVods()));

                    return matchFtRaw;
                });


    }



    /**
     * Fetches the match together with its recent head-to-head and per-team matches, computes
     * totals, reformats start dates, and fills names from Realm. Unresolved team ids are then
     * fetched from the web and written, and the fill is rerun with the flag set to true.
     */
    @Override
    public Observable<MatchInfoAllAndMatch> getMatchInfoAndMatchById(String userAgent, String anonymousKey, String language,
                                                                     int matchId, int leagueCategory, int sportId) {

        // Computed once outside the lambdas and used both for date formatting and for the DAO
        // fills.
        String appLanguage = DomainUtils.extractAppLangFromLocaleOrLanguages(language);


        return restApi.getMatchInfoAndMatchById(userAgent, anonymousKey, language, matchId, leagueCategory, sportId)
                .map((matchInfoAllAndMatch) -> {

                    setTotalScore(matchInfoAllAndMatch.getMatch());

                    // getRecentvs, getTeam1 and getTeam2 are iterated without null checks, so a
                    // null list ends the stream with onError. A start date that cannot be parsed
                    // as UTC becomes null.
                    for(Match recentMatch : matchInfoAllAndMatch.getRecentvs()){
                        setTotalScore(recentMatch);

                        recentMatch.setStartdate(updateAndShortenTimeForRecentMatches(recentMatch.getStartdate(), appLanguage));
                    }

                    for(Match team1Match : matchInfoAllAndMatch.getTeam1()){
                        setTotalScore(team1Match);

                        team1Match.setStartdate(updateAndShortenTimeForRecentMatches(team1Match.getStartdate(), appLanguage));
                    }


                    for(Match team2Match : matchInfoAllAndMatch.getTeam2()){
                        setTotalScore(team2Match);

                        team2Match.setStartdate(updateAndShortenTimeForRecentMatches(team2Match.getStartdate(), appLanguage));
                    }

                    return matchInfoAllAndMatch;

                })
                .flatMap(matchInfoAllAndMatch -> {

                    return mDAO.fillMatchInfoAllAndMatch(matchInfoAllAndMatch, appLanguage, false)
                            .flatMap(matchInfoAllAndMatch1 -> {

                                // With no unresolved team ids, the first fill is the result and no
                                // web call is made.
                                String teamIds = matchInfoAllAndMatch1.getUnfoundTeams();
                                if(teamIds == null || teamIds.isEmpty()){
                                    return Observable.just(matchInfoAllAndMatch1);
                                }
                                return restApi.getTeamNamesFromWebByIds(teamIds, userAgent, anonymousKey, language)
                                        .flatMap(realmTeamSimple2List -> {
                                            return mDAO.writeTeam2ListAndReturnSomething(realmTeamSimple2List)
                                                    .flatMap(aBoolean -> {
                                                        // Second fill over the same object after the web
                                                        // names have been written; the true flag is the only
                                                        // difference from the first call.
                                                        return mDAO.fillMatchInfoAllAndMatch(matchInfoAllAndMatch1, appLanguage, true);
                                                    });

                                        });

                            });

                });

    }

    /**
     * Parses a UTC date string and formats it as a local yyMMdd-style date for the app language,
     * returning null when parsing fails.
     */
    public String updateAndShortenTimeForRecentMatches(String oldTime, String appLanguage){

        Date oldTimeDate = DomainUtils.getDateFromUTCDateStringWithNullWhenFailed(oldTime);

        if(oldTimeDate != null){
            return DomainUtils.getLocal_yyMMdd_DateStringFromDate(oldTimeDate, appLanguage);
        }else{
            return null;
        }
    }

    /**
     * Same flow as the football details: totals, vods changed from null to empty, match tagging,
     * and the live_vods copy.
     */
    @Override
    public Observable<MatchBasketball> getMatchBasketballDetailsById(int id, String userAgent, String anonymousKey,
                                                                     String language, int sportId, int leagueId,
                                                                     String platform, String platformUserId) {

        return restApi.getMatchBasketballDetailsById(id, userAgent, anonymousKey, language, sportId, leagueId, platform, platformUserId)
                .map((matchBasketball) -> {

                    setTotalScore(matchBasketball.getMatch());

                    if(matchBasketball.getVods() == null){
                        matchBasketball.setVods(new ArrayList<>());
                    }

                    FeedNewDataRepository.addInfoTypeOfRelatedEntity((List) matchBasketball.getVods(), ConstantsData.TIMEVARYING_INFOTYPE_MATCH, id);

                    matchBasketball.setLive_vods(getLiveVideos(matchBasketball.getVods()));

                    return matchBasketball;
                });


    }

    /**
     * Same flow as the football and basketball details, applied to baseball.
     */
    @Override
    public Observable<MatchBaseball> getMatchBaseballDetailsById(int id, String userAgent, String anonymousKey,
                                                                 String language, int sportId, int leagueId,
                                                                 String platform, String platformUserId){

        return restApi.getMatchBaseballDetailsById(id, userAgent, anonymousKey, language, sportId, leagueId, platform, platformUserId)
                .map((matchBaseball) -> {

                    setTotalScore(matchBaseball.getMatch());

                    if(matchBaseball.getVods() == null){
                        matchBaseball.setVods(new ArrayList<>());
                    }

                    FeedNewDataRepository.addInfoTypeOfRelatedEntity((List) matchBaseball.getVods(), ConstantsData.TIMEVARYING_INFOTYPE_MATCH, id);

                    matchBaseball.setLive_vods(getLiveVideos(matchBaseball.getVods()));

                    return matchBaseball;
                });


    }

    /**
     * Each side's total is its regular score plus its extra score. Example: team1_score 2 with 1
     * extra gives a total of 3. A null match is ignored.
     */
    public void setTotalScore(Match match){

        if(match != null){

            match.setTotal_team1_score(match.getTeam1_score() + match.getTeam1_score_extra());
            match.setTotal_team2_score(match.getTeam2_score() + match.getTeam2_score_extra());

        }

    }

    /**
     * Returns a new list of the videos whose is_live is non-zero, in source order; a null vods
     * gives an empty list.
     */
    private List<Video> getLiveVideos(List<Video> vods){
        List<Video> liveVideos = new ArrayList<>();

        if(vods != null){

            for(Video vod : vods){

                if(vod.getIs_live() != 0){
                    liveVideos.add(vod);
                }

            }

        }

        return liveVideos;
    }

    /**
     * Resolves each id to a Player through the tiered lookup. concat subscribes to each id's
     * lookup only after the previous one completes, so players come out in id order, and an error
     * for one id ends the stream.
     */
    @Override
    public Observable<Player> getPlayersByIds(List<Integer> ids, boolean combineInfo, String userAgent, String anonymousKey, String language){


        return Observable.concat(Observable.fromIterable(ids)
                .map((id) -> {
                    return getSimplePlayersByIds(id, combineInfo, userAgent, anonymousKey, language);
                }));

    }

    /**
     * Lookup order is the Realm simple record, then the Realm simple2 record, then the web.
     * combineInfo adds combined info only when the first tier is found.
     */
    private Observable<Player> getSimplePlayersByIds(int id, boolean combineInfo, String userAgent, String anonymousKey, String language){

        String appLanguage = DomainUtils.extractAppLangFromLocaleOrLanguages(language);


        return mDAO.getPlayerSimpleInfoById(id)
                .flatMap(realmPlayerSimple -> {

                    // An empty Realm record sends this id on to the simple2 tier, with combineInfo
                    // passed along.
                    if(Utils.isRealmPlayerSimpleEmpty(realmPlayerSimple)){

                        return getSimplePlayer2ById(id, combineInfo, userAgent, anonymousKey, language);

                    }else {

                        if(combineInfo) {

                            // combineInfo adds the DAO's combined player info on top of the mapped
                            // record.
                            return Observable.just(realmSimpleToPlayer(realmPlayerSimple))
                                    .flatMap(player -> {
                                        return mDAO.fillCombinedPlayerInfo(player, appLanguage);
                                    });
                        }else{

                            return Observable.just(realmSimpleToPlayer(realmPlayerSimple));
                        }

                    }

                });






    }

    /**
     * Second player tier: a simple2 record from Realm, or else a single-id web fetch.
     */
    private Observable<Player> getSimplePlayer2ById(int id, boolean combineInfo, String userAgent, String anonymousKey, String language){

        return mDAO.getPlayerSimple2InfoById(id)
                .flatMap(realmPlayerSimple2 -> {

                    if(Utils.isRealmPlayerSimple2Empty(realmPlayerSimple2)){

                        // The web result is written through the DAO as a simple2 record, and the
                        // record the DAO emits is what gets mapped.
                        return restApi.getPlayerNameFromWebById(String.valueOf(id), userAgent, anonymousKey, language)
                                .flatMap(realmPlayerSimple -> mDAO.writePlayer2(realmPlayerSimple))
                                .map(realmPlayerSimple2a -> realmSimpleToPlayer2(realmPlayerSimple2a));

                    }else{
                        if(combineInfo){
                            return Observable.just(realmSimpleToPlayer2(realmPlayerSimple2));
                        }
                        return Observable.just(realmSimpleToPlayer2(realmPlayerSimple2));
                    }

                });

    }


    /**
     * Team counterpart of getPlayersByIds, with the same ordering and failure behaviour.
     */
    @Override
    public Observable<Team> getTeamsByIds(List<Integer> ids, boolean combineInfo, String userAgent, String anonymousKey, String language){

        return Observable.concat(Observable.fromIterable(ids)
                .map((id) -> {
                    // The app language is derived inside the lambda, once for each id.
                    String appLanguage = DomainUtils.extractAppLangFromLocaleOrLanguages(language);
                    return getSimpleTeamsByIds(id, combineInfo, userAgent, anonymousKey, language, appLanguage);
                }));


    }

    /**
     * First team tier: an empty Realm record falls through to simple2, and combineInfo adds
     * combined team info to a record that was found.
     */
    private Observable<Team> getSimpleTeamsByIds(int id, boolean combineInfo, String userAgent, String anonymousKey, String language, String appLanguage){


        return mDAO.getTeamSimpleInfoById(id)
                .flatMap(realmTeamSimple -> {

                    if(Utils.isRealmTeamSimpleEmpty(realmTeamSimple)){

                        return getSimpleTeam2ById(id, combineInfo, userAgent, anonymousKey, language);

                    }else{

                        if(combineInfo) {

                            return Observable.just(realmSimpleToTeam(realmTeamSimple))
                                    .flatMap(team -> {


                                        return mDAO.fillCombinedTeamInfo(appLanguage, team);

                                    });

                        }else{

                            return Observable.just(realmSimpleToTeam(realmTeamSimple));

                        }


                    }

                });


    }

    /**
     * Second team tier: a Realm simple2 record, or else a single-id web fetch that is written
     * through the DAO and then mapped.
     */
    private Observable<Team> getSimpleTeam2ById(int id, boolean combineInfo, String userAgent, String anonymousKey, String language){

        return mDAO.getTeamSimple2InfoById(id)
                .flatMap((realmTeamSimple2) -> {

                    if(Utils.isRealmTeamSimple2Empty(realmTeamSimple2)){


                        return restApi.getTeamNameFromWebById(String.valueOf(id), userAgent, anonymousKey, language)
                                .flatMap(realmTeamSimple -> mDAO.writeTeam2(realmTeamSimple))
                                .map((realmTeamSimple2a) -> {

                                    return realmSimpleToTeam2(realmTeamSimple2a);

                                });


                    }else{

                        if(combineInfo){
                            return Observable.just(realmSimpleToTeam2(realmTeamSimple2));
                        }


                        return Observable.just(realmSimpleToTeam2(realmTeamSimple2));
                    }


                });


    }

    /**
     * Leagues by id, emitted in id order through concat, as for players and teams.
     */
    @Override
    public Observable<League> getLeaguesByIds(List<Integer> ids, boolean combineInfo, String language){

        return Observable.concat(Observable.fromIterable(ids)
                .map((id) -> {
                    return getSimpleLeaguesByIds(id, combineInfo, language);
                }));


    }

    private Observable<League> getSimpleLeaguesByIds(int id, boolean combineInfo, String language){

        String appLanguage = DomainUtils.extractAppLangFromLocaleOrLanguages(language);


        return mDAO.getLeagueSimpleInfoById(id)
                .flatMap(realmLeagueSimple -> {

                    // Leagues have no web tier. An id that Realm does not hold yields a League
                    // mapped from the DAO's empty record instead of an error.
                    if(Utils.isRealmLeagueSimpleEmpty(realmLeagueSimple)){

                        return Observable.just(realmSimpleToLeague(mDAO.emptyRealmLeagueSimple()));
                    }


                    // combineInfo adds the combined league info. Without it the League is returned
                    // exactly as mapped from Realm.
                    if(combineInfo){
                        return Observable.just(realmSimpleToLeague(realmLeagueSimple))
                                .flatMap((league) -> {
                                    return mDAO.fillCombinedLeagueInfo(league, appLanguage);
                                });
                    }

                    return Observable.just(realmSimpleToLeague(realmLeagueSimple));
                });

    }

    /**
     * Fetches a team's recent fixtures and lets the DAO turn the raw list into Recent entries.
     */
    @Override
    public Observable<List<Recent>> getRecentMatchesByTeam(String id, String userAgent, String anonymousKey,
                                                           String language, String xTime) {

        return restApi.getRecentFixturesByTeamId(id, userAgent, anonymousKey, language, xTime)
                .flatMap(recentRawWebList -> {
                    return mDAO.fillRecentList(recentRawWebList);
                });
    }

    /**
     * Fetches one player from the web, then adds combined info for the app language from Realm.
     */
    @Override
    public Observable<Player> getAPlayerByAnId(int playerId, String userAgent, String anonymousKey,
                                               String language, boolean isFBLoggedIn, String sportType) {

        return restApi.getPlayerByAnId(playerId, userAgent, anonymousKey, language, isFBLoggedIn, sportType)


                .flatMap((player) -> {
                    return mDAO.fillCombinedPlayerInfo(player, DomainUtils.extractAppLangFromLocaleOrLanguages(language));

                });
    }

    @Override
    public Observable<List<Player>> getPlayerListByTeam(int teamId, String userAgent, String anonymousKey,
                                                        String language, int isNationalTeam, int sport, int leagueCategory) {

        // sport is not sent to the web call. It goes to the DAO together with a flag that is true
        // when isNationalTeam > 0.
        return restApi.getPlayersByTeam(teamId, userAgent, anonymousKey, language, isNationalTeam, leagueCategory)
                .flatMap(playerList -> mDAO.fillPlayerCountryAndLeagueInfo(playerList, (isNationalTeam>0), sport));
    }

    /**
     * Fetches one team and fills in combined info. fillCombinedTeamInfo takes the language before
     * the team, unlike the player and league fills.
     */
    @Override
    public Observable<Team> getATeamByAnId(int id, String userAgent, String anonymousKey, String language){

        String appLanguage = DomainUtils.extractAppLangFromLocaleOrLanguages(language);


        return restApi.getTeamByAnId(id, userAgent, anonymousKey, language)
                .flatMap((team) -> {
                    return mDAO.fillCombinedTeamInfo(appLanguage, team);
                });

    }

    /**
     * Fetches one league and fills in combined league info for the app language.
     */
    @Override
    public Observable<League> getALeagueByAnId(int id, String userAgent, String anonymousKey, String language, boolean isFBLoggedIn) {
        String appLanguage = DomainUtils.extractAppLangFromLocaleOrLanguages(language);


        return restApi.getLeagueByAnId(id, userAgent, anonymousKey, language, isFBLoggedIn)
                .flatMap((league) -> {
                    return mDAO.fillCombinedLeagueInfo(league, appLanguage);
                });
    }

    /**
     * Emits -1 without a web call when the feed has no unfound team ids; otherwise it fetches them
     * and emits what the DAO emits after writing them. feedNew itself is not passed to the DAO.
     */
    @Override
    public Observable<Integer> fillTeamNamesInFeedNew(FeedNew feedNew, String userAgent,
                                                      String anonymousKey, String language, String appLanguage){

        if(feedNew.getUnfoundTeamIds() == null || feedNew.getUnfoundTeamIds().equals("")){
            return Observable.just(-1);
        }

        return restApi.getTeamNamesFromWebByIds(feedNew.getUnfoundTeamIds(), userAgent, anonymousKey, language)
                .flatMap(realmTeamSimple2List -> {
                    return mDAO.writeTeam2List(realmTeamSimple2List);
                });

    }

    /**
     * Unlike the FeedNew variant, the feed is handed to the DAO together with the fetched names,
     * and the DAO emits the Feed2. With no unfound ids, the same feed is emitted unchanged.
     */
    @Override
    public Observable<Feed2> fillTeamNamesInFeed2(Feed2 feed2, String userAgent,
                                                  String anonymousKey, String language, String appLanguage){

        if(feed2.getUnfoundTeamIds() == null || feed2.getUnfoundTeamIds().equals("")){
            return Observable.just(feed2);
        }



        return restApi.getTeamNamesFromWebByIds(feed2.getUnfoundTeamIds(), userAgent, anonymousKey, language)
                .flatMap(realmTeamSimple2List -> {
                    return mDAO.writeTeam2ListToRealmAndFeed2(feed2, appLanguage, realmTeamSimple2List);
                });

    }

    /**
     * Pass-through to the web for football leaders; the basketball and baseball variants below
     * work the same way.
     */
    @Override
    public Observable<FootballLeaders> getFoLeadersByLeague(String leagueId, String userAgent,
                                                            String anonymousKey, String language) {
        return restApi.getFootballLeadersByLeague(leagueId, userAgent, anonymousKey, language);
    }

    @Override
    public Observable<BasketballLeaders> getBkLeadersByLeague(String leagueId, String userAgent,
                                                              String anonymousKey, String language) {
        return restApi.getBasketballLeadersByLeague(leagueId, userAgent, anonymousKey, language);
    }

    @Override
    public Observable<BaseballLeaders> getBsLeadersByLeague(String leagueId, String userAgent,
                                                            String anonymousKey, String language) {
        return restApi.getBaseballLeadersByLeague(leagueId, userAgent, anonymousKey, language);
    }

    /**
     * Returns the given list, or a new empty list when it is null.
     */
    public List<StringValueLeagueLeaders> emptyListIfNull(List<StringValueLeagueLeaders> rating){

        if(rating == null){
            return new ArrayList<>();
        }else{
            return rating;
        }

    }

    @Override
    public Observable<PersonalStatList> getPersonalStats(int id, String userAgent, String anonymousKey,
                                                         String language, String sportType) {
        return restApi.getPersonalStatList(id, userAgent, anonymousKey, language, sportType);
    }

    /**
     * Fetches an anonymous key for registrationId, passed straight through.
     */
    @Override
    public Observable<AnonymousKey> getAnonymousKey(String userAgent, String registrationId) {

        return restApi.getAnonymousKey(userAgent, registrationId);
    }

    /**
     * Uploads only the login info part of receivedInfo, with the int key sent as a string. An
     * exception while building the call, such as one caused by a null receivedInfo, is caught, and
     * null is returned instead of an Observable.
     */
    @Override
    public Observable<UserInfo> postLoginInfo(FollowingInfoReceivedFromLoggingIn receivedInfo,
                                              String userAgent, int anonymousKey, String language) {
        try{
            return restApi.uploadLoginInfo(userAgent, String.valueOf(anonymousKey), receivedInfo.getLogInInfo());
        }catch (Exception e){
            return null;
        }

    }

    /**
     * The logout response is replaced by -1.
     */
    @Override
    public Observable<Integer> postLogOutInfo(String userAgent, String anonymousKey, LogOutInfo logOutInfo) {
        return restApi.uploadLogOutInfo(userAgent, anonymousKey, logOutInfo)
                .map((logOutInfo1) -> {
                    return -1;
                });
    }

    /**
     * Pass-through; the sign-in response is emitted as received.
     */
    @Override
    public Observable<EmailSignInResponseInfo> signInWithEmail(String userAgent, String anonymousKey,
                                                               String language, String email, String password){
        return restApi.signInWithEmail(userAgent, anonymousKey, language, email, password);
    }

    /**
     * Sign-up here, and the confirmation request, lost-password, confirmation check and password
     * change below, all replace the server response with -1, so the emitted value carries no
     * server data.
     */
    @Override
    public Observable<Integer> signUpWithEmail(String userAgent, String anonymousKey, String language,
                                               String username, String email, String password){
        return restApi.signUpWithEmail(userAgent, anonymousKey, language, username, email, password)
                .map(signUpWithEmailReceived -> {
                    return -1;
                });
    }

    @Override
    public Observable<Integer> requestConfirmEmail(String userAgent, String anonymousKey, String language,
                                                   String email){
        return restApi.requestConfirmEmail(userAgent, anonymousKey, language, email)
                .map(requestConfirmEmailReceived -> {
                    return -1;
                });
    }

    @Override
    public Observable<Integer> lostPassword(String userAgent, String anonymousKey, String language,
                                            String email){
        return restApi.lostPassword(userAgent, anonymousKey, language, email)
                .map(requestConfirmEmailReceived -> {
                    return -1;
                });
    }

    @Override
    public Observable<Integer> isEmailConfirmed(String userAgent, String anonymousKey, String language,
                                                String email){
        return restApi.isEmailConfirmed(userAgent, anonymousKey, language, email)
                .map(isEmailConfirmedReceived -> {
                    return -1;
                });
    }

    @Override
    public Observable<Integer> requestEmailLoginPasswordChange(String userAgent, String anonymousKey,
                                                               String language, String email,
                                                               String currentPassword, String newPassword){
        return restApi.requestEmailLoginPasswordChange(userAgent, anonymousKey, language, email, currentPassword, newPassword)
                .map(requestEmailLoginPasswordChangeReceived -> {
                    return -1;
                });
    }

    /**
     * Converts received followings to UserFollowing, splitting each comma-separated pt string into
     * ints. Example: pt "0,3" gives [0, 3]. A null pt throws, and both a non-numeric entry and an
     * empty string throw NumberFormatException, since split on "" yields [""].
     */
    public static List<UserFollowing> changeToUserFollowingList(List<ReceivedUserFollowing> userFollowings) {

        List<UserFollowing> userFollowingList = new ArrayList<>();

        for (int i=0; i < userFollowings.size(); i++) {
            ReceivedUserFollowing receivedUserFollowing = userFollowings.get(i);
            UserFollowing userFollowing = new UserFollowing();
            userFollowing.setId(receivedUserFollowing.getId());
            userFollowing.setType(receivedUserFollowing.getType());
            String ptString = receivedUserFollowing.getPt();

            String[] pts = ptString.split(",");
            int[] ptsInt = new int[pts.length];
            for (int si=0; si < ptsInt.length; si++) {
                ptsInt[si] = Integer.parseInt(pts[si]);
            }
            userFollowing.setPt(ptsInt);
            userFollowingList.add(userFollowing);

        }

        return userFollowingList;

    }

    /**
     * Counts distinct ids for each type code "le", "te" and "pl" and returns them as [leagues,
     * teams, players]. Other codes are ignored, and a null type throws in the switch. Example: le
     * 5, le 5, te 7 gives [1, 1, 0].
     */
    private int[] leaguesTeamsPlayersReceived(List<ReceivedUserFollowing> userFollowings) {

        List<Integer> leagues = new ArrayList<>();
        List<Integer> teams = new ArrayList<>();
        List<Integer> players = new ArrayList<>();

        for (int i=0; i < userFollowings.size(); i++) {

            String type = userFollowings.get(i).getType();
            int id = userFollowings.get(i).getId();

            switch (type) {
                case "le":
                    if (!findDuplicate(leagues, id)) {
                        leagues.add(id);
                    }
                    break;
                case "te":
                    if (!findDuplicate(teams, id)) {
                        teams.add(id);
                    }
                    break;
                case "pl":
                    if (!findDuplicate(players, id)) {
                        players.add(id);
                    }
                    break;
            }
        }

        return new int[]{leagues.size(), teams.size(), players.size()};

    }

    /**
     * Linear scan, so counting takes time quadratic in the number of followings of one type.
     */
    private static boolean findDuplicate(List<Integer> list, int id) {
        for (int i=0; i < list.size(); i++) {
            // get returns an Integer that is unboxed to compare with the int id, so values are
            // compared rather than references.
            if (list.get(i) == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<Integer> getUserFollowingsFromWeb(FollowingInfoReceivedFromLoggingIn receivedInfo,
                                                        String userAgent, int anonymousKey, String platformUserId,
                                                        String platform, String language) {

        // anonymousKey is sent as a string. The counts, key and converted list are written into
        // receivedInfo as a side effect, and the stream itself emits only -1.
        return restApi.getUserFollowing(userAgent, String.valueOf(anonymousKey), platformUserId, platform)
                .flatMap(userFollowings -> {
                    int[] leaguesTeamsPlayers = leaguesTeamsPlayersReceived(userFollowings);
                    receivedInfo.setFlw_le_cnt(leaguesTeamsPlayers[0]);
                    receivedInfo.setFlw_te_cnt(leaguesTeamsPlayers[1]);
                    receivedInfo.setFlw_pl_cnt(leaguesTeamsPlayers[2]);
                    receivedInfo.setAnnonymousKey(anonymousKey);
                    receivedInfo.setUserFollowingList(changeToUserFollowingList(userFollowings));

                    return Observable.just(-1);
                });


    }

    /**
     * Builds the following list from local preferences, merges per-id pt values from the Realm
     * following rows, and posts the result to the sync endpoint, which emits the notification
     * list.
     */
    @Override
    public Observable<List<SwipsNotification>> syncAllUserFollowings(String userAgent, String anonymousKey,
                                                                     String user_id, String auth_platform,
                                                                     String language, int imageUsageLevel,
                                                                     int pushLevel, int themeType) {


        return mDAO.getUserPreference()
                .map(realmUserPreferences -> {
                    UserFollowingList userFollowingList = new UserFollowingList();
                    List<UserFollowing> userFollowings = new ArrayList<>();

                    // No preferences gives an empty following list, which is still sent with the
                    // user and settings fields.
                    if(realmUserPreferences.size() > 0){
                        for(RealmUserPreference realmUserPreference : realmUserPreferences){

                            UserFollowing userFollowing = new UserFollowing();
                            userFollowing.setId(realmUserPreference.getInfoId());
                            userFollowing.setType(DAO.abbreviationForInfoType(realmUserPreference.getInfoType()));
                            // The initial pt depends only on infoType: 21 gets [31] and all others
                            // get [0]. getUserFollowingsFromRealm replaces these arrays
                            // afterwards.
                            if(realmUserPreference.getInfoType() == 21){
                                userFollowing.setPt(new int[]{31});
                            }else{
                                userFollowing.setPt(new int[]{0});
                            }


                            userFollowings.add(userFollowing);

                        }
                    }

                    userFollowingList.setFollowing(userFollowings);
                    userFollowingList.setUser_id(user_id);
                    userFollowingList.setAuth_platform(auth_platform);
                    // Utils packs the image usage, push and theme levels into the settings that
                    // are sent with the list.
                    userFollowingList.setSetting(Utils.makeSettingsForSync(imageUsageLevel, pushLevel, themeType));


                    return userFollowingList;
                })
                .flatMap(userFollowingList -> {
                    // The DAO emits a holder that pairs this list with the Realm following rows
                    // used in the next step.
                    return mDAO.getAllUserFollowings(userFollowingList);
                })
                .flatMap(tempUserFollowingInfoHolder -> {

                    // Changes the pt arrays inside the holder's list before that same list is
                    // posted, so these two statements must stay in this order.
                    getUserFollowingsFromRealm(tempUserFollowingInfoHolder);

                    return restApi.syncUserFollowing(userAgent, anonymousKey, language, tempUserFollowingInfoHolder.getUserFollowingList());
                });


    }

    /**
     * For each following, replaces pt with the pt values of Realm rows that have the same id and
     * type and an on flag of 1. It adds 0 when 0 is absent, except for the type abbreviation of
     * info type 21. Example: rows pt 2 on 1 and pt 3 on 0 give [2, 0].
     */
    private void getUserFollowingsFromRealm(TempUserFollowingInfoHolder tempUserFollowingInfoHolder){

        UserFollowingList userFollowingList = tempUserFollowingInfoHolder.getUserFollowingList();

        RealmResults<RealmUserFollowing> allRealmUserFollowings = tempUserFollowingInfoHolder.getRealmUserFollowingRealmResults();

        for(UserFollowing userFollowing : userFollowingList.getFollowing()){


            int infoId = userFollowing.getId();
            String infoType = userFollowing.getType();

            List<Integer> followers = new ArrayList<>();

            // Filters the results that were already loaded, by id and type, rather than querying
            // the whole table again.
            RealmResults<RealmUserFollowing> partitionedRealmUserFollowings = allRealmUserFollowings
                    .where()
                    .equalTo("id", infoId)
                    .equalTo("type", infoType)
                    .findAll();

            for(RealmUserFollowing realmUserFollowing : partitionedRealmUserFollowings){

                if(realmUserFollowing.getOn() == 1){
                    followers.add(realmUserFollowing.getPt());
                }

            }

            if(!followers.contains(0) && !userFollowing.getType().equals(DAO.abbreviationForInfoType(21))){
                followers.add(0);
            }

            userFollowing.setPt(convertIntegers(followers));

        }


    }

    /**
     * Unboxes the list into an int[] in list order; a null element would throw.
     */
    private int[] convertIntegers(List<Integer> integers)
    {
        int[] ret = new int[integers.size()];
        for (int i=0; i < ret.length; i++)
        {
            ret[i] = integers.get(i);
        }
        return ret;
    }

    /**
     * Sends the user's language, and the response is replaced by -1.
     */
    @Override
    public Observable<Integer> putUserLanguage(String userAgent, String anonymousKey, String language) {
        return restApi.putUserLanguage(userAgent, anonymousKey, language)
                .map((notFollowingAnymoreLeaguesTeamsPlayers) -> {

                    return -1;

                });
    }

    /**
     * Posts or gets poll data and comments for an entity and computes comment line counts. The DAO
     * then fills header info or image cache levels, depending on the response and infoTypeString.
     */
    @Override
    public Observable<PollAndCommentsReceived> getOrPostPollAndComments(String userAgent, String anonymousKey,
                                                                        String language, String infoTypeString,
                                                                        String infoId, int receiveAbstract,
                                                                        String dataTypeToReceive, String xTime,
                                                                        PollAndCommentsToSend pollAndCommentsToSend,
                                                                        int get_0_or_post_1, int team1Id, int team2Id) {

        // Any value other than 1 takes the get path.
        if(get_0_or_post_1 == 1){
            return restApi.postPollAndComments(userAgent, anonymousKey, language, infoTypeString,
                    infoId, receiveAbstract, dataTypeToReceive, pollAndCommentsToSend)

                    .flatMap(pollAndCommentsReceived -> {

                        int fromTeamId = team1Id;
                        int toTeamId = team2Id;

                        // Line counts are set before any DAO call, so a null comment list fails
                        // here and ends the stream.
                        addLineCountForBoardCommentsList(pollAndCommentsReceived.getComment());

                        // A match takes priority, and its teams drive the image cache levels. With
                        // infoTypeString "tr" the transfer teams are used when receiveAbstract is 1, or
                        // the passed team ids otherwise. Any other case uses -1, -1.
                        if(pollAndCommentsReceived.getMatch() != null){


                            setTotalScore(pollAndCommentsReceived.getMatch());
                            return mDAO.fillImageCacheLevel(pollAndCommentsReceived,
                                    pollAndCommentsReceived.getMatch().getTeam1(),
                                    pollAndCommentsReceived.getMatch().getTeam2());

                        }else if(infoTypeString != null && infoTypeString.equals("tr")){

                            if(receiveAbstract == 1 && pollAndCommentsReceived.getTransfer_abstract() != null){
                                fromTeamId = pollAndCommentsReceived.getTransfer_abstract().getFrom_team_id();
                                toTeamId = pollAndCommentsReceived.getTransfer_abstract().getTo_team_id();

                            }

                            return mDAO.fillImageCacheLevel(pollAndCommentsReceived, fromTeamId, toTeamId);
                        }

                        // No match and not a transfer, so both team ids are -1.
                        return mDAO.fillImageCacheLevel(pollAndCommentsReceived, -1, -1);
                    });

        } else {
            // Here we do a get request
            return restApi.getPollAndComments(userAgent, anonymousKey, language, infoTypeString, infoId, receiveAbstract, dataTypeToReceive, xTime)
                    .flatMap(pollAndCommentsReceived -> {

                        int fromTeamId = team1Id;
                        int toTeamId = team2Id;

                        addLineCountForBoardCommentsList(pollAndCommentsReceived.getComment());

                        // Branch order matters: "myComments" is checked before "tr", and both
                        // before a match, so a response holding a match is not treated as a match
                        // for those infoTypeString values.
                        if(infoTypeString != null && infoTypeString.equals("myComments")) {

                            String appLanguage = DomainUtils.extractAppLangFromLocaleOrLanguages(language);

                            // Own-comment lists are filled with entity names, and this path does
                            // not call fillImageCacheLevel.
                            return mDAO.fillEntityNamesInMyCommentsList(pollAndCommentsReceived, appLanguage);

                        }else if(infoTypeString != null && infoTypeString.equals("tr")){

                            if(receiveAbstract == 1 && pollAndCommentsReceived.getTransfer_abstract() != null){
                                fromTeamId = pollAndCommentsReceived.getTransfer_abstract().getFrom_team_id();
                                toTeamId = pollAndCommentsReceived.getTransfer_abstract().getTo_team_id();

                            }

                            String appLang = DomainUtils.extractAppLangFromLocaleOrLanguages(language);

                            // The get path fills the transfer abstract itself, rather than only
                            // the image cache levels as the post path does.
                            return mDAO.fillTransferAbstract(pollAndCommentsReceived, appLang, fromTeamId, toTeamId);
                        }else if(pollAndCommentsReceived.getMatch()!=null){

                            String appLanguage = DomainUtils.extractAppLangFromLocaleOrLanguages(language);

                            setTotalScore(pollAndCommentsReceived.getMatch());



                            // For header info the get path sends team1, team2, the league and the
                            // match itself, whereas the post path sends only the team ids.
                            return mDAO.fillGetPollAndCommentsHeaderInfo(pollAndCommentsReceived,
                                    pollAndCommentsReceived.getMatch().getTeam1(),
                                    pollAndCommentsReceived.getMatch().getTeam2(),
                                    pollAndCommentsReceived.getMatch().getLeague(),
                                    pollAndCommentsReceived.getMatch(),
                                    appLanguage);

                        }

                        // Fallback with -1 for both teams, as on the post path.
                        return mDAO.fillImageCacheLevel(pollAndCommentsReceived, -1, -1);

                    });



        }

    }

    /**
     * Turns each comment's line breaks into spaces and stores its line count, measured against the
     * screen width in dp. commentList and every comment text must be non-null. Example: 1080 px at
     * density 2.75 gives 392.7, which is rounded to 393 here but truncated to 392 on the board
     * list paths.
     */
    public void addLineCountForBoardCommentsList(List<BoardCommentElementGet> commentList){

        float density = context.getResources().getDisplayMetrics().density;

        int maxLineWidth = Math.round(context.getResources().getDisplayMetrics().widthPixels/density);

        for(BoardCommentElementGet thisComment : commentList){
            thisComment.setText(
                    thisComment.getText().replace('\n', ' '));

            int lineCount = getLineCountForComments(thisComment.getText(), density, maxLineWidth);
            thisComment.setLineCount(lineCount);

        }

    }

    /**
     * Fetches user info with the int key sent as a string and null as the third request argument.
     */
    @Override
    public Observable<UserInfo> getUserInfo(String userAgent, int anonymousKey,
                                            String platform, String platformUserId) {

        return restApi.getUserInfo(userAgent, String.valueOf(anonymousKey), null, platform, platformUserId);
    }

    /**
     * adType is forwarded as an untyped Object, with the int key sent as a string.
     */
    @Override
    public Observable<InitialParameters> getInitialParameters(String userAgent, int anonymousKey,
                                                              String language, Object adType) {

        return restApi.getInitialParameters(userAgent, String.valueOf(anonymousKey), language, adType);
    }

    /**
     * Loads board posts and replies, lets the DAO add participant info, then measures post text
     * and stamps create_tmp and the request's xTime. Without a context, the list is returned as
     * the DAO emitted it, unmeasured and unstamped.
     */
    @Override
    public Observable<BoardPostListAndCommentsListReceived> getPostListAndCommentsList(
            String userAgent, int anonymousKey, String language, int postType, int infoType, String infoId,
            int postId, String xTime, String platform, String platformUserId, int isAscending,
            String version, Object reqBodyFanzonePoll) {

        return restApi.getPostsAndCommentsOnBoard(userAgent, String.valueOf(anonymousKey), language, postType,
                infoType, infoId, String.valueOf(postId), xTime, platform, platformUserId,
                String.valueOf(isAscending), version, reqBodyFanzonePoll)
                .flatMap(boardPostListAndCommentsListReceived -> {

                    return mDAO.addParticipantRelatedInfo(boardPostListAndCommentsListReceived, language);

                })
                .map(boardPostListAndCommentsListReceived -> {
                    if(context != null){
                        float density = context.getResources().getDisplayMetrics().density;

                        // Width in dp truncated to an int; addLineCountForBoardCommentsList rounds
                        // instead.
                        int maxLineWidth = (int) (context.getResources().getDisplayMetrics().widthPixels/density);

                        if(boardPostListAndCommentsListReceived.getBoards() != null) {
                            for (BoardPostReceived boardPostReceived : boardPostListAndCommentsListReceived.getBoards()) {
                                // Line breaks are tidied first, and the tidied text is both the
                                // one measured and the one written back as the post text.
                                String textWithoutEmptyLines = Utils.removeUnnecessaryLineBreaks(boardPostReceived.getText());
                                // create_tmp copies create_time for each post and, in the loop
                                // below, for each reply.
                                boardPostReceived.setCreate_tmp(boardPostReceived.getCreate_time());

                                int lineCount = Utils.getLineCount(textWithoutEmptyLines, density, maxLineWidth, 13, 30, regular, 5);
                                boardPostReceived.setLineCount(lineCount);

                                // Only posts longer than 5 lines go to Utils.getBegEndOfLastLine,
                                // which receives the post to update along with the same measuring
                                // constants and 4.
                                if (lineCount > 5) {
                                    Utils.getBegEndOfLastLine(textWithoutEmptyLines, density, maxLineWidth, 13, 30, regular, 4, boardPostReceived);
                                }

                                boardPostReceived.setText(textWithoutEmptyLines);
                            }
                        }

                        if(boardPostListAndCommentsListReceived.getReplies() != null){
                            for (BoardPostCommentReceived boardPostCommentReceived : boardPostListAndCommentsListReceived.getReplies()) {
                                boardPostCommentReceived.setCreate_tmp(boardPostCommentReceived.getCreate_time());

                            }
                        }

                        // The request's xTime becomes the list's timestamp.
                        boardPostListAndCommentsListReceived.setTimeStamp(xTime);
                    }

                    return boardPostListAndCommentsListReceived;
                });

    }

    /**
     * Posts, deletes or puts on a board. The int infoType is first turned into its string code by
     * Utils.
     */
    @Override
    public Observable<Object> postDelOrPutSomethingOnBoard(String userAgent, String anonymousKey,
                                                           String language, int postType,
                                                           int infoType, String infoId,
                                                           String postId, String replyIdOrIsText,
                                                           BoardPostSent boardPostSent) {

        String infoTypeString = Utils.getInfoTypeString(infoType);


        return restApi.postDelOrPutSomethingOnBoard(userAgent, anonymousKey, language,
                postType, infoTypeString, infoId, postId, replyIdOrIsText, boardPostSent)
                .map(curObject -> {

                    // Only a list response to postType 1 is reprocessed. Its timestamp is set
                    // to the current UTC time rather than the request's.
                    if(curObject != null && curObject instanceof BoardPostListAndCommentsListReceived && postType == 1){

                        BoardPostListAndCommentsListReceived boardPostListAndCommentsListReceived = (BoardPostListAndCommentsListReceived) curObject;

                        boardPostListAndCommentsListReceived.setTimeStamp(DomainUtils.getUTCTimeStringFromDate(new Date()));

                        // Without a context, posts keep their raw text and get no line count,
                        // although the timestamp has already been set.
                        if(context != null){

                            float density = context.getResources().getDisplayMetrics().density;

                            int maxLineWidth = (int) (context.getResources().getDisplayMetrics().widthPixels/density);

                            if(boardPostListAndCommentsListReceived.getBoards() != null) {
                                for (BoardPostReceived boardPostReceived : boardPostListAndCommentsListReceived.getBoards()) {
                                    String textWithoutEmptyLines = Utils.removeUnnecessaryLineBreaks(boardPostReceived.getText());
                                    boardPostReceived.setCreate_tmp(boardPostReceived.getCreate_time());

                                    int lineCount = Utils.getLineCount(textWithoutEmptyLines, density, maxLineWidth, 13, 30, regular, 5);
                                    boardPostReceived.setLineCount(lineCount);

                                    if (lineCount > 5) {
                                        Utils.getBegEndOfLastLine(textWithoutEmptyLines, density, maxLineWidth, 13, 30, regular, 4, boardPostReceived);
                                    }

                                    boardPostReceived.setText(textWithoutEmptyLines);
                                }
                            }

                            if(boardPostListAndCommentsListReceived.getReplies() != null) {
                                for (BoardPostCommentReceived boardPostCommentReceived : boardPostListAndCommentsListReceived.getReplies()) {
                                    boardPostCommentReceived.setCreate_tmp(boardPostCommentReceived.getCreate_time());
                                }
                            }

                        }

                        return (Object) boardPostListAndCommentsListReceived;

                    }else if(curObject == null){

                        return (Object) 1;

                    }else{

                        // Responses to other post types, and responses not of the list type, pass
                        // through unchanged.
                        return curObject;

                    }
                })
                // As on load, the DAO fills in each post's board type, so a later edit of the post
                // goes to its own board.
                .flatMap(curObject -> curObject instanceof BoardPostListAndCommentsListReceived && postType == 1
                        ? mDAO.addParticipantRelatedInfo((BoardPostListAndCommentsListReceived) curObject, language)
                        : Observable.just(curObject));

    }

    /**
     * Fetches the user's board history and lets the DAO fill participant names for appLanguage,
     * which is passed in rather than derived from language.
     */
    @Override
    public Observable<BoardHistory> getBoardHistory(String userAgent, String anonymousKey, String language,
                                                    String xTime, String platform, String platformUserId,
                                                    String isAscending, int count, String items, String appLanguage){

        return restApi.getBoardHistory(userAgent, anonymousKey, language, xTime, platform, platformUserId, isAscending, count, items)
                .flatMap(boardPostListAndCommentsListReceived -> {

                    return mDAO.fillParticipantNames(boardPostListAndCommentsListReceived, appLanguage);

                });

    }

    /**
     * Measures a comment with the regular typeface and the constants shown; any exception gives 5.
     */
    public int getLineCountForComments(String comment, float density, int maxLineWidth){

        try{

            return Utils.getLineCount(comment, density, maxLineWidth, 12, 60, regular, 5);


        }catch (Exception E){

            return 5;

        }


    }

    /**
     * Delegates to the DAO as a Completable, so no value is emitted.
     */
    @Override
    public Completable addNormalizedNames(){
        return mDAO.addNormalizedNames();
    }

    /**
     * Pass-through; lastContent is forwarded unchanged with the search strings.
     */
    @Override
    public Observable<NewsVodSearch> getNewsVodSearch(String newsVodStr, String searchStr, String userAgent,
                                                      String anonymousKey, String language, String lastContent){
        return restApi.getNewsVodSearch(newsVodStr, searchStr, userAgent, anonymousKey, language, lastContent);
    }

    @Override
    public Observable<PollResultsReceived> getOrPostPolls(String userAgent, int anonymousKey, String language,
                                                          int infoType, int infoId, int receiveData,
                                                          PollResultsToSend pollResultsToSend, int get_0_or_post_1) {
        return null;
    }
}
