/*
 * Builds an Observable of one list by calling a subclass's get inside a write transaction on a
 * freshly opened Realm. It commits, then emits the list unless it is null, completes, and closes
 * the Realm. If get fails, the transaction is cancelled and the error is passed on.
 */
package co.normetec.data.storage.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

import java.util.List;

public abstract class OnSubscribeList<T> implements ObservableOnSubscribe<List<T>> {
    private final RealmConfiguration realmConfiguration;

    public OnSubscribeList(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    public abstract List<T> get(Realm realm);

    @Override
    public void subscribe(ObservableEmitter<List<T>> observableEmitter) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        List<T> object;
        try {
            object = get(realm);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            observableEmitter.onError(new RealmException("Error during transaction.", e));
            // Each failure path closes the Realm itself and returns, because the close at the end
            // runs only on success.
            realm.close();
            return;
        } catch (Error e) {
            realm.cancelTransaction();
            observableEmitter.onError(e);
            realm.close();
            return;
        }
        // Emitting only after the commit means subscribers never get a list from a transaction
        // that was rolled back. A null list gives an empty, completed stream.
        if (object != null) {
            observableEmitter.onNext(object);
        }
        observableEmitter.onComplete();
        realm.close();
    }
}
