/*
 * Wraps FillTeamNamesInFeed2UseCase and returns an Observable instead of subscribing, which leaves
 * subscription, threading and disposal to the caller. It holds no view and has no lifecycle
 * methods.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.interactors.FillTeamNamesInFeed2UseCase;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FillTeamNamesInFeed2Presenter {
    private final FillTeamNamesInFeed2UseCase fillTeamNamesInFeed2UseCase;

    @Inject
    public FillTeamNamesInFeed2Presenter(FillTeamNamesInFeed2UseCase fillTeamNamesInFeed2UseCase) {
        this.fillTeamNamesInFeed2UseCase = fillTeamNamesInFeed2UseCase;
    }

    /**
     * requestFillInfo must run before buildUseCaseObservable so that the built stream carries this
     * feed and these request values.
     */
    public Observable<Feed2> getUnfilledTeamNamesInFeed2(Feed2 feed2, String userAgent, String user_id, String locale, String appLang) {
        this.fillTeamNamesInFeed2UseCase.requestFillInfo(feed2, userAgent, user_id, locale, appLang);
        return this.fillTeamNamesInFeed2UseCase.buildUseCaseObservable();
    }
}
