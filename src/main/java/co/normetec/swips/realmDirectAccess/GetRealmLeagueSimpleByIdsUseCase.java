/*
 * Emits RealmLeagueSimple items for a list of integer ids from RealmSessionRepository, built on
 * SessionRealmUseCase with the injected schedulers. requestRealmLeagueSimpleByIds must be called
 * first: it stores the ids and sets combineInfo to false, and buildUseCaseObservable later passes
 * both values to the repository.
 */
package co.normetec.swips.realmDirectAccess;

import co.normetec.data.RealmSessionRepository;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetRealmLeagueSimpleByIdsUseCase extends SessionRealmUseCase<RealmLeagueSimple> {

    @Inject
    public GetRealmLeagueSimpleByIdsUseCase(
            RealmSessionRepository realmSessionRepository,
            SubscribeOn subscribeOn,
            ObserveOn observeOn) {
        super(realmSessionRepository, subscribeOn, observeOn);
    }
    private List<Integer> ids;
    boolean combineInfo;
    public void requestRealmLeagueSimpleByIds(List<Integer> ids){
        this.ids = ids;
        this.combineInfo=false;
    }

    @Override
    protected Observable<RealmLeagueSimple> buildUseCaseObservable() {
        // Fields are read here at build time, not when the request is made.
        return realmSessionRepository.getRealmLeagueSimpleByIds(ids, combineInfo);
    }
}
