/*
 * Runs a subclass's query through get inside a write transaction on a newly opened Realm and emits
 * the resulting RealmResults after commit. A null result is skipped, and the stream then
 * completes. Each failure path cancels the transaction, reports the error and closes the Realm
 * itself before returning.
 */
package co.normetec.data.storage.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

public abstract class OnSubscribeRealmResults<T extends RealmObject> implements ObservableOnSubscribe<RealmResults<T>> {
    private final RealmConfiguration realmConfiguration;

    public OnSubscribeRealmResults(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    public abstract RealmResults<T> get(Realm realm);

    @Override
    public void subscribe(ObservableEmitter<RealmResults<T>> observableEmitter) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        RealmResults<T> object;
        try {
            object = get(realm);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            observableEmitter.onError(new RealmException("Error during transaction.", e));
            realm.close();
            return;
        } catch (Error e) {
            realm.cancelTransaction();
            observableEmitter.onError(e);
            realm.close();
            return;
        }
        // RealmResults are tied to the Realm instance that produced them, so they are emitted
        // while it is still open. Once close runs, reading them is no longer possible.
        if (object != null) {
            observableEmitter.onNext(object);
        }
        observableEmitter.onComplete();
        realm.close();
    }

}
