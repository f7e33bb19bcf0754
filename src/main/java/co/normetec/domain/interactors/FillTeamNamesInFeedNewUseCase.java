/*
 * Stores a FeedNew together with user agent, user id, locale and app language, and builds the
 * session repository's fillTeamNamesInFeedNew observable from them. Unlike the Feed2 variant, the
 * result is an Integer rather than the feed.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FillTeamNamesInFeedNewUseCase extends SessionUseCase<Integer> {

    private FeedNew feedNew;
    private String userAgent;
    private String user_id;
    private String appLang;
    private String locale;

    @Inject
    public FillTeamNamesInFeedNewUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }


    /**
     * Must be called before buildUseCaseObservable. Locale comes before appLang here, and the
     * repository call keeps that order.
     */
    public void requestFillInfo(FeedNew feedNew, String userAgent, String user_id, String locale, String appLang) {
        this.feedNew = feedNew;
        this.userAgent = userAgent;
        this.user_id = user_id;
        this.appLang = appLang;
        this.locale = locale;
    }


    @Override
    protected Observable<Integer> buildUseCaseObservable() {
        return this.sessionRepository.fillTeamNamesInFeedNew(feedNew, userAgent, user_id, locale, appLang);
    }
}
