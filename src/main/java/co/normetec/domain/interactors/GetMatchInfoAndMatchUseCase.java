/*
 * Loads a combined MatchInfoAllAndMatch result for one match from the session repository as an
 * Observable. requestMatchInfo stores six values, and buildUseCaseObservable passes them on in the
 * same order, so the request must run first. Until it does, the ints stay 0 and the strings null.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.MatchInfoAllAndMatch;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetMatchInfoAndMatchUseCase extends SessionUseCase<MatchInfoAllAndMatch> {

    private int matchId;
    private String userAgent;
    private String id;
    private String locale;
    private int leagueCategory;
    int sportId;

    @Inject
    public GetMatchInfoAndMatchUseCase(SessionRepository sessionRepository,
                                       SubscribeOn subscribeOn,
                                       ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }


    /**
     * Only calls the base unsubscribe.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    /**
     * The order here differs from the match detail use cases: the three strings come first, then
     * matchId, leagueCategory and sportId, which is the order the repository call uses.
     */
    public void requestMatchInfo(String userAgent, String id, String locale, int matchId, int leagueCategory, int sportId) {
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
        this.matchId = matchId;
        this.leagueCategory = leagueCategory;
        this.sportId = sportId;
    }


    /**
     * Reads the stored fields at call time, so a new request affects only streams built
     * afterwards.
     */
    @Override
    protected Observable<MatchInfoAllAndMatch> buildUseCaseObservable() {
        return sessionRepository.getMatchInfoAndMatchById(userAgent, id, locale, matchId, leagueCategory, sportId);
    }

}
