/*
 * Same flow as SessionUseCase, but the subclass Observable emits whole lists, so each onNext
 * receives a List of T rather than single items. execute subscribes on the SubscribeOn scheduler,
 * observes on the ObserveOn scheduler and keeps the handle.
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

import java.util.List;

public abstract class SessionUseCaseList<T> {

    protected final SessionRepository sessionRepository;
    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;
    /**
     * Subscriber disposable. This will keep reference to the observer.
     */
    private Disposable disposable = Disposables.empty();

    protected SessionUseCaseList(SessionRepository sessionRepository, SubscribeOn subscribeOn,
                          ObserveOn observeOn) {
        this.sessionRepository = sessionRepository;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    protected abstract Observable<List<T>> buildUseCaseObservable();

    /**
     * The returned Disposable is the same object stored for unsubscribe, so disposing either one
     * cancels the same subscription; a later call replaces it.
     */
    public Disposable execute(Consumer<List<T>> onNext, Consumer<Throwable> onError,
                              Action onComplete) {
        disposable =
                this.buildUseCaseObservable().subscribeOn(subscribeOn.getScheduler())
                        .observeOn(observeOn.getScheduler())
                        .subscribe(onNext, onError, onComplete);

        return disposable;
    }

    /**
     * Does nothing when the stored handle is already disposed.
     */
    public void unsubscribe() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
