/*
 * Fetches player name records for a string of ids through RealmSessionRepository, handing the
 * repository and the injected subscribe and observe schedulers to
 * SessionRealmOnSeparateThreadUseCase. The request is two-step: requestPlayersByIds stores the
 * parameters in fields, then buildUseCaseObservable reads them, so building before any request
 * passes null strings to the repository.
 */
package co.normetec.swips.realmDirectAccess;

import co.normetec.data.RealmSessionRepository;
import co.normetec.data.storage.model.simple.RealmPlayerSimple2;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetPlayersNamesFromWebByIdsUseCase extends SessionRealmOnSeparateThreadUseCase<List<RealmPlayerSimple2>> {

    @Inject
    public GetPlayersNamesFromWebByIdsUseCase(
            RealmSessionRepository realmSessionRepository,
            SubscribeOn subscribeOn,
            ObserveOn observeOn) {
        super(realmSessionRepository, subscribeOn, observeOn);
    }

    /**
     * Request state shared between requestPlayersByIds and buildUseCaseObservable; each new
     * request overwrites the previous one.
     */
    String ids;
    boolean combinedInfo;
    String userAgent;
    String userId;
    String locale;

    public void requestPlayersByIds(String ids, String userAgent, String userId, String locale){
        this.ids = ids;
        this.combinedInfo=false;
        this.userAgent=userAgent;
        this.userId=userId;
        this.locale = locale;
    }

    @Override
    protected Observable<List<RealmPlayerSimple2>> buildUseCaseObservable() {
        // Reads the fields when the observable is built, so it uses whatever the most recent
        // requestPlayersByIds stored.
        return realmSessionRepository.getPlayersNamesFromWebByIds(ids, userAgent, userId, locale);
    }
}
