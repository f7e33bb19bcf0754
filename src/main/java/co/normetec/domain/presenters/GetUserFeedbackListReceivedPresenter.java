/*
 * Loads the feedback list a user has received and passes it to a view. The use case gets the
 * request parameters first, then execute subscribes. Each result is tagged with the caller's
 * loadType before the view sees it.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.BaseUserLoginInfo;
import co.normetec.domain.entities.UserFeedbackListReceived;
import co.normetec.domain.interactors.GetUserFeedbackListReceivedUseCase;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GetUserFeedbackListReceivedPresenter implements Presenter<ShowInfoViewForFragmentAndCallTypeData<UserFeedbackListReceived>> {

    private final GetUserFeedbackListReceivedUseCase getUserFeedbackListReceivedUseCase;
    private ShowInfoViewForFragmentAndCallTypeData<UserFeedbackListReceived> userFeedbackListView;

    @Inject
    public GetUserFeedbackListReceivedPresenter(GetUserFeedbackListReceivedUseCase getUserFeedbackListReceivedUseCase) {
        this.getUserFeedbackListReceivedUseCase = getUserFeedbackListReceivedUseCase;
    }

    /**
     * loadType is written into the result as its status and also passed with errors, so the view
     * can tell which kind of load produced each callback.
     */
    public Disposable getUserFeedbackListReceived(String userAgent, String userId, String locale, String lastUpdate, BaseUserLoginInfo loginInfo, int loadType){
        getUserFeedbackListReceivedUseCase.getUserFeedbackListReceivedUseCase(userAgent, userId, locale, lastUpdate, loginInfo);
        // attachView must have run already, because the callbacks call the view field directly.
        return getUserFeedbackListReceivedUseCase.execute(userFeedbackListReceived -> {
                    userFeedbackListReceived.setStatus(loadType);
                    userFeedbackListView.onInfoReceived(userFeedbackListReceived);
                },
                throwable -> userFeedbackListView.onErrorWhileReceivingInfo(throwable, 0, loadType),
                () -> userFeedbackListView.onInfoReceptionComplete() );
    }

    @Override
    public void attachView(ShowInfoViewForFragmentAndCallTypeData<UserFeedbackListReceived> showInfoViewForFragmentAndCallTypeData) {
        userFeedbackListView = showInfoViewForFragmentAndCallTypeData;
    }

    /**
     * Does not touch the use case, so a running request ends only when the returned Disposable is
     * disposed.
     */
    @Override
    public void destroy() {
    }

}
