/*
 * Syncs a user's followings through a use case and delivers the resulting list of
 * SwipsNotification objects to an attached view. Calls run in this order: attachView; then
 * syncAllUserFollowings, which stores the eight parameters on the use case and starts it; then
 * destroy, which unsubscribes the use case. The view is the only state the presenter sets after it
 * is built.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.SwipsNotification;
import co.normetec.domain.interactors.SyncAllUserFollowingsUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class SyncAllUserFollowingPresenter implements Presenter<ShowInfoView<List<SwipsNotification>>> {

    private final SyncAllUserFollowingsUseCase syncAllUserFollowingsUseCase;
    /**
     * A second attachView call replaces this field. Callbacks from a sync already running then
     * reach the new view, because they read the field when they fire.
     */
    private ShowInfoView<List<SwipsNotification>> view;

    @Inject
    public SyncAllUserFollowingPresenter(SyncAllUserFollowingsUseCase syncAllUserFollowingsUseCase){
        this.syncAllUserFollowingsUseCase = syncAllUserFollowingsUseCase;
    }

    /**
     * Arguments pass through unchanged, including imageUsageLevel, pushLevel and themeType.
     * attachView must come first, or the callbacks reach a null view.
     */
    public Disposable syncAllUserFollowings(String userAgent, String userId, String platform_id, String platform,  String language, int imageUsageLevel, int pushLevel, int themeType){

        syncAllUserFollowingsUseCase.syncAllUserFollowingsParameter(userAgent, userId, platform_id, platform, language, imageUsageLevel, pushLevel, themeType);
        // Returns the Disposable from execute, so the caller can cancel this single sync. destroy
        // goes through the use case's unsubscribe instead.
        return syncAllUserFollowingsUseCase.execute(list -> {view.onInfoReceived(list);},
                throwable -> {view.onErrorWhileReceivingInfo(throwable);},
                () -> {view.onInfoReceptionComplete();});
    }

    @Override
    public void attachView(ShowInfoView<List<SwipsNotification>> view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        syncAllUserFollowingsUseCase.unsubscribe();
    }
}
