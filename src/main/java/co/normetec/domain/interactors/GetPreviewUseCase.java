/*
 * Requests a football match preview (PreviewFt) through the session repository.
 * requestMatchPreviewFootball stores the request values. buildUseCaseObservable forwards the match
 * id, user agent, user id and locale to getMatchPreviewFootball.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.preview.PreviewFt;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetPreviewUseCase extends SessionUseCase<PreviewFt> {
    private String userAgent;
    private String user_id;
    int matchId, sportType;
    private String locale;

    @Inject
    public GetPreviewUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Must be called before the observable is built. Until then, matchId is 0 and the strings are
     * null.
     */
    public void requestMatchPreviewFootball(int matchId, String userAgent, String user_id, String locale, int sportType) {
        this.matchId = matchId;
        this.userAgent = userAgent;
        this.user_id = user_id;
        this.locale = locale;
        this.sportType = sportType;
    }

    @Override
    protected Observable<PreviewFt> buildUseCaseObservable() {
        return sessionRepository.getMatchPreviewFootball(matchId, userAgent, user_id, locale);
    }
}
