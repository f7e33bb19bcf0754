/*
 * Loads team data for a list of ids through GetTeamsByIdsUseCase in one of two ways.
 * getCombinedTeamsInfoByIds pushes each Team to an attached view. showTeamObservable returns an
 * Observable for the caller to subscribe to. Both set the ids, user agent, user id and locale on
 * the same use case first, and destroy unsubscribes it.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.interactors.GetTeamsByIdsUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class TeamPresenter implements Presenter<ShowInfoView<Team>> {

    private final GetTeamsByIdsUseCase teamsByIdsUseCase;
    /**
     * Null until attachView runs. Only the callbacks of getCombinedTeamsInfoByIds use it.
     */
    private ShowInfoView<Team> teamView;

    @Inject
    public TeamPresenter(GetTeamsByIdsUseCase teamsByIdsUseCase){
        this.teamsByIdsUseCase = teamsByIdsUseCase;
    }

    @Override
    public void attachView(ShowInfoView<Team> view) {
        teamView = view;
    }


    /**
     * Items are single Team objects, not a list, so onInfoReceived is called once for each emitted
     * team. Returns the Disposable from execute.
     */
    public Disposable getCombinedTeamsInfoByIds(List<Integer> ids, String userAgent, String userId, String locale) {

        teamsByIdsUseCase.requestCombinedTeamsInfoByIds(ids, userAgent, userId, locale);
        return teamsByIdsUseCase.execute(team -> {teamView.onInfoReceived(team);},
                throwable -> {teamView.onErrorWhileReceivingInfo(throwable);},
                () -> {teamView.onInfoReceptionComplete();});
    }

    /**
     * Builds the Observable without calling execute, so no view callback runs. The caller must
     * subscribe to it and dispose of it.
     */
    public Observable<Team> showTeamObservable(List<Integer> ids, String userAgent, String userId, String locale){

        teamsByIdsUseCase.requestCombinedTeamsInfoByIds(ids, userAgent, userId, locale);

        return teamsByIdsUseCase.buildUseCaseObservable();

    }

    @Override
    public void destroy() {
        teamsByIdsUseCase.unsubscribe();
    }
}
