/*
 * Sends a user's following info to the web during the welcome flow. The view learns the outcome
 * only through error or completion. The followingInfo object passed in is handed back in both
 * outcomes, so the view can tell which request finished.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.FollowingInfoReceivedFromLoggingIn;
import co.normetec.domain.interactors.GetUserFollowingFromWebUseCase;
import co.normetec.domain.views.WelcomeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GetUserFollowingsFromWebPresenter implements Presenter<WelcomeView<FollowingInfoReceivedFromLoggingIn>> {

    private final GetUserFollowingFromWebUseCase getUserFollowingFromWebUseCase;
    private WelcomeView<FollowingInfoReceivedFromLoggingIn> view;

    @Inject
    public GetUserFollowingsFromWebPresenter(final GetUserFollowingFromWebUseCase getUserFollowingFromWebUseCase) {
        this.getUserFollowingFromWebUseCase = getUserFollowingFromWebUseCase;
    }

    /**
     * The use case gets every argument before execute subscribes. followingInfo is captured by the
     * callbacks and returned to the view unchanged.
     */
    public Disposable getUserFollowingsInfoFromWeb(FollowingInfoReceivedFromLoggingIn followingInfo, String userAgent, int swipsId, String platformId, String platform, String locale){
        getUserFollowingFromWebUseCase.setId(followingInfo, userAgent, swipsId, platformId, platform, locale);
        // Emitted items are ignored; success is signalled only when the stream completes, so a
        // stream that never completes never reports success.
        return getUserFollowingFromWebUseCase.execute(aVoid -> {}, throwable -> {
            view.onError(followingInfo, throwable);
                },
                () -> view.onSuccess(followingInfo) );
    }

    @Override
    public void attachView(WelcomeView<FollowingInfoReceivedFromLoggingIn> authenticationView) {
        view = authenticationView;
    }

    /**
     * Unsubscribes the use case, so neither onError nor onSuccess reaches the view afterwards.
     */
    @Override
    public void destroy() {
        getUserFollowingFromWebUseCase.unsubscribe();
    }

}
