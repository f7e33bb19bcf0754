/*
 * Performs a subclass's modify inside one write transaction on a freshly opened Realm and reports
 * only success or failure as a Completable. The finally block closes the Realm on every path.
 */
package co.normetec.data.storage.rx;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

public abstract class OnSubscribeRealmModify implements CompletableOnSubscribe {
    private final RealmConfiguration realmConfiguration;

    public OnSubscribeRealmModify(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    public abstract void modify(Realm realm);

    @Override
    public void subscribe(CompletableEmitter completableEmitter) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        try {
            modify(realm);
            realm.commitTransaction();
            // Called only after commit succeeds, so completion is never signalled for changes that
            // were rolled back.
            completableEmitter.onComplete();
        } catch (RuntimeException e) {
            // Cancelling undoes every change modify made before throwing. The cause reaches the
            // subscriber wrapped in RealmException.
            realm.cancelTransaction();
            completableEmitter.onError(new RealmException("Error during transaction.", e));
        } catch (Error e) {
            realm.cancelTransaction();
            completableEmitter.onError(e);
        } finally {
            realm.close();
        }
    }
}
