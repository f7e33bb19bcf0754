/*
 * Fetches a team's injuries from the session repository as an RxJava Observable that emits lists
 * of Injury. setParameters stores five query values, and buildUseCaseObservable passes them on in
 * a fixed order, so the setter must run before the stream is built.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetInjuriesListByTeamUseCase extends SessionUseCaseList<Injury> {

    /**
     * Until setParameters runs, these hold Java defaults (0, null and false), and those defaults
     * are what the repository call would receive.
     */
    int team_id;
    String userAgent;
    String id;
    String locale;
    boolean isThisTeam;

    @Inject
    public GetInjuriesListByTeamUseCase(SessionRepository sessionRepository,
                                        SubscribeOn subscribeOn,
                                        ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void setParameters(int teamId, String userAgent, String id, String locale, boolean isThisTeam) {
        this.team_id = teamId;
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
        this.isThisTeam = isThisTeam;

    }

    /**
     * Reads the fields only when it runs, so a later setParameters call affects only streams built
     * after it.
     */
    @Override
    protected Observable<List<Injury>> buildUseCaseObservable() {
        return sessionRepository.getInjuriesByTeam(team_id, userAgent, id, locale, isThisTeam);
    }

}
