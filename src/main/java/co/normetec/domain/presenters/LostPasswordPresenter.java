package co.normetec.domain.presenters;

import co.normetec.domain.interactors.LostPasswordUseCase;
import co.normetec.domain.views.WelcomeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class LostPasswordPresenter implements Presenter<WelcomeView<String>> {

    private final LostPasswordUseCase lostPasswordUseCase;
    /**
     * Set by attachView. It must be attached before the subscription reports, because both
     * callbacks use it directly.
     */
    private WelcomeView<String> view;


    @Inject
    public LostPasswordPresenter(LostPasswordUseCase lostPasswordUseCase) {
        this.lostPasswordUseCase = lostPasswordUseCase;
    }

    /**
     * Sends the request details first, then subscribes. Emitted values are ignored, so the view
     * only hears of failure or completion, each tagged with the email passed in.
     */
    public Disposable lostPassword(String userAgent, String id, String language, String email) {
        lostPasswordUseCase.postLogOutInfo(userAgent, id, language, email);
        return lostPasswordUseCase.execute(
                integer -> {

                }
                , e -> view.onError(email, e)
                , () -> view.onSuccess(email)
        );
    }

    @Override
    public void destroy() {
        lostPasswordUseCase.unsubscribe();
    }


    @Override
    public void attachView(WelcomeView<String> view) {
        this.view = view;
    }
}
