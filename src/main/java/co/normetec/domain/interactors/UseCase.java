package co.normetec.domain.interactors;

import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Abstract class for a UseCase (Interactor in terms of Clean Architecture).
 * The built {@link Observable} is subscribed on the {@link SubscribeOn} scheduler and
 * observed on the {@link ObserveOn} scheduler.
 */
public abstract class UseCase<T> {

    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;
    /**
     * Subscriber disposable. This will keep reference to the observer.
     */
    private Disposable disposable = Disposables.empty();

    /**
     * Unlike the session base classes, this one takes no repository. Subclasses must bring their
     * own data source.
     */
    protected UseCase(SubscribeOn subscribeOn,
                      ObserveOn observeOn) {
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    protected abstract Observable<T> buildUseCaseObservable();

    /**
     * If execute has not been called yet, this only disposes the initial empty disposable.
     */
    public void unsubscribe() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * buildUseCaseObservable runs on the caller's thread before any scheduler applies. A second
     * execute replaces the stored disposable, so unsubscribe reaches only the newest subscription.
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
