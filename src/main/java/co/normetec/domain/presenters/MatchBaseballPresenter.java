/*
 * Connects a baseball match request to a ShowInfoView. showMatchBaseballById hands the match and
 * client details to the use case, subscribes through execute, and forwards each emitted
 * MatchBaseball, any error and completion to the attached view. attachView must come before the
 * first callback fires, because every callback reads showInfoView.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.interactors.GetMatchBaseballUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MatchBaseballPresenter implements Presenter<ShowInfoView<MatchBaseball>> {

    private final GetMatchBaseballUseCase getMatchBaseballUseCase;
    /**
     * Null until attachView runs; the lambdas read this field when they fire, not when they are
     * built.
     */
    private ShowInfoView<MatchBaseball> showInfoView;

    @Inject
    public MatchBaseballPresenter(GetMatchBaseballUseCase getMatchBaseballUseCase) {
        this.getMatchBaseballUseCase = getMatchBaseballUseCase;
    }

    @Override
    public void destroy() {
        // Cancels through the use case itself, not through the Disposable returned by
        // showMatchBaseballById, which stays with the caller.
        getMatchBaseballUseCase.unsubscribe();
    }

    public Disposable showMatchBaseballById(int matchId, String userAgent, String userId, String locale,
                                            int sportId, int leagueId, String platform, String platformId) {
        getMatchBaseballUseCase.requestMatch(matchId, userAgent, userId, locale, sportId, leagueId, platform, platformId);
        return getMatchBaseballUseCase.execute(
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
    public void attachView(ShowInfoView<MatchBaseball> view) {
        this.showInfoView = view;
    }
}
