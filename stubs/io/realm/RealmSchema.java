// Stand-in for the Realm Java library, written for this project: in-memory, saved as a Gson file per configuration.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** The classes a migration can change, by simple class name. */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    /** Returns the named class, or null when the schema has no class of that name. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema objectSchema = new RealmObjectSchema();
        classes.put(className, objectSchema);
        return objectSchema;
    }
}
