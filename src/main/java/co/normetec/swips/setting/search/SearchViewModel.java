/*
 * Drives the search screen by holding one AllSearchViewState in LiveData and replacing it whenever
 * a SearchAction is reduced. The public methods wrap each user intent in an action and pass it to
 * actionReducer, which picks a branch by the action's class and posts a new state built from the
 * current one. Network calls run on the io scheduler and deliver on the main thread, where their
 * results are merged into the latest posted state. Each subscription is kept in
 * compositeDisposable so that popping a view, typing again or clearing the view model disposes it.
 * init must run before any search, and initStack before any other action, because later branches
 * read the current state.
 */
package co.normetec.swips.setting.search;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.normetec.domain.entities.timeVariant.NewsVodSearch;
import co.normetec.domain.presenters.GetRecentMatchesByTeamPresenter;
import co.normetec.domain.presenters.NewsVodSearchPresenter;
import co.normetec.domain.presenters.SearchInfoByNamePresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseViewData;
import co.normetec.swips.Status;
import co.normetec.swips.setting.search.action.GetRecentMatchesAction;
import co.normetec.swips.setting.search.action.InitStackAction;
import co.normetec.swips.setting.search.action.NewsVideoSearchAction;
import co.normetec.swips.setting.search.action.PopViewAction;
import co.normetec.swips.setting.search.action.PushViewAction;
import co.normetec.swips.setting.search.action.SearchAction;
import co.normetec.swips.setting.search.action.TypeSearchAction;
import co.normetec.swips.setting.search.info.FetchExtraData;

