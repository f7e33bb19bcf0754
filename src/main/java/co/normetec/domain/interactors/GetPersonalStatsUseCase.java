/*
 * Loads a PersonalStatList for one player through the session repository. setParameters stores the
 * player id, user agent, id, locale and sportExt. buildUseCaseObservable then passes them to
 * getPersonalStats in that same order, so the setter must come first.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.nonMatch.PersonalStatList;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetPersonalStatsUseCase extends SessionUseCase<PersonalStatList> {
    String userAgent;
    String id;
    String locale, sportExt;
    int player_id;

    @Inject
    public GetPersonalStatsUseCase(SessionRepository groupRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(groupRepository, subscribeOn, observeOn);
    }

    /**
     * Only stores the values. Each call replaces the previous request, and until the first call
     * player_id is 0 and the strings are null.
     */
    public void setParameters(int player_id, String userAgent, String id, String locale, String sportExt) {
        this.player_id = player_id;
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
        this.sportExt = sportExt;
    }

    @Override
    protected Observable<PersonalStatList> buildUseCaseObservable() {
        return sessionRepository.getPersonalStats(player_id, userAgent, id, locale, sportExt);
    }
}
