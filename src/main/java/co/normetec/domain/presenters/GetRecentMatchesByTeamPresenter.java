/*
 * Presenter for a team's recent matches. Unlike the other presenters here, it does not subscribe:
 * it sets the request parameters on the use case, then returns the built observable for the caller
 * to subscribe to and handle.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.Recent;
import co.normetec.domain.interactors.GetRecentMatchesUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link Presenter} that controls communication between views
 * and models of the presentation layer.
 */
public class GetRecentMatchesByTeamPresenter implements Presenter<ShowInfoView<List<Recent>>> {

    private final GetRecentMatchesUseCase getRecentMatchesUseCase;
    private ShowInfoView<List<Recent>> recentMatchListView;

    @Inject
    public GetRecentMatchesByTeamPresenter(GetRecentMatchesUseCase getRecentMatchesUseCase) {
        this.getRecentMatchesUseCase = getRecentMatchesUseCase;
    }

    /**
     * The parameters are handed to the use case before buildUseCaseObservable is called, so the
     * returned observable is built for this team, date and locale.
     */
    public Observable<List<Recent>> getRecentMatchesByTeam(int teamId, String userAgent, String userId, String locale, String dateInUTC){
        getRecentMatchesUseCase.getRecentMatchesByTeam(teamId, userAgent, userId, locale, dateInUTC);
        return getRecentMatchesUseCase.buildUseCaseObservable();
    }

    @Override
    public void attachView(ShowInfoView<List<Recent>> showInfoView) {
        recentMatchListView = showInfoView;
    }

    /**
     * Unsubscribes through the use case; subscriptions the caller made on the returned observable
     * are the caller's to dispose.
     */
    @Override
    public void destroy() {
        getRecentMatchesUseCase.unsubscribe();
    }

}
