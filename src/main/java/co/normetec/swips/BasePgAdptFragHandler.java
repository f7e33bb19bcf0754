/*
 * Keeps a LiveData view state for a paged-adapter fragment and moves it through a load cycle built
 * from subclass hooks. fetch must run on the main thread because it uses setValue: it drops a
 * repeat of an in-flight call, records the params, sets LOADING and calls fetchData.
 * updateNonUiThread can be called from any thread because it only uses postValue. For good server
 * data it runs the hooks on a new thread in this order: pre-processing message check,
 * fillExtraInfoFromDb, optional fetchExtraData, lastProcess, post-processing message check. It
 * then posts a single SPECIAL_MSG, COMPLETE or ERROR state, and every subscription goes into the
 * shared compositeDisposable.
 */
package co.normetec.swips;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmConfiguration;

/**
 * V is the view data held in the state, C is the payload of the call params and S is the raw
 * server data passed to the hooks.
 */
public abstract class BasePgAdptFragHandler<V extends BaseViewDataInterface, C, S> {

    MutableLiveData<BaseViewState<V>> viewState;
    /**
     * Kept so that a manual refresh can put the data, throwable and message back to their starting
     * values.
     */
    BaseViewState<V> initialViewState;
    protected CompositeDisposable compositeDisposable;
    protected RealmConfiguration realmConfiguration;
    /**
     * Only compared against the next call so that a duplicate fetch is skipped while one is still
     * loading.
     */
    protected BaseCallParams<C> lastCallParams;

    public BasePgAdptFragHandler(BaseViewState<V> initialViewState, RealmConfiguration realmConfiguration) {

        this.realmConfiguration = realmConfiguration;

        // setValue is used because the constructor runs on the main thread, and the value is set
        // at once so getValue() in fetch has a status to read.
        viewState = new MutableLiveData<>(); //null protection
        viewState.setValue(initialViewState);
        this.initialViewState = initialViewState;

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * A call is skipped only when params were recorded, the status is LOADING or LOADING_EXTRA,
     * the params are equal, and the new call is not manual or has the same manual flag as the last
     * one. For example, a manual call made while an equal non-manual call is loading still goes
     * ahead.
     */
    public void fetch(BaseCallParams<C> callParams, boolean clearExistingData) {
        //Don't call fetch again if already in the middle of the process with the same call params (prevent duplicate calls) ...
        //...unless this is a manual refresh following a non-manual call
        if (!(lastCallParams == null) && (viewState.getValue().getStatus() == Status.LOADING || viewState.getValue().getStatus() == Status.LOADING_EXTRA) && lastCallParams.equals(callParams) && (!callParams.isManualRefresh() || callParams.isManualRefresh() == lastCallParams.isManualRefresh())) {
        }
        else {
            lastCallParams = callParams;

            //A manual refresh resets the view state to the initial data
            if (callParams.isManualRefresh() && !clearExistingData) {
                // The status becomes LOADING while the view shows the initial data again.
                viewState.setValue(new BaseViewState<>(Status.LOADING, initialViewState.getData(),initialViewState.getThrowable(),initialViewState.getSpecialMsg()));
            }else{
                // The current data and throwable stay visible during the load, and any old special
                // message is cleared.
                viewState.setValue(new BaseViewState<>(Status.LOADING, viewState.getValue().getData(),viewState.getValue().getThrowable(),""));
            }

            // When clearExistingData is true, only the state changes to LOADING and fetchData is
            // not called.
            if(!clearExistingData){
                fetchData(callParams);
            }
        }
    }

    protected abstract void fetchData(BaseCallParams<C> callParams); //function call inside fetch func

    public void updateNonUiThread(BaseServerData<S> serverData) {
        if (serverData.throwable == null) {
            // The emitter sends one state and completes. An error from the extra fetch is posted
            // straight from the inner subscriber and does not go through this emitter.
            compositeDisposable.add(Observable.create((ObservableOnSubscribe<BaseViewState<V>>) emitter -> {
                if (showSpecialMsgPreProcessing(serverData.getData())) {
                    // The database fill is skipped here, and the data already on screen is kept
                    // next to the message.
                    emitter.onNext(new BaseViewState<>(Status.SPECIAL_MSG, getViewStateData(), serverData.throwable, specialMsgPreProcessing(serverData.getData())));
                    emitter.onComplete();
                } else {
                    //get data to V
                    V bvdi = fillExtraInfoFromDb(serverData.getData(), realmConfiguration);

                    //check if extra data fetch or not
                    if (needExtraDataFetch(bvdi)) {
                        // Items emitted by fetchExtraData are ignored and lastProcess gets the
                        // same bvdi instance, so any extra data must be written into bvdi itself
                        // before completion.
                        compositeDisposable.add(fetchExtraData(bvdi, realmConfiguration)
                                .subscribe(
                                        bvdi_ -> {
                                        },
                                        e -> viewState.postValue(new BaseViewState<V>(Status.ERROR, getViewStateData(), e, "")),
                                        () -> {
                                            V bvdi_ = lastProcess(bvdi);

                                            if(showSpecialMsgPostProcessing(bvdi_)) {
                                                emitter.onNext(new BaseViewState<>(Status.SPECIAL_MSG, bvdi_, null, specialMsgPostProcessing(bvdi_)));
                                            } else{
                                                emitter.onNext(new BaseViewState<V>(Status.COMPLETE, bvdi_, null, ""));
                                            }

                                            emitter.onComplete();
                                        }));
                    } else {
                        V bvdi_ = lastProcess(bvdi);

                        if(showSpecialMsgPostProcessing(bvdi_)) {
                            emitter.onNext(new BaseViewState<>(Status.SPECIAL_MSG, bvdi_, null, specialMsgPostProcessing(bvdi_)));
                        } else{
                            emitter.onNext(new BaseViewState<V>(Status.COMPLETE, bvdi_, null, ""));
                        }

                        emitter.onComplete();
                    }
                }
            })
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(viewStateV -> viewState.postValue(viewStateV),
                            e -> viewState.postValue(new BaseViewState<V>(Status.ERROR, getViewStateData(), e, ""))));
        } else {
            // A server error posts ERROR at once with the current data, and no background work
            // starts.
            viewState.postValue(new BaseViewState<V>(Status.ERROR, getViewStateData(), serverData.throwable, ""));

        }
    }

    public abstract V fillExtraInfoFromDb(S s, RealmConfiguration realmConfiguration);

    public abstract boolean needExtraDataFetch(V result);

    public abstract Observable<V> fetchExtraData(V bvdi, RealmConfiguration realmConfiguration);
    public abstract V lastProcess(V result);

    /**
     * Returns null when the LiveData holds no value, so error states never throw here.
     */
    private V getViewStateData(){
        if(viewState != null && viewState.getValue() != null)
            return viewState.getValue().getData();
        else
            return null;
    }

    public MutableLiveData<BaseViewState<V>> getViewState() {
        return viewState;
    }

    public abstract boolean showSpecialMsgPreProcessing(S serverData);
    public abstract String specialMsgPreProcessing(S serverData);
    /**
     * By default there is no post-processing message, so COMPLETE is posted unless a subclass
     * overrides this.
     */
    public boolean showSpecialMsgPostProcessing(V viewData){return false;}
    public String specialMsgPostProcessing(V viewData){return "";}

}
