/*
 * Requests an AllStandings result from the session repository's server standings call.
 * setParameters records nine query values in fields, and buildUseCaseObservable forwards them
 * unchanged and in the same order. setParameters therefore has to run first, and the request
 * reflects the values stored most recently.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.matchCommon.AllStandings;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetStandingsByLeagueUseCase extends SessionUseCase<AllStandings> {
    String leagueOrMatchId, userAgent, id, locale;
    boolean isThisLeagueStandings;
    int leagueCategory, sportType, infoType, leagueId;

    @Inject
    public GetStandingsByLeagueUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only stores values and makes no request. Fields left unset keep Java defaults, so a build
     * without this call sends null strings, zero ints and false.
     */
    public void setParameters(String leagueOrMatchId, String userAgent, String id, String locale, boolean isThisLeagueStandings, int leagueCategory, int sportType, int infoType, int leagueId) {
        this.leagueOrMatchId = leagueOrMatchId;
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
        this.isThisLeagueStandings = isThisLeagueStandings;
        this.leagueCategory = leagueCategory;
        this.sportType = sportType;
        this.infoType = infoType;
        this.leagueId = leagueId;
    }

    @Override
    protected Observable<AllStandings> buildUseCaseObservable() {
        return this.sessionRepository.getStandingsFromTheServer(this.leagueOrMatchId, this.userAgent, this.id, this.locale, this.isThisLeagueStandings, this.leagueCategory, this.sportType, this.infoType, this.leagueId);
    }
}
