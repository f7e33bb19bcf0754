/*
 * Base for use cases that stream values from the session repository. A subclass builds the
 * Observable; execute subscribes it on the SubscribeOn scheduler, delivers onNext, onError and
 * onComplete on the ObserveOn scheduler, and keeps the Disposable for unsubscribe.
 * RequestConfirmationEmailUseCase and SyncAllUserFollowingsUseCase extend it.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public abstract class SessionUseCase<T> {

    protected final SessionRepository sessionRepository;
    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;
    /**
     * Subscriber disposable. This will keep reference to the observer.
     */
    private Disposable disposable = Disposables.empty();

    protected SessionUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn,
                      ObserveOn observeOn) {
        this.sessionRepository = sessionRepository;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    /**
     * Invoked inside execute each time.
     */
    protected abstract Observable<T> buildUseCaseObservable();

    public void unsubscribe() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * A second call overwrites the stored handle without disposing the first, so unsubscribe then
     * reaches only the newer subscription.
     */
    public Disposable execute(Consumer<T> onNext, Consumer<Throwable> onError,
                              Action onComplete) {
        disposable =
                this.buildUseCaseObservable().subscribeOn(subscribeOn.getScheduler())
                        .observeOn(observeOn.getScheduler())
                        .subscribe(onNext, onError, onComplete);

        return disposable;
    }
}
