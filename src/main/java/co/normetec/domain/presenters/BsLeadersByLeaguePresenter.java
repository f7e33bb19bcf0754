package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.interactors.GetBsLeadersByLeagueUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Baseball counterpart of BkLeadersByLeaguePresenter.
 */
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
     * Stores mode, leagueId, language and userAgent on the use case, then executes it. The view
     * must already be attached, since all three callbacks call it.
     */
    public Disposable fetchLeagueLeadersFromWeb(String mode, String leagueId, String language, String userAgent) {
        getLeadersByLeagueUseCase.setParameters(mode, leagueId, language, userAgent);
        return getLeadersByLeagueUseCase.execute(
                leagueLeaders -> showInfoView.onInfoReceived(leagueLeaders),
                e -> showInfoView.onErrorWhileReceivingInfo(e),
                () -> showInfoView.onInfoReceptionComplete()
        );
    }

    @Override
    public void destroy() {
        getLeadersByLeagueUseCase.unsubscribe();
    }
}
