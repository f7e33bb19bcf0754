// Stand-in for the Realm Java library, written for this project: in-memory, saved as a Gson file per configuration.
package io.realm;

/**
 * One class of a migration's schema. Migrations never run on the in-memory store (its file keeps no
 * schema version), so a schema here holds no objects for transform to visit.
 */
public class RealmObjectSchema {

    /** Runs on every object of the class during transform. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        return this;
    }
}
