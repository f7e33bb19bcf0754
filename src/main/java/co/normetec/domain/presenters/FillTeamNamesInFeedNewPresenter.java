/*
 * Asks FillTeamNamesInFeedNewUseCase to fill team names in a FeedNew and reports the outcome to
 * one of two attachable views. Both fetch methods share one use case and differ only in the view
 * slot they notify: getUnfilledTeamNamesInFeedNew uses slot 1 and the Type2 variant uses slot 2. A
 * slot must be attached before its fetch's callbacks run. destroy unsubscribes the shared use
 * case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.interactors.FillTeamNamesInFeedNewUseCase;
import co.normetec.domain.views.ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FillTeamNamesInFeedNewPresenter {
    private final FillTeamNamesInFeedNewUseCase fillTeamNamesInFeedNewUseCase;
    /**
     * attachView fills these slots: slot 1 when isView1 is true, otherwise slot 2. A later attach
     * to the same slot replaces the earlier view.
     */
    private ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew> feedNewView1;
    private ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew> feedNewView2;

    @Inject
    public FillTeamNamesInFeedNewPresenter(
            FillTeamNamesInFeedNewUseCase fillTeamNamesInFeedNewUseCase) {
        this.fillTeamNamesInFeedNewUseCase = fillTeamNamesInFeedNewUseCase;
    }

    public void attachView(
            ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew> feedNewView,
            boolean isView1) {
        if (isView1) {
            this.feedNewView1 = feedNewView;
        } else {
            this.feedNewView2 = feedNewView;
        }
    }

    public Disposable getUnfilledTeamNamesInFeedNew(FeedNew feedNew,
                                                    String userAgent,
                                                    String user_id,
                                                    String locale,
                                                    String appLang,
                                                    boolean isPartial) {

        this.fillTeamNamesInFeedNewUseCase.requestFillInfo(feedNew, userAgent, user_id, locale, appLang);
        // The emitted response is ignored. On completion the view receives the same feedNew that
        // was passed in, flagged with isPartial. On error the view receives the feed's originating
        // call type, fragment index and status together with isPartial, so it can route the
        // failure.
        return this.fillTeamNamesInFeedNewUseCase.execute(response -> {
                }, exception -> {
                    feedNewView1.onErrorWhileReceivingInfo(exception, feedNew.getOriginatingInfoTypeForUnfilledTeamNamesCall(), feedNew.getCurrentFragmentIndex(), feedNew.getStatus(), isPartial);
                }, () -> {
                    feedNew.setPartialUpdate(isPartial);
                    feedNewView1.onInfoReceived(feedNew);
                }
        );
    }

    public Disposable getUnfilledTeamNamesInFeedNewType2(FeedNew feedNew,
                                                         String userAgent,
                                                         String user_id,
                                                         String locale,
                                                         String appLang,
                                                         boolean isPartial) {

        this.fillTeamNamesInFeedNewUseCase.requestFillInfo(feedNew, userAgent, user_id, locale, appLang);
        // Same flow as the slot-1 method, except that results and errors go to the second view
        // slot.
        return this.fillTeamNamesInFeedNewUseCase.execute(response -> {
                }, exception -> {
                    feedNewView2.onErrorWhileReceivingInfo(exception, feedNew.getOriginatingInfoTypeForUnfilledTeamNamesCall(), feedNew.getCurrentFragmentIndex(), feedNew.getStatus(), isPartial);
                }, () -> {
                    feedNew.setPartialUpdate(isPartial);
                    feedNewView2.onInfoReceived(feedNew);
                }
        );
    }

    public void destroy() {
        this.fillTeamNamesInFeedNewUseCase.unsubscribe();
    }
}
