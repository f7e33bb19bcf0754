package co.normetec.swips.realmDirectAccess;

import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.domain.presenters.Presenter;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * This presenter was made for online access of team names.
 */
public class TeamsNamesFromWebPresenter implements Presenter<ShowInfoView<List<RealmTeamSimple2>>> {
    private ShowInfoView<List<RealmTeamSimple2>> teamView;

    private final GetTeamsNamesFromWebByIdsUseCase teamsNamesFromWebByIdsUseCase;

    @Inject
    public TeamsNamesFromWebPresenter(GetTeamsNamesFromWebByIdsUseCase teamsNamesFromWebByIdsUseCase) {
        this.teamsNamesFromWebByIdsUseCase = teamsNamesFromWebByIdsUseCase;
    }

    @Override
    public void attachView(ShowInfoView<List<RealmTeamSimple2>> v) {
        this.teamView = v;
    }

    /**
     * This method is used to retrieve directly the team names from web.
     * @param teamIds Relevant ids in string.
     * @param userAgent User agent in string.
     * @param userId User id in string.
     * @param locale Locale in string.
     */
    public Disposable getTeamsNamesFromWebByIds(String teamIds, String userAgent, String userId, String locale){
        // Parameters are handed to the use case first, so the observable built inside execute uses
        // them.
        teamsNamesFromWebByIdsUseCase.requestTeamsByIds(teamIds, userAgent, userId, locale);
        // attachView must have been called before any callback fires, since teamView is
        // dereferenced in each one.
        return teamsNamesFromWebByIdsUseCase.execute(teams -> {teamView.onInfoReceived(teams);},
                throwable -> teamView.onErrorWhileReceivingInfo(throwable),
                () -> {teamView.onInfoReceptionComplete();});
    }


    /**
     * This methods is used to get an observable containing the names from the web.
     * @param teamIds Self-explanatory.
     * @param userAgent User agent in string.
     * @param userId User id in string.
     * @param locale Locale in string.
     */
    public Observable<List<RealmTeamSimple2>> showRealmTeamSimple2Observable(String teamIds, String userAgent, String userId, String locale) {
        // The observable is returned without execute's schedulers applied. The caller subscribes,
        // picks threads and disposes it.
        teamsNamesFromWebByIdsUseCase.requestTeamsByIds(teamIds, userAgent, userId, locale);
        return teamsNamesFromWebByIdsUseCase.buildUseCaseObservable();
    }

    @Override
    public void destroy() {
        // Cancels through the use case; teamView stays attached.
        teamsNamesFromWebByIdsUseCase.unsubscribe();
    }
}
