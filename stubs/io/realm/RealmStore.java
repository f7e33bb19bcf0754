// Stand-in for the Realm Java library, written for this project: in-memory, saved as a Gson file per configuration.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The data of one configuration: per model class, the stored objects by primary key in insertion
 * order. Stored objects are handed out as they are, so their setters change the data. The file
 * holds one JSON object that maps each class name to the list of its objects' fields, e.g.
 * {"co.example.RealmCountrySimple":[{"id":1,"name":"England"}]}. It is read when the first handle
 * opens the store and rewritten whole on every commit that changed something; the store is dropped
 * from memory when its last handle closes.
 */
final class RealmStore {
    private static final Map<String, RealmStore> openStores = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> fieldsByClass = new HashMap<>();
    private static final Gson gson = new Gson();

    private final File file;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new LinkedHashMap<>();
    private int openHandles;
    /** Counts changes; live results run their query again when it moved. */
    volatile long version;

    // State at beginTransaction, put back by cancel.
    private Realm writer;
    private Map<Class<?>, LinkedHashMap<Object, RealmObject>> tablesAtBegin;
    private IdentityHashMap<RealmObject, Object[]> valuesAtBegin;
    private long versionAtBegin;

    private RealmStore(File file) {
        this.file = file;
    }

    static RealmStore open(File file) {
        synchronized (openStores) {
            RealmStore store = openStores.get(file.getAbsolutePath());
            if (store == null) {
                store = new RealmStore(file);
                store.load();
                openStores.put(file.getAbsolutePath(), store);
            }
            store.openHandles++;
            return store;
        }
    }

    static void release(RealmStore store) {
        synchronized (openStores) {
            if (--store.openHandles == 0) {
                openStores.remove(store.file.getAbsolutePath());
            }
        }
    }

    static boolean isOpen(File file) {
        synchronized (openStores) {
            return openStores.containsKey(file.getAbsolutePath());
        }
    }

    // ---- transactions

