/*
 * Drives data loading for a screen across several call types (initial, down, up, partial update)
 * and turns each result into a view state. fetch checks its guards, runs the subclass's fetchData,
 * turns server data into a SPECIAL_MSG, LOADING_EXTRA or COMPLETE state, and keeps the latest
 * state per call type in callStateMap. A LOADING_EXTRA state starts a second fetch with the
 * matching extra call type, and that result is stored back under the base type. Published states
 * flow through dataStatePublishSubject and the subclass transformer into viewState. initState must
 * run first, because it creates callStateMap, posts the initial view state and subscribes the
 * subject.
 */
package co.normetec.swips.main;

import static co.normetec.swips.main.BaseMainCallParams.CALLTYPE_DOWN;
import static co.normetec.swips.main.BaseMainCallParams.CALLTYPE_DOWN_EXTRA;
import static co.normetec.swips.main.BaseMainCallParams.CALLTYPE_INIT;
import static co.normetec.swips.main.BaseMainCallParams.CALLTYPE_INIT_EMPTYRECEIVED;
import static co.normetec.swips.main.BaseMainCallParams.CALLTYPE_INIT_EXTRA;
import static co.normetec.swips.main.BaseMainCallParams.CALLTYPE_NONE;
import static co.normetec.swips.main.BaseMainCallParams.CALLTYPE_PARTIAL_UPDATE;
import static co.normetec.swips.main.BaseMainCallParams.CALLTYPE_UP;
import static co.normetec.swips.main.BaseMainCallParams.CALLTYPE_UP_EXTRA;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import co.normetec.data.retrofit.RetrofitException;
import co.normetec.swips.AdState;
import co.normetec.swips.BaseViewDataInterface;
import co.normetec.swips.Status;
import co.normetec.swips.utils.Constants;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.RealmConfiguration;

import java.util.Map;

import timber.log.Timber;

public abstract class BaseMainViewModel<V extends BaseViewDataInterface, C, S, D extends BaseViewDataInterface> {

    public static final int FBAD_INIT = 1100;
    public static final int FBAD_FB = 1102;
    public static final int FBAD_MINTEGRAL = 1103;

    protected RealmConfiguration realmConfiguration;

    BaseMainViewState<V, S> initialViewState;
    D initialData;

    /**
     * Holds the latest state per real call type, keyed by what getRealCallType returns; it is null
     * until initState runs. A LOADING or LOADING_EXTRA entry blocks new calls of that type until a
     * COMPLETE, SPECIAL_MSG or ERROR state replaces it.
     */
    protected Map<Integer, BaseMainViewState<D, S>> callStateMap;
    /**
     * initState resets this to initialData. LOADING states, ERROR states and pre-processing
     * SPECIAL_MSG states carry this value as their data.
     */
    protected D dataState;

    /**
     * Both maps are filled only for non-extra calls, keyed by real call type. A later call of the
     * same type replaces the entry without disposing the older subscription, which stays in
     * compositeDisposable.
     */
    protected Map<Integer, BaseMainCallParams<S, C>> lastCallParamMap;

    protected Map<Integer, Disposable> disposableMap;

    protected CompositeDisposable compositeDisposable;

    /**
     * A PublishSubject replays nothing, so states published while it has no subscription, such as
     * before initState, never reach viewState.
     */
    protected PublishSubject<BaseMainViewState<D, S>> dataStatePublishSubject;
    protected MutableLiveData<BaseMainViewState<V, S>> viewState;
    MutableLiveData<AdState> adState;

    /**
     * lastUpdateTime is set by initState and by each PARTIAL_UPDATE fetch; lastRefreshTime is set
     * only by initState.
     */
    protected long lastUpdateTime;
    protected long lastRefreshTime;


    /**
     * callStateMap is left null here; initState creates it.
     */
    public BaseMainViewModel(BaseMainViewState<V, S> initialViewState, D initialData, RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.initialViewState = initialViewState;
        this.initialData = initialData;

        lastCallParamMap = new ArrayMap<>();
        disposableMap = new ArrayMap<>();
        compositeDisposable = new CompositeDisposable();
        dataStatePublishSubject = PublishSubject.create();
        viewState = new MutableLiveData<>();
        adState = new MutableLiveData<>();


    }

