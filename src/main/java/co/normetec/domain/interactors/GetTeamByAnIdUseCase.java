/*
 * Looks up a single Team by numeric id through the session repository. requestATeamByAnId stores
 * the id and the request details, and buildUseCaseObservable later passes them to getATeamByAnId,
 * so the setter must come first.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetTeamByAnIdUseCase extends SessionUseCase<Team> {

    String userAgent, userId, locale;
    private int id;

    @Inject
    public GetTeamByAnIdUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void requestATeamByAnId(int id, String userAgent, String userId, String locale){
        this.id = id;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    @Override
    protected Observable<Team> buildUseCaseObservable() {
        // Without a prior setter call, the id is 0 and the three strings are null.
        return this.sessionRepository.getATeamByAnId(this.id, this.userAgent, this.userId, this.locale);
    }
}
