/*
 * Fetches a combined MatchInfoAllAndMatch for one match and routes the stream to a ShowInfoView.
 * showMatchInfoById passes the request details to the use case, then subscribes through execute
 * with three callbacks that forward each value, any error and completion to the view set by
 * attachView.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.MatchInfoAllAndMatch;
import co.normetec.domain.interactors.GetMatchInfoAndMatchUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MatchInfoAndMatchPresenter implements Presenter<ShowInfoView<MatchInfoAllAndMatch>> {

    private final GetMatchInfoAndMatchUseCase getMatchInfoAndMatchUseCase;
    /**
     * Set only by attachView; every callback reads it when it fires, so a later attachView
     * redirects results of a subscription already running.
     */
    private ShowInfoView<MatchInfoAllAndMatch> showInfoView;


    @Inject
    public MatchInfoAndMatchPresenter(GetMatchInfoAndMatchUseCase getMatchInfoAndMatchUseCase) {
        this.getMatchInfoAndMatchUseCase = getMatchInfoAndMatchUseCase;
    }


    @Override
    public void attachView(ShowInfoView<MatchInfoAllAndMatch> showInfoView) {
        this.showInfoView = showInfoView;
    }

    /**
     * Unlike the match presenters, this takes userAgent first and sends no platform or
     * platformId. The parameters are stored before execute, and an attached view is required first.
     */
    public Disposable showMatchInfoById(String userAgent, String id, String locale, int matchId, int leagueCategory, int sportId) {
        getMatchInfoAndMatchUseCase.requestMatchInfo(userAgent, id, locale, matchId, leagueCategory, sportId);
        return getMatchInfoAndMatchUseCase.execute(
                matchInfo -> {
                    showInfoView.onInfoReceived(matchInfo);
                },
                e -> {
                    showInfoView.onErrorWhileReceivingInfo(e);
                },
                () -> {
                    showInfoView.onInfoReceptionComplete();
                }
        );
    }

    @Override
    public void destroy() {
        // Cancels through the use case, leaving the Disposable returned by showMatchInfoById to
        // the caller.
        getMatchInfoAndMatchUseCase.unsubscribe();
    }

}
