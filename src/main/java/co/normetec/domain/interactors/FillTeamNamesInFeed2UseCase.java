/*
 * Records a Feed2 with user and language details and returns the session repository's
 * fillTeamNamesInFeed2 observable, which emits a Feed2. requestFillInfo must run before
 * buildUseCaseObservable, which reads the stored fields.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FillTeamNamesInFeed2UseCase extends SessionUseCase<Feed2> {

    private Feed2 feed2;
    private String userAgent;
    private String user_id;
    private String appLang;
    private String locale;

    @Inject
    public FillTeamNamesInFeed2UseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }


    /**
     * Takes locale before appLang, the same order used in the repository call, even though the
     * assignments below set appLang first.
     */
    public void requestFillInfo(Feed2 feed2, String userAgent, String user_id, String locale, String appLang) {
        this.feed2 = feed2;
        this.userAgent = userAgent;
        this.user_id = user_id;
        this.appLang = appLang;
        this.locale = locale;
    }


    @Override
    public Observable<Feed2> buildUseCaseObservable() {
        return this.sessionRepository.fillTeamNamesInFeed2(feed2, userAgent, user_id, locale, appLang);
    }
}
