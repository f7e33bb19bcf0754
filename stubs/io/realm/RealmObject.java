// Stand-in for the Realm Java library, written for this project: in-memory, saved as a Gson file per configuration.
package io.realm;

/**
 * Base of the stored model classes. An object is managed when the store handed it out; its setters
 * then change the stored data. Only transient state lives here, so Gson never sees it.
 */
public abstract class RealmObject {
    /** The store that holds this object, or null while it is a plain object. */
    transient RealmStore realmStore;

    /** Removes this managed object from its store; only inside a write transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.delete(this);
    }
}
