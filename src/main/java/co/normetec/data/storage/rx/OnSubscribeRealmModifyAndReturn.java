/*
 * Writes the value t, fixed at construction, through a subclass's put inside a write transaction
 * on a Realm opened per subscription. It then emits put's non-null result and completes. Because t
 * is stored, each new subscription repeats the write with the same input.
 */
package co.normetec.data.storage.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

public abstract class OnSubscribeRealmModifyAndReturn<T,T2> implements ObservableOnSubscribe<T2> {
    private final RealmConfiguration realmConfiguration;
    private final T t;
    private final int totalNumber;

    public OnSubscribeRealmModifyAndReturn(RealmConfiguration realmConfiguration, T t,int totalNumber) {
        this.realmConfiguration = realmConfiguration;
        this.t = t;
        this.totalNumber = totalNumber;
    }

    public abstract T2 put(Realm realm, T t);

    @Override
    public void subscribe(ObservableEmitter<T2> observableEmitter) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        try {
            T2 object = put(realm, t);
            realm.commitTransaction();
            // A null result from put leaves an empty, completed stream.
            if (object != null) {
                observableEmitter.onNext(object);
            }
            observableEmitter.onComplete();
        } catch (RuntimeException e) {
            // Cancelling rolls back whatever put wrote before it threw. Error causes skip the
            // wrapping and reach the subscriber as they are.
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
