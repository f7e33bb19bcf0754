package co.normetec.domain.presenters;

import co.normetec.domain.interactors.EmailSignUpUseCase;
import co.normetec.domain.views.WelcomeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Posts sign-up details and reports success or failure, keyed by the email address.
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
     * and in both cases the view gets the email back so it can tell which sign-up it was.
     */
    public Disposable signUp(String firstname, String lastname, String password, String email,
                             String birthday, String country) {

        emailSignUpUseCase.postEmailSignUpInfo(firstname, lastname, password, email, birthday, country );

        return emailSignUpUseCase
                .execute(s -> {},
                        e -> view.onError(email, e),
                        () -> view.onSuccess(email));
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