    protected void initState(){

        // clear() disposes every held subscription, including in-flight fetches and the previous
        // subject subscription. Results of calls started before the reset are therefore dropped
        // rather than mixed into the fresh state.
        if(compositeDisposable!=null && !compositeDisposable.isDisposed()) {
            try {
                compositeDisposable.clear();
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            compositeDisposable=new CompositeDisposable();

        }

        try {
            if (callStateMap == null) {
                callStateMap = new ArrayMap<>();
            } else {
                callStateMap.clear();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
            callStateMap = new ArrayMap<>();
        }

        dataState = initialData;
        // postValue applies the value on the main thread later. fetch reads getValue, so it sees
        // this initial view state only after the main thread has handled the post; until then it
        // returns at its first guard.
        viewState.postValue(initialViewState);

        AdState adStateValue = new AdState(Status.FIRST_TIME, Constants.ADTYPE_NONE, null, null, false, 0L);
        adState.postValue(adStateValue);

        try {
            lastCallParamMap.clear();
        }catch (Exception e){
            Crashlytics.logException(e);
            lastCallParamMap = new ArrayMap<>();
        }
        try {
            disposableMap.clear();
        }catch (Exception e){
            Crashlytics.logException(e);
            disposableMap = new ArrayMap<>();
        }
        lastUpdateTime=System.currentTimeMillis();
        lastRefreshTime=lastUpdateTime;
        Timber.d("okhttp lastRefreshTime: "+ lastUpdateTime);

        // The subject must be subscribed again here because clear() above disposed the old
        // subscription. Every published data state is converted by the subclass transformer, and
        // postValue accepts the result from any thread.
        compositeDisposable.add(dataStatePublishSubject
                .compose(getDataStateToViewStateTransformer())
                .subscribeOn(Schedulers.io())
                .subscribe(viewStateValue -> viewState.postValue(viewStateValue)));

    }

    /**
     * Example: with DOWN stored as LOADING_EXTRA, a plain DOWN fetch (extraCall false) is blocked,
     * while the follow-up extra fetch (extraCall true) passes. A stored LOADING blocks both.
     */
    public boolean isCallProcessing(BaseMainViewState<D, S> state, boolean extraCall) {
        return state != null && (state.getStatus() == Status.LOADING || (state.getStatus() == Status.LOADING_EXTRA && !extraCall));
    }

    /**
     * Maps a request's call type to the key used in callStateMap, lastCallParamMap and
     * disposableMap. The guards and branches in fetch compare against this result, not the raw
     * type.
     */
    public abstract int getRealCallType(int callType);

    /**
     * Used only to pick the key for an extra-call error: 20 becomes 0, 21 becomes 1, 23 becomes 3,
     * and any other value is returned unchanged.
     */
    private static int toBaseCallType(int callType) {
        switch (callType) {
            case CALLTYPE_INIT_EXTRA:
                return CALLTYPE_INIT;
            case CALLTYPE_DOWN_EXTRA:
                return CALLTYPE_DOWN;
            case CALLTYPE_UP_EXTRA:
                return CALLTYPE_UP;
            default:
                return callType;
        }
    }

    //init state.loading, data process state.loading, extra fetch status.loading_extra then fetch complete
    public void fetch(BaseMainCallParams<S, C> param) {

        // Nothing runs until a view state is set. While the status is FIRST_TIME, only
        // CALLTYPE_INIT_EMPTYRECEIVED gets through.
        if (getViewState().getValue() == null || (getViewState().getValue().getStatus() == Status.FIRST_TIME && param.getCallType() != CALLTYPE_INIT_EMPTYRECEIVED)) {//guard
            return;
        }

        // This special message is published but not stored in callStateMap. No processing state is
        // recorded, so it blocks no later call.
        if(showSpecialMsgBeforeServerCall()){
            dataStatePublishSubject.onNext(new BaseMainViewState<>(Status.SPECIAL_MSG, dataState, null, null, specialMsgBeforeServerCall(),param.getCallType()));
        }else if(!param.isNetworkConnected() && dataState.isEmpty()){
            dataStatePublishSubject.onNext(new BaseMainViewState<>(Status.ERROR, dataState, null,
                    new RetrofitException("not connected","",null, RetrofitException.Kind.NETWORK,null,null), "",param.getCallType()));
        }else {
            int origionalCallType = getRealCallType(param.getCallType());
            BaseMainViewState<D, S> currentDataState = callStateMap.get(origionalCallType);
            BaseMainViewState<D, S> initVState = callStateMap.get(CALLTYPE_INIT);

            boolean callAlreadyProcessing = isCallProcessing(currentDataState, param.extraCall);

            if (callAlreadyProcessing) {
                return;
            }

            if(origionalCallType!=CALLTYPE_INIT && origionalCallType!=CALLTYPE_INIT_EXTRA && isCallProcessing(initVState, false)){
                //other call types wait while the init call is running
                return;
            }

            // When the real type is INIT, an ordinary init call only resets everything through
            // initState and fetches nothing. INIT fetches data only when the raw type is
            // CALLTYPE_INIT_EMPTYRECEIVED or the call is an extra call.
            if(origionalCallType == CALLTYPE_INIT) {
                if(param.getCallType() != CALLTYPE_INIT_EMPTYRECEIVED && !param.isExtraCall()) {
                    initState();
                    return;
                }
            }else if(origionalCallType == CALLTYPE_PARTIAL_UPDATE){
                lastUpdateTime = System.currentTimeMillis();
            }

            // CALLTYPE_NONE passes the guards above but starts no call.
            if (origionalCallType != CALLTYPE_NONE) {
                if (param.isExtraCall()) {

                    // This disposable is not kept in disposableMap. Errors here are published and
                    // stored under the base type, which ends its processing state.
                    Disposable disposable = fetchExtraData(param.getLastServerCallData(), realmConfiguration)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(extraProcessedData -> {
                                        // Example: a DOWN_EXTRA (21) result is stored under DOWN
                                        // (1), replacing the LOADING_EXTRA entry so plain DOWN
                                        // calls can run again. A real type that is already a base
                                        // type passes the switch unchanged.
                                        int callTypeToStore = origionalCallType;
                                        D lastProcessedData = lastProcessOnData(extraProcessedData);

                                        switch (callTypeToStore) {
                                            case CALLTYPE_INIT_EXTRA:
                                                callTypeToStore = CALLTYPE_INIT;
                                                break;
                                            case CALLTYPE_DOWN_EXTRA:
                                                callTypeToStore = CALLTYPE_DOWN;
                                                break;
                                            case CALLTYPE_UP_EXTRA:
                                                callTypeToStore = CALLTYPE_UP;
                                                break;
                                        }

                                        BaseMainViewState<D, S> completeState;
                                        if (showSpecialMsgPostProcessing(lastProcessedData)) {
                                            completeState = new BaseMainViewState<>(Status.SPECIAL_MSG, lastProcessedData, null, null, specialMsgPostProcessing(lastProcessedData), callTypeToStore);
                                        } else {
                                            completeState = new BaseMainViewState<>(Status.COMPLETE, lastProcessedData, null, null, "", callTypeToStore);
                                        }

                                        // Only a COMPLETE state is merged with the previous one
                                        // through combineWithPrevState; a SPECIAL_MSG state is
                                        // stored as built.
                                        BaseMainViewState<D, S> updatedCompleteState = getUpdatedDataState(completeState);

                                        callStateMap.put(callTypeToStore, (updatedCompleteState));
                                        dataStatePublishSubject.onNext(updatedCompleteState);
                                    }
                                    ,
                                    error -> {
                                        BaseMainViewState<D, S> errorState = new BaseMainViewState<>(Status.ERROR, dataState, null, error, "", origionalCallType);
                                        callStateMap.put(toBaseCallType(origionalCallType), errorState);
                                        dataStatePublishSubject.onNext(errorState);
                                    }
                            );
                    compositeDisposable.add(disposable);
                } else {
                    // Each item fetchData emits goes through map before observeOn. Database
                    // filling and processing therefore run on the thread fetchData emits on, and
                    // only the finished states move to the main thread.
                    Disposable disposable = fetchData(param)
                            .<BaseMainViewState<D, S>>map(serverData -> {
                                if (showSpecialMsgPreProcessing(serverData)) {//things that needs to be dealt before any serialization or transform
                                   return new BaseMainViewState<>(Status.SPECIAL_MSG, dataState, null, null, specialMsgPreProcessing(serverData),origionalCallType);
                                }else {
                                    //call database for extra info
                                    S extraInfoFilledServerData = fillExtraInfoFromDb(serverData, realmConfiguration);

                                    if (needExtraDataFetch(extraInfoFilledServerData)) {//if true, create loading extra dataState
                                        // This state has null data and holds the server data after
                                        // the database fill. That server data becomes
                                        // lastServerCallData of the follow-up extra call.
                                        return new BaseMainViewState<>(Status.LOADING_EXTRA, null, extraInfoFilledServerData, null, "",origionalCallType);
                                    } else {//or if not needed, do the normal process and dispatch complete, or the special msg if one is needed
                                        D lastProcessedData = lastProcessOnData(extraInfoFilledServerData);

                                        if (showSpecialMsgPostProcessing(lastProcessedData)) {
                                            return new BaseMainViewState<>(Status.SPECIAL_MSG, lastProcessedData, null, null, specialMsgPostProcessing(lastProcessedData),origionalCallType);
                                        } else {
                                            return new BaseMainViewState<>(Status.COMPLETE, lastProcessedData, null, null, "",origionalCallType);
                                        }
                                    }
                                }
                            })
                            .startWith(new BaseMainViewState<>(Status.LOADING, dataState, null, null, "", origionalCallType))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    newDataState -> {

                                        BaseMainViewState<D, S> updatedNewDataState = getUpdatedDataState(newDataState);

                                        // LOADING_EXTRA is stored and starts an extra call
                                        // with the filled server data, extraCall set to true and
                                        // networkConnected taken as true. A PARTIAL_UPDATE (2)
                                        // type falls through the switch unchanged.
                                        if (updatedNewDataState.getStatus() == Status.LOADING_EXTRA) {

                                            int extraCallType = newDataState.getCallType();

                                            // Example: a DOWN (1) state starts its follow-up as
                                            // DOWN_EXTRA (21).
                                            switch (newDataState.getCallType()) {
                                                case CALLTYPE_INIT:
                                                    extraCallType = CALLTYPE_INIT_EXTRA;
                                                    break;
                                                case CALLTYPE_DOWN:
                                                    extraCallType = CALLTYPE_DOWN_EXTRA;
                                                    break;
                                                case CALLTYPE_UP:
                                                    extraCallType = CALLTYPE_UP_EXTRA;
                                                    break;
                                            }//as fetchExtraData doesnt give out realcalltype, new state will not be put into calltype map until postProcess on the extralcall is invoked

                                            BaseMainCallParams<S, C> extraParam = new BaseMainCallParams<>(extraCallType, newDataState.getOriginalServerData(), param.getExtraData(), true, true);
                                            // This is stored before the nested fetch so that plain
                                            // calls of this type stay blocked while the extra call
                                            // runs. The LOADING_EXTRA state itself is not
                                            // published, so the last state published for this type
                                            // stays LOADING.
                                            callStateMap.put(origionalCallType, updatedNewDataState);
                                            fetch(extraParam);

                                        } else {

                                            callStateMap.put(origionalCallType, updatedNewDataState);
                                            dataStatePublishSubject.onNext(updatedNewDataState);

                                        }
                                    },
                                    error -> {

                                        Timber.e(error);

                                        // Storing ERROR ends the processing state for this type,
                                        // so the next fetch of it can run. The error state keeps
                                        // the current dataState as its data.
                                        BaseMainViewState<D, S> errorState = new BaseMainViewState<>(Status.ERROR, dataState, null, error, "", origionalCallType);
                                        callStateMap.put(origionalCallType, errorState);
                                        dataStatePublishSubject.onNext(errorState);
                                    }
                            );

                    lastCallParamMap.put(origionalCallType, param);
                    disposableMap.put(origionalCallType, disposable);

                    compositeDisposable.add(disposable);
                }
            }
        }
    }

    /**
     * Source of a non-extra call. Each item it emits becomes its own state and is stored and
     * published in turn.
     */
    protected abstract Observable<S> fetchData(BaseMainCallParams<S, C> param);

    public abstract boolean showSpecialMsgPreProcessing(S serverData);
    public abstract String specialMsgPreProcessing(S serverData);

    public abstract boolean showSpecialMsgBeforeServerCall();
    public abstract String specialMsgBeforeServerCall();

    public abstract boolean needExtraDataFetch(S serverData);

    /**
     * Turns server data into the data form. Both the plain path and the extra-call path use it.
     */
    public abstract D lastProcessOnData(S serverData);

    public abstract D convertDataThatNeedsExtraCall(S serverData);

    public abstract S fillExtraInfoFromDb(S serverData, RealmConfiguration realmConfiguration);

    public abstract Observable<S> fetchExtraData(S serverData, RealmConfiguration realmConfiguration);//extra fetch has to be done in io thread

    /**
     * Called only through getUpdatedDataState, and only for COMPLETE states.
     */
    public abstract BaseMainViewState<D, S> combineWithPrevState(BaseMainViewState<D, S> newState);

    public MutableLiveData<BaseMainViewState<V, S>> getViewState() {
        return viewState;
    }

    public MutableLiveData<AdState> getAdState() {
        return adState;
    }

    /**
     * Example: an ERROR state comes back as the same object, while a COMPLETE state comes back as
     * whatever combineWithPrevState returns.
     */
    public BaseMainViewState<D, S> getUpdatedDataState(BaseMainViewState<D, S> originalNewState) {
        BaseMainViewState<D, S> combinedState;
        switch (originalNewState.getStatus()) {
            case COMPLETE:
                combinedState = combineWithPrevState(originalNewState);
                break;
            default://transient states - so state is not retained if it's called again - error message..etc.
                combinedState = originalNewState;
                break;

        }
        return combinedState;
    }

    /**
     * With these defaults a processed result always becomes COMPLETE unless a subclass overrides
     * them.
     */
    public boolean showSpecialMsgPostProcessing(D data) {
        return false;
    }

    public String specialMsgPostProcessing(D data) {
        return "";
    }

    /**
     * Applied to the subject once per initState, and its output is posted to viewState as is.
     */
    public abstract ObservableTransformer<BaseMainViewState<D, S>, BaseMainViewState<V, S>> getDataStateToViewStateTransformer();

}
