/*
 * Connects a ShowInfoView of player name lists to GetPlayersNamesFromWebByIdsUseCase.
 * getPlayersNamesFromWebByIds stores the request in the use case and starts it with callbacks that
 * forward each result, error and completion to the attached view. showRealmPlayerSimple2Observable
 * instead returns the raw observable for the caller to subscribe to. destroy unsubscribes the use
 * case.
 */
package co.normetec.swips.realmDirectAccess;

import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.domain.presenters.Presenter;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class PlayersNamesFromWebPresenter implements Presenter<ShowInfoView<List<RealmPlayerSimple2>>>{
    /**
     * Set only by attachView; the callbacks read it when they fire, so a view must be attached by
     * then.
     */
    private ShowInfoView<List<RealmPlayerSimple2>> playerView;
    private final GetPlayersNamesFromWebByIdsUseCase playersNamesFromWebByIdsUseCase;

    @Inject
    public PlayersNamesFromWebPresenter(GetPlayersNamesFromWebByIdsUseCase playersNamesFromWebByIdsUseCase){ this.playersNamesFromWebByIdsUseCase = playersNamesFromWebByIdsUseCase;}

    @Override
    public void attachView(ShowInfoView<List<RealmPlayerSimple2>> view) {
        this.playerView = view;
    }

    public void getPlayersNamesFromWebByIds(String ids, String userAgent, String userId, String locale){
        playersNamesFromWebByIdsUseCase.requestPlayersByIds(ids, userAgent, userId, locale);
        // The request has to be stored before execute, because the use case reads its fields when
        // it builds the observable.
        playersNamesFromWebByIdsUseCase.execute(
                l -> playerView.onInfoReceived(l),
                e -> playerView.onErrorWhileReceivingInfo(e),
                () -> playerView.onInfoReceptionComplete());
    }

    public Observable<List<RealmPlayerSimple2>> showRealmPlayerSimple2Observable(String ids, String userAgent, String userId, String locale){
        // This method writes the same use case fields as getPlayersNamesFromWebByIds, so whichever
        // call runs last sets the parameters.
        playersNamesFromWebByIdsUseCase.requestPlayersByIds(ids, userAgent, userId, locale);

        // Skips execute, so the caller subscribes to the returned observable and owns that
        // subscription.
        return playersNamesFromWebByIdsUseCase.buildUseCaseObservable();
    }

    @Override
    public void destroy() {
        playersNamesFromWebByIdsUseCase.unsubscribe();
    }
}
