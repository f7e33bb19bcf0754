/*
 * Connects a football match request to a ShowInfoView. showMatchFootballById sends the match and
 * client details to the use case, subscribes through execute, and passes each MatchFootball, any
 * error and completion on to the attached view. Call attachView first, since every callback reads
 * showInfoView when it fires.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.interactors.GetMatchFootballUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MatchFootballPresenter implements Presenter<ShowInfoView<MatchFootball>> {

    private final GetMatchFootballUseCase getMatchFootballUseCase;
    /**
     * Null until attachView; a later attachView switches where results of a running subscription
     * are delivered.
     */
    private ShowInfoView<MatchFootball> showInfoView;

    @Inject
    public MatchFootballPresenter(GetMatchFootballUseCase getMatchFootballUseCase) {
        this.getMatchFootballUseCase = getMatchFootballUseCase;
    }

    @Override
    public void destroy() {
        // Cancels through the use case, not through the Disposable from showMatchFootballById.
        getMatchFootballUseCase.unsubscribe();
    }

    public Disposable showMatchFootballById(int matchId, String userAgent, String userId, String locale,
                                            int sportId, int leagueId, String platform, String platformId) {
        getMatchFootballUseCase.requestMatch(matchId, userAgent, userId, locale, sportId, leagueId, platform, platformId);
        return getMatchFootballUseCase.execute(
            matchDetails -> {
                showInfoView.onInfoReceived(matchDetails);
            },
            e -> {
                showInfoView.onErrorWhileReceivingInfo(e);
            },
            () -> {
                showInfoView.onInfoReceptionComplete();
            }
        );
    }


    @Override
    public void attachView(ShowInfoView<MatchFootball> view) {
        this.showInfoView = view;
    }
}
