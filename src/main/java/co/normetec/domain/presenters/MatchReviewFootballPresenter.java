/*
 * Fetches a football match review and relays it to a ShowInfoView. getMatchReviewFootball passes
 * match, user, locale, sport and league details to the use case, subscribes through execute, and
 * forwards each MatchReviewFootball, any error and completion to the view set by attachView. The
 * view must be attached before results arrive, since each callback dereferences
 * matchReviewFootballView.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.MatchReviewFootball;
import co.normetec.domain.interactors.GetMatchReviewFootballUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MatchReviewFootballPresenter implements Presenter<ShowInfoView<MatchReviewFootball>> {

    private final GetMatchReviewFootballUseCase getMatchReviewFootballUseCase;
    /**
     * Read by the callbacks at call time, so replacing it with attachView also redirects a running
     * subscription.
     */
    private ShowInfoView<MatchReviewFootball> matchReviewFootballView;

    @Inject
    public MatchReviewFootballPresenter(GetMatchReviewFootballUseCase getMatchReviewFootballUseCase) {
        this.getMatchReviewFootballUseCase = getMatchReviewFootballUseCase;
    }

    public Disposable getMatchReviewFootball(int matchId, String userAgent,
                                             String user_id, String locale, int sportType, int leagueId) {
        // Argument order matches this method's signature one to one, ending with sportType then
        // leagueId.
        getMatchReviewFootballUseCase.requestMatchReviewFootball(matchId, userAgent, user_id, locale, sportType, leagueId);
        return getMatchReviewFootballUseCase.execute(
                matchReviewFootball -> {
                    matchReviewFootballView.onInfoReceived(matchReviewFootball);
                },
                e -> {
                    matchReviewFootballView.onErrorWhileReceivingInfo(e);
                },
                () -> {
                    matchReviewFootballView.onInfoReceptionComplete();
                }
        );

    }


    @Override
    public void attachView(ShowInfoView<MatchReviewFootball> matchReviewFootballView) {
        this.matchReviewFootballView = matchReviewFootballView;
    }


    @Override
    public void destroy() {
        // Stops work through the use case rather than through the returned Disposable.
        getMatchReviewFootballUseCase.unsubscribe();
    }

}
