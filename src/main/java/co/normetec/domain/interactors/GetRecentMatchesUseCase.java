/*
 * Fetches a team's recent matches as a list through the inherited session repository. Callers
 * first store the query with getRecentMatchesByTeam, which only records values.
 * buildUseCaseObservable later builds the request from those fields, so it sees whatever was
 * stored last.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.Recent;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetRecentMatchesUseCase extends SessionUseCaseList<Recent> {
    String userAgent, userId, locale, dateInUTC;
    private int teamId;

    @Inject
    public GetRecentMatchesUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void getRecentMatchesByTeam(int teamId, String userAgent, String userId, String locale, String dateInUTC){
        this.teamId = teamId;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
        this.dateInUTC = dateInUTC;
    }

    @Override
    public Observable<List<Recent>> buildUseCaseObservable() {
        // teamId is turned into decimal text, so 42 becomes "42". If the setter was never called,
        // teamId stays 0 and "0" is sent, while the string fields are still null.
        return this.sessionRepository.getRecentMatchesByTeam(String.valueOf(teamId), userAgent, userId, locale, dateInUTC);
    }
}
