/*
 * Loads board history through GetBoardHistoryUseCase and reports results, errors and completion to
 * an attached ShowInfoView of BoardHistory. Loading takes two steps: getBoardHistory stores the
 * request values on the use case, then the private executor subscribes. attachView must come
 * first, since the callbacks read the view. destroy unsubscribes.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.BoardHistory;
import co.normetec.domain.interactors.GetBoardHistoryUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GetBoardHistoryPresenter  implements Presenter<ShowInfoView<BoardHistory>> {
    private final GetBoardHistoryUseCase getBoardHistoryUseCase;
    private ShowInfoView<BoardHistory> boardHistoryView;

    @Inject
    public GetBoardHistoryPresenter(GetBoardHistoryUseCase getBoardHistoryUseCase) {
        this.getBoardHistoryUseCase = getBoardHistoryUseCase;
    }
    /**
     * All ten arguments go to the use case unchanged, including the integer ascending flag and the
     * item count. The Disposable from the subscription is returned to the caller.
     */
    public Disposable getBoardHistory(String userAgent,String userId, String language, String time, String platform, String platformUserId, int isAscending, int count, String items, String appLang){
        this.getBoardHistoryUseCase.getBoardHistory(userAgent, userId, language, time, platform, platformUserId, isAscending, count, items, appLang);
        return executeGetBoardHistory();
    }
    private Disposable executeGetBoardHistory() {
        return this.getBoardHistoryUseCase.execute(
                historyInfoReceived -> {
                    boardHistoryView.onInfoReceived(historyInfoReceived);
                },
                exception -> {
                    boardHistoryView.onErrorWhileReceivingInfo(exception);
                }, () -> {
                    boardHistoryView.onInfoReceptionComplete();
                }
        );
    }


    @Override
    public void attachView(ShowInfoView<BoardHistory> view) {
        this.boardHistoryView = view;
    }

    @Override
    public void destroy() {
        getBoardHistoryUseCase.unsubscribe();
    }
}
