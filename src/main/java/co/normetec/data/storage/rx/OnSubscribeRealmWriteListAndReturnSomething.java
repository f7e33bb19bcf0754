package co.normetec.data.storage.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;

import java.util.List;

/**
 * Writes the list of Realm objects given at construction through a subclass's put inside one write
 * transaction on a Realm opened per subscription. It then emits the value put returns and
 * completes. Any failure cancels the transaction so no element of the list is saved, and the
 * finally block closes the Realm on every path.
 */
public abstract class OnSubscribeRealmWriteListAndReturnSomething<T extends RealmObject, T2> implements ObservableOnSubscribe<T2> {
    private final RealmConfiguration realmConfiguration;
    private final List<T> tList;

    public OnSubscribeRealmWriteListAndReturnSomething(RealmConfiguration realmConfiguration, List<T> tList) {
        this.realmConfiguration = realmConfiguration;
        this.tList = tList;
    }

    public abstract T2 put(Realm realm, List<T> tList);

    @Override
    public void subscribe(ObservableEmitter<T2> observableEmitter) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        try {
            T2 object = put(realm, tList);
            realm.commitTransaction();
            // With no null check, a null from put becomes a NullPointerException error in RxJava
            // 2, so put must return a value.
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
