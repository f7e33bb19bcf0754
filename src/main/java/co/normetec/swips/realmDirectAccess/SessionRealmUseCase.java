/*
 * Base for Realm session use cases in which the subclass builds the observable. The subscribe-side
 * scheduler is fixed to the Android main thread, while the ObserveOn passed in is kept as given.
 * unsubscribe disposes the held subscription once and ignores later calls.
 */
package co.normetec.swips.realmDirectAccess;

import co.normetec.data.RealmSessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public abstract class SessionRealmUseCase<T> {

    protected final RealmSessionRepository realmSessionRepository;
    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;

    private Disposable subscription = Disposables.empty();

    protected SessionRealmUseCase(RealmSessionRepository realmSessionRepository,
                                  SubscribeOn subscribeOn,
                                  ObserveOn observeOn) {
        this.realmSessionRepository = realmSessionRepository;
        // The constructor's subscribeOn argument is not stored; this anonymous SubscribeOn always
        // returns AndroidSchedulers.mainThread().
        this.subscribeOn = new SubscribeOn() {
            @Override
            public Scheduler getScheduler() {
                return AndroidSchedulers.mainThread();
            }
        };
        this.observeOn = observeOn;
    }

    protected abstract Observable<T> buildUseCaseObservable();

    public void unsubscribe() {
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }
    }

}
