/*
 * Runs a password change and reports the result to a WelcomeView of strings. changePassword stores
 * the request fields on the use case, then executes it. attachView must run before the error or
 * completion callback fires, and destroy unsubscribes.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.ChangePasswordUseCase;
import co.normetec.domain.views.WelcomeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ChangePasswordPresenter implements Presenter<WelcomeView<String>> {
    private final ChangePasswordUseCase changePasswordUseCase;
    private WelcomeView<String> view;

    @Inject
    public ChangePasswordPresenter(ChangePasswordUseCase changePasswordUseCase) {
        this.changePasswordUseCase = changePasswordUseCase;
    }

    public Disposable changePassword(String userAgent, String id, String language, String email, String password, String new_password) {
        // Must come before execute so that this run uses these six values: userAgent, id,
        // language, email, password and new_password, in that order.
        changePasswordUseCase.changePasswordInfo(userAgent, id, language, email, password, new_password);

        // Emitted values are ignored. Success is reported only on completion, and both outcomes
        // pass email back to the view.
        return changePasswordUseCase.execute(
                response -> {
                },
                e -> {
                    view.onError(email, e);
                },
                () -> {
                    view.onSuccess(email);
                }
        );
    }

    @Override
    public void attachView(WelcomeView<String> view) {
        this.view = view;
    }


    @Override
    public void destroy() {
        // Stops the use case subscription; the view stays attached.
        changePasswordUseCase.unsubscribe();
    }
}
