/*
 * Sends log-out information through PostLogOutInfoUseCase and tells an attached WelcomeView
 * whether the request failed or completed. In both cases the view gets back the same LogOutInfo
 * object the caller passed in. The request is stored on the use case before execute runs it.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.LogOutInfo;
import co.normetec.domain.interactors.PostLogOutInfoUseCase;
import co.normetec.domain.views.WelcomeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PostLogOutInfoPresenter implements Presenter<WelcomeView<LogOutInfo>> {
    private final PostLogOutInfoUseCase postLogOutInfoUseCase;
    private WelcomeView<LogOutInfo> view;

    @Inject
    public PostLogOutInfoPresenter(PostLogOutInfoUseCase postLogOutInfoUseCase) {
        this.postLogOutInfoUseCase = postLogOutInfoUseCase;
    }

    public Disposable postLogOutInfo(String userAgent, String id, LogOutInfo logOutInfo) {
        postLogOutInfoUseCase.postLogOutInfo(userAgent, id, logOutInfo);

        // Emitted Integer values are ignored. The view hears only onError or, on completion,
        // onSuccess, and each call carries logOutInfo.
        return postLogOutInfoUseCase.execute(
                (Integer type) -> {
                },
                (Throwable e) -> view.onError(logOutInfo, e),
                () -> view.onSuccess(logOutInfo)
        );
    }


    @Override
    public void attachView(WelcomeView<LogOutInfo> v) {
        view = v;
    }

    @Override
    public void destroy() {
        postLogOutInfoUseCase.unsubscribe();
    }
}
