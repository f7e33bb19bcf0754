/*
 * Base for use cases built on a RealmSessionRepository. A subclass supplies
 * buildUseCaseObservable, and execute subscribes to it on the scheduler from SubscribeOn while
 * delivering onNext, onError and onComplete on the one from ObserveOn. The Disposable that execute
 * returns belongs to the caller, who cancels the work through it.
 */
package co.normetec.swips.realmDirectAccess;

import co.normetec.data.RealmSessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public abstract class SessionRealmOnSeparateThreadUseCase<T> {

    protected final RealmSessionRepository realmSessionRepository;
    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;

    private Disposable disposable = Disposables.empty();

    protected SessionRealmOnSeparateThreadUseCase(RealmSessionRepository realmSessionRepository,
                                                  SubscribeOn subscribeOn,
                                                  ObserveOn observeOn) {
        this.realmSessionRepository = realmSessionRepository;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    protected abstract Observable<T> buildUseCaseObservable();

    /**
     * Disposing is skipped when the held Disposable is already disposed, so repeated calls do
     * nothing more.
     */
    public void unsubscribe() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public Disposable execute(Consumer<T> onNext, Consumer<Throwable> onError, Action onComplete) {
        // A fresh observable is built on each execute call, so each call starts its own
        // subscription.
        Observable<T> observable = this.buildUseCaseObservable()
                .subscribeOn(subscribeOn.getScheduler())
                .observeOn(observeOn.getScheduler());

        return observable.subscribe(onNext, onError, onComplete);
    }

}
