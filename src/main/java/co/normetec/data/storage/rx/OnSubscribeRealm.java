/*
 * Fetches one Realm object through a subclass's get inside a write transaction on a Realm opened
 * for each subscription. After commit it emits the object unless it is null and then completes. A
 * RuntimeException is wrapped in RealmException, an Error is forwarded unchanged, and the
 * transaction is cancelled before either is reported.
 */
package co.normetec.data.storage.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;

public abstract class OnSubscribeRealm<T extends RealmObject> implements ObservableOnSubscribe<T> {
    private final RealmConfiguration realmConfiguration;

    public OnSubscribeRealm(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    public abstract T get(Realm realm);

    @Override
    public void subscribe(ObservableEmitter<T> observableEmitter) throws Exception {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        try {
            T object = get(realm);
            realm.commitTransaction();
            // A null object, such as no match found, ends the stream with onComplete alone instead
            // of an error.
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
            // Runs after the emissions, so the managed object stays valid while synchronous
            // subscribers use it.
            realm.close();
        }
    }
}
