/*
 * Turns pages of server feed data into the list a feed screen shows. fetchData requests a Feed2
 * page anchored at the create_tmp of the last raw item held. needExtraDataFetch and fetchExtraData
 * fill in team names the server could not resolve. combineWithPrevState merges each page into
 * dataState's combined raw list: a swipe refresh (type 2) replaces matches and player stats in
 * place, and other types drop boundary duplicates and append. The view-state transformer then
 * builds the shown list from the current view state. It groups matches into LeagueMatch cards,
 * inserts ad placeholders, keeps an Upcoming header first, groups upcoming matches by day and
 * manages loading and failed footers.
 */
package co.normetec.swips.main.feeds;

import androidx.collection.ArrayMap;

import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.MaContent;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.domain.entities.timeVariant.matchCommon.Upcoming;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.presenters.Feed2Presenter;
import co.normetec.domain.presenters.FillTeamNamesInFeed2Presenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.Status;
import co.normetec.swips.TipcardVisibilityRep;
import co.normetec.swips.main.BaseMainCallParams;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.BaseMainViewState;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.ExtraCallLoading;
import co.normetec.swips.utils.DateUtilFuncs;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * dataState holds the raw combined feed, while the view state's feed list holds grouped cards,
 * ads, the header and footers. Indices in one therefore do not line up with the other, so updates
 * search the shown list by id.
 */
public class FeedViewModel extends BaseMainViewModel<FeedViewState, FeedCallSpecificParams, Feed2, FeedData> {

    Feed2Presenter feed2Presenter;
    FillTeamNamesInFeed2Presenter fillTeamNamesInFeed2Presenter;


    /**
     * Set only through setLocale, which derives appLang from it at the same time.
     */
    String locale;
    String appLang;
    FeedFollowing feedFollowing;


    /**
     * Passed to the feed request as is; getTipcardMultiplier also reads its character at index 1.
     */
    String feedTypesToDisplay;


    /**
     * Computed at most once in combineWithPrevState while null, then reused for later first pages;
     * setTipcardInfo can replace it.
     */
    TipcardVisibilityRep tipcardVisibilityRep;
    List<Integer> tipcardScoreList;


    String userAgent;
    String userId;

    /**
     * Copied into the ExtraCallFailed footer built when a page load fails.
     */
    int fragmentId;

    /**
     * initState runs only after the presenters and ids are stored; locale, feedTypesToDisplay and
     * tipcard data stay null until their setters are called.
     */
    public FeedViewModel(BaseMainViewState<FeedViewState, Feed2> vs, FeedData d,
                         Feed2Presenter feed2Presenter, FillTeamNamesInFeed2Presenter fillTeamNamesInFeed2Presenter, RealmConfiguration rc,
                         FeedFollowing feedFollowing, String userAgent, String userId) {
        super(vs, d, rc);

        this.feed2Presenter = feed2Presenter;
        this.fillTeamNamesInFeed2Presenter = fillTeamNamesInFeed2Presenter;
        this.feedFollowing = feedFollowing;
        this.userAgent = userAgent;
        this.userId = userId;

        initState();
    }

    public void setTipcardInfo(TipcardVisibilityRep tipcardVisibilityRep, List<Integer> tipcardScoreList) {
        this.tipcardVisibilityRep = tipcardVisibilityRep;
        this.tipcardScoreList = tipcardScoreList;
    }

    public TipcardVisibilityRep getTipcardVisibilityRep() {
        return this.tipcardVisibilityRep;
    }

    /**
     * Null or an unchanged locale is ignored, so repeated calls neither reset state nor re-derive
     * appLang.
     */
    public void setLocale(String locale, boolean doInitState) {
        if (locale != null && !locale.equals(this.locale)) {
            this.locale = locale;
            this.appLang = DomainUtils.extractAppLangFromLocaleOrLanguages(locale);

            if (doInitState)
                initState();
        }
    }

