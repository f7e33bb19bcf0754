/*
 * Requests a confirmation email through a use case and reports the outcome to a WelcomeView.
 * attachView stores the view. setRequestConfirmationEmailUseCase passes the user agent, id,
 * language and email to the use case and starts it. destroy unsubscribes the use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.RequestConfirmationEmailUseCase;
import co.normetec.domain.views.WelcomeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class RequestConfirmationEmailPresenter implements Presenter<WelcomeView<String>> {
    private final RequestConfirmationEmailUseCase requestConfirmationEmailUseCase;
    /**
     * Null until attachView runs. The error and completion callbacks read this field when they
     * fire.
     */
    private WelcomeView<String> view;

    @Inject
    public RequestConfirmationEmailPresenter(RequestConfirmationEmailUseCase requestConfirmationEmailUseCase){
        this.requestConfirmationEmailUseCase = requestConfirmationEmailUseCase;
    }


    @Override
    public void attachView(WelcomeView<String> view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        requestConfirmationEmailUseCase.unsubscribe();
    }

    /**
     * attachView must run first. Items emitted by the use case are dropped, so only an error or
     * completion reaches the view, each with the email passed in.
     */
    public Disposable setRequestConfirmationEmailUseCase(String userAgent, String id, String language, String email){

        requestConfirmationEmailUseCase.requestConfirmationEmail(userAgent,id,language,email);
        // Each call's lambdas capture that call's own email. So if a second request starts before
        // the first finishes, each outcome still reports the address it was made for.
        return requestConfirmationEmailUseCase.execute(
                v -> { },
                throwable -> {
                    view.onError(email, throwable);
                },
                () -> {
                    view.onSuccess(email);
                });
    }
}
