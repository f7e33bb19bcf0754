/*
 * Fetches the players of one team as a List<Player> through the session repository.
 * requestPlayerListByTeamIdFromWeb stores the team id, caller details and the int values
 * isNationalTeam, sport and leagueCategory. buildUseCaseObservable forwards them to
 * getPlayerListByTeam.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetPlayerListByTeamIdFromWebUseCase extends SessionUseCase<List<Player>> {

    String userAgent, userId, locale;
    int teamId, leagueCategory, sport;
    int isNationalTeam;

    @Inject
    public GetPlayerListByTeamIdFromWebUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    @Override
    protected Observable<List<Player>> buildUseCaseObservable() {
        // The argument order follows the request method's parameter order, not the field
        // declaration order. Keep the two in step if either changes.
        return sessionRepository.getPlayerListByTeam(teamId, userAgent, userId, locale, isNationalTeam, sport, leagueCategory);
    }

    /**
     * Only stores the values. Until this runs, every int is 0 and every string is null when the
     * observable is built.
     */
    public void requestPlayerListByTeamIdFromWeb(int teamId, String userAgent, String userId, String locale, int isNationalTeam, int sport, int leagueCategory) {
        this.teamId = teamId;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
        this.isNationalTeam = isNationalTeam;
        this.sport = sport;
        this.leagueCategory = leagueCategory;
    }
}
