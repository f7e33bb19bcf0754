/*
 * Runs a subclass's get inside one write transaction on a Realm opened from the stored
 * configuration, then reports the outcome as an Observable. A non-null result gives one onNext,
 * and onComplete follows either way. On failure the transaction is cancelled, a RuntimeException
 * reaches subscribers wrapped in RealmException and an Error passes unchanged. The finally block
 * closes the Realm instance on every path.
 */
package co.normetec.data.storage.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

public abstract class OnSubscribeCombineRealmResults<T> implements ObservableOnSubscribe<T> {
    private final RealmConfiguration realmConfiguration;

    public OnSubscribeCombineRealmResults(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    public abstract T get(Realm realm);

    @Override
    public void subscribe(ObservableEmitter<T> observableEmitter) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        try {
            T object = get(realm);
            realm.commitTransaction();
            if (object != null) {
                observableEmitter.onNext(object);
            }
            observableEmitter.onComplete();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            observableEmitter.onError(new RealmException("Error during transaction.", e));
        } catch (Error e) {
            realm.cancelTransaction();
            observableEmitter.onError(e);
        } finally {
            // Closing comes after the emissions, so managed objects in the result are still
            // readable while synchronous subscribers handle them.
            realm.close();
        }
    }
}