    /**
     * Same rule as setLocale: null or an unchanged value changes nothing and never triggers
     * initState.
     */
    public void setFeedTypesToDisplay(String feedTypesToDisplay, boolean doInitState) {
        if (feedTypesToDisplay != null && !feedTypesToDisplay.equals(this.feedTypesToDisplay)) {
            this.feedTypesToDisplay = feedTypesToDisplay;

            if (doInitState)
                initState();
        }
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public boolean isFeedAll() {
        return (feedFollowing != null && feedFollowing.isFeedAll());
    }

    public boolean isFollowingFootballOnly() {
        return (feedFollowing != null && feedFollowing.isFootballOnly());
    }

    public boolean requestUpcoming(int type) {
        return isFeedAll() && (type == 0);
    }

    /**
     * Paging cursor for fetchData: the create_tmp of the last raw item in the combined list. An
     * empty state or call type 2 sends the current UTC time instead.
     */
    public String getLastFeed2ElementTime(int callType) {
        if (dataState.isEmpty() || callType == 2)
            return DomainUtils.getUTCTimeStringFromDate(new Date());

        else {
            return dataState.getCombinedFeedList().get(dataState.getCombinedFeedList().size() - 1).getCreate_tmp();
        }
    }

    public String getLocale() {
        return locale;
    }

    public String getAppLang() {
        return appLang;
    }

    public FeedFollowing getFeedFollowing() {
        return feedFollowing;
    }

    /**
     * Folds 100, 102 and any unknown type into 0, while 1, 2, 20 and 21 keep their value; for
     * example 102 gives 0 and 21 gives 21.
     */
    @Override
    public int getRealCallType(int oldCallType) {
        if (oldCallType == 0 || oldCallType == 100 || oldCallType == 102)
            return 0;
        else if (oldCallType == 1 || oldCallType == 2 || oldCallType == 20 || oldCallType == 21)
            return oldCallType;
        else
            return 0;

    }

    @Override
    public void initState() {
        super.initState();
    }

    /**
     * Requires feedFollowing to be set, since it is read without a null check here.
     */
    @Override
    public boolean showSpecialMsgBeforeServerCall() {
        return feedFollowing.hasNoFollowing();
    }

    @Override
    protected Observable<Feed2> fetchData(BaseMainCallParams<Feed2, FeedCallSpecificParams> baseMainCallParams) {
        int callType = baseMainCallParams.getCallType();
        // Types 2 and 102 both set the swipe-to-refresh flag, but only type 2 makes
        // getLastFeed2ElementTime send the current time instead of the last item's timestamp.
        boolean swipeToRefresh = (callType == 2 || callType == 102);
        return feed2Presenter.showFeed2ElementsObservable(feedFollowing.getIdStr(), userAgent, userId, this.locale, isFeedAll(),
                getLastFeed2ElementTime(baseMainCallParams.getCallType()), DateUtilFuncs.getTimeZone(), 0, this.feedTypesToDisplay, swipeToRefresh, isFollowingFootballOnly());

    }

    /**
     * An extra call is needed only when the page lists team ids it could not resolve.
     */
    @Override
    public boolean needExtraDataFetch(Feed2 initReceivedData) {
        return !DomainUtils.isStrNullOrEmpty(initReceivedData.getUnfoundTeamIds());
    }

    @Override
    public Observable<Feed2> fetchExtraData(Feed2 initReceivedData, RealmConfiguration rc) {
        return fillTeamNamesInFeed2Presenter.getUnfilledTeamNamesInFeed2(initReceivedData, userAgent, userId, this.locale, appLang);
    }

    /**
     * Keeps the unfinished Feed2 and its call type, with both lists null.
     */
    @Override
    public FeedData convertDataThatNeedsExtraCall(Feed2 needsExtraCall) {
        return new FeedData(null, null, needsExtraCall.getCallType(), needsExtraCall);
    }

    /**
     * Only copies the raw items and upcoming matches; grouping into cards happens later in the
     * view-state transformer.
     */
    @Override
    public FeedData lastProcessOnData(Feed2 initReceivedData) {

        return new FeedData(initReceivedData.getVaryingInfoList(), initReceivedData.getUpcomingMatchList(), initReceivedData.getCallType(), null);
    }

    @Override
    public boolean showSpecialMsgPreProcessing(Feed2 data) {
        return feedFollowing != null && feedFollowing.hasNoFollowing();
    }

    @Override
    public String specialMsgBeforeServerCall() {
        return "follow";
    }

    @Override
    public String specialMsgPreProcessing(Feed2 data) {
        return null;
    }


    @Override
    public Feed2 fillExtraInfoFromDb(Feed2 data, RealmConfiguration rc) {
        return data;
    }

    /**
     * Merges for types 0, 1, 2, 20 and 21 and simply adopts the new data for any other type. On
     * every path dataState ends up as combineThis's data, and combineThis is returned.
     */
    @Override
    public BaseMainViewState<FeedData, Feed2> combineWithPrevState(BaseMainViewState<FeedData, Feed2> combineThis) {
        if (combineThis.getCallType() == 2 || combineThis.getCallType() == 0 || combineThis.getCallType() == 1 || combineThis.getCallType() == 20 || combineThis.getCallType() == 21) {
            FeedData oldData;
            FeedData newData;

            // Swipe refresh: only matches and player stats already in the list are updated in
            // place, and new items are not added here.
            if (combineThis.getCallType() == 2) {
                oldData = dataState; //old
                newData = combineThis.getData(); //new

                // Works on a copy, so the replacements below leave the previous state's list
                // object as it was.
                newData.setCombinedFeedList(new ArrayList<>(oldData.getCombinedFeedList()));

                int lastUpdatedListIndex = -1;

                // replace already listed matches and player stats with their updated versions
                for (int i = 0; i < newData.getFeedList().size(); i++) {
                    // Because of the break, each new item replaces at most the first combined item
                    // of the same type and id.
                    for (int j = 0; j < newData.getCombinedFeedList().size(); j++) {

                        VaryingInfo v1 = newData.getFeedList().get(i);
                        VaryingInfo v2 = newData.getCombinedFeedList().get(j);

                        if ((v1 instanceof Match && v2 instanceof Match && ((Match) v1).getId() == ((Match) v2).getId()) || (v1 instanceof PlayerStat && v2 instanceof PlayerStat && ((PlayerStat) v1).getId() == ((PlayerStat) v2).getId())) {

                            newData.getCombinedFeedList().set(j, v1);
                            if (lastUpdatedListIndex < j)
                                lastUpdatedListIndex = j;
                            break;
                        }
                    }
                }

                // The highest replaced index, or -1 if none, bounds the scan in
                // updateChangedElements; for example, replacements at 3 and 9 give 9.
                newData.setLastIndexPartiallyUpdated(lastUpdatedListIndex);

            } else {
                // Paging or first load: the new page is checked against the tail of the old list
                // for duplicates, then appended.
                newData = combineThis.getData();
                List<VaryingInfo> combinedList = new ArrayList<>(dataState.getCombinedFeedList());
                newData.setCombinedFeedList(combinedList);
                List<VaryingInfo> thisCallNewVaryingInfo = newData.getFeedList();

                if (!DomainUtils.isNullOrEmptyList(thisCallNewVaryingInfo)) {

                    // Only items sharing the page's first timestamp with the old tail are
                    // compared, which matches the cursor taken from the last item in
                    // getLastFeed2ElementTime.
                    String latestTmp = thisCallNewVaryingInfo.get(0).getCreate_tmp();

                    // indexFresh ends as the last index of the leading run of new items with
                    // latestTmp; for example, timestamps [t5, t5, t4] give 1.
                    int indexFresh = -1;
                    for (int i = 0; i < thisCallNewVaryingInfo.size(); i++) {
                        if (thisCallNewVaryingInfo.get(i).getCreate_tmp().equals(latestTmp))
                            indexFresh = i;
                        else
                            break;
                    }

                    // Start of the trailing run of old items with latestTmp. It stays at size,
                    // leaving the comparison loop empty, when the last old item has another
                    // timestamp.
                    int lastEnteryCurrentVaryingInfo = combinedList.size();
                    for (int i = combinedList.size() - 1; i >= 0; i--) {
                        if (combinedList.get(i).getCreate_tmp().equals(latestTmp))
                            lastEnteryCurrentVaryingInfo = i;
                        else
                            break;
                    }

                    // drop new elements that duplicate existing ones sharing the same timestamp
                    for (int i = indexFresh; i >= 0; i--) {
                        // Walking from indexFresh down to 0 keeps removals from shifting items
                        // still to be visited. Example: old tail [A(t5), B(t5)] and new [B'(t5),
                        // C(t5), D(t4)] with B' equal to B remove B' and append C and D.
                        VaryingInfo v1 = thisCallNewVaryingInfo.get(i);
                        for (int j = lastEnteryCurrentVaryingInfo; j < combinedList.size(); j++) {
                            VaryingInfo v2 = combinedList.get(j);
                            if (twoVaryingInfoEqual(v2, v1))
                                thisCallNewVaryingInfo.remove(v1);
                        }
                    }

                    // newData is combineThis.getData(), so this appends the remaining new items to
                    // the copied combined list set above.
                    combineThis.getData().getCombinedFeedList().addAll(thisCallNewVaryingInfo);


                }


            }

            // Tipcard data is attached only on a first page (type 0) in all-feed mode while
            // something is followed.
            if (combineThis.getCallType() == 0 && isFeedAll() && isFollowingAnything()) {
                // Computed only when score data exists and nothing is cached yet. Otherwise the
                // cached value is attached, which may still be null if no scores were ever given.
                if (this.tipcardVisibilityRep == null && this.tipcardScoreList != null) {
                    TipcardVisibilityRep t = TipcardVisibilityRep.calculateTipcardProb(4, 2.0, this.tipcardScoreList, getTipcardMultiplier(newData));
                    combineThis.getData().setTipcardVisibilityRep(t);
                    this.tipcardVisibilityRep = t;
                } else {
                    combineThis.getData().setTipcardVisibilityRep(tipcardVisibilityRep);
                }
            }


            dataState = combineThis.getData();
            return combineThis;
        } else {
            dataState = combineThis.getData();
            return combineThis;
        }

    }

    /**
     * True when the id string has anything besides ';' separators and whitespace; for example ";;"
     * gives false and "12;;" gives true.
     */
    public boolean isFollowingAnything() {
        return (feedFollowing != null && feedFollowing.getIdStr() != null && !feedFollowing.getIdStr().replaceAll(";", "").trim().isEmpty());
    }

    /**
     * Decides whether two feed items stand for the same content, for dropping duplicates at page
     * boundaries. Only pairs of the types listed below can match, and anything else gives false.
     */
    public static boolean twoVaryingInfoEqual(VaryingInfo v2, VaryingInfo v1) {

        if (v2 instanceof MaContent && v1 instanceof MaContent) {
            String t2 = ((MaContent) v2).getC_type();
            String t1 = ((MaContent) v1).getC_type();
            // A missing or different content type never matches.
            if (t2 == null || !t2.equals(t1))
                return false;
            // For preview and review, equal match_id alone decides, even when both are 0.
            switch (t2) {
                case "preview":
                case "review":
                    return ((MaContent) v2).getMatch_id() == ((MaContent) v1).getMatch_id();
                default:
                    // Other content types match when any one of match_id, id, news_id or video_id
                    // is non-zero on v2 and equal on v1. If none hits, the break leads to false.
                    if ((((MaContent) v2).getMatch_id() != 0 && ((MaContent) v2).getMatch_id() == ((MaContent) v1).getMatch_id()) ||
                            (((MaContent) v2).getId() != 0 && ((MaContent) v2).getId() == ((MaContent) v1).getId()) ||
                            (((MaContent) v2).getNews_id() != 0 && ((MaContent) v2).getNews_id() == ((MaContent) v1).getNews_id()) ||
                            (((MaContent) v2).getVideo_id() != 0 && ((MaContent) v2).getVideo_id() == ((MaContent) v1).getVideo_id()))
                        return true;
                    break;
            }
        } else if (
                (v2 instanceof Match && v1 instanceof Match && ((Match) v2).getId() == ((Match) v1).getId()) ||
                        (v2 instanceof PlayerStat && v1 instanceof PlayerStat && ((PlayerStat) v2).getId() == ((PlayerStat) v1).getId()) ||
                        (v2 instanceof Video && v1 instanceof Video && ((Video) v2).getId() == ((Video) v1).getId()) ||
                        (v2 instanceof News && v1 instanceof News && ((News) v2).getId() == ((News) v1).getId()) ||
                        (v2 instanceof Transfer && v1 instanceof Transfer && ((Transfer) v2).getId().equals(((Transfer) v1).getId()))) {
            // Reached for same-type Match, PlayerStat, Video or News pairs with equal numeric ids,
            // or Transfers whose ids are equal by equals.
            return true;
        }

        return false;
    }

    /**
     * Each case builds from getViewState().getValue(), so a view state must already exist.
     * Otherwise the failure is caught below and becomes an ERROR state.
     */
    @Override
    public ObservableTransformer<BaseMainViewState<FeedData, Feed2>, BaseMainViewState<FeedViewState, Feed2>> getDataStateToViewStateTransformer() {
        return baseMainViewStateObservable -> baseMainViewStateObservable.map(dataStateViewState -> {
            try {
                switch (dataStateViewState.getStatus()) {
                    case LOADING:
                    case LOADING_EXTRA:
                        // Loading on a non-empty list shows a loading footer, except during a
                        // swipe refresh, and replaces a failed footer left by an earlier page. No
                        // tipcard is passed while loading.
                        List<VaryingInfo> tempList = new ArrayList<>(getViewState().getValue().getData().getFeedList());

                        if (!DomainUtils.isNullOrEmptyList(tempList) && dataStateViewState.getCallType() != 2) {
                            if (tempList.get(tempList.size() - 1) instanceof ExtraCallFailed)
                                tempList.remove(tempList.size() - 1);
                            tempList.add(new ExtraCallLoading());
                        }

                        return new BaseMainViewState<>(dataStateViewState.getStatus(), new FeedViewState(tempList, getViewState().getValue().getData().getUpcomingList(), null), null, null, "", dataStateViewState.getCallType());

                    case ERROR:

                        // A failed swipe refresh keeps the current list and reports COMPLETE
                        // without the error.
                        if (dataStateViewState.getCallType() == 2) {
                            return new BaseMainViewState<>(Status.COMPLETE, getViewState().getValue().getData(), null, null, "", dataStateViewState.getCallType());
                        } else {

                            List<VaryingInfo> errorTempList = getViewState().getValue().getData().getFeedList();

                            // With nothing shown yet, the error reaches the UI as ERROR. Otherwise
                            // the list stays, ends in a failed footer and is reported as COMPLETE
                            // with the throwable attached.
                            if (DomainUtils.isNullOrEmptyList(errorTempList)) {

                                return new BaseMainViewState<>(Status.ERROR, getViewState().getValue().getData(), null, dataStateViewState.getThrowable(), "", dataStateViewState.getCallType());

                            } else {

                                // Strips trailing footers. Reading the last element equals reading
                                // index i, because each removal shrinks the list in step with i.
                                errorTempList = new ArrayList<>(errorTempList);
                                for (int i = errorTempList.size() - 1; i >= 0; i--) {
                                    VaryingInfo temp = errorTempList.get(errorTempList.size() - 1);
                                    if (temp instanceof ExtraCallLoading || temp instanceof ExtraCallFailed)
                                        errorTempList.remove(i);
                                    else
                                        break;
                                }

                                ExtraCallFailed extraCallFailed = new ExtraCallFailed();
                                extraCallFailed.setSpinnerIndex(0);
                                extraCallFailed.setFragmentIndex(fragmentId);

                                errorTempList.add(extraCallFailed);

                                return new BaseMainViewState<>(Status.COMPLETE, new FeedViewState(errorTempList, getViewState().getValue().getData().getUpcomingList(), null), null, dataStateViewState.getThrowable(), "", dataStateViewState.getCallType());
                            }
                        }

                    case COMPLETE:
                        // Swipe refresh patches changed matches and player stats into the shown
                        // list and keeps the upcoming list as shown.
                        if (dataStateViewState.getCallType() == 2) {

                            List<VaryingInfo> finalList = updateChangedElements(dataStateViewState.getData());

                            return new BaseMainViewState<>(Status.COMPLETE, new FeedViewState(finalList, getViewState().getValue().getData().getUpcomingList(), dataStateViewState.getData().getTipcardVisibilityRep()), null, null, "", 2);

                        } else {
                            List<VaryingInfo> oldFeedList = getViewState().getValue().getData().getFeedList();

                            // Judged on the new page only; a true value lets appendVaryingInfo put
                            // a whole single-league page into one card.
                            boolean allInSameLeague = checkIfAllMatchesOfSameLeague(dataStateViewState.getData().getFeedList());

                            List<VaryingInfo> uiList = appendVaryingInfo(oldFeedList, dataStateViewState.getData().getFeedList(), allInSameLeague);

                            // Ads are never inserted at index 0, and the header is added at index
                            // 0 afterwards, so it stays first. On later pages the header already
                            // exists and counts as one item for ad spacing.
                            addNativeAdsInBetween(uiList);

                            // Added only when missing at the front, so its upcomingExists flag
                            // reflects the page on which it was created.
                            if (DomainUtils.isNullOrEmptyList(uiList) || !(uiList.get(0) instanceof Upcoming)) {
                                Upcoming upcoming = new Upcoming();
                                upcoming.setUpcomingExists(!DomainUtils.isNullOrEmptyList(dataStateViewState.getData().getUpcomingMatchList()));

                                uiList.add(0, upcoming);
                            }


                            // Rebuilt from this page's upcoming matches alone rather than appended
                            // to the shown ones.
                            List<VaryingInfo> upcoming = processUpcomingList(dataStateViewState.getData().getUpcomingMatchList());

                            return new BaseMainViewState<>(Status.COMPLETE, new FeedViewState(uiList, upcoming, dataStateViewState.getData().getTipcardVisibilityRep()), null, null, "", dataStateViewState.getCallType());
                        }


                    // Keeps the current data and carries the message text.
                    case SPECIAL_MSG:
                        return new BaseMainViewState<>(dataStateViewState.getStatus(), getViewState().getValue().getData(), null, null, dataStateViewState.getSpecialMsg(), dataStateViewState.getCallType());
                }
            } catch (Exception e) {

                // Any failure in the mapping is reported to Crashlytics and becomes an ERROR
                // state, keeping the current data when it can be read.
                Crashlytics.logException(e);
                if (getViewState() != null && getViewState().getValue() != null && getViewState().getValue().getData() != null) {
                    return new BaseMainViewState<>(Status.ERROR, getViewState().getValue().getData(), null, e, "", getViewState().getValue().getCallType());
                } else {
                    return new BaseMainViewState<>(Status.ERROR, null, null, e, "", dataStateViewState.getCallType());
                }
            }

            // Reached only for a status that no case handles.
            return null;
        });
    }


    /**
     * True only for a non-empty list in which every item is a Match of the first item's league.
     * For example, [M(7), M(7)] gives true, while [M(7), News], an empty list or null give false.
     */
    public boolean checkIfAllMatchesOfSameLeague(List<VaryingInfo> oldFeedList) {
        if (!DomainUtils.isNullOrEmptyList(oldFeedList)) {
            int firstMatchLeagueFlag = -1;
            for (VaryingInfo v : oldFeedList) {
                if (v instanceof Match) {
                    if (firstMatchLeagueFlag == -1)
                        firstMatchLeagueFlag = ((Match) v).getLeague();

                    if (firstMatchLeagueFlag != ((Match) v).getLeague())
                        return false;

                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the items replaced by a swipe refresh to a copy of the shown list. Only combined
     * indices 0 to lastIndexPartiallyUpdated are scanned, so -1 scans nothing.
     */
    public List<VaryingInfo> updateChangedElements(FeedData currentDataState) {
        List<VaryingInfo> uiCurrentFeedList = getViewState().getValue().getData().getFeedList();

        List<VaryingInfo> tempUiList = new ArrayList<>(uiCurrentFeedList);

        int lastUpdatedListIndex = -1;
        for (int i = 0; i <= currentDataState.getLastIndexPartiallyUpdated(); i++) {

            // Items created more than 86,400,000 ms (24 hours) ago are skipped even if refreshed;
            // for example, one created 30 hours ago stays as shown.
            VaryingInfo v1 = currentDataState.getCombinedFeedList().get(i);
            //one day
            if ((DomainUtils.getDateFromUTCTimeString(v1.getCreate_tmp()).getTime() >= (System.currentTimeMillis() - 86400_000))) {
                if ((v1 instanceof PlayerStat) || (v1 instanceof Match)) {
                    for (int j = 0; j < tempUiList.size(); j++) {
                        VaryingInfo v2 = tempUiList.get(j);

                        boolean shouldBreakMatches = false;
                        if ((v1 instanceof Match) && (v2) instanceof LeagueMatch) {
                            LeagueMatch leagueMatch_ = (LeagueMatch) (v2);

                            for (int k = 0; k < leagueMatch_.getMatches().size(); k++) {
                                if (leagueMatch_.getMatches().get(k).getId() == ((Match) v1).getId()) {

                                    // The first hit in a card replaces it with a copy from
                                    // LeagueMatch's copy constructor marked matchUpdated, so the
                                    // list holds a new object. Further hits in the same card
                                    // during this pass reuse that copy.
                                    if (!leagueMatch_.isMatchUpdated()) {
                                        leagueMatch_ = new LeagueMatch(leagueMatch_);
                                        leagueMatch_.setMatchUpdated(true);

                                        tempUiList.set(j, leagueMatch_);
                                    }

                                    leagueMatch_.getMatches().set(k, (Match) v1);
                                    shouldBreakMatches = true;

                                    // Only card positions are tracked, because they bound the flag
                                    // reset below.
                                    if (lastUpdatedListIndex < j)
                                        lastUpdatedListIndex = j;
                                    break;
                                }

                            }
                        }
                        else if ((v1 instanceof PlayerStat) && (v2) instanceof PlayerStat) {
                            // Player stats sit in the list as themselves and are replaced whole.
                            if (((PlayerStat) v1).getId() == ((PlayerStat) v2).getId()) {
                                tempUiList.set(j, v1);
                                shouldBreakMatches = true;
                            }
                        }

                        // Stops at the first shown element that took the update.
                        if (shouldBreakMatches) {
                            break;
                        }

                    }
                }
            }


        }

        // Clears matchUpdated so a later refresh copies the card again. No card past
        // lastUpdatedListIndex was flagged, so the loop can stop there.
        for (int j = 0; j <= lastUpdatedListIndex; j++) {
            VaryingInfo v = tempUiList.get(j);
            if (v instanceof LeagueMatch && ((LeagueMatch) v).isMatchUpdated())
                ((LeagueMatch) v).setMatchUpdated(false);

        }
        return tempUiList;
    }


    /**
     * Builds the next shown list: the old list minus trailing footers, then the new page with
     * Matches grouped into LeagueMatch cards by league. The old last card is extended when
     * allowed.
     */
    public List<VaryingInfo> appendVaryingInfo(List<VaryingInfo> uiListOld, List<VaryingInfo> bundleList, boolean allInSameLeagueCharcteristic) {

        List<VaryingInfo> uiListOldTemp;

        if (uiListOld == null) {
            uiListOldTemp = new ArrayList<>();
        } else {
            uiListOldTemp = uiListOld;
        }

        //in case, we are reappending this. uiListOld could be leftover from last time, so we need to scrap off the last loading and last extracallfailed
        List<VaryingInfo> uiListFull = new ArrayList<>(uiListOldTemp);

        if (!DomainUtils.isNullOrEmptyList(uiListFull)) {
            for (int i = uiListFull.size() - 1; i >= 0; i--) {
                if (uiListFull.get(i) instanceof ExtraCallLoading || uiListFull.get(i) instanceof ExtraCallFailed) {
                    uiListFull.remove(i);
                } else
                    break;
            }
        }


        //first grab the lastLeagueMatch, if all we are getting is Match
        LeagueMatch lastLeagueMatch = null;
        int lastLeagueMatchIndex = -1;
        // Only a card at the very end can be extended. It is edited as a copy and written back
        // only when updateLastLeagueMatchFirst gets set.
        if (uiListFull.size() > 0 && uiListFull.get(uiListFull.size() - 1) instanceof LeagueMatch) {
            lastLeagueMatchIndex = uiListFull.size() - 1;
            lastLeagueMatch = new LeagueMatch((LeagueMatch) uiListFull.get(lastLeagueMatchIndex));
        }

        boolean updateLastLeagueMatchFirst = false;

        List<VaryingInfo> bundleListTemp = new ArrayList<>();

        //if we're getting all matches from the same league ...
        if (allInSameLeagueCharcteristic) {
            //if the last one is a leagueMatch of the same league not yet filled from a feed call, append them to it
            //else add a new leagueMatch

            if (!DomainUtils.isNullOrEmptyList(bundleList)) {
                // allInSameLeague guarantees every item is a Match of one league, so the first one
                // stands for the page.
                Match match1 = ((Match) bundleList.get(0));
                // Merges into the last card only if the league matches and that card was not
                // itself built from a whole same-league page.
                boolean matchCharcteristicsAreTheSame = lastLeagueMatch != null && lastLeagueMatch.getLeagueflag() == match1.getLeague() && !lastLeagueMatch.isAllMatchesFromFeedCall();

                if (matchCharcteristicsAreTheSame) {
                    lastLeagueMatch.getMatches().addAll((Collection<? extends Match>) (Collection) bundleList);
                    // Both branches mark the card, so no later page can merge into it.
                    lastLeagueMatch.setAllMatchesFromFeedCall(true);

                    updateLastLeagueMatchFirst = true;
                } else {

                    // The new card starts with the first match and takes the rest through
                    // subList(1, size); for example, four matches give one card of four.
                    lastLeagueMatch = createLeagueMatch(match1, appLang, false);
                    lastLeagueMatch.getMatches().addAll((Collection<? extends Match>) (Collection) bundleList.subList(1, bundleList.size()));
                    lastLeagueMatch.setAllMatchesFromFeedCall(true);
                    bundleListTemp.add(lastLeagueMatch);
                }

            }

        } else {

            LeagueMatch tempLeagueMatch = null;

            // Consecutive Matches of one league share a card, and anything else breaks the run and
            // is added as is. Example: old last card of league 7 and page [M(7), M(7), News, M(3)]
            // put both M(7) in the old card, then News, then a new league 3 card.
            for (VaryingInfo v : bundleList) {

                boolean isPreviousChunkBelongingToTheCurrentVaryingInfo = false;


                if (v instanceof Match) {
                    // The old last card is a candidate only while nothing from this page has been
                    // added yet.
                    if (bundleListTemp.isEmpty() && lastLeagueMatch != null && !lastLeagueMatch.isAllMatchesFromFeedCall()) {
                        isPreviousChunkBelongingToTheCurrentVaryingInfo = true;
                        tempLeagueMatch = lastLeagueMatch;
                    } else if (!bundleListTemp.isEmpty() && (bundleListTemp.get(bundleListTemp.size() - 1) instanceof LeagueMatch)) {
                        tempLeagueMatch = (LeagueMatch) bundleListTemp.get(bundleListTemp.size() - 1);
                    } else {
                        tempLeagueMatch = null;
                    }

                    if (tempLeagueMatch != null && tempLeagueMatch.getLeagueflag() == ((Match) v).getLeague()) {
                        tempLeagueMatch.appendMatch((Match) v);
                        if (isPreviousChunkBelongingToTheCurrentVaryingInfo)
                            updateLastLeagueMatchFirst = true;
                    } else {

                        // A league change or a non-card predecessor starts a new card with this
                        // match.
                        bundleListTemp.add(createLeagueMatch((Match) v, appLang, false));
                    }


                } else {
                    bundleListTemp.add(v);
                }

            }

        }


        // Written back only when the old card took matches; otherwise the original stays at its
        // index.
        if (updateLastLeagueMatchFirst) {

            uiListFull.set(lastLeagueMatchIndex, lastLeagueMatch);
        }

        uiListFull.addAll(bundleListTemp);
        return uiListFull;

    }


    /**
     * Groups upcoming matches into cards by league and local day, in list order only, and marks
     * each day's first and last card. Example: [A(L1,Mon), B(L1,Mon), C(L2,Mon), D(L2,Tue)] gives
     * L1 Mon {A,B} first of day, L2 Mon {C} last of day, and L2 Tue {D} both first and last.
     */
    public List<VaryingInfo> processUpcomingList(List<Match> upcomingList) {

        List<VaryingInfo> convertedUpcomingList = new ArrayList<>();

        if (!DomainUtils.isNullOrEmptyList(upcomingList)) {

            for (Match m : upcomingList) {

                // Only the same league on the same local day joins the previous card. Same-league
                // matches separated by another league form separate cards.
                boolean sameDay = false;
                if (!convertedUpcomingList.isEmpty()) {
                    LeagueMatch l = (LeagueMatch) convertedUpcomingList.get(convertedUpcomingList.size() - 1);

                    sameDay = isFromSameDay(((LeagueMatch) convertedUpcomingList.get(convertedUpcomingList.size() - 1)), m);
                    if (l.getLeagueflag() == m.getLeague() && sameDay) {
                        l.appendMatch(m);
                        continue;
                    }
                }

                LeagueMatch x = createLeagueMatch(m, appLang, true);

                // A card on the same day as the previous one leaves the first-of-day flag at
                // LeagueMatch's default.
                if (!sameDay) {
                    x.setThisTheFirstEntryOfTheDay(!sameDay);
                }
                // A day change closes the previous card as last of its day, and the final card is
                // closed after the loop.
                if (!sameDay && !convertedUpcomingList.isEmpty())
                    ((LeagueMatch) convertedUpcomingList.get(convertedUpcomingList.size() - 1)).setThisTheLastEntryOfTheDay(true);

                convertedUpcomingList.add(x);
            }
            ((LeagueMatch) convertedUpcomingList.get(convertedUpcomingList.size() - 1)).setThisTheLastEntryOfTheDay(true);
        }

        return convertedUpcomingList;

    }

    /**
     * Starts a card from one match, and the card's dt and create_tmp take the match's start date.
     * Upcoming cards also get call type 53 and local date strings in appLang; only they carry the
     * local day that isFromSameDay compares against.
     */
    private LeagueMatch createLeagueMatch(Match m, String appLang, boolean upcoming) {

        LeagueMatch ul = new LeagueMatch();
        if (upcoming) {
            ul.setCallType(53);

            Date d = DomainUtils.getDateFromUTCTimeString(m.getStartdate());
            ul.setLocalYYMMDD(DomainUtils.getLocal_yyyyMMdd_StringFromDate(d));
            ul.setLocalYYMMDDInRespectiveLangInList(DomainUtils.getLocal_MMdd_DateStringToPrintInList(d, appLang).toUpperCase());
            ul.setLocalYYMMDDInRespectiveLangOnTopOfTheList(DomainUtils.getLocal_yyMMdd_DateStringToPrintOnTop(d, appLang).toUpperCase());
        }

        ul.setLeagueflag(m.getLeague());

        ul.setDt(m.getStartdate());
        ul.setCreate_tmp(m.getStartdate());

        inputLeagueNameAndCountryToLeagueCategory(ul, m);

        List<Match> lm = new ArrayList<>();
        lm.add(m);
        ul.setMatches(lm);

        return ul;

    }

    /**
     * A null match blanks the league fields with zeros and an empty title.
     */
    private static void inputLeagueNameAndCountryToLeagueCategory(LeagueMatch leagueMatch, Match match) {

        if (match == null) {
            leagueMatch.setCountry(0);
            leagueMatch.setLeagueTitle("");
            leagueMatch.setLeagueCategory(0);
            leagueMatch.setLeagueImgCacheVersion(0);
            leagueMatch.setSport(0);

        } else {
            leagueMatch.setCountry(match.getCountry());
            leagueMatch.setLeagueTitle(match.getLeague_name());
            leagueMatch.setLeagueCategory(match.getLeagueCategory());
            leagueMatch.setLeagueImgCacheVersion(match.getLeagueImgCacheVersion());
            leagueMatch.setSport(match.getSport());
        }

    }

    /**
     * Compares the match's local yyyyMMdd day with the card's stored local day. A parse or other
     * failure is logged and counts as a different day.
     */
    public boolean isFromSameDay(LeagueMatch currentMatchDay, Match match) {
        try {
            Date startDate = DomainUtils.getDateFromUTCTimeString(match.getStartdate());
            String localDay = DomainUtils.getLocal_yyyyMMdd_StringFromDate(startDate);
            return localDay.equals(currentMatchDay.getLocalYYMMDD());
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }


    /**
     * Inserts NativeAdPlaceHolder items in place, counting only items after the last existing
     * placeholder, so each new page continues the spacing from the last ad.
     */
    public void addNativeAdsInBetween(List<VaryingInfo> uiList) {

        int spacing = 6;

        int start = 0;
        for (int i = uiList.size() - 1; i >= 0; i--) {
            if (uiList.get(i) instanceof NativeAdPlaceHolder) {
                start = i + 1;
                break;
            }
        }
        //start from the next element of last nativeAd


        int startCount = 0;
        int lastCount = 0;

        for (int i = start; i < uiList.size(); i++) {

            startCount += numCountsToConsiderAds(uiList.get(i));

            // In effect an ad follows once the running weight reaches 5. With weight-1 items,
            // lastCount 4 and startCount 5 give 4 > 0, so the ad lands after the fifth item. ++i
            // skips the inserted placeholder, and none is placed after the final item.
            if (lastCount % spacing > (startCount + 1) % spacing && i < uiList.size() - 1) {
                uiList.add(++i, new NativeAdPlaceHolder());
                startCount = 0;
                lastCount = 0;
            } else {
                lastCount = startCount;

            }
        }


    }

    /**
     * Weights for ad spacing: a card counts 0 with no matches, 1 with one, 2 with two to four, and
     * 3 with five or more. Every other item counts 1.
     */
    private int numCountsToConsiderAds(VaryingInfo v) {
        if (v == null)
            return 0;
        else if (v instanceof LeagueMatch) {
            List<Match> matches = ((LeagueMatch) v).getMatches();
            if (matches == null || matches.isEmpty())
                return 0;
            else if (matches.size() == 1) {
                return 1;
            } else if (matches.size() < 5)
                return 2;
            else
                return 3;
        } else
            return 1;

    }


    /**
     * Builds flags for calculateTipcardProb, each 1 or -1; key 2 is left out when there is no id
     * string.
     */
    public Map<Integer, Integer> getTipcardMultiplier(FeedData d) {
        Map<Integer, Integer> p = new ArrayMap<>();

        // 1 only with no upcoming matches, a first item that passes isOlderThan with -172800_000
        // ms (48 hours), and '0' at index 1 of feedTypesToDisplay. That last check needs a string
        // of length two or more.
        int caseOne = (DomainUtils.isNullOrEmptyList(d.getUpcomingMatchList()) && !DomainUtils.isNullOrEmptyList(d.getFeedList()) && DomainUtils.isOlderThan(d.getFeedList().get(0).getCreate_tmp(), -172800_000L) && feedTypesToDisplay.charAt(1) == '0') ? 1 : -1;
        p.put(1, caseOne);

        if (feedFollowing != null && feedFollowing.getIdStr() != null) {
            String[] followingStrSplit = feedFollowing.getIdStr().split(";");
            // split drops trailing empty parts, so "3;5;;9" and "3;5; " give 1, but "3;5;" has
            // only two parts and gives -1.
            int caseTwo = (followingStrSplit.length > 2 && !followingStrSplit[1].trim().isEmpty() && followingStrSplit[2].trim().isEmpty()) ? 1 : -1;
            p.put(2, caseTwo);
        }

        return p;
    }


}
