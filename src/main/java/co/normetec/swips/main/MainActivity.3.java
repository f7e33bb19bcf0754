package co.normetec.swips.main;
import android.content.Context;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.presenters.FillTeamNamesInFeedNewPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.BaseView;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;
import co.normetec.domain.views.ShowInfoViewForFragmentCallTypeDataAndIsPartial;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.main.newsandvideos.NvCareTaker;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.main.scores.ScoresCareTaker;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.scores.ScoresMemento;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hosts the scores, news and video fragments. Presenter results for each fragment index come back
 * through the view callbacks below and are stored in that index's memento before drawing.
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        BaseView,
        GoogleApiClient.OnConnectionFailedListener,
        ReadyToWriteInterface,
        ClearPopupViewInterface
{

    String userAgent;

    String userId;
    String locale;
    String appLang;

    @Inject
    Context context;
    @Inject FillTeamNamesInFeedNewPresenter fillTeamNamesInFeedNewPresenter;

    /**
     * Indexed by the same fragment index as the scores caretaker's mementos.
     */
    ScoresFragment[] scoresFragments;
    ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew> scoresShowInfoView = new ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew>() {
        @Override
        public void onInfoReceived(FeedNew feed) {
            Timber.d("scoresShowInfoView onInfoReceived");


            // Feeds that still have unknown team ids are sent to the team-name presenter instead
            // of being saved or drawn here. For a first call (-2) with processed fixtures, the
            // processed list is used, otherwise the raw fixtures.
            if (!feed.getUnfoundTeamIds().equals("")) {
                fillTeamNamesInFeedNewPresenter.attachView(fillMissingTeamNamesShowInfoView, true);

                if (feed.getStatus() == -2 && feed.getProcessedFixturesForFirstCall() != null
                        && !feed.getProcessedFixturesForFirstCall().isEmpty()) {
                    feed.setVaryingInfoListForUnfilledTeamNames(feed.getProcessedFixturesForFirstCall());
                } else {
                    feed.setVaryingInfoListForUnfilledTeamNames((List) feed.getFixtures());
                }

                feed.setOriginatingInfoTypeForUnfilledTeamNamesCall(1);

                fillTeamNamesInFeedNewPresenter.getUnfilledTeamNamesInFeedNew(feed, userAgent, userId, locale, appLang, feed.isPartialUpdate());

            } else {

                int currentFragmentIndex = feed.getCurrentFragmentIndex();

                // Without a ready caretaker for this index, the feed is dropped and nothing is
                // saved or drawn.
                if (!checkIfScoresCareTakerIsReady(currentFragmentIndex)) {
                    return;
                }

                ScoresMemento memento = scoresCareTaker.getByIndex(currentFragmentIndex);
                // Partial and normal fetches have separate in-flight flags. Only the flag for this
                // kind of call is cleared, so a finished partial update never marks a pending
                // normal fetch as done.
                if (feed.isPartialUpdate()) {
                    memento.setRetrievingPartialUpdateFeedItems(false);
                } else {
                    memento.setRetrievingNormalFeedItems(false);
                }
                if (feed.getStatus() == 0) {
                    scoresFragments[currentFragmentIndex].hideOngoingFailedLayout();

                    memento.setLastUpdatedTime(DomainUtils.getUTCTimeStringFromDate(new Date()));

                    // The returned indices tell the partial redraw which rows changed.
                    List<Integer> updatedIndices = memento.updatePartiallyAndReturnIndicesUpdated((List) feed.getFixtures(), true);

                    if (checkIfScoresFragmentReadyAndResumed(currentFragmentIndex)) {
                        // Draws the whole saved list only when the adapter is empty and no normal
                        // fetch is still in flight. Because the flag for this call was cleared
                        // above, a partial update that arrives first can still fill an empty
                        // screen.
                        if (scoresFragments[currentFragmentIndex].isRecyclerViewAdapterReadyAndEmpty() && !memento.isRetrievingNormalFeedItems()) {//The list below may not be ready yet, so it is checked explicitly.
                            //Show all unfiltered Leaguematches when Ongoing Matches are loaded for the first time
                            try {
                                drawFixturesElements(currentFragmentIndex, true, memento.getAllLeagueMatchesAndAds(), feed.getStatus(), false, 0, 0, 0, false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            if (scoresFragments[currentFragmentIndex].isRecyclerViewAdapterReadyAndNotEmpty()) {

                                drawFixturesElementsForPartialUpdate(currentFragmentIndex, (List) feed.getFixtures(), memento.getAllLeagueMatchesAndAds(), updatedIndices, feed.isStartPartialTimer());
                            }
                        }
                    }


                } else {

                    int numPastElements;
                    int numFutureElements;
                    List<VaryingInfo> varyingInfoListForFirstAltaAdapterInit;

                        // -2 is the first call, and -1 and 1 fetch more past or future items.
                        if (feed.getStatus() == -2) {
                            if (feed.getProcessedFixturesForFirstCall() != null && !feed.getProcessedFixturesForFirstCall().isEmpty()) {

                                String currentDateTime = DomainUtils.getUTCTimeStringFromDate(new Date());
                                memento.setLastRefreshedTime(currentDateTime);
                                memento.setLastUpdatedTime(currentDateTime);

                                memento.saveFirstVaryingInfoList(feed.getProcessedFixturesForFirstCall(), feed.getNumPastElements(), feed.getNumFutureElements(), feed.getTodaysLocation(), feed.getIndexOfTodaysFirstItem());
                                // Ongoing matches may arrive before the first full list. If they
                                // were already received, they are applied over the list just
                                // saved, with no updated indices to highlight.
                                if (memento.isOngoingsReceived()) {
                                    drawFixturesElementsForPartialUpdate(currentFragmentIndex, (List) memento.getOngoingLeagueMatches(), memento.getAllLeagueMatchesAndAds(), new ArrayList<>(), feed.isStartPartialTimer());
                                }

                                numPastElements = feed.getNumPastElements();
                                numFutureElements = feed.getNumFutureElements();

                                varyingInfoListForFirstAltaAdapterInit = memento.getAllLeagueMatchesAndAds();
                            } else {
                                // An empty first call still goes on to draw, with an empty list
                                // and the counts from the feed.
                                varyingInfoListForFirstAltaAdapterInit = new ArrayList<>();

                                numPastElements = feed.getNumPastElements();
                                numFutureElements = feed.getNumFutureElements();
                            }

                        } else {

                            // The returned pair holds the number of past and future items that
                            // were added.
                            Pair<Integer, Integer> pastAndFutureCountPairs = memento.saveMoreVaryingInfo((List) feed.getFixtures(), feed.getStatus(), 1, feed.getTodaysLocation(), feed.getIndexOfTodaysFirstItem(), getAdType(0));

                            numPastElements = pastAndFutureCountPairs.first;
                            numFutureElements = pastAndFutureCountPairs.second;

                            int numNewlyAddedItems = numPastElements + numFutureElements;
                            // Status -1 puts the new items at the front of the saved list, and any
                            // other status puts them at the end. With 50 saved items and 10 new,
                            // -1 takes [0, 10) and 1 takes [40, 50). The sublist is a view over
                            // the memento's list.
                            if (feed.getStatus() == -1) {
                                varyingInfoListForFirstAltaAdapterInit = memento.getAllLeagueMatchesAndAds().subList(0, numNewlyAddedItems);
                            } else {
                                varyingInfoListForFirstAltaAdapterInit = memento.getAllLeagueMatchesAndAds().subList(memento.getAllLeagueMatchesAndAds().size() - numNewlyAddedItems, memento.getAllLeagueMatchesAndAds().size());
                            }
                        }

                    try {
                        // If the fragment is not resumed, the items are handed to it to keep
                        // instead of being drawn.
                        if (checkIfScoresFragmentReadyAndResumed(currentFragmentIndex)) {
                            drawFixturesElements(currentFragmentIndex, true, varyingInfoListForFirstAltaAdapterInit, feed.getStatus(), false, numPastElements, numFutureElements, feed.getIndexOfOriginalLandingDate(), memento.isTodayIncluded());
                        } else {
                            Timber.i("scoresShowInfoView_onInfoReceived, but fragment not resumed");
                            scoresFragments[currentFragmentIndex].saveMoreLeagueMatches(varyingInfoListForFirstAltaAdapterInit, memento.isNoMorePastElements(), memento.isNoMoreFutureElements(), true, feed.getStatus(), numPastElements, numFutureElements,memento.isTodayIncluded());
                        }
                    }catch(Exception e){
                        Crashlytics.logException(e);
                    }
                }
            }
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("scoresShowInfoView onInfoReceptionComplete");
            removeProgressLayout();
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable, int fragmentIndex, int status, boolean isPartialUpdate) {
            Timber.w("scoresShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());
            // The UI reset has its own try, so a failure here does not skip clearing the memento
            // flags below.
            try {
                removeProgressLayout();
                scoresFragments[fragmentIndex].hideLoadingOnly();
                scoresFragments[fragmentIndex].refreshBtnEnabled(true);
                scoresFragments[fragmentIndex].todayBtnEnabled(true);
            }catch(Exception e){
                Crashlytics.logException(e);
                Timber.e(e);
            }
            try {
                if (checkIfScoresCareTakerIsReady(fragmentIndex)) {
                    ScoresMemento memento = scoresCareTaker.getByIndex(fragmentIndex);
                    if (isPartialUpdate) {
                        memento.setRetrievingPartialUpdateFeedItems(false);
                    } else {
                        memento.setRetrievingNormalFeedItems(false);
                    }
                }

                // Only timeouts, lost connectivity and recoverable Retrofit errors get an
                // on-screen error and an event. Any other error only clears the progress layout
                // and the flags.
                if (throwable instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context) || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    try {

                        //error case here
                        switch (status) {
                            case -2:
                                if (!isPartialUpdate) {
                                    Timber.w("downloadScores failed in first-call");
                                    if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                        scoresFragments[fragmentIndex].showNotConnectedLayout(status, null);
                                    }
                                } else {
                                    Timber.w("downloadScores failed in ongoings call");
                                    if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                        scoresFragments[fragmentIndex].showNotConnectedLayout(status, null);
                                    }
                                }
                                break;
                            case -1:
                            case 1:
                                Timber.w("downloadScores failed in non first-call");

                                // Records which direction (-1 past, 1 future) failed on the
                                // memento.
                                if (checkIfScoresCareTakerIsReady(fragmentIndex))
                                    scoresCareTaker.getByIndex(fragmentIndex).setLastPastOrFutureCallFailed(status);

                                if (checkIfScoresFragmentReadyAndResumed(fragmentIndex)) {
                                    ExtraCallFailed extraCallFailed;
                                    extraCallFailed = new ExtraCallFailed();
                                    extraCallFailed.setStatus(status);
                                    extraCallFailed.setFragmentIndex(fragmentIndex);
                                    extraCallFailed.setSpinnerIndex(1);
                                    scoresFragments[fragmentIndex].showNotConnectedLayout(status, extraCallFailed);
                                }

                                break;

                            // Any other status, such as 0 for ongoing updates, shows the
                            // ongoing-failed layout.
                            default:
                                scoresFragments[fragmentIndex].showOngoingFailedLayout();
                                Timber.w("downloadScores failed in ongoings call");
                                break;
                        }

                        ArrayMap<String, String> extraInfoPairs = new ArrayMap<>();
                        // val_int is 900 for a socket timeout and 800 for a NETWORK kind error.
                        // Otherwise it is the HTTP response code, so a 503 response is sent as
                        // "503".
                        extraInfoPairs.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (
                                ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                                        (((RetrofitException) throwable).getResponse()).code())));
                        sendRegularEvent("FAI01", extraInfoPairs);

                    }catch(Exception e){
                        Timber.d("error: %s", e.toString());
                    }
                }
            }catch(Exception e){
                Crashlytics.logException(e);
                Timber.e(throwable);
            }
        }
    };
    ScoresCareTaker scoresCareTaker;

    NvCareTaker newsCareTaker;
    ShowInfoViewForFragmentAndCallTypeData<NewsList> newsShowInfoView = new ShowInfoViewForFragmentAndCallTypeData<NewsList>() {
        @Override
        public void onInfoReceived(NewsList newsList) {

            Timber.d("newsShowInfoView onInfoReceived");

            int currentFragmentIndex = newsList.getCurrentFragmentIndex();

            if (!checkIfNewsCareTakerIsReady(currentFragmentIndex)) {
                return;
            }
            NvMemento memento = newsCareTaker.getByIndex(currentFragmentIndex);
            memento.setRetrievingAtTheMoment(false);

            int numNewItems;

            if (newsList.getStatus() == -2) {
                String currentDateTime = DomainUtils.getUTCTimeStringFromDate(new Date());
                memento.setLastRefreshedTime(currentDateTime);

                if (newsList.getLanding() != null && !newsList.getLanding().isEmpty()) {
                    // The first landing item is placed at index 0 of the received news list, so it
                    // is saved ahead of the other items.
                    newsList.getNews().add(0, newsList.getLanding().get(0));
                }

                numNewItems = memento.saveMoreVaryingInfo((List) newsList.getNews(), newsList.getStatus(), newsList.getTimeStamp(), false);
            } else {
                numNewItems = memento.saveMoreVaryingInfo((List) newsList.getNews(), newsList.getStatus(), newsList.getTimeStamp(), false);
            }

            // Takes the last numNewItems saved entries. With 30 saved and 10 new, that is [20,
            // 30).
            List<VaryingInfo> varyingInfoListForNewVideosInit = memento.getSavedVaryingInfo().subList(memento.getSavedVaryingInfo().size() - numNewItems, memento.getSavedVaryingInfo().size());

            if (checkIfNewsFragmentReadyAndResumed(currentFragmentIndex)) {
                drawNewsElements(currentFragmentIndex, true, varyingInfoListForNewVideosInit, newsList.getStatus(), null);
            }
            // Loading screens are removed even when the fragment was not resumed and nothing was
            // drawn.
            removeAllLoadingScreens(2, currentFragmentIndex);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("newsShowInfoView onInfoReceptionComplete");
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable, int fragmentIndex, int status) {
            try {

                Timber.w("newsShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());
                // Java binds && tighter than ||, so this reads as (timeout or offline) and the
                // team board caretaker is ready, or else a recoverable Retrofit error. A
                // recoverable error passes whatever the caretaker state.
                if ((throwable instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context)) && checkIfTeamBoardCareTakerIsReady(fragmentIndex) || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    try {
                        ArrayMap<String, String> extraInfoPairs = new ArrayMap<>();

                        // Same codes as the scores path, plus 502 for a JSON kind error.
                        extraInfoPairs.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (
                                ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                                        (((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) throwable).getResponse().code()))));
                        sendRegularEvent("FAI01", extraInfoPairs);
                        if (checkIfNewsFragmentReady(fragmentIndex)) {
                            // Status -5 with the throwable asks the fragment to draw its error
                            // state.
                            drawNewsElements(fragmentIndex, true, null, -5, throwable);
                        }

                    }catch(Exception e){
                        Timber.d("error%s", e.toString());
                    }

                }
                // Loading screens are removed and the in-flight flag is cleared after every error,
                // not only network ones.
                removeAllLoadingScreens(2, fragmentIndex);
                if (checkIfNewsCareTakerIsReady(fragmentIndex)) {
                    newsCareTaker.getByIndex(fragmentIndex).setRetrievingAtTheMoment(false);
                }
            }catch(Exception e){
                Crashlytics.logException(e);
            }
        }
    };
    /**
     * The video caretaker, a separate instance from newsCareTaker although both are NvCareTaker.
     */
    NvCareTaker nvCareTaker;
    ShowInfoViewForFragmentAndCallTypeData<VideoList> videosShowInfoView = new ShowInfoViewForFragmentAndCallTypeData<VideoList>() {
        @Override
        public void onInfoReceived(VideoList videoList) {

            Timber.d("videosShowInfoView onInfoReceived");
            int currentFragmentIndex = videoList.getCurrentFragmentIndex();

            if (!checkIfVideoCareTakerIsReady(currentFragmentIndex)) {
                return;
            }
            NvMemento memento = nvCareTaker.getByIndex(currentFragmentIndex);
            memento.setRetrievingAtTheMoment(false);

            int numNewItems;

            if (videoList.getStatus() == -2) {
                String currentDateTime = DomainUtils.getUTCTimeStringFromDate(new Date());
                memento.setLastRefreshedTime(currentDateTime);

                // The first landing item is placed at index 0 of the received video list, so it is
                // saved ahead of the other items.
                if (videoList.getLanding() != null && !videoList.getLanding().isEmpty()) {
                    videoList.getVods().add(0, videoList.getLanding().get(0));
                }

                numNewItems = memento.saveMoreVaryingInfo((List) videoList.getVods(), videoList.getStatus(), videoList.getTimeStamp(), false);
            } else {
                numNewItems = memento.saveMoreVaryingInfo((List) videoList.getVods(), videoList.getStatus(), videoList.getTimeStamp(), false);
            }

            // Takes the last numNewItems saved entries. With 30 saved and 10 new, that is [20,
            // 30).
            List<VaryingInfo> varyingInfoListForNewVideosInit = memento.getSavedVaryingInfo().subList(memento.getSavedVaryingInfo().size() - numNewItems, memento.getSavedVaryingInfo().size());

            if (checkIfVideosFragmentReadyAndResumed(currentFragmentIndex)) {
                drawVideoElements(currentFragmentIndex, true, varyingInfoListForNewVideosInit, videoList.getStatus(), null);
            }

            // Loading screens are removed even when the fragment was not resumed and nothing was
            // drawn.
            removeAllLoadingScreens(3, currentFragmentIndex);
        }

        @Override
        public void onInfoReceptionComplete() {
            Timber.d("videosShowInfoView onInfoReceptionComplete");
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable, int fragmentIndex, int status) {

            try {
                Timber.w("videosShowInfoView onErrorWhileReceivingInfo: %s", throwable.toString());
                // Java binds && tighter than ||, so this reads as (timeout or offline) and the
                // team board caretaker is ready, or else a recoverable Retrofit error.
                if ((throwable instanceof SocketTimeoutException || !UtilFuncs.isConnectedToTheNetwork(context)) && checkIfTeamBoardCareTakerIsReady(fragmentIndex) || (throwable instanceof RetrofitException && ((RetrofitException) throwable).isRecoverableError())) {
                    try {
                        ArrayMap<String, String> extraInfoPairs = new ArrayMap<>();

                        extraInfoPairs.put("val_int", String.valueOf((throwable instanceof SocketTimeoutException) ? 900 : (
                                ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK ? 800 :
                                        (((RetrofitException) throwable).getKind() == RetrofitException.Kind.JSON ? 502 : (((RetrofitException) throwable).getResponse()).code()))));
                        sendRegularEvent("FAI01", extraInfoPairs);

                        if (checkIfVideosFragmentReady(fragmentIndex)) {
                            drawVideoElements(fragmentIndex, true, null, -5, throwable);
                        }
                    }catch(Exception e){
                        Timber.d("error%s", e.toString());
                    }


                }

                removeAllLoadingScreens(3, fragmentIndex);
                if (checkIfVideoCareTakerIsReady(fragmentIndex)) {
                    nvCareTaker.getByIndex(fragmentIndex).setRetrievingAtTheMoment(false);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

}
