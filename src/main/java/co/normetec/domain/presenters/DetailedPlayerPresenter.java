package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.interactors.GetPlayerByAnIdUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Loads a single player by id.
 */
public class DetailedPlayerPresenter implements Presenter<ShowInfoView<Player>> {


    private ShowInfoView<Player> playerView;
    private final GetPlayerByAnIdUseCase playerByAnIdUseCase;


    @Inject
    public DetailedPlayerPresenter(GetPlayerByAnIdUseCase playerByAnIdUseCase) {

        this.playerByAnIdUseCase = playerByAnIdUseCase;

    }

    /**
     * The request is stored on the use case before execute subscribes. isFBLoggedIn and sportType
     * are passed through unchanged, and the callbacks read playerView only when they fire.
     */
    public Disposable getPlayerByASingleId(int playerId, String userAgent, String userId, String locale, int leagueId, boolean isFBLoggedIn, String sportType) {

        playerByAnIdUseCase.requestAPlayerByAnId(playerId, userAgent, userId, locale, isFBLoggedIn, sportType);

        return playerByAnIdUseCase
                .execute(player -> playerView.onInfoReceived(player),
                        e -> playerView.onErrorWhileReceivingInfo(e),
                        () -> playerView.onInfoReceptionComplete());
    }

    @Override
    public void attachView(ShowInfoView<Player> playerView) {
        this.playerView = playerView;
    }

    @Override
    public void destroy() {
        // Cancels the use case's subscriptions, not the returned Disposable.
        playerByAnIdUseCase.unsubscribe();
    }
}
