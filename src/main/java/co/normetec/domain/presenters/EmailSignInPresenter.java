package co.normetec.domain.presenters;

import co.normetec.domain.entities.EmailSignInResponseInfo;
import co.normetec.domain.interactors.EmailSignInUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Signs in with email and password and passes the EmailSignInResponseInfo to the view.
 */
public class EmailSignInPresenter implements Presenter<ShowInfoView<EmailSignInResponseInfo>> {

    private ShowInfoView<EmailSignInResponseInfo> view;
    private final EmailSignInUseCase emailSignInUseCase;

    @Inject
    public EmailSignInPresenter(EmailSignInUseCase emailSignInUseCase) {
        this.emailSignInUseCase = emailSignInUseCase;
    }


    /**
     * The user agent, id, language, email and password are stored on the use case before
     * execute starts the request. The view is read only when a callback fires.
     */
    public Disposable signInWithEmail(String userAgent, String id, String language, String email, String password) {

        emailSignInUseCase.emailSignIn(userAgent, id, language, email, password);

        return emailSignInUseCase
                .execute(emailSignInResponseInfo -> view.onInfoReceived(emailSignInResponseInfo),
                        e -> view.onErrorWhileReceivingInfo(e),
                        () -> view.onInfoReceptionComplete());
    }

    public void attachView(ShowInfoView<EmailSignInResponseInfo> view) {
        this.view = view;

    }


    /**
     * Cancels the use case's subscriptions, including a sign-in still pending.
     */
    public void destroy() {
        emailSignInUseCase.unsubscribe();
    }
}
