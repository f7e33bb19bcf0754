package co.normetec.domain.presenters;

import co.normetec.domain.entities.MatchInfoAllAndMatch;
import co.normetec.domain.interactors.GetMatchInfoAndMatchUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MatchInfoAndMatchPresenter implements Presenter<ShowInfoView<MatchInfoAllAndMatch>> {

    private final GetMatchInfoAndMatchUseCase getMatchInfoAndMatchUseCase;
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
     * Unlike the match presenters, this takes sport first and sends no season, language or time
     * zone. The parameters are stored before execute, and an attached view is required first.
     */
    public Disposable showMatchInfoById(String sport, String country, String league, int matchId, int teamId1, int teamId2) {
        getMatchInfoAndMatchUseCase.requestMatchInfo(sport, country, league, matchId, teamId1, teamId2);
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

    /**
     * Call this when the presenter is done. Cleanup is delegated to the use case; the returned
     * Disposable is still the caller's to dispose.
     */
    @Override
    public void destroy() {
        getMatchInfoAndMatchUseCase.unsubscribe();
    }

}
