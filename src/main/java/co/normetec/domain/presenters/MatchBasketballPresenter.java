/*
 * Connects a basketball match request to a ShowInfoView. showMatchBasketballById passes the match,
 * sport, league and platform details to the use case, subscribes through execute, and relays each
 * MatchBasketball, any error and completion to the view. The view must be attached before results
 * arrive, as each callback dereferences showInfoView.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.interactors.GetMatchBasketballUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MatchBasketballPresenter implements Presenter<ShowInfoView<MatchBasketball>> {

    private final GetMatchBasketballUseCase getMatchBasketballUseCase;
    /**
     * Set by attachView; because callbacks read it at call time, attaching another view redirects
     * a subscription already running.
     */
    private ShowInfoView<MatchBasketball> showInfoView;

    @Inject
    public MatchBasketballPresenter(GetMatchBasketballUseCase getMatchBasketballUseCase) {
        this.getMatchBasketballUseCase = getMatchBasketballUseCase;
    }

    @Override
    public void destroy() {
        // Stops work via the use case rather than via the Disposable that showMatchBasketballById
        // returns.
        getMatchBasketballUseCase.unsubscribe();
    }

    public Disposable showMatchBasketballById(int matchId, String userAgent, String userId, String locale,
                                              int sportId, int leagueId, String platform, String platformId) {
        getMatchBasketballUseCase.requestMatch(matchId, userAgent, userId, locale, sportId, leagueId, platform, platformId);
        return getMatchBasketballUseCase.execute(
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
    public void attachView(ShowInfoView<MatchBasketball> view) {
        this.showInfoView = view;
    }
}
