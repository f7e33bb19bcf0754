// Stand-in for the Realm Java library, written for this project: in-memory, saved as a Gson file per configuration.
package io.realm;

/** Attributes of a field added through a migration. */
public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
