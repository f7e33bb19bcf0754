/*
 * Wraps a subclass's get, which may throw checked exceptions, in a write transaction on a newly
 * opened Realm and turns its result into an Observable. The result is emitted only after a
 * successful commit and only when it is non-null. Every path cancels or commits, then closes the
 * Realm before returning.
 */
package co.normetec.data.storage.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

public abstract class OnSubscribeRealmDerivedObject<T> implements ObservableOnSubscribe<T> {
    private final RealmConfiguration realmConfiguration;

    public OnSubscribeRealmDerivedObject(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }


    public abstract T get(Realm realm) throws Exception;

    @Override
    public void subscribe(ObservableEmitter<T> observableEmitter) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        T forReturn;
        try {
            forReturn = get(realm);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            observableEmitter.onError(new RealmException("Error during transaction.", e));
            realm.close();
            return;
        } catch (Throwable e) {
            realm.cancelTransaction();
            observableEmitter.onError(e);
            realm.close();
            return;
        }
        if (forReturn != null) {
            observableEmitter.onNext(forReturn);
        }
        observableEmitter.onComplete();
        realm.close();
    }

}
