/*
 * Reads a UserFollowing record from the repository's database accessor, keyed by an id and an info
 * type. setId stores both numbers and buildUseCaseObservable passes them on; if setId was never
 * called, both are 0.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.UserFollowing;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetUserFollowingFromDBUseCase extends SessionUseCase<UserFollowing> {

    int id, infoType;

    @Inject
    public GetUserFollowingFromDBUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    public void setId(int id, int infoType){
        this.id = id;
        this.infoType = infoType;
    }
    @Override
    protected Observable<UserFollowing> buildUseCaseObservable() {
        return this.sessionRepository.getUserFollowingFromDB(id, infoType);
    }
}
