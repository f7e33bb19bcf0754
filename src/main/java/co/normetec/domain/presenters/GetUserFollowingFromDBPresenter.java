/*
 * Reads a user-following record through a database-backed use case and passes it to the attached
 * view. setId stores the id and info type on the use case before execute subscribes. The view
 * receives each result, any error and completion.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.UserFollowing;
import co.normetec.domain.interactors.GetUserFollowingFromDBUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GetUserFollowingFromDBPresenter implements Presenter<ShowInfoView<UserFollowing>> {

    private final GetUserFollowingFromDBUseCase userFollowingFromDBUseCase;
    private ShowInfoView<UserFollowing> userFollowingView;

    @Inject
    public GetUserFollowingFromDBPresenter(final GetUserFollowingFromDBUseCase userFollowingFromDBUseCase) {
        this.userFollowingFromDBUseCase = userFollowingFromDBUseCase;
    }

    @Override
    public void attachView(ShowInfoView<UserFollowing> showInfoView) {
        userFollowingView = showInfoView;
    }

    /**
     * Call attachView first. The use case keeps id and infoType between calls, so each request
     * overwrites the previous parameters.
     */
    public Disposable getUserFollowingsByIds(int id, int infoType){
        userFollowingFromDBUseCase.setId(id, infoType);
        return userFollowingFromDBUseCase.execute(userFollowing -> userFollowingView.onInfoReceived(userFollowing),
                throwable -> userFollowingView.onErrorWhileReceivingInfo(throwable),
                () -> userFollowingView.onInfoReceptionComplete() );
    }

    /**
     * Unsubscribes the use case so no further callbacks reach the view.
     */
    @Override
    public void destroy() {
        userFollowingFromDBUseCase.unsubscribe();
    }

}
