/*
 * Posts login information through GetUserFollowingsFromWebUseCase and fills account details from
 * the reply into the caller's FollowingInfoReceivedFromLoggingIn object. That same object goes to
 * the attached WelcomeView on error and on completion. The request is stored on the use case
 * before execute subscribes.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.entities.UserInfo;
import co.normetec.domain.interactors.GetUserFollowingsFromWebUseCase;
import co.normetec.domain.views.WelcomeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PostLoginInfoPresenter implements Presenter<WelcomeView<FollowingInfoReceivedFromLoggingIn>> {
    private final GetUserFollowingsFromWebUseCase getUserFollowingsFromWebUseCase;
    /**
     * Set by attachView; only the error and completion callbacks read it.
     */
    private WelcomeView<FollowingInfoReceivedFromLoggingIn> view;

    @Inject
    public PostLoginInfoPresenter(GetUserFollowingsFromWebUseCase getUserFollowingsFromWebUseCase) {
        this.getUserFollowingsFromWebUseCase = getUserFollowingsFromWebUseCase;
    }

    public Disposable postLoginInfo(FollowingInfoReceivedFromLoggingIn followingInfoReceivedFromLoggingIn, String userAgent, int anonymousId, String language) {
        getUserFollowingsFromWebUseCase.postLoginInfo(followingInfoReceivedFromLoggingIn,userAgent, anonymousId, language);

        return getUserFollowingsFromWebUseCase.execute(
                (UserInfo userInfo) -> {
                    // Each UserInfo overwrites the account id and type in place, so if several are
                    // emitted the last one wins. The caller's own reference sees these changes
                    // too.
                    followingInfoReceivedFromLoggingIn.setAccount_id(userInfo.getAccount_id());
                    followingInfoReceivedFromLoggingIn.setAccount_type(userInfo.getType());
                },
                (Throwable e) -> view.onError(followingInfoReceivedFromLoggingIn, e),
                () -> view.onSuccess(followingInfoReceivedFromLoggingIn)
        );
    }


    @Override
    public void attachView(WelcomeView<FollowingInfoReceivedFromLoggingIn> v) {
        view = v;
    }

    @Override
    public void destroy() {
        getUserFollowingsFromWebUseCase.unsubscribe();
    }
}
