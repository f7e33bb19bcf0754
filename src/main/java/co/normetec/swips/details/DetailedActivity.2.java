package co.normetec.swips.details;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.presenters.FillTeamNamesInFeedNewPresenter;
import co.normetec.domain.presenters.PlayerListOfATeamFromWebPresenter;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.domain.presenters.TransferListPresenter;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.domain.presenters.VideoListPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.ShowInfoViewForFragmentCallTypeDataAndIsPartial;
import co.normetec.domain.views.ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoFrag;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.scores.ScoresMemento;
import co.normetec.swips.main.transfer.TransferMemento;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.TeamsNamesFromWebPresenter;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;

import java.net.SocketTimeoutException;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Detail screen hosting the fragments in myFragments. Setup runs as queued steps on uiHandler, and
 * the presenter callbacks below feed the roster and scores fragments.
 */
public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {
    Fragment[] myFragments;
    public View vBottomSheetDialog;
    private Unbinder unbinder;
    @BindView(R.id.toolbarLayout)
    ConstraintLayout toolbarLayout;
    @BindView(R.id.toolbarAndHeaderLayout)
    FrameLayout toolbarAndHeaderLayout;
    @BindView(R.id.vAnonymousPost)
    public View vAnonymousPost;
    PopupWindow videoWarningPopupWindow;
    ScoresMemento scoresMemento;
    NvMemento videoMemento;
    TransferMemento transferMemento;
    ConstraintLayout timeLayout;
    LinearLayout timeLayoutTopEmptySpace;
    LinearLayout timeLayoutBottomEmptySpace;

    /**
     * Positions in myFragments. rosterFragmentIndex is compared with -1 before use.
     */
    int scheduleFragmentIndex;
    int transferFragmentIndex;
    int videosFragmentIndex;
    int rosterFragmentIndex;

    /**
     * Holds a scores feed between onInfoReceived and onInfoReceptionComplete while its team names
     * are still missing. It is null otherwise.
     */
    FeedNew scoresFeedNewForUnfilledNames;
    FeedNew unfilledTeamNamesFeedNew;
    @Inject
    FillTeamNamesInFeedNewPresenter fillTeamNamesInFeedNewPresenter;
    @Inject
    Context context;
    /**
     * True while a scores feed is waiting for team names. It is reset whenever a complete feed
     * arrives.
     */
    boolean fillingUnfilledTeamNamesForScoresAtTheMoment;
    String userAgent;
    public String appLang;
    String locale;
    String id;
    public int leagueCategory;
    int themeType;
    float xDpi;
    String position = "";


    boolean teamPlayerInfoReceived;
    boolean teamStandingsInfoReceived;
    boolean transferCalledBefore;
    boolean videoCalledBefore;
    boolean updateMatchAllLater;
    boolean updateMatchInfoLater;
    boolean updateMatchStandingsLater;
    boolean uploadTeamLogoLater;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    TeamsNamesFromWebPresenter teamNamesFromWebPresenter;
    boolean teamNamesEnteredInMatchDetailForumFragment;

    public Team team;
    @Inject
    TeamPresenter teamPresenter;
    boolean isNationalFoTeam = false;
    float innerRadiusOfCircularProgressbarInDp = 14.0f;

    @Inject
    PlayerListOfATeamFromWebPresenter playerListOfATeamFromWebPresenter;
    ShowInfoView<List<Player>> teamPlayerShowInfoView = new ShowInfoView<List<Player>>() {
        @Override
        public void onInfoReceived(List<Player> playerArrayListFromWeb) {
            Timber.d("teamPlayerShowInfoView onInfoReceived");
            // The player list goes to the roster fragment only when rosterFragmentIndex is not -1.
            if (rosterFragmentIndex != -1) {
                getTeRoFragHandler().updateNonUiThread(createTeRoServerData(playerArrayListFromWeb, team.getIs_national()>0?true:false, Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTeamPage(leagueCategory), null));
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("teamPlayerShowInfoView onInfoReceptionComplete");
            removeAllLoadingScreens();
            // The roster counts as received, and the presenter is destroyed, only while a team is
            // set and realm is open.
            if(team!=null && realm!=null && !realm.isClosed()) {
                teamPlayerInfoReceived = true;
                playerListOfATeamFromWebPresenter.destroy();
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e) {
            try {

                Timber.w("teamPlayerShowInfoView onErrorWhileReceivingInfo: " + e.toString());
                removeAllLoadingScreens();
                // The roster fragment receives a null list with the error so it can show a failed
                // state.
                if(doesFragmentExist(rosterFragmentIndex) && myFragments[rosterFragmentIndex] instanceof TeRoFrag){
                    getTeRoFragHandler().updateNonUiThread(createTeRoServerData(null, false, false, e));
                }

                // Only timeouts and recoverable Retrofit errors are reported, and the cast to
                // RetrofitException is reached only after the timeout check fails.
                if(e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())){
                    ArrayMap<String, String> additionalParameters = new ArrayMap<>();
                    // 900: timeout, 800: network, 502: malformed JSON, otherwise the HTTP status code
                    int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK) ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON) ? 502 : ((RetrofitException) e).getResponse().code();
                    additionalParameters.put("val_int", String.valueOf(errorCode));
                    sendRegularEvent("FAI01", additionalParameters);
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    };

    boolean firstTime=false;
    int firstTimeCounter=0;

    boolean isOnCreate=false;
    boolean isMatchHeaderLaidOut = false;
    float absoluteOffsetChangedRateToRedraw = 0.0f;
    int absoluteOffsetToRedraw = 0;
    int currentAppbarLayoutOffset = 0;
    @Inject
    UpdateUserPreferencePresenter updateUserPreferencePresenter;
    @Inject
    TransferListPresenter transferListPresenter;

    @Inject
    VideoListPresenter videoListPresenter;

    boolean matchHeaderCompressed = false;

    int mHeaderState = 1;

    private boolean playerStatActive = false;
    private boolean playerInfoActive = false;

    // Runs the screen's setup steps on the main thread, one per message
    private Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case RUN_GET_INTENT_VALUE:
                    getIntentValue();
                    break;
                case RUN_SET_INIT_VALUE:
                    setInitValue();
                    break;
                case RUN_SET_PREF_VALUE:
                    setPrefValue();
                    break;
                case RUN_SET_INIT:
                    setInit();
                    break;
                case RUN_SET_INIT_COMPONENT_VIEW:
                    setInitComponentView();
                    break;
                case RUN_SET_HEADER_VIEW:
                    setHeaderView();
                    break;
                case RUN_SET_ON_RESUME:
                    setOnResume();
                    break;
                case RUN_SET_FRAGMENT:
                    setFragment();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * These codes are only matched as msg.what in uiHandler, so they must stay distinct. The
     * numbers themselves carry no meaning.
     */
    private static final int RUN_GET_INTENT_VALUE = 1001;
    private static final int RUN_SET_INIT_VALUE = 1002;
    private static final int RUN_SET_PREF_VALUE = 1003;
    private static final int RUN_SET_INIT = 1004;
    private static final int RUN_SET_INIT_COMPONENT_VIEW = 1005;
    private static final int RUN_SET_HEADER_VIEW = 1006;
    private static final int RUN_SET_FRAGMENT = 1007;
    private static final int RUN_SET_ON_RESUME = 1008;

    /**
     * The steps are queued back to back on the main-thread handler, so they run in exactly this
     * order, each starting after the previous one returns. Later steps can rely on values set by
     * earlier ones. RUN_SET_ON_RESUME is not part of this chain and is sent only by
     * onResumeRunnable.
     */
    private Runnable uiHandlerRunnable = () -> {
        uiHandler.sendEmptyMessage(RUN_GET_INTENT_VALUE);

        uiHandler.sendEmptyMessage(RUN_SET_INIT_VALUE);

        uiHandler.sendEmptyMessage(RUN_SET_PREF_VALUE);

        uiHandler.sendEmptyMessage(RUN_SET_INIT);

        uiHandler.sendEmptyMessage(RUN_SET_INIT_COMPONENT_VIEW);

        uiHandler.sendEmptyMessage(RUN_SET_HEADER_VIEW);

        uiHandler.sendEmptyMessage(RUN_SET_FRAGMENT);
    };

    private Runnable onResumeRunnable = () -> uiHandler.sendEmptyMessage(RUN_SET_ON_RESUME);

    boolean showAdsWhenRecreatingView = true;

    ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew> scoresShowInfoView = new ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew>() {
        @Override
        public void onInfoReceived(FeedNew feedNew) {
            Timber.d("scoresShowInfoView onInfoReceived");
            if (!feedNew.getUnfoundTeamIds().equals("")) {
                // Some team names are missing; they are filled in once reception completes
                fillingUnfilledTeamNamesForScoresAtTheMoment = true;
                // A first call (status -2) uses the processed fixtures when there are any.
                // Otherwise the raw fixtures are the list whose missing names get filled.
                if (feedNew.getStatus() == -2 && feedNew.getProcessedFixturesForFirstCall() != null && !feedNew.getProcessedFixturesForFirstCall().isEmpty()) {
                    feedNew.setVaryingInfoListForUnfilledTeamNames(feedNew.getProcessedFixturesForFirstCall());
                } else {
                    feedNew.setVaryingInfoListForUnfilledTeamNames((List) feedNew.getFixtures());
                }
                // The feed is kept until onInfoReceptionComplete starts the name lookup. Nothing
                // is saved or drawn until fillMissingTeamNamesShowInfoView receives the result.
                scoresFeedNewForUnfilledNames = feedNew;
            } else {
                fillingUnfilledTeamNamesForScoresAtTheMoment = false;
                scoresFeedNewForUnfilledNames = null;
                removeAllLoadingScreens();
                if (isScoresMementoReady()) {
                    scoresMemento.setRetrievingNormalFeedItems(false);
                    List<VaryingInfo> allLeagueMatchesAndAds;
                    // Status -2 is the first call: the whole list is saved as the starting list
                    // and drawn in full.
                    if (feedNew.getStatus() == -2) {
                        scoresMemento.saveFirstVaryingInfoList(feedNew.getProcessedFixturesForFirstCall(), feedNew.getNumPastElements(), feedNew.getNumFutureElements(), 2, feedNew.getNumPastElements());
                        allLeagueMatchesAndAds = scoresMemento.getAllLeagueMatchesAndAds();
                    } else {
                        // Status -1 saves with type 3 and any other non-first status saves with
                        // type 1. numAdded is the sum of both counts in the returned pair. For a
                        // pair of (5, 1) that gives 6: status -1 draws subList(0, 6) from the
                        // head, and otherwise a 40-item list draws subList(34, 40) from the tail.
                        int saveType = feedNew.getStatus() == -1 ? 3 : 1;
                        Pair pair = scoresMemento.saveMoreVaryingInfo(feedNew.getFixtures(), feedNew.getStatus(), 0, saveType, -1, getAdType(0));
                        int numAdded = (Integer) pair.first + (Integer) pair.second;
                        allLeagueMatchesAndAds = feedNew.getStatus() == -1
                                ? scoresMemento.getAllLeagueMatchesAndAds().subList(0, numAdded)
                                : scoresMemento.getAllLeagueMatchesAndAds().subList(scoresMemento.getAllLeagueMatchesAndAds().size() - numAdded, scoresMemento.getAllLeagueMatchesAndAds().size());
                    }
                    if (isScoresFragmentReady()) {
                        drawFixturesElements(true, allLeagueMatchesAndAds, feedNew.getStatus());
                    }
                }
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("scoresShowInfoView onInfoReceptionComplete");
            removeAllLoadingScreens();
            // Only when onInfoReceived found missing team names. The lookup reuses the feed stored
            // then, and its subscription goes to the disposable manager with the screen's other
            // calls.
            if (fillingUnfilledTeamNamesForScoresAtTheMoment) {
                fillTeamNamesInFeedNewPresenter.attachView(fillMissingTeamNamesShowInfoView, true);
                getDisposableManager().add(fillTeamNamesInFeedNewPresenter.getUnfilledTeamNamesInFeedNew(scoresFeedNewForUnfilledNames, userAgent, id, locale, appLang, false));
            }
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int fragmentIndex, int callType, boolean isPartial) {
            try {
                Timber.w("scoresShowInfoView onErrorWhileReceivingInfo: %s", e.toString());
                removeAllLoadingScreens();
                if (isScoresMementoReady()) {
                    scoresMemento.setRetrievingNormalFeedItems(false);
                }
                // && binds tighter than ||, so fragment readiness gates only the timeout and
                // offline case. A recoverable RetrofitException enters this branch whether or not
                // the fragment is ready, which is why each fragment call below checks readiness
                // again.
                if ((e instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context)) && isScoresFragmentReady()
                        || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    try {
                        // A failed first call (-2) shows only the not-connected layout. A failed
                        // -1 or 1 call is recorded in the memento and handed over as an
                        // ExtraCallFailed carrying the schedule fragment index and spinner index
                        // -1.
                        if (callType != -1 && callType != 1) {
                            if (callType == -2 && isScoresFragmentReady()) {
                                ((ScoresFragment) myFragments[fragmentIndex]).showNotConnectedLayout(callType, null);
                            }
                        } else {
                            if (isScoresMementoReady()) {
                                scoresMemento.setLastPastOrFutureCallFailed(callType);
                            }
                            if (isScoresFragmentReady()) {
                                ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                                extraCallFailed.setStatus(callType);
                                extraCallFailed.setFragmentIndex(scheduleFragmentIndex);
                                extraCallFailed.setSpinnerIndex(-1);
                                ((ScoresFragment) myFragments[fragmentIndex]).showNotConnectedLayout(callType, extraCallFailed);
                            }
                        }
                        // Only calls that enter this branch are reported as FAI01 events, using
                        // the same error codes as the roster callback.
                        ArrayMap<String, String> additionalParameters = new ArrayMap<>();
                        // 900: timeout, 800: network, 502: malformed JSON, otherwise the HTTP status code
                        int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK) ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON) ? 502 : ((RetrofitException) e).getResponse().code();
                        additionalParameters.put("val_int", String.valueOf(errorCode));
                        sendRegularEvent("FAI01", additionalParameters);
                    } catch (Exception exception) {
                        Timber.e(exception.toString());
                    }
                }
                removeAllLoadingScreens();
            } catch (Exception exception) {
                Timber.e(exception);
                Crashlytics.logException(exception);
            }
        }
    };

    ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew> fillMissingTeamNamesShowInfoView = new ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew>() {
        @Override
        public void onInfoReceived(FeedNew feedNew) {
            Timber.d("fillMissingTeamNamesShowInfoView onInfoReceived");
            // Missing names are first filled from realm at the unfound indices. The list is then
            // saved and drawn just as in scoresShowInfoView.
            realmTeamSimplePresenter.fillUnfilledTeamsInFeedNew(feedNew.getUnfoundTeamIndices(), feedNew.getVaryingInfoListForUnfilledTeamNames(), realm, appLang);
            if (isScoresMementoReady()) {
                scoresMemento.setRetrievingNormalFeedItems(false);
                List<VaryingInfo> allLeagueMatchesAndAds;
                if (feedNew.getStatus() == -2) {
                    scoresMemento.saveFirstVaryingInfoList(feedNew.getVaryingInfoListForUnfilledTeamNames(), feedNew.getNumPastElements(), feedNew.getNumFutureElements(), 2, feedNew.getNumPastElements());
                    allLeagueMatchesAndAds = scoresMemento.getAllLeagueMatchesAndAds();
                } else {
                    // Same save rule as the scores callback: status -1 saves with type 3 at the
                    // head, any other status with type 1 at the tail, and only the numAdded new
                    // entries are drawn.
                    int saveType = feedNew.getStatus() == -1 ? 3 : 1;
                    Pair pair = scoresMemento.saveMoreVaryingInfo((List<LeagueMatch>) (List) feedNew.getVaryingInfoListForUnfilledTeamNames(), feedNew.getStatus(), 0, saveType, -1, getAdType(2));
                    int numAdded = (Integer) pair.first + (Integer) pair.second;
                    allLeagueMatchesAndAds = feedNew.getStatus() == -1
                            ? scoresMemento.getAllLeagueMatchesAndAds().subList(0, numAdded)
                            : scoresMemento.getAllLeagueMatchesAndAds().subList(scoresMemento.getAllLeagueMatchesAndAds().size() - numAdded, scoresMemento.getAllLeagueMatchesAndAds().size());
                }
                if (isScoresFragmentReady()) {
                    drawFixturesElements(true, allLeagueMatchesAndAds, feedNew.getStatus());
                }
            }
            removeAllLoadingScreens();
        }

        // Nothing to do here, since saving and drawing already happen in onInfoReceived.
        @Override
        public void onInfoReceptionComplete() {
            Timber.d("fillMissingTeamNamesShowInfoView onInfoReceptionComplete");
        }

        // Same error handling as scoresShowInfoView, except that no FAI01 event is sent.
        @Override
        public void onErrorWhileReceivingInfo(Throwable e, int spinnerIndex, int fragmentIndex, int callType, boolean isPartial) {
            try {
                Timber.w("fillMissingTeamNamesShowInfoView onErrorWhileReceivingInfo: %s", e.toString());
                removeAllLoadingScreens();
                if (isScoresMementoReady()) {
                    scoresMemento.setRetrievingNormalFeedItems(false);
                }
                if ((e instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context)) && isScoresFragmentReady()
                        || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
                    try {
                        if (callType != -1 && callType != 1) {
                            if (callType == -2 && isScoresFragmentReady()) {
                                ((ScoresFragment) myFragments[fragmentIndex]).showNotConnectedLayout(callType, null);
                            }
                        } else {
                            if (isScoresMementoReady()) {
                                scoresMemento.setLastPastOrFutureCallFailed(callType);
                            }
                            if (isScoresFragmentReady()) {
                                ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                                extraCallFailed.setStatus(callType);
                                extraCallFailed.setFragmentIndex(scheduleFragmentIndex);
                                extraCallFailed.setSpinnerIndex(-1);
                                ((ScoresFragment) myFragments[fragmentIndex]).showNotConnectedLayout(callType, extraCallFailed);
                            }
                        }
                    } catch (Exception exception) {
                        Timber.e(exception.toString());
                    }
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    };

}
