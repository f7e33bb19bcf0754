/*
 * Asks the injected use case for an anonymous key and passes the returned anony_user_id to the
 * attached welcome view, or passes any error to the view with code 0. attachView must run before a
 * result arrives, because both callbacks read welcomeView. destroy unsubscribes the use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetAnonymousKeyUseCase;
import co.normetec.domain.views.WelcomeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class WelcomePresenter implements Presenter<WelcomeView<Integer>> {

    private WelcomeView<Integer> welcomeView;

    private final GetAnonymousKeyUseCase anonymousKeyUseCase;

    @Inject
    public WelcomePresenter(GetAnonymousKeyUseCase anonymousKeyUseCase) {
        this.anonymousKeyUseCase = anonymousKeyUseCase;
    }

    @Override
    public void attachView(WelcomeView<Integer> view) {
        this.welcomeView = view;
    }

    public Disposable getAnonymousKey(String userAgent, String registrationId) {
        // The request parameters are stored on the use case first, so the following execute call
        // runs with them.
        anonymousKeyUseCase.getAnnonymousKeyWithParams(userAgent, registrationId);
        return anonymousKeyUseCase.execute(
                onNext -> welcomeView.onSuccess((onNext).getAnony_user_id()),
                throwable -> welcomeView.onError(0, throwable),
                () -> {
                }
        );
    }

    @Override
    public void destroy() {
        anonymousKeyUseCase.unsubscribe();
    }
}
