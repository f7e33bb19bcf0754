/*
 * Fetches football league leaders through GetFoLeadersByLeagueUseCase and forwards each result,
 * error and completion to an attached ShowInfoView. Call attachView before fetching, because the
 * callbacks read the stored view. Call destroy to unsubscribe the use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.FootballLeaders;
import co.normetec.domain.interactors.GetFoLeadersByLeagueUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FoLeadersByLeaguePresenter
        implements Presenter<ShowInfoView<FootballLeaders>> {

    private final GetFoLeadersByLeagueUseCase getLeadersByLeagueUseCase;

    private ShowInfoView<FootballLeaders> showInfoView;

    @Inject
    public FoLeadersByLeaguePresenter(GetFoLeadersByLeagueUseCase getLeadersByLeagueUseCase) {
        this.getLeadersByLeagueUseCase = getLeadersByLeagueUseCase;
    }

    @Override
    public void attachView(ShowInfoView<FootballLeaders> view) {
        this.showInfoView = view;
    }

    /**
     * The league id, user agent, id and locale are set on the use case before execute, so the
     * subscription uses this request's values. The Disposable from execute is handed back to the
     * caller.
     */
    public Disposable fetchLeagueLeadersFromWeb(String league_id, String userAgent,
                                                String id, String locale) {
        getLeadersByLeagueUseCase.setParameters(league_id, userAgent, id, locale);
        return getLeadersByLeagueUseCase.execute((result) -> {
            showInfoView.onInfoReceived(
                    result);
        }, (exception) -> {
            showInfoView.onErrorWhileReceivingInfo(
                    exception);
        }, () -> {
            showInfoView.onInfoReceptionComplete();
        });
    }

    @Override
    public void destroy() {
        getLeadersByLeagueUseCase.unsubscribe();
    }

}
