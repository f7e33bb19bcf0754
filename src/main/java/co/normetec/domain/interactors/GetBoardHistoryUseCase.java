/*
 * Loads a board history from the session repository. getBoardHistory copies ten request values
 * into fields. buildUseCaseObservable then sends them to the repository's getBoardHistory, so the
 * store call must come before the observable is built. The only change on the way is isAscending,
 * which is turned from an int into its decimal string. count is passed on as an int.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.BoardHistory;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link SessionUseCase} that represents a use case for
 * retrieving a {@link BoardHistory}.
 */
public class GetBoardHistoryUseCase extends SessionUseCase<BoardHistory> {

    String userAgent;
    String userId;
    String language;
    String time;
    String platform;
    String platformUserId;
    /**
     * This is an int here, but it is sent to the repository as a string.
     */
    int isAscending;
    int count;
    String items;
    String appLang;

    @Inject
    public GetBoardHistoryUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Stores the request only. isAscending and count are ints and stay 0 if this is never
     * called.
     */
    public void getBoardHistory(String userAgent, String userId, String language,
                                String time, String platform, String platformUserId,
                                int isAscending, int count, String items, String appLang) {
        this.userAgent = userAgent;
        this.language = language;
        this.userId = userId;
        this.time = time;
        this.platform = platform;
        this.platformUserId = platformUserId;
        this.isAscending = isAscending;
        this.count = count;
        this.items = items;
        this.appLang = appLang;
    }

    @Override
    protected Observable<BoardHistory> buildUseCaseObservable() {
        return this.sessionRepository.getBoardHistory(userAgent, userId, language, time,
                platform, platformUserId, Integer.toString(isAscending), count, items, appLang);
    }

}
