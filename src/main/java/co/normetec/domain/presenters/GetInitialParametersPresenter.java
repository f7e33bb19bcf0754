/*
 * Requests InitialParameters through GetInitialParametersUseCase using an ad-type query, and sends
 * the result, errors and completion to an attached ShowInfoView. getAdType stores the request on
 * the use case, and then the private executor subscribes. attachView must run before results
 * arrive. destroy unsubscribes.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.InitialParameters;
import co.normetec.domain.interactors.GetInitialParametersUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GetInitialParametersPresenter implements Presenter<ShowInfoView<InitialParameters>> {
    private final GetInitialParametersUseCase getInitialParametersUseCase;
    private ShowInfoView<InitialParameters> getAdTypeView;

    @Inject
    public GetInitialParametersPresenter(GetInitialParametersUseCase getInitialParametersUseCase) {
        this.getInitialParametersUseCase = getInitialParametersUseCase;
    }

    /**
     * adType is passed to the use case unchanged as an untyped Object. The Disposable from the
     * subscription is returned to the caller.
     */
    public Disposable getAdType(String userAgent, int user_id, String language,
                                        Object adType) {
        this.getInitialParametersUseCase.getAdType(userAgent, user_id, language, adType);
        return executeGetAdType();
    }

    private Disposable executeGetAdType() {
        return this.getInitialParametersUseCase.execute(
                getAdTypeReceived -> {
                    getAdTypeView.onInfoReceived(getAdTypeReceived);
                },
                exception -> {
                    getAdTypeView.onErrorWhileReceivingInfo(exception);
                }, () -> {
                    getAdTypeView.onInfoReceptionComplete();
                }
        );
    }

    @Override
    public void attachView(ShowInfoView<InitialParameters> getAdTypeView) {
        this.getAdTypeView = getAdTypeView;
    }

    @Override
    public void destroy() {
        getInitialParametersUseCase.unsubscribe();
    }
}
