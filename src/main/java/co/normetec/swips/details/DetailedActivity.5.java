package co.normetec.swips.details;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.MatchInfoAllAndMatch;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.AllStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchInfo;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.presenters.StandingsByLeaguePresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseServerData;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.injuries.CoInServerData;
import co.normetec.swips.details.common.injuries.InjuriesFragment;
import co.normetec.swips.details.common.standings.StandingsFragment;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This screen shows the details of one followable entity, such as a match, and merges standings,
 * match info and injuries from separate requests into per-sport holders.
 */
public class DetailedActivity extends BaseActivity implements
        AppBarLayout.OnOffsetChangedListener,
        ReadyToWriteInterface,
        ClearPopupViewInterface,
        OnKeyboardVisibilityListener {

    @Inject
    Context context;

    @BindView(R.id.followingThisImage)
    ImageView followThisEntityImage;

    @BindView(R.id.navigateToMainActivityImage)
    ImageView navigateToMainActivityImage;

    @BindView(R.id.followingThis)
    FrameLayout followThisEntity;

    /**
     * This tag is used in debug logging.
     */
    public static String TAG = "DetailedActivity";

    int injuriesFragmentIndex;
    int standingsFragmentIndex;

    Fragment[] myFragments;

    public int infoSportType;

    public int infoId;
    public int infoType;
    public boolean matchReceived;

    int themeType;
    boolean takeoutHomeIcon;
    public int leagueCategory;

    public Match match;
    public MatchFootball currentMatchFootball;
    public MatchBasketball currentMatchBasketball;
    public MatchBaseball currentMatchBaseball;
    String status_type;

    boolean isThisFollowed;

    /**
     * These flags record a refresh requested before match filling had finished.
     */
    boolean updateMatchStandingsLater;
    boolean updateMatchInfoLater;

    /**
     * matchFillingStarted makes the league lookup start only once. matchFillingFinishedOnce
     * permits direct refreshes afterwards.
     */
    boolean matchFillingFinishedOnce;
    boolean matchFillingStarted;

    ShowInfoView<AllStandings> matchStandingsShowView = new ShowInfoView<AllStandings>() {
        @Override
        public void onInfoReceived(AllStandings allStandings) {
            Timber.d("matchStandingsShowView onInfoReceived");

            // Whichever callback delivers first, standings or info, adopts its Match as the shared
            // `match` and stamps the id and sport on it. Later deliveries only copy transient data
            // into that same object, so every sport holder keeps pointing at one Match.
            if(!matchReceived) {
                matchReceived = true;
                match = allStandings.getMatch();
                match.setId(infoId);
                match.setSport(infoSportType);
            }else{
                // Totals are regular plus extra score, for example 2 + 1 gives 3. They are set
                // before the copy so the merged match receives them.
                if (allStandings.getMatch() != null) {
                    Match matchTemp = allStandings.getMatch();
                    matchTemp.setTotal_team1_score(matchTemp.getTeam1_score()+matchTemp.getTeam1_score_extra());
                    matchTemp.setTotal_team2_score(matchTemp.getTeam2_score()+matchTemp.getTeam2_score_extra());
                }
                UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match, allStandings.getMatch());
            }

            // Sport types 1, 23 and 26 map to the football, basketball and baseball holders. Any
            // other value updates no holder.
            switch (infoSportType) {
                case 1:
                    currentMatchFootball.setStanding(allStandings.getStanding());
                    currentMatchFootball.setTournamentStanding(allStandings.getTournament());
                    // This requires a non-empty conference list. Only the first conference's round
                    // standings are used.
                    currentMatchFootball.setTournamentRoundStandingsList(allStandings.getConferenceTournamentStandingsList().get(0).getTournamentRoundStandingsList());
                    // A holder's match is set only once, so it keeps the first shared reference.
                    if (currentMatchFootball.getMatch() == null) {
                        currentMatchFootball.setMatch(match);
                    }
                    break;
                case 23:
                    currentMatchBasketball.setStanding(allStandings.getStanding());
                    currentMatchBasketball.setTournamentStanding(allStandings.getTournament());
                    currentMatchBasketball.setTournamentRoundStandingsList(allStandings.getConferenceTournamentStandingsList().get(0).getTournamentRoundStandingsList());
                    if (currentMatchBasketball.getMatch() == null) {
                        currentMatchBasketball.setMatch(match);
                    }
                    break;
                case 26:
                    currentMatchBaseball.setStanding(allStandings.getStanding());
                    currentMatchBaseball.setTournamentStanding(allStandings.getTournament());
                    currentMatchBaseball.setTournamentRoundStandingsList(allStandings.getConferenceTournamentStandingsList().get(0).getTournamentRoundStandingsList());
                    if (currentMatchBaseball.getMatch() == null) {
                        currentMatchBaseball.setMatch(match);
                    }
                    break;
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("matchStandingsShowView onInfoReceptionComplete");
            removeAllLoadingScreens();
            // The standings presenter is destroyed once its reception completes.
            standingsByLeaguePresenter.destroy();
            // The first completion starts the one-time league lookup, guarded by
            // matchFillingStarted. Once filling has finished, later completions refresh the sport
            // view directly. Otherwise, while filling is in progress or realm is unavailable, the
            // refresh is deferred through updateMatchStandingsLater.
            if (!matchFillingStarted && realmLeagueSimplePresenter != null && realm != null && !realm.isClosed()) {
                matchFillingStarted = true;
                List<Integer> leagueIds = new ArrayList<>();
                leagueIds.add(match.getLeague());
                // The second argument marks the source: 3 comes from the standings callback, while
                // the info callback passes 1.
                getLeagueFromRealmLeagueSimpleForMatches(leagueIds, 3);

            }else if (matchFillingFinishedOnce && realmLeagueSimplePresenter != null && realm != null && !realm.isClosed()){
                switch (infoSportType) {
                    case 1:
                        updateMatchFootballInfo(currentMatchFootball, 3);
                        break;
                    case 23:
                        updateMatchBasketballInfo(currentMatchBasketball, 3);
                        break;
                    case 26:
                        updateMatchBaseballInfo(currentMatchBaseball, 3);
                        break;
                }
            }else{
                updateMatchStandingsLater = true;
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            Timber.w("matchStandingsShowView onErrorWhileReceivingInfo: %s", e.toString());
            // Failures while handling the error are logged to Crashlytics rather than thrown out
            // of the callback.
            try{
                removeAllLoadingScreens();

                // The standings fragment is told about the error only if it exists and really is a
                // StandingsFragment. The null data with e selects its error display.
                if (doesFragmentExist(standingsFragmentIndex) && myFragments[standingsFragmentIndex] instanceof StandingsFragment) {
                    ((StandingsFragment) myFragments[standingsFragmentIndex]).setParamsForNotConnectedLayoutInMatch();
                    ((StandingsFragment) myFragments[standingsFragmentIndex]).updateInfo(null, null, null, e);
                }

                // The ternary tests for SocketTimeoutException first, so the RetrofitException
                // casts are reached only when e is one. Codes reported are 900 for a timeout, 800
                // for a network error, 502 for a JSON error, and otherwise the HTTP response code.
                if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> mapToSendWithEvent = new ArrayMap<>();
                    mapToSendWithEvent.put("val_int",
                            String.valueOf(e instanceof SocketTimeoutException ? 900 :
                            (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                            ((((RetrofitException) e).getKind() == RetrofitException.Kind.JSON) ? 502 :
                                    ((RetrofitException) e).getResponse().code()))));
                    sendRegularEvent("FAI01", mapToSendWithEvent);
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }
    };

    ShowInfoView<MatchInfoAllAndMatch> matchInfoAllShowView = new ShowInfoView<MatchInfoAllAndMatch>() {

        // This holds the info from the latest delivery for use in the sport switch.
        MatchInfo tempMatchInfo;

        @Override
        public void onInfoReceived(MatchInfoAllAndMatch matchInfoAllAndMatch) {
            Timber.d("matchInfoAllShowView onInfoReceived");
            tempMatchInfo = matchInfoAllAndMatch.getInfo();

            if(!matchReceived) {
                matchReceived = true;
                match = matchInfoAllAndMatch.getMatch();
                match.setId(infoId);
                match.setSport(infoSportType);
            }else{
                UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match, matchInfoAllAndMatch.getMatch());
            }

            // status_type is read from the incoming match, not from the merged `match`.
            status_type = matchInfoAllAndMatch.getMatch().getStatus_type();

            switch (infoSportType) {
                case 1:
                    if (currentMatchFootball.getMatch() == null) {
                        currentMatchFootball.setMatch(match);
                    }
                    currentMatchFootball.setInfo(tempMatchInfo);
                    currentMatchFootball.setRecentvs(matchInfoAllAndMatch.getRecentvs());
                    currentMatchFootball.setTeam1(matchInfoAllAndMatch.getTeam1());
                    currentMatchFootball.setTeam2(matchInfoAllAndMatch.getTeam2());
                    break;
                case 23:
                    if (currentMatchBasketball.getMatch() == null) {
                        currentMatchBasketball.setMatch(match);
                    }
                    currentMatchBasketball.setInfo(tempMatchInfo);
                    currentMatchBasketball.setRecentvs(matchInfoAllAndMatch.getRecentvs());
                    currentMatchBasketball.setTeam1(matchInfoAllAndMatch.getTeam1());
                    currentMatchBasketball.setTeam2(matchInfoAllAndMatch.getTeam2());
                    break;
                case 26:
                    if (currentMatchBaseball.getMatch() == null) {
                        currentMatchBaseball.setMatch(match);
                    }
                    currentMatchBaseball.setInfo(tempMatchInfo);
                    currentMatchBaseball.setRecentvs(matchInfoAllAndMatch.getRecentvs());
                    currentMatchBaseball.setTeam1(matchInfoAllAndMatch.getTeam1());
                    currentMatchBaseball.setTeam2(matchInfoAllAndMatch.getTeam2());
                    break;
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("matchInfoAllShowView onInfoReceptionComplete");
            removeAllLoadingScreens();

            // When realm is null or closed, this path neither refreshes nor sets
            // updateMatchInfoLater. The standings path defers in that case instead.
            if (realm != null && !realm.isClosed()) {
                if (!matchFillingStarted && realmLeagueSimplePresenter != null) {
                    matchFillingStarted = true;
                    List<Integer> leagueIds = new ArrayList<>();
                    leagueIds.add(match.getLeague());
                    getLeagueFromRealmLeagueSimpleForMatches(leagueIds, 1);

                }else if (matchFillingFinishedOnce && realmLeagueSimplePresenter != null){
                    switch (infoSportType) {
                        case 1:
                            updateMatchFootballInfo(currentMatchFootball, 1);
                            break;
                        case 23:
                            updateMatchBasketballInfo(currentMatchBasketball, 1);
                            break;
                        case 26:
                            updateMatchBaseballInfo(currentMatchBaseball, 1);
                            break;
                    }
                }else{
                    updateMatchInfoLater = true;
                }
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                Timber.w("matchInfoAllShowView onErrorWhileReceivingInfo: %s", e.toString());
                removeAllLoadingScreens();
                onConnectionDisconnected(infoSportType, 1, e);

                if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> mapToSendWithEvent = new ArrayMap<>();
                    mapToSendWithEvent.put("val_int",
                            String.valueOf(e instanceof SocketTimeoutException ? 900 :
                            (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                            ((((RetrofitException) e).getKind() == RetrofitException.Kind.JSON) ? 502 :
                                    ((RetrofitException) e).getResponse().code()))));
                    sendRegularEvent("FAI01", mapToSendWithEvent);
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }
    };

    ShowInfoView<List<Injury>> showInjuriesMatchFromWebView = new ShowInfoView<List<Injury>>() {
        @Override
        public void onInfoReceived(List<Injury> injuries) {
            Timber.d("showInjuriesMatchFromWebView onInfoReceived");
            List<Injury> awayInjury = new ArrayList<>();
            List<Injury> homeInjury = new ArrayList<>();

            // Injuries are split by team id: team1 goes to home and team2 to away. Injuries of any
            // other team are dropped.
            for (int i = 0; i < injuries.size(); i++) {
                Injury temp_injury = injuries.get(i);
                if (temp_injury.getTeam() == match.getTeam1()) {
                    homeInjury.add(temp_injury);
                } else if (temp_injury.getTeam() == match.getTeam2()) {
                    awayInjury.add(temp_injury);
                }
            }
            // A null error argument marks this as successful data for the injuries fragment.
            BaseServerData<CoInServerData> serverData = createMatchInjuriesServerData(homeInjury, awayInjury, match.getHome_team_mid_name(), match.getAway_team_mid_name(), null);

            getCoInFragHandler().updateNonUiThread(serverData);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("showInjuriesMatchFromWebView onInfoReceptionComplete");
            removeAllLoadingScreens();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                Timber.w("showInjuriesMatchFromWebView onErrorWhileReceivingInfo: " + e.toString());

                removeAllLoadingScreens();
                // Error data is sent only when an InjuriesFragment is present at its index.
                if (doesFragmentExist(injuriesFragmentIndex) && myFragments[injuriesFragmentIndex] instanceof InjuriesFragment) {
                    BaseServerData<CoInServerData> serverData = createMatchInjuriesServerData(null, null, null, null, e);
                    getCoInFragHandler().updateNonUiThread(serverData);
                }
                Timber.d(TAG, e.toString());

                if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    ArrayMap<String, String> mapToSendWithEvent = new ArrayMap<>();
                    mapToSendWithEvent.put("val_int",
                            String.valueOf(e instanceof SocketTimeoutException ? 900 :
                            (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                            ((((RetrofitException) e).getKind() == RetrofitException.Kind.JSON) ? 502 :
                                    ((RetrofitException) e).getResponse().code()))));
                    sendRegularEvent("FAI01", mapToSendWithEvent);
                }
            }catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    };

    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;

    @Inject
    StandingsByLeaguePresenter standingsByLeaguePresenter;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    /**
     * Method references bound to this activity, for posting as delayed tasks.
     */
    Runnable loadNativeAdRunnable = this::loadNative;

    Runnable waitForTeamImagesInMatchCards = this::createMatchBitmapToShare;
    //----------------------------SetupMatchPushPreferencesFuncs----------------------------------------//
    String matchStartDate;
    /**
     * These hold the arguments passed to the push-preference update once team names are stored.
     */
    int matchTeam1Id, matchTeam2Id;
    ShowInfoView<List<RealmTeamSimple2>> teamNamePresenterForMatchPushPreferenceIntent = new ShowInfoView<List<RealmTeamSimple2>>() {

        @Override
        public void onInfoReceived(List<RealmTeamSimple2> realmTeamSimple2s) {
            // Received team rows are stored in realm before the push-preference intent is sent on
            // completion.
            realmTeamSimplePresenter.putRealmTeamSimple2(realmTeamSimple2s, realm);
        }

        @Override
        public void onInfoReceptionComplete() {
            // The follow button is re-enabled on completion and on error, so it is never left
            // unclickable after a request.
            if (followThisEntity != null) {
                followThisEntity.setClickable(true);
            }

            sendAdjustMatchPushPreferenceIntentAndUpdateUserPreference(matchTeam1Id, matchTeam2Id, matchStartDate);
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {
                if (followThisEntity != null) {
                    followThisEntity.setClickable(true);
                }
            }catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    };
    //----------------------------SetupMatchPushPreferencesFuncs----------------------------------------//

    //----------------------------UpdateUserPreference----------------------------------------//
    ShowInfoView<UserPreference> updateUserPreferenceView = new ShowInfoView<UserPreference>() {
        @Override
        public void onInfoReceived(UserPreference userPreference) {
            // Following is offered only for non-zero infoType or a followable league category.
            // Otherwise the follow button is removed.
            if (infoType != 0 ||
                    Utils.isOneOfTheFollowableLeagueCategories(leagueCategory, infoSportType)) {
                // A null preference leaves the icon and isThisFollowed unchanged.
                if (userPreference != null) {
                    // This toggles the state. A followed entity gets the "off" icon and is marked
                    // unfollowed, and the reverse for one not followed.
                    if (isThisFollowed) {
                        Drawable resourceId = GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_off);
                        // With takeoutHomeIcon the follow icon is drawn on the home-navigation
                        // image instead of the follow image.
                        if (takeoutHomeIcon) {
                            navigateToMainActivityImage.setImageDrawable(resourceId);
                        } else {
                            followThisEntityImage.setImageDrawable(resourceId);
                        }
                        isThisFollowed = false;
                    } else {
                        Drawable resourceId = GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on);
                        if (takeoutHomeIcon) {
                            navigateToMainActivityImage.setImageDrawable(resourceId);
                        } else {
                            followThisEntityImage.setImageDrawable(resourceId);
                        }
                        isThisFollowed = true;
                    }
                }
            } else {
                removeFollowingsButton();
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            // Team ids are saved after every completed reception, including when the preference
            // was null.
            realmUserPreferenceSimplePresenter.saveUserPreferencesTeamIds(realm, 1, context);
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {

        }
    };
    //----------------------------UpdateUserPreference----------------------------------------//

}
