/*
 * Loads one league by id and hands it to a ShowInfoView. getLeagueByASingleId stores the request
 * on the use case, then subscribes with callbacks that pass the league, any error and completion
 * to the attached view; destroy unsubscribes the use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.interactors.GetLeagueByAnIdUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DetailedLeaguePresenter implements Presenter<ShowInfoView<League>> {


    private ShowInfoView<League> leagueView;
    private final GetLeagueByAnIdUseCase leagueByAnIdUseCase;


    @Inject
    public DetailedLeaguePresenter(GetLeagueByAnIdUseCase leagueByAnIdUseCase) {

        this.leagueByAnIdUseCase = leagueByAnIdUseCase;

    }

    public Disposable getLeagueByASingleId(int id, String userAgent, String userId, String locale, int leagueId, boolean isFBLoggedIn) {

        // The request is stored first because execute takes only callbacks and no request values.
        leagueByAnIdUseCase.requestALeagueByAnId(id, userAgent, userId, locale, isFBLoggedIn);

        // leagueView is read when a callback fires, so attachView must run first. The returned
        // Disposable lets the caller cancel this one subscription.
        return leagueByAnIdUseCase
                .execute(league -> leagueView.onInfoReceived(league),
                        e -> leagueView.onErrorWhileReceivingInfo(e),
                        () -> leagueView.onInfoReceptionComplete());
    }

    @Override
    public void attachView(ShowInfoView<League> v) {
        leagueView = v;
    }

    @Override
    public void destroy() {
        leagueByAnIdUseCase.unsubscribe();
    }

}
