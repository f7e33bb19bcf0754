// Stand-in for the Realm Java library, written for this project: in-memory, saved as a Gson file per configuration.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One open handle on the store of a configuration. Every getInstance call returns a new handle that
 * must be closed on its own; closing it leaves other handles on the same store open. A thread holds
 * the store's write lock from beginTransaction to commitTransaction or cancelTransaction, so writes
 * from different threads run one after another.
 */
public class Realm implements Closeable {
    private static File filesDirectory;

    final RealmStore store;
    private boolean closed;

    /** The work executeTransaction runs inside one write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Stores are saved in the files directory of this context. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        filesDirectory = context.getFilesDir();
    }

    static synchronized File getFilesDirectory() {
        if (filesDirectory == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return filesDirectory;
    }

    /** Opens the store of the configuration, reading its file when no handle has it open yet. */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(RealmStore.open(configuration.getFile()));
    }

    /**
     * The store's file is rewritten whole on every commit that changed something, so there is
     * nothing left to compact. Returns false while a handle on the store is still open.
     */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return !RealmStore.isOpen(configuration.getFile());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz, null);
    }

    /** Starts a write transaction; waits while another thread has one open on the same store. */
    public void beginTransaction() {
        checkOpen();
        store.begin(this);
    }

    /** Keeps every write since beginTransaction and saves the store's file. */
    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    /** Undoes every insert, update, delete and setter change made since beginTransaction. */
    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    public boolean isInTransaction() {
        return !closed && store.isWriting();
    }

    /** Runs the transaction and commits; on an exception it cancels and rethrows. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Stores a copy of the object; throws when an object with its primary key is already stored. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        return store.copy(object, false);
    }

    /**
     * Stores a copy of the object, or copies its fields onto the stored object with the same primary
     * key. Returns the stored object, whose setters change the stored data.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        return store.copy(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkOpen();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.copy(object, true));
        }
        return stored;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this handle; a write transaction it left open is cancelled. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        store.cancelIfOpenedBy(this);
        closed = true;
        RealmStore.release(store);
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
