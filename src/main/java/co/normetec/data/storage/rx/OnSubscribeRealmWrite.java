/*
 * Writes the Realm object t, given at construction, through a subclass's put inside a write
 * transaction on a Realm opened per subscription. It emits put's result unless it is null and then
 * completes. The Realm is closed in the finally block on every path.
 */
package co.normetec.data.storage.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;

public abstract class OnSubscribeRealmWrite<T extends RealmObject, T2> implements ObservableOnSubscribe<T2> {
    private final RealmConfiguration realmConfiguration;
    private final T t;

    public OnSubscribeRealmWrite(RealmConfiguration realmConfiguration, T t) {
        this.realmConfiguration = realmConfiguration;
        this.t = t;
    }

    public abstract T2 put(Realm realm, T t);

    @Override
    public void subscribe(ObservableEmitter<T2> observableEmitter) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        try {
            // put runs inside the open transaction, so it may create or change objects, and all of
            // its changes commit or roll back together.
            T2 object = put(realm, t);
            realm.commitTransaction();
            if (object != null) {
                observableEmitter.onNext(object);
            }
            observableEmitter.onComplete();
        } catch (RuntimeException e) {
            // The rollback discards every change put made before it failed. The cause then reaches
            // the subscriber wrapped in RealmException.
            realm.cancelTransaction();
            observableEmitter.onError(new RealmException("Error during transaction.", e));
        } catch (Error e) {
            realm.cancelTransaction();
            observableEmitter.onError(e);
        } finally {
            realm.close();
        }
    }
}
