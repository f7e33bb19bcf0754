/*
 * Loads basketball league leaders for one league and forwards them to a ShowInfoView.
 * fetchLeagueLeadersFromWeb stores the league id, user agent, id and locale on the use case, then
 * executes it and routes each result, the error and the completion to the view. attachView must
 * come first, and destroy unsubscribes.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.BasketballLeaders;
import co.normetec.domain.interactors.GetBkLeadersByLeagueUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BkLeadersByLeaguePresenter implements Presenter<ShowInfoView<BasketballLeaders>> {
    private final GetBkLeadersByLeagueUseCase getLeadersByLeagueUseCase;
    private ShowInfoView<BasketballLeaders> showInfoView;

    @Inject
    public BkLeadersByLeaguePresenter(GetBkLeadersByLeagueUseCase getLeadersByLeagueUseCase) {
        this.getLeadersByLeagueUseCase = getLeadersByLeagueUseCase;
    }

    @Override
    public void attachView(ShowInfoView<BasketballLeaders> view) {
        this.showInfoView = view;
    }

    public Disposable fetchLeagueLeadersFromWeb(String league_id, String userAgent, String id, String locale) {
        // Parameters must be stored before execute so that this run uses them; they are passed in
        // the same order received.
        getLeadersByLeagueUseCase.setParameters(league_id, userAgent, id, locale);
        return getLeadersByLeagueUseCase.execute(
                leagueLeaders -> showInfoView.onInfoReceived(leagueLeaders),
                e -> showInfoView.onErrorWhileReceivingInfo(e),
                () -> showInfoView.onInfoReceptionComplete()
        );
    }

    @Override
    public void destroy() {
        // Unsubscribes the use case but leaves the view reference in place.
        getLeadersByLeagueUseCase.unsubscribe();
    }
}
