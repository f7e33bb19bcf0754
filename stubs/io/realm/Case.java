// Stand-in for the Realm Java library, written for this project: in-memory, saved as a Gson file per configuration.
package io.realm;

/** Whether string conditions compare letters by case. INSENSITIVE folds Latin letters only. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
