/*
 * Fetches a team's player list through GetPlayerListByTeamIdFromWebUseCase and hands the outcome
 * to an attached ShowInfoView. The use case keeps the stored request, and execute then receives
 * three lambdas that forward the list, an error or completion to the view. attachView has to run
 * before any callback fires, because every callback reads playerListView. destroy hands teardown
 * back to the same use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.interactors.GetPlayerListByTeamIdFromWebUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class PlayerListOfATeamFromWebPresenter implements Presenter<ShowInfoView<List<Player>>> {
    private final GetPlayerListByTeamIdFromWebUseCase playersListByTeamIdFromWebUseCase;
    /**
     * Set only by attachView and null until then; the lambdas read this field when they fire, not
     * when the request is made.
     */
    private ShowInfoView<List<Player>> playerListView;

    @Inject
    public PlayerListOfATeamFromWebPresenter(GetPlayerListByTeamIdFromWebUseCase getPlayerListByTeamIdFromWebUseCase) {
        this.playersListByTeamIdFromWebUseCase = getPlayerListByTeamIdFromWebUseCase;
    }

    @Override
    public void attachView(ShowInfoView<List<Player>> v) {
        playerListView = v;
    }

    /**
     * Stores the request on the use case before execute subscribes. All seven arguments go through
     * unchanged. The caller decides isNationalTeam, sport and leagueCategory.
     */
    public Disposable getPlayerListByTeamIdFromWeb(int teamId, String userAgent, String userId, String locale, int isNationalTeam, int sport, int leagueCategory) {
        playersListByTeamIdFromWebUseCase.requestPlayerListByTeamIdFromWeb(teamId, userAgent, userId, locale, isNationalTeam,sport, leagueCategory);
        return playersListByTeamIdFromWebUseCase.execute(
                (List<Player> playerList) -> playerListView.onInfoReceived(playerList),
                (Throwable e) -> playerListView.onErrorWhileReceivingInfo(e),
                () -> playerListView.onInfoReceptionComplete()
        );
    }
    @Override
    public void destroy() {
        // Only the use case is torn down; the view reference stays attached.
        playersListByTeamIdFromWebUseCase.unsubscribe();
    }
}