    void begin(Realm realm) {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in this thread.");
        }
        writeLock.lock();
        writer = realm;
        synchronized (this) {
            tablesAtBegin = new LinkedHashMap<>();
            valuesAtBegin = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : tables.entrySet()) {
                tablesAtBegin.put(table.getKey(), new LinkedHashMap<>(table.getValue()));
                for (RealmObject object : table.getValue().values()) {
                    valuesAtBegin.put(object, values(object));
                }
            }
            versionAtBegin = version;
        }
    }

    boolean isWriting() {
        return writeLock.isHeldByCurrentThread();
    }

    void commit() {
        checkWriting();
        try {
            if (changedSinceBegin()) {
                version++;
                save();
            }
        } finally {
            endTransaction();
        }
    }

    void cancel() {
        checkWriting();
        try {
            synchronized (this) {
                tables.clear();
                tables.putAll(tablesAtBegin);
                for (Map.Entry<RealmObject, Object[]> entry : valuesAtBegin.entrySet()) {
                    Object[] values = entry.getValue();
                    int i = 0;
                    for (Field field : fields(entry.getKey().getClass()).values()) {
                        set(entry.getKey(), field, values[i++]);
                    }
                }
                version++;
            }
        } finally {
            endTransaction();
        }
    }

    void cancelIfOpenedBy(Realm realm) {
        if (writeLock.isHeldByCurrentThread() && writer == realm) {
            cancel();
        }
    }

    private synchronized boolean changedSinceBegin() {
        if (version != versionAtBegin) {
            return true;
        }
        for (Map.Entry<RealmObject, Object[]> entry : valuesAtBegin.entrySet()) {
            if (!Arrays.equals(entry.getValue(), values(entry.getKey()))) {
                return true;
            }
        }
        return false;
    }

    private void endTransaction() {
        writer = null;
        tablesAtBegin = null;
        valuesAtBegin = null;
        writeLock.unlock();
    }

    private void checkWriting() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- objects

    @SuppressWarnings("unchecked")
    <E extends RealmObject> E copy(E object, boolean update) {
        checkWriting();
        synchronized (this) {
            LinkedHashMap<Object, RealmObject> table = table(object.getClass());
            RealmObject stored = table.get(primaryKey(object));
            if (stored == object) {
                return object;
            }
            if (stored != null && !update) {
                throw new RealmException("Primary key value already exists: " + primaryKey(object));
            }
            if (stored == null) {
                stored = newInstance(object.getClass());
                stored.realmStore = this;
            }
            // Field values move over by reference, so a linked object or a list stays the caller's
            // own instance, unlike Realm, which copies linked objects into the Realm and hands
            // back managed ones.
            for (Field field : fields(object.getClass()).values()) {
                set(stored, field, get(object, field));
            }
            table.put(primaryKey(stored), stored);
            version++;
            // The caller gets the stored object itself, and its setters change the data with no
            // check for a write transaction, unlike Realm's managed objects, which throw
            // IllegalStateException when changed outside one.
            return (E) stored;
        }
    }

    void delete(RealmObject object) {
        checkWriting();
        synchronized (this) {
            LinkedHashMap<Object, RealmObject> table = tables.get(object.getClass());
            Object key = primaryKey(object);
            if (table != null && table.get(key) == object) {
                table.remove(key);
                version++;
            }
        }
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> rows(Class<E> clazz) {
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        return table == null ? new ArrayList<E>() : new ArrayList<>((java.util.Collection<E>) table.values());
    }

    private LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(clazz, table);
        }
        return table;
    }

    // ---- the file

    private synchronized void load() {
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : root.entrySet()) {
                Class<? extends RealmObject> clazz = Class.forName(table.getKey()).asSubclass(RealmObject.class);
                Map<String, Field> fields = fields(clazz);
                for (JsonElement element : table.getValue().getAsJsonArray()) {
                    RealmObject object = newInstance(clazz);
                    for (Map.Entry<String, JsonElement> value : element.getAsJsonObject().entrySet()) {
                        // A field in the file that the class no longer declares is skipped, and a
                        // field missing from the file keeps the value its constructor gives. Realm
                        // instead throws RealmMigrationNeededException when the file's schema
                        // differs from the model and no migration is given.
                        Field field = fields.get(value.getKey());
                        // A null in the file also leaves the constructor's value in place, where
                        // Realm reads a stored null back as null.
                        if (field != null && !value.getValue().isJsonNull()) {
                            set(object, field, gson.fromJson(value.getValue(), field.getGenericType()));
                        }
                    }
                    object.realmStore = this;
                    table(clazz).put(primaryKey(object), object);
                }
            }
        } catch (IOException | RuntimeException | ClassNotFoundException e) {
            throw new RealmException("Could not read the Realm file " + file, e);
        }
    }

    private synchronized void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : tables.entrySet()) {
            JsonArray objects = new JsonArray();
            for (RealmObject object : table.getValue().values()) {
                JsonObject json = new JsonObject();
                for (Field field : fields(table.getKey()).values()) {
                    json.add(field.getName(), gson.toJsonTree(get(object, field), field.getGenericType()));
                }
                objects.add(json);
            }
            root.add(table.getKey().getName(), objects);
        }
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(root, writer);
        } catch (IOException e) {
            throw new RealmException("Could not write the Realm file " + file, e);
        }
    }

    // ---- fields by name

    /** The stored fields of a model class: declared, neither static nor transient. */
    static Map<String, Field> fields(Class<?> clazz) {
        synchronized (fieldsByClass) {
            Map<String, Field> fields = fieldsByClass.get(clazz);
            if (fields == null) {
                fields = new LinkedHashMap<>();
                for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                                && !fields.containsKey(field.getName())) {
                            field.setAccessible(true);
                            fields.put(field.getName(), field);
                        }
                    }
                }
                fieldsByClass.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String fieldName) {
        Field field = fields(clazz).get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
        }
        return field;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        }
    }

    private static Object[] values(RealmObject object) {
        Map<String, Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        int i = 0;
        for (Field field : fields.values()) {
            values[i++] = get(object, field);
        }
        return values;
    }

    /** The value of the @PrimaryKey field; an object of a class without one is its own key. */
    private static Object primaryKey(RealmObject object) {
        for (Field field : fields(object.getClass()).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return get(object, field);
            }
        }
        return object;
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create " + clazz.getName(), e);
        }
    }

    /** Orders nulls first, numbers by value, anything else by its natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    static boolean isIntegral(Object number) {
        return number instanceof Integer || number instanceof Long || number instanceof Short || number instanceof Byte;
    }
}
