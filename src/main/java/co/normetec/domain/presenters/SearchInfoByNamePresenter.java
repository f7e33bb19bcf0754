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
     * Searches by name and country with the schedule flag true and the team and player flags
     * false. attachView must run first.
     */
    public Disposable getAllLeaguesByNameAndCountryName(String name, String countryName) {

        // The second argument is true here and false in getAllInfoByName.
        getAllLeaguesByNameUseCase.setStringToQuery(name,true, countryName, true, false, false);
        return getAllLeaguesByNameUseCase.execute(list -> {leagueListView.onInfoReceived(list);},
                throwable -> {leagueListView.onErrorWhileReceivingInfo(throwable);},
                () -> {leagueListView.onInfoReceptionComplete();});
    }

    /**
     * Sets the same query but returns the observable without subscribing or touching the view. The
     * caller subscribes and disposes of the subscription.
     */
    public Observable<List<Info>> getAllInfoByName(String name, String countryName, boolean containSchedule, boolean containTeam, boolean containPlayer) {

        getAllLeaguesByNameUseCase.setStringToQuery(name,false, countryName, containSchedule, containTeam, containPlayer);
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
