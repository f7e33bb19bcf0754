/*
 * Loads players by a list of ids through GetPlayersByIdsUseCase. It either streams each Player to
 * an attached ShowInfoView or returns the raw Observable to the caller. It has attachView and
 * destroy like the Presenter contract but does not implement that interface. Every method first
 * stores a request on the one shared use case and then runs it, so the request stored last is the
 * one that gets executed.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.interactors.GetPlayersByIdsUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class PlayerPresenter {
    private final GetPlayersByIdsUseCase playersByIdsUseCase;
    private ShowInfoView<Player> playerView;

    @Inject
    public PlayerPresenter(GetPlayersByIdsUseCase getPlayersByIdsUseCase) {
        this.playersByIdsUseCase = getPlayersByIdsUseCase;
    }

    public void attachView(ShowInfoView<Player> v) {
        playerView = v;
    }

    public Disposable getPlayersByIds(List<Integer> playerIds, String userAgent, String userId, String locale) {
        playersByIdsUseCase.requestPlayersByIds(playerIds, userAgent, userId, locale);
        return playersByIdsUseCase.execute(
                (Player player) -> {playerView.onInfoReceived(player);},
                (Throwable e) -> {playerView.onErrorWhileReceivingInfo(e);},
                () -> {playerView.onInfoReceptionComplete();}
        );
    }
    /**
     * Same wiring as getPlayersByIds; the only difference is that it stores the combined-info
     * request instead of the plain one.
     */
    public Disposable getCombinedPlayersInfoByIds(List<Integer> playerIds, String userAgent, String userId, String locale) {
        playersByIdsUseCase.requestCombinedPlayersInfoByIds(playerIds, userAgent, userId, locale);
        return playersByIdsUseCase.execute(
                (Player player) -> {playerView.onInfoReceived(player);},
                (Throwable e) -> {playerView.onErrorWhileReceivingInfo(e);},
                () -> {playerView.onInfoReceptionComplete();}
        );
    }
    /**
     * Stores the combined-info request, then returns the built Observable without subscribing to
     * it. Nothing reaches playerView on this path, and the caller owns the subscription.
     */
    public Observable<Player> getPlayersObservable(List<Integer> playerIds, String userAgent, String userId, String locale) {
        playersByIdsUseCase.requestCombinedPlayersInfoByIds(playerIds, userAgent, userId, locale);
        return playersByIdsUseCase.buildUseCaseObservable();
    }
    public void destroy() {playersByIdsUseCase.unsubscribe();}
}
