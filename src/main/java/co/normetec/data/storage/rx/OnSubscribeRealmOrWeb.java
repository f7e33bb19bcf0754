/*
 * Gets a value through a subclass's get inside a write transaction on a Realm opened per
 * subscription. It emits that value and completes after commit, and the Realm is closed in the
 * finally block. Failures cancel the transaction and report the error, with RuntimeExceptions
 * wrapped in RealmException.
 */
package co.normetec.data.storage.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

public abstract class OnSubscribeRealmOrWeb<T> implements ObservableOnSubscribe<T> {
    private final RealmConfiguration realmConfiguration;

    public OnSubscribeRealmOrWeb(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    public abstract T get(Realm realm);

    @Override
    public void subscribe(ObservableEmitter<T> observableEmitter) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        try {
            T forReturn = get(realm);
            realm.commitTransaction();
            // Unlike the sibling classes, there is no null check here: RxJava 2's create emitter
            // turns onNext(null) into a NullPointerException error, so get must return a value.
            observableEmitter.onNext(forReturn);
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
