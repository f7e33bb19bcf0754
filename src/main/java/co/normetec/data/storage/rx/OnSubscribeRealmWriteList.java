/*
 * Writes the list of Realm objects given at construction through a subclass's put, all inside one
 * write transaction on a Realm opened per subscription. After commit it emits put's result and
 * completes. On failure the whole batch is rolled back and the error is reported.
 */
package co.normetec.data.storage.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;

import java.util.List;

public abstract class OnSubscribeRealmWriteList<T extends RealmObject, T2> implements ObservableOnSubscribe<T2> {
    private final RealmConfiguration realmConfiguration;
    private final List<T> tList;

    public OnSubscribeRealmWriteList(RealmConfiguration realmConfiguration, List<T> tList) {
        this.realmConfiguration = realmConfiguration;
        this.tList = tList;
    }

    public abstract T2 put(Realm realm, List<T> tList);

    @Override
    public void subscribe(ObservableEmitter<T2> observableEmitter) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        try {
            // The list is stored at construction, so each new subscription writes the same list
            // again.
            T2 object = put(realm, tList);
            realm.commitTransaction();
            // This emits without a null check, and RxJava 2's create emitter turns onNext(null)
            // into a NullPointerException error, so put must return a value.
            observableEmitter.onNext(object);
            observableEmitter.onComplete();
        } catch (RuntimeException e) {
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
