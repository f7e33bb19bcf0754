/*
 * Runs a Single built by a subclass from the session repository, yielding one value or an error.
 * execute sets up the scheduler hops and keeps the subscription so unsubscribe can cancel it.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

public abstract class SessionSingleUseCase<T> {

    protected final SessionRepository sessionRepository;
    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;
    /**
     * Subscriber disposable. This will keep reference to the observer.
     */
    private Disposable disposable = Disposables.empty();

    protected SessionSingleUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn,
                             ObserveOn observeOn) {
        this.sessionRepository = sessionRepository;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    protected abstract Single<T> buildUseCaseObservable();

    /**
     * Skips dispose when the handle is already disposed, so repeated calls do nothing more.
     */
    public void unsubscribe() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Returns nothing, unlike the sibling base classes, so callers cancel only through
     * unsubscribe; onError is the first parameter, yet subscribe gets onSuccess first.
     */
    public void execute(Consumer<Throwable> onError, Consumer<T> onSuccess) {
        disposable =
                this.buildUseCaseObservable().subscribeOn(subscribeOn.getScheduler())
                        .observeOn(observeOn.getScheduler())
                        .subscribe(onSuccess, onError);
    }
}
