package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.interactors.GetAllInfoByNameUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class SearchInfoByNamePresenter implements Presenter<ShowInfoView<List<Info>>> {

    private final GetAllInfoByNameUseCase getAllLeaguesByNameUseCase;
    private ShowInfoView<List<Info>> leagueListView;

    @Inject
    public SearchInfoByNamePresenter(GetAllInfoByNameUseCase getAllLeaguesByNameUseCase){
        this.getAllLeaguesByNameUseCase = getAllLeaguesByNameUseCase;
    }

    /**
     * Searches by name in appLang with the leagues flag true and the team and player flags
     * false. attachView must run first.
     */
    public Disposable getAllLeaguesByNameAndCountryName(String stringToQuery, String appLang) {

        // The second argument is true here and false in getAllInfoByName.
        getAllLeaguesByNameUseCase.setStringToQuery(stringToQuery,true, appLang, true, false, false);
        return getAllLeaguesByNameUseCase.execute(list -> {leagueListView.onInfoReceived(list);},
                throwable -> {leagueListView.onErrorWhileReceivingInfo(throwable);},
                () -> {leagueListView.onInfoReceptionComplete();});
    }

    /**
     * Sets the same query but returns the observable without subscribing or touching the view. The
     * caller subscribes and disposes of the subscription.
     */
    public Observable<List<Info>> getAllInfoByName(String stringToQuery, String appLang, boolean includeLeagues, boolean includeTeams, boolean includePlayers) {

        getAllLeaguesByNameUseCase.setStringToQuery(stringToQuery,false, appLang, includeLeagues, includeTeams, includePlayers);
        Observable<List<Info>> obs = getAllLeaguesByNameUseCase.buildUseCaseObservable();
        return obs;

    }

    @Override
    public void attachView(ShowInfoView<List<Info>> view) {
        leagueListView = view;
    }

    @Override
    public void destroy() {
        getAllLeaguesByNameUseCase.unsubscribe();
    }
}
