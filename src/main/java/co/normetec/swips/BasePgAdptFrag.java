/*
 * Base for fragments that show one paged data set. The subclass supplies a handler exposing a
 * LiveData of BaseViewState; the fragment observes it to switch the error layout between loading,
 * error and data, and passes data to updateView. onActivityCreated must run before onStart,
 * because it builds the handler, the observer and the error layout; onStart then starts the first
 * fetch, and swipe-to-refresh starts later ones.
 */
package co.normetec.swips;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.normetec.data.retrofit.RetrofitException;

import com.crashlytics.android.Crashlytics;

import java.net.SocketTimeoutException;

public abstract class BasePgAdptFrag<V extends BaseViewDataInterface, Handler extends BasePgAdptFragHandler<V, C, S>, C, S> extends BaseFragment implements RefreshInterface {
    protected Handler pgAdptFragHandler;

    public abstract Handler getBasePgAdptFragHandler(BaseActivity baseActivity);

    public abstract void updateView(V data);

    public abstract BaseCallParams<C> getInitCallParams(boolean isRefresh);

    SwipeRefreshLayout refresh_layout;


    /**
     * Both loading states show the same overlay. An ERROR that still carries data keeps and
     * redraws that data instead of replacing it with a message.
     */
    Observer<BaseViewState<V>> viewStateObserver = new Observer<BaseViewState<V>>() {
        @Override
        public void onChanged(@Nullable BaseViewState<V> viewState) {
            switch (viewState.getStatus()) {
                case LOADING:
                case LOADING_EXTRA:
                    BasePgAdptFrag.this.showLoading();
                    break;
                case ERROR:
                    if (viewState.isEmpty()) {
                        // Recoverable network errors and socket timeouts get the not-connected or
                        // something-went-wrong message; any other error gets the WO274 text.
                        if (viewState.getThrowable() instanceof RetrofitException) {
                            if (((RetrofitException) viewState.getThrowable()).isRecoverableError()) {
                                showNotConnectedMessageOrSomethingWentWrongMessageInErrorLayoutHandler();
                            } else {
                                showOtherErrorMessageInErrorLayoutHandler(getString(R.string.WO274));
                            }
                        } else if (viewState.getThrowable() instanceof SocketTimeoutException) {
                            showNotConnectedMessageOrSomethingWentWrongMessageInErrorLayoutHandler();
                        } else {
                            showOtherErrorMessageInErrorLayoutHandler(getString(R.string.WO274));
                        }
                    } else {
                        showDataInErrorLayoutHandler();
                        updateView(viewState.getData());
                    }
                    break;
                case SPECIAL_MSG:
                    showOtherErrorMessageInErrorLayoutHandler(viewState.getSpecialMsg());
                    break;
                case COMPLETE:
                    showDataInErrorLayoutHandler();
                    updateView(viewState.getData());
                    break;
                default:
                    break;
            }

        }
    };

    public void fetch(BaseCallParams<C> callParams) {
        if (pgAdptFragHandler != null)
            pgAdptFragHandler.fetch(callParams, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pgAdptFragHandler = getBasePgAdptFragHandler((BaseActivity) getActivity());
        // Removing the observer first keeps a single registration when onActivityCreated runs
        // again for a recreated view. The observer is bound to the fragment, not to the view
        // owner.
        pgAdptFragHandler.getViewState().removeObserver(viewStateObserver);
        pgAdptFragHandler.getViewState().observe(this, viewStateObserver);

        // Passes activityType and the root view, so getView() must be non-null at this point.
        createErrorHandler(getActivity(), getView(), activityType);

        try {
            refresh_layout = getView().findViewById(R.id.refresh_layout);

            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    if (refresh_layout != null && pgAdptFragHandler != null) {
                        // The swipe spinner is cleared at once; loading feedback comes from the
                        // LOADING state that the error layout shows.
                        refresh_layout.setRefreshing(false);
                        refresh();
                    }

                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void refresh() {
        // Passes true to getInitCallParams, so the subclass can build parameters for a reload
        // rather than a first load.
        if (pgAdptFragHandler != null)
            pgAdptFragHandler.fetch(getInitCallParams(true), false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches only while the state is still FIRST_TIME, so a fragment that starts again keeps
        // its loaded state. The handler's LiveData must already hold a value here.
        if (pgAdptFragHandler.getViewState().getValue().getStatus() == Status.FIRST_TIME) {
            fetch(getInitCallParams(false));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        try {
            if (refresh_layout != null) {
                // The listener is detached before the view is released, so the old layout no
                // longer refers to this fragment.
                refresh_layout.setOnRefreshListener(null);
                refresh_layout = null;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        super.onDestroyView();
    }
}
