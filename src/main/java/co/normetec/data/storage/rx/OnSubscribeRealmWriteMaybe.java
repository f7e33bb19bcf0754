/*
 * Runs a caller-supplied write inside one Realm transaction when a Maybe is subscribed, and
 * reports the outcome through the emitter. Subclasses supply put. subscribe opens a Realm from the
 * stored configuration, commits after put returns, cancels the transaction on any throwable, and
 * closes the instance in every case.
 */
package co.normetec.data.storage.rx;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;

public abstract class OnSubscribeRealmWriteMaybe<T extends RealmObject, T2> implements MaybeOnSubscribe<T2> {

    private final RealmConfiguration realmConfiguration;
    private final T t;

    public OnSubscribeRealmWriteMaybe(RealmConfiguration realmConfiguration, T t) {
        this.realmConfiguration = realmConfiguration;
        this.t = t;
    }

    public abstract T2 put(Realm realmObj, T t);

    @Override
    public void subscribe(MaybeEmitter<T2> emitter) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        try {
            T2 response = put(realm, t);
            realm.commitTransaction();
            // A null result completes the Maybe empty. After onSuccess, the following onComplete
            // has no effect on a Maybe.
            if (response != null) {
                emitter.onSuccess(response);
            }
            emitter.onComplete();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            emitter.onError(new RealmException("Error during transaction.", e));
        } catch (Error e) {
            realm.cancelTransaction();
            emitter.onError(e);
        } finally {
            realm.close();
        }
    }
}
