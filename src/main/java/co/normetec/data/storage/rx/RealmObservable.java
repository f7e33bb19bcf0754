/*
 * Offers static factories that turn a function over a Realm into an Observable, each delegating to
 * a different OnSubscribe base class. Every factory fills that base's get or put hook with the
 * supplied function. Most hooks catch any exception, print its stack trace and return null, so the
 * base class receives null instead of an error. object propagates the exception instead, and
 * fillFeedNew lets its hook declare the checked exception.
 */
package co.normetec.data.storage.rx;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

/**
 * Framework for wrapping Realm produced Observables.
 */

public final class RealmObservable {

    private RealmObservable(){

    }

    /**
     * Nothing touches Realm until subscription, since Observable.create only stores the
     * OnSubscribe.
     */
    public static <T extends RealmObject> Observable<T> object(final RealmConfiguration configuration, final Function<Realm, T> function) {
        return Observable.create(new OnSubscribeRealm<T>(configuration) {
            @Override
            public T get(Realm db) {
                try {
                    return function.apply(db);
                } catch (Exception e) {
                    // The exception is passed on to OnSubscribeRealm, which signals it as an error.
                    throw Exceptions.propagate(e);
                }
            }
        });
    }

    /**
     * A failure in function is printed and reported as null, which OnSubscribeRealmOrWeb receives
     * exactly as if nothing had been found.
     */
    public static <T extends RealmObject> Observable<T> objectOrFetchFromWeb(final RealmConfiguration configuration, final Function<Realm, T> function) {
        return Observable.create(new OnSubscribeRealmOrWeb<T>(configuration) {
            @Override
            public T get(Realm db) {
                try { return function.apply(db); } catch (Exception e) { e.printStackTrace(); return null; }
            }
        });
    }

    /**
     * T is unbounded here, so function may build any value from the Realm, not just a managed
     * object.
     */
    public static <T> Observable<T> combineObjects(final RealmConfiguration configuration, final Function<Realm, T> function) {
        return Observable.create(new OnSubscribeCombineRealmResults<T>(configuration) {
            @Override
            public T get(Realm db) {
                try { return function.apply(db); } catch (Exception e) { e.printStackTrace(); return null; }
            }
        });
    }

    /**
     * The object to write is captured now and passed to put at subscription. If function throws,
     * OnSubscribeRealmWrite gets null rather than the exception.
     */
    public static <T extends RealmObject, T2> Observable<T2> objectWrite(final RealmConfiguration configuration, final T obj, final BiFunction<Realm, T, T2> function) {
        return Observable.create(new OnSubscribeRealmWrite<T, T2>(configuration, obj) {
            @Override
            public T2 put(Realm realmObj, T t) {
                try { return function.apply(realmObj, t); } catch (Exception e) { e.printStackTrace(); return null; }
            }
        });
    }

    /**
     * Follows the same pattern as objectWrite but over a whole list, which is passed to put
     * unchanged at subscription.
     */
    public static <T extends RealmObject, T2> Observable<T2> objectWriteList(final RealmConfiguration configuration, final List<T> list, final BiFunction<Realm, List<T>, T2> function) {
        return Observable.create(new OnSubscribeRealmWriteList<T, T2>(configuration, list) {
            @Override
            public T2 put(Realm realmObj, List<T> list) {
                try { return function.apply(realmObj, list); } catch (Exception e) { e.printStackTrace(); return null; }
            }
        });
    }

    /**
     * Identical adaptation to objectWriteList; only the base class differs, so any difference in
     * what is emitted comes from OnSubscribeRealmWriteListAndReturnSomething.
     */
    public static <T extends RealmObject, T2> Observable<T2> objectWriteListAndReturnSomething(final RealmConfiguration configuration, final List<T> list, final BiFunction<Realm, List<T>, T2> function) {
        return Observable.create(new OnSubscribeRealmWriteListAndReturnSomething<T, T2>(configuration, list) {
            @Override
            public T2 put(Realm realmObj, List<T> list) {
                try { return function.apply(realmObj, list); } catch (Exception e) { e.printStackTrace(); return null; }
            }
        });
    }

    /**
     * Unlike the list factory in RealmCompletable, which propagates failures, this one turns them
     * into a null list.
     */
    public static <T extends RealmObject> Observable<List<T>> list(final RealmConfiguration configuration, final Function<Realm, List<T>> function) {
        return Observable.create(new OnSubscribeRealmList<T>(configuration) {
            @Override
            public List<T> get(Realm db) {
                try { return function.apply(db); } catch (Exception e) { e.printStackTrace(); return null; }
            }
        });
    }

    /**
     * The element type is unbounded, so the list may hold plain objects read out of the Realm;
     * failures again yield null.
     */
    public static <T> Observable<List<T>> nonRealmObjectList(final RealmConfiguration configuration, final Function<Realm, List<T>> function) {
        return Observable.create(new OnSubscribeList<T>(configuration) {
            @Override
            public List<T> get(Realm db) {
                try { return function.apply(db); } catch (Exception e) { e.printStackTrace(); return null; }
            }
        });
    }

    public static <T extends RealmObject> Observable<RealmResults<T>> results(final RealmConfiguration configuration, final Function<Realm, RealmResults<T>> function) {
        return Observable.create(new OnSubscribeRealmResults<T>(configuration) {
            @Override
            public RealmResults<T> get(Realm db) {
                try { return function.apply(db); } catch (Exception e) { e.printStackTrace(); return null; }
            }
        });
    }

    /**
     * The hook declares throws Exception, so checked exceptions from function reach
     * OnSubscribeRealmDerivedObject unwrapped instead of being caught here.
     */
    public static <T> Observable<T> fillFeedNew(final RealmConfiguration configuration, final Function<Realm, T> function) {
        return Observable.create(new OnSubscribeRealmDerivedObject<T>(configuration) {
            @Override
            public T get(Realm db) throws Exception {
                return function.apply(db);
            }
        });
    }

}
