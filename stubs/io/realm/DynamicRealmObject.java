// Stand-in for the Realm Java library, written for this project: in-memory, saved as a Gson file per configuration.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** An object seen by a migration, its fields read and written by name. */
public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    public int getInt(String fieldName) {
        Object value = values.get(fieldName);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public void setInt(String fieldName, int value) {
        values.put(fieldName, value);
    }

    public String getString(String fieldName) {
        return (String) values.get(fieldName);
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }
}