import com.crashlytics.android.Crashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SearchViewModel extends ViewModel {

    RealmConfiguration realmConfiguration;
    SharedPreferences pref;
    /**
     * Set only by init and passed to every news, video and recent-match request, so these stay
     * null until init is called.
     */
    String userId;
    String locale;
    String userAgent;
    /**
     * Every change posts a new AllSearchViewState. postValue hands the value to the main thread
     * later, so a getValue straight after a post can still return the previous state.
     */
    MutableLiveData<AllSearchViewState> viewStateLiveData;
    /**
     * Holds every live request. Calling remove on it also disposes the request, which is how older
     * work gets cancelled.
     */
    CompositeDisposable compositeDisposable;

    NewsVodSearchPresenter newsVodSearchPresenter;
    SearchInfoByNamePresenter searchInfoByNamePresenter;
    GetRecentMatchesByTeamPresenter getRecentMatchesByTeamPresenter;

    /**
     * Kept apart from the per-view disposables so that a new keystroke or a new team lookup can
     * cancel the request still in flight before it starts its own.
     */
    Disposable searchRegDisposable;
    Disposable recentMatchDisposable;
    NewsVideoSearchAction lastNvSearchAction;

    @Inject
    public SearchViewModel(RealmConfiguration realmConfiguration, SharedPreferences pref, NewsVodSearchPresenter newsVodSearchPresenter, SearchInfoByNamePresenter searchInfoByNamePresenter, GetRecentMatchesByTeamPresenter getRecentMatchesByTeamPresenter) {
        this.pref = pref;
        this.realmConfiguration = realmConfiguration;
        this.newsVodSearchPresenter = newsVodSearchPresenter;
        this.searchInfoByNamePresenter = searchInfoByNamePresenter;
        this.getRecentMatchesByTeamPresenter = getRecentMatchesByTeamPresenter;

        viewStateLiveData = new MutableLiveData<>();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Disposing all outstanding requests here stops late results from posting into a LiveData that
     * no screen observes any more.
     */
    @Override
    protected void onCleared() {
        compositeDisposable.clear();
        super.onCleared();
    }

    public void init(String userAgent, String userId, String locale) {
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    public MutableLiveData<AllSearchViewState> getViewStateLiveData() {
        return viewStateLiveData;
    }

    /**
     * Must come before any other action. Pop, push and search read fields of the current state,
     * and while it is null they throw; the exception is caught and logged in actionReducer.
     */
    public void initStack(ArrayList<Integer> stack){
        actionReducer(new InitStackAction(stack));
    }

    /**
     * With two or more views on the stack, back pops one view. With one view left, or no state at
     * all, the activity finishes with RESULT_OK and passes its ad parameters back under the "ad"
     * extra.
     */
    public void pressBackAction(SearchActivity searchActivity) {

        AllSearchViewState allSearchViewState = viewStateLiveData.getValue();
        if(allSearchViewState != null && allSearchViewState.stack.size()>1) {
            actionReducer(new PopViewAction());
        } else {
            try{
                Bundle bundle = new Bundle();
                bundle.putString("ad", searchActivity.adParamsInString());
                Intent returnIntent = new Intent();
                returnIntent.putExtras(bundle);
                searchActivity.setResult(Activity.RESULT_OK, returnIntent);
                searchActivity.finish();
            } catch(Exception e){
                Timber.e(e);
                Crashlytics.logException(e);
            }
        }
    }

    public void pushViewAction(int viewInfoType) {
        actionReducer(new PushViewAction(viewInfoType));
    }

    /**
     * The action is tagged with the view on top at this moment. actionReducer ignores it unless
     * both this tag and the top view are 3001. If no state exists yet, getValue returns null, and
     * the resulting exception is only logged.
     */
    public void typeSearchAction(String typeStr){
        try {
            actionReducer(new TypeSearchAction(getViewStateLiveData().getValue().getCurrentTopView(), typeStr));
        } catch(Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * A null lastItemId together with numConsecutiveSearch 1 marks a first page.
     * updateNewsVodSearchViewState then starts from an empty state instead of adding to the old
     * list.
     */
    public void newsVideoSearchAction(String searchStr, String lastItemId, int numConsecutiveSearch){
        try {
            actionReducer(new NewsVideoSearchAction(searchStr, lastItemId, numConsecutiveSearch));
        } catch(Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Each branch builds a new AllSearchViewState rather than changing the current one, except the
     * news and video branch, which attaches its disposable to the current top view's state. Any
     * exception, including one from a null current state, is logged and the posted state stays
     * unchanged.
     */
    public void actionReducer(SearchAction action) {
        AllSearchViewState allSearchViewState = getViewStateLiveData().getValue();

        try {
            // -1 matches none of the view types. With no state, type searches are ignored and news
            // or video searches return early.
            int topView = -1;
            if(allSearchViewState != null)
                topView = allSearchViewState.getCurrentTopView();

            if (action instanceof InitStackAction) {
                InitStackAction initStackAction = (InitStackAction) action;
                // Begins with empty FIRST_TIME states for 3001, 3002 and 3003, so any earlier
                // results are discarded.
                getViewStateLiveData().postValue(new AllSearchViewState(initStackAction.getTopInfoType(), initStackAction.getStack(),
                        SearchViewState.createDefaultSearchViewState(3001), SearchViewState.createDefaultSearchViewState(3002), SearchViewState.createDefaultSearchViewState(3003)));
            } else if (action instanceof PopViewAction) {

                // Disposing the request owned by the view being popped keeps its result from
                // arriving after that view has gone.
                Disposable topDispo = allSearchViewState.getTopViewState().getDisposable();

                if(topDispo != null)
                    compositeDisposable.remove(topDispo);

                getViewStateLiveData().postValue(allSearchViewState.createPoppedViewStateFromCurrent());
            } else if (action instanceof PushViewAction) {

                PushViewAction pushViewAction = (PushViewAction) action;
                getViewStateLiveData().postValue(allSearchViewState.createPushedViewStateFromCurrent(pushViewAction.getViewToPush()));
            } else if (action instanceof TypeSearchAction) {

                TypeSearchAction typeSearchAction = (TypeSearchAction) action;
                // Both checks are needed: the action's tag records where the text was typed, and
                // topView confirms that the user is still there.
                if(typeSearchAction.getViewInfoType() == 3001 && topView == 3001){

                    // Each keystroke cancels the previous name search and any recent-match lookup,
                    // so only the newest text can produce results.
                    if(searchRegDisposable != null){
                        compositeDisposable.remove(searchRegDisposable);
                        searchRegDisposable = null;
                    }
                    if(recentMatchDisposable != null){
                        compositeDisposable.remove(recentMatchDisposable);
                        recentMatchDisposable = null;
                    }

                    // searches need at least 3 bytes of input
                    if (typeSearchAction.getTypeStr().getBytes().length < 3) {
                        // String.getBytes uses the platform charset, which is UTF-8 on Android.
                        // For example, "ab" is 2 bytes and only clears the list, while a single
                        // three-byte character is enough to search. The state keeps the typed text
                        // with an empty list.
                        SearchViewState regSearchState = allSearchViewState.getRegSearchState().createCopy(Status.FIRST_TIME);
                        regSearchState.addRegSearch(new ArrayList<>(), typeSearchAction.getTypeStr());
                        AllSearchViewState allViewState = new AllSearchViewState(topView, allSearchViewState.getStack(), regSearchState, allSearchViewState.getNewsSearchState(), allSearchViewState.getVodSearchState());
                        viewStateLiveData.postValue(allViewState);
                    } else {

                        // The app language is taken from locale, and each result replaces the
                        // whole list.
                        searchRegDisposable = searchInfoByNamePresenter.getAllInfoByName(typeSearchAction.getTypeStr(), DomainUtils.extractAppLangFromLocaleOrLanguages(locale), true, true, true)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(scoresInfoModels -> {

                                    //Fetch Latest state value since the recentMatches might have updated it
                                    AllSearchViewState allSearchViewState2 = getViewStateLiveData().getValue();
                                    int updatedTopView =  allSearchViewState2.getCurrentTopView();

                                    // Results that arrive after the user has left view 3001 are
                                    // dropped.
                                    if(updatedTopView == 3001) {

                                        // The copy is made from the latest state, not the one
                                        // captured when the search started, so a recent-match
                                        // result posted in between is not overwritten.
                                        SearchViewState regSearchState = allSearchViewState2.getRegSearchState().createCopy(Status.COMPLETE);
                                        regSearchState.addRegSearch((List<Object>) (List) scoresInfoModels, typeSearchAction.getTypeStr());

                                        AllSearchViewState allViewState = new AllSearchViewState(updatedTopView, allSearchViewState2.getStack(), regSearchState, allSearchViewState2.getNewsSearchState(), allSearchViewState2.getVodSearchState());
                                        viewStateLiveData.postValue(allViewState);
                                    }
                                }, throwable -> {
                                    // On failure nothing is posted, so the view keeps its previous
                                    // list and status.
                                    Timber.e(throwable);
                                    Crashlytics.logException(throwable);
                                });

                        // Added only after assignment. A keystroke that cancels the search before
                        // this point still finds it through searchRegDisposable.
                        compositeDisposable.add(searchRegDisposable);
                    }
                }
            } else if (action instanceof NewsVideoSearchAction) {

                String newsOrVod;
                String newsOrVod2;

                // The category is fixed from the view on top when the search is requested: 3002
                // asks for "news" and 3003 for "vods". Any other top view makes no request.
                switch (topView) {
                    case 3002:
                        newsOrVod = "news";
                        newsOrVod2 = "news";
                        break;
                    case 3003:
                        newsOrVod = "vods";
                        newsOrVod2 = "vods";
                        break;
                    default:
                        return;
                }

                NewsVideoSearchAction newsVideoSearchAction = (NewsVideoSearchAction) action;
                String lastItemId = newsVideoSearchAction.getLastItemId();

                // The search string is written onto each result so that SearchViewState.addNewsVod
                // can compare it with the list's title. startWith sends LOADING first, so the view
                // shows progress before the response arrives.
                Disposable searchDisposable = newsVodSearchPresenter.getNewsVodSearch(newsOrVod, newsVideoSearchAction.getSearchStr(), userAgent, userId, locale, lastItemId)
                        .map(newsVodSearch -> {newsVodSearch.setSearchStr(newsVideoSearchAction.getSearchStr()); return new BaseViewData<>(Status.COMPLETE, newsVodSearch, null);})
                        .startWith(new BaseViewData<>(Status.LOADING, null, null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseViewData -> updateNewsVodSearchViewState(newsVideoSearchAction, baseViewData, newsOrVod2), throwable -> {
                            Crashlytics.logException(throwable);
                            Timber.e(throwable);
                            updateNewsVodSearchViewState(newsVideoSearchAction, new BaseViewData<>(Status.ERROR, null, throwable), newsOrVod2);
                        });

                // The disposable is stored on the top view's state, and createCopy carries it
                // forward, so a later PopViewAction can cancel this request.
                allSearchViewState.getTopViewState().setDisposable(searchDisposable);
                compositeDisposable.add(searchDisposable);

            } else if (action instanceof GetRecentMatchesAction){

                // Only one recent-match lookup runs at a time; a newer request cancels the older
                // one.
                if(recentMatchDisposable != null){
                    compositeDisposable.remove(recentMatchDisposable);
                    recentMatchDisposable = null;
                }

                GetRecentMatchesAction getRecentMatchesAction = (GetRecentMatchesAction) action;
                int selectedTeam = getRecentMatchesAction.getTeamId();

                // The current time is sent as a UTC string, so what counts as recent is judged
                // against the moment of the request.
                recentMatchDisposable = getRecentMatchesByTeamPresenter.getRecentMatchesByTeam(selectedTeam, userAgent, userId, locale, DomainUtils.getUTCTimeStringFromDate(new Date()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(recentList -> {
                            AllSearchViewState allSearchViewState2 = getViewStateLiveData().getValue();
                            SearchViewState regSearchState = allSearchViewState2.getRegSearchState();
                            // createCopy does not carry recentList, popupViewIndex or
                            // recentListAction. They are set again here, and any later copy resets
                            // the flag to false.
                            SearchViewState newRegSearchViewState = regSearchState.createCopy(Status.COMPLETE);
                            newRegSearchViewState.setRecentList(recentList);
                            newRegSearchViewState.setPopupViewIndex(getRecentMatchesAction.getIndexInAdpt());
                            newRegSearchViewState.setRecentListAction(true);

                            // Reads the package-private fields directly. The top view and stack
                            // are taken from the state current when the result arrives.
                            AllSearchViewState updatedAllSearchViewState = new AllSearchViewState(allSearchViewState2.currentTopView, allSearchViewState2.stack, newRegSearchViewState, allSearchViewState2.newsSearchState, allSearchViewState2.vodSearchState);
                            getViewStateLiveData().postValue(updatedAllSearchViewState);
                        }, throwable -> {
                            Crashlytics.logException(throwable);
                            Timber.e(throwable);
                        });

                compositeDisposable.add(recentMatchDisposable);
            }
        } catch(Exception e){
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * LOADING and ERROR are applied to the category the request was made for, whatever view is on
     * top now. COMPLETE is applied only when the response matches the current top view.
     */
    public void updateNewsVodSearchViewState(NewsVideoSearchAction action, BaseViewData<NewsVodSearch> baseViewData, String newsOrVod){

        AllSearchViewState allSearchViewState = getViewStateLiveData().getValue();
        int currentTopView = allSearchViewState.getCurrentTopView();
        Status status = baseViewData.getStatus();

        switch(status){
            case LOADING:
            case ERROR:
                switch (newsOrVod){
                    case "news":

                        // Example: a first search, with lastItemId null and numConsecutiveSearch
                        // 1, shows LOADING over an empty list. A follow-up page keeps the current
                        // news list and only changes its status.
                        SearchViewState newNewsSearchViewState =
                                action.getLastItemId() == null && action.getNumConsecutiveSearch() == 1?
                                        SearchViewState.createDefaultSearchViewState(3002).createCopy(status) :
                                        allSearchViewState.getNewsSearchState().createCopy(status);

                        if(status == Status.ERROR){
                            // After a failed page, the trailing fetch entry is replaced so the
                            // list can offer the same page again.
                            updateLastFetchData(newNewsSearchViewState.getRegSearchList());
                        }

                        AllSearchViewState updatedAllSearchViewStateNews = new AllSearchViewState(currentTopView, allSearchViewState.getStack(), allSearchViewState.getRegSearchState(), newNewsSearchViewState, allSearchViewState.getVodSearchState());
                        viewStateLiveData.postValue(updatedAllSearchViewStateNews);
                        break;

                    case "vods":

                        SearchViewState newVodSearchViewState =
                                action.getLastItemId() == null && action.getNumConsecutiveSearch() == 1?
                                        SearchViewState.createDefaultSearchViewState(3003).createCopy(status) :
                                        allSearchViewState.getVodSearchState().createCopy(status);

                        if(status == Status.ERROR){
                            updateLastFetchData(newVodSearchViewState.getRegSearchList());
                        }

                        AllSearchViewState updatedAllSearchViewStateVod = new AllSearchViewState(currentTopView, allSearchViewState.getStack(), allSearchViewState.getRegSearchState(), allSearchViewState.getNewsSearchState(), newVodSearchViewState);
                        viewStateLiveData.postValue(updatedAllSearchViewStateVod);
                        break;
                }
                break;
            case COMPLETE:
                NewsVodSearch newsVodSearch = baseViewData.getData();
                String last_searched_content = newsVodSearch.getLast_searched_content();
                String searchStr = newsVodSearch.getSearchStr();
                // A response is used only when it carries exactly one of the two lists and that
                // list belongs to the view on top. For example, news that arrives after the user
                // switched to 3003 is dropped.
                if (newsVodSearch.getNews() != null && newsVodSearch.getVods() == null && currentTopView == 3002) {
                    SearchViewState newsSearchViewState = allSearchViewState.getNewsSearchState().createCopy(Status.COMPLETE);
                    newsSearchViewState.addNewsVod((List) newsVodSearch.getNews(), last_searched_content, searchStr, action.getNumConsecutiveSearch());

                    AllSearchViewState updatedAllSearchViewState = new AllSearchViewState(currentTopView, allSearchViewState.getStack(), allSearchViewState.getRegSearchState(), newsSearchViewState, allSearchViewState.getVodSearchState());
                    viewStateLiveData.postValue(updatedAllSearchViewState);
                }

                if (newsVodSearch.getNews() == null && newsVodSearch.getVods() != null && currentTopView == 3003) {

                    SearchViewState vodSearchViewState = allSearchViewState.getVodSearchState().createCopy(Status.COMPLETE);
                    vodSearchViewState.addNewsVod((List) newsVodSearch.getVods(), last_searched_content, searchStr, action.getNumConsecutiveSearch());

                    AllSearchViewState updatedAllSearchViewState = new AllSearchViewState(currentTopView, allSearchViewState.getStack(), allSearchViewState.getRegSearchState(), allSearchViewState.getNewsSearchState(), vodSearchViewState);
                    viewStateLiveData.postValue(updatedAllSearchViewState);
                }
                break;
        }
    }

    /**
     * If the list ends with a FetchExtraData, that entry is replaced by a new instance with the
     * same search string, last id and consecutive count. Empty, null or otherwise-ending lists are
     * left as they are.
     */
    public void updateLastFetchData(List<Object> list){
        if(!DomainUtils.isNullOrEmptyList(list)){
            Object lastObj = list.get(list.size()-1);
            if(lastObj instanceof FetchExtraData){
                FetchExtraData lastFetchExtraData = (FetchExtraData) lastObj;
                list.set(list.size()-1,
                        new FetchExtraData(lastFetchExtraData.getSearchStr(),
                                lastFetchExtraData.getLastIdStr(),
                                lastFetchExtraData.getNumConsecutiveSearch()));
            }
        }
    }

}
