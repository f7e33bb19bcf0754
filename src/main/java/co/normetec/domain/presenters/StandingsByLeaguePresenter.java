/*
 * Fetches standings for a league or match through a use case and gives the AllStandings result to
 * an attached view. attachView must run before getStandingsFromTheServer, which passes its nine
 * arguments to the use case in the order received and starts it. destroy unsubscribes the use
 * case. The presenter holds no state beyond the use case and the view.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.AllStandings;
import co.normetec.domain.interactors.GetStandingsByLeagueUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StandingsByLeaguePresenter implements Presenter<ShowInfoView<AllStandings>> {

    private final GetStandingsByLeagueUseCase getStandingsByLeagueUseCase;
    /**
     * Null until attachView runs. The three callbacks read this field when they fire.
     */
    private ShowInfoView<AllStandings> showInfoView;


    @Inject
    public StandingsByLeaguePresenter(GetStandingsByLeagueUseCase getStandingsByLeagueUseCase){
        this.getStandingsByLeagueUseCase = getStandingsByLeagueUseCase;
    }

    @Override
    public void attachView(ShowInfoView<AllStandings> view) {
        showInfoView = view;
    }




    /**
     * Returns the Disposable from execute. Each emitted AllStandings goes to onInfoReceived, an
     * error goes to onErrorWhileReceivingInfo, and completion goes to onInfoReceptionComplete. The
     * presenter does not inspect or change the standings.
     */
    public Disposable getStandingsFromTheServer(String leagueOrMatchId, String userAgent, String id,
                                                String locale, boolean isThisLeagueStandings, int leagueCategory,
                                                int sportType, int infoType, int leagueId){

        // leagueOrMatchId is a String and leagueId is an int. Both are forwarded unchanged along
        // with the other seven values.
        getStandingsByLeagueUseCase.setParameters(leagueOrMatchId, userAgent, id,
                locale, isThisLeagueStandings, leagueCategory, sportType, infoType, leagueId);
        return getStandingsByLeagueUseCase.execute(allStandings -> {
                    showInfoView.onInfoReceived(allStandings);
                },
                throwable -> {showInfoView.onErrorWhileReceivingInfo(throwable);},
                () -> {
                    showInfoView.onInfoReceptionComplete();
                });
    }

    @Override
    public void destroy() {
        getStandingsByLeagueUseCase.unsubscribe();
    }
}
