/*
 * Fetches teams for a list of ids through the session repository; the result is typed as an
 * Observable of Team rather than a list. requestCombinedTeamsInfoByIds stores the ids and request
 * details and sets combinedInfo, and buildUseCaseObservable then reads these fields.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetTeamsByIdsUseCase extends SessionUseCase<Team> {

    boolean combinedInfo;
    String userAgent, userId, locale;
    private List<Integer> ids;

    @Inject
    public GetTeamsByIdsUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void requestCombinedTeamsInfoByIds(List<Integer> ids, String userAgent, String userId, String locale){
        this.ids = ids;
        // This is the only place combinedInfo is assigned. It stays false until this method runs,
        // and stays true for this instance afterwards.
        this.combinedInfo = true;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    @Override
    public Observable<Team> buildUseCaseObservable() {
        return this.sessionRepository.getTeamsByIds(this.ids, this.combinedInfo, userAgent, userId, locale);
    }
}
