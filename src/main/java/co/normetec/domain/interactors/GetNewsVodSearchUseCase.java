/*
 * Fetches a NewsVodSearch result from the session repository in two steps. First,
 * requestNewsVodSearch copies the query values into fields. Later, buildUseCaseObservable reads
 * those fields to ask the repository for its observable, so the request method must run first.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.NewsVodSearch;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetNewsVodSearchUseCase extends SessionUseCase<NewsVodSearch> {
    String newsVodStr;
    private String searchStr;
    private String userAgent, id, locale;
    String lastContent;

    int infoType;

    @Inject
    public GetNewsVodSearchUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only records the values and makes no call yet. A second call overwrites all six fields, so
     * the observable built next uses the latest set.
     */
    public void requestNewsVodSearch(String newsVodStr, String searchStr, String userAgent, String id, String locale, String lastContent) {
        this.newsVodStr = newsVodStr;
        this.searchStr = searchStr;
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
        this.lastContent = lastContent;
    }

    @Override
    public Observable<NewsVodSearch> buildUseCaseObservable() {
        return sessionRepository.getNewsVodSearch(newsVodStr, searchStr, userAgent, id, locale, lastContent);
    }
}
