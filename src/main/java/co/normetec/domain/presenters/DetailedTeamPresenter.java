/*
 * Loads one team by id and passes it to a ShowInfoView of Team. getTeamByASingleId stores the team
 * id, user agent, user id and locale on the use case, then subscribes with callbacks that pass the
 * team, any error and completion to the attached view; destroy unsubscribes.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.interactors.GetTeamByAnIdUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DetailedTeamPresenter implements Presenter<ShowInfoView<Team>> {


    private ShowInfoView<Team> teamView;
    private final GetTeamByAnIdUseCase teamByAnIdUseCase;


    @Inject
    public DetailedTeamPresenter(GetTeamByAnIdUseCase teamByAnIdUseCase) {

        this.teamByAnIdUseCase = teamByAnIdUseCase;

    }

    public Disposable getTeamByASingleId(int teamId, String userAgent, String userId, String locale) {

        // The request is set before execute, which takes only the three callbacks.
        teamByAnIdUseCase.requestATeamByAnId(teamId, userAgent, userId, locale);

        // teamView is read only when a callback fires, so attachView must come first.
        return teamByAnIdUseCase
                .execute(team -> teamView.onInfoReceived(team),
                        e -> teamView.onErrorWhileReceivingInfo(e),
                        () -> teamView.onInfoReceptionComplete());
    }

    @Override
    public void attachView(ShowInfoView<Team> teamView) {
        this.teamView = teamView;


    }

    @Override
    public void destroy() {
        teamByAnIdUseCase.unsubscribe();
    }
}
