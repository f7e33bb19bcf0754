/*
 * Builds RxJava sources whose subscribe step runs a caller-supplied function against a Realm
 * opened from the given configuration. Each factory adapts a functional interface to the abstract
 * hook of an OnSubscribe base class. Checked exceptions are rethrown unchecked with
 * Exceptions.propagate so that the base class sees them.
 */
package co.normetec.data.storage.rx;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

/**
 * Framework for wrapping Realm produced Observables.
 */

public final class RealmCompletable {

    /**
     * Private so the class is used only through its static factories.
     */
    private RealmCompletable() {

    }

    /**
     * Adapts the consumer to the modify hook of OnSubscribeRealmModify; nothing runs until the
     * Completable is subscribed.
     */
    public static Completable objectModify(final RealmConfiguration configuration, final Consumer<Realm> consumer) {
        return io.reactivex.Completable.create(new OnSubscribeRealmModify(configuration) {
            @Override
            public void modify(Realm db) {
                // Exceptions from the consumer are passed on to
                // OnSubscribeRealmModify.
                try { consumer.accept(db); } catch (Exception e) { throw Exceptions.propagate(e); }
            }
        });
    }

    /**
     * Wraps function as the put step of OnSubscribeRealmWriteMaybe. It runs inside a transaction
     * that is committed when it returns and cancelled if it throws, and a null return completes
     * the Maybe empty.
     */
    public static <T extends RealmObject, T2> Maybe<T2> objectWriteMaybe(final RealmConfiguration configuration, final T obj, final BiFunction<Realm, T, T2> function) {
        return Maybe.create(new OnSubscribeRealmWriteMaybe<T, T2>(configuration, obj) {
            @Override
            public T2 put(Realm realmObj, T t) {
                // A failure here is passed on to OnSubscribeRealmWriteMaybe.
                // It is signalled as an error rather than completing empty.
                try { return function.apply(realmObj, t); } catch (Exception e) { throw Exceptions.propagate(e); }
            }
        });
    }

    public static <T extends RealmObject> Observable<List<T>> list(final RealmConfiguration configuration, final Function<Realm, List<T>> function) {
        return Observable.create(new OnSubscribeRealmList<T>(configuration) {
            @Override
            public List<T> get(Realm db) {
                // A failed query raises an error rather than producing a null list.
                try { return function.apply(db); } catch (Exception e) { throw Exceptions.propagate(e); }
            }
        });
    }

    /**
     * Unlike the other factories here, a failure in function is printed and becomes a null result
     * handed to OnSubscribeRealmResults.
     */
    public static <T extends RealmObject> Observable<RealmResults<T>> results(final RealmConfiguration configuration, final Function<Realm, RealmResults<T>> function) {
        return Observable.create(new OnSubscribeRealmResults<T>(configuration) {
            @Override
            public RealmResults<T> get(Realm db) {
                try { return function.apply(db); } catch (Exception e) { e.printStackTrace(); return null; }
            }
        });
    }

}
