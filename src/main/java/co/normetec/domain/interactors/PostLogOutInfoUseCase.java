/*
 * Reports logout details to the session repository and emits the Integer result it returns.
 * postLogOutInfo stores the user agent, id and LogOutInfo. buildUseCaseObservable then passes
 * those stored values to the repository, so the setter must be called before the use case is run.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.LogOutInfo;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PostLogOutInfoUseCase extends SessionUseCase<Integer> {

    String userAgent;
    String id;
    LogOutInfo logOutInfo;


    @Inject
    public PostLogOutInfoUseCase(SessionRepository sessionRepository,
                                SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Only stores the three values, replacing earlier ones. No request is made here.
     */
    public void postLogOutInfo(String userAgent, String id, LogOutInfo logOutInfo) {
        this.userAgent=userAgent;
        this.id=id;
        this.logOutInfo=logOutInfo;
    }


    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }


    @Override
    protected Observable<Integer> buildUseCaseObservable() {
        // The id is forwarded as a String with no conversion. Any unset field reaches the
        // repository as null.
        return sessionRepository.postLogOutInfo(userAgent, id, logOutInfo);
    }

}
