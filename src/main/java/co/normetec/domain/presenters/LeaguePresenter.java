/*
 * Requests leagues by a list of ids and passes each emitted League to the view one at a time. It
 * has the same attach, fetch and destroy methods as the other presenters, but does not implement
 * the Presenter interface.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.interactors.GetLeaguesByIdsUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class LeaguePresenter{

    private final GetLeaguesByIdsUseCase leaguesByIdsUseCase;
    private ShowInfoView<League> leagueView;

    @Inject
    public LeaguePresenter(final GetLeaguesByIdsUseCase leaguesByIdsUseCase) {
        this.leaguesByIdsUseCase = leaguesByIdsUseCase;
    }

    /**
     * The ids and locale go to the use case before execute. The view's onInfoReceived is called
     * once per League emitted, not once for the whole list.
     */
    public Disposable getLeaguesByIds( List<Integer> ids, String locale){
        leaguesByIdsUseCase.requestLeaguesByIds(ids, locale);
        return leaguesByIdsUseCase.execute(league -> leagueView.onInfoReceived(league),
                throwable -> leagueView.onErrorWhileReceivingInfo(throwable),
                () -> leagueView.onInfoReceptionComplete() );

    }

    public void attachView(ShowInfoView<League> showInfoView) {
        leagueView = showInfoView;
    }

    /**
     * Unsubscribes the use case so no more leagues reach the view.
     */
    public void destroy() {
        leaguesByIdsUseCase.unsubscribe();
    }
}
