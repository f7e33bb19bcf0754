/*
 * Fetches the details of one baseball match from the session repository as an Observable of
 * MatchBaseball. requestMatch stores eight query values, and buildUseCaseObservable forwards them
 * in the order they were given, so the request must be stored first. Fields left unset stay 0 or
 * null.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetMatchBaseballUseCase extends SessionUseCase<MatchBaseball> {

    private int matchId;
    private String userAgent;
    private String userId;
    private String locale;
    int sportId;
    int leagueId;
    String platform;
    String platformId;

    @Inject
    public GetMatchBaseballUseCase(SessionRepository sessionRepository,
                                   SubscribeOn subscribeOn,
                                   ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only calls the base version and adds no behaviour of its own.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    /**
     * Note the renaming: the id parameter is stored in matchId. sportId and leagueId are both
     * ints, so swapping them still compiles.
     */
    public void requestMatch(int id, String userAgent, String userId, String locale, int sportId, int leagueId, String platform, String platformId) {
        this.matchId = id;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
        this.sportId = sportId;
        this.leagueId = leagueId;
        this.platform = platform;
        this.platformId = platformId;
    }

    /**
     * The fields are read when this runs, so a second requestMatch changes only streams built
     * afterwards.
     */
    @Override
    protected Observable<MatchBaseball> buildUseCaseObservable() {
        return sessionRepository.getMatchBaseballDetailsById(matchId, userAgent, userId, locale, sportId, leagueId, platform, platformId);
    }

}
