/*
 * Runs a Completable built by a subclass from the session repository, which signals only
 * completion or an error and carries no values. execute subscribes it on the SubscribeOn
 * scheduler, observes it on the ObserveOn scheduler and stores the handle for unsubscribe.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public abstract class SessionCompletableUseCase {

    protected final SessionRepository sessionRepository;
    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;
    /**
     * Subscriber disposable. This will keep reference to the observer.
     */
    private Disposable disposable = Disposables.empty();

    protected SessionCompletableUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn,
                             ObserveOn observeOn) {
        this.sessionRepository = sessionRepository;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    /**
     * Built afresh for each execute.
     */
    protected abstract Completable buildUseCaseObservable();

    public void unsubscribe() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Takes the error callback first, but Completable.subscribe wants the completion Action first,
     * hence the swapped order below; any previous handle is overwritten.
     */
    public Disposable execute( Consumer<Throwable> onError,
                              Action onComplete) {
        disposable =
                this.buildUseCaseObservable().subscribeOn(subscribeOn.getScheduler())
                        .observeOn(observeOn.getScheduler())
                        .subscribe(onComplete, onError);

        return disposable;
    }
}
