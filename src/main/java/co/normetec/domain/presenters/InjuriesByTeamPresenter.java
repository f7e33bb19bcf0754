package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.domain.interactors.GetInjuriesListByTeamUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link Presenter} that control communication between views
 * and model of the presentation layer.
 */
public class InjuriesByTeamPresenter implements Presenter<ShowInfoView<List<Injury>>>{

    /**
     * Loads a team's injury list and passes each result, error and completion to the attached
     * view.
     */
    private final GetInjuriesListByTeamUseCase getInjuriesListByTeamUseCase;
    private ShowInfoView<List<Injury>> showInfoView;

    @Inject
    public InjuriesByTeamPresenter(final GetInjuriesListByTeamUseCase getInjuriesListByTeamUseCase) {
        this.getInjuriesListByTeamUseCase = getInjuriesListByTeamUseCase;
    }

    @Override
    public void attachView(ShowInfoView<List<Injury>> showInfoView) {
        this.showInfoView = showInfoView;
    }

    /**
     * All arguments, including isThisTeam, go to the use case unchanged. They are set before execute
     * subscribes, so each call uses its own values.
     */
    public Disposable fetchInjuriesByFromWeb(final int teamId, final String userAgent, String id, String locale, boolean isThisTeam) {
        getInjuriesListByTeamUseCase.setParameters(teamId, userAgent, id, locale, isThisTeam);
        return getInjuriesListByTeamUseCase.execute(injuryList -> {
            showInfoView.onInfoReceived(injuryList);
        }, throwable -> {
            showInfoView.onErrorWhileReceivingInfo(throwable);
        }, () ->  {
            showInfoView.onInfoReceptionComplete();

        } );
    }

    @Override
    public void destroy() {
        getInjuriesListByTeamUseCase.unsubscribe();
    }

}
