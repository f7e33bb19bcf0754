package co.normetec.domain.presenters;

import co.normetec.domain.interactors.EmailSignUpUseCase;
import co.normetec.domain.views.WelcomeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Posts sign-up details and reports success or failure, keyed by the username.
 */
public class EmailSignUpPresenter implements Presenter<WelcomeView<String>> {

    private WelcomeView<String> view;
    private final EmailSignUpUseCase emailSignUpUseCase;

    @Inject
    public EmailSignUpPresenter(EmailSignUpUseCase emailSignUpUseCase) {
        this.emailSignUpUseCase = emailSignUpUseCase;
    }


    /**
     * Emitted items are ignored. Success is reported only on completion and failure only on error,
     * and in both cases the view gets the username back so it can tell which sign-up it was.
     */
    public Disposable signUp(String userAgent, String id, String language, String username,
                             String email, String password) {

        emailSignUpUseCase.postEmailSignUpInfo(userAgent, id, language, username, email, password );

        return emailSignUpUseCase
                .execute(s -> {},
                        e -> view.onError(username, e),
                        () -> view.onSuccess(username));
    }

    @Override
    public void attachView(WelcomeView<String> view) {
        this.view = view;
    }


    @Override
    public void destroy() {
        emailSignUpUseCase.unsubscribe();
    }
}
