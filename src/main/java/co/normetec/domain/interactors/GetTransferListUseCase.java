/*
 * Retrieves a TransferList through the session repository's getTransfers call. requestTransferList
 * stores ten query values, and buildUseCaseObservable forwards them in the same order, so the
 * request must be set before the observable is built.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.matchCommon.TransferList;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetTransferListUseCase extends SessionUseCase<TransferList> {

    /**
     * landing and isLanding are kept as separate values and both are sent; nothing here derives
     * one from the other.
     */
    int infoType, relatedInfoId, landing;
    boolean isLanding;
    private String userAgent, user_id, locale;
    String startOrEndTime, timeZone, transferItem;

    @Inject
    public GetTransferListUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void requestTransferList(int infoType, int relatedInfoId, String userAgent, String user_id, String locale, String startOrEndTime, String timeZone, boolean isLanding, int landing, String transferItem){
        this.infoType = infoType;
        this.relatedInfoId = relatedInfoId;
        this.userAgent = userAgent;
        this.user_id = user_id;
        this.locale = locale;
        this.startOrEndTime = startOrEndTime;
        this.timeZone = timeZone;
        this.isLanding = isLanding;
        this.landing = landing;
        this.transferItem = transferItem;
    }

    @Override
    protected Observable<TransferList> buildUseCaseObservable() {
        // If requestTransferList was skipped, the int fields send 0, isLanding sends false and the
        // string fields send null.
        return this.sessionRepository.getTransfers(this.infoType, this.relatedInfoId, userAgent, user_id, locale, startOrEndTime, timeZone, isLanding, landing, transferItem);
    }
}
