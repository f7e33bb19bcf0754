/*
 * Bridges a use case that converts and stores league, team and player info to a view of
 * UpdateStatus values. A caller attaches a view, then calls convertAndStoreLeagueTeamPlayerInfo,
 * whose callbacks pass each status, any error and completion to that view; destroy unsubscribes
 * the use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.UpdateStatus;
import co.normetec.domain.interactors.infoUseCase.ConvertAndStoreLeagueTeamPlayerInfoUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ConvertAndStoreUpdateInfoPresenter implements Presenter<ShowInfoView<UpdateStatus>> {
    private ShowInfoView<UpdateStatus> showInfoView;
    private final ConvertAndStoreLeagueTeamPlayerInfoUseCase convertAndStoreLeagueTeamPlayerInfoUseCase;

    @Inject
    public ConvertAndStoreUpdateInfoPresenter(ConvertAndStoreLeagueTeamPlayerInfoUseCase convertAndStoreLeagueTeamPlayerInfoUseCase) {
        this.convertAndStoreLeagueTeamPlayerInfoUseCase = convertAndStoreLeagueTeamPlayerInfoUseCase;
    }

    public void attachView(ShowInfoView<UpdateStatus> v) {
        showInfoView = v;
        // Prints "AttachView" followed by whether the view is null, so attaching a real view
        // prints "AttachViewfalse".
        System.out.println("AttachView"+String.valueOf(showInfoView == null));

    }

    public Disposable convertAndStoreLeagueTeamPlayerInfo(String info){
        // The info is stored on the use case before execute subscribes, since execute takes only
        // callbacks. The callbacks read showInfoView when they fire, so a view must be attached by
        // then.
        convertAndStoreLeagueTeamPlayerInfoUseCase.convertAndStoreLeagueTeamPlayerInfo(info);
        return convertAndStoreLeagueTeamPlayerInfoUseCase
                .execute(status -> showInfoView.onInfoReceived(status),
                        e -> showInfoView.onErrorWhileReceivingInfo(e),
                        () -> showInfoView.onInfoReceptionComplete());

    }

    public void destroy() {
        convertAndStoreLeagueTeamPlayerInfoUseCase.unsubscribe();
    }
}
