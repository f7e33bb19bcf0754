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

    public Disposable changePassword(String mode, String accessToken, String userEmail, String newPassword, String verificationCode, String userAgent) {
        changePasswordUseCase.changePasswordInfo(mode, accessToken, userEmail, newPassword, verificationCode, userAgent);

        // Emitted values are ignored. Success is reported only on completion, and both outcomes
        // pass newPassword back to the view.
        return changePasswordUseCase.execute(
                response -> {
                },
                e -> {
                    view.onError(newPassword, e);
                },
                () -> {
                    view.onSuccess(newPassword);
                }
        );
    }

    @Override
    public void attachView(WelcomeView<String> view) {
        this.view = view;
    }


    /**
     * Unsubscribes through the use case; the attached view stays referenced.
     */
    @Override
    public void destroy() {
        changePasswordUseCase.unsubscribe();
    }
}
