/*
 * Fetches a player's personal season stats and reports them to a ShowInfoView of PersonalStatList.
 * The parameters are set on the use case first. execute then subscribes with callbacks that pass
 * the list, any error and completion to the attached view, and destroy unsubscribes.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.nonMatch.PersonalStatList;
import co.normetec.domain.interactors.GetPersonalStatsUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DetailedPersonalStatsPresenter implements Presenter<ShowInfoView<PersonalStatList>> {

    private ShowInfoView<PersonalStatList> showInfoView;
    private final GetPersonalStatsUseCase getPersonalStatsUseCase;

    @Inject
    public DetailedPersonalStatsPresenter(GetPersonalStatsUseCase getPersonalStatsUseCase) {
        this.getPersonalStatsUseCase = getPersonalStatsUseCase;
    }

    public void attachView(ShowInfoView<PersonalStatList> v) {
        showInfoView = v;

    }

    public Disposable getPersonalSeasonStats(int player_id, String userAgent, String id, String locale, String sportExt){
        // The parameters go on the use case before execute, which takes only callbacks.
        // showInfoView is read when a callback fires, so attachView must come first.
        getPersonalStatsUseCase.setParameters(player_id, userAgent, id, locale, sportExt);
        return getPersonalStatsUseCase.execute(personalStatList -> showInfoView.onInfoReceived(personalStatList),
                e -> showInfoView.onErrorWhileReceivingInfo(e),
                () -> showInfoView.onInfoReceptionComplete());

    }





    public void destroy() {
        getPersonalStatsUseCase.unsubscribe();
    }
}
