/*
 * Fetches a user's info and passes it to the attached view. getUserInfo hands the user and
 * platform identifiers to the use case. It then subscribes through a private helper that forwards
 * each result, error and completion.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.UserInfo;
import co.normetec.domain.interactors.GetUserInfoUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GetUserInfoPresenter implements Presenter<ShowInfoView<UserInfo>> {

    private final GetUserInfoUseCase getUserInfoUseCase;
    private ShowInfoView<UserInfo> userInfoView;

    @Inject
    public GetUserInfoPresenter(final GetUserInfoUseCase getUserInfoUseCase) {
        this.getUserInfoUseCase = getUserInfoUseCase;
    }

    /**
     * Parameters are set before the helper subscribes, so the subscription runs with this call's
     * identifiers.
     */
    public Disposable getUserInfo( final String userAgent, final int user_id, final String platform, final String platformUserId){
        getUserInfoUseCase.getUserInfo(userAgent, user_id, platform, platformUserId);
        return executeGetOrPostPollResults();
    }

    /**
     * Every callback uses userInfoView directly, so attachView must precede the first call.
     */
    private Disposable executeGetOrPostPollResults(){
        return getUserInfoUseCase.execute(userInfo -> {
            userInfoView.onInfoReceived(userInfo);
        }, throwable -> {
            userInfoView.onErrorWhileReceivingInfo(throwable);
        }, () ->  {
            userInfoView.onInfoReceptionComplete();

        } );
    }

    @Override
    public void attachView(ShowInfoView<UserInfo> showInfoView) {
        userInfoView = showInfoView;
    }

    /**
     * Unsubscribes the use case, so the view gets no more callbacks.
     */
    @Override
    public void destroy() {
        getUserInfoUseCase.unsubscribe();
    }


}
