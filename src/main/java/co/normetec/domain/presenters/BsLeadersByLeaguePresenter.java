/*
 * Loads baseball league leaders for one league and forwards them to a ShowInfoView. The presenter
 * stores the request parameters on the use case before executing it. All three outcomes go to the
 * attached view, and destroy ends the use case's subscription.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.interactors.GetBsLeadersByLeagueUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BsLeadersByLeaguePresenter implements Presenter<ShowInfoView<BaseballLeaders>> {
    private final GetBsLeadersByLeagueUseCase getLeadersByLeagueUseCase;
    private ShowInfoView<BaseballLeaders> showInfoView;

    @Inject
    public BsLeadersByLeaguePresenter(GetBsLeadersByLeagueUseCase getLeadersByLeagueUseCase) {
        this.getLeadersByLeagueUseCase = getLeadersByLeagueUseCase;
    }

    @Override
    public void attachView(ShowInfoView<BaseballLeaders> view) {
        this.showInfoView = view;
    }

    /**
     * Stores league_id, userAgent, id and locale on the use case, then executes it. The view
     * must already be attached, since all three callbacks call it.
     */
    public Disposable fetchLeagueLeadersFromWeb(String league_id, String userAgent, String id, String locale) {
        getLeadersByLeagueUseCase.setParameters(league_id, userAgent, id, locale);
        return getLeadersByLeagueUseCase.execute(
                leagueLeaders -> showInfoView.onInfoReceived(leagueLeaders),
                e -> showInfoView.onErrorWhileReceivingInfo(e),
                () -> showInfoView.onInfoReceptionComplete()
        );
    }

    @Override
    public void destroy() {
        // Unsubscribes the use case; the view reference is kept.
        getLeadersByLeagueUseCase.unsubscribe();
    }
}
