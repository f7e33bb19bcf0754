package co.normetec.swips.main;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.presenters.MatchesByIdPresenter;
import co.normetec.domain.presenters.NewsListPresenter;
import co.normetec.domain.presenters.VideoListPresenter;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.AdState;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.board.PostsAndCommentsCareTaker;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.newsandvideos.NvCareTaker;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.main.scores.ScoresCareTaker;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.scores.ScoresMemento;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hosts the tabbed fragments and drives their downloads. State for each tab is kept in a
 * caretaker, indexed by fragment index. Which content is live is gated by spinnerIndex: scores run
 * only when it is 1, news only when it is 2, and videos only when it is 3.
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, BaseView, GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface, ClearPopupViewInterface {

    @BindView(co.normetec.swips.R.id.mainActivityViewPager)
    MyViewPager mainActivityViewPager;
    @BindView(co.normetec.swips.R.id.preloadViewLayout)
    RelativeLayout preloadViewLayout;
    @Inject
    MatchesByIdPresenter matchesByIdPresenter;

    @Inject
    NewsListPresenter newsListPresenter;

    @Inject
    VideoListPresenter videoListPresenter;
    List<Info> favoriteLeagues;
    List<Info> favoriteTeams;
    List<Info> favoritePlayers;
    List<FeedsFragment> myFeedFragments;
    ScoresFragment[] scoresFragments;
    NvFrag[] videosFragments;
    NvFrag[] newsFragments;
    TeamBoardFragment[] teamBoardFragments;
    String locale;
    PostsAndCommentsCareTaker postsAndCommentsCareTaker;
    ScoresCareTaker scoresCareTaker;
    NvCareTaker nvCareTaker;
    NvCareTaker newsCareTaker;
    int spinnerIndex;
    boolean pauseAnyScoreDownload;
    @Inject
    SubscribeOn subscribeOn;
    @Inject
    ObserveOn observeOn;
    String userAgent;
    String userId;
    @Inject
    SharedPreferences pref;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    /**
     * Returns true if any favorite list is non-empty or there are realm preferences of info type
     * 5. Returns false when there are none, or when the lookup throws.
     */
    public boolean isThereAnyUserPref() {

        boolean res = false;

        try {
            // Short-circuit evaluation means realm is queried only when all three favorite lists
            // are null or empty.
            if (DomainUtils.isNullOrEmptyList(favoriteLeagues) && DomainUtils.isNullOrEmptyList(favoriteTeams) && DomainUtils.isNullOrEmptyList(favoritePlayers) &&
                    realmUserPreferenceSimplePresenter.getRealmUserPreferencesOfCertainInfoType(realm, 5).isEmpty()) {
                // No preferences at all
                return res;
            }

            res = true;
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

        return res;
    }

    public void removeProgressLayout() {

        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.GONE);
        }

    }

    public void showProgressLayout() {


        if (preloadViewLayout != null) {
            preloadViewLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Type 0 is a feed fragment and type 1 is a scores fragment. For scores, the overlay stays up
     * while a normal retrieval is still running. Any other type, or a fragment that is not
     * resumed, simply hides it.
     */
    private void removeAllLoadingScreens(int type, int index) {

        if (type == 0 && checkIfFeedFragmentReadyAndResumed(index)) {
            removeProgressLayout();
            myFeedFragments.get(index).removeSwipeRefreshLayoutRefreshingStatus();
        } else if (type == 1 && checkIfScoresFragmentReadyAndResumed(index)) {
            if (checkIfScoresCareTakerIsReady(index)) {
                ScoresMemento m = scoresCareTaker.getByIndex(index);
                if (!m.isRetrievingNormalFeedItems()) {
                    removeProgressLayout();
                }
            } else {
                removeProgressLayout();
            }
        } else {
            removeProgressLayout();
        }
    }

    /**
     * These checks bound and null-check the index before the array or list is read, so a negative
     * or too-large index returns false. The caretaker checks do no bounds check of their own.
     */
    private boolean checkIfFeedFragmentReady(int index) {
        return myFeedFragments != null && index < myFeedFragments.size() && index >= 0 && myFeedFragments.get(index) != null;
    }

    private boolean checkIfFeedFragmentReadyAndResumed(int index) {
        return checkIfFeedFragmentReady(index) && myFeedFragments.get(index).isResumed();
    }

    private boolean checkIfScoresFragmentReady(int index) {
        return scoresFragments != null && index < scoresFragments.length && index >= 0 && scoresFragments[index] != null;
    }

    private boolean checkIfScoresFragmentReadyAndResumed(int index) {
        return checkIfScoresFragmentReady(index) && scoresFragments[index].isResumed();
    }

    private boolean checkIfScoresCareTakerIsReady(int index) {
        return scoresCareTaker != null && scoresCareTaker.getByIndex(index) != null;
    }

    private boolean checkIfVideosFragmentReady(int index) {
        return videosFragments != null && index < videosFragments.length && index >= 0 && videosFragments[index] != null;
    }

    private boolean checkIfVideosFragmentReadyAndResumed(int index) {
        return checkIfVideosFragmentReady(index) && videosFragments[index].isResumed();
    }

    private boolean checkIfVideoCareTakerIsReady(int index) {
        return nvCareTaker != null && nvCareTaker.getByIndex(index) != null;
    }

    private boolean checkIfNewsFragmentReady(int index) {
        return newsFragments != null && index < newsFragments.length && index >= 0 && newsFragments[index] != null;
    }

    private boolean checkIfNewsFragmentReadyAndResumed(int index) {
        return checkIfNewsFragmentReady(index) && newsFragments[index].isResumed();
    }

    private boolean checkIfNewsCareTakerIsReady(int index) {
        return newsCareTaker != null && newsCareTaker.getByIndex(index) != null;
    }

    private boolean checkIfTeamBoardFragmentReady(int index) {
        return teamBoardFragments != null && index < teamBoardFragments.length && index >= 0 && teamBoardFragments[index] != null;
    }

    private boolean checkIfTeamBoardFragmentReadyAndResumed(int index) {
        return checkIfTeamBoardFragmentReady(index) && teamBoardFragments[index].isResumed();
    }

    private boolean checkIfTeamBoardCareTakerIsReady(int index) {
        return postsAndCommentsCareTaker != null && postsAndCommentsCareTaker.getByIndex(index) != null;
    }

    /**
     * A refresh, or an empty cache, triggers a full download. Direction -1 or 1 pages older or
     * newer data. Any other value redraws the cached list first, so it stays visible, and then
     * starts a partial update.
     */
    public void showSavedScoresOrDownloadMore(int index, boolean isRefreshing, int scrollDirection, boolean isFirstTimeAfterResume, String initSelectedDate) {

        try {
            // Nothing happens unless the scores tab is selected, the fragment and its memento
            // exist and the fragment is resumed, and score downloads are not paused.
            if ((!checkIfScoresCareTakerIsReady(index) || spinnerIndex != 1 || mainActivityViewPager == null || !checkIfScoresFragmentReady(index) || !checkIfScoresFragmentReadyAndResumed(index) || pauseAnyScoreDownload))
                return;

            ScoresMemento m = scoresCareTaker.getByIndex(index);
            // The overlay is shown before any branch runs. The download or draw path that follows
            // is what removes it.
            showProgressLayout();

            if (isRefreshing || m.getAllLeagueMatchesAndAds().isEmpty()) {
                downloadScores(index, true, -2, false, true, initSelectedDate);
            } else if (scrollDirection == -1 || scrollDirection == 1) {
                downloadScores(index, false, scrollDirection, false, false, null);
            } else {
                drawFixturesElements(index, false, m.getAllLeagueMatchesAndAds(), -2, false, 0, 0, 0, false);
                downloadScores(index, false, 0, true, isFirstTimeAfterResume, null);
            }
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    /**
     * scrollDirection is -2 for a full first load, -1 or 1 for paging from the first or last
     * cached match, and 0 for a partial update.
     */
    public void downloadScores(int index, boolean isRefreshing, int scrollDirection, boolean isPartialUpdateFeedItem, boolean isFirstTimeAfterResume, String initSelectedDate) {

        ScoresMemento m = scoresCareTaker.getByIndex(index);
        // Index 0 with no user preferences has nothing to fetch. The progress overlay is removed
        // here because the caller may already have shown it.
        if (m == null || (index == 0 && !isThereAnyUserPref())) {
            removeProgressLayout();
            return;
        }

        // This guard prevents duplicate requests. A normal retrieval in progress blocks every new
        // request, while a partial retrieval in progress blocks only another partial one. A
        // rejected paging request still ends the fragment's waiting state, with true for direction
        // -1 and false for 1, so its indicator does not wait for a response that will never come.
        if (m.isRetrievingNormalFeedItems() || (m.isRetrievingPartialUpdateFeedItems() && isPartialUpdateFeedItem)) { // A call is already in progress
            if (!isPartialUpdateFeedItem && checkIfScoresFragmentReady(index)) {
                ScoresFragment scoresFragment = scoresFragments[index];
                try {
                    if (scrollDirection == -1) {
                        scoresFragment.endWaiting(true);
                    } else if (scrollDirection == 1) {
                        scoresFragment.endWaiting(false);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
            return;
        }

        // Cached matches are cleared before a refresh, so the new results replace the list instead
        // of being added to it.
        if (isRefreshing) {
            m.removeAllPreviouslySavedLeagueMatchesAndAds();
            if (checkIfScoresFragmentReady(index)) {
                scoresFragments[index].makeTodayButtonInvisibleAndSetAbsYToZero();
                scoresFragments[index].removeEverythingBeforeRefresh();
            }
        }

        // The time cursor depends on the request. A refresh uses initSelectedDate, or else element
        // [1] of getStartAndEndLocalTimeInUTC2. A partial update uses the start of yesterday.
        // Paging with -1 uses the first cached match time, and any other direction uses the last.
        String dateTime;
        if (isRefreshing) {
            if (initSelectedDate != null) {
                dateTime = initSelectedDate;
            } else {
                dateTime = DomainUtils.getStartAndEndLocalTimeInUTC2()[1];
            }

        } else {
            if (isPartialUpdateFeedItem) {
                dateTime = DomainUtils.getBeginningOfYesterdayLocaltimeInUTC();
            } else {
                int mScrollDirection = scrollDirection;
                if (mScrollDirection == -1) {
                    dateTime = m.getFirstLeagueMatchTime(true);
                } else {
                    dateTime = m.getLastLeagueMatchTime(true);
                }
            }

        }

        String onGoingTime = "";
        // The flag set here is what the guard above checks. Any path that finishes or fails a
        // request must reset it, or later scores downloads for this index are refused.
        if (isPartialUpdateFeedItem) {
            m.setRetrievingPartialUpdateFeedItems(true);
            onGoingTime = m.getOnGoings();
        } else {
            m.setRetrievingNormalFeedItems(true);
        }

        // Index 0 sends -2 to the match service, and every other index sends -1.
        int scrollDirectionForMatchByIdService = index == 0 ? -2 : -1;

        // A refresh merges two requests. The first is the main fetch at dateTime. The second is a
        // partial ongoing update from the start of yesterday, with scroll direction 0. Both
        // subscribe on the subscribe scheduler and deliver results to scoresShowInfoView on the
        // observe scheduler.
        if (isRefreshing) {
            Timber.d("downloadScores first call started");
            String finalOnGoingTime = onGoingTime;
            String finalDateTime = dateTime;
            Observable newOb1 = this.matchesByIdPresenter.showMatchesByIdObservable(m.getUserPrefIds(), m.getMatchPrefs(), userAgent, userId, locale, false,
                    finalDateTime, DateUtilFuncs.getTimeZone(), 0, finalOnGoingTime, scrollDirection, scrollDirectionForMatchByIdService, isRefreshing, index, isFirstTimeAfterResume, isPartialUpdateFeedItem,
                    getAdType(0)
                    ).doOnNext(info -> {
                info.setCurrentFragmentIndex(index);
                info.setStartPartialTimer(isFirstTimeAfterResume);
                info.setPartialUpdate(isPartialUpdateFeedItem);
            });
            // doOnError runs its side effects and then passes the error on. Merge ends on the
            // first error, so a failed main fetch also ends the ongoing request, and the
            // subscriber's error callback still fires. The UI work is posted with runOnUiThread
            // because this callback can run on the subscribe scheduler's thread.
            getDisposableManager().add(Observable.merge(newOb1.doOnError((Consumer<Throwable>) throwable -> {
                Timber.w("Scores/Fixtures Call ERROR while merging: %s", throwable);
                try {
                    runOnUiThread(() -> {
                        removeAllLoadingScreens(1, index);
                        scoresFragments[index].hideLoadingOnly();
                        // On the refresh path, the retrieving flag is cleared here, which reopens
                        // downloadScores for this index after a failure.
                        if (checkIfScoresCareTakerIsReady(index)) {
                            if (isPartialUpdateFeedItem) {
                                m.setRetrievingPartialUpdateFeedItems(false);
                            } else {
                                m.setRetrievingNormalFeedItems(false);
                            }
                        }
                        if (checkIfScoresFragmentReadyAndResumed(index))
                            scoresFragments[index].showNotConnectedLayout(-2, null);
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }
            }).subscribeOn(this.subscribeOn.getScheduler()), this.matchesByIdPresenter.showMatchesByIdObservable(
                    m.getUserPrefIds(), m.getMatchPrefs(), userAgent, userId, locale, false,
                    DomainUtils.getBeginningOfYesterdayLocaltimeInUTC(), DateUtilFuncs.getTimeZone(), 0,
                    finalOnGoingTime, 0, scrollDirectionForMatchByIdService, false, index, isFirstTimeAfterResume, true, getAdType(0)
                    ).doOnNext(info -> {
                info.setCurrentFragmentIndex(index);
                info.setStartPartialTimer(isFirstTimeAfterResume);
                info.setPartialUpdate(true);
            }).onErrorResumeNext(observer -> {
                try {
                    Timber.w("OnGoing Call ERROR while merging: %s", observer);
                    runOnUiThread(() -> {
                        if (checkIfScoresFragmentReadyAndResumed(index))
                            scoresFragments[index].showOngoingFailedLayout();
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Timber.e(e);
                }
            }).subscribeOn(this.subscribeOn.getScheduler())).observeOn(this.observeOn.getScheduler()).subscribe(info -> scoresShowInfoView.onInfoReceived(info), throwable -> scoresShowInfoView.onErrorWhileReceivingInfo(throwable, index, scrollDirection, isPartialUpdateFeedItem), () -> scoresShowInfoView.onInfoReceptionComplete()));
        } else {
            // Outside a refresh, a single request goes through the presenter. Its results reach
            // scoresShowInfoView, which is attached just before the call.
            Timber.d("downloadScores non-first call started");
            matchesByIdPresenter.attachView(scoresShowInfoView);
            matchesByIdPresenter.showMatchesById(m.getUserPrefIds(), m.getMatchPrefs(), userAgent, userId, locale, false,
                    dateTime, DateUtilFuncs.getTimeZone(), 0, onGoingTime, scrollDirection, scrollDirectionForMatchByIdService, isRefreshing, index, isFirstTimeAfterResume, isPartialUpdateFeedItem,
                    getAdType(0));
        }
    }

    /**
     * If showReloadAdsLayout is true, new data arrived: direction -2 rebuilds the list from
     * vaInfos, and any other direction appends. If it is false, the list is rebuilt from the
     * memento only when the counts differ, and otherwise just the loading state is hidden.
     */
    public void drawFixturesElements(int index, boolean showReloadAdsLayout, List<VaryingInfo> vaInfos, int scrollDirection, boolean reloadSmartBannerAds, int replaceWholeListStartIndex, int replaceWholeListEndIndex, int eventAdStartPosition, boolean isTodayIncluded) {

        if (mainActivityViewPager != null && spinnerIndex == 1 && checkIfScoresFragmentReadyAndResumed(index) && checkIfScoresCareTakerIsReady(index)) {

            ScoresFragment scoresFragment = scoresFragments[index];
            ScoresMemento m = scoresCareTaker.getByIndex(index);
            MutableLiveData<AdState> adState = m.getAdState();

            removeAllLoadingScreens(1, index);

            if (showReloadAdsLayout) {
                if (scrollDirection == -2) {
                    scoresFragment.saveLeagueMatchesForTheFirstTime(vaInfos, m.getNumPastElementsAndAds(), m.getNumFutureElementsAndAds(), eventAdStartPosition, 0, isTodayIncluded, adState);
                } else {
                    try {
                        scoresFragment.saveMoreLeagueMatches(vaInfos, m.isNoMorePastElements(), m.isNoMoreFutureElements(), true, scrollDirection, replaceWholeListStartIndex, replaceWholeListEndIndex, m.isTodayIncluded());
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                }
            } else {

                // When the sizes are equal, rebuilding is skipped, which keeps the current list
                // and scroll position.
                if (vaInfos.size() != scoresFragment.getAllOriginal().size()) {
                    scoresFragment.saveLeagueMatchesForTheFirstTime(m.getAllLeagueMatchesAndAds(), m.getNumPastElementsAndAds(), m.getNumFutureElementsAndAds(), -1, 0, isTodayIncluded, adState);
                } else {
                    scoresFragment.hideLoadingOnly();
                }
                if (reloadSmartBannerAds) {
                    scoresFragment.removeAllTasksInTimerAndReloadNativeAds(0);
                }

            }

        } else {
            // Nothing is drawn here, but the loading screens are still cleared so the overlay does
            // not stay up.
            Timber.d("drawFixturesElements_spinnerIndex: %s", spinnerIndex);
            removeAllLoadingScreens(1, index);
            scoresFragments[index].hideLoadingOnly();
        }
    }

    /**
     * A partial update is applied only while the scores tab is selected and the fragment is
     * resumed. Otherwise it is dropped.
     */
    public void drawFixturesElementsForPartialUpdate(int index, List<LeagueMatch> livescoreRecords, List<VaryingInfo> onGoingRecords, List<Integer> invalidOnGoingRecommendedEventIds, boolean isTodayIncluded) {

        if (mainActivityViewPager != null && spinnerIndex == 1 && checkIfScoresFragmentReadyAndResumed(index)) {
            ScoresFragment scoresFragment = scoresFragments[index];

            scoresFragment.updatePartially(livescoreRecords, onGoingRecords, invalidOnGoingRecommendedEventIds, isTodayIncluded);

        }
    }

    /**
     * A refresh also happens when the cached count differs from the fragment's valid item count.
     * Only direction -1 loads more, and any other direction does nothing.
     */
    public void showSavedVideosOrDownloadMore(int index, boolean isRefreshing, int scrollDirection) {

        try {
            if (!checkIfVideoCareTakerIsReady(index) || spinnerIndex != 3 || mainActivityViewPager == null || !checkIfVideosFragmentReady(index))
                return;

            NvMemento m = nvCareTaker.getByIndex(index);

            if (isRefreshing || m.getSavedVaryingInfo().isEmpty() || m.getSavedVaryingInfo().size() != videosFragments[index].getValidItemCount()) {
                downloadVideo(index, true, -2);
            } else if (scrollDirection == -1) {
                downloadVideo(index, false, scrollDirection);
            }


        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

    }

    public void downloadVideo(int index, boolean isRefreshing, int scrollDirection) {

        NvMemento m = nvCareTaker.getByIndex(index);
        // This returns without touching the overlay, unlike downloadScores. A request already in
        // flight for this index blocks a new one.
        if (m == null || m.isRetrievingAtTheMoment() || (index == 0 && !isThereAnyUserPref())) {
            return;
        }

        if (isRefreshing) {
            // The memento is cleared only when the fragment exists. Without a fragment, cached
            // items remain even on a refresh.
            if (videosFragments != null && videosFragments.length > index && videosFragments[index] != null) {
                videosFragments[index].makeTopButtonInvisibleAndSetAbsYToZero();

                videosFragments[index].removeEverything();

                m.removeAllPreviouslySavedVaryingInfo();
            }
        }

        videoListPresenter.attachView(videosShowInfoView);

        String lastFeedTime;

        // A refresh uses the current time in UTC as the cursor, and paging continues from the last
        // feed time.
        if (isRefreshing) {
            lastFeedTime = DomainUtils.getUTCTimeStringFromDate(new Date());
        } else {
            lastFeedTime = m.getLastFeedTime();
        }

        showProgressLayout();
        // This flag blocks further video requests for this index until it is reset.
        m.setRetrievingAtTheMoment(true);

        Pair authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
        getDisposableManager().add(this.videoListPresenter.getVideoList(m.getUserPrefIds(), m.getMatchIds(), userAgent, userId, locale, false,
                m.getUserPrefInfoType(), lastFeedTime, DateUtilFuncs.getTimeZone(),
                0, 0, index, scrollDirection,
                (String) authPlatformNameAndUserId.first,
                (String) authPlatformNameAndUserId.second));
    }

    /**
     * Direction -5 signals an error and hands it to the fragment. Otherwise, the same branching
     * applies as in drawFixturesElements.
     */
    public void drawVideoElements(int index, boolean showReloadAdsLayout, List<VaryingInfo> videoList, int scrollDirection, Throwable error) {
        if (mainActivityViewPager != null && spinnerIndex == 3) {
            if (checkIfVideosFragmentReadyAndResumed(index) && checkIfVideoCareTakerIsReady(index)) {
                NvFrag fragment = videosFragments[index];
                NvMemento m = nvCareTaker.getByIndex(index);

                if (scrollDirection == -5) {
                    fragment.handleError(error);
                } else if (showReloadAdsLayout) {
                    if (scrollDirection == -2) {
                        fragment.saveVaryingInfoForTheFirstTime(videoList, m.isIncludeLanding());
                    } else {
                        fragment.saveMoreVaryingInfo(videoList);
                    }
                } else {
                    // A count equal to the current list, or one less, is treated as unchanged, and
                    // only the native ads are reloaded. For example, with 20 shown items, lists of
                    // 20 or 19 reload ads, while 18 rebuilds the list.
                    if (!fragment.isEmpty() && (videoList.size() == fragment.getAllOriginal().size() ||
                            videoList.size() == fragment.getAllOriginal().size() - 1)) {
                        fragment.removeAllTasksInTimerAndReloadNativeAds(fragment.getAdSize());

                    } else {

                        fragment.saveVaryingInfoForTheFirstTime(m.getSavedVaryingInfo(), m.isIncludeLanding());
                    }

                }

            }
        } else {
            Timber.d("fixtureStatus spinnerIndex: " + spinnerIndex);
        }
    }

    /**
     * Same flow as the videos version, gated on spinnerIndex 2 and the news caretaker.
     */
    public void showSavedNewsOrDownloadMore(int index, boolean isRefreshing, int scrollDirection) {

        try {
            if ((!checkIfNewsCareTakerIsReady(index) || spinnerIndex != 2 || mainActivityViewPager == null || !checkIfNewsFragmentReady(index)))
                return;

            NvMemento m = newsCareTaker.getByIndex(index);

            if (isRefreshing || m.getSavedVaryingInfo().isEmpty() || m.getSavedVaryingInfo().size() != newsFragments[index].getValidItemCount()) {
                downloadNews(index, true, -2);
            } else if (scrollDirection == -1) {
                downloadNews(index, false, scrollDirection);
            }


        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }

    }

    /**
     * Mirrors downloadVideo for news. The same in-flight guard and refresh clearing apply.
     */
    public void downloadNews(int index, boolean isRefreshing, int scrollDirection) {

        NvMemento m = newsCareTaker.getByIndex(index);
        if (m == null || m.isRetrievingAtTheMoment() || (index == 0 && !isThereAnyUserPref())) {
            return;
        }

        if (isRefreshing) {
            if (newsFragments != null && newsFragments.length > index && newsFragments[index] != null) {
                newsFragments[index].makeTopButtonInvisibleAndSetAbsYToZero();

                newsFragments[index].removeEverything();

                m.removeAllPreviouslySavedVaryingInfo();
            }
        }

        String lastFeedTime;

        if (isRefreshing) {
            lastFeedTime = DomainUtils.getUTCTimeStringFromDate(new Date());
        } else {
            lastFeedTime = m.getLastFeedTime();
        }

        showProgressLayout();
        m.setRetrievingAtTheMoment(true);

        newsListPresenter.attachView(newsShowInfoView);

        Pair authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);
        getDisposableManager().add(this.newsListPresenter.getNewsList(m.getUserPrefIds(), userAgent, userId, locale, false,
                m.getUserPrefInfoType(), lastFeedTime, DateUtilFuncs.getTimeZone(),
                0, 0, index, scrollDirection,
                (String) authPlatformNameAndUserId.first,
                (String) authPlatformNameAndUserId.second));
    }


}
