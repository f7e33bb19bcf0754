/*
 * Fetches players for a list of ids through the session repository, emitting each Player as a
 * separate item. The two request methods differ only in the combineInfo flag they set.
 * buildUseCaseObservable forwards ids, that flag, user agent, user id and locale to
 * getPlayersByIds. executeUsingSubscription runs the same observable on schedulers chosen by the
 * caller.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class GetPlayersByIdsUseCase extends SessionUseCase<Player> {

    private List<Integer> ids;
    boolean combineInfo;
    String userAgent, userId, locale;

    @Inject
    public GetPlayersByIdsUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void requestPlayersByIds(List<Integer> ids, String userAgent, String userId, String locale) {
        this.ids = ids;
        // Each request method sets combineInfo explicitly, so switching between the two never
        // leaves the flag from an earlier call.
        this.combineInfo = false;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    public void requestCombinedPlayersInfoByIds(List<Integer> ids, String userAgent, String userId, String locale) {
        this.ids = ids;
        this.combineInfo = true;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    @Override
    public Observable<Player> buildUseCaseObservable() {
        return sessionRepository.getPlayersByIds(ids, combineInfo, userAgent, userId, locale);
    }

    /**
     * Uses the schedulers passed in, not the ones given to the constructor. subscribeWith returns
     * the same observer it received, so the caller can dispose of it later. A request method must
     * run first.
     */
    public DisposableObserver<Player> executeUsingSubscription(SubscribeOn subscribeOn, ObserveOn observeOn, DisposableObserver<Player> observer) {
        return this.buildUseCaseObservable()
                .subscribeOn(subscribeOn.getScheduler())
                .observeOn(observeOn.getScheduler())
                .subscribeWith(observer);
    }
}
