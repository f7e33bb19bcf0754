package co.normetec.swips.main;
import android.content.Context;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.storage.model.ParcelableLeagueMatch;
import co.normetec.domain.entities.SwipsNotification;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.BaseView;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.main.feeds.AllFeedViewModel;
import co.normetec.swips.main.feeds.FeedFollowing;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.ScoresCareTaker;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.scores.ScoresMemento;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, BaseView, GoogleApiClient.OnConnectionFailedListener, ReadyToWriteInterface, ClearPopupViewInterface {

    @Inject
    Context context;

    /*
        Active fragments of each page and the care taker that keeps the state of the scores fragments.
     */
    TeamBoardFragment[] teamBoardFragments;
    ScoresFragment[] scoresFragments;
    ScoresCareTaker scoresCareTaker;
    NvFrag[] videosFragments, newsFragments;

    String appLang;
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;

    //Used in logging
    int previousPosition;
    int feedEntityId;
    AllFeedViewModel allFeedViewModel;
    List<FeedsFragment> myFeedFragments;
    /*ViewPager ChangeListeners to detect different FeedPages and move actions and do same for all the others*/

    ViewPager.OnPageChangeListener mainActivityFeedViewPagerOnChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }


        @Override
        public void onPageSelected(final int currentIndex) {
            // previousPosition is shared by every pager listener in this class, so it holds the
            // last index set by whichever pager moved last. Both indices are bounds-checked here
            // because get() on the feed list would otherwise throw before the try below can catch
            // it.
            if (currentIndex >= myFeedFragments.size() || previousPosition >= myFeedFragments.size()) {
                return;
            }

            FeedsFragment currentFeedFragment = myFeedFragments.get(currentIndex);
            FeedsFragment pastFeedFragment = myFeedFragments.get(previousPosition);

            if (currentFeedFragment != null && pastFeedFragment != null) {
                // The new page is told it is visible even when the index did not change. The old
                // page's invisibility call and the log event happen only on a real move.
                currentFeedFragment.fragmentBecameVisible();

                try {
                    if (previousPosition != currentIndex) {
                        pastFeedFragment.fragmentBecameInvisible();


                        // Any failure from here to the log call is caught below.
                        FeedFollowing feed = allFeedViewModel.getFeedViewModelByFragIndex(currentIndex).getFeedFollowing();

                        int infoType = feed.getInfoTypeForFeLogs();
                        int infoId = feed.getInfoIdForFeLogs();

                        String eventName = UtilFuncs.createPageMoveEventNameForLogging("FE", infoType);
                        createAndSendPageMoveEventLandingInFeed(eventName, infoId, currentIndex);
                        feedEntityId = infoId;
                    }
                    // Reached only when nothing above threw, so a failed log leaves
                    // previousPosition at the old page.
                    previousPosition = currentIndex;

                } catch (Exception e) {


                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
        }
    };

    ViewPager.OnPageChangeListener scoreViewPagerOnChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(final int currentIndex) {
            try {
                // An index past the array end throws here. The catch swallows it with only a debug
                // log, and previousPosition keeps its old value.
                ScoresFragment currentScoresFragment = scoresFragments[currentIndex];

                if (currentScoresFragment != null) {
                    currentScoresFragment.fragmentBecameVisible();
                    if (previousPosition != currentIndex) {
                        // Order matters here. The event is sent with the ads collected on the page
                        // being left. Then the map is cleared and the new page recounts the ads it
                        // shows, so each event covers one page's ads only.
                        Map<String, String> params = getParamMapWithAdsInStringForPageMoveEvent();
                        // The suffix is one-based, so index 0 is logged as 1.
                        sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("SC", (currentIndex + 1)), params);
                        getAdsViewed().clear();
                        currentScoresFragment.countVisibleAdsAtTheMoment();

                        previousPosition = currentIndex;

                    }
                }
            } catch (Exception e) {
                Timber.d("pageMoveFailedSC0" + (currentIndex + 1));

            }
        }
    };

    ViewPager.OnPageChangeListener newsViewPagerOnChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int currentIndex) {
            try {
                NvFrag newsCurrentFragment = newsFragments[currentIndex];

                if (newsCurrentFragment != null) {
                    newsCurrentFragment.fragmentBecameVisible();
                    if (previousPosition != currentIndex) {


                        // Page indices map 0 to 1, 1 to 3, 2 to 4 and 3 to 5. Any higher index
                        // keeps the default 1.
                        int infoType = 1;

                        switch (currentIndex) {
                            case 0:
                                infoType = 1;
                                break;
                            case 1:
                                infoType = 3;
                                break;
                            case 2:
                                infoType = 4;
                                break;
                            case 3:
                                infoType = 5;
                                break;
                        }

                        Map<String, String> params = getParamMapWithAdsInStringForPageMoveEvent();
                        sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("NE", infoType), params);
                        getAdsViewed().clear();
                        newsCurrentFragment.countVisibleAdsAtTheMoment();

                        previousPosition = currentIndex;

                    }
                }
            } catch (Exception e) {
                Timber.d("pageMoveFailedNE0" + (currentIndex + 1));

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    ViewPager.OnPageChangeListener teamBoardViewPagerOnChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int currentIndex) {
            try {
                TeamBoardFragment teamBoardCurrentFragment = teamBoardFragments[currentIndex];

                if (teamBoardCurrentFragment != null) {
                    teamBoardCurrentFragment.fragmentBecameVisible();
                    if (previousPosition != currentIndex) {
                        Map<String, String> params = getParamMapWithAdsInStringForPageMoveEvent();
                        // Every team board page logs the same event name with info type 0, so the
                        // log does not tell these pages apart.
                        sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("FZ", 0), params);
                        getAdsViewed().clear();
                        teamBoardCurrentFragment.countVisibleAdsAtTheMoment();

                        previousPosition = currentIndex;

                    }
                }
            } catch (Exception e) {
                Timber.d("pageMoveFailedFZ0" + (currentIndex + 1));

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    ViewPager.OnPageChangeListener videosViewPagerOnChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int currentIndex) {
            try {

                NvFrag videosCurrentFragment = videosFragments[currentIndex];

                if (videosCurrentFragment != null) {
                    videosCurrentFragment.fragmentBecameVisible();
                    if (previousPosition != currentIndex) {

                        int infoType = 1;

                        // Same index-to-type mapping as the news pager.
                        switch (currentIndex) {
                            case 0:
                                infoType = 1;
                                break;
                            case 1:
                                infoType = 3;
                                break;
                            case 2:
                                infoType = 4;
                                break;
                            case 3:
                                infoType = 5;
                                break;

                        }

                        Map<String, String> params = getParamMapWithAdsInStringForPageMoveEvent();
                        sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging("VI", infoType), params);
                        getAdsViewed().clear();
                        videosCurrentFragment.countVisibleAdsAtTheMoment();

                        previousPosition = currentIndex;

                    }
                }
            } catch (Exception e) {
                Timber.d("pageMoveFailedVI0" + (currentIndex + 1));

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
        ShowInfoView<List<SwipsNotification>> syncAllUserFollowingPresenterView = new ShowInfoView<List<SwipsNotification>>() {

        @Override
        public void onInfoReceived(List<SwipsNotification> info) {
            Timber.d("syncAllUserFollowingPresenterView onInfoReceived");
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("syncAllUserFollowingPresenterView onInfoReceptionComplete");
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable t) {

            try {
                Timber.w("syncAllUserFollowingPresenterView onErrorWhileReceivingInfo: %s", t.toString());

                // Only timeouts and recoverable RetrofitExceptions are reported as events. Every
                // other failure gets only the warning above.
                if (t instanceof SocketTimeoutException || (t instanceof RetrofitException && (((RetrofitException) t).isRecoverableError()))) {
                    ArrayMap<String, String> eventValues = new ArrayMap<>();
                    // The timeout test comes first, so the RetrofitException casts run only when t
                    // is one. Codes are 900 for a timeout, 800 for a network failure and 502 for a
                    // JSON failure. Otherwise the HTTP status of the response is used, e.g. 404.
                    int errorCode =
                            (t instanceof SocketTimeoutException) ? 900 :

                                    (((RetrofitException) t).getKind() == RetrofitException.Kind.NETWORK) ? 800 :
                                            (((RetrofitException) t).getKind() == RetrofitException.Kind.JSON) ? 502 :
                                                    (((RetrofitException) t).getResponse().code());

                    eventValues.put("val_int", String.valueOf(errorCode));
                    sendRegularEvent("FAI01", eventValues);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }

        }
    };
    ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew> fillMissingTeamNamesShowInfoView = new ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew>() {

        @Override
        public void onInfoReceived(FeedNew feedNew) {
            try {
                Timber.d("fillMissingTeamNamesShowInfoView onInfoReceived");
                int fragmentIndex = feedNew.getCurrentFragmentIndex();

                // Only originating info type 1 touches the scores care taker. Other types are
                // logged and otherwise ignored.
                if (feedNew.getOriginatingInfoTypeForUnfilledTeamNamesCall() == 1) {
                    // Team names are filled into the list first, so both the care taker and the
                    // drawn rows get completed entries.
                    realmTeamSimplePresenter.fillUnfilledTeamsInFeedNew(feedNew.getUnfoundTeamIndices(), feedNew.getVaryingInfoListForUnfilledTeamNames(), realm, appLang);
                    if (checkIfScoresCareTakerIsReady(fragmentIndex)) {
                        ScoresMemento careTaker = scoresCareTaker.getByIndex(fragmentIndex);

                        if (feedNew.isPartialUpdate()) {
                            // The flag is cleared before any further step, so an exception later
                            // in this block still leaves it reset.
                            careTaker.setRetrievingPartialUpdateFeedItems(false);
                            // The double cast only changes the static type. Each element must
                            // already be a ParcelableLeagueMatch, or a ClassCastException appears
                            // when an element is read.
                            List<Integer> updatedIndices = careTaker.updatePartiallyAndReturnIndicesUpdated((List<ParcelableLeagueMatch>) (List) feedNew.getFixtures(), true);
                            if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                careTaker.setLastUpdatedTime(DomainUtils.getUTCTimeStringFromDate(new Date()));

                                // An empty adapter gets the whole list drawn. A filled one gets
                                // only the indices just updated.
                                if (scoresFragments[fragmentIndex].isRecyclerViewAdapterReadyAndEmpty()) {
                                    drawFixturesElements(fragmentIndex, true, careTaker.getAllLeagueMatchesAndAds(), feedNew.getStatus(), false, 0, 0, feedNew.getIndexOfOriginalLandingDate(), careTaker.isTodayIncluded());
                                } else if (scoresFragments[fragmentIndex].isRecyclerViewAdapterReadyAndNotEmpty()) {
                                    drawFixturesElementsForPartialUpdate(fragmentIndex, feedNew.getFixtures(), careTaker.getAllLeagueMatchesAndAds(), updatedIndices, feedNew.isStartPartialTimer());
                                }
                            }
                        } else {
                            careTaker.setRetrievingNormalFeedItems(false);
                            List<VaryingInfo> allFixtures;
                            int futStart, numAdded;
                            // Status -2 marks the first fixture call, and 1 or -1 mark later calls
                            // (see the error handler). The refreshed and updated times share one
                            // timestamp.
                            if (feedNew.getStatus() == -2) {
                                String currentDate = DomainUtils.getUTCTimeStringFromDate(new Date());

                                careTaker.setLastRefreshedTime(currentDate);
                                careTaker.setLastUpdatedTime(currentDate);

                                careTaker.saveFirstVaryingInfoList(feedNew.getVaryingInfoListForUnfilledTeamNames(), feedNew.getNumPastElements(), feedNew.getNumFutureElements(), feedNew.getTodaysLocation(), feedNew.getIndexOfTodaysFirstItem());

                                //For the case when ongoing matches arrived before the main fixtures
                                if (careTaker.isOngoingsReceived()) {
                                    drawFixturesElementsForPartialUpdate(feedNew.getCurrentFragmentIndex(), (List) careTaker.getOngoingLeagueMatches(), careTaker.getAllLeagueMatchesAndAds(), new ArrayList<>(), feedNew.isStartPartialTimer());
                                }

                                allFixtures = careTaker.getAllLeagueMatchesAndAds();

                                // On the first call, drawing starts at the first future item, i.e.
                                // after all past elements.
                                futStart = feedNew.getNumPastElements();
                                numAdded = feedNew.getNumFutureElements();


                            } else {
                                Pair<Integer, Integer> pair = careTaker.saveMoreVaryingInfo((List<LeagueMatch>) (List) feedNew.getVaryingInfoListForUnfilledTeamNames(), feedNew.getStatus(), 1, feedNew.getTodaysLocation(), feedNew.getIndexOfTodaysFirstItem(), getAdType(0));

                                futStart = pair.first;
                                numAdded = pair.second;

                                // totalAdd counts both newly added parts, past and future.
                                int totalAdd = futStart + numAdded;

                                // Status -1 takes the new items from the head of the list, any
                                // other status from the tail. With 30 items, futStart 4 and
                                // numAdded 6, totalAdd is 10. Status -1 then gives indices 0 to 9,
                                // and status 1 gives indices 20 to 29.
                                allFixtures = feedNew.getStatus() == -1 ? careTaker.getAllLeagueMatchesAndAds().subList(0, totalAdd) : careTaker.getAllLeagueMatchesAndAds().subList(careTaker.getAllLeagueMatchesAndAds().size() - totalAdd, careTaker.getAllLeagueMatchesAndAds().size());
                            }
                            // The care taker is updated even when the fragment is not resumed.
                            // Only drawing is skipped, and the stored list stays in the care
                            // taker.
                            if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                drawFixturesElements(fragmentIndex, true, allFixtures, feedNew.getStatus(), false, futStart, numAdded, feedNew.getIndexOfOriginalLandingDate(), false);
                            }
                        }
                    }
                }
            } catch (Exception e) {

                Crashlytics.logException(e);
                Timber.e(e);
            }

        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("fillMissingTeamNamesShowInfoView onInfoReceptionCompleted");
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable t, int originatingInfoType, int fragmentIndex, int status, boolean isPartialUpdate) {
            try {
                Timber.w("fillMissingTeamNamesShowInfoView onErrorWhileReceivingInfo: %s", t.toString());
                // The loading indicator and buttons are reset in their own try. A failure there
                // does not stop the care taker flags below from being cleared.
                scoresFragments[fragmentIndex].hideLoadingOnly();
                scoresFragments[fragmentIndex].refreshBtnEnabled(true);
                scoresFragments[fragmentIndex].todayBtnEnabled(true);
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
            try {

                if (originatingInfoType == 1) {
                    if (checkIfScoresCareTakerIsReady(fragmentIndex)) {
                        ScoresMemento careTaker = scoresCareTaker.getByIndex(fragmentIndex);
                        // Flags are cleared on error as on success, so a failed call does not
                        // leave a retrieval marked as running.
                        if (isPartialUpdate) {
                            careTaker.setRetrievingPartialUpdateFeedItems(false);
                        } else {
                            careTaker.setRetrievingNormalFeedItems(false);
                        }
                    }
                }

                if (((t instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context)) && checkIfTeamBoardCareTakerIsReady(fragmentIndex)) || (t instanceof RetrofitException && (((RetrofitException) t).isRecoverableError()))) {
                    if (originatingInfoType == 1) {

                        try {
                            // For a later call, the failed direction is stored in the care taker.
                            // The not-connected layout gets the status, fragment and spinner index
                            // 1 through ExtraCallFailed.
                            if (status == 1 || status == -1) { // TeamNameCallFailedInNonFirstFixtureCall
                                Timber.d("fillTeamCallFailed in non first-call");
                                if (checkIfScoresCareTakerIsReady(fragmentIndex)) {
                                    ScoresMemento careTaker = scoresCareTaker.getByIndex(fragmentIndex);
                                    careTaker.setLastPastOrFutureCallFailed(status);
                                }
                                if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                    ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                                    extraCallFailed.setStatus(status);
                                    extraCallFailed.setFragmentIndex(fragmentIndex);
                                    extraCallFailed.setSpinnerIndex(1);
                                    scoresFragments[fragmentIndex].showNotConnectedLayout(status, extraCallFailed);
                                }
                            } else if (status == -2) { // TeamNameCallFailedInFirstFixtureCall
                                Timber.d("fillTeamCallFailed in first call");
                                if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                    scoresFragments[fragmentIndex].showNotConnectedLayout(status, null);
                                }
                            } else {//FillTeamNameCallFailedInOngoingCall
                                Timber.d("fillTeamNameCallFailed in ongoings");
                            }
                            // The event is sent for every status, including the ongoing case,
                            // which otherwise only logs.
                            ArrayMap<String, String> eventValues = new ArrayMap<>();
                            int errorCode =
                                    (t instanceof SocketTimeoutException) ? 900 :
                                            (((RetrofitException) t).getKind() == RetrofitException.Kind.NETWORK) ? 800 :
                                                    (((RetrofitException) t).getKind() == RetrofitException.Kind.JSON) ? 502 :
                                                            (((RetrofitException) t).getResponse().code());
                            eventValues.put("val_int", String.valueOf(errorCode));
                            sendRegularEvent("FAI01", eventValues);
                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                // This outer catch reports to Crashlytics only, with no Timber log.
                Crashlytics.logException(e);
            }
        }
    };

}
