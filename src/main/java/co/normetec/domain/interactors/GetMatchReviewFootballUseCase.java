/*
 * Fetches a football match review as an Observable of MatchReviewFootball from the session
 * repository. requestMatchReviewFootball stores six query values, and buildUseCaseObservable
 * forwards them in the same order, so the request has to be called before the stream is built. Any
 * field not set stays 0 or null.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.MatchReviewFootball;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetMatchReviewFootballUseCase extends SessionUseCase<MatchReviewFootball> {

    private String user_id;
    private String userAgent;
    private String locale;
    int matchId;
    int sportType;
    int leagueId;


    @Inject
    public GetMatchReviewFootballUseCase(SessionRepository sessionRepository,
                                         SubscribeOn subscribeOn,
                                         ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }


    /**
     * matchId comes first and the three strings follow. sportType and leagueId are both ints at
     * the end, so callers must keep them in this order.
     */
    public void requestMatchReviewFootball(int matchId, String userAgent, String user_id, String locale, int sportType, int leagueId) {
        this.matchId = matchId;
        this.userAgent = userAgent;
        this.user_id = user_id;
        this.locale = locale;
        this.sportType = sportType;
        this.leagueId = leagueId;
    }

    /**
     * Uses the values from the most recent request, read when this method runs.
     */
    @Override
    protected Observable<MatchReviewFootball> buildUseCaseObservable() {
        return sessionRepository.getMatchReviewFootball(matchId, userAgent, user_id, locale, sportType, leagueId);
    }

}
