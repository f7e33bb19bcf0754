/*
 * Requests a transfer list through a use case and delivers it to a view. The view is told which
 * fragment and status each result or error belongs to. attachView stores the view, getTransferList
 * forwards the request fields to the use case and starts it, and destroy unsubscribes the use
 * case. The two fragment values never reach the use case; each call's callbacks capture them.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.TransferList;
import co.normetec.domain.interactors.GetTransferListUseCase;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class TransferListPresenter implements Presenter<ShowInfoViewForFragmentAndCallTypeData<TransferList>> {

    private final GetTransferListUseCase getTransferListUseCase;
    /**
     * Null until attachView runs. The callbacks read this field when they fire.
     */
    private ShowInfoViewForFragmentAndCallTypeData<TransferList> transferListView;

    @Inject
    public TransferListPresenter(GetTransferListUseCase getTransferListUseCase) {
        this.getTransferListUseCase = getTransferListUseCase;
    }

    /**
     * landing and transferItem go into the request. currentFragment and fragmentStatus stay here
     * and are stamped onto the result or passed with the error, so the view learns which fragment
     * and status the response belongs to.
     */
    public Disposable getTransferList(int infoType, int relatedInfoId, String userAgent, String user_id,
                                      String locale, String startOrEndTime, String timeZone, boolean isLanding,
                                      int landing, String transferItem, int currentFragment, int fragmentStatus) {

        getTransferListUseCase.requestTransferList( infoType, relatedInfoId, userAgent, user_id, locale,
                startOrEndTime, timeZone, isLanding, landing, transferItem);
        // Example: with currentFragment 2 and fragmentStatus 1, each emitted TransferList gets
        // index 2 and status 1 before onInfoReceived. An error reaches onErrorWhileReceivingInfo
        // with 2 and 1. Each call captures its own pair, so overlapping calls for different
        // fragments keep their own labels.
        return getTransferListUseCase.execute(transferList -> {
                    // The TransferList is changed in place. It is passed to the view only after
                    // both setters run, so onInfoReceived always sees the stamped index and
                    // status.
                    transferList.setCurrentFragmentIndex(currentFragment);
                    transferList.setStatus(fragmentStatus);
                    transferListView.onInfoReceived(transferList);
                },
               throwable -> {
                    transferListView.onErrorWhileReceivingInfo(throwable, currentFragment, fragmentStatus);},
                () -> {transferListView.onInfoReceptionComplete();});
    }


    @Override
    public void attachView(ShowInfoViewForFragmentAndCallTypeData<TransferList> view) {
        transferListView = view;
    }

    @Override
    public void destroy() {
        getTransferListUseCase.unsubscribe();
    }
}
