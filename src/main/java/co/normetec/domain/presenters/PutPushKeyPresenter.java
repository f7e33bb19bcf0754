/*
 * Sends a push key registration through a use case and passes its results to an attached view. The
 * caller attaches a ShowInfoView first, then calls pushKey, which gives the four strings to the
 * use case and starts it. destroy calls unsubscribe on that same use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.PutPushKeyUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PutPushKeyPresenter  implements Presenter<ShowInfoView<Integer>>{

    private final PutPushKeyUseCase pushKeyUseCase;
    /**
     * Null until attachView runs. The callbacks in pushKey read this field when they fire, not
     * when pushKey is called.
     */
    private ShowInfoView<Integer> showInfoView;

    @Inject
    public PutPushKeyPresenter(PutPushKeyUseCase pushKeyUseCase){
        this.pushKeyUseCase = pushKeyUseCase;
    }

    /**
     * Returns the Disposable that execute gives back. Integer items go to onInfoReceived, errors
     * go to onErrorWhileReceivingInfo, and completion goes to onInfoReceptionComplete.
     */
    public Disposable pushKey(String userAgent, String anonymousId, String language, String pushKey) {

        pushKeyUseCase.putPushKeyInfo(userAgent, anonymousId, language, pushKey);
        return pushKeyUseCase.execute(integer -> {showInfoView.onInfoReceived(integer);},
                throwable -> {showInfoView.onErrorWhileReceivingInfo(throwable);},
                () -> {showInfoView.onInfoReceptionComplete();});
    }

    @Override
    public void attachView(ShowInfoView<Integer> view) {
        showInfoView = view;
    }

    @Override
    public void destroy() {
        pushKeyUseCase.unsubscribe();
    }
}
