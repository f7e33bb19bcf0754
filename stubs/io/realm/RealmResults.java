// Stand-in for the Realm Java library, written for this project: in-memory, saved as a Gson file per configuration.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The matches of a query, kept live: after the store changed, the next read runs the query again.
 * An iterator walks a copy of the matches taken when it was made, so a for-each loop can delete the
 * objects it visits.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final String sortField;
    private List<E> rows;
    private long rowsVersion;

    RealmResults(RealmQuery<E> query, String sortField) {
        this.query = query;
        this.sortField = sortField;
    }

    synchronized List<E> rows() {
        long version = query.store.version;
        if (rows == null || rowsVersion != version) {
            rows = query.run(sortField);
            rowsVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** The first object; throws IndexOutOfBoundsException when there is none. */
    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    /** The same matches ordered by the field, ascending. */
    public RealmResults<E> sort(String fieldName) {
        RealmStore.field(query.clazz, fieldName);
        return new RealmResults<>(query, fieldName);
    }

    /** A query that searches only these results. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(query.store, query.clazz, this);
    }

    /** Deletes every object in the results from the store; only inside a write transaction. */
    public boolean deleteAllFromRealm() {
        List<E> current = new ArrayList<>(rows());
        for (E object : current) {
            object.deleteFromRealm();
        }
        return !current.isEmpty();
    }
}
