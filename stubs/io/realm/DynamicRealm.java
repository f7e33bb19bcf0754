// Stand-in for the Realm Java library, written for this project: in-memory, saved as a Gson file per configuration.
package io.realm;

/** The schema-level view a migration receives. */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
