/*
 * Requests a match feed for a set of ids and either subscribes on the view's behalf or hands back
 * the raw stream. showMatchesById passes the filters to the use case, subscribes through execute,
 * stamps each FeedNew with the caller's fragment index and partial-update flags, and forwards it
 * to the view set by attachView. showMatchesByIdObservable sends the same request but returns the
 * use case's observable unsubscribed, leaving the view out.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.interactors.feedNewUseCase.GetMatchesByIdUseCase;
import co.normetec.domain.views.ShowInfoViewForFragmentCallTypeDataAndIsPartial;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MatchesByIdPresenter implements Presenter<ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew>> {

    private final GetMatchesByIdUseCase getMatchesByIdUseCase;
    /**
     * Read by each callback when it fires, so it must be attached before the first emission; the
     * observable path never touches it.
     */
    private ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew> showInfoView;

    @Inject
    public MatchesByIdPresenter(GetMatchesByIdUseCase getMatchesByIdUseCase) {
        this.getMatchesByIdUseCase = getMatchesByIdUseCase;
    }

    public Disposable showMatchesById(String ids, String matchIds, String userAgent, String user_id,
                                      String locale, boolean isFBLoggedIn, String startOrEndTime, String timeZone, int order,
                                      String ongoingMatchesIds, int status, int infoType, boolean firstCall,
                                      int fragmentIndex, boolean startPartialTimer, boolean partialUpdate, int adType) {

        // ongoingMatchesIds moves here to after infoType, unlike its place in this method's
        // signature. Keep both argument lists in step when adding a field.
        getMatchesByIdUseCase.requestMatchesByCategory(ids, matchIds, userAgent, user_id, locale, isFBLoggedIn,
                startOrEndTime, timeZone, order, status, infoType, ongoingMatchesIds, firstCall, adType);
        return getMatchesByIdUseCase.execute(
                matchFeed -> {
                    // The three setters run before onInfoReceived so the view gets the feed
                    // already tagged; for example, fragmentIndex 2 and partialUpdate true mark
                    // every feed from this call with index 2 and a partial update.
                    matchFeed.setCurrentFragmentIndex(fragmentIndex);
                    matchFeed.setStartPartialTimer(startPartialTimer);
                    matchFeed.setPartialUpdate(partialUpdate);
                    showInfoView.onInfoReceived(matchFeed);
                },
                e -> {
                    // Errors report fragmentIndex, status and partialUpdate alongside the exception,
                    // rather than a feed carrying them.
                    showInfoView.onErrorWhileReceivingInfo(e, fragmentIndex, status, partialUpdate);
                },
                () -> {
                    showInfoView.onInfoReceptionComplete();
                }

        );
    }

    /**
     * The caller subscribes to the returned observable itself; feeds arrive as the use case emits
     * them, without the fragment tagging done in showMatchesById.
     */
    public Observable<FeedNew> showMatchesByIdObservable(String ids, String matchIds, String userAgent, String user_id,
                                                         String locale, boolean isFBLoggedIn, String startOrEndTime, String timeZone, int order,
                                                         String ongoingMatchesIds, int status, int infoType, boolean firstCall,
                                                         int fragmentIndex, boolean startPartialTimer, boolean partialUpdate, int adType) {
        getMatchesByIdUseCase.requestMatchesByCategory(ids, matchIds, userAgent, user_id, locale, isFBLoggedIn,
                startOrEndTime, timeZone, order, status, infoType, ongoingMatchesIds, firstCall, adType);
        return getMatchesByIdUseCase.getUseCaseObservable();
    }


    @Override
    public void attachView(ShowInfoViewForFragmentCallTypeDataAndIsPartial<FeedNew> showInfoView) {
        this.showInfoView = showInfoView;
    }

    @Override
    public void destroy() {
        // Cancels through the use case rather than through the Disposable returned by
        // showMatchesById.
        getMatchesByIdUseCase.unsubscribe();
    }

}
