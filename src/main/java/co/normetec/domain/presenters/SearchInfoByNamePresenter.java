/*
 * Runs name searches through one GetAllInfoByNameUseCase in two ways.
 * getAllLeaguesByNameAndCountryName sets up a leagues-only search, subscribes through execute and
 * sends results to the attached view. getAllInfoByName sets up a search with flags the caller
 * chooses and returns the built Observable without subscribing. Both write their parameters into
 * the same use case object, and destroy unsubscribes it.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.interactors.GetAllInfoByNameUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class SearchInfoByNamePresenter implements Presenter<ShowInfoView<List<Info>>> {

    private final GetAllInfoByNameUseCase getAllInfoByNameUseCase;
    /**
     * Null until attachView runs. Only the callbacks of getAllLeaguesByNameAndCountryName read it;
     * getAllInfoByName never uses it.
     */
    private ShowInfoView<List<Info>> infoListView;

    @Inject
    public SearchInfoByNamePresenter(GetAllInfoByNameUseCase getAllInfoByNameUseCase){
        this.getAllInfoByNameUseCase = getAllInfoByNameUseCase;
    }

    /**
     * Searches by name in appLang with the leagues flag true and the team and player flags
     * false. attachView must run first.
     */
    public Disposable getAllLeaguesByNameAndCountryName(String stringToQuery, String appLang) {

        getAllInfoByNameUseCase.setStringToQuery(stringToQuery,true, appLang, true, false, false);
        return getAllInfoByNameUseCase.execute(list -> {infoListView.onInfoReceived(list);},
                throwable -> {infoListView.onErrorWhileReceivingInfo(throwable);},
                () -> {infoListView.onInfoReceptionComplete();});
    }

    /**
     * Passes false as the second use-case argument, where the leagues-only search passes true. It
     * then returns buildUseCaseObservable instead of calling execute. The caller subscribes and
     * handles results itself, and the attached view gets nothing.
     */
    public Observable<List<Info>> getAllInfoByName(String stringToQuery, String appLang, boolean includeLeagues, boolean includeTeams, boolean includePlayers) {

        getAllInfoByNameUseCase.setStringToQuery(stringToQuery,false, appLang, includeLeagues, includeTeams, includePlayers);
        return getAllInfoByNameUseCase.buildUseCaseObservable();

    }

    @Override
    public void attachView(ShowInfoView<List<Info>> view) {
        infoListView = view;
    }

    @Override
    public void destroy() {
        getAllInfoByNameUseCase.unsubscribe();
    }
}
