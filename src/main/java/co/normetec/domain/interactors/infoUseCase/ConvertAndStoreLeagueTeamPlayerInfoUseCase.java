/*
 * Converts and stores a string of league, team and player info through the session repository, and
 * emits an UpdateStatus. The caller stores the string with convertAndStoreLeagueTeamPlayerInfo,
 * and buildUseCaseObservable then hands that field to the repository.
 */
package co.normetec.domain.interactors.infoUseCase;

import co.normetec.domain.entities.UpdateStatus;
import co.normetec.domain.interactors.SessionUseCase;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ConvertAndStoreLeagueTeamPlayerInfoUseCase extends SessionUseCase<UpdateStatus> {

    /**
     * Stays null until the setter runs, and a null is passed on as is. buildUseCaseObservable
     * reads it each time it runs, so the value stored last is the one used.
     */
    String leagueTeamPlayerInfo;


    @Inject
    public ConvertAndStoreLeagueTeamPlayerInfoUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void convertAndStoreLeagueTeamPlayerInfo(String leagueTeamPlayerInfo){
        this.leagueTeamPlayerInfo = leagueTeamPlayerInfo;
    }

    @Override
    protected Observable<UpdateStatus> buildUseCaseObservable() {
        return sessionRepository.convertAndStoreLeagueTeamPlayerInfo(leagueTeamPlayerInfo);
    }
}
