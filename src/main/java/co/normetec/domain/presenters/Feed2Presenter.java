package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.interactors.feedNewUseCase.GetFeed2ElementsListUseCase;
import co.normetec.domain.views.ShowInfoViewForFragmentCallTypeDataAndIsPartial;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Drives feed loading for several fragments. Each result is tagged with the fragment it belongs to
 * before the view gets it.
 */
public class Feed2Presenter implements Presenter<ShowInfoViewForFragmentCallTypeDataAndIsPartial<Feed2>> {

    private ShowInfoViewForFragmentCallTypeDataAndIsPartial<Feed2> showInfoView;
    private final GetFeed2ElementsListUseCase getFeed2ElementsListUseCase;

    @Inject
    public Feed2Presenter(GetFeed2ElementsListUseCase getFeed2ElementsListUseCase) {
        this.getFeed2ElementsListUseCase = getFeed2ElementsListUseCase;
    }

    /**
     * mCurrentRetryAttempt and startTimer never reach the use case. They are only echoed back to
     * the view. Each emitted Feed2 is stamped with fragmentIndex, isPartial and startTimer before
     * onInfoReceived, so one view can route results to the right fragment.
     */
    public Disposable showFeed2Elements(String userPrefIds, String userAgent, String id, String locale, boolean isFeedAll, String startOrEndTime, String timeZone, int order, int upcoming, String feedItems, int fragmentIndex, boolean isPartial, int mCurrentRetryAttempt, boolean startTimer, boolean isFollowingFootballOnly) {
        getFeed2ElementsListUseCase.requestFeed2Elements(userPrefIds, userAgent, id, locale, isFeedAll, startOrEndTime, timeZone, order, upcoming, feedItems, fragmentIndex, isPartial, isFollowingFootballOnly);

        return getFeed2ElementsListUseCase
                .execute(feed -> {feed.setCurrentFragmentIndex(fragmentIndex);feed.setPartialUpdate(isPartial);feed.setStartPartialTimer(startTimer);showInfoView.onInfoReceived(feed);},
                        e -> showInfoView.onErrorWhileReceivingInfo(e, fragmentIndex, mCurrentRetryAttempt, isPartial),
                        () -> showInfoView.onInfoReceptionComplete());
    }

    /**
     * Unlike showFeed2Elements, this takes no upcoming or fragmentIndex. It returns the use case's
     * Observable without subscribing and without tagging items, so the caller does the subscribing
     * and handles the results.
     */
    public Observable<Feed2> showFeed2ElementsObservable(String userPrefIds, String userAgent, String id, String locale, boolean isFeedAll, String startOrEndTime, String timeZone, int order, String feedItems, boolean isPartial, boolean isFollowingFootballOnly) {
        getFeed2ElementsListUseCase.requestFeed2ElementsNew(userPrefIds, userAgent, id, locale, isFeedAll, startOrEndTime, timeZone, order, feedItems, isPartial, isFollowingFootballOnly);

        return getFeed2ElementsListUseCase.getUseCaseObservable();
    }

    public void attachView(ShowInfoViewForFragmentCallTypeDataAndIsPartial<Feed2> v) {
        showInfoView = v;
    }


    /**
     * Unsubscribes through the use case. The Observable returned above is subscribed by the
     * caller.
     */
    public void destroy() {
        getFeed2ElementsListUseCase.unsubscribe();
    }
}
